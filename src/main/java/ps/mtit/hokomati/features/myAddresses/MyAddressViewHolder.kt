package ps.mtit.hokomati.features.myAddresses

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AddressItemBinding
import ps.mtit.hokomati.features.myAddresses.models.AddressItem

class MyAddressViewHolder(private val binding: AddressItemBinding,
                          onAddressClicked: (AddressItem) -> Unit,
                          onEditAddressClicked: (AddressItem) -> Unit,
                          onDeleteAddressClicked: (AddressItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var addressItem: AddressItem

    init {
        binding.cardView.setOnClickListener{onAddressClicked(addressItem)}
        binding.deleteButton.setOnClickListener { onDeleteAddressClicked(addressItem) }
        binding.editButton.setOnClickListener { onEditAddressClicked(addressItem) }
    }

    fun bind(item: AddressItem) {
        this.addressItem = item
        binding.item = item
    }

}
