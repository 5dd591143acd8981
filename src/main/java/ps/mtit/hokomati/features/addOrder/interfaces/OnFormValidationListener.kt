/*
 * Callback reporting whether the form is valid, with its collected data, copy count and urgency
 * id.
 */
package ps.mtit.hokomati.features.addOrder.interfaces

import ps.mtit.hokomati.features.addOrder.RequestFormData

interface OnFormValidationListener {
    fun onValidationForm(
        isValid: Boolean,
        fromData: ArrayList<RequestFormData>,
        numOfCopies: Int = 0,
        urgencyId: Int = 0
    )
}
