/*
 * Stores one area-code entry with its city, province, country and coordinates, and lets it pass
 * through Android Parcels. writeToParcel and the Parcel constructor must handle the fields in the
 * same order.
 */
package com.torteren.number.locator.phonenumbertracker.models

import android.os.Parcel
import android.os.Parcelable

data class City(
    val areaCode: Int,
    val city: String,
    val province: String,
    val country: String,
    val latitude: Double,
    val longitude: Double
) : Parcelable {
    constructor(parcel: Parcel) : this(
        areaCode = parcel.readInt(),
        city = parcel.readString() ?: "",
        province = parcel.readString() ?: "",
        country = parcel.readString() ?: "",
        latitude = parcel.readDouble(),
        longitude = parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(areaCode)
        parcel.writeString(city)
        parcel.writeString(province)
        parcel.writeString(country)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<City> = object : Parcelable.Creator<City> {
            override fun createFromParcel(parcel: Parcel): City = City(parcel)
            override fun newArray(size: Int): Array<City?> = arrayOfNulls(size)
        }
    }
}
