/*
 * Lists three alert kinds for success, error and cancel-order dialogs.
 */
package app.mobile

enum class AlertType { ALERT_SUCCESS, ALERT_ERROR, ALERT_CANCEL_ORDER }
