/*
 * Abstract data-binding base for one address row. It holds the row's views: a card inside a swipe
 * layout, title, subtitle, detail and status text, and edit and delete buttons. It also holds the
 * AddressItem being shown. A concrete subclass supplies setItem to push an item into those views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.card.MaterialCardView;

import ps.mtit.hokomati.features.myAddresses.models.AddressItem;

public abstract class AddressItemBinding extends ViewDataBinding  {
    public static final int layoutId;


    public final ImageButton deleteButton;
    public final ImageButton editButton;
    /**
     * Unlike the view fields this is not final, so it can change over the row's life; setItem is
     * the declared entry point for handing in a new item.
     */
    public AddressItem item ;
    public final TextView detailText;
    public final MaterialCardView cardView;
    public final SwipeLayout swipeLayout;
    public final TextView statusText;
    public final TextView titleText;
    public final TextView subtitleText;

    static {
        layoutId = 0;
    }

    public AddressItemBinding(DataBindingComponent bindingComponent,
                                 View root,
                                final MaterialCardView card ,
                                final TextView title ,
                                final TextView subTitle,
                                final TextView detailText,
                                final ImageButton editBnt,
                                final ImageButton deleteBtn,
                                final TextView statusText,
                                final SwipeLayout layout) {
        // The last argument is the number of observable local-field slots; 0 means this binding
        // registers no observed fields of its own.
        super((Object) bindingComponent, root, 0);
        this.cardView = card ;
        this.titleText = title;
        this.subtitleText = subTitle ;
        this.detailText = detailText ;
        this.editButton =editBnt ;
        this.deleteButton = deleteBtn ;
        this.statusText = statusText ;
        this.swipeLayout = layout;
    }

    public abstract void setItem(AddressItem addressItem);



}
