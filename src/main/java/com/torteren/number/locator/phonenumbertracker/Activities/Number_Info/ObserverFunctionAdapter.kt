/*
 * Lets a plain lambda be registered as a LiveData Observer, passing each emitted value to it
 * unchanged.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Number_Info

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a lambda as a LiveData Observer; equality follows the wrapped function.
class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    /**
     * Two adapters that wrap the same lambda instance are equal and hash alike, so a second
     * wrapper around that lambda matches the first.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(response: Any?) {
        function(response)
    }
}
