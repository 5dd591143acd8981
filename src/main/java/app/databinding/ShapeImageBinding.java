/*
 * Abstract binding that keeps one ShapeableImageView supplied by a subclass, and observes no
 * fields because it passes 0 as the local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapeImageBinding extends ViewDataBinding {

  public final ShapeableImageView image;

  public ShapeImageBinding(DataBindingComponent _bindingComponent, View _root, ShapeableImageView image) {
    super((Object) _bindingComponent, _root, 0);
    this.image = image;
  }
}
