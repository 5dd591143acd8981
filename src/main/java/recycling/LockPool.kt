/*
 * Holds an integer kind and an initially empty ArrayDeque of WriteLock objects.
 */
package recycling

import locks.WriteLock
import java.util.ArrayDeque

class LockPool(@JvmField val kind: Int) {
    @JvmField
    val queue = ArrayDeque<WriteLock>()
}
