/*
 * Base binding for the first registration step form. It holds the next button and eight
 * TextInputLayouts for personal and document fields, plus a bindable Step1ViewModel. The
 * constructor reserves eighteen observed local fields with ViewDataBinding for subclasses to
 * register, and setViewModel is left to them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ps.mtit.hokomati.features.register.step1.Step1ViewModel;

public abstract class Step1FormBinding extends ViewDataBinding {
  @Bindable
  public Step1ViewModel mViewModel;

  @NonNull
  public final TextInputLayout birthDateLayout;

  @NonNull
  public final TextInputLayout documentDateLayout;

  @NonNull
  public final TextInputLayout documentNameLayout;

  @NonNull
  public final TextInputLayout documentNumberLayout;

  @NonNull
  public final TextInputLayout documentTypeLayout;

  @NonNull
  public final TextInputLayout genderLayout;

  @NonNull
  public final TextInputLayout documentPlaceLayout;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextInputLayout motherNameLayout;

  /**
   * Parameter order differs from field order; callers pass the next button, then the birth date,
   * place, date, name, number, type, gender and mother name layouts.
   */
  public Step1FormBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialButton nextButton, TextInputLayout birthDateLayout, TextInputLayout documentPlaceLayout,
      TextInputLayout documentDateLayout, TextInputLayout documentNameLayout,
      TextInputLayout documentNumberLayout, TextInputLayout documentTypeLayout,
      TextInputLayout genderLayout, TextInputLayout motherNameLayout) {
    // Eighteen local observable slots are reserved for the subclass's LiveData registrations.
    super((Object) _bindingComponent, _root, 18);
    this.nextButton = nextButton;
    this.documentPlaceLayout = documentPlaceLayout;
    this.motherNameLayout = motherNameLayout;
    this.birthDateLayout = birthDateLayout;
    this.genderLayout = genderLayout;
    this.documentTypeLayout = documentTypeLayout;
    this.documentNumberLayout = documentNumberLayout;
    this.documentNameLayout = documentNameLayout;
    this.documentDateLayout = documentDateLayout;
  }

  public abstract void setViewModel(@Nullable Step1ViewModel viewModel);
}
