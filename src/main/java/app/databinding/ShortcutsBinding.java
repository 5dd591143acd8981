/*
 * Holds the shortcuts screen's included toolbar and empty-state bindings, its progress bar and its
 * ShortcutsViewModel. ShortcutsBindingImpl supplies setViewModel and the update logic. The 6
 * passed to the base constructor is the count of observable fields it tracks.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ps.mtit.hokomati.features.shortcuts.ShortcutsViewModel;

public abstract class ShortcutsBinding extends ViewDataBinding {
  public final ToolbarBackBinding toolbarBack;

  public final ProgressBar progressBar;

  public final ModelButtonBinding emptyView;

  public ShortcutsViewModel mViewModel;

  public ShortcutsBinding(DataBindingComponent _bindingComponent, View _root,
      ToolbarBackBinding toolbarBack, ProgressBar progressBar, ModelButtonBinding emptyView) {
    super((Object) _bindingComponent, _root, 6);
    this.toolbarBack = toolbarBack;
    this.progressBar = progressBar;
    this.emptyView = emptyView;
  }

  public abstract void setViewModel(ShortcutsViewModel viewModel);

  public ShortcutsViewModel getViewModel() { return mViewModel; }
}
