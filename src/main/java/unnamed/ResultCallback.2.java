/*
 * Receives either an error code and message, or a response Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface ResultCallback {

    void onError(String errorCode, String errorMessage);

    void onResult(Bundle response);
}
