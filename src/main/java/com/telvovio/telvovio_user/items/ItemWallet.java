/*
 * Immutable wallet entry: price and create_at are Strings, while after_amount and status are ints,
 * all set once and returned as stored.
 */
package com.telvovio.telvovio_user.items;

public class ItemWallet implements java.io.Serializable {

    private String id;
    private String price;
    private String create_at;
    private int after_amount;
    private int status;

    /**
     * Order is id, price, create_at, after_amount, status; the two ints come last, so swapping
     * them still compiles.
     */
    public ItemWallet(String id, String price, String create_at, int after_amount, int status) {
        this.id = id;
        this.price = price;
        this.create_at = create_at;
        this.after_amount = after_amount;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getCreate_at() {
        return create_at;
    }

    public int getAfter_amount() {
        return after_amount;
    }

    public int getStatus() {
        return status;
    }
}
