/*
 * Fills the inherited LowMC tables by reading eight data blocks, in a fixed order, from a
 * gzip-compressed resource resolved relative to PicnicConstants. Each block is then wrapped in a
 * MatrixSet built with its own count and size arguments.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

/**
 * Loads the LowMC matrices and constants of the L3 parameter set from a bundled resource.
 */
public class PicnicL3Constants extends PicnicConstants {

    PicnicL3Constants() {
        // Try-with-resources closes the decompressing stream whether loading succeeds or fails.
        // Any IOException is rethrown through ExceptionFactory.wrap, keeping its message and
        // cause.
        try (DataInputStream stream = new DataInputStream(new GZIPInputStream(PicnicConstants.class.getResourceAsStream("lowmcL3.bin.properties")))) {
            // The order of these reads must match the order of blocks in the resource, because
            // each readData call continues where the previous one stopped.
            linearMatrixData = readData(stream);
            roundConstantData = readData(stream);
            keyMatrixData = readData(stream);
            linearMatrixFullData = readData(stream);
            keyMatrixFullData = readData(stream);
            keyMatrixInverseData = readData(stream);
            linearMatrixInverseData = readData(stream);
            roundConstantFullData = readData(stream);
        } catch (IOException e) {
            throw ExceptionFactory.wrap("unable to load Picnic properties: " + e.getMessage(), e);
        }

        // The matrix sets are built only after every block has loaded; a read failure throws
        // before this point.
        linearMatrices = new MatrixSet(30, 192, 6, linearMatrixData);
        keyMatrices = new MatrixSet(31, 192, 6, keyMatrixData);
        roundConstants = new MatrixSet(30, 1, 6, roundConstantData);
        linearMatricesFull = new MatrixSet(4, 192, 6, linearMatrixFullData);
        linearMatricesInverse = new MatrixSet(4, 192, 6, linearMatrixInverseData);
        keyMatricesFull = new MatrixSet(5, 192, 6, keyMatrixFullData);
        keyMatricesInverse = new MatrixSet(1, 192, 6, keyMatrixInverseData);
        roundConstantsFull = new MatrixSet(4, 1, 6, roundConstantFullData);
    }
}
