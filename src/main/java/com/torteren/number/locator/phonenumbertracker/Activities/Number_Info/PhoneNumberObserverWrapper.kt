/*
 * Wraps a lambda as a LiveData Observer that passes every changed value straight to it. It bases
 * equals and hashCode on that lambda, so wrappers of one function count as the same observer.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Number_Info

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class PhoneNumberObserverWrapper(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    override fun hashCode(): Int = functionDelegate.hashCode()
    override fun onChanged(value: Any?) = function(value)
}
