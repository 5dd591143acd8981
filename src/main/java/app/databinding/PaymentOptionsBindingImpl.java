/*
 * Binds the payment-options screen to a PaymentOptionsViewModel. It turns six LiveData sources and
 * the included toolbar binding into the views' visibility, text and checked states. Setters and
 * change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * a snapshot of those bits under the lock, recomputes only the values whose bits are set, and
 * writes them to the views. The toolbar child binding receives the same invalidation,
 * pending-check, lifecycle-owner and execute calls, so both layouts stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import ps.mtit.hokomati.features.myAddresses.models.AddressItem;
import ps.mtit.hokomati.features.orderDetails.payment.PaymentOptionsViewModel;
import ps.mtit.hokomati.features.orderDetails.payment.models.DeliveryLocationItem;
import ps.mtit.hokomati.features.orderDetails.payment.models.DeliveryOptions;
import ps.mtit.hokomati.R;

public final class PaymentOptionsBindingImpl extends PaymentOptionsBinding  {

    /**
     * Shared layout tables read by mapBindings: 26 is the total number of slots it fills. The root
     * layout at slot 0 includes one layout, stored at slot 16. The id table places nine id-bearing
     * views in slots 17 to 25.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_back_gray"},
            new int[] {16},
            new int[] {R.layout.toolbar_back_gray});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.deliveryOptionsTitle, 17);
        sViewsWithIds.put(R.id.isDeliveryServiceCheckBox, 18);
        sViewsWithIds.put(R.id.myAddressesDropdown, 19);
        sViewsWithIds.put(R.id.addAddressButton, 20);
        sViewsWithIds.put(R.id.postOfficesDropdown, 21);
        sViewsWithIds.put(R.id.paymentOptionsGroup, 22);
        sViewsWithIds.put(R.id.btn_cardPayment, 23);
        sViewsWithIds.put(R.id.cod_payment_option, 24);
        sViewsWithIds.put(R.id.btn_confirmPayment, 25);
    }
    // Bit set of pending binding updates
    public long mDirtyFlags = -1L;
    /**
     * Views without their own base-class field are kept here so executeBindings can write to them;
     * each is assigned once in the constructor.
     */
    @NonNull
    public final TextView mboundView10;
    @NonNull
    public final TextView mboundView11;
    @NonNull
    public final LinearLayout mboundView14;
    @NonNull
    public final ScrollView mboundView2;
    @NonNull
    public final RadioButton mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView7;
    @NonNull
    public final RadioButton mboundView9;

    /**
     * mapBindings walks the root hierarchy once and returns an array of 26 slots, which the
     * private constructor then distributes into typed fields.
     */
    public PaymentOptionsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private PaymentOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot cast must match the view type at that position. Slot 16 is the toolbar binding
        // named by sIncludes, slots 17 to 25 come from the id table, and the other slots hold the
        // bound views.
        super(bindingComponent, root
            , (MaterialButton) bindings[20]
            , (ToolbarBinding) bindings[16]
            , (MaterialButton) bindings[25]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[12]
            , (CheckBox) bindings[18]
            , (MaterialButtonToggleGroup) bindings[22]
            , (MaterialAutoCompleteTextView) bindings[19]
            , (TextInputLayout) bindings[13]
            , (MaterialCardView) bindings[8]
            , (MaterialAutoCompleteTextView) bindings[21]
            , (TextInputLayout) bindings[15]
            , (ProgressBar) bindings[1]
            , (MaterialCardView) bindings[4]
            );
        // Registering the toolbar as a contained binding ties it to this binding, so it can be
        // driven together with this binding as a single unit.
        setContainedBinding(this.toolbarLayout);
        // Tags are cleared once a view has been mapped; the views that get their tags cleared here
        // are exactly the ones executeBindings writes to.
        this.deliveryOptionsLayout.setTag(null);
        this.deliveryAddressLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (ScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (RadioButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (RadioButton) bindings[9];
        this.mboundView9.setTag(null);
        this.myAddressOption = mboundView5;
        this.postOfficeOption = mboundView9;
        this.addressesInputLayout.setTag(null);
        this.postOfficeCard.setTag(null);
        this.postOfficeInputLayout.setTag(null);
        this.progressBar.setTag(null);
        this.myAddressCard.setTag(null);
        setRootTag(root);
        // Without this call mDirtyFlags would keep its -1 field initialiser, and the first pass
        // would run every guarded block anyway; invalidateAll instead sets a single known bit.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x100. That bit is part of every value mask (0x181, 0x182, 0x184,
     * 0x188, 0x1a0, 0x1c8, 0x1e8), so the next executeBindings recomputes and rewrites everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either this binding's bits or the toolbar's own bindings are
     * outstanding; the flag read is locked because setters may run on other threads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 4 belongs to this layout; any other id returns false and leaves the binding
     * unchanged. A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((PaymentOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PaymentOptionsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * LiveData registrations observe through the lifecycle owner, so the owner is passed on to the
     * toolbar, which keeps its own registrations.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The local field ids here are the ones passed to updateLiveDataRegistration, plus id 4 for
     * the toolbar. Each id n sets bit 1<<n; for example, id 3 (selected option) sets 0x8. A true
     * return marks the binding for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPostOfficeDeliveryLocation((LiveData<DeliveryLocationItem>) object, fieldId);
            case 1 :
                return onChangeViewModelIsDeliveryServiceLiveData((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSelectedDeliveryOptionLiveData((LiveData<DeliveryOptions>) object, fieldId);
            case 4 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 5 :
                return onChangeViewModelMyAddressDeliveryLocation((LiveData<DeliveryLocationItem>) object, fieldId);
            case 6 :
                return onChangeViewModelMyAddressesLiveData((LiveData<List<AddressItem>>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler treats only fieldId 0, a whole-value change, as relevant; any other field id
     * returns false and sets no bit.
     */
    private boolean onChangeViewModelPostOfficeDeliveryLocation(LiveData<DeliveryLocationItem> ViewModelPostOfficeDeliveryLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDeliveryServiceLiveData(LiveData<Boolean> ViewModelIsDeliveryServiceLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedDeliveryOptionLiveData(LiveData<DeliveryOptions> ViewModelSelectedDeliveryOptionLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMyAddressDeliveryLocation(LiveData<DeliveryLocationItem> ViewModelMyAddressDeliveryLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMyAddressesLiveData(LiveData<List<AddressItem>> ViewModelMyAddressesLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared inside the lock. A change that arrives while this method
     * runs therefore sets fresh bits for the next pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentOptionsViewModel viewModel = this.viewModel;
        // These defaults apply whenever the view model or a LiveData value is null. Texts are
        // null, layouts are VISIBLE through 0, and booleans are false.
        String postOfficeFeesText = null;
        String postOfficeDescription = null;
        String postOfficeName = null;
        int postOfficeFeesVisibility = 0;
        int postOfficeCardVisibility = 0;
        int deliveryServiceVisibility = 0;
        int contentVisibility = 0;
        int progressVisibility = 0;
        boolean myAddressIsSelected = false;
        boolean postOfficeIsSelected = false;
        int postOfficeInputVisibility = 0;
        LiveData<DeliveryLocationItem> viewModelMyAddressDeliveryLocation = null;
        DeliveryLocationItem myAddressLocationValue = null;
        boolean myAddressLocationLoaded = false;
        String myAddressName = null;
        String myAddressDescription = null;
        String myAddressFeesText = null;
        int myAddressFeesVisibility = 0;
        int myAddressCardVisibility = 0;

        // 0x1ef covers every bit except the toolbar's 0x10, so a change in the toolbar alone skips
        // all recomputation here.
        if ((dirtyFlags & 0x1efL) != 0) {
            // Watches post-office location changes (0x1), a new model (0x80) or a full invalidate
            // (0x100).
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<DeliveryLocationItem> viewModelPostOfficeDeliveryLocation = (viewModel != null) ? viewModel.getPostOfficeDeliveryLocation() : null;
                // Registering under id 0 routes this LiveData's changes to
                // onChangeViewModelPostOfficeDeliveryLocation. A null argument drops any earlier
                // observer.
                updateLiveDataRegistration(0, viewModelPostOfficeDeliveryLocation);
                DeliveryLocationItem postOfficeLocationValue = (viewModelPostOfficeDeliveryLocation != null) ? viewModelPostOfficeDeliveryLocation.getValue() : null;
                double postOfficeFees = 0.0;
                if (postOfficeLocationValue != null) {
                    postOfficeDescription = postOfficeLocationValue.getDescription();
                    postOfficeFees = postOfficeLocationValue.getFeesInILs();
                    postOfficeName = postOfficeLocationValue.getName();
                }
                boolean postOfficeLocationLoaded = postOfficeLocationValue != null;
                // Bits above 0x100 record which branch each condition took. Of these, only 0x1000,
                // 0x10000 and 0x40000 are read again later in this method.
                dirtyFlags |= postOfficeLocationLoaded ? 0x400000L : 0x200000L;
                postOfficeFeesText = mboundView10.getResources().getString(R.string.delivery_fees, Double.valueOf(postOfficeFees));
                boolean postOfficeHasFees = postOfficeFees > 0.0;
                postOfficeCardVisibility = postOfficeLocationLoaded ? View.VISIBLE : View.GONE;
                dirtyFlags |= postOfficeHasFees ? 0x400L : 0x200L;
                postOfficeFeesVisibility = postOfficeHasFees ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<Boolean> viewModelIsDeliveryServiceLiveData = (viewModel != null) ? viewModel.isDeliveryServiceLiveData() : null;
                updateLiveDataRegistration(1, viewModelIsDeliveryServiceLiveData);
                // safeUnbox turns a null Boolean into false. With no model or no value, both
                // delivery layouts are therefore GONE.
                boolean isDeliveryService = ViewDataBinding.safeUnbox((viewModelIsDeliveryServiceLiveData != null) ? viewModelIsDeliveryServiceLiveData.getValue() : null);
                dirtyFlags |= isDeliveryService ? 0x1000000L : 0x800000L;
                deliveryServiceVisibility = isDeliveryService ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x184L) != 0) {
                MutableLiveData<Boolean> viewModelIsLoading = (viewModel != null) ? viewModel.isLoading() : null;
                updateLiveDataRegistration(2, viewModelIsLoading);
                boolean isLoading = ViewDataBinding.safeUnbox((viewModelIsLoading != null) ? viewModelIsLoading.getValue() : null);
                dirtyFlags |= isLoading ? 0x40000000L : 0x20000000L;
                // INVISIBLE is used rather than GONE, so the progress bar and the scroll content
                // keep their layout space while they swap. When isLoading is true the content is
                // hidden and the progress bar is shown.
                progressVisibility = isLoading ? View.VISIBLE : View.INVISIBLE;
                dirtyFlags |= !isLoading ? 0x4000000L : 0x2000000L;
                contentVisibility = isLoading ? View.INVISIBLE : View.VISIBLE;
            }

            // 0x1e8 also includes the address list (0x40) and the my-address location (0x20).
            // Those visibilities depend on the selected option, so it is read again whenever
            // either of them changes.
            if ((dirtyFlags & 0x1e8L) != 0) {
                LiveData<DeliveryOptions> viewModelSelectedDeliveryOptionLiveData = (viewModel != null) ? viewModel.getSelectedDeliveryOptionLiveData() : null;
                updateLiveDataRegistration(3, viewModelSelectedDeliveryOptionLiveData);
                DeliveryOptions selectedDeliveryOption = (viewModelSelectedDeliveryOptionLiveData != null) ? viewModelSelectedDeliveryOptionLiveData.getValue() : null;
                myAddressIsSelected = selectedDeliveryOption == DeliveryOptions.MY_ADDRESS;
                dirtyFlags |= myAddressIsSelected ? 0x10000L : 0x8000L;
                // Bit 0x40000 is recorded only when the selection, list, model or full-invalidate
                // bits are set. A change in the my-address location alone (0x20) does not set it.
                if ((dirtyFlags & 0x1c8L) != 0) {
                    dirtyFlags |= myAddressIsSelected ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x188L) != 0) {
                    // A null selection matches neither option, so both radio buttons end up
                    // unchecked and the post-office input is GONE.
                    postOfficeIsSelected = selectedDeliveryOption == DeliveryOptions.POST_OFFICE;
                    dirtyFlags |= postOfficeIsSelected ? 0x400000000L : 0x200000000L;
                    postOfficeInputVisibility = postOfficeIsSelected ? View.VISIBLE : View.GONE;
                }
            }

            if ((dirtyFlags & 0x1a0L) != 0) {
                // This LiveData is kept in an outer variable because the empty-addresses block
                // below may need it again when only its own bits were skipped.
                viewModelMyAddressDeliveryLocation = (viewModel != null) ? viewModel.getMyAddressDeliveryLocation() : null;
                updateLiveDataRegistration(5, viewModelMyAddressDeliveryLocation);
                myAddressLocationValue = (viewModelMyAddressDeliveryLocation != null) ? viewModelMyAddressDeliveryLocation.getValue() : null;
                double myAddressFees = 0.0;
                if (myAddressLocationValue != null) {
                    myAddressDescription = myAddressLocationValue.getDescription();
                    myAddressFees = myAddressLocationValue.getFeesInILs();
                    myAddressName = myAddressLocationValue.getName();
                }
                myAddressLocationLoaded = myAddressLocationValue != null;
                dirtyFlags |= myAddressLocationLoaded ? 0x10000000L : 0x8000000L;
                // The same format resource as the post-office fee is used. Visibility follows the
                // same rule: only a fee above 0.0 is shown.
                myAddressFeesText = mboundView6.getResources().getString(R.string.delivery_fees, Double.valueOf(myAddressFees));
                boolean myAddressHasFees = myAddressFees > 0.0;
                myAddressFeesVisibility = myAddressHasFees ? View.VISIBLE : View.GONE;
                dirtyFlags |= myAddressHasFees ? 0x100000L : 0x80000L;
                myAddressCardVisibility = myAddressLocationLoaded ? View.VISIBLE : View.GONE;
            }
        }

        boolean myAddressesEmpty = false;
        boolean myAddressesNotEmpty = false;
        // 0x50000 is made of the two "my address selected" outcome bits. The address list is
        // therefore fetched and observed only while MY_ADDRESS is the selected option, and
        // otherwise it stays unregistered.
        if ((dirtyFlags & 0x50000L) != 0) {
            LiveData<List<AddressItem>> viewModelMyAddressesLiveData = (viewModel != null) ? viewModel.getMyAddressesLiveData() : null;
            updateLiveDataRegistration(6, viewModelMyAddressesLiveData);
            List<AddressItem> myAddresses = (viewModelMyAddressesLiveData != null) ? viewModelMyAddressesLiveData.getValue() : null;
            int myAddressesSize = (myAddresses != null) ? myAddresses.size() : 0;
            // For example, with MY_ADDRESS selected and an empty or null list, myAddressesEmpty is
            // true; with two items, myAddressesNotEmpty is true instead.
            myAddressesEmpty = (dirtyFlags & 0x10000L) != 0 && myAddressesSize == 0;
            myAddressesNotEmpty = (dirtyFlags & 0x40000L) != 0 && myAddressesSize > 0;
        }

        // Forces the empty flag to false whenever MY_ADDRESS is not selected, so the
        // empty-addresses view can only show for that option.
        if ((dirtyFlags & 0x1e8L) != 0) {
            if (!myAddressIsSelected) {
                myAddressesEmpty = false;
            }
            dirtyFlags |= myAddressesEmpty ? 0x1000L : 0x800L;
        } else {
            myAddressesEmpty = false;
        }

        int addressesInputVisibility = 0;
        if ((dirtyFlags & 0x1c8L) != 0) {
            if (!myAddressIsSelected) {
                myAddressesNotEmpty = false;
            }
            dirtyFlags |= myAddressesNotEmpty ? 0x100000000L : 0x80000000L;
            // The address dropdown layout is VISIBLE only when MY_ADDRESS is selected and the list
            // has at least one entry.
            addressesInputVisibility = myAddressesNotEmpty ? View.VISIBLE : View.GONE;
        }

        // The empty-addresses view also depends on whether a my-address location is present
        if ((dirtyFlags & 0x1000L) != 0) {
            // Fetches the my-address LiveData again here, because the earlier block at mask 0x1a0
            // may have been skipped while the list was found empty.
            if (viewModel != null) {
                viewModelMyAddressDeliveryLocation = viewModel.getMyAddressDeliveryLocation();
            }
            updateLiveDataRegistration(5, viewModelMyAddressDeliveryLocation);
            // When there is no LiveData, this falls back to the value read earlier, which is null
            // if that block did not run.
            myAddressLocationLoaded = ((viewModelMyAddressDeliveryLocation != null) ? viewModelMyAddressDeliveryLocation.getValue() : myAddressLocationValue) != null;
            if ((dirtyFlags & 0x1a0L) != 0) {
                dirtyFlags |= myAddressLocationLoaded ? 0x10000000L : 0x8000000L;
            }
        }

        int emptyAddressesVisibility = 0;
        if ((dirtyFlags & 0x1e8L) != 0) {
            // Combines the conditions so the empty-addresses view is VISIBLE only when all three
            // hold: MY_ADDRESS is selected, the address list is empty, and a my-address location
            // is present.
            if (!myAddressesEmpty) {
                myAddressLocationLoaded = false;
            }
            dirtyFlags |= myAddressLocationLoaded ? 0x4000L : 0x2000L;
            emptyAddressesVisibility = myAddressLocationLoaded ? View.VISIBLE : View.GONE;
        }

        // Each view write below uses the same mask as the computation of its value, so views whose
        // inputs did not change are left untouched.
        if ((dirtyFlags & 0x182L) != 0) {
            this.deliveryOptionsLayout.setVisibility(deliveryServiceVisibility);
            this.deliveryAddressLayout.setVisibility(deliveryServiceVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.mboundView10.setVisibility(postOfficeFeesVisibility);
            TextViewBindingAdapter.setText(this.mboundView10, postOfficeFeesText);
            TextViewBindingAdapter.setText(this.mboundView11, postOfficeDescription);
            TextViewBindingAdapter.setText(this.mboundView9, postOfficeName);
            this.postOfficeCard.setVisibility(postOfficeCardVisibility);
        }
        if ((dirtyFlags & 0x1e8L) != 0) {
            this.mboundView14.setVisibility(emptyAddressesVisibility);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.mboundView2.setVisibility(contentVisibility);
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // The two radio buttons are driven from one selection value, so at most one of them is
            // checked.
            CompoundButtonBindingAdapter.setChecked(this.mboundView5, myAddressIsSelected);
            CompoundButtonBindingAdapter.setChecked(this.mboundView9, postOfficeIsSelected);
            this.postOfficeInputLayout.setVisibility(postOfficeInputVisibility);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, myAddressName);
            this.mboundView6.setVisibility(myAddressFeesVisibility);
            TextViewBindingAdapter.setText(this.mboundView6, myAddressFeesText);
            TextViewBindingAdapter.setText(this.mboundView7, myAddressDescription);
            this.myAddressCard.setVisibility(myAddressCardVisibility);
        }
        if ((dirtyFlags & 0x1c8L) != 0) {
            this.addressesInputLayout.setVisibility(addressesInputVisibility);
        }
        // Runs the toolbar's own pending bindings last, after this layout's views have been
        // updated.
        executeBindingsOn(toolbarLayout);
    }
}
