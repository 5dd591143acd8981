package app.dorneza

import android.content.res.ColorStateList
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.mobile.MultiModeTextWatcher
import app.util.AppUtils
import com.google.android.material.textfield.TextInputLayout
import binding.FocusChangeListener
import binding.SpacingItemDecoration
import binding.TextChangeHandler

fun bindFocusChange(
    textInputEditText: EditText, focusChange: FocusChangeListener
) {
    textInputEditText.onFocusChangeListener = FocusChangeWrapper(focusChange, 0)
}

fun setErrorRes(
    mTextInputLayout: TextInputLayout, errorRes: Int
) {
    mTextInputLayout.isErrorEnabled = errorRes != 0
    if (errorRes == 0) return
    mTextInputLayout.error = mTextInputLayout.context.getString(errorRes)
}

fun setBackgroundTint(
    colorRes: Int, view: View
) {
    if (colorRes == 0) return
    var color = colorRes
    try {
        color = ResourcesCompat.getColor(view.context.resources, colorRes, null)
    } catch (e: Exception) {
        // Not a color resource; the value is used as the color itself
    }
    ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color))
}

fun setTextColorRes(
    view: TextView, colorRes: Int
) {
    if (colorRes == 0) return
    var color = colorRes
    try {
        color = ResourcesCompat.getColor(view.context.resources, colorRes, null)
    } catch (e: Exception) {
        // Not a color resource; the value is used as the color itself
    }
    view.setTextColor(color)
}

fun setTextRes(textView: TextView, textRes: Int) {
    if (textRes == 0) return
    textView.setText(textRes)
}

fun addSpacingDecoration(
    view: RecyclerView, spacing: Int
) {
    view.addItemDecoration(
        SpacingItemDecoration().apply { this.spacing = AppUtils.dpToPx(view.context, spacing) })
}

fun bindTextChange(
    textInputEditText: EditText, textChange: TextChangeHandler
) {
    textInputEditText.addTextChangedListener(MultiModeTextWatcher(textChange,1))
}
