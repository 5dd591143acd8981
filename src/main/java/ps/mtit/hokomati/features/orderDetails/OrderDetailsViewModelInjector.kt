/*
 * Lazily resolves OrderDetailsViewModel from the container tied to the given component, passing
 * the optional qualifier and parameters; every invoke repeats the lookup.
 */
package ps.mtit.hokomati.features.orderDetails

import android.content.ComponentCallbacks
import com.google.firebase.messaging.r
import injection.ComponentInjection
import qualifier.Qualifier

class OrderDetailsViewModelInjector(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any)?
) : () -> Any {

    override fun invoke(): Any = (ComponentInjection.getContainer(thisInject).registry as r).e().get(qualifier, parameters, OrderDetailsViewModel::class)
}
