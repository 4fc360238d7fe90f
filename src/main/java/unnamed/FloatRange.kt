package unnamed

/**
 * A range of values of type `Float`.
 */
public class FloatRange(
    override val start: Float,
    override val endInclusive: Float
) : ComparableRange<Float>
