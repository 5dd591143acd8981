/*
 * Binds the third registration step's layout to a Step3ViewModel. Thirteen LiveData values from
 * the view model drive the views' selection state, visibility, tint, text, adapters and error
 * messages, and five click listeners send taps back to view-model methods. Changes are tracked as
 * bits in mDirtyFlags: LiveData callbacks set one bit per observed value through onFieldChange,
 * setViewModel sets bit 13 and invalidateAll sets bit 14, and each of these schedules a rebind.
 * executeBindings then takes and clears the bits, re-reads only what the set bits cover,
 * re-registers the LiveData observers and pushes the results into the views. The included loading
 * binding follows this binding for invalidation, lifecycle owner, pending checks and execution.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import app.dorneza.ViewAdapters;
import app.binding.MultiTypeHolder;
import app.callback.ClickHandler;
import app.callback.ClickListener;
import app.mobile.CountryCodeClickListener;
import app.mobile.MobileNumberChangeListener;
import app.mobile.CountryMobileBindingAdapter;
import ps.mtit.hokomati.R;
import ps.mtit.hokomati.features.register.step1.BindingUtilsKt;
import ps.mtit.hokomati.features.register.step3.Step3ViewModel;
import ps.mtit.hokomati.features.selectCountry.CountryInfo;
import ps.mtit.hokomati.utils.custom.views.MobileNumberView;

/**
 * Concrete binding over the view fields declared by RegisterStep3Binding. It is also the
 * ClickHandler that its ClickListener instances call back with their source ids.
 */
public final class FragmentStep3Binding extends RegisterStep3Binding implements ClickHandler {
    /**
     * The binding array has thirty slots. Slot 0 (the root) includes the view_loading layout,
     * whose binding is placed at slot 21.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(30);
    /**
     * Maps view ids to binding-array slots for views that are located but not bound to any
     * expression.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // Declares one included layout under the root at index 0, with its binding slot and the
        // layout resource id as separate arrays.
        INCLUDES.setIncludes(0, new String[]{"view_loading"}, new int[]{21}, new int[]{R.layout.view_loading});
        // mapBindings fills slots 22 to 29, but this class never casts them to fields, so they are
        // reachable only through the array during construction.
        VIEW_IDS.put(R.id.options_layout, 22);
        VIEW_IDS.put(R.id.bank_layout, 23);
        VIEW_IDS.put(R.id.other_options_layout, 24);
        VIEW_IDS.put(R.id.name_eschool_text, 25);
        VIEW_IDS.put(R.id.eschool_name_description_text, 26);
        VIEW_IDS.put(R.id.register_appnointment_text, 27);
        VIEW_IDS.put(R.id.register_info_layout, 28);
        VIEW_IDS.put(R.id.register_by_phone_text_view, 29);
    }
    /**
     * Binding of the included loading layout. Its root visibility follows viewModel.isLoading, and
     * it receives the same view model as this binding.
     */
    public final ViewLoadingBinding mboundView0;
    public final MaterialAutoCompleteTextView mboundView14;
    public final TextInputEditText mboundView18;
    public final MaterialAutoCompleteTextView mboundView8;
    public final ImageView mboundView3;
    public final ImageView mboundView5;
    public final ImageView mboundView7;
    /**
     * Each click listener carries a source id that _internalCallbackOnClick switches on: 5 is
     * next, 1 is close, and 2 to 4 select activation methods 0 to 2.
     */
    public final ClickListener nextClickListener;
    public final ClickListener closeClickListener;
    public final ClickListener activationMethodZeroListener;
    public final ClickListener activationMethodOneListener;
    public final ClickListener activationMethodTwoListener;
    /**
     * Listener objects that executeBindings passes to the adapters. mobileNumberWatcher and
     * registeredMobileListener go to the two mobile views, and bankAccNumWatcher goes to the bank
     * account input's text watcher.
     */
    public final Step3BindingListener mobileNumberWatcher;
    public final MultiHandler bankAccNumWatcher;
    public final MultiTypeHolder registeredMobileListener;

    /**
     * mapBindings walks the inflated root and fills a 30-element array by slot, using INCLUDES and
     * VIEW_IDS. The private constructor then casts the slots into typed fields.
     */
    public FragmentStep3Binding(View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, INCLUDES, VIEW_IDS));
    }

    /**
     * The slot order passed to super must match the view parameters of RegisterStep3Binding. A
     * mismatch shows up as a ClassCastException at inflation time.
     */
    private FragmentStep3Binding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (MaterialButton) bindings[20],
            (FrameLayout) bindings[2],
            (FrameLayout) bindings[4],
            (FrameLayout) bindings[6],
            (TextView) bindings[14],
            (MobileNumberView) bindings[18],
            (LinearLayout) bindings[8],
            (LinearLayout) bindings[15],
            (MobileNumberView) bindings[13],
            (TextView) bindings[19],
            (TextInputLayout) bindings[16],
            (TextInputLayout) bindings[11],
            (TextInputLayout) bindings[9],
            (TextView) bindings[1]);
        // These objects are created before the first rebind so that executeBindings can hand them
        // to the adapters.
        this.mobileNumberWatcher = new Step3BindingListener(this);
        this.bankAccNumWatcher = new MultiHandler(this, 2);
        this.registeredMobileListener = new MultiTypeHolder(this, 24);
        // Clearing the tags removes the markers mapBindings used to find the bound views.
        this.continueButton.setTag(null);
        this.firstFrame.setTag(null);
        this.secondFrame.setTag(null);
        this.thirdFrame.setTag(null);
        this.errorText.setTag(null);
        this.mobileNumberView.setTag(null);
        this.formLayout.setTag(null);
        this.optionsLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Registering the included binding as contained makes ViewDataBinding treat it as a child
        // of this binding.
        this.mboundView0 = (ViewLoadingBinding) bindings[21];
        setContainedBinding(this.mboundView0);
        this.mboundView14 = (MaterialAutoCompleteTextView) bindings[10];
        this.mboundView14.setTag(null);
        this.mboundView18 = (TextInputEditText) bindings[12];
        this.mboundView18.setTag(null);
        this.mboundView8 = (MaterialAutoCompleteTextView) bindings[17];
        this.mboundView8.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.secondMobileNumberView.setTag(null);
        this.subtitleText.setTag(null);
        this.accountTypeLayout.setTag(null);
        this.bankAccountNumberLayout.setTag(null);
        this.bankLayout.setTag(null);
        this.titleText.setTag(null);
        // Ties the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        this.nextClickListener = new ClickListener(this, 5);
        this.closeClickListener = new ClickListener(this, 1);
        this.activationMethodZeroListener = new ClickListener(this, 2);
        this.activationMethodOneListener = new ClickListener(this, 3);
        this.activationMethodTwoListener = new ClickListener(this, 4);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only flag 14 (full refresh) remains. Every
                // section mask in executeBindings includes that flag, so all views are refreshed.
                // For example, 0x4000 & 0x6001 is non-zero, so the mobile section runs.
                mDirtyFlags = 0x4000L;
        }
        // The loading binding is invalidated too, so it refreshes together with this one.
        this.mboundView0.invalidateAll();
        // requestRebind schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if either this binding or the included loading binding has dirty
        // bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 (the view model) is accepted, and any other id returns false. A value
        // of the wrong type fails the cast with ClassCastException.
        if (4 == variableId) {
            setViewModel((ps.mtit.hokomati.features.register.step3.Step3ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ps.mtit.hokomati.features.register.step3.Step3ViewModel ViewModel) {
        // A null view model is allowed. executeBindings then registers null for every LiveData
        // slot and the views get default values.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 13 marks the view model itself as replaced. Every section mask includes it, so a
            // new view model refreshes all LiveData-driven views.
            mDirtyFlags |= 0x2000L;
        }
        // Property 4 is announced to observers before the rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on to the included binding keeps its LiveData observation on the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: slot 0
        // is mobile, 1 is selectedBankError, and so on up to 12. Unknown slots return false and
        // cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMobile((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedBankError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelAccountTypes((androidx.lifecycle.MutableLiveData<java.util.ArrayList<?>>) object, fieldId);
            case 3 :
                return onChangeViewModelBankNumberError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelIsESchoolSelected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelMobileError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelAccountTypeError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelCountryInfo((androidx.lifecycle.MutableLiveData<ps.mtit.hokomati.features.selectCountry.CountryInfo>) object, fieldId);
            case 9 :
                return onChangeViewModelIsEmail((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelBankAccountsLiveData((androidx.lifecycle.MutableLiveData<java.util.ArrayList<?>>) object, fieldId);
            case 11 :
                return onChangeViewModelIsBankSelected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelIsInPersonSelected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMobile(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMobile
, int fieldId) {
        // Only BR._all counts as a change. Returning true asks ViewDataBinding to schedule a
        // rebind, and bit 0x1 selects the mobile sections in executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedBankError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedBankError
, int fieldId) {
        // Flag 1 drives the error shown on bankLayout.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountTypes(androidx.lifecycle.MutableLiveData<java.util.ArrayList<?>> ViewModelAccountTypes
, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBankNumberError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBankNumberError
, int fieldId) {
        // Flag 3 drives the error shown on bankAccountNumberLayout.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsESchoolSelected(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsESchoolSelected
, int fieldId) {
        // Flag 4 drives the second frame's selection, the eSchool layout visibility and its icon
        // tint.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMobileError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMobileError
, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading
, int fieldId) {
        // Flag 6 drives the loading overlay's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountTypeError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAccountTypeError
, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountryInfo(androidx.lifecycle.MutableLiveData<ps.mtit.hokomati.features.selectCountry.CountryInfo> ViewModelCountryInfo
, int fieldId) {
        // Flag 8 pushes country info to both mobile number views.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmail(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEmail
, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBankAccountsLiveData(androidx.lifecycle.MutableLiveData<java.util.ArrayList<?>> ViewModelBankAccountsLiveData
, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBankSelected(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsBankSelected
, int fieldId) {
        // Flag 11 drives the first frame and the enabled state of all bank inputs.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsInPersonSelected(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsInPersonSelected
, int fieldId) {
        // Flag 12 drives the third frame and the subtitle visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock. Changes that arrive while views are
            // being updated set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The view model is read once into a local, so a concurrent setViewModel cannot swap it
        // partway through a pass.
        Step3ViewModel viewModel = this.viewModel;
        boolean eSchoolSelectedValue;
        int eSchoolTint;
        int eSchoolVisibility;
        int emailVisibility;
        int selectedBankErrorRes;
        ArrayList accountTypesValue;
        int bankNumberErrorRes;
        CountryInfo countryInfoValue;
        AdapterView.OnItemClickListener onAccountTypeClickListener;
        AdapterView.OnItemClickListener onBankClickListener;
        String bankAccNumber;
        int bankTint;
        boolean inPersonSelectedValue;
        int bankVisibility;
        int mobileErrorRes;
        int loadingVisibility;
        int accountTypeErrorRes;
        int inPersonVisibility;
        boolean bankSelectedValue;
        int inPersonTint;
        ArrayList bankAccountsValue;
        CountryCodeClickListener onCountryCodeClickListener;
        MobileNumberChangeListener onMobileNumberChangeListener;
        String mobileValue;
        // 0x7fff covers flags 0 to 14. When none is set, every value takes its default in the
        // final else branch.
        if ((dirtyFlags & 0x7fffL) != 0L) {
            // Each mask combines one LiveData flag with flags 13 and 14. If only mobile changed
            // (dirty 0x1), then 0x1 & 0x6001 = 0x1, so mobile is re-read while sections such as
            // 0x6002 are skipped.
            if ((dirtyFlags & 0x6001L) != 0L) {
                LiveData mobile;
                if (viewModel != null) {
                    mobile = viewModel.getMobile();
                } else {
                    mobile = null;
                }
                // Registering slot 0 swaps the observer over to the current view model's LiveData.
                // Passing null drops the observation.
                updateLiveDataRegistration(0, mobile);
                if (mobile != null) {
                    mobileValue = (String) mobile.getValue();
                } else {
                    mobileValue = null;
                }
            } else {
                mobileValue = null;
            }
            // These are plain getters, not LiveData. They are read only when the view model is
            // replaced or everything is invalidated, so later changes behind them reach the views
            // only after one of those happens.
            if ((dirtyFlags & 0x6000L) != 0L && viewModel != null) {
                onAccountTypeClickListener = viewModel.getOnAccountTypeClickListener();
                onCountryCodeClickListener = viewModel.getMOnCountryCodeClickListener();
                onBankClickListener = viewModel.getOnBankClickListener();
                onMobileNumberChangeListener = viewModel.getMOnMobileNumberChangeListener();
                bankAccNumber = viewModel.getBankAccNumber();
            } else {
                onAccountTypeClickListener = null;
                onCountryCodeClickListener = null;
                onBankClickListener = null;
                onMobileNumberChangeListener = null;
                bankAccNumber = null;
            }
            if ((dirtyFlags & 0x6002L) != 0L) {
                LiveData selectedBankError;
                if (viewModel != null) {
                    selectedBankError = viewModel.getSelectedBankError();
                } else {
                    selectedBankError = null;
                }
                updateLiveDataRegistration(1, selectedBankError);
                // safeUnbox turns a null Integer into 0, so an error LiveData with no value yields
                // resource id 0.
                selectedBankErrorRes = ViewDataBinding.safeUnbox(selectedBankError != null
                        ? (Integer) selectedBankError.getValue() : null);
            } else {
                selectedBankErrorRes = 0;
            }
            if ((dirtyFlags & 0x6004L) != 0L) {
                LiveData accountTypes;
                if (viewModel != null) {
                    accountTypes = viewModel.getAccountTypes();
                } else {
                    accountTypes = null;
                }
                updateLiveDataRegistration(2, accountTypes);
                if (accountTypes != null) {
                    accountTypesValue = (ArrayList) accountTypes.getValue();
                } else {
                    accountTypesValue = null;
                }
            } else {
                accountTypesValue = null;
            }
            if ((dirtyFlags & 0x6008L) != 0L) {
                LiveData bankNumberError;
                if (viewModel != null) {
                    bankNumberError = viewModel.getBankNumberError();
                } else {
                    bankNumberError = null;
                }
                updateLiveDataRegistration(3, bankNumberError);
                bankNumberErrorRes = ViewDataBinding.safeUnbox(bankNumberError != null
                        ? (Integer) bankNumberError.getValue() : null);
            } else {
                bankNumberErrorRes = 0;
            }
            long eSchoolFlags = dirtyFlags & 0x6010L;
            if (eSchoolFlags != 0L) {
                LiveData<Boolean> eSchoolSelected;
                if (viewModel != null) {
                    eSchoolSelected = viewModel.isESchoolSelected();
                } else {
                    eSchoolSelected = null;
                }
                updateLiveDataRegistration(4, eSchoolSelected);
                // A null Boolean unboxes to false, which counts as not selected.
                eSchoolSelectedValue = ViewDataBinding.safeUnbox(eSchoolSelected != null ? eSchoolSelected.getValue() : null);
                if (eSchoolFlags != 0L) {
                    dirtyFlags |= eSchoolSelectedValue ? 1077936128L : 538968064L;
                }
                ImageView view = mboundView5;
                // Picks one colour resource when the option is selected and another when it is
                // not, resolved through mboundView5.
                eSchoolTint = eSchoolSelectedValue ? ViewDataBinding.getColorFromResource(view, R.color.colorPrimary)
                        : ViewDataBinding.getColorFromResource(view, R.color.cloudy_blue);
                // 8 is View.GONE and 0 is View.VISIBLE, so the eSchool layout shows only while its
                // option is selected.
                if (!eSchoolSelectedValue) {
                    eSchoolVisibility = 8;
                } else {
                    eSchoolVisibility = 0;
                }
            } else {
                // These defaults are used when the section is skipped. The matching apply block
                // below uses the same mask, so they are never written to the views.
                eSchoolTint = 0;
                eSchoolSelectedValue = false;
                eSchoolVisibility = 0;
            }
            if ((dirtyFlags & 0x6020L) != 0L) {
                LiveData mobileError;
                if (viewModel != null) {
                    mobileError = viewModel.getMobileError();
                } else {
                    mobileError = null;
                }
                updateLiveDataRegistration(5, mobileError);
                mobileErrorRes = ViewDataBinding.safeUnbox(mobileError != null ? (Integer) mobileError.getValue() : null);
            } else {
                mobileErrorRes = 0;
            }
            long loadingFlags = dirtyFlags & 0x6040L;
            if (loadingFlags != 0L) {
                LiveData loading;
                if (viewModel != null) {
                    loading = viewModel.isLoading();
                } else {
                    loading = null;
                }
                updateLiveDataRegistration(6, loading);
                // A null loading value unboxes to false, which hides the loading overlay.
                boolean loadingValue = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
                if (loadingFlags != 0L) {
                    dirtyFlags |= loadingValue ? 262144L : 131072L;
                }
                if (!loadingValue) {
                    loadingVisibility = 8;
                } else {
                    loadingVisibility = 0;
                }
            } else {
                loadingVisibility = 0;
            }
            if ((dirtyFlags & 0x6080L) != 0L) {
                LiveData accountTypeError;
                if (viewModel != null) {
                    accountTypeError = viewModel.getAccountTypeError();
                } else {
                    accountTypeError = null;
                }
                updateLiveDataRegistration(7, accountTypeError);
                accountTypeErrorRes = ViewDataBinding.safeUnbox(accountTypeError != null
                        ? (Integer) accountTypeError.getValue() : null);
            } else {
                accountTypeErrorRes = 0;
            }
            if ((dirtyFlags & 0x6100L) != 0L) {
                LiveData countryInfo;
                if (viewModel != null) {
                    countryInfo = viewModel.getCountryInfo();
                } else {
                    countryInfo = null;
                }
                updateLiveDataRegistration(8, countryInfo);
                if (countryInfo != null) {
                    countryInfoValue = (CountryInfo) countryInfo.getValue();
                } else {
                    countryInfoValue = null;
                }
            } else {
                countryInfoValue = null;
            }
            long emailFlags = dirtyFlags & 0x6200L;
            if (emailFlags != 0L) {
                LiveData email;
                if (viewModel != null) {
                    email = viewModel.isEmail();
                } else {
                    email = null;
                }
                updateLiveDataRegistration(9, email);
                boolean emailValue = ViewDataBinding.safeUnbox(email != null ? (Boolean) email.getValue() : null);
                // errorText is visible only while isEmail holds true. Null counts as false and
                // hides it.
                emailVisibility = emailValue ? 0 : 8;
                dirtyFlags = emailFlags != 0L ? dirtyFlags | (emailValue ? 67108864L : 33554432L) : dirtyFlags;
            } else {
                emailVisibility = 0;
            }
            if ((dirtyFlags & 0x6400L) != 0L) {
                LiveData bankAccountsLiveData;
                if (viewModel != null) {
                    bankAccountsLiveData = viewModel.getBankAccountsLiveData();
                } else {
                    bankAccountsLiveData = null;
                }
                updateLiveDataRegistration(10, bankAccountsLiveData);
                if (bankAccountsLiveData != null) {
                    bankAccountsValue = (ArrayList) bankAccountsLiveData.getValue();
                } else {
                    bankAccountsValue = null;
                }
            } else {
                bankAccountsValue = null;
            }
            long bankFlags = dirtyFlags & 0x6800L;
            if (bankFlags != 0L) {
                LiveData<Boolean> bankSelected;
                if (viewModel != null) {
                    bankSelected = viewModel.isBankSelected();
                } else {
                    bankSelected = null;
                }
                updateLiveDataRegistration(11, bankSelected);
                bankSelectedValue = ViewDataBinding.safeUnbox(bankSelected != null ? bankSelected.getValue() : null);
                if (bankFlags != 0L) {
                    dirtyFlags |= bankSelectedValue ? 1114112L : 557056L;
                }
                // The bank details layout is visible only while the bank option is selected.
                if (bankSelectedValue) {
                    bankVisibility = 0;
                } else {
                    bankVisibility = 8;
                }
                ImageView view;
                int colorRes;
                if (bankSelectedValue) {
                    view = mboundView3;
                    colorRes = R.color.colorPrimary;
                } else {
                    view = mboundView3;
                    colorRes = R.color.cloudy_blue;
                }
                // Selected and unselected states use the same two colour resources as the eSchool
                // icon, resolved through mboundView3.
                bankTint = ViewDataBinding.getColorFromResource(view, colorRes);
            } else {
                bankTint = 0;
                bankSelectedValue = false;
                bankVisibility = 0;
            }
            // 0x7000 is flags 12 to 14, the same shape as the other masks.
            long inPersonFlags = dirtyFlags & 0x7000L;
            if (inPersonFlags != 0L) {
                LiveData<Boolean> inPersonSelected;
                if (viewModel != null) {
                    inPersonSelected = viewModel.isInPersonSelected();
                } else {
                    inPersonSelected = null;
                }
                updateLiveDataRegistration(12, inPersonSelected);
                inPersonSelectedValue = ViewDataBinding.safeUnbox(inPersonSelected != null ? inPersonSelected.getValue() : null);
                if (inPersonFlags != 0L) {
                    dirtyFlags |= inPersonSelectedValue ? 285212672L : 142606336L;
                }
                // subtitleText is shown only while the in-person option is selected.
                inPersonVisibility = inPersonSelectedValue ? 0 : 8;
                if (inPersonSelectedValue) {
                    inPersonTint = ViewDataBinding.getColorFromResource(mboundView7, R.color.colorPrimary);
                } else {
                    inPersonTint = ViewDataBinding.getColorFromResource(mboundView7, R.color.cloudy_blue);
                }
            } else {
                inPersonSelectedValue = false;
                inPersonTint = 0;
                inPersonVisibility = 0;
            }
        } else {
            // With no flag set nothing is applied below either, because every apply mask lies
            // within 0x7fff.
            onMobileNumberChangeListener = null;
            onCountryCodeClickListener = null;
            countryInfoValue = null;
            bankSelectedValue = false;
            bankVisibility = 0;
            bankTint = 0;
            inPersonSelectedValue = false;
            eSchoolTint = 0;
            inPersonTint = 0;
            inPersonVisibility = 0;
            emailVisibility = 0;
            eSchoolSelectedValue = false;
            eSchoolVisibility = 0;
            mobileErrorRes = 0;
            accountTypeErrorRes = 0;
            bankAccountsValue = null;
            loadingVisibility = 0;
            mobileValue = null;
            onAccountTypeClickListener = null;
            onBankClickListener = null;
            bankNumberErrorRes = 0;
            selectedBankErrorRes = 0;
            accountTypesValue = null;
            bankAccNumber = null;
        }
        // Only flag 14 wires the fixed listeners. A new view model alone (flag 13) does not re-set
        // them, because they do not depend on it.
        if ((dirtyFlags & 0x4000L) != 0L) {
            continueButton.setOnClickListener(nextClickListener);
            firstFrame.setOnClickListener(activationMethodZeroListener);
            secondFrame.setOnClickListener(activationMethodOneListener);
            thirdFrame.setOnClickListener(activationMethodTwoListener);
            // The three text-change callbacks are null, and bankAccNumWatcher fills the adapter's
            // last slot, which the adapter calls when the text changes.
            TextViewBindingAdapter.setTextWatcher(mboundView18, null, null, null, bankAccNumWatcher);
            // Tapping the title text goes to the close callback (source id 1).
            titleText.setOnClickListener(closeClickListener);
        }
        if ((dirtyFlags & 0x6800L) != 0L) {
            // The first frame shows the bank option. isBankSelected sets its selected state, the
            // details visibility, the icon tint and whether the bank inputs are enabled.
            firstFrame.setSelected(bankSelectedValue);
            formLayout.setVisibility(bankVisibility);
            mboundView14.setEnabled(bankSelectedValue);
            mboundView18.setEnabled(bankSelectedValue);
            ViewAdapters.setTintColor(mboundView3, bankTint);
            bankAccountNumberLayout.setEnabled(bankSelectedValue);
            bankLayout.setEnabled(bankSelectedValue);
        }
        // The second frame shows the eSchool option in the same way, without enabling any inputs.
        if ((dirtyFlags & 0x6010L) != 0L) {
            secondFrame.setSelected(eSchoolSelectedValue);
            optionsLayout.setVisibility(eSchoolVisibility);
            ViewAdapters.setTintColor(mboundView5, eSchoolTint);
        }
        // The third frame shows the in-person option and toggles the subtitle.
        if ((dirtyFlags & 0x7000L) != 0L) {
            thirdFrame.setSelected(inPersonSelectedValue);
            ViewAdapters.setTintColor(mboundView7, inPersonTint);
            subtitleText.setVisibility(inPersonVisibility);
        }
        if ((dirtyFlags & 0x6200L) != 0L) {
            errorText.setVisibility(emailVisibility);
        }
        if ((dirtyFlags & 0x6100L) != 0L) {
            // Both mobile views get the same country info here and the same error resource below.
            CountryMobileBindingAdapter.setCountryInfo(mobileNumberView, countryInfoValue);
            CountryMobileBindingAdapter.setCountryInfo(secondMobileNumberView, countryInfoValue);
        }
        if ((dirtyFlags & 0x6020L) != 0L) {
            CountryMobileBindingAdapter.setMobileError(mobileNumberView, mobileErrorRes);
            CountryMobileBindingAdapter.setMobileError(secondMobileNumberView, mobileErrorRes);
        }
        // This block runs only on a new view model or full invalidation, because its values come
        // from plain getters.
        if ((dirtyFlags & 0x6000L) != 0L) {
            CountryMobileBindingAdapter.setOnCountryCodeClickListener(mobileNumberView, onCountryCodeClickListener);
            CountryMobileBindingAdapter.setOnMobileNumberChangeListener(mobileNumberView, onMobileNumberChangeListener);
            // The loading binding gets the view model here, before executeBindingsOn runs it at
            // the end.
            mboundView0.setViewModel(viewModel);
            BindingUtilsKt.setOnItemClickListener(mboundView14, onBankClickListener);
            TextViewBindingAdapter.setText(mboundView18, bankAccNumber);
            BindingUtilsKt.setOnItemClickListener(mboundView8, onAccountTypeClickListener);
            CountryMobileBindingAdapter.setOnCountryCodeClickListener(secondMobileNumberView, onCountryCodeClickListener);
            CountryMobileBindingAdapter.setOnMobileNumberChangeListener(secondMobileNumberView, onMobileNumberChangeListener);
        }
        if ((dirtyFlags & 0x6001L) != 0L) {
            // The same mobile value goes to both views, each with its own listener object.
            CountryMobileBindingAdapter.setMobileNumber(mobileNumberView, mobileValue, mobileNumberWatcher);
            CountryMobileBindingAdapter.setMobileNumber(secondMobileNumberView, mobileValue, registeredMobileListener);
        }
        if ((dirtyFlags & 0x6040L) != 0L) {
            // The loading overlay is shown or hidden by setting the visibility of the included
            // layout's root.
            mboundView0.getRoot().setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x6400L) != 0L) {
            // The bank list and account type list each refresh only when their own LiveData or the
            // view model changes.
            BindingUtilsKt.setAdapterBanks(mboundView14, bankAccountsValue);
        }
        if ((dirtyFlags & 0x6004L) != 0L) {
            BindingUtilsKt.setAdapterAccountTypes(mboundView8, accountTypesValue);
        }
        if ((dirtyFlags & 0x6080L) != 0L) {
            // Each error LiveData goes to its own input layout. selectedBankError is shown on
            // bankLayout.
            ViewAdapters.setErrorRes(accountTypeLayout, accountTypeErrorRes);
        }
        if ((dirtyFlags & 0x6008L) != 0L) {
            ViewAdapters.setErrorRes(bankAccountNumberLayout, bankNumberErrorRes);
        }
        if ((dirtyFlags & 0x6002L) != 0L) {
            ViewAdapters.setErrorRes(bankLayout, selectedBankErrorRes);
        }
        // The included binding's pending work runs last, after it has received the view model
        // above.
        ViewDataBinding.executeBindingsOn(mboundView0);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ps.mtit.hokomati.features.register.step3.Step3ViewModel viewModel = this.viewModel;



        // sourceId is the id given to each ClickListener. When the view model is null, every tap
        // does nothing.
        switch(sourceId) {
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.onClickNextBtn()
                if (viewModelJavaLangObjectNull) {

                    // Source id 5 comes from continueButton.
                    viewModel.onClickNextBtn();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.onClickCloseBtn()
                if (viewModelJavaLangObjectNull) {

                    // Source id 1 comes from titleText.
                    viewModel.onClickCloseBtn();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.onSelectActivationMethod(0)
                if (viewModelJavaLangObjectNull) {

                    // The frames map to activation methods in order: firstFrame selects 0,
                    // secondFrame 1 and thirdFrame 2.
                    viewModel.onSelectActivationMethod(0);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.onSelectActivationMethod(1)
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSelectActivationMethod(1);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.onSelectActivationMethod(2)
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSelectActivationMethod(2);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mobile
        flag 1 (0x2L): viewModel.selectedBankError
        flag 2 (0x4L): viewModel.accountTypes
        flag 3 (0x8L): viewModel.bankNumberError
        flag 4 (0x10L): viewModel.isESchoolSelected
        flag 5 (0x20L): viewModel.mobileError
        flag 6 (0x40L): viewModel.isLoading
        flag 7 (0x80L): viewModel.accountTypeError
        flag 8 (0x100L): viewModel.countryInfo
        flag 9 (0x200L): viewModel.isEmail
        flag 10 (0x400L): viewModel.bankAccountsLiveData
        flag 11 (0x800L): viewModel.isBankSelected
        flag 12 (0x1000L): viewModel.isInPersonSelected
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
