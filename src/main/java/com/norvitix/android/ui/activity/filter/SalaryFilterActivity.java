/*
 * Lets the user pick a salary type and a minimum and maximum salary from three NumberPickers, and
 * shows how many jobs match while they choose. initView fills the type picker from the salary
 * list, and setupPickers fills the range pickers from the chosen type's metadata. Each picker
 * change rewrites the shared searchParams map and posts a delayed message. MessageHandler then
 * asks JobManager for a job count, and SalaryFilterActivity$3 writes that count onto the apply
 * button. The apply button and the continue menu item both return the three picker positions as
 * extras and finish the activity.
 */
package com.norvitix.android.ui.activity.filter;

import unnamed.SearchKeyUtils;
import unnamed.SearchKeyFilters;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.manager.JobManager;
import com.norvitix.android.network.models.JobMetaDataModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.core.content.ContextCompat;

import com.norvitix.android.ui.activity.sr1.list.SearchKeyUtil;
import com.norvitix.android.network.IResponseHandler;


public class SalaryFilterActivity extends NorviTixSuperActivity {
    /**
     * Salary types. Index i is namePicker position i. Each entry's metadata min and max lists fill
     * the two range pickers.
     */
    private List<JobMetaDataModel> jobList;
    private NumberPicker namePicker;
    private NumberPicker minPicker;
    private NumberPicker maxPicker;
    private TextView applyButton;
    private ImageView loadingIcon;
    /**
     * Created in initView. The three picker listeners post message 0 to it, and it runs the count
     * request.
     */
    private MessageHandler handler;
    /**
     * Search keys sent with the count request. initView replaces it with the intent's "searchKey"
     * extra when one is present, the listeners change it, and MessageHandler reads it.
     */
    private Map<String, List<String>> searchParams = new HashMap<String, List<String>>();

    /**
     * Casts the icon's drawable to AnimationDrawable, so the layout must give loading_icon one. It
     * needs loadingIcon to be set, which initView does only for a non-empty list.
     */
    void setLoading(boolean isLoading) {
        AnimationDrawable animation = (AnimationDrawable) loadingIcon.getDrawable();
        if (isLoading) {
            animation.start();
            loadingIcon.setVisibility(View.VISIBLE);
        } else {
            animation.stop();
            loadingIcon.setVisibility(View.GONE);
        }
    }

    /**
     * A positive count enables the button and bolds the number. Zero shows the number but disables
     * the button and marks it selected. A negative count means no count is known, so the plain
     * search label is shown.
     */
    void setResultCount(int count) {
        if (count >= 0) {
            // The "%,d" format groups digits for the default locale; in English, 12345 becomes
            // "12,345".
            String countText = String.format("%,d", count);
            String text = String.format(getString(R.string.filter_show_number_results), countText);
            applyButton.setText(highlightMatches(text, countText));
            if (count > 0) {
                applyButton.setSelected(false);
                applyButton.setEnabled(true);
            } else {
                applyButton.setSelected(true);
                applyButton.setEnabled(false);
            }
        } else {
            applyButton.setText(getString(R.string.button_search));
            applyButton.setSelected(false);
            applyButton.setEnabled(true);
        }
        // Keeps the raw count on the view, including -1 when it is unknown.
        applyButton.setTag(count);
    }

    // Makes every case-insensitive occurrence of subText bold.
    private static SpannableString highlightMatches(String text, String subText) {
        subText = subText.toLowerCase();
        SpannableString spannable = new SpannableString(text);
        int start = 0;
        // indexOf(...) + 1 turns a miss (-1) into 0, which ends the loop, and leaves start just
        // past the match's first character. For example, in "Show 1,234 jobs" with "1,234", the
        // match at 5 gives start 6 and the span 5..10; the next search from 6 finds nothing, so
        // the loop stops.
        while ((start = text.toLowerCase().indexOf(subText, start) + 1) > 0) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start - 1, start - 1 + subText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(getString(R.string.job_search_salary));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // When the list is null or empty, no layout is set and the fields stay null;
        // onOptionsItemSelected checks for the same condition.
        jobList = JobMetaDataRequester.getSalaryList();
        if (jobList != null && !jobList.isEmpty()) {
            setContentView(R.layout.activity_salary_filter);
            applyButton = (TextView) findViewById(R.id.filter_apply_btn);
            applyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    Intent i = new Intent();
                    // A hidden picker reports -1, so the caller can tell "no choice" from position
                    // 0. The continue menu item builds the same three extras.
                    i.putExtra("name_pos", (namePicker.getVisibility() == View.VISIBLE) ? namePicker.getValue() : -1);
                    i.putExtra("min_pos", (minPicker.getVisibility() == View.VISIBLE) ? minPicker.getValue() : -1);
                    i.putExtra("max_pos", (maxPicker.getVisibility() == View.VISIBLE) ? maxPicker.getValue() : -1);
                    // This path uses result code 0xA6C, while the continue menu item returns
                    // RESULT_OK with the same extras.
                    setResult(0xA6C, i);
                    finish();
                }
            });
            loadingIcon = (ImageView) findViewById(R.id.loading_icon);
            handler = new MessageHandler(this);
            // With no "count" extra, the default -1 shows the search label instead of a number.
            setResultCount(getIntent().getIntExtra("count", -1));
            searchParams = (Map<String, List<String>>) getIntent().getSerializableExtra("searchKey");
            if (searchParams == null) {
                searchParams = new HashMap<String, List<String>>();
            }
            namePicker = findViewById(R.id.name);
            minPicker = findViewById(R.id.min);
            maxPicker = findViewById(R.id.max);
            // Blocks focus on the picker's inner text field, so values can only be scrolled, not
            // typed.
            namePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            minPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            maxPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            int colorResourceId = ContextCompat.getColor(getApplicationContext(), R.color.background);
            setDividerColor(namePicker, colorResourceId);
            setDividerColor(minPicker, colorResourceId);
            setDividerColor(maxPicker, colorResourceId);
            String[] displayedValues = new String[jobList.size()];
            for (int i = 0; i < jobList.size(); i++) {
                JobMetaDataModel jobMetaDataModel = jobList.get(i);
                // A missing entry, a missing dictionary or a missing localized name becomes "", so
                // setDisplayedValues never gets a null label.
                if (jobMetaDataModel != null && jobMetaDataModel.nameLangDict != null) {
                    displayedValues[i] = jobMetaDataModel.nameLangDict.get(getString(R.string.name_lang_dict_key));
                }
                if (displayedValues[i] == null) {
                    displayedValues[i] = "";
                }
            }
            // With no saved position, the fourth type is preselected. If the list has fewer than
            // four entries, setupPicker hides namePicker and setupPickers hides both range
            // pickers.
            int intExtra = getIntent().getIntExtra("name_pos", -1);
            if (intExtra < 0) {
                intExtra = 3;
            }
            setupPicker(namePicker, displayedValues, intExtra);
            namePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // Swaps the old type's id for the new one in the type key. The bounds then
                    // start again at the new type's first entries, index 0.
                    SearchKeyUtil.removeSearchKey(searchParams, "jobSalaryTypeIds=" + jobList.get(oldVal).jobCategoryId);
                    SearchKeyUtil.putSearchKey(searchParams, "jobSalaryTypeIds", jobList.get(newVal).jobCategoryId);
                    searchParams.remove("minSalary");
                    searchParams.remove("maxSalary");
                    // Only when both range pickers stay visible are the index-0 bounds added.
                    // Otherwise the request goes out with no salary bounds.
                    setupPickers(minPicker, maxPicker, jobList, newVal, 0, 0);
                    if (minPicker.getVisibility() == View.VISIBLE && maxPicker.getVisibility() == View.VISIBLE) {
                        SearchKeyUtil.putSingleSearchKey(searchParams, "minSalary=" + jobList.get(namePicker.getValue()).metadata.min.get(0).value);
                        SearchKeyUtil.putSingleSearchKey(searchParams, "maxSalary=" + jobList.get(namePicker.getValue()).metadata.max.get(0).value);
                    }
                    // Debounce: any pending request is cancelled, and a new one is scheduled 400
                    // ms later. Fast scrolling therefore sends a single count request after the
                    // last change.
                    handler.removeMessages(0);
                    Message msg = handler.obtainMessage();
                    msg.what = 0;
                    handler.sendMessageDelayed(msg, 400);
                }
            });
            minPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    searchParams.remove("minSalary");
                    SearchKeyUtil.putSingleSearchKey(searchParams, "minSalary=" + jobList.get(namePicker.getValue()).metadata.min.get(newVal).value);
                    // Keeps min no greater than max. If min moves from 2 to 3 while max is at 3,
                    // max is set to 3, and both keys take their index-3 values.
                    if (newVal >= maxPicker.getValue()) {
                        searchParams.remove("maxSalary");
                        SearchKeyUtil.putSingleSearchKey(searchParams, "maxSalary=" + jobList.get(namePicker.getValue()).metadata.max.get(newVal).value);
                        // setValue does not fire the max picker's listener, which is why the
                        // maxSalary key is rewritten by hand just above.
                        maxPicker.setValue(newVal);
                    }
                    handler.removeMessages(0);
                    Message msg = handler.obtainMessage();
                    msg.what = 0;
                    handler.sendMessageDelayed(msg, 400);
                }
            });
            maxPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    searchParams.remove("maxSalary");
                    SearchKeyUtil.putSingleSearchKey(searchParams, "maxSalary=" + jobList.get(namePicker.getValue()).metadata.max.get(newVal).value);
                    // Mirror of the min rule: moving max onto or below min pulls min down to the
                    // same index and updates its key.
                    if (newVal <= minPicker.getValue()) {
                        searchParams.remove("minSalary");
                        SearchKeyUtil.putSingleSearchKey(searchParams, "minSalary=" + jobList.get(namePicker.getValue()).metadata.min.get(newVal).value);
                        minPicker.setValue(newVal);
                    }
                    handler.removeMessages(0);
                    Message msg = handler.obtainMessage();
                    msg.what = 0;
                    handler.sendMessageDelayed(msg, 400);
                }
            });
            // Math.max turns a missing position (-1) into 0, so the range pickers open on their
            // first entries.
            setupPickers(minPicker, maxPicker, jobList, intExtra,
                    Math.max(getIntent().getIntExtra("min_pos", -1), 0), Math.max(getIntent().getIntExtra("max_pos", -1), 0));
            // Seeds searchParams for the starting selection only when every picker is shown. The
            // first count request is sent only after the user changes a picker.
            if (namePicker.getVisibility() == View.VISIBLE && minPicker.getVisibility() == View.VISIBLE && maxPicker.getVisibility() == View.VISIBLE) {
                SearchKeyUtil.putSearchKey(searchParams, "jobSalaryTypeIds", jobList.get(namePicker.getValue()).jobCategoryId);
                SearchKeyUtil.putSingleSearchKey(searchParams, "minSalary=" + jobList.get(namePicker.getValue()).metadata.min.get(minPicker.getValue()).value);
                SearchKeyUtil.putSingleSearchKey(searchParams, "maxSalary=" + jobList.get(namePicker.getValue()).metadata.max.get(maxPicker.getValue()).value);
            }
        }
    }

    /**
     * Hides both range pickers when the type index is out of range, its metadata is missing or
     * empty, or the min and max lists differ in length. setupPicker shows a picker again when it
     * is given a valid position.
     */
    private static void setupPickers(NumberPicker minPicker, NumberPicker maxPicker, List<JobMetaDataModel> jobList, int namePos, int minPos, int maxPos) {
        if (namePos >= 0 && namePos < jobList.size()) {
            JobMetaDataModel.MetadataModel metaDataModel = jobList.get(namePos).metadata;
            if (metaDataModel != null
                    && metaDataModel.min != null && !metaDataModel.min.isEmpty()
                    && metaDataModel.max != null && !metaDataModel.max.isEmpty()) {
                // Both pickers are addressed with one shared index (the listeners read min.get(i)
                // and max.get(i)). Unequal lengths would break that, so both are hidden.
                if (metaDataModel.min.size() != metaDataModel.max.size()) {
                    minPicker.setVisibility(View.GONE);
                    maxPicker.setVisibility(View.GONE);
                    return;
                }
                String[] minArray = new String[metaDataModel.min.size()];
                for (int i = 0; i < metaDataModel.min.size(); i++) {
                    minArray[i] = metaDataModel.min.get(i).display;
                }
                String[] maxArray = new String[metaDataModel.max.size()];
                for (int i = 0; i < metaDataModel.max.size(); i++) {
                    maxArray[i] = metaDataModel.max.get(i).display;
                }
                setupPicker(minPicker, minArray, minPos);
                setupPicker(maxPicker, maxArray, maxPos);
            } else {
                minPicker.setVisibility(View.GONE);
                maxPicker.setVisibility(View.GONE);
            }
        } else {
            minPicker.setVisibility(View.GONE);
            maxPicker.setVisibility(View.GONE);
        }
    }

    private static void setupPicker(NumberPicker picker, String[] displayedValues, int value) {
        // Hides the picker for an empty array or a position outside 0..length-1. The picker's
        // minimum value is never changed here, so positions equal array indices.
        if (displayedValues.length <= 0 || value < 0 || value >= displayedValues.length) {
            picker.setVisibility(View.GONE);
        } else {
            // Clears the old labels before changing the max value, so the new range is never
            // checked against a labels array of a different length.
            picker.setDisplayedValues(null);
            picker.setMaxValue(displayedValues.length - 1);
            picker.setDisplayedValues(displayedValues);
            picker.setValue(value);
            picker.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_continue_and_search, menu);
        // Only the continue item stays in this screen's menu.
        menu.removeItem(R.id.action_search);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Acts only when initView built the pickers; otherwise namePicker would be null. Every
        // item is reported as handled.
        if (item.getItemId() == R.id.action_continue && jobList != null && !jobList.isEmpty()) {
            Intent i = new Intent();
            i.putExtra("name_pos", (namePicker.getVisibility() == View.VISIBLE) ? namePicker.getValue() : -1);
            i.putExtra("min_pos", (minPicker.getVisibility() == View.VISIBLE) ? minPicker.getValue() : -1);
            i.putExtra("max_pos", (maxPicker.getVisibility() == View.VISIBLE) ? maxPicker.getValue() : -1);
            setResult(RESULT_OK, i);
            finish();
        }
        return true;
    }

    // Replaces the picker's private selection divider drawable via reflection.
    private static void setDividerColor(NumberPicker picker, int color) {
        // Looks the field up by its name among NumberPicker's declared fields. If no field has
        // that name, the picker keeps its default divider.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    // Any access or argument failure is swallowed, leaving the divider unchanged.
                    pf.set(picker, new ColorDrawable(color));
                } catch (IllegalAccessException | Resources.NotFoundException | IllegalArgumentException e) {
                    // Ignore
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    static final class MessageHandler extends Handler {
        /**
         * A weak reference, so a delayed message does not keep a finished activity in memory. If
         * the activity is collected, get() returns null and the resulting exception is caught,
         * dropping the message.
         */
        private WeakReference<SalaryFilterActivity> activityRef;

        MessageHandler(SalaryFilterActivity activity) {
            activityRef = new WeakReference<SalaryFilterActivity>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            SalaryFilterActivity activity = activityRef.get();
            try {
                activity.applyButton.setText("");
                activity.setLoading(true);
                // Clears the button and starts the spinner first; the response handler later fills
                // the button and stops the spinner.
                JobManager.getInstance().getSearchingJobCount(
                        SearchKeyFilters.searchKeysFromMap(SearchKeyUtils.setCustomHttpHeaders(activity.searchParams)), activity.mRegionID, new SalaryFilterActivity$3(activity), activity.toString());
            } catch (Exception e0) {
                // Ignore
            }
        }
    }

    /**
     * Receives the count response and updates the activity unless it is finishing.
     */
    static final class SalaryFilterActivity$3 implements IResponseHandler {
        private SalaryFilterActivity activity;

        SalaryFilterActivity$3(SalaryFilterActivity filterActivity) {
            activity = filterActivity;
        }

        @Override
        public final void onSuccess(int statusCode, int requestId, byte[] rawData, Object parsedData) {
            Integer resultCount = (Integer) parsedData;
            // parsedData is expected to be an Integer count. A null count or a finishing activity
            // leaves the views untouched.
            if (!activity.isFinishing() && resultCount != null) {
                activity.setResultCount(resultCount);
                activity.setLoading(false);
            }
        }

        @Override
        public final void onFailure(int statusCode, int requestId, Exception e, Object parsedData) {
            // On failure, -1 restores the enabled search label and the spinner stops.
            if (!activity.isFinishing()) {
                activity.setResultCount(-1);
                activity.setLoading(false);
            }
        }
    }
}
