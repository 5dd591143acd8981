/*
 * Concrete data binding for the addresses list screen. It hosts the included toolbar's binding and
 * shows or hides a loading bar based on the view model's isLoading LiveData. Setting the view
 * model, or a change in that LiveData, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings snapshots and clears those bits, rebinds the bar, and then runs the toolbar's
 * own bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ps.mtit.hokomati.features.myAddresses.MyAddressesViewModel;
import ps.mtit.hokomati.R;

public final class MyAddressesBinding2 extends MyAddressesBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    static {
        // The include sits under the root view, and its binding lands in slot 4 of the 5-slot
        // mapped array, which the constructor casts to ToolbarBinding.
        sIncludes.setIncludes(0, new String[]{"toolbar_back_gray"}, new int[]{4}, new int[]{R.layout.toolbar_back_gray});
    }
    // 0x1 isLoading, 0x2 viewModel, 0x4 invalidate all
    public long mDirtyFlags = -1L;

    public MyAddressesBinding2(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private MyAddressesBinding2(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, (ToolbarBinding) b[4], (FloatingActionButton) b[3], (RecyclerView) b[1],
                (ProgressBar) b[2]);
        setContainedBinding(toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The toolbar binding is invalidated as well, so both bindings refresh on the next pass.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (4 != variableId) return false;
        setViewModel((MyAddressesViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(MyAddressesViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the isLoading LiveData, is tracked; any other id returns false.
        if (localFieldId != 0 || fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long f;
        synchronized (this) {
            f = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyAddressesViewModel vm = mViewModel;
        // 0x7 covers an isLoading change, a new view model and a full invalidate, so any one of
        // them rereads and re-registers the LiveData.
        if ((f & 0x7L) != 0) {
            LiveData<Boolean> loading = vm != null ? vm.isLoading() : null;
            updateLiveDataRegistration(0, loading);
            // A null LiveData or a null value unboxes to false, which hides the bar with
            // INVISIBLE.
            loadingBar.setVisibility(safeUnbox(loading != null ? loading.getValue() : null) ? View.VISIBLE : View.INVISIBLE);
        }
        executeBindingsOn(toolbarBinding);
    }
}
