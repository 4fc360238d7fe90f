/*
 * Calls the given callback's onComplete at once, on the calling thread, without using the context,
 * key or value.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public class ServerResponse {
  public void request(Context context, String key, String value, @NonNull ServerResponse.Callback callback) {
    callback.onComplete();
  }

  public interface Callback {
    void onComplete();
  }
}
