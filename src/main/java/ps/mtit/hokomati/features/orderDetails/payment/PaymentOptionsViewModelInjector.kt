/*
 * Lazily resolves PaymentOptionsViewModel from the container tied to the given component, passing
 * the optional qualifier and parameters; every invoke repeats the lookup.
 */
package ps.mtit.hokomati.features.orderDetails.payment

import android.content.ComponentCallbacks
import com.google.firebase.messaging.r
import injection.ComponentInjection
import qualifier.Qualifier

class PaymentOptionsViewModelInjector(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any)?
) : () -> Any {

    override fun invoke(): Any = (ComponentInjection.getContainer(thisInject).registry as r).e().get(qualifier, parameters, PaymentOptionsViewModel::class)
}
