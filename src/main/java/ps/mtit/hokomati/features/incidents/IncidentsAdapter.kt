/*
 * Holds the incident rows for a RecyclerView and binds each row through a new
 * IncidentItemViewModel. setData replaces the list for a first page and appendData extends it for
 * later pages, and both trigger a full redraw.
 */
package ps.mtit.hokomati.features.incidents

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IncidentItemBaseBinding

class IncidentsAdapter : RecyclerView.Adapter<IncidentsAdapter.ViewHolder>() {

    private val items = ArrayList<Incident>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, p: Int) {
        holder.bind(items[p])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            IncidentItemBaseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )

    fun setData(data: ArrayList<Incident>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun appendData(data: ArrayList<Incident>) {
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun isEmpty() = itemCount == 0

    inner class ViewHolder(private val itemBinding: IncidentItemBaseBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: Incident) {
            // A new item view model is built on every bind, using the holder's current position,
            // so a recycled holder never keeps the previous row's state.
            val viewModel = IncidentItemViewModel(
                item,
                layoutPosition
            )
            viewModel.onStart()
            itemBinding.setViewModel(viewModel)
            itemBinding.executePendingBindings()
        }
    }

    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }
}
