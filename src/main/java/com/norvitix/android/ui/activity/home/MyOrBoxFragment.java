/*
 * Drives the home screen's personal box: it builds a MyOrBoxLayout from the root view, wires each
 * of its click callbacks to an analytics event plus a screen launch, and keeps the box's inbox
 * section filled from the UpcomingActivityManager singleton. initView must run first, since it
 * sets the layout, registers the local broadcast receiver and fetches the inbox manager before the
 * first updateLayout; onResume repeats updateLayout and onDestroy unregisters the receiver. Field
 * reads and some actions go through the static dispatch switch, chosen by a numeric key. Coach
 * marks are posted with a delay and re-check the screen state when they fire.
 */
package com.norvitix.android.ui.activity.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.FacebookSdk;
import com.google.android.gms.common.api.internal.zaaj;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.UserInboxModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumMenuSubPoiFragment.CharMixer;
import com.norvitix.android.ui.activity.bookmarks.BookmarksActivity;
import com.norvitix.android.ui.activity.emenu.activity.RewardListActivity;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.offers.OfferDetailActivity;
import com.norvitix.android.ui.activity.profile.myBooking.bookingAlert.BookingCancelAppealBottomSheetFragment;
import com.norvitix.android.ui.activity.profile.myBooking.bookingDetail.BookingDetailActivity;
import com.norvitix.android.ui.activity.qrcode.GeneralQrCodeScannerActivity;
import com.norvitix.android.ui.activity.springyheads.MyQueueActivity;
import com.norvitix.android.ui.activity.voucher.detail.MyVoucherDetailActivity;
import com.norvitix.android.ui.activity.widget.MyOrBoxLayout;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import unnamed.KClasses;

import unnamed.ArcMenuViewBuilder;
import unnamed.CharCursor;
import unnamed.ClassResolver;
import com.norvitix.android.ui.activity.profile.Util;
import unnamed.CursorOps;
import unnamed.UpcomingActivityManager;
import unnamed.AnalyticsTracker;
import unnamed.KeyedCursor;
import unnamed.RNLocalizeModule;

/**
 * The root view must be a MyOrBoxLayout, and the fragment's country and region ids (mCountryId,
 * mRegionID, inherited) are read on every click rather than cached.
 */
public class MyOrBoxFragment extends NorviTixSuperFragment {
    /**
     * Static counters shared by all instances; methods advance them modulo 128 and test their
     * parity, and no value that a method returns or stores elsewhere is taken from them.
     */
    private static int tempStateA;
    private static int tempStateB = 1;
    private static int stateIndex = 1;
    private static int stateOffset;
    /**
     * Handed to zaaj.m for every character decode produces, so changing it changes each string
     * rebuilt by decode.
     */
    private static int dispatchKey = 870187422;
    public static final int STATE_READY = 1;

    // The selector works out to key + any, written in mixed boolean arithmetic.
    public static Object dispatch(Object[] args, int key, int any, int selector) {
        // The selector cancels out bit by bit: each of the eight bit combinations of key, any and
        // selector gives the key bit plus the any bit, so the clock or hash value passed by
        // callers never changes the case.
        int notSelector = ~selector;
        int choice = key * -949 + any * -949 + (~(~any | notSelector) | ~(~key | selector)) * 1900
                + (~(notSelector | key) | ~(any | selector)) * -950
                + (~(key | selector) | ~(any | notSelector)) * 950;
        Object result;
        // Worked example: updateViews passes 728433825 and -728433824, which sum to 1 and pick the
        // scanner case; the sums 2, 3, 4 and 5 map to layout refresh, layout field, country id and
        // region id, and anything else falls to the default region read.
        switch (choice) {
            case 1: {
                MyOrBoxFragment f = (MyOrBoxFragment) args[0];
                int i5 = 2 % 2;
                int i6 = stateOffset + 11;
                stateIndex = i6 % 128;
                int i7 = i6 % 2;
                // The scanner only opens while the fragment is active, so a tap arriving after the
                // fragment has left the screen does nothing.
                if (f.isActive()) {
                    // Starts the QR scan flow through ArcMenuViewBuilder with
                    // GeneralQrCodeScannerActivity as the capture screen and a ShowPage extra of
                    // 2.
                    new ArcMenuViewBuilder(f.getActivity()).setCaptureActivity(GeneralQrCodeScannerActivity.class).addExtra("ShowPage", 2).initiateScan();
                }
                int i8 = stateIndex + 31;
                stateOffset = i8 % 128;
                int i9 = i8 % 2;
                result = null;
                break;
            }
            case 2:
                // Case 2 runs updateLayout, used as the refresh after a booking appeal result and
                // for one of the broadcast actions.
                result = updateLayoutFrom(args);
                break;
            case 3:
                // Case 3 hands back the fragment's MyOrBoxLayout so callers outside the fragment
                // instance can update it.
                result = layoutFrom(args);
                break;
            case 4: {
                MyOrBoxFragment f = (MyOrBoxFragment) args[0];
                int i5 = 2 % 2;
                int i6 = stateIndex + 29;
                stateOffset = i6 % 128;
                int i7 = i6 % 2;
                // Case 4 returns mCountryId boxed as an Integer; callers cast the Object result
                // back with intValue.
                int countryId = f.mCountryId;
                int i8 = stateOffset + 17;
                stateIndex = i8 % 128;
                int i9 = i8 % 2;
                result = countryId;
                break;
            }
            case 5:
                // Case 5 and the default case both return mRegionID, so a key sum of 0, as used by
                // the voucher-list click, also yields the region id.
                result = regionIdFrom(args);
                break;
            default:
                result = fallbackRegionIdFrom(args);
                break;
        }
        return result;
    }

    private static Object updateLayoutFrom(Object[] args) {
        // The single effective step is f.updateLayout(), which redraws the box and starts an inbox
        // refresh.
        MyOrBoxFragment f = (MyOrBoxFragment) args[0];
        int i = 2 % 2;
        int i1 = stateOffset + 109;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        f.updateLayout();
        if (i2 == 0) {
            int i3 = 58 / 0;
        }
        return null;
    }

    private static Object layoutFrom(Object[] args) {
        // Reads the private layout field of the given fragment; args[0] must be a MyOrBoxFragment
        // or the cast throws ClassCastException.
        MyOrBoxFragment f = (MyOrBoxFragment) args[0];
        int i = 2 % 2;
        int i1 = stateOffset + 27;
        int i2 = i1 % 128;
        stateIndex = i2;
        int i3 = i1 % 2;
        MyOrBoxLayout layout = f.layout;
        if (i3 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        i2 += 61;
        stateOffset = i2 % 128;
        if (i2 % 2 != 0) {
            int i4 = 27 / 0;
        }
        return layout;
    }

    private static Object fallbackRegionIdFrom(Object[] args) {
        // Returns the fragment's region id as a boxed Integer, the same value as regionIdFrom.
        MyOrBoxFragment f = (MyOrBoxFragment) args[0];
        int i = 2 % 2;
        int i1 = stateIndex + 41;
        stateOffset = i1 % 128;
        int i2 = i1 % 2;
        int regionId = f.mRegionID;
        int i3 = stateIndex + 63;
        stateOffset = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return regionId;
    }

    private static Object regionIdFrom(Object[] args) {
        // Returns the fragment's region id boxed; reached when the key sum is exactly 5.
        MyOrBoxFragment f = (MyOrBoxFragment) args[0];
        int i = 2 % 2;
        int i1 = stateIndex + 3;
        stateOffset = i1 % 128;
        int i2 = i1 % 2;
        int regionId = f.mRegionID;
        int i3 = stateIndex + 13;
        stateOffset = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return regionId;
    }

    /**
     * Shared inbox source, set in initView and read by refreshInbox and the inbox click handlers;
     * it must be set before any of them run.
     */
    private UpcomingActivityManager inboxFunnel;
    /**
     * The root view cast once in initView; every redraw, inbox update and coach mark goes through
     * it.
     */
    private MyOrBoxLayout layout;
    /**
     * One receiver per fragment, created with the instance; the same object is registered in
     * initView and unregistered in onDestroy, since LocalBroadcastManager matches registrations by
     * receiver instance.
     */
    private StateReceiver stateReceiver = new StateReceiver();

    private void registerStateReceiver(Context context) {
        int i = 2 % 2;
        int i1 = TextUtils.indexOf("", "", 0) + 237;
        int i2 = TextUtils.indexOf("", "") + 67;
        int i3 = ExpandableListView.getPackedPositionType(0L) + 31;
        char[] data = {};
        Object[] out = new Object[1];
        // The first action string is rebuilt at run time by decode and interned before use.
        decode(i1, i2, i3, true, data, out);
        // The filter is built from two decoded action names, the first in the constructor and the
        // second through addAction.
        IntentFilter filter = new IntentFilter(((String) out[0]).intern());
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int i4 = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 235;
        int i5 = 77 - View.combineMeasuredStates(0, 0);
        int i6 = TextUtils.indexOf("", "") + 2;
        char[] data1 = {};
        Object[] out1 = new Object[1];
        decode(i4, i5, i6, true, data1, out1);
        filter.addAction(((String) out1[0]).intern());
        // Registration is app-local through LocalBroadcastManager, so only broadcasts sent through
        // the same manager in this process reach StateReceiver.
        LocalBroadcastManager.getInstance(context).registerReceiver(this.stateReceiver, filter);
        int i7 = stateOffset + 91;
        stateIndex = i7 % 128;
        int i8 = i7 % 2;
    }

    private void unregisterStateReceiver(Context context) {
        int i = 2 % 2;
        int i1 = stateIndex + 99;
        stateOffset = i1 % 128;
        int i2 = i1 % 2;
        // Must receive a context that resolves to the same LocalBroadcastManager singleton used at
        // registration.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this.stateReceiver);
        int i3 = stateIndex + 5;
        stateOffset = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void initView() {
        int i = 2 % 2;
        // Depends on getRootViewLayoutId's layout having a MyOrBoxLayout as its root; any other
        // root type makes this cast throw.
        this.layout = (MyOrBoxLayout) this.rootView;
        this.layout.setMyOrBoxListener(new MyOrBoxLayout.MyOrBoxListener() {
            @Override
            public void onEventClick() {
                // A null set of active event country codes means nothing to show, so the click is
                // dropped before any screen opens.
                Set<String> countryIds = ProfileStore.getActiveEventCountryCodes();
                if (countryIds == null) {
                    return;
                }
                MyOrBoxFragment fragment = MyOrBoxFragment.this;
                // The country id is fetched through dispatch with keys summing to 4, which returns
                // mCountryId.
                RNLocalizeModule.openGatherings(fragment, Util.getCountryList(fragment.getActivity(), new ArrayList<String>(countryIds)), ((Integer) MyOrBoxFragment.dispatch(new Object[]{MyOrBoxFragment.this}, -2005456254, 2005456258, (int) System.currentTimeMillis())).intValue());
            }

            @Override
            public void goToBenefit() {
                try {
                    // Analytics failures are swallowed so a tracking error can never stop the
                    // navigation that follows.
                    AnalyticsTracker.getInstance().trackEvent(MyOrBoxFragment.this.getContext(), GAActionGroupEnum.Home.getGaTagName(), GAActionNameEnum.MYOR.getGaTagName(), "CityID:" + MyOrBoxFragment.this.mRegionID + "; Sr:mypop");
                } catch (Exception e) {
                }
                // Opens MemberBenefitActivity from the fragment context after logging the tap.
                Intent intent = new Intent(MyOrBoxFragment.this.getContext(), MemberBenefitActivity.class);
                MyOrBoxFragment.this.startActivity(intent);
            }

            @Override
            public void onMyQrClick() {
                try {
                    AnalyticsTracker.getInstance().trackEvent(MyOrBoxFragment.this.getContext(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERQR.getGaTagName(), "CityID:" + MyOrBoxFragment.this.mRegionID + "; Sr:mypop");
                } catch (Exception e) {
                }
                // Despite its name, updateViews goes through dispatch case 1 and opens the QR
                // scanner when the fragment is active.
                MyOrBoxFragment.this.updateViews();
            }

            @Override
            public void onLoginClick() {
                try {
                    AnalyticsTracker.getInstance().trackEvent(MyOrBoxFragment.this.getContext(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERLOGININFO.getGaTagName(), "CityID:" + MyOrBoxFragment.this.mRegionID + "; Sr:mypop");
                } catch (Exception e) {
                }
                // The login screen is started for a result with request code 1, which
                // onActivityResult handles.
                MyOrBoxFragment.this.openLogin();
            }

            @Override
            public void onBookingClick() {
                // Uses the source label mypop; the inbox booking row uses myevent for the same
                // flow.
                MyOrBoxFragment.this.sendBookingUpdate("mypop");
            }

            @Override
            public void onQueueClick() {
                try {
                    AnalyticsTracker.getInstance().trackEvent(MyOrBoxFragment.this.getContext(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERENTERMYQUEUE.getGaTagName(), "CityID:" + MyOrBoxFragment.this.mRegionID + "; Sr:mypop");
                } catch (Exception e) {
                }
                // Entering the queue first goes through the overlay permission check, which may
                // send the user to system settings instead.
                MyOrBoxFragment.this.checkOverlayPermission();
            }

            @Override
            public void onOrderClick() {
                try {
                    // The city id here comes from dispatch with keys summing to 5, giving
                    // mRegionID.
                    AnalyticsTracker.getInstance().trackEvent(MyOrBoxFragment.this.getContext(), GAActionGroupEnum.MYORrelated.getGaTagName(), GAActionNameEnum.MYORORDERLIST.getGaTagName(), "CityID:" + ((Integer) MyOrBoxFragment.dispatch(new Object[]{MyOrBoxFragment.this}, -447580294, 447580299, (int) System.currentTimeMillis())).intValue() + "; Sr:mypop");
                } catch (Exception e) {
                }
                // Orders open only when event country codes are known; a null set ends the handler
                // after the analytics call.
                Set<String> countryIds = ProfileStore.getActiveEventCountryCodes();
                if (countryIds == null) {
                    return;
                }
                MyOrBoxFragment fragment = MyOrBoxFragment.this;
                // Orders receive the country id, not the region id used in the analytics label.
                RNLocalizeModule.openMyOrders(fragment, Util.getCountryList(fragment.getActivity(), new ArrayList<String>(countryIds)), MyOrBoxFragment.this.mCountryId);
            }

            @Override
            public void onJobClick() {
                MyOrBoxFragment fragment = MyOrBoxFragment.this;
                // Jobs are keyed by region id and are opened without an analytics event.
                RNLocalizeModule.openJobs(fragment, fragment.mRegionID);
            }

            @Override
            public void onVoucherClick() {
                try {
                    // Logged under the voucher action with source mypop before the voucher list
                    // opens by country id.
                    AnalyticsTracker.getInstance().trackEvent(MyOrBoxFragment.this.getContext(), GAActionGroupEnum.MYORrelated.getGaTagName(), GAActionNameEnum.MYORVOUCHER.getGaTagName(), "CityID:" + MyOrBoxFragment.this.mRegionID + "; Sr:mypop");
                } catch (Exception e) {
                }
                MyOrBoxFragment fragment = MyOrBoxFragment.this;
                RNLocalizeModule.openVouchers(fragment, fragment.mCountryId);
            }

            @Override
            public void onBookmarkClick() {
                if (MyOrBoxFragment.this.getActivity() != null) {
                    // Routes through the activity's bottom-bar bookmark tab instead of starting a
                    // screen directly; the tag carries the source label to whatever handles the
                    // click.
                    View view = MyOrBoxFragment.this.getActivity().findViewById(R.id.bottom_bar_bookmark_tab);
                    if (view != null) {
                        view.setTag(R.id.bottom_bar_bookmark_tab, "mypop");
                        // performClick runs the tab's own click listener, so the tab switch
                        // follows that listener's behaviour; a missing tab view silently ignores
                        // the tap.
                        view.performClick();
                    }
                }
            }

            @Override
            public void onInboxBookingClick(boolean isFirst) {
                try {
                    if (MyOrBoxFragment.this.getActivity() != null) {
                        if (isFirst) {
                            // isFirst selects the single next booking from the inbox; without one
                            // the tap does nothing.
                            UserInboxModel.NextBooking nextBooking = MyOrBoxFragment.this.inboxFunnel.getNextBooking();
                            if (nextBooking == null) {
                                return;
                            }
                            Intent intent = new Intent(MyOrBoxFragment.this.getActivity(), BookingDetailActivity.class);
                            Bundle bundle = new Bundle();
                            // The booking id is sent as a String while the country id is sent as
                            // an int.
                            bundle.putString("bookingId", String.valueOf(nextBooking.bookingId));
                            bundle.putInt("countryId", MyOrBoxFragment.this.mCountryId);
                            bundle.putString("gaTagLabelName", "Sr:myevent");
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            // The boolean extra's key is a static String field named setSpanStyles
                            // read by reflection from the class ClassResolver returns; reflection
                            // failures surface through the catch below.
                            bundle.putBoolean((String) ((Class) ClassResolver.resolve(13 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), ViewConfiguration.getMinimumFlingVelocity() >> 16, (char) (13489 - Color.green(0)))).getField("setSpanStyles").get(null), true);
                            intent.putExtras(bundle);
                            MyOrBoxFragment.this.startActivity(intent);
                        } else {
                            MyOrBoxFragment.this.sendBookingUpdate("myevent");
                        }
                    }
                } catch (Throwable thrown) {
                    // Reflection throws checked exceptions; sneakyThrow rethrows them unchanged
                    // without wrapping or declaring them.
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void onInboxVoucherClick(boolean isFirst) {
                if (MyOrBoxFragment.this.getActivity() != null) {
                    if (isFirst) {
                        // A voucher row with no next voucher ends the click; otherwise its coupon,
                        // transaction and entity ids plus the region id go to the detail screen.
                        UserInboxModel.NextVoucher voucher = MyOrBoxFragment.this.inboxFunnel.getNextVoucher();
                        if (voucher == null) {
                            return;
                        }
                        Intent intent = new Intent(MyOrBoxFragment.this.getActivity(), MyVoucherDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("couponId", voucher.couponId);
                        bundle.putInt("transactionId", voucher.transactionId);
                        bundle.putInt("entityId", voucher.entityId);
                        bundle.putInt("regionId", MyOrBoxFragment.this.mRegionID);
                        intent.putExtras(bundle);
                        MyOrBoxFragment.this.startActivity(intent);
                    } else {
                        try {
                            // Keys summing to 0 fall to the default case, which returns mRegionID
                            // for the city label.
                            AnalyticsTracker.getInstance().trackEvent(MyOrBoxFragment.this.getContext(), GAActionGroupEnum.MYORrelated.getGaTagName(), GAActionNameEnum.MYORVOUCHER.getGaTagName(), "CityID:" + ((Integer) MyOrBoxFragment.dispatch(new Object[]{MyOrBoxFragment.this}, -1890980558, 1890980558, (int) System.currentTimeMillis())).intValue() + "; Sr:myevent");
                        } catch (Exception e) {
                        }
                        MyOrBoxFragment fragment = MyOrBoxFragment.this;
                        RNLocalizeModule.openVouchers(fragment, fragment.mCountryId);
                    }
                }
            }

            @Override
            public void onInboxRewardClick(boolean isFirst) {
                // isFirst is ignored here; both inbox reward rows open the same reward list with
                // EXTRA_TYPE 5.
                if (MyOrBoxFragment.this.getActivity() == null) {
                    return;
                }
                Intent intent = new Intent(MyOrBoxFragment.this.getActivity(), RewardListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("EXTRA_TYPE", 5);
                intent.putExtras(bundle);
                MyOrBoxFragment.this.getActivity().startActivity(intent);
            }

            @Override
            public void onAvatarClick() {
                // Only a logged-in user, with the fragment active and hosted by HomeActivity,
                // triggers restorePeriodState.
                if (!AuthStore.getIsGuest() && MyOrBoxFragment.this.isActive() && MyOrBoxFragment.this.getActivity() instanceof HomeActivity) {
                    ((HomeActivity) MyOrBoxFragment.this.getActivity()).restorePeriodState(null);
                }
            }

            @Override
            public void onRewardListClick() {
                // Same reward list as the inbox reward row but started from the fragment and
                // without the activity null check.
                Intent intent = new Intent(MyOrBoxFragment.this.getActivity(), RewardListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("EXTRA_TYPE", 5);
                intent.putExtras(bundle);
                MyOrBoxFragment.this.startActivity(intent);
            }

            @Override
            public void onBookingCancelAppealClick(String bizId) {
                // The appeal sheet receives the business id, the region id and a false flag.
                BookingCancelAppealBottomSheetFragment f = BookingCancelAppealBottomSheetFragment.Companion.newInstance(bizId, MyOrBoxFragment.this.mRegionID, false);
                // When the sheet reports a result, dispatch case 2 refreshes the layout and inbox
                // so the appealed booking is redrawn.
                f.setResultCallback(result -> MyOrBoxFragment.dispatch(new Object[]{MyOrBoxFragment.this}, -212172702, 212172704, (int) System.currentTimeMillis()));
                // commitAllowingStateLoss lets the sheet be added even after the fragment's state
                // was saved, at the cost of the transaction not surviving a restore.
                MyOrBoxFragment.this.getChildFragmentManager().beginTransaction().add(f, "BookingCancelAppealBottomSheetFragment").commitAllowingStateLoss();
            }

            @Override
            public void onInboxCouponClick(boolean isFirst) {
                if (MyOrBoxFragment.this.getActivity() != null) {
                    if (isFirst) {
                        // The first coupon row opens that coupon's offer detail, tagged with
                        // source myevent; a null coupon ends the click.
                        UserInboxModel.NextCoupon coupon = MyOrBoxFragment.this.inboxFunnel.getNextCoupon();
                        if (coupon == null) {
                            return;
                        }
                        Intent intent = new Intent(MyOrBoxFragment.this.getActivity(), OfferDetailActivity.class);
                        intent.putExtra("GASource", "myevent");
                        intent.putExtra("couponId", coupon.couponId);
                        MyOrBoxFragment.this.startActivity(intent);
                    } else {
                        // The other coupon row reuses the bookmark-tab click path with the myevent
                        // tag.
                        View view = MyOrBoxFragment.this.getActivity().findViewById(R.id.bottom_bar_bookmark_tab);
                        if (view != null) {
                            view.setTag(R.id.bottom_bar_bookmark_tab, "myevent");
                            view.performClick();
                        }
                    }
                }
            }

            // Rethrows the reflective lookup's checked exceptions unchanged.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        // The receiver is registered before the first refresh so broadcasts sent while the inbox
        // loads are not missed.
        registerStateReceiver(getContext());
        // inboxFunnel must be assigned before updateLayout, because refreshInbox calls refresh on
        // it for logged-in users.
        this.inboxFunnel = UpcomingActivityManager.getInstance(getContext());
        updateLayout();
        int i1 = stateIndex + 99;
        stateOffset = i1 % 128;
        int i2 = i1 % 2;
    }

    // Rebuilds an encoded string into out[0].
    private static void decode(int offset, int length, int rotation, boolean reverse, char[] data, Object[] out) {
        int i2 = 2 % 2;
        // The cursor holds the loop index and current char; the loop ends only once
        // CursorOps.advance has moved cursor.index up to length.
        CharCursor cursor = new CharCursor();
        char[] chars = new char[length];
        cursor.index = 0;
        while (cursor.index < length) {
            int i3 = tempStateA + 97;
            tempStateB = i3 % 128;
            int i4 = i3 % 2;
            cursor.current = data[cursor.index];
            // Each output char is the input char plus offset, then mixed with dispatchKey; data
            // must hold at least length chars.
            chars[cursor.index] = (char) (cursor.current + offset);
            int index = cursor.index;
            chars[index] = zaaj.m(chars[index], dispatchKey);
            CursorOps.advance(cursor, cursor);
        }
        // A positive rotation rotates the array left by that many places; rotation must not exceed
        // length or arraycopy throws.
        if (rotation > 0) {
            int i3 = tempStateB + 51;
            tempStateA = i3 % 128;
            int i4 = i3 % 2;
            cursor.shift = rotation;
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            // Example with length 5 and rotation 2: abcde has its first two chars moved to the
            // tail and the remaining three to the front, giving cdeab.
            System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift);
            System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift);
        }
        // Reversal runs after rotation, so with reverse set the example cdeab becomes baedc.
        if (reverse) {
            int i3 = tempStateB + 75;
            tempStateA = i3 % 128;
            int i4 = i3 % 2;
            char[] reversed = new char[length];
            cursor.index = 0;
            while (cursor.index < length) {
                reversed[cursor.index] = chars[length - cursor.index - 1];
                CursorOps.advance(cursor, cursor);
                int i5 = tempStateA + 69;
                tempStateB = i5 % 128;
                int i6 = i5 % 2;
            }
            chars = reversed;
        }
        out[0] = new String(chars);
    }

    private void updateLayout() {
        int i = 2 % 2;
        int i1 = stateOffset + 95;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        // The base view is refreshed before the inbox request so the box shows current profile
        // data while the inbox is still loading.
        this.layout.updateView();
        refreshInbox();
        int i3 = stateOffset + 13;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void onResume() {
        int i = 2 % 2;
        int i1 = stateIndex + 101;
        stateOffset = i1 % 128;
        if (i1 % 2 != 0) {
            super.onResume();
            updateLayout();
            ((Object) null).hashCode();
            throw null;
        }
        // Every return to the screen redraws the box and re-requests the inbox.
        super.onResume();
        updateLayout();
    }

    @Override
    public void onDestroy() {
        int i = 2 % 2;
        int i1 = stateOffset + 117;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        // Unregistering in onDestroy pairs with the registration in initView; without it the
        // receiver would keep a reference to this fragment.
        super.onDestroy();
        unregisterStateReceiver(getContext());
        int i3 = stateIndex + 121;
        stateOffset = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    private void refreshInbox() {
        int i = 2 % 2;
        int i1 = stateOffset + 75;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        // Guests never request the inbox, and logged-in users without an access token are skipped
        // too, leaving the inbox section as it was.
        if (!AuthStore.getIsGuest()) {
            if (AuthStore.getOAuthAccessToken() == null) {
                int i3 = stateIndex + 111;
                stateOffset = i3 % 128;
                int i4 = i3 % 2;
            } else {
                // The request uses the region id stored in the application's settings, not the
                // fragment's mRegionID.
                int regionId = ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getAppSettings().getRegionId();
                // The callback runs later and may find the fragment detached, so both branches
                // check the activity first.
                this.inboxFunnel.refresh(regionId, getContext(), new UpcomingActivityManager.Callback() {
                    @Override
                    public void onInboxLoaded(UserInboxModel model, boolean isEmpty) {
                        // Skips the update once the activity is gone or finishing; otherwise
                        // dispatch case 3 fetches the layout and hands it the model and empty
                        // flag.
                        if (MyOrBoxFragment.this.getActivity() != null && !MyOrBoxFragment.this.getActivity().isFinishing()) {
                            ((MyOrBoxLayout) MyOrBoxFragment.dispatch(new Object[]{MyOrBoxFragment.this}, -1534003634, 1534003637, (int) System.currentTimeMillis())).updateInbox(model, isEmpty);
                            // The AML coach mark is scheduled only when this fragment's activity
                            // and the application's current activity are both HomeActivity and the
                            // home pager has the home tab selected.
                            if ((MyOrBoxFragment.this.getActivity() instanceof HomeActivity) && (((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getCurrentActivity() instanceof HomeActivity) && ((HomePagerFragment) HomeActivity.dispatch(new Object[]{MyOrBoxFragment.this.getActivity()}, -558195591, 558195591, (int) System.currentTimeMillis())).getSelectedTabId() == R.id.bottom_bar_home_tab) {
                                MyOrBoxFragment.this.scheduleAmlCoachMark(800L);
                            }
                        }
                    }

                    @Override
                    public void onInboxFailed() {
                        if (MyOrBoxFragment.this.getActivity() != null) {
                            // A failed load leaves the layout untouched; the result of isFinishing
                            // is not used.
                            MyOrBoxFragment.this.getActivity().isFinishing();
                        }
                    }
                });
            }
        }
    }

    public void scheduleAmlCoachMark(long delay) {
        int i = 2 % 2;
        int i1 = stateOffset + 101;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        // Only members with a positive AML membership number who are not yet bound are shown the
        // unverified coach mark.
        if (ProfileStore.getAmlMembershipNo() > 0L) {
            int i3 = stateIndex + 3;
            stateOffset = i3 % 128;
            if (i3 % 2 != 0) {
                ProfileStore.isAmlTrueBinding();
                ((Object) null).hashCode();
                throw null;
            }
            if (!ProfileStore.isAmlTrueBinding()) {
                // The coach mark is posted on the root view after delay milliseconds; conditions
                // may change in that gap, so they are checked again when it runs.
                this.rootView.postDelayed(() -> {
                    int i6 = 2 % 2;
                    int i7 = stateOffset + 93;
                    stateIndex = i7 % 128;
                    int i8 = i7 % 2;
                    // At run time the fragment must still be active, the application's current
                    // activity must be HomeActivity, and no other coach mark may be showing.
                    if (isActive() && (((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getCurrentActivity() instanceof HomeActivity) && !((HomeActivity) getActivity()).isShowCoachMark()) {
                        int i9 = stateOffset + 107;
                        stateIndex = i9 % 128;
                        int i10 = i9 % 2;
                        MyOrBoxLayout boxLayout = this.layout;
                        if (i10 == 0) {
                            boxLayout.showAmlNoVerifyCoachMark(getContext());
                            throw null;
                        }
                        boxLayout.showAmlNoVerifyCoachMark(getContext());
                    }
                }, delay);
                int i4 = stateIndex + 41;
                stateOffset = i4 % 128;
                int i5 = i4 % 2;
            }
        }
    }

    public void scheduleHaseCoachMark(long delay) {
        int i = 2 % 2;
        int i1 = stateOffset + 47;
        stateIndex = i1 % 128;
        if (i1 % 2 == 0) {
            ProfileStore.getHasePoint();
            throw null;
        }
        // A HASE coach mark is scheduled only for a positive point balance, with the same
        // delay-then-recheck pattern as the AML one.
        if (ProfileStore.getHasePoint() > 0) {
            this.rootView.postDelayed(() -> {
                int i4 = 2 % 2;
                int i5 = stateIndex + 31;
                stateOffset = i5 % 128;
                if (i5 % 2 != 0) {
                    isActive();
                    ((Object) null).hashCode();
                    throw null;
                }
                // Checked inside the posted task because the user may have left the home screen
                // during the delay.
                if (isActive() && ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getCurrentActivity() instanceof HomeActivity) {
                    int i6 = stateOffset + 5;
                    stateIndex = i6 % 128;
                    int i7 = i6 % 2;
                    // Skips the mark when HomeActivity already reports a coach mark on screen, so
                    // two marks never overlap.
                    if (!((HomeActivity) getActivity()).isShowCoachMark()) {
                        layout.showHaseCoachMark(getContext());
                        int i8 = stateIndex + 7;
                        stateOffset = i8 % 128;
                        int i9 = i8 % 2;
                    }
                }
                int i6 = stateOffset + 81;
                stateIndex = i6 % 128;
                int i7 = i6 % 2;
            }, delay);
            int i2 = stateIndex + 89;
            stateOffset = i2 % 128;
            int i3 = i2 % 2;
        }
        int i2 = stateOffset + 3;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    private void sendBookingUpdate(String label) {
        int i = 2 % 2;
        try {
            // The label is appended directly after the region id, so region 3 with label mypop
            // produces CityID:3mypop; both tracking calls share one catch.
            AnalyticsTracker.getInstance().trackEvent(getContext(), GAActionGroupEnum.MYORrelated.getGaTagName(), GAActionNameEnum.ORMYORUPCOMINGBOOKING.getGaTagName(), "CityID:" + this.mRegionID + "" + label);
            AnalyticsTracker.getInstance().trackScreen(getContext(), GAScreenNameEnum.MyUpcomingBooking.getGaTagName());
        } catch (Exception e) {
        }
        // A null set of active booking country codes stops the flow after tracking, with no screen
        // opened.
        Set<String> countryIds = ProfileStore.getActiveBookingCountryCodes();
        if (countryIds == null) {
            int i1 = stateIndex + 93;
            stateOffset = i1 % 128;
            if (i1 % 2 != 0) {
                int i2 = 30 / 0;
            }
            return;
        }
        // The country list is built with the application context taken from FacebookSdk rather
        // than the activity.
        ArrayList countries = Util.getCountryList(FacebookSdk.getApplicationContext(), new ArrayList<String>(countryIds));
        int countryId = this.mCountryId;
        // Passes the fragment, the built country list and the country id; the country id is also
        // given as the selector argument.
        RNLocalizeModule.dispatch(new Object[]{this, countries, countryId}, 1222525992, -1222525988, countryId);
        int i1 = stateOffset + 23;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
    }

    private void openLogin() {
        int i = 2 % 2;
        int i1 = stateOffset + 87;
        stateIndex = i1 % 128;
        if (i1 % 2 == 0) {
            Context context = getContext();
            int i2 = 98 / 0;
            if (context == null) {
                return;
            }
        } else if (getContext() == null) {
            return;
        }
        // Needs a context; request code 1 is the one onActivityResult checks for a finished login.
        startActivityForResult(new Intent(getContext(), ORLoginActivity.class), 1);
        int i2 = stateOffset + 111;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int i2 = 2 % 2;
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login (request 1, RESULT_OK) marks the user-specific coach-mark flag
        // in app settings, keyed by the text user_aml_no_verify_coach_mark followed by the user
        // id.
        if (requestCode == 1) {
            int i3 = stateOffset + 79;
            stateIndex = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 10 / 0;
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
            } else if (resultCode != Activity.RESULT_OK) {
                return;
            }
            ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getAppSettings().putBoolean("user_aml_no_verify_coach_mark" + ProfileStore.getOrUserId(), true);
            // After login the AML coach mark is scheduled with the same 800 ms delay used after an
            // inbox load.
            scheduleAmlCoachMark(800L);
            int i4 = stateOffset + 125;
            stateIndex = i4 % 128;
            int i5 = i4 % 2;
        }
    }

    private void openBookmarks() {
        int i = 2 % 2;
        // Collects the user's active bookmark region ids and booking country codes into integer
        // lists on the intent, along with the fragment's country and region ids.
        Intent intent = new Intent(getActivity(), BookmarksActivity.class);
        intent.putExtra("", true);
        intent.putExtra("entrance_type", "");
        intent.putExtra("", ProfileStore.getSsoUserId());
        intent.putExtra("country_id", "private");
        intent.putExtra("GASource", "Profile");
        Set<String> poiBookmarkRegionIds = ProfileStore.getActivePoiBookmarkRegionIds();
        if (poiBookmarkRegionIds != null) {
            ArrayList<Integer> list = new ArrayList<>();
            Iterator<String> iterator = poiBookmarkRegionIds.iterator();
            while (iterator.hasNext()) {
                int i1 = stateOffset + 69;
                stateIndex = i1 % 128;
                if (i1 % 2 == 0) {
                    // Each id string is parsed with Integer.valueOf, so a non-numeric entry throws
                    // NumberFormatException.
                    list.add(Integer.valueOf(iterator.next()));
                    int i2 = 13 / 0;
                    continue;
                }
                list.add(Integer.valueOf(iterator.next()));
            }
            intent.putIntegerArrayListExtra("ACTIVE_COUPON_BOOKMARK_REGIONS", list);
        }
        Set<String> bookingCountryCodes = ProfileStore.getActiveBookingCountryCodes();
        if (bookingCountryCodes != null) {
            ArrayList<Integer> list = new ArrayList<>();
            Iterator<String> iterator = bookingCountryCodes.iterator();
            while (iterator.hasNext()) {
                list.add(Integer.valueOf(iterator.next()));
                int i1 = stateOffset + 107;
                stateIndex = i1 % 128;
                int i2 = i1 % 2;
            }
            intent.putIntegerArrayListExtra("ACTIVE_POI_BOOKMARK_REGIONS", list);
        }
        Set<String> voucherBookmarkRegionIds = ProfileStore.getActiveVoucherBookmarkRegionIds();
        if (voucherBookmarkRegionIds != null) {
            ArrayList<Integer> list = new ArrayList<>();
            for (String id : voucherBookmarkRegionIds) {
                list.add(Integer.valueOf(id));
            }
            intent.putIntegerArrayListExtra("ACTIVE_VOUCHER_BOOKMARK_REGIONS", list);
        }
        intent.putExtra("countryId", this.mCountryId);
        intent.putExtra("regionId", this.mRegionID);
        startActivity(intent);
    }

    private void checkOverlayPermission() {
        int i = 2 % 2;
        int i1 = stateIndex + 83;
        stateOffset = i1 % 128;
        int i2 = i1 % 2;
        // Without an activity there is nothing to check permissions against, so the click is
        // ignored.
        if (getActivity() == null) {
            int i3 = stateOffset + 15;
            stateIndex = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
            return;
        }
        overlayCheck: {
            // Overlay permission exists only from API 23; older devices go straight to the queue
            // screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int i3 = stateOffset + 17;
                stateIndex = i3 % 128;
                if (i3 % 2 == 0) {
                    boolean canDrawOverlays = Settings.canDrawOverlays(getActivity());
                    int i4 = 90 / 0;
                    if (canDrawOverlays) {
                        break overlayCheck;
                    }
                } else if (Settings.canDrawOverlays(getActivity())) {
                    break overlayCheck;
                }
                String packageName = getActivity().getPackageName();
                // Without permission the system overlay settings page for this package opens with
                // request code 5453, and the queue screen is not started.
                startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + packageName)), 5453);
                int i4 = stateOffset + 85;
                stateIndex = i4 % 128;
                int i5 = i4 % 2;
                return;
            }
        }
        // The queue screen is started through the activity with request code 103, so its result
        // goes to the activity, not this fragment.
        Intent intent = new Intent(getActivity(), MyQueueActivity.class);
        getActivity().startActivityForResult(intent, 103);
    }

    @Override
    public void loadData() {
        // Loads nothing; all data refresh runs through updateLayout from initView, onResume and
        // broadcasts.
        int i = 2 % 2;
        int i1 = stateOffset + 47;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public int getRootViewLayoutId() {
        int i = 2 % 2;
        int i1 = stateIndex + 31;
        stateOffset = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 20 / 0;
        }
        // The inflated layout's root must be a MyOrBoxLayout, as initView casts rootView to it.
        return R.layout.fragment_myor_box;
    }

    private void updateViews() {
        // Keys sum to 1, so this opens the QR scanner; System.identityHashCode only fills the
        // selector, which does not affect the case.
        dispatch(new Object[]{this}, 728433825, -728433824, System.identityHashCode(this));
    }

    /**
     * An inner class so onReceive can reach the enclosing fragment's activity and dispatch
     * targets.
     */
    class StateReceiver extends BroadcastReceiver {
        private static int tempStateA;
        private static int tempStateB = 1;
        private static int stateIndex = 1;
        /**
         * Combined with a fixed constant before unscrambling and used unchanged by CharMixer.mix
         * for each character.
         */
        private static long decodeKey = 5501124305957804501L;
        private static int stateOffset;

        // Rebuilds an encoded string into out[0].
        private static void decode(int seed, char[] data, Object[] out) {
            int i1 = 2 % 2;
            KeyedCursor cursor = new KeyedCursor();
            // The unscrambled array's first four chars are key material only; they feed the mixing
            // but are dropped from the result.
            char[] chars = KeyedCursor.unscramble(decodeKey ^ 0x54430540fa96a16L, data, seed);
            cursor.position = 4;
            while (cursor.position < chars.length) {
                int i2 = tempStateB + 17;
                tempStateA = i2 % 128;
                int i3 = i2 % 2;
                cursor.offset = cursor.position - 4;
                // Each char from index 4 on is XORed with one of the first four chars, picked by
                // position % 4, then mixed with its offset from index 4.
                chars[cursor.position] = CharMixer.mix(chars[cursor.position] ^ chars[cursor.position % 4], cursor.offset, decodeKey);
                KClasses.x(cursor, cursor);
            }
            // Example: an unscrambled array of 10 chars yields a 6-char string taken from indices
            // 4 to 9.
            String s = new String(chars, 4, chars.length - 4);
            int i2 = tempStateA + 57;
            tempStateB = i2 % 128;
            int i3 = i2 % 2;
            out[0] = s;
        }

        /**
         * Private so only the enclosing fragment creates the receiver.
         */
        private StateReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            int i = 2 % 2;
            // Broadcasts arriving after the activity is gone or finishing are ignored, so no view
            // is touched on a dead screen.
            if (MyOrBoxFragment.this.getActivity() != null && !MyOrBoxFragment.this.getActivity().isFinishing()) {
                int i1 = stateOffset + 33;
                stateIndex = i1 % 128;
                if (i1 % 2 == 0) {
                    intent.getAction();
                    throw null;
                }
                if (intent.getAction() != null) {
                    String action = intent.getAction();
                    int i2 = (ViewConfiguration.getScrollBarSize() >> 8) + 1;
                    char[] data = {};
                    Object[] out = new Object[1];
                    // The expected action names are rebuilt on every broadcast rather than cached.
                    decode(i2, data, out);
                    // TextUtils.equals handles a null on either side; the first decoded action
                    // triggers a full refresh.
                    if (TextUtils.equals(action, ((String) out[0]).intern())) {
                        int i3 = stateIndex + 99;
                        stateOffset = i3 % 128;
                        if (i3 % 2 != 0) {
                            MyOrBoxFragment.dispatch(new Object[]{MyOrBoxFragment.this}, -212172702, 212172704, (int) System.currentTimeMillis());
                            throw null;
                        }
                        // Keys sum to 2, running updateLayout, which redraws the box and reloads
                        // the inbox.
                        MyOrBoxFragment.dispatch(new Object[]{MyOrBoxFragment.this}, -212172702, 212172704, (int) System.currentTimeMillis());
                    } else {
                        String action1 = intent.getAction();
                        int i3 = View.combineMeasuredStates(0, 0) + 1;
                        char[] data1 = {};
                        Object[] out1 = new Object[1];
                        decode(i3, data1, out1);
                        // The second decoded action only refreshes the base info through the
                        // layout from dispatch case 3, without reloading the inbox; other actions
                        // are ignored.
                        if (TextUtils.equals(action1, ((String) out1[0]).intern())) {
                            ((MyOrBoxLayout) MyOrBoxFragment.dispatch(new Object[]{MyOrBoxFragment.this}, -1534003634, 1534003637, (int) System.currentTimeMillis())).updateBaseInfo();
                        }
                    }
                }
            }
        }
    }
}
