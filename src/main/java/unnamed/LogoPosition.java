/*
 * Wraps a ValueSequence as a structured value. from returns an existing LogoPosition unchanged,
 * wraps any other non-null object through ValueSequence.from, and turns null into null.
 */
package unnamed;

public class LogoPosition extends StructuredValue {
    public static LogoPosition from(Object anything) {
        if (anything instanceof LogoPosition) {
            return (LogoPosition) anything;
        }
        if (anything != null) {
            return new LogoPosition(ValueSequence.from(anything));
        }
        return null;
    }

    protected LogoPosition(ValueSequence impl) {
        super(impl);
    }

    public LogoPosition(RealValue real, ClampOption isClampMin, RedEnvelopOption isShowRedEnvelop, HkidOption showHKID, RpcResultValue rpcResult) {
        super(real, isClampMin, isShowRedEnvelop, showHKID, rpcResult);
    }
}
