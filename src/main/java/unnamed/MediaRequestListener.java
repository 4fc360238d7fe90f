/*
 * Volley request whose parse step turns the response bytes into a String. Its delivery step hands
 * that String to the single listener given at construction, while errors go to the listener passed
 * to Request.
 */
package unnamed;

import com.android.volley.Request;

import java.io.UnsupportedEncodingException;

/**
 * Request that delivers the response body as a string, decoded with the charset named in the response headers.
 */
public class MediaRequestListener extends Request {

    private final PreferenceFragmentCompatOnPreferenceStartFragmentCallback.isCompatVectorFromResourcesEnabled<String> listener;

    public MediaRequestListener(int method, String url, PreferenceFragmentCompatOnPreferenceStartFragmentCallback.isCompatVectorFromResourcesEnabled<String> listener, PreferenceFragmentCompatOnPreferenceStartFragmentCallback.setCustomHttpHeaders error) {
        super(method, url, error);
        this.listener = listener;
    }

    public MediaRequestListener(String url, PreferenceFragmentCompatOnPreferenceStartFragmentCallback.isCompatVectorFromResourcesEnabled<String>
            listener, PreferenceFragmentCompatOnPreferenceStartFragmentCallback.setCustomHttpHeaders errorListener) {
        // The shorter constructor fixes the method to GET.
        this(Method.GET, url, listener, errorListener);
    }

    @Override
    public void deliverResponse(Object response) {
        // The cast relies on the value being the String built by parseNetworkResponse. Subclasses
        // can override deliverStringResponse to change delivery.
        deliverStringResponse((String) response);
    }

    protected void deliverStringResponse(String response) {
        listener.onResponse(response);
    }

    @Override
    public PreferenceFragmentCompatOnPreferenceStartFragmentCallback<String> parseNetworkResponse(setOnOpNotedCallback
                                                                                                             response) {
        String parsed;
        try {
            // The charset name comes from DurationBuilder.getAuthRequestContext applied to the
            // headers. A name the platform does not support makes the String constructor throw
            // UnsupportedEncodingException.
            parsed = new String(response.data, DurationBuilder
                    .getAuthRequestContext(response.headers));
        } catch (UnsupportedEncodingException e) {
            // Falls back to the platform default charset, so an unsupported charset header still
            // yields a body and not a failed request.
            parsed = new String(response.data);
        }
        // The parsed text is paired with DurationBuilder.getPercentDownloaded(response) in the
        // result object.
        return PreferenceFragmentCompatOnPreferenceStartFragmentCallback.getPercentDownloaded(parsed, DurationBuilder.getPercentDownloaded(response));
    }

}
