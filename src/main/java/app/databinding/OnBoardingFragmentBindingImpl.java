/*
 * Binds the onboarding screen to an OnBoardingViewModel and a FragmentActivity. The language
 * button shows supportLang, and the pager receives currentPage, the model's page-change callback,
 * and an adapter built from pages, the activity and the tab layout. The skip and language buttons
 * forward clicks to the model. Setters and LiveData notices set bits in mDirtyFlags, and
 * executeBindings reads and clears them under the lock, re-reads only the sources whose masks were
 * hit, then pushes each result to its view. Click listeners are attached only on the pass after
 * invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callback.ClickHandler;
import app.callback.ClickListener;
import ps.mtit.hokomati.features.onBoarding.BindingUtilsKt;
import ps.mtit.hokomati.R;

public final class OnBoardingFragmentBindingImpl extends OnBoardingFragmentBinding implements ClickHandler {

    /**
     * Slot 5 is the tab layout looked up by id; slot 4 is also mapped, while slots 0 to 3 are read
     * by index in the private constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textViewThird, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
    }
    /**
     * Both listeners route back to _internalCallbackOnClick with their own source id.
     */
    @Nullable
    public final ClickListener mCallback1;
    @Nullable
    public final ClickListener mCallback2;

    // click callbacks: 1 = skip button, 2 = language button
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // mViewModel is read at click time; a null model makes either click a no-op, and an
        // unknown id falls through doing nothing.
        switch (sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ps.mtit.hokomati.features.onBoarding.OnBoardingViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickSkipBtn();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ps.mtit.hokomati.features.onBoarding.OnBoardingViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickChangeLangBtn();
                }
                break;
            }
        }
    }

    public OnBoardingFragmentBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The array has six slots so index 5, the highest slot used, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private OnBoardingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is fixed: 0 root, 1 pager, 2 skip button, 3 language button, 5 tab layout; a
        // layout with another order would misassign views or fail the casts.
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        // Tags are cleared on the four views captured by index; tabLayout, found by id, keeps its
        // tag.
        this.langButton.setTag(null);
        this.skipButton.setTag(null);
        this.rootLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Called after both listeners exist, since the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is inside every mask in executeBindings, so the next pass refreshes all
                // views and attaches the click listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the activity and id 4 the view model, matching notifyPropertyChanged in each
        // setter; other ids return false.
        if (1 == variableId) {
            setActivity((androidx.fragment.app.FragmentActivity) variable);
        }
        else if (4 == variableId) {
            setViewModel((ps.mtit.hokomati.features.onBoarding.OnBoardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable androidx.fragment.app.FragmentActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x8 falls only in mask 0x3a, so a new activity just rebuilds the pager adapter.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ps.mtit.hokomati.features.onBoarding.OnBoardingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 lies in masks 0x31, 0x3a, 0x30 and 0x34, so a new model re-reads every
            // LiveData and the page callback.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Indexes match the updateLiveDataRegistration calls: 0 supportLang, 1 pages, 2
        // currentPage.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSupportLang((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPages((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentPage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSupportLang(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSupportLang, int fieldId) {
        // Bit 0x1 is only in mask 0x31, so a new language string updates just the button text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPages(androidx.lifecycle.MutableLiveData ViewModelPages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is only in mask 0x3a, so a new page list rebuilds the adapter
                    // without moving the current item.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentPage(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCurrentPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is only in mask 0x34, so a page change only moves the pager.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock keeps bits set during the pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSupportLangGetValue = null;
        ps.mtit.hokomati.features.onBoarding.OnBoardingViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData viewModelCurrentPage = null;
        androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback viewModelOnPageChangeCallback = null;
        androidx.lifecycle.LiveData viewModelSupportLang = null;
        int viewModelCurrentPageGetValue = 0;
        androidx.lifecycle.LiveData viewModelPages = null;
        java.util.ArrayList viewModelPagesGetValue = null;
        // The activity is read once here and used only for the adapter in the 0x3a branch.
        androidx.fragment.app.FragmentActivity activity = mActivity;

        // 0x3f is the union of all six bits and guards the four reads below.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.supportLang
                            viewModelSupportLang = viewModel.getSupportLang();
                        }
                        // Re-registering each pass keeps slot 0 on the current model's LiveData;
                        // with no model it passes null.
                        updateLiveDataRegistration(0, viewModelSupportLang);


                        if (viewModelSupportLang != null) {
                            // read viewModel.supportLang.getValue()
                            viewModelSupportLangGetValue = (java.lang.String) viewModelSupportLang.getValue();
                        }
            }
            if ((dirtyFlags & 0x3aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.pages
                            viewModelPages = viewModel.getPages();
                        }
                        updateLiveDataRegistration(1, viewModelPages);


                        if (viewModelPages != null) {
                            // read viewModel.pages.getValue()
                            viewModelPagesGetValue = (java.util.ArrayList) viewModelPages.getValue();
                        }
            }
            // The page-change callback is not LiveData, so it has no registration and is re-read
            // only when the model or the initial bit changes.
            if ((dirtyFlags & 0x30L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.onPageChangeCallback
                            viewModelOnPageChangeCallback = viewModel.getMOnPageChangeCallback();
                        }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.currentPage
                            viewModelCurrentPage = viewModel.getCurrentPage();
                        }
                        updateLiveDataRegistration(2, viewModelCurrentPage);


                        // safeUnbox turns a null Integer into 0, so an unset currentPage passes 0
                        // to the pager.
                        if (viewModelCurrentPage != null) {
                            // read viewModel.currentPage.getValue()
                            viewModelCurrentPageGetValue = androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Integer) viewModelCurrentPage.getValue());
                        }
            }
        }
        // Listeners are attached only on the 0x20 pass from invalidateAll, not on each data
        // change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.langButton.setOnClickListener(mCallback2);
            this.skipButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // A null string reaches setText when the model, LiveData or value is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.langButton, viewModelSupportLangGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Runs before the adapter update below; the value is 0 when currentPage is null or
            // unset.
            BindingUtilsKt.setCurrentItem(this.viewPager, viewModelCurrentPageGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            BindingUtilsKt.setOnPageChangeCallback(this.viewPager, viewModelOnPageChangeCallback);
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            // Activity, page list and tab layout are passed together, so any of bits 0x2, 0x8,
            // 0x10 or 0x20 sends all three again; the list is null when the model or pages is
            // missing.
            BindingUtilsKt.setGuideAdapter(this.viewPager, activity, viewModelPagesGetValue, this.tabLayout);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.supportLang
        flag 1 (0x2L): viewModel.pages
        flag 2 (0x4L): viewModel.currentPage
        flag 3 (0x8L): activity
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
