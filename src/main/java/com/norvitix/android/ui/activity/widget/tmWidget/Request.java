/*
 * Work queued on TmAlertHandler: run goes on its worker thread, cancel on stop.
 */
package com.norvitix.android.ui.activity.widget.tmWidget;

public interface Request {
    void run();

    void cancel();
}
