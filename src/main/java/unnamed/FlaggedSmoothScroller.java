/*
 * Adds a boolean flag, off by default, to the parent scroller. setEnabled returns the same
 * instance so calls can chain, and both equality and hashing take the flag into account.
 */
package unnamed;

import co.nstant.in.cbor.model.MajorType;

import java.util.Objects;

class FlaggedSmoothScroller extends LinearSmoothScroller {
    private boolean enabled = false;

    protected FlaggedSmoothScroller(MajorType maxCharBufferSize) {
        super(maxCharBufferSize);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public FlaggedSmoothScroller setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof FlaggedSmoothScroller) {
            FlaggedSmoothScroller che = (FlaggedSmoothScroller) o;
            // Equal only when the parent's equality holds and both flags match; the hash XORs the
            // flag's hash into the parent's, so equal objects keep equal hashes.
            return super.equals(o) && enabled == che.enabled;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ Objects.hashCode(enabled);
    }
}
