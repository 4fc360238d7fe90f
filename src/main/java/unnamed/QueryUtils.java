package unnamed;

import android.text.TextUtils;

import com.norvitix.android.ui.activity.member.RegisterFragment;

/**
 * Address-search query checks of the delivery change-location page (written from its caller):
 * a query holding a Chinese character is worth searching from one character, others from two.
 */
public class QueryUtils {
    public static boolean isEmpty(String query) {
        return TextUtils.isEmpty(query);
    }

    public static boolean isSingleCharQuery(String query) {
        return query != null && RegisterFragment.containsChinese(query);
    }
}
