/*
 * Fills a swipeable address card's four text views from one AddressItem. The public View
 * constructor finds the card's views through sViewsWithIds, hands them to the superclass and marks
 * everything dirty. setItem stores the item and sets a dirty bit, and executeBindings later takes
 * and clears the bits under the lock and copies the item's strings into the views. New text
 * appears only when the item is replaced or invalidateAll runs, because no observable inside the
 * item is registered.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.card.MaterialCardView;

import ps.mtit.hokomati.features.myAddresses.models.AddressItem;
import ps.mtit.hokomati.features.myAddresses.models.PersonAddress;
import ps.mtit.hokomati.R;

public final class AddressCardBindingImpl extends AddressItemBinding {

    /**
     * Maps each layout view id to its slot in the 13-entry array from mapBindings. Slots 5 to 12
     * are the ones the private constructor casts, so an id's number must change together with its
     * cast.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.address_card_view, 5);
        sViewsWithIds.put(R.id.address_title_text, 6);
        sViewsWithIds.put(R.id.address_governorate_text, 7);
        sViewsWithIds.put(R.id.address_locality_text, 8);
        sViewsWithIds.put(R.id.address_edit_button, 9);
        sViewsWithIds.put(R.id.address_delete_button, 10);
        sViewsWithIds.put(R.id.address_postal_code_text, 11);
        sViewsWithIds.put(R.id.address_swipe_layout, 12);
    }
    // dirty bits: 0x1 item, 0x2 initial binding
    public long mDirtyFlags;

    public AddressCardBindingImpl(DataBindingComponent bindingComponent, View root, MaterialCardView cardView,
            TextView firstText, TextView secondText, TextView thirdText, ImageButton firstButton,
            ImageButton secondButton, TextView fourthText, SwipeLayout swipeLayout) {
        super(bindingComponent, root, cardView, firstText, secondText, thirdText, firstButton, secondButton,
                fourthText, swipeLayout);
    }

    public AddressCardBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The slot count 13 must be larger than the highest index in sViewsWithIds, which is 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private AddressCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        // Each cast must match the view at that slot. For example, b[12] is the view registered
        // under R.id.address_swipe_layout; if it is not a SwipeLayout, the constructor throws
        // ClassCastException.
        this(bindingComponent, root, (MaterialCardView) b[5], (TextView) b[6], (TextView) b[7], (TextView) b[8], (ImageButton) b[9], (ImageButton) b[10], (TextView) b[11], (SwipeLayout) b[12]);
        setRootTag(root);
        // Sets 0x2 so the first executeBindings fills the texts even before any item is set. With
        // no item, all four texts are set to null.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by the full-rebind
                // bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 2 is the same id that setItem passes to notifyPropertyChanged. Any other id returns
        // false, and a value for id 2 that is not an AddressItem throws ClassCastException.
        if (2 == variableId) {
            setItem((AddressItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(AddressItem Item) {
        this.item = Item;
        synchronized(this) {
            // Example: a new binding holds 0x2, so after setItem it holds 0x3. The next
            // executeBindings sees a nonzero mask and rewrites all four texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can request a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one synchronized block. A setItem that races with
        // this pass sets a fresh bit, which the next pass picks up instead of losing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String governorateName = null;
        String personAddressPostalCode = null;
        PersonAddress personAddress = null;
        AddressItem item = this.item;
        String localityName = null;
        String personAddressAddressTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves every string null. A null personAddress leaves the title and
                // postal code null, while locality and governorate may still be filled.
                if (item != null) {
                    // read item.personAddress
                    personAddress = item.getPersonAddress();
                    // read item.localityName
                    localityName = item.getLocalityName();
                    // read item.governorateName
                    governorateName = item.getGovernorateName();
                }
                if (personAddress != null) {
                    // read item.personAddress.postalCode
                    personAddressPostalCode = personAddress.getPostalCode();
                    // read item.personAddress.addressTitle
                    personAddressAddressTitle = personAddress.getAddressTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The title, locality, governorate and postal code go to titleText, detailText,
            // subtitleText and statusText, in that order.
            TextViewBindingAdapter.setText(this.titleText, personAddressAddressTitle);
            TextViewBindingAdapter.setText(this.detailText, localityName);
            TextViewBindingAdapter.setText(this.subtitleText, governorateName);
            TextViewBindingAdapter.setText(this.statusText, personAddressPostalCode);
        }
    }
}
