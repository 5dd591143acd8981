/*
 * Anything that exposes a ReportController through its controller property.
 */
package reports

interface ReportHandler {
    val controller: ReportController
}
