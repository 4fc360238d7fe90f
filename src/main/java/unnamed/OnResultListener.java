/*
 * Single-method callback interface; implementers receive a CallbackResult through onResult.
 */
package unnamed;

public interface OnResultListener {
    void onResult(CallbackResult result);
}
