/*
 * Binds a sign-in screen to an SSOViewModel. Seven clickable views forward to the model's login,
 * fingerprint, PIN, registration and account-verification actions. Four LiveData flags decide
 * whether the fingerprint button, the PIN button and the two registration buttons are shown, and
 * whether the progress indicator is visible. setViewModel, invalidateAll and onFieldChange record
 * what changed as bits in dirtyFlags, and executeBindings reads and clears them and touches only
 * the affected views. Clicks made before a view model is set are ignored, and the included logo
 * binding follows the same invalidate, rebind and lifecycle steps.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import ps.mtit.hokomati.features.sso.SSOViewModel;
import ps.mtit.hokomati.R;

public final class SsoBinding
		extends BaseSsoBinding
		implements app.callback.ClickHandler {
	/**
	 * One include, the logo layout, placed inside the ConstraintLayout at index 2 and bound into
	 * slot 10 of a twelve-slot array.
	 */
	public static final ViewDataBinding.IncludedLayouts includes;

	/**
	 * Maps views found by resource id rather than by binding tag; the header text view takes slot
	 * 11.
	 */
	public static final SparseIntArray viewIds;

	/**
	 * Bit map: 0x01 hideRegistrationBtn, 0x02 pinCodeSet, 0x04 fingerPrintSet and 0x10 loading are
	 * set by onFieldChange for their LiveData ids; 0x20 means the view model was replaced and 0x40
	 * means a full invalidation. The field starts at all ones until invalidateAll in the
	 * constructor sets it to 0x40.
	 */
	public long dirtyFlags = -1L;

	public final app.callback.ClickListener pinCodeListener;

	public final app.callback.ClickListener loginListener;

	public final app.callback.ClickListener eSchoolListener;

	public final app.callback.ClickListener bankAccountListener;

	public final app.callback.ClickListener registerListener;

	public final app.callback.ClickListener fingerPrintListener;

	public final app.callback.ClickListener registerAltListener;

	static {
		includes = new ViewDataBinding.IncludedLayouts(12);
		includes.setIncludes(2, new String[]{"view_logo"}, new int[]{10},
							 new int[]{R.layout.view_logo});
		(viewIds = new SparseIntArray()).put(R.id.textViewHeader, 11);
	}

	public SsoBinding(final View view,
					  final DataBindingComponent dataBindingComponent) {
		// mapBindings fills twelve slots from the tagged views, the included logo and the
		// id-mapped header; the private constructor casts them into the base fields.
		this(dataBindingComponent, view,
			 ViewDataBinding.mapBindings(dataBindingComponent, view, 12, includes, viewIds));
	}

	private SsoBinding(final DataBindingComponent dataBindingComponent,
					   final View view,
					   final Object[] bindings) {
		// Casts follow slot numbers: 8 and 9 are the verification texts, 3 to 7 the buttons, 1 the
		// progress indicator and 10 the included logo binding.
		super(dataBindingComponent, view,
			  (TextView) bindings[8],
			  (TextView) bindings[9],
			  (MaterialButton) bindings[4],
			  (MaterialButton) bindings[3],
			  (MaterialButton) bindings[6],
			  (MaterialButton) bindings[5],
			  (MaterialButton) bindings[7],
			  (ProgressBar) bindings[1],
			  (TextValueBinding) bindings[10]);
		// Clears the binding tags now that each view is held in a field.
		this.verifyBankText.setTag(null);
		this.verifyESchoolText.setTag(null);
		this.fingerprintButton.setTag(null);
		this.loginButton.setTag(null);
		this.registerButton.setTag(null);
		this.pinCodeButton.setTag(null);
		this.newAccountButton.setTag(null);
		((CoordinatorLayout) bindings[0]).setTag(null);
		((ConstraintLayout) bindings[2]).setTag(null);
		this.progressCircular.setTag(null);
		// Makes the logo binding a child of this one.
		this.setContainedBinding(this.viewLogo);
		this.setRootTag(view);
		// Ids 1 to 7 given here are what _internalCallbackOnClick switches on; ids 4 and 5 both
		// lead to onClickRegisterBtn, one for registerButton and one for newAccountButton.
		this.pinCodeListener = new app.callback.ClickListener(this, 3);
		this.loginListener = new app.callback.ClickListener(this, 1);
		this.eSchoolListener = new app.callback.ClickListener(this, 7);
		this.bankAccountListener = new app.callback.ClickListener(this, 6);
		this.registerListener = new app.callback.ClickListener(this, 4);
		this.fingerPrintListener = new app.callback.ClickListener(this, 2);
		this.registerAltListener = new app.callback.ClickListener(this, 5);
		// Runs last so the all-ones starting flags become 0x40 and the first pass attaches the
		// listeners above.
		this.invalidateAll();
	}

	@Override
	public final void _internalCallbackOnClick(final int sourceId) {
		// Dispatches on the listener id. Each case reads the view model field fresh and does
		// nothing while it is null. Example: a tap on newAccountButton carries id 5 and calls
		// onClickRegisterBtn, the same action as registerButton's id 4.
		switch (sourceId) {
			default:
				break;
			case 7: {
				final SSOViewModel viewModel = this.viewModel;
				if (viewModel != null) {
					viewModel.onVerifyAccountUsingESchool();
					break;
				}
				break;
			}
			case 6: {
				final SSOViewModel viewModel = this.viewModel;
				if (viewModel != null) {
					viewModel.onVerifyAccountUsingBankAccount();
					break;
				}
				break;
			}
			case 5: {
				final SSOViewModel viewModel = this.viewModel;
				if (viewModel != null) {
					viewModel.onClickRegisterBtn();
					break;
				}
				break;
			}
			case 4: {
				final SSOViewModel viewModel = this.viewModel;
				if (viewModel != null) {
					viewModel.onClickRegisterBtn();
					break;
				}
				break;
			}
			case 3: {
				final SSOViewModel viewModel = this.viewModel;
				if (viewModel != null) {
					viewModel.onClickPinCodeBtn();
					break;
				}
				break;
			}
			case 2: {
				final SSOViewModel viewModel = this.viewModel;
				if (viewModel != null) {
					viewModel.onClickFingerPrintBtn();
					break;
				}
				break;
			}
			case 1: {
				final SSOViewModel viewModel = this.viewModel;
				if (viewModel != null) {
					viewModel.onClickLoginBtn();
					break;
				}
				break;
			}
		}
	}

	@Override
	public final void setViewModel(final SSOViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			// 0x20 is in every visibility mask (0x61, 0x62, 0x64, 0x70), so the next pass re-reads
			// and re-observes all four flags of the new model.
			this.dirtyFlags |= 0x20L;
		}
		this.notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	public final void executeBindings() {
		long flags;
		synchronized (this) {
			// Copying and clearing under the lock keeps any bits set by a concurrent change for
			// the following pass.
			flags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final SSOViewModel viewModel = this.viewModel;
		int fingerPrintVisibility;
		int progressVisibility = 0;
		int registerVisibility;
		int pinCodeVisibility;
		if ((0x77L & flags) != 0L) {
			final long hideRegistrationDirty = flags & 0x61L;
			if (hideRegistrationDirty != 0L) {
				LiveData hideRegistrationBtn;
				if (viewModel != null) {
					hideRegistrationBtn = viewModel.isHideRegistrationBtn();
				} else {
					hideRegistrationBtn = null;
				}
				// Observing under local id 0 routes later changes through onFieldChange case 0,
				// which sets bit 0x01 and leads to another pass.
				this.updateLiveDataRegistration(0, hideRegistrationBtn);
				final boolean hideRegistration = ViewDataBinding.safeUnbox(
						hideRegistrationBtn != null ? (Boolean) hideRegistrationBtn.getValue() : null);
				if (hideRegistrationDirty != 0L) {
					flags |= hideRegistration ? 16384L : 8192L;
				}
				// A hidden registration maps to View.GONE (8), so the registration buttons drop
				// out of the layout instead of leaving a gap.
				if (hideRegistration) {
					registerVisibility = 8;
				} else {
					registerVisibility = 0;
				}
			} else {
				registerVisibility = 0;
			}
			final long pinCodeDirty = flags & 0x62L;
			if (pinCodeDirty != 0L) {
				LiveData pinCodeSet;
				if (viewModel != null) {
					pinCodeSet = viewModel.isPinCodeSet();
				} else {
					pinCodeSet = null;
				}
				this.updateLiveDataRegistration(1, pinCodeSet);
				final boolean hasPinCode = ViewDataBinding.safeUnbox(
						pinCodeSet != null ? (Boolean) pinCodeSet.getValue() : null);
				if (pinCodeDirty != 0L) {
					flags |= hasPinCode ? 1024L : 512L;
				}
				// The PIN button is shown only when a PIN is set; false or a missing value unboxes
				// to false and gives GONE.
				if (!hasPinCode) {
					pinCodeVisibility = 8;
				} else {
					pinCodeVisibility = 0;
				}
			} else {
				pinCodeVisibility = 0;
			}
			final long fingerPrintDirty = flags & 0x64L;
			if (fingerPrintDirty != 0L) {
				LiveData fingerPrintSet;
				if (viewModel != null) {
					fingerPrintSet = viewModel.isFingerPrintSet();
				} else {
					fingerPrintSet = null;
				}
				this.updateLiveDataRegistration(2, fingerPrintSet);
				final boolean hasFingerPrint = ViewDataBinding.safeUnbox(
						fingerPrintSet != null ? (Boolean) fingerPrintSet.getValue() : null);
				if (fingerPrintDirty != 0L) {
					flags |= hasFingerPrint ? 256L : 128L;
				}
				// The fingerprint button is VISIBLE (0) only when the flag is true; null unboxes
				// to false and hides it with GONE.
				if (hasFingerPrint) {
					fingerPrintVisibility = 0;
				} else {
					fingerPrintVisibility = 8;
				}
			} else {
				fingerPrintVisibility = 0;
			}
			final long loadingDirty = flags & 0x70L;
			if (loadingDirty != 0L) {
				LiveData loading;
				if (viewModel != null) {
					loading = viewModel.isLoading();
				} else {
					loading = null;
				}
				this.updateLiveDataRegistration(4, loading);
				final boolean isLoading = ViewDataBinding.safeUnbox(
						loading != null ? (Boolean) loading.getValue() : null);
				if (loadingDirty != 0L) {
					flags |= isLoading ? 4096L : 2048L;
				}
				// progressVisibility keeps its starting 0 (VISIBLE) while loading and becomes
				// INVISIBLE (4) otherwise; a null loading value counts as not loading.
				if (!isLoading) {
					progressVisibility = 4;
				}
			}
		} else {
			progressVisibility = 0;
			registerVisibility = 0;
			pinCodeVisibility = 0;
			fingerPrintVisibility = 0;
		}
		// Click listeners and the logo text are set only on a full invalidation (0x40), which
		// comes from the constructor or a later invalidateAll.
		if ((0x40L & flags) != 0L) {
			this.verifyBankText.setOnClickListener(this.bankAccountListener);
			this.verifyESchoolText.setOnClickListener(this.eSchoolListener);
			this.fingerprintButton.setOnClickListener(this.fingerPrintListener);
			this.loginButton.setOnClickListener(this.loginListener);
			this.registerButton.setOnClickListener(this.registerListener);
			this.pinCodeButton.setOnClickListener(this.pinCodeListener);
			this.newAccountButton.setOnClickListener(this.registerAltListener);
			// The logo text is a string resource resolved through the root view's resources, so it
			// follows the current configuration.
			this.viewLogo.setText(this.getRoot().getResources().getString(R.string.logo_text));
		}
		if ((flags & 0x64L) != 0L) {
			this.fingerprintButton.setVisibility(fingerPrintVisibility);
		}
		if ((flags & 0x61L) != 0L) {
			// Both registration entry points share one visibility value, so they appear and
			// disappear together.
			this.registerButton.setVisibility(registerVisibility);
			this.newAccountButton.setVisibility(registerVisibility);
		}
		if ((flags & 0x62L) != 0L) {
			this.pinCodeButton.setVisibility(pinCodeVisibility);
		}
		if ((flags & 0x70L) != 0L) {
			this.progressCircular.setVisibility(progressVisibility);
		}
		// Lets the logo binding apply its own pending changes within this pass.
		ViewDataBinding.executeBindingsOn(this.viewLogo);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		// Pending work in the included logo counts as pending here too.
		if (this.viewLogo.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assignment, not OR, so any earlier pending bits are replaced by the
			// full-invalidation bit.
			this.dirtyFlags = 64L;
		}
		this.viewLogo.invalidateAll();
		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// A change to the LiveData observed under local id n sets bit 1<<n. Only fieldId 0, a
		// whole-value change, is counted, and returning true tells the base class to schedule a
		// rebind.
		switch (localFieldId) {
			case 0:
				if (fieldId == 0) {
					synchronized (this) {
						this.dirtyFlags |= 1L;
						return true;
					}
				}
				return false;
			case 1:
				if (fieldId == 0) {
					synchronized (this) {
						this.dirtyFlags |= 2L;
						return true;
					}
				}
				return false;
			case 2:
				if (fieldId == 0) {
					synchronized (this) {
						this.dirtyFlags |= 4L;
						return true;
					}
				}
				return false;
			case 3:
				if (fieldId == 0) {
					synchronized (this) {
						this.dirtyFlags |= 8L;
						return true;
					}
				}
				return false;
			case 4:
				if (fieldId == 0) {
					synchronized (this) {
						this.dirtyFlags |= 0x10L;
						return true;
					}
				}
				return false;
			default:
				return false;
		}
	}

	@Override
	public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Passes the owner on so the logo binding's observations follow the same lifecycle.
		this.viewLogo.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public final boolean setVariable(final int variableId, final Object variable) {
		// Only id 4, the view model, is handled; other ids return false so the caller can try
		// elsewhere.
		if (4 == variableId) {
			this.setViewModel((SSOViewModel) variable);
			return true;
		}
		return false;
	}

}
