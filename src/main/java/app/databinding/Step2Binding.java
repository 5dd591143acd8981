/*
 * Binds the second registration form layout to a Step2ViewModel. It maps the inflated views into
 * typed fields, observes thirty-two LiveData values from the view model, and pushes their values
 * into text fields, error labels, visibility, enabled state and the mobile number widget. A
 * LiveData change reaches onFieldChange, which turns the field's local index into one bit of
 * mDirtyFlags and returns true so the data binding library schedules a rebind. executeBindings
 * then takes and clears those bits under the object lock and refreshes only the views tied to set
 * bits. setViewModel and invalidateAll set the two high bits that make every block run, and a full
 * rebind is also when click callbacks and text watchers are attached. Clicks come back through
 * _internalCallbackOnClick by callback id, and the included loading layout gets the same view
 * model, lifecycle owner and rebind passes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import app.mobile.CountryMobileBindingAdapter;
import app.models.MainViewModel2;
import app.callback.ClickHandler;
import app.callback.ClickListener;
import app.mobile.CountryCodeClickListener;
import app.mobile.MobileNumberChangeListener;
import ps.mtit.hokomati.features.payment.BindingUtilsKt;
import ps.mtit.hokomati.features.register.step2.Step2ViewModel;
import ps.mtit.hokomati.features.selectCountry.CountryInfo;
import ps.mtit.hokomati.utils.custom.views.MobileNumberView;
import app.dorneza.ViewAdapters;
import ps.mtit.hokomati.R;

/**
 * The view fields such as nextButton, emailInput and the *Layout fields, and the viewModel field,
 * are not declared here, so they come from Step2FormBinding through the super constructor;
 * ClickHandler supplies the _internalCallbackOnClick entry point that the four ClickListener
 * callbacks use.
 */
public final class Step2Binding
extends Step2FormBinding
implements ClickHandler {
    /**
     * Sized 41 to match the 41-slot array that mapBindings fills in the public constructor; slot
     * 31 of that array is reserved for the included loading layout registered in the static block.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(41);
    /**
     * Maps view ids that have no binding expressions to their slots (32 to 40) so mapBindings can
     * still place them in its array.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * These inverse listeners are created with this binding and a small id. Three classes share
     * the ids 0 to 4, so a listener is picked out by its class and its id together.
     * executeBindings attaches most of them as text watchers on a full rebind and hands the rest
     * to the verification group and mobile adapters.
     */
    public final FieldTextWatcher emailInputAttrChanged = new FieldTextWatcher(this, 1);
    public final FieldValueCallback lastNameEnInputAttrChanged = new FieldValueCallback(this, 1);
    public final Step2InverseListener fatherNameInputAttrChanged = new Step2InverseListener(this, 2);
    public final FieldTextWatcher fatherNameEnInputAttrChanged = new FieldTextWatcher(this, 2);
    public final FieldValueCallback firstNameEnInputAttrChanged = new FieldValueCallback(this, 2);
    public final Step2InverseListener grandFatherNameInputAttrChanged = new Step2InverseListener(this, 3);
    public final FieldTextWatcher grandFatherNameEnInputAttrChanged = new FieldTextWatcher(this, 3);
    public final FieldValueCallback lastNameInputAttrChanged = new FieldValueCallback(this, 3);
    public final Step2InverseListener secretAnswerInputAttrChanged = new Step2InverseListener(this, 4);
    /**
     * Passed to BindingUtilsKt.setCheckedButton together with the selected method and the view
     * model's button listener whenever bit 31, 32 or 33 is dirty.
     */
    public final Step2InverseListener verificationMethodGroupAttrChanged = new Step2InverseListener(this, 0);
    public final FieldTextWatcher dateInputAttrChanged = new FieldTextWatcher(this, 0);
    public final FieldValueCallback firstNameInputAttrChanged = new FieldValueCallback(this, 0);
    /**
     * Given to CountryMobileBindingAdapter.setMobileNumber together with the current mobile value,
     * each time the mobile block runs.
     */
    public final Step2InverseListener mobileInputAttrChanged = new Step2InverseListener(this, 1);
    // Bits 0-31 track the observed LiveData fields, bit 32 the view model and bit 33 a full rebind.
    public long mDirtyFlags = -1L;
    /**
     * Binding of the included view_loading layout. This class forwards the view model, lifecycle
     * owner, invalidation and pending-binding checks to it, so it must be non-null before
     * invalidateAll runs in the constructor.
     */
    public final ViewLoadingBinding mboundView31;
    /**
     * Image view that gets callback id 1, which leads to onClickBackBtn.
     */
    public final ImageView mboundView1;
    /**
     * Image view that gets callback id 2, which leads to onClickCloseBtn.
     */
    public final ImageView mboundView2;
    /**
     * Dropdown that receives the secret questions list as its adapter data and the view model's
     * question click listener.
     */
    public final MaterialAutoCompleteTextView mboundView25;
    /**
     * Date text field; it gets callback id 3 (onClickSelectDateBtn) and the dateInputAttrChanged
     * watcher, and shows the date LiveData value.
     */
    public final TextInputEditText mboundView29;
    /**
     * First name input; it shows firstName, gets the firstNameInputAttrChanged watcher and is
     * enabled or disabled with the other name fields.
     */
    public final TextInputEditText mboundView4;
    /**
     * Click callbacks built in the constructor with ids 1 to 4, matching the cases of
     * _internalCallbackOnClick; the numeric name suffixes do not match those ids (mCallback19 has
     * id 1, mCallback22 has id 4).
     */
    public final ClickListener mCallback21;
    public final ClickListener mCallback19;
    public final ClickListener mCallback22;
    public final ClickListener mCallback20;

    static {
        // Declares that the root (slot 0) includes the view_loading layout, whose binding
        // mapBindings stores at slot 31.
        sIncludes.setIncludes(0, new String[]{"view_loading"}, new int[]{31}, new int[]{R.layout.view_loading});
        // Views with ids listed here land at slots 32 to 40; the constructor reads none of those
        // slots, but mapBindings still needs the entries to size and fill its array consistently.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewThird, 32);
        sViewsWithIds.put(R.id.step1Number, 33);
        sViewsWithIds.put(R.id.step2Number, 34);
        sViewsWithIds.put(R.id.step3Number, 35);
        sViewsWithIds.put(R.id.step1Title, 36);
        sViewsWithIds.put(R.id.step2Title, 37);
        sViewsWithIds.put(R.id.step3Title, 38);
        sViewsWithIds.put(R.id.step2_note_text, 39);
        sViewsWithIds.put(R.id.step2_spacer, 40);
    }

    /**
     * Public entry point: mapBindings walks the view tree once and returns the 41-slot array,
     * which the private constructor then casts slot by slot.
     */
    public Step2Binding(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 41, sIncludes, sViewsWithIds));
    }

    /**
     * The slot numbers in the casts come from the layout's binding tags. The argument order must
     * match Step2FormBinding's constructor, so reordering either side puts a view into the wrong
     * field without any compile error.
     */
    private Step2Binding(DataBindingComponent component, View view, Object[] object) {
        super(component, view, (MaterialButton)object[30], (MaterialButton)object[23], (TextInputEditText)object[20], (TextInputEditText)object[18], (TextInputEditText)object[6], (TextInputEditText)object[14], (TextInputEditText)object[12], (TextInputEditText)object[8], (TextInputEditText)object[16], (TextInputEditText)object[10], (TextInputEditText)object[27], (MaterialButtonToggleGroup)object[22], (MobileNumberView)object[21], (TextInputLayout)object[19], (TextInputLayout)object[5], (TextInputLayout)object[13], (TextInputLayout)object[3], (TextInputLayout)object[11], (TextInputLayout)object[7], (TextInputLayout)object[15], (TextInputLayout)object[9], (TextInputLayout)object[17], (TextInputLayout)object[26], (TextInputLayout)object[28], (TextInputLayout)object[24]);
        // Each bound view has its binding tag cleared once mapBindings has located it, so the tag
        // no longer marks it for mapping.
        this.nextButton.setTag(null);
        this.smsVerificationButton.setTag(null);
        this.emailInput.setTag(null);
        this.lastNameEnInput.setTag(null);
        this.fatherNameInput.setTag(null);
        this.fatherNameEnInput.setTag(null);
        this.firstNameEnInput.setTag(null);
        this.grandFatherNameInput.setTag(null);
        this.grandFatherNameEnInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.secretAnswerInput.setTag(null);
        this.verificationMethodGroup.setTag(null);
        ((FrameLayout)object[0]).setTag(null);
        // The included binding is stored and registered as a contained binding before anything
        // else touches it, because invalidateAll at the end of the constructor calls into it.
        this.mboundView31 = (ViewLoadingBinding)object[31];
        this.setContainedBinding(this.mboundView31);
        this.mboundView1 = (ImageView)object[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView)object[2];
        this.mboundView2.setTag(null);
        this.mboundView25 = (MaterialAutoCompleteTextView)object[25];
        this.mboundView25.setTag(null);
        this.mboundView29 = (TextInputEditText)object[29];
        this.mboundView29.setTag(null);
        this.mboundView4 = (TextInputEditText)object[4];
        this.mboundView4.setTag(null);
        this.mobileInput.setTag(null);
        this.emailLayout.setTag(null);
        this.fatherNameLayout.setTag(null);
        this.fatherNameEnLayout.setTag(null);
        this.firstNameLayout.setTag(null);
        this.firstNameEnLayout.setTag(null);
        this.grandFatherNameLayout.setTag(null);
        this.grandFatherNameEnLayout.setTag(null);
        this.lastNameLayout.setTag(null);
        this.lastNameEnLayout.setTag(null);
        this.secretAnswerLayout.setTag(null);
        this.dateLayout.setTag(null);
        this.secretQuestionLayout.setTag(null);
        this.setRootTag(view);
        // Ids 1 to 4 given to the callbacks are the values _internalCallbackOnClick switches on;
        // executeBindings attaches them to their views only on a full rebind.
        this.mCallback21 = new ClickListener(this, 3);
        this.mCallback19 = new ClickListener(this, 1);
        this.mCallback22 = new ClickListener(this, 4);
        this.mCallback20 = new ClickListener(this, 2);
        // Sets the full-rebind bit so the first executeBindings fills every view and attaches all
        // listeners.
        this.invalidateAll();
    }

    /**
     * Local field 24 (country info) maps to bit 24. Every onChange handler below follows the same
     * pattern: only change id 0 marks the field dirty, and any other id returns false, which tells
     * the library that no rebind is needed.
     */
    private boolean onChangeViewModelCountryInfo(MutableLiveData<CountryInfo> mutableLiveData, int n) {
        if (n != 0) {
            return false;
        }
        // The flags are read and cleared in executeBindings under the same lock, so a change that
        // arrives during a binding pass stays set for the next pass.
        synchronized (this) {
            this.mDirtyFlags |= 0x1000000L;
        }
        return true;
    }

    /**
     * Local field 21 (date) maps to bit 21, which selects the setText call on mboundView29.
     */
    private boolean onChangeViewModelDate(MutableLiveData<String> mutableLiveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2097152L;
        }
        return true;
    }

    /**
     * Local field 15 (date error) maps to bit 15, which refreshes the error shown on dateLayout.
     */
    private boolean onChangeViewModelDateError(MutableLiveData<Integer> mutableLiveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32768L;
        }
        return true;
    }

    /**
     * Local field 4 (email) maps to bit 4. For example, a new email value sets 16 here, and 16 &
     * 0x300000010 in executeBindings is non-zero, so only the email text is rewritten.
     */
    private boolean onChangeViewModelEmail(MutableLiveData<String> mutableLiveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    /**
     * Local field 1 (email error) maps to bit 1, which drives setErrorRes on emailLayout.
     */
    private boolean onChangeViewModelEmailError(MutableLiveData<Integer> mutableLiveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Local field 29 (enable names) maps to bit 29; one change re-enables or disables all eight
     * name inputs together.
     */
    private boolean onChangeViewModelEnableNames(MutableLiveData<Boolean> mutableLiveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 536870912L;
        }
        return true;
    }

    /**
     * Local field 30 (enable SMS verification) maps to bit 30, which controls only whether
     * smsVerificationButton is enabled.
     */
    private boolean onChangeViewModelEnableSMSVerification(MutableLiveData<Boolean> mutableLiveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1073741824L;
        }
        return true;
    }

    /**
     * Local field 23 (father name) maps to bit 23.
     */
    private boolean onChangeViewModelFatherName(MutableLiveData<String> mutableLiveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8388608L;
        }
        return true;
    }

    /**
     * Local field 19 (English father name) maps to bit 19.
     */
    private boolean onChangeViewModelFatherNameEn(MutableLiveData<String> mutableLiveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 524288L;
        }
        return true;
    }

    /**
     * Local field 13 (English father name error) maps to bit 13.
     */
    private boolean onChangeViewModelFatherNameEnError(MutableLiveData<Integer> mutableLiveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2000L;
        }
        return true;
    }

    /**
     * Local field 2 (father name error) maps to bit 2.
     */
    private boolean onChangeViewModelFatherNameError(MutableLiveData<Integer> mutableLiveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Local field 12 (first name) maps to bit 12, which rewrites mboundView4.
     */
    private boolean onChangeViewModelFirstName(MutableLiveData<String> mutableLiveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096L;
        }
        return true;
    }

    /**
     * Local field 17 (English first name) maps to bit 17.
     */
    private boolean onChangeViewModelFirstNameEn(MutableLiveData<String> mutableLiveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 131072L;
        }
        return true;
    }

    /**
     * Local field 3 (English first name error) maps to bit 3.
     */
    private boolean onChangeViewModelFirstNameEnError(MutableLiveData<Integer> mutableLiveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Local field 27 (first name error) maps to bit 27, which updates firstNameLayout.
     */
    private boolean onChangeViewModelFirstNameError(MutableLiveData<Integer> mutableLiveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8000000L;
        }
        return true;
    }

    /**
     * Local field 16 (grandfather name) maps to bit 16.
     */
    private boolean onChangeViewModelGrandFatherName(MutableLiveData<String> mutableLiveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 65536L;
        }
        return true;
    }

    /**
     * Local field 28 (English grandfather name) maps to bit 28.
     */
    private boolean onChangeViewModelGrandFatherNameEn(MutableLiveData<String> mutableLiveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10000000L;
        }
        return true;
    }

    /**
     * Local field 5 (English grandfather name error) maps to bit 5.
     */
    private boolean onChangeViewModelGrandFatherNameEnError(MutableLiveData<Integer> mutableLiveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        return true;
    }

    /**
     * Local field 8 (grandfather name error) maps to bit 8.
     */
    private boolean onChangeViewModelGrandFatherNameError(MutableLiveData<Integer> mutableLiveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        return true;
    }

    /**
     * Local field 11 (last name) maps to bit 11.
     */
    private boolean onChangeViewModelLastName(MutableLiveData<String> mutableLiveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048L;
        }
        return true;
    }

    /**
     * Local field 14 (English last name) maps to bit 14.
     */
    private boolean onChangeViewModelLastNameEn(MutableLiveData<String> mutableLiveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16384L;
        }
        return true;
    }

    /**
     * Local field 10 (English last name error) maps to bit 10.
     */
    private boolean onChangeViewModelLastNameEnError(MutableLiveData<Integer> mutableLiveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }
        return true;
    }

    /**
     * Local field 7 (last name error) maps to bit 7.
     */
    private boolean onChangeViewModelLastNameError(MutableLiveData<Integer> mutableLiveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        return true;
    }

    /**
     * Local field 18 (mobile number) maps to bit 18, which sends the value to
     * CountryMobileBindingAdapter.setMobileNumber.
     */
    private boolean onChangeViewModelMobile(MutableLiveData<String> mutableLiveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x40000L;
        }
        return true;
    }

    /**
     * Local field 22 (mobile error) maps to bit 22, which goes to setMobileError on the mobile
     * view.
     */
    private boolean onChangeViewModelMobileError(MutableLiveData<Integer> mutableLiveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x400000L;
        }
        return true;
    }

    /**
     * Local field 0 (secret answer error) maps to bit 0, the lowest flag bit.
     */
    private boolean onChangeViewModelSecretAnswerError(MutableLiveData<Integer> mutableLiveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Local field 25 (secret question error) maps to bit 25.
     */
    private boolean onChangeViewModelSecretQuestionError(MutableLiveData<Integer> mutableLiveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2000000L;
        }
        return true;
    }

    /**
     * Local field 20 (secret questions list) maps to bit 20; its value is handed to the dropdown
     * as a raw ArrayList.
     */
    private boolean onChangeViewModelSecretQuestions(MutableLiveData<?> mutableLiveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1048576L;
        }
        return true;
    }

    /**
     * Local field 9 (selected secret answer) maps to bit 9, which is written into
     * secretAnswerInput.
     */
    private boolean onChangeViewModelSelectedSecretAnswer(MutableLiveData<String> mutableLiveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        return true;
    }

    /**
     * Local field 31 (selected verification method) maps to bit 31, the highest field bit. Its
     * block in executeBindings also re-reads the button listener.
     */
    private boolean onChangeViewModelSelectedVerificationMethod(MutableLiveData<Integer> mutableLiveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x80000000L;
        }
        return true;
    }

    /**
     * Local field 6 (show answer picker) maps to bit 6, which toggles secretAnswerLayout between
     * visible and gone.
     */
    private boolean onChangeViewModelShowAnswerPicker(MutableLiveData<Boolean> mutableLiveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        return true;
    }

    /**
     * Local field 26 (show date picker) maps to bit 26, which toggles dateLayout between visible
     * and gone.
     */
    private boolean onChangeViewModelShowDatePicker(MutableLiveData<Boolean> mutableLiveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4000000L;
        }
        return true;
    }

    /**
     * Receives the ids given to the four ClickListener callbacks and forwards each to one view
     * model action, reading viewModel at click time so a later setViewModel takes effect without
     * re-attaching listeners.
     */
    @Override
    public final void _internalCallbackOnClick(int n) {
        // The nested checks dispatch ids 1 to 4; any other id returns without doing anything, and
        // each branch ignores the click while no view model is set.
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    if (n != 4) {
                        return;
                    }
                    // Id 4, attached to nextButton, leads to onClickNextBtn.
                    Step2ViewModel step2ViewModel = this.viewModel;
                    if (step2ViewModel != null) {
                        step2ViewModel.onClickNextBtn();
                        return;
                    }
                } else {
                    // Id 3, attached to the date field mboundView29, leads to
                    // onClickSelectDateBtn.
                    Step2ViewModel step2ViewModel = this.viewModel;
                    if (step2ViewModel != null) {
                        step2ViewModel.onClickSelectDateBtn();
                        return;
                    }
                }
            } else {
                // Id 2, attached to mboundView2, leads to onClickCloseBtn.
                Step2ViewModel step2ViewModel = this.viewModel;
                if (step2ViewModel != null) {
                    step2ViewModel.onClickCloseBtn();
                    return;
                }
            }
        } else {
            // Id 1, attached to mboundView1, leads to onClickBackBtn.
            MainViewModel2 mainViewModel2 = this.viewModel;
            if (mainViewModel2 != null) {
                mainViewModel2.onClickBackBtn();
            }
        }
    }

    /**
     * Stores the view model and sets bit 32 so the next pass re-fetches every LiveData and
     * listener from it.
     */
    @Override
    public final void setViewModel(Step2ViewModel step2ViewModel) {
        this.viewModel = step2ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x100000000L;
        }
        // Reports variable id 4, the same id setVariable accepts, and requestRebind then schedules
        // executeBindings instead of running it inline.
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Runs one binding pass. It snapshots and clears the dirty bits, reads only the view model
     * values whose bits are set, re-registers the LiveData observers at the same local indices
     * onFieldChange uses, then writes to views under the same masks and finally runs the included
     * binding.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The snapshot is taken and cleared under the lock, so bits set by onFieldChange after
        // this point survive for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Step2ViewModel viewModel = this.viewModel;
        boolean enableNamesValue;
        boolean enableSmsVerificationValue;
        int emailErrorValue;
        int lastNameErrorValue;
        int secretAnswerErrorValue;
        int fatherNameErrorValue;
        int firstNameEnErrorValue;
        int grandFatherNameEnErrorValue;
        int datePickerVisibility;
        int answerPickerVisibility;
        int grandFatherNameErrorValue;
        int firstNameErrorValue;
        String lastNameValue;
        int fatherNameEnErrorValue;
        String lastNameEnValue;
        int selectedVerificationMethodValue;
        int dateErrorValue;
        String grandFatherNameValue;
        String firstNameEnValue;
        String mobileValue;
        String fatherNameEnValue;
        ArrayList secretQuestionsValue;
        int mobileErrorValue;
        String fatherNameValue;
        int secretQuestionErrorValue;
        int lastNameEnErrorValue;
        String emailValue;
        CountryCodeClickListener countryCodeClickListener;
        String selectedSecretAnswerValue;
        String firstNameValue;
        String dateValue;
        CountryInfo countryInfoValue;
        String grandFatherNameEnValue;
        MobileNumberChangeListener mobileNumberChangeListener;
        AdapterView.OnItemClickListener questionClickListener;
        MaterialButtonToggleGroup.OnButtonCheckedListener buttonCheckedListener;
        // 0x3ffffffffL covers bits 0 to 33. When none are set, the else branch gives every local
        // its default, no view block below matches, and only the included binding is executed.
        if ((0x3ffffffffL & dirtyFlags) != 0L) {
            // Each field block tests its own bit plus bits 32 and 33, so 0x300000001 fires for a
            // secret answer error change, a new view model or a full rebind.
            if ((dirtyFlags & 0x300000001L) != 0L) {
                LiveData secretAnswerError;
                if (viewModel != null) {
                    secretAnswerError = viewModel.getSecretAnswerError();
                } else {
                    secretAnswerError = null;
                }
                // Makes this binding observe the LiveData at local index 0, replacing whatever was
                // registered there. This index is the one onFieldChange later receives, and
                // passing null drops the observation when there is no view model.
                this.updateLiveDataRegistration(0, secretAnswerError);
                // safeUnbox turns a missing LiveData or a null value into 0, and that 0 is what
                // setErrorRes receives below.
                secretAnswerErrorValue = ViewDataBinding.safeUnbox(secretAnswerError != null
                        ? (Integer) secretAnswerError.getValue() : null);
            } else {
                secretAnswerErrorValue = 0;
            }
            if ((dirtyFlags & 0x300000002L) != 0L) {
                LiveData emailError;
                if (viewModel != null) {
                    emailError = viewModel.getEmailError();
                } else {
                    emailError = null;
                }
                this.updateLiveDataRegistration(1, emailError);
                emailErrorValue = ViewDataBinding.safeUnbox(emailError != null ? (Integer) emailError.getValue() : null);
            } else {
                emailErrorValue = 0;
            }
            if ((dirtyFlags & 0x300000004L) != 0L) {
                LiveData fatherNameError;
                if (viewModel != null) {
                    fatherNameError = viewModel.getFatherNameError();
                } else {
                    fatherNameError = null;
                }
                this.updateLiveDataRegistration(2, fatherNameError);
                fatherNameErrorValue = ViewDataBinding.safeUnbox(fatherNameError != null
                        ? (Integer) fatherNameError.getValue() : null);
            } else {
                fatherNameErrorValue = 0;
            }
            if ((dirtyFlags & 0x300000008L) != 0L) {
                LiveData firstNameEnError;
                if (viewModel != null) {
                    firstNameEnError = viewModel.getFirstNameEnError();
                } else {
                    firstNameEnError = null;
                }
                this.updateLiveDataRegistration(3, firstNameEnError);
                firstNameEnErrorValue = ViewDataBinding.safeUnbox(firstNameEnError != null
                        ? (Integer) firstNameEnError.getValue() : null);
            } else {
                firstNameEnErrorValue = 0;
            }
            // String fields follow the same shape without unboxing. A missing LiveData or unset
            // value yields null, which setText receives as is.
            if ((dirtyFlags & 0x300000010L) != 0L) {
                LiveData email;
                if (viewModel != null) {
                    email = viewModel.getEmail();
                } else {
                    email = null;
                }
                this.updateLiveDataRegistration(4, email);
                if (email != null) {
                    emailValue = (String) email.getValue();
                } else {
                    emailValue = null;
                }
            } else {
                emailValue = null;
            }
            if ((dirtyFlags & 0x300000020L) != 0L) {
                LiveData grandFatherNameEnError;
                if (viewModel != null) {
                    grandFatherNameEnError = viewModel.getGrandFatherNameEnError();
                } else {
                    grandFatherNameEnError = null;
                }
                this.updateLiveDataRegistration(5, grandFatherNameEnError);
                grandFatherNameEnErrorValue = ViewDataBinding.safeUnbox(grandFatherNameEnError != null
                        ? (Integer) grandFatherNameEnError.getValue() : null);
            } else {
                grandFatherNameEnErrorValue = 0;
            }
            // The three listeners are not LiveData and have no bit of their own, so they are
            // fetched only when the view model changes or on a full rebind. With no view model all
            // three stay null and are passed to the adapters that way.
            if ((dirtyFlags & 0x300000000L) != 0L && viewModel != null) {
                questionClickListener = viewModel.getOnQuestionClickListener();
                mobileNumberChangeListener = viewModel.getMOnMobileNumberChangeListener();
                countryCodeClickListener = viewModel.getMOnCountryCodeClickListener();
            } else {
                questionClickListener = null;
                mobileNumberChangeListener = null;
                countryCodeClickListener = null;
            }
            // The masked value is kept so the branch choice below can reuse it.
            long answerPickerFlags = dirtyFlags & 0x300000040L;
            if (answerPickerFlags != 0L) {
                LiveData showAnswerPicker;
                if (viewModel != null) {
                    showAnswerPicker = viewModel.isShowAnswerPicker();
                } else {
                    showAnswerPicker = null;
                }
                this.updateLiveDataRegistration(6, showAnswerPicker);
                boolean showAnswerPickerValue = ViewDataBinding.safeUnbox(showAnswerPicker != null
                        ? (Boolean) showAnswerPicker.getValue() : null);
                if (answerPickerFlags != 0L) {
                    // Records the chosen branch on the local copy only: bit 37 when shown, bit 36
                    // when hidden. Nothing stores these bits back into mDirtyFlags.
                    dirtyFlags |= showAnswerPickerValue ? 137438953472L : 68719476736L;
                }
                // 8 and 0 are View.GONE and View.VISIBLE; a null or false value hides
                // secretAnswerLayout.
                if (!showAnswerPickerValue) {
                    answerPickerVisibility = 8;
                } else {
                    answerPickerVisibility = 0;
                }
            } else {
                answerPickerVisibility = 0;
            }
            if ((dirtyFlags & 0x300000080L) != 0L) {
                LiveData lastNameError;
                if (viewModel != null) {
                    lastNameError = viewModel.getLastNameError();
                } else {
                    lastNameError = null;
                }
                this.updateLiveDataRegistration(7, lastNameError);
                lastNameErrorValue = ViewDataBinding.safeUnbox(lastNameError != null
                        ? (Integer) lastNameError.getValue() : null);
            } else {
                lastNameErrorValue = 0;
            }
            if ((dirtyFlags & 0x300000100L) != 0L) {
                LiveData grandFatherNameError;
                if (viewModel != null) {
                    grandFatherNameError = viewModel.getGrandFatherNameError();
                } else {
                    grandFatherNameError = null;
                }
                this.updateLiveDataRegistration(8, grandFatherNameError);
                grandFatherNameErrorValue = ViewDataBinding.safeUnbox(grandFatherNameError != null
                        ? (Integer) grandFatherNameError.getValue() : null);
            } else {
                grandFatherNameErrorValue = 0;
            }
            if ((dirtyFlags & 0x300000200L) != 0L) {
                LiveData selectedSecretAnswer;
                if (viewModel != null) {
                    selectedSecretAnswer = viewModel.getSelectedSecretAnswer();
                } else {
                    selectedSecretAnswer = null;
                }
                this.updateLiveDataRegistration(9, selectedSecretAnswer);
                if (selectedSecretAnswer != null) {
                    selectedSecretAnswerValue = (String) selectedSecretAnswer.getValue();
                } else {
                    selectedSecretAnswerValue = null;
                }
            } else {
                selectedSecretAnswerValue = null;
            }
            if ((dirtyFlags & 0x300000400L) != 0L) {
                LiveData lastNameEnError;
                if (viewModel != null) {
                    lastNameEnError = viewModel.getLastNameEnError();
                } else {
                    lastNameEnError = null;
                }
                this.updateLiveDataRegistration(10, lastNameEnError);
                lastNameEnErrorValue = ViewDataBinding.safeUnbox(lastNameEnError != null
                        ? (Integer) lastNameEnError.getValue() : null);
            } else {
                lastNameEnErrorValue = 0;
            }
            if ((dirtyFlags & 0x300000800L) != 0L) {
                LiveData lastName;
                if (viewModel != null) {
                    lastName = viewModel.getLastName();
                } else {
                    lastName = null;
                }
                this.updateLiveDataRegistration(11, lastName);
                if (lastName != null) {
                    lastNameValue = (String) lastName.getValue();
                } else {
                    lastNameValue = null;
                }
            } else {
                lastNameValue = null;
            }
            if ((dirtyFlags & 0x300001000L) != 0L) {
                LiveData firstName;
                if (viewModel != null) {
                    firstName = viewModel.getFirstName();
                } else {
                    firstName = null;
                }
                this.updateLiveDataRegistration(12, firstName);
                if (firstName != null) {
                    firstNameValue = (String) firstName.getValue();
                } else {
                    firstNameValue = null;
                }
            } else {
                firstNameValue = null;
            }
            if ((dirtyFlags & 0x300002000L) != 0L) {
                LiveData fatherNameEnError;
                if (viewModel != null) {
                    fatherNameEnError = viewModel.getFatherNameEnError();
                } else {
                    fatherNameEnError = null;
                }
                this.updateLiveDataRegistration(13, fatherNameEnError);
                fatherNameEnErrorValue = ViewDataBinding.safeUnbox(fatherNameEnError != null
                        ? (Integer) fatherNameEnError.getValue() : null);
            } else {
                fatherNameEnErrorValue = 0;
            }
            if ((dirtyFlags & 0x300004000L) != 0L) {
                LiveData lastNameEn;
                if (viewModel != null) {
                    lastNameEn = viewModel.getLastNameEn();
                } else {
                    lastNameEn = null;
                }
                this.updateLiveDataRegistration(14, lastNameEn);
                if (lastNameEn != null) {
                    lastNameEnValue = (String) lastNameEn.getValue();
                } else {
                    lastNameEnValue = null;
                }
            } else {
                lastNameEnValue = null;
            }
            // 0x380000000 joins bit 31 with bits 32 and 33, so the button listener is re-read
            // together with the selected method and both reach setCheckedButton in the same pass.
            if ((dirtyFlags & 0x380000000L) != 0L) {
                LiveData selectedVerificationMethod;
                if (viewModel != null) {
                    buttonCheckedListener = viewModel.getMOnButtonCheckedListener();
                    selectedVerificationMethod = viewModel.getSelectedVerificationMethod();
                } else {
                    selectedVerificationMethod = null;
                    buttonCheckedListener = null;
                }
                // Uses index 31, the last of the 32 local field slots (0 to 31).
                this.updateLiveDataRegistration(31, selectedVerificationMethod);
                // A null selection unboxes to 0, and that 0 is the value passed to
                // setCheckedButton.
                selectedVerificationMethodValue = ViewDataBinding.safeUnbox(selectedVerificationMethod != null
                        ? (Integer) selectedVerificationMethod.getValue() : null);
            } else {
                // Without a matching bit the listener stays null, but setCheckedButton is also
                // skipped under the same mask, so the null is never applied.
                selectedVerificationMethodValue = 0;
                buttonCheckedListener = null;
            }
            if ((dirtyFlags & 0x300008000L) != 0L) {
                LiveData dateError;
                if (viewModel != null) {
                    dateError = viewModel.getDateError();
                } else {
                    dateError = null;
                }
                this.updateLiveDataRegistration(15, dateError);
                dateErrorValue = ViewDataBinding.safeUnbox(dateError != null ? (Integer) dateError.getValue() : null);
            } else {
                dateErrorValue = 0;
            }
            if ((dirtyFlags & 0x300010000L) != 0L) {
                LiveData grandFatherName;
                if (viewModel != null) {
                    grandFatherName = viewModel.getGrandFatherName();
                } else {
                    grandFatherName = null;
                }
                this.updateLiveDataRegistration(16, grandFatherName);
                if (grandFatherName != null) {
                    grandFatherNameValue = (String) grandFatherName.getValue();
                } else {
                    grandFatherNameValue = null;
                }
            } else {
                grandFatherNameValue = null;
            }
            if ((dirtyFlags & 0x300020000L) != 0L) {
                LiveData firstNameEn;
                if (viewModel != null) {
                    firstNameEn = viewModel.getFirstNameEn();
                } else {
                    firstNameEn = null;
                }
                this.updateLiveDataRegistration(17, firstNameEn);
                if (firstNameEn != null) {
                    firstNameEnValue = (String) firstNameEn.getValue();
                } else {
                    firstNameEnValue = null;
                }
            } else {
                firstNameEnValue = null;
            }
            if ((dirtyFlags & 0x300040000L) != 0L) {
                LiveData mobile;
                if (viewModel != null) {
                    mobile = viewModel.getMobile();
                } else {
                    mobile = null;
                }
                this.updateLiveDataRegistration(18, mobile);
                if (mobile != null) {
                    mobileValue = (String) mobile.getValue();
                } else {
                    mobileValue = null;
                }
            } else {
                mobileValue = null;
            }
            if ((dirtyFlags & 0x300080000L) != 0L) {
                LiveData fatherNameEn;
                if (viewModel != null) {
                    fatherNameEn = viewModel.getFatherNameEn();
                } else {
                    fatherNameEn = null;
                }
                this.updateLiveDataRegistration(19, fatherNameEn);
                if (fatherNameEn != null) {
                    fatherNameEnValue = (String) fatherNameEn.getValue();
                } else {
                    fatherNameEnValue = null;
                }
            } else {
                fatherNameEnValue = null;
            }
            if ((dirtyFlags & 0x300100000L) != 0L) {
                LiveData secretQuestions;
                if (viewModel != null) {
                    secretQuestions = viewModel.getSecretQuestions();
                } else {
                    secretQuestions = null;
                }
                this.updateLiveDataRegistration(20, secretQuestions);
                if (secretQuestions != null) {
                    // The list is cast without a type check; a LiveData holding anything other
                    // than an ArrayList would throw here.
                    secretQuestionsValue = (ArrayList) secretQuestions.getValue();
                } else {
                    secretQuestionsValue = null;
                }
            } else {
                secretQuestionsValue = null;
            }
            if ((dirtyFlags & 0x300200000L) != 0L) {
                LiveData date;
                if (viewModel != null) {
                    date = viewModel.getDate();
                } else {
                    date = null;
                }
                this.updateLiveDataRegistration(21, date);
                if (date != null) {
                    dateValue = (String) date.getValue();
                } else {
                    dateValue = null;
                }
            } else {
                dateValue = null;
            }
            if ((dirtyFlags & 0x300400000L) != 0L) {
                LiveData mobileError;
                if (viewModel != null) {
                    mobileError = viewModel.getMobileError();
                } else {
                    mobileError = null;
                }
                this.updateLiveDataRegistration(22, mobileError);
                mobileErrorValue = ViewDataBinding.safeUnbox(mobileError != null ? (Integer) mobileError.getValue() : null);
            } else {
                mobileErrorValue = 0;
            }
            if ((dirtyFlags & 0x300800000L) != 0L) {
                LiveData fatherName;
                if (viewModel != null) {
                    fatherName = viewModel.getFatherName();
                } else {
                    fatherName = null;
                }
                this.updateLiveDataRegistration(23, fatherName);
                if (fatherName != null) {
                    fatherNameValue = (String) fatherName.getValue();
                } else {
                    fatherNameValue = null;
                }
            } else {
                fatherNameValue = null;
            }
            if ((dirtyFlags & 0x301000000L) != 0L) {
                LiveData countryInfo;
                if (viewModel != null) {
                    countryInfo = viewModel.getCountryInfo();
                } else {
                    countryInfo = null;
                }
                this.updateLiveDataRegistration(24, countryInfo);
                if (countryInfo != null) {
                    countryInfoValue = (CountryInfo) countryInfo.getValue();
                } else {
                    countryInfoValue = null;
                }
            } else {
                countryInfoValue = null;
            }
            if ((dirtyFlags & 0x302000000L) != 0L) {
                LiveData secretQuestionError;
                if (viewModel != null) {
                    secretQuestionError = viewModel.getSecretQuestionError();
                } else {
                    secretQuestionError = null;
                }
                this.updateLiveDataRegistration(25, secretQuestionError);
                secretQuestionErrorValue = ViewDataBinding.safeUnbox(secretQuestionError != null
                        ? (Integer) secretQuestionError.getValue() : null);
            } else {
                secretQuestionErrorValue = 0;
            }
            // Same pattern as the answer picker, with bit 35 for shown and bit 34 for hidden
            // recorded on the local copy.
            long datePickerFlags = dirtyFlags & 0x304000000L;
            if (datePickerFlags != 0L) {
                LiveData showDatePicker;
                if (viewModel != null) {
                    showDatePicker = viewModel.isShowDatePicker();
                } else {
                    showDatePicker = null;
                }
                this.updateLiveDataRegistration(26, showDatePicker);
                boolean showDatePickerValue = ViewDataBinding.safeUnbox(showDatePicker != null
                        ? (Boolean) showDatePicker.getValue() : null);
                if (datePickerFlags != 0L) {
                    dirtyFlags |= showDatePickerValue ? 34359738368L : 17179869184L;
                }
                // A null or false showDatePicker hides dateLayout (8); true shows it (0).
                if (!showDatePickerValue) {
                    datePickerVisibility = 8;
                } else {
                    datePickerVisibility = 0;
                }
            } else {
                datePickerVisibility = 0;
            }
            if ((dirtyFlags & 0x308000000L) != 0L) {
                LiveData firstNameError;
                if (viewModel != null) {
                    firstNameError = viewModel.getFirstNameError();
                } else {
                    firstNameError = null;
                }
                this.updateLiveDataRegistration(27, firstNameError);
                firstNameErrorValue = ViewDataBinding.safeUnbox(firstNameError != null
                        ? (Integer) firstNameError.getValue() : null);
            } else {
                firstNameErrorValue = 0;
            }
            if ((dirtyFlags & 0x310000000L) != 0L) {
                LiveData grandFatherNameEn;
                if (viewModel != null) {
                    grandFatherNameEn = viewModel.getGrandFatherNameEn();
                } else {
                    grandFatherNameEn = null;
                }
                this.updateLiveDataRegistration(28, grandFatherNameEn);
                if (grandFatherNameEn != null) {
                    grandFatherNameEnValue = (String) grandFatherNameEn.getValue();
                } else {
                    grandFatherNameEnValue = null;
                }
            } else {
                grandFatherNameEnValue = null;
            }
            if ((dirtyFlags & 0x320000000L) != 0L) {
                LiveData enableNames;
                if (viewModel != null) {
                    enableNames = viewModel.isEnableNames();
                } else {
                    enableNames = null;
                }
                this.updateLiveDataRegistration(29, enableNames);
                // A missing or null value unboxes to false, which disables every name input below.
                enableNamesValue = ViewDataBinding.safeUnbox(enableNames != null
                        ? (Boolean) enableNames.getValue() : null);
            } else {
                enableNamesValue = false;
            }
            if ((dirtyFlags & 0x340000000L) != 0L) {
                LiveData enableSMSVerification;
                if (viewModel != null) {
                    enableSMSVerification = viewModel.isEnableSMSVerification();
                } else {
                    enableSMSVerification = null;
                }
                this.updateLiveDataRegistration(30, enableSMSVerification);
                // A missing or null value unboxes to false, which disables smsVerificationButton.
                enableSmsVerificationValue = ViewDataBinding.safeUnbox(enableSMSVerification != null
                        ? (Boolean) enableSMSVerification.getValue() : null);
            } else {
                enableSmsVerificationValue = false;
            }
        } else {
            enableNamesValue = false;
            enableSmsVerificationValue = false;
            lastNameEnValue = null;
            fatherNameValue = null;
            fatherNameEnValue = null;
            firstNameEnValue = null;
            grandFatherNameValue = null;
            grandFatherNameEnValue = null;
            lastNameValue = null;
            selectedSecretAnswerValue = null;
            buttonCheckedListener = null;
            questionClickListener = null;
            emailValue = null;
            selectedVerificationMethodValue = 0;
            mobileValue = null;
            countryInfoValue = null;
            firstNameValue = null;
            dateValue = null;
            secretQuestionsValue = null;
            mobileNumberChangeListener = null;
            countryCodeClickListener = null;
            mobileErrorValue = 0;
            emailErrorValue = 0;
            fatherNameErrorValue = 0;
            fatherNameEnErrorValue = 0;
            firstNameErrorValue = 0;
            firstNameEnErrorValue = 0;
            grandFatherNameErrorValue = 0;
            grandFatherNameEnErrorValue = 0;
            lastNameErrorValue = 0;
            lastNameEnErrorValue = 0;
            answerPickerVisibility = 0;
            secretAnswerErrorValue = 0;
            datePickerVisibility = 0;
            dateErrorValue = 0;
            secretQuestionErrorValue = 0;
        }
        // Bit 33 alone, so callbacks and text watchers are attached once per full rebind. A view
        // model swap (bit 32) does not re-attach them because the callbacks read viewModel at
        // event time.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            this.nextButton.setOnClickListener(this.mCallback22);
            // The three nulls leave the before, on and after text hooks unset, so only the inverse
            // listener is installed as the watcher.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.emailInputAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.lastNameEnInput, null, null, null, this.lastNameEnInputAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.fatherNameInput, null, null, null, this.fatherNameInputAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.fatherNameEnInput, null, null, null, this.fatherNameEnInputAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.firstNameEnInput, null, null, null, this.firstNameEnInputAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.grandFatherNameInput, null, null, null, this.grandFatherNameInputAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.grandFatherNameEnInput, null, null, null, this.grandFatherNameEnInputAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, this.lastNameInputAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.secretAnswerInput, null, null, null, this.secretAnswerInputAttrChanged);
            // Attaches callbacks 1, 2 and 3 to the two image views and the date field; the date
            // field also gets a text watcher two lines below.
            this.mboundView1.setOnClickListener(this.mCallback19);
            this.mboundView2.setOnClickListener(this.mCallback20);
            this.mboundView29.setOnClickListener(this.mCallback21);
            TextViewBindingAdapter.setTextWatcher(this.mboundView29, null, null, null, this.dateInputAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, this.firstNameInputAttrChanged);
        }
        if ((dirtyFlags & 0x340000000L) != 0L) {
            this.smsVerificationButton.setEnabled(enableSmsVerificationValue);
        }
        if ((dirtyFlags & 0x300000010L) != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, emailValue);
        }
        // One flag drives eight inputs: the seven name fields held by the parent class plus
        // mboundView4.
        if ((dirtyFlags & 0x320000000L) != 0L) {
            this.lastNameEnInput.setEnabled(enableNamesValue);
            this.fatherNameInput.setEnabled(enableNamesValue);
            this.fatherNameEnInput.setEnabled(enableNamesValue);
            this.firstNameEnInput.setEnabled(enableNamesValue);
            this.grandFatherNameInput.setEnabled(enableNamesValue);
            this.grandFatherNameEnInput.setEnabled(enableNamesValue);
            this.lastNameInput.setEnabled(enableNamesValue);
            this.mboundView4.setEnabled(enableNamesValue);
        }
        if ((dirtyFlags & 0x300004000L) != 0L) {
            TextViewBindingAdapter.setText(this.lastNameEnInput, lastNameEnValue);
        }
        if ((dirtyFlags & 0x300800000L) != 0L) {
            TextViewBindingAdapter.setText(this.fatherNameInput, fatherNameValue);
        }
        if ((dirtyFlags & 0x300080000L) != 0L) {
            TextViewBindingAdapter.setText(this.fatherNameEnInput, fatherNameEnValue);
        }
        if ((dirtyFlags & 0x300020000L) != 0L) {
            TextViewBindingAdapter.setText(this.firstNameEnInput, firstNameEnValue);
        }
        if ((dirtyFlags & 0x300010000L) != 0L) {
            TextViewBindingAdapter.setText(this.grandFatherNameInput, grandFatherNameValue);
        }
        if ((dirtyFlags & 0x310000000L) != 0L) {
            TextViewBindingAdapter.setText(this.grandFatherNameEnInput, grandFatherNameEnValue);
        }
        if ((dirtyFlags & 0x300000800L) != 0L) {
            TextViewBindingAdapter.setText(this.lastNameInput, lastNameValue);
        }
        if ((dirtyFlags & 0x300000200L) != 0L) {
            TextViewBindingAdapter.setText(this.secretAnswerInput, selectedSecretAnswerValue);
        }
        // The same mask as the read block, so the selected method, the view model's listener and
        // the inverse listener are always applied together.
        if ((dirtyFlags & 0x380000000L) != 0L) {
            BindingUtilsKt.setCheckedButton(this.verificationMethodGroup, selectedVerificationMethodValue, buttonCheckedListener, this.verificationMethodGroupAttrChanged);
        }
        // Bits 32 and 33 only: the loading include receives the view model, and the dropdown and
        // mobile view receive the listeners fetched from it, which may be null.
        if ((dirtyFlags & 0x300000000L) != 0L) {
            this.mboundView31.setViewModel(viewModel);
            ps.mtit.hokomati.features.register.step1.BindingUtilsKt.setOnItemClickListener(this.mboundView25, questionClickListener);
            CountryMobileBindingAdapter.setOnCountryCodeClickListener(this.mobileInput, countryCodeClickListener);
            CountryMobileBindingAdapter.setOnMobileNumberChangeListener(this.mobileInput, mobileNumberChangeListener);
        }
        if ((dirtyFlags & 0x300100000L) != 0L) {
            // The list may be null when there is no view model or no value; it is passed to the
            // adapter unchanged.
            ps.mtit.hokomati.features.register.step2.BindingUtilsKt.setAdapterSecretQuestions(this.mboundView25, secretQuestionsValue);
        }
        if ((dirtyFlags & 0x300200000L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView29, dateValue);
        }
        if ((dirtyFlags & 0x300001000L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, firstNameValue);
        }
        // The mobile view gets country info, error, listeners and number through separate adapter
        // calls, each under its own bit, so one change does not resend the others.
        if ((dirtyFlags & 0x301000000L) != 0L) {
            CountryMobileBindingAdapter.setCountryInfo(this.mobileInput, countryInfoValue);
        }
        if ((dirtyFlags & 0x300400000L) != 0L) {
            CountryMobileBindingAdapter.setMobileError(this.mobileInput, mobileErrorValue);
        }
        if ((dirtyFlags & 0x300040000L) != 0L) {
            // The inverse listener travels with the value, so the adapter gets both together on
            // every mobile refresh.
            CountryMobileBindingAdapter.setMobileNumber(this.mobileInput, mobileValue, this.mobileInputAttrChanged);
        }
        // Every error block passes the unboxed integer, with 0 when the LiveData is null or empty,
        // to the layout through ViewAdapters.setErrorRes.
        if ((dirtyFlags & 0x300000002L) != 0L) {
            ViewAdapters.setErrorRes(this.emailLayout, emailErrorValue);
        }
        if ((dirtyFlags & 0x300000004L) != 0L) {
            ViewAdapters.setErrorRes(this.fatherNameLayout, fatherNameErrorValue);
        }
        if ((dirtyFlags & 0x300002000L) != 0L) {
            ViewAdapters.setErrorRes(this.fatherNameEnLayout, fatherNameEnErrorValue);
        }
        if ((dirtyFlags & 0x308000000L) != 0L) {
            ViewAdapters.setErrorRes(this.firstNameLayout, firstNameErrorValue);
        }
        if ((dirtyFlags & 0x300000008L) != 0L) {
            ViewAdapters.setErrorRes(this.firstNameEnLayout, firstNameEnErrorValue);
        }
        if ((dirtyFlags & 0x300000100L) != 0L) {
            ViewAdapters.setErrorRes(this.grandFatherNameLayout, grandFatherNameErrorValue);
        }
        if ((dirtyFlags & 0x300000020L) != 0L) {
            ViewAdapters.setErrorRes(this.grandFatherNameEnLayout, grandFatherNameEnErrorValue);
        }
        if ((dirtyFlags & 0x300000080L) != 0L) {
            ViewAdapters.setErrorRes(this.lastNameLayout, lastNameErrorValue);
        }
        if ((dirtyFlags & 0x300000400L) != 0L) {
            ViewAdapters.setErrorRes(this.lastNameEnLayout, lastNameEnErrorValue);
        }
        // secretAnswerLayout receives both visibility (bit 6) and error (bit 0); the two are
        // refreshed independently.
        if ((dirtyFlags & 0x300000040L) != 0L) {
            this.secretAnswerLayout.setVisibility(answerPickerVisibility);
        }
        if ((dirtyFlags & 0x300000001L) != 0L) {
            ViewAdapters.setErrorRes(this.secretAnswerLayout, secretAnswerErrorValue);
        }
        // dateLayout likewise has separate visibility (bit 26) and error (bit 15) blocks.
        if ((dirtyFlags & 0x304000000L) != 0L) {
            this.dateLayout.setVisibility(datePickerVisibility);
        }
        if ((dirtyFlags & 0x300008000L) != 0L) {
            ViewAdapters.setErrorRes(this.dateLayout, dateErrorValue);
        }
        if ((dirtyFlags & 0x302000000L) != 0L) {
            ViewAdapters.setErrorRes(this.secretQuestionLayout, secretQuestionErrorValue);
        }
        // Runs last so the include is rebound after setViewModel may have been called on it above
        // in this pass.
        ViewDataBinding.executeBindingsOn(this.mboundView31);
    }

    /**
     * Reports pending work if any local bit is still set or the included loading binding still has
     * its own.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Checked outside the lock, after the local flags, so the include is queried only when
        // this binding is clean.
        if (this.mboundView31.hasPendingBindings()) return true;
        return false;
    }

    /**
     * Replaces all flags with bit 33 rather than OR-ing it in. Every mask in executeBindings
     * contains bit 33, so the next pass refreshes every view and re-attaches all listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8589934592L;
        }
        // The include is invalidated too, because this binding's pass only runs its pending
        // bindings and would otherwise skip its views.
        this.mboundView31.invalidateAll();
        this.requestRebind();
    }

    /**
     * Called with the local index a LiveData was registered under in executeBindings. Cases 0 to
     * 31 each reach the handler that sets the matching bit, and unknown indices return false so no
     * rebind is requested.
     */
    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 31: {
                return this.onChangeViewModelSelectedVerificationMethod((MutableLiveData)object, n2);
            }
            case 30: {
                return this.onChangeViewModelEnableSMSVerification((MutableLiveData)object, n2);
            }
            case 29: {
                return this.onChangeViewModelEnableNames((MutableLiveData)object, n2);
            }
            case 28: {
                return this.onChangeViewModelGrandFatherNameEn((MutableLiveData)object, n2);
            }
            case 27: {
                return this.onChangeViewModelFirstNameError((MutableLiveData)object, n2);
            }
            case 26: {
                return this.onChangeViewModelShowDatePicker((MutableLiveData)object, n2);
            }
            case 25: {
                return this.onChangeViewModelSecretQuestionError((MutableLiveData)object, n2);
            }
            case 24: {
                return this.onChangeViewModelCountryInfo((MutableLiveData)object, n2);
            }
            case 23: {
                return this.onChangeViewModelFatherName((MutableLiveData)object, n2);
            }
            case 22: {
                return this.onChangeViewModelMobileError((MutableLiveData)object, n2);
            }
            case 21: {
                return this.onChangeViewModelDate((MutableLiveData)object, n2);
            }
            case 20: {
                return this.onChangeViewModelSecretQuestions((MutableLiveData)object, n2);
            }
            case 19: {
                return this.onChangeViewModelFatherNameEn((MutableLiveData)object, n2);
            }
            case 18: {
                return this.onChangeViewModelMobile((MutableLiveData)object, n2);
            }
            case 17: {
                return this.onChangeViewModelFirstNameEn((MutableLiveData)object, n2);
            }
            case 16: {
                return this.onChangeViewModelGrandFatherName((MutableLiveData)object, n2);
            }
            case 15: {
                return this.onChangeViewModelDateError((MutableLiveData)object, n2);
            }
            case 14: {
                return this.onChangeViewModelLastNameEn((MutableLiveData)object, n2);
            }
            case 13: {
                return this.onChangeViewModelFatherNameEnError((MutableLiveData)object, n2);
            }
            case 12: {
                return this.onChangeViewModelFirstName((MutableLiveData)object, n2);
            }
            case 11: {
                return this.onChangeViewModelLastName((MutableLiveData)object, n2);
            }
            case 10: {
                return this.onChangeViewModelLastNameEnError((MutableLiveData)object, n2);
            }
            case 9: {
                return this.onChangeViewModelSelectedSecretAnswer((MutableLiveData)object, n2);
            }
            case 8: {
                return this.onChangeViewModelGrandFatherNameError((MutableLiveData)object, n2);
            }
            case 7: {
                return this.onChangeViewModelLastNameError((MutableLiveData)object, n2);
            }
            case 6: {
                return this.onChangeViewModelShowAnswerPicker((MutableLiveData)object, n2);
            }
            case 5: {
                return this.onChangeViewModelGrandFatherNameEnError((MutableLiveData)object, n2);
            }
            case 4: {
                return this.onChangeViewModelEmail((MutableLiveData)object, n2);
            }
            case 3: {
                return this.onChangeViewModelFirstNameEnError((MutableLiveData)object, n2);
            }
            case 2: {
                return this.onChangeViewModelFatherNameError((MutableLiveData)object, n2);
            }
            case 1: {
                return this.onChangeViewModelEmailError((MutableLiveData)object, n2);
            }
            case 0: {
                return this.onChangeViewModelSecretAnswerError((MutableLiveData)object, n2);
            }
        }
    }

    /**
     * The included binding gets the same owner, so its LiveData observers follow the same
     * lifecycle as this binding's.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView31.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 4, the view model, is accepted; any other id returns false so the caller
     * knows the variable does not belong to this layout. The cast throws if the object is not a
     * Step2ViewModel.
     */
    @Override
    public final boolean setVariable(int n, Object object) {
        if (4 == n) {
            this.setViewModel((Step2ViewModel)object);
            return true;
        }
        return false;
    }
}
