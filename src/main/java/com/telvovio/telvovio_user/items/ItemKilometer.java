/*
 * Field names match reply keys; kilometer is an int, created_at stays text.
 */
package com.telvovio.telvovio_user.items;

/** One kilometre reading of the user's car, as api/user/kilometer/fetch lists it (read by Gson). */
public class ItemKilometer implements java.io.Serializable {
    public int kilometer;
    public String created_at;
}
