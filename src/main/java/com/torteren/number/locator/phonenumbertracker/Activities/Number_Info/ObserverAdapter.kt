package com.torteren.number.locator.phonenumbertracker.Activities.Number_Info

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a lambda as an Observer; equality follows the lambda, so two wrappers of one lambda count
 * as the same observer.
 */
class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // equals() and hashCode() implementations are forwarded to give us the same equality semantics as the
    // lambda had.
    override fun equals(other: Any?): Boolean {
        // Only another Observer that is also a FunctionAdapter can be equal, compared by its
        // delegate.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
