/*
 * Gson matches fields to reply keys by name, so names must match exactly.
 */
package com.telvovio.telvovio_user.items;

import java.util.List;

/** One open request of the user, as the getServices socket reply lists it (read by Gson). */
public class CustomerRequestItem implements java.io.Serializable {
    public String id;
    /**
     * ServiceListener copies selectedFactor into the started list only when this is 2.
     */
    public int requestStatus;
    public int pendingCount;
    public int offerCount;
    public int minPrice;
    public List<ItemFactor> factors;
    public ItemFactor selectedFactor;
    public String created_at;
}
