/*
 * Immutable record of four Strings set once in the constructor; image has no getter, so callers
 * read only id, name and mobile.
 */
package com.telvovio.telvovio_user.items;

public class ItemBackupList implements java.io.Serializable {

    private String id;
    private String name;
    private String mobile;
    private String image;

    public ItemBackupList(String id, String name, String mobile, String image) {
        this.id = id;
        this.name = name;
        this.mobile = mobile;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}
