/*
 * Keeps one process-wide copy of the user's inbox summary (next booking, coupon and voucher plus a
 * notification flag) in memory and mirrors it as JSON in a private SharedPreferences file.
 * Creating the single instance loads the stored JSON; refresh sends the cached hash to
 * HomeManager, and a successful result is merged with the cached copy, saved, then handed to the
 * callback. The mark*Read methods set read flags, recompute the notification flag and save. The
 * preferences file name is built at run time by decodeString from static keys and tables that the
 * static initializer fills.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy$$ExternalSyntheticLambda0;
import com.google.firebase.crashlytics.internal.common.ResponseParser;
import com.google.gson.Gson;
import com.huawei.hms.support.api.client.EmptyPendingResult;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.HomeManager;
import com.norvitix.android.network.models.UserInboxModel;

public class UpcomingActivityManager {
    private static final String MANAGER_CLASS = "com.norvitix.android.manager.UpcomingActivityManager";
    private static final String PREFS_KEY = "UPCOMING_ACTIVITY";
    /**
     * Each use casts the XOR result to int, short or byte, so only the key's low 32, 16 or 8 bits
     * take effect there.
     */
    private static final long XOR_KEY = 0x4ca4be51944ed6d8L;

    /**
     * Keys and table read by decodeString; initDecodeKeys sets them once when the class loads.
     */
    private static int lengthKey;
    private static int indexKey;
    private static int charKey;
    private static short[] encodedShorts;
    private static byte[] encodedBytes;

    private static volatile UpcomingActivityManager instance;
    /**
     * Static, so it is shared by every caller; it stays null until a stored copy with a non-null
     * hash is read or a fetch succeeds.
     */
    private static UserInboxModel cachedInbox;

    static {
        // Runs before any instance exists, so decodeString always sees the keys and table set.
        initDecodeKeys();
    }

    /**
     * As used here, onInboxLoaded receives the merged cached inbox with true, and onInboxFailed
     * receives nothing.
     */
    public interface Callback {
        void onInboxLoaded(UserInboxModel inbox, boolean showNotification);

        void onInboxFailed();
    }

    private UpcomingActivityManager(Context context) {
        loadCache(context);
    }

    /**
     * Double-checked locking on the volatile field creates one instance; only the first caller's
     * context is used to load the cache, and later contexts are ignored.
     */
    public static UpcomingActivityManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UpcomingActivityManager.class) {
                if (instance == null) {
                    instance = new UpcomingActivityManager(context);
                }
            }
        }
        return instance;
    }

    private void loadCache(Context context) {
        readCache(context);
    }

    private void writeCache(Context context) {
        // A null cache gives null JSON, and putString with null removes the key, so saving an
        // empty cache drops the stored entry.
        String json = cachedInbox != null ? new Gson().toJson(cachedInbox) : null;
        // With a null context the in-memory state still changes but nothing is persisted.
        if (context != null) {
            // The five values are passed unchanged to decodeString, which turns them into the
            // preferences file name, so each expression here must be kept as written.
            int length = KeyEvent.keyCodeFromString("") - 27;
            short shift = (short) (ViewConfiguration.getTapTimeout() >> 16);
            byte mask = (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            int seed = TextUtils.lastIndexOf("", '0', 0) + 633106636;
            int offset = -190657644 - (ViewConfiguration.getEdgeSlop() >> 16);
            Object[] result = new Object[1];
            decodeString(length, shift, mask, seed, offset, result);
            // apply commits to memory at once and writes to disk in the background.
            SharedPreferences prefs = context.getSharedPreferences(((String) result[0]).intern(), Context.MODE_PRIVATE);
            prefs.edit().putString(PREFS_KEY, json).apply();
        }
    }

    private void readCache(Context context) {
        if (context != null) {
            // These five arguments feed decodeString in the same way as in writeCache to produce
            // the file name.
            int length = -27 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            short shift = (short) (-16777216 - Color.rgb(0, 0, 0));
            float complexToFloat = TypedValue.complexToFloat(0);
            byte mask = (byte) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            int seed = TextUtils.indexOf("", "", 0) + 633106635;
            int offset = -190657644 + (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] result = new Object[1];
            decodeString(length, shift, mask, seed, offset, result);
            String json = context.getSharedPreferences(((String) result[0]).intern(), Context.MODE_PRIVATE)
                    .getString(PREFS_KEY, null);
            // A missing entry or JSON that fails to parse leaves cachedInbox as it was.
            if (json != null) {
                try {
                    Gson gson = new Gson();
                    UserInboxModel model = gson.fromJson(json, UserInboxModel.class);
                    // A model without a hash is rejected because refresh sends that hash back to
                    // the server.
                    if (model != null && model.hash != null) {
                        cachedInbox = model;
                    }
                } catch (Exception e) {
                    // ignore
                }
            }
        }
    }

    /**
     * The memory copy is dropped before the stored entry is removed; unlike readCache and
     * writeCache, this method needs a non-null context.
     */
    public void clearCache(Context context) {
        cachedInbox = null;
        int length = -27 - KeyEvent.getDeadChar(0, 0);
        long uptimeMillis = SystemClock.uptimeMillis();
        short shift = (short) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
        byte mask = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
        int seed = 633106635 - View.combineMeasuredStates(0, 0);
        long threadTimeMillis = SystemClock.currentThreadTimeMillis();
        int offset = -190657643 - (threadTimeMillis < -1L ? -1 : threadTimeMillis == -1L ? 0 : 1);
        Object[] result = new Object[1];
        decodeString(length, shift, mask, seed, offset, result);
        SharedPreferences prefs = context.getSharedPreferences(((String) result[0]).intern(), Context.MODE_PRIVATE);
        prefs.edit().putString(PREFS_KEY, null).apply();
    }

    public void refresh(int customerId, Context context, Callback callback) {
        // Sends null when nothing is cached.
        String hash = cachedInbox != null ? cachedInbox.hash : null;
        fetchInbox(customerId, hash, context, callback);
    }

    private void fetchInbox(int customerId, String hash, final Context context, final Callback callback) {
        // MANAGER_CLASS is passed through as the last argument of getUserInbox.
        HomeManager.getInstance().getUserInbox(customerId, hash,
            new IResponseHandler() {
                @Override
                public void onSuccess(int statusCode, int tag, byte[] rawData, Object result) {
                    UserInboxModel inbox = (UserInboxModel) result;
                    // A null result does not merge or save, and neither callback method is called.
                    if (inbox != null) {
                        mergeInbox(statusCode, inbox);
                        // Saving after the merge keeps the stored JSON equal to what the callback
                        // receives.
                        writeCache(context);
                        if (callback != null) {
                            callback.onInboxLoaded(cachedInbox, true);
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, int tag, Exception ex, Object result) {
                    UserInboxModel inbox = (UserInboxModel) result;
                    if (callback != null) {
                        callback.onInboxFailed();
                    }
                }
            }, MANAGER_CLASS);
    }

    /**
     * Read flags carry over only when ids match; for example, a cached booking 7 marked read keeps
     * the new booking 7 read, while a new booking 8 keeps its own flag. On a non-200 status the
     * cached notification flag replaces the server's. With nothing cached, the new inbox is taken
     * as is.
     */
    private void mergeInbox(int statusCode, UserInboxModel newInbox) {
        if (cachedInbox != null) {
            if (statusCode != 200) {
                newInbox.showNotification = cachedInbox.showNotification;
            }
            if (cachedInbox.nextBooking != null && newInbox.nextBooking != null && newInbox.nextBooking.bookingId == cachedInbox.nextBooking.bookingId) {
                newInbox.nextBooking.isRead = cachedInbox.nextBooking.isRead;
            }
            if (cachedInbox.nextCoupon != null && newInbox.nextCoupon != null && newInbox.nextCoupon.couponId == cachedInbox.nextCoupon.couponId) {
                newInbox.nextCoupon.isRead = cachedInbox.nextCoupon.isRead;
            }
            if (cachedInbox.nextVoucher != null && newInbox.nextVoucher != null && newInbox.nextVoucher.couponId == cachedInbox.nextVoucher.couponId) {
                newInbox.nextVoucher.isRead = cachedInbox.nextVoucher.isRead;
            }
        }
        cachedInbox = newInbox;
    }

    /**
     * Reads the cached inbox directly, so call it only after an inbox is cached; it returns null
     * when that inbox has no booking.
     */
    public UserInboxModel.NextBooking getNextBooking() {
        return cachedInbox.nextBooking;
    }

    public UserInboxModel.NextVoucher getNextVoucher() {
        return cachedInbox.nextVoucher;
    }

    public UserInboxModel.NextCoupon getNextCoupon() {
        return cachedInbox.nextCoupon;
    }

    // Turns the notification flag off once nothing unread is left.
    private void updateNotificationState() {
        // This never turns the flag on. It acts only when the flag is set, and it clears it only
        // when the booking, coupon and voucher are each null or read. For example, a read booking
        // with no coupon and an unread voucher leaves the flag set.
        boolean flag = cachedInbox.showNotification;
        if (flag && (cachedInbox.nextBooking == null || cachedInbox.nextBooking.isRead)) {
            if (cachedInbox.nextCoupon != null && !cachedInbox.nextCoupon.isRead) {
                return;
            }
            if (cachedInbox.nextVoucher == null) {
                cachedInbox.showNotification = false;
                return;
            }
            if (cachedInbox.nextVoucher.isRead) {
                cachedInbox.showNotification = false;
            }
        }
    }

    // Decodes an encoded string from the static tables and stores it in out[0].
    private static void decodeString(int length, short shift, byte mask, int seed, int offset, Object[] out) {
        DecodeState state = new DecodeState();
        StringBuilder builder = new StringBuilder();
        // A result of -1 from j makes the code read the length from the byte table instead.
        int count = ResponseParser.j(length, lengthKey);
        boolean useFallback = count == -1;
        if (useFallback) {
            byte[] bytes = encodedBytes;
            if (bytes != null) {
                byte[] copy = new byte[bytes.length];
                for (int k = 0; k < bytes.length; k++) {
                    copy[k] = EmptyPendingResult.h(bytes[k]);
                }
                bytes = copy;
            }
            if (bytes != null) {
                // The length is the table entry at j(offset, indexKey) XOR the key, plus lengthKey
                // XOR the key, truncated to a byte.
                count = (byte) ((byte) (int) (encodedBytes[ResponseParser.j(offset, indexKey)] ^ XOR_KEY)
                        + (int) (lengthKey ^ XOR_KEY));
            } else {
                count = (short) ((short) (int) (encodedShorts[offset + (int) (indexKey ^ XOR_KEY)] ^ XOR_KEY)
                        + (int) (lengthKey ^ XOR_KEY));
            }
        }
        // When the length is zero or negative, the builder stays empty and out[0] gets an empty
        // string.
        if (count > 0) {
            // Sets the position of the first table entry to read; the loop then walks downward
            // from there.
            state.index = offset + count - 2 + (int) (indexKey ^ XOR_KEY) + (useFallback ? 1 : 0);
            ((StringBuilder) CrashlyticsNativeComponentDeferredProxy$$ExternalSyntheticLambda0.f(state, seed,
                    charKey, builder)).append(state.current);
            state.previous = state.current;
            byte[] bytes = encodedBytes;
            if (bytes != null) {
                byte[] copy = new byte[bytes.length];
                for (int k = 0; k < bytes.length; k++) {
                    copy[k] = (byte) (int) (bytes[k] ^ XOR_KEY);
                }
                bytes = copy;
            }
            boolean hasBytes = bytes != null;
            state.count = 1;
            // Each further character is the previous character plus ((entry XOR key) + shift) XOR
            // mask, so every character depends on the ones before it, and the loop stops once
            // count characters are built.
            while (state.count < count) {
                if (hasBytes) {
                    byte value = (byte) (int) (encodedBytes[state.index--] ^ XOR_KEY);
                    state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                } else {
                    short value = (short) (int) (encodedShorts[state.index--] ^ XOR_KEY);
                    state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                }
                builder.append(state.current);
                state.previous = state.current;
                state.count++;
            }
        }
        // Results go back through out[0], and callers cast and intern them.
        out[0] = builder.toString();
    }

    public void setShowNotification(Context context, boolean show) {
        // The cache is saved only when the value actually changes.
        if (cachedInbox != null && cachedInbox.showNotification != show) {
            cachedInbox.showNotification = show;
            writeCache(context);
        }
    }

    public void markBookingRead(Context context, String bookingId) {
        // The booking id is matched against the decimal text of the numeric id, so "42" matches 42
        // but "042" does not; bookingId must be non-null.
        if (cachedInbox != null && cachedInbox.nextBooking != null && !cachedInbox.nextBooking.isRead && bookingId.equals(String.valueOf(cachedInbox.nextBooking.bookingId))) {
            cachedInbox.nextBooking.isRead = true;
            // The notification flag is recomputed before saving, so the stored copy includes the
            // cleared flag.
            updateNotificationState();
            writeCache(context);
        }
    }

    public void markVoucherRead(Context context, int couponId) {
        // An already-read voucher or an id mismatch changes nothing and skips the save.
        if (cachedInbox != null && cachedInbox.nextVoucher != null && !cachedInbox.nextVoucher.isRead && couponId == cachedInbox.nextVoucher.couponId) {
            cachedInbox.nextVoucher.isRead = true;
            updateNotificationState();
            writeCache(context);
        }
    }

    public void markCouponRead(Context context, int couponId) {
        // Follows the same pattern as markVoucherRead, applied to the coupon.
        if (cachedInbox != null && cachedInbox.nextCoupon != null && !cachedInbox.nextCoupon.isRead && couponId == cachedInbox.nextCoupon.couponId) {
            cachedInbox.nextCoupon.isRead = true;
            updateNotificationState();
            writeCache(context);
        }
    }

    /**
     * These values must stay in step with the arguments built at each decodeString call site;
     * changing any of them changes the preferences file name in use.
     */
    static void initDecodeKeys() {
        charKey = 1309497712;
        lengthKey = -1806772542;
        indexKey = -1626086732;
        encodedBytes = new byte[]{-33, -52, 34, -44, 41, 39, -34, 45, -53, 38, 34, 37, 36, -40, -41, -38, 34, -38, 45,
                -47, 43, -43, 39, -39, 43, -38, -55, 35, 39, 43, -55, 33, 45};
    }
}
