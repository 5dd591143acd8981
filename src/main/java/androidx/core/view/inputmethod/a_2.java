package androidx.core.view.inputmethod;

import app.holder.DelegateHolder;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/** R8-merged lambda (target, kind): kind 18 hands a DelegateHolder the component once it is available. */
public final class a_2 implements Deferred.DeferredHandler {
    public final Object c_2;
    public final int kind;

    public a_2(Object target, int kind) {
        this.c_2 = target;
        this.kind = kind;
    }

    @Override
    public final void handle(Provider provider) {
        ((DelegateHolder) c_2).delegate.set(provider.get());
    }
}
