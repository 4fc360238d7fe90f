package unnamed;

/**
 * Maps {@link com.bytedance.bdtracker.r0} constants to switch case indices.
 */
public final class JobKey {
    /**
     * Sized to the enum; only THROTTLE maps to 1, others stay 0.
     */
    public static final int[] $SwitchMap$com$bytedance$bdtracker$r0 = new int[com.bytedance.bdtracker.r0.values().length];

    static {
        $SwitchMap$com$bytedance$bdtracker$r0[com.bytedance.bdtracker.r0.THROTTLE.ordinal()] = 1;
    }
}
