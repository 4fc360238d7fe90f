package unnamed;

import io.grpc.Context;
import io.opencensus.trace.Span;

/**
 * Context Utils.
 */
@Deprecated
public final class ContextUtils {
    private ContextUtils() {}

    /**
     * gRPC compares keys by identity, not by name. Only this key reads or writes the span.
     */
    private static final Context.Key<Span> SPAN_KEY =
            Context.key("opencensus-trace-span-key");

    /**
     * Creates a new {@code Context} with {@code span} installed as the current
     * {@link io.opencensus.trace.Span Span}.
     *
     * @param context the parent {@code Context}.
     * @param span the {@link io.opencensus.trace.Span Span} to be set as current.
     * @return A new {@code Context} with the {@code span} set as current
     * {@code Span}.
     */
    public static Context withSpan(Context context, @MaybeNull Span span) {
        // Returns a new child context and leaves the parent unchanged. A null span is allowed and
        // reads back as EmptySpan.
        return Checks.checkNotNull(context, "context").withValue(SPAN_KEY, span);
    }

    /**
     * Returns the current {@link io.opencensus.trace.Span Span} from a
     * {@code Context}.
     *
     * @param context The {@link Context} to read from.
     * @return The {@code Span} stored in {@code context} or
     * {@link EmptySpan#INSTANCE} if not found.
     */
    public static Span getSpan(Context context) {
        Span value = SPAN_KEY.get(Checks.checkNotNull(context, "context"));
        // Never returns null, so callers need no null check.
        return value == null ? EmptySpan.INSTANCE : value;
    }
}
