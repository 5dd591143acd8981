/*
 * Binds the add-order screen's form, progress bar and three action buttons to an
 * AddOrderViewModel, and sends button clicks back to it. Setters and LiveData change callbacks
 * only OR bits into mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits, re-reads only the view-model values whose bits are set, and pushes them into the views.
 * The toolbar and loading layouts are included bindings. They share this binding's lifecycle
 * owner, invalidation and pending-binding checks, and run their own bindings at the end of each
 * pass. Updates to mDirtyFlags after construction are made under a lock on this object, while view
 * updates happen outside it.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import app.callback.ClickListener;
import app.callback.ClickHandler;
import ps.mtit.hokomati.R;
import ps.mtit.hokomati.features.addOrder.AddOrderViewModel;
import ps.mtit.hokomati.features.addOrder.BindingUtilsKt;
import ps.mtit.hokomati.features.addOrder.EForm;
import ps.mtit.hokomati.features.addOrder.interfaces.OnFormValidationListener;
import ps.mtit.hokomati.features.addOrder.interfaces.OnQuestionViewListener;
import ps.mtit.hokomati.features.addOrder.views.EFormView;
import ps.mtit.hokomati.features.main.myOrders.Order;

public final class AddOrderBinding2 extends AddOrderBinding implements ClickHandler {

    /**
     * Describes the two included layouts. mapBindings uses it to create the toolbar and loading
     * child bindings at slots 6 and 7 of the bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Included loading-layout binding. It receives this binding's view model on every view-model
     * change or full rebind.
     */
    public final ViewLoadingBinding viewLoadingBinding;

    /**
     * Each listener carries a source id that is handed to _internalCallbackOnClick. The id does
     * not always match the field suffix: mCallback3 is built with 2 and mCallback2 with 3.
     */
    public final ClickListener mCallback3;
    public final ClickListener mCallback2;
    public final ClickListener mCallback1;
    // Bits 0x1-0x40 mark changed live data and includes, 0x80 the view model, 0x100 a full rebind
    public long mDirtyFlags = -1L;


    static {
        // Sized to the 8 binding slots that mapBindings fills for this layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Both includes sit under view 0, the root CoordinatorLayout, and land at slot 6
        // (toolbar_back) and slot 7 (view_loading).
        sIncludes.setIncludes(0,
                new String[]{"toolbar_back", "view_loading"},
                new int[]{6, 7},
                new int[]{R.layout.toolbar_back, R.layout.view_loading});
    }

    public AddOrderBinding2(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the root view tree into an 8-slot array, which the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, null));
    }

    private AddOrderBinding2(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // Slot order: 6 is the toolbar include, 3, 5 and 4 are the first, second and third
        // buttons, 1 is the form, 2 the progress bar, 0 the root and 7 the loading include.
        super(bindingComponent, root
                , (ToolbarBackBinding) bindings[6]
                , (MaterialButton) bindings[3]
                , (MaterialButton) bindings[5]
                , (MaterialButton) bindings[4]
                , (EFormView) bindings[1]
                , (ProgressBar) bindings[2]
        );
        // Links the toolbar include to this binding, so it is rebound from this one's
        // executeBindings.
        setContainedBinding(this.toolbarBinding);
        // Clears the lookup tags the layout put on the views, now that they are mapped to fields.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.form.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.viewLoadingBinding = (ViewLoadingBinding) bindings[7];
        setContainedBinding(this.viewLoadingBinding);
        this.progressBar.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 2);
        // secondButton gets this listener with id 3, so its click calls onClickSaveDraftBtn.
        // thirdButton gets mCallback3 with id 2, so its click calls onClickSendBtn.
        mCallback2 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        // Marks everything dirty, so the first pass attaches the click listeners and binds default
        // values even before a view model is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x100 alone is enough, because every mask tested in
            // executeBindings contains it and so every branch runs.
            mDirtyFlags = 256;
        }
        // The included bindings keep their own dirty state, so they must be invalidated
        // separately.
        toolbarBinding.invalidateAll();
        viewLoadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including bits from LiveData changes not yet bound, means a pass is
            // still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked after this binding's own flags, because their flags live in
        // their own bindings.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (viewLoadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for any other id, so the caller can tell the variable is not part of this
        // layout.
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            setViewModel((AddOrderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(AddOrderViewModel ViewModel) {
        // The field is written before the flag, so the next pass reads this model. A null model is
        // accepted. Its views then get the defaults: first button GONE, the other two VISIBLE, and
        // the progress bar INVISIBLE.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that variable 4 changed.
        notifyPropertyChanged(4);
        // Schedules a pass instead of running it now, so several changes made before it runs are
        // merged through the flags.
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings need the same owner, so their LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        viewLoadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings (0 and 2
        // to 6), or 1 for the toolbar include. A true result asks the library for a rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelIsEnquiryService((MutableLiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeToolbarBinding((ToolbarBackBinding) object, fieldId);
            }
            case 2: {
                return onChangeViewModelOrderForEdit((MutableLiveData<Order>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelUrgencyList((MutableLiveData<ArrayList>) object, fieldId);
            }
            case 4: {
                return onChangeViewModelEForm((MutableLiveData<EForm>) object, fieldId);
            }
            case 5: {
                return onChangeViewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
            }
            case 6: {
                return onChangeViewModelIsValidation((MutableLiveData<Boolean>) object, fieldId);
            }
        }
        // Unknown slots are ignored and trigger no rebind.
        return false;
    }

    // A field id of 0 means that all properties changed
    private boolean onChangeViewModelIsEnquiryService(MutableLiveData<Boolean> ViewModelIsEnquiryService, int fieldId) {
        // Any other field id sets no bit and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarBinding(ToolbarBackBinding ToolbarBinding, int fieldId) {
        // Sets 0x2, which no mask in executeBindings tests. The toolbar is updated through
        // executeBindingsOn at the end of the pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOrderForEdit(MutableLiveData<Order> ViewModelOrderForEdit, int fieldId) {
        // 0x4 makes only the order read and the setOrder call run in the next pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUrgencyList(MutableLiveData<ArrayList> ViewModelUrgencyList, int fieldId) {
        // 0x8 selects only the urgency-list read and the setUrgencyList call.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEForm(MutableLiveData<EForm> ViewModelEForm, int fieldId) {
        // 0x10 selects the eForm read and the setEForm call.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        // 0x20 selects the isLoading read and the progress-bar visibility update.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsValidation(MutableLiveData<Boolean> ViewModelIsValidation, int fieldId) {
        // 0x40 selects the isValidation read and the validationEForm call.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock. Changes that arrive while views are being
            // updated set fresh bits and request another pass, so they are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the view model or a LiveData is null: false flags,
        // null values and null listeners.
        LiveData viewModelIsEnquiryService = null;
        boolean viewModelIsEnquiryServiceGetValueValue = false;
        int viewModelIsEnquiryServiceViewGONEViewVISIBLE = 0;
        int viewModelIsEnquiryServiceViewVISIBLEViewGONE = 0;
        LiveData viewModelOrderForEdit = null;
        Order viewModelOrderForEdit1 = null;
        LiveData viewModelUrgencyList = null;
        ArrayList viewModelUrgencyListValue = null;
        OnFormValidationListener viewModelOnFormValidationListener = null;
        LiveData viewModelEForm = null;
        EForm viewModelEFormValue = null;
        OnQuestionViewListener viewModelOnQuestionViewListener = null;
        LiveData viewModelIsLoading = null;
        boolean viewModelIsLoading1Boolea = false;
        int viewModelIsLoadingViewVISIBLEViewINVISIBLE = 0;
        LiveData viewModelIsValidation = null;
        boolean viewModelIsValidation1Boolea = false;

        AddOrderViewModel viewModel = mViewModel;
        // 0x1fd is every bit except the toolbar's 0x2. For example, if only isLoading changed, the
        // flags are 0x20: that passes this check, and then only the 0x1a0 block below runs.
        if ((dirtyFlags & 0x1fdL) != 0) {

                // 0x181 means the enquiry flag is re-read on a full rebind, a new view model, or a
                // change of that LiveData.
                if ((dirtyFlags & 0x181L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isEnquiryService
                            viewModelIsEnquiryService = viewModel.isEnquiryService();
                        }
                        // Points slot 0 at the current LiveData and drops any earlier one. With a
                        // null view model it passes null, so slot 0 then observes nothing.
                        updateLiveDataRegistration(0, viewModelIsEnquiryService);

                    // read viewModel.isEnquiryService.getValue().booleanValue()
                    viewModelIsEnquiryServiceGetValueValue = ViewDataBinding.safeUnbox(viewModelIsEnquiryService != null
                            ? (Boolean) viewModelIsEnquiryService.getValue() : null);
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelIsEnquiryServiceGetValueValue) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.isEnquiryService.getValue().booleanValue() ? View.GONE : View.VISIBLE
                    viewModelIsEnquiryServiceViewGONEViewVISIBLE = ((viewModelIsEnquiryServiceGetValueValue) ? (View.GONE) : (View.VISIBLE));
                    // read viewModel.isEnquiryService.getValue().booleanValue() ? View.VISIBLE : View.GONE
                    viewModelIsEnquiryServiceViewVISIBLEViewGONE = ((viewModelIsEnquiryServiceGetValueValue) ? (View.VISIBLE) : (View.GONE));
                }
                // The order is re-read on a full rebind, a new view model, or bit 0x4.
                if ((dirtyFlags & 0x184L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.orderForEdit
                            viewModelOrderForEdit = viewModel.getOrderForEdit();
                        }
                        updateLiveDataRegistration(2, viewModelOrderForEdit);


                    // A null LiveData leaves the order null, and setOrder then receives that null.
                    if (viewModelOrderForEdit != null) {
                        // read viewModel.orderForEdit.getValue()
                        viewModelOrderForEdit1 = (Order) viewModelOrderForEdit.getValue();
                    }
                }
                if ((dirtyFlags & 0x188L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.urgencyList
                            viewModelUrgencyList = viewModel.getUrgencyList();
                        }
                        updateLiveDataRegistration(3, viewModelUrgencyList);


                    // A null urgency LiveData passes a null list to setUrgencyList.
                    if (viewModelUrgencyList != null) {
                        // read viewModel.urgencyList.getValue()
                        viewModelUrgencyListValue = (ArrayList) viewModelUrgencyList.getValue();
                    }
                }
                // The validation listener is not LiveData, so it is re-read only on a full rebind
                // or a new view model.
                if ((dirtyFlags & 0x180L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.onFormValidationListener
                            viewModelOnFormValidationListener = viewModel.getOnFormValidationListener();
                        }
                }
                // onQuestionViewListener is read together with eForm because setEForm takes both.
                if ((dirtyFlags & 0x190L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.eForm
                            viewModelEForm = viewModel.getEForm();
                            // read viewModel.onQuestionViewListener
                            viewModelOnQuestionViewListener = viewModel.getOnQuestionViewListener();
                        }
                        updateLiveDataRegistration(4, viewModelEForm);


                    if (viewModelEForm != null) {
                        // read viewModel.eForm.getValue()
                        viewModelEFormValue = (EForm) viewModelEForm.getValue();
                    }
                }
                // A null or unset isLoading unboxes to false, which leaves the progress bar
                // INVISIBLE rather than GONE.
                if ((dirtyFlags & 0x1a0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isLoading
                            viewModelIsLoading = viewModel.isLoading();
                        }
                        updateLiveDataRegistration(5, viewModelIsLoading);

                    // read viewModel.isLoading.getValue().booleanValue()
                    viewModelIsLoading1Boolea = ViewDataBinding.safeUnbox(viewModelIsLoading != null
                            ? (Boolean) viewModelIsLoading.getValue() : null);
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelIsLoading1Boolea) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.isLoading.getValue().booleanValue() ? View.VISIBLE : View.INVISIBLE
                    viewModelIsLoadingViewVISIBLEViewINVISIBLE = ((viewModelIsLoading1Boolea) ? (View.VISIBLE) : (View.INVISIBLE));
                }
                // A null isValidation also unboxes to false before it reaches validationEForm.
                if ((dirtyFlags & 0x1c0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isValidation
                            viewModelIsValidation = viewModel.isValidation();
                        }
                        updateLiveDataRegistration(6, viewModelIsValidation);

                    // read viewModel.isValidation.getValue().booleanValue()
                    viewModelIsValidation1Boolea = ViewDataBinding.safeUnbox(viewModelIsValidation != null
                            ? (Boolean) viewModelIsValidation.getValue() : null);
                }
            }
        // Listeners are attached only on a full rebind. They read mViewModel at click time, so a
        // new view model needs no reattachment.
        if ((dirtyFlags & 0x100L) != 0) {
                this.firstButton.setOnClickListener(mCallback1);
                this.secondButton.setOnClickListener(mCallback2);
                this.thirdButton.setOnClickListener(mCallback3);
        }
        // Enquiry true makes the first button VISIBLE and the other two GONE. False or null gives
        // the reverse.
        if ((dirtyFlags & 0x181L) != 0) {
            this.firstButton.setVisibility(viewModelIsEnquiryServiceViewVISIBLEViewGONE);
            this.secondButton.setVisibility(viewModelIsEnquiryServiceViewGONEViewVISIBLE);
            this.thirdButton.setVisibility(viewModelIsEnquiryServiceViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            BindingUtilsKt.validationEForm(this.form, viewModelIsValidation1Boolea);
        }
        // Also hands the view model to the loading include, which is then bound by
        // executeBindingsOn below.
        if ((dirtyFlags & 0x180L) != 0) {
            BindingUtilsKt.setOnFormValidationListener(this.form, viewModelOnFormValidationListener);
            this.viewLoadingBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            BindingUtilsKt.setOrder(this.form, viewModelOrderForEdit1);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            BindingUtilsKt.setUrgencyList(this.form, viewModelUrgencyListValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            BindingUtilsKt.setEForm(this.form, viewModelEFormValue, viewModelOnQuestionViewListener);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewINVISIBLE);
        }
        // Included bindings run after this binding's updates, so the loading include sees the view
        // model set in this same pass.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(viewLoadingBinding);
    }

    // sourceId 1 is the enquiry button, 2 the send button, 3 the save draft button
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        switch(sourceId) {
            case 1: {
                // Reads the current view model at click time. If none is set, the click does
                // nothing.
                AddOrderViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickEnquiryBtn();
                }
                break;
            }
            case 2: {
                AddOrderViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickSendBtn();
                }
                break;
            }
            case 3: {
                AddOrderViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickSaveDraftBtn();
                }
                break;
            }
        }
    }
}
