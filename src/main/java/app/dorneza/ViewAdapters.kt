/*
 * Top-level binding helpers, compiled into a class named ViewAdapters, that attach listeners,
 * tints, text, error messages, list spacing and images to views. Several of them treat a resource
 * id of 0 as "nothing to set" and return early. The color helpers accept either a color resource
 * id or a raw color value.
 */
@file:JvmName("ViewAdapters")
package app.dorneza

import android.content.res.ColorStateList
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.mobile.MultiModeTextWatcher
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputLayout
import app.ui.FocusChangeListener
import binding.SpacingItemDecoration
import app.ui.TextChangeHandler

fun bindFocusChange(
    textInputEditText: EditText, focusChange: FocusChangeListener
) {
    // Assigning this property replaces any focus listener the field already had, because a view
    // holds only one.
    textInputEditText.onFocusChangeListener = FocusChangeWrapper(focusChange, 0)
}

fun setErrorRes(
    mTextInputLayout: TextInputLayout, errorRes: Int
) {
    // An id of 0 disables the error state before returning, so binding 0 clears a previously shown
    // message.
    mTextInputLayout.isErrorEnabled = errorRes != 0
    if (errorRes == 0) return
    mTextInputLayout.error = mTextInputLayout.context.getString(errorRes)
}

fun setBackgroundTint(
    colorRes: Int, view: View
) {
    if (colorRes == 0) return
    var color = colorRes
    // If the lookup throws because the value is not a color resource, color keeps the raw input
    // and that value is applied as the tint.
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
    // Spacing is given in dp and converted to pixels, and each call adds one more decoration, so
    // binding the same RecyclerView twice stacks the spacing.
    view.addItemDecoration(
        SpacingItemDecoration().apply { this.spacing = AppUtils.dpToPx(view.context, spacing.toFloat()) })
}

fun bindTextChange(
    textInputEditText: EditText, textChange: TextChangeHandler
) {
    // The watcher is added, not swapped in, and mode 1 makes it pass the new text to
    // TextChangeHandler.onChange on every change.
    textInputEditText.addTextChangedListener(MultiModeTextWatcher(textChange,1))
}

fun setTintColor(view: ImageView, color: Int) =
    ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color))

fun setCircleImage(view: ImageView, url: String?, placeholder: Int?) {
    // When a placeholder is given, it serves for both loading and error states; with null, neither
    // is set and only the circle crop applies.
    val request = Glide.with(view).load(url).circleCrop()
    (if (placeholder != null) request.placeholder(placeholder).error(placeholder) else request).into(view)
}
