/*
 * Binds an onboarding page view model to an image and two text views. Each of the view model's
 * three LiveData fields owns one dirty bit (details 0x1, image resource 0x2, title 0x4), setting
 * the view model sets 0x8 and invalidateAll sets 0x10. LiveData changes arrive in onFieldChange,
 * which sets the matching bit and returns true so a rebind follows. executeBindings then re-reads
 * and re-applies only the views whose own bit, or the view-model or full-invalidate bit, is set.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData

import app.dorneza.setTextRes

import ps.mtit.hokomati.features.onBoarding.OnBoardingItemViewModel

class OnBoardingItemBindingImpl(
      bindingComponent: DataBindingComponent?,
      root: View, imageView: ImageView,
      titleText: TextView,
      subtitleText: TextView
) : OnBoardingItemBinding(bindingComponent, root, imageView, subtitleText, titleText) {

      /**
       * mapBindings collects the layout's 4 bound views into an array; the private constructor
       * takes the image from index 1, titleText from index 2 and subtitleText from index 3.
       */
      constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null))

      private constructor(bindingComponent: DataBindingComponent?, root: View, b: Array<Any?>) :
            this(bindingComponent, root, b[1] as ImageView, b[2] as TextView, b[3] as TextView) {
            setRootTag(root)
            invalidateAll()
      }

      @JvmField
      var mDirtyFlags: Long = 0

      override fun hasPendingBindings(): Boolean {
            synchronized(this) {
                  return if (mDirtyFlags != 0L) {
                        true
                  } else false
            }
      }

      override fun invalidateAll()
      {
            synchronized(this)
            {
                  mDirtyFlags = 0x10.toLong()
            }
            requestRebind()
      }

      /**
       * localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings: 0
       * details, 1 image resource, 2 title; any other slot reports no change.
       */
      public override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
            when (localFieldId)
            {
                  0   ->
                        return onChangeViewModelDetails(`object` as MutableLiveData<*>?, fieldId)
                  1   ->
                        return onChangeViewModelImageRes(`object` as MutableLiveData<*>?, fieldId)
                  2   ->
                        return onChangeViewModelTitle(`object` as MutableLiveData<*>?, fieldId)
            }
            return false
      }

      private fun onChangeViewModelDetails(
            viewModelDetails: MutableLiveData<*>?,
            fieldId: Int
      ): Boolean {
            // Only field id 0 marks the details bit; any other id returns false and triggers no
            // rebind. The two handlers below follow the same rule for their own bits.
            when (fieldId)
            {
                  0         ->
                  {
                        synchronized(this) {
                              mDirtyFlags = mDirtyFlags or 0x1L
                        }
                        return true
                  }
            }
            return false
      }

      private fun onChangeViewModelImageRes(
            viewModelImageRes: MutableLiveData<*>?,
            fieldId: Int
      ): Boolean {
            when (fieldId)
            {
                  0         ->
                  {
                        synchronized(this) {
                              mDirtyFlags = mDirtyFlags or 0x2L
                        }
                        return true
                  }
            }
            return false
      }

      private fun onChangeViewModelTitle(
            viewModelTitle: MutableLiveData<*>?,
            fieldId: Int
      ): Boolean {
            when (fieldId)
            {
                  0         ->
                  {
                        synchronized(this) {
                              mDirtyFlags = mDirtyFlags or 0x4L
                        }
                        return true
                  }
            }
            return false
      }

      override fun setVariable(variableId: Int, variable: Any?): Boolean {
            var variableSet = true
            // Id 4 is the same id setViewModel reports through notifyPropertyChanged; any other id
            // is refused with false.
            if (4 == variableId) {
                  setViewModel(variable as OnBoardingItemViewModel?)
            } else {
                  variableSet = false
            }
            return variableSet
      }

      override fun setViewModel(viewModel: OnBoardingItemViewModel?) {
            this.mViewModel = viewModel
            synchronized(this) {
                  mDirtyFlags = mDirtyFlags or 0x8L
            }
            notifyPropertyChanged(4)
            super.requestRebind()
      }

      public override fun executeBindings() {
            var dirtyFlags: Long = 0
            synchronized(this) {
                  dirtyFlags = mDirtyFlags
                  mDirtyFlags = 0
            }
            val viewModel = this.mViewModel
            var viewModelDetailsGetValueInt = 0
            var viewModelImageResGetValueInt = 0
            var viewModelTitleGetValueInt = 0
            // Each inner mask combines one field's own bit with 0x8 and 0x10. For example, after
            // setViewModel the flags are 0x8, so all three groups run, while a title-only change
            // gives 0x4, which matches only 0x1c and leaves the image and subtitle untouched.
            if (dirtyFlags and 0x1fL != 0L) {
                  if (dirtyFlags and 0x19L != 0L) {
                        val viewModelDetails = viewModel?.details
                        // Re-registering the slot moves its observer to the current view model's
                        // LiveData, so a replaced view model's old field stops triggering rebinds.
                        updateLiveDataRegistration(0, viewModelDetails)
                        // safeUnbox turns a null view model, a null LiveData or a null value into
                        // 0.
                        viewModelDetailsGetValueInt = ViewDataBinding.safeUnbox(viewModelDetails?.value)
                  }
                  if (dirtyFlags and 0x1aL != 0L) {
                        val viewModelImageRes = viewModel?.imageRes
                        updateLiveDataRegistration(1, viewModelImageRes)
                        viewModelImageResGetValueInt = ViewDataBinding.safeUnbox(viewModelImageRes?.value)
                  }
                  if (dirtyFlags and 0x1cL != 0L) {
                        val viewModelTitle = viewModel?.title
                        updateLiveDataRegistration(2, viewModelTitle)
                        viewModelTitleGetValueInt = ViewDataBinding.safeUnbox(viewModelTitle?.value)
                  }
            }
            if (dirtyFlags and 0x1aL != 0L) {
                  // A 0 resource id leaves the previous image in place rather than setting
                  // resource 0.
                  if(viewModelImageResGetValueInt != 0)
                  imageView.setImageResource(viewModelImageResGetValueInt)
            }
            if (dirtyFlags and 0x19L != 0L) {
                  setTextRes(subtitleText, viewModelDetailsGetValueInt)
            }
            if (dirtyFlags and 0x1cL != 0L) {
                  setTextRes(titleText, viewModelTitleGetValueInt)
            }
      }

}
