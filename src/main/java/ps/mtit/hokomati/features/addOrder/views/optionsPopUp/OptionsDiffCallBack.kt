/*
 * DiffUtil rules for Options: matching ids mark the same item, and equals decides whether its
 * contents changed and it needs rebinding.
 */
package ps.mtit.hokomati.features.addOrder.views.optionsPopUp

import androidx.recyclerview.widget.DiffUtil
import ps.mtit.hokomati.features.addOrder.Options

class OptionsDiffCallBack : DiffUtil.ItemCallback<Options>() {
    override fun areItemsTheSame(oldItem: Options, newItem: Options) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Options, newItem: Options) = oldItem == newItem
}
