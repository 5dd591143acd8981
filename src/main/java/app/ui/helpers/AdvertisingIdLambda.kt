package app.ui.helpers

import ads.AdvertisingIdUtil

import concurrent.CoroutineScope

import ps.mtit.hokomati.base.BaseActivity

class AdvertisingIdLambda(
    private val activity: BaseActivity,
    private val callback: (String?) -> Unit) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            try {
                callback(AdvertisingIdUtil.getAdvertisingIdInfo(activity).id)
            } catch (ex: Exception) {
                ex.printStackTrace()
                callback(null)
            }
        }
    }
}
