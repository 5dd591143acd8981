/*
 * Declares a callback taking a string, an int, an error, bytes and a header-style map, all
 * nullable.
 */
package app.measurement

interface LogEventCallback {
    fun onLogEvent(s: String?, i: Int, e: Throwable?, bArr: ByteArray?, map: Map<String, List<String>>?)
}
