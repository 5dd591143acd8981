/*
 * Binds a PinCodeViewModel to a PIN entry screen, with an included logo layout bound as a child.
 * setViewModel sets the viewModel dirty bit and requests a rebind. executeBindings then takes the
 * flags, registers each LiveData in its own observer slot and updates only the views whose bits
 * are set. When a registered LiveData changes, onFieldChange turns the slot number into a dirty
 * bit for the next pass. In the other direction, text typed into pinView is pushed back into the
 * model's code LiveData, and the verify button reaches onClickVerifyBtn through
 * _internalCallbackOnClick.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;

import app.callback.ClickHandler;
import app.callback.ClickListener;
import app.dorneza.ViewAdapters;
import ps.mtit.hokomati.features.pinCode.PinCodeViewModel;

public final class PinCodeBinding2 extends PinCodeBinding implements ClickHandler {
    /**
     * Sized for the 7 slots that mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    static {
        // Declares that the view at index 1 contains the view_logo include, whose binding goes
        // into slot 6.
        sIncludes.setIncludes(1, new String[]{"view_logo"}, new int[]{6}, new int[]{ps.mtit.hokomati.R.layout.view_logo});
    }
    // 0x1 code, 0x2 codeError, 0x4 isLoading, 0x8 viewModel, 0x10 invalidate all
    public long mDirtyFlags = -1L;
    /**
     * Created in the constructor after super(), so the click wrapper can hold this binding with
     * source id 1.
     */
    public final ClickListener mCallback1;
    /**
     * Reverse half of the two-way binding on the code. If the view model or its code LiveData is
     * null, the typed text is dropped.
     */
    public final InverseBindingListener pinViewAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            PinCodeViewModel vm = mViewModel;
            MutableLiveData<String> code = vm != null ? vm.getCode() : null;
            if (code != null) code.setValue(TextViewBindingAdapter.getTextString(pinView));
        }
    };

    public PinCodeBinding2(View root, DataBindingComponent bindingComponent) {
        // mapBindings fills 7 slots: 2 to 5 are the message view, PIN view, verify button and
        // progress bar, and 6 is the included logo binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }

    private PinCodeBinding2(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, (MaterialButton) b[4], (PinView) b[3], (ProgressBar) b[5], (TextView) b[2],
                (TextValueBinding) b[6]);
        // Makes the included binding a child, so its rebinds follow this one's.
        setContainedBinding(container);
        setRootTag(root);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is present in every mask tested in executeBindings, so a full invalidation runs
            // every branch, including the one-time listener setup.
            mDirtyFlags = 0x10L;
        }
        // The child is invalidated too, so a full refresh reaches the included layout.
        container.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding or its child still has unbound changes.
            if (mDirtyFlags != 0) return true;
        }
        return container.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 4 is the only one accepted; other ids return false so the caller can try
        // another binding.
        if (4 != variableId) return false;
        setViewModel((PinCodeViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(PinCodeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x8 is part of the 0x19, 0x1a, 0x1c and 0x18 masks, so a new model re-reads all
            // three LiveData values and the editor action listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so its LiveData observers follow the same lifecycle.
        container.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slots 0 to 2 (code, codeError, isLoading) with fieldId 0 count as changes. For
        // example, localFieldId 2 sets 1 << 2 = 0x4, which later triggers only the isLoading
        // branch and any other branch whose mask holds 0x4.
        if (localFieldId > 2 || fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long f;
        synchronized (this) {
            // Reads and clears the flags under the lock, so a change that arrives during binding
            // sets fresh bits for the next pass instead of being lost.
            f = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PinCodeViewModel vm = mViewModel;
        if ((f & 0x19L) != 0) {
            LiveData<String> data = vm != null ? vm.getCode() : null;
            // Registers code in slot 0, replacing any earlier LiveData there, so later values come
            // back as onFieldChange(0, ...).
            updateLiveDataRegistration(0, data);
            TextViewBindingAdapter.setText(pinView, data != null ? data.getValue() : null);
        }
        if ((f & 0x1aL) != 0) {
            LiveData<Integer> data = vm != null ? vm.getCodeError() : null;
            updateLiveDataRegistration(1, data);
            // safeUnbox turns a missing error into 0, which is then passed as the resource id.
            ViewAdapters.setTextRes(messageView, safeUnbox(data != null ? data.getValue() : null));
        }
        if ((f & 0x1cL) != 0) {
            LiveData<Boolean> data = vm != null ? vm.isLoading() : null;
            updateLiveDataRegistration(2, data);
            // A null or missing loading value unboxes to false and hides the bar with INVISIBLE,
            // so the bar keeps its layout space.
            progressBar.setVisibility(safeUnbox(data != null ? data.getValue() : null) ? View.VISIBLE : View.INVISIBLE);
        }
        if ((f & 0x18L) != 0) pinView.setOnEditorActionListener(vm != null ? vm.getOnEditorActionListener() : null);
        // The click listener and the text watcher do not depend on the model, so they are attached
        // only on a full invalidation and not on every model change.
        if ((f & 0x10L) != 0) {
            buttonVerify.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(pinView, null, null, null, pinViewAttrChanged);
        }
        // Children are bound after this binding's own views.
        executeBindingsOn(container);
    }

    @Override
    public void _internalCallbackOnClick(int sourceId) {
        PinCodeViewModel vm = mViewModel;
        if (vm != null) vm.onClickVerifyBtn();
    }
}
