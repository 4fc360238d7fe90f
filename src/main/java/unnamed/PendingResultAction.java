package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An action of the recent-where card that waits for a result (TimeoutError.read).
 */
public class PendingResultAction {

    public final Function0<Unit> read;

    public PendingResultAction(Function0<Unit> action) {
        this.read = action;
    }
}
