package ps.mtit.hokomati.features.myAddresses.addAddresses

import android.content.ComponentCallbacks
import com.google.firebase.messaging.r
import components.ComponentScopes
import qualifiers.InjectionQualifier

/**
 * Lazily resolves the [AddAddressViewModel] for the given component.
 */
class AddEditAddressActivitySpecialInlinedInjectDefaultClosure(
    private val thisInject: ComponentCallbacks,
    private val qualifier: InjectionQualifier?,
    private val parameters: Function0<*>?
) : Function0<Any?> {

    override fun invoke(): Any? =
        (ComponentScopes.scopeOf(thisInject).holder as r).e()
            .b(qualifier, parameters, AddAddressViewModel::class)

}
