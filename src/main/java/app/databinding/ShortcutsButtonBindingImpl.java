/*
 * Shows or hides a prompt layout depending on whether the model reports no shortcuts, and wires
 * its button to the model. executeBindings reads model.isShortcutsEmpty, registers that LiveData
 * in slot 0 so value changes come back through onFieldChange, and sets the root visibility. The
 * click listener is attached only on full invalidation. _internalCallbackOnClick reads the model
 * at click time and calls onClickAddShortcutsBtn when a model is set.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import app.callback.ClickHandler;
import app.callback.ClickListener;
import app.models.MainViewModel2;

public final class ShortcutsButtonBindingImpl extends ModelButtonBinding implements ClickHandler {

    // dirty bits: 0x1 model.shortcutsEmpty, 0x2 model, 0x4 initial binding
    public long mDirtyFlags = -1;
    public final ConstraintLayout mboundView0;
    /**
     * Built once in the constructor, with this binding as handler and 1 as callback argument, and
     * reused for every click.
     */
    public final ClickListener mCallback6;

    public ShortcutsButtonBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ShortcutsButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[1]
            );
        this.actionButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Created before invalidateAll so the first executeBindings, which runs the 0x4 branch,
        // attaches a non-null listener.
        mCallback6 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set here. Because the 0x7 mask includes it, a full invalidation both
                // re-reads the LiveData and re-attaches the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 4 names the model, and every other id returns false.
        if (4 == variableId) {
            setModel((MainViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setModel(MainViewModel2 Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, the shortcutsEmpty LiveData set up in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeModelShortcutsEmpty((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelShortcutsEmpty(MutableLiveData<Boolean> ModelShortcutsEmpty, int fieldId) {
        // LiveData changes arrive with fieldId 0. Setting 0x1 makes the next pass recompute the
        // visibility without touching the click listener.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> modelShortcutsEmpty = null;
        MainViewModel2 model = this.model;
        int rootVisibility = 0;
        boolean modelShortcutsEmptySafeUnbox = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.shortcutsEmpty
                    modelShortcutsEmpty = model.isShortcutsEmpty();
                }
                // Re-pointed on each pass, so after setModel with a new model the old model's
                // LiveData no longer triggers rebinds. A null value drops the registration.
                updateLiveDataRegistration(0, modelShortcutsEmpty);


                // A null model or a null value leaves the flag false, which hides the root.
                if (modelShortcutsEmpty != null) {
                    // read model.shortcutsEmpty.getValue()
                    modelShortcutsEmptySafeUnbox = ViewDataBinding.safeUnbox(modelShortcutsEmpty.getValue());
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelShortcutsEmptySafeUnbox) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // the add-shortcuts prompt is only shown while there are no shortcuts
                rootVisibility = modelShortcutsEmptySafeUnbox ? View.VISIBLE : View.GONE;
        }
        // Runs only on full invalidation. setModel alone (0x2) leaves the existing listener in
        // place, and that listener still works because the model is read at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionButton.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setVisibility(rootVisibility);
        }
    }

    /**
     * Ignores its argument. A click made while no model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0) {
        // localize variables for thread safety
        // model
        MainViewModel2 model = this.model;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            model.onClickAddShortcutsBtn();
        }
    }
}
