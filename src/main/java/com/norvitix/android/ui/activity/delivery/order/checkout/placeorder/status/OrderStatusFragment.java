/*
 * Shows the progress of a delivery order as a list in a pull-to-refresh RecyclerView and lets the
 * user reload it. loadData takes the order from a parcelable argument or, when there is none, from
 * the object returned by GiftRedemptionFragment.isCompatVectorFromResourcesEnabled(). It then
 * starts either an order-status request or a payment check. Each network callback ends in
 * buildStatusItems, which fills the adapter with either the header, history toggle and basket and
 * delivery sections, or a fallback item with a retry click. The loading flag is set before each
 * request and cleared when items are built or a request fails, and back presses and swipe
 * refreshes are ignored while it is set. Closing without an order argument goes through dispatch,
 * which sends ACTION_CLEAR_VENDOR_INFO, and the fragment's own receiver for that action finishes
 * the host activity.
 */
package com.norvitix.android.ui.activity.delivery.order.checkout.placeorder.status;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.FoodpandaManager;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.foodpanda.AddressModel;
import com.norvitix.android.network.models.foodpanda.OrderListModel;
import com.norvitix.android.network.models.foodpanda.OrderStatusModel;
import com.norvitix.android.network.models.foodpanda.PaymentModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumMenuSubPoiFragment.getAuthRequestContext;
import com.norvitix.android.ui.activity.delivery.order.checkout.CheckoutBaseFragment;
import com.norvitix.android.ui.activity.widget.StickyHeaderItemDecorationKt;
import unnamed.AVMDLTaskEventID;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import unnamed.KClasses;

import unnamed.ColorModel;
import unnamed.FeaturesRoot1;
import unnamed.FragmentViewModelLazyKtviewModelsowner2;
import unnamed.GiftRedemptionFragment;
import unnamed.Hilt_VideoCaptureFragment;
import unnamed.StringUtils;
import unnamed.RuntimeExecutionException;
import unnamed.alreadyInitialized;
import unnamed.copy_C_Xl9yA;
import unnamed.getVoteCategoryList;
import unnamed.mapBindings;
import unnamed.setInitialActivityCount;
import unnamed.UiUtil;
import unnamed.setMirror_X;
import unnamed.setTypeNative;
import unnamed.sourceToViewCoord;

/**
 * Screen state lives in instance fields set by loadData and read by the request methods; the
 * static counters and decodeKey further down are shared by every instance of the class.
 */
public class OrderStatusFragment extends NorviTixSuperFragment {
    private static final String TAG = "OrderStatusFragment";
    /**
     * Action used both to send and to receive the local broadcast; every registered instance
     * finishes its activity when it arrives, so sending it from one instance closes all of them.
     */
    public static final String ACTION_CLEAR_VENDOR_INFO = "BROADCAST_CLEAR_VENDOR_INFO";

    /**
     * Created in initView; every header, history, basket, delivery and fallback item is appended
     * to it, and the history toggle reads and edits its contents in place.
     */
    private RuntimeExecutionException adapter;
    /**
     * Access token sent with the status request, taken from the arguments or, in the no-argument
     * path, from the shared object's token.
     */
    private String userToken;
    /**
     * Order code shown in the header item and sent with the status request; in the no-argument
     * path it stays null when no saved address id matches.
     */
    private String orderId;
    /**
     * Delivery coordinates passed unchanged to the status request; boxed so they can stay null
     * when no source supplies them.
     */
    private Double latitude;
    private Double longitude;
    /**
     * Place whose name and district head the list, taken from the order argument or, without one,
     * from the shared object.
     */
    private PoiModel poi;
    /**
     * Order from the arguments; when it is non-null the class takes the argument path throughout:
     * a direct status request, no close menu and a plain activity finish on back.
     */
    private OrderListModel.Result orderResult;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * True from the start of a request until items are built or the request fails; guards swipe
     * refresh, back press, the close item and the payment retry against overlapping calls.
     */
    private boolean loading;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_order_status;
    }

    /**
     * Sets up the list and refresh views; it has to run before any request method, because those
     * dereference swipeRefreshLayout and adapter.
     */
    @Override
    public void initView() {
        recyclerView = rootView.findViewById(R.id.recycle_view);

        // A vertical linear layout keeps rows in adapter order, which the history toggle relies on
        // when it inserts rows directly after itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new RuntimeExecutionException();
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        setupSwipeRefreshLayout(swipeRefreshLayout, true, true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull while a request is in flight starts nothing; the spinner is turned off
                // when that earlier request finishes.
                if (!loading) {
                    requestOrderStatus();
                }
            }
        });
    }

    /**
     * Resolves the place, order code, token and coordinates, then chooses which request to start;
     * argument values take precedence over the shared object.
     */
    @Override
    public void loadData() {
        if (getArguments() != null) {
            // A missing argument key leaves the field null, which sends the rest of the method to
            // the shared object instead.
            orderResult = getArguments().getParcelable("PARAM_ORDER_RESULT_KEY");
            userToken = getArguments().getString("PARAM_FOODPANDA_USER_TOKEN_KEY");
        }

        if (orderResult != null) {
            poi = orderResult.poi;
        } else {
            // Without an order argument the place is read from the shared object.
            poi = GiftRedemptionFragment.isCompatVectorFromResourcesEnabled().indexOfKeyframe();
        }

        if (orderResult != null) {
            orderId = orderResult.orderId;
            latitude = orderResult.latitude;
            longitude = orderResult.longitude;
        } else if (((GiftRedemptionFragment.isCompatVectorFromResourcesEnabled().scheduleImpl() != null)) && (
                (GiftRedemptionFragment.isCompatVectorFromResourcesEnabled().dstDuration() != null) && (
                        (GiftRedemptionFragment.isCompatVectorFromResourcesEnabled().dstDuration().data != null))) && (
                (GiftRedemptionFragment.isCompatVectorFromResourcesEnabled().dstDuration().data.token != null))) {
            // The search runs only with a non-empty token, at least one saved address and an order
            // code; otherwise userToken, orderId and the coordinates keep what they already hold.
            if (!StringUtils.isEmpty(
                    GiftRedemptionFragment.isCompatVectorFromResourcesEnabled().dstDuration().data.token.access_token)
                    && GiftRedemptionFragment.isCompatVectorFromResourcesEnabled()
                            .accessgetDefaultAlphaAndScaleSpringp() != null
                    && GiftRedemptionFragment.isCompatVectorFromResourcesEnabled()
                            .accessgetDefaultAlphaAndScaleSpringp().size() > 0
                    && GiftRedemptionFragment.isCompatVectorFromResourcesEnabled()
                            .SeparatorsKtinsertEventSeparatorsseparatorState1() != null
                    && GiftRedemptionFragment.isCompatVectorFromResourcesEnabled()
                            .SeparatorsKtinsertEventSeparatorsseparatorState1().data != null) {
                // Take the location of the address the order was placed for
                for (AddressModel address : GiftRedemptionFragment.isCompatVectorFromResourcesEnabled()
                        .accessgetDefaultAlphaAndScaleSpringp()) {
                    // An address matches when its id equals customer_address_id; the first match
                    // wins and the loop stops, so with duplicate ids the earlier address supplies
                    // the coordinates.
                    if (address != null
                            && GiftRedemptionFragment.isCompatVectorFromResourcesEnabled().scheduleImpl() != null
                            && GiftRedemptionFragment.isCompatVectorFromResourcesEnabled().scheduleImpl().customer_address_id
                            == address.id) {
                        userToken = GiftRedemptionFragment.isCompatVectorFromResourcesEnabled()
                                .dstDuration().data.token.access_token;
                        // The order code from the shared object, not a separate id field, becomes
                        // orderId here.
                        orderId = GiftRedemptionFragment.isCompatVectorFromResourcesEnabled()
                                .SeparatorsKtinsertEventSeparatorsseparatorState1().data.code;
                        latitude = address.latitude;
                        longitude = address.longitude;
                        break;
                    }
                }
            }
        }
        // With an argument the status is requested at once; otherwise the payment type decides the
        // first call.
        if (orderResult != null) {
            requestOrderStatus();
        } else if (((GiftRedemptionFragment.isCompatVectorFromResourcesEnabled().scheduleImpl() != null)) && (
                (GiftRedemptionFragment.isCompatVectorFromResourcesEnabled()
                        .SeparatorsKtinsertEventSeparatorsseparatorState1() != null)) && ((GiftRedemptionFragment.isCompatVectorFromResourcesEnabled()
                .SeparatorsKtinsertEventSeparatorsseparatorState1().data != null))) {
            // Types 1 and 5 go straight to the status request and type 3 checks payment first; any
            // other type starts no request, so the list stays empty and loading stays false.
            switch (GiftRedemptionFragment.isCompatVectorFromResourcesEnabled().scheduleImpl().payment_type_id) {
                case 1:
                case 5:
                    requestOrderStatus();
                    break;
                case 3:
                    checkPaymentStatus();
                    break;
            }
        }
    }

    /**
     * The close menu is enabled only in the no-argument path with an order code present; the
     * receiver registered here lets a clear-vendor broadcast close this screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (orderResult != null || GiftRedemptionFragment.isCompatVectorFromResourcesEnabled().scheduleImpl() == null || (
                (GiftRedemptionFragment.isCompatVectorFromResourcesEnabled()
                        .SeparatorsKtinsertEventSeparatorsseparatorState1() == null)) || (((GiftRedemptionFragment.isCompatVectorFromResourcesEnabled()
                .SeparatorsKtinsertEventSeparatorsseparatorState1().data == null)))) {
            setHasOptionsMenu(false);
        } else {
            setHasOptionsMenu(true);
        }

        // Paired with the unregister call in onDestroy, so the receiver stays live for the
        // fragment's whole lifetime and is not left registered afterwards.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(closeReceiver,
                new IntentFilter(ACTION_CLEAR_VENDOR_INFO));
    }

    @Override
    public void onDestroy() {
        // Unregistering in onDestroy rather than on stop means a broadcast can still close the
        // activity while the fragment is stopped.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(closeReceiver);
        super.onDestroy();
    }

    /**
     * Always returns true, so the host treats back as handled even when it is ignored because a
     * request is loading.
     */
    @Override
    public boolean onBackPressed(){
        if (!loading) {
            // The same test as in onPrepareOptionsMenu: no argument and an order code present. In
            // that case closing goes through the clear-vendor broadcast rather than a direct
            // finish.
            if (orderResult == null && GiftRedemptionFragment.isCompatVectorFromResourcesEnabled().scheduleImpl() != null
                    && GiftRedemptionFragment.isCompatVectorFromResourcesEnabled().SeparatorsKtinsertEventSeparatorsseparatorState1() != null
                    && GiftRedemptionFragment.isCompatVectorFromResourcesEnabled().SeparatorsKtinsertEventSeparatorsseparatorState1().data != null) {
                // Sends ACTION_CLEAR_VENDOR_INFO through dispatch; closeReceiver then finishes the
                // activity.
                dispatchIdentity();
            } else {
                getActivity().finish();
            }
        }
        return true;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Shows the close item under the same test onBackPressed uses, so the menu item and the
        // back key close the screen the same way.
        if (orderResult == null && GiftRedemptionFragment.isCompatVectorFromResourcesEnabled().scheduleImpl() != null &&
                GiftRedemptionFragment.isCompatVectorFromResourcesEnabled().SeparatorsKtinsertEventSeparatorsseparatorState1() != null &&
                GiftRedemptionFragment.isCompatVectorFromResourcesEnabled().SeparatorsKtinsertEventSeparatorsseparatorState1().data != null) {

            getActivity().getMenuInflater().inflate(R.menu.close, menu);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The close item reuses onBackPressed, so it is ignored while loading and still reports
        // the selection as handled.
        if (item.getItemId() == R.id.men_close) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reached through dispatch with the fragment in data[0]. Sends the action to all local
     * receivers, including this fragment's closeReceiver, then calls getPercentDownloaded on the
     * shared object; returns null as dispatch's result.
     */
    private static Object sendClearVendorBroadcast(Object[] data) {
        OrderStatusFragment fragment = (OrderStatusFragment) data[0];
        Intent intent = new Intent(ACTION_CLEAR_VENDOR_INFO);
        LocalBroadcastManager.getInstance(fragment.getContext()).sendBroadcast(intent);
        GiftRedemptionFragment.isCompatVectorFromResourcesEnabled().getPercentDownloaded();
        return null;
    }

    /**
     * Turns a status response into adapter items, then clears loading and stops the spinner. A
     * null statusModel or null data gives one fallback item carrying retryClick. Otherwise it adds
     * the header and history toggle and, when a cart exists, the basket and delivery sections, in
     * that order.
     */
    private void buildStatusItems(PoiModel poi, final OrderStatusModel statusModel, View.OnClickListener retryClick) {
        adapter.getPercentDownloaded();
        // The ternary covers the whole concatenation: a null place gives an empty name, and a
        // place named A in district B gives "A (B)".
        String name = poi == null ? "" : poi.name +
                (poi.district != null ? " (" + poi.district.getName() + ")" : "");
        String statusTitle = "";
        String statusDate = "";
        String statusTime = "";

        // Only the entry at index 0 sets the header's title, date and time; a null anywhere along
        // the chain leaves all three empty.
        if (statusModel != null && statusModel.data != null && statusModel.data.status_history != null &&
                statusModel.data.status_history.size() > 0 && statusModel.data.status_history.get(0) != null) {
            statusTitle = statusModel.data.status_history.get(0).message;
            if (statusModel.data.status_history.get(0).changedAt != null &&
                    statusModel.data.status_history.get(0).changedAt.date != null && statusModel.data.status_history.get(0).changedAt.timezone != null) {
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(statusModel.data.status_history.get(0).changedAt.timezone));
                // UiUtil.dispatch receives the date string and the pattern yyyy-MM-dd HH:mm:ss,
                // and its result is used as a Date.
                Date changedTime = (Date) UiUtil.dispatch(new Object[]{statusModel.data.status_history.get(0).changedAt.date,
                        "yyyy-MM-dd' 'HH:mm:ss"}, -880500771, 880500781, (int) System.currentTimeMillis());
                calendar.setTime(changedTime);
                // getMirror('0') returns '0' (48) because the digit has no mirror form, so the
                // offset is 48 - 47 = 1.
                int dateOffset = AndroidCharacter.getMirror('0') - 47;
                char[] dateInput = {};
                Object[] dateResult = new Object[1];
                // decodeString writes its string into dateResult[0], and that string is the
                // pattern setInitialActivityCount.getJSHierarchy uses to format the date.
                decodeString(dateOffset, dateInput, dateResult);
                statusDate = setInitialActivityCount.getJSHierarchy(changedTime, ((String) dateResult[0]).intern());
                // A packed position of 0 has group 0, so the offset is 0 + 1 = 1.
                int timeOffset = ExpandableListView.getPackedPositionGroup(0L) + 1;
                char[] timeInput = {};
                Object[] timeResult = new Object[1];
                decodeString(timeOffset, timeInput, timeResult);
                // The same changed time, formatted with the second pattern to fill the time field.
                statusTime = setInitialActivityCount.getJSHierarchy(changedTime, ((String) timeResult[0]).intern());
            }
        }

        // Any response with data gets the full layout even when its history is empty; only a null
        // response or null data falls through to the fallback branch.
        if (statusModel != null && statusModel.data != null) {
            // Header item holding the place name, the title from index 0, the order code and that
            // entry's date and time.
            adapter.setCustomHttpHeaders(new OrderStatusItem(name, statusTitle, orderId, statusDate, statusTime));

            if (statusModel.data.status_history != null && statusModel.data.status_history.size() > 0) {
                // A FeaturesRoot1 item serves as the toggle for the history rows; its listener
                // captures statusModel, so each click works from the history of the response that
                // built this item.
                adapter.setCustomHttpHeaders(new FeaturesRoot1(new View.OnClickListener() {
                    private static int stepCursor;
                    private static int stepSeed = 1;
                    private static int cursorFlag;
                    private static int cursorAux = 1;
                    private static int[] dataKey = {};

                    // Turns pairs of ints into four chars each through a 16-round keyed mix and
                    // stores the first offset chars of the output in result[0]. The key is dataKey
                    // mapped through AVMDLTaskEventID.d, and the cursor object holds the two
                    // working words and the read position.
                    private static void decodeIntString(int offset, int[] input, Object[] result) {
                        int guard = 2 % 2;
                        setMirror_X cursor = new setMirror_X();
                        char[] buffer = new char[4];
                        // Two output chars per input int, because each int carries two 16-bit
                        // halves.
                        char[] out = new char[input.length * 2];
                        int[] key = dataKey;
                        if (key != null) {
                            int keyLength = key.length;
                            int[] mapped = new int[keyLength];
                            for (int keyIndex = 0; keyIndex < keyLength; keyIndex++) {
                                mapped[keyIndex] = AVMDLTaskEventID.d(key[keyIndex]);
                            }
                            key = mapped;
                        }
                        int keyLen = key.length;
                        int[] workingKey = new int[keyLen];
                        int[] sourceKey = dataKey;
                        if (sourceKey != null) {
                            int sourceLen = sourceKey.length;
                            int[] copied = new int[sourceLen];
                            int updatedCursor = stepCursor + 27;
                            stepSeed = updatedCursor % 128;
                            int parity = updatedCursor % 2;
                            for (int keyIndex = 0; keyIndex < sourceLen; keyIndex++) {
                                copied[keyIndex] = AVMDLTaskEventID.d(sourceKey[keyIndex]);
                            }
                            int afterCopy = stepCursor + 53;
                            stepSeed = afterCopy % 128;
                            int parityAfter = afterCopy % 2;
                            sourceKey = copied;
                        }
                        // workingKey takes keyLen words of the mapped key and needs at least 18,
                        // because the loop reads indexes 0 through 17.
                        System.arraycopy(sourceKey, 0, workingKey, 0, keyLen);
                        cursor.getJSHierarchy = 0;
                        while (cursor.getJSHierarchy < input.length) {
                            int next = stepSeed + 31;
                            stepCursor = next % 128;
                            int parity = next % 2;
                            // Each step reads two consecutive ints at the cursor and splits each
                            // into its high and low 16 bits before joining them back into two
                            // words.
                            buffer[0] = (char) (input[cursor.getJSHierarchy] >> 16);
                            buffer[1] = (char) input[cursor.getJSHierarchy];
                            buffer[2] = (char) (input[cursor.getJSHierarchy + 1] >> 16);
                            buffer[3] = (char) input[cursor.getJSHierarchy + 1];
                            cursor.getPercentDownloaded = (buffer[0] << 16) + buffer[1];
                            cursor.isCompatVectorFromResourcesEnabled = (buffer[2] << 16) + buffer[3];
                            setMirror_X.getAuthRequestContext(workingKey);
                            // Sixteen rounds: XOR the left word with that round's key word, mix
                            // it, then swap, so the mixed value becomes the new right word.
                            for (int round = 0; round < 16; round++) {
                                cursor.getPercentDownloaded ^= workingKey[round];
                                int mixed = setTypeNative.mixRound(cursor,
                                        setMirror_X.getPercentDownloaded(cursor.getPercentDownloaded),
                                        cursor, cursor);
                                cursor.getPercentDownloaded = cursor.isCompatVectorFromResourcesEnabled;
                                cursor.isCompatVectorFromResourcesEnabled = mixed;
                            }
                            // Undoes the swap from the last round, then XORs in the final key
                            // words 16 and 17.
                            int temp = cursor.getPercentDownloaded;
                            cursor.getPercentDownloaded = cursor.isCompatVectorFromResourcesEnabled;
                            cursor.isCompatVectorFromResourcesEnabled = temp;
                            cursor.isCompatVectorFromResourcesEnabled ^= workingKey[16];
                            cursor.getPercentDownloaded ^= workingKey[17];
                            int part1 = cursor.getPercentDownloaded;
                            int part2 = cursor.isCompatVectorFromResourcesEnabled;
                            buffer[0] = (char) (cursor.getPercentDownloaded >>> 16);
                            buffer[1] = (char) cursor.getPercentDownloaded;
                            buffer[2] = (char) (cursor.isCompatVectorFromResourcesEnabled >>> 16);
                            buffer[3] = (char) cursor.isCompatVectorFromResourcesEnabled;
                            setMirror_X.getAuthRequestContext(workingKey);
                            // The four chars go to twice the cursor position, matching the
                            // two-chars-per-int size of out.
                            out[cursor.getJSHierarchy * 2] = buffer[0];
                            out[cursor.getJSHierarchy * 2 + 1] = buffer[1];
                            out[cursor.getJSHierarchy * 2 + 2] = buffer[2];
                            out[cursor.getJSHierarchy * 2 + 3] = buffer[3];
                            StickyHeaderItemDecorationKt.advance(cursor, cursor);
                        }
                        result[0] = new String(out, 0, offset);
                    }

                    // Toggles the history rows. If any mapBindings rows are present they are
                    // collapsed; otherwise each non-null history entry is inserted right after the
                    // toggle item. The list is refreshed in both cases.
                    @Override
                    public void onClick(View v) {
                        int guard = 2 % 2;
                        // Rows are collected during the scan and handled after it, so the
                        // positions being scanned do not shift while the index loop runs.
                        ArrayList<mapBindings> toRemove = new ArrayList<>();
                        int stepSize = 0;
                        for (int i = 0; i < adapter.setCustomHttpHeaders(); i++) {
                            if (adapter.getAuthRequestContext(i) != null) {
                                int step = cursorAux + 69;
                                cursorFlag = step % 128;
                                if (step % 2 != 0) {
                                    boolean isBinding = adapter.getAuthRequestContext(i) instanceof mapBindings;
                                    ((Object) null).hashCode();
                                    throw null;
                                }
                                if (adapter.getAuthRequestContext(i) instanceof mapBindings) {
                                    int next = cursorFlag + 45;
                                    cursorAux = next % 128;
                                    if (next % 2 == 0) {
                                        toRemove.add((mapBindings) adapter.getAuthRequestContext(i));
                                        int unreachable = 79 / 0;
                                        continue;
                                    }
                                    toRemove.add((mapBindings) adapter.getAuthRequestContext(i));
                                    continue;
                                }
                            }
                            if (adapter.getAuthRequestContext(i) != null) {
                                int next = cursorFlag + 95;
                                cursorAux = next % 128;
                                int mod = next % 2;
                                if (adapter.getAuthRequestContext(i) instanceof FeaturesRoot1) {
                                    // stepSize becomes the position just after the toggle, where
                                    // expanded rows start; a toggle at adapter position 1 gives 2.
                                    stepSize = adapter.getAuthRequestContext(i).getAdapterPosition() + 1;
                                }
                            }
                        }
                        for (mapBindings item : toRemove) {
                            adapter.getAuthRequestContext(item);
                        }

                        // Nothing was collapsed, so expand the full status history below the toggle
                        if (toRemove.size() == 0) {
                            int step = cursorAux + 27;
                            cursorFlag = step % 128;
                            if (step % 2 != 0) {
                                if (statusModel.data.status_history == null) {
                                    int unreachable = 77 / 0;
                                    adapter.notifyDataSetChanged();
                                    return;
                                }
                            } else {
                                // A null history only refreshes the list; nothing is inserted.
                                if (statusModel.data.status_history == null) {
                                    adapter.notifyDataSetChanged();
                                    return;
                                }
                            }
                            if (statusModel.data.status_history.size() > 0) {
                                // Entries are inserted at stepSize + index, so they keep their
                                // order below the toggle; with three entries and stepSize 2 they
                                // go to positions 2, 3 and 4.
                                for (int historyIndex = 0; historyIndex < statusModel.data.status_history.size(); historyIndex++) {
                                    int next = cursorAux + 13;
                                    cursorFlag = next % 128;
                                    int parity = next % 2;
                                    if (statusModel.data.status_history.get(historyIndex) != null) {
                                        OrderStatusModel.StatusTime changedAt = statusModel.data.status_history.get(historyIndex).changedAt;
                                        // A row whose time data is incomplete gets an empty time
                                        // string rather than being skipped.
                                        String time = "";
                                        if (changedAt != null
                                                && statusModel.data.status_history.get(historyIndex).changedAt.date != null
                                                && statusModel.data.status_history.get(historyIndex).changedAt.timezone != null) {
                                            int timeStep = cursorAux + 5;
                                            cursorFlag = timeStep % 128;
                                            int timeParity = timeStep % 2;
                                            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(
                                                    statusModel.data.status_history.get(historyIndex).changedAt.timezone));
                                            calendar.setTime((Date) UiUtil.dispatch(new Object[]{statusModel.data.status_history.get(historyIndex).changedAt.date,
                                                    "yyyy-MM-dd' 'HH:mm:ss"}, -880500771, 880500781, (int) System.currentTimeMillis()));
                                            Date changedTime = calendar.getTime();
                                            // getOffsetAfter on empty text at offset 0 returns 0,
                                            // so the offset is 5.
                                            int offset = TextUtils.getOffsetAfter("", 0) + 5;
                                            int[] inputArray = {};
                                            Object[] decodedResult = new Object[1];
                                            decodeIntString(offset, inputArray, decodedResult);
                                            time = setInitialActivityCount.getJSHierarchy(changedTime, ((String) decodedResult[0]).intern());
                                        }
                                        // The first two flags are true only at index 0, the third
                                        // only at the last index, and the fourth whenever there is
                                        // more than one entry; with three entries, index 0 gets
                                        // true, true, false, true and index 2 gets false, false,
                                        // true, true.
                                        adapter.getPercentDownloaded(stepSize + historyIndex, new mapBindings(time, statusModel.data.status_history.get(historyIndex).message,
                                                historyIndex == 0, historyIndex == 0, historyIndex == statusModel.data.status_history.size() - 1,
                                                statusModel.data.status_history.size() > 1));
                                    }
                                }
                            }
                        }

                        adapter.notifyDataSetChanged();
                    }
                }));
            }

            // Basket and delivery sections appear only when the response has a cart.
            if (statusModel.data.order_cart != null) {
                adapter.setCustomHttpHeaders(new getVoteCategoryList(getString(R.string.delivery_summary_basket_details), null));
                // Both CheckoutBaseFragment helpers receive the adapter, the cart and mRegionID,
                // with a copy_C_Xl9yA(true) item placed between what they add.
                CheckoutBaseFragment.getJSHierarchy(adapter, statusModel.data.order_cart, mRegionID);
                adapter.setCustomHttpHeaders(new copy_C_Xl9yA(true));
                CheckoutBaseFragment.getAuthRequestContext(adapter, statusModel.data.order_cart, mRegionID);

                adapter.setCustomHttpHeaders(new sourceToViewCoord());
                adapter.setCustomHttpHeaders(new getVoteCategoryList(getString(R.string.delivery_summary_delivery_info), null));
                // Adds the address row only when the response carries a non-empty address.
                setAddressItem(adapter, statusModel);

                // The estimated delivery time comes from confirmed_delivery_time and is parsed
                // with the same pattern as the history dates.
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(statusModel.data.confirmed_delivery_time.timezone));
                calendar.setTime((Date) UiUtil.dispatch(new Object[]{statusModel.data.confirmed_delivery_time.date,
                        "yyyy-MM-dd' 'HH:mm:ss"}, -880500771, 880500781, (int) System.currentTimeMillis()));
                Date date = calendar.getTime();
                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // Reduces the timeout to -1, 0 or 1 by its sign; that value is the offset passed
                // to decodeString.
                int duration = actionKeyTimeout < 0L ? -1 : (actionKeyTimeout == 0L ? 0 : 1);
                char[] inputArray = {};
                Object[] decodedResult = new Object[1];
                decodeString(duration, inputArray, decodedResult);
                String formattedTime = setInitialActivityCount.getJSHierarchy(date, ((String) decodedResult[0]).intern());
                // The formatted time is inserted into the estimated-time string resource and shown
                // as a ColorModel row.
                adapter.setCustomHttpHeaders(new ColorModel(getString(R.string.delivery_sr2_delivery_estimated_time, formattedTime), true));
            }
        } else {
            // Fallback for a null response: the date shown is the order's creation time converted
            // between two patterns, or the current time when there is no argument or its
            // createTime is empty.
            String orderDate;
            if (orderResult != null && !StringUtils.isEmpty(orderResult.createTime)) {
                String createTime = orderResult.createTime;
                // makeMeasureSpec(0, 0) is 0, so the offset is 1.
                int offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 1;
                char[] inputArray = {};
                Object[] decodedResult = new Object[1];
                decodeString(offset, inputArray, decodedResult);
                String format = ((String) decodedResult[0]).intern();
                int offsetSecond = 1 - TextUtils.getCapsMode("", 0, 0);
                char[] inputArraySecond = {};
                Object[] decodedResultSecond = new Object[1];
                decodeString(offsetSecond, inputArraySecond, decodedResultSecond);
                // setInitialActivityCount.getAuthRequestContext receives createTime, both patterns
                // and a value read from the application object.
                orderDate = setInitialActivityCount.getAuthRequestContext(createTime, format,
                        ((String) decodedResultSecond[0]).intern(),
                        ((NorviTixApplication) NorviTixApplication.getJSHierarchy(new Object[0], -2146534999,
                                2146535001, (int) System.currentTimeMillis())).containerColor_0d7_KjUmaterial3_release_2());
            } else {
                Date date = new Date();
                // Color.alpha(0) is 0, so the offset is 1.
                int offset = 1 - Color.alpha(0);
                char[] inputArray = {};
                Object[] decodedResult = new Object[1];
                decodeString(offset, inputArray, decodedResult);
                orderDate = setInitialActivityCount.getJSHierarchy(date, ((String) decodedResult[0]).intern());
            }
            // The fallback item carries retryClick, which restarts whichever request led to this
            // call.
            adapter.setCustomHttpHeaders(new Hilt_VideoCaptureFragment(name,
                    getString(R.string.delivery_unknown_status_msg), orderId, orderDate, retryClick));
        }
        // Appended last in both branches, after either the full layout or the fallback item.
        adapter.setCustomHttpHeaders(new FragmentViewModelLazyKtviewModelsowner2(false, true));
        adapter.notifyDataSetChanged();
        // Clearing loading here ends a successful request; failure callbacks clear it themselves.
        loading = false;
        // The spinner is stopped through post, so the change runs from the view's message queue
        // after this method returns.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Holds the fragment's lock while adding the address row; a null model, null data or empty
     * address adds nothing.
     */
    private void setAddressItem(RuntimeExecutionException adapter, OrderStatusModel statusModel) {
        synchronized (this) {
            if (statusModel != null && statusModel.data != null && !StringUtils.isEmpty(statusModel.data.order_address)) {
                adapter.setCustomHttpHeaders(new ColorModel(statusModel.data.order_address));
            }
        }
    }

    /**
     * Asks the server whether the order was paid before its status is shown. Pull-to-refresh is
     * turned off while the check runs, with the spinner showing. The request is sent only when the
     * shared object has an order and a non-empty access token.
     */
    private void checkPaymentStatus() {
        int guard = 2 % 2;
        loading = true;

        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setEnabled(false);
        if (GiftRedemptionFragment.isCompatVectorFromResourcesEnabled().scheduleImpl() != null &&
                GiftRedemptionFragment.isCompatVectorFromResourcesEnabled().dstDuration() != null &&
                GiftRedemptionFragment.isCompatVectorFromResourcesEnabled().dstDuration().data != null &&
                GiftRedemptionFragment.isCompatVectorFromResourcesEnabled().dstDuration().data.token != null &&
                !StringUtils.isEmpty(
                        GiftRedemptionFragment.isCompatVectorFromResourcesEnabled().dstDuration().data.token.access_token)) {
            final View.OnClickListener retryClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignored while loading; otherwise it calls adapter.getPercentDownloaded,
                    // refreshes the list and repeats the check.
                    if (!loading) {
                        adapter.getPercentDownloaded();
                        adapter.notifyDataSetChanged();
                        checkPaymentStatus();
                    }
                }
            };

            IResponseHandler<PaymentModel> responseHandler = new IResponseHandler<PaymentModel>() {
                @Override
                public void onSuccess(int webservice, int reqcode, byte[] responseString, PaymentModel paymentModel) {
                    if (isActive()) {
                        if (paymentModel != null && paymentModel.data != null) {
                            // An error result finishes the activity with RESULT_OK, a paid order
                            // moves on to the status request, and any other answer shows the
                            // fallback item with this retry.
                            if (paymentModel.data.isError()) {
                                getActivity().setResult(Activity.RESULT_OK);
                                getActivity().finish();
                            } else if (paymentModel.data.isPaid()) {
                                // requestOrderStatus turns pull-to-refresh back on, which this
                                // method turned off.
                                requestOrderStatus();
                            } else {
                                buildStatusItems(poi, null, retryClick);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(int webservice, int reqcode, Exception responseException, PaymentModel otaResponse) {
                    if (isActive()) {
                        // Codes 9999 and -1 get the connection error view with a retry; any other
                        // failure shows the fallback item.
                        if (webservice == 9999 || webservice == -1) {
                            showConnectionError(webservice, retryClick);
                        } else {
                            buildStatusItems(poi, null, retryClick);
                        }
                        loading = false;
                        swipeRefreshLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        });
                    }
                }
            };
            // The check is sent with the order code and access token from the shared object, plus
            // the fragment's toString() as the last argument.
            FoodpandaManager.getInstance().checkPayment(mRegionID, GiftRedemptionFragment.isCompatVectorFromResourcesEnabled().SeparatorsKtinsertEventSeparatorsseparatorState1().data.code,
                    GiftRedemptionFragment.isCompatVectorFromResourcesEnabled().dstDuration().data.token.access_token, responseHandler, toString());
        }
    }

    /**
     * Shows the spinner, keeps pull-to-refresh on and asks for the order status; success goes to
     * buildStatusItems, and failure goes to the connection error view or the fallback item.
     */
    private void requestOrderStatus() {
        loading = true;
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setEnabled(true);
        GiftRedemptionFragment.isCompatVectorFromResourcesEnabled().getPercentDownloaded(true);
        final View.OnClickListener retryClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the request directly, without the loading check that the payment retry
                // has.
                requestOrderStatus();
            }
        };

        IResponseHandler<OrderStatusModel> responseHandler = new IResponseHandler<OrderStatusModel>() {
            public void onSuccess(int webservice, int reqcode, byte[] responseString, OrderStatusModel statusModel) {
                // Results that arrive while isActive() is false are dropped and build no items.
                if (isActive()) {
                    buildStatusItems(poi, statusModel, retryClick);
                }
            }

            public void onFailure(int webservice, int reqcode, Exception responseException, OrderStatusModel otaResponse) {
                if (isActive()) {
                    // Same split as the payment check: codes 9999 and -1 show the connection
                    // error, and other failures show the fallback item.
                    if (webservice == 9999 || webservice == -1) {
                        showConnectionError(webservice, retryClick);
                    } else {
                        buildStatusItems(poi, null, retryClick);
                    }
                    loading = false;
                    swipeRefreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    });
                }
            }
        };
        // In the no-argument path the coordinates can still be null here if no saved address
        // matched.
        FoodpandaManager.getInstance().getOrderStatus(mRegionID, orderId, latitude, longitude, true, userToken, responseHandler, toString());
    }

    /**
     * Finishes the host activity when ACTION_CLEAR_VENDOR_INFO arrives, whichever instance sent
     * it.
     */
    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getActivity().finish();
        }
    };
    /**
     * Step counters that the static helpers rewrite on each run.
     */
    private static int stepCursor;
    private static int stateValue;
    private static int stateIndex = 1;
    private static int stepSeed = 1;
    /**
     * Key used by decodeString, set by the static initializer through initDecodeKey before any
     * decoding can happen.
     */
    private static long decodeKey;

    // The expression reduces to startIndex + length: 1 selects the swipe layout, anything else the broadcast.
    public static Object dispatch(Object[] data, int startIndex, int length, int seed) {
        int mask = ~startIndex;
        int nextMask = ~length;
        // dispatchIdentity passes 1462460796 and -1462460796, which sum to 0, so it always takes
        // the broadcast path; seed is never read.
        return startIndex * -700 + length * 702 + ~(mask | nextMask) * 701 + (mask | length) * -701 + nextMask * 701 != 1
                ? sendClearVendorBroadcast(data) : getSwipeRefresh(data);
    }

    /**
     * Returns the swipe layout of the fragment passed as data[0].
     */
    private static Object getSwipeRefresh(Object[] data) {
        OrderStatusFragment argument = (OrderStatusFragment) data[0];
        int guard = 2 % 2;
        int next = stateIndex + 125;
        stateValue = next % 128;
        int parity = next % 2;
        SwipeRefreshLayout refreshLayout = argument.swipeRefreshLayout;
        int seed = stateValue + 21;
        stateIndex = seed % 128;
        if (seed % 2 == 0) {
            throw null;
        }
        return refreshLayout;
    }

    /**
     * Builds a string from seedChars and offset using decodeKey and hands it back through
     * result[0] rather than as a return value.
     */
    private static void decodeString(int offset, char[] seedChars, Object[] result) {
        int guard = 2 % 2;
        alreadyInitialized mirrorState = new alreadyInitialized();
        // The working buffer comes from alreadyInitialized.setCustomHttpHeaders, given decodeKey
        // XOR a fixed constant, the seed chars and the offset.
        char[] tmp = alreadyInitialized.setCustomHttpHeaders(decodeKey ^ 0x54430540fa96a16L, seedChars, offset);
        mirrorState.isCompatVectorFromResourcesEnabled = 4;
        // From index 4 on, each char is XORed with one of the first four chars, picked by index
        // mod 4, then passed to decodeChar with its position minus 4 and decodeKey.
        while (mirrorState.isCompatVectorFromResourcesEnabled < tmp.length) {
            int next = stepSeed + 119;
            stepCursor = next % 128;
            int parity = next % 2;
            mirrorState.getPercentDownloaded = mirrorState.isCompatVectorFromResourcesEnabled - 4;
            tmp[mirrorState.isCompatVectorFromResourcesEnabled] = PremiumMenuSubPoiFragment.getAuthRequestContext.decodeChar(tmp[mirrorState.isCompatVectorFromResourcesEnabled] ^ tmp[mirrorState.isCompatVectorFromResourcesEnabled % 4],
                    mirrorState.getPercentDownloaded, decodeKey);
            KClasses.x(mirrorState, mirrorState);
        }
        // The first four chars only feed the mixing and are left out of the result.
        String decoded = new String(tmp, 4, tmp.length - 4);
        int statePos = stepSeed + 67;
        stepCursor = statePos % 128;
        int shift = statePos % 2;
        result[0] = decoded;
    }

    static void initDecodeKey() {
        decodeKey = 1193397081697622919L;
    }

    static {
        // Runs when the class loads, so decodeKey is in place before any instance or static helper
        // builds a string.
        initDecodeKey();
        int next = stateValue + 97;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            int unreachable = 38 / 0;
        }
    }

    /**
     * Closes the no-argument flow by sending ACTION_CLEAR_VENDOR_INFO through dispatch; the
     * identity hash fills the seed argument only.
     */
    private void dispatchIdentity() {
        dispatch(new Object[]{this},
                1462460796,
                -1462460796,
                System.identityHashCode(this));
    }
}
