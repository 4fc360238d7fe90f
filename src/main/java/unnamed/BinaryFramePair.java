/*
 * Holds two key parameter objects, first and second, and returns them unchanged. The CipherParams
 * constructor casts both arguments, so anything not a KeyParams throws ClassCastException, while
 * null passes through.
 */
package unnamed;

public class BinaryFramePair
{
    private KeyParams first;
    private KeyParams second;

    public BinaryFramePair(KeyParams first, KeyParams second)
    {
        this.first = first;
        this.second = second;
    }

    public BinaryFramePair(CipherParams first, CipherParams second)
    {
        this.first = (KeyParams)first;
        this.second = (KeyParams)second;
    }

    public KeyParams getFirst() {
        return first;
    }

    public KeyParams getSecond() {
        return second;
    }
}
