/*
 * Holds one shared UTF-8 Charset, looked up once when the class loads.
 */
package unnamed;

import java.nio.charset.Charset;

public final class CharsetConstants
{
    public static final Charset UTF_8;
    
    private CharsetConstants() {
    }
    
    static {
        UTF_8 = Charset.forName("UTF-8");
    }
}
