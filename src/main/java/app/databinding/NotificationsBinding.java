/*
 * Concrete data binding for the notifications list screen. It feeds the view model's adapter,
 * empty flag and refreshing LiveData into the list, the empty-state layout and the swipe-refresh
 * layout. It also wires the refresh listener and the add-order button. Setters and LiveData
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears
 * those bits and updates only the views whose bits are set; there is no included layout, so no
 * child binding runs.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import app.callback.ClickHandler;
import app.callback.ClickListener;
import ps.mtit.hokomati.features.main.notifications.BindingAdapterKt;
import ps.mtit.hokomati.features.main.notifications.NotificationsAdapter;
import ps.mtit.hokomati.features.main.notifications.NotificationsViewModel;

public final class NotificationsBinding extends NotificationsBindingBase implements ClickHandler {
    // 0x1 notificationsAdapter, 0x2 isNotificationsEmpty, 0x4 isRefreshing, 0x8 viewModel, 0x10 invalidate all
    public long mDirtyFlags = -1L;
    public final ClickListener mCallback1;

    public NotificationsBinding(View root, DataBindingComponent bindingComponent) {
        // No include table is passed. mapBindings fills 5 slots, and the constructor hands slots 1
        // to 4 to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private NotificationsBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, (SwipeRefreshLayout) b[1], (RecyclerView) b[2], (LinearLayout) b[3],
                (MaterialButton) b[4]);
        setRootTag(root);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone selects every branch, because each mask tested in executeBindings
            // includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (4 != variableId) return false;
        setViewModel((NotificationsViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(NotificationsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 2 map to 0x1 adapter, 0x2 empty flag and 0x4 refreshing. For example, an
        // empty-flag change (id 1) sets 0x2, so only the 0x1a branch reruns.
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
        NotificationsViewModel vm = mViewModel;
        if ((f & 0x19L) != 0) {
            LiveData<NotificationsAdapter> data = vm != null ? vm.getNotificationsAdapter() : null;
            updateLiveDataRegistration(0, data);
            NotificationsAdapter adapter = data != null ? data.getValue() : null;
            // A null adapter leaves the list as it is. A non-null adapter was read through vm, so
            // vm is non-null at this point.
            if (adapter != null) BindingAdapterKt.setNotificationsAdapter(notificationsList, adapter, vm.getMOnLoadMoreListener());
        }
        if ((f & 0x1aL) != 0) {
            LiveData<Boolean> data = vm != null ? vm.isNotificationsEmpty() : null;
            updateLiveDataRegistration(1, data);
            // GONE makes the hidden empty layout give up its space, and a null value unboxes to
            // false.
            emptyLayout.setVisibility(safeUnbox(data != null ? data.getValue() : null) ? View.VISIBLE : View.GONE);
        }
        if ((f & 0x1cL) != 0) {
            LiveData<Boolean> data = vm != null ? vm.isRefreshing() : null;
            updateLiveDataRegistration(2, data);
            refreshLayout.setRefreshing(safeUnbox(data != null ? data.getValue() : null));
        }
        // The listener is replaced on a new view model or a full invalidate, and it is cleared to
        // null while the view model is null.
        if ((f & 0x18L) != 0) refreshLayout.setOnRefreshListener(vm != null ? vm.getMOnRefreshListener() : null);
        // The listener is attached only on a full invalidate. The click reads the current view
        // model and does nothing while none is set.
        if ((f & 0x10L) != 0) addOrderButton.setOnClickListener(mCallback1);
    }

    @Override
    public void _internalCallbackOnClick(int sourceId) {
        NotificationsViewModel vm = mViewModel;
        if (vm != null) vm.onClickAddNewOrderBtn();
    }
}
