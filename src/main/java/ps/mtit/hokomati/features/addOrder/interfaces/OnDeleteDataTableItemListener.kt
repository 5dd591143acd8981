/*
 * Callback that receives the data-table item question view to delete.
 */
package ps.mtit.hokomati.features.addOrder.interfaces

import ps.mtit.hokomati.features.addOrder.views.DataTableItemQuestionView

interface OnDeleteDataTableItemListener {
    fun onDeleteDataTableItem(view: DataTableItemQuestionView)
}
