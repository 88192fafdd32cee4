/*
 * Pairs a country string with its stdCode string, both set in the constructor and read through
 * getters.
 */
package com.torteren.number.locator.phonenumbertracker.DataClasses;

public class ModelStd {
    String country;
    String stdCode;

    public ModelStd(String country, String stdCode) {
        this.country = country;
        this.stdCode = stdCode;
    }

    public String getCountry() {
        return country;
    }

    public String getStdCode() {
        return stdCode;
    }
}
