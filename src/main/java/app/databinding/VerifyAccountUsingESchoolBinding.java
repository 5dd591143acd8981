/*
 * Binds the account verification form to a VerifyAccountUsingESchoolViewModel: two dropdowns, a
 * document number field, a mobile number view, an activate button and close text. Each of ten
 * LiveData values from the view model is registered in local slot n (0 to 9), and a change there
 * sets dirty bit 1<<n. setViewModel adds bit 1024 and invalidateAll sets bit 2048. executeBindings
 * takes and clears these bits under the lock, re-reads only the values whose mask matches, then
 * pushes them into the views. Close and activate clicks come back through _internalCallbackOnClick
 * and are forwarded to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.callback.ClickListener;
import app.callback.ClickHandler;
import app.dorneza.ViewAdapters;
import app.mobile.CountryCodeClickListener;
import app.mobile.MobileNumberChangeListener;
import app.mobile.CountryMobileBindingAdapter;
import app.binding.MultiTypeHolder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import ps.mtit.hokomati.R;
import ps.mtit.hokomati.features.register.step1.BindingUtilsKt;
import ps.mtit.hokomati.features.register.step1.model.DocumentTypeData;
import ps.mtit.hokomati.features.selectCountry.CountryInfo;
import ps.mtit.hokomati.features.verify.VerifyAccountUsingESchoolViewModel;
import ps.mtit.hokomati.utils.custom.views.MobileNumberView;

public final class VerifyAccountUsingESchoolBinding extends VerifyAccountBinding implements ClickHandler {
    public static final SparseIntArray sparseIds = new SparseIntArray();
    public final MaterialAutoCompleteTextView accountTypeDropdown;
    public final MultiHandler accountTypeCallback;
    public final ClickListener activateClickListener;
    public final ClickListener closeClickListener;
    public final MaterialAutoCompleteTextView documentTypeDropdown;
    public final MultiTypeHolder textWatcherCallback;
    public long pendingFlags;
    public final TextInputEditText documentNumberField;

    static {
        // Only extra_text is located by view id here; slots 0 to 9 of the mapped array are filled
        // by mapBindings from the inflated layout itself.
        sparseIds.put(R.id.extra_text, 10);
    }

    public VerifyAccountUsingESchoolBinding(View view, DataBindingComponent dataBindingComponent) {
        // Array length 11 covers slots 0 to 10, the highest being extra_text at 10.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, null, sparseIds));
    }

    // The views are mapped once and then handed to the base constructor.
    private VerifyAccountUsingESchoolBinding(DataBindingComponent dataBindingComponent, View view, Object[] vars) {
        super(dataBindingComponent,
                view,
                (MaterialButton) vars[9],
                (MobileNumberView) vars[6],
                (TextInputLayout) vars[7],
                (TextInputLayout) vars[2],
                (TextInputLayout) vars[4],
                (TextView) vars[1]
        );


        TextView extra_text = (TextView) vars[10];


        // This starting value does not last: invalidateAll at the end of the constructor replaces
        // it with 2048.
        this.pendingFlags = -1;
        // Each mapped view's tag is cleared once the view has been captured into a field.
        this.activateButton.setTag(null);
        this.mobileNumberView.setTag(null);


        RelativeLayout x = (((RelativeLayout) vars[0]));
        x.setTag(null);


        this.documentTypeDropdown = (MaterialAutoCompleteTextView) vars[3];
        this.documentTypeDropdown.setTag(null);
        this.documentNumberField = (TextInputEditText) vars[5];
        this.documentNumberField.setTag(null);

        this.accountTypeLayout.setTag(null);
        this.documentTypeLayout.setTag(null);
        this.documentNumberLayout.setTag(null);
        this.closeText.setTag(null);


        this.accountTypeDropdown = (MaterialAutoCompleteTextView) vars[8];
        this.accountTypeDropdown.setTag(null);
        setRootTag(view);
        // Ids 1 and 2 are what _internalCallbackOnClick switches on: 1 closes, 2 activates.
        this.closeClickListener = new ClickListener(this, 1);
        this.activateClickListener = new ClickListener(this, 2);
        // Handed to the mobile number view in executeBindings when the phone number is bound.
        this.accountTypeCallback = new MultiHandler(this, 1);
        // Passed to the document number field's text watcher in executeBindings, so it is notified
        // as the user types.
        this.textWatcherCallback = new MultiTypeHolder(this, 22);
        // Must run after the listeners above exist, because the 2048 pass it triggers attaches
        // them to the views.
        invalidateAll();
    }

    @Override
    public void _internalCallbackOnClick(int id) {
        VerifyAccountUsingESchoolViewModel viewModel;
        switch (id) {
            case 1:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onClickCloseBtn();
                    // With no view model set, a click is silently ignored.
                    return;
                }
                return;
            case 2:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onClickActivateBtn();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void setViewModel(VerifyAccountUsingESchoolViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1024 appears in every mask in executeBindings, so a new view model makes every
            // value be re-read and re-registered.
            this.pendingFlags |= 1024;
        }
        // Property id 4 is the same id setVariable accepts for the view model.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        String documentTypeTitle;
        int documentNumberErrorRes;
        boolean valid;
        int accountTypeErrorRes;
        CountryInfo countryInfo;
        int documentTypeErrorRes;
        int mobileErrorRes;
        AdapterView.OnItemClickListener mOnAccountTypeClickListener;
        AdapterView.OnItemClickListener mOnDocumentTypeClickListener;
        String mobileNumberText;
        CountryCodeClickListener mOnCountryCodeClickListener;
        String documentNumberText;
        MobileNumberChangeListener mOnMobileNumberChangeListener;
        ArrayList accountTypeList;
        ArrayList documentTypeList;
        long dirtyFlags;
        synchronized (this) {
            // Taking the bits and zeroing them in one locked step means a change arriving during
            // this pass sets fresh bits for the next pass rather than being lost.
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        VerifyAccountUsingESchoolViewModel verifyAccountUsingESchoolViewModel = this.mViewModel;
        // 4095 covers bits 1 through 2048, every bit this class sets.
        if ((4095 & dirtyFlags) != 0) {
            if ((dirtyFlags & 3088) != 0) {
                DocumentTypeData selectedDocumentTypeData;
                LiveData documentTypes;
                // A null view model yields null sources everywhere; registering null in a slot
                // drops any observation held there before.
                if (verifyAccountUsingESchoolViewModel != null) {
                    selectedDocumentTypeData = verifyAccountUsingESchoolViewModel.getSelectedDocumentTypeData();
                    documentTypes = verifyAccountUsingESchoolViewModel.getDocumentTypes();
                } else {
                    selectedDocumentTypeData = null;
                    documentTypes = null;
                }
                // Registering in slot 4 means a later change to the list arrives as
                // onFieldChange(4), which sets bit 16; 3088 is 16 plus 1024 plus 2048, so this
                // block reruns.
                updateLiveDataRegistration(4, documentTypes);
                // The selected document type is read through a plain getter, not observed, so a
                // new selection only shows when bit 16, 1024 or 2048 triggers this block.
                documentTypeTitle = selectedDocumentTypeData != null ? selectedDocumentTypeData.getTitle() : null;
                if (documentTypes != null) {
                    documentTypeList = (ArrayList) documentTypes.getValue();
                } else {
                    documentTypeList = null;
                }
            } else {
                documentTypeTitle = null;
                documentTypeList = null;
            }
            // Listeners are fetched only on a view-model change or full invalidate (3072 = 1024 +
            // 2048); a data change alone leaves them as they are.
            if ((dirtyFlags & 3072) != 0 && verifyAccountUsingESchoolViewModel != null) {
                mOnAccountTypeClickListener = verifyAccountUsingESchoolViewModel.getOnAccountTypeClickListener();
                mOnDocumentTypeClickListener = verifyAccountUsingESchoolViewModel.getOnDocumentTypeClickListener();
                mOnCountryCodeClickListener = verifyAccountUsingESchoolViewModel.getMOnCountryCodeClickListener();
                mOnMobileNumberChangeListener = verifyAccountUsingESchoolViewModel.getMOnMobileNumberChangeListener();
            } else {
                mOnAccountTypeClickListener = null;
                mOnDocumentTypeClickListener = null;
                mOnCountryCodeClickListener = null;
                mOnMobileNumberChangeListener = null;
            }
            if ((dirtyFlags & 3073) != 0) {
                LiveData documentNumberError;
                Integer documentNumberErrorValue;
                if (verifyAccountUsingESchoolViewModel != null) {
                    documentNumberError = verifyAccountUsingESchoolViewModel.getDocumentNumberError();
                } else {
                    documentNumberError = null;
                }
                updateLiveDataRegistration(0, documentNumberError);
                if (documentNumberError != null) {
                    documentNumberErrorValue = (Integer) documentNumberError.getValue();
                } else {
                    documentNumberErrorValue = null;
                }
                // A missing or null error value unboxes to 0 and is passed on to setErrorRes as
                // such.
                documentNumberErrorRes = safeUnbox(documentNumberErrorValue);
            } else {
                documentNumberErrorRes = 0;
            }
            if ((dirtyFlags & 3074) != 0) {
                LiveData phoneNumber;
                if (verifyAccountUsingESchoolViewModel != null) {
                    phoneNumber = verifyAccountUsingESchoolViewModel.getPhoneNumber();
                } else {
                    phoneNumber = null;
                }
                updateLiveDataRegistration(1, phoneNumber);
                if (phoneNumber != null) {
                    mobileNumberText = (String) phoneNumber.getValue();
                } else {
                    mobileNumberText = null;
                }
            } else {
                mobileNumberText = null;
            }
            if ((dirtyFlags & 3076) != 0) {
                LiveData accountTypes;
                if (verifyAccountUsingESchoolViewModel != null) {
                    accountTypes = verifyAccountUsingESchoolViewModel.getAccountTypes();
                } else {
                    accountTypes = null;
                }
                updateLiveDataRegistration(2, accountTypes);
                if (accountTypes != null) {
                    accountTypeList = (ArrayList) accountTypes.getValue();
                } else {
                    accountTypeList = null;
                }
            } else {
                accountTypeList = null;
            }
            if ((dirtyFlags & 3080) != 0) {
                LiveData isValidData;
                Boolean isValidValue;
                if (verifyAccountUsingESchoolViewModel != null) {
                    isValidData = verifyAccountUsingESchoolViewModel.isValid();
                } else {
                    isValidData = null;
                }
                updateLiveDataRegistration(3, isValidData);
                if (isValidData != null) {
                    isValidValue = (Boolean) isValidData.getValue();
                } else {
                    isValidValue = null;
                }
                // A null validity value unboxes to false, so the activate button stays disabled
                // until the view model reports true.
                valid = safeUnbox(isValidValue);
            } else {
                valid = false;
            }
            if ((dirtyFlags & 3104) != 0) {
                LiveData mobileError;
                Integer mobileErrorValue;
                if (verifyAccountUsingESchoolViewModel != null) {
                    mobileError = verifyAccountUsingESchoolViewModel.getMobileError();
                } else {
                    mobileError = null;
                }
                updateLiveDataRegistration(5, mobileError);
                if (mobileError != null) {
                    mobileErrorValue = (Integer) mobileError.getValue();
                } else {
                    mobileErrorValue = null;
                }
                mobileErrorRes = safeUnbox(mobileErrorValue);
            } else {
                mobileErrorRes = 0;
            }
            if ((dirtyFlags & 3136) != 0) {
                LiveData documentTypeError;
                Integer documentTypeErrorValue;
                if (verifyAccountUsingESchoolViewModel != null) {
                    documentTypeError = verifyAccountUsingESchoolViewModel.getDocumentTypeError();
                } else {
                    documentTypeError = null;
                }
                updateLiveDataRegistration(6, documentTypeError);
                if (documentTypeError != null) {
                    documentTypeErrorValue = (Integer) documentTypeError.getValue();
                } else {
                    documentTypeErrorValue = null;
                }
                documentTypeErrorRes = safeUnbox(documentTypeErrorValue);
            } else {
                documentTypeErrorRes = 0;
            }
            // Mask 3200 is 128 (slot 7, account type error) plus 1024 and 2048.
            if ((dirtyFlags & 3200) != 0) {
                LiveData accountTypeError;
                Integer accountTypeErrorValue;
                if (verifyAccountUsingESchoolViewModel != null) {
                    accountTypeError = verifyAccountUsingESchoolViewModel.getAccountTypeError();
                } else {
                    accountTypeError = null;
                }
                updateLiveDataRegistration(7, accountTypeError);
                if (accountTypeError != null) {
                    accountTypeErrorValue = (Integer) accountTypeError.getValue();
                } else {
                    accountTypeErrorValue = null;
                }
                accountTypeErrorRes = safeUnbox(accountTypeErrorValue);
            } else {
                accountTypeErrorRes = 0;
            }
            // Mask 3328 is 256 (slot 8, country info) plus 1024 and 2048; the same mask later
            // decides whether the mobile view gets the country.
            if ((dirtyFlags & 3328) != 0) {
                LiveData countryInfoData;
                if (verifyAccountUsingESchoolViewModel != null) {
                    countryInfoData = verifyAccountUsingESchoolViewModel.getCountryInfo();
                } else {
                    countryInfoData = null;
                }
                updateLiveDataRegistration(8, countryInfoData);
                if (countryInfoData != null) {
                    countryInfo = (CountryInfo) countryInfoData.getValue();
                } else {
                    countryInfo = null;
                }
            } else {
                countryInfo = null;
            }
            // Example: a document number change sets bit 512, and 512 & 3584 is non-zero, so only
            // this block and the matching setText below run. Blocks such as 3073 (512 & 3073 = 0)
            // are skipped.
            if ((dirtyFlags & 3584) != 0) {
                LiveData documentNumber;
                if (verifyAccountUsingESchoolViewModel != null) {
                    documentNumber = verifyAccountUsingESchoolViewModel.getDocumentNumber();
                } else {
                    documentNumber = null;
                }
                updateLiveDataRegistration(9, documentNumber);
                if (documentNumber != null) {
                    documentNumberText = (String) documentNumber.getValue();
                } else {
                    documentNumberText = null;
                }
            } else {
                documentNumberText = null;
            }
        } else {
            // Reached only when none of bits 1 to 2048 is set; every mask below lies inside 4095,
            // so no view is touched either.
            documentTypeTitle = null;
            documentNumberErrorRes = 0;
            valid = false;
            mobileNumberText = null;
            mOnCountryCodeClickListener = null;
            documentNumberText = null;
            mOnMobileNumberChangeListener = null;
            accountTypeErrorRes = 0;
            countryInfo = null;
            mOnDocumentTypeClickListener = null;
            mOnAccountTypeClickListener = null;
            documentTypeErrorRes = 0;
            mobileErrorRes = 0;
            accountTypeList = null;
            documentTypeList = null;
        }
        // Bit 2048 comes only from invalidateAll, so the click listeners and text watcher are
        // attached on a full invalidate and not on each setViewModel.
        if ((dirtyFlags & 2048) != 0) {
            this.activateButton.setOnClickListener(this.activateClickListener);
            TextViewBindingAdapter.setTextWatcher(this.documentNumberField, null, null, null, this.textWatcherCallback);
            this.closeText.setOnClickListener(this.closeClickListener);
        }
        if ((dirtyFlags & 3328) != 0) {
            CountryMobileBindingAdapter.setCountryInfo(mobileNumberView, countryInfo);
        }
        if ((dirtyFlags & 3104) != 0) {
            CountryMobileBindingAdapter.setMobileError(mobileNumberView, mobileErrorRes);


        }
        // When the view model is null these four calls receive null, detaching whatever listeners
        // the previous view model supplied.
        if ((dirtyFlags & 3072) != 0) {
            CountryMobileBindingAdapter.setOnCountryCodeClickListener(mobileNumberView, mOnCountryCodeClickListener);
            CountryMobileBindingAdapter.setOnMobileNumberChangeListener(mobileNumberView, mOnMobileNumberChangeListener);
            this.documentTypeDropdown.setOnItemClickListener(mOnDocumentTypeClickListener);
            this.accountTypeDropdown.setOnItemClickListener(mOnAccountTypeClickListener);
        }
        if ((dirtyFlags & 3074) != 0) {
            CountryMobileBindingAdapter.setMobileNumber(mobileNumberView, mobileNumberText, this.accountTypeCallback);
        }
        if ((dirtyFlags & 3088) != 0) {
            // The document type list and the selected title are applied together, both being
            // recomputed under mask 3088.
            BindingUtilsKt.setAdapterDocumentTypes(this.documentTypeDropdown, documentTypeList, documentTypeTitle);
        }
        if ((dirtyFlags & 3584) != 0) {
            TextViewBindingAdapter.setText(this.documentNumberField, documentNumberText);
        }
        if ((dirtyFlags & 3076) != 0) {
            BindingUtilsKt.setAdapterAccountTypes(this.accountTypeDropdown, accountTypeList);
        }
        if ((dirtyFlags & 3200) != 0) {
            ViewAdapters.setErrorRes(this.accountTypeLayout, accountTypeErrorRes);
        }
        if ((dirtyFlags & 3136) != 0) {
            ViewAdapters.setErrorRes(this.documentTypeLayout, documentTypeErrorRes);
        }
        if ((dirtyFlags & 3080) != 0) {
            // Driven solely by the isValid LiveData; a null value disables the button.
            this.activateButton.setEnabled(valid);
        }
        if ((dirtyFlags & 3073) != 0) {
            ViewAdapters.setErrorRes(this.documentNumberLayout, documentNumberErrorRes);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but 2048 is part of every mask, so every block still runs
            // on the next pass.
            this.pendingFlags = 2048;
        }
        requestRebind();
    }

    // Each live data field owns one dirty bit, set when its value changes.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 counts as a change. Slot n sets bit 1<<n; for example, slot 5 (mobile
        // error) sets 32, which mask 3104 = 32 + 1024 + 2048 picks up.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 2;
                    }
                    return true;
                }
                return false;
            // Slot ids outside 0 to 9 are never registered by executeBindings, so they are
            // reported as not handled.
            default:
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 4;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 8;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 16;
                    }
                    return true;
                }
                return false;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 32;
                    }
                    return true;
                }
                return false;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 64;
                    }
                    return true;
                }
                return false;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 128;
                    }
                    return true;
                }
                return false;
            case 8:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 256;
                    }
                    return true;
                }
                return false;
            case 9:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 512;
                    }
                    return true;
                }
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 4 is the only variable this binding accepts; any other id returns false and the value
        // is ignored.
        if (4 == variableId) {
            setViewModel((VerifyAccountUsingESchoolViewModel) value);
            return true;
        }
        return false;
    }

}
