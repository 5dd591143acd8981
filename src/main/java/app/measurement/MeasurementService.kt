/*
 * Declares a service whose getLog returns a Log. The Log offers one LogStream for each severity
 * and origin, from verbose through internal, client and service warnings and errors.
 */
package app.measurement

interface MeasurementService {
    fun getLog(): Log

    interface Log {
        val verbose: LogStream
        val debug: LogStream
        val info: LogStream
        val internalWarning: LogStream
        val clientWarning: LogStream
        val serviceWarning: LogStream
        val internalError: LogStream
        val clientError: LogStream
        val serviceError: LogStream
    }
}
