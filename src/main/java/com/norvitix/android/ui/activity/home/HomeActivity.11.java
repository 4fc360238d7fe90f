package com.norvitix.android.ui.activity.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowInsets;
import android.widget.ExpandableListView;
import androidx.core.app.ActivityCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.job.JobCategoryModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.widget.NoScrollViewPager;
import com.norvitix.android.ui.enums.MembershipPointTypeEnum;
import com.belritec.util.Log;
import java.lang.reflect.InvocationTargetException;
import java.util.Set;
import unnamed.AdUnitToggle;
import unnamed.BitmapCallback;
import unnamed.BitmapLoader;
import unnamed.ClassResolver;
import unnamed.HomeActivityCallbacks;
import unnamed.IconUrlProvider;
import unnamed.MemberPointIcons;
import unnamed.UriResultCallback;

public class HomeActivity extends NorviTixSuperActivity
		implements ActivityCompat.OnRequestPermissionsResultCallback, HomeActivityCallbacks {

	public static final String NEARBY_KEY = "_NEARBY";
	public static final String NEWS_FEED_KEY = "_NEWS_FEED";
	public static final String ORDER_STATUS_KEY = "_ORDER_STATUS";

	// Counters for the parity checks that guard control flow in this class.
	static int parityCounter;
	static int parityState;

	private static int[] cachedIndices;

	private View contentView;
	private HomePagerFragment homePagerFragment;
	private HomeNewsFeedPagerFragment newsFeedFragment;
	private NoScrollViewPager viewPager;

	private boolean touchAbsoluteFlag;
	private boolean initialized = false;

	@Override
	public String getFullAdsUnit() {
		// An HMS build whose mRegionID is not 0, 1 or 2 matches no branch and returns this initial
		// value.
		String adsUnit = "";
			if (this.getResources().getBoolean(R.bool.is_hms))
			{
				// In each region branch, the first call made while AdUnitToggle is off switches it
				// on and returns the second id of the pair. Every later call returns the first id
				// until something turns the toggle off again.
				if (this.mRegionID == 0) {
					// Non-production builds use their own id pair per region. The toggle logic is
					// the same in both.
					if (!getResources().getBoolean(R.bool.is_production))
					{
						if (AdUnitToggle.getInstance().isEnabled()) {
							adsUnit = "HMS_AD_UNIT_ID_1";
						} else {
							AdUnitToggle.getInstance().setEnabled(true);
							adsUnit = "HMS_AD_UNIT_ID_2";
						}
					} else
					{
						if (AdUnitToggle.getInstance().isEnabled()) {
							adsUnit = "HMS_AD_UNIT_ID_3";
						} else {
							AdUnitToggle.getInstance().setEnabled(true);
							adsUnit = "HMS_AD_UNIT_ID_4";
						}
					}
				} else if (this.mRegionID == 1)
				{
					if (!getResources().getBoolean(R.bool.is_production))
					{
						if (AdUnitToggle.getInstance().isEnabled()) {
							adsUnit = "HMS_AD_UNIT_ID_7";
						} else {
							AdUnitToggle.getInstance().setEnabled(true);
							adsUnit = "HMS_AD_UNIT_ID_8";
						}
					}else
					{
						if (AdUnitToggle.getInstance().isEnabled()) {
							adsUnit = "HMS_AD_UNIT_ID_5";
						} else {
							AdUnitToggle.getInstance().setEnabled(true);
							adsUnit = "HMS_AD_UNIT_ID_6";
						}
					}
				} else if (this.mRegionID == 2)
				{
					if (!getResources().getBoolean(R.bool.is_production))
					{
						if (AdUnitToggle.getInstance().isEnabled()) {
							adsUnit = "HMS_AD_UNIT_ID_9";
						} else {
							AdUnitToggle.getInstance().setEnabled(true);
							adsUnit = "HMS_AD_UNIT_ID_10";
						}
					}else
					{
						if (AdUnitToggle.getInstance().isEnabled()) {
							adsUnit = "HMS_AD_UNIT_ID_11";
						} else {
							AdUnitToggle.getInstance().setEnabled(true);
							adsUnit = "HMS_AD_UNIT_ID_12";
						}
					}
				}
			} else
			{
				// The ad unit is read from a static field of a class resolved at runtime.
				try {
					// Non-HMS builds follow the same toggle rule. The on-path and the off-path
					// read different static fields of the resolved class.
					if (AdUnitToggle.getInstance().isEnabled())
					{
						long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
						Class fullAdUnitClass = (Class) ClassResolver.resolve(13 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), Color.alpha(0), (char) (ExpandableListView.getPackedPositionGroup(0L) + 13489));
						adsUnit = (String) fullAdUnitClass.getField("getResourceOccurrenceCount").get(null);
					} else
					{
						AdUnitToggle.getInstance().setEnabled(true);
						Class fullAdUnitClass1 = (Class) ClassResolver.resolve(12 - TextUtils.getTrimmedLength(""), ViewConfiguration.getKeyRepeatTimeout() >> 16, (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 13489));
						adsUnit = (String) fullAdUnitClass1.getField("removeFloat").get(null);
					}
				} catch (Throwable e) {
					// rethrow() lets a checked exception from the reflective lookup, such as
					// NoSuchFieldException, escape unwrapped. The generic cast is erased, so the
					// original Throwable propagates as-is. Returning RuntimeException lets callers
					// write "throw rethrow(e)" so the compiler sees the branch end.
					throw rethrow(e);
				}
			}
			return adsUnit;
	}

	private void loadPointIcons() {
		CountryModel countryModel = RegionManager.getInstance(getApplicationContext()).getCountry(mRegionID);
		// Without a country for this region nothing is loaded, not even the point icon below,
		// which does not use countryModel.
		if (countryModel == null)
			return;

		RemoteIconLoad:
		{
			BitmapLoader.load(IconUrlProvider.getPointIconUrl(), getApplicationContext(), new BitmapCallback() {
				@Override
				public void onCallback(Object o) {
					// Unlike the partner and redeem callbacks, this one has no null check, so
					// whatever arrives is stored.
					handleBitmap((Bitmap) o);
				}

				// Stores the bitmap in a static field looked up by reflection.
				public void handleBitmap(Bitmap bitmap) {
					try {
						int resolveKey = (byte) KeyEvent.getModifierMetaStateMask() + 13;
						long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
						long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
						((Class) ClassResolver.resolve(resolveKey,
								1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
								(char) (13488 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))))
								.getField("lookAheadTest").set(null, bitmap);
					} catch (Throwable e) {
						throw rethrow(e);
					}
				}

				// Same unchecked rethrow as the activity's own helper, declared here so the
				// anonymous callback can use it.
				private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
					throw (T) thrown;
				}
			});
		}

		// A null or empty partner list skips partner icons. The redeem icons below still load.
		if (countryModel.userPointPartnerIcon != null && !countryModel.userPointPartnerIcon.isEmpty()) {
			for (final CountryModel.UserPointPartnerModel partner : countryModel.userPointPartnerIcon) {

				BitmapLoader.load(partner.url, getApplicationContext(), new BitmapCallback() {
					@Override
					public void onCallback(Object o) {
						handlePartnerIcon((Bitmap) o);
					}

					public void handlePartnerIcon(Bitmap bitmap) {
						if (bitmap != null) {
							// Each constant is compared with constant.equals(field), so a null
							// membershipPointType just fails every match. pointType is only
							// checked after no membership type matched. Partners matching nothing
							// are downloaded and then dropped.
							if (MembershipPointTypeEnum.ASIA_MILES.toString().equals(partner.membershipPointType)) {
								// Asia Miles and pointType 8 each fill two icon slots with the
								// same bitmap.
								MemberPointIcons.dispatch(new Object[]{MemberPointIcons.milesIcon, bitmap}, 918397701, -918397699, (int) System.currentTimeMillis());
								MemberPointIcons.dispatch(new Object[]{MemberPointIcons.milesSecondaryIcon, bitmap}, 918397701, -918397699, (int) System.currentTimeMillis());
							} else if (MembershipPointTypeEnum.HSB_CASH_DOLLAR.toString().equals(partner.membershipPointType)) {
								MemberPointIcons.dispatch(new Object[] { MemberPointIcons.cashDollarIcon, bitmap }, 918397701, -918397699, (int) System.currentTimeMillis());
							} else if (MembershipPointTypeEnum.LUBUDS.toString().equals(partner.membershipPointType)) {
								MemberPointIcons.dispatch(new Object[] { MemberPointIcons.partnerPointIcon, bitmap }, 918397701, -918397699, (int) System.currentTimeMillis());
							} else if (MembershipPointTypeEnum.LEE_GARDEN.toString().equals(partner.membershipPointType)) {
								MemberPointIcons.dispatch(new Object[] { MemberPointIcons.mallPointIcon, bitmap }, 918397701, -918397699, (int) System.currentTimeMillis());
							} else if (MembershipPointTypeEnum.OR_POINT.toString().equals(partner.membershipPointType)) {
								MemberPointIcons.dispatch(new Object[] { MemberPointIcons.memberPointIcon, bitmap }, 918397701, -918397699, (int) System.currentTimeMillis());
							} else if (partner.pointType == 8) {
								MemberPointIcons.dispatch(new Object[]{MemberPointIcons.multiPartnerIcon, bitmap}, 918397701, -918397699, (int) System.currentTimeMillis());
								MemberPointIcons.dispatch(new Object[]{MemberPointIcons.multiPartnerSecondaryIcon, bitmap}, 918397701, -918397699, (int) System.currentTimeMillis());
							}
						}
					}
				});
			}
		}

		// The list must hold at least two entries; a single redeem entry loads nothing.
		if (countryModel.loyaltyPointRedeem != null && countryModel.loyaltyPointRedeem.size() > 1) {
			for (final CountryModel.LoyaltyPointRedeem redeem : countryModel.loyaltyPointRedeem) {
				BitmapLoader.load(redeem.iconUrl, getApplicationContext(), new BitmapCallback() {
					@Override
					public void onCallback(Object o) {
						handleRedeemIcon((Bitmap) o);
					}

					public void handleRedeemIcon(Bitmap bitmap) {
						if (bitmap == null)
							return;
						// Only RICE_DOLLAR entries are kept. Icons for any other type are fetched
						// and discarded.
						if (MembershipPointTypeEnum.RICE_DOLLAR.toString().equals(redeem.membershipPointType))
						{
							MemberPointIcons.dispatch(new Object[]{MemberPointIcons.cashRedeemIcon, bitmap}, 918397701, -918397699, (int) System.currentTimeMillis());
						}
					}
				});
			}
		}
	}

	private boolean isOnFirstPage() {
		// Page index 0 is the first page of viewPager.
		return viewPager.getCurrentItem() == 0;
	}

	private boolean isFinishingOrDestroyed() {
		return isFinishing() ||
				isDestroyed();
	}

	static void initKeyTable() {
		cachedIndices = new int[]{889673493, 749963308, 267922082, -870638726, 1093794158, -2056958877, 1539107643, 207353549, -1724873053, -630186225, -1709365193, 1495994666, -1301190462, -1716838879, 804682770, 1503753275, 1546105870, 595471952};
	}

	class CountryUpdateReceiver extends BroadcastReceiver {

		/**
		 * Private, so only HomeActivity creates it. Being an inner class, it calls isFinishing()
		 * and restartActivity() on its enclosing activity.
		 */
		private CountryUpdateReceiver() {}

		@Override
		public void onReceive(Context context, Intent intent) {
			// The key is used exactly as spelled and must match the extra name the broadcast
			// carries. A missing extra reads as false and is treated as a failed update.
			boolean isUpdateCountriesSuccessful = intent.getBooleanExtra("UpdateContriesSuccessful", false);
			if (!isUpdateCountriesSuccessful) {
				Log.i("UPDATE_COUNTRIES_EXTRA_SUCCESSFUL false");
				return;
			}
			// No restart while the activity is already finishing, so a broadcast arriving during
			// teardown does nothing.
			if (!isFinishing()) {
				restartActivity();
			}
		}
	}

	@Override
	public void initTitleBar() {
	}

	public static void dispatchStringEvent(NorviTixSuperActivity activity, String id) {
		dispatch(new Object[]{activity, id}, 1986774732, -1986774722, (int) System.currentTimeMillis());
	}

	private void reloadSelf() {
		dispatch(new Object[]{this}, 36823311, -36823304, System.identityHashCode(this));
	}

	public static void notifyActivity(NorviTixSuperActivity activity) {
		dispatch(new Object[]{activity}, 1114976071, -1114976069, (int) System.currentTimeMillis());
	}

	static WindowInsets applyWindowInsets(WindowInsetsControllerCompat compat, View view, WindowInsets insets) {
		return (WindowInsets) dispatch(new Object[]{compat, view, insets}, 1906609821, -1906609813, (int) System.currentTimeMillis());
	}

	static void dispatchActivityLaunch(Bundle bundle, int requestCode, Intent intent, Activity activity, int flags, int options, Integer extra, Intent fallbackIntent) {
		dispatch(new Object[]{bundle, Integer.valueOf(requestCode), intent, activity, Integer.valueOf(flags), Integer.valueOf(options), extra, fallbackIntent}, -902894919, 902894920, requestCode);
	}

	static HomePagerFragment getHomePagerFragment(HomeActivity activity) {
		return (HomePagerFragment) dispatch(new Object[]{activity}, -558195591, 558195591, (int) System.currentTimeMillis());
	}

	/**
	 * Used as "throw rethrow(e)" so checked reflection exceptions propagate unchanged without
	 * being declared.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private void superOnBackPressed() {
		super.onBackPressed();
	}

	private void invokeCurrentApplication(String applicationIdSuffix, boolean m, boolean isDebug) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		dispatch(new Object[]{this, applicationIdSuffix, Boolean.valueOf(m), Boolean.valueOf(isDebug)}, -145447229, 145447232, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 1772059069);
	}

	private static void dispatchJobCategory(String methodName, JobCategoryModel str, int clazz) {
		dispatch(new Object[]{methodName, str, Integer.valueOf(clazz)}, 255447306, -255447295, clazz);
	}

	private void readReportPoiString(final String myString) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		dispatch(new Object[]{this, myString}, -981264859, 981264868, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.reportpoi_quicpay).substring(0, 7).length() + 1966853776);
	}

	public static void handleUriResult(NorviTixSuperActivity ids, int requestCode, Uri intent, UriResultCallback handleRequestCode, Set<Integer> int2, final Integer level) {
		dispatch(new Object[]{ids, Integer.valueOf(requestCode), intent, handleRequestCode, int2, level}, -543999447, 543999451, requestCode);
	}

	public static void dispatchActivityResult(Activity first, final int second, final int data, final Bundle resultCode, final Integer resultData) {
		dispatch(new Object[]{first, Integer.valueOf(second), Integer.valueOf(data), resultCode, resultData}, 1876525567, -1876525561, second);
	}

	public static void dispatchActivityCallback(Activity activity, int mask, final int value, Bundle savedInstanceState) {
		dispatch(new Object[]{activity, Integer.valueOf(mask), Integer.valueOf(value), savedInstanceState}, 2039850746, -2039850741, mask);
	}
}
