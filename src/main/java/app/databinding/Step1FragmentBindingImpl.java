/*
 * Connects a registration form's views to a Step1ViewModel. Eighteen LiveData fields of the view
 * model drive the form's text, dropdown adapters, error resources and field visibility, while taps
 * and text edits are routed through numbered listener objects. Change tracking lives in one long
 * bit mask, mDirtyFlags: bits 0 to 17 stand for the observed LiveData fields, bit 18 for the view
 * model itself and bit 19 for a full invalidation. onFieldChange and setViewModel add bits and
 * invalidateAll replaces them; executeBindings takes a snapshot, clears the mask and updates only
 * the views whose bits are set. The nested loading layout in slot 20 gets the same invalidation,
 * pending check, lifecycle owner, view model and execution calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import app.dorneza.ViewAdapters;
import app.callback.ClickHandler;
import app.callback.ClickListener;
import app.binding.MultiTypeHolder;
import app.models.MainViewModel2;
import ps.mtit.hokomati.features.register.step1.BindingUtilsKt;
import ps.mtit.hokomati.features.register.step1.Step1ViewModel;
import ps.mtit.hokomati.features.register.step1.model.DocumentTypeData;
import ps.mtit.hokomati.features.register.step1.model.GenderData;
import ps.mtit.hokomati.R;

/**
 * Implements ClickHandler, whose _internalCallbackOnClick receives the source numbers 1 to 5 that
 * the ClickListener fields below are built with. nextButton, the eight TextInputLayout fields and
 * mViewModel are used here without being declared, so they come from Step1FormBinding.
 */
public final class Step1FragmentBindingImpl extends Step1FormBinding  implements ClickHandler {

    /**
     * Describes the included layout. It is shared by every instance and filled once in the static
     * block before any constructor runs.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots in the bindings array. This lets mapBindings find views that
     * carry no binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 28 is the slot count and must match the 28 passed to mapBindings in the public
        // constructor. Slots 0 to 27 are all cast in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // Puts the view_loading layout inside the root (slot 0) and stores its binding in slot 20,
        // which becomes mboundView20.
        sIncludes.setIncludes(0, 
            new String[] {"view_loading"},
            new int[] {20},
            new int[] {ps.mtit.hokomati.R.layout.view_loading});
        // Each put maps one resource id to a slot from 21 to 27. The private constructor reads
        // those slots as plain TextView and LinearLayout locals and keeps no field for them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewThird, 21);
        sViewsWithIds.put(R.id.step1Number, 22);
        sViewsWithIds.put(R.id.step2Number, 23);
        sViewsWithIds.put(R.id.step3Number, 24);
        sViewsWithIds.put(R.id.step1Title, 25);
        sViewsWithIds.put(R.id.step2Title, 26);
        sViewsWithIds.put(R.id.step3Title, 27);
    }
    // views
    @NonNull
    public final ImageView mboundView1;
    /**
     * Gets backClickCallback's sibling closeClickCallback, so a tap here reaches case 2 and
     * onClickCloseBtn.
     */
    @NonNull
    public final ImageView mboundView2;
    /**
     * Dropdown in slot 4. Its adapter comes from documentTypes and the selected title, and its
     * item clicks go to the view model's onDocumentTypeClickListener.
     */
    @NonNull
    public final MaterialAutoCompleteTextView mboundView4;
    /**
     * Shows documentNumber's value and carries birthDateWatcher as its text watcher.
     */
    @NonNull
    public final TextInputEditText mboundView6;
    /**
     * Shows documentName's value and carries documentDateWatcher as its text watcher.
     */
    @NonNull
    public final TextInputEditText mboundView8;
    /**
     * Shows documentDate's value. A tap fires source 3, which calls onClickSelectDocumentDateBtn,
     * and placeWatcher is attached as its text watcher.
     */
    @NonNull
    public final TextInputEditText mboundView10;
    /**
     * Dropdown fed by documentPlaces through setAdapterCountries. Its item clicks go to the view
     * model's onDocumentPlaceClickListener.
     */
    @NonNull
    public final MaterialAutoCompleteTextView mboundView12;
    /**
     * Shows birthDate's value. A tap fires source 4, which calls onClickSelectBirthDateBtn, and
     * numberWatcher is attached as its text watcher.
     */
    @NonNull
    public final TextInputEditText mboundView14;
    /**
     * Dropdown fed by genderLists and the selected gender's title. Its item clicks go to
     * onGenderClickListener.
     */
    @NonNull
    public final MaterialAutoCompleteTextView mboundView16;
    /**
     * Shows motherName's value and carries nameWatcher as its text watcher.
     */
    @NonNull
    public final TextInputEditText mboundView18;
    /**
     * Binding of the included loading layout. It receives the same view model and lifecycle owner
     * as this binding and is executed at the end of every executeBindings pass.
     */
    @Nullable
    public final ViewLoadingBinding mboundView20;
    // variables
    @NonNull
    public final Step1DocumentListener placeWatcher = new Step1DocumentListener(this, 0);
    /**
     * Like the other watcher fields, it is built in a field initializer with this binding and a
     * number, so it exists before the constructor body runs. It is attached once, on the first
     * full bind.
     */
    @NonNull
    public final Step1BirthDocListener numberWatcher = new Step1BirthDocListener(this, 0);
    /**
     * Built with source number 4 and attached to mboundView14. Case 4 calls
     * onClickSelectBirthDateBtn.
     */
    @NonNull
    public final ClickListener birthDateClickCallback;
    /**
     * Built with source number 5 and attached to nextButton. Case 5 calls onClickNextBtn.
     */
    @NonNull
    public final ClickListener documentDateClickCallback;
    /**
     * Built with source number 1 and attached to mboundView1. Case 1 calls onClickBackBtn.
     */
    @NonNull
    public final ClickListener backClickCallback;
    /**
     * Built with source number 2 and attached to mboundView2. Case 2 calls onClickCloseBtn.
     */
    @NonNull
    public final ClickListener closeClickCallback;
    /**
     * Built with source number 3 and attached to mboundView10. Case 3 calls
     * onClickSelectDocumentDateBtn.
     */
    @NonNull
    public final ClickListener documentPlaceClickCallback;
    /**
     * Attached to mboundView18, the field that shows motherName.
     */
    @NonNull
    public final MultiTypeHolder nameWatcher = new MultiTypeHolder(this, 23);
    /**
     * Attached to mboundView6, the field that shows documentNumber.
     */
    @NonNull
    public final Step1DocumentListener birthDateWatcher = new Step1DocumentListener(this, 1);
    /**
     * Attached to mboundView8, the field that shows documentName.
     */
    @NonNull
    public final Step1BirthDocListener documentDateWatcher = new Step1BirthDocListener(this, 1);
    /**
     * Bits 0 to 17 match the local field ids used in onFieldChange, bit 18 (0x40000) is the view
     * model and bit 19 (0x80000) is a full rebind. The starting -1 never reaches executeBindings,
     * because the constructor ends with invalidateAll, which overwrites it with 0x80000. Reads and
     * writes go through synchronized(this).
     */
    public long mDirtyFlags = -1L;
    
    /**
     * Entry point for inflation. It scans the root once into a 28-slot array, then hands that
     * array to the private constructor, which casts each slot to its view type.
     */
    public Step1FragmentBindingImpl(@NonNull View root, DataBindingComponent bindingComponent) {
        // mapBindings uses sIncludes and sViewsWithIds to fill the slots. The count must stay
        // equal to the one in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indexes here must agree with the static tables: 20 is the included binding, 21 to 27
     * are the id-mapped views, and the rest are tagged views of the layout.
     */
    private Step1FragmentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The superclass stores the button in slot 19 and the TextInputLayouts in the odd slots 3
        // to 17, so fields like birthDateLayout are set before anything below touches them.
        super(bindingComponent, root
            , (MaterialButton) bindings[19]
            , (TextInputLayout) bindings[13]
            , (TextInputLayout) bindings[11]
            , (TextInputLayout) bindings[9]
            , (TextInputLayout) bindings[7]
            , (TextInputLayout) bindings[5]
            , (TextInputLayout) bindings[3]
            , (TextInputLayout) bindings[15]
            , (TextInputLayout) bindings[17]
            );
        // Slots 21 to 27 are only cast to locals. No field keeps them, so this binding never
        // updates those views.
        final TextView textView22 = (TextView) bindings[22];
        final TextView textView25 = (TextView) bindings[25];
        final TextView textView23 = (TextView) bindings[23];
        final TextView textView26 = (TextView) bindings[26];
        final TextView textView24 = (TextView) bindings[24];
        final TextView textView27 = (TextView) bindings[27];
        final LinearLayout linearLayout21 = (LinearLayout) bindings[21];
        // Clearing the tags removes the markers mapBindings used to find these views, so the views
        // no longer carry binding tags after setup.
        this.nextButton.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        // The included binding must be registered as contained so it is tied to this binding's
        // lifecycle and rebinding.
        this.mboundView20 = (ViewLoadingBinding) bindings[20];
        setContainedBinding(this.mboundView20);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextInputEditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (MaterialAutoCompleteTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (TextInputEditText) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (MaterialAutoCompleteTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (TextInputEditText) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (MaterialAutoCompleteTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextInputEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextInputEditText) bindings[8];
        this.mboundView8.setTag(null);
        this.birthDateLayout.setTag(null);
        this.documentPlaceLayout.setTag(null);
        this.documentDateLayout.setTag(null);
        this.documentNameLayout.setTag(null);
        this.documentNumberLayout.setTag(null);
        this.documentTypeLayout.setTag(null);
        this.genderLayout.setTag(null);
        this.motherNameLayout.setTag(null);
        // Ties the root view to this binding, so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        backClickCallback = new ClickListener(this, 1);
        // The click listeners are built only after the views and superclass fields are set. Their
        // numbers 1 to 5 must match the case labels in _internalCallbackOnClick.
        closeClickCallback = new ClickListener(this, 2);
        documentPlaceClickCallback = new ClickListener(this, 3);
        birthDateClickCallback = new ClickListener(this, 4);
        documentDateClickCallback = new ClickListener(this, 5);
        // Must come last: it sets the full-rebind bit and schedules the first executeBindings,
        // which attaches every listener and reads every LiveData.
        invalidateAll();
    }

    /**
     * Marks everything stale and asks for a rebind pass. The same is done for the included loading
     * binding so it rebinds too.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The value is replaced, not OR-ed, with bit 19 alone. That is enough for a full
                // pass, because every group test in executeBindings includes bit 19 (for example
                // 0xc0001 = 0x80000 | 0x40000 | 0x1).
                mDirtyFlags = 0x80000L;
        }
        // Without this call the loading layout would keep its old state after a full invalidation
        // of the outer form.
        mboundView20.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if either this binding or the included loading binding has work queued. Only
     * the own flags are read under the lock.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, so the inner binding's state is read without holding
        // this binding's monitor.
        if (mboundView20.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 4 is accepted, and its value is cast to Step1ViewModel. Any other id leaves
     * state unchanged and returns false, which tells the caller the variable does not belong to
     * this layout.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            // A value that is not a Step1ViewModel fails here with a ClassCastException. Passing
            // null is allowed and clears the view model.
            setViewModel((Step1ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, then sets bit 18 (0x40000). That bit is part of every group mask in
     * executeBindings, so all eighteen LiveData fields are fetched again from the new object and
     * re-registered.
     */
    @Override
    public final void setViewModel(@Nullable Step1ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        // Tells observers of this binding that property 4, the view model, changed.
        notifyPropertyChanged(4);
        // Schedules executeBindings. Several setters in one frame collapse into a single pass
        // because the bits accumulate in mDirtyFlags.
        super.requestRebind();
    }

    /**
     * LiveData values are only observed while a lifecycle owner is set. Forwarding the owner keeps
     * the included loading binding observing as well.
     */
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView20.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed LiveData changes. The localFieldId is the first argument earlier
     * passed to updateLiveDataRegistration, so the ids 0 to 17 here, the registrations and the
     * bits must stay aligned. For example, motherNameError is registered as 17 and sets bit
     * 0x20000.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGenderError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelDocumentPlaceError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelDocumentNumberError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelBirthDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDocumentName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelDocumentDateError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelDocumentTypes((androidx.lifecycle.MutableLiveData<java.util.ArrayList<ps.mtit.hokomati.features.register.step1.model.DocumentTypeData>>) object, fieldId);
            case 7 :
                return onChangeViewModelShowDocumentNameField((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelDocumentNameError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelDocumentTypeError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelMotherName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelDocumentDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelGenderLists((androidx.lifecycle.MutableLiveData<java.util.ArrayList<ps.mtit.hokomati.features.register.step1.model.GenderData>>) object, fieldId);
            case 13 :
                return onChangeViewModelDocumentNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                // The places list is handled through the raw MutableLiveData type, so no element
                // type is checked at this cast.
                return onChangeViewModelDocumentPlaces((MutableLiveData) object, fieldId);
            case 15 :
                return onChangeViewModelShowDocumentPlaceField((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelBirthDateError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 17 :
                return onChangeViewModelMotherNameError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        // Ids outside 0 to 17 are ignored and report no change, so no rebind is triggered.
        return false;
    }
    /**
     * Each handler below follows one pattern: fieldId 0, the whole-value change, sets the bit for
     * its LiveData and returns true to request a rebind. Other field ids return false and leave
     * the flags alone.
     */
    private boolean onChangeViewModelGenderError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelGenderError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDocumentPlaceError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDocumentPlaceError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDocumentNumberError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDocumentNumberError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBirthDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBirthDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDocumentName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDocumentName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDocumentDateError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDocumentDateError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDocumentTypes(androidx.lifecycle.MutableLiveData<java.util.ArrayList<ps.mtit.hokomati.features.register.step1.model.DocumentTypeData>> ViewModelDocumentTypes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDocumentNameField(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowDocumentNameField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDocumentNameError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDocumentNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDocumentTypeError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDocumentTypeError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMotherName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMotherName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDocumentDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDocumentDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGenderLists(androidx.lifecycle.MutableLiveData<java.util.ArrayList<ps.mtit.hokomati.features.register.step1.model.GenderData>> ViewModelGenderLists, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDocumentNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDocumentNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 14 (0x4000), which makes executeBindings reload documentPlaces and rebuild the
     * mboundView12 adapter.
     */
    private boolean onChangeViewModelDocumentPlaces(MutableLiveData ViewModelDocumentPlaces, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDocumentPlaceField(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowDocumentPlaceField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBirthDateError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBirthDateError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 17 (0x20000), the last LiveData bit. Bits 18 and 19 are set only by setViewModel
     * and invalidateAll.
     */
    private boolean onChangeViewModelMotherNameError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMotherNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one rebind pass. It reads the flags, loads only the LiveData values whose group bit is
     * set, and then pushes them to the views. Locals start as null, 0 or false, so with no view
     * model every text is set to null, every error value to 0 and both optional fields to GONE.
     */
    @Override
    public final void executeBindings() {
        // The mask is copied and cleared in one locked step. A LiveData change arriving during
        // this pass sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so a concurrent setViewModel cannot mix values from two
        // objects within this pass.
        Step1ViewModel viewModel = mViewModel;
        AdapterView.OnItemClickListener viewModelOnDocumentPlaceClickListener = null;
        AdapterView.OnItemClickListener viewModelOnDocumentTypeClickListener = null;
        AdapterView.OnItemClickListener viewModelOnGenderClickListener = null;
        LiveData viewModelGenderError = null;
        int viewModelGenderErrorValue = 0;
        DocumentTypeData viewModelSelectedDocumentTypeData = null;
        LiveData viewModelDocumentTypes = null;
        String viewModelDocumentTypeTitle = null;
        ArrayList viewModelDocumentTypesValue = null;
        LiveData viewModelDocumentPlaceError = null;
        int viewModelDocumentPlaceErrorValue = 0;
        LiveData viewModelDocumentNumberError = null;
        int viewModelDocumentNumberErrorValue = 0;
        LiveData viewModelBirthDate = null;
        String viewModelBirthDateValue = null;
        LiveData viewModelDocumentName = null;
        String viewModelDocumentNameValue = null;
        LiveData viewModelDocumentDateError = null;
        int viewModelDocumentDateErrorValue = 0;
        LiveData viewModelShowDocumentNameField = null;
        boolean viewModelShowDocumentNameFieldValue = false;
        int viewModelShowDocumentNameFieldViewVISIBLEViewGONE = 0;
        LiveData viewModelDocumentNameError = null;
        int viewModelDocumentNameErrorValue = 0;
        LiveData viewModelDocumentTypeError = null;
        int viewModelDocumentTypeErrorValue = 0;
        LiveData viewModelMotherName = null;
        String viewModelMotherNameValue = null;
        LiveData viewModelDocumentDate = null;
        String viewModelDocumentDateValue = null;
        LiveData viewModelGenderLists = null;
        GenderData viewModelSelectedGender = null;
        ArrayList viewModelGenderListsValue = null;
        String viewModelGenderTitle = null;
        LiveData viewModelDocumentNumber = null;
        String viewModelDocumentNumberValue = null;
        LiveData viewModelDocumentPlaces = null;
        ArrayList viewModelDocumentPlacesValue = null;
        LiveData viewModelShowDocumentPlaceField = null;
        boolean viewModelShowDocumentPlaceFieldValue = false;
        int viewModelShowDocumentPlaceFieldViewVISIBLEViewGONE = 0;
        LiveData viewModelBirthDateError = null;
        int viewModelBirthDateErrorValue = 0;
        LiveData viewModelMotherNameError = null;
        int viewModelMotherNameErrorValue = 0;

        // 0xfffff covers bits 0 to 19, every bit that selects a value read. The branch bits 20 to
        // 23 are never set in mDirtyFlags.
        if ((dirtyFlags & 0xfffffL) != 0) {


            // 0xc0000 is bit 18 or 19. The three item-click listeners are plain getters, not
            // LiveData, so they are only refreshed when the view model is replaced or everything
            // is invalidated.
            if ((dirtyFlags & 0xc0000L) != 0) {

                    // With no view model the listeners stay null and are pushed to the dropdowns
                    // as null.
                    if (viewModel != null) {
                        // read viewModel.onDocumentPlaceClickListener
                        viewModelOnDocumentPlaceClickListener = viewModel.getOnDocumentPlaceClickListener();
                        // read viewModel.onDocumentTypeClickListener
                        viewModelOnDocumentTypeClickListener = viewModel.getOnDocumentTypeClickListener();
                        // read viewModel.onGenderClickListener
                        viewModelOnGenderClickListener = viewModel.getOnGenderClickListener();
                    }
            }
            // Group pattern: run when the field's own bit, the view model bit or the full bit is
            // set. For example, genderError changing sets 0x1, and 0x1 & 0xc0001 is nonzero, so
            // this group runs and genderLayout gets the new error.
            if ((dirtyFlags & 0xc0001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.genderError
                        viewModelGenderError = viewModel.getGenderError();
                    }
                    // The LiveData is re-registered under id 0 on every run, even when it is null,
                    // so the observer follows the current object. safeUnbox then turns a null
                    // value or a missing LiveData into 0.
                    updateLiveDataRegistration(0, viewModelGenderError);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.genderError.getValue())
                    viewModelGenderErrorValue = ViewDataBinding.safeUnbox(viewModelGenderError != null ? (Integer) viewModelGenderError.getValue() : null);
            }
            // Only documentTypes is observed. selectedDocumentTypeData is a plain getter, so a new
            // selection shows up only when bit 6, 18 or 19 triggers this group.
            if ((dirtyFlags & 0xc0040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedDocumentTypeData
                        viewModelSelectedDocumentTypeData = viewModel.getSelectedDocumentTypeData();
                        // read viewModel.documentTypes
                        viewModelDocumentTypes = viewModel.getDocumentTypes();
                    }
                    updateLiveDataRegistration(6, viewModelDocumentTypes);


                    // A null selection leaves the title null, and that null is what
                    // setAdapterDocumentTypes receives.
                    if (viewModelSelectedDocumentTypeData != null) {
                        // read viewModel.selectedDocumentTypeData.title
                        viewModelDocumentTypeTitle = viewModelSelectedDocumentTypeData.getTitle();
                    }
                    // A missing LiveData or a null value both give a null list to the adapter
                    // call.
                    if (viewModelDocumentTypes != null) {
                        // read viewModel.documentTypes.getValue()
                        viewModelDocumentTypesValue = (ArrayList) viewModelDocumentTypes.getValue();
                    }
            }
            if ((dirtyFlags & 0xc0002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.documentPlaceError
                        viewModelDocumentPlaceError = viewModel.getDocumentPlaceError();
                    }
                    updateLiveDataRegistration(1, viewModelDocumentPlaceError);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.documentPlaceError.getValue())
                    viewModelDocumentPlaceErrorValue = ViewDataBinding.safeUnbox(viewModelDocumentPlaceError != null ? (Integer) viewModelDocumentPlaceError.getValue() : null);
            }
            if ((dirtyFlags & 0xc0004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.documentNumberError
                        viewModelDocumentNumberError = viewModel.getDocumentNumberError();
                    }
                    updateLiveDataRegistration(2, viewModelDocumentNumberError);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.documentNumberError.getValue())
                    viewModelDocumentNumberErrorValue = ViewDataBinding.safeUnbox(viewModelDocumentNumberError != null ? (Integer) viewModelDocumentNumberError.getValue() : null);
            }
            // Only the string value is passed on. A null LiveData or null value sets null text on
            // mboundView14.
            if ((dirtyFlags & 0xc0008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.birthDate
                        viewModelBirthDate = viewModel.getBirthDate();
                    }
                    updateLiveDataRegistration(3, viewModelBirthDate);


                    if (viewModelBirthDate != null) {
                        // read viewModel.birthDate.getValue()
                        viewModelBirthDateValue = (String) viewModelBirthDate.getValue();
                    }
            }
            if ((dirtyFlags & 0xc0010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.documentName
                        viewModelDocumentName = viewModel.getDocumentName();
                    }
                    updateLiveDataRegistration(4, viewModelDocumentName);


                    if (viewModelDocumentName != null) {
                        // read viewModel.documentName.getValue()
                        viewModelDocumentNameValue = (String) viewModelDocumentName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc0020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.documentDateError
                        viewModelDocumentDateError = viewModel.getDocumentDateError();
                    }
                    updateLiveDataRegistration(5, viewModelDocumentDateError);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.documentDateError.getValue())
                    viewModelDocumentDateErrorValue = ViewDataBinding.safeUnbox(viewModelDocumentDateError != null ? (Integer) viewModelDocumentDateError.getValue() : null);
            }
            // A null Boolean unboxes to false, so the document name layout stays GONE until the
            // LiveData holds true.
            if ((dirtyFlags & 0xc0080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDocumentNameField
                        viewModelShowDocumentNameField = viewModel.getShowDocumentNameField();
                    }
                    updateLiveDataRegistration(7, viewModelShowDocumentNameField);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showDocumentNameField.getValue())
                    viewModelShowDocumentNameFieldValue = ViewDataBinding.safeUnbox(viewModelShowDocumentNameField != null ? (Boolean) viewModelShowDocumentNameField.getValue() : null);
            // Records which branch the value took, but only in the local copy of the flags.
            // mDirtyFlags has already been cleared, so these bits do not carry over to the next
            // pass.
            if((dirtyFlags & 0xc0080L) != 0) {
                if(viewModelShowDocumentNameFieldValue) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showDocumentNameField.getValue()) ? View.VISIBLE : View.GONE
                viewModelShowDocumentNameFieldViewVISIBLEViewGONE = ((viewModelShowDocumentNameFieldValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc0100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.documentNameError
                        viewModelDocumentNameError = viewModel.getDocumentNameError();
                    }
                    updateLiveDataRegistration(8, viewModelDocumentNameError);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.documentNameError.getValue())
                    viewModelDocumentNameErrorValue = ViewDataBinding.safeUnbox(viewModelDocumentNameError != null ? (Integer) viewModelDocumentNameError.getValue() : null);
            }
            if ((dirtyFlags & 0xc0200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.documentTypeError
                        viewModelDocumentTypeError = viewModel.getDocumentTypeError();
                    }
                    updateLiveDataRegistration(9, viewModelDocumentTypeError);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.documentTypeError.getValue())
                    viewModelDocumentTypeErrorValue = ViewDataBinding.safeUnbox(viewModelDocumentTypeError != null ? (Integer) viewModelDocumentTypeError.getValue() : null);
            }
            if ((dirtyFlags & 0xc0400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.motherName
                        viewModelMotherName = viewModel.getMotherName();
                    }
                    updateLiveDataRegistration(10, viewModelMotherName);


                    if (viewModelMotherName != null) {
                        // read viewModel.motherName.getValue()
                        viewModelMotherNameValue = (String) viewModelMotherName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc0800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.documentDate
                        viewModelDocumentDate = viewModel.getDocumentDate();
                    }
                    updateLiveDataRegistration(11, viewModelDocumentDate);


                    if (viewModelDocumentDate != null) {
                        // read viewModel.documentDate.getValue()
                        viewModelDocumentDateValue = (String) viewModelDocumentDate.getValue();
                    }
            }
            // genderLists is observed under id 12. selectedGender is read once per run and is not
            // observed, so its title updates only with bit 12, 18 or 19.
            if ((dirtyFlags & 0xc1000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.genderLists
                        viewModelGenderLists = viewModel.getGenderLists();
                        // read viewModel.selectedGender
                        viewModelSelectedGender = viewModel.getSelectedGender();
                    }
                    updateLiveDataRegistration(12, viewModelGenderLists);


                    if (viewModelGenderLists != null) {
                        // read viewModel.genderLists.getValue()
                        viewModelGenderListsValue = (ArrayList) viewModelGenderLists.getValue();
                    }
                    if (viewModelSelectedGender != null) {
                        // read viewModel.selectedGender.title
                        viewModelGenderTitle = viewModelSelectedGender.getTitle();
                    }
            }
            if ((dirtyFlags & 0xc2000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.documentNumber
                        viewModelDocumentNumber = viewModel.getDocumentNumber();
                    }
                    updateLiveDataRegistration(13, viewModelDocumentNumber);


                    if (viewModelDocumentNumber != null) {
                        // read viewModel.documentNumber.getValue()
                        viewModelDocumentNumberValue = (String) viewModelDocumentNumber.getValue();
                    }
            }
            // The list is read as a raw ArrayList and passed to setAdapterCountries unchanged,
            // null included.
            if ((dirtyFlags & 0xc4000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.documentPlaces
                        viewModelDocumentPlaces = viewModel.getDocumentPlaces();
                    }
                    updateLiveDataRegistration(14, viewModelDocumentPlaces);


                    if (viewModelDocumentPlaces != null) {
                        // read viewModel.documentPlaces.getValue()
                        viewModelDocumentPlacesValue = (ArrayList) viewModelDocumentPlaces.getValue();
                    }
            }
            // Same as the name field: a null or false value hides documentPlaceLayout with GONE.
            if ((dirtyFlags & 0xc8000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDocumentPlaceField
                        viewModelShowDocumentPlaceField = viewModel.getShowDocumentPlaceField();
                    }
                    updateLiveDataRegistration(15, viewModelShowDocumentPlaceField);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showDocumentPlaceField.getValue())
                    viewModelShowDocumentPlaceFieldValue = ViewDataBinding.safeUnbox(viewModelShowDocumentPlaceField != null ? (Boolean) viewModelShowDocumentPlaceField.getValue() : null);
            if((dirtyFlags & 0xc8000L) != 0) {
                if(viewModelShowDocumentPlaceFieldValue) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showDocumentPlaceField.getValue()) ? View.VISIBLE : View.GONE
                viewModelShowDocumentPlaceFieldViewVISIBLEViewGONE = ((viewModelShowDocumentPlaceFieldValue) ? (View.VISIBLE) : (View.GONE));
            }
            // 0xd0000 is 0x10000 (birthDateError) combined with 0xc0000. It is written differently
            // from the other masks only because bit 16 falls in the same hex digit as bits 18 and
            // 19.
            if ((dirtyFlags & 0xd0000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.birthDateError
                        viewModelBirthDateError = viewModel.getBirthDateError();
                    }
                    updateLiveDataRegistration(16, viewModelBirthDateError);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.birthDateError.getValue())
                    viewModelBirthDateErrorValue = ViewDataBinding.safeUnbox(viewModelBirthDateError != null ? (Integer) viewModelBirthDateError.getValue() : null);
            }
            // 0xe0000 is 0x20000 (motherNameError) combined with 0xc0000, so this error refreshes
            // with its own bit or with a view-model or full rebind.
            if ((dirtyFlags & 0xe0000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.motherNameError
                        viewModelMotherNameError = viewModel.getMotherNameError();
                    }
                    updateLiveDataRegistration(17, viewModelMotherNameError);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.motherNameError.getValue())
                    viewModelMotherNameErrorValue = ViewDataBinding.safeUnbox(viewModelMotherNameError != null ? (Integer) viewModelMotherNameError.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80000L) != 0) {
            // Listeners and watchers are attached only on the full-rebind bit, which is set by the
            // constructor's invalidateAll. Replacing the view model does not re-attach them,
            // because these objects read mViewModel at click time.
            this.nextButton.setOnClickListener(documentDateClickCallback);
            this.mboundView1.setOnClickListener(backClickCallback);
            // mboundView10 is both tappable (source 3) and a text field showing documentDate.
            this.mboundView10.setOnClickListener(documentPlaceClickCallback);
            // The watcher is passed as the last argument of setTextWatcher, the
            // text-attribute-changed slot. The before, on and after callbacks are left null.
            TextViewBindingAdapter.setTextWatcher(this.mboundView10, null, null, null, placeWatcher);
            this.mboundView14.setOnClickListener(birthDateClickCallback);
            // numberWatcher goes on mboundView14, the birth date field.
            TextViewBindingAdapter.setTextWatcher(this.mboundView14, null, null, null, numberWatcher);
            TextViewBindingAdapter.setTextWatcher(this.mboundView18, null, null, null, nameWatcher);
            this.mboundView2.setOnClickListener(closeClickCallback);
            // birthDateWatcher goes on mboundView6 and documentDateWatcher on mboundView8, the
            // fields bound to documentNumber and documentName.
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, birthDateWatcher);
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, null, null, null, documentDateWatcher);
        }
        // Runs on a new view model or a full rebind. The loading layout and the three dropdown
        // click listeners follow the current view model.
        if ((dirtyFlags & 0xc0000L) != 0) {
            // The included binding gets the same object, which may be null.
            this.mboundView20.setViewModel(viewModel);
            // BindingUtilsKt.setOnItemClickListener receives a null listener whenever the view
            // model is null.
            BindingUtilsKt.setOnItemClickListener(this.mboundView12, viewModelOnDocumentPlaceClickListener);
            BindingUtilsKt.setOnItemClickListener(this.mboundView16, viewModelOnGenderClickListener);
            BindingUtilsKt.setOnItemClickListener(this.mboundView4, viewModelOnDocumentTypeClickListener);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {
            // The text is set only when bit 11, 18 or 19 is set. Edits typed into the field do not
            // change documentDate through this call.
            TextViewBindingAdapter.setText(this.mboundView10, viewModelDocumentDateValue);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {
            // Rebuilt whenever documentPlaces fires or the view model changes. The raw list,
            // possibly null, goes to setAdapterCountries.
            BindingUtilsKt.setAdapterCountries(this.mboundView12, viewModelDocumentPlacesValue);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, viewModelBirthDateValue);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {
            // Both the list and the selected title go in together, so a change to either LiveData
            // group re-passes both values.
            BindingUtilsKt.setAdapterGenders(this.mboundView16, viewModelGenderListsValue, viewModelGenderTitle);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView18, viewModelMotherNameValue);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            // Mirrors the gender dropdown: the document type list and the current selection's
            // title are passed together.
            BindingUtilsKt.setAdapterDocumentTypes(this.mboundView4, viewModelDocumentTypesValue, viewModelDocumentTypeTitle);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelDocumentNumberValue);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelDocumentNameValue);
        }
        // The value is 0 when the LiveData or its value is null. What setErrorRes does with 0 is
        // decided in ErrorBindings.
        if ((dirtyFlags & 0xd0000L) != 0) {
            ViewAdapters.setErrorRes(this.birthDateLayout, viewModelBirthDateErrorValue);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            // The visibility value is only View.VISIBLE or View.GONE, never INVISIBLE, so a hidden
            // field takes no layout space.
            this.documentPlaceLayout.setVisibility(viewModelShowDocumentPlaceFieldViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            // documentPlaceLayout receives both a visibility update and an error update, each
            // guarded by its own mask.
            ViewAdapters.setErrorRes(this.documentPlaceLayout, viewModelDocumentPlaceErrorValue);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            ViewAdapters.setErrorRes(this.documentDateLayout, viewModelDocumentDateErrorValue);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            // Guarded by the same mask as the value read at 589, so the visibility is never set
            // from the default 0 unless that group ran.
            this.documentNameLayout.setVisibility(viewModelShowDocumentNameFieldViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            ViewAdapters.setErrorRes(this.documentNameLayout, viewModelDocumentNameErrorValue);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            ViewAdapters.setErrorRes(this.documentNumberLayout, viewModelDocumentNumberErrorValue);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            ViewAdapters.setErrorRes(this.documentTypeLayout, viewModelDocumentTypeErrorValue);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            ViewAdapters.setErrorRes(this.genderLayout, viewModelGenderErrorValue);
        }
        if ((dirtyFlags & 0xe0000L) != 0) {
            ViewAdapters.setErrorRes(this.motherNameLayout, viewModelMotherNameErrorValue);
        }
        // The included loading binding is executed last, after this binding's own views, within
        // the same pass.
        executeBindingsOn(mboundView20);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // sourceId is the number a ClickListener was built with. Cases 1 to 5 match the fields set
        // in the constructor.
        switch (sourceId) {
            case 1: {
                // viewModel.onClickBackBtn()
                MainViewModel2 viewModel = mViewModel;
                // Each case reads mViewModel at click time, so a tap before setViewModel, or after
                // it is set to null, does nothing.
                if (viewModel != null) {
                    viewModel.onClickBackBtn();
                }
                // Each case breaks out of the switch, so a single tap calls exactly one view-model
                // method.
                break;
            }
            case 2: {
                // viewModel.onClickCloseBtn()
                Step1ViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickCloseBtn();
                }
                break;
            }
            case 3: {
                // viewModel.onClickSelectDocumentDateBtn()
                Step1ViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickSelectDocumentDateBtn();
                }
                break;
            }
            case 4: {
                // viewModel.onClickSelectBirthDateBtn()
                Step1ViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickSelectBirthDateBtn();
                }
                break;
            }
            case 5: {
                // viewModel.onClickNextBtn()
                Step1ViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickNextBtn();
                }
                break;
            }
            // Any other source number is ignored.
            default:
                break;
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.genderError
        flag 1 (0x2L): viewModel.documentPlaceError
        flag 2 (0x4L): viewModel.documentNumberError
        flag 3 (0x8L): viewModel.birthDate
        flag 4 (0x10L): viewModel.documentName
        flag 5 (0x20L): viewModel.documentDateError
        flag 6 (0x40L): viewModel.documentTypes
        flag 7 (0x80L): viewModel.showDocumentNameField
        flag 8 (0x100L): viewModel.documentNameError
        flag 9 (0x200L): viewModel.documentTypeError
        flag 10 (0x400L): viewModel.motherName
        flag 11 (0x800L): viewModel.documentDate
        flag 12 (0x1000L): viewModel.genderLists
        flag 13 (0x2000L): viewModel.documentNumber
        flag 14 (0x4000L): viewModel.documentPlaces
        flag 15 (0x8000L): viewModel.showDocumentPlaceField
        flag 16 (0x10000L): viewModel.birthDateError
        flag 17 (0x20000L): viewModel.motherNameError
        flag 18 (0x40000L): viewModel
        flag 19 (0x80000L): null
        flag 20 (0x100000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showDocumentPlaceField.getValue())
        flag 21 (0x200000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showDocumentPlaceField.getValue())
        flag 22 (0x400000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showDocumentNameField.getValue())
        flag 23 (0x800000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showDocumentNameField.getValue())
    flag mapping end*/
}
