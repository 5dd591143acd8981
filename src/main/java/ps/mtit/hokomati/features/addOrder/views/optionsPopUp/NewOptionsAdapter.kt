/*
 * Backs a selectable, searchable options list: itemsOrg keeps every loaded option, while an
 * AsyncListDiffer holds the subset currently shown. setData, appendData and removeItem change both
 * lists, and filter rebuilds only the shown one from itemsOrg. A row tap stores two indexes,
 * selectedIndexOrg into itemsOrg and selectedIndex into the shown list. It then redraws the old
 * and new rows so bind can mark the selected one.
 */
package ps.mtit.hokomati.features.addOrder.views.optionsPopUp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import app.databinding.OptionItemBindingBase

import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.addOrder.Options

class NewOptionsAdapter : RecyclerView.Adapter<NewOptionsAdapter.ViewHolder>() {
    private val itemsOrg: ArrayList<Options> = arrayListOf()
    private val mAsyncListDiffer: AsyncListDiffer<Options> = AsyncListDiffer(this, OptionsDiffCallBack())
    /**
     * Index into itemsOrg, so it stays meaningful while a filter is active; -1 means none.
     */
    var selectedIndexOrg = -1
    /**
     * Position in the shown list, used to highlight a row; filter resets it to -1 because
     * positions shift.
     */
    var selectedIndex = -1

    fun appendData(data: ArrayList<Options>) {
        val newData: ArrayList<Options> = ArrayList(this.mAsyncListDiffer.currentList)
        newData.addAll(data)
        itemsOrg.addAll(data)
        mAsyncListDiffer.submitList(newData)
    }

    /**
     * Redraws the previously highlighted row and the new one; -1 only clears the old highlight.
     */
    private fun onSelectItemOption(index: Int) {
        if (selectedIndex != -1)
            notifyItemChanged(selectedIndex)
        selectedIndex = index
        if (index != -1)
            notifyItemChanged(index)
    }

    fun filter(value: String) {
        onSelectItemOption(-1)
        val newData: ArrayList<Options> = ArrayList()
        // Example: with items whose toString is Apple and Banana, the text AN lowercases to an and
        // keeps only Banana; an empty text restores all items.
        if (value.isEmpty())
            newData.addAll(itemsOrg)
        else
            for (item in itemsOrg) {
                if (item.toString().lowercase()
                        .contains(value.lowercase()) || item.toString().contains(value)) {
                    newData.add(item)
                }
            }

        mAsyncListDiffer.submitList(newData)
    }

    override fun getItemCount(): Int {
        return mAsyncListDiffer.currentList.size
    }

    fun isEmpty(): Boolean {
        return itemCount == 0
    }

    /**
     * position refers to the shown list; the same element is then removed from itemsOrg by
     * equality.
     */
    fun removeItem(position: Int) {
        val newData: ArrayList<Options> = ArrayList(this.mAsyncListDiffer.currentList)
        val removed = newData.removeAt(position)
        itemsOrg.remove(removed)
        mAsyncListDiffer.submitList(newData)
    }

    fun setData(data: ArrayList<Options>) {
        val newData: ArrayList<Options> = ArrayList(this.mAsyncListDiffer.currentList)
        newData.clear()
        newData.addAll(data)
        itemsOrg.clear()
        itemsOrg.addAll(data)
        mAsyncListDiffer.submitList(newData)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = DataBindingUtil.inflate<OptionItemBindingBase>(
            LayoutInflater.from(parent.context),
            R.layout.item_option,
            parent,
            false
        )
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Delegating with no payloads makes every plain bind a full bind.
        onBindViewHolder(holder, position, arrayListOf())
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = mAsyncListDiffer.currentList[position]
        // Without a Bundle payload, the row is rebuilt from a new view model that compares its
        // position with selectedIndex.
        if (payloads.isEmpty() || payloads[0] !is Bundle)
            holder.bind(item = item, position = position)
        else {
            val bundle: Bundle = payloads[0] as Bundle
            holder.update(bundle)
        }
    }

    inner class ViewHolder(private val itemBinding: OptionItemBindingBase) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: Options, position: Int) {
            val viewModel = OptionItemViewModel(
                model = item,
                selectedIndex = selectedIndex,
                position = position
            )
            viewModel.onStart()
            itemBinding.setViewModel(viewModel)
            itemBinding.executePendingBindings()
            itemBinding.root.setOnClickListener { view -> onBindClick(this@NewOptionsAdapter, item, view) }
        }

        fun update(bundle: Bundle) {
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onBindClick(adapter: NewOptionsAdapter, options: Options, view: View) {
            // Options are matched by id in both lists; indexOfFirst gives -1 when the id is
            // absent.
            val index = adapter.itemsOrg.indexOfFirst { option: Options -> option.id == options.id }
            adapter.selectedIndexOrg = index
            val indexNew =
                adapter.mAsyncListDiffer.currentList.indexOfFirst { option: Options -> option.id == options.id }
            adapter.onSelectItemOption(indexNew)
        }

    }
}
