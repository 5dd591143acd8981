/*
 * Holds the MaterialToolbar of a back-button toolbar layout for a binding with no variables and no
 * observed fields (local field count 0).
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarBackBinding extends ViewDataBinding {
  public final MaterialToolbar toolbar;

  public ToolbarBackBinding(DataBindingComponent _bindingComponent, View _root,
                            MaterialToolbar toolbar) {
    super((Object) _bindingComponent, _root, 0);
    this.toolbar = toolbar;
  }
}
