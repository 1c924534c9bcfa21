/*
 * Reuses ItemFactor.Service and ItemFactor, so nested JSON must match their field names.
 */
package com.telvovio.telvovio_user.items;

/** One past service of the user, as api/transaction/list lists it (read by Gson). */
public class ItemTransaction implements java.io.Serializable {
    public String id;
    public ItemFactor.Service service;
    public ItemFactor factor;
    public String created_at;
}
