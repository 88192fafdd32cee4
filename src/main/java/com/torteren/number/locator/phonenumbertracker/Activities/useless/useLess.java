/*
 * Declares an empty public class with no fields or methods.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.useless;

public class useLess {
}
