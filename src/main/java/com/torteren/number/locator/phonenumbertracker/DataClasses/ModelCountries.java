/*
 * Holds a country entry: a name_icon string, an int icon and an optional code, read only through
 * getters.
 */
package com.torteren.number.locator.phonenumbertracker.DataClasses;

public class ModelCountries {

    String name_icon;
    String code;
    int icon;

    public ModelCountries(String name_icon, String code, int icon) {
        this.name_icon = name_icon;
        this.code = code;
        this.icon = icon;
    }

    public String getCode() {
        return code;
    }

    /**
     * Leaves code unset, so getCode returns null for entries built with this constructor.
     */
    public ModelCountries(String name_icon, int icon) {
        this.name_icon = name_icon;
        this.icon = icon;
    }

    public String getName_icon() {
        return name_icon;
    }

    public int getIcon() {
        return icon;
    }
}
