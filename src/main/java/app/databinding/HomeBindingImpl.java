/*
 * Binds the home screen's views to a HomeViewModel held in the superclass: list adapters, group
 * visibility, avatar, title text and two click handlers. Every source of change sets a bit in
 * mDirtyFlags: LiveData observers through onFieldChange, setViewModel and invalidateAll.
 * requestRebind then schedules executeBindings, which takes and clears the bits under the lock and
 * updates only the views whose mask matches. The two included layouts get the same view model,
 * lifecycle owner and invalidation, and run after this binding. Clicks come in through two
 * ClickListener objects and are sent to the view model by source id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Slots are fixed indexes into the array that mapBindings fills. Slot 0 is the root, 1 to 12 are
 * views with expressions, 13 and 14 are the included bindings, and 15 to 22 are views that only
 * have ids. The casts in the private constructor depend on this numbering.
 */
@SuppressWarnings("unchecked")
public final class HomeBindingImpl extends HomeFragmentBinding implements app.callback.ClickHandler {

    /**
     * Both tables are static and shared by all instances; they only describe the layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 23 is the total slot count and must equal the size passed to mapBindings. The included
        // layouts are declared on the view in slot 2, the ConstraintLayout, and land in slots 13
        // and 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(2, 
            new String[] {"view_orders_empty", "view_shortcuts_empty"},
            new int[] {13, 14},
            new int[] {ps.mtit.hokomati.R.layout.view_orders_empty, ps.mtit.hokomati.R.layout.view_shortcuts_empty});
        // mapBindings finds these ids and puts them in slots 15 to 22, but the superclass never
        // receives them, so this binding keeps no reference to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ps.mtit.hokomati.R.id.editShortCutBtn, 15);
        sViewsWithIds.put(ps.mtit.hokomati.R.id.RecentOrdersTxt, 16);
        sViewsWithIds.put(ps.mtit.hokomati.R.id.barrier3, 17);
        sViewsWithIds.put(ps.mtit.hokomati.R.id.pendingOrdersTxt, 18);
        sViewsWithIds.put(ps.mtit.hokomati.R.id.barrier2, 19);
        sViewsWithIds.put(ps.mtit.hokomati.R.id.RecentOrdersEmptyTxt, 20);
        sViewsWithIds.put(ps.mtit.hokomati.R.id.addProductBtn, 21);
        sViewsWithIds.put(ps.mtit.hokomati.R.id.barrier4, 22);
    }
    // listeners
    public final app.callback.ClickListener mCallback2;
    /**
     * Each listener carries a source id (1 or 2) that _internalCallbackOnClick switches on. They
     * are created once and reused on every bind.
     */
    public final app.callback.ClickListener mCallback1;

    public HomeBindingImpl(
            @NonNull View root,
            @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated view tree once and returns an array indexed by slot
        // number, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private HomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts must match the superclass constructor's parameters. If a layout
        // change puts a different view type in a slot, the cast throws ClassCastException here.
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (SingleButtonBinding) bindings[13]
            , (ModelButtonBinding) bindings[14]
            );
        // Clearing the tags removes the markers used to locate bound views during mapping, so each
        // view's tag is free once setup is done.
        this.editShortcutsButton.setTag(null);
        this.sortButton.setTag(null);
        this.ordersGroup.setTag(null);
        this.shortcutsGroup.setTag(null);
        this.avatarImage.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[2]).setTag(null);
        this.loadingProgress.setTag(null);
        this.ordersList.setTag(null);
        this.pendingOrdersList.setTag(null);
        this.shortcutsList.setTag(null);
        this.slidesList.setTag(null);
        this.titleText.setTag(null);
        // Registering both included bindings as contained makes them children of this binding. The
        // invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings overrides then
        // forward to them.
        setContainedBinding(this.noInternetLayout);
        setContainedBinding(this.noInternetBinding);
        // Tags the root so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new app.callback.ClickListener(this, 2);
        // Both listeners must exist before invalidateAll, because the first executeBindings
        // attaches them under bit 0x4000.
        mCallback1 = new app.callback.ClickListener(this, 1);
        // Schedules the first bind; the views hold no bound values until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, and 0x4000 (flag 14) alone is enough. Every
                // mask tested in executeBindings includes 0x4000, so the whole screen is
                // re-evaluated and the one-time setup (click listeners, spacing decorations) runs
                // again.
                mDirtyFlags = 0x4000L;
        }
        // Included bindings keep their own dirty flags, so they must be invalidated separately.
        noInternetLayout.invalidateAll();
        noInternetBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own flags are read under the same lock that writers use; the included
        // bindings are asked outside it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noInternetLayout.hasPendingBindings()) {
            return true;
        }
        if (noInternetBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the generated id of the viewModel variable. Any other id returns false, which tells
        // the caller this layout has no such variable.
        if (4 == variableId) {
            setViewModel((ps.mtit.hokomati.features.main.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ps.mtit.hokomati.features.main.home.HomeViewModel viewModel) {
        // The field is stored before the flag is set, so the scheduled rebind reads the new
        // instance.
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2000 (flag 13) is part of every expression mask. A new view model therefore
            // re-reads each LiveData and moves each observer from the old instance's LiveData to
            // the new one's.
            mDirtyFlags |= 0x2000L;
        }
        // Notifies property listeners on this binding, using the same id 4 that setVariable
        // accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData in bindings is observed only while a lifecycle owner is set. Forwarding the
        // owner lets the included layouts' LiveData expressions keep updating too.
        super.setLifecycleOwner(lifecycleOwner);
        noInternetLayout.setLifecycleOwner(lifecycleOwner);
        noInternetBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed when the observed object was registered, and each
        // case maps it to one dirty bit; for example, slot 7 (placeHolder) maps to 0x80. Returning
        // true makes the base class schedule a rebind; slots not listed return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrderStatusAdapter((androidx.lifecycle.MutableLiveData<ps.mtit.hokomati.features.main.home.OrderStatusAdapter>) object, fieldId);
            case 1 :
                return onChangeViewModelShortcutAdapter((androidx.lifecycle.MutableLiveData<ps.mtit.hokomati.features.shortcuts.ShortcutAdapter>) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowSlides((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowShortcuts((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeNoInternetLayout((ModelButtonBinding) object, fieldId);
            case 5 :
                return onChangeViewModelOrderAdapter((androidx.lifecycle.MutableLiveData<ps.mtit.hokomati.features.main.myOrders.OrderAdapter>) object, fieldId);
            case 6 :
                return onChangeViewModelIsShowOrders((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelPlaceHolder((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelUserImage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelSlideAdapter((androidx.lifecycle.MutableLiveData<ps.mtit.hokomati.features.main.home.SlideAdapter>) object, fieldId);
            case 11 :
                return onChangeViewModelFullName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeLayoutNoInternet((SingleButtonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a change to the whole object, sets the bit; any other field id returns
     * false and no rebind happens. Every onChange method below follows this pattern. Bit 0x10 lies
     * outside 0x6fef, so it re-evaluates no expression on its own.
     */
    private boolean onChangeNoInternetLayout(ModelButtonBinding NoInternetLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x1000 is also outside 0x6fef. A pass started only by this bit skips all expression work and
     * just reaches executeBindingsOn for the included bindings.
     */
    private boolean onChangeLayoutNoInternet(SingleButtonBinding LayoutNoInternet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: the orderStatusAdapter LiveData, registered at slot 0, emits a value.
     * onFieldChange(0, liveData, 0) arrives here and sets 0x1; the next executeBindings finds 0x1
     * & 0x6001 != 0 and rebinds pendingOrdersList.
     */
    private boolean onChangeViewModelOrderStatusAdapter(androidx.lifecycle.MutableLiveData<ps.mtit.hokomati.features.main.home.OrderStatusAdapter> ViewModelOrderStatusAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShortcutAdapter(androidx.lifecycle.MutableLiveData<ps.mtit.hokomati.features.shortcuts.ShortcutAdapter> ViewModelShortcutAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowSlides(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowSlides, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowShortcuts(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowShortcuts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderAdapter(androidx.lifecycle.MutableLiveData<ps.mtit.hokomati.features.main.myOrders.OrderAdapter> ViewModelOrderAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowOrders(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowOrders, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x80, which shares mask 0x6280 with userImage, so a change to the placeholder also
     * re-reads the image string and redraws the avatar.
     */
    private boolean onChangeViewModelPlaceHolder(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPlaceHolder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserImage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSlideAdapter(androidx.lifecycle.MutableLiveData<ps.mtit.hokomati.features.main.home.SlideAdapter> ViewModelSlideAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFullName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFullName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step. A LiveData change during this
            // pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ps.mtit.hokomati.features.main.home.OrderStatusAdapter viewModelOrderStatusAdapterGetValue = null;
        java.lang.Integer viewModelPlaceHolderGetValue = null;
        java.lang.String viewModelFullNameGetValue = null;
        androidx.lifecycle.LiveData<ps.mtit.hokomati.features.main.myOrders.OrderAdapter> viewModelOrderAdapter = null;
        int viewModelIsShowSlidesViewVISIBLEViewGONE = 0;
        int viewModelIsShowOrdersViewVISIBLEViewGONE = 0;
        int viewModelIsLoadingViewVISIBLEViewINVISIBLE = 0;
        ps.mtit.hokomati.features.main.home.SlideAdapter viewModelSlideAdapterGetValue = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUserImage = null;
        androidx.lifecycle.LiveData<ps.mtit.hokomati.features.main.home.SlideAdapter> viewModelSlideAdapter = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowSlides = null;
        int viewModelIsShowShortcutsViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<ps.mtit.hokomati.features.main.home.OrderStatusAdapter> viewModelOrderStatusAdapter = null;
        androidx.lifecycle.LiveData<ps.mtit.hokomati.features.shortcuts.ShortcutAdapter> viewModelShortcutAdapter = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowShortcuts = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPlaceHolder = null;
        java.lang.String viewModelUserImageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFullName = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowOrders = null;
        java.lang.Boolean viewModelIsShowOrdersValue = null;
        ps.mtit.hokomati.features.main.myOrders.OrderAdapter viewModelOrderAdapterGetValue = null;
        java.lang.Boolean viewModelIsShowShortcutsValue = null;
        java.lang.Boolean viewModelIsShowSlidesValue = null;
        ps.mtit.hokomati.features.shortcuts.ShortcutAdapter viewModelShortcutAdapterGetValue = null;
        // The view model is read once into a local, so the whole pass uses one instance even if
        // setViewModel runs at the same time.
        ps.mtit.hokomati.features.main.home.HomeViewModel viewModel = this.viewModel;

        // 0x6fef covers the LiveData bits 0x1 through 0x800 except 0x10, plus 0x2000 and 0x4000.
        // Changes reported only through 0x10 or 0x1000 skip all expression work.
        if ((dirtyFlags & 0x6fefL) != 0) {


            // Each mask is the expression's own bit OR 0x2000 (new view model) OR 0x4000 (full
            // invalidation), so a read happens on any of the three.
            if ((dirtyFlags & 0x6001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.orderStatusAdapter
                        viewModelOrderStatusAdapter = viewModel.getOrderStatusAdapter();
                    }
                    // Registering on every read points slot 0 at the current LiveData, or removes
                    // the observer when the view model or LiveData is null. The slot number must
                    // match case 0 in onFieldChange.
                    updateLiveDataRegistration(0, viewModelOrderStatusAdapter);


                    // If the view model or the LiveData is null, the value stays null, and that
                    // null adapter is passed on to the binding adapter further down.
                    if (viewModelOrderStatusAdapter != null) {
                        // read viewModel.orderStatusAdapter.getValue()
                        viewModelOrderStatusAdapterGetValue = viewModelOrderStatusAdapter.getValue();
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.shortcutAdapter
                        viewModelShortcutAdapter = viewModel.getShortcutAdapter();
                    }
                    updateLiveDataRegistration(1, viewModelShortcutAdapter);


                    if (viewModelShortcutAdapter != null) {
                        // read viewModel.shortcutAdapter.getValue()
                        viewModelShortcutAdapterGetValue = viewModelShortcutAdapter.getValue();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isShowSlides
                        viewModelIsShowSlides = viewModel.isShowSlides();
                    }
                    updateLiveDataRegistration(2, viewModelIsShowSlides);


                    // safeUnbox below turns a null Boolean into false, so a missing view model or
                    // an unset value makes the slides list GONE.
                    if (viewModelIsShowSlides != null) {
                        // read viewModel.isShowSlides.getValue()
                        viewModelIsShowSlidesValue = viewModelIsShowSlides.getValue();
                    }


                    // read ViewModel.isShowSlides.getValue()
                    boolean viewModelIsShowSlidesGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowSlidesValue);
                if((dirtyFlags & 0x6004L) != 0) {
                    if(viewModelIsShowSlidesGetValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read ViewModel.isShowSlides.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsShowSlidesViewVISIBLEViewGONE = ((viewModelIsShowSlidesGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps as isShowSlides: a null or false value leaves shortcutsGroup GONE.
            if ((dirtyFlags & 0x6008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isShowShortcuts
                        viewModelIsShowShortcuts = viewModel.isShowShortcuts();
                    }
                    updateLiveDataRegistration(3, viewModelIsShowShortcuts);


                    if (viewModelIsShowShortcuts != null) {
                        // read viewModel.isShowShortcuts.getValue()
                        viewModelIsShowShortcutsValue = viewModelIsShowShortcuts.getValue();
                    }


                    // read ViewModel.isShowShortcuts.getValue()
                    boolean viewModelIsShowShortcutsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowShortcutsValue);
                if((dirtyFlags & 0x6008L) != 0) {
                    if(viewModelIsShowShortcutsGetValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read ViewModel.isShowShortcuts.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsShowShortcutsViewVISIBLEViewGONE = ((viewModelIsShowShortcutsGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The OrderAdapter value, or null, is read here and later handed to setOrderAdapter
            // for ordersList.
            if ((dirtyFlags & 0x6020L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.orderAdapter
                        viewModelOrderAdapter = viewModel.getOrderAdapter();
                    }
                    updateLiveDataRegistration(5, viewModelOrderAdapter);


                    if (viewModelOrderAdapter != null) {
                        // read viewModel.orderAdapter.getValue()
                        viewModelOrderAdapterGetValue = viewModelOrderAdapter.getValue();
                    }
            }
            // A null or false value hides ordersGroup with GONE.
            if ((dirtyFlags & 0x6040L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isShowOrders
                        viewModelIsShowOrders = viewModel.isShowOrders();
                    }
                    updateLiveDataRegistration(6, viewModelIsShowOrders);


                    if (viewModelIsShowOrders != null) {
                        // read viewModel.isShowOrders.getValue()
                        viewModelIsShowOrdersValue = viewModelIsShowOrders.getValue();
                    }


                    // read ViewModel.isShowOrders.getValue()
                    boolean viewModelIsShowOrdersGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowOrdersValue);
                if((dirtyFlags & 0x6040L) != 0) {
                    if(viewModelIsShowOrdersGetValue) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read ViewModel.isShowOrders.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsShowOrdersViewVISIBLEViewGONE = ((viewModelIsShowOrdersGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // placeHolder and userImage share one mask because setCircleImage takes both values,
            // so a change to either re-reads both. Example: bit 0x80 alone gives 0x80 & 0x6280 !=
            // 0.
            if ((dirtyFlags & 0x6280L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.placeHolder
                        viewModelPlaceHolder = viewModel.getPlaceHolder();
                        // read viewModel.userImage
                        viewModelUserImage = viewModel.getUserImage();
                    }
                    // Both slots are re-registered together, so slots 7 and 9 always follow the
                    // current view model's LiveData objects.
                    updateLiveDataRegistration(7, viewModelPlaceHolder);
                    updateLiveDataRegistration(9, viewModelUserImage);


                    if (viewModelPlaceHolder != null) {
                        // read viewModel.placeHolder.getValue()
                        viewModelPlaceHolderGetValue = viewModelPlaceHolder.getValue();
                    }
                    if (viewModelUserImage != null) {
                        // read viewModel.userImage.getValue()
                        viewModelUserImageGetValue = viewModelUserImage.getValue();
                    }
            }
            // Unlike the other flags, false or null here maps to INVISIBLE rather than GONE, so
            // the progress bar keeps its space in the layout while hidden.
            if ((dirtyFlags & 0x6100L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(8, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }


                    // read ViewModel.isLoading.getValue()
                    boolean viewModelIsLoadingViewModelGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                if((dirtyFlags & 0x6100L) != 0) {
                    if(viewModelIsLoadingViewModelGetValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read ViewModel.isLoading.getValue() ? View.VISIBLE : View.INVISIBLE
                    viewModelIsLoadingViewVISIBLEViewINVISIBLE = ((viewModelIsLoadingViewModelGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // The slide adapter is read under its own bit 0x400; it is applied to slidesList
            // separately from that list's visibility, which uses 0x4.
            if ((dirtyFlags & 0x6400L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.slideAdapter
                        viewModelSlideAdapter = viewModel.getSlideAdapter();
                    }
                    updateLiveDataRegistration(10, viewModelSlideAdapter);


                    if (viewModelSlideAdapter != null) {
                        // read viewModel.slideAdapter.getValue()
                        viewModelSlideAdapterGetValue = viewModelSlideAdapter.getValue();
                    }
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.fullName
                        viewModelFullName = viewModel.getFullName();
                    }
                    updateLiveDataRegistration(11, viewModelFullName);


                    if (viewModelFullName != null) {
                        // read viewModel.fullName.getValue()
                        viewModelFullNameGetValue = viewModelFullName.getValue();
                    }
            }
        }
        // Only full invalidation sets 0x4000. Listeners and spacing decorations are applied after
        // construction and again on each later invalidateAll, never on a data change.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.editShortcutsButton.setOnClickListener(mCallback2);
            this.sortButton.setOnClickListener(mCallback1);
            app.dorneza.ViewAdapters.addSpacingDecoration(this.ordersList, 16);
            app.dorneza.ViewAdapters.addSpacingDecoration(this.pendingOrdersList, 6);
        }
        // Each view update below is guarded by the same mask as the block that computed its value,
        // so a value is applied only in a pass that has just computed it.
        if ((dirtyFlags & 0x6040L) != 0) {

            this.ordersGroup.setVisibility(viewModelIsShowOrdersViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            this.shortcutsGroup.setVisibility(viewModelIsShowShortcutsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6280L) != 0) {

            // Receives both the image string and the placeholder value; either may be null when
            // the view model or LiveData is missing.
            app.dorneza.ViewAdapters.setCircleImage(this.avatarImage, viewModelUserImageGetValue, viewModelPlaceHolderGetValue);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            this.loadingProgress.setVisibility(viewModelIsLoadingViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            ps.mtit.hokomati.features.main.myOrders.BindingUtilsKt.setOrderAdapter(this.ordersList, viewModelOrderAdapterGetValue, null);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            ps.mtit.hokomati.features.main.home.BindingUtilsKt.setOrderStatusAdapter(this.pendingOrdersList, viewModelOrderStatusAdapterGetValue);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            ps.mtit.hokomati.features.shortcuts.BindingUtilsKt.setShortcutAdapter(this.shortcutsList, viewModelShortcutAdapterGetValue, null);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            this.slidesList.setVisibility(viewModelIsShowSlidesViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            ps.mtit.hokomati.features.main.home.BindingUtilsKt.setSlideAdapter(this.slidesList, viewModelSlideAdapterGetValue);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelFullNameGetValue);
        }
        // 0x6000 means a new view model or full invalidation. The same HomeViewModel goes to both
        // included bindings, through setViewModel on one and setModel on the other.
        if ((dirtyFlags & 0x6000L) != 0) {

            this.noInternetLayout.setViewModel(viewModel);
            this.noInternetBinding.setModel(viewModel);
        }
        // The included bindings run their pending work after this binding, in the same pass, so
        // they see the view model just set.
        executeBindingsOn(noInternetLayout);
        executeBindingsOn(noInternetBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ps.mtit.hokomati.features.main.home.HomeViewModel viewModel = this.viewModel;



        // sourceId is the id given to each ClickListener. 2 comes from mCallback2 on
        // editShortcutsButton; 1 comes from mCallback1 on sortButton, which calls
        // onClickShowOrdersBtn. When the view model is null the click is dropped, and other ids do
        // nothing.
        switch(sourceId) {
            case 2: {
                // viewModel.onClickEditShortCutBtn()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickEditShortCutBtn();
                }
                break;
            }
            case 1: {
                // viewModel.onClickShowOrdersBtn()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickShowOrdersBtn();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.orderStatusAdapter
        flag 1 (0x2L): viewModel.shortcutAdapter
        flag 2 (0x4L): viewModel.isShowSlides
        flag 3 (0x8L): viewModel.isShowShortcuts
        flag 4 (0x10L): noInternetLayout
        flag 5 (0x20L): viewModel.orderAdapter
        flag 6 (0x40L): viewModel.isShowOrders
        flag 7 (0x80L): viewModel.placeHolder
        flag 8 (0x100L): viewModel.isLoading
        flag 9 (0x200L): viewModel.userImage
        flag 10 (0x400L): viewModel.slideAdapter
        flag 11 (0x800L): viewModel.fullName
        flag 12 (0x1000L): noInternetLayout
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
        flag 15 (0x8000L): ViewModel.isShowSlides.getValue() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): ViewModel.isShowSlides.getValue() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): ViewModel.isShowShortcuts.getValue() ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): ViewModel.isShowShortcuts.getValue() ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): ViewModel.isLoading.getValue() ? View.VISIBLE : View.INVISIBLE
        flag 20 (0x100000L): ViewModel.isLoading.getValue() ? View.VISIBLE : View.INVISIBLE
        flag 21 (0x200000L): ViewModel.isShowOrders.getValue() ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): ViewModel.isShowOrders.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
