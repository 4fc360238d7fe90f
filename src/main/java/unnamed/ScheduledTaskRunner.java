/*
 * Runs tasks on a ScheduledExecutorService created by ExecutorFactory from the given thread
 * factory. Every scheduling path first passes the runnable through SchedulerHooks.onSchedule and
 * wraps it in a task object. After submitting, it stores the returned Future in that object. A
 * RejectedExecutionException goes to SchedulerHooks.onError. The disposed flag is set by dispose,
 * which uses shutdownNow, or by shutdown. Of the scheduling methods, only schedule consults that
 * flag.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ScheduledTaskRunner extends Streams.Scheduler {

    private final ScheduledExecutorService executor;
    volatile boolean disposed;

    public ScheduledTaskRunner(ThreadFactory threadFactory) {
        this.executor = ExecutorFactory.newScheduledExecutor(threadFactory);
    }

    @Override
    public TaskHandle schedule(Runnable run) {
        // A null unit is fine here: a delay of 0 takes the submit path, which never reads the
        // unit.
        return this.schedule(run, 0L, null);
    }

    @Override
    public TaskHandle schedule(Runnable run, long delay, TimeUnit unit) {
        if (disposed) {
            // The direct, periodic and actual scheduling methods do not check this flag.
            return EmptyDisposable.INSTANCE;
        }
        return scheduleActual(run, delay, unit, null);
    }

    public TaskHandle scheduleDirect(Runnable run, long delay, TimeUnit unit) {

        Runnable decoratedRun = SchedulerHooks.onSchedule(run);

        ScheduledRunnable sr = new ScheduledRunnable(decoratedRun);

        Future<?> f;
        try {
            // Zero or negative delays are submitted at once and the unit is ignored.
            if (delay <= 0) {
                f = executor.submit(sr);
            } else {
                f = executor.schedule(sr, delay, unit);
            }
            // The future is attached after submission, so the task may already be running when
            // setFuture is called.
            sr.setFuture(f);
        } catch (RejectedExecutionException ex) {
            SchedulerHooks.onError(ex);
            // On rejection the caller gets an empty disposable instead of sr.
            return EmptyDisposable.INSTANCE;
        }

        return sr;
    }

    public TaskHandle schedulePeriodic(Runnable run, long initialDelay, long period, TimeUnit unit) {
        Runnable decoratedRun = SchedulerHooks.onSchedule(run);
        // A period of zero or less means a single run. For example, period 0 with initialDelay 5
        // runs the task once after 5 units.
        if (period <= 0L) {
            DirectScheduledTask task = new DirectScheduledTask(decoratedRun, executor);
            Future<?> f;
            try {
                if (initialDelay <= 0L) {
                    f = executor.submit(task);
                } else {
                    f = executor.schedule(task, initialDelay, unit);
                }
                task.setFuture(f);
            } catch (RejectedExecutionException ex) {
                SchedulerHooks.onError(ex);
                return EmptyDisposable.INSTANCE;
            }

            return task;
        }

        PeriodicScheduledTask periodicTask = new PeriodicScheduledTask(decoratedRun);

        Future<?> f;
        try {
            f = executor.scheduleAtFixedRate(periodicTask, initialDelay, period, unit);
            periodicTask.setFuture(f);
        } catch (RejectedExecutionException ex) {
            SchedulerHooks.onError(ex);
            return EmptyDisposable.INSTANCE;
        }

        return periodicTask;

    }

    public CallableScheduledTask scheduleActual(Runnable run, long delay, TimeUnit unit, TaskTracker parent) {
        Runnable decoratedRun = SchedulerHooks.onSchedule(run);

        CallableScheduledTask ts = new CallableScheduledTask(decoratedRun, parent);
        if (parent != null) {
            // If the tracker refuses the task, it is returned without ever being handed to the
            // executor.
            if (!parent.add(ts)) {
                return ts;
            }
        }
        Future<?> f;
        try {
            if (delay <= 0L) {
                f = executor.submit((Callable<Object>) ts);
            } else {
                f = executor.schedule((Callable<Object>) ts, delay, unit);
            }
            ts.setFuture(f);
        } catch (RejectedExecutionException ex) {
            // Removing the task keeps the tracker from holding one that will never run. This path
            // still returns ts, not an empty disposable.
            if (parent != null) {
                parent.remove(ts);
            }
            SchedulerHooks.onError(ex);
        }
        return ts;
    }

    @Override
    public void dispose() {
        // shutdownNow tries to interrupt running tasks and drops queued ones.
        if (!disposed) {
            disposed = true;
            executor.shutdownNow();
        }
    }

    public void shutdown() {
        // Plain shutdown lets already queued tasks finish. Once either method has set the flag,
        // the other does nothing.
        if (!disposed) {
            disposed = true;
            executor.shutdown();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
