/*
 * Binds a bank-account verification screen to its view model. It attaches click and text
 * listeners, observes thirteen LiveData values, and pushes their values into the document-type and
 * bank dropdowns, the text fields, the mobile-number view, the error layouts, the verify button
 * and an included loading view. Each observed LiveData owns one bit of mDirtyFlags (bit 1<<n for
 * local field n); 0x2000 marks a new view model and 0x4000 a full invalidation. onFieldChange and
 * setViewModel set these bits, and executeBindings takes and clears them, then refreshes only the
 * views whose mask shares a set bit.
 */
package app.databinding;

import app.mobile.CountryMobileBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.callback.ClickHandler;
import app.callback.ClickListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.tasks.DocumentTypeCallback;

import java.util.ArrayList;

import app.mobile.CountryCodeClickListener;
import app.mobile.MobileNumberChangeListener;

import ps.mtit.hokomati.R;
import ps.mtit.hokomati.features.register.step1.BindingUtilsKt;
import ps.mtit.hokomati.features.register.step1.model.DocumentTypeData;
import ps.mtit.hokomati.features.selectCountry.CountryInfo;
import ps.mtit.hokomati.features.verify.VerifyAccountUsingBankAccountViewModel;
import ps.mtit.hokomati.utils.custom.views.MobileNumberView;

import app.dorneza.ViewAdapters;

import app.binding.MultiTypeHolder;

public final class VerifyBankAccountBinding2 extends VerifyBankAccountBinding implements
    ClickHandler {

  /**
   * Describes the included view_loading layout: it sits inside the view in binding slot 0, and its
   * binding is stored in slot 13.
   */
  public static final IncludedLayouts INCLUDES;

  /**
   * Maps view ids that carry no binding tag to array slots, so mapBindings can still place those
   * views; tvMessage goes to slot 14.
   */
  public static final SparseIntArray VIEW_ID_MAP;

  /**
   * Click relay with source id 2. It is attached to verifyButton and dispatched to
   * onClickActivateBtn.
   */
  public final ClickListener mCallback3;

  /**
   * Click relay with source id 1. It is attached to statusText and dispatched to onClickCloseBtn.
   */
  public final ClickListener mCallback4;

  /**
   * Attached as the after-text-changed watcher of documentNumber, only on a full invalidation.
   */
  public final MultiHandler mOldMobileNumberChecker;

  /**
   * Attached as the after-text-changed watcher of bankAccountInput, only on a full invalidation.
   */
  public final MultiTypeHolder mBankAccountInputandroidTextAttrChanged;

  /**
   * Handed to CountryMobileBindingAdapter.setMobileNumber together with the mobile value each time
   * that value is rebound.
   */
  public final DocumentTypeCallback mOldLoadingBundleLoading;

  /**
   * Pending-update bits, read and written only while holding this object's lock. Bits 0x1 to
   * 0x1000 follow LiveData local field ids 0 to 12, 0x2000 means a new view model, and 0x4000
   * means a full invalidation.
   */
  public long mDirtyFlags;

  /**
   * Binding of the included loading layout. Its lifecycle owner, view model, invalidation and
   * pending state are all forwarded from this binding.
   */
  public final ViewLoadingBinding loadingView;

  public final MaterialAutoCompleteTextView selectedDocumentType;

  public final TextInputEditText documentNumber;

  public final MaterialAutoCompleteTextView selectedBank;

  public final TextInputEditText bankAccountInput;

  public VerifyBankAccountBinding2(View root2, DataBindingComponent bindingComponent) {
    // mapBindings walks the inflated tree and fills a 15-slot array using binding tags, the
    // INCLUDES entry and VIEW_ID_MAP; the private constructor then unpacks that array.
    this(bindingComponent, root2, mapBindings(bindingComponent, root2, 15, INCLUDES, VIEW_ID_MAP));
  }

  private VerifyBankAccountBinding2(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // The superclass receives the views from slots 12, 11, 10, 8, 6, 4, 2 and 1, in that order.
    super(_bindingComponent, _root, (MaterialButton) bindings[12], (TextView) bindings[11], (MobileNumberView) bindings[10], (TextInputLayout) bindings[8], (TextInputLayout) bindings[6], (TextInputLayout) bindings[4], (TextInputLayout) bindings[2], (TextView) bindings[1]);
    // The three handlers are built with this binding and fixed ids, so each routes back here when
    // its view fires.
    this.mOldMobileNumberChecker = new MultiHandler(VerifyBankAccountBinding2.this, 0);
    this.mBankAccountInputandroidTextAttrChanged = new MultiTypeHolder(VerifyBankAccountBinding2.this, 21);
    this.mOldLoadingBundleLoading = new DocumentTypeCallback(VerifyBankAccountBinding2.this, 29);
    // -1 marks every bit dirty; the invalidateAll call at the end of the constructor narrows this
    // to 0x4000.
    this.mDirtyFlags = -1L;

    // Clears the lookup tag on each bound view once it has been found.
    this.verifyButton.setTag(null);
    this.accountInfoText.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    // loadingView must be assigned before invalidateAll runs below, because invalidateAll calls
    // loadingView.invalidateAll.
    this.loadingView = (ViewLoadingBinding) bindings[13];
    // Registers the included binding as a child of this binding.
    setContainedBinding(this.loadingView);
    this.selectedDocumentType = (MaterialAutoCompleteTextView) bindings[3];
    this.selectedDocumentType.setTag(null);
    this.documentNumber = (TextInputEditText) bindings[5];
    this.documentNumber.setTag(null);
    this.selectedBank = (MaterialAutoCompleteTextView) bindings[7];
    this.selectedBank.setTag(null);
    this.bankAccountInput = (TextInputEditText) bindings[9];
    this.bankAccountInput.setTag(null);
    this.mobileNumberView.setTag(null);
    this.bankAccountNumberLayout.setTag(null);
    this.bankLayout.setTag(null);
    this.documentNumberLayout.setTag(null);
    this.documentTypeLayout.setTag(null);
    this.statusText.setTag(null);
    // Links the root view to this binding, so the binding can be found again from the view.
    setRootTag(_root);
    // listeners
    mCallback3 = new ClickListener(this, 2);
    mCallback4 = new ClickListener(this, 1);
    invalidateAll();
  }

  static {
    // The slot count of 15 must match the array size that mapBindings is given in the constructor.
    INCLUDES = new IncludedLayouts(15);
        INCLUDES.setIncludes(0, 
            new String[] {"view_loading"},
            new int[] {13},
            new int[] {R.layout.view_loading});
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.tvMessage, 14);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR. Bit 0x4000 is in every mask that executeBindings
        // tests, so every view refreshes, every LiveData is re-registered, and the listeners and
        // text watchers are attached again.
        mDirtyFlags = 0x4000L;
    }
    // The included layout is invalidated too, so it also rebinds in full.
    this.loadingView.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Reports pending work if any bit is set here, even when the loading view is idle.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding also counts, since executeBindings finishes it through
    // executeBindingsOn.
    if (loadingView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 4 is accepted, and setViewModel sends the same id to notifyPropertyChanged.
    // Any other id changes nothing and returns false.
    if (4 == variableId) {
      setViewModel((VerifyAccountUsingBankAccountViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(VerifyAccountUsingBankAccountViewModel ViewModel) {
    // The field is written before the dirty bit is set, so the next pass reads the new model. Bit
    // 0x2000 is in every mask, so all thirteen LiveData are re-read and re-registered against that
    // model.
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner, so its LiveData observation follows this screen's
    // lifecycle.
    loadingView.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * @param localFieldId The generated field ID that is being checked for changes
   * @param object The object that is potentially changing
   * @param fieldId The field that represents the change. This could be 0 to indicate
   * a general invalidation of {@code object}
   * @return true if the change should cause the binding to be invalidated
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches on the id under which each LiveData was registered in executeBindings. Handler n
    // sets bit 1<<n; for example, id 7 (isLoading) sets 0x80. Ids outside 0 to 12 return false and
    // do not trigger a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelMobileLiveData((MutableLiveData) object, fieldId);
      case 1 :
        return onChangeViewModelDocumentNumberErrorLiveData((MutableLiveData) object, fieldId);
      case 2 :
        return onChangeViewModelSelectedBankErrorLiveData((MutableLiveData) object, fieldId);
      case 3 :
        return onChangeViewModelIsValidLiveData((MutableLiveData) object, fieldId);
      case 4 :
        return onChangeViewModelBankNumberErrorLiveData((MutableLiveData) object, fieldId);
      case 5 :
        return onChangeViewModelDocumentTypesLiveData((MutableLiveData) object, fieldId);
      case 6 :
        return onChangeViewModelMobileErrorLiveData((MutableLiveData) object, fieldId);
      case 7 :
        return onChangeViewModelIsLoadingLiveData((MutableLiveData) object, fieldId);
      case 8 :
        return onChangeViewModelDocumentTypeErrorLiveData((MutableLiveData) object, fieldId);
      case 9 :
        return onChangeViewModelCountryInfoLiveData((MutableLiveData) object, fieldId);
      case 10 :
        return onChangeViewModelDocumentNumberLiveData((MutableLiveData) object, fieldId);
      case 11 :
        return onChangeViewModelIsEmailLiveData((MutableLiveData) object, fieldId);
      case 12 :
        return onChangeViewModelBankAccountsLiveDataLiveData((MutableLiveData) object, fieldId);
      default:
        break;
    }
    return false;
  }

  private boolean onChangeViewModelMobileLiveData(
      MutableLiveData ViewModelMobileLiveData, int fieldId) {
    // Only fieldId 0, a change of the whole value, marks the bit. Returning true lets the base
    // class schedule a rebind, and every handler below works the same way with its own bit. Here
    // it is local field 0, bit 0x1.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
      default:
        return false;
    }
  }

  private boolean onChangeViewModelSelectedBankErrorLiveData(
      MutableLiveData ViewModelSelectedBankErrorLiveData, int fieldId) {
    // Local field 2, bit 0x4.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
      default:
        return false;
    }
  }

  private boolean onChangeViewModelIsValidLiveData(
      MutableLiveData ViewModelIsValidLiveData, int fieldId) {
    // Local field 3, bit 0x8.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
      }
      default:
        return false;
    }
  }

  private boolean onChangeViewModelBankNumberErrorLiveData(
      MutableLiveData ViewModelBankNumberErrorLiveData, int fieldId) {
    // Local field 4, bit 0x10.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
      }
      default:
        return false;
    }
  }

  private boolean onChangeViewModelMobileErrorLiveData(
      MutableLiveData ViewModelMobileErrorLiveData, int fieldId) {
    // Local field 6, bit 0x40.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
      }
      default:
        return false;
    }
  }

  private boolean onChangeViewModelDocumentNumberErrorLiveData(
      MutableLiveData ViewModelDocumentNumberErrorLiveData, int fieldId) {
    // Local field 1, bit 0x2.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
      default:
        return false;
    }
  }

  private boolean onChangeViewModelDocumentTypesLiveData(
      MutableLiveData ViewModelDocumentTypesLiveData, int fieldId) {
    // Local field 5, bit 0x20.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
      }
      default:
        return false;
    }
  }

  private boolean onChangeViewModelIsLoadingLiveData(
      MutableLiveData ViewModelIsLoadingLiveData, int fieldId) {
    // Local field 7, bit 0x80.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
      }
      default:
        return false;
    }
  }

  private boolean onChangeViewModelDocumentTypeErrorLiveData(
      MutableLiveData ViewModelDocumentTypeErrorLiveData, int fieldId) {
    // Local field 8, bit 0x100.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
      }
      default:
        return false;
    }
  }

  private boolean onChangeViewModelCountryInfoLiveData(
      MutableLiveData ViewModelCountryInfoLiveData, int fieldId) {
    // Local field 9, bit 0x200.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
      }
      default:
        return false;
    }
  }

  private boolean onChangeViewModelDocumentNumberLiveData(
      MutableLiveData ViewModelDocumentNumberLiveData, int fieldId) {
    // Local field 10, bit 0x400.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
      }
      default:
        return false;
    }
  }

  private boolean onChangeViewModelIsEmailLiveData(
      MutableLiveData ViewModelIsEmailLiveData, int fieldId) {
    // Local field 11, bit 0x800.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        return true;
      }
      default:
        return false;
    }
  }

  private boolean onChangeViewModelBankAccountsLiveDataLiveData(
      MutableLiveData ViewModelBankAccountsLiveDataLiveData,
      int fieldId) {
    // Local field 12, bit 0x1000.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        return true;
      }
      default:
        return false;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared in one locked step. A change that arrives while views are being
    // updated therefore sets a fresh bit and gets its own pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Every value starts as null, 0 or false. That default is what the views receive when
    // viewModel, a LiveData or its value is null.
    ArrayList viewModelDocumentTypesValue = null;
    String viewModelSelectedDocumentTypeDataTitle = null;
    int viewModelDocumentNumberErrorValueUnboxed = 0;
    int viewModelSelectedBankErrorValueUnboxed = 0;
    boolean viewModelIsValidValueUnboxed = false;
    int viewModelBankNumberErrorValueUnboxed = 0;
    int viewModelMobileErrorValueUnboxed = 0;
    boolean viewModelIsLoadingValueUnboxed = false;
    LiveData viewModelMobileErrorLiveData = null;
    int viewModelDocumentTypeErrorValueUnboxed = 0;
    LiveData viewModelDocumentTypes = null;
    AdapterView.OnItemClickListener viewModelOnDocumentTypeClickListener = null;
    LiveData viewModelDocumentNumberLiveData = null;
    LiveData viewModelIsEmailLiveData = null;
    int viewModelIsEmailBooleanViewVISIBLEViewGONE = 0;
    CountryCodeClickListener viewModelMOnCountryCodeClickListener = null;
    LiveData viewModelIsLoadingLiveData = null;
    int viewModelIsLoadingBooleanViewVISIBLEViewGONE = 0;
    boolean viewModelIsEmailValueUnboxed = false;
    LiveData viewModelSelectedBankErrorLiveData = null;
    DocumentTypeData viewModelSelectedDocumentTypeData = null;
    ArrayList viewModelBankAccountsLiveDataValue = null;
    LiveData viewModelMobileLiveData = null;
    String viewModelDocumentNumberLiveDataValue = null;
    LiveData viewModelDocumentNumberErrorLiveData = null;
    LiveData viewModelIsValidLiveData = null;
    LiveData viewModelBankNumberErrorLiveData = null;
    String viewModelBankAccNumber = null;
    AdapterView.OnItemClickListener viewModelOnBankClickListener = null;
    LiveData viewModelDocumentTypeErrorLiveData = null;
    LiveData viewModelCountryInfoLiveData = null;
    Boolean viewModelIsValidLiveDataValue = null;
    String viewModelMobileLiveDataValue = null;
    MobileNumberChangeListener viewModelMOnMobileNumberChangeListener = null;
    Integer viewModelMobileErrorLiveDataValue = null;
    Integer viewModelDocumentNumberErrorLiveDataValue = null;
    Boolean viewModelIsLoadingLiveDataValue = null;
    Boolean viewModelIsEmailLiveDataValue = null;
    VerifyAccountUsingBankAccountViewModel viewModel = this.viewModel;
    Integer viewModelBankNumberErrorLiveDataValue = null;
    Integer viewModelSelectedBankErrorLiveDataValue = null;
    Integer viewModelDocumentTypeErrorLiveDataValue = null;
    CountryInfo viewModelCountryInfoLiveDataValue = null;
    LiveData viewModelBankAccountsLiveData = null;

    // 0x7fff covers all fifteen bits, so values are read whenever anything at all is dirty.
    if ((dirtyFlags & 0x7fffL) != 0) {


        // Each block runs when its own LiveData bit, 0x2000 or 0x4000 is set. For example, a
        // change of mobile sets 0x1: 0x1 & 0x6001 is nonzero while 0x1 & 0x6020 is zero, so only
        // this block and its matching view update run.
        if ((dirtyFlags & 0x6001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mobile
                    viewModelMobileLiveData = viewModel.getMobile();
                }
                // Registers or swaps the observer under local field 0, and a null LiveData drops
                // the old one. Doing this on each pass keeps observation on the current view
                // model's LiveData.
                updateLiveDataRegistration(0, viewModelMobileLiveData);


                if (viewModelMobileLiveData != null) {
                    // read viewModel.mobile.getValue()
                    viewModelMobileLiveDataValue = (String) viewModelMobileLiveData.getValue();
                }
        }
        // selectedDocumentTypeData is read as a plain property, so its title is refreshed only
        // when documentTypes changes, the view model is replaced, or everything is invalidated.
        if ((dirtyFlags & 0x6020L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedDocumentTypeData
                    viewModelSelectedDocumentTypeData = viewModel.getSelectedDocumentTypeData();
                    // read viewModel.documentTypes
                    viewModelDocumentTypes = viewModel.getDocumentTypes();
                }
                updateLiveDataRegistration(5, viewModelDocumentTypes);


                if (viewModelSelectedDocumentTypeData != null) {
                    // read viewModel.selectedDocumentTypeData.title
                    viewModelSelectedDocumentTypeDataTitle = viewModelSelectedDocumentTypeData.getTitle();
                }
                if (viewModelDocumentTypes != null) {
                    // read viewModel.documentTypes.getValue()
                    viewModelDocumentTypesValue = (ArrayList) viewModelDocumentTypes.getValue();
                }
        }
        if ((dirtyFlags & 0x6002L) != 0) {

                if (viewModel != null) {
                    // read viewModel.documentNumberError
                    viewModelDocumentNumberErrorLiveData = viewModel.getDocumentNumberError();
                }
                updateLiveDataRegistration(1, viewModelDocumentNumberErrorLiveData);


                if (viewModelDocumentNumberErrorLiveData != null) {
                    // read viewModel.documentNumberError.getValue()
                    viewModelDocumentNumberErrorLiveDataValue = (Integer) viewModelDocumentNumberErrorLiveData.getValue();
                }

                // safeUnbox maps a null Integer to 0, so a missing error value reaches setErrorRes
                // as 0.
                viewModelDocumentNumberErrorValueUnboxed = ViewDataBinding.safeUnbox(viewModelDocumentNumberErrorLiveDataValue);
        }
        // The listeners and bankAccNumber are not observed. Only a new view model or a full
        // invalidation (0x2000 or 0x4000) makes them re-read.
        if ((dirtyFlags & 0x6000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onDocumentTypeClickListener
                    viewModelOnDocumentTypeClickListener = viewModel.getOnDocumentTypeClickListener();
                    // read viewModel.mOnCountryCodeClickListener
                    viewModelMOnCountryCodeClickListener = viewModel.getMOnCountryCodeClickListener();
                    // read viewModel.onBankClickListener
                    viewModelOnBankClickListener = viewModel.getOnBankClickListener();
                    // read viewModel.mOnMobileNumberChangeListener
                    viewModelMOnMobileNumberChangeListener = viewModel.getMOnMobileNumberChangeListener();
                    // read viewModel.bankAccNumber
                    viewModelBankAccNumber = viewModel.getBankAccNumber();
                }
        }
        if ((dirtyFlags & 0x6004L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedBankError
                    viewModelSelectedBankErrorLiveData = viewModel.getSelectedBankError();
                }
                updateLiveDataRegistration(2, viewModelSelectedBankErrorLiveData);


                if (viewModelSelectedBankErrorLiveData != null) {
                    // read viewModel.selectedBankError.getValue()
                    viewModelSelectedBankErrorLiveDataValue = (Integer) viewModelSelectedBankErrorLiveData.getValue();
                }

                viewModelSelectedBankErrorValueUnboxed = ViewDataBinding.safeUnbox(viewModelSelectedBankErrorLiveDataValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isValid
                    viewModelIsValidLiveData = viewModel.isValid();
                }
                updateLiveDataRegistration(3, viewModelIsValidLiveData);


                if (viewModelIsValidLiveData != null) {
                    // read viewModel.isValid.getValue()
                    viewModelIsValidLiveDataValue = (Boolean) viewModelIsValidLiveData.getValue();
                }

                viewModelIsValidValueUnboxed = ViewDataBinding.safeUnbox(viewModelIsValidLiveDataValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bankNumberError
                    viewModelBankNumberErrorLiveData = viewModel.getBankNumberError();
                }
                updateLiveDataRegistration(4, viewModelBankNumberErrorLiveData);


                if (viewModelBankNumberErrorLiveData != null) {
                    // read viewModel.bankNumberError.getValue()
                    viewModelBankNumberErrorLiveDataValue = (Integer) viewModelBankNumberErrorLiveData.getValue();
                }

                viewModelBankNumberErrorValueUnboxed = ViewDataBinding.safeUnbox(viewModelBankNumberErrorLiveDataValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mobileError
                    viewModelMobileErrorLiveData = viewModel.getMobileError();
                }
                updateLiveDataRegistration(6, viewModelMobileErrorLiveData);


                if (viewModelMobileErrorLiveData != null) {
                    // read viewModel.mobileError.getValue()
                    viewModelMobileErrorLiveDataValue = (Integer) viewModelMobileErrorLiveData.getValue();
                }

                viewModelMobileErrorValueUnboxed = ViewDataBinding.safeUnbox(viewModelMobileErrorLiveDataValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoadingLiveData = viewModel.isLoading();
                }
                updateLiveDataRegistration(7, viewModelIsLoadingLiveData);


                if (viewModelIsLoadingLiveData != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingLiveDataValue = (Boolean) viewModelIsLoadingLiveData.getValue();
                }

                // safeUnbox turns a null Boolean into false, so the loading view stays GONE until
                // isLoading holds true.
                viewModelIsLoadingValueUnboxed = ViewDataBinding.safeUnbox(viewModelIsLoadingLiveDataValue);
            if((dirtyFlags & 0x6080L) != 0) {
                if(viewModelIsLoadingValueUnboxed) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read viewModel.isLoading.getValue() ? View.VISIBLE : View.GONE
                viewModelIsLoadingBooleanViewVISIBLEViewGONE = ((viewModelIsLoadingValueUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.documentTypeError
                    viewModelDocumentTypeErrorLiveData = viewModel.getDocumentTypeError();
                }
                updateLiveDataRegistration(8, viewModelDocumentTypeErrorLiveData);


                if (viewModelDocumentTypeErrorLiveData != null) {
                    // read viewModel.documentTypeError.getValue()
                    viewModelDocumentTypeErrorLiveDataValue = (Integer) viewModelDocumentTypeErrorLiveData.getValue();
                }

                viewModelDocumentTypeErrorValueUnboxed = ViewDataBinding.safeUnbox(viewModelDocumentTypeErrorLiveDataValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.countryInfo
                    viewModelCountryInfoLiveData = viewModel.getCountryInfo();
                }
                updateLiveDataRegistration(9, viewModelCountryInfoLiveData);


                if (viewModelCountryInfoLiveData != null) {
                    // read viewModel.countryInfo.getValue()
                    viewModelCountryInfoLiveDataValue = (CountryInfo) viewModelCountryInfoLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x6400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.documentNumber
                    viewModelDocumentNumberLiveData = viewModel.getDocumentNumber();
                }
                updateLiveDataRegistration(10, viewModelDocumentNumberLiveData);


                if (viewModelDocumentNumberLiveData != null) {
                    // read viewModel.documentNumber.getValue()
                    viewModelDocumentNumberLiveDataValue = (String) viewModelDocumentNumberLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x6800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isEmail
                    viewModelIsEmailLiveData = viewModel.isEmail();
                }
                updateLiveDataRegistration(11, viewModelIsEmailLiveData);


                if (viewModelIsEmailLiveData != null) {
                    // read viewModel.isEmail.getValue()
                    viewModelIsEmailLiveDataValue = (Boolean) viewModelIsEmailLiveData.getValue();
                }

                // As with isLoading, a null isEmail counts as false, which hides accountInfoText.
                viewModelIsEmailValueUnboxed = ViewDataBinding.safeUnbox(viewModelIsEmailLiveDataValue);
            if((dirtyFlags & 0x6800L) != 0) {
                if(viewModelIsEmailValueUnboxed) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read viewModel.isEmail.getValue() ? View.VISIBLE : View.GONE
                viewModelIsEmailBooleanViewVISIBLEViewGONE = ((viewModelIsEmailValueUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x7000 is bit 0x1000 together with the view-model and invalidation bits.
        if ((dirtyFlags & 0x7000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bankAccountsLiveData
                    viewModelBankAccountsLiveData = viewModel.getBankAccountsLiveData();
                }
                updateLiveDataRegistration(12, viewModelBankAccountsLiveData);


                if (viewModelBankAccountsLiveData != null) {
                    // read viewModel.bankAccountsLiveData.getValue()
                    viewModelBankAccountsLiveDataValue = (ArrayList) viewModelBankAccountsLiveData.getValue();
                }
        }
    }
    // Listeners and watchers are attached only on a full invalidation. The click relays read
    // viewModel at click time, so a new view model needs no reattachment.
    if ((dirtyFlags & 0x4000L) != 0) {
        this.verifyButton.setOnClickListener(mCallback3);
        TextViewBindingAdapter.setTextWatcher(this.documentNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mOldMobileNumberChecker);
        TextViewBindingAdapter.setTextWatcher(this.bankAccountInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mBankAccountInputandroidTextAttrChanged);
        this.statusText.setOnClickListener(mCallback4);
    }
    if ((dirtyFlags & 0x6800L) != 0) {
        // Uses the visibility computed from isEmail, VISIBLE or GONE.
        this.accountInfoText.setVisibility(viewModelIsEmailBooleanViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x6080L) != 0) {
        this.loadingView.getRoot().setVisibility(viewModelIsLoadingBooleanViewVISIBLEViewGONE);
    }
    // Runs only on 0x2000 or 0x4000. It hands the current view model, possibly null, to the
    // loading view and rewires the dropdown, country-code and mobile-number listeners.
    if ((dirtyFlags & 0x6000L) != 0) {
        this.loadingView.setViewModel(viewModel);
        BindingUtilsKt.setOnItemClickListener(this.selectedDocumentType, viewModelOnDocumentTypeClickListener);
        BindingUtilsKt.setOnItemClickListener(this.selectedBank, viewModelOnBankClickListener);
        // The bank account text comes from the plain bankAccNumber property, not from a LiveData,
        // so typing does not trigger this line.
        TextViewBindingAdapter.setText(this.bankAccountInput, viewModelBankAccNumber);
        CountryMobileBindingAdapter.setOnCountryCodeClickListener(this.mobileNumberView, viewModelMOnCountryCodeClickListener);
        CountryMobileBindingAdapter.setOnMobileNumberChangeListener(this.mobileNumberView, viewModelMOnMobileNumberChangeListener);
    }
    if ((dirtyFlags & 0x6020L) != 0) {
        // The document-type list and the selected title are passed together, so the dropdown gets
        // both from the same pass.
        BindingUtilsKt.setAdapterDocumentTypes(this.selectedDocumentType, viewModelDocumentTypesValue, viewModelSelectedDocumentTypeDataTitle);
    }
    if ((dirtyFlags & 0x6400L) != 0) {
        TextViewBindingAdapter.setText(this.documentNumber, viewModelDocumentNumberLiveDataValue);
    }
    if ((dirtyFlags & 0x7000L) != 0) {
        // A null bank list is passed as is when the view model or its LiveData is missing.
        BindingUtilsKt.setAdapterBanks(this.selectedBank, viewModelBankAccountsLiveDataValue);
    }
    if ((dirtyFlags & 0x6200L) != 0) {
        CountryMobileBindingAdapter.setCountryInfo(this.mobileNumberView, viewModelCountryInfoLiveDataValue);
    }
    if ((dirtyFlags & 0x6040L) != 0) {
        CountryMobileBindingAdapter.setMobileError(this.mobileNumberView, viewModelMobileErrorValueUnboxed);
    }
    if ((dirtyFlags & 0x6001L) != 0) {
        // Runs when the mobile LiveData changes or on a new view model or full invalidation;
        // mOldLoadingBundleLoading goes along with the value.
        CountryMobileBindingAdapter.setMobileNumber(this.mobileNumberView, viewModelMobileLiveDataValue, mOldLoadingBundleLoading);
    }
    if ((dirtyFlags & 0x6008L) != 0) {
        // isValid null or false leaves the verify button disabled.
        this.verifyButton.setEnabled(viewModelIsValidValueUnboxed);
    }
    if ((dirtyFlags & 0x6010L) != 0) {
        // Each of these error layouts receives an unboxed Integer error value, 0 when none is set.
        ViewAdapters.setErrorRes(this.bankAccountNumberLayout, viewModelBankNumberErrorValueUnboxed);
    }
    if ((dirtyFlags & 0x6004L) != 0) {
        ViewAdapters.setErrorRes(this.bankLayout, viewModelSelectedBankErrorValueUnboxed);
    }
    if ((dirtyFlags & 0x6002L) != 0) {
        ViewAdapters.setErrorRes(this.documentNumberLayout, viewModelDocumentNumberErrorValueUnboxed);
    }
    if ((dirtyFlags & 0x6100L) != 0) {
        ViewAdapters.setErrorRes(this.documentTypeLayout, viewModelDocumentTypeErrorValueUnboxed);
    }
    // Runs the included binding's pending updates last, after it has received the view model
    // above.
    executeBindingsOn(loadingView);
  }
  // Listeners
  @Override
  public final void _internalCallbackOnClick(int sourceId) {
    // Source ids match the ClickListener ids built in the constructor: 2 for verifyButton, 1 for
    // statusText. Any other id is ignored.
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        // viewModel
        VerifyAccountUsingBankAccountViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, a click on verifyButton does nothing.
        if (viewModelJavaLangObjectNull) {

            viewModel.onClickActivateBtn();
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // viewModel
        VerifyAccountUsingBankAccountViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Likewise, a click on statusText before a view model is set is dropped.
        if (viewModelJavaLangObjectNull) {

            viewModel.onClickCloseBtn();
        }
        break;
      }
    }
  }
}
