/*
 * Declares a binding that exposes one MaterialToolbar; with a local field count of 0, it observes
 * no data.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarBinding extends ViewDataBinding {
  public final MaterialToolbar toolbar;

  public ToolbarBinding(DataBindingComponent component, View root, MaterialToolbar toolbar) {
    super((Object) component, root, 0);
    this.toolbar = toolbar;
  }
}
