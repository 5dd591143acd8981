/*
 * Adapter for a RecyclerView of Ministry rows that supports text filtering. It keeps two lists:
 * itemsTemp is the full loaded set and items is what is shown. filter rebuilds items from
 * itemsTemp, and removeItem edits only items. Each bind creates a fresh MinistryItemViewModel for
 * the row.
 */
package ps.mtit.hokomati.features.selectMinistry

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MinistryItemBaseBinding

class MinistryAdapter : RecyclerView.Adapter<MinistryAdapter.ViewHolder>() {

    /**
     * Rows currently displayed; every position-based call indexes this list.
     */
    private val items = ArrayList<Ministry>()
    /**
     * Full unfiltered set, used as the source for filter.
     */
    private val itemsTemp = ArrayList<Ministry>()

    /**
     * Adds the data to both lists, so appended rows stay shown even while a filter is active.
     */
    fun appendData(data: ArrayList<Ministry>) {
        items.addAll(data)
        itemsTemp.addAll(data)
        notifyDataSetChanged()
    }

    // Keeps items whose name contains the value, ignoring case or matching it exactly
    fun filter(value: String) {
        if (value.isEmpty())
            items.apply { clear();addAll(itemsTemp) }
        else {
            // Example: the value "fin" matches a ministry named "Finance" through the lowercase
            // comparison.
            val newData = itemsTemp.filter {
                it.toString().lowercase().contains(value.lowercase()) || it.toString().contains(value)
            }
            items.apply { clear();addAll(newData) }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    fun isEmpty(): Boolean = itemCount == 0

    /**
     * Position must lie within items, or removeAt throws. itemsTemp keeps the row, so the next
     * filter call shows it again.
     */
    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Replaces both lists, which clears any active filter.
     */
    fun setData(data: ArrayList<Ministry>) {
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
        val inflater = LayoutInflater.from(parent.context)
        val binding = MinistryItemBaseBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(private val itemBinding: MinistryItemBaseBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: Ministry) {
            // layoutPosition is read when the row is bound and is not updated after later
            // removals.
            MinistryItemViewModel(
                item,
                layoutPosition
            ).apply { onStart(); itemBinding.viewModel = this }
            itemBinding.executePendingBindings()
        }
    }
}
