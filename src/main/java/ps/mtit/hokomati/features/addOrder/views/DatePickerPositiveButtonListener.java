/*
 * Positive-button listener for a Material date picker that delivers the chosen selection to one of
 * five owners. The target is stored as a plain Object and cast by kind only at click time, so
 * pairing a target with the wrong kind fails when the user confirms, with a ClassCastException.
 */
package ps.mtit.hokomati.features.addOrder.views;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import ps.mtit.hokomati.features.changeSecretQuestion.ChangeSecretQuestionViewModel;
import ps.mtit.hokomati.features.payment.PaymentViewModel;
import ps.mtit.hokomati.features.register.step1.Step1ViewModel;
import ps.mtit.hokomati.features.register.step2.Step2ViewModel;

public final class DatePickerPositiveButtonListener implements MaterialPickerOnPositiveButtonClickListener {
    public final int kind;
    /**
     * Must be a DateQuestionView for kind 0, ChangeSecretQuestionViewModel for 1, PaymentViewModel
     * for 2, Step1ViewModel for 3 and Step2ViewModel for any other kind.
     */
    public final Object target;

    public DatePickerPositiveButtonListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPositiveButtonClick(Object selection) {
        // Every branch casts the selection to Long, so the picker's selection must be a single
        // Long value.
        switch (this.kind) {
            case 0:
                DateQuestionView.onDateSelected((DateQuestionView) this.target, (Long) selection);
                return;
            case 1:
                ChangeSecretQuestionViewModel.applyPickedDate((ChangeSecretQuestionViewModel) this.target, (Long) selection);
                return;
            case 2:
                PaymentViewModel.onDatePickedStatic((PaymentViewModel) this.target, (Long) selection);
                return;
            case 3:
                Step1ViewModel.onDataPickerSelected((Step1ViewModel) this.target, (Long) selection);
                return;
            default:
                Step2ViewModel.onDatePicked((Step2ViewModel) this.target, (Long) selection);
                return;
        }
    }
}
