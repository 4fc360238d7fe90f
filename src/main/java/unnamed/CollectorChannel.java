package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Mirrors each group under its name plus SUFFIX and stamps every log with per-target session id,
 * sequence and install id.
 */
public class CollectorChannel extends AbstractChannel {

    static final int PRIORITY = 2;

    /**
     * Batch size and PRIORITY apply only to the suffixed groups this channel adds.
     */
    static final int BATCH_SIZE = 50;

    /**
     * Suffix appended to group names.
     */
    static final String SUFFIX = "/one";

    /**
     * Target resolver for logs.
     */
    private final TargetResolver resolver;

    private final ChannelDelegate delegate;

    private final ChannelHandler handler;

    /**
     * Install id of the installation.
     */
    private final UUID installId;

    /**
     * Session states by target key, each holding a session id and a counter.
     */
    private final Map<String, SessionState> sessionStates = new HashMap<>();

    public CollectorChannel(ChannelHandler handler, TargetResolver resolver, ChannelSink sink, UUID installId) {
        // Builds the delegate from the same resolver this channel uses.
        this(new ChannelDelegateImpl(sink, resolver), handler, resolver, installId);
    }

    CollectorChannel(ChannelDelegateImpl delegate, ChannelHandler handler, TargetResolver resolver, UUID installId) {
        this.handler = handler;
        this.resolver = resolver;
        this.installId = installId;
        this.delegate = delegate;
    }

    public void notifyDelegate(String groupName) {
        delegate.handleGroup(groupName);
    }

    @Override
    public void onGroupAdded(String groupName, ChannelHandler.Flags listener, long interval) {

        /* Skip groups that already carry the suffix. */
        if (hasSuffix(groupName)) {
            // Without this check a suffixed group would be mirrored again, for example "a/one" as
            // "a/one/one".
            return;
        }

        /* Use new group name. */
        String targetAwareGroup = appendSuffix(groupName);

        /* Add group to handler. */
        handler.addGroup(targetAwareGroup, BATCH_SIZE, interval, PRIORITY, delegate, listener);
    }

    @Override
    public void onGroupRemoved(String groupName) {

        /* Skip groups that already carry the suffix. */
        if (hasSuffix(groupName)) {
            return;
        }

        /* Use new group name. */
        String targetAwareGroup = appendSuffix(groupName);

        /* Remove group from the handler. */
        handler.removeGroup(targetAwareGroup);
    }

    @Override
    public void onPaused(String groupName) {

        /* Skip groups that already carry the suffix. */
        if (hasSuffix(groupName)) {
            return;
        }

        handler.pause(appendSuffix(groupName));
    }

    @Override
    public void onResumed(String groupName, String iKey) {

        /* Skip groups that already carry the suffix. */
        if (hasSuffix(groupName)) {
            return;
        }

        handler.resume(appendSuffix(groupName), iKey);
    }

    @Override
    public void onCleared(String groupName, String iKey) {

        /* Skip groups that already carry the suffix. */
        if (hasSuffix(groupName)) {
            return;
        }

        handler.clear(appendSuffix(groupName), iKey);
    }

    @Override
    public void onEnabledChanged(boolean deleteData) {
        // Session ids and counters are reset only when deleteData is false. With true they are
        // kept.
        if (!deleteData) {

            /* Clear session states. */
            sessionStates.clear();
        }
    }

    @Override
    public void onEnqueuingLog(LogItem extra, String groupName, int flags) {

        /* Check log. */
        if (!isValidLog(extra)) {
            // Target logs and logs without target keys are dropped here.
            return;
        }

        /* Resolve targets. */
        final Collection<Target> targets;
        try {
            targets = resolver.resolve(extra);
        } catch (IllegalArgumentException e) {
            // A resolve failure drops the whole log, so nothing is enqueued for any of its
            // targets.
            AppLogger.d("AppCenter", "Cannot send a log to one collector: " + e.getMessage());
            return;
        }

        /* Set flags and session data on every target. */
        for (Target target : targets) {

            target.setFlags(Long.valueOf(flags));

            /* Get or create session state for this target key. */
            SessionState state = sessionStates.get(target.getTargetKey());
            if (state == null) {

                // The first log for a target key starts a new random session.
                state = new SessionState(UUID.randomUUID().toString());
                sessionStates.put(target.getTargetKey(), state);
            }

            /* Set session id, sequence and install id for that target. */
            TargetData targetData = target.getExtension().getTargetData();
            targetData.setSessionId(state.sessionId);
            // Pre-increment makes sequences 1, 2, 3 and so on per target key within a session.
            targetData.setSequence(Long.valueOf(++state.counter));
            targetData.setInstallId(installId);
        }

        /* Use new group name. */
        String targetAwareGroup = appendSuffix(groupName);

        /* Send to the handler. */
        for (Target target : targets) {
            // All targets are stamped before any is enqueued. They go only to the suffixed group,
            // never to groupName.
            handler.enqueue(target, targetAwareGroup, flags);
        }
    }

    @Override
    public boolean accepts(LogItem extra) {
        // Applies the same check as onEnqueuingLog, so accepted logs are exactly those it will
        // convert.
        return isValidLog(extra);
    }

    /**
     * Appends the suffix to a group name.
     */
    private static String appendSuffix(String groupName) {
        return groupName + SUFFIX;
    }

    /**
     * Does group have the suffix.
     */
    private static boolean hasSuffix(String groupName) {
        return groupName.endsWith(SUFFIX);
    }

    /**
     * Checks that a log is not a target itself and has target keys.
     *
     * @param extra log to check for.
     * @return valid state true or false.
     */
    private static boolean isValidLog(LogItem extra) {
        return !(extra instanceof Target) && !extra.getTargetKeys().isEmpty();
    }

    /**
     * Session state per target key.
     */
    static class SessionState {

        /**
         * Session id.
         */
        final String sessionId;

        /**
         * Counter of logs sent in the session.
         */
        long counter;

        /**
         * The counter starts at 0, so the first stamped sequence is 1.
         */
        SessionState(String sessionId) {
            this.sessionId = sessionId;
        }
    }
}
