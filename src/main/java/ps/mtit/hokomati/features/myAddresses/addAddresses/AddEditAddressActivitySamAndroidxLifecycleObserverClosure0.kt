/*
 * Wraps a Kotlin function as an androidx Observer and hands each changed value to it. Equality and
 * hash codes come from the wrapped function, so two wrappers around the same function count as the
 * same observer.
 */
package ps.mtit.hokomati.features.myAddresses.addAddresses

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AddEditAddressActivitySamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that also exposes a function delegate can match, not only this class.
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }

        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
