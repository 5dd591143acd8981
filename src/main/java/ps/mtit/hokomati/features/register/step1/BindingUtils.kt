/*
 * Data binding adapters that fill MaterialAutoCompleteTextView dropdowns from bound lists, each
 * using the item_spinner row layout, plus one adapter that attaches an item click listener. Every
 * call builds a new ArrayAdapter, replacing the view's previous one whenever the bound list
 * changes. The document type and gender adapters declare two attributes, so a layout must set both
 * for data binding to use them.
 */
package ps.mtit.hokomati.features.register.step1

import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.databinding.BindingAdapter

import com.google.android.material.textfield.MaterialAutoCompleteTextView

import java.util.ArrayList

import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.register.step1.model.DocumentTypeData
import ps.mtit.hokomati.features.register.step1.model.GenderData
import ps.mtit.hokomati.features.register.step1.model.MOIOffice
import ps.mtit.hokomati.features.register.step3.Bank
import ps.mtit.hokomati.features.verify.VerifyAccountUsingESchoolViewModel

/* ----- Binding adapters ----- */

@BindingAdapter("adapterDocumentTypes", "selectedValue")
fun setAdapterDocumentTypes(view: MaterialAutoCompleteTextView, documentTypes: ArrayList<DocumentTypeData>,
                            selectedValue: String?) {
    // ArrayAdapter shows each element through its toString().
    val adapter = ArrayAdapter(view.context, R.layout.item_spinner, documentTypes)
    view.setAdapter(adapter)

    // A null selection leaves the field's current text untouched.
    if (selectedValue != null) view.setText(selectedValue)
}

/**
 * MOIOffice items are shown through their toString().
 */
@BindingAdapter("adapterCountries")
fun setAdapterCountries(view: MaterialAutoCompleteTextView, documentTypes: ArrayList<MOIOffice>) {
    val adapter = ArrayAdapter(view.context, R.layout.item_spinner,
        documentTypes)
    view.setAdapter(adapter)
}

@BindingAdapter("adapterGenders", "selectedGenderValue")
fun setAdapterGenders(view: MaterialAutoCompleteTextView, mGenderData: ArrayList<GenderData>,
                      selectedGenderValue: String?) {
    val adapter = ArrayAdapter(view.context, R.layout.item_spinner,
        mGenderData)
    view.setAdapter(adapter)

    if (selectedGenderValue != null) view.setText(selectedGenderValue)
}

@BindingAdapter("adapterBanks")
fun setAdapterBanks(view: MaterialAutoCompleteTextView, banks: List<Bank>) {
    // Banks are mapped to their names, so dropdown position n is the n-th bank in the bound list.
    val adapter = ArrayAdapter(view.context, R.layout.item_spinner, banks.map { it.name })
    view.setAdapter(adapter)

}

@BindingAdapter("adapterAccountTypes")
fun setAdapterAccountTypes(view: MaterialAutoCompleteTextView, accountTypes: ArrayList<VerifyAccountUsingESchoolViewModel.AccountTypeData>) {
    accountTypes.toString()
    val context = view.context
    // Each textRes is resolved to a string at binding time, using the view's context.
    val adapter = ArrayAdapter(context, R.layout.item_spinner,  accountTypes.map { context.getString(it.textRes) })
    view.setAdapter(adapter)
}

/**
 * Replaces any listener previously set on the view.
 */
@BindingAdapter("onItemClickListener")
fun setOnItemClickListener(view: MaterialAutoCompleteTextView, onItemClickListener: AdapterView.OnItemClickListener) {
    view.onItemClickListener = onItemClickListener
}
