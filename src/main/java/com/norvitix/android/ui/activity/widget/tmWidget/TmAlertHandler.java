/*
 * Runs Request objects one at a time, in the order added, on a single background thread that
 * starts with the first addRequest. mRequestList is both the queue and the lock the worker waits
 * on. stop cancels each request already taken, drops those still queued without cancelling them,
 * and detaches the worker. A later addRequest or start then creates a fresh worker.
 */
package com.norvitix.android.ui.activity.widget.tmWidget;

import java.util.ArrayList;
import java.util.List;

public final class TmAlertHandler {

    private final List<Request> mRequestList = new ArrayList<>();
    /**
     * Every request the worker has taken, kept so it can be cancelled; stop is the only place it
     * is cleared.
     */
    private final List<Request> mRemovedRequestList = new ArrayList<>();
    private boolean mIsStop;
    private Thread mDecodeThread;

    class WorkerThread implements Runnable {

        private WorkerThread() {
        }

        @Override
        public void run() {
            while (true) {
                Request request;

                synchronized (mRequestList) {
                    // stop clears mDecodeThread, so a worker left from before a restart sees it is
                    // no longer current and exits.
                    if (mIsStop || mDecodeThread != Thread.currentThread()) {
                        return;
                    }
                    if (mRequestList.isEmpty()) {
                        try {
                            mRequestList.wait();
                        } catch (InterruptedException iEx) {
                            Thread.currentThread().interrupt();
                        }
                        continue;
                    }
                    request = mRequestList.remove(0);
                    // The lock order is always the queue first, then this list, both here and in
                    // stop, so the two cannot deadlock each other.
                    synchronized (mRemovedRequestList) {
                        mRemovedRequestList.add(request);
                    }
                }
                if (request != null) {
                    // Runs outside the lock, so addRequest and stop are not blocked by a slow
                    // request.
                    request.run();
                }
            }
        }
    }

    public void addRequest(Request request) {
        if (request != null) {
            synchronized (mRequestList) {
                if (mDecodeThread == null) {
                    start();
                }
                mRequestList.add(request);
                mRequestList.notifyAll();
            }
        }
    }

    public void start() {
        synchronized (mRequestList) {
            if (mDecodeThread != null) {
                return;
            }

            mIsStop = false;
            mDecodeThread = new Thread(new WorkerThread());
            mDecodeThread.setName("alert-loader");
            mDecodeThread.start();
        }
    }

    public void stop() {

        synchronized (mRequestList) {
            synchronized (mRemovedRequestList) {
                for (Request request : mRemovedRequestList) {
                    if (request != null) {
                        request.cancel();
                    }
                }
                // Set while holding the queue lock; notifyAll then wakes a waiting worker, which
                // sees the flag and returns.
                mIsStop = true;
                mRequestList.notifyAll();
                mRequestList.clear();
                mRemovedRequestList.clear();
            }

            mDecodeThread = null;
        }
    }
}
