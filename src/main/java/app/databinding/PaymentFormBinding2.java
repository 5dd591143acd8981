/*
 * Binds the card or cash payment form to a PaymentViewModel. It reads ten LiveData values and a
 * button-checked listener from the model, pushes text, error resources and layout visibility into
 * the views, and sends clicks and text edits back. Changes arrive through onFieldChange, which
 * sets one bit per observed field in mDirtyFlags, while setViewModel and invalidateAll set higher
 * bits. requestRebind later runs executeBindings, which clears the flags and updates only the
 * views whose mask overlaps them. The included toolbar and loading bindings are invalidated, given
 * the lifecycle owner and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.legacy.widget.Space;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.adapters.DispatchAdapter;
import app.callback.ClickListener;
import app.callback.ClickHandler;
import app.dorneza.ViewAdapters;
import ps.mtit.hokomati.features.payment.BindingUtilsKt;
import ps.mtit.hokomati.features.payment.PaymentViewModel;
import ps.mtit.hokomati.R;

/**
 * Implements ClickHandler so that the two ClickListener fields can call back into
 * _internalCallbackOnClick with their ids.
 */
public final class PaymentFormBinding2 extends PaymentFormBinding implements ClickHandler {
    /**
     * The table has 24 slots, matching the 24 entries that mapBindings fills for the constructor.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(24);
    /**
     * Maps ids of views that carry no binding expression to their slots, so the constructor can
     * pull them out by index.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Attached to cvvInput as its text-changed InverseBindingListener on the full-rebind pass. The
     * two PaymentCardListener instances differ only by the id (0 or 1) given with this binding.
     */
    @NonNull
    public final PaymentCardListener cvvWatcher;
    @NonNull
    public final PaymentExpiryListener cardHolderWatcher;
    /**
     * Attached the same way to cardHolderEchoInput; it is built with this binding and id 27.
     */
    @NonNull
    public final DispatchAdapter cardHolderEchoWatcher;
    @NonNull
    public final PaymentCardListener cardNumberWatcher;
    @NonNull
    public final PaymentExpiryListener expireDateWatcher;
    // Bits 0-10: observed fields, 0x800: view model, 0x1000: full rebind.
    public long mDirtyFlags;
    /**
     * The included view_loading binding from slot 16; it receives the same view model, possibly
     * null, whenever bit 0x800 or 0x1000 is set.
     */
    @NonNull
    public final ViewLoadingBinding loadingInclude;
    @NonNull
    public final TextInputEditText cvvInput;
    @NonNull
    public final TextInputEditText cardHolderInput;
    /**
     * Shows the same cardNameHolder value as cardHolderInput, and its layout shares the same error
     * resource.
     */
    @NonNull
    public final TextInputEditText cardHolderEchoInput;
    /**
     * On each full rebind it gets BindingUtilsKt.setCreditCardTextWatcher in addition to its
     * inverse text watcher.
     */
    @NonNull
    public final TextInputEditText cardNumberInput;
    @NonNull
    public final TextInputEditText expireDateInput;
    /**
     * Listener id 1: it is set on expireDateInput and leads to onClickSelectExpireDateBtn through
     * _internalCallbackOnClick.
     */
    @NonNull
    public final ClickListener expireDateClick;
    /**
     * Listener id 2: it is set on submitButton and leads to onClickConfirmPayBtn.
     */
    @NonNull
    public final ClickListener confirmClick;

    static {
        // The root, slot 0, contains two includes: toolbar_back_gray goes to slot 15 and
        // view_loading to slot 16.
        sIncludes.setIncludes(0, new String[]{"toolbar_back_gray", "view_loading"}, new int[]{15, 16}, new int[]{R.layout.toolbar_back_gray, R.layout.view_loading});
        sViewsWithIds = new SparseIntArray();
        // These views take slots 17 to 23; the constructor only casts them into locals and binds
        // nothing to them.
        sViewsWithIds.put(R.id.textViewThird, 17);
        sViewsWithIds.put(R.id.btn_cardPayment, 18);
        sViewsWithIds.put(R.id.btn_bankPayment, 19);
        sViewsWithIds.put(R.id.space, 20);
        sViewsWithIds.put(R.id.textViewFourth, 21);
        sViewsWithIds.put(R.id.textViewFirst, 22);
        sViewsWithIds.put(R.id.textViewSecond, 23);
    }

    public PaymentFormBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree and returns the 24-slot array laid out by sIncludes
        // and sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private PaymentFormBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] objects) {
        // The parent receives ten slots by position, so their order must match its parameter list.
        // A slot whose view is not of the cast type throws ClassCastException.
        super(bindingComponent, root, (ConstraintLayout) objects[11], (ConstraintLayout) objects[2], (ToolbarBinding) objects[15], (MaterialButton) objects[14], (MaterialButtonToggleGroup) objects[1], (TextInputLayout) objects[9], (TextInputLayout) objects[7], (TextInputLayout) objects[3], (TextInputLayout) objects[5], (TextInputLayout) objects[12]);
        this.cvvWatcher = (new PaymentCardListener(this, 0));
        this.cardHolderWatcher = (new PaymentExpiryListener(this, 0));
        this.cardHolderEchoWatcher = (new DispatchAdapter(this, 27));
        this.cardNumberWatcher = (new PaymentCardListener(this, 1));
        this.expireDateWatcher = (new PaymentExpiryListener(this, 1));
        // invalidateAll at the end of this constructor replaces this with the full-rebind bit
        // alone.
        this.mDirtyFlags = -1L;
        // Cast only, so a layout whose slots 17 to 23 hold other view types fails here.
        MaterialButton firstButton = (MaterialButton) objects[19];
        MaterialButton secondButton = (MaterialButton) objects[18];
        Space space = (Space) objects[20];
        TextView firstLabel = (TextView) objects[22];
        TextView secondLabel = (TextView) objects[23];
        TextView thirdLabel = (TextView) objects[17];
        TextView fourthLabel = (TextView) objects[21];
        // Clearing each bound view's tag removes the marker that mapBindings used to locate it.
        this.payCashLayout.setTag((Object) null);
        this.payVisaLayout.setTag((Object) null);
        // Registers the toolbar include as a child binding of this one.
        this.setContainedBinding((ViewDataBinding) this.headerBinding);
        this.submitButton.setTag((Object) null);
        this.methodToggleGroup.setTag((Object) null);
        CoordinatorLayout rootLayout = (CoordinatorLayout) objects[0];
        rootLayout.setTag((Object) null);
        this.loadingInclude = (ViewLoadingBinding) objects[16];
        this.setContainedBinding((ViewDataBinding) this.loadingInclude);
        this.cvvInput = (TextInputEditText) objects[10];
        this.cvvInput.setTag((Object) null);
        this.cardHolderInput = (TextInputEditText) objects[13];
        this.cardHolderInput.setTag((Object) null);
        this.cardHolderEchoInput = (TextInputEditText) objects[4];
        this.cardHolderEchoInput.setTag((Object) null);
        this.cardNumberInput = (TextInputEditText) objects[6];
        this.cardNumberInput.setTag((Object) null);
        this.expireDateInput = (TextInputEditText) objects[8];
        this.expireDateInput.setTag((Object) null);
        this.cvvLayout.setTag((Object) null);
        this.expireDateLayout.setTag((Object) null);
        this.cardHolderEchoLayout.setTag((Object) null);
        this.cardNumberLayout.setTag((Object) null);
        this.cardHolderLayout.setTag((Object) null);
        // Tags the root with this binding so that the binding can be found again from the view.
        this.setRootTag(root);
        this.expireDateClick = new ClickListener(this, 1);
        this.confirmClick = new ClickListener(this, 2);
        // Sets the full-rebind bit, cascades to both includes and schedules the first
        // executeBindings.
        this.invalidateAll();
    }

    /**
     * Dispatches by listener id: 1 asks for expiry-date selection, 2 confirms payment, and any
     * other id does nothing. With no view model set, the click is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int id) {
        if (id != 1) {
            if (id == 2) {
                PaymentViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onClickConfirmPayBtn();
                }
            }
        } else {
            PaymentViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.onClickSelectExpireDateBtn();
            }
        }

    }

    /**
     * All ten LiveData handlers share one shape. For fieldId 0 the handler ORs the field's bit (1
     * shifted by its local id, here 0x1) into mDirtyFlags under the lock and returns true, which
     * makes the base request a rebind. Any other fieldId returns false.
     */
    private final boolean onChangeViewModelCvv(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= ((long) 1);
                return true;
            }
        } else {
            return false;
        }
    }

    private final boolean onChangeViewModelCardNameHolderError(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= ((long) 2);
                return true;
            }
        } else {
            return false;
        }
    }

    private final boolean onChangeViewModelIsPayCash(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        } else {
            return false;
        }
    }

    private final boolean onChangeViewModelCvvError(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        } else {
            return false;
        }
    }

    private final boolean onChangeViewModelExpireDate(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        } else {
            return false;
        }
    }

    private final boolean onChangeViewModelIsPayVisa(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        } else {
            return false;
        }
    }

    private final boolean onChangeViewModelExpireDateError(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        } else {
            return false;
        }
    }

    private final boolean onChangeViewModelCardNumber(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * The toolbar include reports as local field 8 with bit 0x100. No mask in executeBindings
     * contains that bit, so only the include's own pass reacts to it.
     */
    private final boolean onChangeHeaderBinding(ToolbarBinding header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Local id 9 maps to 0x200, because bit 8 is already taken by the toolbar include.
     */
    private final boolean onChangeViewModelCardNumberError(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
                return true;
            }
        } else {
            return false;
        }
    }

    private final boolean onChangeViewModelCardNameHolder(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Stores the model first and then marks 0x800, so every getter in the next pass runs against
     * the new model and re-registers its LiveData. Variable id 4 is notified before the rebind is
     * scheduled.
     */
    @Override
    public final void setViewModel(@Nullable PaymentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x800;
        }

        PaymentFormBinding2 binding = this;
        binding.notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Snapshots and clears the flags under the lock, so a change arriving during the pass sets
     * fresh bits and schedules another pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Read once per pass. A null model yields null LiveData, which unregisters the slot and
        // leaves strings null, ints 0 and booleans false.
        PaymentViewModel viewModel = this.mViewModel;
        String cvv;
        int cardNameHolderError;
        int payCashVisibility;
        int cvvError;
        String expireDate;
        int expireDateError;
        String cardNumber;
        int cardNumberError;
        String cardNameHolder;
        MaterialButtonToggleGroup.OnButtonCheckedListener checkedListener;
        int payVisaVisibility;
        // 0x1eff covers bits 0 to 12 except 0x100. A header-only change (flags 0x100) skips every
        // model read, matches none of the view masks below, and only runs the includes' bindings
        // at the end.
        if ((0x1effL & dirtyFlags) != 0L) {
            // Each mask is the field's own bit plus 0x800 and 0x1000; for cvv that gives 0x1801. A
            // new model or a full rebind reloads every field, while a cvv change reloads only this
            // one.
            if ((dirtyFlags & 0x1801L) != 0L) {
                LiveData cvvData = viewModel != null ? viewModel.getCvv() : (LiveData) null;
                // Points slot 0 at the current LiveData so that its next change comes back as
                // onFieldChange case 0; passing null drops the old observer.
                this.updateLiveDataRegistration(0, cvvData);
                cvv = cvvData != null ? (String) cvvData.getValue() : (String) null;
            } else {
                cvv = null;
            }

            if ((dirtyFlags & 0x1802L) != 0L) {
                LiveData cardNameHolderErrorData = viewModel != null ? viewModel.getCardNameHolderError() : (LiveData) null;
                this.updateLiveDataRegistration(1, cardNameHolderErrorData);
                // safeUnbox turns a null Integer into 0.
                cardNameHolderError = ViewDataBinding.safeUnbox(cardNameHolderErrorData != null ? (Integer) cardNameHolderErrorData.getValue() : null);
            } else {
                cardNameHolderError = 0;
            }

            long payCashFlags = dirtyFlags & 0x1804L;
            if (payCashFlags != 0L) {
                LiveData payCashData = viewModel != null ? viewModel.isPayCash() : (LiveData) null;
                this.updateLiveDataRegistration(2, payCashData);
                // safeUnbox turns a null Boolean into false.
                boolean isPayCash = ViewDataBinding.safeUnbox(payCashData != null ? (Boolean) payCashData.getValue() : null);
                if (payCashFlags != 0L) {
                    dirtyFlags |= isPayCash ? 65536L : 32768L;
                }

                // 0 and 8 are View.VISIBLE and View.GONE, so true shows the cash layout and false
                // or an unset value hides it.
                payCashVisibility = isPayCash ? 0 : 8;
            } else {
                payCashVisibility = 0;
            }

            if ((dirtyFlags & 0x1808L) != 0L) {
                LiveData cvvErrorData = viewModel != null ? viewModel.getCvvError() : (LiveData) null;
                this.updateLiveDataRegistration(3, cvvErrorData);
                cvvError = ViewDataBinding.safeUnbox(cvvErrorData != null ? (Integer) cvvErrorData.getValue() : null);
            } else {
                cvvError = 0;
            }

            if ((dirtyFlags & 0x1810L) != 0L) {
                LiveData expireDateData = viewModel != null ? viewModel.getExpireDate() : (LiveData) null;
                this.updateLiveDataRegistration(4, expireDateData);
                expireDate = expireDateData != null ? (String) expireDateData.getValue() : (String) null;
            } else {
                expireDate = null;
            }

            long payVisaFlags = dirtyFlags & 0x1820L;
            if (payVisaFlags != 0L) {
                LiveData payVisaData = viewModel != null ? viewModel.isPayVisa() : (LiveData) null;
                this.updateLiveDataRegistration(5, payVisaData);
                boolean isPayVisa = ViewDataBinding.safeUnbox(payVisaData != null ? (Boolean) payVisaData.getValue() : null);
                if (payVisaFlags != 0L) {
                    dirtyFlags |= isPayVisa ? 16384L : 8192L;
                }

                payVisaVisibility = isPayVisa ? 0 : 8;
            } else {
                payVisaVisibility = 0;
            }

            if ((dirtyFlags & 0x1840L) != 0L) {
                LiveData expireDateErrorData = viewModel != null ? viewModel.getExpireDateError() : (LiveData) null;
                this.updateLiveDataRegistration(6, expireDateErrorData);
                expireDateError = ViewDataBinding.safeUnbox(expireDateErrorData != null ? (Integer) expireDateErrorData.getValue() : null);
            } else {
                expireDateError = 0;
            }

            if ((dirtyFlags & 0x1880L) != 0L) {
                LiveData cardNumberData = viewModel != null ? viewModel.getCardNumber() : (LiveData) null;
                this.updateLiveDataRegistration(7, cardNumberData);
                cardNumber = cardNumberData != null ? (String) cardNumberData.getValue() : (String) null;
            } else {
                cardNumber = null;
            }

            // 0x1a00 is 0x200 plus the model and rebind bits; this read registers local slot 9,
            // not 8.
            if ((dirtyFlags & 0x1a00L) != 0L) {
                LiveData cardNumberErrorData = viewModel != null ? viewModel.getCardNumberError() : (LiveData) null;
                this.updateLiveDataRegistration(9, cardNumberErrorData);
                cardNumberError = ViewDataBinding.safeUnbox(cardNumberErrorData != null ? (Integer) cardNumberErrorData.getValue() : null);
            } else {
                cardNumberError = 0;
            }

            // Uses bit 0x400 and slot 10, and its value feeds two inputs below.
            if ((dirtyFlags & 0x1c00L) != 0L) {
                LiveData cardNameHolderData = viewModel != null ? viewModel.getCardNameHolder() : (LiveData) null;
                this.updateLiveDataRegistration(10, cardNameHolderData);
                cardNameHolder = cardNameHolderData != null ? (String) cardNameHolderData.getValue() : (String) null;
            } else {
                cardNameHolder = null;
            }

            // The checked listener is not LiveData, so only a new model or a full rebind reloads
            // it.
            if ((dirtyFlags & 0x1800L) != 0L && viewModel != null) {
                checkedListener = viewModel.getMOnButtonCheckedListener();
            } else {
                checkedListener = null;
            }
        } else {
            // Defaults for a pass with no model-related bit. Every view mask below lies inside
            // 0x1eff, so all the view writes are skipped in that case anyway.
            payVisaVisibility = 0;
            cardNameHolder = null;
            cvv = null;
            cardNameHolderError = 0;
            payCashVisibility = 0;
            cvvError = 0;
            expireDate = null;
            expireDateError = 0;
            cardNumber = null;
            cardNumberError = 0;
            checkedListener = null;
        }

        if ((dirtyFlags & 0x1804L) != 0L) {
            this.payCashLayout.setVisibility(payCashVisibility);
        }

        if ((dirtyFlags & 0x1820L) != 0L) {
            this.payVisaLayout.setVisibility(payVisaVisibility);
        }

        // Listeners and watchers are attached only on the full-rebind pass, because the objects
        // are final and never change.
        if ((dirtyFlags & 0x1000L) != 0L) {
            this.submitButton.setOnClickListener(this.confirmClick);
            TextViewBindingAdapter.setTextWatcher(this.cvvInput, null, null, null, this.cvvWatcher);
            TextViewBindingAdapter.setTextWatcher(this.cardHolderInput, null, null, null, this.cardHolderWatcher);
            TextViewBindingAdapter.setTextWatcher(this.cardHolderEchoInput, null, null, null, this.cardHolderEchoWatcher);
            BindingUtilsKt.setCreditCardTextWatcher(this.cardNumberInput, true);
            TextViewBindingAdapter.setTextWatcher(this.cardNumberInput, null, null, null, this.cardNumberWatcher);
            this.expireDateInput.setOnClickListener(this.expireDateClick);
            TextViewBindingAdapter.setTextWatcher(this.expireDateInput, null, null, null, this.expireDateWatcher);
        }

        if ((dirtyFlags & 0x1800L) != 0L) {
            // Runs on a new model or a full rebind, handing the model's listener to the toggle
            // group and the model itself to the loading include.
            BindingUtilsKt.setCheckedButton(this.methodToggleGroup, 0, checkedListener, null);
            this.loadingInclude.setViewModel(viewModel);
        }

        // Text is pushed only for the bits that changed. TextViewBindingAdapter.setText skips the
        // write when the content is unchanged, which keeps the cursor in place.
        if ((dirtyFlags & 0x1801L) != 0L) {
            TextViewBindingAdapter.setText(this.cvvInput, cvv);
        }

        if ((dirtyFlags & 0x1c00L) != 0L) {
            TextViewBindingAdapter.setText(this.cardHolderInput, cardNameHolder);
            TextViewBindingAdapter.setText(this.cardHolderEchoInput, cardNameHolder);
        }

        if ((dirtyFlags & 0x1880L) != 0L) {
            TextViewBindingAdapter.setText(this.cardNumberInput, cardNumber);
        }

        if ((dirtyFlags & 0x1810L) != 0L) {
            TextViewBindingAdapter.setText(this.expireDateInput, expireDate);
        }

        // Error values are resource ints taken from the model; a null value arrives here as 0 via
        // safeUnbox.
        if ((dirtyFlags & 0x1808L) != 0L) {
            ViewAdapters.setErrorRes(this.cvvLayout, cvvError);
        }

        if ((dirtyFlags & 0x1840L) != 0L) {
            ViewAdapters.setErrorRes(this.expireDateLayout, expireDateError);
        }

        if ((dirtyFlags & 0x1802L) != 0L) {
            ViewAdapters.setErrorRes(this.cardHolderEchoLayout, cardNameHolderError);
            // Both name layouts show the same error because they read one LiveData.
            ViewAdapters.setErrorRes(this.cardHolderLayout, cardNameHolderError);
        }

        if ((dirtyFlags & 0x1a00L) != 0L) {
            ViewAdapters.setErrorRes(this.cardNumberLayout, cardNumberError);
        }

        // The includes run on every pass whatever flags were set, so a header-only change still
        // reaches the toolbar.
        ViewDataBinding.executeBindingsOn((ViewDataBinding) this.headerBinding);
        ViewDataBinding.executeBindingsOn((ViewDataBinding) this.loadingInclude);
    }

    /**
     * True if this binding has any dirty bit, otherwise if either include has pending work; the
     * lock covers only the read of mDirtyFlags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return super.headerBinding.hasPendingBindings() ? true : this.loadingInclude.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the flags with 0x1000. Every view mask includes that bit,
            // so any pending field bits are covered by the full pass.
            this.mDirtyFlags = 4096L;
        }

        super.headerBinding.invalidateAll();
        this.loadingInclude.invalidateAll();
        this.requestRebind();
    }

    /**
     * Routes by local field id to the handler that owns that bit. Ids 0 to 7, 9 and 10 are
     * LiveData and 8 is the toolbar include; an unknown id returns false, so no rebind is
     * requested.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelCvv((MutableLiveData) object, fieldId);
            case 1:
                return this.onChangeViewModelCardNameHolderError((MutableLiveData) object, fieldId);
            case 2:
                return this.onChangeViewModelIsPayCash((MutableLiveData) object, fieldId);
            case 3:
                return this.onChangeViewModelCvvError((MutableLiveData) object, fieldId);
            case 4:
                return this.onChangeViewModelExpireDate((MutableLiveData) object, fieldId);
            case 5:
                return this.onChangeViewModelIsPayVisa((MutableLiveData) object, fieldId);
            case 6:
                return this.onChangeViewModelExpireDateError((MutableLiveData) object, fieldId);
            case 7:
                return this.onChangeViewModelCardNumber((MutableLiveData) object, fieldId);
            case 8:
                return this.onChangeHeaderBinding((ToolbarBinding) object, fieldId);
            case 9:
                return this.onChangeViewModelCardNumberError((MutableLiveData) object, fieldId);
            case 10:
                return this.onChangeViewModelCardNameHolder((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Forwards the owner to both includes so that their LiveData observers follow the same
     * lifecycle; without an owner the LiveData registrations are not observed.
     */
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.loadingInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 4 is the view model, the same id that setViewModel notifies; any other id is
        // rejected with false.
        if (4 == variableId) {
            this.setViewModel((PaymentViewModel) variable);
            return true;
        }

        return false;
    }
}
