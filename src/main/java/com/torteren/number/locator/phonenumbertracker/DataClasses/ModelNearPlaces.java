/*
 * Pairs a place name with an int icon, both set in the constructor and read through getters.
 */
package com.torteren.number.locator.phonenumbertracker.DataClasses;

public class ModelNearPlaces {
    String namePlace;
    int icon;

    public ModelNearPlaces(String namePlace, int icon) {
        this.namePlace = namePlace;
        this.icon = icon;
    }

    public String getNamePlace() {
        return namePlace;
    }

    public int getIcon() {
        return icon;
    }
}
