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
  public final MaterialButton sortButton;
  public final MaterialButton addOrderButton;
  public final Group emptyGroup;
  public final Group contentGroup;
  public final ShapeableImageView avatarImage;
  public final ProgressBar loadingProgress;
  public final RecyclerView ordersList;
  public final RecyclerView pendingOrdersList;
  public final RecyclerView recentOrdersList;
  public final RecyclerView historyList;
  public final TextView titleText;
  public final SingleButtonBinding noInternetLayout;
  public final ModelButtonBinding noInternetBinding;

  public HomeFragmentBinding(DataBindingComponent component, View root,
      MaterialButton sortButton, MaterialButton addOrderButton, Group emptyGroup,
      Group contentGroup, ShapeableImageView avatarImage, ProgressBar loadingProgress,
      RecyclerView ordersList, RecyclerView pendingOrdersList, RecyclerView recentOrdersList,
      RecyclerView historyList, TextView titleText, SingleButtonBinding noInternetLayout,
      ModelButtonBinding noInternetBinding) {
    super((Object) component, root, 13);
    this.sortButton = sortButton;
    this.addOrderButton = addOrderButton;
    this.emptyGroup = emptyGroup;
    this.contentGroup = contentGroup;
    this.avatarImage = avatarImage;
    this.loadingProgress = loadingProgress;
    this.ordersList = ordersList;
    this.pendingOrdersList = pendingOrdersList;
    this.recentOrdersList = recentOrdersList;
    this.historyList = historyList;
    this.titleText = titleText;
    this.noInternetLayout = noInternetLayout;
    this.noInternetBinding = noInternetBinding;
  }

  public abstract void setViewModel(HomeViewModel viewModel);
}
