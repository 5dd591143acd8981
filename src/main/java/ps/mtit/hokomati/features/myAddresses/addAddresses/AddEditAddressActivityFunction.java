/*
 * Bridges the add or edit address screen's events to AddEditAddressActivity as one Kotlin
 * Function1 type. The index set at construction picks among eight static handlers: save result,
 * governorate and locality lists, selection changes, the loaded address, validation errors and
 * error text. invoke casts the argument to each handler's expected type and returns the handler's
 * result.
 */
package ps.mtit.hokomati.features.myAddresses.addAddresses;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ps.mtit.hokomati.features.myAddresses.models.AddressItem;
import ps.mtit.hokomati.features.myAddresses.models.GovernorateItem;
import ps.mtit.hokomati.features.myAddresses.models.LocalityItem;

public final class AddEditAddressActivityFunction implements Function1 {
    public final int index;
    public final AddEditAddressActivity activity;

    public AddEditAddressActivityFunction(AddEditAddressActivity addEditAddressActivity, int i) {
        this.index = i;
        this.activity = addEditAddressActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Three cases take a raw List: 1 for governorates, 4 for localities and 6 for validation
        // errors. The cast cannot check element types, so only the index decides how the list is
        // read.
        switch (this.index) {
            case 0:
                // Unboxing means a null argument throws NullPointerException here.
                return AddEditAddressActivity.onSaveSucceeded(this.activity, ((Boolean) obj).booleanValue());
            case 1:
                return AddEditAddressActivity.onGovernoratesLoaded(this.activity, (List) obj);
            case 2:
                return AddEditAddressActivity.onGovernorateItemChanged(this.activity, (GovernorateItem) obj);
            case 3:
                return AddEditAddressActivity.onLocalityItemChanged(this.activity, (LocalityItem) obj);
            case 4:
                return AddEditAddressActivity.onLocalitiesLoaded(this.activity, (List) obj);
            case 5:
                return AddEditAddressActivity.onAddressItemLoaded(this.activity, (AddressItem) obj);
            case 6:
                return AddEditAddressActivity.onValidationErrors(this.activity, (List) obj);
            // Any index above 6 or below 0 is treated as an error message and needs a String.
            default:
                return AddEditAddressActivity.onErrorMessage(this.activity, (String) obj);
        }
    }
}
