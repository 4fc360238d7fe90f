/*
 * Stores and reads inbox notifications and per-call sync times through the app's content provider,
 * using one lazily created shared instance. saveNotification writes one row per notification.
 * Photo URLs go into separate columns, and the poi, offer, booking, review and user-profile
 * attachments are stored as Java-serialized blobs. The two paged readers rebuild the same objects
 * from those columns, newest first. markAsRead and markAllRead write read state into rows, while
 * getReadNotifications and markMatchingAsRead copy stored read state onto a freshly fetched list.
 * exceedsLimit and trimOldNotifications cap each message type, and updateSyncTime and
 * getLastSyncTime keep one timestamp per call type, user and region.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.norvitix.android.db.NorviTixContentProvider;
import com.norvitix.android.network.models.DoorPhoto;
import com.norvitix.android.network.models.NotificationModelRoot;
import com.norvitix.android.network.models.Urls;
import com.norvitix.android.ui.activity.widget.StickyHeaderItemDecorationKt;
import com.norvitix.android.ui.enums.MessageType;
import com.belritec.util.Log;
import unnamed.AVMDLTaskEventID;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Holds no instance fields, so every instance method works only from its arguments, the content
 * provider and the static fields below.
 */
public class NotificationDatabase {
  private static int decodeCounter;
  private static int decodeState = 1;
  private static int flowCounter = 1;
  /**
   * The count checks in exceedsLimit and trimOldNotifications use the literal 200 rather than this
   * constant, so changing this value alone leaves both caps as they are.
   */
  public static final int MAX_STORED_MESSAGES = 200;
  /**
   * Volatile so that a thread reading a non-null value in getInstance also sees the fully
   * constructed object.
   */
  private static volatile NotificationDatabase instance;
  /**
   * Filled once by initDecodeKey from the static initializer and read by decodeString each time
   * updateSyncTime needs its date pattern.
   */
  private static int[] decodeKey;
  private static final String TAG = "NotificationsManager";
  private static int flowState;

  static {
    // Runs before any other static code, so decodeKey is set before decodeString can first read
    // it.
    initDecodeKey();
    int step = flowCounter + 55;
    flowState = step % 128;
    if (step % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  public static NotificationDatabase getInstance() {
    // Double-checked locking: the volatile field is read once into a local, and the lock is taken
    // only while it is null. The second check inside the lock stops two racing threads from each
    // creating an instance.
    NotificationDatabase current = instance;
    if (current == null) {
      synchronized (NotificationDatabase.class) {
        current = instance;
        if (current == null) {
          current = new NotificationDatabase();
          instance = current;
        }
      }
    }

    return current;
  }

  public List<NotificationModelRoot.NotificationMode> getPublicNotifications(Context context, int regionId, int offset, int limit) {
    int unused = 2 % 2;
    List<NotificationModelRoot.NotificationMode> list = new ArrayList<>();
    String selection;
    // Region 0 and region 1 both select rows tagged 0 or 1, so either id yields the same shared
    // pool. Any other id matches only its own rows. For example, regionId 7 gives "regionId = 7",
    // which is concatenated into the SQL, while the message type is bound as the single "?"
    // argument.
    if (regionId != 0) {
      int step = flowCounter + 91;
      flowState = step % 128;
      int parity = step % 2;
      if (regionId != 1) {
        selection = "regionId = " + regionId + " And messageTypeId = ? ";
        int nextStep = flowCounter + 15;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
      } else {
        selection = "regionId IN ( 0, 1 ) And messageTypeId = ? ";
      }
    } else {
      selection = "regionId IN ( 0, 1 ) And messageTypeId = ? ";
    }

    // The LIMIT clause is appended to the sort-order string, so paging depends on the provider
    // placing that string at the end of its SQL. With offset 20 and limit 10, the query skips the
    // 20 newest public rows and returns at most the next 10.
    Cursor cursor = context.getContentResolver().query(NorviTixContentProvider.NotificationsColumns.CONTENT_URI, null, selection, new String[]{Integer.toString(MessageType.Public.value())}, "publishTime DESC " + String.format(" LIMIT %d , %d", offset, limit));
    // Column positions are looked up once, before the loop, and reused for every row.
    int messageIdIndex = cursor.getColumnIndex("messageId");
    int regionIdIndex = cursor.getColumnIndex("regionId");
    int messageTypeIdIndex = cursor.getColumnIndex("messageTypeId");
    int destinationTypeIdIndex = cursor.getColumnIndex("destinationTypeId");
    int destinationUrlIndex = cursor.getColumnIndex("destinationUrl");
    int deviceTypeIdIndex = cursor.getColumnIndex("deviceTypeId");
    int iconFullIndex = cursor.getColumnIndex("iconPhotoUrl_full");
    int iconStandardIndex = cursor.getColumnIndex("iconPhotoUrl_standard");
    int senderNameIndex = cursor.getColumnIndex("senderName");
    int subjectIndex = cursor.getColumnIndex("subject");
    int descriptionIndex = cursor.getColumnIndex("description");
    int descriptionFullIndex = cursor.getColumnIndex("descriptionPhotoUrl_full");
    int descriptionStandardIndex = cursor.getColumnIndex("descriptionPhotoUrl_standard");
    int publishTimeIndex = cursor.getColumnIndex("publishTime");
    int eventTypeIndex = cursor.getColumnIndex("eventType");
    int isReadIndex = cursor.getColumnIndex("isRead");
    int poiIndex = cursor.getColumnIndex("poi");
    int offerIndex = cursor.getColumnIndex("offer");
    int bookingIndex = cursor.getColumnIndex("booking");
    int reviewIndex = cursor.getColumnIndex("review");
    int userProfileIndex = cursor.getColumnIndex("userProfile");
    // The loop runs only if at least one row came back, so an empty result returns an empty list
    // rather than null.
    if (cursor.moveToFirst()) {
      while (true) {
        NotificationModelRoot.NotificationMode mode = new NotificationModelRoot.NotificationMode();
        mode.messageId = cursor.getString(messageIdIndex);
        mode.regionId = cursor.getInt(regionIdIndex);
        mode.messageTypeId = cursor.getInt(messageTypeIdIndex);
        mode.destinationTypeId = cursor.getInt(destinationTypeIdIndex);
        mode.destinationUrl = cursor.getString(destinationUrlIndex);
        mode.deviceTypeId = cursor.getInt(deviceTypeIdIndex);
        // An icon is built when either the standard or the full URL is non-empty. Otherwise
        // iconPhoto keeps whatever the new object's default is.
        if (!TextUtils.isEmpty(cursor.getString(iconStandardIndex)) || !TextUtils.isEmpty(cursor.getString(iconFullIndex))) {
          DoorPhoto iconPhoto = new DoorPhoto();
          // Only the full and standard URLs are stored, so the full URL fills the first slot and
          // the standard URL is repeated in the remaining four.
          iconPhoto.urls = new Urls(cursor.getString(iconFullIndex), cursor.getString(iconStandardIndex), cursor.getString(iconStandardIndex), cursor.getString(iconStandardIndex), cursor.getString(iconStandardIndex));
          mode.iconPhoto = iconPhoto;
        }

        mode.senderName = cursor.getString(senderNameIndex);
        mode.subject = cursor.getString(subjectIndex);
        mode.description = cursor.getString(descriptionIndex);
        // Unlike the icon, the description photo depends only on the standard URL. A row with a
        // full URL but an empty standard URL gets no description photo.
        if (!TextUtils.isEmpty(cursor.getString(descriptionStandardIndex))) {
          DoorPhoto descriptionPhoto = new DoorPhoto();
          descriptionPhoto.urls = new Urls(cursor.getString(descriptionFullIndex), cursor.getString(descriptionStandardIndex), cursor.getString(descriptionStandardIndex), cursor.getString(descriptionStandardIndex), cursor.getString(descriptionStandardIndex));
          mode.descriptionPhoto = descriptionPhoto;
        }

        mode.publishTime = cursor.getString(publishTimeIndex);
        mode.eventType = cursor.getInt(eventTypeIndex);
        mode.isRead = cursor.getInt(isReadIndex);
        // Each attachment is decoded only when its blob column is non-null. If decoding fails,
        // deserialize returns null, so the cast succeeds and the field stays null.
        if (cursor.getBlob(poiIndex) != null) {
          mode.poi = (NotificationModelRoot.InboxPoi) this.deserialize(cursor.getBlob(poiIndex));
        }

        if (cursor.getBlob(offerIndex) != null) {
          mode.offer = (NotificationModelRoot.InboxOffer) this.deserialize(cursor.getBlob(offerIndex));
        }

        if (cursor.getBlob(bookingIndex) != null) {
          int bookingStep = flowCounter + 103;
          flowState = bookingStep % 128;
          if (bookingStep % 2 != 0) {
            mode.booking = (NotificationModelRoot.InboxBooking) this.deserialize(cursor.getBlob(bookingIndex));
            int trap = 92 / 0;
          } else {
            mode.booking = (NotificationModelRoot.InboxBooking) this.deserialize(cursor.getBlob(bookingIndex));
          }
        }

        if (cursor.getBlob(reviewIndex) != null) {
          mode.review = (NotificationModelRoot.InboxReview) this.deserialize(cursor.getBlob(reviewIndex));
        }

        if (cursor.getBlob(userProfileIndex) != null) {
          mode.userProfile = (NotificationModelRoot.InboxUserProfile) this.deserialize(cursor.getBlob(userProfileIndex));
        }

        list.add(mode);
        // Leaves the loop after the last row. The check below also stops the loop once the list
        // holds limit entries, even if the cursor has more rows.
        if (!cursor.moveToNext()) {
          break;
        }

        int step = flowState + 105;
        flowCounter = step % 128;
        int parity = step % 2;
        if (limit <= list.size()) {
          int limitStep = flowState + 21;
          flowCounter = limitStep % 128;
          if (limitStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
          }
          break;
        }

        int nextStep = flowState + 67;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
      }
    }

    // Closed only after every row has been copied out, because the models keep no reference to the
    // cursor.
    if (cursor != null) {
      cursor.close();
    }

    return list;
  }

  /**
   * Same shape as getPublicNotifications, but for MessageType.Private. The loop is a do-while that
   * keeps going while another row exists and the list is still shorter than limit.
   */
  public List<NotificationModelRoot.NotificationMode> getPrivateNotifications(Context context, int regionId, int offset, int limit) {
    int unused = 2 % 2;
    List<NotificationModelRoot.NotificationMode> list = new ArrayList<>();
    String selection;
    if (regionId != 0) {
      int step = flowCounter + 71;
      flowState = step % 128;
      int parity = step % 2;
      if (regionId != 1) {
        selection = "regionId = " + regionId + " And messageTypeId = ? ";
      } else {
        selection = "regionId IN ( 0, 1 ) And messageTypeId = ? ";
      }
    } else {
      selection = "regionId IN ( 0, 1 ) And messageTypeId = ? ";
    }

    Cursor cursor = context.getContentResolver().query(NorviTixContentProvider.NotificationsColumns.CONTENT_URI, null, selection, new String[]{Integer.toString(MessageType.Private.value())}, "publishTime DESC" + String.format(" LIMIT %d , %d", offset, limit));
    int messageIdIndex = cursor.getColumnIndex("messageId");
    int regionIdIndex = cursor.getColumnIndex("regionId");
    int messageTypeIdIndex = cursor.getColumnIndex("messageTypeId");
    int destinationTypeIdIndex = cursor.getColumnIndex("destinationTypeId");
    int destinationUrlIndex = cursor.getColumnIndex("destinationUrl");
    int deviceTypeIdIndex = cursor.getColumnIndex("deviceTypeId");
    int iconFullIndex = cursor.getColumnIndex("iconPhotoUrl_full");
    int iconStandardIndex = cursor.getColumnIndex("iconPhotoUrl_standard");
    int senderNameIndex = cursor.getColumnIndex("senderName");
    int subjectIndex = cursor.getColumnIndex("subject");
    int descriptionIndex = cursor.getColumnIndex("description");
    int descriptionFullIndex = cursor.getColumnIndex("descriptionPhotoUrl_full");
    int descriptionStandardIndex = cursor.getColumnIndex("descriptionPhotoUrl_standard");
    int publishTimeIndex = cursor.getColumnIndex("publishTime");
    int eventTypeIndex = cursor.getColumnIndex("eventType");
    int isReadIndex = cursor.getColumnIndex("isRead");
    int poiIndex = cursor.getColumnIndex("poi");
    int offerIndex = cursor.getColumnIndex("offer");
    int bookingIndex = cursor.getColumnIndex("booking");
    int reviewIndex = cursor.getColumnIndex("review");
    int userProfileIndex = cursor.getColumnIndex("userProfile");
    if (cursor.moveToFirst()) {
      do {
        NotificationModelRoot.NotificationMode mode = new NotificationModelRoot.NotificationMode();
        mode.messageId = cursor.getString(messageIdIndex);
        mode.regionId = cursor.getInt(regionIdIndex);
        mode.messageTypeId = cursor.getInt(messageTypeIdIndex);
        mode.destinationTypeId = cursor.getInt(destinationTypeIdIndex);
        mode.destinationUrl = cursor.getString(destinationUrlIndex);
        mode.deviceTypeId = cursor.getInt(deviceTypeIdIndex);
        // Starts true, so the full-URL column is checked only when the standard one is empty. This
        // matches the either-or rule used for public rows.
        boolean hasIcon = true;
        if (TextUtils.isEmpty(cursor.getString(iconStandardIndex))) {
          int iconStep = flowCounter + 3;
          flowState = iconStep % 128;
          if (iconStep % 2 != 0) {
            TextUtils.isEmpty(cursor.getString(iconFullIndex));
            throw null;
          }
          hasIcon = !TextUtils.isEmpty(cursor.getString(iconFullIndex));
        }

        if (hasIcon) {
          DoorPhoto iconPhoto = new DoorPhoto();
          iconPhoto.urls = new Urls(cursor.getString(iconFullIndex), cursor.getString(iconStandardIndex), cursor.getString(iconStandardIndex), cursor.getString(iconStandardIndex), cursor.getString(iconStandardIndex));
          mode.iconPhoto = iconPhoto;
        }

        mode.senderName = cursor.getString(senderNameIndex);
        mode.subject = cursor.getString(subjectIndex);
        mode.description = cursor.getString(descriptionIndex);
        // As with public rows, a description photo exists only when the standard URL is non-empty.
        if (!TextUtils.isEmpty(cursor.getString(descriptionStandardIndex))) {
          DoorPhoto descriptionPhoto = new DoorPhoto();
          descriptionPhoto.urls = new Urls(cursor.getString(descriptionFullIndex), cursor.getString(descriptionStandardIndex), cursor.getString(descriptionStandardIndex), cursor.getString(descriptionStandardIndex), cursor.getString(descriptionStandardIndex));
          mode.descriptionPhoto = descriptionPhoto;
        }

        mode.publishTime = cursor.getString(publishTimeIndex);
        mode.eventType = cursor.getInt(eventTypeIndex);
        mode.isRead = cursor.getInt(isReadIndex);
        if (cursor.getBlob(poiIndex) != null) {
          mode.poi = (NotificationModelRoot.InboxPoi) this.deserialize(cursor.getBlob(poiIndex));
        }

        if (cursor.getBlob(offerIndex) != null) {
          mode.offer = (NotificationModelRoot.InboxOffer) this.deserialize(cursor.getBlob(offerIndex));
        }

        if (cursor.getBlob(bookingIndex) != null) {
          mode.booking = (NotificationModelRoot.InboxBooking) this.deserialize(cursor.getBlob(bookingIndex));
          int bookingStep = flowCounter + 33;
          flowState = bookingStep % 128;
          if (bookingStep % 2 != 0) {
            int filler = 4 % 4;
          }
        }

        if (cursor.getBlob(reviewIndex) != null) {
          mode.review = (NotificationModelRoot.InboxReview) this.deserialize(cursor.getBlob(reviewIndex));
        }

        if (cursor.getBlob(userProfileIndex) != null) {
          mode.userProfile = (NotificationModelRoot.InboxUserProfile) this.deserialize(cursor.getBlob(userProfileIndex));
        }

        // A row is added before the loop tests limit, so every fetched row up to limit ends up in
        // the list.
        list.add(mode);
      } while (cursor.moveToNext() && limit > list.size());
    }

    if (cursor != null) {
      int step = flowCounter + 33;
      flowState = step % 128;
      int parity = step % 2;
      cursor.close();
      if (parity != 0) {
        int trap = 89 / 0;
      }
    }

    return list;
  }

  /**
   * Does nothing when context or mode is null. Any provider error is logged and swallowed, so
   * callers never see a failure.
   */
  public void markAsRead(Context context, NotificationModelRoot.NotificationMode mode) {
    int unused = 2 % 2;
    int counter = flowCounter;
    int step = counter + 21;
    flowState = step % 128;
    if (step % 2 != 0) {
      int trap = 78 / 0;
      if (context == null) {
        return;
      }
    } else if (context == null) {
      return;
    }

    if (mode == null) {
      counter += 109;
      flowState = counter % 128;
      int parity = counter % 2;
    } else {
      try {
        ContentValues values = new ContentValues();
        // Writes mode.isRead exactly as it is, so this same call can also mark a message unread.
        values.put("isRead", mode.isRead);
        // Matches on messageId alone, so rows with that id are updated for every user and region.
        context.getContentResolver().update(NorviTixContentProvider.NotificationsColumns.CONTENT_URI, values, "messageId = ?", new String[]{mode.messageId});
      } catch (Exception e) {
        Log.e("Error", e);
        return;
      }

      int next = flowState + 27;
      flowCounter = next % 128;
      int parity = next % 2;
    }
  }

  /**
   * Returns only lightweight models: each one carries just messageId and regionId, enough for
   * markMatchingAsRead to compare. Rows are the read ones (isRead = 1) of the given type, newest
   * first.
   */
  public List<NotificationModelRoot.NotificationMode> getReadNotifications(Context context, int messageTypeId) {
    int unused = 2 % 2;
    int step = flowState + 117;
    int state = step % 128;
    flowCounter = state;
    int parity = step % 2;
    Cursor cursor = null;
    // A null context gives null rather than an empty list. markMatchingAsRead treats both the same
    // way.
    if (context == null) {
      state += 105;
      flowState = state % 128;
      int nullParity = state % 2;
      return null;
    }

    List<NotificationModelRoot.NotificationMode> list = new ArrayList<>();
    // The projection names six columns, but only messageId and regionId are copied into the
    // models.
    String[] projection = new String[]{"messageTypeId", "messageId", "regionId", "userId", "publishTime", "isRead"};
    try {
      cursor = context.getContentResolver().query(NorviTixContentProvider.NotificationsColumns.CONTENT_URI, projection, "isRead = 1 AND messageTypeId = ? ", new String[]{Integer.toString(messageTypeId)}, "publishTime DESC");
      int messageIdIndex = cursor.getColumnIndex("messageId");
      int regionIdIndex = cursor.getColumnIndex("regionId");
      cursor.getColumnIndex("userId");
      if (cursor.moveToFirst()) {
        do {
          NotificationModelRoot.NotificationMode mode = new NotificationModelRoot.NotificationMode();
          mode.messageId = cursor.getString(messageIdIndex);
          mode.regionId = cursor.getInt(regionIdIndex);
          list.add(mode);
        } while (cursor.moveToNext());
      }
    } catch (Throwable e) {
      // On any failure the cursor is closed here before the error is rethrown. The normal path
      // closes it after the try.
      if (cursor != null) {
        cursor.close();
      }
      throw e;
    }

    if (cursor != null) {
      int closeStep = flowState + 109;
      flowCounter = closeStep % 128;
      int closeParity = closeStep % 2;
      cursor.close();
    }

    return list;
  }

  /**
   * Marks entries in modes as read when a stored read row has the same messageId
   * (case-insensitive) and regionId, then returns how many were not matched. A null or empty list
   * returns 0 without querying.
   */
  public int markMatchingAsRead(Context context, int messageTypeId, List<NotificationModelRoot.NotificationMode> modes) {
    int unused = 2 % 2;
    if (modes != null) {
      if (modes.size() != 0) {
        // Counting starts from the whole list and goes down once per match. With 5 modes and 2
        // matching read rows, two entries get isRead = 1 and the result is 3.
        int unreadCount = modes.size();
        List<NotificationModelRoot.NotificationMode> readModes = this.getReadNotifications(context, messageTypeId);
        // If there are no read rows, or getReadNotifications returned null, the full size is
        // returned unchanged.
        if (readModes != null && readModes.size() > 0) {
          Iterator<NotificationModelRoot.NotificationMode> readIterator = readModes.iterator();
          while (readIterator.hasNext()) {
            int step = flowCounter + 57;
            flowState = step % 128;
            int parity = step % 2;
            NotificationModelRoot.NotificationMode readMode = readIterator.next();
            Iterator<NotificationModelRoot.NotificationMode> modeIterator = modes.iterator();
            while (modeIterator.hasNext()) {
              int innerStep = flowState + 91;
              flowCounter = innerStep % 128;
              int innerParity = innerStep % 2;
              NotificationModelRoot.NotificationMode mode = modeIterator.next();
              // Every entry in modes needs a non-null messageId, because equalsIgnoreCase is
              // called on it.
              if (mode.messageId.equalsIgnoreCase(readMode.messageId) && mode.regionId == readMode.regionId) {
                mode.isRead = 1;
                unreadCount--;
                // Stops at the first entry that matches this read row. Two read rows with the same
                // id and region each match that same first entry, and each lowers the count.
                break;
              }
            }
          }
        }

        return unreadCount;
      }

      int step = flowState + 71;
      flowCounter = step % 128;
      if (step % 2 == 0) {
        int filler = 3 % 5;
      }
    }

    // Also reached for a null list, so both null and empty input give 0.
    return 0;
  }

  /**
   * Returns at once and saves the list on a new background thread, in list order, one insert per
   * entry. Nothing is saved when context or modes is null.
   */
  public void saveNotifications(final Context context, final List<NotificationModelRoot.NotificationMode> modes, final String userId) {
    int unused = 2 % 2;
    int step = flowCounter + 119;
    flowState = step % 128;
    if (step % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }

    if (context != null && modes != null) {
      // The thread reads modes while it runs, so if the caller changes the list after this call,
      // those changes race with the saves.
      new Thread(new Runnable() {
        @Override
        public void run() {
          for (int index = 0; index < modes.size(); index++) {
            NotificationDatabase.this.saveNotification(context, modes.get(index), userId);
            if (index == modes.size() - 1) {
              break;
            }
          }
        }
      }).start();
      int next = flowState + 29;
      flowCounter = next % 128;
      int parity = next % 2;
    }
  }

  /**
   * Inserts one row for the given notification and user. It is a no-op when context or mode is
   * null, and any failure is logged rather than thrown.
   */
  public void saveNotification(Context context, NotificationModelRoot.NotificationMode mode, String userId) {
    int unused = 2 % 2;
    if (context != null) {
      int step = flowState + 123;
      flowCounter = step % 128;
      int parity = step % 2;
      if (mode != null) {
        try {
          ContentValues values = new ContentValues();
          values.put("messageId", mode.messageId);
          values.put("userId", userId);
          values.put("regionId", mode.regionId);
          values.put("messageTypeId", mode.messageTypeId);
          values.put("destinationTypeId", mode.destinationTypeId);
          values.put("destinationUrl", mode.destinationUrl);
          values.put("deviceTypeId", mode.deviceTypeId);
          // Only the full and standard URLs are kept, because those are the only two the readers
          // use when they rebuild the photo.
          if (mode.iconPhoto != null) {
            int iconStep = flowCounter + 55;
            flowState = iconStep % 128;
            int iconParity = iconStep % 2;
            values.put("iconPhotoUrl_full", mode.iconPhoto.urls.getFull());
            values.put("iconPhotoUrl_standard", mode.iconPhoto.urls.getStandard());
            if (iconParity != 0) {
              ((Object) null).hashCode();
              throw null;
            }
          }

          values.put("senderName", mode.senderName);
          values.put("subject", mode.subject);
          values.put("description", mode.description);
          if (mode.descriptionPhoto != null) {
            int descriptionStep = flowCounter + 19;
            flowState = descriptionStep % 128;
            int descriptionParity = descriptionStep % 2;
            values.put("descriptionPhotoUrl_full", mode.descriptionPhoto.urls.getFull());
            values.put("descriptionPhotoUrl_standard", mode.descriptionPhoto.urls.getStandard());
          }

          // publishTime is stored as the string it arrived as. The readers sort on this column, so
          // its format decides the order.
          values.put("publishTime", mode.publishTime);
          values.put("eventType", mode.eventType);
          values.put("isRead", mode.isRead);

          // A failure while serializing the attachments is logged and the row is still inserted.
          try {
            // Attachments are written as serialize blobs, which the readers turn back into objects
            // with deserialize.
            if (mode.poi != null) {
              int poiStep = flowState + 21;
              flowCounter = poiStep % 128;
              int poiParity = poiStep % 2;
              values.put("poi", this.serialize(mode.poi));
            }

            if (mode.offer != null) {
              int offerStep = flowState + 61;
              flowCounter = offerStep % 128;
              int offerParity = offerStep % 2;
              values.put("offer", this.serialize(mode.offer));
              if (offerParity == 0) {
                throw null;
              }
            }

            if (mode.booking != null) {
              int bookingStep = flowCounter + 107;
              flowState = bookingStep % 128;
              int bookingParity = bookingStep % 2;
              values.put("booking", this.serialize(mode.booking));
            }

            if (mode.review != null) {
              values.put("review", this.serialize(mode.review));
            }

            if (mode.userProfile != null) {
              int profileStep = flowCounter + 13;
              flowState = profileStep % 128;
              int profileParity = profileStep % 2;
              values.put("userProfile", this.serialize(mode.userProfile));
            }
          } catch (Exception e) {
            Log.e("Error", e);
          }

          // Always an insert, never an update. Whether saving an existing messageId adds a row or
          // replaces one is left to the provider.
          context.getContentResolver().insert(NorviTixContentProvider.NotificationsColumns.CONTENT_URI, values);
        } catch (Exception e) {
          // An earlier error, such as a photo with null urls, skips the insert completely.
          Log.e("Error", e);
        }
      }
    }
  }

  /**
   * Records the current time as the last sync for one call type, user and region. It updates the
   * existing row or inserts one when none exists, and does nothing for a null context.
   */
  public void updateSyncTime(Context context, int regionId, String userId, int callType) {
    int unused = 2 % 2;
    int step = flowCounter + 109;
    flowState = step % 128;
    int parity = step % 2;
    Cursor cursor = null;
    if (parity != 0) {
      throw null;
    }

    if (context == null) {
      return;
    }

    // The date pattern is stored encoded. decodeString expands the 12 packed ints into up to 24
    // characters and keeps the first patternLength of them.
    int patternLength = 21 - TextUtils.indexOf("", '0');
    int[] encodedPattern = new int[]{544506267, -1465115039, -com.norvitix.android.R.id.range, -1443026052, 1337328497, -1361228612, 222944501, 130859899, 1291942995, 671996643, -892793816, 1204151634};
    Object[] decoded = new Object[1];
    decodeString(patternLength, encodedPattern, decoded);
    // Interned so repeated calls share one pattern string.
    String pattern = ((String) decoded[0]).intern();
    // The stored text follows this pattern and is returned as-is by getLastSyncTime.
    String syncTime = new SimpleDateFormat(pattern).format(new Date());
    try {
      try {
        ContentValues values = new ContentValues();
        values.put("regionId", regionId);
        values.put("userId", userId);
        values.put("callType", callType);
        values.put("lastSyncTime", syncTime);
        // Looks up any existing row for this exact key, with the same filter the update below
        // uses, so the insert-or-update choice and the write act on the same row.
        cursor = context.getContentResolver().query(NorviTixContentProvider.LastSyncTimeCallColumns.CONTENT_URI, null, "callType = ? And userId = ? And regionId = ? ", new String[]{Integer.toString(callType), userId, Integer.toString(regionId)}, null);
        // No row yet means insert. Otherwise the row is updated in place, so each key keeps a
        // single sync time.
        if (!cursor.moveToFirst()) {
          context.getContentResolver().insert(NorviTixContentProvider.LastSyncTimeCallColumns.CONTENT_URI, values);
        } else {
          int updateStep = flowCounter + 85;
          flowState = updateStep % 128;
          int updateParity = updateStep % 2;
          context.getContentResolver().update(NorviTixContentProvider.LastSyncTimeCallColumns.CONTENT_URI, values, "callType = ? And userId = ? And regionId = ? ", new String[]{Integer.toString(callType), userId, Integer.toString(regionId)});
        }
      } catch (Exception e) {
        // Provider errors, including a null cursor, are logged and the method returns normally.
        Log.e("Error", e);
      }
    } catch (Throwable e) {
      if (cursor != null) {
        int closeStep = flowState + 111;
        flowCounter = closeStep % 128;
        int closeParity = closeStep % 2;
        cursor.close();
        int afterStep = flowCounter + 21;
        flowState = afterStep % 128;
        int afterParity = afterStep % 2;
      }
      throw e;
    }

    // The cursor is closed on both the normal and the logged-error paths.
    if (cursor != null) {
      cursor.close();
    }
  }

  /**
   * Returns true when the table holds more than 200 rows of the given message type, across all
   * users and regions. For example, 201 rows gives true and exactly 200 gives false. context must
   * not be null.
   */
  public boolean exceedsLimit(Context context, int messageTypeId) {
    int unused = 2 % 2;
    int step = flowState + 35;
    flowCounter = step % 128;
    int parity = step % 2;
    // Asks the provider for a single aliased count(*) column instead of fetching rows, and reads
    // it by position 0.
    Cursor cursor = context.getContentResolver().query(NorviTixContentProvider.NotificationsColumns.CONTENT_URI, new String[]{" count(*) AS count "}, "messageTypeId =? ", new String[]{Integer.toString(messageTypeId)}, null);
    if (cursor.moveToFirst()) {
      int countStep = flowCounter + 67;
      flowState = countStep % 128;
      int countParity = countStep % 2;
      if (cursor.getInt(0) > 200) {
        int closeStep = flowCounter + 43;
        flowState = closeStep % 128;
        if (closeStep % 2 != 0) {
          int trap = 43 / 0;
          if (cursor != null) {
            cursor.close();
          }
        } else if (cursor != null) {
          cursor.close();
        }

        int next = flowState + 7;
        flowCounter = next % 128;
        int nextParity = next % 2;
        return true;
      }
    }

    if (cursor != null) {
      cursor.close();
    }

    return false;
  }

  /**
   * Sets isRead on every row of one message type for one user. It does nothing when context or
   * userId is null, and provider errors are logged.
   */
  public void markAllRead(Context context, int messageTypeId, String userId) {
    int unused = 2 % 2;
    int counter = flowCounter;
    int step = counter + 97;
    flowState = step % 128;
    int parity = step % 2;
    if (context != null) {
      counter += 121;
      flowState = counter % 128;
      if (counter % 2 != 0) {
        throw null;
      }

      if (userId != null) {
        try {
          ContentValues values = new ContentValues();
          // Stored as a boolean value, whereas markAsRead stores the model's int.
          values.put("isRead", true);
          context.getContentResolver().update(NorviTixContentProvider.NotificationsColumns.CONTENT_URI, values, "messageTypeId =? AND userId = ?", new String[]{Integer.toString(messageTypeId), userId});
        } catch (Exception e) {
          Log.e("Error", e);
          return;
        }

        int next = flowState + 111;
        flowCounter = next % 128;
        int nextParity = next % 2;
      }
    }
  }

  /**
   * Deletes every row of this message type older than the newest 200. The cap counts all users
   * together, so 230 rows leads to the 30 oldest being removed one at a time.
   */
  public void trimOldNotifications(Context context, int messageTypeId) {
    int unused = 2 % 2;
    if (context == null) {
      int step = flowState + 119;
      flowCounter = step % 128;
      int parity = step % 2;
      return;
    }

    Cursor cursor = null;
    try {
      try {
        // Selects every row after the newest 200 so they can be deleted.
        cursor = context.getContentResolver().query(NorviTixContentProvider.NotificationsColumns.CONTENT_URI, null, "messageTypeId = ? ", new String[]{Integer.toString(messageTypeId)}, "publishTime DESC " + String.format("LIMIT -1 OFFSET %d ", 200));
        if (cursor.moveToFirst()) {
          do {
            // Each delete is keyed by messageId and userId, so it removes every row that shares
            // both values, not only the row under the cursor.
            this.deleteNotification(context, cursor.getString(cursor.getColumnIndex("messageId")), cursor.getString(cursor.getColumnIndex("userId")));
          } while (cursor.moveToNext());
        }

        if (cursor != null) {
          int step = flowState + 5;
          flowCounter = step % 128;
          int parity = step % 2;
        }
      } catch (Exception e) {
        // A failure partway through is logged, and any rows deleted before it stay deleted.
        Log.e("Error", e);
      }
    } catch (Throwable e) {
      if (cursor != null) {
        int step = flowCounter + 61;
        flowState = step % 128;
        if (step % 2 != 0) {
          cursor.close();
          throw null;
        }
        cursor.close();
      }
      throw e;
    }

    if (cursor != null) {
      cursor.close();
      int step = flowCounter + 15;
      flowState = step % 128;
      int parity = step % 2;
    }

    int last = flowState + 39;
    flowCounter = last % 128;
    if (last % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  /**
   * Removes every row with this messageId for this user. It needs context, messageId and userId
   * all non-null; otherwise nothing is deleted.
   */
  public void deleteNotification(Context context, String messageId, String userId) {
    int unused = 2 % 2;
    if (context != null) {
      int state = flowState;
      int step = state + 89;
      flowCounter = step % 128;
      int parity = step % 2;
      if (messageId != null) {
        state += 73;
        flowCounter = state % 128;
        if (state % 2 == 0) {
          ((Object) null).hashCode();
          throw null;
        }

        if (userId != null) {
          context.getContentResolver().delete(NorviTixContentProvider.NotificationsColumns.CONTENT_URI, "messageId = ? And userId = ?", new String[]{messageId, userId});
        }
      }
    }
  }

  /**
   * Returns the sync time that updateSyncTime stored for this call type, user and region, in that
   * method's date format.
   */
  public String getLastSyncTime(Context context, int regionId, String userId, int callType) {
    int unused = 2 % 2;
    int step = flowCounter + 65;
    flowState = step % 128;
    int parity = step % 2;
    // This initial value is returned unchanged when no row matches or the query fails. A null
    // context also ends up here, because its exception is caught and logged.
    String lastSyncTime = "";
    Cursor cursor = null;
    try {
      try {
        cursor = context.getContentResolver().query(NorviTixContentProvider.LastSyncTimeCallColumns.CONTENT_URI, new String[]{"lastSyncTime"}, "callType = ? And userId = ? And regionId = ? ", new String[]{Integer.toString(callType), userId, Integer.toString(regionId)}, null);
        if (cursor.moveToFirst()) {
          // Takes the first matching row. Because updateSyncTime updates in place, there should be
          // at most one.
          lastSyncTime = cursor.getString(cursor.getColumnIndex("lastSyncTime"));
        }
      } catch (Exception e) {
        Log.e("Error", e);
      }
    } catch (Throwable e) {
      if (cursor != null) {
        int closeStep = flowCounter + 105;
        flowState = closeStep % 128;
        int closeParity = closeStep % 2;
        cursor.close();
      }
      throw e;
    }

    if (cursor != null) {
      cursor.close();
    }

    return lastSyncTime;
  }

  /**
   * Turns an attachment into Java-serialization bytes for a blob column. The object must be
   * Serializable, or writeObject throws.
   */
  public byte[] serialize(Object object) {
    int unused = 2 % 2;
    byte[] bytes;

    try {
      ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
      ObjectOutputStream objectStream = new ObjectOutputStream(byteStream);
      objectStream.writeObject(object);
      bytes = byteStream.toByteArray();
      byteStream.close();
      objectStream.close();
    } catch (Exception e) {
      // On any failure it returns 16 zero bytes instead of throwing. When deserialize later reads
      // that blob, stream parsing fails, so the attachment comes back as null.
      bytes = new byte[16];
      Log.e("Error", e);
    }

    int step = flowCounter + 33;
    flowState = step % 128;
    if (step % 2 != 0) {
      int trap = 22 / 0;
    }

    return bytes;
  }

  /**
   * Rebuilds an attachment from its blob. Callers cast the result to the type they expect.
   */
  public Object deserialize(byte[] bytes) {
    int unused = 2 % 2;
    Object object;

    try {
      ByteArrayInputStream byteStream = new ByteArrayInputStream(bytes);
      ObjectInputStream objectStream = new ObjectInputStream(byteStream);
      object = objectStream.readObject();
      byteStream.close();
      objectStream.close();
    } catch (Exception e) {
      Log.e("Error", e);
      // Null input, unreadable bytes or an unknown class all end here, so callers get null rather
      // than an exception.
      object = null;
    }

    int step = flowCounter + 19;
    flowState = step % 128;
    int parity = step % 2;
    return object;
  }

  // Decodes an int-packed string with a 16-round block cipher keyed by decodeKey.
  private static void decodeString(int length, int[] encoded, Object[] result) {
    int unused = 2 % 2;
    // block carries the current input position and the two 32-bit halves between the helper calls
    // below.
    Block block = new Block();
    int[] chunkBits = null;
    char[] chunk = new char[4];
    // Two chars come out per packed int. For example, the 12 ints in updateSyncTime give 24 chars,
    // and the result is then cut down to length.
    char[] output = new char[encoded.length * 2];
    int[] key = decodeKey;
    // This first pass over the key is used only for its length, which sizes roundKeys.
    if (key != null) {
      int keyLength = key.length;
      int[] decodedKey = new int[keyLength];
      for (int index = 0; index < keyLength; index++) {
        decodedKey[index] = AVMDLTaskEventID.d(key[index]);
      }
      key = decodedKey;
    }

    int keyLength = key.length;
    int[] roundKeys = new int[keyLength];
    int[] source = decodeKey;
    if (source != null) {
      int step = decodeCounter + 51;
      decodeState = step % 128;
      int sourceLength = source.length;
      int[] decodedSource = new int[sourceLength];
      for (int index = 0; index < sourceLength; index++) {
        int loopStep = decodeCounter + 11;
        decodeState = loopStep % 128;
        int loopParity = loopStep % 2;
        // Each key entry is passed through AVMDLTaskEventID.d before use, and roundKeys is then
        // filled from this second pass.
        decodedSource[index] = AVMDLTaskEventID.d(source[index]);
      }
      source = decodedSource;
    }

    System.arraycopy(source, 0, roundKeys, 0, keyLength);
    block.index = 0;

    // Each iteration handles two ints as one 64-bit block. The loop stops once nextBlock has moved
    // block.index to or past encoded.length.
    while (block.index < encoded.length) {
      chunk[0] = (char) (encoded[block.index] >> 16);
      chunk[1] = (char) encoded[block.index];
      chunk[2] = (char) (encoded[block.index + 1] >> 16);
      chunk[3] = (char) encoded[block.index + 1];
      // The chars are 16-bit, so this rebuilds each original int as one half of the block.
      block.left = (chunk[0] << 16) + chunk[1];
      block.right = (chunk[2] << 16) + chunk[3];
      Block.reverseKeys(roundKeys);

      // Sixteen rounds: the left half is mixed with the next round key, passed through the round
      // function and combined by BlockRound.mix, and then the halves trade places.
      for (int round = 0; round < 16; round++) {
        block.left ^= roundKeys[round];
        int mixed = BlockRound.mix(block, Block.roundFunction(block.left), block, block);
        block.left = block.right;
        block.right = mixed;
      }

      // After the last round the halves are swapped back, and the two extra key entries at
      // positions 16 and 17 are applied. This means the key needs at least 18 entries.
      int swap = block.left;
      block.left = block.right;
      block.right = swap;
      block.right ^= roundKeys[16];
      block.left ^= roundKeys[17];
      chunk[0] = (char) (block.left >>> 16);
      chunk[1] = (char) block.left;
      chunk[2] = (char) (block.right >>> 16);
      chunk[3] = (char) block.right;
      // reverseKeys runs once before the rounds and once after, on every block.
      Block.reverseKeys(roundKeys);
      // Four chars are written per block at index * 2, filling two output slots for each of the
      // two input ints.
      output[block.index * 2] = chunk[0];
      output[block.index * 2 + 1] = chunk[1];
      output[block.index * 2 + 2] = chunk[2];
      output[block.index * 2 + 3] = chunk[3];
      StickyHeaderItemDecorationKt.nextBlock(block, block);
    }

    // Characters past length are dropped, so the encoded array can be longer than the text it
    // holds.
    String decoded = new String(output, 0, length);
    int step = decodeCounter + 77;
    decodeState = step % 128;
    int parity = step % 2;
    // The text comes back through the one-element array, which the caller reads as result[0].
    result[0] = decoded;
  }

  /**
   * Called only from the static initializer. It must give decodeKey at least 18 entries, because
   * decodeString reads round keys up to position 17.
   */
  static void initDecodeKey() {
    // Key material for decodeString.
    decodeKey = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
  }
}
