/*
 * Binds one order-status card to an OrderStatusItemViewModel. count goes to the title text, status
 * goes to the subtitle through setTextRes, icon and statusColor go to the status icon, and a click
 * on the card calls onClickItem. Each of the four LiveData owns a dirtyFlags bit (0x1 count, 0x2
 * status, 0x4 statusColor, 0x8 icon), with 0x10 for a new view model and 0x20 for full setup.
 * Change callbacks set bits through onFieldChange, and executeBindings takes and clears them,
 * re-reads only the matching LiveData and touches only the matching views.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.callback.ClickHandler
import app.callback.ClickListener
import app.dorneza.setBackgroundTint
import app.dorneza.setTextRes
import ps.mtit.hokomati.features.main.home.OrderStatusItemViewModel

/**
 * os slots: 0 is the root CardView and 1 the status icon, with the two text views in slots 2 and
 * 3. mapBindings gets 4 slots and no includes or id lookups.
 */
class OrderStatusItemBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : OrderStatusItemBaseBinding(component, view, os[1] as ImageView, os[2] as TextView, os[3] as TextView), ClickHandler {

    constructor(view: View, component: DataBindingComponent?) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 4, null, null)
    )

    /**
     * Bit 0x10 is in every LiveData mask (0x31, 0x32, 0x34, 0x38) but not in 0x20, so a new model
     * re-reads and re-registers all four values while the card's click listener stays as
     * installed.
     */
    override fun setViewModel(viewModel: OrderStatusItemViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 16L
        }
        notifyPropertyChanged(4)
        super.requestRebind()
    }

    /**
     * Starts at -1 so every bit is set and the first pass binds all views; later changes are made
     * under the lock on this.
     */
    var dirtyFlags: Long = -1L
    val rootCard: androidx.cardview.widget.CardView
    val mCallback23: ClickListener

    init {
        statusIcon.setTag(null)
        rootCard = os[0] as androidx.cardview.widget.CardView
        rootCard.setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        setRootTag(view)
        // The only click proxy, with source id 1, which is why _internalCallbackOnClick does not
        // check the id.
        mCallback23 = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Sets only 0x20, which every section mask includes, so the next pass rebinds all views and
     * re-attaches the card click listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 32L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            4 -> setViewModel(variable as OrderStatusItemViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Like each onChange method here, marks its bit only when fieldId is 0 and returns true so the
     * caller can schedule a rebind; any other fieldId returns false.
     */
    private fun onChangeViewModelStatus(viewModelStatus: MutableLiveData<Int>?, fieldId: Int): Boolean {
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

    private fun onChangeViewModelCount(viewModelCount: MutableLiveData<String>?, fieldId: Int): Boolean {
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

    private fun onChangeViewModelIcon(viewModelIcon: MutableLiveData<Int>?, fieldId: Int): Boolean {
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

    private fun onChangeViewModelStatusColor(viewModelStatusColor: MutableLiveData<Int>?, fieldId: Int): Boolean {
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

    // fieldId 0 means the whole observed value changed
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Local ids match the updateLiveDataRegistration calls in executeBindings: 0 count, 1
        // status, 2 statusColor, 3 icon; unknown ids return false.
        return when (localFieldId) {
            0 -> onChangeViewModelCount(`object` as MutableLiveData<String>?, fieldId)
            1 -> onChangeViewModelStatus(`object` as MutableLiveData<Int>?, fieldId)
            2 -> onChangeViewModelStatusColor(`object` as MutableLiveData<Int>?, fieldId)
            3 -> onChangeViewModelIcon(`object` as MutableLiveData<Int>?, fieldId)
            else -> false
        }
    }

    /**
     * Flags are copied and cleared under the lock, so a change during the pass is kept for the
     * next one. Example: a statusColor change sets 0x4, and 0x4 and 0x3f is nonzero. Only mask
     * 0x34 matches, so statusColor is re-read and setBackgroundTint runs, while the texts and the
     * icon image stay unchanged.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // The Int values start at 0, and safeUnbox also turns a null LiveData value into 0, so a
        // missing model or value gives 0 to setBackgroundTint and setTextRes.
        var viewModelStatusGet: Int? = 0
        var viewModelStatusColorGet: Int? = 0
        var viewModelCountGet: String? = null
        var viewModelIconGet: Int? = 0
        val viewModel = viewModel
        var viewModelStatus: LiveData<Int>? = null
        var viewModelCount: LiveData<String>? = null
        var viewModelIcon: LiveData<Int>? = null
        var viewModelStatusColor: LiveData<Int>? = null
        if ((dirtyFlags and 0x3fL) != 0L) {
            if ((dirtyFlags and 0x31L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.count
                }
                // With a null model this passes null, which drops the observer on any earlier
                // count LiveData.
                updateLiveDataRegistration(0, viewModelCount)
                if (viewModelCount != null) {
                    // read viewModel.count.getValue()
                    viewModelCountGet = viewModelCount.value
                }
            }
            if ((dirtyFlags and 0x32L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.status
                }
                updateLiveDataRegistration(1, viewModelStatus)
                if (viewModelStatus != null) {
                    // read viewModel.status.getValue()
                    viewModelStatusGet = viewModelStatus.value
                }
            }
            if ((dirtyFlags and 0x34L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.statusColor
                    viewModelStatusColor = viewModel.statusColor
                }
                updateLiveDataRegistration(2, viewModelStatusColor)
                if (viewModelStatusColor != null) {
                    // read viewModel.statusColor.getValue()
                    viewModelStatusColorGet = viewModelStatusColor.value
                }
            }
            if ((dirtyFlags and 0x38L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.icon
                }
                updateLiveDataRegistration(3, viewModelIcon)
                if (viewModelIcon != null) {
                    // read viewModel.icon.getValue()
                    viewModelIconGet = viewModelIcon.value
                }
            }
        }
        if ((dirtyFlags and 0x38L) != 0L) {
            // An icon of 0, which is also what a null value unboxes to, skips setImageResource, so
            // the view keeps whatever image it already shows.
            if (safeUnbox(viewModelIconGet) != 0) {
                this.statusIcon.setImageResource(safeUnbox(viewModelIconGet))
            }
        }
        if ((dirtyFlags and 0x34L) != 0L) {
            setBackgroundTint(safeUnbox(viewModelStatusColorGet), this.statusIcon)
        }
        if ((dirtyFlags and 0x20L) != 0L) {
            this.rootCard.setOnClickListener(mCallback23)
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, viewModelCountGet)
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            setTextRes(this.subtitleText, safeUnbox(viewModelStatusGet))
        }
    }

    /**
     * Every click from mCallback23 lands here; while the view model is null the click does
     * nothing.
     */
    override fun _internalCallbackOnClick(_sourceId: Int) {
        val viewModel = viewModel
        if (viewModel != null) {
            viewModel.onClickItem()
        }
    }

}
