/*
 * Fills each row of a dropdown of saved addresses with the address title, governorate and
 * locality, description and postal code. Fields of a missing personAddress are shown as empty
 * text.
 */
package ps.mtit.hokomati.features.orderDetails.payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.myAddresses.models.AddressItem

class AddressesListAdapter(private val context: Context, private val addresses: List<AddressItem>) : ArrayAdapter<AddressItem>(context, 0, addresses) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused when the list offers one; otherwise a new row is inflated
        // without attaching it, since the AdapterView adds it to parent itself.
        val view = convertView ?: LayoutInflater.from(context)
                .inflate(R.layout.addresses_list_item, parent, false)
        val addressItem = addresses[position]
        view.findViewById<TextView>(R.id.addressTitle)!!.text = addressItem.personAddress?.addressTitle ?: ""
        // Both names go into one line joined by " - ", for example "North - Center".
        view.findViewById<TextView>(R.id.governorateAndLocality)!!.text = "${addressItem.governorateName} - ${addressItem.localityName}"
        view.findViewById<TextView>(R.id.description)!!.apply {
            text = addressItem.personAddress?.addressDescription ?: ""
            // The description row is hidden when the text is null or empty. VISIBLE is set back
            // explicitly because a recycled row may still be GONE from an earlier address.
            if (addressItem.personAddress?.addressDescription.orEmpty().isEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        }
        view.findViewById<TextView>(R.id.postalCode)!!.text = addressItem.personAddress?.postalCode ?: ""
        return view
    }
}
