/*
 * Matches only active resource entries whose descriptor is present and carries flag 8.
 */
package unnamed;

public final class FlaggedDescriptorCondition implements ResourceLoader.Condition {
    @Override
    public boolean matches(ResourceEntry d) {
        return d.isActive() && d.getDescriptor() != null && FlagUtils.hasFlag(d.getDescriptor().getFlags(), 8);
    }
}
