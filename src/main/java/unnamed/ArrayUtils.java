/*
 * Collects static array helpers and lazily built factories for primitive arrays. Each accessor on
 * an ArrayUtils instance creates its factory on the first call and returns that same object on
 * later calls, so the seven factory fields are the only instance state. wrapArray builds a pattern
 * object whose equals checks another array element by element. toHashSet copies an object array
 * into a set. prepend returns an array with a given element first, either reusing the input or
 * reshaping it. Each nested factory creates one primitive array type, both as a typed array and
 * through the Object-returning create.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.HashSet;

/**
 * Useful array utility methods.
 */
public final class ArrayUtils {

    /**
     * Null until booleanFactory() is first called; the six fields below follow the same pattern
     * through their own accessors.
     */
    private BooleanFactory booleanFactory = null;
    private ByteFactory byteFactory = null;
    private ShortFactory shortFactory = null;
    private IntFactory intFactory = null;
    private LongFactory longFactory = null;
    private FloatFactory floatFactory = null;
    private DoubleFactory doubleFactory = null;

    public BooleanFactory booleanFactory() {
        if (booleanFactory == null)
            booleanFactory = new BooleanFactory();
        return booleanFactory;
    }

    public ByteFactory byteFactory() {
        if (byteFactory == null)
            byteFactory = new ByteFactory();
        return byteFactory;
    }

    public ShortFactory shortFactory() {
        if (shortFactory == null)
            shortFactory = new ShortFactory();
        return shortFactory;
    }

    public IntFactory intFactory() {
        if (intFactory == null)
            intFactory = new IntFactory();
        return intFactory;
    }

    public LongFactory longFactory() {
        if (longFactory == null)
            longFactory = new LongFactory();
        return longFactory;
    }

    public FloatFactory floatFactory() {
        if (floatFactory == null)
            floatFactory = new FloatFactory();
        return floatFactory;
    }

    public DoubleFactory doubleFactory() {
        if (doubleFactory == null)
            doubleFactory = new DoubleFactory();
        return doubleFactory;
    }

    /**
     * Returns an object that equals any array of the same class and length whose elements
     * match those of the given array. Null elements of the given array match any element.
     */
    public static Object wrapArray(Object array) {
        // Array.getLength throws IllegalArgumentException when the argument is not an array, so
        // non-array input fails here rather than later in equals.
        int length = Array.getLength(array);
        final Object inputArray = array;
        final int inputLength = length;

        Class<?> clazz = array.getClass();

        return new Object() {

            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!Classes.isSameClass(obj, clazz)) {
                    return false;
                }
                if (Array.getLength(obj) != inputLength) {
                    return false;
                }
                for (int i = 0; i < inputLength; i++) {
                    Object expected = Array.get(inputArray, i);
                    Object actual = Array.get(obj, i);
                    // Array.get boxes primitive elements, so int values compare through
                    // Integer.equals. A position fails only when the expected element is non-null,
                    // is not the same reference and is not equal; pattern {1, null} matches {1, 5}
                    // and {1, null} but not {2, 5}.
                    if (expected != actual && expected != null && !expected.equals(actual)) {
                        return false;
                    }
                }
                return true;
            }
        };
    }

    public static <T> HashSet<T> toHashSet(T[] arr) {

        // A null input gives a new empty set instead of throwing; duplicates in the array collapse
        // to one entry.
        if (arr != null) {
            final int length = arr.length;
            HashSet<T> hs = new HashSet<T>(length);
            T value;
            for (int dix = 0; dix < length; ++dix) {
                value = arr[dix];
                hs.add(value);
            }
            return hs;
        }
        else {
            return new HashSet<T>();
        }
    }

    public static <T>  T[] prepend(T[] array, T element) {
        // A null array throws NullPointerException here. Elements are compared by reference, so an
        // equal but distinct object counts as absent.
        int l = array.length;
        T current;
        for (int idx = 0; idx < l; ++idx) {
            current = array[idx];
            if (current == element) {
                // The element is already first, so the input array itself is returned with no
                // copy.
                if (idx == 0)
                    return array;
                else {
                    // The element was found past slot 0, so it moves to the front of a same-length
                    // array of the input's runtime component type. For [a, b, c] and b, a goes to
                    // slot 1 and n = 1 copies c to slot 2; for c, n = 0 and the tail copy is
                    // skipped.
                    T[] result = (T[]) Array.newInstance(array.getClass().getComponentType(), l);
                    System.arraycopy(array, 0, result, 1, idx);
                    result[0] = element;
                    int n = l-idx-1;
                    if (n > 0)
                        System.arraycopy(array, idx+1, result, idx+1, n);
                    return result;
                }
            }
        }
        // With no reference match, the array grows by one and every element shifts right: [a, b]
        // with d becomes [d, a, b], and an empty array becomes [d].
        T[] result = (T[]) Array.newInstance(array.getClass().getComponentType(), l+1);
        if (l > 0)
            System.arraycopy(array, 0, result, 1, l);
        result[0] = element;
        return result;
    }

    public static final class ByteFactory extends ArrayFactory<byte[]>
    {

        /**
         * A negative length throws NegativeArraySizeException.
         */
        public final byte[] newArray(int length)
        {
            return new byte[length];
        }

        /**
         * Object-returning form for ArrayFactory callers; it delegates to newArray, so both paths
         * give a new array of the same type.
         */
        @Override
        public Object create(int length)
        {
            return newArray(length);
        }

    }

    public static final class ShortFactory extends ArrayFactory<short[]>
    {

        public final short[] newArray(int length)
        {
            return new short[length];
        }

        @Override
        public Object create(int length)
        {
            return newArray(length);
        }

    }

    public static final class IntFactory extends ArrayFactory<int[]>
    {

        public final int[] newArray(int length)
        {
            return new int[length];
        }

        @Override
        public Object create(int length)
        {
            return newArray(length);
        }

    }

    public static final class LongFactory extends ArrayFactory<long[]>
    {

        public final long[] newArray(int length)
        {
            return new long[length];
        }

        @Override
        public Object create(int length)
        {
            return newArray(length);
        }

    }

    public static final class FloatFactory extends ArrayFactory<float[]>
    {

        public final float[] newArray(int length)
        {
            return new float[length];
        }

        @Override
        public Object create(int length)
        {
            return newArray(length);
        }

    }

    public static final class DoubleFactory extends ArrayFactory<double[]>
    {

        public final double[] newArray(int length)
        {
            return new double[length];
        }

        @Override
        public Object create(int length)
        {
            return newArray(length);
        }

    }

    public static final class BooleanFactory extends ArrayFactory<boolean[]>
    {

        public final boolean[] newArray(int length)
        {
            return new boolean[length];
        }

        @Override
        public Object create(int length)
        {
            return newArray(length);
        }

    }

}
