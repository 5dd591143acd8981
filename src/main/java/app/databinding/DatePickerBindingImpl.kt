/*
 * Hides one part of a DatePicker's header through the data-binding rebind cycle. The picker is
 * found by id in the root view, and invalidateAll raises the single dirty bit. executeBindings
 * then takes and clears that bit and, if it was set, walks the picker's first two nested
 * LinearLayouts to hide a child chosen by layout direction. No variables or observable fields feed
 * this binding, so only invalidateAll leads to the hide.
 */
package app.databinding

import android.view.View
import android.widget.DatePicker
import android.widget.LinearLayout

import androidx.core.view.get
import androidx.databinding.DataBindingComponent

class DatePickerBindingImpl(
      bindingComponent: DataBindingComponent?,
      root: View, datePicker: DatePicker
) : DatePickerBindingBase(bindingComponent, root, datePicker) {
      /**
       * The !! makes construction fail with a NullPointerException when the root has no view with
       * that id; invalidateAll at the end schedules the first run of executeBindings.
       */
      constructor(root: View, bindingComponent: DataBindingComponent?) :
            this(bindingComponent, root, root.findViewById<DatePicker>(ps.mtit.hokomati.R.id.date_picker)!!) {
            setRootTag(root)
            invalidateAll()
      }

      @JvmField
      var mDirtyFlags: Long = 0
      override fun hasPendingBindings(): Boolean {
            synchronized(this) {
                  return if (mDirtyFlags != 0L) {
                        true
                  } else false
            }
      }

      override fun invalidateAll()
      {
            synchronized(this)
            {
                  mDirtyFlags = 0x1.toLong()
            }
            requestRebind()
      }

      public override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
            return false
      }

      override fun setVariable(variableId: Int, variable: Any?): Boolean {
            return true
      }

      public override fun executeBindings() {
            var dirtyFlags: Long = 0
            // Taking and clearing the flags inside one lock means a bit set by another thread
            // after this point survives for the next pass instead of being wiped.
            synchronized(this) {
                  dirtyFlags = mDirtyFlags
                  mDirtyFlags = 0
            }
            if (dirtyFlags and 0x1L != 0L) {
                  // The casts and index lookups assume the picker's internal view tree. If it
                  // differs, the cast or lookup throws, the stack trace is printed and the picker
                  // is left as it was.
                  try {
                        // hide one view of the picker's header: the second for LTR, the first for RTL
                        val llFirst = datePicker.getChildAt(0) as LinearLayout
                        val llDateTop = llFirst[0] as LinearLayout
                        val llDateBottom: LinearLayout
                        if (datePicker.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                              llDateBottom = llDateTop[1] as LinearLayout
                        } else {
                              llDateBottom = llDateTop[0] as LinearLayout
                        }
                        llDateBottom.visibility = View.GONE

                  } catch (e: Exception) {
                        e.printStackTrace()
                  }
            }
      }

}
