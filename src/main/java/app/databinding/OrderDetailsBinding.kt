/*
 * Binds the order details screen to an OrderDetailsViewModel. It looks up the layout's views once,
 * then shows or hides buttons, cards and titles, fills text fields, sets RecyclerView adapters and
 * forwards button clicks to the view model. Each observed LiveData has a local field id (0 to 20
 * and 22 to 25, with 21 for the included toolbar) and the matching bit in mDirtyFlags:
 * onFieldChange sets the bit, and executeBindings later takes and clears all bits under the same
 * lock and touches only views whose masks match. Bit 26 marks a new view model and bit 27 a full
 * invalidation; every view-model mask includes both. The included toolbar and loading bindings
 * follow this binding's lifecycle owner, invalidation and pending checks, and run at the end of
 * each pass.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.dorneza.setTextColorRes
import app.dorneza.setTextRes
import app.tasks.TaskUtils
import app.callback.ClickHandler
import app.callback.ClickListener
import com.google.android.material.button.MaterialButton
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.addOrder.EForm
import ps.mtit.hokomati.features.enquiryResult.EnquiryResult
import ps.mtit.hokomati.features.enquiryResult.setEnquiryResult
import ps.mtit.hokomati.features.enquiryResult.views.EnquiryResultView
import ps.mtit.hokomati.features.orderDetails.OrderDetailsViewModel
import ps.mtit.hokomati.features.orderDetails.recommendations.OrderRecommendationsAdapter
import ps.mtit.hokomati.features.orderDetails.setOrderRecommendationsAdapter
import ps.mtit.hokomati.features.orderDetails.setOrderStepAdapter
import ps.mtit.hokomati.features.orderDetails.setStaticEFormView
import ps.mtit.hokomati.features.orderDetails.steps.OrderStepAdapter
import ps.mtit.hokomati.features.orderDetails.views.StaticEFormView

/**
 * Each superclass field is one slot of the array filled by mapBindings, cast to its view type.
 * Slot 0 is the root CoordinatorLayout, slots 27 and 28 are the included toolbar and loading
 * layouts, and slots 29 to 37 are the views listed in sViewsWithIds. The slot numbers here, in
 * init and in the companion tables must agree, or a cast fails or a field gets the wrong view.
 */
class OrderDetailsBinding private constructor(view: View, component: DataBindingComponent?, bindings: Array<Any?>) : BaseOrderDetailsBinding(component, view, bindings[35] as TextView?, bindings[27] as ToolbarBinding?, bindings[7] as MaterialButton?, bindings[11] as MaterialButton?, bindings[8] as MaterialButton?, bindings[6] as MaterialButton?, bindings[10] as MaterialButton?, bindings[12] as MaterialButton?, bindings[9] as MaterialButton?, bindings[15] as MaterialButton?, bindings[25] as CardView?, bindings[18] as CardView?, bindings[13] as CardView?, bindings[22] as CardView?, bindings[36] as LinearLayout?, bindings[37] as TextView?, bindings[33] as ConstraintLayout?, bindings[4] as TextView?, bindings[24] as TextView?, bindings[5] as TextView?, bindings[3] as TextView?, bindings[17] as TextView?, bindings[21] as TextView?, bindings[14] as TextView?, bindings[2] as TextView?, bindings[1] as TextView?), ClickHandler {

  // views are looked up once and shared between the superclass and this class
  constructor(view: View, component: DataBindingComponent?) : this(view, component, mapBindings(component, view, 38, sIncludes, sViewsWithIds))

  /**
   * Starts with every bit set, but init ends with invalidateAll, which replaces it with bit 27
   * alone. Bits 0 to 25 each stand for one local field id (bit n is 1 shl n), bit 26 for a new
   * view model and bit 27 for a full invalidation. Every read or write happens inside
   * synchronized(this).
   */
  var mDirtyFlags: Long = -1L
  /**
   * Binding of the included loading layout from slot 28. executeBindings hands it the same view
   * model whenever bit 26 or 27 is set.
   */
  val viewLoadingBinding: ViewLoadingBinding
  /**
   * Its visibility follows isExpandOrderStatus and its adapter comes from orderStepAdapter.
   * statusStepsList below instead gets orderStatusStepAdapter.
   */
  val stepsList: RecyclerView
  val eFormView: StaticEFormView
  val statusStepsList: RecyclerView
  val recommendationsList: RecyclerView
  val enquiryResultView: EnquiryResultView
  // listeners
  val editOrderListener: ClickListener
  val downloadReportListener: ClickListener
  val expandStatusListener: ClickListener
  val cancelOrderListener: ClickListener
  val reOpenComplaintListener: ClickListener
  val sendRequestListener: ClickListener
  val closeComplaintListener: ClickListener
  val payOrderListener: ClickListener

  /**
   * Runs after the superclass has taken its fields from the same array, so the inherited button,
   * card and text fields are already set when their tags are cleared here.
   */
  init {
    // Registers the included toolbar binding as a child of this one, as is done for the loading
    // binding further down.
    setContainedBinding(toolbarBinding)
    // Clears the tag that was used to find this view during mapping. This leaves the view without
    // a tag once binding starts.
    cancelButton.setTag(null)
    closeComplaintButton.setTag(null)
    editButton.setTag(null)
    payButton.setTag(null)
    reOpenButton.setTag(null)
    reportButton.setTag(null)
    sendButton.setTag(null)
    statusButton.setTag(null)
    enquiryResultCard.setTag(null)
    infoCard.setTag(null)
    stepsCard.setTag(null)
    recommendationsCard.setTag(null)
    (bindings[0] as CoordinatorLayout).setTag(null)
    // The loading binding must be assigned before invalidateAll runs at the end of init, because
    // that method calls viewLoadingBinding.invalidateAll().
    viewLoadingBinding = bindings[28] as ViewLoadingBinding
    setContainedBinding(viewLoadingBinding)
    stepsList = bindings[16] as RecyclerView
    stepsList.setTag(null)
    eFormView = bindings[19] as StaticEFormView
    eFormView.setTag(null)
    statusStepsList = bindings[20] as RecyclerView
    statusStepsList.setTag(null)
    recommendationsList = bindings[23] as RecyclerView
    recommendationsList.setTag(null)
    enquiryResultView = bindings[26] as EnquiryResultView
    enquiryResultView.setTag(null)
    codeText.setTag(null)
    enquiryResultTitle.setTag(null)
    feesText.setTag(null)
    serviceText.setTag(null)
    infoTitle.setTag(null)
    recommendationsTitle.setTag(null)
    orderStatusText.setTag(null)
    timeAgoText.setTag(null)
    ministryText.setTag(null)
    // Links the root view to this binding object.
    setRootTag(view)
    // The number is the source id passed back to _internalCallbackOnClick, which picks the
    // view-model call by id, not by field name. Id 4 runs onClickSendRequestBtn, and this listener
    // is attached to sendButton. Id 3, held by sendRequestListener, runs onClickEditOrderBtn and
    // is attached to editButton.
    editOrderListener = ClickListener(this, 4)
    downloadReportListener = ClickListener(this, 7)
    expandStatusListener = ClickListener(this, 8)
    cancelOrderListener = ClickListener(this, 2)
    reOpenComplaintListener = ClickListener(this, 5)
    sendRequestListener = ClickListener(this, 3)
    closeComplaintListener = ClickListener(this, 6)
    payOrderListener = ClickListener(this, 1)
    // Comes last so that every listener and included binding exists. It queues the first pass with
    // bit 27, which reads every view-model value and attaches the click listeners.
    invalidateAll()
  }

  /**
   * Maps a listener's source id to one view-model call. The ids are 1 pay, 2 cancel, 3 edit, 4
   * send request, 5 reopen complaint, 6 close complaint, 7 download report and 8 expand order
   * status. When no view model is set, the click does nothing. An id outside 1 to 8 is ignored.
   */
  override fun _internalCallbackOnClick(sourceId: Int) {
    when (sourceId) {
      1 -> {
        // The field is copied to a local before the null check. A later setViewModel can then
        // change mViewModel without changing the object that is called.
        val viewModel = mViewModel
        if (viewModel != null) {
          viewModel.onClickPayOrderBtn()
        }
      }
      2 -> {
        val viewModel = mViewModel
        if (viewModel != null) {
          viewModel.onClickCancelOrderBtn()
          return
        }
      }
      3 -> {
        val viewModel = mViewModel
        if (viewModel != null) {
          viewModel.onClickEditOrderBtn()
          return
        }
      }
      4 -> {
        val viewModel = mViewModel
        if (viewModel != null) {
          viewModel.onClickSendRequestBtn()
          return
        }
      }
      5 -> {
        val viewModel = mViewModel
        if (viewModel != null) {
          viewModel.onClickReOpenComplaintBtn()
          return
        }
      }
      6 -> {
        val viewModel = mViewModel
        if (viewModel != null) {
          viewModel.onClickCloseComplaintBtn()
          return
        }
      }
      7 -> {
        val viewModel = mViewModel
        if (viewModel != null) {
          viewModel.onClickDownloadReport()
          return
        }
      }
      8 -> {
        val viewModel = mViewModel
        if (viewModel != null) {
          viewModel.onClickExpandOrderStatusBtn()
          return
        }
      }
    }
  }

  /**
   * Sets the flags to bit 27 alone and drops any pending field bits. Nothing is lost, because bit
   * 27 is part of every mask in executeBindings, so the next pass re-reads every value and
   * attaches the listeners again.
   */
  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 134217728L
    }
    // Bit 21, the toolbar bit, is not part of the view-model masks, so the included bindings must
    // be invalidated on their own here.
    toolbarBinding.invalidateAll()
    viewLoadingBinding.invalidateAll()
    requestRebind()
  }

  /**
   * Returns true when this binding has dirty bits or when either included binding has pending
   * work. Its own flags are checked under the lock before the children are asked.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    if (toolbarBinding.hasPendingBindings()) {
      return true
    }
    if (viewLoadingBinding.hasPendingBindings()) {
      return true
    }
    return false
  }

  /**
   * Passes the owner on so that the LiveData in the included toolbar and loading bindings is
   * observed under the same lifecycle as this binding.
   */
  override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    toolbarBinding.setLifecycleOwner(lifecycleOwner)
    viewLoadingBinding.setLifecycleOwner(lifecycleOwner)
  }

  /**
   * Called when an observed object changes; localFieldId is the id given to
   * updateLiveDataRegistration in executeBindings. For example, a change to statusColor arrives as
   * id 20, sets bit 0x100000 and causes the next pass to update only the status button's color and
   * stroke. An unknown id returns false and marks nothing.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeViewModelOrderStatusStepAdapter(`object` as MutableLiveData<*>?, fieldId)
      }
      1 -> {
        return onChangeViewModelIsShowSendBtn(`object` as MutableLiveData<*>?, fieldId)
      }
      2 -> {
        return onChangeViewModelEnquiryResult(`object` as MutableLiveData<*>?, fieldId)
      }
      3 -> {
        return onChangeViewModelCode(`object` as MutableLiveData<*>?, fieldId)
      }
      4 -> {
        return onChangeViewModelIsShowReOpenBtn(`object` as MutableLiveData<*>?, fieldId)
      }
      5 -> {
        return onChangeViewModelOrderStatusIcon(`object` as MutableLiveData<*>?, fieldId)
      }
      6 -> {
        return onChangeViewModelIsShowPayBtn(`object` as MutableLiveData<*>?, fieldId)
      }
      7 -> {
        return onChangeViewModelIsShowCloseBtn(`object` as MutableLiveData<*>?, fieldId)
      }
      8 -> {
        return onChangeViewModelMinistry(`object` as MutableLiveData<*>?, fieldId)
      }
      9 -> {
        return onChangeViewModelFees(`object` as MutableLiveData<*>?, fieldId)
      }
      10 -> {
        return onChangeViewModelIsShowEnquiryResult(`object` as MutableLiveData<*>?, fieldId)
      }
      11 -> {
        return onChangeViewModelTimeAgo(`object` as MutableLiveData<*>?, fieldId)
      }
      12 -> {
        return onChangeViewModelIsShowRecommendations(`object` as MutableLiveData<*>?, fieldId)
      }
      13 -> {
        return onChangeViewModelStatus(`object` as MutableLiveData<*>?, fieldId)
      }
      14 -> {
        return onChangeViewModelIsExpandOrderStatus(`object` as MutableLiveData<*>?, fieldId)
      }
      15 -> {
        return onChangeViewModelEForm(`object` as MutableLiveData<*>?, fieldId)
      }
      16 -> {
        return onChangeViewModelOrderRecommendationsAdapter(`object` as MutableLiveData<*>?, fieldId)
      }
      17 -> {
        return onChangeViewModelIsShowReportBtn(`object` as MutableLiveData<*>?, fieldId)
      }
      18 -> {
        return onChangeViewModelIsShowSteps(`object` as MutableLiveData<*>?, fieldId)
      }
      19 -> {
        return onChangeViewModelIsShowEditBtn(`object` as MutableLiveData<*>?, fieldId)
      }
      20 -> {
        return onChangeViewModelStatusColor(`object` as MutableLiveData<*>?, fieldId)
      }
      // The toolbar change sets bit 21 (0x200000). That bit lies outside the 0xfdfffff mask in
      // executeBindings, so a change to the toolbar alone causes no view-model reads. It only
      // reaches the toolbar through executeBindingsOn.
      21 -> {
        return onChangeToolbar(`object` as ToolbarBinding?, fieldId)
      }
      22 -> {
        return onChangeViewModelOrderStepAdapter(`object` as MutableLiveData<*>?, fieldId)
      }
      23 -> {
        return onChangeViewModelIsShowInfo(`object` as MutableLiveData<*>?, fieldId)
      }
      24 -> {
        return onChangeViewModelService(`object` as MutableLiveData<*>?, fieldId)
      }
      25 -> {
        return onChangeViewModelIsShowCancelBtn(`object` as MutableLiveData<*>?, fieldId)
      }
    }
    // Returns false for any id without a handler, which tells the caller that no rebind is needed.
    return false
  }

  /**
   * Each onChange handler has the same form. Only fieldId 0, a change of the whole observed value,
   * counts; it sets bit (1 shl localFieldId) under the lock and returns true. Any other fieldId
   * returns false and leaves the flags unchanged.
   */
  private fun onChangeViewModelOrderStatusStepAdapter(data: MutableLiveData<*>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelIsShowSendBtn(data: MutableLiveData<*>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelEnquiryResult(data: MutableLiveData<*>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x4L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelCode(data: MutableLiveData<*>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x8L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelIsShowReOpenBtn(data: MutableLiveData<*>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x10L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelOrderStatusIcon(data: MutableLiveData<*>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x20L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelIsShowPayBtn(data: MutableLiveData<*>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x40L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelIsShowCloseBtn(data: MutableLiveData<*>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x80L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelMinistry(data: MutableLiveData<*>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x100L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelFees(data: MutableLiveData<*>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x200L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelIsShowEnquiryResult(data: MutableLiveData<*>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x400L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelTimeAgo(data: MutableLiveData<*>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x800L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelIsShowRecommendations(data: MutableLiveData<*>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelStatus(data: MutableLiveData<*>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelIsExpandOrderStatus(data: MutableLiveData<*>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x4000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelEForm(data: MutableLiveData<*>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x8000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelOrderRecommendationsAdapter(data: MutableLiveData<*>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x10000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelIsShowReportBtn(data: MutableLiveData<*>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x20000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelIsShowSteps(data: MutableLiveData<*>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x40000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelIsShowEditBtn(data: MutableLiveData<*>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x80000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelStatusColor(data: MutableLiveData<*>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x100000L
      }
      return true
    }
    return false
  }

  private fun onChangeToolbar(toolbar: ToolbarBinding?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x200000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelOrderStepAdapter(data: MutableLiveData<*>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x400000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelIsShowInfo(data: MutableLiveData<*>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x800000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelService(data: MutableLiveData<*>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1000000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelIsShowCancelBtn(data: MutableLiveData<*>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2000000L
      }
      return true
    }
    return false
  }

  /**
   * Setting bit 26 makes every view-model block in executeBindings run, because every view-model
   * mask includes 0x4000000. Bit 27, which attaches the click listeners, is not set here. The
   * click listeners read mViewModel at click time, so they need no rebinding.
   */
  override fun setViewModel(viewModel: OrderDetailsViewModel?) {
    mViewModel = viewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x4000000L
    }
    // Property id 4 is the same variable id that setVariable accepts.
    notifyPropertyChanged(4)
    super.requestRebind()
  }

  /**
   * Accepts only variable id 4, the view model, and returns true for it. Any other id leaves the
   * binding unchanged and returns false.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    if (4 == variableId) {
      setViewModel(variable as OrderDetailsViewModel?)
    } else {
      variableSet = false
    }
    return variableSet
  }

  /**
   * Runs in two phases. The first reads and re-registers only the LiveData whose bits are dirty,
   * then the second writes only the views whose masks match. Each view's write mask equals the
   * mask that read its value. A local left at its default null, 0 or false is therefore never
   * written to a view in the same pass.
   */
  public override fun executeBindings() {
    var dirtyFlags: Long = 0
    // The flags are copied and cleared in one locked step. A change that arrives while views are
    // being updated sets a fresh bit for the next pass and is not cleared by this one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    // The view model is read once per pass. When it is null, each `viewModel?.` read below gives
    // null and the views receive defaults: GONE, 0 or null text.
    val viewModel: OrderDetailsViewModel? = mViewModel
    var viewModelEnquiryResult: EnquiryResult? = null
    var viewModelVisibleEditBtn = 0
    var viewModelOrderRecommendationsAdapter: OrderRecommendationsAdapter? = null
    var viewModelCode: String? = null
    var viewModelVisibleSteps = 0
    var viewModelVisiblePayBtn = 0
    var viewModelVisibleCancelBtn = 0
    var viewModelMinistry: String? = null
    var viewModelVisibleCloseBtn = 0
    var viewModelVisibleRecommendations = 0
    var viewModelVisibleSendBtn = 0
    var viewModelVisibleReOpenBtn = 0
    var viewModelTimeAgo: String? = null
    var viewModelVisibleReportBtn = 0
    var viewModelVisibleInfo = 0
    var viewModelFees: String? = null
    var viewModelOrderStatusStepAdapter: OrderStepAdapter? = null
    var viewModelOrderStatusIcon = 0
    var viewModelStatusColor = 0
    var viewModelOrderStepAdapter: OrderStepAdapter? = null
    var viewModelVisibleEnquiryResult = 0
    var viewModelStatus = 0
    var viewModelEForm: EForm? = null
    var viewModelService: String? = null
    var viewModelVisibleOrderStatus = 0
    // The mask holds bits 0 to 27 except bit 21. A pass started by the toolbar alone skips every
    // view-model read below.
    if ((dirtyFlags and 0xfdfffffL) != 0L) {
      // Each mask is the field's own bit plus bits 26 and 27. For example, 0xc000001 is 0x8000000
      // or 0x4000000 or 0x1, so the read runs on a full invalidation, a new view model or a change
      // to this one LiveData.
      if ((dirtyFlags and 0xc000001L) != 0L) {
        // read viewModel.orderStatusStepAdapter
        val orderStatusStepAdapter: LiveData<*>? = viewModel?.orderStatusStepAdapter
        // Registers this LiveData under local id 0 so that its later changes come back through
        // onFieldChange(0). Passing null, as happens when there is no view model, drops the
        // observation held under that id.
        updateLiveDataRegistration(0, orderStatusStepAdapter)
        // The adapter can be null here. The writing phase then skips setting it and leaves the
        // adapter from an earlier pass on the list.
        viewModelOrderStatusStepAdapter = orderStatusStepAdapter?.value as OrderStepAdapter?
      }
      val sendBtnFlags = dirtyFlags and 0xc000002L
      if (sendBtnFlags != 0L) {
        // read viewModel.isShowSendBtn
        val showSendBtn: LiveData<*>? = viewModel?.isShowSendBtn
        updateLiveDataRegistration(1, showSendBtn)
        // safeUnbox turns a null Boolean into false. A missing LiveData or an unset value
        // therefore hides the send button.
        val show = ViewDataBinding.safeUnbox(showSendBtn?.value as Boolean?)
        if (sendBtnFlags != 0L) {
          dirtyFlags = dirtyFlags or (if (show) 140737488355328L else 70368744177664L)
        }
        // GONE rather than INVISIBLE, so a hidden button takes no space in the layout.
        viewModelVisibleSendBtn = if (show) View.VISIBLE else View.GONE
      }
      if ((dirtyFlags and 0xc000004L) != 0L) {
        // read viewModel.enquiryResult
        val enquiryResult: LiveData<*>? = viewModel?.enquiryResult
        updateLiveDataRegistration(2, enquiryResult)
        viewModelEnquiryResult = enquiryResult?.value as EnquiryResult?
      }
      if ((dirtyFlags and 0xc000008L) != 0L) {
        // read viewModel.code
        val code: LiveData<*>? = viewModel?.code
        updateLiveDataRegistration(3, code)
        viewModelCode = code?.value as String?
      }
      val reOpenBtnFlags = dirtyFlags and 0xc000010L
      if (reOpenBtnFlags != 0L) {
        // read viewModel.isShowReOpenBtn
        val showReOpenBtn: LiveData<*>? = viewModel?.isShowReOpenBtn
        updateLiveDataRegistration(4, showReOpenBtn)
        val show = ViewDataBinding.safeUnbox(showReOpenBtn?.value as Boolean?)
        if (reOpenBtnFlags != 0L) {
          dirtyFlags = dirtyFlags or (if (show) 2199023255552L else 1099511627776L)
        }
        viewModelVisibleReOpenBtn = if (show) View.VISIBLE else View.GONE
      }
      if ((dirtyFlags and 0xc000020L) != 0L) {
        // read viewModel.orderStatusIcon
        val orderStatusIcon: LiveData<*>? = viewModel?.orderStatusIcon
        updateLiveDataRegistration(5, orderStatusIcon)
        // safeUnbox turns a null Int into 0. A 0 icon leaves orderStatusText's drawables as they
        // are.
        viewModelOrderStatusIcon = ViewDataBinding.safeUnbox(orderStatusIcon?.value as Int?)
      }
      val payBtnFlags = dirtyFlags and 0xc000040L
      if (payBtnFlags != 0L) {
        // read viewModel.isShowPayBtn
        val showPayBtn: LiveData<*>? = viewModel?.isShowPayBtn
        updateLiveDataRegistration(6, showPayBtn)
        val show = ViewDataBinding.safeUnbox(showPayBtn?.value as Boolean?)
        if (payBtnFlags != 0L) {
          dirtyFlags = dirtyFlags or (if (show) 8589934592L else 4294967296L)
        }
        viewModelVisiblePayBtn = if (show) View.VISIBLE else View.GONE
      }
      val closeBtnFlags = dirtyFlags and 0xc000080L
      if (closeBtnFlags != 0L) {
        // read viewModel.isShowCloseBtn
        val showCloseBtn: LiveData<*>? = viewModel?.isShowCloseBtn
        updateLiveDataRegistration(7, showCloseBtn)
        val show = ViewDataBinding.safeUnbox(showCloseBtn?.value as Boolean?)
        if (closeBtnFlags != 0L) {
          dirtyFlags = dirtyFlags or (if (show) 35184372088832L else 17592186044416L)
        }
        viewModelVisibleCloseBtn = if (show) View.VISIBLE else View.GONE
      }
      if ((dirtyFlags and 0xc000100L) != 0L) {
        // read viewModel.ministry
        val ministry: LiveData<*>? = viewModel?.ministry
        updateLiveDataRegistration(8, ministry)
        viewModelMinistry = ministry?.value as String?
      }
      if ((dirtyFlags and 0xc000200L) != 0L) {
        // read viewModel.fees
        val fees: LiveData<*>? = viewModel?.fees
        updateLiveDataRegistration(9, fees)
        viewModelFees = fees?.value as String?
      }
      val enquiryResultFlags = dirtyFlags and 0xc000400L
      if (enquiryResultFlags != 0L) {
        // read viewModel.isShowEnquiryResult
        val showEnquiryResult: LiveData<*>? = viewModel?.isShowEnquiryResult
        updateLiveDataRegistration(10, showEnquiryResult)
        val show = ViewDataBinding.safeUnbox(showEnquiryResult?.value as Boolean?)
        viewModelVisibleEnquiryResult = if (show) View.VISIBLE else View.GONE
        if (enquiryResultFlags != 0L) {
          dirtyFlags = dirtyFlags or (if (show) 549755813888L else 274877906944L)
        }
      }
      if ((dirtyFlags and 0xc000800L) != 0L) {
        // read viewModel.timeAgo
        val timeAgo: LiveData<*>? = viewModel?.timeAgo
        updateLiveDataRegistration(11, timeAgo)
        viewModelTimeAgo = timeAgo?.value as String?
      }
      val recommendationsFlags = dirtyFlags and 0xc001000L
      if (recommendationsFlags != 0L) {
        // read viewModel.isShowRecommendations
        val showRecommendations: LiveData<*>? = viewModel?.isShowRecommendations
        updateLiveDataRegistration(12, showRecommendations)
        val show = ViewDataBinding.safeUnbox(showRecommendations?.value as Boolean?)
        if (recommendationsFlags != 0L) {
          dirtyFlags = dirtyFlags or (if (show) 2251799813685248L else 1125899906842624L)
        }
        viewModelVisibleRecommendations = if (show) View.VISIBLE else View.GONE
      }
      if ((dirtyFlags and 0xc002000L) != 0L) {
        // read viewModel.status
        val status: LiveData<*>? = viewModel?.status
        updateLiveDataRegistration(13, status)
        // A null status becomes 0 and is passed to setTextRes as it is.
        viewModelStatus = ViewDataBinding.safeUnbox(status?.value as Int?)
      }
      // isExpandOrderStatus controls stepsList's visibility, not statusStepsList's.
      val orderStatusFlags = dirtyFlags and 0xc004000L
      if (orderStatusFlags != 0L) {
        // read viewModel.isExpandOrderStatus
        val expandOrderStatus: LiveData<*>? = viewModel?.isExpandOrderStatus
        updateLiveDataRegistration(14, expandOrderStatus)
        val show = ViewDataBinding.safeUnbox(expandOrderStatus?.value as Boolean?)
        viewModelVisibleOrderStatus = if (show) View.VISIBLE else View.GONE
        if (orderStatusFlags != 0L) {
          dirtyFlags = dirtyFlags or (if (show) 137438953472L else 68719476736L)
        }
      }
      if ((dirtyFlags and 0xc008000L) != 0L) {
        // read viewModel.eForm
        val eForm: LiveData<*>? = viewModel?.eForm
        updateLiveDataRegistration(15, eForm)
        viewModelEForm = eForm?.value as EForm?
      }
      if ((dirtyFlags and 0xc010000L) != 0L) {
        // read viewModel.orderRecommendationsAdapter
        val orderRecommendationsAdapter: LiveData<*>? = viewModel?.orderRecommendationsAdapter
        updateLiveDataRegistration(16, orderRecommendationsAdapter)
        viewModelOrderRecommendationsAdapter = orderRecommendationsAdapter?.value as OrderRecommendationsAdapter?
      }
      val reportBtnFlags = dirtyFlags and 0xc020000L
      if (reportBtnFlags != 0L) {
        // read viewModel.isShowReportBtn
        val showReportBtn: LiveData<*>? = viewModel?.isShowReportBtn
        updateLiveDataRegistration(17, showReportBtn)
        val show = ViewDataBinding.safeUnbox(showReportBtn?.value as Boolean?)
        viewModelVisibleReportBtn = if (show) View.VISIBLE else View.GONE
        if (reportBtnFlags != 0L) {
          dirtyFlags = dirtyFlags or (if (show) 536870912L else 268435456L)
        }
      }
      val stepsFlags = dirtyFlags and 0xc040000L
      if (stepsFlags != 0L) {
        // read viewModel.isShowSteps
        val showSteps: LiveData<*>? = viewModel?.isShowSteps
        updateLiveDataRegistration(18, showSteps)
        val show = ViewDataBinding.safeUnbox(showSteps?.value as Boolean?)
        viewModelVisibleSteps = if (show) View.VISIBLE else View.GONE
        if (stepsFlags != 0L) {
          dirtyFlags = dirtyFlags or (if (show) 34359738368L else 17179869184L)
        }
      }
      val editBtnFlags = dirtyFlags and 0xc080000L
      if (editBtnFlags != 0L) {
        // read viewModel.isShowEditBtn
        val showEditBtn: LiveData<*>? = viewModel?.isShowEditBtn
        updateLiveDataRegistration(19, showEditBtn)
        val show = ViewDataBinding.safeUnbox(showEditBtn?.value as Boolean?)
        viewModelVisibleEditBtn = if (show) View.VISIBLE else View.GONE
        if (editBtnFlags != 0L) {
          dirtyFlags = dirtyFlags or (if (show) 8796093022208L else 4398046511104L)
        }
      }
      if ((dirtyFlags and 0xc100000L) != 0L) {
        // read viewModel.statusColor
        val statusColor: LiveData<*>? = viewModel?.statusColor
        updateLiveDataRegistration(20, statusColor)
        viewModelStatusColor = ViewDataBinding.safeUnbox(statusColor?.value as Int?)
      }
      // Field id 22 follows 20 because id 21 belongs to the toolbar binding. Its bit is 0x400000.
      if ((dirtyFlags and 0xc400000L) != 0L) {
        // read viewModel.orderStepAdapter
        val orderStepAdapter: LiveData<*>? = viewModel?.orderStepAdapter
        updateLiveDataRegistration(22, orderStepAdapter)
        viewModelOrderStepAdapter = orderStepAdapter?.value as OrderStepAdapter?
      }
      val infoFlags = dirtyFlags and 0xc800000L
      if (infoFlags != 0L) {
        // read viewModel.isShowInfo
        val showInfo: LiveData<*>? = viewModel?.isShowInfo
        updateLiveDataRegistration(23, showInfo)
        val show = ViewDataBinding.safeUnbox(showInfo?.value as Boolean?)
        viewModelVisibleInfo = if (show) View.VISIBLE else View.GONE
        if (infoFlags != 0L) {
          dirtyFlags = dirtyFlags or (if (show) 562949953421312L else 281474976710656L)
        }
      }
      // 0xd000000 is bits 27, 26 and 24, the same pattern as the other masks for field id 24,
      // whose bit is 0x1000000.
      if ((dirtyFlags and 0xd000000L) != 0L) {
        // read viewModel.service
        val service: LiveData<*>? = viewModel?.service
        updateLiveDataRegistration(24, service)
        viewModelService = service?.value as String?
      }
      // 0xe000000 is bits 27, 26 and 25, the mask for field id 25, isShowCancelBtn.
      val cancelBtnFlags = dirtyFlags and 0xe000000L
      if (cancelBtnFlags != 0L) {
        // read viewModel.isShowCancelBtn
        val showCancelBtn: LiveData<*>? = viewModel?.isShowCancelBtn
        updateLiveDataRegistration(25, showCancelBtn)
        val show = ViewDataBinding.safeUnbox(showCancelBtn?.value as Boolean?)
        if (cancelBtnFlags != 0L) {
          dirtyFlags = dirtyFlags or (if (show) 2147483648L else 1073741824L)
        }
        viewModelVisibleCancelBtn = if (show) View.VISIBLE else View.GONE
      }
    }
    // Only bit 27, set by invalidateAll, attaches the listeners. So this happens on the first pass
    // and after later full invalidations, never on a view-model change alone.
    if ((dirtyFlags and 0x8000000L) != 0L) {
      cancelButton.setOnClickListener(cancelOrderListener)
      closeComplaintButton.setOnClickListener(closeComplaintListener)
      // editButton gets sendRequestListener, whose source id 3 leads to onClickEditOrderBtn.
      // sendButton below gets editOrderListener, whose id 4 leads to onClickSendRequestBtn.
      editButton.setOnClickListener(sendRequestListener)
      payButton.setOnClickListener(payOrderListener)
      reOpenButton.setOnClickListener(reOpenComplaintListener)
      reportButton.setOnClickListener(downloadReportListener)
      sendButton.setOnClickListener(editOrderListener)
      orderStatusText.setOnClickListener(expandStatusListener)
    }
    // Worked case: isShowCancelBtn changes to true. onFieldChange(25) sets 0x2000000, the read
    // block for cancelBtnFlags sets VISIBLE, and this mask matches, so only cancelButton's
    // visibility is written. The other masks miss and their views are not touched.
    if ((dirtyFlags and 0xe000000L) != 0L) {
      cancelButton.setVisibility(viewModelVisibleCancelBtn)
    }
    if ((dirtyFlags and 0xc000080L) != 0L) {
      closeComplaintButton.setVisibility(viewModelVisibleCloseBtn)
    }
    if ((dirtyFlags and 0xc080000L) != 0L) {
      editButton.setVisibility(viewModelVisibleEditBtn)
    }
    if ((dirtyFlags and 0xc000040L) != 0L) {
      payButton.setVisibility(viewModelVisiblePayBtn)
    }
    if ((dirtyFlags and 0xc000010L) != 0L) {
      reOpenButton.setVisibility(viewModelVisibleReOpenBtn)
    }
    if ((dirtyFlags and 0xc020000L) != 0L) {
      reportButton.setVisibility(viewModelVisibleReportBtn)
    }
    if ((dirtyFlags and 0xc000002L) != 0L) {
      sendButton.setVisibility(viewModelVisibleSendBtn)
    }
    // statusButton takes its text from status and its color from statusColor. Each is updated only
    // when its own field or bit 26 or 27 is dirty.
    if ((dirtyFlags and 0xc002000L) != 0L) {
      setTextRes(statusButton, viewModelStatus)
    }
    // The same color value is used for both the text and the button's stroke, so the two always
    // change together.
    if ((dirtyFlags and 0xc100000L) != 0L) {
      setTextColorRes(statusButton, viewModelStatusColor)
      TaskUtils.applyStrokeColor(statusButton, viewModelStatusColor)
    }
    // The card and its title share one visibility value and are always shown or hidden together.
    // The same holds for the info and recommendations pairs below.
    if ((dirtyFlags and 0xc000400L) != 0L) {
      enquiryResultCard.setVisibility(viewModelVisibleEnquiryResult)
      enquiryResultTitle.setVisibility(viewModelVisibleEnquiryResult)
    }
    if ((dirtyFlags and 0xc800000L) != 0L) {
      infoCard.setVisibility(viewModelVisibleInfo)
      infoTitle.setVisibility(viewModelVisibleInfo)
    }
    if ((dirtyFlags and 0xc040000L) != 0L) {
      stepsCard.setVisibility(viewModelVisibleSteps)
    }
    if ((dirtyFlags and 0xc001000L) != 0L) {
      recommendationsCard.setVisibility(viewModelVisibleRecommendations)
      recommendationsTitle.setVisibility(viewModelVisibleRecommendations)
    }
    // Bits 26 and 27 alone, so the loading binding gets the view model when it is replaced or on a
    // full invalidation, not on field changes.
    if ((dirtyFlags and 0xc000000L) != 0L) {
      viewLoadingBinding.setViewModel(viewModel)
    }
    if ((dirtyFlags and 0xc004000L) != 0L) {
      stepsList.setVisibility(viewModelVisibleOrderStatus)
    }
    if ((dirtyFlags and 0xc400000L) != 0L) {
      // let skips the call when the adapter is null. A list then keeps whatever adapter it had
      // before, rather than being cleared.
      viewModelOrderStepAdapter?.let { setOrderStepAdapter(stepsList, it) }
    }
    if ((dirtyFlags and 0xc008000L) != 0L) {
      // Unlike the adapters, the eForm value is passed even when it is null. enquiryResultView
      // below is treated the same way.
      setStaticEFormView(eFormView, viewModelEForm)
    }
    if ((dirtyFlags and 0xc000001L) != 0L) {
      viewModelOrderStatusStepAdapter?.let { setOrderStepAdapter(statusStepsList, it) }
    }
    if ((dirtyFlags and 0xc010000L) != 0L) {
      viewModelOrderRecommendationsAdapter?.let { setOrderRecommendationsAdapter(recommendationsList, it) }
    }
    if ((dirtyFlags and 0xc000004L) != 0L) {
      setEnquiryResult(enquiryResultView, viewModelEnquiryResult)
    }
    if ((dirtyFlags and 0xc000008L) != 0L) {
      TextViewBindingAdapter.setText(codeText, viewModelCode)
    }
    if ((dirtyFlags and 0xc000200L) != 0L) {
      TextViewBindingAdapter.setText(feesText, viewModelFees)
    }
    if ((dirtyFlags and 0xd000000L) != 0L) {
      TextViewBindingAdapter.setText(serviceText, viewModelService)
    }
    // The icon is set as the end drawable, in layout-direction terms, with no start, top or bottom
    // drawable.
    if ((dirtyFlags and 0xc000020L) != 0L) {
      // a zero icon leaves the current drawables untouched
      val view: TextView = orderStatusText
      if (viewModelOrderStatusIcon != 0) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, viewModelOrderStatusIcon, 0)
      }
    }
    if ((dirtyFlags and 0xc000800L) != 0L) {
      TextViewBindingAdapter.setText(timeAgoText, viewModelTimeAgo)
    }
    if ((dirtyFlags and 0xc000100L) != 0L) {
      TextViewBindingAdapter.setText(ministryText, viewModelMinistry)
    }
    // The included bindings run on every pass, after this binding's own views. A pass started by
    // the toolbar bit alone does its only work here.
    ViewDataBinding.executeBindingsOn(toolbarBinding)
    ViewDataBinding.executeBindingsOn(viewLoadingBinding)
  }

  companion object {

    /**
     * 38 slots, the same count that the secondary constructor passes to mapBindings.
     */
    private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(38)
    @JvmField
    val sViewsWithIds: SparseIntArray

    init {
      // The root layout at index 0 includes two layouts. Their bindings go to slots 27 and 28,
      // which the constructor reads as ToolbarBinding and ViewLoadingBinding.
      sIncludes.setIncludes(0, arrayOf("toolbar_back_gray", "view_loading"), intArrayOf(27, 28), intArrayOf(R.layout.toolbar_back_gray, R.layout.view_loading))
      // Maps resource ids to slots 29 to 37 so that mapBindings can place views found by id. Slots
      // 33, 35, 36 and 37 are then passed to the superclass constructor.
      sViewsWithIds = SparseIntArray()
      sViewsWithIds.put(R.id.viewBack, 29)
      sViewsWithIds.put(R.id.txtToolbar, 30)
      sViewsWithIds.put(R.id.txtReview, 31)
      sViewsWithIds.put(R.id.txtService, 32)
      sViewsWithIds.put(R.id.txtCode, 33)
      sViewsWithIds.put(R.id.layItemHeader, 34)
      sViewsWithIds.put(R.id.actionsBar, 35)
      sViewsWithIds.put(R.id.backgroundList, 36)
      sViewsWithIds.put(R.id.layMessage, 37)
    }
  }
}
