package ps.mtit.hokomati.features.addOrder

import android.content.ComponentCallbacks
import com.google.firebase.messaging.r
import app.dispatch.KoinHolder
import qualifier.Qualifier

class AddOrderActivitySpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks, 
    private val qualifier: Qualifier?, 
    private val parameters: (() -> Any?)?
) : (() -> AddOrderViewModel?) {
    override fun invoke(): AddOrderViewModel? {
        return (KoinHolder.getKoin(callbacks).scopeRegistry as r).e()
            .b(qualifier, parameters, AddOrderViewModel::class)
    }
}
