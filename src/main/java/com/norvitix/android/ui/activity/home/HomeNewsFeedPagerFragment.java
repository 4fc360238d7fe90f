/*
 * Hosts the home screen's news feed as a tabbed pager of NewsFeedFragment children, with a
 * collapsing app bar, a back-to-top button and a floating action menu for reporting a place,
 * writing a review, uploading a photo and scanning a QR code. initView must run first: it
 * registers a local session receiver, records the signed-in SSO id and binds the views.
 * onVisibilityChanged then rebuilds the children, one tab for guests and three for members, and
 * refreshes the login prompts through updateLoginState. Scroll callbacks from the children hide or
 * bounce the action button through the shared floatingVisible flag. Several private operations are
 * reached only through the static dispatch selector.
 */
package com.norvitix.android.ui.activity.home;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AlphaAnimation;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import unnamed.ToastBridgeExtension;
import com.cpiz.android.bubbleview.BubbleStyle;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import unnamed.DecoderCharMap;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import unnamed.GZipEncoding;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.newsfeed.NewsFeedFragment;
import com.norvitix.android.ui.activity.qrcode.GeneralQrCodeScannerActivity;
import com.norvitix.android.ui.activity.restaurantinfo.RestaurantInfoActivity;
import com.norvitix.android.ui.activity.widget.BubbleMaker;
import com.norvitix.android.ui.activity.widget.CustomTabLayout;
import com.norvitix.android.ui.activity.widget.ORFAButton;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.ArcMenuViewBuilder;
import unnamed.CounterOps;
import unnamed.CommonUtils;
import unnamed.IntentHelper;
import unnamed.IntPair;
import unnamed.KeyResolver;
import unnamed.LoopState;
import unnamed.SnackbarBuilder;
import unnamed.NewsFeedPagerListener;
import unnamed.PermissionDialogHelper;
import unnamed.PlayerManager;
import unnamed.ReceiverRegistration;
import com.norvitix.android.ui.activity.member.CheckEmailVerificationStatusDelegate;

public class HomeNewsFeedPagerFragment extends LazyLoadFragment implements View.OnClickListener, NewsFeedPagerListener {

    /**
     * Request code for guest registration started from the find-friends header; onClick and
     * onActivityResult use the literal 5346 rather than this constant, so a change here must be
     * made in both places.
     */
    public static final int REQUEST_LOGIN_FIND_FRIENDS = 5346;
    /**
     * Checked in onActivityResult, where a RESULT_OK with this code opens the friend-requests
     * screen.
     */
    public static final int REQUEST_FIND_FRIENDS_REQUESTS = 34534;

    private CollapsingToolbarLayout collapsingToolbar;
    private AppBarLayout appBarLayout;
    private RelativeLayout loginLayout;
    private RelativeLayout toolbarLoginLayout;
    private TextView titleView;
    private CustomTabLayout tabLayout;
    private ViewPager viewPager;
    private ImageButton actionButton;
    private ImageButton backToTopButton;
    private ORFAButton floatingMenu;
    private ImageView addIcon;

    public static final String INDEX_SWIPE_TAG = "IndexSwipe";
    public static final String INDEX_HEADER_TAG = "IndexHeader";

    /**
     * One entry per pager page, in tab order. The same list object is handed to
     * NewsFeedPagerAdapter, so clearing and refilling it in onVisibilityChanged also changes what
     * the adapter reports until a new adapter is set.
     */
    private List<NewsFeedFragment> newsFeedFragments = new ArrayList<>();

    /**
     * Created with the fragment, registered in initView and unregistered in onDestroyView; the
     * pair must stay balanced or LocalBroadcastManager keeps a reference to this fragment.
     */
    private SessionReceiver sessionReceiver = new SessionReceiver();
    /**
     * Last SSO user id seen. SessionReceiver compares each broadcast against it and rebuilds the
     * tabs only when it changed.
     */
    private String ssoUserId = "";
    /**
     * True while the action button sits in its shown position. updateAddButton(false) clears it at
     * once, but it is set back to true only when a delayed runnable from animateAddButton runs.
     */
    private boolean floatingVisible = true;

    /**
     * Set through dispatch just before the report-place screen is launched; ThankYouReceiver
     * unregisters itself through it, so it must be assigned before that receiver can fire.
     */
    private ReceiverRegistration intentLauncher;

    static int flowIndex = 1;
    private static int cycleIndex;
    static int flowSeed;
    private static int cycleOffset = 1;
    /**
     * Combined with a second fixed constant inside decodeString to form the mask applied to every
     * decoded element.
     */
    private static long xorKey = -9062811379249204095L;

    // Selects the operation to run from the two key arguments.
    public static Object dispatch(Object[] args, int a, int b, int c) {
        // The arithmetic reduces to a + b, since the terms in b, ~b and the bitwise parts cancel
        // to leave 630a - 629a + b. For example, setupToolbar passes -150970905 and 150970909,
        // which sum to 4, and the scan-QR analytics call passes 2007203361 and -2007203361, which
        // sum to 0 and fall to the default branch. The third argument does not affect the choice.
        int mixed = ((((a * 630) + (b * -628)) + ((~b) * -629)) + ((~(~a | ~b)) * -629)) + ((~a | b) * 629);
        switch (mixed) {
            case 1:
                return opRequestCameraPermission(args);
            case 2:
                return opSetIntentLauncher(args);
            case 3:
                return opAnimateToolbarLogin(args);
            case 4:
                return opSetupToolbar(args);
            case 5:
                return opReadRegionId(args);
            default:
                return readRegionIdChecked(args);
        }
    }

    /**
     * Builds a String from data in two passes. The first turns each element, via GZipEncoding.t
     * and the running IntPair state seeded with prefixKey, into a long masked with the class key.
     * The second narrows each long to a char. CounterOps.advance moves state.index forward, and
     * the result is written into out[0] because the method returns nothing.
     */
    private static void decodeString(int prefixKey, char[] data, Object[] out) {
        int t = 2 % 2;
        IntPair state = new IntPair();
        state.key = prefixKey;
        int length = data.length;
        long[] longs = new long[length];
        state.index = 0;
        while (state.index < data.length) {
            int tmp = cycleOffset + 53;
            cycleIndex = tmp % 128;
            int h = tmp % 2;
            // The mask is the same for every element; only the per-element value from
            // GZipEncoding.t varies with the character and the state.
            longs[state.index] = GZipEncoding.t(data[state.index], state, state) ^ (xorKey ^ 0xe542919d462fd653L);
            CounterOps.advance(state, state);
        }
        char[] decoded = new char[length];
        state.index = 0;
        while (state.index < data.length) {
            int tmp = cycleOffset + 51;
            cycleIndex = tmp % 128;
            if (tmp % 2 != 0) {
                decoded[state.index] = (char) (int) longs[state.index];
                CounterOps.advance(state, state);
                int h = 79 / 0;
                continue;
            }
            decoded[state.index] = (char) (int) longs[state.index];
            CounterOps.advance(state, state);
        }
        // out must have at least one slot; callers pass a fresh Object[1] and cast out[0] back to
        // String.
        out[0] = new String(decoded);
    }

    /**
     * Reached through dispatch with selector 4 and args[0] holding the fragment. Assigns
     * appBarLayout, so setAppBarExpanded and updateLoginState fail with a null reference if they
     * run before this. It also wires the navigation icon to $2 and the offset changes to $1.
     */
    private static Object opSetupToolbar(Object[] args) {
        HomeNewsFeedPagerFragment self = (HomeNewsFeedPagerFragment) args[0];
        int t = 2 % 2;
        Toolbar toolbar = self.rootView.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.common_back);
        toolbar.setNavigationOnClickListener(new HomeNewsFeedPagerFragment$2(self));
        self.appBarLayout = self.rootView.findViewById(R.id.appbar);
        self.appBarLayout.addOnOffsetChangedListener(new HomeNewsFeedPagerFragment$1(self));
        int next = flowIndex + 75;
        flowSeed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Reached through dispatch with selector 3, with args[0] as the fragment and args[1] as a
     * Boolean. It runs a 500 ms fade only on a real state change: GONE plus show fades the toolbar
     * prompt in and hides the title, and VISIBLE plus not show fades it out and shows the title.
     * Any other combination does nothing, so the stream of offset callbacks does not restart the
     * animation on every frame.
     */
    private static Object opAnimateToolbarLogin(Object[] args) {
        HomeNewsFeedPagerFragment self = (HomeNewsFeedPagerFragment) args[0];
        boolean show = (Boolean) args[1];
        int t = 2 % 2;
        AlphaAnimation showAnim = new AlphaAnimation(0.0F, 1.0F);
        showAnim.setDuration(500L);
        AlphaAnimation hideAnim = new AlphaAnimation(1.0F, 0.0F);
        hideAnim.setDuration(500L);
        if (self.toolbarLoginLayout.getVisibility() == View.GONE && show) {
            int tmp = flowIndex + 45;
            flowSeed = tmp % 128;
            int h = tmp % 2;
            self.toolbarLoginLayout.startAnimation(showAnim);
            self.toolbarLoginLayout.setVisibility(View.VISIBLE);
            self.titleView.setVisibility(View.GONE);
        } else if (self.toolbarLoginLayout.getVisibility() == View.VISIBLE && !show) {
            int tmp = flowSeed + 47;
            flowIndex = tmp % 128;
            if (tmp % 2 == 0) {
                self.toolbarLoginLayout.startAnimation(hideAnim);
                self.toolbarLoginLayout.setVisibility(116);
                self.titleView.setVisibility(1);
            } else {
                self.toolbarLoginLayout.startAnimation(hideAnim);
                self.toolbarLoginLayout.setVisibility(View.GONE);
                self.titleView.setVisibility(View.VISIBLE);
            }
            int tmp2 = flowIndex + 79;
            flowSeed = tmp2 % 128;
            int h2 = tmp2 % 2;
        }
        return null;
    }

    /**
     * Reached through dispatch with selector 5; returns mRegionID boxed as an Integer for use in
     * the analytics label of the menu-expanded event.
     */
    private static Object opReadRegionId(Object[] args) {
        HomeNewsFeedPagerFragment self = (HomeNewsFeedPagerFragment) args[0];
        int t = 2 % 2;
        int tmp = flowIndex + 87;
        flowSeed = tmp % 128;
        int h = tmp % 2;
        int rid = self.mRegionID;
        int tmp2 = flowIndex + 85;
        flowSeed = tmp2 % 128;
        if (tmp2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rid;
    }

    /**
     * Default branch of dispatch; returns mRegionID boxed, as used for the scan-QR analytics
     * label.
     */
    private static Object readRegionIdChecked(Object[] args) {
        HomeNewsFeedPagerFragment self = (HomeNewsFeedPagerFragment) args[0];
        int t = 2 % 2;
        int tmp = flowSeed + 89;
        flowIndex = tmp % 128;
        int h = tmp % 2;
        int rid = self.mRegionID;
        int tmp2 = flowSeed + 123;
        flowIndex = tmp2 % 128;
        int h2 = tmp2 % 2;
        return rid;
    }

    /**
     * Reached through dispatch with selector 1 when the camera permission is missing; forwards to
     * requestCameraPermission.
     */
    private static Object opRequestCameraPermission(Object[] args) {
        HomeNewsFeedPagerFragment self = (HomeNewsFeedPagerFragment) args[0];
        int t = 2 % 2;
        int tmp = flowIndex + 37;
        flowSeed = tmp % 128;
        int h = tmp % 2;
        self.requestCameraPermission();
        if (h != 0) {
            throw null;
        }
        int tmp2 = flowIndex + 61;
        flowSeed = tmp2 % 128;
        int h2 = tmp2 % 2;
        return null;
    }

    /**
     * Reached through dispatch with selector 2. Stores args[1] as the fragment's intentLauncher
     * and also returns it.
     */
    private static Object opSetIntentLauncher(Object[] args) {
        HomeNewsFeedPagerFragment self = (HomeNewsFeedPagerFragment) args[0];
        ReceiverRegistration launcher = (ReceiverRegistration) args[1];
        int t = 2 % 2;
        int tmp = flowIndex + 7;
        flowSeed = tmp % 128;
        int h = tmp % 2;
        self.intentLauncher = launcher;
        int tmp2 = flowSeed + 55;
        flowIndex = tmp2 % 128;
        if (tmp2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return launcher;
    }

    /**
     * Serves the pages from the caller's list and titles without copying them. titles must have at
     * least as many entries as the list, or getPageTitle throws ArrayIndexOutOfBoundsException for
     * the extra positions.
     */
    static final class NewsFeedPagerAdapter extends FragmentPagerAdapter {
        private List<NewsFeedFragment> fragments;
        private String[] titles;

        @Override
        public Fragment getItem(int position) {
            return this.getFragment(position);
        }

        NewsFeedPagerAdapter(FragmentManager manager, List<NewsFeedFragment> fragments, String[] titles) {
            super(manager);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            // The page count follows the live list, so if the list is emptied while this adapter
            // is still attached the pager sees zero pages.
            return this.fragments.size();
        }

        public NewsFeedFragment getFragment(int position) {
            return this.fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles[position];
        }
    }

    /**
     * Local-broadcast receiver that rebuilds the feed tabs after the signed-in account changes. It
     * resolves its action name at runtime and waits one second before reloading.
     */
    public class SessionReceiver extends BroadcastReceiver {
        private static int innerCycleIndex;
        private static int innerCycleOffset = 1;
        private static int receiverFlowSeed;
        private static boolean useByteBranch = true;
        private static boolean useCharBranch = true;
        private static int receiverFlowIndex = 1;
        private static char[] keyChars = {};
        private static int cipherKey = -188615740;

        /**
         * Produces a string by reading the chosen source array back to front and mapping each
         * entry through a key table. Each output char is table[source[length-1-i] plus or minus
         * seed] minus a key from KeyResolver. With a source of length 3, buffer[0] comes from
         * source[2] and buffer[2] from source[0]. The byte source adds seed to the index, while
         * the char and int sources subtract it.
         */
        private static void decodeStringWithKey(int[] originInts, int seed, byte[] rawBytes, char[] rawChars, Object[] out) {
            int t = 2 % 2;
            LoopState result = new LoopState();
            // The static keyChars table is first passed element by element through
            // DecoderCharMap.z into a copy, so the stored table itself is never modified.
            char[] table = keyChars;
            if (table != null) {
                int length = table.length;
                char[] copy = new char[length];
                int i = 0;
                while (i < length) {
                    int tmp = innerCycleIndex + 109;
                    innerCycleOffset = tmp % 128;
                    if (tmp % 2 == 0) {
                        copy[i] = DecoderCharMap.z(table[i]);
                        continue;
                    }
                    copy[i] = DecoderCharMap.z(table[i]);
                    i++;
                }
                table = copy;
            }
            // One key for the whole call, subtracted from every looked-up table entry.
            int mixedKey = KeyResolver.INSTANCE.resolve(cipherKey);
            if (useByteBranch) {
                int tmp = innerCycleOffset + 103;
                innerCycleIndex = tmp % 128;
                char[] buffer;
                if (tmp % 2 != 0) {
                    result.length = rawBytes.length;
                    buffer = new char[result.length];
                    result.index = 1;
                } else {
                    result.length = rawBytes.length;
                    buffer = new char[result.length];
                    result.index = 0;
                }
                while (result.index < result.length) {
                    // ToastBridgeExtension.H advances result.index between iterations; the loop
                    // relies on it to terminate.
                    buffer[result.index] = (char) (table[rawBytes[result.length - 1 - result.index] + seed] - mixedKey);
                    ToastBridgeExtension.H(result, result);
                    int tmp2 = innerCycleOffset + 81;
                    innerCycleIndex = tmp2 % 128;
                    int h = tmp2 % 2;
                }
                out[0] = new String(buffer);
                return;
            }
            if (useCharBranch) {
                result.length = rawChars.length;
                char[] buffer = new char[result.length];
                result.index = 0;
                int tmp = innerCycleOffset + 119;
                innerCycleIndex = tmp % 128;
                int h = tmp % 2;
                while (result.index < result.length) {
                    buffer[result.index] = (char) (table[rawChars[result.length - 1 - result.index] - seed] - mixedKey);
                    ToastBridgeExtension.H(result, result);
                }
                out[0] = new String(buffer);
                return;
            }
            result.length = originInts.length;
            char[] buffer = new char[result.length];
            result.index = 0;
            while (result.index < result.length) {
                int tmp = innerCycleIndex + 25;
                innerCycleOffset = tmp % 128;
                int h = tmp % 2;
                buffer[result.index] = (char) (table[originInts[result.length - 1 - result.index] - seed] - mixedKey);
                result.index++;
            }
            out[0] = new String(buffer);
        }

        private SessionReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            int t = 2 % 2;
            String action = intent.getAction();
            int key = AndroidCharacter.getMirror('0') + 79;
            byte[] data = {};
            Object[] out = new Object[1];
            decodeStringWithKey(null, key, data, null, out);
            // The expected action name is rebuilt on every broadcast and interned before the
            // comparison.
            if (TextUtils.equals(action, ((String) out[0]).intern())) {
                String newSsoUserId = AuthStore.getOAuthSSOUserID();
                // With a stored id, the reload is skipped when the new id is null or equal. For
                // example, stored "a" with new "a" returns early, stored "a" with new "b" reloads,
                // and a null stored id reloads for any new value, including null.
                if (HomeNewsFeedPagerFragment.this.ssoUserId != null) {
                    int tmp = receiverFlowIndex + 47;
                    int next = tmp % 128;
                    receiverFlowSeed = next;
                    int h = tmp % 2;
                    if (newSsoUserId == null) {
                        return;
                    }
                    next += 113;
                    receiverFlowIndex = next % 128;
                    int h2 = next % 2;
                    if (newSsoUserId.equals(HomeNewsFeedPagerFragment.this.ssoUserId)) {
                        return;
                    }
                }
                // Stored before the delay, so a second broadcast within the second compares
                // against the new id and does not queue another reload.
                HomeNewsFeedPagerFragment.this.ssoUserId = newSsoUserId;
                // Posted to the main looper because onVisibilityChanged touches views and fragment
                // transactions. The isActive check drops the reload if the fragment has gone in
                // the meantime; either argument rebuilds the tabs, and the argument only decides
                // whether a coach-mark check is also posted.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    int t2 = 2 % 2;
                    int tmp2 = receiverFlowSeed + 49;
                    receiverFlowIndex = tmp2 % 128;
                    int h2 = tmp2 % 2;
                    if (HomeNewsFeedPagerFragment.this.isActive()) {
                        int tmp3 = receiverFlowSeed + 115;
                        receiverFlowIndex = tmp3 % 128;
                        if (tmp3 % 2 == 0) {
                            HomeNewsFeedPagerFragment.this.onVisibilityChanged(true);
                        } else {
                            HomeNewsFeedPagerFragment.this.onVisibilityChanged(false);
                        }
                    }
                    int tmp4 = receiverFlowIndex + 77;
                    receiverFlowSeed = tmp4 % 128;
                    int h4 = tmp4 % 2;
                }, 1000L);
            }
        }
    }

    /**
     * Receives the result of the report-place flow; it is wrapped in a ReceiverRegistration and
     * stored as intentLauncher when that flow starts.
     */
    class ThankYouReceiver extends BroadcastReceiver {
        private ThankYouReceiver() {
        }

        /**
         * When the fragment is still active, shows the thank-you message in a 3000 ms snackbar and
         * then unregisters through intentLauncher. When inactive it does neither, so that
         * registration is left in place.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (HomeNewsFeedPagerFragment.this.isActive()) {
                new SnackbarBuilder(HomeNewsFeedPagerFragment.this.getActivity(), HomeNewsFeedPagerFragment.this.rootView)
                        .show(3000, HomeNewsFeedPagerFragment.this
                                .getString(R.string.reportpoi_common_thankyoumessage), null);
                HomeNewsFeedPagerFragment.this.intentLauncher
                        .unregister(HomeNewsFeedPagerFragment.this.getActivity());
            }
        }
    }

    /**
     * Both action names are decoded at runtime, each from a key computed from a platform call
     * added to or subtracted from a shared base. Both are put in one filter for sessionReceiver.
     * Because the registration goes through LocalBroadcastManager, only broadcasts sent the same
     * way inside this process reach it.
     */
    private void registerSessionReceiver(Context context) {
        int t = 2 % 2;
        float maxVolume = AudioTrack.getMaxVolume();
        int key1 = (maxVolume > 0f ? 1 : (maxVolume == 0f ? 0 : -1)) + 19068;
        char[] decodeData1 = new char[]{};
        Object[] out1 = new Object[1];
        decodeString(key1, decodeData1, out1);
        IntentFilter filter = new IntentFilter(((String) out1[0]).intern());

        int key2 = 19068 - ExpandableListView.getPackedPositionChild(0L);
        char[] decodeData2 = new char[]{};
        Object[] out2 = new Object[1];
        decodeString(key2, decodeData2, out2);
        filter.addAction(((String) out2[0]).intern());
        LocalBroadcastManager
                .getInstance(context).registerReceiver(this.sessionReceiver, filter);
        int next = flowSeed + 39;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * The null check lets this run safely even if construction of the receiver is ever made
     * conditional; LocalBroadcastManager.getInstance must be given the same context family used in
     * registerSessionReceiver.
     */
    private void unregisterSessionReceiver(Context context) {
        int q = 2 % 2;
        int tmp = flowSeed;
        int tmp2 = tmp + 41;
        flowIndex = tmp2 % 128;
        int h = tmp2 % 2;
        if (this.sessionReceiver != null) {
            int tmp3 = tmp + 85;
            flowIndex = tmp3 % 128;
            int h3 = tmp3 % 2;
            LocalBroadcastManager
                    .getInstance(context).unregisterReceiver(this.sessionReceiver);
            int tmp4 = flowIndex + 87;
            flowSeed = tmp4 % 128;
            int h4 = tmp4 % 2;
        }

        int tmp5 = flowSeed + 17;
        flowIndex = tmp5 % 128;
        int h5 = tmp5 % 2;
    }

    /**
     * Unregisters the session receiver when the view goes, matching the registration made in
     * initView each time the view is created.
     */
    @Override
    public void onDestroyView() {
        int i = 2 % 2;
        int tmp = flowIndex + 19;
        flowSeed = tmp % 128;
        if (tmp % 2 != 0) {
            super.onDestroyView();
            this.unregisterSessionReceiver(this.getContext());
            ((Object) null).hashCode();
            throw null;
        }
        super.onDestroyView();
        this.unregisterSessionReceiver(this.getContext());
    }

    /**
     * Resumes autoplay on every child tab, not only the one on screen; setUserVisibleHint later
     * narrows pause and resume to the current page.
     */
    @Override
    public void onResume() {
        int i = 2 % 2;
        super.onResume();
        if (this.newsFeedFragments != null) {
            int tmp = flowSeed + 107;
            flowIndex = tmp % 128;
            int h = tmp % 2;

            for (int i2 = 0; i2 < this.newsFeedFragments.size(); ++i2) {
                this.newsFeedFragments.get(i2).resumeAutoPlay();
                int tmp2 = flowIndex + 63;
                flowSeed = tmp2 % 128;
                int h2 = tmp2 % 2;
            }
        }

        int tmp = flowSeed + 25;
        flowIndex = tmp % 128;
        int h = tmp % 2;
    }

    /**
     * Layout whose views initView looks up through rootView; every id used in this class must
     * exist in it or in the activity's container.
     */
    @Override
    public int getRootViewLayoutId() {
        int i = 2 % 2;
        int tmp = flowIndex + 67;
        flowSeed = tmp % 128;
        if (tmp % 2 != 0) {
            throw null;
        } else {
            tmp = flowSeed + 35;
            flowIndex = tmp % 128;
            int h2 = tmp % 2;
            return R.layout.layout_newsfeed_pager_fragment;
        }
    }

    /**
     * Order matters here: the receiver is registered and the current SSO id recorded before any
     * view work, so a broadcast compares against the id at setup time. The view fields are bound
     * before setupToolbar, setupTabs, setupClickListeners and setupFloatingMenu, because
     * setupClickListeners needs collapsingToolbar, actionButton and backToTopButton.
     */
    @Override
    public void initView() {
        int t = 2 % 2;
        int tmp = flowSeed + 95;
        flowIndex = tmp % 128;
        int h = tmp % 2;
        this.registerSessionReceiver(this.getContext());
        this.ssoUserId = AuthStore.getOAuthSSOUserID();
        this.collapsingToolbar = rootView
                .findViewById(R.id.collapsing_toolbar);
        this.loginLayout = rootView
                .findViewById(R.id.login_layout);
        this.toolbarLoginLayout = rootView
                .findViewById(R.id.toolbar_login_layout);
        this.titleView = rootView.findViewById(R.id.title);
        this.viewPager = rootView.findViewById(R.id.viewpager);
        this.actionButton = rootView
                .findViewById(R.id.action_btn);
        this.backToTopButton = rootView
                .findViewById(R.id.back_to_top_btn);
        setupToolbar();
        this.setupTabs();
        this.setupClickListeners();
        this.setupFloatingMenu();
        tmp = flowIndex + 53;
        flowSeed = tmp % 128;
        int h2 = tmp % 2;
    }

    /**
     * Dispatch keys sum to 4, selecting opSetupToolbar.
     */
    private void setupToolbar() {
        dispatch(new Object[]{this}, -150970905, 150970909, System.identityHashCode(this));
    }

    /**
     * Only prepares the tab strip with a custom tab layout; the tabs themselves are added in
     * onVisibilityChanged when setupWithViewPager is called.
     */
    private void setupTabs() {
        int t = 2 % 2;
        int tmp = flowIndex + 105;
        flowSeed = tmp % 128;
        int h = tmp % 2;
        this.tabLayout = rootView.findViewById(R.id.tabs);
        this.tabLayout.setCustomView(R.layout.bookmark_tab);
        tmp = flowSeed + 67;
        flowIndex = tmp % 128;
        if (tmp % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Dispatch keys sum to 3, selecting opAnimateToolbarLogin with the Boolean in args[1].
     */
    private void animateToolbarLogin(boolean show) {
        dispatch(new Object[]{this, show}, 1068366228, -1068366225, System.identityHashCode(this));
    }

    /**
     * Schedules one step of the button animation after delay ms on the given view's message queue.
     * view only supplies the queue, and the animation always targets actionButton. The translation
     * passes through CommonUtils.dispatch before reaching translationY.
     */
    private void animateAddButton(
            final View view, final int translation, final int duration, int delay) {
        int i2 = 2 % 2;
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // Marks the button as shown when the step actually runs, not when it is scheduled,
                // so the flag stays false until the first step fires.
                HomeNewsFeedPagerFragment.this.floatingVisible = true;
                ViewPropertyAnimator animate = HomeNewsFeedPagerFragment.this.actionButton
                        .animate();
                FragmentActivity activity = HomeNewsFeedPagerFragment.this.getActivity();
                int i3 = translation;
                animate.translationY(
                        ((Integer) CommonUtils
                                .dispatch(
                                        new Object[]{activity, i3},
                                        -1099337556,
                                        1099337559,
                                        i3)
                        ).intValue()).setDuration(duration);
            }
        };
        view.postDelayed(r, delay);
        int next = flowSeed + 119;
        flowIndex = next % 128;
        int h2 = next % 2;
    }

    /**
     * Hiding moves the button down in one 200 ms animation and clears floatingVisible at once.
     * Showing chains four steps: to -30 over 150 ms at 0 ms, to 0 over 50 ms at 200 ms, to -10
     * over 50 ms at 300 ms, and to 0 over 50 ms at 400 ms, which gives a small bounce that settles
     * at 0.
     */
    private void updateAddButton(boolean show) {
        int i = 2 % 2;
        int localFlowIndex = flowIndex;
        int tmp = localFlowIndex + 121;
        flowSeed = tmp % 128;
        int h = tmp % 2;
        if (show) {
            localFlowIndex += 111;
            flowSeed = localFlowIndex % 128;
            int h2 = localFlowIndex % 2;
            this.animateAddButton(this.actionButton, -30, 150, 0);
            this.animateAddButton(this.actionButton, 0, 50, 200);
            this.animateAddButton(this.actionButton, -10, 50, 300);
            this.animateAddButton(this.actionButton, 0, 50, 400);
        } else {
            this.floatingVisible = false;
            ViewPropertyAnimator animate = this.actionButton.animate();
            FragmentActivity activity = this.getActivity();
            int offset;
            // The hidden offset depends on account type: 100 for signed-in members and 170 for
            // guests, both converted through CommonUtils.dispatch.
            if (!AuthStore.getIsGuest()) {
                offset = 100;
            } else {
                int tmp2 = flowIndex + 9;
                int next = flowSeed = tmp2 % 128;
                int h2 = tmp2 % 2;
                int tmp3 = next + 17;
                flowIndex = tmp3 % 128;
                int h3 = tmp3 % 2;
                offset = 170;
            }

            animate.translationY(
                    ((Integer) CommonUtils
                            .dispatch(
                                    new Object[]{activity, offset},
                                    -1099337556,
                                    1099337559,
                                    offset)
                    ).intValue()).setDuration(200L);
            int tmp4 = flowSeed + 75;
            flowIndex = tmp4 % 128;
            int h4 = tmp4 % 2;
        }

    }

    /**
     * Makes the icon's parent visible before animating, so the show path is seen. Both pivot
     * coordinates are taken from the icon's width. Showing animates to full alpha and 0 degrees.
     * Hiding animates to zero alpha and -45 degrees and then sets the parent to GONE after 300 ms,
     * the same length as the animator, so it disappears only once the animation ends.
     */
    @Override
    public void animateAddIcon(boolean show) {
        int i = 2 % 2;
        ((View) this.addIcon.getParent()).setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        this.addIcon.setPivotX((float) (this.addIcon.getWidth() >> 1));
        this.addIcon.setPivotY((float) (this.addIcon.getWidth() >> 1));
        if (show) {
            int tmp = flowIndex + 119;
            flowSeed = tmp % 128;
            int h = tmp % 2;
            animatorSet.playTogether(ObjectAnimator
                    .ofFloat(this.addIcon, "alpha", new float[]{1.0F}),
                    ObjectAnimator
                            .ofFloat(this.addIcon, "rotation", new float[]{0.0F})
            );
            tmp = flowIndex + 101;
            flowSeed = tmp % 128;
            if (tmp % 2 != 0) {
                int h2 = 4 / 2;
            }
        } else {
            animatorSet.playTogether(ObjectAnimator
                    .ofFloat(this.addIcon, "alpha", new float[]{0.0F}),
                    ObjectAnimator
                            .ofFloat(this.addIcon, "rotation", new float[]{-45.0F})
            );
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((View) HomeNewsFeedPagerFragment.this.addIcon.getParent()).setVisibility(View.GONE);
                }
            }, 300L);
        }

        animatorSet.setDuration(300L).start();
    }

    /**
     * Binds the four menu actions and hides the library's own expand button, so the menu opens
     * only through actionButton in onClick. The expand and collapse listener turns the full-screen
     * container and mask into tap-to-close areas and hides or restores HomeActivity's short list.
     * At the end the container is moved into the activity's home container.
     */
    private void setupFloatingMenu() {
        int t = 2 % 2;
        this.addIcon = rootView.findViewById(R.id.o_add_btn);
        this.floatingMenu = rootView
                .findViewById(R.id.multiple_actions);
        FloatingActionButton reportPoiAction = rootView
                .findViewById(R.id.action_a);
        FloatingActionButton writeReviewAction = rootView
                .findViewById(R.id.action_b);
        FloatingActionButton uploadPhotoAction = rootView
                .findViewById(R.id.action_c);
        FloatingActionButton scanQrAction = rootView
                .findViewById(R.id.action_d);
        // Each action gets the same bottom padding, produced by CommonUtils.dispatch from the
        // activity and the value 5.
        reportPoiAction.setPadding(0, 0, 0, (Integer) CommonUtils
                .dispatch(new Object[]{HomeNewsFeedPagerFragment.this.getActivity(), 5}, -1099337556, 1099337559, 5));
        writeReviewAction.setPadding(0, 0, 0, (Integer) CommonUtils
                .dispatch(new Object[]{HomeNewsFeedPagerFragment.this.getActivity(), 5}, -1099337556, 1099337559, 5));
        uploadPhotoAction.setPadding(0, 0, 0, (Integer) CommonUtils
                .dispatch(new Object[]{HomeNewsFeedPagerFragment.this.getActivity(), 5}, -1099337556, 1099337559, 5));
        scanQrAction.setPadding(0, 0, 0, (Integer) CommonUtils
                .dispatch(new Object[]{HomeNewsFeedPagerFragment.this.getActivity(), 5}, -1099337556, 1099337559, 5));
        final View menuContainer = rootView.findViewById(R.id.floating_menu_container);
        final View menuMask = rootView.findViewById(R.id.floating_menu_mask);
        rootView.findViewById(R.id.fab_expand_menu_button).setVisibility(View.INVISIBLE);
        this.floatingMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                // The CityID label comes from dispatch with keys summing to 5, which returns
                // mRegionID.
                AnalyticsTracker.getInstance().trackEvent(HomeNewsFeedPagerFragment.this.getActivity(), GAActionGroupEnum.Others.getGaTagName(), GAActionNameEnum.ORPLUS.getGaTagName(), "CityID:" + (Integer) HomeNewsFeedPagerFragment.dispatch(new Object[]{HomeNewsFeedPagerFragment.this}, -1124061873, 1124061878, (int) System.currentTimeMillis()) + "; Sr:Newsfeed");
                // The container and mask become clickable only while the menu is expanded, and
                // onMenuCollapsed turns this off again, so they do not swallow taps while the menu
                // is closed.
                menuContainer.setClickable(true);
                if (HomeNewsFeedPagerFragment.this.getActivity() instanceof HomeActivity) {
                    ((HomeActivity) HomeNewsFeedPagerFragment.this.getActivity()).showShortList(false);
                }

                // These listeners are attached again on every expansion; each new one replaces the
                // previous one, so a tap always collapses the menu once.
                menuContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HomeNewsFeedPagerFragment.this.floatingMenu.collapse();
                        HomeNewsFeedPagerFragment.this.animateAddIcon(false);
                    }
                });
                menuMask.setClickable(true);
                menuMask.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HomeNewsFeedPagerFragment.this.floatingMenu.collapse();
                        HomeNewsFeedPagerFragment.this.animateAddIcon(false);
                    }
                });
            }

            @Override
            public void onMenuCollapsed() {
                HomeNewsFeedPagerFragment.this.animateAddIcon(false);
                if (HomeNewsFeedPagerFragment.this.getActivity() instanceof HomeActivity) {
                    ((HomeActivity) HomeNewsFeedPagerFragment.this.getActivity()).showShortList(true);
                }

                menuContainer.setClickable(false);
                menuMask.setClickable(false);
            }
        });
        // Collapses the menu before leaving. It creates a fresh ThankYouReceiver for each tap and
        // stores it through dispatch (keys sum to 2) before calling launchIntent, so
        // intentLauncher is never the previous tap's registration.
        reportPoiAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeNewsFeedPagerFragment.this.floatingMenu.collapse();
                HomeNewsFeedPagerFragment.this.animateAddIcon(false);
                AnalyticsTracker.getInstance().trackEvent(HomeNewsFeedPagerFragment.this.getActivity(), GAActionGroupEnum.Others.getGaTagName(), GAActionNameEnum.REPORTNEWPOI.getGaTagName(), "CityID:" + HomeNewsFeedPagerFragment.this.mRegionID + "; Sr:Newsfeed");
                Intent intent = new Intent(HomeNewsFeedPagerFragment.this.getActivity(), RestaurantInfoActivity.class);
                HomeNewsFeedPagerFragment.dispatch(new Object[]{HomeNewsFeedPagerFragment.this, new ReceiverRegistration(new ThankYouReceiver())}, 1857433646, -1857433644, (int) System.currentTimeMillis());
                HomeNewsFeedPagerFragment.this.intentLauncher.launchIntent(HomeNewsFeedPagerFragment.this.getActivity(), intent);
            }
        });
        // Guests are sent to phone registration with request code 104. Members first pass the
        // email-verification check, and its callback opens the photo-upload search for the current
        // region.
        uploadPhotoAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsTracker.getInstance().trackEvent(HomeNewsFeedPagerFragment.this.getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.UPLOADPHOTO.getGaTagName(), "CityID:" + HomeNewsFeedPagerFragment.this.mRegionID + "; Sr:Newsfeed");
                HomeNewsFeedPagerFragment.this.floatingMenu.collapse();
                HomeNewsFeedPagerFragment.this.animateAddIcon(false);
                if (AuthStore.getIsGuest()) {
                    IntentHelper.startPhoneRegistrationForResult(HomeNewsFeedPagerFragment.this.getActivity(), 104);
                } else {
                    new CheckEmailVerificationStatusDelegate(HomeNewsFeedPagerFragment.this.mCountryId, ProfileStore.getSsoUserId(), HomeNewsFeedPagerFragment.this.getNorviTixSuperActivity(), new CheckEmailVerificationStatusDelegate.CheckEmailVerificationStatusCallback() {
                        @Override
                        public void callback(String result, int code) {
                            IntentHelper.openUploadPhotoSearch(HomeNewsFeedPagerFragment.this.getActivity(), HomeNewsFeedPagerFragment.this.mRegionID);
                        }

                        @Override
                        public void onCanceled() {
                            CheckEmailVerificationStatusDelegate.CheckEmailVerificationStatusCallback.super.onCanceled();
                        }
                    });
                }
            }
        });
        // Mirrors the photo action with request code 105 for guests, while the verified member
        // path opens the review-writing search.
        writeReviewAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsTracker.getInstance().trackEvent(HomeNewsFeedPagerFragment.this.getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.REVIEWWRITE.getGaTagName(), "CityID:" + HomeNewsFeedPagerFragment.this.mRegionID + "; Sr:Newsfeed");
                HomeNewsFeedPagerFragment.this.floatingMenu.collapse();
                HomeNewsFeedPagerFragment.this.animateAddIcon(false);
                if (AuthStore.getIsGuest()) {
                    IntentHelper.startPhoneRegistrationForResult(HomeNewsFeedPagerFragment.this.getActivity(), 105);
                } else {
                    new CheckEmailVerificationStatusDelegate(HomeNewsFeedPagerFragment.this.mCountryId, ProfileStore.getSsoUserId(), HomeNewsFeedPagerFragment.this.getNorviTixSuperActivity(), new CheckEmailVerificationStatusDelegate.CheckEmailVerificationStatusCallback() {
                        @Override
                        public void callback(String result, int code) {
                            IntentHelper.openWriteReviewSearch(HomeNewsFeedPagerFragment.this.getActivity(), HomeNewsFeedPagerFragment.this.mRegionID);
                        }

                        @Override
                        public void onCanceled() {
                            CheckEmailVerificationStatusDelegate.CheckEmailVerificationStatusCallback.super.onCanceled();
                        }
                    });
                }
            }
        });
        // Without the camera permission, the request goes through dispatch with keys summing to 1
        // and the menu stays open. With it, the menu is closed and the scanner activity starts
        // with the extra ShowPage set to 1. checkSelfPermission returns 0 (PERMISSION_GRANTED)
        // when the permission is held.
        scanQrAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (HomeNewsFeedPagerFragment.this.getActivity() != null) {
                    AnalyticsTracker.getInstance().trackEvent(HomeNewsFeedPagerFragment.this.getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.SCANQR.getGaTagName(), "CityID:" + (Integer) HomeNewsFeedPagerFragment.dispatch(new Object[]{HomeNewsFeedPagerFragment.this}, 2007203361, -2007203361, (int) System.currentTimeMillis()) + "; Sr:Newsfeed");
                    if (ActivityCompat
                            .checkSelfPermission(HomeNewsFeedPagerFragment.this.getActivity(), "android.permission.CAMERA") != 0) {
                        dispatch(new Object[]{HomeNewsFeedPagerFragment.this}, 813630818, -813630817, (int) System.currentTimeMillis());
                    } else {
                        HomeNewsFeedPagerFragment.this.floatingMenu.collapse();
                        HomeNewsFeedPagerFragment.this.animateAddIcon(false);
                        ArcMenuViewBuilder scanBuilder = new ArcMenuViewBuilder(HomeNewsFeedPagerFragment.this.getActivity());
                        scanBuilder.setCaptureActivity(GeneralQrCodeScannerActivity.class).addExtra(
                                "ShowPage", 1).initiateScan();
                    }
                }
            }
        });
        // Moves the menu container out of the fragment's hierarchy into the activity's home
        // container; with no activity attached it stays where the layout placed it.
        if (this.getActivity() != null) {
            int tmp = flowIndex + 119;
            flowSeed = tmp % 128;
            if (tmp % 2 != 0) {
                ((ViewGroup) menuContainer.getParent()).removeView(menuContainer);
                ((ViewGroup) this.getActivity().findViewById(R.id.home_activity_container))
                        .addView(menuContainer);
                ((Object) null).hashCode();
                throw null;
            }
            ((ViewGroup) menuContainer.getParent()).removeView(menuContainer);
            ((ViewGroup) this.getActivity().findViewById(R.id.home_activity_container))
                    .addView(menuContainer);
        }
    }

    /**
     * Returns quietly when detached. Request code 6544 is the one onRequestPermissionsResult
     * compares against for the camera.
     */
    private void requestCameraPermission() {
        int i2 = 2 % 2;
        int tmp = flowSeed + 27;
        flowIndex = tmp % 128;
        int h = tmp % 2;
        if (this.getActivity() == null) {
            return;
        }
        ActivityCompat.requestPermissions(this.getActivity(), new String[]{"android.permission.CAMERA"}, 6544);
        tmp = flowSeed + 15;
        flowIndex = tmp % 128;
        if (tmp % 2 == 0) {
            int h2 = 60 / 0;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int t2 = 2 % 2;
        int tmp = flowSeed + 115;
        flowIndex = tmp % 128;
        if (tmp % 2 == 0 ? requestCode == 20682 : requestCode == 6544) {
            // Any result other than exactly one entry equal to 0 (PERMISSION_GRANTED), including
            // an empty array from a cancelled request, shows the denied dialog. A grant does
            // nothing more here, so the user taps scan again.
            if (grantResults.length != 1 || grantResults[0] != 0) {
                PermissionDialogHelper.showPermissionDeniedDialog(this.getActivity(), false, -1);
                tmp = flowIndex + 55;
                flowSeed = tmp % 128;
                int h2 = tmp % 2;
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Changes the back-to-top button only when its state really changes. VISIBLE with show returns
     * at once, and GONE with not show reaches the end without change. VISIBLE with not show fades
     * out over 200 ms, and GONE or INVISIBLE with show fades in over 400 ms.
     */
    @Override
    public void showBackToTop(boolean show) {
        int t = 2 % 2;
        if (this.backToTopButton.getVisibility() == View.VISIBLE) {
            int tmp = flowSeed + 111;
            flowIndex = tmp % 128;
            int h = tmp % 2;
            if (show) {
                int tmp2 = flowIndex + 79;
                flowSeed = tmp2 % 128;
                int h2 = tmp2 % 2;
                return;
            }
        }
        // An INVISIBLE button with show false also lands here and is faded out and set to GONE.
        if (this.backToTopButton.getVisibility() != View.GONE || show) {
            AlphaAnimation showAnim = new AlphaAnimation(0.0F, 1.0F);
            showAnim.setDuration(400L);
            AlphaAnimation hideAnim = new AlphaAnimation(1.0F, 0.0F);
            hideAnim.setDuration(200L);
            if (show) {
                int tmp = flowIndex + 105;
                flowSeed = tmp % 128;
                int h2 = tmp % 2;
                this.backToTopButton.startAnimation(showAnim);
                this.backToTopButton.setVisibility(View.VISIBLE);
            } else {
                this.backToTopButton.startAnimation(hideAnim);
                this.backToTopButton.setVisibility(View.GONE);
            }
            return;
        }
        int tmp = flowIndex + 79;
        flowSeed = tmp % 128;
        int h4 = tmp % 2;
    }

    /**
     * Called by the child feeds with the list's scroll state and vertical delta. Positive dy while
     * the button is shown hides it, and while hidden an idle state or a qualifying delta brings it
     * back.
     */
    @Override
    public void onFeedScrolled(int scrollState, int dy) {
        int t = 2 % 2;
        int localFlowSeed = flowSeed;
        int tmp = localFlowSeed + 109;
        flowIndex = tmp % 128;
        if (tmp % 2 == 0) {
            throw null;
        }
        // floatingVisible turns true only after a posted step runs, so calls that arrive just
        // after a show request can queue the bounce again.
        boolean visible = this.floatingVisible;
        if (visible && dy > 0) {
            this.updateAddButton(false);
        } else if (!visible) {
            localFlowSeed += 55;
            int next = localFlowSeed % 128;
            flowIndex = next;
            // Keeps the button hidden while scrolling unless the scroll is idle or a fast upward one.
            if (localFlowSeed % 2 == 0 ? dy >= 126 : dy >= -100) {
                next += 79;
                flowSeed = next % 128;
                int h = next % 2;
                if (scrollState != 0) {
                    return;
                }
            }
            this.updateAddButton(true);
        }
    }

    /**
     * Shows the find-friends bubble at most once per coach-mark key. It needs the host super
     * activity and the user-visible hint, and it clears the flag in the coach mark manager right
     * after showing the bubble.
     */
    private void showCoachMark() {
        int t = 2 % 2;
        int tmp = flowIndex + 79;
        flowSeed = tmp % 128;
        if (tmp % 2 != 0) {
            this.getNorviTixSuperActivity();
            throw null;
        }
        if (this.getNorviTixSuperActivity() != null && this.getUserVisibleHint()) {
            String coachMarkKey = this.getNorviTixSuperActivity()
                    .getCoachMarkKey() + "_NEWS_FEED_FIND_FRIEND";
            // NorviTixApplication.dispatch with these keys is cast to the application object to
            // reach its coach mark manager.
            if (((NorviTixApplication) NorviTixApplication
                    .dispatch(new Object[0], -2146534999, 2146535001,
                            (int) System.currentTimeMillis())).getCoachMarkManager().shouldShowCoachMark(coachMarkKey)) {
                // The bubble points up at the findFriends view inside the collapsing toolbar. The
                // -6 offset is in dp and is converted to pixels with the current display metrics.
                FragmentActivity activity = this.getActivity();
                Resources resources = this.getResources();
                (new BubbleMaker(activity, resources.getString(R.string.newsfeed_findfriend_coachmark)))
                        .make(this.collapsingToolbar.findViewById(R.id.findFriends),
                                BubbleStyle.ArrowDirection.Up, (int) TypedValue
                                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, -6.0F,
                                                this.getResources().getDisplayMetrics()));
                ((NorviTixApplication) NorviTixApplication
                        .dispatch(new Object[0], -2146534999, 2146535001,
                                (int) System.currentTimeMillis())).getCoachMarkManager().setShowCoachMark(coachMarkKey, false);
            }
        }

        tmp = flowSeed + 77;
        flowIndex = tmp % 128;
        if (tmp % 2 == 0) {
            int h = 24 / 0;
        }
    }

    /**
     * Guests get both login prompts and no tab strip, while members get the reverse. Expanding the
     * app bar then sends an offset of 0, which makes $1 hide the toolbar prompt again for guests,
     * so a guest ends with the header prompt and title visible.
     */
    @Override
    public void updateLoginState(boolean isGuest) {
        int i = 2 % 2;
        int tabVisibility = View.GONE;
        int loginVisibility;
        if (isGuest) {
            loginVisibility = View.VISIBLE;
        } else {
            int tmp = flowSeed + 23;
            flowIndex = tmp % 128;
            int h = tmp % 2;
            loginVisibility = View.GONE;
        }
        this.loginLayout.setVisibility(loginVisibility);
        int toolbarLoginVisibility;
        if (isGuest) {
            int tmp = flowSeed + 65;
            flowIndex = tmp % 128;
            int h = tmp % 2;
            toolbarLoginVisibility = View.VISIBLE;
        } else {
            toolbarLoginVisibility = View.GONE;
        }
        this.toolbarLoginLayout.setVisibility(toolbarLoginVisibility);
        if (isGuest) {
            int tmp = flowIndex + 65;
            flowSeed = tmp % 128;
            int h = tmp % 2;
        } else {
            tabVisibility = View.VISIBLE;
        }
        this.tabLayout.setVisibility(tabVisibility);
        this.setAppBarExpanded(true);
        this.titleView.setVisibility(View.VISIBLE);
    }

    /**
     * Needs appBarLayout, which only opToolbar setup assigns, so it must not run before initView.
     */
    @Override
    public void setAppBarExpanded(boolean expanded) {
        int t = 2 % 2;
        int tmp = flowSeed + 13;
        flowIndex = tmp % 128;
        int h = tmp % 2;
        this.appBarLayout.setExpanded(expanded);
        if (h == 0) {
            int h2 = 23 / 0;
        }
    }

    /**
     * All listeners route to onClick, which switches on the view id. The five header ids are
     * looked up inside collapsingToolbar, so they must be descendants of it.
     */
    private void setupClickListeners() {
        int t = 2 % 2;
        int tmp = flowIndex + 31;
        flowSeed = tmp % 128;
        int h = tmp % 2;
        this.collapsingToolbar.findViewById(R.id.findFriends).setOnClickListener(this);
        this.collapsingToolbar.findViewById(R.id.login_button).setOnClickListener(this);
        this.collapsingToolbar.findViewById(R.id.login_layout).setOnClickListener(this);
        this.collapsingToolbar.findViewById(R.id.login_button_toolbar).setOnClickListener(this);
        this.collapsingToolbar.findViewById(R.id.toolbar_login_layout).setOnClickListener(this);
        this.actionButton.setOnClickListener(this);
        this.backToTopButton.setOnClickListener(this);
        tmp = flowSeed + 111;
        flowIndex = tmp % 128;
        if (tmp % 2 == 0) {
            int h2 = 62 / 0;
        }
    }

    /**
     * Rebuilds the pager from scratch. When reload is false a coach-mark check is posted first,
     * and it only runs if the fragment is still active by then.
     */
    @Override
    protected void onVisibilityChanged(boolean reload) {
        int t = 2 % 2;
        if (!reload) {
            this.rootView.post(new Runnable() {
                @Override
                public void run() {
                    if (HomeNewsFeedPagerFragment.this.isActive()) {
                        HomeNewsFeedPagerFragment.this.showCoachMark();
                    }
                }
            });
        }

        // Old children are removed in one transaction and executed at once. FragmentPagerAdapter
        // would otherwise find and reuse the old fragments it registered for the same pager
        // positions, instead of the new instances.
        if (!this.newsFeedFragments.isEmpty()) {
            int tmp = flowSeed + 77;
            flowIndex = tmp % 128;
            FragmentTransaction transaction;
            FragmentManager fragmentManager;
            Iterator<NewsFeedFragment> iterator;
            if (tmp % 2 == 0) {
                fragmentManager = this.getChildFragmentManager();
                transaction = fragmentManager.beginTransaction();
                iterator = this.newsFeedFragments.iterator();
                int count = 27 / 0;
            } else {
                fragmentManager = this.getChildFragmentManager();
                transaction = fragmentManager.beginTransaction();
                iterator = this.newsFeedFragments.iterator();
            }

            while (iterator.hasNext()) {
                tmp = flowSeed + 89;
                flowIndex = tmp % 128;
                if (tmp % 2 == 0) {
                    transaction.remove(iterator.next());
                    throw null;
                }
                transaction.remove(iterator.next());
            }

            // Allows state loss so the rebuild also works when it is triggered after the activity
            // saved its state, as can happen from the delayed session reload.
            transaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }

        // Guests get a single "all" tab. Members get three tabs in the order all, following and
        // articles, and the titles array is built in the same order so each index matches its
        // fragment.
        this.newsFeedFragments.clear();
        String[] titles;
        if (AuthStore.getIsGuest()) {
            int tmp = flowSeed + 117;
            flowIndex = tmp % 128;
            int h = tmp % 2;
            this.newsFeedFragments.add(NewsFeedFragment
                    .newInstance(HomeNewsFeedPagerFragment.NewsFeedChannel.SR1.value()));
            titles = new String[]{this.getString(R.string.newsfeed_tab_all)};
        } else {
            this.newsFeedFragments.add(NewsFeedFragment
                    .newInstance(HomeNewsFeedPagerFragment.NewsFeedChannel.SR1.value()));
            this.newsFeedFragments.add(NewsFeedFragment
                    .newInstance(HomeNewsFeedPagerFragment.NewsFeedChannel.Followings.value()));
            this.newsFeedFragments.add(NewsFeedFragment
                    .newInstance(HomeNewsFeedPagerFragment.NewsFeedChannel.Articles.value()));
            titles = new String[]{this.getString(R.string.newsfeed_tab_all), this
                    .getString(R.string.newsfeed_tab_following), this
                    .getString(R.string.newsfeed_tab_articles)};
        }

        this.viewPager.setAdapter(new NewsFeedPagerAdapter(this
                .getChildFragmentManager(), this.newsFeedFragments, titles));
        // Keeps every tab alive; with three member tabs the limit is 3, so switching tabs does not
        // destroy the others.
        this.viewPager.setOffscreenPageLimit(this.newsFeedFragments.size());
        this.tabLayout.setupWithViewPager(this.viewPager);
        // Runs after the adapter is set, so the tab strip visibility matches the account type just
        // used to choose the tabs.
        this.updateLoginState(AuthStore.getIsGuest());
    }

    /**
     * Returns true when there is no menu or it is collapsed. When it is expanded, it collapses the
     * menu, hides the add icon and returns false.
     */
    @Override
    public boolean onBackPressed() {
        int i2 = 2 % 2;
        int localFlowIndex = flowIndex;
        int tmp2 = localFlowIndex + 27;
        flowSeed = tmp2 % 128;
        int h = tmp2 % 2;
        ORFAButton menu = this.floatingMenu;
        if (menu != null) {
            localFlowIndex += 111;
            flowSeed = localFlowIndex % 128;
            if (localFlowIndex % 2 != 0) {
                boolean expanded = menu.isExpanded();
                int h1 = 1 / 0;
                if (!expanded) {
                    int tmp = flowIndex + 21;
                    flowSeed = tmp % 128;
                    int h2 = tmp % 2;
                    return true;
                }
            } else if (!menu.isExpanded()) {
                int tmp = flowIndex + 21;
                flowSeed = tmp % 128;
                int h2 = tmp % 2;
                return true;
            }

            int tmp = flowIndex + 39;
            flowSeed = tmp % 128;
            if (tmp % 2 != 0) {
                this.floatingMenu.collapse();
                this.animateAddIcon(false);
                return false;
            }
            this.floatingMenu.collapse();
            this.animateAddIcon(false);
            return false;
        }
        int tmp = flowIndex + 21;
        flowSeed = tmp % 128;
        int h3 = tmp % 2;
        return true;
    }

    @Override
    public void onClick(View view) {
        int i2 = 2 % 2;
        switch (view.getId()) {
            // Opening is only possible from here, because the library's own expand button was
            // hidden in setupFloatingMenu.
            case R.id.action_btn:
                this.floatingMenu.expand();
                this.animateAddIcon(true);
                break;
            // The index check guards against a pager position beyond the current list, for example
            // while the tabs are being rebuilt. execute() is called on the visible tab's fragment,
            // then the button is hidden and the app bar expanded.
            case R.id.back_to_top_btn:
                if (this.newsFeedFragments != null) {
                    int tmp = flowSeed + 19;
                    flowIndex = tmp % 128;
                    if (tmp % 2 == 0) {
                        int currentItem = this.viewPager.getCurrentItem();
                        int size = this.newsFeedFragments.size();
                        int h = 56 / 0;
                        if (currentItem >= size) {
                            break;
                        }
                    } else if (this.viewPager.getCurrentItem() >= this.newsFeedFragments.size()) {
                        break;
                    }
                    this.newsFeedFragments.get(this.viewPager.getCurrentItem()).execute();
                    this.showBackToTop(false);
                    this.setAppBarExpanded(true);
                }
                break;
            // Guests are sent to registration for a result on this fragment with 5346, so
            // onActivityResult can continue to the friend finder. Members open it directly.
            case R.id.findFriends: {
                if (AuthStore.getIsGuest()) {
                    AnalyticsTracker.getInstance().trackEvent(this.getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERLOGININFO.getGaTagName(), "CityID:" + this.mRegionID + ";Sr:Newsfeed");
                    IntentHelper.startPhoneRegistrationForResult(this, 5346);
                    break;
                }
                AnalyticsTracker.getInstance().trackEvent(this.getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERADDFRIEND.getGaTagName(), "CityID:" + this.mRegionID + ";Sr:NewsfeedHeader");
                IntentHelper.openFindFriends(this.getActivity());
                int tmp = flowSeed + 49;
                flowIndex = tmp % 128;
                int h = tmp % 2;
                break;
            }
            // The four login targets share one path, and it does something only for guests.
            case R.id.login_button:
            case R.id.login_button_toolbar:
            case R.id.login_layout:
            case R.id.toolbar_login_layout:
                if (AuthStore.getIsGuest()) {
                    AnalyticsTracker.getInstance().trackEvent(this.getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERLOGININFO.getGaTagName(), "CityID:" + this.mRegionID + ";Sr:Newsfeed");
                    IntentHelper.startPhoneRegistration(this.getActivity());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only RESULT_OK is handled. 5346 continues to the friend finder after a guest registers,
     * 34534 opens the friend requests, and every other code is ignored here after super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int i2 = 2 % 2;
        int tmp = flowSeed + 57;
        flowIndex = tmp % 128;
        int h = tmp % 2;
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode != 5346) {
                if (requestCode == 34534) {
                    IntentHelper.openFindFriendsRequests(this.getActivity());
                }
            } else {
                IntentHelper.openFindFriends(this.getActivity());
                tmp = flowSeed + 9;
                flowIndex = tmp % 128;
                int h2 = tmp % 2;
            }
        }
    }

    /**
     * May be called before initView, so the list and viewPager are checked for null. Only the
     * current page's fragment is paused or resumed, and the base class is told last.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        int i2 = 2 % 2;
        int tmp = flowIndex + 59;
        int localFlowSeed = tmp % 128;
        flowSeed = localFlowSeed;
        int h = tmp % 2;
        List<NewsFeedFragment> fragments = this.newsFeedFragments;
        if (fragments != null) {
            int tmp2 = localFlowSeed + 63;
            flowIndex = tmp2 % 128;
            int h2 = tmp2 % 2;
            if (this.viewPager != null) {
                localFlowSeed += 3;
                flowIndex = localFlowSeed % 128;
                int h3 = localFlowSeed % 2;
                // getCurrentItem is used as a direct list index; the size check alone does not
                // cover a current item beyond the list.
                if (fragments.size() > 0
                        && this.newsFeedFragments.get(this.viewPager.getCurrentItem()) != null) {
                    int tmp3 = flowIndex + 89;
                    flowSeed = tmp3 % 128;
                    if (tmp3 % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    if (!isVisibleToUser) {
                        this.newsFeedFragments.get(this.viewPager.getCurrentItem()).pauseAutoPlay();
                    } else {
                        this.newsFeedFragments.get(this.viewPager.getCurrentItem()).resumeAutoPlay();
                    }
                }
            }
        }

        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Pauses the shared player instance whichever tab started it.
     */
    @Override
    public void onStop() {
        int t = 2 % 2;
        int tmp = flowSeed + 109;
        flowIndex = tmp % 128;
        int h = tmp % 2;
        super.onStop();
        PlayerManager.getInstance().pause();
        tmp = flowIndex + 31;
        flowSeed = tmp % 128;
        if (tmp % 2 != 0) {
            throw null;
        }
    }

    /**
     * Channel ids passed to NewsFeedFragment.newInstance. Followings and Social share the id 3, so
     * value() alone cannot tell them apart.
     */
    public enum NewsFeedChannel {
        SR1(1),
        Articles(2),
        Followings(3),
        Landmark(4),
        Social(3);

        private int id;

        NewsFeedChannel(int id) {
            this.id = id;
        }

        public int value() {
            return this.id;
        }
    }

    /**
     * Shows the toolbar login prompt only when a guest has fully collapsed the app bar. The offset
     * is 0 when the bar is fully expanded and minus the total scroll range when fully collapsed.
     */
    static class HomeNewsFeedPagerFragment$1 implements AppBarLayout.OnOffsetChangedListener {

        final HomeNewsFeedPagerFragment fragment;

        HomeNewsFeedPagerFragment$1(HomeNewsFeedPagerFragment homeNewsFeedPagerFragment) {
            this.fragment = homeNewsFeedPagerFragment;
        }

        /**
         * For a total range of 300, an offset of -300 passes true, while -299 or 0 passes false
         * and the prompt fades back out.
         */
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            if (AuthStore.getIsGuest() && this.fragment.isActive()) {
                this.fragment.animateToolbarLogin(Math.abs(i) == appBarLayout.getTotalScrollRange());
            }
        }
    }

    static class HomeNewsFeedPagerFragment$2 implements View.OnClickListener {

        final HomeNewsFeedPagerFragment fragment;

        HomeNewsFeedPagerFragment$2(HomeNewsFeedPagerFragment homeNewsFeedPagerFragment) {
            this.fragment = homeNewsFeedPagerFragment;
        }

        /**
         * Navigation taps move HomeActivity to its second page; in any other host activity the tap
         * does nothing.
         */
        @Override
        public void onClick(View view) {
            if (this.fragment.getActivity() instanceof HomeActivity) {
                ((HomeActivity) this.fragment.getActivity()).showSecondPage();
            }
        }
    }
}
