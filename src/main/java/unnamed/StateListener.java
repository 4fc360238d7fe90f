/*
 * Receives integer state changes and a completion callback, with constants naming states zero
 * through four.
 */
package unnamed;

public interface StateListener {
    int STATE_0 = 0;
    int STATE_1 = 1;
    int STATE_2 = 2;
    int STATE_3 = 3;
    int STATE_4 = 4;

    void onFinished();

    void onStateChanged(int i);
}
