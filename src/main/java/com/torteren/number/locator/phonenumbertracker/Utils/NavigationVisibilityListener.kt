package com.torteren.number.locator.phonenumbertracker.Utils

/**
 * Implemented by the host activity so its fragments can hide or show its bottom navigation and
 * toolbar.
 */
interface NavigationVisibilityListener {
    fun showBottomNavigation(show: Boolean)
    fun showToolbar(show: Boolean)
}
