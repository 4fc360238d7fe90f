package unnamed;

/**
 * Operators link a downstream receiver to the receiver used upstream.
 * 
 * @param <Downstream>
 *            the downstream value type
 * @param <Upstream>
 *            the upstream value type
 */
public interface Operator<Downstream, Upstream> {
	/**
	 * Given the downstream receiver, the operator
	 * will return the receiver to take the upstream values as
	 * input.
	 * 
	 * @param downstream
	 *            the receiver of the Downstream-typed values
	 * @return the receiver to receive and process the Upstream-typed values
	 * @throws Exception
	 *             if the receiver could not be created
	 */
	Receiver<? super Upstream> apply(Receiver<? super Downstream> downstream) throws Exception;
}
