/*
 * Holds typed references to a card layout with a title and a subtitle: the CardView and two
 * TextViews. Nothing is observed, so LOCAL_FIELD_COUNT and the local field count passed to
 * ViewDataBinding are both zero; subclasses do the view lookup.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CardViewBaseBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public CardViewBaseBinding(DataBindingComponent _bindingComponent, View _root,
      CardView cardView, TextView subtitleText, TextView titleText) {
    super((Object) _bindingComponent, _root, 0);
    this.cardView = cardView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
