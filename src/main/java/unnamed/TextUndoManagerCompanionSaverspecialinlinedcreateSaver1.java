/*
 * Subclass of setInfoStickerTime that passes null for the last three superclass arguments and uses
 * 256 as the int when only a string is given.
 */
package unnamed;

public class TextUndoManagerCompanionSaverspecialinlinedcreateSaver1 extends setInfoStickerTime {
    public int getLimit() {
        return getAuthRequestContext();
    }

    public TextUndoManagerCompanionSaverspecialinlinedcreateSaver1(String str, int i) {
        super(str, i, null, null, null);
    }

    public TextUndoManagerCompanionSaverspecialinlinedcreateSaver1(String str) {
        this(str, 256);
    }
}
