/*
 * Extends BaseDataSource with optional request details: URIs, an endpoint, encoded header and
 * cookie values, a list of entries and a label. All of them are fixed at construction.
 * getFieldNames and toParameters take the results that the base class builds and add to them only
 * the fields that are present.
 */
package unnamed;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

abstract class ExtendedDataSource extends BaseDataSource {

    /**
     * Fixed so that serialized forms stay compatible while the fields are unchanged.
     */
    private static final long serialVersionUID = 1L;

    private final URI url;
    private final Endpoint endpoint;
    private final URI referer;

    private final EncodedValue header;
    private final EncodedValue cookie;
    private final List<EncodedEntry> entries;
    private final String label;

    protected ExtendedDataSource(RequestContext requestContext,
                              SourceListener listener,
                              String userAgent,
                              Set<String> recipient,
                              URI url,
                              Endpoint endpoint,
                              URI referer,
                              EncodedValue header,
                              EncodedValue cookie,
                              List<EncodedEntry> entries,
                              String label,
                              Map<String, Object> postRequirement,
                              EncodedValue randomBytes) {
        super(requestContext, listener, userAgent, recipient, postRequirement, randomBytes);
        this.url = url;
        this.endpoint = endpoint;
        this.referer = referer;
        this.header = header;
        this.cookie = cookie;

        // Copying before wrapping means later changes to the caller's list do not reach this
        // object; a null list stays null and an empty list stays empty.
        if (entries != null) {
            this.entries = Collections.unmodifiableList(new ArrayList<>(entries));
        } else {
            this.entries = null;
        }
        this.label = label;
    }

    public URI getUrl() {
        return url;
    }

    public Endpoint getEndpoint() {
        return endpoint;
    }

    public URI getReferer() {
        return referer;
    }

    @Deprecated
    public EncodedValue getHeader() {
        return header;
    }

    public EncodedValue getCookie() {
        return cookie;
    }

    /**
     * Returns the read-only copy or null; add and remove calls on it throw
     * UnsupportedOperationException.
     */
    public List<EncodedEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public Set<String> getFieldNames() {
        // This adds to the set the base class returns, so that set must be mutable. Entries count
        // as present only when they are non-null and non-empty; every other field only needs to be
        // non-null.
        Set<String> fields = super.getFieldNames();
        if (url != null) {
            fields.add("");
        }
        if (endpoint != null) {
            fields.add("");
        }
        if (referer != null) {
            fields.add("");
        }

        if (header != null) {
            fields.add("");
        }
        if (cookie != null) {
            fields.add("");
        }
        if (entries != null && !entries.isEmpty()) {
            fields.add("");
        }
        if (label != null) {
            fields.add("");
        }
        return fields;
    }

    @Override
    public ParameterMap toParameters() {
        // URIs and encoded values are stored as strings, the endpoint as its own parameter map and
        // the entries as the list itself, under the same presence rules as getFieldNames.
        ParameterMap parameters = super.toParameters();
        if (url != null) {
            parameters.put("", url.toString());
        }
        if (endpoint != null) {
            parameters.put("", endpoint.toParameterMap());
        }
        if (referer != null) {
            parameters.put("", referer.toString());
        }
        if (header != null) {
            parameters.put("", header.toString());
        }
        if (cookie != null) {
            parameters.put("", cookie.toString());
        }
        if (entries != null && !entries.isEmpty()) {
            parameters.put("", entries);
        }
        if (label != null) {
            parameters.put("", label);
        }
        return parameters;
    }
}
