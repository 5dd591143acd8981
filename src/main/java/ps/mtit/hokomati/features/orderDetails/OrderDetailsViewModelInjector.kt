/*
 * Lazily resolves OrderDetailsViewModel from the container tied to the given component, passing
 * the optional qualifier and parameters; every invoke repeats the lookup.
 */
package ps.mtit.hokomati.features.orderDetails

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class OrderDetailsViewModelInjector(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {

    override fun invoke(): Any = thisInject.getKoin().get(OrderDetailsViewModel::class, qualifier, parameters)
}
