/*
 * Stores request settings and a URI. Each configure overload ends by building one RequestOptions
 * from a flag, two optional strings and optional extras. send creates a RequestWriter with
 * whatever options the last configure call stored and writes the payload with it.
 */
package unnamed;

import java.net.URI;

import org.bouncycastle.cms.CMSException;

public class RequestHelper {
    protected RequestOptions options;
    protected URI uri;

    public void configure(final boolean flag, final String primary, final String secondary) {
        // Same as the four-argument form with no extras.
        this.configure(flag, primary, secondary, null);
    }

    public void configure(final boolean flag, final String primary, final String secondary, final RequestExtras extras) {
        // Null strings stay null instead of being wrapped, so absent values reach RequestOptions
        // as null.
        this.configure(flag, (primary == null) ? null : new StringPrimaryValue(primary), (secondary == null) ? null : new StringSecondaryValue(secondary), extras);
    }

    private void configure(final boolean flag, final PrimaryValue primaryValue, final SecondaryValue secondaryValue, final RequestExtras extras) {
        // Each call replaces the earlier options entirely; nothing is merged.
        this.options = new RequestOptions(BooleanFlag.valueOf(flag), primaryValue, secondaryValue, extras);
    }

    public void setUri(final URI uri) {
        this.uri = uri;
    }

    public void send(final RequestPayload payload) throws CMSException {
        new RequestWriter(this.options).write(payload);
    }
}
