/*
 * Adapts an RSA core to a block cipher interface, creating the core on the first init and reusing
 * it on later inits.
 */
package unnamed;

public class RsaEngineWrapper
    implements BlockCipherEngine
{
    private RsaEngineCore engine;

    @Override
    public void init(boolean forEncryption, CipherParams param)
    {
        if (engine == null)
        {
            engine = new RsaEngineCore();
        }

        engine.init(forEncryption, param);
    }

    @Override
    public int getInputBlockSize()
    {
        // Before init the core is null, so this call throws NullPointerException.
        return engine.getInputBlockSize();
    }

    @Override
    public int getOutputBlockSize()
    {
        return engine.getOutputBlockSize();
    }

    @Override
    public byte[] processBlock(byte[] in, int inOff, int length)
    {
        if (engine == null)
        {
            throw new IllegalStateException("RSA engine not initialised");
        }

        // Input bytes are converted to the core's form, processed, and then converted back into a
        // byte array.
        return engine.convertOutput(engine.processBlock(engine.convertInput(in, inOff, length)));
    }
}
