package com.torteren.number.locator.phonenumbertracker.DataClasses

/**
 * One label/value row of the device details list.
 */
data class DeviceInfo(
    val title: String,
    val value: String
)
