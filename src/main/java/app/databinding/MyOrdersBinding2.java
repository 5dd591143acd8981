/*
 * Concrete data binding for the orders list screen. It feeds the view model's adapter, refreshing
 * and loading LiveData into the list, the swipe-refresh layout and the loading bar. It wires the
 * refresh and action-button listeners and hosts the included empty-state layout, which it hands
 * the same view model. Bits set by setters and LiveData callbacks are snapshotted and cleared in
 * executeBindings, which updates only the matching views and then runs the empty layout's
 * bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import app.callback.ClickHandler;
import app.callback.ClickListener;
import ps.mtit.hokomati.features.main.myOrders.BindingUtilsKt;
import ps.mtit.hokomati.features.main.myOrders.MyOrdersViewModel;
import ps.mtit.hokomati.features.main.myOrders.OrderAdapter;

public final class MyOrdersBinding2 extends MyOrdersBinding implements ClickHandler {
    // 0x1 orderAdapter, 0x2 isRefreshing, 0x4 isLoading, 0x8 viewModel, 0x10 invalidate all
    public long mDirtyFlags = -1L;
    public final SwipeRefreshLayout refreshLayout;
    public final ClickListener mCallback1;
    public final SingleButtonBinding emptyLayout;
    static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    static { sIncludes.setIncludes(0, new String[] {"view_orders_empty"}, new int[] {5}, new int[] {ps.mtit.hokomati.R.layout.view_orders_empty}); }

    public MyOrdersBinding2(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private MyOrdersBinding2(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, (MaterialButton) b[1], (ProgressBar) b[4], (RecyclerView) b[3]);
        // Slots 2 and 5 are kept in this class rather than passed to the superclass constructor.
        refreshLayout = (SwipeRefreshLayout) b[2];
        emptyLayout = (SingleButtonBinding) b[5];
        setContainedBinding(emptyLayout);
        setRootTag(root);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x10 alone is enough, because every mask tested in executeBindings (0x19, 0x1a, 0x1c,
        // 0x18, 0x10) includes it.
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return emptyLayout.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        emptyLayout.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (4 != variableId) return false;
        setViewModel((MyOrdersViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(MyOrdersViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 2 map to bits 0x1, 0x2 and 0x4. For example, an isRefreshing change (id
        // 1) sets 0x2, so only the 0x1a branch reruns on the next pass.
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
            f = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyOrdersViewModel vm = mViewModel;
        // 0x19 matches an adapter change, a new view model or a full invalidate.
        if ((f & 0x19L) != 0) {
            LiveData<OrderAdapter> data = vm != null ? vm.getOrderAdapter() : null;
            updateLiveDataRegistration(0, data);
            OrderAdapter adapter = data != null ? data.getValue() : null;
            // A null adapter leaves the list unchanged. A non-null adapter could only have come
            // from vm, so vm is non-null at this point.
            if (adapter != null) BindingUtilsKt.setOrderAdapter(ordersList, adapter, vm.getMOnLoadMoreListener());
        }
        if ((f & 0x1aL) != 0) {
            LiveData<Boolean> data = vm != null ? vm.isRefreshing() : null;
            updateLiveDataRegistration(1, data);
            refreshLayout.setRefreshing(safeUnbox(data != null ? data.getValue() : null));
        }
        if ((f & 0x1cL) != 0) {
            LiveData<Boolean> data = vm != null ? vm.isLoading() : null;
            updateLiveDataRegistration(2, data);
            // A null or false value hides the bar with INVISIBLE, so it keeps its space.
            loadingBar.setVisibility(safeUnbox(data != null ? data.getValue() : null) ? View.VISIBLE : View.INVISIBLE);
        }
        // The refresh listener is replaced on a new view model or a full invalidate, and it is
        // cleared to null while the view model is null.
        if ((f & 0x18L) != 0) refreshLayout.setOnRefreshListener(vm != null ? vm.getMOnRefreshListener() : null);
        if ((f & 0x10L) != 0) actionButton.setOnClickListener(mCallback1);
        // The empty layout gets the same view model, possibly null, and its bindings run just
        // after.
        if ((f & 0x18L) != 0) emptyLayout.setViewModel(vm);
        executeBindingsOn(emptyLayout);
    }

    /**
     * The source id is ignored, since the action button is the only relay; clicks are dropped
     * while no view model is set.
     */
    @Override
    public void _internalCallbackOnClick(int sourceId) {
        MyOrdersViewModel vm = mViewModel;
        if (vm != null) vm.onClickFilterOrdersBtn();
    }
}
