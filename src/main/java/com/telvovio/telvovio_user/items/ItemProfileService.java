/*
 * Immutable holder built in one call from 31 arguments and read through getters. The ItemComment
 * list, the ItemCar list and the four ItemService groups are stored by reference, not copied, so
 * changes made through the list getters change the profile's own lists.
 */
package com.telvovio.telvovio_user.items;

import java.util.ArrayList;

/** A servicer's profile: the user fields, the counters, comments, gallery and the default services offered. */
public class ItemProfileService implements java.io.Serializable {

    /**
     * id, token, national_id, married, birthday, active, province_id, region_id and count1 to
     * count7 have no getter, so nothing outside can read them.
     */
    private String id;
    private String fname;
    private String token;
    private String lname;
    private String mobile;
    private String address;
    /**
     * lat and lng are Strings; callers must parse them to get numbers, and a malformed value fails
     * only there.
     */
    private String lat;
    private String lng;
    private String avatar;
    private String national_id;
    private String married;
    private String birthday;
    private String established_year;
    private String active;
    private String province_id;
    private String region_id;
    private String count1;
    private String count2;
    private String count3;
    private String count4;
    private String count5;
    private String count6;
    private String count7;
    /**
     * Holds ItemComment entries; the gallery list below reuses ItemCar for its items.
     */
    private ArrayList<ItemComment> arrayList_Pool;
    private ArrayList<ItemCar> arrayList_Gallery;
    /**
     * name is a separate field from fname and lname; nothing here joins or checks them.
     */
    private String name;
    /**
     * star stays a String, unlike the int star of ItemFactor.Service.
     */
    private String star;
    /**
     * The four service groups are kept apart; each getter returns the same list object passed in.
     */
    private ArrayList<ItemService> arrayList_service_Oil;
    private ArrayList<ItemService> arrayList_service_Safi;
    private ArrayList<ItemService> arrayList_service_Masrafi;
    private ArrayList<ItemService> arrayList_service_Charch;

    /**
     * Argument order is fixed and mostly String, so a swapped pair still compiles; note token sits
     * between fname and lname, and the counts come before the two lists, then name and star, then
     * the service groups.
     */
    public ItemProfileService(String id,
            String fname,
            String token,
            String lname,
            String mobile,
            String address,
            String lat,
            String lng,
            String avatar,
            String national_id,
            String married,
            String birthday,
            String established_year,
            String active,
            String province_id,
            String region_id,
            String count1,
            String count2,
            String count3,
            String count4,
            String count5,
            String count6,
            String count7,
            ArrayList<ItemComment> arrayList_Pool,
            ArrayList<ItemCar> arrayList_Gallery,
            String name,
            String star,
            ArrayList<ItemService> arrayList_service_Oil,
            ArrayList<ItemService> arrayList_service_Safi,
            ArrayList<ItemService> arrayList_service_Masrafi,
            ArrayList<ItemService> arrayList_service_Charch) {
        this.id = id;
        this.fname = fname;
        this.token = token;
        this.lname = lname;
        this.mobile = mobile;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
        this.avatar = avatar;
        this.national_id = national_id;
        this.married = married;
        this.birthday = birthday;
        this.established_year = established_year;
        this.active = active;
        this.province_id = province_id;
        this.region_id = region_id;
        this.count1 = count1;
        this.count2 = count2;
        this.count3 = count3;
        this.count4 = count4;
        this.count5 = count5;
        this.count6 = count6;
        this.count7 = count7;
        this.arrayList_Pool = arrayList_Pool;
        this.arrayList_Gallery = arrayList_Gallery;
        this.name = name;
        this.star = star;
        this.arrayList_service_Oil = arrayList_service_Oil;
        this.arrayList_service_Safi = arrayList_service_Safi;
        this.arrayList_service_Masrafi = arrayList_service_Masrafi;
        this.arrayList_service_Charch = arrayList_service_Charch;
    }

    public String getFname() {
        return fname;
    }

    public String getLname() {
        return lname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getEstablished_year() {
        return established_year;
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<ItemComment> getArrayList_Pool() {
        return arrayList_Pool;
    }

    public ArrayList<ItemCar> getArrayList_Gallery() {
        return arrayList_Gallery;
    }

    public String getName() {
        return name;
    }

    public String getStar() {
        return star;
    }

    /**
     * Returns the live list; adding or removing items through it changes this profile.
     */
    public ArrayList<ItemService> getArrayList_service_Oil() {
        return arrayList_service_Oil;
    }

    public ArrayList<ItemService> getArrayList_service_Safi() {
        return arrayList_service_Safi;
    }

    public ArrayList<ItemService> getArrayList_service_Masrafi() {
        return arrayList_service_Masrafi;
    }

    public ArrayList<ItemService> getArrayList_service_Charch() {
        return arrayList_service_Charch;
    }
}
