/*
 * Immutable service offer record. The full constructor sets fourteen values. The short one
 * forwards to it with default_service_id and service_cat_id of 0 and a fresh empty image list, so
 * getArrayListImage returns an empty list, not null, on that path.
 */
package com.telvovio.telvovio_user.items;

import java.util.ArrayList;

public class ItemService implements java.io.Serializable {

    private String id;
    private String name;
    private String image;
    private String description;
    /**
     * price and price_def are both Strings; any arithmetic or comparison needs parsing first.
     */
    private String price;
    /**
     * change and select are ints stored as given; nothing here limits their range.
     */
    private int change;
    private int select;
    private String price_def;
    private String codePublic;
    private String companyName;
    private String expireTime;
    private int default_service_id;
    private int service_cat_id;
    /**
     * Stored by reference from the full constructor, so it is null when the caller passes null.
     */
    private ArrayList<String> arrayListImage;

    /**
     * The first eleven arguments match the short constructor's order, then default_service_id,
     * service_cat_id and the image list.
     */
    public ItemService(String id, String name, String image, String description, String price, int change, int select, String price_def, String codePublic, String companyName, String expireTime, int default_service_id, int service_cat_id, ArrayList<String> arrayListImage) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.description = description;
        this.price = price;
        this.change = change;
        this.select = select;
        this.price_def = price_def;
        this.codePublic = codePublic;
        this.companyName = companyName;
        this.expireTime = expireTime;
        this.default_service_id = default_service_id;
        this.service_cat_id = service_cat_id;
        this.arrayListImage = arrayListImage;
    }

    /** The other version's services: no group, category or pictures. */
    public ItemService(String id, String name, String image, String description, String price, int change, int select, String price_def, String codePublic, String companyName, String expireTime) {
        this(id, name, image, description, price, change, select, price_def, codePublic, companyName, expireTime, 0, 0, new ArrayList<>());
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

    public String getPrice() {
        return price;
    }

    public int getChange() {
        return change;
    }

    public int getSelect() {
        return select;
    }

    public String getPrice_def() {
        return price_def;
    }

    public String getCodePublic() {
        return codePublic;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public int getDefault_service_id() {
        return default_service_id;
    }

    public int getService_cat_id() {
        return service_cat_id;
    }

    /**
     * Returns the stored list itself, so additions through it change this item.
     */
    public ArrayList<String> getArrayListImage() {
        return arrayListImage;
    }
}
