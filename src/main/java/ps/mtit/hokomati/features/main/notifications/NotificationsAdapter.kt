/*
 * Holds the notification rows shown by the RecyclerView and binds each row, through data binding,
 * to a new NotificationItemViewModel. setData replaces the whole list and appendData adds a
 * further page. makeItemRead changes a single row by position and notifies only that row;
 * removeItem also rebinds the rows below, so each holds its new position.
 */
package ps.mtit.hokomati.features.main.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NotificationItemBaseBinding

class NotificationsAdapter : RecyclerView.Adapter<NotificationsAdapter.ViewHolder>() {

    /**
     * The only backing store for the rows: every change below is followed by a notify call so that
     * the RecyclerView's positions stay in step with it.
     */
    private var items: ArrayList<NotificationItem> = arrayListOf()

    fun isEmpty() = itemCount == 0

    fun appendData(data: ArrayList<NotificationItem>) {
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = NotificationItemBaseBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    /**
     * Clears the list before adding, so a reload from offset 0 replaces the rows instead of
     * duplicating them.
     */
    fun setData(data: ArrayList<NotificationItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val itemBinding: NotificationItemBaseBinding) :
        RecyclerView.ViewHolder(itemBinding.getRoot()) {
        fun bind(item: NotificationItem) {
            // A fresh view model is built from the item and the holder's current layout position,
            // then started before it is assigned. executePendingBindings applies the values at
            // once, so a recycled row does not briefly show its previous content.
            val mViewModel =
                NotificationItemViewModel(item, layoutPosition)
            mViewModel.onStart()
            itemBinding.viewModel = mViewModel
            itemBinding.executePendingBindings()
        }
    }

    fun makeItemRead(position: Int) {
        items[position].isRead = true
        notifyItemChanged(position)
    }

    /**
     * Later rows shift down by one: removing position 2 of 5 moves the old row 3 to position 2, so
     * they are rebound with their new positions.
     */
    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, items.size - position)
    }
}
