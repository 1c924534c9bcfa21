/*
 * Immutable record pairing an id with a count and two int codes, type_charkh and type_girbox;
 * values are stored as given, without range checks.
 */
package com.telvovio.telvovio_user.items;

public class ItemCount implements java.io.Serializable {

    private String id;
    private int count;
    private int type_charkh;
    private int type_girbox;

    public ItemCount(String id, int count, int type_charkh, int type_girbox) {
        this.id = id;
        this.count = count;
        this.type_charkh = type_charkh;
        this.type_girbox = type_girbox;
    }

    public String getId() {
        return id;
    }

    public int getCount() {
        return count;
    }

    public int getType_charkh() {
        return type_charkh;
    }

    public int getType_girbox() {
        return type_girbox;
    }
}
