/*
 * When run, it wraps itself in a TaskWrapper of kind 5 and posts that wrapper to the scheduler of
 * the host held in the dispatcher's l field; the start and end times are only stored here.
 */
package app.measurement.tasks;

import app.dispatch.TaskWrapper;

import com.google.android.gms.internal.measurement.K1_2;

public final class PostTask implements Runnable {
   public final K1_2 dispatcher;
   public final long startMs;
   public final long endMs;

   public PostTask(K1_2 dispatcher, long startMs, long endMs) {
      this.dispatcher = dispatcher;
      this.startMs = startMs;
      this.endMs = endMs;
   }

   @Override
   public final void run() {
      TaskExecutor executor = ((AppMeasurementHost)this.dispatcher.l).getScheduler();
      TaskWrapper wrapper = new TaskWrapper(5);
      wrapper.payload = this;
      executor.post(wrapper);
   }
}
