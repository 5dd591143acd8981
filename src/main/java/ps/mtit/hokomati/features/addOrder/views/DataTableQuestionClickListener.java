/*
 * Click listener for a data-table question view: kind 0 sends the click to the add-row handler and
 * any other kind to the clear-rows handler, each receiving the owning question view plus the
 * clicked view.
 */
package ps.mtit.hokomati.features.addOrder.views;

import android.view.View;

public final class DataTableQuestionClickListener implements View.OnClickListener {
    public final DataTableQuestionView questionView;
    public final int kind;

    public DataTableQuestionClickListener(DataTableQuestionView view, int kind) {
        this.kind = kind;
        this.questionView = view;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DataTableQuestionView.onAddRowClicked(this.questionView, view);
                return;
            default:
                DataTableQuestionView.onClearRowsClicked(this.questionView, view);
                return;
        }
    }
}
