/*
 * Static helpers that build a Scheduler from a Callable and report errors that have no other place
 * to go.
 */
package rx.plugins;

import java.util.concurrent.Callable;

import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.internal.util.ExceptionHelper;

import io.reactivex.Scheduler;

/** Scheduler creation and error-handling hooks. */
public final class SchedulerPlugins {

  public static Scheduler callScheduler(Callable<Scheduler> defaultScheduler) {
    try {
      Object scheduler = defaultScheduler.call();
      // A null result throws inside the try, so it also leaves through wrapOrThrow, which lets
      // callers face only unchecked exceptions.
      ObjectHelper.requireNonNull(scheduler, "Scheduler Callable result can't be null");
      return (Scheduler) scheduler;
    } catch (Throwable e) {
      throw ExceptionHelper.wrapOrThrow(e);
    }
  }

  /**
   * A null throwable is replaced by a descriptive NullPointerException. The error is printed, then
   * handed to the current thread's uncaught exception handler.
   */
  public static void handleError(Throwable e) {
    if (e == null) {
      e =
          new NullPointerException(
              "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
    }
    e.printStackTrace();
    Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
  }
}
