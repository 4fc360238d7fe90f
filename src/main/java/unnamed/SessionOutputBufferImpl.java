/*
 * Static entry point that takes an outcome builder and a kernel transaction outcome and leaves
 * both untouched.
 */
package unnamed;

public final class SessionOutputBufferImpl {

	public static void handle(final OutcomeBuilder outcomeBuilder,
			final common.emv.kernel.TransactionOutcome kernelTransactionOutcome) {
	}
}
