/*
 * Binds the verification-code screen to a VerifyViewModel. setViewModel, seven LiveData observers
 * and the toolbar set bits in mDirtyFlags and request a rebind. executeBindings re-reads only the
 * affected LiveData and updates texts and visibilities. Bits 1 to 64 are resendEnabled, code,
 * resendCountEnabled, phoneOrEmail, codeError, countDown and isEmail, 128 is the toolbar, 256 a
 * new view model and 512 a full rebind. Clicks return through _internalCallbackOnClick. The
 * included toolbar and loading bindings are invalidated, given the lifecycle owner and executed
 * along with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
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

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;

import app.dorneza.ViewAdapters;
import app.tasks.DocumentTypeCallback;
import app.callback.ClickHandler;
import app.callback.ClickListener;
import ps.mtit.hokomati.R;
import ps.mtit.hokomati.features.verify.VerifyViewModel;
import app.binding.MultiTypeHolder;

public final class VerifyCodeBinding extends VerifyBinding implements ClickHandler {

    /**
     * Tells mapBindings that slot 0 (the root) contains view_loading at slot 13 and slot 1
     * contains view_logo at slot 12, within the 16-slot bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * These two ids get slots 14 and 15, which the constructor does not read.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final ViewLoadingBinding loadingView;
    public final TextView mboundView2;
    public final ClickListener mCallback26;
    public final ClickListener mCallback25;
    public final ClickListener mCallback27;
    public long mDirtyFlags;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(16);
        INCLUDES.setIncludes(0, new String[]{"view_loading"}, new int[]{13}, new int[]{R.layout.view_loading});
        INCLUDES.setIncludes(1, new String[]{"view_logo"}, new int[]{12}, new int[]{R.layout.view_logo});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.resend_count_tv, 14);
        VIEWS_WITH_IDS.put(R.id.resend_count_tv_v, 15);
    }

    /**
     * Both are passed as the last argument of TextViewBindingAdapter.setTextWatcher, the
     * inverse-binding listener, for pinView and timerText respectively.
     */
    public final MultiTypeHolder codeChangedWatcher = new MultiTypeHolder(this, 20);
    public final DocumentTypeCallback phoneChangedWatcher = new DocumentTypeCallback(this, 28);

    public VerifyCodeBinding(View contentView, DataBindingComponent dataBindingComp) {
        this(contentView, dataBindingComp, mapBindings(dataBindingComp, contentView, 16, INCLUDES, VIEWS_WITH_IDS));
    }

    // Works on the views looked up once by mapBindings.
    private VerifyCodeBinding(View contentView, DataBindingComponent dataBindingComp, Object[] bindings) {
        super(
                dataBindingComp,
                contentView,
                (MaterialButton) bindings[10],
                (MaterialButton) bindings[11],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (PinView) bindings[5],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[6],
                (TextValueBinding) bindings[12]
        );
        this.mDirtyFlags = -1;
        this.resendButton.setTag(null);
        this.confirmButton.setTag(null);
        this.titleText.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.loadingView = (ViewLoadingBinding) bindings[13];
        // Registering the included bindings as contained routes their rebind requests through this
        // root binding.
        setContainedBinding(this.loadingView);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.phoneText.setTag(null);
        this.pinView.setTag(null);
        this.timerText.setTag(null);
        this.subtitleText.setTag(null);
        this.messageText.setTag(null);
        this.errorText.setTag(null);
        setContainedBinding(this.toolbar);
        this.setRootTag(contentView);
        // Click ids: 1 (mCallback25) is for messageText, 2 (mCallback27) for resendButton and 3
        // (mCallback26) for confirmButton, as wired in executeBindings.
        this.mCallback26 = new ClickListener(this, 3);
        this.mCallback25 = new ClickListener(this, 1);
        this.mCallback27 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int clickID) {
        // Ids 1 and 2 both call onClickResendCode, so tapping the message text does the same as
        // the resend button; id 3 calls onClickVerifyBtn. With no view model set, a tap is
        // ignored.
        switch (clickID) {
            case 1:
                VerifyViewModel verifyViewModel = this.viewModel;
                if (verifyViewModel != null) {
                    verifyViewModel.onClickResendCode();
                    return;
                }
                return;
            case 2:
                VerifyViewModel verifyViewModel2 = this.viewModel;
                if (verifyViewModel2 != null) {
                    verifyViewModel2.onClickResendCode();
                    return;
                }
                return;
            case 3:
                VerifyViewModel verifyViewModel3 = this.viewModel;
                if (verifyViewModel3 != null) {
                    verifyViewModel3.onClickVerifyBtn();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void setViewModel(VerifyViewModel verifyViewModel) {
        this.viewModel = verifyViewModel;
        synchronized (this) {
            // Bit 256 is part of every view-model mask (0x301 through 0x340, and 0x300), so a new
            // model re-reads all seven values and is passed on to loadingView.
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked step means a change that lands during binding
            // sets a bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VerifyViewModel verifyViewModel = this.viewModel;
        int codeErrorVisibility;
        int codeError;
        int titleVisibility;
        String countDown;
        String phoneOrEmail;
        String code;
        int resendCountVisibility;
        int resendVisibility;
        int phoneVisibility;
        // 0x37f covers bits 1 to 64 plus 256 and 512. A toolbar-only change (bit 128) skips all
        // reading and matches no setter mask below, so only the included bindings are executed.
        if ((dirtyFlags & 0x37fL) != 0) {
            long resendFlags = dirtyFlags & 0x301L;
            int gone = 8;
            if (resendFlags != 0) {
                LiveData<Boolean> resendEnabledLiveData;
                if (verifyViewModel != null) {
                    resendEnabledLiveData = verifyViewModel.isResendEnabled();
                } else {
                    resendEnabledLiveData = null;
                }
                // Slots 0 to 6 here match the local ids in onFieldChange, and registering null
                // drops the observer of a previous view model.
                updateLiveDataRegistration(0, resendEnabledLiveData);
                // safeUnbox turns a null Boolean into false, so a missing view model or unset
                // value hides the resend views.
                boolean resendEnabled = ViewDataBinding.safeUnbox(resendEnabledLiveData != null
                        ? resendEnabledLiveData.getValue() : null);
                if (resendFlags != 0) {
                    dirtyFlags |= resendEnabled ? 32768L : 16384L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE; this one value drives both resendButton
                // and messageText.
                if (!resendEnabled) {
                    resendVisibility = 8;
                } else {
                    resendVisibility = 0;
                }
            } else {
                resendVisibility = 0;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                LiveData<String> codeLiveData;
                if (verifyViewModel != null) {
                    codeLiveData = verifyViewModel.getCode();
                } else {
                    codeLiveData = null;
                }
                updateLiveDataRegistration(1, codeLiveData);
                if (codeLiveData != null) {
                    code = codeLiveData.getValue();
                } else {
                    code = null;
                }
            } else {
                code = null;
            }
            long resendCountFlags = dirtyFlags & 0x304L;
            if (resendCountFlags != 0) {
                LiveData<Boolean> resendCountEnabledLiveData;
                if (verifyViewModel != null) {
                    resendCountEnabledLiveData = verifyViewModel.isResendCountEnabled();
                } else {
                    resendCountEnabledLiveData = null;
                }
                updateLiveDataRegistration(2, resendCountEnabledLiveData);
                boolean resendCountEnabled = ViewDataBinding.safeUnbox(resendCountEnabledLiveData != null
                        ? resendCountEnabledLiveData.getValue() : null);
                if (resendCountFlags != 0) {
                    dirtyFlags |= resendCountEnabled ? 2048L : 1024L;
                }
                // Same rule for timerText and subtitleText: false or null gives 8, true gives 0.
                if (!resendCountEnabled) {
                    resendCountVisibility = 8;
                } else {
                    resendCountVisibility = 0;
                }
            } else {
                resendCountVisibility = 0;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                LiveData<String> phoneOrEmailLiveData;
                if (verifyViewModel != null) {
                    phoneOrEmailLiveData = verifyViewModel.getPhoneOrEmail();
                } else {
                    phoneOrEmailLiveData = null;
                }
                updateLiveDataRegistration(3, phoneOrEmailLiveData);
                if (phoneOrEmailLiveData != null) {
                    phoneOrEmail = phoneOrEmailLiveData.getValue();
                } else {
                    phoneOrEmail = null;
                }
            } else {
                phoneOrEmail = null;
            }
            long codeErrorFlags = dirtyFlags & 0x310L;
            if (codeErrorFlags != 0) {
                LiveData<Integer> codeErrorLiveData;
                if (verifyViewModel != null) {
                    codeErrorLiveData = verifyViewModel.getCodeError();
                } else {
                    codeErrorLiveData = null;
                }
                updateLiveDataRegistration(4, codeErrorLiveData);
                // A null Integer unboxes to 0, which counts as no error; any non-zero value makes
                // errorText visible (0) and is passed to ViewAdapters.setTextRes.
                codeError = ViewDataBinding.safeUnbox(codeErrorLiveData != null ? codeErrorLiveData.getValue() : null);
                boolean noCodeError = codeError == 0;
                if (codeErrorFlags != 0) {
                    dirtyFlags |= noCodeError ? 8192L : 4096L;
                }
                // Without an error the text keeps its space but is hidden.
                codeErrorVisibility = noCodeError ? 4 : 0;
            } else {
                codeError = 0;
                codeErrorVisibility = 0;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData<String> countDownLiveData;
                if (verifyViewModel != null) {
                    countDownLiveData = verifyViewModel.getCountDown();
                } else {
                    countDownLiveData = null;
                }
                updateLiveDataRegistration(5, countDownLiveData);
                if (countDownLiveData != null) {
                    countDown = countDownLiveData.getValue();
                } else {
                    countDown = null;
                }
            } else {
                countDown = null;
            }
            long emailFlags = dirtyFlags & 0x340L;
            if (emailFlags != 0) {
                LiveData<Boolean> isEmailLiveData;
                if (verifyViewModel != null) {
                    isEmailLiveData = verifyViewModel.isEmail();
                } else {
                    isEmailLiveData = null;
                }
                updateLiveDataRegistration(6, isEmailLiveData);
                boolean isEmail = ViewDataBinding.safeUnbox(isEmailLiveData != null ? isEmailLiveData.getValue() : null);
                if (emailFlags != 0) {
                    dirtyFlags |= isEmail ? 131072L : 65536L;
                }
                // isEmail true gives titleText 0 and mboundView2 8; false or null gives the
                // reverse, so exactly one of the two shows.
                titleVisibility = isEmail ? 0 : 8;
                if ((dirtyFlags & 0x340L) != 0) {
                    dirtyFlags |= !isEmail ? 524288L : 262144L;
                }
                phoneVisibility = !isEmail ? 0 : gone;
            } else {
                titleVisibility = 0;
                phoneVisibility = 0;
            }
        } else {
            // No view-model bit is dirty on this path, so every setter block below is skipped and
            // these defaults never reach a view.
            code = null;
            phoneOrEmail = null;
            countDown = null;
            resendVisibility = 0;
            phoneVisibility = 0;
            resendCountVisibility = 0;
            codeError = 0;
            codeErrorVisibility = 0;
            titleVisibility = 0;
        }
        // One-time setup on the first full bind.
        if ((dirtyFlags & 0x200L) != 0) {
            this.resendButton.setOnClickListener(this.mCallback27);
            this.confirmButton.setOnClickListener(this.mCallback26);
            // The pin and timer views get only the inverse-binding listener, and the three
            // text-change callbacks are null.
            TextViewBindingAdapter.setTextWatcher(this.pinView, null, null, null, this.codeChangedWatcher);
            TextViewBindingAdapter.setTextWatcher(this.timerText, null, null, null, this.phoneChangedWatcher);
            this.messageText.setOnClickListener(this.mCallback25);
            // The toolbar text is loaded from the verify_account string resource.
            this.toolbar.setText(getRoot().getResources().getString(R.string.verify_account));
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.resendButton.setVisibility(resendVisibility);
            this.messageText.setVisibility(resendVisibility);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.titleText.setVisibility(titleVisibility);
            this.mboundView2.setVisibility(phoneVisibility);
        }
        // The model is handed over on a view-model change or full bind; loadingView applies it in
        // its own executeBindings below.
        if ((dirtyFlags & 0x300L) != 0) {
            this.loadingView.setViewModel(verifyViewModel);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.phoneText, phoneOrEmail);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.pinView, code);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.timerText, countDown);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.timerText.setVisibility(resendCountVisibility);
            this.subtitleText.setVisibility(resendCountVisibility);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // The error text is written even when codeError is 0, together with the invisible
            // state.
            ViewAdapters.setTextRes(this.errorText, codeError);
            this.errorText.setVisibility(codeErrorVisibility);
        }
        // Runs on every pass, after loadingView got the view model above, so the included layouts
        // flush their own pending bindings here.
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.loadingView);
    }

    @Override
    public final boolean onFieldChange(int localBinding, Object source, int fieldID) {
        // Ids 0 to 6 follow the updateLiveDataRegistration slots in executeBindings; id 7 is the
        // included toolbar binding.
        switch (localBinding) {
            case 0:
                return onChangeViewModelResendEnabled((MutableLiveData) source, fieldID);
            case 1:
                return onChangeViewModelCode((MutableLiveData) source, fieldID);
            case 2:
                return onChangeViewModelResendCountEnabled((MutableLiveData) source, fieldID);
            case 3:
                return onChangeViewModelPhoneOrEmail((MutableLiveData) source, fieldID);
            case 4:
                return onChangeViewModelCodeError((MutableLiveData) source, fieldID);
            case 5:
                return onChangeViewModelCountDown((MutableLiveData) source, fieldID);
            case 6:
                return onChangeViewModelIsEmail((MutableLiveData) source, fieldID);
            case 7:
                return onChangeToolbar((TextValueBinding) source, fieldID);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelResendEnabled(MutableLiveData<Boolean> isResendEnabledLiveData, int fieldID) {
        // Only field id 0 counts; the bit set here is consumed by the next executeBindings.
        if (fieldID != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelCode(MutableLiveData<String> codeLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelResendCountEnabled(MutableLiveData<Boolean> resendCountEnabledLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelPhoneOrEmail(MutableLiveData<String> phoneOrEmailLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelCodeError(MutableLiveData<Integer> errorLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelIsEmail(MutableLiveData<Boolean> isEmailLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewModelCountDown(MutableLiveData<String> countDownLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Bit 128 lies outside every setter mask, so this makes the parent report pending work until
     * the next pass, which executes the toolbar binding.
     */
    private boolean onChangeToolbar(TextValueBinding textValueBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock; the included bindings are asked
        // afterwards, outside it.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings() || this.loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 512 is in every mask, so the next pass installs the listeners and re-reads
            // everything; the included bindings keep separate flags and are invalidated as well.
            this.mDirtyFlags = 512;
        }
        this.toolbar.invalidateAll();
        this.loadingView.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets LiveData inside the included layouts be observed with the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Only id 4 is accepted, the id setViewModel reports; the cast fails for a non-null value
        // of another type.
        if (4 != variableId) {
            return false;
        }
        setViewModel((VerifyViewModel) obj);
        return true;
    }
}
