/*
 * Loads sticker packs from the app's sticker content provider. One query returns the pack rows;
 * each pack's stickers are then queried by identifier, and each sticker's size is read from a file
 * in a fixed folder under the app's files directory. fetchStickerPacks ties these steps together.
 * It throws IllegalStateException for a missing cursor, duplicate identifiers, an empty result or
 * an empty sticker file, and runs StickerPackValidator on each pack. The same folder supplies raw
 * sticker bytes, and helpers build the content URIs for sticker lists and sticker assets.
 */
package com.norvitix.android.ui.activity.sticker.whatsapp;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import com.belritec.util.Log;

public class StickerPackLoader {

    /**
     * Writes content to a fixed JSON file in the files directory, replacing any earlier contents
     * because append is false. A write failure is only logged, so callers get no signal of it.
     */
    public static void writeContentJson(Context context, String content) {
        String FILENAME = "norvitix_whatsapp_sticker.json";

        try {
            File file = new File(context.getFilesDir(), FILENAME);
            FileOutputStream fos = new FileOutputStream(file, false);

            // Encodes with the platform default charset.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fos);
            outputStreamWriter.write(content);
            outputStreamWriter.close();
        }
        catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }

    /**
     * Loads all the sticker packs from the content provider, and returns them in an array
     * @return the array of sticker packs
     * @throws IllegalStateException If the content provider doesn't return a cursor (Eg if it doesn't exist)
     */
    public synchronized static ArrayList<StickerPack> fetchStickerPacks(Context context) throws IllegalStateException {
        // The method is synchronized on the class, so concurrent callers load packs one at a time.
        final Cursor cursor = context.getContentResolver().query(StickerContentProvider.CONTENT_URI, null, null, null, null);
        if (cursor == null) {
            throw new IllegalStateException("could not fetch from content provider, com.norvitix.android.whatsapp.stickercontentprovider");
        }

        final HashSet<String> identifierSet = new HashSet<>();
        final ArrayList<StickerPack> stickerPackList;
        // The cursor is closed in finally, before any check below runs, so it is released even if
        // reading a row throws.
        try {
            stickerPackList = fetchFromContentProvider(cursor);
        } finally {
            cursor.close();
        }
        // Example: identifiers a, b, a pass the first two checks and throw on the third.
        for (StickerPack stickerPack : stickerPackList) {
            if (identifierSet.contains(stickerPack.identifier)) {
                throw new IllegalStateException("sticker pack identifiers should be unique, there are more than one pack with identifier:" + stickerPack.identifier);
            } else {
                identifierSet.add(stickerPack.identifier);
            }
        }
        // An empty provider result fails here, after the duplicate check.
        if (stickerPackList.isEmpty()) {
            throw new IllegalStateException("There should be at least one sticker pack in the app");
        }
        // Stickers are attached before validation, so the validator sees each pack with its
        // sticker list and sizes.
        for (StickerPack stickerPack : stickerPackList) {
            stickerPack.setStickers(getStickersForPack(context, stickerPack));
            StickerPackValidator.verifyStickerPackValidity(context, stickerPack);
        }
        return stickerPackList;
    }

    /**
     * A zero size fails as an empty asset, and a missing file also lands there because File.length
     * returns 0 for a file that does not exist. An IllegalArgumentException is rethrown with the
     * pack and sticker names.
     */
    private static List<Sticker> getStickersForPack(final Context context, final StickerPack stickerPack) {
        final List<Sticker> stickerList = fetchFromContentProviderForStickers(stickerPack.identifier, context.getContentResolver());
        for (Sticker sticker : stickerList) {
            try {
                long fileSize = getFileSize(context, sticker.imageFileName);
                if (fileSize <= 0) {
                    throw new IllegalStateException("Asset file is empty, pack: " + stickerPack.name + ", sticker: " + sticker.imageFileName);
                }
                sticker.setSize(fileSize);
            } catch (IllegalArgumentException e) {
                throw new IllegalStateException("Asset file doesn't exist. pack: " + stickerPack.name + ", sticker: " + sticker.imageFileName, e);
            }
        }
        return stickerList;
    }

    private static ArrayList<StickerPack> fetchFromContentProvider(Cursor cursor) {
        ArrayList<StickerPack> stickerPackList = new ArrayList<>();
        // An empty cursor gives an empty list; getColumnIndexOrThrow throws
        // IllegalArgumentException if the provider lacks any named column.
        if (cursor.moveToFirst()) {
            do {
                final String identifier = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_identifier"));
                final String name = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_name"));
                final String publisher = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_publisher"));
                final String trayIcon = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_icon"));
                final String androidPlayStoreLink = cursor.getString(cursor.getColumnIndexOrThrow("android_play_store_link"));
                final String iosAppLink = cursor.getString(cursor.getColumnIndexOrThrow("ios_app_download_link"));
                final String publisherEmail = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_publisher_email"));
                final String publisherWebsite = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_publisher_website"));
                final String privacyPolicyWebsite = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_privacy_policy_website"));
                final String licenseAgreementWebsite = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_license_agreement_website"));
                // The two store links are set separately from the constructor's fields.
                StickerPack stickerPack = new StickerPack(identifier, name, publisher, trayIcon, publisherEmail, publisherWebsite, privacyPolicyWebsite, licenseAgreementWebsite);
                stickerPack.setAndroidPlayStoreLink(androidPlayStoreLink);
                stickerPack.setIosAppStoreLink(iosAppLink);
                stickerPackList.add(stickerPack);
            } while (cursor.moveToNext());
        }
        return stickerPackList;
    }

    private static List<Sticker> fetchFromContentProviderForStickers(String identifier, ContentResolver contentResolver) {
        Uri uri = getStickerListUri(identifier);
        // Asks only for the file name and emoji columns of this pack's stickers.
        Cursor cursor = contentResolver.query(uri, new String[]{"sticker_file_name", "sticker_emoji"}, null, null, null);
        List<Sticker> stickers = new ArrayList<>();
        // A null cursor or zero rows gives an empty list, which getStickersForPack returns
        // unchanged.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                final String name = cursor.getString(cursor.getColumnIndexOrThrow("sticker_file_name"));
                final String emojisConcatenated = cursor.getString(cursor.getColumnIndexOrThrow("sticker_emoji"));
                // Emoji arrive as one comma-joined string, so a,b becomes the list [a, b].
                stickers.add(new Sticker(name, Arrays.asList(emojisConcatenated.split(","))));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return stickers;
    }

    /**
     * Creates the folder if it is missing; a failed mkdirs is only logged, and the File is
     * returned anyway.
     */
    public static File getStorageDir(Context context, String foldername) {
        File file = new File(context.getFilesDir(), foldername);
        if (!file.isDirectory() && !file.mkdirs()) {
            Log.e("LOG_TAG", "Directory not created");
        }
        return file;
    }

    /**
     * Size in bytes of a file in the sticker folder, or 0 when the file is missing.
     */
    public static long getFileSize(Context context, String filename) {
        File file = new File(getStorageDir(context, "WhatsAppSticker"), filename);
        return file.length();
    }

    /**
     * Reads a sticker file into an array sized by the file's length. For a missing file the length
     * is 0 and the FileNotFoundException is caught, so an empty array comes back.
     */
    public static byte[]  fetchStickerAsset(Context context, String name) {

        File file = new File(getStorageDir(context, "WhatsAppSticker"), name);

        byte[] buffer = new byte[(int) file.length()];

        try {
            BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
            bis.read(buffer, 0, buffer.length);
            bis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    /**
     * Content URI with path stickers/<identifier> under the sticker provider authority;
     * fetchFromContentProviderForStickers queries it.
     */
    private static Uri getStickerListUri(String identifier) {
        return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
                .authority("com.norvitix.android.whatsapp.stickercontentprovider")
                .appendPath("stickers")
                .appendPath(identifier)
                .build();
    }

    /**
     * Same authority with path stickers_asset/<identifier>/<stickerName>, addressing one sticker's
     * image.
     */
    public static Uri getStickerAssetUri(String identifier, String stickerName) {
        return new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority("com.norvitix.android.whatsapp.stickercontentprovider")
                .appendPath("stickers_asset")
                .appendPath(identifier)
                .appendPath(stickerName)
                .build();
    }
}
