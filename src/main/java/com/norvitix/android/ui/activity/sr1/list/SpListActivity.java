/*
 * Hosts a special listing page: it reads listingType from the launch extras, picks
 * NightMarketListFragment for "nightmarket" or SpListFragment for anything else, and sets a
 * matching title.
 */
package com.norvitix.android.ui.activity.sr1.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.widget.ToolbarTagLayout;

public class SpListActivity extends Sr1ListActivity {

	private String listingType = null;
	
	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.sr1_list_result_page);
		containerView = findViewById(R.id.container);
		getWindow().setBackgroundDrawable(null);
		tabLayout = (ToolbarTagLayout) findViewById(R.id.tabs);
		
		// When there are no extras, listingType stays null and a plain SpListFragment is used.
		Bundle targetArg = getIntent().getExtras();
		if (targetArg != null) {
			listingType = targetArg.getString("listingType");
		}
		
		listFragment = TextUtils.equals(listingType, "nightmarket") ? new NightMarketListFragment() : new SpListFragment();
		listFragment.setArguments(getIntent().getExtras());
		// The fragment gets this activity's view model, so both work on the same state.
		listFragment.setSr1ActivityViewModel(getViewModel());
		
		// Replacing rather than adding means a repeated initView swaps the fragment instead of
		// stacking a second one.
		getSupportFragmentManager().beginTransaction().replace(
				R.id.sr1_list_container, listFragment).commit();
	}

	@Override
	public void initTitleBar() {
		super.initTitleBar();
		
		// This is hidden before the early return, so the tag layout stays hidden for every listing
		// type.
		findViewById(R.id.layout_tag).setVisibility(View.GONE);
		
		// An empty or unrecognised type keeps the title set by the base class.
		if (TextUtils.isEmpty(listingType)) {
			return;
		}
		
		if (TextUtils.equals(listingType, "hotpot")) {
			setTitle(R.string.title_hotpot);
		} else if (TextUtils.equals(listingType, "buffet")) {
			setTitle(R.string.title_buffet);
		} else if (TextUtils.equals(listingType, "nightmarket")) {
			setTitle(R.string.night_market);
		}
	}
	
	@Override
	public void showCountryTitle(boolean aActionBarVisible) {
		// The tab layout is shown whatever the argument is.
		tabLayout.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void setScreenTitle(String aFocusLabel) {
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true with no items added keeps the options menu empty.
		return true;
	}
}
