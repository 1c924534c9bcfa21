/*
 * Immutable address record filled once in the constructor; only formatted_address has a getter, so
 * the other seven parts are stored but unreadable from outside.
 */
package com.telvovio.telvovio_user.items;

public class ItemAddressNeshan implements java.io.Serializable {

    private String formatted_address;
    private String route_name;
    private String neighbourhood;
    private String city;
    private String state;
    private String place;
    private String municipality_zone;
    private String district;

    /**
     * All eight arguments are Strings, so a swapped pair compiles without complaint.
     */
    public ItemAddressNeshan(String formatted_address, String route_name, String neighbourhood, String city, String state, String place, String municipality_zone, String district) {
        this.formatted_address = formatted_address;
        this.route_name = route_name;
        this.neighbourhood = neighbourhood;
        this.city = city;
        this.state = state;
        this.place = place;
        this.municipality_zone = municipality_zone;
        this.district = district;
    }

    public String getFormatted_address() {
        return formatted_address;
    }
}
