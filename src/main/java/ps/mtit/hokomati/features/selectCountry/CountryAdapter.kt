/*
 * Holds the countries shown by the RecyclerView and narrows them by a search string. A full copy
 * in itemsTemp is kept apart from the visible list so that an empty query can bring back every
 * row. setData replaces both lists, appendData extends both, and each ViewHolder builds a fresh
 * CountryItemViewModel for its row on every bind.
 */
package ps.mtit.hokomati.features.selectCountry

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CountryItemBinding

class CountryAdapter
    : RecyclerView.Adapter<CountryAdapter.ViewHolder>() {
    // Visible rows; getItemCount and onBindViewHolder read only this list.
    private val items: ArrayList<CountryInfo> = ArrayList()
    // Unfiltered source that filter reads from; removeItem does not touch it, so a removed row
    // comes back on the next filter call.
    private val itemsTemp: ArrayList<CountryInfo> = ArrayList()

    fun appendData(data: ArrayList<CountryInfo>) {
        items.addAll(data)
        itemsTemp.addAll(data)
        notifyDataSetChanged()
    }

    // Matches the name case-insensitively or the dialing code as typed
    fun filter(value: String) {
        // An empty query restores the full list rather than matching nothing.
        if (value.isEmpty()) {
            items.clear()
            items.addAll(itemsTemp)
        } else {
            val filteredList = ArrayList<CountryInfo>()
            for (item in itemsTemp) {
                // Example: "pal" matches name "Palestine" through the lowercase comparison, and
                // "97" matches phone "970", but "+970" does not match "970".
                if (item.name.lowercase().contains(value.lowercase())
                    || item.phone.contains(value)
                )
                    filteredList.add(item)
            }
            items.clear()
            items.addAll(filteredList)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun isEmpty() = itemCount == 0

    // The position must lie within items, or removeAt throws.
    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun setData(data: ArrayList<CountryInfo>) {
        items.clear()
        items.addAll(data)
        itemsTemp.clear()
        itemsTemp.addAll(data)
        notifyDataSetChanged()
    }

    class ViewHolder(private val itemBinding: CountryItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: CountryInfo) {
            // layoutPosition is captured at bind time and later sent with the click event.
            val model = CountryItemViewModel(item, layoutPosition).apply {
                onStart()
            }
            itemBinding.viewModel = model
            itemBinding.executePendingBindings()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = CountryItemBinding
            .inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )

        return ViewHolder(itemBinding)
    }
}
