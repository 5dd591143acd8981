/*
 * Data-binding adapters that fill a MaterialAutoCompleteTextView dropdown with secret answers or
 * questions, one row per item inflated from item_string; each row shows the item's toString, which
 * is its displayName.
 */
@file:JvmName("BindingUtilsKt")

package ps.mtit.hokomati.features.register.step2

import android.widget.ArrayAdapter
import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import ps.mtit.hokomati.R

/**
 * Each binding call replaces any adapter the view already had.
 */
@BindingAdapter("adapterSecretAnswers")
fun setAdapterSecretAnswers(view: MaterialAutoCompleteTextView, documentTypes: ArrayList<SecretAnswer>) {
	val context = view.context
	view.setAdapter(ArrayAdapter<SecretAnswer>(context, R.layout.item_string, documentTypes))
}

@BindingAdapter("adapterSecretQuestions")
fun setAdapterSecretQuestions(view: MaterialAutoCompleteTextView, documentTypes: ArrayList<SecretQuestion>) {
	val context = view.context
	view.setAdapter(ArrayAdapter<SecretQuestion>(context, R.layout.item_string, documentTypes))
}
