/*
 * Immutable record of id, title, description and image, all Strings set once in the constructor;
 * each has a getter, and none is checked for null or empty.
 */
package com.telvovio.telvovio_user.items;

public class ItemTab implements java.io.Serializable {

    private String id;
    private String title;
    private String description;
    private String image;

    public ItemTab(String id, String title, String description, String image) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
