/*
 * Concrete data binding for one notification row. It shows the view model's title and body
 * LiveData, colours the title from a colour resource id, and routes clicks back to the view model.
 * Two click relays are told apart by source id: 1 for the whole row and 2 for the action button.
 * Setters and LiveData callbacks set bits in mDirtyFlags. executeBindings snapshots and clears
 * those bits before it touches any view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.callback.ClickHandler;
import app.callback.ClickListener;
import com.google.android.material.button.MaterialButton;
import ps.mtit.hokomati.features.main.notifications.NotificationItemViewModel;

public final class NotificationItemBinding extends NotificationItemBaseBinding implements ClickHandler {
    /**
     * The bits are 0x1 title, 0x2 body, 0x4 view model or status colour, and 0x8 invalidate all.
     * Local field 2 shifts to 0x4, so a colour change also reruns the title and body branches.
     */
    public long mDirtyFlags = -1L;
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;

    public NotificationItemBinding(View root, DataBindingComponent bindingComponent) {
        // No include table is passed, because the row has no included layouts. mapBindings fills 5
        // slots, and slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private NotificationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[3], (TextView) bindings[1], (TextView) bindings[2], (View) bindings[4]);
        ((View) bindings[0]).setTag(null);
        actionButton.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        divider.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone selects every branch below, because each mask (0xd, 0xe, 0xc and 0x8)
            // includes it.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (4 != variableId) return false;
        setViewModel((NotificationItemViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable NotificationItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId > 2 || fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationItemViewModel viewModel = mViewModel;
        String title = null;
        String body = null;
        // 0xd matches a title change, a view model or colour change, or a full invalidate.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<String> data = viewModel != null ? viewModel.getTitle() : null;
            updateLiveDataRegistration(0, data);
            // title stays null when there is no view model or LiveData, and setText then receives
            // null.
            if (data != null) title = data.getValue();
        }
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData<String> data = viewModel != null ? viewModel.getBody() : null;
            updateLiveDataRegistration(1, data);
            if (data != null) body = data.getValue();
        }
        Integer color = null;
        // The colour is reread only for the 0x4 or 0x8 bit; when it stays null, the title's colour
        // is left as it was.
        if ((dirtyFlags & 0xcL) != 0) {
            LiveData<Integer> data = viewModel != null ? viewModel.getStatusColor() : null;
            updateLiveDataRegistration(2, data);
            if (data != null) color = data.getValue();
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached only on a full invalidate. They read mViewModel at click
            // time, so swapping the view model needs no rewiring.
            getRoot().setOnClickListener(mCallback1);
            actionButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) TextViewBindingAdapter.setText(titleView, title);
        if ((dirtyFlags & 0xeL) != 0) TextViewBindingAdapter.setText(subtitleView, body);
        // read and unread rows: the view model's status colour on the title
        if (color != null) titleView.setTextColor(androidx.core.content.ContextCompat.getColor(getRoot().getContext(), color));
    }

    @Override
    public void _internalCallbackOnClick(int sourceId) {
        NotificationItemViewModel viewModel = mViewModel;
        if (viewModel == null) return;
        // Source 1 is the whole row and calls onClickItem; any other id, here 2 from the action
        // button, calls onClickDeleteItem.
        if (sourceId == 1) viewModel.onClickItem();
        else viewModel.onClickDeleteItem();
    }
}
