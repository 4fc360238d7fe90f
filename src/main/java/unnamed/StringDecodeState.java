package unnamed;

/**
 * Cursor of the obfuscator's table string decoder in RedeemRecordItem: the table position, the
 * loop index and the last two characters. It holds state only and decodes nothing itself.
 */
public class StringDecodeState {
    public int index;
    public int position;
    public char currentChar;
    public char previousChar;
}
