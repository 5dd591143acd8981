/*
 * Defers one of eleven actions until run is called. The action is picked by the kind given at
 * construction, and the stored target is cast to the type that action needs. Kinds 0 to 9 each
 * have their own case, and every other value falls through to the splash check. Only run reads the
 * fields, and the constructors just capture them, so a kind paired with the wrong target type
 * shows up as a ClassCastException only when the runnable executes.
 */
package app.core;

import input.InputChangeWatcher;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.constraintlayout.helper.widget.Carousel;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.firebase.messaging.D_2;
import com.google.firebase.messaging.q_2;
import com.google.firebase.messaging.r;

import eventstore.EventStore;

import synchronization.SynchronizationGuard;

import upload.WorkInitializer;

import java.util.ArrayDeque;
import java.util.Iterator;

import ps.mtit.hokomati.features.changeSecretQuestion.ChangeSecretQuestionActivity;
import ps.mtit.hokomati.features.orderDetails.OrderDetailsActivity;
import ps.mtit.hokomati.features.splash.SplashViewModel;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The watcher argument is not stored. Only the intent is kept, and kind 4 makes run hand it to
     * InputChangeWatcher.handle.
     */
    public DispatchRunnable(InputChangeWatcher watcher, Intent intent) {
        kind = 4;
        this.target = intent;
    }

    @Override
    public final void run(){
        switch (kind){
            // The fragment is reached through b on the q_2 target, so b must hold a
            // PermissionFragment when this runs.
            case 0:((PermissionFragment)((q_2)target).b).refresh(true);break;
            case 1:Carousel.a((Carousel) target);break;
            case 2: CarouselLayoutManager.k((CarouselLayoutManager) target);break;
            case 3:((MaterialBackOrchestrator)target).startListeningForBackCallbacksWithPriorityOverlay();break;
            case 4: InputChangeWatcher.handle((Intent) target);break;
            case 5: {  r this_= (r) target;

                // Reading the queue and saving the result happen under the queue's lock, so
                // nothing can change the deque between the join and the write.
                synchronized ((ArrayDeque) this_.m) {
                    StringBuilder sb = new StringBuilder();
                    Iterator it = ((ArrayDeque) this_.m).iterator();
                    // Each entry is followed by the string in l, including the last one. For
                    // example, entries "a" and "b" with l equal to "," give "a,b,".
                    while (it.hasNext()) {
                        String str = (String) it.next();
                        sb.append(str);
                        sb.append((String)this_.l);
                    }
                    ((SharedPreferences)this_.c_2).edit().putString((String)this_.b, sb.toString()).commit();
                }
                break;}
            case 6: {  D_2 this_ = (D_2) target;

                Intent intent2 = this_.a;
                intent2.getAction();
                this_.b.c(null);
                break;}
            // Kind 7 runs its work inside the event store's critical section.
            case 7: {  WorkInitializer this_ = (WorkInitializer) target;

                SynchronizationGuard guard = this_.guard;
                // The guard is cast straight to EventStore, so any other SynchronizationGuard
                // implementation fails here.
                EventStore eventStore = (EventStore) guard;
                androidx.core.view.inputmethod.a_2 section = new androidx.core.view.inputmethod.a_2(this_, 16);
                eventStore.runCriticalSection(section);
                break;}
            case 8:ChangeSecretQuestionActivity.navigateBack((ChangeSecretQuestionActivity) target);break;
            case 9:OrderDetailsActivity.runDeferred((OrderDetailsActivity) target);break;
            // Negative kinds and kinds above 9 also reach this branch.
            default:  SplashViewModel.runSplashCheck((SplashViewModel) target);break;
        }



    }
}
