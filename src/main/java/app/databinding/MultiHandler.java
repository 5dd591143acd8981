/*
 * Holds one target object and a mode. Depending on which interface method is called, it acts as an
 * inverse binding listener that copies edited text into a view model, an event receiver that
 * queues JSON events on a log controller, a task continuation that runs a Callable, a pool that
 * collects recycled entries, or a byte reader over an InputStream. Each method casts target to the
 * type its role needs, so using an instance outside the role its target was built for throws
 * ClassCastException.
 */
package app.databinding;

import android.os.Bundle;
import android.util.Log;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import ps.mtit.hokomati.features.register.step3.Step3ViewModel;
import ps.mtit.hokomati.features.verify.VerifyAccountUsingBankAccountViewModel;
import ps.mtit.hokomati.features.verify.VerifyAccountUsingESchoolViewModel;

public final class MultiHandler implements
    InverseBindingListener,
    readers.ByteReader,
    receivers.HandlerRegistry,
    events.EventReceiver,
    Continuation {
    public final int mode;
    public Object target;

    public MultiHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Modes 6 and 7 create their own target: an empty ArrayDeque, which recycle fills, or an
     * ArrayList. Any other mode leaves target null until attachSession sets it.
     */
    public MultiHandler(int mode) {
        this.mode = mode;
        switch (mode) {
            case 6: {
                char[] chars = util.CharArrays.chars;
                target = new ArrayDeque<>(0);
                return;
            }
            case 7:
                target = new ArrayList<>();
                return;
            default:
                return;
        }
    }

    /**
     * Mode 0 copies the document number text into the bank-account view model. Mode 1 copies the
     * mobile number into the e-school view model. Any other mode passes the bank account number to
     * Step3ViewModel. A null view model or LiveData drops the value.
     */
    @Override
    public void onChange() {
        switch (mode) {
            case 0: {
                VerifyBankAccountBinding2 binding = (VerifyBankAccountBinding2) target;
                String value2 = TextViewBindingAdapter.getTextString(binding.documentNumber);
                VerifyAccountUsingBankAccountViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    MutableLiveData<String> documentNumber = viewModel.getDocumentNumber();
                    if (documentNumber != null) {
                        documentNumber.setValue(value2);
                    }
                }
                break;
            }
            case 1: {
                VerifyAccountUsingESchoolBinding binding = (VerifyAccountUsingESchoolBinding) target;
                String value2 = app.mobile.CountryMobileBindingAdapter.getMobileNumber(binding.mobileNumberView);
                VerifyAccountUsingESchoolViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                    MutableLiveData<String> phoneNumber = viewModel.getPhoneNumber();
                    if (phoneNumber != null) {
                        phoneNumber.setValue(value2);
                    }
                }
                break;
            }
            default: {
                FragmentStep3Binding binding = (FragmentStep3Binding) target;
                String bankAccNumber = TextViewBindingAdapter.getTextString(binding.mboundView18);
                Step3ViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    viewModel.setBankAccNumber(bankAccNumber);
                }
                break;
            }
        }
    }

    /**
     * A null target drops the event. Otherwise the message is queued with the milliseconds elapsed
     * since core.startTime; a JSONException drops it silently.
     */
    @Override
    public void onEvent(String eventName, Bundle params) {
        logging.LogHandler handler = (logging.LogHandler) this.target;
        if (handler != null) {
            try {
                String message = "$A$:" + buildEventJson(eventName, params);
                logging.LogCore core = handler.core;
                logging.LogController controller = core.controller;
                long elapsed = System.currentTimeMillis() - core.startTime;
                controller.worker.submit(new logging.LogTask(controller, elapsed, message));
            } catch (JSONException e) {
                /* ignore */
            }
        }
    }

    /**
     * Example: name "login" with one parameter method="otp" gives
     * {"name":"login","parameters":{"method":"otp"}}. A null Bundle throws NullPointerException.
     */
    public static String buildEventJson(String name, Bundle params) throws JSONException {
        JSONObject paramsObj = new JSONObject();
        for (String key : params.keySet()) {
            paramsObj.put(key, params.get(key));
        }

        JSONObject eventObj = new JSONObject();
        eventObj.put("name", name);
        eventObj.put("parameters", paramsObj);
        return eventObj.toString();
    }

    @Override
    public void attachSession(logging.LogHandler session) {
        this.target = session;
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    /**
     * Runs the Callable target whatever the Task holds. Its checked exceptions pass through
     * sneakyThrow unchanged instead of being wrapped.
     */
    @Override
    public Object then(Task result) {
        try {
            return ((Callable) target).call();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Clears both references so a pooled entry keeps nothing reachable, then queues it; the lock
     * guards the ArrayDeque, which has no locking of its own.
     */
    public void recycle(pool.PoolEntry entry) {
        synchronized (this) {
            entry.first = null;
            entry.second = null;
            ((ArrayDeque) target).offer(entry);
        }
    }

    /**
     * Returns 0–255; at end of stream it throws EndOfFileException instead of returning -1.
     */
    @Override
    public short readByte() throws IOException {
        int read = ((InputStream) target).read();
        if (read != -1) {
            return (short) read;
        }
        throw new readers.ByteReader.EndOfFileException();
    }

    @Override
    public int readUInt16() throws IOException {
        // Java evaluates the left operand first, so the first byte is the high byte: 0x12 then
        // 0x34 gives 0x1234 (4660).
        return (readByte() << 8) | readByte();
    }

    /**
     * InputStream.skip may skip fewer bytes than asked, or none. When it returns 0, one byte is
     * read to tell a stalled stream from its end. The result is the number of bytes actually
     * skipped: asking for 10 with 4 left returns 4, and a negative count returns 0.
     */
    @Override
    public long skip(long count) throws IOException {
        InputStream inputStream = (InputStream) this.target;
        if (count < 0) {
            return 0L;
        }
        long remaining = count;
        while (remaining > 0) {
            long skipped = inputStream.skip(remaining);
            if (skipped > 0) {
                remaining -= skipped;
            } else if (inputStream.read() == -1) {
                break;
            } else {
                remaining--;
            }
        }
        return count - remaining;
    }

    /**
     * Loops over short reads until length bytes fill buffer from index 0. With 5 bytes left and
     * length 8 it returns 5; the next call reads nothing and throws EndOfFileException. A length
     * of 0 returns 0 without touching the stream.
     */
    @Override
    public int read(int length, byte[] buffer) throws IOException {
        int read = 0;
        int total = 0;
        while (total < length && (read = ((InputStream) this.target).read(buffer, total, length - total)) != -1) {
            total += read;
        }
        if (total != 0 || read != -1) {
            return total;
        }
        throw new readers.ByteReader.EndOfFileException();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
        // return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
