/*
 * onChange runs when the bound mobile number view changes; it reads the number from that view
 * through CountryMobileBindingAdapter and stores it in the view model's mobile LiveData. The write
 * is skipped when the view model or that LiveData is null. readJson instead reads a file and
 * parses its whole content into a JSONObject. Each method casts mobileNumberView to its own type,
 * so each must only be called on an instance built with the matching object.
 */
package app.databinding;

import android.util.Log;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.io.FileInputStream;

import org.json.JSONObject;

import ps.mtit.hokomati.features.register.step3.Step3ViewModel;

public final class Step3BindingListener implements InverseBindingListener {
    // Holds either the step 3 binding (used by onChange) or a JSON file (used by readJson)
    public Object mobileNumberView;

    public Step3BindingListener(Object mobileNumberView) {
        this.mobileNumberView = mobileNumberView;
    }

    public JSONObject readJson() {
        Log.isLoggable("FirebaseCrashlytics", 3);
        FileInputStream stream = null;
        JSONObject object;
        try {
            stream = null;
            File file = (File) this.mobileNumberView;
            // A missing file yields null rather than an exception.
            if (file.exists()) {
                stream = new FileInputStream(file);
                String content = app.tasks.TaskUtils.readStream(stream);
                object = new JSONObject(content);
            } else {
                Log.isLoggable("FirebaseCrashlytics", 2);
                object = null;
            }
        } catch (Exception e) {
            // Any read or parse failure, including a failed cast of mobileNumberView, also returns
            // null, and the finally block still closes the stream if it was opened.
            return null;
        } finally {
            if (stream != null) try { stream.close(); } catch (Exception ignored) {}
        }
        return object;
    }

    @Override
    public void onChange() {
        // Inverse of viewModel.mobile: writes the view's text back into the view model
        RegisterStep3Binding binding = (FragmentStep3Binding) this.mobileNumberView;
        String viewModelComputedMobileGet = app.mobile.CountryMobileBindingAdapter.getMobileNumber(binding.mobileNumberView);
        // viewModel.mobile
        MutableLiveData<String> viewModelMobile = null;
        // viewModel
        Step3ViewModel viewModel = binding.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelMobile = viewModel.getMobile();

            boolean viewModelMobileJavaLangObjectNull = false;
            viewModelMobileJavaLangObjectNull = (viewModelMobile) != (null);
            if (viewModelMobileJavaLangObjectNull) {




                // setValue is the LiveData main-thread setter, so onChange must run on the main
                // thread.
                viewModelMobile.setValue(((String) (viewModelComputedMobileGet)));
            }
        }
    }

    /**
     * This constructor leaves mobileNumberView null: readJson then returns null, and onChange
     * throws when it reads the binding's view.
     */
    public Step3BindingListener() {}
}
