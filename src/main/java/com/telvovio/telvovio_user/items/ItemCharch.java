/*
 * Immutable pair of ints, place and type, set once; nothing limits their range.
 */
package com.telvovio.telvovio_user.items;

public class ItemCharch implements java.io.Serializable {

    private int place;
    private int type;

    public ItemCharch(int place, int type) {
        this.place = place;
        this.type = type;
    }

    public int getPlace() {
        return place;
    }

    public int getType() {
        return type;
    }
}
