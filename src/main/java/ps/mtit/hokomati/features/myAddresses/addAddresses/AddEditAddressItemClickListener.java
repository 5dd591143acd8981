/*
 * Serves as the item click listener for the governorate and locality pickers of
 * AddEditAddressActivity. It forwards the adapter view, clicked view, position and row id to the
 * matching static handler.
 */
package ps.mtit.hokomati.features.myAddresses.addAddresses;

import android.view.View;
import android.widget.AdapterView;

public final class AddEditAddressItemClickListener implements AdapterView.OnItemClickListener {
    public final int index;
    public final AddEditAddressActivity activity;

    public AddEditAddressItemClickListener(AddEditAddressActivity addEditAddressActivity, int i) {
        this.index = i;
        this.activity = addEditAddressActivity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int i, long j) {
        int i2 = this.index;
        AddEditAddressActivity addEditAddressActivity = this.activity;
        // Only index 0 is the governorate picker, and any other value, such as 1 or -1, is handled
        // as a locality selection.
        if (i2 != 0) {
            AddEditAddressActivity.onLocalityItemSelected(addEditAddressActivity, parent, view, i, j);
        } else {
            AddEditAddressActivity.onGovernorateItemClicked(addEditAddressActivity, parent, view, i, j);
        }
    }
}
