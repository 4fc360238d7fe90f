/*
 * Mutable holder for keystore load and store options: a read-only flag, a protection parameter and
 * an output stream. Each is written by a setter and read back by a getter. setPassword and
 * setProtectionParameter write the same field, so whichever runs last wins; unset fields stay
 * false or null.
 */
package unnamed;

import java.io.OutputStream;
import java.security.KeyStore;

public class KeyStoreLoadParameter implements KeyStore.LoadStoreParameter
{

    private boolean readOnly;
    private KeyStore.ProtectionParameter protectionParameter;
    private OutputStream outputStream;

    public KeyStoreLoadParameter()
    {

    }


    public void setReadOnly(boolean readOnly)
    {
        this.readOnly = readOnly;
    }

    public void setProtectionParameter(KeyStore.ProtectionParameter protectionParameter)
    {
        this.protectionParameter = protectionParameter;
    }

    public void setPassword(char[] password)
    {

        protectionParameter = new KeyStore.PasswordProtection(password);
    }

    public void setOutputStream(OutputStream outputStream)
    {
        this.outputStream = outputStream;
    }

    public boolean isReadOnly()
    {
        return readOnly;
    }

    @Override
    public KeyStore.ProtectionParameter getProtectionParameter()
    {
        return protectionParameter;
    }

    public OutputStream getOutputStream()
    {
        return outputStream;
    }
}
