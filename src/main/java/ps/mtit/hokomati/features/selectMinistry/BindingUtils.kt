/*
 * Binding adapter that adds a vertical divider and attaches the given MinistryAdapter to a
 * RecyclerView.
 */
package ps.mtit.hokomati.features.selectMinistry

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

@BindingAdapter(value = ["ministryAdapter"])
fun setMinistryAdapter(view: RecyclerView, adapter: MinistryAdapter) {
    // A new divider decoration is added every time this binding runs.
    view.addItemDecoration(DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL))
    view.setAdapter(adapter)
}
