/*
 * Holds typed references to a card layout's views: the CardView, a LinearLayout content area and a
 * label TextView. Nothing is observed, so LOCAL_FIELD_COUNT and the count given to ViewDataBinding
 * are both zero, and subclasses supply the view lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView label;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public CardBaseBinding(DataBindingComponent _bindingComponent, View _root,
      CardView cardView, LinearLayout contentLayout, TextView label) {
    super((Object) _bindingComponent, _root, 0);
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.label = label;
  }
}
