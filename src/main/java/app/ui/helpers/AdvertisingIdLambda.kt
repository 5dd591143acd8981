/*
 * Looks up the device advertising ID inside a coroutine and passes it to the callback, or null if
 * the lookup fails.
 */
package app.ui.helpers

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import kotlinx.coroutines.CoroutineScope

import ps.mtit.hokomati.base.BaseActivity

class AdvertisingIdLambda(
    private val activity: BaseActivity,
    private val callback: (String?) -> Unit) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The inner catch prints and maps Exceptions to null, and runCatching maps any other
        // Throwable to null, so the callback is reached on every outcome.
        val id = runCatching {
            try {
                AdvertisingIdClient.getAdvertisingIdInfo(activity).id
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }
        }.getOrNull()
        callback(id)
    }
}
