/*
 * Acts as the View click listener for one of three click targets of an address view holder. It
 * passes the stored callback, the holder and the clicked view to a static MyAddressViewHolder
 * handler picked by index.
 */
package ps.mtit.hokomati.features.myAddresses;

import kotlin.jvm.functions.Function1;

public final class MyAddressViewHolderClickListener implements android.view.View.OnClickListener {
    public final int index;
    /**
     * Passed through unchanged on every click; what it receives is up to the holder's handler.
     */
    public final Function1 function;
    public final MyAddressViewHolder holder;

    public MyAddressViewHolderClickListener(Function1 function1, MyAddressViewHolder myAddressViewHolder, int i) {
        this.index = i;
        this.function = function1;
        this.holder = myAddressViewHolder;
    }

    @Override
    public final void onClick(android.view.View view) {
        int i = this.index;
        if (i == 0) {
            MyAddressViewHolder.onAddressClick(this.function, this.holder, view);
        } else if (i != 1) {
            MyAddressViewHolder.onDeleteClick(this.function, this.holder, view);
        } else {
            MyAddressViewHolder.onEditClick(this.function, this.holder, view);
        }
    }
}
