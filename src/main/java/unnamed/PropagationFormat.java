/*
 * Defines how a trace context is written into and read back from a carrier through caller-supplied
 * Setter and Getter callbacks, and lists the fields involved. getDefault hands out a shared no-op
 * format that checks its arguments are non-null. Its inject then writes nothing, and its extract
 * always returns TraceContext.INVALID.
 */
package unnamed;

import io.opencensus.trace.propagation.SpanContextParseException;

import java.util.Collections;
import java.util.List;

public abstract class PropagationFormat {
    /**
     * The no-op format holds no state, so this one instance serves every getDefault call.
     */
    private static final NoopFormat NOOP = new NoopFormat();

    static PropagationFormat getDefault() {
        return NOOP;
    }

    public abstract List<String> fields();

    public abstract <C> void inject(TraceContext paramTraceContext, C paramC, Setter<C> paramSetter);

    public abstract <C> TraceContext extract(C paramC, Getter<C> paramGetter) throws SpanContextParseException;

    public static abstract class Getter<C> {
        @NullableValue
        public abstract String get(C carrier, String key);
    }

    public static abstract class Setter<C> {
        public abstract void put(C carrier, String key, String value);
    }

    static final class NoopFormat extends PropagationFormat {
        @Override
        public List<String> fields() {
            return Collections.emptyList();
        }

        @Override
        public <C> void inject(TraceContext spanContext, C carrier, PropagationFormat.Setter<C> setter) {
            // The checks still run even though nothing is written, so null arguments fail here
            // too.
            ArgumentChecks.checkNotNull(spanContext, "spanContext");
            ArgumentChecks.checkNotNull(carrier, "carrier");
            ArgumentChecks.checkNotNull(setter, "setter");
        }

        @Override
        public <C> TraceContext extract(C carrier, PropagationFormat.Getter<C> getter) {
            ArgumentChecks.checkNotNull(carrier, "carrier");
            ArgumentChecks.checkNotNull(getter, "getter");
            // No context is read from the carrier, so the invalid sentinel is returned and
            // SpanContextParseException is never thrown.
            return TraceContext.INVALID;
        }

        /**
         * The private constructor keeps NOOP the only instance.
         */
        private NoopFormat() {
        }
    }
}
