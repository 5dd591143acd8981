/*
 * One click listener that dispatches on an integer mode to actions on several screens and views,
 * casting target to the type each branch expects. Modes 0 through 9 each have their own branch,
 * and any other value falls through to the AddEditAddressActivity handler. A target that does not
 * match its mode throws ClassCastException when clicked.
 */
package app.mobile

import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.google.android.material.datepicker.MaterialDatePicker
import com.mastercard.gateway.android.sdk.Gateway3DSecureActivity
import ps.mtit.hokomati.features.addOrder.views.DataTableItemQuestionView
import ps.mtit.hokomati.features.addOrder.views.DateQuestionView
import ps.mtit.hokomati.features.addOrder.views.PopUpQuestionView
import ps.mtit.hokomati.features.gateway3dAuth.NewGateway3DSecureActivity
import ps.mtit.hokomati.features.myAddresses.MyAddressesActivity
import ps.mtit.hokomati.features.myAddresses.addAddresses.AddEditAddressActivity
import ps.mtit.hokomati.utils.custom.views.AttachmentPickerView
import ps.mtit.hokomati.utils.custom.views.MobileNumberView

class ViewClickListener(val target: Any, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            8->{
                NewGateway3DSecureActivity.onViewClicked(target as NewGateway3DSecureActivity, v)
            }
            7->{
                PopUpQuestionView.onDataClick(target as PopUpQuestionView, v)
            }
            6->{
                DateQuestionView.onDateFieldClicked(target as DateQuestionView, v)
            }
            // The question view passes itself to its delete listener, and the safe call makes the
            // click do nothing when no listener is set.
            5->{
                (target as DataTableItemQuestionView).onDeleteDataTableItemListener?.onDeleteDataTableItem(target)
            }
            // Mode 4 runs the gateway activity's own back-press handling.
            4->{
                (target as Gateway3DSecureActivity).onBackPressed()
            }
            3->{

               MaterialDatePicker.b(target as MaterialDatePicker, v)
            }
            2->{

               // The NavController is looked up from the clicked view, so v must sit inside a
               // navigation host or the lookup throws.
               Navigation.findNavController(v).navigate(target as NavDirections)
            }
            // In modes 1 and 0, a null listener makes the click do nothing.
            1->{
                (target as MobileNumberView).countryCodeClickListener?.onCountryCodeClick()
            }
            0->{
                (target as AttachmentPickerView).attachmentPickerListener?.onCameraAndImagesClicked()
            }
            // Mode 9 starts AddEditAddressActivity through the target's startNewActivityForResult,
            // using AddEditAddressActivity.REQUEST_CODE as the request code.
            9->{
                (target as MyAddressesActivity).startNewActivityForResult(AddEditAddressActivity.newIntent(target), AddEditAddressActivity.REQUEST_CODE)
            }
            else->{
                // Any mode outside 0..9 lands here, so target must then be an
                // AddEditAddressActivity.
                AddEditAddressActivity.onAddEditClicked(target as AddEditAddressActivity, v)
            }
        }
    }
}
