/*
 * Subclasses VoucherCodeItemMode and passes the result of
 * setOnFrameRenderedListener.setCustomHttpHeaders() to the superclass constructor, with or without
 * the usePromotionCode flag.
 */
package unnamed;

public class DefaultVoucherCodeItemMode extends VoucherCodeItemMode{

    public DefaultVoucherCodeItemMode(boolean usePromotionCode){
        super(setOnFrameRenderedListener.setCustomHttpHeaders(), usePromotionCode);
    }

    public DefaultVoucherCodeItemMode() {
        super(setOnFrameRenderedListener.setCustomHttpHeaders());
    }
}
