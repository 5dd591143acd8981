/*
 * Singleton success continuation that passes a Bundle through unchanged, except that a Bundle
 * holding the "google.messenger" key becomes a null result; a null Bundle stays null.
 */
package rpc

import android.os.Bundle
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

enum class ResultContinuation : SuccessContinuation<Bundle, Bundle> {
    INSTANCE;

    override fun then(result: Bundle?): Task<Bundle> =
        Tasks.forResult(if (result != null && result.containsKey("google.messenger")) null else result)
}
