/*
 * Resolves an AddAddressViewModel from the Koin container reached through the given component. The
 * stored qualifier and parameters are passed on every call.
 */
package ps.mtit.hokomati.features.myAddresses.addAddresses

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Lazily resolves the [AddAddressViewModel] for the given component.
 */
class AddEditAddressActivitySpecialInlinedInjectDefaultClosure(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<Any?> {

    /**
     * Each invoke runs a fresh Koin lookup. The result is typed Any?, so callers must cast it.
     */
    override fun invoke(): Any? =
        thisInject.getKoin()
            .get(AddAddressViewModel::class, qualifier, parameters)

}
