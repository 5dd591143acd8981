/*
 * Data binding adapters that push the view model's values into an EFormView. A null eForm is
 * skipped, so the form is built only once the view model posts one. The validation attribute
 * starts the view's validation each time binding delivers true, and false does nothing; the view's
 * verdict goes back through the listener set here.
 */
package ps.mtit.hokomati.features.addOrder

import androidx.databinding.BindingAdapter
import ps.mtit.hokomati.features.addOrder.interfaces.OnFormValidationListener
import ps.mtit.hokomati.features.addOrder.interfaces.OnQuestionViewListener
import ps.mtit.hokomati.features.addOrder.views.EFormView
import ps.mtit.hokomati.features.main.myOrders.Order

@BindingAdapter(value = ["eForm", "onQuestionViewListener"])
fun setEForm(
    view: EFormView, eForm: EForm?, onQuestionViewListener: OnQuestionViewListener
) {
    // Binding can deliver null before eForm is posted, so nothing is built until a form arrives.
    if (eForm == null) return
    view.setEForm(eForm, onQuestionViewListener)
}

@BindingAdapter(value = ["onFormValidationListener"])
fun setOnFormValidationListener(
    view: EFormView, onFormValidationListener: OnFormValidationListener
) {
    view.onFormValidationListener = onFormValidationListener
}

@BindingAdapter(value = ["order"])
fun setOrder(view: EFormView, order: Order) {
    view.setOrder(order)
}

@BindingAdapter(value = ["urgencyList"])
fun setUrgencyList(view: EFormView, urgencyList: ArrayList<Urgency>) {
    view.urgencyList = urgencyList
}

@BindingAdapter(value = ["isValidation"])
fun validationEForm(view: EFormView, isValidation: Boolean) {
    if (!isValidation) return
    view.validationEForm()
}
