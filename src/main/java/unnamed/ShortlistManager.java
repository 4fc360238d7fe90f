/*
 * Keeps one process-wide, capped list of points of interest, saves it as JSON in shared
 * preferences and shows it in a floating shortlist view owned by a bound ShortlistService. addPoi
 * copies a model into pois, drops the oldest entry at the layout's top-item limit and saves the
 * list. It then builds the view item at once, or binds the service and leaves that work to a
 * Module run from onServiceConnected. Connecting builds the bottom menus through dispatch, whose
 * keyed operations ShortlistMenuListener also calls. restoreList replays saved entries through
 * addPoi, and unbind drops the service and empties the list.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.AnticipateInterpolator;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.common.api.internal.zaaj;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.shortlist.ShortlistLayout;
import com.norvitix.android.shortlist.ShortlistService;
import com.norvitix.android.ui.activity.invite.MealInvitationActivity;
import com.norvitix.android.ui.activity.springyheads.ChatHeadService;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.belritec.util.Log;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Callers reach it through getInstance; the private constructor makes every caller share one list
 * and one service connection.
 */
public class ShortlistManager {

    private static final String TAG = "ShortlistManager";

    /**
     * Id of the POI most recently added by addPoi (new ids only); ShortlistMenuListener compares
     * top-row taps against it and skips opening details for that POI.
     */
    int pendingPoiId;
    /**
     * Oldest entry first: addPoi appends and removes index 0 at capacity, restoreList refills it
     * in saved order, and unbind clears it. ShortlistMenuListener reads it directly, and saveList
     * serializes it whole.
     */
    final ArrayList<PoiModel> pois = new ArrayList<>();

    /**
     * Collects Modules waiting for the service and is the ServiceConnection object given to both
     * bindService and unbindService, so the same instance must be used for both calls.
     */
    private final ShortlistConnection connection = new ShortlistConnection();

    /**
     * Set in onServiceConnected and reset to null by unbind; most view updates check it first, and
     * dispatch operation 0 returns it.
     */
    private ShortlistService shortlistService = null;
    /**
     * Both intents are overwritten by every addPoi call, even for a duplicate POI, and
     * ShortlistMenuListener uses them to open the details and invitation screens; they stay null
     * until addPoi has run.
     */
    Intent sr2Intent;
    Intent mealInviteIntent;

    /**
     * getInstance creates it on first use without any locking.
     */
    private static ShortlistManager instance;
    private ChatHeadService chatHeadService = null;

    private ShortlistManager() {
    }

    // the two keys add up to the number of the operation to run
    public static Object dispatch(Object[] args, int keyA, int keyB, int salt) {
        // Checked bit by bit, the mixed arithmetic and bitwise terms below reduce to keyA + keyB,
        // and salt cancels out. For example, bits a=1, b=1 give -183+185-368+184+184 = 2. Callers
        // use 730964519 + -730964519 = 0 to get the service, -865490328 + 865490329 = 1 to clear,
        // -1189423788 + 1189423790 = 2 to build menus and -334686007 + 334686010 = 3 for
        // setupLayoutOf. Any sum other than 1, 2 or 3 falls to serviceOf.
        int notA = ~keyA;
        int notB = ~keyB;
        int notSalt = ~salt;
        int operation = keyA * -183 + keyB * 185 + (keyB | notA) * -368 + (keyA | notB | notSalt) * 184
                + (~(keyA | keyB) | (~(notSalt | keyA) | ~(notA | notB))) * 184;
        Object result = null;
        if (operation != 1) {
            if (operation != 2) {
                result = operation != 3 ? serviceOf(args) : setupLayoutOf(args);
            } else {
                // builds the bottom menus of the shortlist layout
                String[] titles = new String[3];
                ShortlistManager holder = (ShortlistManager) args[0];
                int i7 = 2 % 2;
                // The container is inflated through the service, and every string, icon and
                // inflater below takes its context from that layout.
                ShortlistLayout layout = holder.shortlistService.inflateShortlistLayout(com.norvitix.android.R.layout.view_shortlist_container);
                LayoutInflater inflater = LayoutInflater.from(layout.getContext());
                ArrayList<View> menuItems = new ArrayList<>();
                titles[0] = layout.getContext().getResources().getString(com.daltelor.R.string.shortlist_share);
                titles[1] = layout.getContext().getResources().getString(com.daltelor.R.string.shortlist_invite);
                titles[2] = layout.getContext().getResources().getString(com.daltelor.R.string.shortlist_delete);
                int[] icons = {com.norvitix.android.R.drawable.short_list_modal_share,
                        com.norvitix.android.R.drawable.short_list_modal_invite,
                        com.norvitix.android.R.drawable.short_list_modal_clear};
                // Adds share, invite and delete in that order as page 0 of the bottom menu. addPoi
                // later shows or hides index 1 (invite), and ShortlistMenuListener switches on
                // these three positions.
                for (int index = 0; index < 3; index++) {
                    int i9 = stateValue + 83;
                    stateCounter = i9 % 128;
                    int i10 = i9 % 2;
                    View view = inflater.inflate(com.norvitix.android.R.layout.view_shortlist_item, layout, false);
                    ((ImageView) view.findViewById(com.norvitix.android.R.id.img)).setImageResource(icons[index]);
                    ((TextView) view.findViewById(com.lihang.R.id.title)).setText(titles[index]);
                    menuItems.add(view);
                }
                layout.setViews(ShortlistLayout.MenuPosition.Bottom, menuItems);
                // The second setViews call adds page 1, the share targets. Each one starts GONE
                // and is reached when the share item switches to that page.
                ArrayList<View> shareItems = new ArrayList<>();
                int[] shareIcons;
                // Four share icons normally, one when CN_VERSION is set. ShortlistMenuListener
                // maps positions on this page to package names, so the icon order here must match
                // its switch.
                if (!ApiConstants.CN_VERSION) {
                    shareIcons = new int[]{com.norvitix.android.R.drawable.short_list_modal_fbmsg,
                            com.norvitix.android.R.drawable.short_list_modal_whatsapp,
                            com.norvitix.android.R.drawable.short_list_modal_line,
                            com.norvitix.android.R.drawable.short_list_modal_wechat};
                    int i8 = stateValue + 17;
                    stateCounter = i8 % 128;
                    int i9 = i8 % 2;
                } else {
                    shareIcons = new int[]{com.norvitix.android.R.drawable.short_list_modal_wechat};
                }
                int length = shareIcons.length;
                for (int index = 0; index < length; index++) {
                    int shareIcon = shareIcons[index];
                    View view = inflater.inflate(com.norvitix.android.R.layout.view_shortlist_share_item, layout, false);
                    ((ImageView) view.findViewById(com.norvitix.android.R.id.img)).setImageResource(shareIcon);
                    view.setVisibility(View.GONE);
                    shareItems.add(view);
                }
                layout.setViews(ShortlistLayout.MenuPosition.Bottom, shareItems);
                // One listener, holding this manager and the layout, receives taps on both bottom
                // pages and on the top row.
                layout.setOnMenuItemsClickListener(new ShortlistMenuListener(holder, layout));
                int i8 = stateCounter + 35;
                stateValue = i8 % 128;
                int i9 = i8 % 2;
            }
        } else {
            // removes the saved shortlist
            ShortlistManager holder = (ShortlistManager) args[0];
            Context context = (Context) args[1];
            int i7 = 2 % 2;
            int counter = stateCounter;
            int i8 = counter + 29;
            stateValue = i8 % 128;
            int i9 = i8 % 2;
            // With a null context the edit is skipped, but the counters are still advanced and
            // null is returned.
            if (context != null) {
                counter += 37;
                stateValue = counter % 128;
                int i10 = counter % 2;
                // Offset, length and rotation come from sign tests on platform calls. They must
                // equal the values that saveList and restoreList derive, so that all three reach
                // the same preferences file and key.
                float complexToFloat = TypedValue.complexToFloat(0);
                int nameOffset = 130 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                int nameLength = ExpandableListView.getPackedPositionGroup(0L) + 33;
                int nameRotation = TextUtils.getCapsMode("", 0, 0) + 9;
                char[] nameChars = {};
                Object[] nameOut = new Object[1];
                // decodeString writes its result into nameOut[0], which here names the private
                // preferences file.
                decodeString(nameOffset, nameLength, nameRotation, true, nameChars, nameOut);
                SharedPreferences.Editor editor = context.getSharedPreferences(((String) nameOut[0]).intern(), Context.MODE_PRIVATE).edit();
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int keyOffset = 132 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int keyLength = 28 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                int keyRotation = 18 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                char[] keyChars = {};
                Object[] keyOut = new Object[1];
                decodeString(keyOffset, keyLength, keyRotation, false, keyChars, keyOut);
                // Putting a null string removes the stored entry. commit writes it before
                // returning, so a restoreList that follows finds nothing.
                editor.putString(((String) keyOut[0]).intern(), null);
                editor.commit();
            }
            int i10 = stateCounter + 45;
            stateValue = i10 % 128;
            int i11 = i10 % 2;
        }
        return result;
    }

    /**
     * Operation 0: returns holder.shortlistService, which is null before the service connects and
     * after unbind, so callers that cast and use it need a connected service.
     */
    private static Object serviceOf(Object[] args) {
        ShortlistManager holder = (ShortlistManager) args[0];
        int i = 2 % 2;
        int value = stateValue;
        int i1 = value + 71;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        ShortlistService service = holder.shortlistService;
        if (i2 != 0) {
            int i3 = 64 / 0;
        }
        value += 109;
        stateCounter = value % 128;
        if (value % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return service;
    }

    /**
     * Operation 3: runs operation 2 (building the bottom menus) for the holder. onServiceConnected
     * reaches it once the service is stored.
     */
    private static Object setupLayoutOf(Object[] args) {
        ShortlistManager holder = (ShortlistManager) args[0];
        int i = 2 % 2;
        int i1 = stateValue + 77;
        stateCounter = i1 % 128;
        if (i1 % 2 != 0) {
            dispatch(new Object[]{holder}, -1189423788, 1189423790, System.identityHashCode(holder));
            throw null;
        }
        dispatch(new Object[]{holder}, -1189423788, 1189423790, System.identityHashCode(holder));
        int i2 = stateValue + 5;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        return null;
    }

    /**
     * Package-level bridge that lets ShortlistMenuListener run operation 1 with a holder and its
     * layout's context.
     */
    static void clearSavedListFor(ShortlistManager holder, Context context) {
        int i = 2 % 2;
        int i1 = stateCounter + 69;
        stateValue = i1 % 128;
        int i2 = i1 % 2;
        Object[] args = new Object[2];
        if (i2 != 0) {
            args[0] = holder;
            args[1] = context;
            dispatch(args, -865490328, 865490329, System.identityHashCode(holder));
            return;
        }
        args[0] = holder;
        args[1] = context;
        dispatch(args, -865490328, 865490329, System.identityHashCode(holder));
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * Bridge to the private updateCount for ShortlistMenuListener, which passes "0" when the list
     * is deleted.
     */
    static void updateCountFor(ShortlistManager holder, String count) {
        int i = 2 % 2;
        int i1 = stateValue + 51;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        holder.updateCount(count);
        int i3 = stateCounter + 91;
        stateValue = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Lazily creates the single instance on first call and returns the same one after that.
     */
    public static ShortlistManager getInstance() {
        int r0 = 2 % 2;
        int i = stateValue + 11;
        stateCounter = i % 128;
        int i2 = i % 2;
        if (instance == null) {
            instance = new ShortlistManager();
            int i3 = stateCounter + 59;
            stateValue = i3 % 128;
            int i4 = i3 % 2;
        }
        return instance;
    }

    /**
     * Uses the address_format resource only when it contains a comma and both district name and
     * address are non-blank, passing the address first, then the district name. Otherwise it joins
     * district name and address with no separator: district Central and address 1 Main St give
     * Central1 Main St. A missing part counts as empty, so a model with neither gives an empty
     * string.
     */
    public static String formatAddress(PoiModel poiModel, Context cxt) {
        int r15 = 2 % 2;
        String format = cxt.getString(com.norvitix.android.R.string.address_format);
        String result;
        if (format.contains(",") && poiModel.district != null) {
            int r6 = stateCounter + 15;
            stateValue = r6 % 128;
            if (r6 % 2 == 0) {
                poiModel.district.getName();
                ((Object) null).hashCode();
                throw null;
            }
            if (poiModel.district.getName() != null && poiModel.district.getName().trim().length() > 0
                    && poiModel.address != null && poiModel.address.trim().length() > 0) {
                int r1 = stateCounter + 41;
                stateValue = r1 % 128;
                int r2 = r1 % 2;
                result = String.format(format, poiModel.address, poiModel.district.getName());
                int r3 = stateCounter + 109;
                stateValue = r3 % 128;
                int r4 = r3 % 2;
                return result;
            }
        }
        String districtName;
        if (poiModel.district != null) {
            int i39d = stateValue + 15;
            stateCounter = i39d % 128;
            if (i39d % 2 != 0) {
                String name = poiModel.district.getName();
                int r0 = 98 / 0;
                if (name == null) {
                    districtName = "";
                } else {
                    districtName = poiModel.district.getName();
                }
            } else if (poiModel.district.getName() == null) {
                districtName = "";
            } else {
                districtName = poiModel.district.getName();
            }
        } else {
            districtName = "";
        }
        result = poiModel.address != null ? districtName + poiModel.address : districtName;
        return result;
    }

    /**
     * Starts with the share title. For each POI, in list order, it adds lines for the name, a
     * labelled formatted address, the first phone number and the short URL, each only when present
     * and non-empty. A blank line separates POIs and none follows the last, so an empty list gives
     * just the title.
     */
    public String buildShareText(Context context) {
        PoiModel poiModel;
        int r9 = 2 % 2;
        String result = context.getString(com.daltelor.R.string.share_shortlist_title);
        int r10 = stateCounter + 9;
        stateValue = r10 % 128;
        int i39d = r10 % 2;
        for (int i = 0; i < this.pois.size(); ++i) {
            poiModel = this.pois.get(i);
            if (poiModel.name != null && poiModel.name.length() > 0) {
                result = String.valueOf(result) + "\n" + poiModel.name;
            }
            if (poiModel.address != null && poiModel.address.length() > 0) {
                result = String.valueOf(result) + "\n" + context.getString(com.daltelor.R.string.share_address) + formatAddress(poiModel, context);
            }
            if (poiModel.phones != null) {
                int r8 = stateValue + 125;
                stateCounter = r8 % 128;
                int i39d2 = r8 % 2;
                if (poiModel.phones.size() > 0) {
                    result = String.valueOf(result) + "\n" + context.getString(com.daltelor.R.string.share_tel) + poiModel.phones.get(0);
                }
            }
            if (poiModel.shortenUrl != null && poiModel.shortenUrl.length() > 0) {
                result = String.valueOf(result) + "\n" + context.getString(com.daltelor.R.string.share_url) + poiModel.shortenUrl;
            }
            if (i < this.pois.size() - 1) {
                result = String.valueOf(result) + "\n";
            }
        }
        return result;
    }

    public void shareToApp(Context context, String str) {
        int r1 = 2 % 2;
        PackageManager packageManager = context.getPackageManager();
        // getPackageInfo throws when the package named by str is not installed, which jumps to the
        // catch before setPackage or startActivity runs.
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // NEW_TASK is needed because context may be a non-Activity context, such as the
            // service or application context passed from the menu listener.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, buildShareText(context));
            packageManager.getPackageInfo(str, PackageManager.GET_META_DATA);
            shareIntent.setPackage(str);
            context.startActivity(shareIntent);
            int r01 = stateValue + 87;
            stateCounter = r01 % 128;
            int i39d = r01 % 2;
        } catch (Exception e) {
            // the app is missing, so open its store page instead
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + str)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        int r2 = stateCounter + 121;
        stateValue = r2 % 128;
        if (r2 % 2 == 0) {
            int r3 = 72 / 0;
        }
    }

    public int getPendingPoiId() {
        int i;
        int r3 = 2 % 2;
        int counter = stateCounter;
        int r02 = counter + 19;
        stateValue = r02 % 128;
        if (r02 % 2 == 0) {
            i = this.pendingPoiId;
            int r1 = 72 / 0;
        } else {
            i = this.pendingPoiId;
        }
        counter += 115;
        stateValue = counter % 128;
        int i39d = counter % 2;
        return i;
    }

    public void setPendingPoiId(int i) {
        int r3 = 2 % 2;
        int value = stateValue;
        int r02 = value + 115;
        stateCounter = r02 % 128;
        int i39d = r02 % 2;
        this.pendingPoiId = i;
        int r2 = value + 107;
        stateCounter = r2 % 128;
        int i39d2 = r2 % 2;
    }

    /**
     * Queues callback once (the connection ignores duplicates) and binds through the application
     * context with BIND_AUTO_CREATE, which creates the service if needed. The callback runs from
     * onServiceConnected, which then clears the queue.
     */
    public void bindTo(Context appCxt, Module callback) {
        int r5 = 2 % 2;
        Intent serviceIntent = new Intent(appCxt.getApplicationContext(), ShortlistService.class);
        if (callback != null) {
            int i39d = stateCounter + 69;
            stateValue = i39d % 128;
            if (i39d % 2 == 0) {
                this.connection.addModule(callback);
                int r6 = 32 / 0;
            } else {
                this.connection.addModule(callback);
            }
            int i39d2 = stateCounter + 57;
            stateValue = i39d2 % 128;
            int i39d3 = i39d2 % 2;
        }
        appCxt.getApplicationContext().bindService(serviceIntent, this.connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Does nothing unless a service is held. Otherwise it unbinds the shared connection through
     * the application context, notifies callback if one is given, empties pois and drops the
     * service, so the next addPoi binds again.
     */
    public void unbind(Context appCxt, Module callback) {
        int r1 = 2 % 2;
        int i39d = stateCounter + 61;
        stateValue = i39d % 128;
        int r2 = i39d % 2;
        if (this.shortlistService != null) {
            appCxt.getApplicationContext().unbindService(this.connection);
            if (callback != null) {
                int r3 = stateValue + 119;
                stateCounter = r3 % 128;
                callback.onServiceBound(r3 % 2 != 0);
                this.connection.removeModule(callback);
            }
            this.pois.clear();
            this.shortlistService = null;
            int i39d2 = stateCounter + 9;
            stateValue = i39d2 % 128;
            int i39d22 = i39d2 % 2;
        }
        int i39d3 = stateCounter + 111;
        stateValue = i39d3 % 128;
        int i39d4 = i39d3 % 2;
    }

    /**
     * Serializes the whole list with Gson and stores it under the file and key that restoreList
     * reads. commit blocks until the write finishes, and a null context skips the write.
     */
    private void saveList(Context cxt) {
        int r0 = 2 % 2;
        int i39d = stateCounter + 87;
        stateValue = i39d % 128;
        int i39d2 = i39d % 2;
        String json = null;
        if (this.pois != null) {
            Gson gson = new Gson();
            json = gson.toJson(this.pois);
        }
        if (cxt != null) {
            int i39d22 = stateCounter + 91;
            stateValue = i39d22 % 128;
            int i39d3 = i39d22 % 2;
            // For the file name, these give offset 130, length 33 and rotation 9 in the usual
            // case, the same as in restoreList and the clearing operation. For example,
            // Color.alpha(0) is 0, so 130 - 0 = 130.
            int nameOffset = 130 - android.graphics.Color.alpha(0);
            int nameLength = View.resolveSize(0, 0) + 33;
            int nameRotation = Gravity.getAbsoluteGravity(0, 0) + 9;
            char[] nameChars = {};
            Object[] nameOut = new Object[1];
            decodeString(nameOffset, nameLength, nameRotation, true, nameChars, nameOut);
            SharedPreferences.Editor editor = cxt.getSharedPreferences(((String) nameOut[0]).intern(), Context.MODE_PRIVATE).edit();
            int keyOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 131;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int keyLength = 27 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            int keyRotation = 18 - (ViewConfiguration.getScrollBarSize() >> 8);
            char[] keyChars = {};
            Object[] keyOut = new Object[1];
            decodeString(keyOffset, keyLength, keyRotation, false, keyChars, keyOut);
            editor.putString(((String) keyOut[0]).intern(), json);
            editor.commit();
        }
    }

    /**
     * Reads the JSON written by saveList, parses it as a list of PoiModel and re-adds each entry
     * through addPoi. Each entry gets fresh intents and no image view, so it is copied, capped,
     * saved again and counted at once instead of animated. A null context, a missing entry or JSON
     * that fails to parse leaves the list unchanged.
     */
    public void restoreList(Context cxt) {
        int i = 2 % 2;
        if (cxt != null) {
            int i1 = stateValue + 115;
            stateCounter = i1 % 128;
            int i2 = i1 % 2;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int nameOffset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 129;
            long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
            int nameLength = (elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1) + 32;
            int nameRotation = android.graphics.Color.rgb(0, 0, 0) + 16777225;
            char[] nameChars = {};
            Object[] nameOut = new Object[1];
            decodeString(nameOffset, nameLength, nameRotation, true, nameChars, nameOut);
            SharedPreferences appliedSettings = cxt.getSharedPreferences(((String) nameOut[0]).intern(), Context.MODE_PRIVATE);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int keyOffset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 130;
            int keyLength = 27 - TextUtils.getTrimmedLength("");
            float minVolume = AudioTrack.getMinVolume();
            int keyRotation = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 18;
            char[] keyChars = {};
            Object[] keyOut = new Object[1];
            decodeString(keyOffset, keyLength, keyRotation, false, keyChars, keyOut);
            String restaurantsJson = appliedSettings.getString(((String) keyOut[0]).intern(), null);
            if (restaurantsJson != null) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // PoiModel objects rather than maps.
                Type typeOfT = new TypeToken<List<PoiModel>>() {
                }.getType();
                List<PoiModel> list = null;
                try {
                    list = gson.fromJson(restaurantsJson, typeOfT);
                } catch (Exception e) {
                    // unreadable saved data is ignored
                }
                if (list != null) {
                    Intent intent = new Intent(cxt.getApplicationContext(), Sr2Activity.class);
                    Intent intent2 = new Intent(cxt.getApplicationContext(), MealInvitationActivity.class);
                    int i3 = stateValue + 43;
                    stateCounter = i3 % 128;
                    int r4 = i3 % 2;
                    int index = 0;
                    while (index < list.size()) {
                        addPoi(cxt, list.get(index), null, intent, intent2);
                        index++;
                        int i4 = stateValue + 63;
                        stateCounter = i4 % 128;
                        int r5 = i4 % 2;
                    }
                }
            }
        }
    }

    /**
     * A POI whose poiId is already listed changes nothing but the two stored intents. imageView is
     * optional: with it the item flies to the floating view, and without it the count updates
     * directly.
     */
    public void addPoi(final Context appCxt, PoiModel poiModel, final ImageView imageView, Intent intent, Intent intent2) {
        int r11 = 2 % 2;
        this.sr2Intent = intent;
        this.mealInviteIntent = intent2;
        if (!this.containsPoi(poiModel.poiId)) {
            // The stored model is new and gets only the fields set below; other fields of poiModel
            // keep whatever this constructor gives them. district, doorPhoto and phones refer to
            // the same objects as in the caller's model.
            final PoiModel poiModel2 = new PoiModel(poiModel.poiId, poiModel.name, poiModel.isPaidAccount);
            poiModel2.regionId = poiModel.regionId;
            poiModel2.district = poiModel.district;
            poiModel2.doorPhoto = poiModel.doorPhoto;
            poiModel2.nameOtherLang = poiModel.nameOtherLang;
            poiModel2.phones = poiModel.phones;
            poiModel2.shortenUrl = poiModel.shortenUrl;
            poiModel2.address = poiModel.address;
            // Marks the new POI so that tapping its own top-row item does not open its details
            // again.
            this.pendingPoiId = poiModel2.poiId;
            ShortlistService service = this.shortlistService;
            if (service != null) {
                int r3 = stateValue + 113;
                stateCounter = r3 % 128;
                int r4 = r3 % 2;
                // At capacity the oldest entry, index 0, is removed first; with a limit of 6 and 6
                // entries the list stays at 6 after the add. Without a service or layout there is
                // no limit check.
                if (service.getShortlistLayout() != null
                        && this.pois.size() >= this.shortlistService.getShortlistLayout().getMaxTopItems()) {
                    int i39d = stateCounter + 25;
                    stateValue = i39d % 128;
                    int i39d2 = i39d % 2;
                    this.pois.remove(0);
                }
            }
            this.pois.add(poiModel2);
            saveList(appCxt);
            ShortlistService service1 = this.shortlistService;
            // the invite item is hidden once the shortlist spans more than one region
            regionCheck:
            {
                // Walks adjacent pairs from index r2, showing the invite item each time, until the
                // end is reached or two neighbours differ in regionId. Only the mismatch hides the
                // item and registers it as pending. With regions 5, 5, 7 from r2 = 0, it shows,
                // finds 5 = 5, shows again, then finds 5 ≠ 7 and hides. The start index is 0 or 1,
                // set by counter parity.
                if (service1 != null && service1.getShortlistLayout() != null) {
                    int r3 = stateValue + 13;
                    stateCounter = r3 % 128;
                    int r2;
                    if (r3 % 2 != 0) {
                        // Pending views from an earlier add are cleared before this check may
                        // register the invite item again.
                        this.shortlistService.getShortlistLayout().clearPending();
                        r2 = 1;
                    } else {
                        this.shortlistService.getShortlistLayout().clearPending();
                        r2 = 0;
                    }
                    int regionId;
                    do {
                        if (r2 >= this.pois.size() - 1) {
                            break regionCheck;
                        }
                        this.shortlistService.getShortlistLayout()
                                .getViewsAt(ShortlistLayout.MenuPosition.Bottom, 0).get(1).setVisibility(View.VISIBLE);
                        regionId = this.pois.get(r2).regionId;
                        r2++;
                    } while (regionId == this.pois.get(r2).regionId);
                    int i39d3 = stateCounter + 41;
                    stateValue = i39d3 % 128;
                    int i39d4 = i39d3 % 2;
                    this.shortlistService.getShortlistLayout()
                            .getViewsAt(ShortlistLayout.MenuPosition.Bottom, 0).get(1).setVisibility(View.GONE);
                    this.shortlistService.getShortlistLayout()
                            .addPendingView(this.shortlistService.getShortlistLayout()
                            .getViewsAt(ShortlistLayout.MenuPosition.Bottom, 0).get(1));
                }
            }
            // Once the service exists, builds the round top-row item for poiModel2. It shows the
            // door-photo icon with a placeholder on load error, a title of name plus district or
            // virtual-POI label in parentheses, and the other-language name, each hidden when
            // empty. The item is inserted at index 0 of the top menu, so the newest comes first.
            Module module = new Module() {

                @Override
                public void onServiceBound(boolean bound) {
                    String shortName = "";
                    if (bound && (ShortlistService) ShortlistManager.dispatch(new Object[]{ShortlistManager.this},
                            730964519, -730964519, (int) System.currentTimeMillis()) != null) {
                        View inflate = LayoutInflater.from(appCxt.getApplicationContext())
                                .inflate(com.norvitix.android.R.layout.view_shortlist_round_image_item,
                                ((ShortlistService) ShortlistManager.dispatch(new Object[]{ShortlistManager.this},
                                730964519, -730964519, (int) System.currentTimeMillis())).getShortlistLayout(), false);
                        NetworkImageView imgBg = (NetworkImageView) inflate.findViewById(com.lihang.R.id.image);
                        TextView tvTitle = (TextView) inflate.findViewById(com.lihang.R.id.title);
                        TextView tvOtherTitle = (TextView) inflate.findViewById(com.norvitix.android.R.id.othertitle);
                        try {
                            BitmapDrawable placeholder = (BitmapDrawable) appCxt.getResources()
                                    .getDrawable(com.norvitix.android.R.drawable.sr_1_placeholder_doorphoto);
                            String imgURL = poiModel2.doorPhoto != null && poiModel2.doorPhoto.getUrls() != null
                                    ? poiModel2.doorPhoto.getUrls().getIcon() : "";
                            imgBg.setErrorDrawable(placeholder);
                            imgBg.loadImageUrl(imgURL);
                        } catch (Exception e) {
                            Log.w(TAG, e);
                        }
                        if (poiModel2.isVirtualPoi == 1) {
                            shortName = appCxt.getString(com.daltelor.R.string.restaurant_info_virtual_poi);
                        } else if (poiModel2.district != null && poiModel2.district.getName() != null) {
                            shortName = poiModel2.district.getName();
                        }
                        if (poiModel2.name != null && poiModel2.name.length() > 0) {
                            tvTitle.setText(String.valueOf(poiModel2.name) + " (" + shortName + ")");
                        } else {
                            tvTitle.setVisibility(View.GONE);
                        }
                        if (poiModel2.nameOtherLang != null && poiModel2.nameOtherLang.length() > 0) {
                            tvOtherTitle.setText(poiModel2.nameOtherLang);
                        } else {
                            tvOtherTitle.setVisibility(View.GONE);
                        }
                        ((ShortlistService) ShortlistManager.dispatch(new Object[]{ShortlistManager.this},
                                730964519, -730964519, (int) System.currentTimeMillis()))
                                .addMenuView(ShortlistLayout.MenuPosition.Top, inflate, 0);
                        // appCxt must be an Activity here: the cast gives the window whose content
                        // view is captured for the fly animation.
                        View contentFrame = ((Activity) appCxt).getWindow().getDecorView().findViewById(android.R.id.content);
                        ImageView target = imageView;
                        // With an image view the count changes when the animation ends;
                        // restoreList passes none, so the count changes straight away.
                        if (target != null) {
                            animateToFloating(contentFrame, target);
                        } else if (pois != null) {
                            updateCount(String.valueOf(pois.size()));
                        }
                    }
                }
            };
            // When already connected the module runs now; otherwise binding queues it for
            // onServiceConnected.
            if (this.shortlistService != null) {
                module.onServiceBound(true);
            } else {
                bindTo(appCxt, module);
            }
        }
    }

    /**
     * Returns the oldest entry only when the list holds six or more; with fewer it returns null.
     */
    public PoiModel getFirstPoi() {
        int r7 = 2 % 2;
        int r6 = stateCounter + 119;
        stateValue = r6 % 128;
        ArrayList<PoiModel> poiModels;
        if (r6 % 2 == 0) {
            poiModels = this.pois;
            int r8 = 82 / 0;
        } else {
            poiModels = this.pois;
        }
        if (poiModels != null && poiModels.size() >= 6) {
            int i39d = stateCounter + 117;
            stateValue = i39d % 128;
            int i39d2 = i39d % 2;
            return this.pois.get(0);
        }
        int r9 = stateValue + 55;
        stateCounter = r9 % 128;
        if (r9 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Linear scan by poiId; addPoi relies on it to keep each id once in the list.
     */
    public boolean containsPoi(int poiId) {
        int r5 = 2 % 2;
        int r4 = stateValue + 15;
        stateCounter = r4 % 128;
        int r6 = r4 % 2;
        for (PoiModel poiModel : this.pois) {
            if (poiModel.poiId == poiId) {
                int r8 = stateValue + 95;
                stateCounter = r8 % 128;
                int r7 = r8 % 2;
                return true;
            }
        }
        return false;
    }

    /**
     * Returns without doing anything when no service is held or the list is empty. Exceptions from
     * refreshMenu are dropped, so the caller never sees them.
     */
    public void updateMenu(boolean updatePartial) {
        int r15 = 2 % 2;
        int i64d = stateValue + 111;
        stateCounter = i64d % 128;
        int i64d2 = i64d % 2;
        try {
            if (this.shortlistService == null) {
                return;
            }
            if (this.pois.size() <= 0) {
                return;
            }
        } catch (Exception exception) {
            return;
        }
        int i3 = stateValue + 57;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        try {
            this.shortlistService.refreshMenu(updatePartial);
        } catch (Exception exception) {
            // a failed refresh is ignored
        }
    }

    /**
     * Fills target with a bitmap of view sized to match its parent. It then animates target over
     * 400 ms, shrinking it to scale 0 with an anticipate curve while moving its centre toward the
     * floating view's centre.
     */
    private void animateToFloating(View view, final ImageView target) {
        int r0 = 2 % 2;
        Bitmap viewBitmap = AnimatorUtils.captureViewBitmap(view);
        target.setLayoutParams(new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT));
        target.setVisibility(View.VISIBLE);
        target.setImageBitmap(viewBitmap);
        // The animation runs in a runnable posted for 1 ms later, after this call returns. It
        // reads target's position and size and the floating window's layout params at that time.
        target.postDelayed(new Runnable() {

            @Override
            public void run() {
                WindowManager.LayoutParams wmlp = ((ShortlistService) ShortlistManager.dispatch(new Object[]{ShortlistManager.this},
                        730964519, -730964519, (int) System.currentTimeMillis())).getFloatingLayoutParams();
                // The end x is wmlp.x + floatingWidth/2 - targetWidth/2, for example 900 + 120/2 -
                // 1080/2 = 420. The end y subtracts half the floating height instead of adding it.
                AnimatorUtils.createScaleAndMoveAnimator(target, 400L, 0.0f, target.getX(), target.getY(),
                        target.getWidth() * -1 / 2 + wmlp.x
                        + ((ShortlistService) ShortlistManager.dispatch(new Object[]{ShortlistManager.this},
                        730964519, -730964519, (int) System.currentTimeMillis())).getFloatingView().getWidth() / 2,
                        target.getHeight() * -1 / 2 + wmlp.y
                        - ((ShortlistService) ShortlistManager.dispatch(new Object[]{ShortlistManager.this},
                        730964519, -730964519, (int) System.currentTimeMillis())).getFloatingView().getHeight() / 2,
                        new AnticipateInterpolator(), null, new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Resets the overlay to invisible, at the origin and full scale, so the
                        // next add can reuse it, then shows the new list size.
                        target.setVisibility(View.INVISIBLE);
                        target.setX(0.0f);
                        target.setY(0.0f);
                        target.setScaleX(1.0f);
                        target.setScaleY(1.0f);
                        updateCount(String.valueOf(pois.size()));
                    }
                }).start();
            }
        }, 1L);
        int i39d = stateValue + 75;
        stateCounter = i39d % 128;
        int i39d2 = i39d % 2;
    }

    /**
     * Shows action as the count with a rolling effect. The temporary label first shows a
     * neighbouring value, action plus or minus one depending on counter parity. It is then
     * animated by minus the count height over 400 ms and set to action. A negative neighbour stops
     * early, as with "0" minus one, and so does a shown count of 6 or more. action must parse as
     * an integer, and the service must be connected.
     */
    private void updateCount(String action) {
        int r5 = 2 % 2;
        int i60i = stateValue + 47;
        stateCounter = i60i % 128;
        int i;
        if (i60i % 2 != 0) {
            i = Integer.parseInt(action) + 1;
            if (i < 0) {
                return;
            }
        } else {
            i = Integer.parseInt(action) - 1;
            if (i < 0) {
                return;
            }
        }
        TextView numberTV = (TextView) this.shortlistService.getFloatingView().findViewById(com.norvitix.android.R.id.textview_count);
        if (Integer.parseInt(numberTV.getText().toString()) >= 6) {
            int i39d = stateCounter + 79;
            stateValue = i39d % 128;
            int i39d2 = i39d % 2;
            return;
        }
        numberTV.setText(action);
        TextView numberTVTemp = (TextView) this.shortlistService.getFloatingView()
                .findViewById(com.norvitix.android.R.id.textview_temp_count);
        numberTVTemp.setText("" + i);
        numberTVTemp.startAnimation(AnimatorUtils.animateTopMarginThenSetText(numberTVTemp,
                this.shortlistService.getFloatingView().getResources()
                .getDimensionPixelSize(com.norvitix.android.R.dimen.shortlist_restaurant_count_height) * -1, action, 400));
    }

    /**
     * Shows the floating view from view_floating. onServiceConnected calls it after the menus are
     * built and before queued modules add top-row items.
     */
    private void showFloating() {
        int i = 2 % 2;
        int i1 = stateCounter + 87;
        stateValue = i1 % 128;
        if (i1 % 2 == 0) {
            this.shortlistService.showFloatingView(com.norvitix.android.R.layout.view_floating);
            int r1 = 23 / 0;
        } else {
            this.shortlistService.showFloatingView(com.norvitix.android.R.layout.view_floating);
        }
        int i2 = stateValue + 41;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    public ChatHeadService getChatHeadService() {
        int r3 = 2 % 2;
        int i1 = stateCounter + 63;
        int i2 = i1 % 128;
        stateValue = i2;
        ChatHeadService chatHeadService;
        if (i1 % 2 == 0) {
            chatHeadService = this.chatHeadService;
            int i3 = 66 / 0;
        } else {
            chatHeadService = this.chatHeadService;
        }
        i2 += 95;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return chatHeadService;
    }

    public void setChatHeadService(ChatHeadService chatHeadService) {
        int i = 2 % 2;
        int i1 = stateValue + 113;
        int i2 = stateCounter = i1 % 128;
        int i3 = i1 % 2;
        this.chatHeadService = chatHeadService;
        int i4 = i2 + 53;
        stateValue = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Sets decodeKey, which decodeString passes to zaaj.m for every character. The static
     * initializer runs it, so the key is set before any string is built.
     */
    static void initDecodeKey() {
        decodeKey = 870187287;
    }

    private void setupShortlistLayout() {
        dispatch(new Object[]{this}, -1189423788, 1189423790, System.identityHashCode(this));
    }

    private void clearSavedList(Context context) {
        dispatch(new Object[]{this, context}, -865490328, 865490329, System.identityHashCode(this));
    }

    /**
     * Holds the Modules waiting for the service. Each is told once when the service connects and
     * is then dropped.
     */
    class ShortlistConnection implements ServiceConnection {

        private final ArrayList<Module> modules = new ArrayList<>();

        private ShortlistConnection() {
        }

        /**
         * Duplicates by equals are ignored, so a module queued twice is still notified once.
         */
        public void addModule(Module module) {
            if (!modules.contains(module)) {
                this.modules.add(module);
            }
        }

        public void removeModule(Module module) {
            if (this.modules.contains(module)) {
                modules.contains(module);
            }
        }

        /**
         * Called at the end of onServiceConnected, so a later connection does not notify old
         * modules again.
         */
        public void clearModules() {
            synchronized (this) {
                modules.clear();
            }
        }

        /**
         * The order matters. The service is stored first because operation 3 and showFloating read
         * shortlistService, and the menus and floating view must exist before the modules add
         * items to them.
         */
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            synchronized (this) {
                shortlistService = ((ShortlistService.LocalBinder) service).getService();
                ShortlistManager.dispatch(new Object[]{ShortlistManager.this}, -334686007,
                        334686010, (int) System.currentTimeMillis());
                showFloating();
                for (Module module : modules) {
                    module.onServiceBound(true);
                }
                clearModules();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            synchronized (this) {
            }
        }
    }

    /**
     * decodeState and decodeStep are counters that only decodeString updates; decodeKey is set by
     * initDecodeKey.
     */
    private static int decodeState;
    private static int decodeStep = 1;
    private static int decodeKey;
    /**
     * Shared counters that most methods here advance; in several methods the parity of the updated
     * value picks the branch taken.
     */
    static int stateCounter;
    static int stateValue;

    static {
        // stateValue is set to 1 and decodeKey before the counters are first advanced.
        stateValue = 1;
        initDecodeKey();
        int i = stateCounter + 21;
        stateValue = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Builds a string of length characters from chars. Each character is shifted by offset and
     * passed through zaaj.m with decodeKey. The result is rotated left by rotation places when
     * rotation is positive, and reversed when reverse is true. Rotating abcde by 2 gives cdeab,
     * and reversing that gives baedc. rotation must not exceed length. The string is returned in
     * out[0].
     */
    private static void decodeString(int offset, int length, int rotation, boolean reverse, char[] chars, Object[] out) {
        int i2 = 2 % 2;
        DecodeCursor cursor = new DecodeCursor();
        char[] decoded = new char[length];
        cursor.index = 0;
        int i3 = decodeStep + 69;
        decodeState = i3 % 128;
        int i4 = i3 % 2;
        while (cursor.index < length) {
            cursor.current = chars[cursor.index];
            decoded[cursor.index] = (char) (cursor.current + offset);
            int index = cursor.index;
            decoded[index] = zaaj.m(decoded[index], decodeKey);
            CursorSteps.advance(cursor, cursor);
        }
        if (rotation > 0) {
            int i5 = decodeState + 55;
            decodeStep = i5 % 128;
            int i6 = i5 % 2;
            // The two copies move decoded[shift..] to the front and decoded[0..shift) to the end,
            // which is a left rotation.
            cursor.shift = rotation;
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            System.arraycopy(copy, 0, decoded, length - cursor.shift, cursor.shift);
            System.arraycopy(copy, cursor.shift, decoded, 0, length - cursor.shift);
        }
        if (reverse) {
            int i5 = decodeState + 113;
            decodeStep = i5 % 128;
            int i6 = i5 % 2;
            char[] reversed = new char[length];
            cursor.index = 0;
            while (cursor.index < length) {
                int i7 = decodeState + 81;
                decodeStep = i7 % 128;
                int i8 = i7 % 2;
                // Index i takes the character at length - i - 1, so the first and last swap
                // places.
                reversed[cursor.index] = decoded[length - cursor.index - 1];
                CursorSteps.advance(cursor, cursor);
            }
            decoded = reversed;
        }
        out[0] = new String(decoded);
    }

    /** Told when the shortlist service is bound (true) or let go (unbind). */
    public interface Module {
        void onServiceBound(boolean bound);
    }
}
