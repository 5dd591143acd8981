/*
 * Forwards key lookups to a second DelegateHolder that arrives later through a Firebase Deferred.
 * The delegate starts as null in an AtomicReference. The constructor registers a handler with
 * whenAvailable for when the deferred component appears. Until the reference holds a delegate,
 * resolve yields EMPTY_RESULT, and isReady and hasKey both report false.
 */
package app.holder;

import java.util.concurrent.atomic.AtomicReference;

import com.google.firebase.inject.Deferred;

public final class DelegateHolder {
    public static final ProcessUtils EMPTY_RESULT = ProcessUtils.INSTANCE;
    public final Deferred deferredComponent;
    /**
     * Raw reference that is read back and cast to DelegateHolder; it stays null until something
     * stores a delegate.
     */
    public final AtomicReference delegate;

    public DelegateHolder(Deferred deferredComponent) {
        this.deferredComponent = deferredComponent;
        this.delegate = new AtomicReference(null);
        deferredComponent.whenAvailable(new androidx.core.view.inputmethod.a_2(this, 18));
    }

    // Until a delegate has been set, lookups fall back to EMPTY_RESULT.
    public final ProcessUtils resolve(String key) {
        ProcessUtils emptyResult;
        // The reference is read once into a local, so the null check and the forwarded call see
        // the same delegate even if another thread replaces it meanwhile.
        DelegateHolder delegateHolder = (DelegateHolder) this.delegate.get();
        if (delegateHolder == null) {
            emptyResult = EMPTY_RESULT;
        } else {
            emptyResult = delegateHolder.resolve(key);
        }
        return emptyResult;
    }

    public final boolean isReady() {
        DelegateHolder delegateHolder = (DelegateHolder) this.delegate.get();
        // Reports ready only when a delegate exists and that delegate is itself ready.
        if (delegateHolder == null || !delegateHolder.isReady()) {
            return false;
        }
        return true;
    }

    public final boolean hasKey(String key) {
        DelegateHolder delegateHolder = (DelegateHolder) this.delegate.get();
        // With no delegate yet, every key is reported absent.
        if (delegateHolder == null || !delegateHolder.hasKey(key)) {
            return false;
        }
        return true;
    }
}
