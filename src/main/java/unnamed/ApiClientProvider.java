/*
 * Builds one DefaultApiClient the first time a client is asked for and returns that same instance
 * on every later call. A null check runs outside the lock and again inside it, so only one thread
 * creates the client.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;

public class ApiClientProvider
{
    /**
     * Volatile so that a thread passing the unlocked null check sees a fully built client.
     */
    public volatile ApiClient client;
    public ClientFactory clientFactory;

    public Account account;

    public ApiClient getClient(ClientConfig config, Context context, InterceptorChain interceptorChain)
    {
        if(this.client == null)
        {
            // Locks on the class object, so every provider shares this one lock.
            synchronized(ApiClientProvider.class)
            {
                if(this.client == null)
                {
                    if(context == null)
                        throw new IllegalArgumentException("context == null");
                    if(this.clientFactory == null)
                        this.clientFactory = new ClientFactory(config, context);
                    if(this.client == null)
                    {
                        this.client = new DefaultApiClient(config, context, interceptorChain, this.clientFactory);

                        // The account is applied only at creation, so an account set after the
                        // client exists is not passed to it by this method.
                        if(this.account != null)
                            ((DefaultApiClient) this.client).setAccount(this.account);
                    }
                }
            }
        }

        return this.client;
    }
}
