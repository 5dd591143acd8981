/*
 * Binds a recommendation list item to its OrderRecommendationItemViewModel. setViewModel and the
 * LiveData change callbacks set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes those bits, re-reads only the affected LiveData and writes the values into the name, time
 * and detail text views. Bits 1, 2 and 4 stand for details, employee and timeAgo, 8 for a new view
 * model and 16 for a full rebind. A tap on the root layout goes through mCallback33 to
 * onClickItem.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.callback.ClickHandler;
import app.callback.ClickListener;
import ps.mtit.hokomati.features.orderDetails.recommendations.OrderRecommendationItemViewModel;

public final class OrderRecommendationItemBinding2 extends OrderRecommendationItemBinding implements ClickHandler {

    public final ConstraintLayout mboundView0;
    public final ClickListener mCallback33;
    public long mDirtyFlags;

    public OrderRecommendationItemBinding2(View contentView, DataBindingComponent dataBindingComp) {
        // mapBindings walks the view tree once and fills four slots: slot 0 is the root
        // ConstraintLayout, and slots 1 to 3 are the detail, name and time TextViews, as the
        // private constructor reads them.
        this(contentView, dataBindingComp, mapBindings(dataBindingComp, contentView, 4, null, null));
    }

    // Works on the views looked up once by mapBindings.
    private OrderRecommendationItemBinding2(View contentView, DataBindingComponent dataBindingComp, Object[] bindings) {
        super(
                dataBindingComp,
                contentView,
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[1]
        );
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.detailText.setTag(null);
        this.setRootTag(contentView);
        this.mCallback33 = new ClickListener(this, 1);
        // invalidateAll replaces the -1 set above with bit 16, so the first executeBindings does a
        // full bind that also installs the click listener.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int clickID) {
        // The field is read at tap time, so a tap before setViewModel, or after it is set to null,
        // does nothing.
        OrderRecommendationItemViewModel orderRecommendationItemViewModel = this.viewModel;
        if (orderRecommendationItemViewModel != null) {
            orderRecommendationItemViewModel.onClickItem();
        }
    }

    @Override
    public final void setViewModel(OrderRecommendationItemViewModel orderRecommendationItemViewModel) {
        this.viewModel = orderRecommendationItemViewModel;
        // Bit 8 is part of the masks 25, 26 and 28 below, so a new view model re-reads all three
        // LiveData values.
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step, so a change that arrives while
        // binding runs sets a bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OrderRecommendationItemViewModel orderRecommendationItemViewModel = this.viewModel;
        int nameVisibility = 0;
        String details = null;
        String employee = null;
        String timeAgo = null;
        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 25) != 0) {
                LiveData<String> detailsLiveData;
                if (orderRecommendationItemViewModel != null) {
                    detailsLiveData = orderRecommendationItemViewModel.getDetails();
                } else {
                    detailsLiveData = null;
                }
                // Slot 0 matches local binding 0 in onFieldChange; passing null drops any earlier
                // observer, for example when the view model is cleared.
                updateLiveDataRegistration(0, detailsLiveData);
                if (detailsLiveData != null) {
                    details = detailsLiveData.getValue();
                }
            }
            long employeeFlags = dirtyFlags & 26;
            if (employeeFlags != 0) {
                LiveData<String> employeeLiveData;
                if (orderRecommendationItemViewModel != null) {
                    employeeLiveData = orderRecommendationItemViewModel.getEmployee();
                } else {
                    employeeLiveData = null;
                }
                updateLiveDataRegistration(1, employeeLiveData);
                if (employeeLiveData != null) {
                    employee = employeeLiveData.getValue();
                }
                boolean isEmpty;
                // A null employee counts as not empty, so the name view stays visible with no
                // text; only an empty string hides it.
                if (employee != null) {
                    isEmpty = employee.isEmpty();
                } else {
                    isEmpty = false;
                }
                if (employeeFlags != 0) {
                    if (isEmpty) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                if (isEmpty) {
                    // 8 is View.GONE: an empty employee gives nameVisibility 8, while any
                    // non-empty name leaves it at 0 (VISIBLE).
                    nameVisibility = 8;
                }
            }
            if ((dirtyFlags & 28) != 0) {
                LiveData<String> timeAgoLiveData;
                if (orderRecommendationItemViewModel != null) {
                    timeAgoLiveData = orderRecommendationItemViewModel.getTimeAgo();
                } else {
                    timeAgoLiveData = null;
                }
                updateLiveDataRegistration(2, timeAgoLiveData);
                if (timeAgoLiveData != null) {
                    timeAgo = timeAgoLiveData.getValue();
                }
            }
        }
        // Only invalidateAll sets bit 16, so the click listener is installed on full binds only.
        if ((dirtyFlags & 16) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback33);
        }
        // Text and visibility are written together, so going from an empty to a non-empty employee
        // makes the view visible again.
        if ((dirtyFlags & 26) != 0) {
            TextViewBindingAdapter.setText(this.nameText, employee);
            this.nameText.setVisibility(nameVisibility);
        }
        if ((dirtyFlags & 28) != 0) {
            TextViewBindingAdapter.setText(this.timeText, timeAgo);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.detailText, details);
        }
    }

    @Override
    public final boolean onFieldChange(int localBinding, Object source, int fieldID) {
        // Local ids follow the registration slots in executeBindings: 0 details, 1 employee, 2
        // timeAgo; any other id is not handled.
        switch (localBinding) {
            case 0:
                return onChangeViewModelDetails((MutableLiveData) source, fieldID);
            case 1:
                return onChangeViewModelEmployee((MutableLiveData) source, fieldID);
            case 2:
                return onChangeViewModelTimeAgo((MutableLiveData) source, fieldID);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelDetails(MutableLiveData<String> detailsLiveData, int fieldID) {
        // Only field id 0 counts as a change; returning true lets the base class request a rebind.
        if (fieldID != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelEmployee(MutableLiveData<String> employeeLiveData, int fieldID) {
        if (fieldID != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelTimeAgo(MutableLiveData<String> timeAgoLiveData, int fieldID) {
        if (fieldID != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because bit 16 alone hits every mask
            // executeBindings tests: 16 & 25, 16 & 26 and 16 & 28 are all non-zero.
            this.mDirtyFlags = 16;
        }
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Only id 4 is accepted, the same id setViewModel reports; a non-null value of another
        // type would fail the cast.
        if (4 != variableId) {
            return false;
        }
        setViewModel((OrderRecommendationItemViewModel) obj);
        return true;
    }
}
