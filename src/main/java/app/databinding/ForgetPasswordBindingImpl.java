/*
 * Binds the forget-password screen to a ForgetPasswordViewModel. Seven LiveData values (identity
 * number, secret questions, secret answers, three error resources and a loading flag) drive an
 * input field, two dropdowns, three error texts and a progress bar, and a button click calls the
 * view model. LiveData callbacks and setViewModel only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and updates just the views whose bits
 * are set. The included logo binding is invalidated, given the lifecycle owner and executed
 * together with this one.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import ps.mtit.hokomati.features.forgetPassword.ForgetPasswordViewModel;
import ps.mtit.hokomati.features.register.step2.BindingUtilsKt;
import ps.mtit.hokomati.R;

public final class ForgetPasswordBindingImpl extends ForgetPasswordBinding implements ClickHandler {

    /**
     * Describes the ten binding slots: slot 0, the root, includes the view_logo layout, whose
     * binding is stored in slot 9 and handed to the superclass as logoBinding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Identity number field. Its text comes from identityNumber, and its edits are reported
     * through textWatcher.
     */
    @NonNull
    public final TextInputEditText mboundView3;
    /**
     * Built with this binding as handler and id 1, then attached to the button on the first full
     * bind, so button clicks end in _internalCallbackOnClick.
     */
    public final ClickListener mCallback883;

    /**
     * Given to setTextWatcher as the listener the identity number field notifies when its text
     * changes; it is installed only in the 0x200 pass of executeBindings.
     */
    public final MultiTypeHolder textWatcher = new MultiTypeHolder(this, 18);
    /**
     * Secret-question dropdown; its adapter is rebuilt from secretQuestions.
     */
    @NonNull
    public final MaterialAutoCompleteTextView mboundView5;
    /**
     * Secret-answer dropdown; its adapter is rebuilt from secretAnswers.
     */
    @NonNull
    public final MaterialAutoCompleteTextView mboundView7;
    /**
     * Pending-change bits, read and written under this object's lock. 0x1 secretAnswers, 0x2
     * secretQuestionError, 0x4 secretAnswerError, 0x8 identityNumberError, 0x10 secretQuestions,
     * 0x20 logo binding, 0x40 isLoading, 0x80 identityNumber, 0x100 the view model itself, 0x200
     * full rebind. The -1 start value is replaced by 0x200 when the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[]{"view_logo"},
                new int[]{9},
                new int[]{R.layout.view_logo});
    }

    /**
     * mapBindings walks the view tree and fills a 10-slot array, using sIncludes to create the
     * logo binding, before the private constructor casts the slots.
     */
    public ForgetPasswordBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, null));
    }

    private ForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 8, 1, 2, 6, 4 and 9 go to the superclass as button, progress bar, three input
        // layouts and logo binding. Slots 0, 3, 5 and 7 (the root and the three fields) are kept
        // here.
        super(bindingComponent, root, (MaterialButton) bindings[8], (ProgressBar) bindings[1],
                (TextInputLayout) bindings[2], (TextInputLayout) bindings[6], (TextInputLayout) bindings[4],
                (TextValueBinding) bindings[9]);
        // Clears the tags that mapBindings used to find each view; the root then receives this
        // binding's own tag through setRootTag.
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (MaterialAutoCompleteTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (MaterialAutoCompleteTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.progressBar.setTag(null);
        this.emailLayout.setTag(null);
        this.phoneOrEmailLayout.setTag(null);
        this.codeLayout.setTag(null);
        // Makes this binding the container of the logo binding, so the include's rebind requests
        // are routed through this one.
        this.setContainedBinding(this.logoBinding);
        setRootTag(root);
        // listeners
        mCallback883 = new ClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings installs the listeners and fills
        // every view.
        invalidateAll();
    }

    /**
     * Replaces the flags instead of ORing them: 0x200 alone is enough because every mask tested in
     * executeBindings includes it. The logo binding keeps its own flags, so it is invalidated
     * separately.
     */
    @Override
    public void invalidateAll() {
        synchronized (ForgetPasswordBindingImpl.this) {
            mDirtyFlags = 512L;
        }
        this.logoBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or the included logo binding has unapplied changes. The lock covers
     * only the read of this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.logoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 4 is accepted, and it is passed to setViewModel; any other id returns false
     * and leaves the binding unchanged. An object of another type under id 4 throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((ForgetPasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x100 is in every view-model mask, so the next pass rereads all seven LiveData from the
     * new model and moves the observers to them. With a null model every view receives null or a
     * default: error resource 0 and a hidden progress bar.
     */
    @Override
    public void setViewModel(@Nullable ForgetPasswordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the included binding, so its LiveData is observed under the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.logoBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the index given to updateLiveDataRegistration in executeBindings (for
     * example 0 secretAnswers, 7 identityNumber); 5 is the logo binding. Each handler marks one
     * bit and returns true so a rebind follows. Unknown indexes return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSecretAnswers((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelSecretQuestionError((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelSecretAnswerError((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelIdentityNumberError((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelSecretQuestions((MutableLiveData) object, fieldId);
            case 5:
                return onChangeLogoBinding((TextValueBinding) object, fieldId);
            case 6:
                return onChangeViewModelIsLoading((MutableLiveData) object, fieldId);
            case 7:
                return onChangeViewModelIdentityNumber((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a change of the whole value, counts; other ids return false and leave the
     * flags unchanged. The handlers below follow the same pattern, each with its own bit.
     */
    private boolean onChangeViewModelSecretAnswers(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSecretQuestionError(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSecretAnswerError(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIdentityNumberError(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSecretQuestions(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x20 only causes a pass, because no mask in executeBindings tests it; the include's views
     * are refreshed by executeBindingsOn at the end of that pass.
     */
    private boolean onChangeLogoBinding(TextValueBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIdentityNumber(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the flags and zeroes them under the lock, so a change that arrives
     * mid-pass sets fresh bits and starts another pass instead of being lost. Example: a new
     * secretQuestions value sets 0x10, so only the 0x310 block runs and only the question dropdown
     * receives a new adapter.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoading = false;
        int viewModelIsLoadingViewVISIBLEViewINVISIBLE = 0;
        java.util.ArrayList<ps.mtit.hokomati.features.register.step2.SecretQuestion> viewModelSecretQuestions = null;
        java.lang.Integer viewModelSecretQuestionError = null;
        java.lang.Integer viewModelSecretAnswerError = null;
        java.lang.Integer viewModelIdentityNumberError = null;
        ForgetPasswordViewModel viewModel = this.viewModel;
        java.lang.String viewModelIdentityNumber = null;
        java.util.ArrayList<ps.mtit.hokomati.features.register.step2.SecretAnswer> viewModelSecretAnswers = null;

        // 0x3df covers every bit except 0x20, so a change in the logo alone reads no view model
        // value.
        if ((dirtyFlags & 0x3dfL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {


                    // read viewModel.secretAnswers
                    LiveData<ArrayList<ps.mtit.hokomati.features.register.step2.SecretAnswer>> viewModelSecretAnswers1 = null;
                if (viewModel != null) {
                    // read viewModel.getSecretAnswers()
                    viewModelSecretAnswers1 = viewModel.getSecretAnswers();
                }
                // Registering on every read moves the observer to whatever LiveData the current
                // model returns. With no model, null is passed, which drops the observer at index
                // 0. The later blocks do the same for indexes 1–4, 6 and 7.
                updateLiveDataRegistration(0, viewModelSecretAnswers1);


                if (viewModelSecretAnswers1 != null) {
                    // read viewModel.getSecretAnswers().getValue()
                    viewModelSecretAnswers = viewModelSecretAnswers1.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {


                    // read viewModel.secretQuestionError
                    LiveData<Integer> viewModelSecretQuestionError1 = null;
                if (viewModel != null) {
                    // read viewModel.getSecretQuestionError()
                    viewModelSecretQuestionError1 = viewModel.getSecretQuestionError();
                }
                updateLiveDataRegistration(1, viewModelSecretQuestionError1);


                if (viewModelSecretQuestionError1 != null) {
                    // read viewModel.getSecretQuestionError().getValue()
                    viewModelSecretQuestionError = viewModelSecretQuestionError1.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {


                    // read viewModel.secretAnswerError
                    LiveData<Integer> viewModelSecretAnswerError1 = null;
                if (viewModel != null) {
                    // read viewModel.getSecretAnswerError()
                    viewModelSecretAnswerError1 = viewModel.getSecretAnswerError();
                }
                updateLiveDataRegistration(2, viewModelSecretAnswerError1);


                if (viewModelSecretAnswerError1 != null) {
                    // read viewModel.getSecretAnswerError().getValue()
                    viewModelSecretAnswerError = viewModelSecretAnswerError1.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {


                    // read viewModel.identityNumberError
                    LiveData<Integer> viewModelIdentityNumberError1 = null;
                if (viewModel != null) {
                    // read viewModel.getIdentityNumberError()
                    viewModelIdentityNumberError1 = viewModel.getIdentityNumberError();
                }
                updateLiveDataRegistration(3, viewModelIdentityNumberError1);


                if (viewModelIdentityNumberError1 != null) {
                    // read viewModel.getIdentityNumberError().getValue()
                    viewModelIdentityNumberError = viewModelIdentityNumberError1.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {


                    // read viewModel.secretQuestions
                    LiveData<ArrayList<ps.mtit.hokomati.features.register.step2.SecretQuestion>> viewModelSecretQuestions1 = null;
                if (viewModel != null) {
                    // read viewModel.getSecretQuestions()
                    viewModelSecretQuestions1 = viewModel.getSecretQuestions();
                }
                updateLiveDataRegistration(4, viewModelSecretQuestions1);


                if (viewModelSecretQuestions1 != null) {
                    // read viewModel.getSecretQuestions().getValue()
                    viewModelSecretQuestions = viewModelSecretQuestions1.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {


                    // read viewModel.isLoading
                    LiveData<Boolean> viewModelIsLoading1 = null;
                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelIsLoading1 = viewModel.isLoading();
                }
                updateLiveDataRegistration(6, viewModelIsLoading1);


                if (viewModelIsLoading1 != null) {
                    // read viewModel.isLoading().getValue()
                    viewModelIsLoading = ViewDataBinding.safeUnbox(viewModelIsLoading1.getValue());
                }

                if ((dirtyFlags & 0x340L) != 0) {
                    if (viewModelIsLoading) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }


                // read viewModel.isLoading() ? View.VISIBLE : View.INVISIBLE
                viewModelIsLoadingViewVISIBLEViewINVISIBLE = ((viewModelIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x380L) != 0) {


                    // read viewModel.identityNumber
                    LiveData<String> viewModelIdentityNumber1 = null;
                if (viewModel != null) {
                    // read viewModel.getIdentityNumber()
                    viewModelIdentityNumber1 = viewModel.getIdentityNumber();
                }
                updateLiveDataRegistration(7, viewModelIdentityNumber1);


                if (viewModelIdentityNumber1 != null) {
                    // read viewModel.getIdentityNumber().getValue()
                    viewModelIdentityNumber = viewModelIdentityNumber1.getValue();
                }
            }
        }
        // Only invalidateAll sets 0x200, so the click listener, text watcher and logo text are
        // installed on the first pass and after a full invalidation, not on ordinary value
        // changes.
        if ((dirtyFlags & 0x200L) != 0) {

            this.button.setOnClickListener(mCallback883);
            // Only the last argument is set: the field notifies textWatcher when its text changes,
            // and the before, on and after text callbacks stay null.
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, textWatcher);
            this.logoBinding.setText(getRoot().getResources().getString(R.string.logo_text));
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is already equal, which
            // keeps this write and the watcher above from feeding each other.
            TextViewBindingAdapter.setText(this.mboundView3, viewModelIdentityNumber);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            BindingUtilsKt.setAdapterSecretQuestions(this.mboundView5, viewModelSecretQuestions);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            BindingUtilsKt.setAdapterSecretAnswers(this.mboundView7, viewModelSecretAnswers);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Errors map by code: identityNumberError to emailLayout, secretAnswerError to
            // codeLayout, secretQuestionError to phoneOrEmailLayout. A null error reaches
            // ViewAdapters.setErrorRes as 0.
            ViewAdapters.setErrorRes(this.emailLayout, ViewDataBinding.safeUnbox(viewModelIdentityNumberError));
        }
        if ((dirtyFlags & 0x304L) != 0) {

            ViewAdapters.setErrorRes(this.codeLayout, ViewDataBinding.safeUnbox(viewModelSecretAnswerError));
        }
        if ((dirtyFlags & 0x302L) != 0) {

            ViewAdapters.setErrorRes(this.phoneOrEmailLayout, ViewDataBinding.safeUnbox(viewModelSecretQuestionError));
        }
        // Runs the logo binding's own pending work after this binding's views are set.
        executeBindingsOn(logoBinding);
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ForgetPasswordViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // The callback id is not checked, since only one listener exists; with no view model the
        // click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClickLoginBtn();
        }
    }

}
