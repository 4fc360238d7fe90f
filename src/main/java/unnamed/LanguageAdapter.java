package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;

import java.util.List;

/**
 * The rows of SettingLanguageFragment: one checked text row per language name (the keys of the
 * setting manager's language map, in the given order), the app's current language checked. Rows
 * are built as ShareSettingAdapter builds its setting rows.
 */
public class LanguageAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> languages;

    public LanguageAdapter(Context context, List<String> languages) {
        this.context = context;
        this.languages = languages;
    }

    @Override
    public int getCount() {
        return languages.size();
    }

    @Override
    public Object getItem(int position) {
        return getLanguageAt(position);
    }

    public String getLanguageAt(int position) {
        return languages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.fragment_setting_listview_item, parent, false);
        }
        CheckedTextView textView = view.findViewById(R.id.checked_textview);
        String language = getLanguageAt(position);
        textView.setText(language);
        textView.setChecked(language.equals(NorviTixApplication.getInstance().getSettingManager().getLanguage()));
        return view;
    }
}
