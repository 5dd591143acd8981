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
  public final BottomNavigationView bottomNavigation;
  public final MaterialButton loginButton;
  public final FragmentContainerView fragmentContainer;
  public final ProgressBar progressBar;

  public MainActivityBinding(DataBindingComponent component, View root,
      BottomNavigationView bottomNavigation, MaterialButton loginButton,
      FragmentContainerView fragmentContainer, ProgressBar progressBar) {
    super((Object) component, root, 1);
    this.bottomNavigation = bottomNavigation;
    this.loginButton = loginButton;
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(MainViewModel viewModel);
}
