/*
 * Declares the home fragment's binding as fixed fields for its buttons, groups, avatar, progress
 * bar, four lists, title and two no-internet bindings, plus the view model that an implementation
 * stores. The constructor only hands the root to the superclass and copies each view reference; it
 * reads and binds nothing itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import ps.mtit.hokomati.features.main.home.HomeViewModel;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  // ViewModel
  public HomeViewModel viewModel;
  public final MaterialButton editShortcutsButton;
  public final MaterialButton sortButton;
  public final Group ordersGroup;
  public final Group shortcutsGroup;
  public final ShapeableImageView avatarImage;
  public final ProgressBar loadingProgress;
  public final RecyclerView ordersList;
  public final RecyclerView pendingOrdersList;
  public final RecyclerView shortcutsList;
  public final RecyclerView slidesList;
  public final TextView titleText;
  public final SingleButtonBinding noInternetLayout;
  public final ModelButtonBinding noInternetBinding;

  public HomeFragmentBinding(DataBindingComponent component, View root,
      MaterialButton editShortcutsButton, MaterialButton sortButton, Group ordersGroup,
      Group shortcutsGroup, ShapeableImageView avatarImage, ProgressBar loadingProgress,
      RecyclerView ordersList, RecyclerView pendingOrdersList, RecyclerView shortcutsList,
      RecyclerView slidesList, TextView titleText, SingleButtonBinding noInternetLayout,
      ModelButtonBinding noInternetBinding) {
    // 13 is the number of observable local fields the superclass reserves for implementations to
    // register data under.
    super((Object) component, root, 13);
    this.editShortcutsButton = editShortcutsButton;
    this.sortButton = sortButton;
    this.ordersGroup = ordersGroup;
    this.shortcutsGroup = shortcutsGroup;
    this.avatarImage = avatarImage;
    this.loadingProgress = loadingProgress;
    this.ordersList = ordersList;
    this.pendingOrdersList = pendingOrdersList;
    this.shortcutsList = shortcutsList;
    this.slidesList = slidesList;
    this.titleText = titleText;
    this.noInternetLayout = noInternetLayout;
    this.noInternetBinding = noInternetBinding;
  }

  /**
   * Left to implementations; in MainActivityBindingImpl the matching method stores the model, sets
   * a dirty bit and requests a rebind.
   */
  public abstract void setViewModel(HomeViewModel viewModel);
}
