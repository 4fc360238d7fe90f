/*
 * Photo screen for a venue. It shows a photo fragment built from the intent extras, a splash ad
 * for venues that are not paid accounts, and an upload action in the menu. Guests who tap upload
 * are first sent to email-only login, and a successful login clicks the upload action again.
 * Signed-in users go through an email verification check, whose callback opens the upload photo
 * list for this venue. Back presses are tracked with the venue and region ids.
 */
package com.norvitix.android.ui.activity.sr2.photos;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;

import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.uploadPhoto.UploadPhotoListActivity;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import unnamed.AnalyticsTracker;
import unnamed.PhotoLoader;
import com.norvitix.android.ui.activity.member.CheckEmailVerificationStatusDelegate;
import unnamed.ClassResolver;
import unnamed.UploadPhotoManager;
import unnamed.StringUtils;
import unnamed.FormatUtils;

public class Sr2PhotoActivity extends NorviTixSuperActivity {

	public static final  String EXTRA_SCROLLABLE    = "EXTRA_SCROLLABLE";
	public static final  String CURRENT_INDEX       = "current_index";
	private static final int    REQUEST_CODE_UPLOAD_PHOTO = 6609;

	private PoiModel    poiModel;
	private PhotoLoader photoLoader;

	public Sr2PhotoActivity () {
		photoLoader = new PhotoLoader();
	}

	@Override
	public void initView (Bundle bs) {
		setContentView(R.layout.activity_sr2_photo);
		poiModel = getPoiModel();
		// The splash ad runs only when a venue is known and it is not a paid account.
		if ( poiModel != null && !poiModel.isPaidAccount) {
			initSplashAD(getFullAdsUnit());
		}
		Sr2PhotoFragment sr2PhotoFragment = new Sr2PhotoFragment();
		sr2PhotoFragment.setArguments(getIntent().getExtras());
		FragmentManager fm = getSupportFragmentManager();
		fm.beginTransaction().replace(R.id.container, sr2PhotoFragment).commitAllowingStateLoss();
	}

	@Override
	public boolean onCreateOptionsMenu (Menu menu) {
		getMenuInflater().inflate(R.menu.menu_goto_upload_photo, menu);
		// Returning true makes the inflated menu show.
		return true;
	}

	@Override
	public void onBackPressed () {
		if (poiModel != null) {
			AnalyticsTracker.getInstance().trackEvent(this, GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POIPHOTOBACK.getGaTagName(), "POIID:" + poiModel.poiId + "; CityID:" + mRegionID);
		}
		super.onBackPressed();
	}

	@Override
	public boolean onOptionsItemSelected (final MenuItem item) {
		if (item.getItemId() == R.id.action_upload_photo) {
			// Guests must log in first, and that login's result returns under
			// REQUEST_CODE_UPLOAD_PHOTO.
			if (AuthStore.getIsGuest()) {
				Intent intent = new Intent(this, ORLoginActivity.class);
				intent.putExtra("registerEmailOnly", true);
				startActivityForResult(intent, REQUEST_CODE_UPLOAD_PHOTO);
			} else {
				if (poiModel != null) {
					RegionManager regionManager = RegionManager.getInstance(getApplicationContext());
					CountryModel country = regionManager.getCountryByRegionId(poiModel.regionId);
					// Falls back to country id 1 when the venue's region maps to no country.
					int mCountryId = country != null ? country.countryId : 1;
					// The delegate receives the country id, the SSO user id and a callback. The
					// callback passes its two values on to openUploadPhotoList as reviewId and
					// tagType.
					new CheckEmailVerificationStatusDelegate(mCountryId, ProfileStore.getSsoUserId(), this, (event, count) -> openUploadPhotoList(event, count));
				}
			}
		}
		// Reports every menu item as handled, not just upload.
		return true;
	}

	public void openUploadPhotoList (String reviewId, int tagType) {
		// Stores the venue in UploadPhotoManager as the restaurant before the list screen starts.
		RestaurantTipsWithKeywordModelRoot.RestaurantModel rModel = RestaurantTipsWithKeywordModelRoot.RestaurantModel.createModelFromPoiModel(poiModel);
		UploadPhotoManager.getInstance().setRestaurant(rModel);

		Intent intent = new Intent(this, UploadPhotoListActivity.class);
		intent.putExtra("GASource", "sr2");
		boolean canSelectVideo = (boolean) FormatUtils.dispatch(new Object[]{poiModel.regionId}, 1810852998, -1810852997, poiModel.regionId);
		intent.putExtra("canSelectVideo", canSelectVideo);
		intent.putExtra("regionId", poiModel.regionId);
		intent.putExtra("no_exit", true);
		startActivity(intent);
	}

	/**
	 * Uses the format string only when it contains a comma and both the district name and the
	 * address are non-blank, with the address as the first argument and the district as the
	 * second. Otherwise it joins the district name and then the address with no separator,
	 * skipping null parts, so district "X" with a null address gives "X". Requires a non-null
	 * poiModel.
	 */
	public String getAddressText () {
		String addressString = getString(R.string.sr2_address_format);
		String addressText;
		if (addressString.contains(",") &&
				(poiModel.district != null && !StringUtils.isBlank(poiModel.district.getName()) && !StringUtils.isBlank(poiModel.address))) {
			addressText = String.format(addressString, poiModel.address, poiModel.district.getName());
		} else {
			addressText = "";
			if (poiModel.district != null && poiModel.district.getName() != null) {
				addressText += poiModel.district.getName();
			}
			if (poiModel.address != null) {
				addressText += poiModel.address;
			}
		}

		return addressText;
	}

	@Override
	public void onActivityResult (int requestCode, int resultCode, Intent data) {
		// After a successful login from the upload flow, the upload action is clicked again so the
		// user continues into the upload path. Every other result goes to the superclass.
		if (REQUEST_CODE_UPLOAD_PHOTO == requestCode && RESULT_OK == resultCode) {
			findViewById(R.id.action_upload_photo).performClick();
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public String getFullAdsUnit () {
		try {
			// On HMS builds, region 0, region 1 and country 2 each pick one of two unit ids by the
			// production flag, and any other case returns an empty string. Note that the last
			// check uses mCountryId rather than mRegionID.
			boolean isHMS = getResources().getBoolean(R.bool.is_hms);
			if (isHMS) {
				if (mRegionID == 0) {
					return getResources().getBoolean(R.bool.is_production) ? "y1nlodaffu" : "p601iz15kw";
				} else if (mRegionID == 1) {
					return getResources().getBoolean(R.bool.is_production) ? "q6k0q3koiu" : "c1pikqazdr";
				} else if (mCountryId == 2) {
					return getResources().getBoolean(R.bool.is_production) ? "u9noeaqz2f" : "p18rw0mdd6";
				} else {
					return "";
				}
			}
			// The ad unit is read reflectively from a class resolved at runtime
			return (String) ((Class<?>) ClassResolver.resolve(
					12 - (KeyEvent.getMaxKeyCode() >> 16),
					KeyEvent.getMaxKeyCode() >> 16,
					(char) (13489 - KeyEvent.keyCodeFromString(""))
			)).getField("ViewDataBinding3").get(null);
		} catch (Throwable throwable) {
			// Any failure, including from the reflective lookup, escapes as the original
			// throwable.
			throw rethrow(throwable);
		}
	}

	// Rethrows any throwable unchecked, without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow (Throwable thrown) throws T {
		// The cast is unchecked and erased, so nothing is wrapped. The RuntimeException return
		// type lets callers write throw rethrow(...) so the compiler sees the method end there.
		throw (T) thrown;
	}
}
