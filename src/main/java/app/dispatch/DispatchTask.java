/*
 * Holds one unit of deferred work and runs it when run() is called. The branch that runs is picked
 * by kind, and the meaning of payload and target depends on it. Branches cover measurement work
 * (consent, session ids, trigger registration and the full start-up of the measurement service),
 * task continuations and completion callbacks, a bounded loop that drains queued coroutine tasks,
 * caching of rendered PDF parts, click and post forwarding, and a default branch that runs a
 * wrapped Runnable on an executor thread. The constructor chosen must match the casts of the
 * branch that will run: the four-argument form stores target before payload, the U2.d form fixes
 * kind 6, and the three-object form fixes kind 8. Instances share no state beyond the objects
 * passed in. Only kind 4 reassigns payload after construction.
 */
package app.dispatch;

import A0.n_2;

import C0.s_2;

import D2.B_2;
import D2.E_2;
import D2.i0_2;
import D2.k_2;

import W0.A0_2;
import W0.C0_2;
import W0.C1_2;
import W0.C_2;
import W0.D_2;
import W0.F0;
import W0.F_2;
import W0.H_2;
import W0.K0_2;
import W0.M0_2;
import W0.T_2;
import W0.V_2;
import W0.W_2;
import W0.X0_2;
import W0.X_2;
import W0.Y_2;
import W0.Z_2;
import W0.a1_2;
import W0.f0_2;
import W0.f1_2;
import W0.k0_2;
import W0.l0_2;
import W0.m0;
import W0.m_2;
import W0.n0_2;
import W0.n1_2;
import W0.t;
import W0.v0;
import W0.w0_2;
import W0.y0_2;
import W0.y1_2;
import W0.y_2;
import W0.z0_2;

import a1.e;
import a1.f_2;
import a1.g_2;
import a1.i_2;
import a1.l_2;
import a1.o_2;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.exception.PageRenderingException;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.measurement.G_2;
import com.google.android.gms.internal.measurement.H4;
import com.google.android.gms.internal.measurement.I_2;
import com.google.android.gms.internal.measurement.J_2;
import com.google.android.gms.internal.measurement.K1_2;
import com.google.android.gms.internal.measurement.S_2;
import com.google.android.gms.internal.measurement.j4;
import com.google.android.gms.internal.measurement.q4;
import com.google.android.gms.internal.measurement.u3;
import com.google.android.gms.internal.measurement.zzdd;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzmh;
import com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.measurement.internal.zzq;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.firebase.messaging.q_2;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import ps.mtit.hokomati.features.pdf.PDFViewerViewModel;

// Runnable whose work is selected by "kind"; "payload" and "target" hold the objects that work uses.
public final class DispatchTask implements Runnable {
   /**
    * Fixed at construction and read by both run() and toString(). Any value without its own case,
    * including negatives and values above 28, reaches the default branch of run().
    */
   public final int kind;
   /**
    * Not final, because kind 4 replaces it with each next queued Runnable while it drains the
    * queue.
    */
   public Object payload;
   public Object target;

   public DispatchTask(int kind) {
      this.kind = kind;
   }

   public DispatchTask(int kind, Object payload, Object target) {
      this.kind = kind;
      this.payload = payload;
      this.target = target;
   }

   /**
    * The boolean is ignored, and argument order is target then payload, the reverse of the
    * three-argument form. Kind 16 is built this way with the analytics object first and the
    * consent second, which matches the casts in applyDmaConsent.
    */
   public DispatchTask(int kind, Object target, Object payload, boolean unused) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   /**
    * Fixes kind 6. The K1_2 created here is what run() asks, through s(), for the pending post to
    * hand to the poster; if s() yields null, run() throws.
    */
   public DispatchTask(U2.d poster) {
      this.kind = 6;
      this.target = poster;
      this.payload = new K1_2(12, false);
   }

   /**
    * Fixes kind 8. The third argument is not stored; run() reads the package name from the handler
    * and talks to the referrer service held in payload.
    */
   public DispatchTask(Y_2 handler, I_2 referrerService, Y_2 caller) {
      this.kind = 8;
      this.payload = referrerService;
      this.target = handler;
   }

   /**
    * Appends the target Runnable to the worker's list y and then calls X(). The list is created
    * lazily on the first call, so y stays null until a task is queued. V() and h().k() run before
    * the list is touched.
    */
   private final void addPendingTask() {
      y1_2 worker = (y1_2) this.payload;
      worker.V();
      Runnable task = (Runnable) this.target;
      worker.h().k();
      if (worker.y == null) {
         worker.y = new ArrayList<>();
      }
      worker.y.add(task);
      worker.X();
   }

   /**
    * Replaces the stored "dma_consent_settings" string only when the proposed source value a is
    * less than or equal to the stored one, so a lower number takes precedence and an equal number
    * also overwrites.
    */
   private final void applyDmaConsent() {
      v0 analytics = (F0) this.target;
      T_2 prefs = analytics.f();
      m_2 proposedConsent = (m_2) this.payload;
      prefs.k();
      prefs.k();
      m_2 storedConsent = m_2.b(prefs.s().getString("dma_consent_settings", null));
      int proposedSource = proposedConsent.a;
      int storedSource = storedConsent.a;
      z0_2 defaultConsent = z0_2.c;
      // Example: stored source 30 and proposed source -10 gives -10 <= 30, so the proposed string
      // is written. Proposed 40 against stored 30 fails the test and is only logged.
      if (proposedSource <= storedSource) {
         SharedPreferences.Editor editor = prefs.s().edit();
         editor.putString("dma_consent_settings", proposedConsent.b);
         editor.apply();
         ((l0_2) analytics.b).s().v(false);
         return;
      }
      analytics.i().u.a(proposedSource, "Lower precedence consent source ignored, proposed source");
   }

   /**
    * Handles one rendered part. The first part after loading moves the view from LOADED to SHOWN
    * and reports the page count. The part is then cached either in the thumbnail list (when d is
    * set) or in the priority queue, and the view is redrawn.
    */
   private final void cacheRenderedPage() {
      PDFView pdfView = ((Y.m_2) this.target).a;
      b0.a_2 part = (b0.a_2) this.payload;
      // The state becomes SHOWN here, so the page-count report happens once per load and later
      // parts skip this block.
      if (pdfView.v == PDFView.b_2.LOADED) {
         pdfView.v = PDFView.b_2.SHOWN;
         q_2 callbacks = pdfView.A;
         int pageCount = pdfView.p.c_2;
         a0.a_2 renderListener = (a0.a_2) callbacks.c_2;
         if (renderListener != null) {
            // The listener's c_2 field is the view model that receives the count. With no listener
            // set, the state still changes but nothing is reported.
            PDFViewerViewModel.updatePageCount(
                  (PDFViewerViewModel) ((androidx.core.view.inputmethod.a_2) renderListener).c_2, pageCount);
         }
      }

      if (part.d) {
         q_2 cacheManager = pdfView.m;
         ArrayList thumbnailLock = (ArrayList) cacheManager.l;
         synchronized (thumbnailLock) {
            // Keep fewer than 8 thumbnails; a duplicate gets its bitmap recycled instead of being cached.
            int index;
            // Evicts from the front, recycling each evicted bitmap, until fewer than 8 remain.
            // Example: with 8 cached, entry 0 is removed, leaving 7, and the add below brings the
            // list back to 8.
            while (true) {
               int size = ((ArrayList) cacheManager.l).size();
               // Reset inside the loop, so the duplicate scan below always starts at index 0
               // whichever way the loop ends.
               index = 0;
               if (size < 8) {
                  break;
               }
               ((b0.a_2) ((ArrayList) cacheManager.l).remove(0)).b.recycle();
            }
            ArrayList thumbnails = (ArrayList) cacheManager.l;
            int count = thumbnails.size();
            addThumbnail: {
               // Equality uses b0.a_2.equals. On a match the incoming part's bitmap is recycled
               // and the list stays unchanged. Otherwise the part is appended at the end, the
               // newest position.
               while (index < count) {
                  Object cached = thumbnails.get(index);
                  index++;
                  if (((b0.a_2) cached).equals(part)) {
                     part.b.recycle();
                     break addThumbnail;
                  }
               }
               thumbnails.add(part);
            }
         }
      } else {
         q_2 cacheManager = pdfView.m;
         // Non-thumbnail parts are offered to the priority queue under the lock on m.
         // cacheManager.k() runs first, inside the same lock, before the new part is added.
         synchronized (cacheManager.m) {
            cacheManager.k();
            ((PriorityQueue) cacheManager.c_2).offer(part);
         }
      }

      // Runs on every path, whether or not the state changed or the part turned out to be a
      // duplicate.
      pdfView.invalidate();
   }

   /**
    * Completes the payload task with whatever the target Callable returns. Any Exception goes to l
    * as is, and any other Throwable (for example an Error) is wrapped in RuntimeException, so l
    * always receives an Exception.
    */
   private final void callAndSetResult() {
      o_2 task = (o_2) this.payload;

      try {
         task.m(((Callable) this.target).call());
      } catch (Exception ex) {
         task.l(ex);
      } catch (Throwable ex) {
         task.l(new RuntimeException(ex));
      }

   }

   /**
    * When the payload task's flag d is set, the continuation's result task gets n() and the
    * function l is never applied. Otherwise l.i is applied to the payload task, and its return
    * value or failure completes m.
    */
   private final void deliverTaskResult() {
      if (((o_2) ((g_2) this.payload)).d) {
         ((l_2) this.target).m.n();
      } else {
         Object result;
         try {
            result = ((l_2) this.target).l.i((g_2) this.payload);
         } catch (RuntimeExecutionException ex) {
            // The wrapper's cause is passed on when it is an Exception, so listeners see the
            // original failure. A non-Exception cause leaves the wrapper itself as the reported
            // error.
            if (ex.getCause() instanceof Exception) {
               ((l_2) this.target).m.l((Exception) ex.getCause());
            } else {
               ((l_2) this.target).m.l(ex);
            }

            return;
         } catch (Exception ex) {
            ((l_2) this.target).m.l(ex);
            return;
         }

         ((l_2) this.target).m.m(result);
      }
   }

   /**
    * Takes the same lock l that setTaskException and setTaskResult use, so these three callbacks
    * on one a1.m_2 are delivered one at a time.
    */
   private final void dispatchTaskCompletion() {
      synchronized (((a1.m_2) this.target).l) {
         ((a1.c) ((a1.m_2) this.target).m).f((g_2) this.payload);
      }
   }

   /**
    * Sends a session id to the remote callback, or null. An id is produced only when flag t.u0 is
    * on, ANALYTICS_STORAGE consent is granted, prefs.p(now) is false and the stored A value is
    * nonzero. Any other case ends in callback.h(null).
    */
   private final void fetchSessionId() {
      S_2 callback = (S_2) this.payload;
      F0 analytics = (F0) this.target;
      v0 component = analytics.n();
      l0_2 service = (l0_2) analytics.b;
      q4.c.get();
      l0_2 componentService = (l0_2) component.b;
      Long sessionId;
      if (componentService.p.t(null, t.u0)) {
         if (!component.f().u().e(y0_2.ANALYTICS_STORAGE)) {
            component.i().t_2.b("Analytics storage consent denied; will not get session id");
            sessionId = null;
         } else {
            T_2 prefs = component.f();
            componentService.w.getClass();
            // A stored value of 0 counts as no session. Example: A holds 0, so sessionId stays
            // null even when p(now) is false.
            if (!prefs.p(System.currentTimeMillis()) && component.f().A.a() != 0L) {
               sessionId = component.f().A.a();
            } else {
               sessionId = null;
            }
         }
      } else {
         component.i().t_2.b("getSessionId has been disabled.");
         sessionId = null;
      }

      // A found id is delivered through utils.I and the method returns, so the null delivery below
      // only runs when no id was found.
      if (sessionId != null) {
         C1_2 utils = service.u;
         l0_2.f(utils);
         utils.I(callback, sessionId);
         return;
      }

      try {
         // A RemoteException from the callback is logged and swallowed; it does not propagate to
         // the task runner.
         callback.h(null);
      } catch (RemoteException ex) {
         H_2 logger = service.r;
         l0_2.e(logger);
         logger.o.a(ex, "getSessionId failed with exception");
      }

   }

   private final void handlePageRenderError() {
      PDFView pdfView = ((Y.m_2) this.target).a;
      Throwable error = (PageRenderingException) this.payload;
      q_2 callbacks = pdfView.A;
      error.getClass();
      error.getCause();
      callbacks.getClass();
      error.getCause();
   }

   /**
    * Acts only while client.m is still set. It clears m, logs the component name and calls w(). A
    * second disconnect for an already cleared client does nothing.
    */
   private final void onServiceDisconnected() {
      a1_2 client = ((f1_2) this.target).c;
      ComponentName name = (ComponentName) this.payload;
      client.k();
      if (client.m != null) {
         client.m = null;
         client.i().w.a(name, "Disconnected from device MeasurementService");
         client.k();
         client.w();
      }
   }

   /**
    * Applies the continuation function l to the finished payload task to get the next task.
    * Failures complete resultTask with an error. A non-null next task gets the continuation
    * attached through d, c and a, all on executor i_2.b, so the continuation is driven by the next
    * task rather than completing here.
    */
   private final void runContinuation() {
      l_2 continuation = (l_2) this.target;
      o_2 resultTask = continuation.m;

      g_2 nextTask;
      try {
         nextTask = (g_2) continuation.l.i((g_2) this.payload);
      } catch (RuntimeExecutionException ex) {
         if (ex.getCause() instanceof Exception) {
            resultTask.l((Exception) ex.getCause());
         } else {
            resultTask.l(ex);
         }

         return;
      } catch (Exception ex) {
         resultTask.l(ex);
         return;
      }

      // A null from the function is not an acceptable next task. It becomes an NPE delivered
      // through continuation.d, and no listeners are attached.
      if (nextTask == null) {
         continuation.d(new NullPointerException("Continuation returned null"));
      } else {
         D.g_2 executor = i_2.b;
         nextTask.d(executor, continuation);
         nextTask.c(executor, continuation);
         nextTask.a(executor, continuation);
      }
   }

   /**
    * Feeds the payload task's result h() to the listener's f_2 function, then attaches the
    * listener to the returned task through d, c and a on executor i_2.b. A CancellationException
    * is reported through b() instead of d(), so cancellation is kept apart from failure.
    */
   private final void runTaskWithCallbacks() {
      a1.m_2 listener = (a1.m_2) this.target;

      o_2 nextTask;
      try {
         nextTask = ((f_2) listener.l).d(((g_2) this.payload).h());
      } catch (RuntimeExecutionException ex) {
         if (ex.getCause() instanceof Exception) {
            listener.d((Exception) ex.getCause());
         } else {
            listener.d(ex);
         }

         return;
      } catch (CancellationException ex) {
         listener.b();
         return;
      } catch (Exception ex) {
         listener.d(ex);
         return;
      }

      if (nextTask == null) {
         listener.d(new NullPointerException("Continuation returned null"));
         return;
      }

      D.g_2 executor = i_2.b;
      nextTask.d(executor, listener);
      nextTask.c(executor, listener);
      nextTask.a(executor, listener);
   }

   /**
    * Sends the current screen to the bound remote service, with the app's package name. With no
    * service bound, it only logs. C() runs only after a send that did not throw.
    */
   private final void sendCurrentScreen() {
      a1_2 client = (a1_2) this.target;
      C_2 remoteService = client.m;
      if (remoteService == null) {
         client.i().o.b("Failed to send current screen to service");
      } else {
         try {
            X0_2 screen = (X0_2) this.payload;
            if (screen == null) {
               // A null screen is sent as id 0 with null name and class fields rather than being
               // skipped.
               remoteService.s(0L, null, null, ((l0_2) client.b).b.getPackageName());
            } else {
               remoteService.s(screen.c, screen.a, screen.b, ((l0_2) client.b).b.getPackageName());
            }
            client.C();
         } catch (RemoteException ex) {
            client.i().o.a(ex, "Failed to send current screen to the service");
         }
      }

   }

   /**
    * Reads the payload task's exception with g() and passes it through s_2.g before handing it to
    * listener d, all under lock l.
    */
   private final void setTaskException() {
      synchronized (((a1.m_2) this.target).l) {
         a1.d listener = (a1.d) ((a1.m_2) this.target).m;
         Exception exception = ((g_2) this.payload).g();
         s_2.g(exception);
         listener.d(exception);
      }
   }

   /**
    * Delivers the payload task's result h() to listener a under lock l, the same lock the other
    * completion callbacks use.
    */
   private final void setTaskResult() {
      synchronized (((a1.m_2) this.target).l) {
         ((e) ((a1.m_2) this.target).m).a(((g_2) this.payload).h());
      }
   }

   @Override
   public final void run() {
      // Each case casts payload and target to its own types, so a kind paired with objects from
      // another constructor fails with ClassCastException.
      switch (this.kind) {
      case 0: {
         K1_2 request = (K1_2) this.target;
         F0 analytics = (F0) request.l;
         d future = (d) this.payload;

         // Blocks until the future completes. All three outcomes below reset r to false and call
         // L() before logging, so r is cleared on success and on failure alike.
         try {
            u1.l0_2.e(future);
         } catch (ExecutionException ex) {
            // The ExecutionException wrapper is dropped and only its cause is logged.
            Throwable cause = ex.getCause();
            analytics.k();
            analytics.r = false;
            analytics.L();
            analytics.i().o.a(cause, "registerTriggerAsync failed with throwable");
            return;
         } catch (RuntimeException | Error ex) {
            analytics.k();
            analytics.r = false;
            analytics.L();
            analytics.i().o.a(ex, "registerTriggerAsync failed with throwable");
            return;
         }

         analytics.k();
         analytics.r = false;
         analytics.L();
         // On success, the logged value is the trigger's zza field.
         analytics.i().v.a(((zzmh) request.c_2).zza, "registerTriggerAsync ran. uri");
         return;
      }
      case 1: {
         ConnectionResult result = (ConnectionResult) this.payload;
         n_2 connection = (n_2) this.target;
         z0.a_2 client = (z0.a_2) connection.b;
         // The client API is looked up in map j by key c. If no entry exists, the result is
         // dropped and nothing else happens.
         A0.l_2 clientApi = (A0.l_2) ((A0.d) connection.f).j.get((A0.a_2) connection.c);
         if (clientApi != null) {
            // Status code 0 marks the connection as established (a = true). Any other code is
            // forwarded unchanged to clientApi.o.
            if (result.c_2 == 0) {
               connection.a = true;
               // When client.l() is true, j is called with accessor d and set e, but only if d is
               // non-null. Otherwise j receives null and the client's own a() set.
               if (client.l()) {
                  if (connection.a) {
                     C0.g_2 accountAccessor = (C0.g_2) connection.d;
                     if (accountAccessor != null) {
                        client.j(accountAccessor, (Set) connection.e);
                     }
                  }
               } else {
                  try {
                     client.j(null, client.a());
                  } catch (SecurityException ex) {
                     client.b("Failed to get service from broker.");
                     clientApi.o(new ConnectionResult(10), null);
                  }
               }
            } else {
               clientApi.o(result, null);
            }
         }
         return;
      }
      // Cases 2 and 3 both resume a k_2 with Unit through B. They differ only in which field holds
      // the k_2: target in case 2, payload in case 3.
      case 2:
         ((k_2) this.target).B((i0_2) this.payload, Unit.INSTANCE);
         return;
      case 3:
         ((k_2) this.payload).B((E2.d) this.target, Unit.INSTANCE);
         return;
      case 4: {
         I2.i_2 limitedDispatcher = (I2.i_2) this.target;
         B_2 dispatcher = limitedDispatcher.b;
         // The counter is never reset. After the first 16 tasks, isDispatchNeeded is checked after
         // every further task, and draining goes on while it returns false.
         int executed = 0;

         // Runs queued tasks and yields back to the dispatcher after every 16 when it needs dispatching.
         do {
            try {
               ((Runnable) this.payload).run();
            } catch (Throwable ex) {
               // A task's exception goes to E_2.a with an empty context instead of stopping the
               // loop, so the remaining queued tasks still run.
               E_2.a(ex, EmptyCoroutineContext.INSTANCE);
            }

            Runnable next = limitedDispatcher.h();
            if (next == null) {
               return;
            }

            // The next task is fetched before the exit test. When the loop yields, this task is
            // still in payload and runs first on the re-dispatch, so nothing is lost between runs.
            this.payload = next;
         } while (++executed < 16 || !dispatcher.isDispatchNeeded(limitedDispatcher));

         // Example: the 16th task finishes, executed becomes 16 and isDispatchNeeded returns true,
         // so this same object is handed back to the dispatcher instead of running the 17th task
         // inline.
         dispatcher.dispatch(limitedDispatcher, this);
         return;
      }
      // Forwards a click: the listener stored in the payload's l field receives the target view.
      case 5:
         ((View.OnClickListener) ((I.c) this.payload).l).onClick((View) this.target);
         return;
      case 6: {
         // A missing pending post is an error here rather than a silent no-op.
         U2.i_2 pendingPost = ((K1_2) this.payload).s();
         if (pendingPost == null) {
            throw new IllegalStateException("No pending post available");
         }

         ((U2.d) this.target).c(pendingPost);
         return;
      }
      case 7: {
         ((w0_2) this.payload).b();
         if (y_2.b()) {
            ((w0_2) this.payload).h().t(this);
         } else {
            // The nonzero test is read before c is reset to 0, so c() runs only when a nonzero
            // value was pending. A later run that finds 0 does nothing.
            boolean scheduled = ((W0.l_2) this.target).c != 0L;
            ((W0.l_2) this.target).c = 0L;
            if (scheduled) {
               ((W0.l_2) this.target).c();
            }
         }
         return;
      }
      case 8: {
         Y_2 handler = (Y_2) this.target;
         Z_2 referrer = handler.b;
         String packageName = handler.a;
         I_2 referrerService = (I_2) this.payload;
         l0_2 service = referrer.a;
         f0_2 scheduler = service.s;
         H_2 logger = service.r;
         l0_2.e(scheduler);
         scheduler.k();
         // The request carries only the package name taken from the handler.
         Bundle request = new Bundle();
         request.putString("package_name", packageName);

         try {
            P0.a_2 proxy = (J_2) referrerService;
            Parcel data = proxy.d();
            G_2.c(data, request);
            // The transaction uses code 1. The reply Parcel is read into a Bundle before it is
            // recycled, because it cannot be read afterwards.
            Parcel reply = proxy.z(data, 1);
            Bundle response = (Bundle) G_2.a(reply, Bundle.CREATOR);
            reply.recycle();
            // A null response is logged. Any exception during the exchange is caught and logged by
            // its message only.
            if (response == null) {
               l0_2.e(logger);
               logger.o.b("Install Referrer Service returned a null response");
            }
         } catch (Exception ex) {
            l0_2.e(logger);
            logger.o.a(ex.getMessage(), "Exception occurred while retrieving the Install Referrer");
         }

         f0_2 currentScheduler = service.s;
         l0_2.e(currentScheduler);
         currentScheduler.k();
         throw new IllegalStateException("Unexpected call on client side");
      }
      case 9: {
         // Starts the measurement service. It builds and registers four components, initializes
         // utils, prefs and identity, checks the component count, and then resolves consent, app
         // ids and collection state. Each init step bumps the shared counter P and refuses to run
         // twice.
         l0_2 service = (l0_2) this.target;
         T_2 prefs = service.q;
         C0_2 config = (C0_2) this.payload;
         f0_2 scheduler = service.s;
         AtomicInteger initializedCount = service.P;
         H_2 logger = service.r;
         l0_2.e(scheduler);
         scheduler.k();
         // Each component is created, initialized with m() or p(), and only then stored on the
         // service, so the service never holds one that is not yet initialized.
         W0.o_2 storage = new W0.o_2(service);
         storage.m();
         service.E = storage;
         long dynamiteVersion = config.f;
         D_2 identity = new D_2(service);
         identity.x = 0L;
         identity.y = null;
         // The identity takes its value q from config.f. Fields x and y start at 0 and null.
         identity.q = dynamiteVersion;
         identity.p();
         service.F = identity;
         F_2 localStore = new F_2(service);
         localStore.p();
         service.C = localStore;
         a1_2 serviceClient = new a1_2(service);
         serviceClient.p();
         service.D = serviceClient;
         C1_2 utils = service.u;
         boolean utilsInitialized = utils.c_2;
         l0_2 utilsService = (l0_2) utils.b;
         if (utilsInitialized) {
            throw new IllegalStateException("Can't initialize twice");
         }

         utils.k();
         Random random = new SecureRandom();
         long nextLong = random.nextLong();
         // Zero is treated as an unusable id and redrawn once. A second zero is only logged, and
         // that draw is still stored in m.
         if (nextLong == 0L) {
            nextLong = random.nextLong();
            if (nextLong == 0L) {
               utils.i().r.b("Utils falling back to Random for random id");
            }
         }

         utils.m.set(nextLong);
         // Each completed init bumps P. Start-up later compares P with the service's N to detect
         // components that were not initialized.
         utilsService.P.incrementAndGet();
         utils.c_2 = true;
         if (prefs.c_2) {
            throw new IllegalStateException("Can't initialize twice");
         }

         // The file is opened with mode 0. B keeps the value found before this run, and the flag
         // is then written true, so B is false only when the key was absent or false.
         prefs.l = ((l0_2) prefs.b).b.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
         prefs.B = prefs.l.getBoolean("has_been_opened", false);
         if (!prefs.B) {
            SharedPreferences.Editor openedEditor = prefs.l.edit();
            openedEditor.putBoolean("has_been_opened", true);
            openedEditor.apply();
         }

         // A negative flag value is clamped to 0, and the positivity of the result is passed to
         // s_2.a.
         long healthMonitorInterval = Math.max(0L, ((Long) t.d.a(null)).longValue());
         V_2 healthMonitor = new V_2();
         healthMonitor.n = prefs;
         s_2.d("health_monitor");
         s_2.a(healthMonitorInterval > 0L);
         // These three keys are where the health monitor keeps its start time, count and value
         // inside the prefs set just above.
         healthMonitor.c_2 = "health_monitor:start";
         healthMonitor.l = "health_monitor:count";
         healthMonitor.m = "health_monitor:value";
         healthMonitor.b = healthMonitorInterval;
         prefs.o = healthMonitor;
         ((l0_2) prefs.b).P.incrementAndGet();
         prefs.c_2 = true;

         D_2 appIdentity = service.F;
         boolean identityInitialized = appIdentity.c_2;
         l0_2 identityService = (l0_2) appIdentity.b;
         if (identityInitialized) {
            throw new IllegalStateException("Can't initialize twice");
         }

         Context identityContext = identityService.b;
         String customPackage = identityService.B;
         String adsOrigin = identityService.c_2;
         String packageName = identityContext.getPackageName();
         Context context = identityService.b;
         PackageManager packageManager = context.getPackageManager();
         String emptyAppId = "";
         // Fallbacks used when no PackageManager is available or the lookups fail: installer
         // "unknown", version name "Unknown" and version code Integer.MIN_VALUE.
         String installer = "unknown";
         String versionName = "Unknown";
         int versionCode = Integer.MIN_VALUE;
         if (packageManager == null) {
            appIdentity.i().o.a(H_2.o(packageName),
                  "PackageManager is null, app identity information might be inaccurate. appId");
         } else {
            try {
               installer = packageManager.getInstallerPackageName(packageName);
            } catch (IllegalArgumentException ex) {
               appIdentity.i().o.a(H_2.o(packageName), "Error retrieving app installer package name. appId");
            }

            // A null installer becomes "manual_install", one specific installer package name is
            // stored as an empty string, and any other name is kept as returned.
            if (installer == null) {
               installer = "manual_install";
            } else if ("com.android.vending".equals(installer)) {
               installer = "";
            }

            // The label is used only in the error log below. No field of the identity stores it.
            String appName = "Unknown";
            try {
               PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
               if (packageInfo != null) {
                  CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                  appName = !TextUtils.isEmpty(applicationLabel) ? applicationLabel.toString() : "Unknown";
                  versionName = packageInfo.versionName;
                  versionCode = packageInfo.versionCode;
               }
            } catch (PackageManager.NameNotFoundException ex) {
               appIdentity.i().o.c("Error retrieving package info. appId, appName", H_2.o(packageName), appName);
            }
         }

         appIdentity.l = packageName;
         appIdentity.o = installer;
         appIdentity.m = versionName;
         appIdentity.n = versionCode;
         appIdentity.p = 0L;
         // The ads origin is used only when it is non-empty and the service's l field equals "am".
         boolean useAdsOrigin = !TextUtils.isEmpty(adsOrigin) && "am".equals(identityService.l);
         // Only state 0 counts as enabled. States 1 to 8 each log their own reason, and any other
         // value logs a generic disabled message plus an invalid-state error.
         int collectionState = identityService.m();
         switch (collectionState) {
         case 0:
            appIdentity.i().w.b("App measurement collection enabled");
            break;
         case 1:
            appIdentity.i().u.b("App measurement deactivated via the manifest");
            break;
         case 2:
            appIdentity.i().w.b("App measurement deactivated via the init parameters");
            break;
         case 3:
            appIdentity.i().u.b("App measurement disabled by setAnalyticsCollectionEnabled(false)");
            break;
         case 4:
            appIdentity.i().u.b("App measurement disabled via the manifest");
            break;
         case 5:
            appIdentity.i().w.b("App measurement disabled via the init parameters");
            break;
         case 6:
            appIdentity.i().t_2.b("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
            break;
         case 7:
            appIdentity.i().u.b("App measurement disabled via the global data collection setting");
            break;
         case 8:
            appIdentity.i().u.b("App measurement disabled due to denied storage consent");
            break;
         default:
            appIdentity.i().u.b("App measurement disabled");
            appIdentity.i().p.b("Invalid scion state in identity");
            break;
         }

         boolean collectionEnabled = collectionState == 0;
         appIdentity.u = "";
         appIdentity.v = "";
         if (useAdsOrigin) {
            appIdentity.v = adsOrigin;
         }

         try {
            Resources resources = context.getResources();
            // The resource is looked up in customPackage when that is set, and otherwise in the
            // package A0_2.b returns. getIdentifier gives 0 when missing, which leads to null.
            int appIdResource = resources.getIdentifier("google_app_id", "string",
                  !TextUtils.isEmpty(customPackage) ? customPackage : A0_2.b(context));
            String googleAppId;
            if (appIdResource != 0) {
               try {
                  googleAppId = resources.getString(appIdResource);
               } catch (Resources.NotFoundException ex) {
                  googleAppId = null;
               }
            } else {
               googleAppId = null;
            }

            // u becomes the empty string when no app id is found. When one is found, v is replaced
            // by the admob resource, possibly null, overwriting any ads origin set above.
            appIdentity.u = !TextUtils.isEmpty(googleAppId) ? googleAppId : emptyAppId;
            if (!TextUtils.isEmpty(googleAppId)) {
               Resources admobResources = context.getResources();
               int admobResource = admobResources.getIdentifier("admob_app_id", "string",
                     !TextUtils.isEmpty(customPackage) ? customPackage : A0_2.b(context));
               String admobResourceValue;
               if (admobResource != 0) {
                  try {
                     admobResourceValue = admobResources.getString(admobResource);
                  } catch (Resources.NotFoundException ex) {
                     admobResourceValue = null;
                  }
               } else {
                  admobResourceValue = null;
               }

               appIdentity.v = admobResourceValue;
            }

            if (collectionEnabled) {
               // The log shows u, or v when u is empty.
               appIdentity.i().w.c("App measurement enabled for app package, google app id", appIdentity.l,
                     TextUtils.isEmpty(appIdentity.u) ? appIdentity.v : appIdentity.u);
            }
         } catch (IllegalStateException ex) {
            appIdentity.i().o.c("Fetching Google App Id failed with exception. appId", H_2.o(packageName), ex);
         }

         appIdentity.r = null;
         W0.f_2 metadataSettings = identityService.p;
         metadataSettings.getClass();
         s_2.d("analytics.safelisted_events");
         // The metadata entry is a resource id pointing at a string array of event names, not the
         // names themselves.
         BaseBundle metadata = metadataSettings.y();
         Integer safelistResource;
         if (metadata == null) {
            metadataSettings.i().o.b("Failed to load metadata: Metadata bundle is null");
            safelistResource = null;
         } else if (metadata.containsKey("analytics.safelisted_events")) {
            safelistResource = metadata.getInt("analytics.safelisted_events");
         } else {
            safelistResource = null;
         }

         List safelist;
         if (safelistResource != null) {
            try {
               String[] safelistArray = ((l0_2) metadataSettings.b).b.getResources().getStringArray(safelistResource);
               if (safelistArray != null) {
                  safelist = Arrays.asList(safelistArray);
               } else {
                  safelist = null;
               }
            } catch (Resources.NotFoundException ex) {
               metadataSettings.i().o.a(ex, "Failed to load string array from metadata: resource not found");
               safelist = null;
            }
         } else {
            safelist = null;
         }

         // The safelist is kept only when every event name in it is valid.
         checkSafelist: {
            // An empty list is logged and r stays null, and one invalid name also leaves r null.
            // When no list was loaded, r is set to null.
            if (safelist != null) {
               if (safelist.isEmpty()) {
                  appIdentity.i().t_2.b("Safelisted event list is empty. Ignoring");
                  break checkSafelist;
               }

               Iterator eventNames = safelist.iterator();
               while (eventNames.hasNext()) {
                  String eventName = (String) eventNames.next();
                  if (!appIdentity.j().h0("safelisted event", eventName)) {
                     break checkSafelist;
                  }
               }
            }

            appIdentity.r = safelist;
         }

         if (packageManager != null) {
            // t is 1 only when L0.a_2.o(context) is true, and it is 0 whenever the PackageManager
            // was missing.
            appIdentity.t = L0.a_2.o(context) ? 1 : 0;
         } else {
            appIdentity.t = 0;
         }

         identityService.P.incrementAndGet();
         appIdentity.c_2 = true;
         l0_2.e(logger);
         W0.J_2 infoLog = logger.u;
         infoLog.a(84002L, "App measurement initialized, version");
         l0_2.e(logger);
         infoLog.b("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
         String debugAppId = identity.r();
         // The debug-mode hints are logged only when the service's c_2 is empty. An empty
         // debugAppId always gives the enable hint.
         if (TextUtils.isEmpty(service.c_2)) {
            if (TextUtils.isEmpty(debugAppId) ? false : utilsService.p.n("debug.firebase.analytics.app").equals(debugAppId)) {
               l0_2.e(logger);
               infoLog.b("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
            } else {
               l0_2.e(logger);
               infoLog.b("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app " + debugAppId);
            }
         }

         l0_2.e(logger);
         logger.v.b("Debug-level message logging enabled");
         // A mismatch only logs both counts; start-up continues either way.
         if (service.N != initializedCount.get()) {
            l0_2.e(logger);
            logger.o.c("Not all components initialized", service.N, initializedCount.get());
         }

         // G is set once the components exist. Everything after this uses them to restore and
         // reconcile persisted state.
         service.G = true;
         zzdd initParams = config.g;
         Context appContext = service.b;
         long startTime = service.Q;
         F0 analytics = service.y;
         l0_2.e(scheduler);
         scheduler.k();
         j4.a();
         W0.f_2 settings = service.p;
         if (settings.t(null, t.C0)) {
            l0_2.f(utils);
            utils.k();
            // The receiver is registered only when flag C0 is on and o0() returns 1. The same pair
            // of conditions starts the trigger thread near the end.
            if (utils.o0() == 1L) {
               l0_2 receiverService = (l0_2) utils.b;
               utils.k();
               IntentFilter filter = new IntentFilter();
               filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
               zzq receiver = new zzq(receiverService);
               ContextCompat.registerReceiver(receiverService.b, receiver, filter, 2);
               utils.i().v.b("Registered app receiver");
            }
         }

         l0_2.f(prefs);
         X_2 rolloutsPref = prefs.F;
         X_2 appInstanceIdPref = prefs.q;
         W_2 firstOpenTime = prefs.p;
         z0_2 storedConsent = prefs.u();
         int storedConsentSource = storedConsent.b;
         Boolean defaultAdStorage = settings.s("google_analytics_default_allow_ad_storage");
         Boolean defaultAnalyticsStorage = settings.s("google_analytics_default_allow_analytics_storage");
         z0_2 initialConsent;
         resolveConsent: {
            // Manifest defaults win when at least one is set and prefs.o(-10) holds, giving a
            // consent at source -10. Otherwise a non-empty app id with stored source 0, 10, 30 or
            // 40 applies an empty -10 consent at once. Without an app id, the init bundle is used
            // at source 30 when o(30) holds.
            if (defaultAdStorage == null && defaultAnalyticsStorage == null || !prefs.o(-10)) {
               if (!TextUtils.isEmpty(service.p().s())
                     && (storedConsentSource == 0 || storedConsentSource == 30 || storedConsentSource == 10
                     || storedConsentSource == 30 || storedConsentSource == 30 || storedConsentSource == 40)) {
                  l0_2.d(analytics);
                  analytics.u(new z0_2(null, null, -10), startTime);
               } else if (TextUtils.isEmpty(service.p().s()) && initParams != null && initParams.zzg != null && prefs.o(30)) {
                  initialConsent = z0_2.a(30, initParams.zzg);
                  // The bundle consent is kept only if at least one value is non-null; an all-null
                  // map falls through to null.
                  Iterator consentValues = initialConsent.a.values().iterator();
                  while (consentValues.hasNext()) {
                     if ((Boolean) consentValues.next() != null) {
                        break resolveConsent;
                     }
                  }
               }

               initialConsent = null;
            } else {
               initialConsent = new z0_2(defaultAdStorage, defaultAnalyticsStorage, -10);
            }
         }

         // Example: ad storage default true and analytics default unset with o(-10) true gives
         // z0_2(true, null, -10), which u applies with startTime. Without a new consent, the
         // stored one is what t receives.
         if (initialConsent != null) {
            l0_2.d(analytics);
            analytics.u(initialConsent, startTime);
         } else {
            initialConsent = storedConsent;
         }

         l0_2.d(analytics);
         analytics.t(initialConsent);
         u3.a();
         if (settings.t(null, t.I0)) {
            prefs.k();
            // The stored DMA source decides which default may override it. Each candidate is
            // posted as a kind 16 task, and applyDmaConsent checks precedence again when it runs.
            int dmaSource = m_2.b(prefs.s().getString("dma_consent_settings", null)).a;
            Boolean defaultAdUserData = settings.s("google_analytics_default_allow_ad_user_data");
            if (defaultAdUserData != null && -10 <= dmaSource) {
               l0_2.d(analytics);
               m_2 dmaConsent = new m_2(defaultAdUserData, -10, null, null);
               analytics.h().t(new DispatchTask(16, analytics, dmaConsent, false));
            } else if (!TextUtils.isEmpty(service.p().s()) && (dmaSource == 0 || dmaSource == 30)) {
               l0_2.d(analytics);
               m_2 dmaConsent = new m_2((Boolean) null, -10, (Boolean) null, (String) null);
               analytics.h().t(new DispatchTask(16, analytics, dmaConsent, false));
            } else {
               if (TextUtils.isEmpty(service.p().s()) && initParams != null) {
                  Bundle consentBundle = initParams.zzg;
                  // The bundle is used at source 30 only when the stored source is 30 or higher,
                  // and only if one of its values is non-null.
                  if (consentBundle != null && 30 <= dmaSource) {
                     m_2 dmaConsent = m_2.a(30, consentBundle);
                     Iterator dmaValues = dmaConsent.e.values().iterator();
                     while (dmaValues.hasNext()) {
                        if ((Boolean) dmaValues.next() != null) {
                           l0_2.d(analytics);
                           analytics.h().t(new DispatchTask(16, analytics, dmaConsent, false));
                           break;
                        }
                     }
                  }
               }

               // Ad personalization is read from the init bundle only when there is no app id and
               // prefs.w has no value yet. An unparseable or missing entry changes nothing.
               if (TextUtils.isEmpty(service.p().s()) && initParams != null && initParams.zzg != null && prefs.w.i() == null) {
                  BaseBundle personalizationBundle = initParams.zzg;
                  Boolean adPersonalization;
                  if (personalizationBundle == null) {
                     adPersonalization = null;
                  } else {
                     adPersonalization = z0_2.g(personalizationBundle.getString("ad_personalization"));
                  }

                  if (adPersonalization != null) {
                     l0_2.d(analytics);
                     analytics.E(initParams.zze, "allow_personalized_ads", adPersonalization.toString(), false);
                  }
               }
            }
         }

         H4.c.get();
         if (settings.t(null, t.S0)) {
            l0_2.e(logger);
            logger.v.b("TCF client enabled.");
            l0_2.d(analytics);
            analytics.k();
            analytics.i().v.b("Register tcfPrefChangeListener.");
            // The listener and the M0_2 in A are created once and reused on later starts.
            // Registration on the r() preferences happens each time this branch runs.
            if (analytics.z == null) {
               l0_2 analyticsService = (l0_2) analytics.b;
               analytics.A = new M0_2(analytics, analyticsService, 0);
               K0_2 tcfListener = new K0_2();
               tcfListener.a = analytics;
               analytics.z = tcfListener;
            }

            analytics.f().r().registerOnSharedPreferenceChangeListener(analytics.z);
            l0_2.d(analytics);
            analytics.K();
         }

         // First open is recorded only when unset (0), so later starts keep the original time.
         if (firstOpenTime.a() == 0L) {
            l0_2.e(logger);
            logger.w.a(startTime, "Persisting first open");
            firstOpenTime.b(startTime);
         }

         l0_2.d(analytics);
         Z_2 referrer = analytics.w;
         // G is cleared only when both c() and d() are true.
         if (referrer.c() && referrer.d()) {
            T_2 referrerPrefs = referrer.a.q;
            l0_2.f(referrerPrefs);
            referrerPrefs.G.j(null);
         }

         setup: {
            // When k() is false, diagnostics are logged only if j() is true. When both are false,
            // this block logs nothing.
            if (!service.k()) {
               if (service.j()) {
                  l0_2.f(utils);
                  if (!utils.l0("android.permission.INTERNET")) {
                     l0_2.e(logger);
                     logger.o.b("App is missing INTERNET permission");
                  }

                  if (!utils.l0("android.permission.ACCESS_NETWORK_STATE")) {
                     l0_2.e(logger);
                     logger.o.b("App is missing ACCESS_NETWORK_STATE permission");
                  }

                  // The receiver and job-service checks are skipped when L0.c.a(appContext).h() or
                  // settings.x() returns true.
                  if (!L0.c.a(appContext).h() && !settings.x()) {
                     if (!C1_2.Q(appContext)) {
                        l0_2.e(logger);
                        logger.o.b("AppMeasurementReceiver not registered/enabled");
                     }

                     boolean jobServiceEnabled;
                     try {
                        PackageManager appPackageManager = appContext.getPackageManager();
                        if (appPackageManager != null) {
                           ServiceInfo serviceInfo = appPackageManager.getServiceInfo(new ComponentName(appContext,
                                 "com.google.android.gms.measurement.AppMeasurementJobService"), 0);
                           // The service counts as enabled only if its ServiceInfo exists and its
                           // enabled flag is set. A missing PackageManager or an unknown component
                           // gives false.
                           jobServiceEnabled = serviceInfo != null && serviceInfo.enabled;
                        } else {
                           jobServiceEnabled = false;
                        }
                     } catch (PackageManager.NameNotFoundException ex) {
                        jobServiceEnabled = false;
                     }

                     if (!jobServiceEnabled) {
                        l0_2.e(logger);
                        logger.o.b("AppMeasurementService not registered/enabled");
                     }
                  }

                  l0_2.e(logger);
                  logger.o.b("Uploading is not possible. App measurement disabled");
               }
            } else {
               checkAppIds: {
                  // The id-change check is skipped entirely when both the app id and v are empty.
                  if (TextUtils.isEmpty(service.p().s())) {
                     D_2 currentIdentity = service.p();
                     currentIdentity.o();
                     if (TextUtils.isEmpty(currentIdentity.v)) {
                        break checkAppIds;
                     }
                  }

                  service.t();
                  String gmpAppId = service.p().s();
                  prefs.k();
                  String storedGmpAppId = prefs.s().getString("gmp_app_id", null);
                  D_2 currentIdentity = service.p();
                  currentIdentity.o();
                  String admobAppId = currentIdentity.v;
                  prefs.k();
                  // When X reports a change between the current and stored ids, all prefs are
                  // cleared and collection state is rebuilt: q().t(), D.x(), D.w(), first open
                  // reset to startTime, and the instance id cleared.
                  if (C1_2.X(gmpAppId, storedGmpAppId, admobAppId, prefs.s().getString("admob_app_id", null))) {
                     l0_2.e(logger);
                     logger.u.b("Rechecking which service to use due to a GMP App Id change");
                     prefs.k();
                     prefs.k();
                     Boolean measurementEnabled;
                     // Only measurement_enabled survives the clear. Example: a stored false is
                     // read, the file is cleared and false is written back. An absent key stays
                     // absent.
                     if (prefs.s().contains("measurement_enabled")) {
                        measurementEnabled = prefs.s().getBoolean("measurement_enabled", true);
                     } else {
                        measurementEnabled = null;
                     }

                     SharedPreferences.Editor clearEditor = prefs.s().edit();
                     clearEditor.clear();
                     clearEditor.apply();
                     if (measurementEnabled != null) {
                        prefs.k();
                        SharedPreferences.Editor enabledEditor = prefs.s().edit();
                        enabledEditor.putBoolean("measurement_enabled", measurementEnabled);
                        enabledEditor.apply();
                     }

                     service.q().t();
                     service.D.x();
                     service.D.w();
                     firstOpenTime.b(startTime);
                     appInstanceIdPref.j(null);
                  }

                  // The current ids are stored after every check, so the next start compares
                  // against them.
                  String newGmpAppId = service.p().s();
                  prefs.k();
                  SharedPreferences.Editor gmpEditor = prefs.s().edit();
                  gmpEditor.putString("gmp_app_id", newGmpAppId);
                  gmpEditor.apply();
                  D_2 updatedIdentity = service.p();
                  updatedIdentity.o();
                  String newAdmobAppId = updatedIdentity.v;
                  prefs.k();
                  SharedPreferences.Editor admobEditor = prefs.s().edit();
                  admobEditor.putString("admob_app_id", newAdmobAppId);
                  admobEditor.apply();
               }

               // Without ANALYTICS_STORAGE consent, the stored app instance id is dropped before
               // being passed to analytics.A.
               if (!prefs.u().e(y0_2.ANALYTICS_STORAGE)) {
                  appInstanceIdPref.j(null);
               }

               l0_2.d(analytics);
               analytics.A(appInstanceIdPref.i());
               l0_2.f(utils);
               try {
                  ((l0_2) utils.b).b.getClassLoader()
                        .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
               } catch (ClassNotFoundException ex) {
                  // If the class cannot be loaded, a non-empty rollouts value is logged and
                  // cleared. If it loads, the value is left as is.
                  if (!TextUtils.isEmpty(rolloutsPref.i())) {
                     l0_2.e(logger);
                     logger.r.b("Remote config removed with active feature rollouts");
                     rolloutsPref.j(null);
                  }
               }

               if (TextUtils.isEmpty(service.p().s())) {
                  D_2 currentIdentity = service.p();
                  currentIdentity.o();
                  if (TextUtils.isEmpty(currentIdentity.v)) {
                     // With no app id at all, the rest of setup is skipped, but the final prefs.y
                     // flag below is still set.
                     break setup;
                  }
               }

               boolean enabled = service.j();
               SharedPreferences rawPrefs = prefs.l;
               // When prefs l is null or has no "deferred_analytics_collection" key, and the
               // deactivated flag is not true, q receives the negation of j(). Example: j() true
               // gives q(false).
               if (rawPrefs == null ? true : !rawPrefs.contains("deferred_analytics_collection")) {
                  Boolean collectionDeactivated = settings.s("firebase_analytics_collection_deactivated");
                  if (!(collectionDeactivated != null && collectionDeactivated.booleanValue())) {
                     prefs.q(!enabled);
                  }
               }

               if (enabled) {
                  l0_2.d(analytics);
                  analytics.H();
               }

               n1_2 sessionTracker = service.t_2;
               l0_2.d(sessionTracker);
               sessionTracker.n.m();
               service.s().u(new AtomicReference<>());
               a1_2 client = service.s();
               Bundle savedParams = prefs.I.o();
               client.k();
               client.o();
               zzo appInfo = client.D(false);
               client.t(new m0(client, appInfo, savedParams));
            }
         }

         j4.a();
         if (settings.t(null, t.C0)) {
            l0_2.f(utils);
            utils.k();
            if (utils.o0() == 1L) {
               l0_2.d(analytics);
               k0_2 triggerTask = new k0_2(0);
               triggerTask.c = analytics;
               // The k0_2 task runs on a new plain Thread, not on the service's scheduler.
               new Thread(triggerTask).start();
            }
         }

         // Reached by every path through case 9 that does not throw, including the early exits
         // from the setup block.
         prefs.y.a(true);
         return;
      }
      case 10: {
         y1_2 worker = ((n0_2) this.target).i;
         worker.V();
         zzae conditionalProperty = (zzae) this.payload;
         // A null value from zzc.b() sends the property to q, and any other value sends it to H.
         // Either way nothing happens when K finds no app info for zza.
         if (conditionalProperty.zzc.b() == null) {
            worker.getClass();
            String appId = conditionalProperty.zza;
            s_2.g(appId);
            zzo appInfo = worker.K(appId);
            if (appInfo != null) {
               worker.q(conditionalProperty, appInfo);
            }
         } else {
            worker.getClass();
            String appId = conditionalProperty.zza;
            s_2.g(appId);
            zzo appInfo = worker.K(appId);
            if (appInfo != null) {
               worker.H(conditionalProperty, appInfo);
            }
         }
         return;
      }
      case 11: {
         F0 analytics = (F0) this.payload;
         List triggers = (List) this.target;
         analytics.k();
         // Below SDK 30 the branch does nothing, and L() is not called.
         if (Build.VERSION.SDK_INT >= 30) {
            SparseArray lastRegistered = analytics.f().t();
            for (zzmh trigger : (List<zzmh>) triggers) {
               // A trigger is skipped when its zzc key is present and the stored value is at least
               // its zzb. Example: stored 5 with zzb 5 is skipped, while zzb 6 is added.
               if (lastRegistered.contains(trigger.zzc) && (Long) lastRegistered.get(trigger.zzc) >= trigger.zzb) {
                  continue;
               }

               analytics.M().add(trigger);
            }

            analytics.L();
         }
         return;
      }
      case 12: {
         v0 analytics = (F0) this.payload;
         String newId = (String) this.target;
         D_2 identity = ((l0_2) analytics.b).p();
         String previousId = identity.y;
         // Setting an id for the first time (previous null) or repeating the same id does not call
         // t(); only a change to a different non-null id does.
         boolean changed = previousId != null && !previousId.equals(newId);
         identity.y = newId;
         if (changed) {
            ((l0_2) analytics.b).p().t();
         }
         return;
      }
      case 13: {
         F0 analytics = ((AppMeasurementDynamiteService) this.target).i.y;
         l0_2.d(analytics);
         K1_2 interceptor = (K1_2) this.payload;
         analytics.k();
         analytics.o();
         K1_2 currentInterceptor = analytics.m;
         // Setting the same interceptor again skips the check. A different one is checked with
         // s_2.i against the current value being null before it replaces it.
         if (interceptor != currentInterceptor) {
            s_2.i(currentInterceptor == null, "EventInterceptor already set.");
         }

         analytics.m = interceptor;
         return;
      }
      // Kinds 14 to 28 delegate to the private helpers above, whose casts fix which constructor
      // order each kind needs.
      case 14:
         this.fetchSessionId();
         return;
      case 15:
         ((F0) this.target).z((Boolean) this.payload, true);
         return;
      case 16:
         this.applyDmaConsent();
         return;
      case 17:
         this.sendCurrentScreen();
         return;
      case 18:
         this.onServiceDisconnected();
         return;
      case 19:
         this.addPendingTask();
         return;
      case 20:
         this.cacheRenderedPage();
         return;
      case 21:
         this.handlePageRenderError();
         return;
      case 22:
         this.deliverTaskResult();
         return;
      case 23:
         this.runContinuation();
         return;
      case 24:
         this.dispatchTaskCompletion();
         return;
      case 25:
         this.setTaskException();
         return;
      case 26:
         this.setTaskResult();
         return;
      case 27:
         this.runTaskWithCallbacks();
         return;
      case 28:
         this.callAndSetResult();
         return;
      default: {
         m.b_2 executorThread = (m.b_2) this.target;
         // setThreadPolicy applies to the whole current thread, so when d is set, network access
         // on this thread is fatal for this task and any later work on it.
         if (executorThread.d) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
         }

         // Any Throwable from the task is caught, so it does not escape run() on the executor
         // thread.
         try {
            ((Runnable) this.payload).run();
         } catch (Throwable ex) {
            executorThread.c_2.getClass();
            Log.isLoggable("GlideExecutor", 6);
         }
         return;
      }
      }
   }

   @Override
   public String toString() {
      switch (this.kind) {
      case 0: {
         // Only kind 0 describes itself: the helper is labelled with the simple class name and
         // linked to an entry holding the request. Every other kind uses Object.toString.
         C0.f_2 helper = new C0.f_2(DispatchTask.class.getSimpleName());
         K1_2 request = (K1_2) this.target;
         K1_2 entry = new K1_2(19, false);
         ((K1_2) helper.m).l = entry;
         helper.m = entry;
         entry.c_2 = request;
         return helper.toString();
      }
      default:
         return super.toString();
      }
   }
}
