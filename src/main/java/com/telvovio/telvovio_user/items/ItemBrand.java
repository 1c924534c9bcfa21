/*
 * Immutable record of an id, two titles and an image, set once in the constructor.
 */
package com.telvovio.telvovio_user.items;

public class ItemBrand implements java.io.Serializable {

    private String id;
    private String titleEn;
    private String titleFa;
    private String image;

    /**
     * The constructor takes titleFa before titleEn, the reverse of the field order, so callers
     * must keep that order.
     */
    public ItemBrand(String id, String titleFa, String titleEn, String image) {
        this.id = id;
        this.titleEn = titleEn;
        this.titleFa = titleFa;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public String getTitleFa() {
        return titleFa;
    }

    public String getImage() {
        return image;
    }
}
