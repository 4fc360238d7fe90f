/*
 * Static helpers for Element arithmetic. computePair reads all its inputs from one
 * ElementParameters bundle and returns two reduced values.
 */
package unnamed;

final class ElementOperations {
	private ElementOperations() {

	}

	public static Element combine(
			ElementSource source,
			final Element first, Element second
	) {
		// Starts from the source's initial element, combines in first, then multiplies by second.
		return (Element)source.start().combineWith(first).times(second);
	}

	public static Element[] computePair(
			final ElementParameters parameters, Element input
	) {
		final int count = parameters.getCount();
		final Reducer reducer = parameters.getReducer();
		final ElementConfig config = parameters.getConfig();
		final Coefficient coefficient = parameters.getCoefficient();
		final Transform transform = parameters.getTransform();
		final Coefficient[] coefficients = parameters.getCoefficients();
		final var notchReading = (Element)input.times(reducer.base());
		final var woraNotch = (Element)transform.apply(notchReading);
		final Element locii = ElementCombiner.compute(woraNotch,config,coefficient,coefficients);
		// The first entry is notchReading times locii, reduced and then scaled by count. The
		// second is locii reduced alone, using the same reducer.
		return new Element[]{((Element)((Element)notchReading.times(locii)).reduce(reducer)).scale(count),(Element)locii.reduce(reducer)};
	}
}
