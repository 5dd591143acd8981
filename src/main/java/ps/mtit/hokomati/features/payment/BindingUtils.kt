/*
 * Binding adapters for the payment form: two-way binding of the checked button in a
 * MaterialButtonToggleGroup, where the setter installs a listener that fires the inverse listener
 * and the getter reads the id back, plus an optional credit-card text watcher on an edit text.
 */
package ps.mtit.hokomati.features.payment

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import app.mobile.MultiModeTextWatcher
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textfield.TextInputEditText

@InverseBindingAdapter(attribute = "app:checkedButton", event = "app:buttonAttrChanged")
fun getMobile(view: MaterialButtonToggleGroup): Int {
    // When no button is checked this yields View.NO_ID.
    return view.checkedButtonId
}

@BindingAdapter(
    value = ["app:checkedButton", "onButtonCheckedListener", "buttonAttrChanged"],
    requireAll = false
)
fun setCheckedButton(
    toggleButton: MaterialButtonToggleGroup,
    checkedButton: Int, mOnButtonCheckedListener: MaterialButtonToggleGroup.OnButtonCheckedListener,
    mInverseBindingListener: InverseBindingListener?
) {
    // clear all current OnButtonCheckedListeners
    toggleButton.clearOnButtonCheckedListeners()
    //  add two-way binding to current listeners
    toggleButton.addOnButtonCheckedListener { group, checkedId, isChecked ->
        // notify the bound listener
        mOnButtonCheckedListener.onButtonChecked(group, checkedId, isChecked)
        // the attribute with getter annotation will listen and update
        mInverseBindingListener?.onChange()
    }
    // This runs after the listener is attached, so a change made here also notifies both the bound
    // listener and the inverse listener.
    toggleButton.check(checkedButton)
}

@BindingAdapter("creditCardTextWatcher")
fun setCreditCardTextWatcher(view: TextInputEditText, isAddCreditCardTextWatcher: Boolean) {
    // A false value adds nothing and leaves any earlier watcher in place.
    if (isAddCreditCardTextWatcher) {
        view.addTextChangedListener(MultiModeTextWatcher(view))
    }
}
