/*
 * Connects the login screen's views to a LoginViewModel. Seven LiveData values drive the field
 * text, the error messages and the visibility of the progress bar and the pin-code and fingerprint
 * buttons, while seven click listeners and two text watchers carry user input back. Change
 * callbacks and setViewModel only OR bits into dirtyFlags and request a rebind; executeBindings
 * later snapshots those bits and updates just the views whose masks they hit. The included logo
 * layout is kept as a child binding, and invalidation, pending checks, the lifecycle owner and
 * execution are all passed on to it.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.adapters.DispatchAdapter;
import app.callback.ClickHandler;
import app.callback.ClickListener;
import app.dorneza.ViewAdapters;
import ps.mtit.hokomati.R;
import ps.mtit.hokomati.features.login.LoginViewModel;
import app.tasks.EmailTextWatcher;

public final class LoginBindingImpl extends LoginBinding implements ClickHandler {

    /**
     * Describes the single include: the view in binding slot 2 holds a view_logo layout, whose
     * binding lands in slot 14 of the 15-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public final EmailTextWatcher identityNumberWatcher;
    public final DispatchAdapter passwordWatcher;

    /**
     * Bits awaiting rebind: 0x1 pin code, 0x2 identity error, 0x4 loading, 0x8 identity number,
     * 0x10 password, 0x20 fingerprint, 0x40 included layout and 0x80 password error follow the
     * onFieldChange ids; 0x100 marks a new model and 0x200 a full invalidation. It starts at -1,
     * every bit set, until the constructor's invalidateAll replaces it with 0x200.
     */
    public long dirtyFlags = -1;
    /**
     * Each listener carries the case number that _internalCallbackOnClick switches on: 7 bank
     * account, 3 fingerprint, 2 pin code, 4 login, 5 and 6 register, 1 forgotten password.
     */
    public final ClickListener bankAccountListener;
    public final ClickListener fingerPrintListener;
    public final ClickListener pinCodeListener;
    public final ClickListener loginListener;
    public final ClickListener registerListener;
    public final ClickListener registerAltListener;
    public final ClickListener forgetPasswordListener;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(15);
        INCLUDES.setIncludes(2, new String[]{"view_logo"},
                new int[]{14}, new int[]{R.layout.view_logo});
    }

    public LoginBindingImpl(View view, DataBindingComponent component) {
        // No view-id map is passed, so all 15 slots come from the layout's binding tags and the
        // INCLUDES table.
        this(view, component, mapBindings(component, view, 15, INCLUDES, null));
    }

    private LoginBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        // Slot order is fixed by the layout; for example, slot 13 is the first text view and slot
        // 14 the logo binding. Reordering these casts would attach views to the wrong fields or
        // throw ClassCastException.
        super(component, view, (TextView) bindings[13], (MaterialButton) bindings[9], (MaterialButton) bindings[7],
                (MaterialButton) bindings[10], (TextView) bindings[11], (MaterialButton) bindings[8],
                (TextView) bindings[12], (TextInputEditText) bindings[4], (TextInputEditText) bindings[6],
                (ProgressBar) bindings[1], (TextInputLayout) bindings[3], (TextInputLayout) bindings[5],
                (TextValueBinding) bindings[14]);
        // Watchers and listeners must exist before invalidateAll at the end, because the first
        // executeBindings installs them in its 0x200 block.
        identityNumberWatcher = new EmailTextWatcher(this, 26);
        passwordWatcher = new DispatchAdapter(this, 26);
        // These tags served mapBindings to locate the views; once mapped, each is reset to null.
        firstTextView.setTag(null);
        firstButton.setTag(null);
        secondButton.setTag(null);
        thirdButton.setTag(null);
        secondTextView.setTag(null);
        fourthButton.setTag(null);
        thirdTextView.setTag(null);
        firstEditText.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
        secondEditText.setTag(null);
        progressBar.setTag(null);
        firstInputLayout.setTag(null);
        secondInputLayout.setTag(null);
        // Marks includedLayout as contained in this binding; executeBindings later runs it through
        // executeBindingsOn.
        setContainedBinding(this.includedLayout);
        setRootTag(view);
        this.bankAccountListener = new ClickListener(this, 7);
        this.fingerPrintListener = new ClickListener(this, 3);
        this.pinCodeListener = new ClickListener(this, 2);
        this.loginListener = new ClickListener(this, 4);
        this.registerListener = new ClickListener(this, 5);
        this.registerAltListener = new ClickListener(this, 6);
        this.forgetPasswordListener = new ClickListener(this, 1);
        // Sets 0x200 so that the first pass wires the listeners and reads every LiveData; the
        // included layout is invalidated as well.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings, and id 6
        // belongs to the included layout. Returning true makes the caller schedule a rebind, while
        // unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsShowPinCode((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelIdentityNumberError((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelIsLoading((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelIdentityNumber((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelPassword((MutableLiveData) object, fieldId);
            case 5:
                return onChangeViewModelIsShowFingerPrint((MutableLiveData) object, fieldId);
            case 6:
                return onChangeFooterInclude((TextValueBinding) object, fieldId);
            case 7:
                return onChangeViewModelPasswordError((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelIsShowPinCode(MutableLiveData<Boolean> ViewModelIsShowPinCode, int fieldId) {
        // Only a fieldId equal to BR._all marks bit 0x1; any other id returns false. The seven
        // handlers below repeat this pattern with bits 0x2 through 0x80.
        if (fieldId == BR._all) {
            // This is the same lock executeBindings holds while it takes and clears the flags, so
            // a bit set during a pass survives for the next one.
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIdentityNumberError(MutableLiveData<Integer> ViewModelIdentityNumberError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIdentityNumber(MutableLiveData<String> ViewModelIdentityNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(MutableLiveData<String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowFingerPrint(MutableLiveData<Boolean> ViewModelIsShowFingerPrint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterInclude(TextValueBinding FooterInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordError(MutableLiveData<Integer> ViewModelPasswordError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(LoginViewModel viewModel) {
        // Stores the model before marking 0x100, so the requested pass reads the new model's
        // LiveData. Every per-field mask contains 0x100, so all seven values are re-read and
        // re-registered.
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        // 4 is the same variable id that setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so bits set later by
            // onFieldChange or setViewModel cause another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData viewModelIsShowPinCodeLiveData1 = null;
        LiveData viewModelIdentityNumberErrorLiveData1 = null;
        LiveData viewModelIsLoadingLiveData1 = null;
        LiveData viewModelIdentityNumberLiveData1 = null;
        LiveData viewModelPasswordLiveData1 = null;
        LiveData viewModelIsShowFingerPrintLiveData1 = null;
        LiveData viewModelPasswordErrorLiveData1 = null;
        String viewModelIdentityNumberString = null;
        String viewModelPasswordString = null;
        int viewModelIdentityNumberError = 0;
        int viewModelPasswordError = 0;
        boolean viewModelIsShowPinCode = false;
        boolean viewModelIsLoading = false;
        boolean viewModelIsShowFingerPrint = false;
        int viewModelIsShowPinCodeViewModelIsShowPinCodeValueViewVISIBLEViewGONE = 0;
        int viewModelIsLoadingViewModelIsLoadingValueViewVISIBLEViewINVISIBLE = 0;
        int viewModelIsShowFingerPrintViewModelIsShowFingerPrintValueViewVISIBLEViewGONE = 0;
        // The model is read once, so every block in this pass works on the same instance even if
        // setViewModel runs meanwhile.
        LoginViewModel viewModel = mViewModel;

        // 0x3bf is the union of every per-field mask: 0x200, 0x100, 0x1 to 0x20 and 0x80. Bit 0x40
        // alone therefore skips all reads. Example: after the loading LiveData changes, dirtyFlags
        // is 0x4, so only the 0x304 block re-reads isLoading and only the progress bar is updated.
        if ((dirtyFlags & 0x3bfL) != 0) {


            // Runs on a new model, a full invalidation or a pin-code change (0x200, 0x100 or 0x1).
            if ((dirtyFlags & 0x301L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isShowPinCode
                        viewModelIsShowPinCodeLiveData1 = viewModel.isShowPinCode();
                    }
                    // Registration happens even when the LiveData is null, so a replaced or
                    // cleared model stops the old LiveData from feeding local field 0.
                    updateLiveDataRegistration(0, viewModelIsShowPinCodeLiveData1);


                    // If the model or LiveData is missing, the value stays false, and safeUnbox
                    // also turns a null Boolean into false; either way the pin-code button becomes
                    // GONE.
                    if (viewModelIsShowPinCodeLiveData1 != null) {
                        // read viewModel.isShowPinCode.getValue()
                        viewModelIsShowPinCode = ViewDataBinding.safeUnbox((Boolean) viewModelIsShowPinCodeLiveData1.getValue());
                    }
                if((dirtyFlags & 0x301L) != 0) {
                    if(viewModelIsShowPinCode) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.isShowPinCode.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsShowPinCodeViewModelIsShowPinCodeValueViewVISIBLEViewGONE = ((viewModelIsShowPinCode) ? (View.VISIBLE) : (View.GONE));
            }
            // The error id stays 0 when the model, LiveData or value is null, and that 0 is what
            // setErrorRes later receives.
            if ((dirtyFlags & 0x302L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.identityNumberError
                        viewModelIdentityNumberErrorLiveData1 = viewModel.getIdentityNumberError();
                    }
                    updateLiveDataRegistration(1, viewModelIdentityNumberErrorLiveData1);


                    if (viewModelIdentityNumberErrorLiveData1 != null) {
                        // read viewModel.identityNumberError.getValue()
                        viewModelIdentityNumberError = ViewDataBinding.safeUnbox((Integer) viewModelIdentityNumberErrorLiveData1.getValue());
                    }
            }
            // Loading maps to INVISIBLE rather than GONE, so the progress bar keeps its layout
            // space while hidden.
            if ((dirtyFlags & 0x304L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoadingLiveData1 = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(2, viewModelIsLoadingLiveData1);


                    if (viewModelIsLoadingLiveData1 != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoading = ViewDataBinding.safeUnbox((Boolean) viewModelIsLoadingLiveData1.getValue());
                    }
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewModelIsLoading) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.isLoading.getValue() ? View.VISIBLE : View.INVISIBLE
                    viewModelIsLoadingViewModelIsLoadingValueViewVISIBLEViewINVISIBLE = ((viewModelIsLoading) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // The text stays null when the model or LiveData is missing, and that null is handed
            // to TextViewBindingAdapter.setText.
            if ((dirtyFlags & 0x308L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.identityNumber
                        viewModelIdentityNumberLiveData1 = viewModel.getIdentityNumber();
                    }
                    updateLiveDataRegistration(3, viewModelIdentityNumberLiveData1);


                    if (viewModelIdentityNumberLiveData1 != null) {
                        // read viewModel.identityNumber.getValue()
                        viewModelIdentityNumberString = (String) viewModelIdentityNumberLiveData1.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPasswordLiveData1 = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(4, viewModelPasswordLiveData1);


                    if (viewModelPasswordLiveData1 != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordString = (String) viewModelPasswordLiveData1.getValue();
                    }
            }
            // Same as the pin-code block, with GONE for false, so a hidden fingerprint button
            // takes no space.
            if ((dirtyFlags & 0x320L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isShowFingerPrint
                        viewModelIsShowFingerPrintLiveData1 = viewModel.isShowFingerPrint();
                    }
                    updateLiveDataRegistration(5, viewModelIsShowFingerPrintLiveData1);


                    if (viewModelIsShowFingerPrintLiveData1 != null) {
                        // read viewModel.isShowFingerPrint.getValue()
                        viewModelIsShowFingerPrint = ViewDataBinding.safeUnbox((Boolean) viewModelIsShowFingerPrintLiveData1.getValue());
                    }
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelIsShowFingerPrint) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.isShowFingerPrint.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsShowFingerPrintViewModelIsShowFingerPrintValueViewVISIBLEViewGONE = ((viewModelIsShowFingerPrint) ? (View.VISIBLE) : (View.GONE));
            }
            // Mask 0x380 reacts to a password-error change, a new model or a full invalidation.
            if ((dirtyFlags & 0x380L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.passwordError
                        viewModelPasswordErrorLiveData1 = viewModel.getPasswordError();
                    }
                    updateLiveDataRegistration(7, viewModelPasswordErrorLiveData1);


                    if (viewModelPasswordErrorLiveData1 != null) {
                        // read viewModel.passwordError.getValue()
                        viewModelPasswordError = ViewDataBinding.safeUnbox((Integer) viewModelPasswordErrorLiveData1.getValue());
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {
            // Listeners, watchers and the logo text are set only on full invalidation, not on
            // model changes, because none of them depends on the model; the click callbacks read
            // the current model when a click happens.
            this.firstTextView.setOnClickListener(this.bankAccountListener);
            this.firstButton.setOnClickListener(this.fingerPrintListener);
            this.secondButton.setOnClickListener(this.forgetPasswordListener);
            this.thirdButton.setOnClickListener(this.loginListener);
            this.secondTextView.setOnClickListener(this.registerListener);
            this.fourthButton.setOnClickListener(this.pinCodeListener);
            this.thirdTextView.setOnClickListener(this.registerAltListener);
            // Only the AfterTextChanged slot gets a watcher; the before and on-change callbacks
            // are passed as null.
            TextViewBindingAdapter.setTextWatcher(this.firstEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, identityNumberWatcher);
            TextViewBindingAdapter.setTextWatcher(this.secondEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordWatcher);
            // The logo text is a string resource resolved through the root view's resources.
            this.includedLayout.setText(getRoot().getResources().getString(R.string.logo_text));
        }
        // Each view update below is guarded by the same mask as the block that computed its value.
        // Without that guard, the local defaults (false, 0, null) would overwrite views in passes
        // that never read them.
        if ((dirtyFlags & 0x320L) != 0) {

            this.firstButton.setVisibility(viewModelIsShowFingerPrintViewModelIsShowFingerPrintValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.fourthButton.setVisibility(viewModelIsShowPinCodeViewModelIsShowPinCodeValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindingAdapter.setText(this.firstEditText, viewModelIdentityNumberString);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.secondEditText, viewModelPasswordString);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.progressBar.setVisibility(viewModelIsLoadingViewModelIsLoadingValueViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            ViewAdapters.setErrorRes(this.firstInputLayout, viewModelIdentityNumberError);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            ViewAdapters.setErrorRes(this.secondInputLayout, viewModelPasswordError);
        }
        // Runs the included logo layout's pending bindings after this binding's own views, on
        // every pass.
        executeBindingsOn(this.includedLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int flag) {
        // localize variables for thread safety
        LoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // flag is the number each ClickListener was built with. The model was read once above, and
        // a click while no model is set does nothing.
        switch(flag) {
            case 1:
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickForgetPasswordBtn();
                }
                break;
            case 2:
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickPinCodeBtn();
                }
                break;
            case 3:
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickFingerPrintBtn();
                }
                break;
            case 4:
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickLoginBtn();
                }
                break;
            // Cases 5 and 6 both call onClickRegisterBtn, from the second and third text views
            // respectively.
            case 5:
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickRegisterBtn();
                }
                break;
            case 6:
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickRegisterBtn();
                }
                break;
            case 7:
                if (viewModelJavaLangObjectNull) {
                    viewModel.onVerifyAccountUsingBankAccount();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here too, since executeBindings
        // also runs that child.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing loses no work, because every mask executeBindings tests
            // includes 0x200.
            dirtyFlags = 0x200L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout's LiveData observers follow the same lifecycle as this
        // binding's.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 4, the view model, is accepted; any other id returns false and changes
        // nothing.
        if (4 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
