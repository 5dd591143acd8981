/*
 * Declares the main screen's binding, with the bottom navigation, add-order button, fragment
 * container and progress bar as fixed fields, plus the view model that setViewModel
 * implementations store and bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

import ps.mtit.hokomati.features.main.MainViewModel;

public abstract class MainActivityBinding extends ViewDataBinding {
  // ViewModel
  public MainViewModel viewModel;
  public final BottomNavigationView bottomNavigationView;
  public final MaterialButton addOrderButton;
  public final FragmentContainerView fragmentContainerView;
  public final ProgressBar progressBar;

  public MainActivityBinding(DataBindingComponent component, View root,
      BottomNavigationView bottomNavigationView, MaterialButton addOrderButton,
      FragmentContainerView fragmentContainerView, ProgressBar progressBar) {
    // 1 is the observable local field count; the implementation registers the loading LiveData as
    // field 0.
    super((Object) component, root, 1);
    this.bottomNavigationView = bottomNavigationView;
    this.addOrderButton = addOrderButton;
    this.fragmentContainerView = fragmentContainerView;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(MainViewModel viewModel);
}
