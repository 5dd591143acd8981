/*
 * Declares one asynchronous request that takes a Bundle of extras and yields a Bundle.
 */
package rpc

import android.os.Bundle
import com.google.android.gms.tasks.Task

interface MessageClient {
    fun request(extras: Bundle): Task<Bundle>
}
