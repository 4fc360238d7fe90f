/*
 * Reads CBOR values from the stream held by its AbstractCborReader base, wrapping each raw value
 * that readRaw returns for the given context value in a CborDataItem; decodeValue simply delegates
 * to readEntry.
 */
package unnamed;

import co.nstant.in.cbor.CborException;

import java.io.InputStream;

public class CborStreamReader
extends AbstractCborReader {

    public CborStreamReader(CborParseContext cborParseContext, InputStream inputStream) {
        super(cborParseContext, inputStream);
    }

    @Override
    public Object decodeValue(int whichValue) throws CborException {
        return readEntry(whichValue);
    }

    public CborDataItem readEntry(int contextValue) throws CborException {
        return new CborDataItem(readRaw(contextValue));
    }
}
