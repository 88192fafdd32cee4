/*
 * Stores a country name with its City list and lets it pass through Parcels. Each City is written
 * and read through City's own CREATOR.
 */
package com.torteren.number.locator.phonenumbertracker.models

import android.os.Parcel
import android.os.Parcelable

data class Country(
    val name: String,
    val cities: List<City>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        name = parcel.readString() ?: "",
        cities = parcel.createTypedArrayList(City.CREATOR) ?: emptyList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeTypedList(cities)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Country> = object : Parcelable.Creator<Country> {
            override fun createFromParcel(parcel: Parcel): Country = Country(parcel)
            override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
        }
    }
}
