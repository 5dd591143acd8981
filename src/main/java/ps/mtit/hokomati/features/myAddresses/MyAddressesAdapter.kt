/*
 * Shows a list of AddressItem rows in a RecyclerView, each inflated from the address_item
 * data-binding layout. The three click callbacks given to the constructor are passed unchanged
 * into every MyAddressViewHolder, and binding hands that holder the item at its position. The
 * DiffUtil callback lets a submitted list redraw only the rows that changed.
 */
package ps.mtit.hokomati.features.myAddresses

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.AddressItemBinding
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.myAddresses.models.AddressItem

class MyAddressesAdapter(
    private val onAddressClicked: (AddressItem) -> Unit,
    private val onEditAddressClicked: (AddressItem) -> Unit,
    private val onDeleteAddressClicked: (AddressItem) -> Unit
) : ListAdapter<AddressItem, MyAddressViewHolder>(
    object : DiffUtil.ItemCallback<AddressItem>() {
        override fun areItemsTheSame(oldItem: AddressItem, newItem: AddressItem): Boolean {
            // Rows match by personAddress id, so two items whose personAddress is null both give
            // null and count as the same row.
            return oldItem.personAddress?.id == newItem.personAddress?.id
        }

        override fun areContentsTheSame(oldItem: AddressItem, newItem: AddressItem): Boolean {
            return oldItem == newItem
        }
    }
) {
    override fun onBindViewHolder(holder: MyAddressViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAddressViewHolder {
        val binding: AddressItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.list_item_my_address,
            parent,
            false
        )
        return MyAddressViewHolder(
            binding,
            onAddressClicked,
            onEditAddressClicked,
            onDeleteAddressClicked
        )
    }
}
