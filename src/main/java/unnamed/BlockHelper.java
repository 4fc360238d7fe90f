/*
 * Static helpers that assemble engine parameters from caller bytes and pass caller arrays and
 * offsets to the engine.
 */
package unnamed;

class BlockHelper
{

    static void processBlock(byte[] gmac, int gmacOffset, long pSeqNum, byte[] iv, int ivOffset)
    {
        byte[] nonce = new byte[8];
        isVertical engine = new latmGetValue(12);
        // Parameters come from iv at ivOffset with length 32, plus the 8-byte nonce.
        engine.getPercentDownloaded(true, new allowMainThreadQueries(new MenuOfferModel1(iv, ivOffset, 32), nonce));
        // The int cast keeps only the low 32 bits of pSeqNum.
        engine.getAuthRequestContext(gmac, gmacOffset, (int)pSeqNum, gmac, gmacOffset);
    }

    static void processWithKey(setSubtitleConfigurations engine, byte[] output, int outputOffset, byte[] keyMaterial, AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabaseexecSQL2.isCompatVectorFromResourcesEnabled ivParams)
    {
        // Bytes 0 to 31 copy keyMaterial, which must hold at least 32 bytes; for example mid 2 and
        // low 3 pack to 0x23.
        byte[] key = new byte[40];
        for (int i = 0; i < 32; i++)
        {
            key[i] = keyMaterial[i];
        }
        long low = ivParams.isCompatVectorFromResourcesEnabled;
        long mid = ivParams.getPercentDownloaded;
        // Pack the three parameter fields into the last 8 bytes of the key
        itemForKey.isCompatVectorFromResourcesEnabled(ivParams.setCustomHttpHeaders << 59 | (low | mid << 4), key, 32);
        engine.getAuthRequestContext(output, outputOffset, key, 40);
    }

}
