/*
 * Writes edits from the step-two form back into the LiveData fields of its Step2ViewModel, acting
 * as the InverseBindingListener that data binding calls when a two-way bound view changes. Each
 * instance holds the binding and an id fixed at creation, and onChange switches on that id to
 * choose which view to read and which LiveData to set.
 */
package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.mobile.CountryMobileBindingAdapter;
import ps.mtit.hokomati.features.payment.BindingUtilsKt;
import ps.mtit.hokomati.features.register.step2.Step2ViewModel;

public final class Step2InverseListener implements InverseBindingListener {
    /**
     * 0 is the verification method, 1 the mobile number, 2 the father name and 3 the grandfather
     * name; any other value falls to the secret answer branch.
     */
    public final int id;
    public final Step2Binding binding;

    public Step2InverseListener(Step2Binding binding, int id) {
        this.id = id;
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        // Every branch reads the view value first, then writes it only when both the view model
        // and its LiveData are non-null; otherwise the edit is silently dropped.
        switch (this.id) {
            case 0: {
                Step2FormBinding form = this.binding;
                // The toggle group's selection comes back as an int and is stored as the selected
                // verification method.
                int method = BindingUtilsKt.getMobile(form.verificationMethodGroup);
                Step2ViewModel viewModel = form.viewModel;
                if (viewModel != null) {
                    MutableLiveData<Integer> selectedVerificationMethod = viewModel.getSelectedVerificationMethod();
                    if (selectedVerificationMethod != null) {
                        // setValue must run on the main thread, as LiveData requires, and
                        // observers see the new value at once.
                        selectedVerificationMethod.setValue(method);
                    }
                }

                return;
            }
            case 1: {
                Step2FormBinding form = this.binding;
                String number = CountryMobileBindingAdapter.getMobileNumber(form.mobileInput);
                Step2ViewModel viewModel = form.viewModel;
                if (viewModel != null) {
                    MutableLiveData<String> mobile = viewModel.getMobile();
                    if (mobile != null) {
                        mobile.setValue(number);
                    }
                }

                return;
            }
            case 2: {
                Step2FormBinding form = this.binding;
                String text = TextViewBindingAdapter.getTextString(form.fatherNameInput);
                Step2ViewModel viewModel = form.viewModel;
                if (viewModel != null) {
                    MutableLiveData<String> fatherName = viewModel.getFatherName();
                    if (fatherName != null) {
                        fatherName.setValue(text);
                    }
                }

                return;
            }
            case 3: {
                Step2FormBinding form = this.binding;
                String text = TextViewBindingAdapter.getTextString(form.grandFatherNameInput);
                Step2ViewModel viewModel = form.viewModel;
                if (viewModel != null) {
                    MutableLiveData<String> grandFatherName = viewModel.getGrandFatherName();
                    if (grandFatherName != null) {
                        grandFatherName.setValue(text);
                    }
                }

                return;
            }
            // Catches every id other than 0 to 3, for example 4, so a mistyped id still updates
            // the secret answer.
            default: {
                Step2FormBinding form = this.binding;
                String text = TextViewBindingAdapter.getTextString(form.secretAnswerInput);
                Step2ViewModel viewModel = form.viewModel;
                if (viewModel != null) {
                    MutableLiveData<String> selectedSecretAnswer = viewModel.getSelectedSecretAnswer();
                    if (selectedSecretAnswer != null) {
                        selectedSecretAnswer.setValue(text);
                    }
                }

                return;
            }
        }
    }
}
