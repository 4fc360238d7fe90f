/*
 * Records screen views and events as rows in two content-provider tables and moves them through a
 * NEW → SENT → deleted cycle. The insert methods add rows with status NEW and a timestamp
 * formatted by a pattern that decodeString builds. The load methods read the NEW rows back as
 * model objects, and the mark methods switch the given rows to SENT. clearSent then deletes every
 * SENT row, so a row is removed only after it has been marked; rows still NEW stay in place.
 */
package com.norvitix.android.util.analytics.orga;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.AndroidCharacter;
import android.text.TextUtils;

import unnamed.ToastBridgeExtension;
import unnamed.DecoderCharMap;
import com.norvitix.android.db.NorviTixContentProvider;
import com.norvitix.android.network.models.ORGAEventModel;
import com.norvitix.android.network.models.ORGAScreenModel;
import com.belritec.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.OffsetProvider;
import unnamed.DecodeState;

public class ORGAHelper {
    /**
     * Created on the first getInstance call and then shared by every caller.
     */
    private static ORGAHelper instance = null;
    /**
     * Together with useCharData, this selects which input array decodeString reads. Nothing in
     * this class assigns either flag, so the byte branch is the one taken.
     */
    private static boolean useByteData = true;
    private static boolean useCharData = true;
    /**
     * decodeString maps each char through DecoderCharMap.z into a new copy and indexes that copy.
     * This static array itself is never changed.
     */
    private static char[] keyTable = {};
    /**
     * Passed to OffsetProvider.INSTANCE.getOffset, and the result is subtracted from every decoded
     * char.
     */
    private static int keyOffset = -188615913;
    
    public static ORGAHelper getInstance() {
        if (instance == null) {
            instance = new ORGAHelper();
        }
        
        return instance;
    }

    /**
     * Starts ORGAService, which sends the stored screen and event logs every 15 seconds.
     */
    public void init(final Context context) {
        context.startService(new Intent(context, ORGAService.class));
    }
    
    /**
     * Returns one model per row whose STATUS is NEW. An empty table gives an empty list. An
     * exception is logged and the rows read before it are still returned.
     */
    List<ORGAScreenModel> loadScreens(final Context context) {
        List<ORGAScreenModel> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            Uri databaseTableUri = NorviTixContentProvider.ScreenTrackingColumns.CONTENT_URI;
            
            String[] projection = new String[] { "", "SCREEN_NAME", "DATE_TIME" };
            
            // NEW.ordinal() is 0, so the selection is "STATUS=0". Reordering ORGASTATUS would
            // change which stored rows match.
            String filter = "STATUS=" + ORGAHelper.ORGASTATUS.NEW.ordinal();
            
            cursor = context.getContentResolver()
                    .query(databaseTableUri, projection, filter, null, null);
            if (cursor.moveToFirst()) {
                do {
                    // The column name must be the same string as the first projection entry, or
                    // getColumnIndex will not find it.
                    String id =
                            cursor.getString(cursor.getColumnIndex(""));
                    String screenname =
                            cursor.getString(cursor.getColumnIndex("SCREEN_NAME"));
                    String datetime = cursor.getString(cursor.getColumnIndex("DATE_TIME"));
                    
                    Log.v("ORDB", "Screen id=" + id + "   screenname=" + screenname + "   datetime="
                            + datetime);
                    
                    ORGAScreenModel item = new ORGAScreenModel();
                    // Model fields map as _id ← id, et ← DATE_TIME and sn ← SCREEN_NAME.
                    item._id = id;
                    item.et = datetime;
                    item.sn = screenname;
                    list.add(item);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            Log.e("Error", ex);
        } finally {
            // The cursor is closed on both the normal and the exception path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
    
    /**
     * Works the same way as loadScreens, but over the event table with three more text columns.
     */
    List<ORGAEventModel> loadEvents(final Context context) {
        List<ORGAEventModel> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            Uri databaseTableUri = NorviTixContentProvider.EventTrackingColumns.CONTENT_URI;
            
            String[] projection = new String[] { "", "EVENT_CATEGORY", "EVENT_ACTION",
                    "EVENT_LABEL", "DATE_TIME" };
            
            String filter = "STATUS=" + ORGAHelper.ORGASTATUS.NEW.ordinal();
            
            cursor = context.getContentResolver()
                    .query(databaseTableUri, projection, filter, null, null);
            if (cursor.moveToFirst()) {
                do {
                    String id = cursor.getString(cursor.getColumnIndex(""));
                    String category =
                            cursor.getString(cursor.getColumnIndex("EVENT_CATEGORY"));
                    String action = cursor.getString(cursor.getColumnIndex("EVENT_ACTION"));
                    String label = cursor.getString(cursor.getColumnIndex("EVENT_LABEL"));
                    String datetime = cursor.getString(cursor.getColumnIndex("DATE_TIME"));
                    
                    Log.v("ORDB",
                            "Event id=" + id + "   category=" + category + "   action=" + action + "   label=" + label
                                    + "   datetime=" + datetime);
                    ORGAEventModel item = new ORGAEventModel();
                    item._id = id;
                    item.et = datetime;
                    // ec, ea and el take the category, action and label respectively.
                    item.ec = category;
                    item.ea = action;
                    item.el = label;
                    
                    list.add(item);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            Log.e("Error", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
    
    /**
     * Runs one update per item inside its own try, so a failure on one row is logged and the loop
     * goes on to the next.
     */
    void markScreensSent(final Context context, final List<ORGAScreenModel> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            try {
                ContentValues values = new ContentValues();
                values.put("STATUS", ORGAHelper.ORGASTATUS.SENT.ordinal());
                
                Uri databaseTableUri = NorviTixContentProvider.ScreenTrackingColumns.CONTENT_URI;
                
                // The selection clause is the item's _id text itself, with no selection arguments.
                context.getContentResolver()
                        .update(databaseTableUri, values,
                                "" + dataList.get(i)._id, null);
            } catch (Exception ex) {
                Log.e("Error", ex);
            }
        }
    }
    
    /**
     * Works like markScreensSent, but against the event table.
     */
    void markEventsSent(final Context context, final List<ORGAEventModel> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            try {
                ContentValues values = new ContentValues();
                values.put("STATUS", ORGAHelper.ORGASTATUS.SENT.ordinal());
                
                Uri databaseTableUri = NorviTixContentProvider.EventTrackingColumns.CONTENT_URI;
                
                context.getContentResolver()
                        .update(databaseTableUri, values,
                                "" + dataList.get(i)._id, null);
            } catch (Exception ex) {
                Log.e("Error", ex);
            }
        }
    }
    
    /**
     * Decodes an encoded string from one of the given data arrays and stores it in out[0].
     */
    private static void decodeString(int[] intData, int shift, byte[] byteData, char[] charData, Object[] out) {
        // Reads the input from its end: with a length of 3, result[0] comes from element 2 and
        // result[2] from element 0. Each char is table[element ± shift] minus offset. The byte
        // branch adds shift, while the char and int branches subtract it.
        DecodeState state = new DecodeState();
        char[] table = keyTable;
        if (table != null) {
            int length = table.length;
            char[] mapped = new char[length];
            for (int i = 0; i < length; i++) {
                mapped[i] = DecoderCharMap.z(table[i]);
            }
            table = mapped;
        }
        int offset = OffsetProvider.INSTANCE.getOffset(keyOffset);
        // Branch priority is byte, then char, then int, and each branch returns once out[0] is
        // set. Arrays passed as null are safe only when their branch is not reached.
        if (useByteData) {
            state.length = byteData.length;
            char[] result = new char[state.length];
            state.index = 0;
            while (state.index < state.length) {
                result[state.index] = (char) (table[byteData[state.length - 1 - state.index] + shift] - offset);
                // Unlike the int branch, this loop never increments state.index itself; its
                // progress depends on the call made after each write.
                ToastBridgeExtension.H(state, state);
            }
            out[0] = new String(result);
            return;
        }
        if (useCharData) {
            state.length = charData.length;
            char[] result = new char[state.length];
            state.index = 0;
            while (state.index < state.length) {
                result[state.index] = (char) (table[charData[state.length - 1 - state.index] - shift] - offset);
                ToastBridgeExtension.H(state, state);
            }
            out[0] = new String(result);
            return;
        }
        state.length = intData.length;
        char[] result = new char[state.length];
        state.index = 0;
        while (state.index < state.length) {
            result[state.index] = (char) (table[intData[state.length - 1 - state.index] - shift] - offset);
            state.index = state.index + 1;
        }
        out[0] = new String(result);
    }
    
    /**
     * Deletes SENT rows from the screen table first, then from the event table. If the first
     * delete throws, the second is skipped.
     */
    public void clearSent(final Context context) {
        try {
            context.getContentResolver()
                    .delete(NorviTixContentProvider.ScreenTrackingColumns.CONTENT_URI,
                            "STATUS=" + ORGAHelper.ORGASTATUS.SENT.ordinal(),
                            null);
            
            context.getContentResolver()
                    .delete(NorviTixContentProvider.EventTrackingColumns.CONTENT_URI,
                            "STATUS=" + ORGAHelper.ORGASTATUS.SENT.ordinal(),
                            null);
        } catch (Exception ex) {
            Log.e("Error", ex);
        }
    }
    
    /**
     * Inserts one NEW screen row stamped with the current time. Any exception is logged and the
     * row is not stored.
     */
    public void insertScreen(final Context context, final String screenName) {
        try {
            // '0' has no mirror, so getMirror returns it unchanged (48) and shift is 175 − 48 =
            // 127. insertEvent reaches the same 127.
            int shift = 175 - AndroidCharacter.getMirror('0');
            byte[] data = {};
            Object[] decoded = new Object[1];
            decodeString(null, shift, data, null, decoded);
            // A new SimpleDateFormat is built on every call, so no formatter is shared between
            // threads.
            SimpleDateFormat sdf = new SimpleDateFormat(((String) decoded[0]).intern());
            ContentValues values = new ContentValues();
            String text = sdf.format(new Date());
            values.put("SCREEN_NAME", screenName);
            values.put("DATE_TIME", text);
            values.put("STATUS", ORGAHelper.ORGASTATUS.NEW.ordinal());
            
            Uri databaseTableUri = NorviTixContentProvider.ScreenTrackingColumns.CONTENT_URI;
            
            context.getContentResolver()
                    .insert(databaseTableUri, values);
        } catch (Exception ex) {
            Log.e("Error", ex);
        }
    }
    
    /**
     * Holds the instance lock for the whole insert, so concurrent insertEvent calls run one at a
     * time. insertScreen takes no lock.
     */
    public void insertEvent(final Context context, final String category, final String action, final String label) {
        synchronized (this) {
            try {
                // TextUtils.indexOf returns −1 because '0' is not in the empty text, so shift is
                // −1 + 128 = 127.
                int shift = TextUtils.indexOf("", '0', 0) + 128;
                byte[] data = {};
                Object[] decoded = new Object[1];
                decodeString(null, shift, data, null, decoded);
                SimpleDateFormat sdf = new SimpleDateFormat(((String) decoded[0]).intern());
                ContentValues values = new ContentValues();
                String text = sdf.format(new Date());
                values.put("EVENT_CATEGORY", category);
                values.put("EVENT_ACTION", action);
                values.put("EVENT_LABEL", label);
                values.put("DATE_TIME", text);
                values.put("STATUS", ORGAHelper.ORGASTATUS.NEW.ordinal());
                
                Uri databaseTableUri = NorviTixContentProvider.EventTrackingColumns.CONTENT_URI;
                
                context.getContentResolver()
                        .insert(databaseTableUri, values);
            } catch (Exception ex) {
                Log.e("Error", ex);
            }
        }
    }

    /**
     * The ordinals are the values stored in STATUS: NEW is 0 and SENT is 1.
     */
    public enum ORGASTATUS {
        NEW,
        SENT
    };
}
