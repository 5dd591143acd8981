/*
 * Callback that receives a changed text value as a string.
 */
package app.ui

interface TextChangeHandler {
    fun onChange(value: String)
}
