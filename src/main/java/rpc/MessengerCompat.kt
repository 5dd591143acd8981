/*
 * Wraps an IBinder in a public field for Java callers.
 */
package rpc

import android.os.IBinder

class MessengerCompat(@JvmField val binder: IBinder)
