/*
 * Static helpers for sticker packs served by the app's own content provider. getStickerPacks reads
 * every pack row, rejects duplicate identifiers and an empty result, then queries each pack's
 * stickers and checks that each sticker file under the WhatsAppSticker folder of internal storage
 * has a non-zero length. The checked list replaces the pack's stickers, and StickerPackTimes
 * records an update per pack. Other helpers write the pack JSON file, read a sticker's bytes and
 * build the provider's content URIs.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.norvitix.android.ui.activity.sticker.whatsapp.StickerContentProvider;
import com.belritec.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class StickerPacks {

  /**
   * Replaces (append is false) the JSON file in the internal files folder. Write failures are
   * logged, not thrown, and the finally block closes the writer also when the write throws.
   */
  public static void writeStickerJson(Context context, String str) {
    OutputStreamWriter outputStreamWriter = null;
    try {
      File file = new File(context.getFilesDir(), "norvitix_whatsapp_sticker.json");
      outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file, false));
      outputStreamWriter.write(str);
      outputStreamWriter.close();
    } catch (IOException e) {
      Log.e("Exception", "File write failed: " + e.toString());
    } finally {
      if (outputStreamWriter != null) {
        try {
          outputStreamWriter.close();
        } catch (IOException e2) {
          Log.e("Error", e2);
        }
      }
    }
  }

  public static ArrayList<StickerPack> getStickerPacks(Context context) throws IllegalStateException {
    // Locking on the class object keeps concurrent callers from running the query-and-validate
    // sequence at the same time. Every failure is reported as an IllegalStateException.
    synchronized (StickerPacks.class) {
      Cursor query = context.getContentResolver().query(StickerContentProvider.STICKER_PACKS_URI, null, null, null, null);
      if (query == null) {
        throw new IllegalStateException("could not fetch from content provider, com.norvitix.android.whatsapp.stickercontentprovider");
      }
      HashSet<String> identifierSet = new HashSet<>();
      ArrayList<StickerPack> readStickerPacks;
      try {
        readStickerPacks = readStickerPacks(query);
      } finally {
        // The cursor is closed even when reading throws, e.g. on a missing column.
        query.close();
      }

      // With identifiers "a", "b", "a", the third pack throws because "a" is already in the set.
      for (StickerPack next : readStickerPacks) {
        if (identifierSet.contains(next.identifier)) {
          throw new IllegalStateException("sticker pack identifiers should be unique, there are more than one pack with identifier:" + next.identifier);
        }
        identifierSet.add(next.identifier);
      }
      // Checked after the duplicate loop, which does nothing when the list is empty.
      if (readStickerPacks.isEmpty()) {
        throw new IllegalStateException("There should be at least one sticker pack in the app");
      }
      Iterator<StickerPack> it = readStickerPacks.iterator();
      while (it.hasNext()) {
        StickerPack next = it.next();
        next.setStickers(checkStickerAssets(context, next));
        StickerPackTimes.recordUpdate(context, next);
      }
      return readStickerPacks;
    }
  }

  private static List<Sticker> checkStickerAssets(Context context, StickerPack stickerPack) {
    // Opens a second query for this pack's stickers, keyed by the pack identifier.
    List<Sticker> queryStickers = queryStickers(stickerPack.identifier, context.getContentResolver());

    Iterator<Sticker> it = queryStickers.iterator();
    Sticker sticker;
    while (it.hasNext()) {
      sticker = it.next();
      try {
        // File.length returns 0 for a file that does not exist, so both an absent file and an
        // empty file fail the check below.
        long stickerFileLength = getStickerFileLength(context, sticker.fileName);
        if (stickerFileLength <= 0) {
          throw new IllegalStateException("Asset file is empty, pack: " + stickerPack.name + ", sticker: " + sticker.fileName);
        }
        sticker.setFileSize(stickerFileLength);
      } catch (IllegalArgumentException e) {
        throw new IllegalStateException("Asset file doesn't exist. pack: " + stickerPack.name + ", sticker: " + sticker.fileName, e);
      }
    }
    return queryStickers;
  }

  private static ArrayList<StickerPack> readStickerPacks(Cursor cursor) {
    StickerPack stickerPack;
    ArrayList<StickerPack> arrayList = new ArrayList<>();
    // An empty cursor yields an empty list. getColumnIndexOrThrow throws IllegalArgumentException
    // when a column is missing.
    if (!cursor.moveToFirst()) {
      return arrayList;
    }
    do {
      String string = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_identifier"));
      String string2 = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_name"));
      String string3 = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_publisher"));
      String string4 = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_icon"));
      String string5 = cursor.getString(cursor.getColumnIndexOrThrow("android_play_store_link"));
      String string6 = cursor.getString(cursor.getColumnIndexOrThrow("ios_app_download_link"));
      String string7 = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_publisher_email"));
      String string8 = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_publisher_website"));
      String string9 = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_privacy_policy_website"));
      String string10 = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_license_agreement_website"));

      // The constructor takes identifier, name, publisher, icon, email, website, privacy policy
      // and license in that order. The two store links are set afterwards.
      stickerPack = new StickerPack(string, string2, string3, string4, string7, string8, string9, string10);
      stickerPack.setAndroidPlayStoreLink(string5);
      stickerPack.setIosAppLink(string6);

      arrayList.add(stickerPack);
    } while (cursor.moveToNext());
    return arrayList;
  }

  private static List<Sticker> queryStickers(String identifier, ContentResolver contentResolver) {
    List<Sticker> arrayList;
    // Projects only the file name and emoji columns; a null cursor leaves the returned list empty.
    Cursor query = contentResolver.query(stickersUri(identifier), new String[]{"sticker_file_name", "sticker_emoji"}, null, null, null);
    arrayList = new ArrayList<>();
    if (query != null) {
      if (query.getCount() > 0) {
        query.moveToFirst();
        do {
          String string = query.getString(query.getColumnIndexOrThrow("sticker_file_name"));
          String string2 = query.getString(query.getColumnIndexOrThrow("sticker_emoji"));
          // The emoji column is a comma-separated list; "a,b" becomes ["a", "b"].
          arrayList.add(new Sticker(string, Arrays.asList(string2.split(","))));
        } while (query.moveToNext());
      }
    }
    if (query != null) {
      query.close();
    }
    return arrayList;
  }

  /**
   * Creates the folder when it is missing. Failure is only logged, and the File is returned either
   * way.
   */
  public static File getStickerDir(Context context, String str) {
    File file = new File(context.getFilesDir(), str);
    if (!(file.isDirectory()) && !file.mkdirs()) {
      Log.e("LOG_TAG", "Directory not created");
    }
    return file;
  }


  private static long getStickerFileLength(Context context, String fileName) {
    File file = new File(getStickerDir(context, "WhatsAppSticker"), fileName);
    return file.length();
  }

  static byte[] readStickerBytes(Context context, String fileName) {
    byte[] bArr;
    File file = new File(getStickerDir(context, "WhatsAppSticker"), fileName);
    // The array is sized from the file length cast to int. An absent file gives length 0, and
    // opening it then throws FileNotFoundException, which is logged, so an empty array is
    // returned.
    bArr = new byte[(int) file.length()];
    BufferedInputStream bufferedInputStream = null;
    try {
      bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
      bufferedInputStream.read(bArr, 0, bArr.length);
    } catch (IOException e) {
      Log.e("Error", e);
    } finally {
      if (bufferedInputStream != null) {
        try {
          bufferedInputStream.close();
        } catch (IOException e2) {
          Log.e("Error", e2);
        }
      }
    }
    return bArr;
  }

  /**
   * Builds a content URI on the provider authority with the path stickers/<identifier>, which
   * queryStickers uses to read one pack's sticker rows.
   */
  private static Uri stickersUri(String identifier) {
    return new Uri.Builder()
        .scheme("content")
        .authority("com.norvitix.android.whatsapp.stickercontentprovider")
        .appendPath("stickers")
        .appendPath(identifier).build();
  }

  public static Uri stickerAssetUri(String identifier, String stickerName) {
    // Builds a content URI with the path stickers_asset/<identifier>/<stickerName>, naming one
    // sticker file within one pack.
    return new Uri.Builder()
        .scheme("content")
        .authority("com.norvitix.android.whatsapp.stickercontentprovider")
        .appendPath("stickers_asset")
        .appendPath(identifier)
        .appendPath(stickerName).build();
  }

}
