package unnamed;

/**
 * The static value must be a Float, or getStaticValue fails on its cast.
 */
public class InterpolatedFloatValue extends StaticValue {

	public InterpolatedFloatValue() {
	}

	public InterpolatedFloatValue(Float staticValue) {
		super(staticValue);
	}

	/**
	 * Calculate the final value by lerping between the startValue and the endValue. And
	 * sum it with the staticValue
	 * 
	 * @return lerpedValue + staticValue
	 */
	@Override
	public Object getValue(InterpolationParams params) {
		return computeValue(params);
	}

	/**
	 * With linear interpolation, start 0, end 10, fraction 0.25 and static value 1 give 2.5 + 1 =
	 * 3.5.
	 */
	public Float computeValue(InterpolationParams<Float> params) {
		return MathUtils.lerp(params.getStart(), params.getEnd(), params.getFraction()) + getStaticValue(params);
	}

	/**
	 * Calculate the value to sum the lerped from the start and end value.<br>
	 * By default we just return our static value.
	 * 
	 * @return The static value
	 */
	public Float getStaticValue(InterpolationParams<Float> params) {
		// Reached on every computeValue, so a null static value fails at interpolation time, not
		// construction.
		if (staticValue == null) {
			throw new IllegalArgumentException("You must provide a static value in the constructor "
					+ ", call setValue, or override getValue.");
		}
		return (Float) this.staticValue;
	}

}
