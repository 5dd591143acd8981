/*
 * Declares a logging sink with overloads for a message alone or with one, two or three arguments.
 */
package app.measurement

interface LogStream {
    fun log(str: String?)
    fun logWithArg(arg: Any?, str: String?)
    fun logWithTwoArgs(str: String?, a: Any?, b: Any?)
    fun logWithThreeArgs(str: String?, a: Any?, b: Any?, c: Any?)
}
