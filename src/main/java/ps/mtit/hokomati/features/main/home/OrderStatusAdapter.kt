/*
 * Shows status counts in a RecyclerView, binding each row through data binding to a new
 * OrderStatusItemViewModel. setData replaces the list, appendData extends it, and both redraw
 * everything.
 */
package ps.mtit.hokomati.features.main.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.OrderStatusItemBaseBinding

class OrderStatusAdapter : RecyclerView.Adapter<OrderStatusAdapter.ViewHolder>() {
    private val items: ArrayList<OrderStatus> = arrayListOf()

    /**
     * Adds to the existing items without clearing them, so calling it twice with the same list
     * shows duplicates.
     */
    fun appendData(data: ArrayList<OrderStatus>) {
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun isEmpty(): Boolean {
        return itemCount == 0
    }


    /**
     * Notifies only the removed row so the list can animate it. The position must be inside the
     * current range, or removeAt throws.
     */
    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun setData(data: ArrayList<OrderStatus>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: OrderStatusItemBaseBinding = OrderStatusItemBaseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(private val itemBinding: OrderStatusItemBaseBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * A new view model is made on every bind and filled by onStart before it is assigned, so
         * the binding never shows the init defaults.
         */
        fun bind(item: OrderStatus) {

            val viewModel = OrderStatusItemViewModel(item, layoutPosition)
            viewModel.onStart()

            itemBinding.setViewModel(viewModel)
            // Forces the binding to apply at once, so a recycled row does not briefly show the
            // previous item's values.
            itemBinding.executePendingBindings()
        }
    }
}
