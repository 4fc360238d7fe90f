/*
 * Runs one transaction at a time through a KernelProcessor and keeps the current one as a pending
 * request and future. configure needs at least one AID and replaces the kernel's config and AID
 * list. process cancels any earlier transaction that has not finished before it starts the new
 * one. cancel does the same without starting another. Cancelling resets the kernel and completes
 * the old future with an EndApplication outcome.
 */
package unnamed;

import common.emv.kernel.TransactionData;
import common.emv.kernel.TransactionOutcome;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;

public final class TransactionProcessor {
    private final KernelProcessor kernelProcessor;
    private final AtomicReference<PendingTransaction> pending;

    public TransactionProcessor(KernelSettings settings) {
        this.kernelProcessor = new KernelProcessor(settings);
        this.pending = new AtomicReference<>();
    }

    public static void onMessage(TransactionOutcome.StandardMessage message) {
        handleMessage(message);
    }

    private static void handleMessage(TransactionOutcome.StandardMessage message) {

    }

    public final TransactionProcessor configure(ProcessingConfig config, List<AidEntry> aids) {
        // An empty AID list is rejected before anything changes, so the previous config and AIDs
        // stay in place.
        if (aids.size() == 0) {
            throw new IllegalArgumentException();
        }
        this.kernelProcessor.config = config;
        // Clearing first makes the new list replace the old one instead of adding to it.
        this.kernelProcessor.aids.clear();
        this.kernelProcessor.aids.addAll(aids);
        return this;
    }

    public final CompletableFuture<TransactionOutcome> process(TransactionData transaction, OutcomeCallback listener) {
        synchronized (this) {
            // getAndSet clears the slot and returns the old entry in one step, so the entry passed
            // to cancelPending is no longer stored.
            this.cancelPending(this.pending.getAndSet((PendingTransaction)null));
            TransactionRequest request = new TransactionRequest(transaction);
            NoOpOutcomeCallback fallback = new NoOpOutcomeCallback();
            // A null listener is replaced by a NoOpOutcomeCallback, so the kernel always receives
            // a callback.
            CompletableFuture<TransactionOutcome> future = this.kernelProcessor.processTransaction(request, (OutcomeCallback)(listener != null ? listener : fallback));
            this.pending.set(new PendingTransaction(request, future));
            return future;
        }
    }

    public final void reset() {
        this.kernelProcessor.reset();
    }

    public final synchronized void cancel() {
        this.cancelPending(this.pending.getAndSet((PendingTransaction)null));
    }

    private void cancelPending(PendingTransaction pending) {
        // If there is no pending entry or its future has already finished, the kernel is left
        // alone. Otherwise the kernel is reset before the waiting future is completed.
        if (pending != null && !pending.future.isDone()) {
            this.reset();
            pending.future.complete(new TransactionOutcome(pending.request, TransactionOutcome.Outcome.EndApplication));
        }

    }

    static final class PendingTransaction {
        public final TransactionRequest request;
        public final CompletableFuture<TransactionOutcome> future;

        PendingTransaction(TransactionRequest request, CompletableFuture<TransactionOutcome> future) {
            this.request = request;
            this.future = future;
        }
    }
}
