/*
 * Adapts a platform focus listener to FocusChangeListener, passing on only the focus flag and not
 * the view.
 */
package app.dorneza

import android.view.View
import app.ui.FocusChangeListener

class FocusChangeWrapper(private val listener: FocusChangeListener, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) = listener.onFocusChange(hasFocus)
}
