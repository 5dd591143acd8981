/*
 * Binds one address row and forwards taps on the card, edit and delete buttons to the three
 * callbacks passed in. The listeners are attached once per holder in init, and each click reads
 * the item most recently given to bind, so a recycled holder reports its current row rather than
 * the one it was built for.
 */
package ps.mtit.hokomati.features.myAddresses

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AddressItemBinding
import ps.mtit.hokomati.features.myAddresses.models.AddressItem

class MyAddressViewHolder(private val binding: AddressItemBinding,
                          onAddressClicked: (AddressItem) -> Unit,
                          onEditAddressClicked: (AddressItem) -> Unit,
                          onDeleteAddressClicked: (AddressItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Replaced on every bind. A click arriving before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var addressItem: AddressItem

    init {
        binding.cardView.setOnClickListener(MyAddressViewHolderClickListener(onAddressClicked, this, 0))
        binding.deleteButton.setOnClickListener(MyAddressViewHolderClickListener(onDeleteAddressClicked, this, 2))
        binding.editButton.setOnClickListener(MyAddressViewHolderClickListener(onEditAddressClicked, this, 1))
    }

    fun bind(item: AddressItem) {
        this.addressItem = item
        binding.item = item
    }

    companion object {
        /**
         * Each function takes the holder explicitly and reads addressItem at click time, so the
         * item is never captured when the listener is created. The view argument is not used.
         */
        @JvmStatic fun onAddressClick(onAddressClicked: (AddressItem) -> Unit, holder: MyAddressViewHolder, view: View) = with(holder) { onAddressClicked(addressItem) }
        @JvmStatic fun onEditClick(onEditAddressClicked: (AddressItem) -> Unit, holder: MyAddressViewHolder, view: View) = with(holder) { onEditAddressClicked(addressItem) }
        @JvmStatic fun onDeleteClick(onDeleteAddressClicked: (AddressItem) -> Unit, holder: MyAddressViewHolder, view: View) = with(holder) { onDeleteAddressClicked(addressItem) }
    }

}
