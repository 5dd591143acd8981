/*
 * Binds the create-incident screen to a CreateIncidentViewModel. The view model's services list,
 * urgency list, e-form, loading and validation LiveData are each observed in a numbered slot, and
 * every change sets one bit in mDirtyFlags. requestRebind later runs executeBindings, which
 * snapshots and clears the bits and re-reads only the affected values. It then pushes them into
 * the auto-complete field, the form view, the progress bar and the included loading view. The
 * included toolbar and loading bindings are invalidated, checked for pending work, given the
 * lifecycle owner and executed together with this one, and a submit click is forwarded to the view
 * model's onClickSendBtn.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.util.ArrayList;

import app.callback.ClickHandler;
import app.callback.ClickListener;
import ps.mtit.hokomati.R;
import ps.mtit.hokomati.features.addOrder.EForm;
import ps.mtit.hokomati.features.addOrder.interfaces.OnFormValidationListener;
import ps.mtit.hokomati.features.addOrder.interfaces.OnQuestionViewListener;
import ps.mtit.hokomati.features.addOrder.views.EFormView;
import ps.mtit.hokomati.features.createIncident.CreateIncidentViewModel;
import ps.mtit.hokomati.features.register.step1.BindingUtilsKt;

/**
 * Implementing ClickHandler lets this binding serve as the handler passed to mCallback42.
 */
public final class CreateIncidentBinding extends CreateIncidentBaseBinding implements ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all: slot 0 is the root, the toolbar_back and view_loading layouts
        // included directly under it fill slots 5 and 6, and slots 1 to 4 hold the bound views
        // cast in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_back", "view_loading"},
            new int[] {5, 6},
            new int[] {R.layout.toolbar_back, R.layout.view_loading});
        sViewsWithIds = new SparseIntArray();
        // scrollView2 is located by its id into slot 7; no field keeps it.
        sViewsWithIds.put(R.id.scrollView2, 7);
    }
    @NonNull
    public final ViewLoadingBinding loadingView;
    /**
     * Auto-complete field taken from slot 1; it receives the services list and the services
     * item-click listener.
     */
    @NonNull
    public final MaterialAutoCompleteTextView mboundView6;
    /**
     * Form view taken from slot 2; it receives the e-form with its question-view listener, the
     * urgency list, the validation flag and the form-validation listener.
     */
    @NonNull
    public final EFormView mboundView5;
    /**
     * Built once in the constructor with this binding as handler and source id 1, and attached to
     * submitButton when the full-refresh bit is set.
     */
    @NonNull
    public final ClickListener mCallback42;

    /**
     * Maps the inflated layout into the 8-slot array described by sIncludes and sViewsWithIds,
     * then hands the array to the private constructor for casting.
     */
    public CreateIncidentBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CreateIncidentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices here must match the static tables: 5 is the included toolbar, 4 the
        // submit button and 3 the progress bar.
        super(bindingComponent, root
            , (ToolbarBackBinding) bindings[5]
            , (MaterialButton) bindings[4]
            , (ProgressBar) bindings[3]
            );
        // Registers the included toolbar as a child binding; loadingView is registered the same
        // way a few lines below.
        setContainedBinding(this.toolbar);
        // Clears the tag that mapBindings used to find this view; the root is tagged with this
        // binding by setRootTag further down.
        this.submitButton.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.loadingView = (ViewLoadingBinding) bindings[6];
        setContainedBinding(this.loadingView);
        this.mboundView6 = (MaterialAutoCompleteTextView) bindings[1];
        this.mboundView6.setTag(null);
        this.mboundView5 = (EFormView) bindings[2];
        this.mboundView5.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Created after every view field is assigned; the invalidateAll that follows sets the
        // full-refresh bit, so the first pass binds everything, this listener included.
        mCallback42 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x80 full-refresh bit. Every block in executeBindings tests a mask
                // containing 0x80 (0xc0, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0, 0x80), so this bit alone
                // forces all values to be re-read and re-applied.
                mDirtyFlags = 0x80L;
        }
        // The included bindings are invalidated as well, so they refresh in the same cycle as this
        // one.
        toolbar.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding or either included binding still has dirty flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted, and it is routed to setViewModel; any other id returns
        // false so the caller knows nothing was set.
        if (4 == variableId) {
            setViewModel((CreateIncidentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CreateIncidentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every mask except the listener-only 0x80 check. A new or null view
            // model therefore re-reads all of its LiveData and listeners and moves every slot
            // registration onto the new object.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that property id 4 has changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the owner to both included bindings so that their LiveData observation follows the
        // same lifecycle as this binding's.
        toolbar.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 1 services, 2 urgency
        // list, 3 e-form, 4 loading, 5 validation; slot 0 is handled as the toolbar. Each handler
        // sets bit 1 << slot (slot 3 sets 0x8, for example), and a true return lets the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBackBinding) object, fieldId);
            case 1 :
                return onChangeViewModelServices((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelUrgencyList((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelEForm((MutableLiveData<EForm>) object, fieldId);
            case 4 :
                return onChangeViewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsValidation((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the only change id handled here and in the handlers below; any other id leaves
     * the flags untouched and returns false.
     */
    private boolean onChangeToolbar(ToolbarBackBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelServices(MutableLiveData ViewModelServices, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrgencyList(MutableLiveData ViewModelUrgencyList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEForm(MutableLiveData<EForm> ViewModelEForm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsValidation(MutableLiveData<Boolean> ViewModelIsValidation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // bindings run sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArrayList viewModelServices = null;
        ArrayList viewModelUrgencyList = null;
        LiveData<Boolean> viewModelIsValidation1 = null;
        LiveData viewModelServices1 = null;
        int viewModelIsLoadingViewVISIBLEViewINVISIBLE = 0;
        EForm viewModelEForm = null;
        AdapterView.OnItemClickListener viewModelGetOnServicesClickListener = null;
        LiveData<EForm> viewModelEForm1 = null;
        LiveData<Boolean> viewModelIsLoading1 = null;
        boolean viewModelIsValidationSafeUnboxViewModelIsValidationGetValue = false;
        OnFormValidationListener viewModelGetOnFormValidationListener = null;
        CreateIncidentViewModel viewModel = mViewModel;
        OnQuestionViewListener viewModelOnQuestionViewListener = null;
        LiveData viewModelUrgencyList1 = null;
        Boolean viewModelIsLoading = null;
        Boolean viewModelIsValidationGetValue = null;
        boolean viewModelIsLoadingSafeUnboxViewModelIsLoadingGetValue = false;

        // Each block runs when its own bit, the view-model bit 0x40 or the full-refresh bit 0x80
        // is set. For example, a services change alone gives 0x2, so only the 0xc2 block and its
        // setter run, and the two listeners read here are left as they were.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onServicesClickListener
                    viewModelGetOnServicesClickListener = viewModel.getOnServicesClickListener();
                    // read viewModel::onFormValidationListener
                    viewModelGetOnFormValidationListener = viewModel.getOnFormValidationListener();
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.services
                    viewModelServices1 = viewModel.getServices();
                }
                // Points slot 1 at the current services LiveData, or drops observation when it is
                // null, so that after a view-model swap only the new LiveData triggers
                // onFieldChange.
                updateLiveDataRegistration(1, viewModelServices1);


                // With no view model or no LiveData the list stays null and is still passed to the
                // adapter further down.
                if (viewModelServices1 != null) {
                    // read viewModel.services.getValue()
                    viewModelServices = (ArrayList) viewModelServices1.getValue();
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.urgencyList
                    viewModelUrgencyList1 = viewModel.getUrgencyList();
                }
                updateLiveDataRegistration(2, viewModelUrgencyList1);


                if (viewModelUrgencyList1 != null) {
                    // read viewModel.urgencyList.getValue()
                    viewModelUrgencyList = (ArrayList) viewModelUrgencyList1.getValue();
                }
        }
        if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.eForm
                    viewModelEForm1 = viewModel.getEForm();
                    // read viewModel::onQuestionViewListener
                    viewModelOnQuestionViewListener = viewModel.getOnQuestionViewListener();
                }
                updateLiveDataRegistration(3, viewModelEForm1);


                if (viewModelEForm1 != null) {
                    // read viewModel.eForm.getValue()
                    viewModelEForm = viewModelEForm1.getValue();
                }
        }
        // safeUnbox turns a null view model or a null value into false. The progress bar is
        // therefore VISIBLE only when isLoading holds true, and otherwise INVISIBLE, which keeps
        // its layout space.
        if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading1 = viewModel.isLoading();
                }
                updateLiveDataRegistration(4, viewModelIsLoading1);


                if (viewModelIsLoading1 != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoading = viewModelIsLoading1.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                viewModelIsLoadingSafeUnboxViewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoading);
            if((dirtyFlags & 0xd0L) != 0) {
                if(viewModelIsLoadingSafeUnboxViewModelIsLoadingGetValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.INVISIBLE
                viewModelIsLoadingViewVISIBLEViewINVISIBLE = ((viewModelIsLoadingSafeUnboxViewModelIsLoadingGetValue) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // A null validation value likewise unboxes to false before it reaches the form view.
        if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isValidation
                    viewModelIsValidation1 = viewModel.isValidation();
                }
                updateLiveDataRegistration(5, viewModelIsValidation1);


                if (viewModelIsValidation1 != null) {
                    // read viewModel.isValidation.getValue()
                    viewModelIsValidationGetValue = viewModelIsValidation1.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.isValidation.getValue())
                viewModelIsValidationSafeUnboxViewModelIsValidationGetValue = ViewDataBinding.safeUnbox(viewModelIsValidationGetValue);
        }
        // Only the full-refresh bit attaches the click listener; mCallback42 never changes and
        // reads mViewModel at click time.
        if ((dirtyFlags & 0x80L) != 0) {

            this.submitButton.setOnClickListener(mCallback42);
        }
        // The included loading view receives the same view model object whenever the view model is
        // replaced or a full refresh runs.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.loadingView.setViewModel(viewModel);
            BindingUtilsKt.setOnItemClickListener(this.mboundView6, viewModelGetOnServicesClickListener);
            ps.mtit.hokomati.features.addOrder.BindingUtilsKt.setOnFormValidationListener(this.mboundView5, viewModelGetOnFormValidationListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The services list, null included, goes into the auto-complete field through
            // setAdapterServiceIncident.
            ps.mtit.hokomati.features.createIncident.BindingUtilsKt.setAdapterServiceIncident(this.mboundView6, viewModelServices);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            ps.mtit.hokomati.features.addOrder.BindingUtilsKt.validationEForm(this.mboundView5, viewModelIsValidationSafeUnboxViewModelIsValidationGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            ps.mtit.hokomati.features.addOrder.BindingUtilsKt.setUrgencyList(this.mboundView5, viewModelUrgencyList);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The e-form and its question-view listener are applied together, because both are
            // read under the same 0xc8 mask.
            ps.mtit.hokomati.features.addOrder.BindingUtilsKt.setEForm(this.mboundView5, viewModelEForm, viewModelOnQuestionViewListener);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewINVISIBLE);
        }
        // The included bindings execute after this binding's own updates, so the view model just
        // handed to loadingView is bound in the same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(loadingView);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        CreateIncidentViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // When no view model is set, the click does nothing; sourceId is not consulted because
        // this binding has only one callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onClickSendBtn();
        }
    }
    // dirty flags: 0x1 toolbar, 0x2 viewModel.services, 0x4 viewModel.urgencyList, 0x8 viewModel.eForm,
    // 0x10 viewModel.isLoading, 0x20 viewModel.isValidation, 0x40 viewModel, 0x80 all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
