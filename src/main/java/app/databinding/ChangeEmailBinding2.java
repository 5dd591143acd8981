/*
 * Binds a change-email screen to a ChangeEmailViewModel. Two text fields stay in two-way sync with
 * the model's email and new-email LiveData, their layouts show error resources, a progress bar
 * follows the loading flag, and the submit button calls onClickChangeBtn. setViewModel,
 * invalidateAll and onFieldChange record each change as a bit in dirtyFlags. executeBindings later
 * reads and clears those bits and updates only the views whose bits are set. Until a view model is
 * set, text edits and clicks are dropped, and the included toolbar binding is invalidated, rebound
 * and given the lifecycle owner along with this one.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.dorneza.ViewAdapters;
import ps.mtit.hokomati.features.changeEmail.ChangeEmailViewModel;
import ps.mtit.hokomati.R;

public final class ChangeEmailBinding2
		extends ChangeEmailBinding
		implements app.callback.ClickHandler {
	/**
	 * Declares one included layout, the back toolbar, placed inside the view at index 0 and bound
	 * into slot 7 of the eight-slot bindings array.
	 */
	public static final ViewDataBinding.IncludedLayouts includes;

	// Writes the edited email text back into the view model.
	public final InverseBindingListener emailEditandroidTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			final String text = TextViewBindingAdapter.getTextString(emailEdit);
			final ChangeEmailViewModel viewModel = ChangeEmailBinding2.this.mViewModel;
			// Runs on each text change once executeBindings has attached it as a text watcher; a
			// null view model or null LiveData silently drops the edit.
			if (viewModel != null) {
				final MutableLiveData<String> email = viewModel.getEmail();
				if (email != null) {
					email.setValue(text);
				}
			}
		}
	};

	// Writes the edited new email text back into the view model.
	public final InverseBindingListener newEmailEditandroidTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Reads confirmEdit, the second field, into getNewEmail; the opposite direction is
			// handled in executeBindings under bit 0x01.
			final String text = TextViewBindingAdapter.getTextString(confirmEdit);
			final ChangeEmailViewModel viewModel = ChangeEmailBinding2.this.mViewModel;
			if (viewModel != null) {
				final MutableLiveData<String> newEmail = viewModel.getNewEmail();
				if (newEmail != null) {
					newEmail.setValue(text);
				}
			}
		}
	};

	/**
	 * Bit map: 0x01 newEmail, 0x02 emailError, 0x04 newEmailError, 0x10 email and 0x20 loading are
	 * set by onFieldChange for their LiveData ids; 0x40 means the view model was replaced and 0x80
	 * means a full invalidation. The field starts at all ones until the constructor's
	 * invalidateAll resets it to 0x80.
	 */
	public long dirtyFlags = -1L;

	/**
	 * Attached to the submit button; the id 1 it carries comes back to _internalCallbackOnClick,
	 * which ignores it because this is the only clickable view.
	 */
	public final app.callback.ClickListener changeBtnListener;

	static {
		includes = new ViewDataBinding.IncludedLayouts(8);
		includes.setIncludes(0, new String[]{"toolbar_back_gray"}, new int[]{7},
							 new int[]{R.layout.toolbar_back_gray});
	}

	public ChangeEmailBinding2(final View root,
							   final DataBindingComponent bindingComponent) {
		// mapBindings walks root and fills an eight-slot array with the tagged views and the
		// included toolbar binding, which the private constructor then casts into the base class
		// fields.
		this(bindingComponent, root,
			 ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, null));
	}

	private ChangeEmailBinding2(final DataBindingComponent bindingComponent,
								final View root,
								final Object[] bindings) {
		// Slot order: 0 is the root coordinator layout, 1 the progress bar, 2 and 4 the input
		// layouts, 3 and 5 the edit fields, 6 the button and 7 the toolbar binding.
		super(bindingComponent, root,
			  (ToolbarBinding) bindings[7],
			  (MaterialButton) bindings[6],
			  (TextInputEditText) bindings[3],
			  (TextInputEditText) bindings[5],
			  (ProgressBar) bindings[1],
			  (TextInputLayout) bindings[2],
			  (TextInputLayout) bindings[4]);
		// Marks the toolbar binding as contained by this one.
		this.setContainedBinding(this.toolbarBinding);
		// Clears the binding tags on each view now that every view is held in a field.
		this.submitButton.setTag(null);
		this.emailEdit.setTag(null);
		this.confirmEdit.setTag(null);
		((CoordinatorLayout) bindings[0]).setTag(null);
		this.progressBar.setTag(null);
		this.emailLayout.setTag(null);
		this.confirmLayout.setTag(null);
		this.setRootTag(root);
		this.changeBtnListener = new app.callback.ClickListener(this, 1);
		// Must run last: it replaces the all-ones starting flags with 0x80 and schedules the first
		// executeBindings, which attaches the listeners created above.
		this.invalidateAll();
	}

	@Override
	public final void _internalCallbackOnClick(final int sourceId) {
		final ChangeEmailViewModel viewModel = this.mViewModel;
		if (viewModel != null) {
			viewModel.onClickChangeBtn();
		}
	}

	@Override
	public final void setViewModel(final ChangeEmailViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized (this) {
			// Bit 0x40 is part of every field mask (0xc1, 0xc2, 0xc4, 0xd0, 0xe0), so the next
			// pass re-reads and re-observes all five LiveData values of the new model.
			this.dirtyFlags |= 0x40L;
		}
		// Id 4 is the same variable id that setVariable routes to this method.
		this.notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	public final void executeBindings() {
		long flags;
		synchronized (this) {
			// Flags are copied and cleared under the lock, so a change that arrives mid-pass sets
			// fresh bits that are kept for the next pass.
			flags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final ChangeEmailViewModel viewModel = this.mViewModel;
		String newEmailText;
		int newEmailErrorRes;
		String emailText;
		int emailErrorRes;
		int progressVisibility;
		// 0xf7 covers every bit tested below; when it is clear, no view here changes and only the
		// toolbar pass runs.
		if ((0xf7L & flags) != 0L) {
			// Example: after invalidateAll the flags are 0x80, and 0x80 & 0xc1 is nonzero, so the
			// new email is fetched and observed; a change only to emailError (0x02) skips this
			// block.
			if ((flags & 0xc1L) != 0L) {
				LiveData newEmail;
				if (viewModel != null) {
					newEmail = viewModel.getNewEmail();
				} else {
					newEmail = null;
				}
				// Observing under local id 0 sends later value changes back through onFieldChange
				// case 0, which sets bit 0x01; passing a null LiveData drops that observation.
				this.updateLiveDataRegistration(0, newEmail);
				if (newEmail != null) {
					newEmailText = (String) newEmail.getValue();
				} else {
					newEmailText = null;
				}
			} else {
				newEmailText = null;
			}
			if ((flags & 0xc2L) != 0L) {
				LiveData emailError;
				if (viewModel != null) {
					emailError = viewModel.getEmailError();
				} else {
					emailError = null;
				}
				this.updateLiveDataRegistration(1, emailError);
				// safeUnbox turns a missing or null value into 0, which is passed to
				// ViewAdapters.setErrorRes unchanged.
				emailErrorRes = ViewDataBinding.safeUnbox(
						emailError != null ? (Integer) emailError.getValue() : null);
			} else {
				emailErrorRes = 0;
			}
			if ((flags & 0xc4L) != 0L) {
				LiveData newEmailError;
				if (viewModel != null) {
					newEmailError = viewModel.getNewEmailError();
				} else {
					newEmailError = null;
				}
				this.updateLiveDataRegistration(2, newEmailError);
				newEmailErrorRes = ViewDataBinding.safeUnbox(
						newEmailError != null ? (Integer) newEmailError.getValue() : null);
			} else {
				newEmailErrorRes = 0;
			}
			if ((flags & 0xd0L) != 0L) {
				LiveData email;
				if (viewModel != null) {
					email = viewModel.getEmail();
				} else {
					email = null;
				}
				this.updateLiveDataRegistration(4, email);
				if (email != null) {
					emailText = (String) email.getValue();
				} else {
					emailText = null;
				}
			} else {
				emailText = null;
			}
			final long loadingDirty = flags & 0xe0L;
			if (loadingDirty != 0L) {
				LiveData loading;
				if (viewModel != null) {
					loading = viewModel.isLoading();
				} else {
					loading = null;
				}
				this.updateLiveDataRegistration(5, loading);
				final boolean isLoading = ViewDataBinding.safeUnbox(
						loading != null ? (Boolean) loading.getValue() : null);
				if (loadingDirty != 0L) {
					flags |= isLoading ? 512L : 256L;
				}
				// Loading true maps to View.VISIBLE (0) and false or null to View.INVISIBLE (4),
				// so the bar keeps its space in the layout.
				progressVisibility = isLoading ? 0 : 4;
			} else {
				progressVisibility = 0;
			}
		} else {
			newEmailText = null;
			emailText = null;
			emailErrorRes = 0;
			progressVisibility = 0;
			newEmailErrorRes = 0;
		}
		// Listeners and text watchers are attached only on a full invalidation (0x80), which comes
		// from the constructor or any later invalidateAll.
		if ((0x80L & flags) != 0L) {
			this.submitButton.setOnClickListener(this.changeBtnListener);
			TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, null,
												  this.emailEditandroidTextAttrChanged);
			TextViewBindingAdapter.setTextWatcher(this.confirmEdit, null, null, null,
												  this.newEmailEditandroidTextAttrChanged);
		}
		if ((flags & 0xd0L) != 0L) {
			// Setting the text fires the watcher attached above, which pushes the same text back
			// to the LiveData; TextViewBindingAdapter.setText leaves the view alone when the text
			// is unchanged, which ends the round trip.
			TextViewBindingAdapter.setText(this.emailEdit, emailText);
		}
		if ((flags & 0xc1L) != 0L) {
			TextViewBindingAdapter.setText(this.confirmEdit, newEmailText);
		}
		if ((flags & 0xe0L) != 0L) {
			this.progressBar.setVisibility(progressVisibility);
		}
		if ((flags & 0xc2L) != 0L) {
			ViewAdapters.setErrorRes(this.emailLayout, emailErrorRes);
		}
		if ((flags & 0xc4L) != 0L) {
			ViewAdapters.setErrorRes(this.confirmLayout, newEmailErrorRes);
		}
		// Applies the toolbar's own pending bindings within this same pass.
		ViewDataBinding.executeBindingsOn(this.toolbarBinding);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		// Pending work in the included toolbar also counts as pending here.
		if (this.toolbarBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, but 0x80 alone still matches every mask tested in
			// executeBindings.
			this.dirtyFlags = 128L;
		}
		this.toolbarBinding.invalidateAll();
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
			case 5:
				if (fieldId == 0) {
					synchronized (this) {
						this.dirtyFlags |= 0x20L;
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
		// Passes the owner on so the toolbar's LiveData observations follow the same lifecycle.
		this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public final boolean setVariable(final int variableId, final Object variable) {
		// Only variable id 4, the view model, is accepted; any other id returns false so the
		// caller knows it was not handled.
		if (4 == variableId) {
			this.setViewModel((ChangeEmailViewModel) variable);
			return true;
		}
		return false;
	}

}
