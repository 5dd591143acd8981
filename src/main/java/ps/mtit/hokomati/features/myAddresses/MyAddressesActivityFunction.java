/*
 * Routes address-list events to MyAddressesActivity through a Kotlin Function1: edit and delete
 * requests with an AddressItem, error text, and the loaded address list. The index fixed at
 * construction chooses the static handler, and its result is returned.
 */
package ps.mtit.hokomati.features.myAddresses;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ps.mtit.hokomati.features.myAddresses.models.AddressItem;

public final class MyAddressesActivityFunction implements Function1 {
    public final int index;
    public final MyAddressesActivity activity;

    public MyAddressesActivityFunction(MyAddressesActivity myAddressesActivity, int i) {
        this.index = i;
        this.activity = myAddressesActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return MyAddressesActivity.onEditAddress(this.activity, (AddressItem) obj);
            case 1:
                return MyAddressesActivity.onDeleteClicked(this.activity, (AddressItem) obj);
            case 2:
                return MyAddressesActivity.onErrorMessage(this.activity, (String) obj);
            // Every index except 0 to 2 reaches this branch, and the raw List is passed on without
            // checking its element type.
            default:
                return MyAddressesActivity.onAddressesLoaded(this.activity, (List) obj);
        }
    }
}
