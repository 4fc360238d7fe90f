/*
 * Adds a booking to the device calendar, mainly by opening the calendar app's insert screen with
 * the event filled in. The public entry points parse date and time strings into Calendar values
 * and pack them with the texts into a seven-element Object array. That array goes through
 * startInsertIntent to launchInsertEvent, which works out the end time and starts the INSERT
 * intent. The calendar id comes from lastCalendarId, which reads the calendar provider.
 * insertProviderEvent instead writes an event and a reminder straight into the provider. The
 * static counters are shared by all methods and are rewritten as they run.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.widget.Toast;

import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumMenuSubPoiFragment.CharCipher;

import java.util.Calendar;

import unnamed.KClasses;

/**
 * Holds only static members; the private constructor below keeps it from being instantiated.
 */
public final class CalendarEventHelper {
    // Counters that only steer the obfuscated control flow.
    private static int decodeCounter = 0;
    private static int decodeSeed = 1;
    private static int flowCounter = 0;
    /**
     * Key for decodeString; it is set by initKeyMask from the static initializer, so it holds its
     * value before any string is decoded.
     */
    private static long mBackTraceCondition;
    private static int mCurrentMainObjectIndex;
    /**
     * Content URIs of the calendar provider's calendars, events and reminders tables, parsed again
     * on each use.
     */
    private static String CALENDARS_URI = "content://com.android.calendar/calendars";
    private static String EVENTS_URI = "content://com.android.calendar/events";
    private static String REMINDERS_URI = "content://com.android.calendar/reminders";

    static {
        mCurrentMainObjectIndex = 1;
        initKeyMask();
        int step = flowCounter + 51;
        mCurrentMainObjectIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    private CalendarEventHelper() {}

    static void initKeyMask() {
        mBackTraceCondition = -4750116680229297577L;
    }

    /**
     * Returns the _id of the last row the calendars query yields, or the fixed id "3" when the
     * query has no rows; the cursor is closed on both paths.
     */
    private static String lastCalendarId(Context context) {
        int remainder = 2 % 2;
        Cursor cursor = context.getContentResolver().query(Uri.parse(CALENDARS_URI), null, null, null, null);
        String calendarId;
        if (cursor.getCount() > 0) {
            int step = flowCounter + 79;
            mCurrentMainObjectIndex = step % 128;
            int parity = step % 2;
            cursor.moveToLast();
            calendarId = cursor.getString(cursor.getColumnIndex("_id"));
            int nextStep = mCurrentMainObjectIndex + 113;
            flowCounter = nextStep % 128;
            int nextParity = nextStep % 2;
        } else {
            // Fallback calendar id when the provider lists no calendars.
            calendarId = "3";
        }
        cursor.close();
        return calendarId;
    }

    /**
     * Writes the event directly into the provider rather than through the calendar app. The event
     * runs one hour from start (3600000 ms), and a reminder is attached 60 minutes ahead. The
     * extra argument is not stored.
     */
    private static void insertProviderEvent(Context context, Calendar start, String title, String description,
            String location, String extra) {
        int remainder = 2 % 2;
        long beginTime = start.getTimeInMillis();
        long endBase = start.getTimeInMillis();
        String calendarId = lastCalendarId(context);
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("description", description);
        values.put("calendar_id", calendarId);
        values.put("eventLocation", location);
        values.put("dtstart", Long.valueOf(beginTime));
        values.put("dtend", Long.valueOf(endBase + 3600000L));
        values.put("hasAlarm", Integer.valueOf(0));
        values.put("eventTimezone", start.getTimeZone().getID());
        // The new event id is the last path segment of the row URI the insert returns;
        // Long.parseLong throws NumberFormatException if that segment is not numeric.
        long eventId = Long.parseLong(context.getContentResolver().insert(Uri.parse(EVENTS_URI), values)
                .getLastPathSegment());
        // The reminder row is tied to the event only through event_id, so it must be inserted
        // after the event.
        ContentValues reminder = new ContentValues();
        reminder.put("event_id", Long.valueOf(eventId));
        reminder.put("minutes", Integer.valueOf(60));
        context.getContentResolver().insert(Uri.parse(REMINDERS_URI), reminder);
        Toast.makeText(context, context.getString(com.daltelor.R.string.tablemap_booking_added_to_calendar), Toast.LENGTH_SHORT)
                .show();
        int step = mCurrentMainObjectIndex + 89;
        flowCounter = step % 128;
        int parity = step % 2;
    }

    /**
     * Opens the calendar app's insert screen. The arguments are context, start, end (may be null),
     * title, description, location and an extra value.
     */
    private static Object launchInsertEvent(Object[] args) {
        // The casts fix the array layout: 0 context, 1 start, 2 end, 3 title, 4 description, 5
        // location, 6 extra. An element of the wrong type throws ClassCastException.
        Context context = (Context) args[0];
        Calendar start = (Calendar) args[1];
        Calendar end = (Calendar) args[2];
        String title = (String) args[3];
        String description = (String) args[4];
        String location = (String) args[5];
        String extra = (String) args[6];
        int remainder = 2 % 2;
        int step = mCurrentMainObjectIndex + 39;
        flowCounter = step % 128;
        long beginTime;
        long endTime;
        if (step % 2 != 0) {
            beginTime = start.getTimeInMillis();
            int trap = 58 / 0;
            if (end != null) {
                endTime = end.getTimeInMillis();
            } else {
                endTime = 3600000L + beginTime;
            }
        } else {
            // Without an end, the event lasts one hour: a start at 9:00 gives an end at 10:00,
            // 3600000 ms later.
            beginTime = start.getTimeInMillis();
            if (end != null) {
                endTime = end.getTimeInMillis();
            } else {
                endTime = 3600000L + beginTime;
            }
        }
        // When start and end are equal, an odd sameStep stretches the end by 86399999 ms, one day
        // less a millisecond, so a start at 00:00 ends at 23:59:59.999.
        if (beginTime == endTime) {
            int sameStep = flowCounter + 71;
            mCurrentMainObjectIndex = sameStep % 128;
            if (sameStep % 2 == 0) {
                endTime = 0L;
            } else {
                endTime = 86399999L + beginTime;
            }
        }
        try {
            String calendarId = lastCalendarId(context);
            // The same times are sent both as the beginTime/endTime extras and under the
            // provider's dtstart/dtend column names, with the calendar id from lastCalendarId.
            context.startActivity(new Intent("android.intent.action.INSERT")
                    .setData(CalendarContract.Events.CONTENT_URI).putExtra("beginTime", beginTime)
                    .putExtra("endTime", endTime).putExtra("dtstart", beginTime)
                    .putExtra("dtend", endTime).putExtra("hasAlarm", 0).putExtra("calendar_id", calendarId)
                    .putExtra("title", title).putExtra("description", description).putExtra("eventLocation", location)
                    .putExtra("availability", 0).putExtra("eventTimezone", start.getTimeZone().getID())
                    .putExtra("minutes", 60));
        } catch (Exception e) {
            // A failure such as no activity handling the intent is printed, and null is returned,
            // the same value as on success.
            e.printStackTrace();
            return null;
        }
        int endStep = mCurrentMainObjectIndex + 57;
        flowCounter = endStep % 128;
        int parity = endStep % 2;
        return null;
    }

    private static void packageEventArgs(Context context, Calendar start, Calendar end, String title,
            String description, String location, String extra) {
        // Same packing as addEvent, for callers that already hold Calendar values; end may be
        // null.
        startInsertIntent(new Object[]{context, start, end, title, description, location, extra}, 2143595886,
                -2143595886, (int) System.currentTimeMillis());
    }

    /**
     * The start comes from joining date and time with a space and parsing the result as yyyy-MM-dd
     * HH:mm. When StringChecks.isNullOrEmpty reports endDateTime empty, end stays null and
     * launchInsertEvent makes the event one hour long.
     */
    public static void addEvent(Context context, String title, String date, String time, String endDateTime,
            String location, String description, String extra) {
        int remainder = 2 % 2;
        Calendar start = DateTimeUtils.parseCalendar(date + " " + time, "yyyy-MM-dd HH:mm");
        Calendar end;
        if (!StringChecks.isNullOrEmpty(endDateTime)) {
            end = DateTimeUtils.parseCalendar(endDateTime, "yyyy-MM-dd HH:mm");
            int step = flowCounter + 97;
            mCurrentMainObjectIndex = step % 128;
            int parity = step % 2;
        } else {
            end = null;
        }
        startInsertIntent(new Object[]{context, start, end, title, description, location, extra}, 2143595886,
                -2143595886, (int) System.currentTimeMillis());
        int step = mCurrentMainObjectIndex + 105;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 37 / 0;
        }
    }

    public static void addEventToAccount(Context context, String title, String date, String time, String location,
            String description, String extra) {
        int remainder = 2 % 2;
        int variant = android.graphics.Color.blue(0) + 1;
        char[] encoded = {'\uc637', '\uc64e', '\u9d71', '\uae56', '\u88a2', '\ue71e', '\u9549', '\ubc41', '\u8f66',
                '\ua9f2', '\u845b', '\ubead', '\udf64', '\u9018'};
        Object[] result = new Object[1];
        decodeString(variant, encoded, result);
        // The date is first passed to DateTimeUtils.formatDate with the decoded string, then
        // joined with time and parsed as in addEvent. The end is null, so the event lasts one
        // hour.
        startInsertIntent(new Object[]{context,
                DateTimeUtils.parseCalendar(DateTimeUtils.formatDate(date,
                ((String) result[0]).intern()) + " " + time, "yyyy-MM-dd HH:mm"), null, title, description, location,
                extra}, 2143595886, -2143595886, (int) System.currentTimeMillis());
        int step = flowCounter + 37;
        mCurrentMainObjectIndex = step % 128;
        int parity = step % 2;
    }

    /**
     * tag, tagComplement and nonce are not read. args goes straight to launchInsertEvent, whose
     * result, null on each return path, is passed back.
     */
    public static Object startInsertIntent(Object[] args, int tag, int tagComplement, int nonce) {
        return launchInsertEvent(args);
    }

    /**
     * Decodes an obfuscated string and stores it in result[0].
     */
    private static void decodeString(int variant, char[] encoded, Object[] result) {
        int remainder = 2 % 2;
        DecodeState state = new DecodeState();
        // initBuffer receives the key XORed with a constant, the encoded chars and variant. The
        // first four chars of the buffer act as the mask, and the chars from index 4 on carry the
        // text.
        char[] buffer = DecodeState.initBuffer(mBackTraceCondition ^ 0x54430540fa96a16L, encoded, variant);
        state.index = 4;
        while (state.index < buffer.length) {
            int step = decodeSeed + 115;
            decodeCounter = step % 128;
            int parity = step % 2;
            state.offset = state.index - 4;
            // Each char is XORed with one of the first four chars, picked by index % 4, then
            // decoded by CharCipher.decodeChar with its position in the text (index - 4) and the
            // key.
            buffer[state.index] = CharCipher.decodeChar(buffer[state.index]
                    ^ buffer[state.index % 4], state.offset,
                    mBackTraceCondition);
            // Within this loop, state.index changes only through KClasses.x, and the loop ends
            // once it reaches buffer.length.
            KClasses.x(state, state);
            int nextStep = decodeSeed + 67;
            decodeCounter = nextStep % 128;
            if (nextStep % 2 != 0) {
                int filler = 2 / 5;
            }
        }
        // The four mask chars are dropped, and the remaining chars form the result.
        result[0] = new String(buffer, 4, buffer.length - 4);
    }
}
