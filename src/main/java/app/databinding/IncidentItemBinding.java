/*
 * Binds one incident list row. Text views show a view model's timeAgo, code, name and ministry
 * LiveData, an icon button shows its status and status color, and a click on the row calls
 * onClickItem. Each LiveData change or view model swap sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then swaps the bits to zero and refreshes only the views whose mask
 * matches. The view model has to be set through setViewModel or setVariable so that its bit is
 * raised.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import app.dorneza.ViewAdapters;
import app.callback.ClickHandler;
import app.callback.ClickListener;
import ps.mtit.hokomati.features.incidents.IncidentItemViewModel;
import app.tasks.TaskUtils;
import ps.mtit.hokomati.R;

public final class IncidentItemBinding extends IncidentItemBaseBinding implements ClickHandler {

    /**
     * Places the divider, found by its view id, in slot 6 of the bindings array that mapBindings
     * fills.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.incident_divider, 6);
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.timeAgo
        flag 1 (0x2L): viewModel.code
        flag 2 (0x4L): viewModel.status
        flag 3 (0x8L): viewModel.statusColor
        flag 4 (0x10L): viewModel.name
        flag 5 (0x20L): viewModel.ministry
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    /**
     * Created once with this binding as its ClickHandler and source id 1, and attached to the root
     * only on a full invalidate.
     */
    public final ClickListener mCallback3;

    public IncidentItemBinding(final View root, final DataBindingComponent bindingComponent) {
        // mapBindings fills a 7-slot array from the root's binding tags and sViewsWithIds. Slot 0
        // is the root layout and slots 1 to 5 are the bound views handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private IncidentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (MaterialButton) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                );
        // Clears the layout tags that mapBindings read to find these views; the fields hold the
        // views from here on.
        this.iconView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewBooking.setTag(null);
        this.textTitle.setTag(null);
        this.textTime.setTag(null);
        this.textSubtitle.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 1);
        // Runs after every field is assigned, since the first rebind touches every view and the
        // click listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x80 alone is enough because every mask in
                // executeBindings includes it, so the next pass reads all six LiveData and
                // attaches the row click listener.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit counts as pending, whether it came from a LiveData change, a view
            // model swap or a full invalidate.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted, the same id passed to notifyPropertyChanged in
        // setViewModel. Other ids return false so the caller knows the variable does not belong to
        // this layout.
        if (4 == variableId) {
            setViewModel((IncidentItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(IncidentItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x40 is in every LiveData mask. A new view model therefore makes the next pass
            // re-read and re-register all six LiveData and rewrite each bound view, but not the
            // click listener.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // timeAgo, 1 code, 2 status, 3 statusColor, 4 name, 5 ministry. Each handler raises the
        // flag with the same bit number.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimeAgo((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCode((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelStatus((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelStatusColor((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelName((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelMinistry((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMinistry(MutableLiveData<String> ViewModelMinistry, int fieldId) {
        // A LiveData observer reports fieldId 0. Returning true makes the base class request a
        // rebind; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(MutableLiveData<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(MutableLiveData<Integer> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusColor(MutableLiveData<Integer> ViewModelStatusColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(MutableLiveData<String> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeAgo(MutableLiveData<String> ViewModelTimeAgo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving mid-pass raises a
        // fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTimeAgoGetValue = null;
        String viewModelCodeGetValue = null;
        Integer viewModelStatusColorGetValue = null;
        int androidDatabindingViewDataBindingSafeUnboxViewModelStatusColorGetValue = 0;
        String viewModelNameGetValue = null;
        IncidentItemViewModel viewModel = mViewModel;
        LiveData<String> viewModelMinistry = null;
        String viewModelMinistryGetValue = null;
        LiveData<Integer> viewModelStatus = null;
        Integer viewModelStatusGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelStatusGetValue = 0;
        LiveData<Integer> viewModelStatusColor = null;
        LiveData<String> viewModelName = null;
        LiveData<String> viewModelTimeAgo = null;
        LiveData<String> viewModelCode = null;

        // 0xff covers all eight flags, so every read below is skipped when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {
            // Each block tests its own bit plus 0x40 and 0x80. Example: a timeAgo change alone
            // gives dirtyFlags 0x1. 0x1 & 0xc1 is nonzero, so timeAgo is read and textTime set.
            // 0x1 & 0xc2 is zero, so code and the other views are left as they are.
            if ((dirtyFlags & 0xc1L) != 0) {
                // With no view model the LiveData stays null, so the registration below drops the
                // old observer and the text is set to null.
                if (viewModel != null) {
                    // read viewModel.timeAgo
                    viewModelTimeAgo = viewModel.getTimeAgo();
                }
                // Makes this binding observe the current LiveData in slot 0, replacing any earlier
                // one, so later changes arrive in onFieldChange.
                updateLiveDataRegistration(0, viewModelTimeAgo);

                if (viewModelTimeAgo != null) {
                    // read viewModel.timeAgo.getValue()
                    viewModelTimeAgoGetValue = viewModelTimeAgo.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.code
                    viewModelCode = viewModel.getCode();
                }
                updateLiveDataRegistration(1, viewModelCode);

                if (viewModelCode != null) {
                    // read viewModel.code.getValue()
                    viewModelCodeGetValue = viewModelCode.getValue();
                }
            }
            // For status and statusColor, safeUnbox turns a null value into 0, so the view
            // adapters always receive a plain int.
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.getStatus();
                }
                updateLiveDataRegistration(2, viewModelStatus);

                if (viewModelStatus != null) {
                    // read viewModel.status.getValue()
                    viewModelStatusGetValue = viewModelStatus.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.status.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelStatusGetValue = ViewDataBinding.safeUnbox(viewModelStatusGetValue);
            }
            // The same pattern applies to statusColor; a null color also unboxes to 0.
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.statusColor
                    viewModelStatusColor = viewModel.getStatusColor();
                }
                updateLiveDataRegistration(3, viewModelStatusColor);

                if (viewModelStatusColor != null) {
                    // read viewModel.statusColor.getValue()
                    viewModelStatusColorGetValue = viewModelStatusColor.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.statusColor.getValue())
                androidDatabindingViewDataBindingSafeUnboxViewModelStatusColorGetValue = ViewDataBinding.safeUnbox(viewModelStatusColorGetValue);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                updateLiveDataRegistration(4, viewModelName);

                if (viewModelName != null) {
                    // read viewModel.name.getValue()
                    viewModelNameGetValue = viewModelName.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ministry
                    viewModelMinistry = viewModel.getMinistry();
                }
                updateLiveDataRegistration(5, viewModelMinistry);

                if (viewModelMinistry != null) {
                    // read viewModel.ministry.getValue()
                    viewModelMinistryGetValue = viewModelMinistry.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // The icon text is driven by status, while its text and stroke colors below both come
            // from statusColor, so the two can change independently.
            ViewAdapters.setTextRes(this.iconView, androidxDatabindingViewDataBindingSafeUnboxViewModelStatusGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            ViewAdapters.setTextColorRes(this.iconView, androidDatabindingViewDataBindingSafeUnboxViewModelStatusColorGetValue);
            TaskUtils.applyStrokeColor(this.iconView, androidDatabindingViewDataBindingSafeUnboxViewModelStatusColorGetValue);
        }
        // Only a full invalidate attaches the listener. A view model swap (0x40) leaves the
        // existing listener in place.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.textViewBooking, viewModelCodeGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.textTitle, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.textTime, viewModelTimeAgoGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.textSubtitle, viewModelMinistryGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Reads mViewModel at click time, so the current view model receives the click, and with
        // none bound the click is dropped. sourceId is not checked; mCallback3 is the only
        // callback this binding creates.
        IncidentItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClickItem();
        }
    }
}
