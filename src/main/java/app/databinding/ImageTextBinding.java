/*
 * Holds the image, title and subtitle views of the item_slide layout. inflate turns that layout
 * into a binding through DataBindingUtil, which returns the matching concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ImageTextBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  public final ShapeableImageView image;

  public final TextView title;

  public final TextView subtitle;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ImageTextBinding(DataBindingComponent _bindingComponent, View _root, ShapeableImageView image,
      TextView title, TextView subtitle) {
    // Passing 0 as the local field count means this binding observes no fields, which matches
    // LOCAL_FIELD_COUNT.
    super((Object) _bindingComponent, _root, 0);
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
  }

  public static ImageTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is passed straight through; when it is false, the caller must add the returned
    // root view to a parent itself.
    return androidx.databinding.DataBindingUtil.inflate(inflater, ps.mtit.hokomati.R.layout.item_slide,
        root, attachToRoot);
  }
}
