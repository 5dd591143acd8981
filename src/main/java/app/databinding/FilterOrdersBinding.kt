/*
 * Binds a filter screen's views to a FilterOrdersViewModel. Three drop-down fields get their lists
 * and item-click listeners, a text field is kept in two-way sync with requestCode, its layout
 * shows requestCodeError, and two buttons forward clicks to the save and clear actions. Each
 * observed LiveData owns one bit of dirtyFlags, and so does the included toolbar binding; change
 * callbacks set these bits through onFieldChange. executeBindings then takes and clears the bits
 * and updates only the views whose masks match. setLifecycleOwner and invalidateAll also pass
 * through to the included toolbar binding, which is re-executed at the end of every pass.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.AdapterView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import app.callback.ClickHandler
import app.callback.ClickListener
import ps.mtit.hokomati.features.filterOrders.FilterOrdersViewModel
import ps.mtit.hokomati.features.filterOrders.TypeStatus
import ps.mtit.hokomati.features.selectMinistry.Ministry
import ps.mtit.hokomati.features.selectService.MinistryService
import ps.mtit.hokomati.features.filterOrders.setAdapterMinistries
import ps.mtit.hokomati.features.filterOrders.setAdapterMinistryServices
import ps.mtit.hokomati.features.filterOrders.setAdapterTypeStatues
import ps.mtit.hokomati.features.register.step1.setOnItemClickListener
import ps.mtit.hokomati.R

/**
 * The os array comes from mapBindings in slot order: 0 is the root CoordinatorLayout, 1 to 3 the
 * three drop-downs, 4 the TextInputLayout, 5 the text input, 6 and 7 the buttons, and 8 the
 * included toolbar binding.
 */
class FilterOrdersBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : FilterOrdersBaseBinding(component, view, os[8] as ToolbarBinding, os[7] as MaterialButton,
        os[6] as MaterialButton, os[4] as TextInputLayout), ClickHandler {

    /**
     * The 12 passed to mapBindings must match the size given to includes and cover every slot
     * index used here, up to the id-mapped slots 9 to 11.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 12, includes, viewsWithIds)
    )

    /**
     * Sets bit 0x40, which is in every view-model mask in executeBindings except 0x80. A new model
     * therefore has all its LiveData re-read and re-registered and its drop-down listeners
     * re-read, while the button listeners and the text watcher are not installed again.
     */
    override fun setViewModel(viewModel: FilterOrdersViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 64L
        }
        notifyPropertyChanged(4)
        super.requestRebind()
    }

    /**
     * Attached as the text watcher in the first pass. Each edit of requestCodeInput is written
     * into viewModel.requestCode, and the text is dropped if the model or its LiveData is null.
     * The write sets bit 0x4, and TextViewBindingAdapter.setText skips text equal to what is
     * shown, so the echo does not reset the cursor or loop.
     */
    val requestCodeInputandroidTextAttrChanged = InverseBindingListener {
        // Inverse of viewModel.requestCode.getValue()
        val requestCodeInputandroidTextGet = TextViewBindingAdapter.getTextString(requestCodeInput)
        val viewModel = viewModel
        if (viewModel != null) {
            val viewModelRequestCode = viewModel.requestCode
            if (viewModelRequestCode != null) {
                viewModelRequestCode.setValue(requestCodeInputandroidTextGet)
            }
        }
    }
    /**
     * Bits: 0x1 ministries, 0x2 toolbarBack, 0x4 requestCode, 0x8 services, 0x10 typeStatues, 0x20
     * requestCodeError, 0x40 viewModel, 0x80 one-time setup. Starting at -1 sets every bit, so the
     * first pass binds everything; later changes are made under the lock on this.
     */
    var dirtyFlags: Long = -1

    /**
     * Click proxies with source ids 1 and 2: _internalCallbackOnClick maps 1 to save and 2 to
     * clear, and executeBindings gives mCallback17 to saveButton and mCallback18 to clearButton.
     */
    val mCallback17: ClickListener
    val mCallback18: ClickListener
    val serviceView: MaterialAutoCompleteTextView
    val typeStatusView: MaterialAutoCompleteTextView
    val ministryView: MaterialAutoCompleteTextView
    val requestCodeInput: TextInputEditText

    init {

        // Marks the included toolbar as a child of this binding; its own views are bound by the
        // executeBindingsOn call at the end of each pass.
        setContainedBinding(this.toolbarBack)
        // Tags are cleared once mapping has read them, and setRootTag then ties the root view to
        // this binding.
        this.clearButton.tag = null
        this.saveButton.tag = null
        (os[0] as CoordinatorLayout).tag = null
        this.typeStatusView = os[1] as MaterialAutoCompleteTextView
        this.typeStatusView.tag = null
        this.ministryView = os[2] as MaterialAutoCompleteTextView
        this.ministryView.tag = null
        this.serviceView = os[3] as MaterialAutoCompleteTextView
        this.serviceView.tag = null
        this.requestCodeInput = os[5] as TextInputEditText
        this.requestCodeInput.tag = null
        this.filterLayout.tag = null
        setRootTag(view)
        // listeners
        mCallback17 = ClickListener(this, 1)
        mCallback18 = ClickListener(this, 2)
        // Must come last, after every field is assigned, because it schedules the first
        // executeBindings that reads them.
        invalidateAll()
    }

    /**
     * Sets only bit 0x80, which every section mask includes, so the next pass rebinds all views
     * and re-installs the button listeners and the text watcher. The toolbar is invalidated
     * separately.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 128
        }
        this.toolbarBack.invalidateAll()
        requestRebind()
    }

    /**
     * Pending if any local bit is still set or the included toolbar has pending work of its own.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (this.toolbarBack.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Only variable id 4 is accepted; any other id returns false and changes nothing, and a value
     * of another type makes the cast throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            4 -> setViewModel(variable as FilterOrdersViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.toolbarBack.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Like each onChange method below, marks its bit only when fieldId is 0 and returns true so
     * the caller can schedule a rebind; any other fieldId is ignored and returns false.
     */
    private fun onChangeToolbarBack(toolbarBack: ToolbarBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelTypeStatues(viewModelTypeStatues: MutableLiveData<ArrayList<String?>?>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelMinistries(viewModelMinistries: MutableLiveData<ArrayList<String?>?>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelRequestCode(viewModelRequestCode: MutableLiveData<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelServices(viewModelServices: MutableLiveData<ArrayList<String?>?>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelRequestCodeError(viewModelRequestCodeError: MutableLiveData<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    // fieldId 0 means the whole observed value changed
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Local ids follow the updateLiveDataRegistration calls in executeBindings (0 ministries,
        // 2 requestCode, 3 services, 4 typeStatues, 5 requestCodeError), and 1 is the toolbar;
        // unknown ids return false.
        return when (localFieldId) {
            0 -> onChangeViewModelMinistries(`object` as MutableLiveData<ArrayList<String?>?>?, fieldId)
            1 -> onChangeToolbarBack(`object` as ToolbarBinding?, fieldId)
            2 -> onChangeViewModelRequestCode(`object` as MutableLiveData<String>?, fieldId)
            3 -> onChangeViewModelServices(`object` as MutableLiveData<ArrayList<String?>?>?, fieldId)
            4 -> onChangeViewModelTypeStatues(`object` as MutableLiveData<ArrayList<String?>?>?, fieldId)
            5 -> onChangeViewModelRequestCodeError(`object` as MutableLiveData<String>?, fieldId)
            else -> false
        }
    }

    /**
     * Copies and clears dirtyFlags under the lock, so a change arriving while views update sets
     * fresh bits for the next pass. Example: after a ministries change the flags are 0x1. Then 0x1
     * and 0xfd is nonzero and 0xc1 matches, so ministries are re-read and setAdapterMinistries
     * runs. Masks 0xc4, 0xc8, 0xd0, 0xe0 and 0xc0 give zero, so those views are left alone.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var viewModelServices: MutableLiveData<ArrayList<MinistryService>>? = null
        var viewModelServicesGet: ArrayList<MinistryService>? = null
        var typeStatuesGet: ArrayList<TypeStatus>? = null
        var viewModelMinistries: MutableLiveData<ArrayList<Ministry>>? = null
        var viewModelTypeStatues: MutableLiveData<ArrayList<TypeStatus>>? = null
        var ministriesGet: ArrayList<Ministry>? = null
        var requestCodeGet: String? = null
        var requestCodeErrorGet: String? = null
        var viewModelRequestCode: MutableLiveData<String>? = null
        var viewModelRequestCodeError: MutableLiveData<String>? = null
        var onTypeStatusClickListener: AdapterView.OnItemClickListener? = null
        var onMinistryClickListener: AdapterView.OnItemClickListener? = null
        var onServiceClickListener: AdapterView.OnItemClickListener? = null
        val viewModel = viewModel
        // 0xfd is every bit except the toolbar's 0x2, so a change only in the toolbar skips all
        // model reads and reaches only executeBindingsOn.
        if ((dirtyFlags and 0xfdL) != 0L) {

            if ((dirtyFlags and 0xc1L) != 0L) {

                if (viewModel != null) {
                    // read viewModel.ministries
                    viewModelMinistries = viewModel.ministries
                }
                // Runs even when the model is null: passing null drops the observer on any earlier
                // ministries LiveData, so a replaced view model stops driving this binding.
                updateLiveDataRegistration(0, viewModelMinistries)


                if (viewModelMinistries != null) {
                    // read viewModel.ministries.getValue()
                    ministriesGet = viewModelMinistries.value
                }
            }
            if ((dirtyFlags and 0xc4L) != 0L) {

                if (viewModel != null) {
                    // read viewModel.requestCode
                    viewModelRequestCode = viewModel.requestCode
                }
                updateLiveDataRegistration(2, viewModelRequestCode)


                if (viewModelRequestCode != null) {
                    // read viewModel.requestCode.getValue()
                    requestCodeGet = viewModelRequestCode.value
                }
            }
            if ((dirtyFlags and 0xc8L) != 0L) {

                if (viewModel != null) {
                    // read viewModel.services
                    viewModelServices = viewModel.services
                }
                updateLiveDataRegistration(3, viewModelServices)


                if (viewModelServices != null) {
                    // read viewModel.services.getValue()
                    viewModelServicesGet = viewModelServices.value
                }
            }
            // These listeners are plain properties, not LiveData, so they are read only for a new
            // model (0x40) or full setup (0x80); with a null model they stay null and the let
            // calls below set nothing.
            if ((dirtyFlags and 0xc0L) != 0L && viewModel != null) {
                // read the item click listeners of viewModel
                onTypeStatusClickListener = viewModel.onTypeStatusClickListener
                onMinistryClickListener = viewModel.onMinistryClickListener
                onServiceClickListener = viewModel.onServiceClickListener
            }
            if ((dirtyFlags and 0xd0L) != 0L) {

                if (viewModel != null) {
                    // read viewModel.typeStatues
                    viewModelTypeStatues = viewModel.typeStatues
                }
                updateLiveDataRegistration(4, viewModelTypeStatues)


                if (viewModelTypeStatues != null) {
                    // read viewModel.typeStatues.getValue()
                    typeStatuesGet = viewModelTypeStatues.value
                }
            }
            if ((dirtyFlags and 0xe0L) != 0L) {

                if (viewModel != null) {
                    // read viewModel.requestCodeError
                    viewModelRequestCodeError = viewModel.requestCodeError
                }
                updateLiveDataRegistration(5, viewModelRequestCodeError)


                if (viewModelRequestCodeError != null) {
                    // read viewModel.requestCodeError.getValue()
                    requestCodeErrorGet = viewModelRequestCodeError.value
                }
            }
        }
        if ((dirtyFlags and 0x80L) != 0L) {

            this.clearButton.setOnClickListener(mCallback18)
            this.saveButton.setOnClickListener(mCallback17)
            // Only the inverse listener is given, with no before, on or after callbacks;
            // TextViewBindingAdapter replaces the watcher it set earlier, so re-running after
            // invalidateAll does not stack watchers.
            TextViewBindingAdapter.setTextWatcher(this.requestCodeInput, null, null, null, requestCodeInputandroidTextAttrChanged)
        }
        if ((dirtyFlags and 0xd0L) != 0L) {

            // The adapter setter always gets a non-null list, which is empty when the model or its
            // current value is null.
            setAdapterTypeStatues(this.typeStatusView, typeStatuesGet ?: ArrayList())
        }
        if ((dirtyFlags and 0xc0L) != 0L) {

            onTypeStatusClickListener?.let { setOnItemClickListener(this.typeStatusView, it) }
            onMinistryClickListener?.let { setOnItemClickListener(this.ministryView, it) }
            onServiceClickListener?.let { setOnItemClickListener(this.serviceView, it) }
        }
        if ((dirtyFlags and 0xc1L) != 0L) {

            setAdapterMinistries(this.ministryView, ministriesGet ?: ArrayList())
        }
        if ((dirtyFlags and 0xc8L) != 0L) {

            setAdapterMinistryServices(this.serviceView, viewModelServicesGet ?: ArrayList())
        }
        if ((dirtyFlags and 0xc4L) != 0L) {

            TextViewBindingAdapter.setText(this.requestCodeInput, requestCodeGet)
        }
        if ((dirtyFlags and 0xe0L) != 0L) {

            val filterLayout = this.filterLayout
            // The error is enabled only for a non-empty message: null or an empty string turns it
            // off, and a message such as Required turns it on and shows that text.
            filterLayout.isErrorEnabled = requestCodeErrorGet != null && requestCodeErrorGet.length != 0
            filterLayout.error = requestCodeErrorGet
        }

        // Runs last, after this binding's own views, on every pass whichever bits were set.
        executeBindingsOn(toolbarBack)
    }

    /**
     * Source ids match the ClickListener instances built in init; a click does nothing while the
     * view model is null.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    viewModel.onClickSaveFilterBtn()
                }
            }
            2 -> {
                val viewModel3 = viewModel
                if (viewModel3 != null) {
                    viewModel3.onClickClearFilterBtn()
                }
            }
        }
    }

    companion object {
        /**
         * Sized 12 like the mapBindings call; slot 0's layout includes toolbar_back_gray into slot
         * 8, which becomes os[8].
         */
        private val includes = ViewDataBinding.IncludedLayouts(12)

        @JvmField
        val viewsWithIds = SparseIntArray()

        init {
            includes.setIncludes(0, arrayOf("toolbar_back_gray"), intArrayOf(8), intArrayOf(R.layout.toolbar_back_gray))
            // These ids fill slots 9 to 11, which are located by view id and not kept as fields
            // here.
            viewsWithIds.put(R.id.textInputStatus, 9)
            viewsWithIds.put(R.id.textInputMinistry, 10)
            viewsWithIds.put(R.id.textInputService, 11)
        }
    }
}
