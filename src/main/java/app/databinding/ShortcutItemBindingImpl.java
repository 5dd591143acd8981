/*
 * Binds one shortcut list item to a ShortcutItemViewModel. Three LiveData values set the name
 * text, the ministry text and whether the delete button shows, and clicks on the whole item or on
 * the delete button call the view model. LiveData callbacks and setViewModel set bits in
 * mDirtyFlags and request a rebind; executeBindings then takes the bits and updates only the
 * matching views. The bits are 0x1 isShowDeleteBtn, 0x2 name, 0x4 ministry, 0x8 view model and
 * 0x10 full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import app.callback.ClickHandler;
import app.callback.ClickListener;
import ps.mtit.hokomati.R;
import ps.mtit.hokomati.features.shortcuts.ShortcutItemViewModel;

public final class ShortcutItemBindingImpl extends ShortcutItemBinding implements ClickHandler {

    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Listener id 1 goes on the root layout and leads to onClickItem; id 2, mCallback72, goes on
     * the delete button and leads to onClickDeleteItem.
     */
    public final ClickListener mCallback71;
    public final ClickListener mCallback72;

    /**
     * The logo has no bound expression, so it is found by id and placed in slot 4 of the five-slot
     * array.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.logo, 4);
    }
    /**
     * The -1 start value is replaced by 0x10 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ShortcutItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
    }

    private ShortcutItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the delete button, 2 the ministry text, 1 the name text and 0 the root layout.
        super(bindingComponent, root,
                (MaterialButton) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);

        this.deleteButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ministryView.setTag(null);
        this.nameView.setTag(null);

        setRootTag(root);
        // listeners
        mCallback71 = new ClickListener(this, 1);
        mCallback72 = new ClickListener(this, 2);
        // The first pass sees 0x10, so it sets both click listeners and reads all three values.
        invalidateAll();
    }

    /**
     * 0x10 alone is enough, because every mask tested in executeBindings (0x1f, 0x19, 0x1a, 0x1c,
     * 0x10) includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized (ShortcutItemBindingImpl.this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 4 is accepted, and it is passed to setViewModel; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((ShortcutItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * 0x8 is in all three value masks, so the next pass reads every value from the new model and
     * moves the observers. With null, the delete button becomes GONE and both texts receive null.
     */
    @Override
    public void setViewModel(@Nullable ShortcutItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }


    /**
     * localFieldId is the index used with updateLiveDataRegistration: 0 isShowDeleteBtn, 1 name, 2
     * ministry. Only fieldId 0 marks a bit and asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsShowDeleteBtn((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelName((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelMinistry((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsShowDeleteBtn(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelName(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMinistry(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are snapshotted and zeroed under the lock, so changes during the pass lead to another
     * one. Example: a new name value sets 0x2, so only the 0x1a block calls getName and only
     * nameView is updated.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsShowDeleteBtn = false;
        int viewModelIsShowDeleteBtnViewVISIBLEViewGONE = 0;
        java.lang.String viewModelName = null;
        java.lang.String viewModelMinistry = null;

        ShortcutItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {


                    // read viewModel.isShowDeleteBtn
                    LiveData<Boolean> viewModelIsShowDeleteBtn1 = null;
                if (viewModel != null) {
                    // read viewModel.isShowDeleteBtn()
                    viewModelIsShowDeleteBtn1 = viewModel.isShowDeleteBtn();
                }
                // With no model, null is passed, which removes the observer at this index; a new
                // model's LiveData replaces the old one.
                updateLiveDataRegistration(0, viewModelIsShowDeleteBtn1);


                // A missing LiveData or a null value leaves the flag false, so the delete button
                // is hidden.
                if (viewModelIsShowDeleteBtn1 != null) {
                    // read viewModel.isShowDeleteBtn().getValue()
                    viewModelIsShowDeleteBtn = ViewDataBinding.safeUnbox(viewModelIsShowDeleteBtn1.getValue());
                }

                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelIsShowDeleteBtn) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // read viewModel.isShowDeleteBtn() ? View.VISIBLE : View.GONE
                viewModelIsShowDeleteBtnViewVISIBLEViewGONE = ((viewModelIsShowDeleteBtn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    // read viewModel.name
                    LiveData<String> viewModelName1 = null;
                if (viewModel != null) {
                    // read viewModel.getName()
                    viewModelName1 = viewModel.getName();
                }
                updateLiveDataRegistration(1, viewModelName1);


                if (viewModelName1 != null) {
                    // read viewModel.getName().getValue()
                    viewModelName = viewModelName1.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    // read viewModel.ministry
                    LiveData<String> viewModelMinistry1 = null;
                if (viewModel != null) {
                    // read viewModel.getMinistry()
                    viewModelMinistry1 = viewModel.getMinistry();
                }
                updateLiveDataRegistration(2, viewModelMinistry1);


                if (viewModelMinistry1 != null) {
                    // read viewModel.getMinistry().getValue()
                    viewModelMinistry = viewModelMinistry1.getValue();
                }
            }
        }
        // Listeners are attached only on a full rebind. They read this.viewModel at click time, so
        // swapping the model needs no new listeners.
        if ((dirtyFlags & 0x10L) != 0) {

            this.deleteButton.setOnClickListener(mCallback72);
            this.mboundView0.setOnClickListener(mCallback71);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.deleteButton.setVisibility(viewModelIsShowDeleteBtnViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.ministryView, viewModelMinistry);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.nameView, viewModelName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0) {
        // The id tells which view was clicked; the model is read once into a local, and a null
        // model makes the click do nothing.
        switch(callbackArg_0) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ShortcutItemViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickItem();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ShortcutItemViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickDeleteItem();
                }
                break;
            }
        }
    }
}
