/*
 * Declares a callback that reports whether an upload succeeded, with a code, an optional error and
 * an optional body.
 */
package app.measurement

interface LogUploader {
    fun onUploadResult(success: Boolean, code: Int, e: Throwable?, body: ByteArray?)
}
