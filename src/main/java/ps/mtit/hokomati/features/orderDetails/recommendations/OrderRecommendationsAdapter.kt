/*
 * Feeds a list of recommendations to a RecyclerView. Callers replace or extend the backing list,
 * and each bound row gets a new OrderRecommendationItemViewModel built from its recommendation.
 * setData and appendData redraw the whole list. removeItem reports a single removal, so the view
 * can animate just that row.
 */
package ps.mtit.hokomati.features.orderDetails.recommendations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderRecommendationItemBinding
import ps.mtit.hokomati.features.incidents.Recommendation

class OrderRecommendationsAdapter : RecyclerView.Adapter<OrderRecommendationsAdapter.ViewHolder>() {
    /**
     * The adapter copies the elements into its own list, so adding to or clearing a list passed to
     * setData afterwards does not change the rows.
     */
    private val items: ArrayList<Recommendation> = arrayListOf()

    fun setData(data: ArrayList<Recommendation>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun appendData(data: ArrayList<Recommendation>) {
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun removeItem(position: Int) {
        // position must be in 0 until itemCount, or removeAt throws IndexOutOfBoundsException.
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun getItemCount(): Int = items.size
    fun isEmpty(): Boolean   = itemCount == 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val order = items[position]
        holder.bind(order)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            OrderRecommendationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    class ViewHolder internal constructor(private val itemBinding: OrderRecommendationItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: Recommendation) {
            val model = OrderRecommendationItemViewModel(item, layoutPosition)
            model.onStart()
            itemBinding.viewModel = model
            // Applying the bindings now stops a recycled row from briefly showing the previous
            // item's values.
            itemBinding.executePendingBindings()
        }
    }
}
