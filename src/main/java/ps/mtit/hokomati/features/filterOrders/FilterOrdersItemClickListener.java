/*
 * Item-click listener for a filter-orders view model's three selection lists: kind 0 forwards the
 * click to the type/status handler, 1 to the ministry handler and any other value to the service
 * handler, each receiving the adapter view, row view, position and id unchanged.
 */
package ps.mtit.hokomati.features.filterOrders;

import android.view.View;
import android.widget.AdapterView;

public final class FilterOrdersItemClickListener implements AdapterView.OnItemClickListener {
    public final FilterOrdersViewModel viewModel;
    public final int kind;

    public FilterOrdersItemClickListener(FilterOrdersViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (this.kind) {
            case 0:
                FilterOrdersViewModel.onTypeStatusItemClick(this.viewModel, parent, view, position, id);
                return;
            case 1:
                FilterOrdersViewModel.onMinistryItemClick(this.viewModel, parent, view, position, id);
                return;
            default:
                FilterOrdersViewModel.onServiceItemClick(this.viewModel, parent, view, position, id);
                return;
        }
    }
}
