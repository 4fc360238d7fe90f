/*
 * Runs contactless application selection and returns its result through a CompletableFuture.
 * select() builds one candidate per configured AID entry that supports the transaction type,
 * applies the amount limits to set flag bits and qualifier bits on each candidate, drops the
 * candidates flagged 0x01 and asks the card channel to run a SelectTask. When the channel runs
 * that task, selectLoop selects the PPSE, keeps the directory entries that match a candidate,
 * sorts them by priority and selects each in turn, handing the chosen one to its kernel. Retry
 * outcomes and I/O errors schedule a fresh round on the single-thread executor.
 */
package unnamed;

import common.emv.cardio.CardIONotReadyException;
import common.emv.kernel.TransactionData;
import common.emv.kernel.TransactionOutcome;
import emv.EmvTag2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public final class TransactionProcessor {
    /**
     * Name selected first to read the payment directory; parseCandidates also requires the
     * returned DF name to equal it, or to be absent.
     */
    private static final byte[] PPSE_NAME = new byte[]{'2', 'P', 'A', 'Y', '.', 'S', 'Y', 'S', '.', 'D', 'D', 'F', '0', '1'};

    /**
     * Header of an ISO 7816 SELECT by name: CLA 00, INS A4, P1 04 (select by DF name), P2 00
     * (first or only occurrence).
     */
    private static final byte[] SELECT_PREFIX = new byte[]{0x00, (byte) 0xA4, 0x04, 0x00};

    /**
     * The AID list starts empty and is filled by callers through the public field. The executor
     * has one thread, so rescheduled selection rounds run one at a time.
     */
    public TransactionProcessor(CardChannel cardChannel) {
        Objects.requireNonNull(cardChannel);
        this.cardChannel = cardChannel;

        this.aidEntries = new ArrayList<>();
        this.executor = Executors.newFixedThreadPool(1);
    }

    /**
     * Must be set before select(): buildCandidates asks it for a rule for every AID entry, and
     * select() turns any resulting exception into an exceptional completion.
     */
    public RuleFactory ruleFactory;

    private final CardChannel cardChannel;
    public final List<AidEntry> aidEntries;
    private final ExecutorService executor;

    /**
     * Registered on the future by startSelection. It releases the channel only on exceptional
     * completion, because the normal paths release it through waitAndRelease before completing.
     */
    private void onComplete(TransactionOutcome o, Throwable ex) {
        if (ex != null) {
            this.cardChannel.release();
        }
    }

    /**
     * Selects the PPSE, then tries the candidate applications in priority order.
     * Returns true when a new selection round has been scheduled.
     */
    final boolean selectLoop(CompletableFuture<TransactionOutcome> future, Scheduler task, TransactionSession session, ResultListener headers, List<Candidate> candidates) {

        boolean debug = Lazy.isDebugEnabled();
        if (debug) {
            candidates.size();
        }

        try {
            // An IOException from this or any later transceive leads to the catch block that
            // releases the channel and starts a new round.
            byte[] ppseResp = task.transceive(buildSelectCommand(PPSE_NAME));

            List<CandidateApp> apps;
            // Any status word other than 9000 means no directory, so the list stays empty and the
            // EndApplication path below runs.
            if (!isStatusOk(ppseResp)) {
                apps = new ArrayList<>();
            } else {
                // The last two bytes are SW1 SW2 and are left out of the TLV data.
                apps = parseCandidates(ByteBuffer.wrap(ppseResp, 0, ppseResp.length - 2), PPSE_NAME, candidates);

                // Stable insertion sort: each app goes before the first sorted app with a larger
                // priority number, so equal priorities keep directory order. A missing or zero
                // priority counts as Integer.MAX_VALUE and sorts last; priorities 2, none, 1 end
                // up as 1, 2, none.
                if (apps.size() > 1) {
                    List<CandidateApp> sortedApps = new ArrayList<>();
                    for (CandidateApp currApp : apps) {
                        int i = 0;
                        while (i < sortedApps.size()) {
                            CandidateApp sortedApp = sortedApps.get(i);
                            int sortedAppPriority = priorityOf(sortedApp.priority);
                            int currAppPriority = priorityOf(currApp.priority);
                            if (currAppPriority < sortedAppPriority) break;
                            i++;
                        }
                        sortedApps.add(i, currApp);
                    }
                    apps = sortedApps;
                }
            }

            if (Lazy.isDebugEnabled()) {
                apps.size();
            }

            // Each pass removes the head, so a continue moves on to the next candidate app and an
            // empty list ends the loop.
            while (!apps.isEmpty()) {
                CandidateApp app = apps.remove(0);

                byte[] ppseCtx = app.extendedSelection;
                byte[] aid = app.adfName;

                byte[] selectAid;
                // Extended selection bytes are appended to the ADF name. A 7-byte name plus a
                // 2-byte extension gives a 9-byte select name, and Lc becomes 9.
                if (ppseCtx != null && ppseCtx.length > 0) {
                    selectAid = new byte[aid.length + ppseCtx.length];
                    System.arraycopy(aid, 0, selectAid, 0, aid.length);
                    System.arraycopy(ppseCtx, 0, selectAid, aid.length, ppseCtx.length);
                } else {
                    selectAid = aid;
                }

                byte[] fciResp = task.transceive(buildSelectCommand(selectAid));

                // The card rejected this application, so the next one is tried without calling its
                // kernel.
                if (!isStatusOk(fciResp)) {
                    continue;
                }

                if (app.adfName != null && app.adfName.length != 0) {
                    // The ADF name is stored as hex only while the kernel runs; it is removed
                    // right after process returns.
                    session.transactionData().tags().put(EmvTag2.ADF_NAME.value, Hex.encode(app.adfName));
                }

                int tornFlags = app.candidate.flags;
                Kernel tornCac = app.candidate.kernel;
                AidRule tornAid = app.candidate.rule;

                // The bits set by applyLimits become session settings: 32 floor limit exceeded, 16
                // CVM limit exceeded, 4 status check, 8 zero amount.
                session.setFloorLimitExceeded(hasFlag(tornFlags, 32));
                session.setCvmLimitExceeded(hasFlag(tornFlags, 16));
                session.setStatusCheckRequested(hasFlag(tornFlags, 4));
                session.setZeroAmount(hasFlag(tornFlags, 8));
                // A copy is passed, so changes the session makes to it do not alter the
                // candidate's qualifiers.
                session.setQualifiers(app.candidate.qualifiers == null ? null : Arrays.copyOf(app.candidate.qualifiers, app.candidate.qualifiers.length));
                session.setSelectedName(selectAid);
                session.setFciResponse(fciResp);
                // The kernel must be configured with the rule and transaction type before process
                // is called.
                tornCac.configure(tornAid, session.transactionData().transactionType());

                TransactionOutcome outcome = tornCac.process(session, task, headers);

                session.transactionData().tags().remove(EmvTag2.ADF_NAME.value);

                if (outcome.hasUiRequestOnOutcome()) {
                    headers.onMessage(outcome.uiRequest().message());
                }

                boolean showedUiReq = false;
                // The removal timeout counts in units of 100 ms, so a value of 5 waits 500 ms. The
                // flag then sets the release delay below to 0 so that no second wait follows.
                if (outcome.removalTimeout() != 0) {
                    outcome.removalTimeout();

                    task.await(outcome.removalTimeout() * 100, TimeUnit.MILLISECONDS);
                    showedUiReq = true;
                }

                // Retry path: release the card after the hold time, report the outcome, mark the
                // session as restarted with its restart message, sleep the hold time, then start a
                // new round on the executor. Returning true tells the caller that a round was
                // scheduled.
                if (outcome.outcome() == TransactionOutcome.Outcome.TryAgain || outcome.start() == TransactionOutcome.Start.B) {
                    waitAndRelease(this.cardChannel, task, showedUiReq ? 0 : outcome.uiRequest().holdTime() * 100);

                    headers.onOutcome(outcome);
                    session.setRestart(true);
                    session.setRestartUiRequest(outcome.restartUiRequest());
                    if (outcome.uiRequest().holdTime() > 0) {
                        Thread.sleep(outcome.uiRequest().holdTime() * 100);
                    }
                    this.executor.submit(() -> continueSelection(future, session, headers, candidates));
                    return true;
                }

                // SelectNext reports the outcome, stores a fresh 4-byte unpredictable number for
                // the next kernel and moves on to the next app.
                if (outcome.outcome() == TransactionOutcome.Outcome.SelectNext) {
                    headers.onOutcome(outcome);
                    session.transactionData().tags().put(EmvTag2.TRX_UNPREDICTABLE_NUMBER.value, RandomValues.generate(4));
                    continue;
                }

                // Any other outcome is final: release the channel at once and complete the future
                // with the kernel's outcome.
                waitAndRelease(this.cardChannel, task, 0);
                future.complete(outcome);
                return false;
            }

            // Reached when no app is left, either because none matched or because each one was
            // rejected or returned SelectNext.
            headers.onMessage(TransactionOutcome.StandardMessage.CardReadOK);

            waitAndRelease(this.cardChannel, task, 0);
            completeWith(future, session,
                    TransactionOutcome.Outcome.EndApplication,
                    new TransactionOutcome.UiRequest(
                            TransactionOutcome.StandardMessage.InsertSwipeOrTryAnotherCard,
                            TransactionOutcome.Status.ReadyToRead), headers);
            return false;
        } catch (IOException e) {
            waitAndRelease(this.cardChannel, task, 10);
            this.executor.submit(() -> {
                startSelectionOnce(future, session, headers, candidates);
            });
        } catch (BufferOverflowException | BufferUnderflowException e) {
            waitAndRelease(this.cardChannel, task, 0);
            completeWith(future, session,
                    TransactionOutcome.Outcome.SelectNext,
                    new TransactionOutcome.UiRequest(
                            TransactionOutcome.StandardMessage.NA,
                            TransactionOutcome.Status.NA), headers);
        } catch (Exception ex) {
            // The channel is not released here; the onComplete handler releases it when the future
            // fails.
            future.completeExceptionally(ex);
        }
        return false;
    }

    /**
     * Resets the kernel of each configured entry; select() calls this before anything else.
     */
    public final void prepareEntries() {
        this.aidEntries.forEach(TransactionProcessor::resetAidSettings);
    }

    /**
     * The authorised amount is turned into a digit string that applyLimits parses as a long. If no
     * candidate is left after filtering, the card is never touched and the result is
     * TryAnotherInterface. Any exception thrown while building candidates fails the returned
     * future instead of being thrown to the caller.
     */
    public final CompletableFuture<TransactionOutcome> select(TransactionSession session, ResultListener headers) {
        prepareEntries();
        CompletableFuture<TransactionOutcome> future = new CompletableFuture<>();
        try {
            String aidStr = Amounts.toDigits(session.transactionData().amountAuthorised());
            TransactionData.TransactionType type = session.transactionData().transactionType();
            Amounts.toDigits(session.transactionData().amountOther());

            List<Candidate> candidates = applyLimits(buildCandidates(type), aidStr, type).stream().filter(TransactionProcessor::isNotFlagged).collect(Collectors.toList());

            if (candidates.size() == 0) {
                completeWith(future, session,
                        TransactionOutcome.Outcome.TryAnotherInterface,
                        new TransactionOutcome.UiRequest(
                                TransactionOutcome.StandardMessage.PleaseInsertOrSwipeCard,
                                TransactionOutcome.Status.ReadyToRead), headers);
                return future;
            }

            startSelection(future, session, headers, candidates);

            return future;
        } catch (Exception e) {
            future.completeExceptionally(e);
            return future;
        }
    }

    /**
     * Returns at once if the round is already finished. Otherwise it shows the restart message, or
     * PresentCard when there is none, and queues a SelectTask on the channel. A channel that is
     * not ready fails the future.
     */
    private void startSelection(CompletableFuture<TransactionOutcome> future, TransactionSession session, ResultListener headers, List<Candidate> candidates) {
        if (future.isDone()) return;

        headers.onMessage(session.isRestart() && session.restartUiRequest() != null ? session.restartUiRequest().message() : TransactionOutcome.StandardMessage.PresentCard
        );

        future.whenComplete(this::onComplete);

        try {
            this.cardChannel.request(new SelectTask(this, future, session, headers, candidates));
        } catch (CardIONotReadyException e) {
            future.completeExceptionally(e);
        }
    }

    /**
     * Candidate flags and qualifiers are reset only when the session is not marked as restarted.
     * The retry path sets restart before it schedules this method.
     */
    private void continueSelection(CompletableFuture<TransactionOutcome> future, TransactionSession session, ResultListener headers, List<Candidate> candidates) {
        if (future.isDone()) return;

        if (!session.isRestart()) {
            for (Candidate c : candidates) {
                resetCandidate(c);
            }
        }

        startSelection(future, session, headers, candidates);
    }

    private void startSelectionOnce(CompletableFuture<TransactionOutcome> future, TransactionSession session, ResultListener headers, List<Candidate> candidates) {
        startSelection(future, session, headers, candidates);
    }

    private static boolean hasFlag(int flags, int mask) {
        return (flags & mask) != 0;
    }

    /**
     * A null limit never matches, so matches(null, false) is false as well as matches(null, true).
     */
    private static boolean matches(Boolean limit, boolean cond) {
        return limit != null && cond == limit;
    }

    private static void resetAidSettings(AidEntry entry) {
        entry.kernel().reset();
    }

    /**
     * Restores the qualifiers from a copy of the rule's configured value and clears all flags.
     * This needs a non-null limits() on the rule.
     */
    private static void resetCandidate(Candidate candidate) {
        byte[] init = candidate.rule.limits().qualifiers();
        candidate.qualifiers = init == null ? null : Arrays.copyOf(init, init.length);
        candidate.flags = 0;
    }

    /** Returns SW1SW2 of an APDU response, or 0 when the response is too short. */
    private static int statusWord(byte[] resp) {
        if (resp == null || resp.length < 2) return 0;

        // Combines the last two bytes as SW1 then SW2. A response ending 90 00 gives 0x9000.
        return ((resp[resp.length - 2] & 255) << 8) + (resp[resp.length - 1] & 255);
    }

    private static boolean isStatusOk(byte[] resp) {
        return (statusWord(resp)) == 0x9000;
    }

    /**
     * Bit 0x01 marks a candidate as not allowed. applyLimits sets it when the transaction limit is
     * reached or when a zero amount is refused by the online option.
     */
    private static boolean isNotFlagged(Candidate candidate) {
        return !hasFlag(candidate.flags, 0x01);
    }

    /**
     * Waits the given delay in milliseconds through the scheduler, then releases the channel.
     */
    private static void waitAndRelease(CardChannel cardChannel, Scheduler task, long delay) {
        System.currentTimeMillis();
        task.await((long) delay, TimeUnit.MILLISECONDS);

        System.currentTimeMillis();
        System.currentTimeMillis();
        cardChannel.release();
        System.currentTimeMillis();
    }

    /**
     * Builds prefix, Lc, name, Le 00. A 7-byte name gives 4 + 1 + 7 + 1 = 13 bytes. An empty or
     * null name is refused.
     */
    private static byte[] buildSelectCommand(byte[] aid) {
        if (aid == null || aid.length == 0) {
            throw new IllegalArgumentException();
        }

        try (ByteArrayOutputStream byteOutStream = new ByteArrayOutputStream(7 + aid.length)) {
            byteOutStream.write(TransactionProcessor.SELECT_PREFIX);
            byteOutStream.write(aid.length & 0xFF);
            byteOutStream.write(aid);
            byteOutStream.write(0x00);

            return byteOutStream.toByteArray();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The amount string must hold only digits; Long.valueOf throws otherwise, and select() catches
     * it. Candidates without limits keep flags 0 and are left as they are.
     */
    private static List<Candidate> applyLimits(List<Candidate> candidates, String str, TransactionData.TransactionType type) {
        long value = Long.valueOf(str);

        for (Candidate candidate : candidates) {
            LimitConfig limits = candidate.rule.limits();
            if (limits == null) {
                continue;
            }

            // The status check flag 4 is set when the amount equals exactly one currency unit.
            // With exponent 2 the unit is 100, so an amount of 100 sets it and 101 does not.
            if (matches(limits.statusCheckEnabled(), true)) {
                String exponentAsString = candidate.rule.parameters(type).get(EmvTag2.TRX_CURRENCY_EXPONENT.value);

                if (exponentAsString == null) {
                    throw new IllegalArgumentException("Invalid currency exponent configuration");
                }

                // One unit of the currency in its minor units
                int minCurrAmt = 1;

                int exponent = Integer.parseInt(exponentAsString);
                for (int i = 0; i < exponent; i++) {
                    minCurrAmt *= 10;
                }

                if (minCurrAmt == value) {
                    candidate.flags |= 0x04;
                }
            }

            // A zero amount that is not explicitly allowed gets flag 1 (excluded) when the online
            // option is explicitly false, and flag 8 otherwise, including when that option is
            // null.
            if (value == 0 && !matches(limits.zeroAmountAllowed(), true)) {
                if (matches(limits.zeroAmountOnlineOption(), false)) {
                    candidate.flags |= 1;
                } else {
                    candidate.flags |= 8;
                }
            }

            // The transaction limit is inclusive: an amount equal to the limit excludes the
            // candidate.
            if (limits.transactionLimit() != null && value >= limits.transactionLimit()) {
                candidate.flags |= 1;
            }

            // The floor limit is exceeded only when the amount is strictly greater. The terminal
            // floor limit applies only when the candidate has no floor limit of its own.
            if (limits.floorLimit() != null && value > limits.floorLimit()) {
                candidate.flags |= 32;
            }

            if (limits.floorLimit() == null && limits.terminalFloorLimit() != null && value > limits.terminalFloorLimit()) {
                candidate.flags |= 32;
            }

            // The CVM limit is inclusive, unlike the floor limit.
            if (limits.cvmRequiredLimit() != null && value >= limits.cvmRequiredLimit()) {
                candidate.flags |= 16;
            }

            // Without qualifiers only the flags change; the qualifier steps below need at least
            // two bytes.
            if (candidate.qualifiers == null) {
                continue;
            }

            // Floor limit exceeded or status check sets bit 0x80 of qualifier byte 1.
            if (hasFlag(candidate.flags, 32) || hasFlag(candidate.flags, 4)) {
                candidate.qualifiers[1] |= 0x80;
            }

            // For a zero amount, bit 0x08 of byte 0 decides: when it is clear, byte 1 gets bit
            // 0x80; when it is set, the candidate is excluded with flag 1.
            if (hasFlag(candidate.flags, 8)) {
                if ((candidate.qualifiers[0] & 0x08) == 0) {
                    candidate.qualifiers[1] |= 0x80;
                } else {
                    candidate.flags |= 1;
                }
            }

            // CVM limit exceeded sets bit 0x40 of qualifier byte 1.
            if (hasFlag(candidate.flags, 16)) {
                candidate.qualifiers[1] |= 0x40;
            }
        }

        return candidates;
    }

    /**
     * Uses the low nibble of the first byte, so 0x81 gives 1. A missing value or nibble 0 gives
     * Integer.MAX_VALUE, which sorts last.
     */
    private static int priorityOf(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return Integer.MAX_VALUE;
        }

        int value = bytes[0] & 0xF;
        if (value == 0) return Integer.MAX_VALUE;
        return value;
    }

    /**
     * Walks FCI template, DF name check, proprietary template with exactly one child, issuer
     * discretionary data, then its directory entries. Any exception clears the list, so one
     * malformed level gives no apps at all.
     */
    private static List<CandidateApp> parseCandidates(ByteBuffer resp, byte[] aidForPPSE, List<Candidate> candidates) {
        List<CandidateApp> apps = new ArrayList<>();

        try {
            Map<byte[], byte[]> nodes = TlvNode.parseBuffer(resp);
            byte[] value = nodes.get(EmvTag2.FCI_TEMPLATE.bytes());

            // Requires exactly one top-level node. A missing FCI template makes value null, and
            // the NullPointerException is handled by the catch below.
            if (!(nodes.size() == 1 && value.length > 0)) {
                throw new IllegalArgumentException();
            }

            nodes = TlvNode.parse(value);
            byte[] dfName = nodes.getOrDefault(
                    EmvTag2.DF_NAME.bytes(), aidForPPSE);

            if (Arrays.equals(dfName, aidForPPSE) == false) {
                throw new IllegalArgumentException();
            }

            value = nodes.get(EmvTag2.FCI_PROPRIETARY_TEMPLATE.bytes());
            if (value == null || value.length == 0) {
                throw new IllegalArgumentException();
            }

            nodes = TlvNode.parse(value);

            if (nodes.size() != 1) {
                throw new IllegalArgumentException();
            }

            value = nodes.get(EmvTag2.FCI_ISSUER_DISCRETIONARY_DATA.bytes());
            if (value == null || value.length == 0) {
                throw new IllegalArgumentException();
            }

            List<TlvNode> fciNodes = TlvNode.parseList(value, true);
            for (TlvNode node : fciNodes) {
                if (node.tag().number() != EmvTag2.DE_TEMPLATE.code) {
                    continue;
                }

                value = node.value();
                if (value == null || value.length == 0) {
                    throw new IllegalArgumentException();
                }

                nodes = TlvNode.parse(value);
                byte[] deAdfName = nodes.get(EmvTag2.ADF_NAME.bytes());
                // Directory entries whose ADF name is missing or outside 5 to 16 bytes are
                // skipped.
                if (deAdfName == null || deAdfName.length < 5 || deAdfName.length > 16) {
                    continue;
                }

                Candidate matchingCandidate = null;

                // A candidate matches on the same name or as a prefix of the directory entry's name
                boolean matched = false;
                // The first candidate in list order wins. A 7-byte candidate AID matches an 8-byte
                // entry whose first 7 bytes are equal to it. A candidate longer than the entry
                // never matches.
                for (Candidate candidate : candidates) {
                    byte[] adfName = Hex.decode(candidate.aid);

                    if (adfName.length == deAdfName.length) {
                        matched = Arrays.equals(adfName, deAdfName);
                    } else if (deAdfName.length > adfName.length) {
                        matched = Arrays.equals(adfName,
                                Arrays.copyOf(deAdfName, adfName.length));
                    } else {
                        matched = false;
                    }

                    if (!matched) {
                        continue;
                    }

                    matchingCandidate = candidate;
                    break;
                }

                if (!matched) {
                    continue;
                }

                value = nodes.get(EmvTag2.KERNEL_IDENTIFIER.bytes());

                // Without a kernel identifier the candidate's own kernel is used; the two high
                // bits of the first byte tell whether the identifier is one or three bytes long.
                int kernelId;
                int kernelIdShort = Integer.valueOf(matchingCandidate.kernelId);
                // With no identifier, or a first byte of 0, the candidate's kernel id is used.
                if (value == null || value.length == 0 || value[0] == 0) {
                    kernelId = kernelIdShort;
                } else {
                    // When the top two bits are 00 or 01, the id is the low six bits, so 0x02
                    // gives 2. When they are 10 or 11, three bytes are used: C1 23 45 gives (1 <<
                    // 16) | 0x2345 = 0x12345.
                    kernelId = value[0] & 0x3F;

                    int kidFormat = (value[0] & 0xC0) >> 6;
                    if (kidFormat > 1) {
                        if (value.length < 3 || kernelId == 0) {
                            continue;
                        }
                        kernelId = (kernelId << 16) | ((value[1] & 0xFF) << 8) | ((value[2] & 0xFF));
                    }
                }

                // The entry is kept only when its kernel id is 0 or equals the candidate's.
                if (kernelId != 0 && kernelId != kernelIdShort) {
                    continue;
                }

                // Priority and extended selection may be null; priorityOf and selectLoop handle
                // null.
                apps.add(new CandidateApp(matchingCandidate, deAdfName, kernelId,
                        nodes.get(EmvTag2.APP_PRIORITY.bytes()),
                        nodes.get(EmvTag2.EXTENDED_SELECTION.bytes())
                ));
            }
        } catch (Exception e) {
            apps.clear();
        }

        return apps;
    }

    /**
     * Makes one candidate per entry whose rule supports the transaction type. It clears bits 0x80
     * and 0x40 of qualifier byte 1, which applyLimits may set again, and starts the flags at 0.
     */
    private List<Candidate> buildCandidates(TransactionData.TransactionType type) {
        List<Candidate> result = new ArrayList<>();

        for (AidEntry aidEntry : this.aidEntries) {
            String aid = aidEntry.aid();
            Kernel cac = aidEntry.kernel();
            AidRule rule = this.ruleFactory.forAid(aid);
            if (rule.supports(type) == false) {
                continue;
            }

            Candidate candidate = new Candidate(aidEntry.kernelId(), aid, cac, rule);

            if (candidate.qualifiers != null) {
                candidate.qualifiers[1] &= 0x3F;
            }

            candidate.flags = 0;
            result.add(candidate);
        }

        return result;
    }

    /**
     * Builds an outcome with the given code and UI request, shows the message and completes the
     * future. It does not release the channel; callers do that first when needed.
     */
    private static void completeWith(CompletableFuture<TransactionOutcome> future, TransactionSession session, TransactionOutcome.Outcome outcomeCode, TransactionOutcome.UiRequest uiRequest, ResultListener headers) {
        TransactionOutcome outcome = new TransactionOutcome(session, outcomeCode);
        outcome.setUiRequest(uiRequest);

        headers.onMessage(uiRequest.message());
        future.complete(outcome);
    }

    /**
     * Callback queued on the card channel. It holds everything needed to run one selection round
     * once the channel is available.
     */
    static final class SelectTask implements SelectCallback {
        private final TransactionProcessor processor;
        final CompletableFuture<TransactionOutcome> future;
        final TransactionSession session;
        final ResultListener headers;
        final List<Candidate> candidates;

        SelectTask(TransactionProcessor processor, CompletableFuture<TransactionOutcome> future, TransactionSession session, ResultListener headers, List<Candidate> candidates) {
            this.processor = processor;
            this.future = future;
            this.session = session;
            this.headers = headers;
            this.candidates = candidates;
        }

        @Override
        public final void run(CardChannel channel, Scheduler task) {
            boolean debug = Lazy.isDebugEnabled();
            if (debug) {
                this.future.isCancelled();
                this.future.isDone();
                this.future.isCompletedExceptionally();
                this.future.toString();
            }

            // If the round already finished, release the channel without touching the card.
            if (future.isDone() | future.isCancelled()) {
                task.await(0, TimeUnit.SECONDS);
                channel.release();
                return;
            }

            this.headers.onMessage(TransactionOutcome.StandardMessage.Processing);
            this.session.beginSelection();

            // selectLoop receives this Timeout wrapper around the scheduler, built with the
            // session timeout, instead of the raw scheduler.
            Timeout timeoutTask = new Timeout(task, this.session.timeout());

            this.processor.selectLoop(this.future, timeoutTask, this.session, this.headers, this.candidates);
        }

        @Override
        public final void abort(CardChannel channel) {
            TransactionOutcome outcome = new TransactionOutcome(this.session, TransactionOutcome.Outcome.EndApplication);
            outcome.setUiRequest(new TransactionOutcome.UiRequest(TransactionOutcome.StandardMessage.InsertSwipeOrTryAnotherCard, TransactionOutcome.Status.ReadyToRead));
            this.future.complete(outcome);
        }
    }
}
