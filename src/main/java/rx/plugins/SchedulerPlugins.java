package rx.plugins;

import java.util.concurrent.Callable;

import analytics.Analytics;

import errors.ErrorUtils;

import scheduler.Scheduler;

/** Scheduler creation and error-handling hooks. */
public final class SchedulerPlugins {

  public static Scheduler callScheduler(Callable<Scheduler> defaultScheduler) {
    try {
      Object scheduler = defaultScheduler.call();
      Analytics.checkNotNull(scheduler, "Scheduler Callable result can't be null");
      return (Scheduler) scheduler;
    } catch (Throwable e) {
      throw ErrorUtils.propagate(e);
    }
  }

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
