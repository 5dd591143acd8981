/*
 * Binds the settings screen's views to a SettingsViewModel and routes the screen's clicks back to
 * it. The constructor maps the inflated view tree into an array, and the superclass receives those
 * views as typed fields. Each LiveData on the model is observed under a local field id, and a
 * change to one sets a single bit in mDirtyFlags. executeBindings reads and clears those bits,
 * then refreshes only the views that depend on them. Clicks come back through onClick, which turns
 * each listener's number into a view-model call.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.callback.ClickHandler
import app.callback.ClickListener
import N0.Checks
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.switchmaterial.SwitchMaterial
import ps.mtit.hokomati.features.main.settings.SettingsViewModel
import ps.mtit.hokomati.R

/**
 * The os array is indexed by view slot. Slot 0 is the root FrameLayout, slots 1 to 23 are the
 * views handed to the superclass, and slot 24 holds the included loading layout's binding. Any
 * mismatch between the layout and these casts throws ClassCastException during construction.
 */
class FragmentSettingsBinding private constructor(
    containingBinding: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : SettingsBindingBase(containingBinding, view, os[22] as MaterialButton,
        os[1] as ShapeableImageView, os[15] as SwitchMaterial,
        os[4] as SwitchMaterial, os[17] as SwitchMaterial, os[6] as TextView,
        os[5] as TextView, os[13] as TextView, os[11] as TextView,
        os[8] as TextView, os[7] as TextView, os[14] as TextView,
        os[3] as TextView, os[10] as TextView, os[9] as TextView,
        os[12] as TextView, os[2] as TextView, os[16] as TextView,
        os[21] as TextView, os[19] as TextView, os[18] as TextView,
        os[20] as TextView, os[23] as TextView), ClickHandler {
    /**
     * There is one listener per clickable view. Each holds this binding and a number that selects
     * a branch in onClick, so the number decides which action runs, not the field name. For
     * example, clickListener9 carries 14, is set on signOutBtn and ends in onClickSignOutBtn.
     */
    @JvmField val clickListener: ClickListener
    @JvmField val clickListener2: ClickListener
    @JvmField val clickListener3: ClickListener
    @JvmField val clickListener4: ClickListener
    @JvmField val clickListener5: ClickListener
    @JvmField val clickListener6: ClickListener
    @JvmField val clickListener7: ClickListener
    @JvmField val clickListener8: ClickListener
    @JvmField val clickListener9: ClickListener
    @JvmField val clickListener10: ClickListener
    @JvmField val clickListener11: ClickListener
    @JvmField val clickListener12: ClickListener
    @JvmField val clickListener13: ClickListener
    @JvmField val clickListener14: ClickListener
    /**
     * Registered below as a contained binding, so invalidation, the lifecycle owner and the
     * pending-work check all follow this binding.
     */
    @JvmField val loadingBinding: ViewLoadingBinding
    /**
     * Bits 0x1 to 0x1000 each mark one LiveData, using bit = 1 shl local field id (for example,
     * fullName has id 12 and bit 0x1000). Bit 0x2000 marks a new view model and 0x4000 a full
     * refresh. The initial -1 is replaced by invalidateAll at the end of init, and every access
     * holds the lock on this.
     */
    @JvmField var mDirtyFlags = -1L
    /**
     * mapBindings walks the view tree into a 35-slot array. It uses sIncludes for the included
     * layout at slot 24 and sViewsWithIds for slots 25 to 34, which are located but not kept as
     * fields.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 35, sIncludes, sViewsWithIds))

    init {
        // mapBindings has already found these views, so their tags are cleared.
        signOutBtn.setTag(null)
        profileImage.setTag(null)
        (os[0] as FrameLayout).setTag(null)
        fingerPrintSwitch.setTag(null)
        // loadingBinding must be assigned before invalidateAll runs at the end of init, because
        // invalidateAll calls into it.
        loadingBinding = os[24] as ViewLoadingBinding
        setContainedBinding(loadingBinding)
        notificationSwitch.setTag(null)
        pinCodeSwitch.setTag(null)
        appLanguageValue.setTag(null)
        appLanguageBtn.setTag(null)
        changePasswordBtn.setTag(null)
        changeSecretQuestionBtn.setTag(null)
        emailValue.setTag(null)
        changeEmailBtn.setTag(null)
        fingerPrintLabel.setTag(null)
        identityNumberText.setTag(null)
        mobileValue.setTag(null)
        changeMobileBtn.setTag(null)
        myAddressesBtn.setTag(null)
        fullNameText.setTag(null)
        pinCodeLabel.setTag(null)
        privacyPolicyBtn.setTag(null)
        requestComplaintBtn.setTag(null)
        editShortcutsBtn.setTag(null)
        termsBtn.setTag(null)
        versionText.setTag(null)
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(view)
        clickListener = ClickListener(this, 8)
        clickListener2 = ClickListener(this, 4)
        clickListener3 = ClickListener(this, 12)
        clickListener4 = ClickListener(this, 9)
        clickListener5 = ClickListener(this, 5)
        clickListener6 = ClickListener(this, 2)
        clickListener7 = ClickListener(this, 10)
        clickListener8 = ClickListener(this, 6)
        clickListener9 = ClickListener(this, 14)
        clickListener10 = ClickListener(this, 1)
        clickListener11 = ClickListener(this, 13)
        clickListener12 = ClickListener(this, 7)
        clickListener13 = ClickListener(this, 3)
        clickListener14 = ClickListener(this, 11)
        // This must stay last, after loadingBinding and every listener exist, because the first
        // bind uses them all.
        invalidateAll()
    }

    /**
     * Sets only 0x4000, but every mask tested in executeBindings contains that bit (0x6001 =
     * 0x4000 | 0x2000 | 0x1, and so on). A single refresh therefore rereads and re-registers all
     * thirteen LiveData and also sets the click listeners. Assignment replaces any pending bits,
     * which is harmless because 0x4000 already covers them all.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16384
        }
        // requestRebind schedules executeBindings rather than running it immediately.
        loadingBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Returns true while this binding has any dirty bit or the loading binding has pending work.
     * The lock guards only this binding's own flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return if (loadingBinding.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * Reached through onFieldChange for local field 0. Only fieldId 0 (a change to the whole
     * value) sets the bit, and any other id returns false. The lock keeps this write from
     * interleaving with the read-and-clear in executeBindings.
     */
    private fun onChangeViewModelIsNotificationOn(viewModel: MutableLiveData<Boolean?>, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        return true
    }

    /**
     * Local field 1, bit 0x2; the rule is the same as for field 0.
     */
    private fun onChangeViewModelMobile(viewModel: MutableLiveData<String?>, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        return true
    }

    /**
     * Local field 2, bit 0x4. It drives the visibility of both the fingerprint switch and its
     * label.
     */
    private fun onChangeViewModelIsFingerPrintEnabled(viewModel: MutableLiveData<Boolean?>, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4
        }
        return true
    }

    private fun onChangeViewModelVersion(viewModel: MutableLiveData<String?>, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8
        }
        return true
    }

    private fun onChangeViewModelLanguage(viewModel: MutableLiveData<String?>, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10
        }
        return true
    }

    private fun onChangeViewModelEmail(viewModel: MutableLiveData<String?>, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20
        }
        return true
    }

    /**
     * Local field 6, bit 0x40. It drives the visibility of the pin-code switch and its label,
     * while field 7 drives its checked state.
     */
    private fun onChangeViewModelIsPinCodeEnabled(viewModel: MutableLiveData<Boolean?>, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40
        }
        return true
    }

    private fun onChangeViewModelIsPinCodeSet(viewModel: MutableLiveData<Boolean?>, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80
        }
        return true
    }

    /**
     * Local field 8, bit 0x100. It shares the profile-picture refresh with userImage (field 11,
     * bit 0x800).
     */
    private fun onChangeViewModelPlaceHolder(viewModel: MutableLiveData<Int?>, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100
        }
        return true
    }

    /**
     * Local field 9, bit 0x200. It sets the fingerprint switch's checked state, independent of its
     * visibility bit 0x4.
     */
    private fun onChangeViewModelIsFingerPrintSet(viewModel: MutableLiveData<Boolean?>, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200
        }
        return true
    }

    private fun onChangeViewModelIdentityNumber(viewModel: MutableLiveData<String?>, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400
        }
        return true
    }

    private fun onChangeViewModelUserImage(viewModel: MutableLiveData<String?>, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800
        }
        return true
    }

    /**
     * Local field 12, bit 0x1000, the highest per-LiveData bit; 0x2000 and 0x4000 are set only by
     * setViewModel and invalidateAll.
     */
    private fun onChangeViewModelFullName(viewModel: MutableLiveData<String?>, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1000
        }
        return true
    }

    /**
     * The loading binding gets the same owner, so its own LiveData observers follow the same
     * lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        loadingBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Dispatches a change from the LiveData registered under localFieldId, which is the first
     * argument of updateLiveDataRegistration in executeBindings. The return value tells the caller
     * whether a rebind is needed. Each cast assumes that id was registered with the matching
     * LiveData type, and ids outside 0 to 12 return false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelIsNotificationOn(`object` as MutableLiveData<Boolean?>, fieldId)
            1 -> onChangeViewModelMobile(`object` as MutableLiveData<String?>, fieldId)
            2 -> onChangeViewModelIsFingerPrintEnabled(`object` as MutableLiveData<Boolean?>, fieldId)
            3 -> onChangeViewModelVersion(`object` as MutableLiveData<String?>, fieldId)
            4 -> onChangeViewModelLanguage(`object` as MutableLiveData<String?>, fieldId)
            5 -> onChangeViewModelEmail(`object` as MutableLiveData<String?>, fieldId)
            6 -> onChangeViewModelIsPinCodeEnabled(`object` as MutableLiveData<Boolean?>, fieldId)
            7 -> onChangeViewModelIsPinCodeSet(`object` as MutableLiveData<Boolean?>, fieldId)
            8 -> onChangeViewModelPlaceHolder(`object` as MutableLiveData<Int?>, fieldId)
            9 -> onChangeViewModelIsFingerPrintSet(`object` as MutableLiveData<Boolean?>, fieldId)
            10 -> onChangeViewModelIdentityNumber(`object` as MutableLiveData<String?>, fieldId)
            11 -> onChangeViewModelUserImage(`object` as MutableLiveData<String?>, fieldId)
            12 -> onChangeViewModelFullName(`object` as MutableLiveData<String?>, fieldId)
            else -> false
        }
    }

    /**
     * Accepts only variable id 4; any other id returns false and leaves everything unchanged. A
     * null value passes through the nullable cast and clears the model.
     */
    override fun setVariable(variableId: Int, viewModelVar: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            4 -> setViewModel(viewModelVar as SettingsViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Sets 0x2000, which every value-reading mask includes, so the next pass reads all LiveData
     * from the new model and moves the observers to it. notifyPropertyChanged(4) reports the
     * change under the same id that setVariable accepts. The click listeners are not reset,
     * because onClick reads viewModel at click time.
     */
    override fun setViewModel(viewModel: SettingsViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2000
        }
        notifyPropertyChanged(4)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        // Flags are taken and cleared under the lock, so a change arriving mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var languageViewModelValue: String? = null
        var mobileViewModelValue: String? = null
        var identityNumberViewModelValue: String? = null
        var isFingerPrintEnabledViewModelValueInt = 0
        var fullNameViewModelValue: String? = null
        var versionViewModelValue: String? = null
        var isFingerPrintSetViewModelValue = false
        var isNotificationOnViewModelValue = false
        var placeHolderViewModelValue: Int? = null
        var onCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null
        var isPinCodeEnabledViewModelValueInt = 0
        var emailViewModelValue: String? = null
        var isPinCodeSetViewModelValue = false
        var userImageViewModelValue: String? = null
        // Reading the model once means the whole pass works from one model even if setViewModel
        // runs during it.
        val viewModel = viewModel

        // Every later mask is a subset of 0x7FFF. When no bit is set, nothing is read or applied,
        // and only the loading binding is executed at the end.
        if (dirtyFlags and 0x7FFF != 0L) {


            // Each block runs when its own bit, 0x2000 or 0x4000 is set.
            // updateLiveDataRegistration points the observer for that id at the current LiveData,
            // and passing null removes it. A null value becomes false, so the switch ends up
            // unchecked.
            if (dirtyFlags and 0x6001 != 0L) {
                val isNotificationOn = viewModel?.isNotificationOn
                updateLiveDataRegistration(0, isNotificationOn)
                if (isNotificationOn != null) {
                    isNotificationOnViewModelValue = isNotificationOn.value ?: false
                }
            }

            if (dirtyFlags and 0x6002 != 0L) {
                val mobile = viewModel?.mobile
                updateLiveDataRegistration(1, mobile)
                if (mobile != null) {
                    mobileViewModelValue = mobile.getValue()
                }
            }

            if (dirtyFlags and 0x6004 != 0L) {
                val isFingerPrintEnabled = viewModel?.isFingerPrintEnabled
                updateLiveDataRegistration(2, isFingerPrintEnabled)
                // A missing LiveData or a null value counts as false. For example, true gives
                // View.VISIBLE and false gives View.GONE, applied later to both the switch and its
                // label.
                val isFingerPrintEnabledValue = isFingerPrintEnabled?.getValue() ?: false
                if (dirtyFlags != 0L) {
                    if (isFingerPrintEnabledValue) {
                        dirtyFlags = (dirtyFlags or 0x10000)
                    } else {
                        dirtyFlags = (dirtyFlags or 0x8000)
                    }
                }
                isFingerPrintEnabledViewModelValueInt = if (isFingerPrintEnabledValue) View.VISIBLE else View.GONE
            }

            if (dirtyFlags and 0x6008 != 0L) {
                val version = viewModel?.version
                updateLiveDataRegistration(3, version)
                if (version != null) {
                    versionViewModelValue = version.getValue()
                }
            }

            if (dirtyFlags and 0x6010 != 0L) {
                val language = viewModel?.language
                updateLiveDataRegistration(4, language)
                if (language != null) {
                    languageViewModelValue = language.value
                }
            }

            if (dirtyFlags and 0x6020 != 0L) {
                val email = viewModel?.email
                updateLiveDataRegistration(5, email)
                if (email != null) {
                    emailViewModelValue = email.value
                }
            }

            if (dirtyFlags and 0x6040 != 0L) {
                val isPinCodeEnabled = viewModel?.isPinCodeEnabled
                updateLiveDataRegistration(6, isPinCodeEnabled)
                // The same mapping as for fingerprint, here for the pin-code switch and label.
                val isPinCodeEnabledValue = isPinCodeEnabled?.value ?: false
                if (dirtyFlags != 0L) {
                    if (isPinCodeEnabledValue) {
                        dirtyFlags = (dirtyFlags or 0x40000)
                    } else {
                        dirtyFlags = (dirtyFlags or 0x20000)
                    }
                }
                isPinCodeEnabledViewModelValueInt = if (isPinCodeEnabledValue) View.VISIBLE else View.GONE
            }

            if (dirtyFlags and 0x6080 != 0L) {
                val isPinCodeSet = viewModel?.isPinCodeSet
                updateLiveDataRegistration(7, isPinCodeSet)
                if (isPinCodeSet != null) {
                    isPinCodeSetViewModelValue = isPinCodeSet.value ?: false
                }
            }

            // 0x6900 combines the placeHolder bit 0x100 and the userImage bit 0x800, so a change
            // to either reloads the picture with both current values. For example, a new userImage
            // string keeps the existing placeholder.
            if (dirtyFlags and 0x6900 != 0L) {
                val placeHolder = viewModel?.placeHolder
                val userImage = viewModel?.userImage
                updateLiveDataRegistration(8, placeHolder)
                updateLiveDataRegistration(11, userImage)
                if (placeHolder != null) {
                    placeHolderViewModelValue = placeHolder.value
                }
                if (userImage != null) {
                    userImageViewModelValue = userImage.value
                }
            }

            if (dirtyFlags and 0x6200 != 0L) {
                val isFingerPrintSet = viewModel?.isFingerPrintSet
                updateLiveDataRegistration(9, isFingerPrintSet)
                if (isFingerPrintSet != null) {
                    isFingerPrintSetViewModelValue = isFingerPrintSet.value ?: false
                }
            }

            if (dirtyFlags and 0x6400 != 0L) {
                val identityNumber = viewModel?.identityNumber
                updateLiveDataRegistration(10, identityNumber)
                if (identityNumber != null) {
                    identityNumberViewModelValue = identityNumber.value
                }
            }

            // 0x7000 is 0x1000 for fullName plus 0x2000 and 0x4000.
            if (dirtyFlags and 0x7000 != 0L) {
                val fullName = viewModel?.fullName
                updateLiveDataRegistration(12, fullName)
                if (fullName != null) {
                    fullNameViewModelValue = fullName.value
                }
            }

            // The checked-change listener is a plain field, not LiveData, so it is refreshed only
            // when the model is replaced or everything is invalidated. With a null model it stays
            // null, which removes the listener from all three switches.
            if (dirtyFlags and 0x6000 != 0L) {
                if (viewModel != null) {
                    onCheckedChangeListener = viewModel.onCheckedChangeListener
                }
            }
        }
        // Set only on a full refresh. Each view gets a distinct number, but some pairs share an
        // action: mobileValue (6) and changeMobileBtn (5) both call onClickChangeMobileBtn.
        if (dirtyFlags and 0x4000 != 0L) {
            signOutBtn.setOnClickListener(clickListener9)
            appLanguageValue.setOnClickListener(clickListener6)
            appLanguageBtn.setOnClickListener(clickListener10)
            changePasswordBtn.setOnClickListener(clickListener4)
            changeSecretQuestionBtn.setOnClickListener(clickListener12)
            emailValue.setOnClickListener(clickListener2)
            changeEmailBtn.setOnClickListener(clickListener13)
            mobileValue.setOnClickListener(clickListener8)
            changeMobileBtn.setOnClickListener(clickListener5)
            myAddressesBtn.setOnClickListener(clickListener)
            privacyPolicyBtn.setOnClickListener(clickListener11)
            requestComplaintBtn.setOnClickListener(clickListener14)
            editShortcutsBtn.setOnClickListener(clickListener7)
            termsBtn.setOnClickListener(clickListener3)
        }
        if (dirtyFlags and 0x6900 != 0L) {
            // Either value may be null when the model or its LiveData is missing, and both are
            // passed on as they are.
            Checks.loadProfilePicture(profileImage, userImageViewModelValue ?: "", placeHolderViewModelValue)
        }

        if (dirtyFlags and 0x6000 != 0L) {
            // The loading binding receives the same model, including null.
            loadingBinding.setViewModel(viewModel)
            // All three switches share one listener. It is attached before the checked states
            // below are applied, so a state pushed from LiveData that differs from a switch's
            // current state also reaches that listener.
            fingerPrintSwitch.setOnCheckedChangeListener(onCheckedChangeListener)
            notificationSwitch.setOnCheckedChangeListener(onCheckedChangeListener)
            pinCodeSwitch.setOnCheckedChangeListener(onCheckedChangeListener)
        }

        if (dirtyFlags and 0x6200 != 0L) {
            // The adapter changes the switch only when the value differs from its current state,
            // so an unchanged value causes no callback.
            CompoundButtonBindingAdapter.setChecked(fingerPrintSwitch, isFingerPrintSetViewModelValue)
        }

        if (dirtyFlags and 0x6004 != 0L) {

            fingerPrintSwitch.visibility = isFingerPrintEnabledViewModelValueInt
            fingerPrintLabel.visibility = isFingerPrintEnabledViewModelValueInt
        }
        if (dirtyFlags and 0x6001 != 0L) {

            CompoundButtonBindingAdapter.setChecked(notificationSwitch, isNotificationOnViewModelValue)
        }
        if (dirtyFlags and 0x6080 != 0L) {

            CompoundButtonBindingAdapter.setChecked(pinCodeSwitch, isPinCodeSetViewModelValue)
        }
        if (dirtyFlags and 0x6040 != 0L) {

            pinCodeSwitch.visibility = isPinCodeEnabledViewModelValueInt
            pinCodeLabel.visibility = isPinCodeEnabledViewModelValueInt
        }
        if (dirtyFlags and 0x6010 != 0L) {

            // The adapter updates the view only when the text actually differs, and null is shown
            // as empty text.
            TextViewBindingAdapter.setText(appLanguageValue, languageViewModelValue)
        }
        if (dirtyFlags and 0x6020 != 0L) {

            TextViewBindingAdapter.setText(emailValue, emailViewModelValue)
        }
        if (dirtyFlags and 0x6400 != 0L) {

            TextViewBindingAdapter.setText(identityNumberText, identityNumberViewModelValue)
        }
        if (dirtyFlags and 0x6002 != 0L) {

            TextViewBindingAdapter.setText(mobileValue, mobileViewModelValue)
        }
        if (dirtyFlags and 0x7000 != 0L) {

            TextViewBindingAdapter.setText(fullNameText, fullNameViewModelValue)
        }
        if (dirtyFlags and 0x6008 != 0L) {

            TextViewBindingAdapter.setText(versionText, versionViewModelValue)
        }
        // The loading binding's own pending bindings run at the end of every pass, even when this
        // binding had nothing dirty.
        ViewDataBinding.executeBindingsOn(loadingBinding)
    }

    /**
     * Handles the numbers given to the listeners in init. Each branch copies viewModel into a
     * local and does nothing when it is null, so clicks before a model is set, or after it is
     * cleared, are ignored. Numbers outside 1 to 14 fall through silently.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        when (sourceId) {
            // Reached from signOutBtn through clickListener9.
            14 -> {
                val viewModel5 = viewModel
                if (viewModel5 != null) {
                    viewModel5.onClickSignOutBtn()
                }
            }
            // Reached from privacyPolicyBtn through clickListener11.
            13 -> {
                val viewModel4 = viewModel
                if (viewModel4 != null) {
                    viewModel4.onClickPrivacyPolicyBtn()
                }
            }
            // Reached from termsBtn through clickListener3.
            12 -> {
                val viewModel3 = viewModel
                if (viewModel3 != null) {
                    viewModel3.onClickTermsBtn()
                }
            }
            // Reached from requestComplaintBtn through clickListener14.
            11 -> {
                val viewModel2 = viewModel
                if (viewModel2 != null) {
                    viewModel2.onClickRequestComplaintBtn()
                }
            }
            // Reached from editShortcutsBtn through clickListener7.
            10 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    viewModel.onClickEditShortcutsBtn()
                }
            }

            // Reached from changePasswordBtn through clickListener4.
            9 -> {
                val viewModel6 = viewModel
                if (viewModel6 != null) {
                    viewModel6.onClickChangePasswordBtn()
                }
            }
            // Reached from myAddressesBtn through clickListener.
            8 -> {
                val viewModel5 = viewModel
                if (viewModel5 != null) {
                    viewModel5.onClickMyAddressesBtn()
                }
            }
            // Reached from changeSecretQuestionBtn through clickListener12.
            7 -> {
                val viewModel4 = viewModel
                if (viewModel4 != null) {
                    viewModel4.onClickChangeSecretQuestionBtn()
                }
            }
            // Reached from mobileValue through clickListener8, giving the same call as branch 5.
            6 -> {
                val viewModel3 = viewModel
                if (viewModel3 != null) {
                    viewModel3.onClickChangeMobileBtn()
                }
            }
            // Reached from changeMobileBtn through clickListener5.
            5 -> {
                val viewModel2 = viewModel
                if (viewModel2 != null) {
                    viewModel2.onClickChangeMobileBtn()
                }
            }
            // Reached from emailValue through clickListener2, giving the same call as branch 3.
            4 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    viewModel.onClickChangeEmailBtn()
                }
            }
            // Reached from changeEmailBtn through clickListener13.
            3 -> {
                val viewModel6 = viewModel
                if (viewModel6 != null) {
                    viewModel6.onClickChangeEmailBtn()
                }
            }
            // Reached from appLanguageValue through clickListener6, giving the same call as branch
            // 1.
            2 -> {
                val viewModel5 = viewModel
                if (viewModel5 != null) {
                    viewModel5.onClickAppLanguageBtn()
                }
            }
            // Reached from appLanguageBtn through clickListener10.
            1 -> {
                val viewModel4 = viewModel
                if (viewModel4 != null) {
                    viewModel4.onClickAppLanguageBtn()
                }
            }
        }
    }

    /**
     * These layout tables are shared by every instance and read by mapBindings in the secondary
     * constructor.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        @JvmField val sViewsWithIds: SparseIntArray

        init {
            // The 35 slots match the count passed to mapBindings. The include is declared under
            // the root at slot 0 and puts the loading layout's binding in slot 24, where init
            // reads it.
            sIncludes = ViewDataBinding.IncludedLayouts(35)
            sIncludes.setIncludes(0, arrayOf("view_loading"), intArrayOf(24), intArrayOf(R.layout.view_loading))
            // These views have ids but no bindings, and they fill slots 25 to 34 of the mapped
            // array.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.viewDivider1, 25)
            sViewsWithIds.put(R.id.space, 26)
            sViewsWithIds.put(R.id.viewDivider2, 27)
            sViewsWithIds.put(R.id.textViewAccount, 28)
            sViewsWithIds.put(R.id.textViewAbout, 29)
            sViewsWithIds.put(R.id.textProfileTitle, 30)
            sViewsWithIds.put(R.id.textViewSupport, 31)
            sViewsWithIds.put(R.id.textPreferencesTitle, 32)
            sViewsWithIds.put(R.id.textSecurityTitle, 33)
            sViewsWithIds.put(R.id.space2, 34)
        }
    }
}
