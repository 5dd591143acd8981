/*
 * Data-binding adapters for PinView: one sizes the pin boxes from the screen width, the other sets
 * the line colour from a resource.
 */
package ps.mtit.hokomati.features.verify

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import com.chaos.view.PinView
import app.util.AppUtils

@BindingAdapter("calcPinWidth")
fun calcPinWidth(view: PinView, pinCount: Int) {
    view.run {
        val viewContext: Context = context!!
        val screenWidth: Int = AppUtils.getScreenWidth(viewContext)
        val mt = screenWidth - AppUtils.dpToPx(viewContext, 16.toFloat()) * 2
        // The width minus 16dp on each side is split into pinCount+1 units, and the extra unit
        // becomes the gaps; e.g. 904 px with 4 pins gives 180 px boxes and 60 px spacing.
        val totalNumber = mt / (pinCount + 1)
        setItemSpacing(totalNumber / (pinCount - 1).toInt())
        setItemWidth(totalNumber)
        setItemHeight(totalNumber)
        invalidate()
    }
}

@BindingAdapter("app:lineColor")
fun setColor(view: PinView, color: Int) {
    // Zero means no colour resource was bound, so the current line colour is kept.
    if (color == 0) return
    view.setLineColor(ResourcesCompat.getColor(view.context.resources, color, null))
}
