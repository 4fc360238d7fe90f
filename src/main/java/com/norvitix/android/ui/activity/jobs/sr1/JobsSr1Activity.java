/*
 * Shows a JobsSr1Fragment under a two-tab toolbar with all-results and saved tabs. Switching tabs
 * sets the fragment's bookmarkedOnly flag and calls resetSearch. A guest who picks the saved tab
 * is moved back to tab 0 and sent to login with request code 1000, and a successful login clicks
 * the saved tab again. Request code 1118 is forwarded to BookmarkJobDelegate. On destroy, the
 * activity clears cached search state and deletes outdated rows from the jobs content provider.
 */
package com.norvitix.android.ui.activity.jobs.sr1;

import com.norvitix.android.ui.activity.jobs.BookmarkJobDelegate;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.norvitix.android.R;
import com.norvitix.android.db.NorviTixContentProvider;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.widget.SlidingTabLayout;
import com.norvitix.android.ui.activity.widget.ToolbarTagLayout;

import java.lang.ref.SoftReference;

import com.norvitix.android.ui.activity.filter.JobMetaDataRequester;
import com.norvitix.android.ui.activity.jobs.category.JobCategoryDataRequester;
import unnamed.DateValidator;
import unnamed.SearchCache;
import androidx.fragment.app.FragmentTransaction;

public class JobsSr1Activity extends NorviTixSuperActivity {

    JobsSr1Fragment fragment;
    protected ToolbarTagLayout tabLayout;

    boolean savedSelected;
    private boolean fromDeeplink = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_job_sr1);
        findViewById(R.id.allResultTitle);

        tabLayout = findViewById(R.id.tabs);
        findViewById(R.id.mBookmarkedTitle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Looking the fragment up by tag lets a recreated activity reuse the restored fragment
        // instead of adding a second one to the container.
        fragment = (JobsSr1Fragment) fragmentManager.findFragmentByTag(JobsSr1Fragment.class.getSimpleName());
        boolean restored = fragment != null;
        if (!restored) {
            fragment = new JobsSr1Fragment();
        }
        // Only a new fragment receives the intent extras, so a restored fragment keeps the
        // arguments it already has.
        if (!restored && getIntent().getExtras() != null) {
            fragment.setArguments(getIntent().getExtras());
        }
        try {
            // The deeplink flag decides whether onDestroy also clears the job metadata and
            // category requesters.
            this.fromDeeplink = getIntent().getBooleanExtra("deeplink", false);
        } catch (Exception e) {
            //avoid exception
        }
        if (!restored) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.container, fragment, JobsSr1Fragment.class.getSimpleName());
            transaction.commit();
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        // The title text is blanked because the tab strip holds the toolbar's labels.
        setTitle("");
        String[] tabTitles = new String[]{getString(R.string.button_all_result), getResources().getString(R.string.job_sr1_saved_button)};

        if (!isFinishing()) {
            tabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
                @Override
                public int getIndicatorColor(int position) {
                    return 0xffffcb05;
                }
            });
            tabLayout.setTextColorizer(new ToolbarTagLayout.TextColorizer() {
                @Override
                public int getDefaultStyle() {
                    return R.style.BR17N;
                }

                @Override
                public int getSelectedStyle() {
                    return R.style.BR17N;
                }
            });
            tabLayout.setOnTabClickListener(new ToolbarTagLayout.OnTabClickListener() {
                // Starting at -1 lets the first click on any tab pass the check, while repeated
                // clicks on the current tab are ignored.
                private int lastTab = -1;

                @Override
                public void onTabClick(int tab, View tabView) {
                    if (lastTab != tab) {
                        // Guests must log in before seeing the saved tab
                        if (tab == 1 && AuthStore.getIsGuest()) {
                            // Returning before lastTab is updated means that a later click on tab
                            // 1 (for example after login) still passes the check. Clicking tab 0
                            // runs this same listener and resets the search to all results if tab
                            // 0 was not already the last tab.
                            tabLayout.getTab(0).performClick();
                            Intent intent = new Intent(JobsSr1Activity.this, ORLoginActivity.class);
                            startActivityForResult(intent, 1000);
                            return;
                        }
                        // The fragment's flag is set before resetSearch so that the new search
                        // uses it. savedSelected also makes setTags below preselect the saved tab
                        // when the title bar is built again.
                        savedSelected = tab == 1;
                        fragment.bookmarkedOnly = savedSelected;
                        fragment.resetSearch();
                        lastTab = tab;
                    }
                }
            });
            tabLayout.setTags(tabTitles, savedSelected ? 1 : 0);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1118) {
            // Replay the pending click on success, otherwise reset the switch
            if (resultCode == Activity.RESULT_OK) {
                BookmarkJobDelegate.clickBookmarkIcon();
            } else {
                BookmarkJobDelegate.cancelBookmark();
            }
        } else if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                // This click goes through the tab listener again, now with a logged-in user, so
                // the saved results load.
                tabLayout.getTab(1).performClick();
            } else {
                // Without a successful login, the strip scrolls back to the all-results tab.
                tabLayout.scrollToTab(0, 0);
            }
        }
    }

    @Override
    public void onDestroy() {
        try {
            if (fromDeeplink) {
                JobMetaDataRequester.clear();
                JobCategoryDataRequester.clear();
            }
            SearchCache.clear();
            // Remove outdated search history entries
            Context context = getApplicationContext();
            // Rows are sorted by date_time in ascending order, so the first row is the oldest. If
            // SearchCache.isExpired rejects that oldest row, every row whose date_time fails
            // DateValidator.isValid is deleted by matching date_time. If the oldest row is not
            // expired, nothing is deleted.
            Cursor cursor = context.getContentResolver().query(NorviTixContentProvider.JobsColumns.CONTENT_URI, new String[]{"date_time"}, null, null, "date_time");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int dateIndex = cursor.getColumnIndex("date_time");
                    try {
                        if (SearchCache.isExpired(cursor.getString(dateIndex))) {
                            do {
                                String dateTime = cursor.getString(dateIndex);
                                if (context != null && !DateValidator.isValid(dateTime)) {
                                    context.getContentResolver().delete(NorviTixContentProvider.JobsColumns.CONTENT_URI, "date_time = ?", new String[]{dateTime});
                                }
                            } while (cursor.moveToNext());
                        }
                    } catch (Exception ignore) {
                    } finally {
                        // The finally block closes the cursor whether the delete loop finishes or
                        // throws.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                } else {
                    // A cursor with no rows is closed here, because the branch above that closes
                    // it is never entered.
                    cursor.close();
                }
            }
        } catch (Exception ignore) {
        }
        // The outer catch swallows any cleanup failure, so super.onDestroy is always reached.
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
