/*
 * Factory that builds a new ContextLoader on each call, passing the handler, context, listener and
 * settings through unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public class ByteArrayLoaderFetcher {

    public ContextLoader createLoader(Handler handler, Context context,
                                                   LoaderListener treeReloader, LoaderSettings ldapParameters){
        return new ContextLoader(handler, context,treeReloader,ldapParameters);
    }
}
