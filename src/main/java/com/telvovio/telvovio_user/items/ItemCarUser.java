/*
 * Immutable record of one car as ItemUser's car list holds it: an id, title, brandCar, killometer
 * and a plate split into four String parts.
 */
package com.telvovio.telvovio_user.items;

public class ItemCarUser implements java.io.Serializable {

    private String id;
    private String title;
    private String plate1;
    private String plate2;
    private String plate3;
    private String plate4;
    private String brandCar;
    private String killometer;

    /**
     * Eight String arguments in fixed order; plate1 to plate4 are stored as given, and nothing
     * here joins or checks them, so building the full plate falls to the caller.
     */
    public ItemCarUser(String id, String title, String plate1, String plate2, String plate3, String plate4, String brandCar, String killometer) {
        this.id = id;
        this.title = title;
        this.plate1 = plate1;
        this.plate2 = plate2;
        this.plate3 = plate3;
        this.plate4 = plate4;
        this.brandCar = brandCar;
        this.killometer = killometer;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPlate1() {
        return plate1;
    }

    public String getPlate2() {
        return plate2;
    }

    public String getPlate3() {
        return plate3;
    }

    public String getPlate4() {
        return plate4;
    }

    public String getBrandCar() {
        return brandCar;
    }

    public String getKillometer() {
        return killometer;
    }
}
