/*
 * Builds an AddOrderViewModel on each call by asking the Koin container reached through the given
 * ComponentCallbacks, passing the stored qualifier and parameters through unchanged.
 */
package ps.mtit.hokomati.features.addOrder

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AddOrderActivitySpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks, 
    private val qualifier: Qualifier?, 
    private val parameters: ParametersDefinition?
) : (() -> AddOrderViewModel) {
    override fun invoke(): AddOrderViewModel {
        return callbacks.getKoin()
            .get(AddOrderViewModel::class, qualifier, parameters)
    }
}
