/*
 * Holds the order rows for the list. items is what the RecyclerView shows, while itemsTemp keeps
 * every loaded order so filter can rebuild items from it. setData replaces both lists, appendData
 * extends both, and each change redraws the whole list.
 */
package ps.mtit.hokomati.features.main.myOrders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderItemBinding
import java.util.Locale

class OrderAdapter : RecyclerView.Adapter<OrderAdapter.ViewHolder>() {
    private val items = arrayListOf<Order>()
    private val itemsTemp = arrayListOf<Order>()


    @Suppress("unused")
    fun isEmpty() = itemCount == 0

    class ViewHolder(private val itemBinding: OrderItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: Order) {
            // A new OrderItemViewModel is built on every bind, using the row's current layout
            // position.
            val itemViewModel = OrderItemViewModel(item, layoutPosition)
            itemViewModel.onStart()
            itemBinding.viewModel = itemViewModel
            // Applies the bindings at once, so a recycled row does not briefly show the previous
            // order's values.
            itemBinding.executePendingBindings()
        }
    }

    fun appendData(data: ArrayList<Order>) {
        this@OrderAdapter.items.addAll(data)
        this@OrderAdapter.itemsTemp.addAll(data)
        notifyDataSetChanged()
    }

    @Suppress("unused")
    fun filter(value: String) {
        // An empty query restores every loaded order. Otherwise serviceName is matched
        // case-insensitively under Locale.ROOT, so "pass" matches "Passport".
        if (value.isEmpty()) {
            this@OrderAdapter.items.clear()
            this@OrderAdapter.items.addAll(itemsTemp)
        } else {
            val filteredValue = arrayListOf<Order>()
            for (item in itemsTemp) {
                if (item.serviceName.lowercase(Locale.ROOT)
                        .contains(value.lowercase(Locale.ROOT))
                    || item.serviceName.contains (value)
                ) {
                    filteredValue.add(item)
                }
            }
            this@OrderAdapter.items.clear()
            this@OrderAdapter.items.addAll(filteredValue)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @Suppress("unused")
    fun removeItem(position: Int) {
        // Only the visible list loses the row, and the rows after it shift down by one position.
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun setData(data: ArrayList<Order>) {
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
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = OrderItemBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }
}
