/*
 * Transforms a block with an Engine taken from the state's cipher spec and the IV held in an
 * IvState. On construction, if the IV is shorter than the engine's IV length, it is replaced by
 * one the engine derives from it.
 */
package unnamed;

public class IvTransformer implements Transformer
{
    private StateHolder state;
    private Engine engine;

    @Override
    public int blockSize()
    {
        return engine.blockSize();
    }

    public byte[] transform(byte[] block, int size)
    {
        // The output length is size bits rounded down to whole bytes, so 130 gives 16.
        byte[] result = new byte[size / 8];

        engine.apply(result, block, ((IvState)state).getIv());

        return result;
    }

    @Override
    public byte[] transform(byte[] block)
    {
        return transform(block, engine.outputBits());
    }

    private void init(CipherSpec spec)
    {
        engine = spec.getEngine();

        IvState obj = (IvState)state;

        int ivLen = engine.ivLength();

        // Replace the state when its IV is shorter than the engine needs
        if (obj.getIv().length < ivLen)
        {
            state = new IvState(
                    obj.getKey(),
                    engine.deriveIv(
                            obj.getIv()
                    )
            );
        }
    }

    public IvTransformer(IvState state)
    {
        this.state = state;

        init(
                state.getKey()
        );
    }
}
