/*
 * Declares a conversion from Links to getEaseInCirc and a callback that receives an
 * updateCellSendSlow.
 */
package unnamed;

public interface ResultHandler {
    getEaseInCirc convert(Links input);

    void onResult(updateCellSendSlow input);
}
