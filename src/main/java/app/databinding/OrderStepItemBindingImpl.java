/*
 * Binds one order step row to an OrderStepItemViewModel whose details, time-ago text, status,
 * employee and status color are five LiveData values watched in local slots 0 to 4. Each LiveData
 * callback ORs its own bit into mDirtyFlags, setViewModel ORs 0x20 and invalidateAll sets 0x40.
 * executeBindings then re-reads only the values whose mask meets those bits and writes them to the
 * title, subtitle, step text, secondary action button and divider. The status value picks the
 * button's text resource, and the color value drives the button stroke, the text color and the
 * divider tint.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import app.dorneza.ViewAdapters;
import app.tasks.TaskUtils;
import ps.mtit.hokomati.R;
import ps.mtit.hokomati.features.orderDetails.steps.OrderStepItemViewModel;

@SuppressWarnings("unchecked")
public final class OrderStepItemBindingImpl extends OrderStepItemBaseBinding  {

    /**
     * These ids have no binding expressions but must still be placed by mapBindings: the step text
     * in slot 6 and the divider in slot 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.step_text, 6);
        sViewsWithIds.put(R.id.divider_view, 7);
    }

    /**
     * Takes views that were already found and hands them straight to the base class; the array
     * constructor below also tags the root and schedules a full bind.
     */
    public OrderStepItemBindingImpl(DataBindingComponent bindingComponent, View root, MaterialButton actionButton,
            MaterialButton secondaryActionButton, TextView titleText, TextView subtitleText, TextView detailsText,
            View statusIndicator) {
        super(bindingComponent, root, actionButton, secondaryActionButton, titleText, subtitleText, detailsText,
                statusIndicator);
    }

    public OrderStepItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // With no includes, mapBindings fills eight slots: 0 root, 1 and 2 the action buttons, 3
        // and 4 the title and subtitle, 5 the receipt button, and 6 and 7 the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private OrderStepItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        // The argument order must match the base constructor, so slot 6 goes in as the details
        // view and slot 7 as the status indicator.
        this(bindingComponent, root, (MaterialButton) b[1], (MaterialButton) b[2], (TextView) b[3], (TextView) b[4], (TextView) b[6], (View) b[7]);
        // The receipt button is not a base constructor argument, so it is assigned after
        // delegation.
        buttonReceiptFile = (MaterialButton) b[5];
        setRootTag(root);
        // Schedules the first full pass once the views are tagged.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough, because each read mask (0x61, 0x62, 0x64, 0x68, 0x70)
                // contains it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the view model variable
        if (4 == variableId) {
            setViewModel((ps.mtit.hokomati.features.orderDetails.steps.OrderStepItemViewModel) variable);
        }
        else {
            // False tells the caller that no variable with that id exists here.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ps.mtit.hokomati.features.orderDetails.steps.OrderStepItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every read mask as well, so a new model re-reads all five LiveData and
            // moves their observers.
            mDirtyFlags |= 0x20L;
        }
        // Announces the change of variable 4 to listeners; the rebind itself is only scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id is the slot passed to updateLiveDataRegistration for that LiveData, and
        // its bit is 1 shifted left by the id: details 0 gives 0x1 and status color 4 gives 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDetails((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTimeAgo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelEmployee((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelStatusColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDetails(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDetails, int fieldId) {
        // Only field id 0 marks the value dirty; returning true asks the base class for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeAgo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTimeAgo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmployee(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmployee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStatusColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock keeps bits set by callbacks during this pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelStatusInt = 0;
        LiveData<java.lang.String> viewModelDetails = null;
        java.lang.String viewModelDetailsGet = null;
        java.lang.String viewModelEmployeeGet = null;
        LiveData<java.lang.Integer> viewModelStatusColor = null;
        java.lang.Integer viewModelStatusColorGet = null;
        LiveData<java.lang.String> viewModelTimeAgo = null;
        int viewModelStatusColorInt = 0;
        LiveData<java.lang.Integer> viewModelStatus = null;
        java.lang.Integer viewModelStatusGet = null;
        LiveData<java.lang.String> viewModelEmployee = null;
        // Captured once, so the whole pass works with one model even if setViewModel runs
        // meanwhile.
        OrderStepItemViewModel viewModel = this.viewModel;
        boolean viewModelEmployeeIsEmpty = false;
        int viewModelEmployeeIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String viewModelTimeAgoGet = null;

        // 0x7f covers bits 0 to 6, so any pending bit enters the read stage.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.details
                        viewModelDetails = viewModel.getDetails();
                    }
                    // Called even when the LiveData is null, so the observer on a previous model's
                    // LiveData is removed.
                    updateLiveDataRegistration(0, viewModelDetails);


                    if (viewModelDetails != null) {
                        // read ViewModel.details.getValue()
                        viewModelDetailsGet = viewModelDetails.getValue();
                    }
            }
            // Example: timeAgo emits and bit 0x2 is set; 0x2 & 0x62 is nonzero while 0x2 & 0x61,
            // 0x64, 0x68 and 0x70 are zero, so only the subtitle is rewritten.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.timeAgo
                        viewModelTimeAgo = viewModel.getTimeAgo();
                    }
                    updateLiveDataRegistration(1, viewModelTimeAgo);


                    if (viewModelTimeAgo != null) {
                        // read ViewModel.timeAgo.getValue()
                        viewModelTimeAgoGet = viewModelTimeAgo.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.status
                        viewModelStatus = viewModel.getStatus();
                    }
                    updateLiveDataRegistration(2, viewModelStatus);


                    // A null status LiveData or value leaves viewModelStatusGet null, and
                    // safeUnbox then hands 0 to setTextRes.
                    if (viewModelStatus != null) {
                        // read ViewModel.status.getValue()
                        viewModelStatusGet = viewModelStatus.getValue();
                    }


                    // read safeUnbox(ViewModel.status.getValue())
                    viewModelStatusInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStatusGet);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.employee
                        viewModelEmployee = viewModel.getEmployee();
                    }
                    updateLiveDataRegistration(3, viewModelEmployee);


                    if (viewModelEmployee != null) {
                        // read ViewModel.employee.getValue()
                        viewModelEmployeeGet = viewModelEmployee.getValue();
                    }


                    // An empty string sets the flag and hides the title with GONE; a null value
                    // skips the check, so the title stays VISIBLE with null text.
                    if (viewModelEmployeeGet != null) {
                        // read ViewModel.employee.getValue().isEmpty()
                        viewModelEmployeeIsEmpty = viewModelEmployeeGet.isEmpty();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelEmployeeIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read ViewModel.employee.getValue().isEmpty() ? View.GONE : View.VISIBLE
                    viewModelEmployeeIsEmptyViewGONEViewVISIBLE = ((viewModelEmployeeIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.statusColor
                        viewModelStatusColor = viewModel.getStatusColor();
                    }
                    updateLiveDataRegistration(4, viewModelStatusColor);


                    // A missing color unboxes to 0, and that 0 is what all three color calls
                    // receive.
                    if (viewModelStatusColor != null) {
                        // read ViewModel.statusColor.getValue()
                        viewModelStatusColorGet = viewModelStatusColor.getValue();
                    }


                    // read safeUnbox(ViewModel.statusColor.getValue())
                    viewModelStatusColorInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStatusColorGet);
            }
        }
        // Writes use the same masks as the reads, so a view is touched only when its source was
        // re-read in this pass.
        if ((dirtyFlags & 0x64L) != 0) {

            ViewAdapters.setTextRes(this.secondaryActionButton, viewModelStatusInt);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // One color value feeds the button stroke, the button text color and the divider tint,
            // in that order.
            TaskUtils.applyStrokeColor(this.secondaryActionButton, viewModelStatusColorInt);
            ViewAdapters.setTextColorRes(this.secondaryActionButton, viewModelStatusColorInt);
            ViewAdapters.setBackgroundTint(viewModelStatusColorInt, this.dividerView);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Text and visibility come from the same employee value: "" gives empty text and GONE,
            // while "x" gives that text and VISIBLE.
            TextViewBindingAdapter.setText(this.titleText, viewModelEmployeeGet);
            this.titleText.setVisibility(viewModelEmployeeIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewModelTimeAgoGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // TextViewBindingAdapter skips the write when the text is unchanged, so repeated
            // passes with the same details leave the view alone.
            TextViewBindingAdapter.setText(this.stepText, viewModelDetailsGet);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): viewModel.details
        flag 1 (0x2L): viewModel.timeAgo
        flag 2 (0x4L): viewModel.status
        flag 3 (0x8L): viewModel.employee
        flag 4 (0x10L): viewModel.statusColor
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): viewModel.employee.getValue() is not empty
        flag 8 (0x100L): viewModel.employee.getValue() is empty
    */
}
