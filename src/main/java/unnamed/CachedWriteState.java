/*
 * A WriteStateBase whose writeTo writes nothing; both constructors only pass the owner and
 * optional mode upward.
 */
package unnamed;

public class CachedWriteState extends WriteStateBase {
    public CachedWriteState(WriteStateOwner owner, int mode) {
        super(owner, mode);
    }

    public CachedWriteState(WriteStateOwner owner) {
        super(owner);
    }

    @Override
    void writeTo(WriteTarget target) {

    }

}
