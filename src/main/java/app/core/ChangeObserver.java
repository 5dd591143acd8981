/*
 * Receives content-change notifications and routes each one by the kind fixed at construction.
 * Kind 0 tells a PermissionFragment its content changed, kind 1 sets a on the target to true, and
 * any other kind treats the target as H1_2.
 */
package app.core;

import android.database.ContentObserver;
import android.os.Handler;

import com.google.android.gms.internal.measurement.E1_2;
import com.google.android.gms.internal.measurement.H1_2;

import java.util.Iterator;

/**
 * ContentObserver whose reaction to a change is selected by {@code kind}.
 */
public final class ChangeObserver extends ContentObserver {
    public final int kind;
    public final Object target;

    /**
     * A null Handler makes the platform deliver onChange on a binder thread instead of a chosen
     * looper.
     */
    public ChangeObserver(Object target, int kind) {
        super(null);
        this.kind = kind;
        this.target = target;
    }

    /**
     * This constructor fixes kind at 0, so the target is always cast to PermissionFragment.
     */
    public ChangeObserver(PermissionFragment target, Handler handler) {
        super(handler);
        this.kind = 0;
        this.target = target;
    }

    @Override
    public final void onChange(boolean selfChange){
        switch (kind){
        case 0: ((PermissionFragment) target).onContentChanged();break;
        case 1:  ((E1_2) target).a.set(true);break;
        // Every kind other than 0 or 1 lands here, so a mismatched target fails with a
        // ClassCastException on this cast.
        default: {   H1_2 this_ =  (H1_2) target;
            // Clearing o and running l both happen while holding the lock on n, so other code that
            // locks n sees both steps or neither.
            synchronized (this_.n) {
                this_.o = null;
                this_.l.run();
            }
            synchronized (this_) {
                Iterator it = this_.p.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object element = it.next();
                    if (element == null) {
                        throw null;
                    } else {
                        throw new ClassCastException();
                    }
                }
            }
            return;}
        }


    }

}
