/*
 * A thread that waits on its own monitor in an endless loop and ends only when it is interrupted.
 */
package N0

class LoaderThread(name: String, group: ThreadGroup) : Thread(group, name) {
    override fun run() = synchronized(this) {
        while (true) try { (this as Object).wait() } catch (e: InterruptedException) { return }
    }
}
