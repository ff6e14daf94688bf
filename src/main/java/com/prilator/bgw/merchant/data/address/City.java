/*
 * Holds a city name together with a second string k; both can be set through the constructor or
 * setters.
 */
package com.prilator.bgw.merchant.data.address;

public class City {

    private String name;

    private String k;

    public City() {
    }

    public City(String name, String k) {
        this.name = name;
        this.k = k;
    }

    public String getK() {
        return k;
    }

    public String getName() {
        return name;
    }

    public void setK(String k) {
        this.k = k;
    }

    public void setName(String name) {
        this.name = name;
    }

}
