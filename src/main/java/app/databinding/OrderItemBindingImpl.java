/*
 * Keeps one order item's views in step with an OrderItemViewModel. Each of its five LiveData
 * fields (status, statusColor, name, timeAgo, ministry) owns one dirty bit, so a change to one
 * field rewrites only the views that depend on it. setViewModel sets bit 0x20 and invalidateAll
 * sets 0x40, and every mask includes both, so either one forces all five fields to be re-read and
 * their observers moved. executeBindings takes the bits under the lock, reads each needed value
 * and passes it to the text, colour and stroke setters. Clicks on the card root reach the view
 * model's onClickItem through _internalCallbackOnClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import app.callback.ClickHandler;
import app.callback.ClickListener;
import app.dorneza.ViewAdapters;
import ps.mtit.hokomati.R;
import ps.mtit.hokomati.features.main.myOrders.OrderItemViewModel;
import app.tasks.TaskUtils;

public final class OrderItemBindingImpl extends OrderItemBinding implements ClickHandler {

  /**
   * Maps the view with id status to slot 5 of the six-slot array filled by mapBindings; slots 0 to
   * 4 hold the other bound views.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status, 5);
  }
  /**
   * Changed only inside synchronized(this); the -1 start value is replaced by invalidateAll in the
   * constructor.
   */
  public long mDirtyFlags = -1L;
  /**
   * The CardView root, kept so executeBindings can attach the click listener to the whole item.
   */
  public final CardView mboundView0;
  public final ClickListener callback;

  public OrderItemBindingImpl(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  // Receives the views found by mapBindings, indexed as in sViewsWithIds.
  private OrderItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Slot order from mapBindings: 0 card, 1 ministry, 2 name, 3 status badge, 4 time ago.
    super(bindingComponent, root, (MaterialButton) bindings[3], (TextView) bindings[2],
        (TextView) bindings[4], (TextView) bindings[1]);
    // Clears each bound view's tag; setRootTag then ties the root to this binding so
    // DataBindingUtil.getBinding can find it.
    this.statusBadge.setTag(null);
    mboundView0 = (CardView) bindings[0];
    mboundView0.setTag(null);
    this.nameText.setTag(null);
    this.timeAgoText.setTag(null);
    this.ministryText.setTag(null);
    setRootTag(root);
    this.callback = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          // 0x40 is in every mask of executeBindings, so one pass redoes everything, including
          // attaching the click listener.
          mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // There are no included bindings, so the flags alone decide.
        return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // 4 is the id of the "viewModel" variable
      if (4 == variableId) {
          setViewModel((OrderItemViewModel) variable);
      }
      else {
          // Unknown ids return false and leave the binding unchanged.
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final void setViewModel(OrderItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
          // 0x20 is in every field's mask, so swapping the view model re-reads all five values and
          // moves their observers. The click listener reads mViewModel at click time and stays
          // attached.
          mDirtyFlags |= 0x20L;
    }
    // Notifies observers of the viewModel property (id 4) before the rebind is queued.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and
    // its handler sets the matching bit; for example, slot 3 (timeAgo) sets 0x8. Ids outside 0 to
    // 4 return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelStatus((MutableLiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeViewModelStatusColor((MutableLiveData<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeViewModelName((MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelTimeAgo((MutableLiveData<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewModelMinistry((MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelStatus(MutableLiveData<java.lang.Integer> ViewModelStatus, int fieldId) {
    // fieldId 0 means the whole LiveData value changed; returning true makes the base class
    // request a rebind.
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelStatusColor(MutableLiveData<java.lang.Integer> ViewModelStatusColor, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelName(MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTimeAgo(MutableLiveData<java.lang.String> ViewModelTimeAgo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMinistry(MutableLiveData<java.lang.String> ViewModelMinistry, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a LiveData change arriving during this pass sets new
      // bits for the next pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OrderItemViewModel viewModel = mViewModel;
    java.lang.String viewModelTimeAgoValue = null;
    LiveData<java.lang.String> viewModelTimeAgoAndroidxLifecycleMutableLiveDataJavaLangString = null;
    java.lang.String viewModelMinistryValue = null;
    LiveData<java.lang.String> viewModelNameAndroidxLifecycleMutableLiveDataJavaLangString = null;
    LiveData<java.lang.String> viewModelMinistryAndroidxLifecycleMutableLiveDataJavaLangString = null;
    java.lang.String viewModelNameValue = null;
    LiveData<java.lang.Integer> viewModelStatusColorAndroidxLifecycleMutableLiveDataJavaLangInteger = null;
    java.lang.Integer viewModelStatusColorAndroidxLifecycleMutableLiveDataJavaLangInteger0 = null;
    int viewModelStatusColorInt = 0;
    LiveData<java.lang.Integer> viewModelStatusAndroidxLifecycleMutableLiveDataJavaLangInteger = null;
    int viewModelStatusInt = 0;
    java.lang.Integer viewModelStatusAndroidxLifecycleMutableLiveDataJavaLangInteger0 = null;

    // 0x7f is the union of the five field masks; if none of those bits is set, nothing is read.
    if ((dirtyFlags & 0x7fL) != 0) {
        // 0x61 covers a status change (0x1), a new view model (0x20) and a full pass (0x40).
        // Example: a new status value sets only 0x1, and 0x1 masked with 0x62, 0x64, 0x68 and 0x70
        // gives 0, so only the badge text is rewritten.
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatusAndroidxLifecycleMutableLiveDataJavaLangInteger = viewModel.getStatus();
                }
                // Observer slot 0 follows the current LiveData; passing null when no view model is
                // set removes the earlier observer.
                updateLiveDataRegistration(0, viewModelStatusAndroidxLifecycleMutableLiveDataJavaLangInteger);


                // If the LiveData or its value is null, safeUnbox below yields 0, and 0 is what
                // the badge text setter receives.
                if (viewModelStatusAndroidxLifecycleMutableLiveDataJavaLangInteger != null) {
                    // read viewModel.status.getValue()
                    viewModelStatusAndroidxLifecycleMutableLiveDataJavaLangInteger0 = viewModelStatusAndroidxLifecycleMutableLiveDataJavaLangInteger.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.status.getValue())
                viewModelStatusInt = ViewDataBinding.safeUnbox(viewModelStatusAndroidxLifecycleMutableLiveDataJavaLangInteger0);
        }
        // statusColor also goes through safeUnbox, so a null Integer becomes 0 before it reaches
        // the colour setters.
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.statusColor
                    viewModelStatusColorAndroidxLifecycleMutableLiveDataJavaLangInteger = viewModel.getStatusColor();
                }
                updateLiveDataRegistration(1, viewModelStatusColorAndroidxLifecycleMutableLiveDataJavaLangInteger);


                if (viewModelStatusColorAndroidxLifecycleMutableLiveDataJavaLangInteger != null) {
                    // read viewModel.statusColor.getValue()
                    viewModelStatusColorAndroidxLifecycleMutableLiveDataJavaLangInteger0 = viewModelStatusColorAndroidxLifecycleMutableLiveDataJavaLangInteger.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.statusColor.getValue())
                viewModelStatusColorInt = ViewDataBinding.safeUnbox(viewModelStatusColorAndroidxLifecycleMutableLiveDataJavaLangInteger0);
        }
        // name, timeAgo and ministry stay Strings, so a missing value is passed on to setText as
        // null.
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelNameAndroidxLifecycleMutableLiveDataJavaLangString = viewModel.getName();
                }
                updateLiveDataRegistration(2, viewModelNameAndroidxLifecycleMutableLiveDataJavaLangString);


                if (viewModelNameAndroidxLifecycleMutableLiveDataJavaLangString != null) {
                    // read viewModel.name.getValue()
                    viewModelNameValue = viewModelNameAndroidxLifecycleMutableLiveDataJavaLangString.getValue();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.timeAgo
                    viewModelTimeAgoAndroidxLifecycleMutableLiveDataJavaLangString = viewModel.getTimeAgo();
                }
                updateLiveDataRegistration(3, viewModelTimeAgoAndroidxLifecycleMutableLiveDataJavaLangString);


                if (viewModelTimeAgoAndroidxLifecycleMutableLiveDataJavaLangString != null) {
                    // read viewModel.timeAgo.getValue()
                    viewModelTimeAgoValue = viewModelTimeAgoAndroidxLifecycleMutableLiveDataJavaLangString.getValue();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ministry
                    viewModelMinistryAndroidxLifecycleMutableLiveDataJavaLangString = viewModel.getMinistry();
                }
                updateLiveDataRegistration(4, viewModelMinistryAndroidxLifecycleMutableLiveDataJavaLangString);


                if (viewModelMinistryAndroidxLifecycleMutableLiveDataJavaLangString != null) {
                    // read viewModel.ministry.getValue()
                    viewModelMinistryValue = viewModelMinistryAndroidxLifecycleMutableLiveDataJavaLangString.getValue();
                }
        }
    }
    // Each apply mask equals the matching read mask above, so a value is written only in the pass
    // that recomputed it.
    if ((dirtyFlags & 0x61L) != 0) {
        ViewAdapters.setTextRes(this.statusBadge, viewModelStatusInt);
    }
    if ((dirtyFlags & 0x62L) != 0) {
        // A single statusColor value drives both the badge text colour and its stroke colour, so
        // the two always change together.
        ViewAdapters.setTextColorRes(this.statusBadge, viewModelStatusColorInt);
        TaskUtils.applyStrokeColor(this.statusBadge, viewModelStatusColorInt);
    }
    // Only a full invalidation attaches the listener; the view model is looked up when the click
    // happens.
    if ((dirtyFlags & 0x40L) != 0) {
        this.mboundView0.setOnClickListener(callback);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        TextViewBindingAdapter.setText(this.nameText, viewModelNameValue);
    }
    if ((dirtyFlags & 0x68L) != 0) {
        TextViewBindingAdapter.setText(this.timeAgoText, viewModelTimeAgoValue);
    }
    if ((dirtyFlags & 0x70L) != 0) {
        TextViewBindingAdapter.setText(this.ministryText, viewModelMinistryValue);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    OrderItemViewModel viewModel = mViewModel;

    // mViewModel is read once into a local; clicks before a view model is set are ignored, and
    // sourceId is not checked because callback is the only listener.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
        viewModel.onClickItem();
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.status
      flag 1 (0x2L): viewModel.statusColor
      flag 2 (0x4L): viewModel.name
      flag 3 (0x8L): viewModel.timeAgo
      flag 4 (0x10L): viewModel.ministry
      flag 5 (0x20L): viewModel
      flag 6 (0x40L): null
    flag mapping end*/
}
