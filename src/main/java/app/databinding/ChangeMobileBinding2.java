/*
 * Concrete data binding for the change-mobile screen. It binds the view model's LiveData onto two
 * MobileNumberView fields and a progress bar, wires the submit button, and hosts the included
 * toolbar_back_gray layout's binding. Setters and LiveData change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits under
 * the lock and refreshes just the views whose bits are set. Construction runs mapBindings first,
 * then hands the mapped views to the superclass, then calls invalidateAll, so the first rebind
 * applies everything.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import app.binding.MultiTypeHolder;
import app.callback.ClickHandler;
import app.callback.ClickListener;
import app.mobile.CountryMobileBindingAdapter;
import ps.mtit.hokomati.features.changeMobile.ChangeMobileViewModel;
import ps.mtit.hokomati.features.selectCountry.CountryInfo;
import ps.mtit.hokomati.utils.custom.views.MobileNumberView;
import ps.mtit.hokomati.R;

public final class ChangeMobileBinding2 extends ChangeMobileBinding implements ClickHandler {
    /**
     * This declares one include under view 0, the root: the toolbar_back_gray layout, whose
     * binding lands in slot 5 of the 6-slot mapped array. That is why the constructor casts b[5]
     * to ToolbarBinding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    static {
        sIncludes.setIncludes(0, new String[]{"toolbar_back_gray"}, new int[]{5}, new int[]{R.layout.toolbar_back_gray});
    }
    // bits 0-7: LiveData fields, 0x100 viewModel, 0x200 invalidate all
    public long mDirtyFlags = -1L;
    /**
     * Click relay with source id 1. It is attached to the submit button during a full invalidate,
     * and clicks reach _internalCallbackOnClick.
     */
    public final ClickListener mCallback1;
    /**
     * This attribute-change listener is passed only to the second number view's setMobileNumber.
     * The first view gets null, so only the new number gets this listener.
     */
    public final MultiTypeHolder mobileInputAttrChanged = new MultiTypeHolder(this, 16);

    public ChangeMobileBinding2(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks root and fills a 6-slot array with tagged views and include bindings.
        // The private constructor then reads slots 1 to 5 from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private ChangeMobileBinding2(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, (ToolbarBinding) b[5], (MaterialButton) b[4], (MobileNumberView) b[2],
                (MobileNumberView) b[3], (ProgressBar) b[1]);
        // Marks the toolbar's binding as contained in this one, so it is tied to this binding as
        // its parent.
        setContainedBinding(includeBinding);
        setRootTag(root);
        mCallback1 = new ClickListener(this, 1);
        // Leaves only the 0x200 bit set, so the first executeBindings pass binds every LiveData
        // value and wires the submit button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x200 alone passes the 0x300 test that guards every
            // LiveData branch, and it also runs the one-time button and enable setup.
            mDirtyFlags = 0x200L;
        }
        includeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding counts as pending if any of its own bits is set; otherwise the toolbar
            // binding decides.
            if (mDirtyFlags != 0) return true;
        }
        return includeBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 is accepted. Any other id returns false, telling the caller that the
        // variable was not used.
        if (4 != variableId) return false;
        setViewModel((ChangeMobileViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(ChangeMobileViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x100 also passes the 0x300 test in executeBindings. A new view model therefore
            // rereads and re-registers all eight LiveData values, and it also reattaches the view
            // model's listeners.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local ids 0 to 7 with fieldId 0 are handled, and each sets its own bit. For
        // example, a change to the new number (id 4) sets 1<<4 = 0x10, so the next pass reruns
        // only the matching setMobileNumber line.
        if (localFieldId > 7 || fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    private Object value(int localFieldId, LiveData<?> data) {
        // Registers data at localFieldId, so a later change calls back onFieldChange with that id.
        // When data is null, the value returned is null.
        updateLiveDataRegistration(localFieldId, data);
        return data != null ? data.getValue() : null;
    }

    @Override
    protected void executeBindings() {
        long f;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock. A change that arrives while
            // views are being updated then sets fresh bits for the next pass instead of being
            // lost.
            f = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangeMobileViewModel vm = mViewModel;
        // This is true for a new view model (0x100) or a full invalidate (0x200). In either case
        // every LiveData branch below runs, whatever its own bit.
        boolean all = (f & 0x300L) != 0;
        if (all || (f & 0x1L) != 0)
            CountryMobileBindingAdapter.setCountryInfo(newMobileView1, (CountryInfo) value(0, vm != null ? vm.getCountryInfoOld() : null));
        if (all || (f & 0x2L) != 0)
            CountryMobileBindingAdapter.setMobileNumber(newMobileView1, (String) value(1, vm != null ? vm.getMobileOld() : null), null);
        if (all || (f & 0x4L) != 0)
            newMobileView1.setHint((Integer) value(2, vm != null ? vm.getMobileHintOld() : null));
        if (all || (f & 0x8L) != 0)
            CountryMobileBindingAdapter.setCountryInfo(newMobileView2, (CountryInfo) value(3, vm != null ? vm.getCountryInfoNew() : null));
        if (all || (f & 0x10L) != 0)
            CountryMobileBindingAdapter.setMobileNumber(newMobileView2, (String) value(4, vm != null ? vm.getMobileNew() : null), mobileInputAttrChanged);
        // safeUnbox turns a null error Integer into 0, so a missing value passes 0 instead of
        // throwing.
        if (all || (f & 0x20L) != 0)
            CountryMobileBindingAdapter.setMobileError(newMobileView2, safeUnbox((Integer) value(5, vm != null ? vm.getMobileNewError() : null)));
        if (all || (f & 0x40L) != 0)
            newMobileView2.setHint((Integer) value(6, vm != null ? vm.getMobileHintNew() : null));
        // A null or false loading value hides the bar with INVISIBLE, so it keeps its layout
        // space.
        if (all || (f & 0x80L) != 0)
            progressBar.setVisibility(safeUnbox((Boolean) value(7, vm != null ? vm.isLoading() : null)) ? View.VISIBLE : View.INVISIBLE);
        // Listeners are reattached only when the view model itself changes, and this step is
        // skipped while the view model is null.
        if ((f & 0x100L) != 0 && vm != null) {
            CountryMobileBindingAdapter.setOnCountryCodeClickListener(newMobileView2, vm.getOnCountryCodeClickListener());
            CountryMobileBindingAdapter.setOnMobileNumberChangeListener(newMobileView2, vm.getOnMobileNumberChangeListener());
        }
        if ((f & 0x200L) != 0) {
            // The old number's view is disabled only when the binding is fully invalidated. The
            // new number's view is not touched here.
            newMobileView1.setViewEnable(false);
            submitButton.setOnClickListener(mCallback1);
        }
        // Runs the toolbar binding's pending bindings after this binding's own bindings.
        executeBindingsOn(includeBinding);
    }

    @Override
    public void _internalCallbackOnClick(int sourceId) {
        // The view model is read at click time, so a click before any view model is set does
        // nothing.
        ChangeMobileViewModel vm = mViewModel;
        if (vm != null) vm.onClickChangeBtn();
    }
}
