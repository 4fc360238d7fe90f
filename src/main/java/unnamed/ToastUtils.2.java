package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Null or empty text is ignored and no toast is shown.
     */
    public static void show(String strToast) {
        if (TextUtils.isEmpty(strToast)) {
            return;
        }

        Toast.makeText(AppContextHolder.getContext(), strToast, Toast.LENGTH_SHORT).show();
    }

}
