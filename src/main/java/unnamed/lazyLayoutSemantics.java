/*
 * Interface with two setCustomHttpHeaders overloads, one void and one returning a boolean.
 */
package unnamed;

public interface lazyLayoutSemantics {
    void setCustomHttpHeaders(VoucherModelVoucherRecordModel env);

    boolean setCustomHttpHeaders(saveStateAndDisposeForHotReload analytics);
}
