/*
 * Keeps one lazily created MeasurementRuntime for the process. Alongside it are two five-argument
 * response callback shapes and an empty Logger.
 */
package measurement

import android.content.Context

class Logger

interface ResponseListener {
    fun onResponse(text: String, code: Int, error: Throwable?, bytes: ByteArray?, map: Map<String, List<String>>?)
}

interface ResponseHandler {
    fun handleResponse(text: String, code: Int, error: Throwable?, bytes: ByteArray?, map: Map<String, List<String>>?)
}

class MeasurementRuntime private constructor(val context: Context) {
    val logger = Logger()

    companion object {
        @Volatile
        private var instance: MeasurementRuntime? = null

        @JvmStatic
        fun getInstance(context: Context, params: Any?, id: Long?): MeasurementRuntime = instance ?: synchronized(this) {
            // Uses a volatile field with a second check under the companion's lock. Later calls
            // return the first instance and ignore their arguments. The application context is
            // kept when available, so no activity is held.
            instance ?: MeasurementRuntime(context.applicationContext ?: context).also { instance = it }
        }

        @JvmStatic
        fun checkInitialized(component: Any?) {
            // Throws IllegalStateException with the message Component not created when given null.
            checkNotNull(component) { "Component not created" }
        }
    }
}
