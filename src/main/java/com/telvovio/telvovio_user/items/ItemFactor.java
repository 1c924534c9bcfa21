/*
 * Gson fills this tree of public-field classes from one JSON object. The top level holds prices
 * and status, service holds the servicer, index holds product lines with their ssdp product, and
 * salary and salariedChooseFetched hold labour lines. Gson matches names, so field names must
 * equal the JSON keys.
 */
package com.telvovio.telvovio_user.items;

import java.util.List;

/**
 * One servicer's offer or invoice for a request, as the socket sends it (read by Gson). kilom and time
 * are filled by the app from the distance matrix.
 */
public class ItemFactor implements java.io.Serializable {
    public String id;
    public String service_id;
    public int status;
    public int amount;
    public int amount_without_discount;
    public int killometers;
    /**
     * kilom and time are Strings set through the setters, separate from the int killometers the
     * JSON carries.
     */
    public String kilom;
    public String time;
    public Service service;
    public List<Index> index;
    public List<Salery> salary;
    public List<SalariedChoose> salariedChooseFetched;

    public void setKilom(String kilom) {
        this.kilom = kilom;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /** The servicer who made the offer. */
    public static class Service implements java.io.Serializable {
        public String id;
        public String name;
        public String firstname;
        public String lastname;
        public String mobile;
        public String address;
        public String lat;
        public String lng;
        public String avatar;
        public int star;
    }

    /** A product line of the invoice. */
    public static class Index implements java.io.Serializable {
        public String id;
        public int price;
        public int count;
        public Ssdp ssdp;
        public String file_verification;
        public String barcode_verification;
        public int change_after;
        public int change_price_after;
    }

    /** The product of a line. */
    public static class Ssdp implements java.io.Serializable {
        public String id;
        public String title;
    }

    /** A labour line of the invoice. */
    public static class Salery implements java.io.Serializable {
        public int amount;
        public SalaryInfo salary;
    }

    /** A labour line the servicer chose. */
    public static class SalariedChoose extends Salery {
        public String title;
    }

    /** The labour's service, holding its title. */
    public static class SalaryInfo implements java.io.Serializable {
        /**
         * The field shares its type's name, so the JSON key must be ServiceSaleri with that
         * capitalisation.
         */
        public ServiceSaleri ServiceSaleri;
    }

    /** The title of a labour service. */
    public static class ServiceSaleri implements java.io.Serializable {
        public String title;
    }
}
