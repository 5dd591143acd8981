/*
 * Base binding for the onboarding screen: it holds the language and skip buttons, the root layout,
 * a TabLayout and a ViewPager2, plus two bindable variables, an OnBoardingViewModel and a
 * FragmentActivity. The constructor reserves three observed local fields with ViewDataBinding.
 * Subclasses implement both setters, and the getters return whatever was last stored, which may be
 * null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import ps.mtit.hokomati.features.onBoarding.OnBoardingViewModel;

public abstract class OnBoardingFragmentBinding extends ViewDataBinding {
  @Bindable
  public OnBoardingViewModel mViewModel;

  @Bindable
  public FragmentActivity mActivity;

  @NonNull
  public final MaterialButton langButton;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public OnBoardingFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialButton langButton, MaterialButton skipButton, ConstraintLayout rootLayout,
      TabLayout tabLayout, ViewPager2 viewPager) {
    // Three matches the LiveData the subclass watches: supportLang, pages and currentPage at
    // indexes 0 to 2.
    super((Object) _bindingComponent, _root, 3);
    this.langButton = langButton;
    this.skipButton = skipButton;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable OnBoardingViewModel viewModel);

  public abstract void setActivity(@Nullable FragmentActivity activity);

  @Nullable
  public OnBoardingViewModel getViewModel() { return mViewModel; }

  @Nullable
  public FragmentActivity getActivity() { return mActivity; }
}
