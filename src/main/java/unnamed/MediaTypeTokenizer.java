/*
 * Turns single-band pixel levels into opaque ARGB colors through a 256-entry palette table built
 * once from a byte array.
 */
package unnamed;

public class MediaTypeTokenizer extends LoaderLoadTask {
    
	private final int[] table;
    
    // trans holds 256 red, then 256 green, then 256 blue entries.
    public MediaTypeTokenizer(byte[] trans){
        table = new int[256];
        // Alpha is forced to 0xFF. With entries 0x12, 0x34 and 0x56 at i, i+256 and i+512, the
        // result is 0xFF123456. trans must hold at least 768 bytes.
        for (int i=0; i<256; i++)
            table[i] = 0xff000000 | ((trans[i]&0xff) << 16) | ((trans[i+256]&0xff) << 8) | (trans[i+512]&0xff);
    }
    
    @Override
    protected int getColor(int[][][] imageCache, int pixNum, int l, IUiSettingsDelegate settings){
        int level = imageCache[0][l][pixNum];
        // Reads band 0 only; masking with 0xff keeps the index in 0..255 even for negative levels.
        return table[level&0xff];
    }
    
    @Override
    public int getBandCount(){
        return 1;
    }
}
