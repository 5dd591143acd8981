/*
 * Feeds a RecyclerView of AvailableServices rows and keeps the user's picks in selectedServices, a
 * list kept apart from the displayed items. Each bind creates a fresh
 * AvailableServiceItemViewModel that reads that same selectedServices list to set its checked
 * state. So any change to the selection is followed by notifyDataSetChanged, which rebinds every
 * row.
 */
package ps.mtit.hokomati.features.findServices

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseServiceItemBinding
import ps.mtit.hokomati.R

class AvailableServiceAdapter : RecyclerView.Adapter<AvailableServiceAdapter.ViewHolder>() {

    /**
     * Public, and passed by reference to every row view model; entries are matched by id, so a
     * service whose name differs still counts as selected.
     */
    val selectedServices = arrayListOf<AvailableServices>()
    private val items = arrayListOf<AvailableServices>()

    /**
     * Toggles by id: an entry with the same id is removed, otherwise the service is added, so
     * calling twice with id 7 leaves it unselected.
     */
    fun addSelectedService(service: AvailableServices) {
        val old = selectedServices.find { it.id == service.id }
        if (old != null) {
            selectedServices.remove(old)
        } else {
            selectedServices.add(service)
        }
        notifyDataSetChanged()
    }

    fun appendData(data: ArrayList<AvailableServices>) {
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    val isEmpty: Boolean get() = itemCount == 0

    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, items.size - position)
    }

    fun setData(data: ArrayList<AvailableServices>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        val binding = DataBindingUtil.inflate<BaseServiceItemBinding>(
            inflater, R.layout.item_available_service, parent, false
        )

        return ViewHolder(binding)
    }

    inner class ViewHolder(private val itemBinding: BaseServiceItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: AvailableServices) {
            val vm = AvailableServiceItemViewModel(item, selectedServices, layoutPosition)
            vm.onStart()
            itemBinding.setViewModel(vm)
            itemBinding.executePendingBindings()
        }
    }
}
