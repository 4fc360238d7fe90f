/*
 * Abstract short-valued operations and array routines that a subclass must supply, plus one
 * concrete helper that turns a sign test into a mask.
 */
package unnamed;

abstract class FieldArithmetic {
    protected abstract int compare(short x, short y);

    protected abstract short combine(short x, short y);

    protected abstract short complement(short x);

    protected abstract short fromInt(int value);

    protected abstract int length(short x);

    protected abstract short mask(short x, short y);

    protected abstract short normalize(short x);

    protected abstract void process(int count, int[] result, short[] first, short[] second, int[] scratch);

    protected abstract void transform(int count, int[] result, short[] first, short[] second, short[] third, int[] scratch);

    // All bits set when s <= 0, otherwise zero.
    final short isNonPositiveMask(short s) {
        // s - 1 is computed as an int, so s = 0 gives -1, which shifts to -1 (all ones), while s =
        // 5 gives 4, which shifts to 0.
        return (short) (s - 1 >> 31);
    }
}
