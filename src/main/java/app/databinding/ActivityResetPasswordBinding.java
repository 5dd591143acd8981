/*
 * Binds a password-reset screen to a ResetPasswordViewModel. It covers three password fields,
 * their error slots, a hint text, a submit button and two included layouts for the logo and a
 * loading view. Each change source sets one bit in mDirtyFlags under the object's lock.
 * requestRebind later runs executeBindings, which takes and clears those bits and refreshes only
 * the views whose bit group is set. LiveData values are registered by local field id, so their
 * observers come back through onFieldChange, while the view model itself arrives through
 * setVariable or setViewModel. Clicks go through clickListener to _internalCallbackOnClick, and
 * the two included bindings are invalidated, given the lifecycle owner and executed along with
 * this one.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.adapters.DispatchAdapter;
import app.binding.MultiTypeHolder;
import app.dorneza.ViewAdapters;
import app.callback.ClickHandler;
import app.callback.ClickListener;
import app.tasks.DocumentTypeCallback;
import app.ui.FocusChangeListener;
import ps.mtit.hokomati.features.resetPassword.ResetPasswordViewModel;
import ps.mtit.hokomati.R;

public final class ActivityResetPasswordBinding extends ResetPasswordBinding implements ClickHandler {

    /**
     * Include table handed to mapBindings, sized to the 12 binding slots this layout uses.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        String[] includes0Values = {"view_loading"};
        int[] includes0Locations = {11};
        int[] includes0LayoutIds = {ps.mtit.hokomati.R.layout.view_loading};
        // The first argument of setIncludes is the slot of the parent view that holds the include.
        // So view_loading ends up in slot 11 inside the root CoordinatorLayout at slot 0, and
        // view_logo below ends up in slot 10 inside the ConstraintLayout at slot 1.
        sIncludes.setIncludes(0, includes0Values, includes0Locations, includes0LayoutIds);
        String[] includes1Values = {"view_logo"};
        int[] includes1Locations = {10};
        int[] includes1LayoutIds = {ps.mtit.hokomati.R.layout.view_logo};
        sIncludes.setIncludes(1, includes1Values, includes1Locations, includes1LayoutIds);
    }

    /**
     * These three objects are created once per binding, each with this binding and its own id. In
     * the setup pass of executeBindings they are attached as the text-change listeners of
     * editText, editText2 and editText3, in that order.
     */
    public final MultiTypeHolder passwordAttrChanged;

    public final DocumentTypeCallback passwordNewAttrChanged;

    public final DispatchAdapter passwordConfirmNewAttrChanged;

    /**
     * Pending-change bits: 0x1 passwordConfirmNew, 0x2 passwordNewError, 0x4 passwordNew, 0x8
     * viewLogo, 0x10 passwordError, 0x20 password, 0x40 passwordHint, 0x80
     * passwordConfirmNewError, 0x100 the view model reference, 0x200 one-time setup. The field
     * starts at -1, which sets every bit, but the constructor's invalidateAll replaces that with
     * 0x200 before any pass runs. Every read and write happens under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    /**
     * The view_loading include from slot 11. Its invalidation, lifecycle owner, pending check and
     * binding pass are all driven from this binding's methods.
     */
    public final ViewLoadingBinding loading;

    /**
     * Text sources: editText (slot 3) shows viewModel.password, editText2 (slot 5) shows
     * passwordNew, and editText3 (slot 7) shows passwordConfirmNew.
     */
    public final TextInputEditText editText;

    public final TextInputEditText editText2;

    public final TextInputEditText editText3;

    /**
     * Click source id 1. It is attached only to buttonResetPassword, and _internalCallbackOnClick
     * does not look at the id.
     */
    public final ClickListener clickListener;

    /**
     * mapBindings walks the inflated tree and fills a 12-slot array using the layout's tags and
     * the include table. The private constructor then takes the typed views from that array.
     */
    public ActivityResetPasswordBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, null));
    }

    private ActivityResetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 9, 6, 4, 2, 8 and 10 go to the base class as the reset button, the three input
        // layouts, the hint text view and the logo include.
        super(bindingComponent, root,
            (MaterialButton) bindings[9],
            (TextInputLayout) bindings[6],
            (TextInputLayout) bindings[4],
            (TextInputLayout) bindings[2],
            (TextView) bindings[8],
            (TextValueBinding) bindings[10]
        );
        // listeners
        passwordAttrChanged = new MultiTypeHolder(this, 19);
        passwordNewAttrChanged = new DocumentTypeCallback(this, 27);
        passwordConfirmNewAttrChanged = new DispatchAdapter(this, 29);

        // Clearing each tag removes the marker mapBindings used to find the view, so the view's
        // tag is free afterwards. The same step is repeated for every bound view below.
        this.buttonResetPassword.setTag(null);

        ((CoordinatorLayout) bindings[0]).setTag(null);

        this.loading = (ViewLoadingBinding) bindings[11];
        // Linking the include as a contained binding makes a rebind it requests go through this
        // binding.
        setContainedBinding(this.loading);

        ((ConstraintLayout) bindings[1]).setTag(null);

        this.editText = (TextInputEditText) bindings[3];
        this.editText.setTag(null);

        this.editText2 = (TextInputEditText) bindings[5];
        this.editText2.setTag(null);

        this.editText3 = (TextInputEditText) bindings[7];
        this.editText3.setTag(null);

        this.inputLayout.setTag(null);
        this.inputLayout2.setTag(null);
        this.inputLayout3.setTag(null);
        this.textView14.setTag(null);

        setContainedBinding(this.viewLogo);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Created before invalidateAll, so the setup pass that the 0x200 bit triggers has a
        // listener to attach to the button.
        clickListener = new ClickListener(this, 1);
        // Sets only the setup bit and schedules a pass. Every read group in executeBindings
        // includes 0x200, so the first pass reads and applies everything.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so any bits already pending are replaced. 0x200
                // matches every group, so none of their work is lost.
                mDirtyFlags = 512L;
        }
        // The includes are invalidated too, so their next pass also rebinds in full.
        viewLogo.invalidateAll();
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending means this binding has any bit set or either include still has work. The lock is
        // held only while reading this binding's own flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewLogo.hasPendingBindings()) {
            return true;
        }
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the includes can observe their LiveData, which the binding library does
        // only while an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        viewLogo.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the view model. Any other id changes nothing and returns false, so the
        // caller knows the variable was not handled here.
        if (4 == variableId) {
            setViewModel((ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setViewModel(ResetPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
            synchronized(this) {
                // 0x100 makes every view-model group re-read its LiveData and re-register
                // observers on the new model's LiveData objects.
                mDirtyFlags |= 0x100L;
            }
            // Tells property listeners on this binding that variable 4 changed, then schedules the
            // rebind.
            notifyPropertyChanged(4);
            super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and each slot maps to one
        // bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to 0x10, 5 to 0x20, 6 to 0x40, 7 to 0x80.
        // Returning true tells the base class a rebind is needed, and an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordConfirmNew((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPasswordNewError((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelPasswordNew((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewLogo((TextValueBinding) object, fieldId);
            case 4 :
                return onChangeViewModelPasswordError((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelPassword((MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelPasswordHint((MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelPasswordConfirmNewError((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPasswordConfirmNew(MutableLiveData<java.lang.String> ViewModelPasswordConfirmNew, int fieldId) {
        // Field id 0 means the observed object changed as a whole, which is what a LiveData
        // observer reports. Other ids are ignored and schedule nothing. Each handler below follows
        // the same rule with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordNewError(MutableLiveData<java.lang.Integer> ViewModelPasswordNewError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordNew(MutableLiveData<java.lang.String> ViewModelPasswordNew, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewLogo(TextValueBinding ViewLogo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordError(MutableLiveData<java.lang.Integer> ViewModelPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordHint(MutableLiveData<java.lang.String> ViewModelPasswordHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordConfirmNewError(MutableLiveData<java.lang.Integer> ViewModelPasswordConfirmNewError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a change that arrives during
            // this pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to a local so every read in this pass uses the same model, even if setViewModel
        // replaces the field meanwhile.
        ResetPasswordViewModel viewModel = this.mViewModel;
        LiveData<java.lang.String> viewModelPasswordConfirmNew = null;
        java.lang.String viewModelPasswordConfirmNewGetValue = null;
        FocusChangeListener viewModelFocusChange = null;
        LiveData<java.lang.Integer> viewModelPasswordNewError = null;
        int viewModelPasswordNewErrorGetValue = 0;
        LiveData<java.lang.String> viewModelPasswordNew = null;
        java.lang.String viewModelPasswordNewGetValue = null;
        LiveData<java.lang.Integer> viewModelPasswordError = null;
        int viewModelPasswordErrorGetValue = 0;
        LiveData<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGetValue = null;
        LiveData<java.lang.String> viewModelPasswordHint = null;
        java.lang.String viewModelPasswordHintGetValue = null;
        LiveData<java.lang.Integer> viewModelPasswordConfirmNewError = null;
        int viewModelPasswordConfirmNewErrorGetValue = 0;

        // 0x3f7 is every bit except 0x8. A logo change needs no view-model read, because the logo
        // include is executed at the end of every pass anyway.
        if ((dirtyFlags & 0x3f7L) != 0) {

                // Each group mask is its own LiveData bit plus 0x300 (new model or setup).
                // Example: after passwordNew changes, dirtyFlags is 0x4, so only the 0x304 group
                // reads and only editText2 gets new text. After setViewModel, 0x100 matches every
                // group.
                if ((dirtyFlags & 0x301L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.passwordConfirmNew
                            viewModelPasswordConfirmNew = viewModel.getPasswordConfirmNew();
                        }
                        // The call runs even when the LiveData is null, because registering null
                        // drops the observer held in slot 0. That stops a previous model's
                        // LiveData from triggering rebinds.
                        updateLiveDataRegistration(0, viewModelPasswordConfirmNew);

                        if (viewModelPasswordConfirmNew != null) {
                            // read viewModel.passwordConfirmNew.getValue()
                            viewModelPasswordConfirmNewGetValue = viewModelPasswordConfirmNew.getValue();
                        }
                }
                // focusChange is a plain value, not LiveData, so it is never observed. It is
                // re-read only when the model bit or the setup bit is set.
                if ((dirtyFlags & 0x300L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.focusChange
                            viewModelFocusChange = viewModel.getFocusChange();
                        }
                }
                if ((dirtyFlags & 0x302L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.passwordNewError
                            viewModelPasswordNewError = viewModel.getPasswordNewError();
                        }
                        // With no model, no LiveData or a null value, safeUnbox yields 0, so 0 is
                        // the error resource handed to the input layout.
                        updateLiveDataRegistration(1, viewModelPasswordNewError);

                        // read safeUnbox(viewModel.passwordNewError.getValue())
                        viewModelPasswordNewErrorGetValue = ViewDataBinding.safeUnbox(viewModelPasswordNewError != null ? viewModelPasswordNewError.getValue() : null);
                }
                if ((dirtyFlags & 0x304L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.passwordNew
                            viewModelPasswordNew = viewModel.getPasswordNew();
                        }
                        updateLiveDataRegistration(2, viewModelPasswordNew);

                        if (viewModelPasswordNew != null) {
                            // read viewModel.passwordNew.getValue()
                            viewModelPasswordNewGetValue = viewModelPasswordNew.getValue();
                        }
                }
                if ((dirtyFlags & 0x310L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.passwordError
                            viewModelPasswordError = viewModel.getPasswordError();
                        }
                        updateLiveDataRegistration(4, viewModelPasswordError);

                        // read safeUnbox(viewModel.passwordError.getValue())
                        viewModelPasswordErrorGetValue = ViewDataBinding.safeUnbox(viewModelPasswordError != null ? viewModelPasswordError.getValue() : null);
                }
                if ((dirtyFlags & 0x320L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.password
                            viewModelPassword = viewModel.getPassword();
                        }
                        updateLiveDataRegistration(5, viewModelPassword);

                        if (viewModelPassword != null) {
                            // read viewModel.password.getValue()
                            viewModelPasswordGetValue = viewModelPassword.getValue();
                        }
                }
                if ((dirtyFlags & 0x340L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.passwordHint
                            viewModelPasswordHint = viewModel.getPasswordHint();
                        }
                        updateLiveDataRegistration(6, viewModelPasswordHint);

                        if (viewModelPasswordHint != null) {
                            // read viewModel.passwordHint.getValue()
                            viewModelPasswordHintGetValue = viewModelPasswordHint.getValue();
                        }
                }
                if ((dirtyFlags & 0x380L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.passwordConfirmNewError
                            viewModelPasswordConfirmNewError = viewModel.getPasswordConfirmNewError();
                        }
                        updateLiveDataRegistration(7, viewModelPasswordConfirmNewError);

                        // read safeUnbox(viewModel.passwordConfirmNewError.getValue())
                        viewModelPasswordConfirmNewErrorGetValue = ViewDataBinding.safeUnbox(viewModelPasswordConfirmNewError != null ? viewModelPasswordConfirmNewError.getValue() : null);
                }
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Runs only in the setup pass, so the click listener and the three text watchers are
            // attached once. The null arguments mean no before, on or after text callbacks, only
            // the change listener in the last slot.
            this.buttonResetPassword.setOnClickListener(clickListener);
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, passwordAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editText2, null, null, null, passwordNewAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editText3, null, null, null, passwordConfirmNewAttrChanged);
            // The logo text comes from a fixed string resource and is set once, in the setup pass.
            viewLogo.setText(getRoot().getResources().getString(R.string.reset_password));
        }
        if ((dirtyFlags & 0x300L) != 0) {

                // The loading include gets the same model. Each field gets the model's focus
                // listener, which is null when there is no model.
                loading.setViewModel(viewModel);
                ViewAdapters.bindFocusChange(this.editText, viewModelFocusChange);
                ViewAdapters.bindFocusChange(this.editText2, viewModelFocusChange);
                ViewAdapters.bindFocusChange(this.editText3, viewModelFocusChange);
        }
        // Mapping used from here on: password goes to editText, passwordNew to editText2 and
        // passwordConfirmNew to editText3. passwordConfirmNewError, passwordNewError and
        // passwordError go to inputLayout, inputLayout2 and inputLayout3 respectively.
        if ((dirtyFlags & 0x320L) != 0) {

            TextViewBindingAdapter.setText(this.editText, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            TextViewBindingAdapter.setText(this.editText2, viewModelPasswordNewGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.editText3, viewModelPasswordConfirmNewGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            ViewAdapters.setErrorRes(this.inputLayout, viewModelPasswordConfirmNewErrorGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            ViewAdapters.setErrorRes(this.inputLayout2, viewModelPasswordNewErrorGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            ViewAdapters.setErrorRes(this.inputLayout3, viewModelPasswordErrorGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            TextViewBindingAdapter.setText(this.textView14, viewModelPasswordHintGetValue);
        }
        // The includes run after this binding's own views, so the loading include already has the
        // model set earlier in this same pass.
        executeBindingsOn(viewLogo);
        executeBindingsOn(loading);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        ResetPasswordViewModel localVm = this.mViewModel;

        // With no view model attached, a click does nothing.
        if (localVm != null) {
            localVm.onClickResetPasswordBtn();
        }
    }
}
