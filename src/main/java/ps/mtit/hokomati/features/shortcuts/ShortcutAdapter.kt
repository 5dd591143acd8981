/*
 * Feeds a RecyclerView from an in-memory list of Shortcut items and builds a ShortcutItemViewModel
 * for each row on bind. setData replaces the list, appendData extends it with later pages, and
 * removeItem shrinks it. isShowDeleteBtn is read at bind time, so changing it only affects rows
 * bound afterwards.
 */
package ps.mtit.hokomati.features.shortcuts

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ShortcutItemBinding

class ShortcutAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<ShortcutAdapter.ViewHolder>() {

    var isShowDeleteBtn = false
    private val items = arrayListOf<Shortcut>()

    fun setData(data: ArrayList<Shortcut>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun appendData(data: ArrayList<Shortcut>) {
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * position must lie in 0 until itemCount, otherwise removeAt throws IndexOutOfBoundsException.
     */
    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun isEmpty(): Boolean {
        return itemCount == 0
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ShortcutItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val itemBinding: ShortcutItemBinding)
        : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: Shortcut) {
            // layoutPosition is captured at this moment and stored in the view model, so click
            // events carry the row's index as of this bind.
            itemBinding.setViewModel(ShortcutItemViewModel(item, layoutPosition).apply {
                onStart(this@ShortcutAdapter.isShowDeleteBtn)
            })
            itemBinding.executePendingBindings()
        }
    }

}
