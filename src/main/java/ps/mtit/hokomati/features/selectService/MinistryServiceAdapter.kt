/*
 * RecyclerView adapter over MinistryService rows that keeps two lists: items, what is shown, and
 * itemsTemp, the full set that filtering draws from. setData replaces both lists, appendData
 * extends both, and filter rebuilds items from itemsTemp. Each bound row gets its own
 * MinistryServiceItemViewModel through the generated item binding.
 */
package ps.mtit.hokomati.features.selectService

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MinistryServiceItemBinding
import java.util.ArrayList
import java.util.Locale

class MinistryServiceAdapter : RecyclerView.Adapter<MinistryServiceAdapter.ViewHolder>() {

    class ViewHolder(private val itemBinding: MinistryServiceItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: MinistryService) {
            // A new view model is made on every bind, so rows carry no state across recycling; the
            // position passed is the holder's layoutPosition at bind time.
            val itemModel = MinistryServiceItemViewModel(item, layoutPosition)
            itemModel.onStart()
            itemBinding.viewModel = itemModel
            itemBinding.executePendingBindings()
        }
    }


    private val items = ArrayList<MinistryService>()
    private val itemsTemp = ArrayList<MinistryService>()

    fun appendData(data: ArrayList<MinistryService>) {
        items.addAll(data)
        itemsTemp.addAll(data)
        notifyDataSetChanged()
    }

    fun filter(value: String) {
        if (value.isEmpty()) {
            items.clear()
            items.addAll(itemsTemp)
        } else {
            val result = ArrayList<MinistryService>()
            for (item in itemsTemp) {
                // Case-insensitive substring match on the service name using Locale.ROOT, so "tax"
                // keeps "Income Tax"; an empty query restores the whole itemsTemp list.
                if (item.toString().lowercase(Locale.ROOT).contains(value.lowercase(Locale.ROOT)) || item.toString().contains(value)) {
                    result.add(item)
                }
            }
            items.clear()
            items.addAll(result)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun isEmpty(): Boolean {
        return itemCount == 0
    }

    /**
     * Removes only from the shown list; itemsTemp keeps the entry, so the next filter call shows
     * it again.
     */
    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun setData(data: ArrayList<MinistryService>) {
        items.clear()
        items.addAll(data)
        itemsTemp.clear()
        itemsTemp.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(MinistryServiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

}
