/*
 * Holds a key's dimension, two short matrices and a short vector as a KeySpec. The constructor
 * stores the given arrays, and the getters return those same array references.
 */
package unnamed;

import java.security.spec.KeySpec;

public class KeyParams implements KeySpec
{

    private int dimension;

    private short[][] matrixA;

    private short[][] matrixB;

    private short[] vector;

    public int getDimension()
    {
        return dimension;
    }

    public short[][] getMatrixB()
    {
        return matrixB;
    }

    public short[] getVector()
    {
        return vector;
    }

    public short[][] getMatrixA()
    {
        return matrixA;
    }

    public KeyParams(int dimension, short[][] a, short[][] b, short[] s)
    {
        this.dimension = dimension;
        this.matrixA = a;
        this.matrixB = b;
        this.vector = s;
    }
}
