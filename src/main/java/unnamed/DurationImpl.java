/*
 * Holds a fixed seconds-and-nanos pair with value semantics: equality accepts any Duration whose
 * two getters return the same numbers, and the hash mixes both 32-bit halves of seconds with
 * nanos.
 */
package unnamed;

final class DurationImpl extends Duration {
    private final long seconds;
    private final int nanos;

    DurationImpl(long seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }

    @Override
    public long getSeconds() {
        return this.seconds;
    }

    @Override
    public int getNanos() {
        return this.nanos;
    }

    @Override
    public String toString() {
        return "Duration{seconds=" + this.seconds + ", nanos=" + this.nanos + "}";
    }

    @Override
    public boolean equals(Object object) {
        boolean length = false;
        if (object == this) {
            length = true;
        } else if (object instanceof Duration) {
            Duration other = (Duration) object;
            if (this.seconds == other.getSeconds() && this.nanos == other.getNanos()) {
                length = true;
            }
        }

        return length;
    }

    @Override
    public int hashCode() {
        long secondsValue = this.seconds;
        int seed = 1 * 1000003;
        // The long is XOR-folded with its upper word before the int cast keeps only the low 32
        // bits, so seconds of 1L<<32 still adds 1 here instead of vanishing.
        int hash = (int) (seed ^ secondsValue ^ secondsValue >>> 32) * 1000003;
        return hash ^ this.nanos;
    }
}
