/*
 * Binds ChangeSecretQuestionViewModel to the screen's views. Each LiveData the view model exposes
 * is registered in a numbered slot, a change to it sets one bit in mDirtyFlags, and
 * executeBindings later pushes only the affected values into the views. Setting the view model
 * sets bit 0x1000 and invalidateAll sets 0x2000; every block mask in executeBindings includes
 * both, so either one causes a full pass, but only the 0x2000 pass attaches the click listeners
 * and text watchers. Clicks return through _internalCallbackOnClick, which forwards them to the
 * view model. The included toolbar binding is invalidated, rebound and given the same lifecycle
 * owner alongside this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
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

import app.dorneza.ViewAdapters;
import app.callback.ClickHandler;
import app.callback.ClickListener;
import app.tasks.DocumentTypeCallback;
import app.adapters.DispatchAdapter;
import app.binding.MultiTypeHolder;
import ps.mtit.hokomati.features.changeSecretQuestion.ChangeSecretQuestionViewModel;
import ps.mtit.hokomati.features.payment.BindingUtilsKt;

public final class ChangeSecretQuestionBindingImpl extends ChangeSecretQuestionBinding implements ClickHandler {

  /**
   * Describes the single included layout: at root index 0 the toolbar layout is inflated into
   * binding slot 11, which the constructor casts to ToolbarBinding.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps views that have an id but no binding expression to slots 12 and 13 of the 14-slot array
   * that mapBindings fills.
   */
  public static final SparseIntArray sViewsWithIds;

  // Two-way binding listener for the secret answer text
  public final DispatchAdapter secretAnswerWatcher = new DispatchAdapter(this, 24);

  /**
   * Passed by executeBindings to setCheckedButton, together with the view model's own checked
   * listener, whenever the 0x3800 block runs.
   */
  public final MultiTypeHolder verificationCheckedListener = new MultiTypeHolder(this, 17);

  // Two-way binding listener for the date text
  public final DocumentTypeCallback dateWatcher = new DocumentTypeCallback(this, 25);

  /**
   * Starts at -1 so every bit is set until invalidateAll in the constructor overwrites it with
   * 0x2000. Every access is guarded by synchronized(this), because field changes and setViewModel
   * can arrive while executeBindings is reading and clearing it.
   */
  public long mDirtyFlags = -1L;

  /**
   * The auto-complete view in slot 3; executeBindings gives it the secret question list and the
   * question item click listener.
   */
  public final MaterialAutoCompleteTextView mboundView3;

  public final TextInputEditText etDate;

  /**
   * Built with id 2, the sourceId that _internalCallbackOnClick routes to onClickChangeBtn.
   */
  public final ClickListener onChangeClickListener;

  /**
   * Built with id 1, the sourceId that _internalCallbackOnClick routes to onClickSelectDateBtn. It
   * is attached to the date text field, not to a button.
   */
  public final ClickListener onDateClickListener;

  static {
    // Fourteen slots: indexes 0 to 11 hold the bound views and the toolbar include, and 12 and 13
    // hold the id-only views.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(0, 
            new String[] {"toolbar_back_gray"},
            new int[] {11},
            new int[] {ps.mtit.hokomati.R.layout.toolbar_back_gray});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ps.mtit.hokomati.R.id.tvVerificationMethodTitle, 12);
    sViewsWithIds.put(ps.mtit.hokomati.R.id.btnSendSms, 13);
  }

  public ChangeSecretQuestionBindingImpl(View root, DataBindingComponent bindingComponent) {
    // mapBindings walks the inflated view tree once and fills a 14-element array by binding index,
    // which the private constructor then reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ChangeSecretQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The array indexes follow the layout's binding order, for example slot 1 is the progress bar
    // and slot 2 the secret question layout. These casts and the layout must therefore stay in
    // step.
    super(bindingComponent, root
        , (ToolbarBinding) bindings[11]
        , (MaterialButton) bindings[10]
        , (MaterialButton) bindings[9]
        , (TextInputEditText) bindings[5]
        , (MaterialButtonToggleGroup) bindings[8]
        , (ProgressBar) bindings[1]
        , (TextInputLayout) bindings[4]
        , (TextInputLayout) bindings[6]
        , (TextInputLayout) bindings[2]
        );
    // Makes this binding the container of the included toolbar binding.
    setContainedBinding(this.toolbarBack);
    // Clearing the tags removes the markers that mapBindings used to locate each bound view.
    this.btnChange.setTag(null);
    this.btnSendSms.setTag(null);
    this.etSecretAnswer.setTag(null);
    this.toggleVerificationMethod.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.mboundView3 = (MaterialAutoCompleteTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.etDate = (TextInputEditText) bindings[7];
    this.etDate.setTag(null);
    this.progressBar.setTag(null);
    this.layoutSecretAnswer.setTag(null);
    this.layoutDate.setTag(null);
    this.layoutSecretQuestion.setTag(null);
    // Stores this binding on the root view so it can be retrieved from that view later.
    setRootTag(root);
    // listeners
    onChangeClickListener = new ClickListener(this, 2);
    onDateClickListener = new ClickListener(this, 1);
    // Schedules the first full pass; no view receives a value until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any pending bits are replaced by the single 0x2000 bit,
        // which every block mask in executeBindings contains.
        mDirtyFlags = 0x2000L;
    }
    // The included toolbar keeps its own dirty flags, so it must be invalidated separately.
    toolbarBack.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Checks this binding's own bits under the lock first; the toolbar keeps its own state and
        // is asked outside the lock.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarBack.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 4 is the variable id of viewModel; any other id changes nothing and returns false to report
    // that the variable is not used here.
    if (4 == variableId) {
      setViewModel((ChangeSecretQuestionViewModel) variable);
    }
    else {
      variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setViewModel(ChangeSecretQuestionViewModel ViewModel) {
    // The field is written before the dirty bit is set, so the next executeBindings pass reads the
    // new view model.
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x1000 is in every block mask of executeBindings, so a new view model causes all of
        // its LiveData to be re-read and every slot to be re-registered.
        mDirtyFlags |= 0x1000L;
    }
    // Notifies observers of this binding that property 4, the view model, has changed.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on to the included toolbar so that its LiveData observation follows the
    // same lifecycle.
    this.toolbarBack.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and slot N
    // sets dirty bit 1 << N; for example, slot 4 (isLoading) sets 0x10. A true result tells the
    // base class that a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSecretAnswerError((MutableLiveData) object, fieldId);
      case 1 :
        return onChangeViewModelSecretQuestions((MutableLiveData) object, fieldId);
      case 2 :
        return onChangeViewModelDate((MutableLiveData) object, fieldId);
      case 3 :
        return onChangeViewModelIsShowAnswerPicker((MutableLiveData) object, fieldId);
      case 4 :
        return onChangeViewModelIsLoading((MutableLiveData) object, fieldId);
      case 5 :
        return onChangeViewModelSecretQuestionError((MutableLiveData) object, fieldId);
      case 6 :
        return onChangeViewModelSelectedSecretAnswer((MutableLiveData) object, fieldId);
      case 7 :
        return onChangeViewModelIsShowDatePicker((MutableLiveData) object, fieldId);
      case 8 :
        return onChangeToolbarBack((ToolbarBinding) object, fieldId);
      case 9 :
        return onChangeViewModelIsEnableSMSVerification((MutableLiveData) object, fieldId);
      case 10 :
        return onChangeViewModelDateError((MutableLiveData) object, fieldId);
      case 11 :
        return onChangeViewModelSelectedVerificationMethod((MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSecretAnswerError(MutableLiveData ViewModelSecretAnswerError, int fieldId) {
    // Only fieldId 0 marks the binding dirty; any other id returns false and requests no rebind.
    // The handlers below follow the same rule.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSecretQuestions(MutableLiveData ViewModelSecretQuestions, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDate(MutableLiveData ViewModelDate, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsShowAnswerPicker(MutableLiveData ViewModelIsShowAnswerPicker, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsLoading(MutableLiveData ViewModelIsLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSecretQuestionError(MutableLiveData ViewModelSecretQuestionError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSelectedSecretAnswer(MutableLiveData ViewModelSelectedSecretAnswer, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsShowDatePicker(MutableLiveData ViewModelIsShowDatePicker, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbarBack(ToolbarBinding ToolbarBack, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x100 is in neither the 0x3eff gate nor any block mask below, so a toolbar change
          // alone reads no view model value. The toolbar's own bindings still run through
          // executeBindingsOn.
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsEnableSMSVerification(MutableLiveData ViewModelIsEnableSMSVerification, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDateError(MutableLiveData ViewModelDateError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSelectedVerificationMethod(MutableLiveData ViewModelSelectedVerificationMethod, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshots and clears the shared flags under the lock. A change that arrives during this
      // pass sets fresh bits and is handled by the next pass, so it is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    ChangeSecretQuestionViewModel viewModel = mViewModel;
    // Every local starts as null, 0 or false. When viewModel or one of its LiveData is null, the
    // views therefore get these defaults, such as INVISIBLE for the progress bar.
    java.lang.String viewModelDateGetTrue = null;
    java.lang.String viewModelSelectedSecretAnswerGetTrue = null;
    LiveData<java.lang.Integer> viewModelSecretAnswerError = null;
    MaterialButtonToggleGroup.OnButtonCheckedListener viewModelMOnButtonCheckedListener = null;
    LiveData<java.lang.String> viewModelDate = null;
    LiveData<java.lang.Boolean> viewModelIsShowAnswerPicker = null;
    int viewModelIsLoadingGetTrueViewVISIBLEViewINVISIBLE = 0;
    boolean viewModelIsShowAnswerPickerGetTrue = false;
    LiveData<java.lang.Integer> viewModelDateError = null;
    java.util.ArrayList viewModelSecretQuestionsGetTrue = null;
    boolean viewModelIsLoadingGetTrue = false;
    AdapterView.OnItemClickListener viewModelOnQuestionClickListener = null;
    int viewModelSelectedVerificationMethodGetTrue = 0;
    LiveData<java.lang.String> viewModelSelectedSecretAnswer = null;
    LiveData<java.lang.Boolean> viewModelIsShowDatePicker = null;
    LiveData<java.lang.Integer> viewModelSecretQuestionError = null;
    boolean viewModelIsShowDatePickerGetTrue = false;
    LiveData viewModelSecretQuestions = null;
    LiveData<java.lang.Integer> viewModelSelectedVerificationMethod = null;
    java.lang.Integer viewModelDateErrorTrue = null;
    java.lang.Boolean viewModelIsShowAnswerPickerGetTrue1 = null;
    LiveData<java.lang.Boolean> viewModelIsLoading = null;
    LiveData<java.lang.Boolean> viewModelIsEnableSMSVerification = null;
    java.lang.Integer viewModelSecretQuestionErrorTrue = null;
    boolean viewModelIsEnableSMSVerificationGetTrue = false;
    java.lang.Integer viewModelSelectedVerificationMethodGetTrue2 = null;
    int viewModelIsShowDatePickerGetTrueViewVISIBLEViewGONE = 0;
    java.lang.Boolean viewModelIsShowDatePickerGetTrue1 = null;
    int viewModelDateErrorTrue1 = 0;
    int viewModelIsShowAnswerPickerGetTrueViewVISIBLEViewGONE = 0;
    java.lang.Integer viewModelSecretAnswerErrorTrue = null;
    java.lang.Boolean viewModelIsEnableSMSVerificationGetTrue1 = null;
    java.lang.Boolean viewModelIsLoadingGetTrue1 = null;
    int viewModelSecretAnswerErrorTrue1 = 0;
    int viewModelSecretQuestionErrorTrue1 = 0;
    boolean viewModelSecretAnswerErrorTrue1JavaLangObjectNull = false;
    boolean viewModelSecretQuestionErrorTrue1JavaLangObjectNull = false;
    boolean viewModelDateErrorTrue1JavaLangObjectNull = false;

    // 0x3eff covers bits 0x1 to 0x800 except 0x100, plus 0x1000 and 0x2000. When only the toolbar
    // bit is set, this whole read section is skipped.
    if ((dirtyFlags & 0x3effL) != 0) {


        // Each block mask is one field bit plus 0x3000, so a block runs when its LiveData changed,
        // when the view model was replaced, or when everything was invalidated.
        if ((dirtyFlags & 0x3001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.secretAnswerError
                    viewModelSecretAnswerError = viewModel.getSecretAnswerError();
                }
                // Registering on every pass moves the observer to the current LiveData. With a
                // null view model, null is passed and the slot stops observing.
                updateLiveDataRegistration(0, viewModelSecretAnswerError);


                // The error is a resource id held as an Integer, and safeUnbox turns a null value
                // into 0. For example, 0 leaves errorEnabled false and any other id turns it on.
                if (viewModelSecretAnswerError != null) {
                    // read viewModel.secretAnswerError.getValue()
                    viewModelSecretAnswerErrorTrue = viewModelSecretAnswerError.getValue();
                }


                // read safeUnbox(viewModel.secretAnswerError.getValue())
                viewModelSecretAnswerErrorTrue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSecretAnswerErrorTrue);


                // read safeUnbox(viewModel.secretAnswerError.getValue()) != 0
                viewModelSecretAnswerErrorTrue1JavaLangObjectNull = (viewModelSecretAnswerErrorTrue1) != (0);
            }
            // The question list is read as a raw ArrayList for setAdapterSecretQuestions; a null
            // LiveData or null value leaves it null.
            if ((dirtyFlags & 0x3002L) != 0) {
                if (viewModel != null) {
                    // read viewModel.secretQuestions
                    viewModelSecretQuestions = viewModel.getSecretQuestions();
                }
                updateLiveDataRegistration(1, viewModelSecretQuestions);


                if (viewModelSecretQuestions != null) {
                    // read viewModel.secretQuestions.getValue()
                    viewModelSecretQuestionsGetTrue = (java.util.ArrayList) viewModelSecretQuestions.getValue();
                }
            }
            // The date string feeds etDate. Because it sits in slot 2, an edit to it sets bit 0x4
            // and only the date text is rewritten.
            if ((dirtyFlags & 0x3004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getDate()
                    viewModelDate = viewModel.getDate();
                }
                updateLiveDataRegistration(2, viewModelDate);


                if (viewModelDate != null) {
                    // read viewModel.getDate().getValue()
                    viewModelDateGetTrue = viewModelDate.getValue();
                }
            }
            // The question click listener comes from a plain getter, not from LiveData, so it has
            // no slot and is refreshed only on a new view model or a full invalidation.
            if ((dirtyFlags & 0x3000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getOnQuestionClickListener()
                    viewModelOnQuestionClickListener = viewModel.getOnQuestionClickListener();
                }
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isShowAnswerPicker()
                    viewModelIsShowAnswerPicker = viewModel.isShowAnswerPicker();
                }
                updateLiveDataRegistration(3, viewModelIsShowAnswerPicker);


                if (viewModelIsShowAnswerPicker != null) {
                    // read viewModel.isShowAnswerPicker().getValue()
                    viewModelIsShowAnswerPickerGetTrue1 = viewModelIsShowAnswerPicker.getValue();
                }


                // read safeUnbox(viewModel.isShowAnswerPicker().getValue())
                viewModelIsShowAnswerPickerGetTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowAnswerPickerGetTrue1);
                // These branch bits are ORed into the local copy only; mDirtyFlags was already
                // cleared above, so they do not carry over to the next pass.
                if((dirtyFlags & 0x3008L) != 0) {
                    if(viewModelIsShowAnswerPickerGetTrue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                // read safeUnbox(viewModel.isShowAnswerPicker().getValue()) ? View.VISIBLE : View.GONE
                viewModelIsShowAnswerPickerGetTrueViewVISIBLEViewGONE = ((viewModelIsShowAnswerPickerGetTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // For example, true gives VISIBLE, while false or null gives INVISIBLE, so the
            // progress bar keeps its space in the layout, unlike the two pickers, which use GONE.
            if ((dirtyFlags & 0x3010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(4, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading().getValue()
                    viewModelIsLoadingGetTrue1 = viewModelIsLoading.getValue();
                }


                // read safeUnbox(viewModel.isLoading().getValue())
                viewModelIsLoadingGetTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetTrue1);
                if((dirtyFlags & 0x3010L) != 0) {
                    if(viewModelIsLoadingGetTrue) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                // read safeUnbox(viewModel.isLoading().getValue()) ? View.VISIBLE : View.INVISIBLE
                viewModelIsLoadingGetTrueViewVISIBLEViewINVISIBLE = ((viewModelIsLoadingGetTrue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.secretQuestionError
                    viewModelSecretQuestionError = viewModel.getSecretQuestionError();
                }
                updateLiveDataRegistration(5, viewModelSecretQuestionError);


                if (viewModelSecretQuestionError != null) {
                    // read viewModel.secretQuestionError.getValue()
                    viewModelSecretQuestionErrorTrue = viewModelSecretQuestionError.getValue();
                }


                // read safeUnbox(viewModel.secretQuestionError.getValue())
                viewModelSecretQuestionErrorTrue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSecretQuestionErrorTrue);


                // read safeUnbox(viewModel.secretQuestionError.getValue()) != 0
                viewModelSecretQuestionErrorTrue1JavaLangObjectNull = (viewModelSecretQuestionErrorTrue1) != (0);
            }
            // The selected answer string goes to etSecretAnswer; a null LiveData or value passes
            // null to setText.
            if ((dirtyFlags & 0x3040L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedSecretAnswer
                    viewModelSelectedSecretAnswer = viewModel.getSelectedSecretAnswer();
                }
                updateLiveDataRegistration(6, viewModelSelectedSecretAnswer);


                if (viewModelSelectedSecretAnswer != null) {
                    // read viewModel.selectedSecretAnswer.getValue()
                    viewModelSelectedSecretAnswerGetTrue = viewModelSelectedSecretAnswer.getValue();
                }
            }
            // A null or false value hides the date layout with GONE, so it takes up no space; true
            // shows it.
            if ((dirtyFlags & 0x3080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isShowDatePicker()
                    viewModelIsShowDatePicker = viewModel.isShowDatePicker();
                }
                updateLiveDataRegistration(7, viewModelIsShowDatePicker);


                if (viewModelIsShowDatePicker != null) {
                    // read viewModel.isShowDatePicker().getValue()
                    viewModelIsShowDatePickerGetTrue1 = viewModelIsShowDatePicker.getValue();
                }


                // read safeUnbox(viewModel.isShowDatePicker().getValue())
                viewModelIsShowDatePickerGetTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowDatePickerGetTrue1);
                if((dirtyFlags & 0x3080L) != 0) {
                    if(viewModelIsShowDatePickerGetTrue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read safeUnbox(viewModel.isShowDatePicker().getValue()) ? View.VISIBLE : View.GONE
                viewModelIsShowDatePickerGetTrueViewVISIBLEViewGONE = ((viewModelIsShowDatePickerGetTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x3800 ties two reads to bit 0x800. The checked listener is read together with
            // the selected method, but only the selected method is registered, at slot 11.
            if ((dirtyFlags & 0x3800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getMOnButtonCheckedListener()
                    viewModelMOnButtonCheckedListener = viewModel.getMOnButtonCheckedListener();
                    // read viewModel.getSelectedVerificationMethod()
                    viewModelSelectedVerificationMethod = viewModel.getSelectedVerificationMethod();
                }
                updateLiveDataRegistration(11, viewModelSelectedVerificationMethod);


                // A null selection unboxes to 0, and that 0 is what setCheckedButton receives.
                if (viewModelSelectedVerificationMethod != null) {
                    // read viewModel.getSelectedVerificationMethod().getValue()
                    viewModelSelectedVerificationMethodGetTrue2 = viewModelSelectedVerificationMethod.getValue();
                }


                // read safeUnbox(viewModel.getSelectedVerificationMethod().getValue())
                viewModelSelectedVerificationMethodGetTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedVerificationMethodGetTrue2);
            }
            // A null LiveData or null value unboxes to false, which leaves the send SMS button
            // disabled.
            if ((dirtyFlags & 0x3200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isEnableSMSVerification()
                    viewModelIsEnableSMSVerification = viewModel.isEnableSMSVerification();
                }
                updateLiveDataRegistration(9, viewModelIsEnableSMSVerification);


                if (viewModelIsEnableSMSVerification != null) {
                    // read viewModel.isEnableSMSVerification().getValue()
                    viewModelIsEnableSMSVerificationGetTrue1 = viewModelIsEnableSMSVerification.getValue();
                }


                // read safeUnbox(viewModel.isEnableSMSVerification().getValue())
                viewModelIsEnableSMSVerificationGetTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEnableSMSVerificationGetTrue1);
            }
            // The date error follows the same rule as the other two errors: nonzero turns on the
            // error state, and null counts as 0.
            if ((dirtyFlags & 0x3400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getDateError()
                    viewModelDateError = viewModel.getDateError();
                }
                updateLiveDataRegistration(10, viewModelDateError);


                if (viewModelDateError != null) {
                    // read viewModel.getDateError().getValue()
                    viewModelDateErrorTrue = viewModelDateError.getValue();
                }


                // read safeUnbox(viewModel.getDateError().getValue())
                viewModelDateErrorTrue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDateErrorTrue);


                // read safeUnbox(viewModel.getDateError().getValue()) != 0
                viewModelDateErrorTrue1JavaLangObjectNull = (viewModelDateErrorTrue1) != (0);
            }
    }
    // batch finished
    if ((dirtyFlags & 0x2000L) != 0) {

        // Listeners and text watchers are attached only on the 0x2000 pass, that is, after
        // invalidateAll. A new view model leaves them in place, and the click listeners look up
        // mViewModel only when a click happens.
        this.btnChange.setOnClickListener(onChangeClickListener);
        // Only the after-text-changed slot carries a watcher, secretAnswerWatcher; the before and
        // on-changed slots are null.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSecretAnswer, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secretAnswerWatcher);
        this.etDate.setOnClickListener(onDateClickListener);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, dateWatcher);
    }
    if ((dirtyFlags & 0x3200L) != 0) {

        this.btnSendSms.setEnabled(viewModelIsEnableSMSVerificationGetTrue);
    }
    if ((dirtyFlags & 0x3040L) != 0) {

        // TextViewBindingAdapter.setText leaves the field untouched when the text is unchanged,
        // which keeps the after-text-changed watcher from feeding the same value back in a loop.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSecretAnswer, viewModelSelectedSecretAnswerGetTrue);
    }
    if ((dirtyFlags & 0x3800L) != 0) {

        // Receives the unboxed selection, 0 when null, together with the view model's listener and
        // verificationCheckedListener.
        BindingUtilsKt.setCheckedButton(this.toggleVerificationMethod, viewModelSelectedVerificationMethodGetTrue, viewModelMOnButtonCheckedListener, verificationCheckedListener);
    }
    if ((dirtyFlags & 0x3002L) != 0) {

        // Rebinds the question list on mboundView3 whenever slot 1 changes or a full pass runs.
        ps.mtit.hokomati.features.register.step2.BindingUtilsKt.setAdapterSecretQuestions(this.mboundView3, viewModelSecretQuestionsGetTrue);
    }
    if ((dirtyFlags & 0x3000L) != 0) {

        // Runs only under bit 0x1000 or 0x2000, because the listener itself is not observed.
        ps.mtit.hokomati.features.register.step1.BindingUtilsKt.setOnItemClickListener(this.mboundView3, viewModelOnQuestionClickListener);
    }
    if ((dirtyFlags & 0x3004L) != 0) {

        // The same unchanged-text check as for the answer applies, so echoes from dateWatcher stop
        // here.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDate, viewModelDateGetTrue);
    }
    if ((dirtyFlags & 0x3010L) != 0) {

        // Uses the VISIBLE or INVISIBLE value computed from isLoading in the read section.
        this.progressBar.setVisibility(viewModelIsLoadingGetTrueViewVISIBLEViewINVISIBLE);
    }
    if ((dirtyFlags & 0x3008L) != 0) {

        // The answer picker flag controls visibility of the whole answer layout, field and error
        // together.
        this.layoutSecretAnswer.setVisibility(viewModelIsShowAnswerPickerGetTrueViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x3001L) != 0) {

        // The error state is on exactly when the id is nonzero; the id itself, 0 included, is
        // still passed to setErrorRes.
        this.layoutSecretAnswer.setErrorEnabled(viewModelSecretAnswerErrorTrue1JavaLangObjectNull);
        ViewAdapters.setErrorRes(this.layoutSecretAnswer, viewModelSecretAnswerErrorTrue1);
    }
    if ((dirtyFlags & 0x3080L) != 0) {

        // Uses the VISIBLE or GONE value computed from isShowDatePicker.
        this.layoutDate.setVisibility(viewModelIsShowDatePickerGetTrueViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x3400L) != 0) {

        // The same nonzero rule, applied to the date layout's error.
        this.layoutDate.setErrorEnabled(viewModelDateErrorTrue1JavaLangObjectNull);
        ViewAdapters.setErrorRes(this.layoutDate, viewModelDateErrorTrue1);
    }
    if ((dirtyFlags & 0x3020L) != 0) {

        // The same nonzero rule, applied to the secret question layout's error.
        this.layoutSecretQuestion.setErrorEnabled(viewModelSecretQuestionErrorTrue1JavaLangObjectNull);
        ViewAdapters.setErrorRes(this.layoutSecretQuestion, viewModelSecretQuestionErrorTrue1);
    }
    // Runs the included toolbar's pending bindings last, after this binding's own views.
    executeBindingsOn(toolbarBack);
  }
  // Listener Stub Implementations

  @Override
  public final void _internalCallbackOnClick(int sourceId) {
    // sourceId is the id each ClickListener was built with: 2 from the change button and 1 from
    // the date field. Any other id does nothing.
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        ChangeSecretQuestionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelOnClickChangeBtnJavaLangObjectNull = false;



        // Because mViewModel is read once into a local, a concurrent setViewModel cannot swap it
        // between the null check and the call. With no view model, the click is dropped.
        viewModelOnClickChangeBtnJavaLangObjectNull = (viewModel) != (null);
        if (viewModelOnClickChangeBtnJavaLangObjectNull) {


            viewModel.onClickChangeBtn();
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        ChangeSecretQuestionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Uses the same null guard as above, so a tap on the date field before a view model is set
        // does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClickSelectDateBtn();
        }
        break;
      }
    }
  }
}
