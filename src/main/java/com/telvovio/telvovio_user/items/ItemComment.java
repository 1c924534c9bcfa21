/*
 * Immutable comment record set once in the constructor; ItemProfileService keeps a list of these
 * as arrayList_Pool.
 */
package com.telvovio.telvovio_user.items;

public class ItemComment implements java.io.Serializable {

    private String id;
    private String name;
    private String image;
    private String description;
    private String star;
    private String create_at;

    public ItemComment(String id, String name, String image, String description, String star, String create_at) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.description = description;
        // star and create_at stay Strings, so any numeric or date parsing falls to the reader, and
        // a malformed value only fails there.
        this.star = star;
        this.create_at = create_at;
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

    public String getDescription() {
        return description;
    }

    public String getStar() {
        return star;
    }

    public String getCreate_at() {
        return create_at;
    }
}
