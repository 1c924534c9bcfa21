/*
 * Immutable user record built in one call and read through getters. The car list is an ArrayList
 * of ItemCarUser kept by reference, and wallet and referral_code are Strings. The shorter
 * constructor forwards with referral_code set to an empty string, so getReferral_code never
 * returns null on that path.
 */
package com.telvovio.telvovio_user.items;

import java.util.ArrayList;

public class ItemUser implements java.io.Serializable {

    private String id;
    private String fname;
    /**
     * token has a getter here, unlike in ItemProfileService.
     */
    private String token;
    private String lname;
    private String mobile;
    private String address;
    private String lat;
    private String lng;
    private String avatar;
    /**
     * national_id, married, birthday, established_year, active, province_id and region_id are
     * stored but have no getter.
     */
    private String national_id;
    private String married;
    private String birthday;
    private String established_year;
    private String active;
    private String province_id;
    private String region_id;
    private ArrayList<ItemCarUser> arrayListCar;
    /**
     * wallet is a String; parse it before comparing or adding amounts.
     */
    private String wallet;
    private String referral_code;

    /**
     * Nineteen arguments in fixed order, with token between fname and lname as in
     * ItemProfileService; sixteen Strings precede the car list, so a swap among them still
     * compiles.
     */
    public ItemUser(String id, String fname, String token, String lname, String mobile, String address, String lat, String lng, String avatar, String national_id, String married, String birthday, String established_year, String active, String province_id, String region_id, ArrayList<ItemCarUser> arrayListCar, String wallet, String referral_code) {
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
        this.arrayListCar = arrayListCar;
        this.wallet = wallet;
        this.referral_code = referral_code;
    }

    /** The other version's user: no referral code. */
    public ItemUser(String id, String fname, String token, String lname, String mobile, String address, String lat, String lng, String avatar, String national_id, String married, String birthday, String established_year, String active, String province_id, String region_id, ArrayList<ItemCarUser> arrayListCar, String wallet) {
        this(id, fname, token, lname, mobile, address, lat, lng, avatar, national_id, married, birthday, established_year, active, province_id, region_id, arrayListCar, wallet, "");
    }

    public String getId() {
        return id;
    }

    public String getFname() {
        return fname;
    }

    public String getToken() {
        return token;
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

    /**
     * Returns the stored list, so changes through it reach this user.
     */
    public ArrayList<ItemCarUser> getArrayListCar() {
        return arrayListCar;
    }

    public String getWallet() {
        return wallet;
    }

    public String getReferral_code() {
        return referral_code;
    }
}
