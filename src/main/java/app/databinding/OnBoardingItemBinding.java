/*
 * Base binding for one onboarding page: an ImageView, title and subtitle TextViews, and a bindable
 * OnBoardingItemViewModel. It reserves three observed local fields with ViewDataBinding for
 * subclasses to register. setViewModel is left to subclasses, and getViewModel returns the stored
 * model, which may be null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ps.mtit.hokomati.features.onBoarding.OnBoardingItemViewModel;

public abstract class OnBoardingItemBinding extends ViewDataBinding {
  @Bindable
  public OnBoardingItemViewModel mViewModel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public OnBoardingItemBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView imageView, TextView subtitleText, TextView titleText) {
    // Three is the number of local observable slots reserved for this layout's subclasses.
    super((Object) _bindingComponent, _root, 3);
    this.imageView = imageView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable OnBoardingItemViewModel viewModel);

  @Nullable
  public OnBoardingItemViewModel getViewModel() { return mViewModel; }
}
