/*
 * Immutable id, name and image triple set once in the constructor; ItemProfileService also reuses
 * it for its gallery list.
 */
package com.telvovio.telvovio_user.items;

public class ItemCar implements java.io.Serializable {

    private String id;
    private String name;
    private String image;

    public ItemCar(String id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
