/*
 * Passes a View click to a handler along with a fixed source id, so one handler can serve several
 * views.
 */
package app.callback

import android.view.View

interface ClickHandler {
    fun _internalCallbackOnClick(sourceId: Int)
}

class ClickListener(private val listener: ClickHandler, private val sourceId: Int) : View.OnClickListener {
    override fun onClick(v: View?) = listener._internalCallbackOnClick(sourceId)
}
