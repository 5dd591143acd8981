/*
 * Callback that receives a focus flag, true when focus is held.
 */
package app.ui

interface FocusChangeListener {
    fun onFocusChange(hasFocus: Boolean)
}
