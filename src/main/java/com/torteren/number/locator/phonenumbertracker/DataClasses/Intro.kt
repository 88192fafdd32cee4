/*
 * Immutable record of a title, a description and an Int icon.
 */
package com.torteren.number.locator.phonenumbertracker.DataClasses

data class Intro(
    val title: String,
    val description: String,
    val icon: Int
)
