/*
 * Serves one sticker pack to other apps through content URIs: the metadata and sticker-list
 * queries return in-memory MatrixCursors, and openFile hands out read-only descriptors for the
 * pack's image files. The pack is loaded lazily by getStickerPacks. If the JSON copy in app
 * storage is younger than the expiry age it is read from there; otherwise it is downloaded with
 * Volley. Its base64 images are then written to webp files, and the JSON is saved again. After a
 * load, each image path is registered in the static URI_MATCHER, so asset URIs match only once a
 * pack is loaded. Loading runs under the class lock, and the pack list is guarded by the instance
 * lock.
 */
package com.norvitix.android.ui.activity.sticker.whatsapp;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.network.ApiRetryPolicy;
import com.belritec.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;


public class StickerContentProvider extends ContentProvider {

    /**
     * The cached JSON lives under getFilesDir with this name, and its lastModified time is what
     * the expiry check measures.
     */
    public static final String STICKER_JSON_FILE = "norvitix_whatsapp_sticker.json";
    /**
     * This is the subdirectory passed to StickerStorage.getStorageDir both when webp files are
     * written and when they are opened, so the two sides must agree on it.
     */
    public static final String ASSET_DIR_NAME = "WhatsAppSticker";
    static final String METADATA_PATH = "metadata";
    static final String STICKERS_PATH = "stickers";
    /**
     * This is the first segment of asset URIs, as in stickers_asset/<identifier>/0.webp.
     */
    static final String STICKERS_ASSET_PATH = "stickers_asset";
    private static final String STICKER_SET_URL = "https://stickers.example/info/WhatsAppSticker/StickersSet1.json";
    private static final String AUTHORITY = "com.norvitix.android.whatsapp.stickercontentprovider";
    /**
     * Codes 1 to 3 are registered in the static block, while codes 4 and 5 are added by
     * getStickerPacks only after a pack has loaded.
     */
    private static final int METADATA_CODE = 1;
    private static final int METADATA_ID_CODE = 2;
    private static final int STICKERS_CODE = 3;
    private static final int STICKER_ASSET_WEBP_CODE = 4;
    private static final int STICKER_ASSET_PNG_CODE = 5;
    public static final String FILE_NAME_COLUMN = "sticker_file_name";
    // how long does it waits to fetch a new json
    private static final long CACHE_EXPIRY_MS = 12 * 60 * 60 * 1000L;
    /**
     * The matcher is shared by all instances and changed after class initialisation, so every
     * match and add takes a lock on it.
     */
    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    public static Uri CONTENT_URI = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(AUTHORITY).appendPath(METADATA_PATH).build();

    static {
        URI_MATCHER.addURI(AUTHORITY, METADATA_PATH, METADATA_CODE);
        URI_MATCHER.addURI(AUTHORITY, METADATA_PATH + "/*", METADATA_ID_CODE);
        URI_MATCHER.addURI(AUTHORITY, STICKERS_PATH + "/*", STICKERS_CODE);
    }

    /**
     * The list holds at most one pack, because it is only added to while empty under the instance
     * lock. Empty means "not loaded", so a failed load is retried on the next call.
     */
    private final List<StickerPack> stickerPacks = Collections.synchronizedList(new ArrayList<StickerPack>());

    @Override
    public boolean onCreate() {
        final Context context = getContext();
        if (context == null) {
            return false;
        }
        // Provider creation fails with this exception unless the authority begins with the app's
        // package name.
        if (!AUTHORITY.startsWith(context.getPackageName())) {
            throw new IllegalStateException("your authority (" + AUTHORITY + ") for the content provider should start with your package name: " + context.getPackageName());
        }
        return true;
    }

    private static String downloadStickerJson() {
        synchronized (StickerContentProvider.class) {
            final RequestFuture<JSONObject> future = RequestFuture.newFuture();
            // Method 0 is Volley's GET. The future is both the success and the error listener, so
            // get() either returns the parsed object or throws.
            JsonObjectRequest request = new JsonObjectRequest(0, STICKER_SET_URL, null, future, future);
            request.setShouldCache(true);
            request.setRetryPolicy(new ApiRetryPolicy(20000, 0, 1.0f));
            ApiManager.getRequestQueue().add(request);
            try {
                // get() is called without a timeout and blocks until Volley delivers. Any failure,
                // including interruption, is logged and turned into null. The class lock makes
                // concurrent downloads wait for each other.
                return future.get().toString();
            } catch (Exception e) {
                Log.e("Error", e);
                return null;
            }
        }
    }


    @Nullable
    private static StickerPack loadStickerPacks(Context context) {
        synchronized (StickerContentProvider.class) {
            try {
                StickerPack stickerPack;
                Gson gson = new Gson();
                try {
                    File file = new File(context.getFilesDir(), STICKER_JSON_FILE);
                    long timeStamp = file.lastModified();
                    long interval = System.currentTimeMillis() - timeStamp;
                    if (interval > CACHE_EXPIRY_MS) {
                        // Throwing here sends a stale or missing file into the same catch as read
                        // failures, so both cases fall back to downloading.
                        throw new IllegalStateException(STICKER_JSON_FILE + " expired. Going to re-download.");
                    }
                    try (InputStreamReader reader = new InputStreamReader(new FileInputStream(file))) {
                        stickerPack = gson.fromJson(reader, StickerPack.class);
                    }
                    // This also runs on the cached path, so inline image data that survived in the
                    // saved JSON is written out again, but the JSON itself is not re-saved here.
                    persistImages(context, stickerPack);
                    StickerPackUpdater.refresh(context, stickerPack);
                } catch (IOException | IllegalStateException e) {
                    String json = downloadStickerJson();
                    if (json == null) {
                        Log.e("Error on fetchStickerJson");
                        return null;
                    }
                    stickerPack = gson.fromJson(json, StickerPack.class);
                    persistImages(context, stickerPack);
                    // Runs for the downloaded pack only, after persistImages has swapped inline
                    // image data for file names where saving worked.
                    StickerStorage.saveStickerJson(context, gson.toJson(stickerPack));
                }
                return stickerPack;
            } catch (Exception e) {
                Log.e("Error", e);
                return null;
            }
        }
    }

    private static void persistImages(Context context, StickerPack stickerPack) {
        // File names come from the list index, so the sticker at index 2 is written as "2.webp".
        // The JSON's order therefore fixes the names, and each load overwrites the same files.
        for (int i = 0; i < stickerPack.getStickers().size(); i++) {
            Sticker stickerInfo = stickerPack.getStickers().get(i);
            // When data is absent or the save fails, the sticker keeps its inline data and
            // whatever imageFileName the JSON gave it.
            if (stickerInfo.imageData != null && saveWebpImage(context, stickerInfo.imageData, i + ".webp")) {
                stickerInfo.imageFileName = i + ".webp";
                stickerInfo.imageData = null;
            }
        }
        if (stickerPack.trayImageData != null && saveWebpImage(context, stickerPack.trayImageData, "tray.webp")) {
            stickerPack.trayImageFile = "tray.webp";
            stickerPack.trayImageData = null;
        }
    }

    private static boolean saveWebpImage(Context context, String image, String fileName) {
        FileOutputStream outputStream = null;
        try {
            // Base64.decode throws IllegalArgumentException on malformed input, which is not
            // caught here and propagates to loadStickerPacks.
            byte[] decodedString = Base64.decode(image, Base64.DEFAULT);
            // decodeByteArray returns null for bytes that are not an image, and the compress call
            // below then throws a NullPointerException that also propagates.
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            File stickerWebpFile = new File(StickerStorage.getStorageDir(context, ASSET_DIR_NAME), fileName);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The bitmap is re-encoded as webp in memory with a quality argument of 0 before
            // anything touches the file.
            decodedByte.compress(Bitmap.CompressFormat.WEBP, 0, stream);
            byte[] byteArray = stream.toByteArray();
            // Passing false truncates any existing file of the same name instead of appending to
            // it.
            outputStream = new FileOutputStream(stickerWebpFile, false);
            outputStream.write(byteArray);
            outputStream.flush();
            return true;
        } catch (IOException ex) {
            Log.e("Error", ex);
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    Log.e("Error", e);
                }
            }
        }
        return false;
    }


    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        // Only the three query codes are handled here; asset URIs fall into the else branch and
        // throw.
        final int code = matchUri(uri);
        if (code == METADATA_CODE) {
            return queryMetadata(uri);
        } else if (code == METADATA_ID_CODE) {
            return queryMetadataForPack(uri);
        } else if (code == STICKERS_CODE) {
            return queryStickers(uri);
        } else {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Nullable
    @Override
    public ParcelFileDescriptor openFile(@NonNull Uri uri, @NonNull String mode) {
        final Context context = getContext();
        if (context == null) {
            return null;
        }
        // This loads the pack before matching because asset patterns exist in URI_MATCHER only
        // after a load; on a fresh provider the match would otherwise be NO_MATCH. The result is
        // ignored, and a failed load simply leads to a null return below.
        getStickerPacks();
        final int matchCode = matchUri(uri);
        // The requested mode is never consulted, since openAssetFile always opens the file
        // read-only.
        if (matchCode == STICKER_ASSET_WEBP_CODE || matchCode == STICKER_ASSET_PNG_CODE) {
            return openStickerFile(context, uri);
        }
        return null;
    }

    @Override
    public String getType(@NonNull Uri uri) {
        // getType does not trigger a load, so asset URIs give codes 4 and 5 only after some
        // earlier call has loaded the pack; before that they throw.
        final int matchCode = matchUri(uri);
        switch (matchCode) {
            case METADATA_CODE:
                // For example, this yields vnd.android.cursor.dir/vnd.<authority>.metadata.
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + METADATA_PATH;
            case METADATA_ID_CODE:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + "." + METADATA_PATH;
            case STICKERS_CODE:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + STICKERS_PATH;
            case STICKER_ASSET_WEBP_CODE:
                return "image/webp";
            // PNG is the code registered for the tray image path, so the tray URI reports
            // image/png whatever its file extension is.
            case STICKER_ASSET_PNG_CODE:
                return "image/png";
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        // The provider is read-only, so every write operation throws.
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    private static int matchUri(Uri uri) {
        // The lock is needed because getStickerPacks can add patterns to the same matcher from
        // another thread.
        synchronized (URI_MATCHER) {
            return URI_MATCHER.match(uri);
        }
    }

    @Nullable
    private List<StickerPack> getStickerPacks() {
        // The instance lock lets one thread load and fill the list while the others wait and then
        // see it non-empty.
        synchronized (this) {
            if (stickerPacks.isEmpty()) {
                final Context context = getContext();
                if (context == null) {
                    return null;
                }
                StickerPack loadedPack = loadStickerPacks(context);
                if (loadedPack == null) {
                    return null;
                }
                synchronized (URI_MATCHER) {
                    // Paths are built from the file names current after persistImages. For
                    // example, pack "p1" with sticker "0.webp" registers stickers_asset/p1/0.webp
                    // with the WEBP code, and the tray name is registered with the PNG code.
                    URI_MATCHER.addURI(AUTHORITY, STICKERS_ASSET_PATH + "/" + loadedPack.identifier + "/" + loadedPack.trayImageFile, STICKER_ASSET_PNG_CODE);
                    for (Sticker stickerInfo : loadedPack.getStickers()) {
                        URI_MATCHER.addURI(AUTHORITY, STICKERS_ASSET_PATH + "/" + loadedPack.identifier + "/" + stickerInfo.imageFileName, STICKER_ASSET_WEBP_CODE);
                    }
                }
                // The pack is added only after its paths are registered, so a non-empty list means
                // the matcher entries already exist.
                this.stickerPacks.add(loadedPack);
            }
            return this.stickerPacks;
        }
    }

    private Cursor queryMetadata(@NonNull Uri uri) {
        List<StickerPack> stickerPackList = getStickerPacks();
        if (stickerPackList == null) {
            // A null cursor is returned when the pack cannot be loaded.
            return null;
        }
        return buildMetadataCursor(uri, stickerPackList);
    }

    private Cursor queryMetadataForPack(@NonNull Uri uri) {
        List<StickerPack> stickerPacks = getStickerPacks();
        if (stickerPacks == null) {
            return null;
        }
        // The identifier is the last segment of metadata/<identifier>.
        String identifier = uri.getLastPathSegment();
        for (StickerPack stickerPack : stickerPacks) {
            if (TextUtils.equals(identifier, stickerPack.identifier)) {
                return buildMetadataCursor(uri, Collections.singletonList(stickerPack));
            }
        }
        // An unknown identifier yields an empty cursor rather than null.
        return buildMetadataCursor(uri, new ArrayList<StickerPack>());
    }

    /**
     * Column names of the sticker pack metadata and sticker cursors.
     */
    public static final String IDENTIFIER = "sticker_pack_identifier";
    public static final String NAME = "sticker_pack_name";
    public static final String PUBLISHER = "sticker_pack_publisher";
    public static final String PACK_ICON = "sticker_pack_icon";
    public static final String EMOJI_COLUMN = "sticker_emoji";
    public static final String PLAY_STORE_LINK = "android_play_store_link";
    public static final String IOS_APP_LINK = "ios_app_download_link";
    public static final String PUBLISHER_WEBSITE = "sticker_pack_publisher_website";
    public static final String PUBLISHER_EMAIL = "sticker_pack_publisher_email";
    public static final String PRIVACY_POLICY_WEBSITE = "sticker_pack_privacy_policy_website";
    public static final String LICENSE_AGREEMENT_WEBSITE = "sticker_pack_license_agreement_website";

    private Cursor buildMetadataCursor(@NonNull Uri uri, @NonNull List<StickerPack> stickerPackList) {
        // This column order must match the builder.add order below. PACK_ICON carries the tray
        // file name, not image data.
        final String[] metadatas = {IDENTIFIER, NAME, PUBLISHER, PACK_ICON, PLAY_STORE_LINK, IOS_APP_LINK, PUBLISHER_EMAIL, PUBLISHER_WEBSITE, PRIVACY_POLICY_WEBSITE, LICENSE_AGREEMENT_WEBSITE};
        final MatrixCursor cursor = new MatrixCursor(metadatas);
        for (StickerPack stickerPack : stickerPackList) {
            MatrixCursor.RowBuilder builder = cursor.newRow();
            builder.add(stickerPack.identifier);
            builder.add(stickerPack.name);
            builder.add(stickerPack.publisher);
            builder.add(stickerPack.trayImageFile);
            builder.add(stickerPack.playStoreLink);
            builder.add(stickerPack.iosAppLink);
            builder.add(stickerPack.publisherEmail);
            builder.add(stickerPack.publisherWebsite);
            builder.add(stickerPack.privacyPolicy);
            builder.add(stickerPack.licenseAgreement);
        }
        // requireNonNull throws a NullPointerException if the provider has no context.
        cursor.setNotificationUri(Objects.requireNonNull(getContext()).getContentResolver(), uri);
        return cursor;
    }

    private Cursor queryStickers(@NonNull Uri uri) {
        String identifier = uri.getLastPathSegment();
        String[] stickerColumns = {FILE_NAME_COLUMN, EMOJI_COLUMN};
        // The cursor is built before the load and is discarded if getStickerPacks returns null.
        MatrixCursor cursor = new MatrixCursor(stickerColumns);
        List<StickerPack> stickerPackList = getStickerPacks();
        if (stickerPackList == null) {
            return null;
        }
        for (StickerPack stickerPack : stickerPackList) {
            if (TextUtils.equals(identifier, stickerPack.identifier)) {
                for (Sticker sticker : stickerPack.getStickers()) {
                    // Emojis are joined with commas, so ["a","b"] becomes "a,b". The file name is
                    // relative, and a client opens it through the matching asset URI.
                    cursor.addRow(new Object[]{sticker.imageFileName, TextUtils.join(",", sticker.emojis)});
                }
            }
        }
        cursor.setNotificationUri(Objects.requireNonNull(getContext()).getContentResolver(), uri);
        return cursor;
    }

    @Nullable
    private ParcelFileDescriptor openStickerFile(@NonNull Context context, @NonNull Uri uri) throws IllegalArgumentException {
        List<String> segments = uri.getPathSegments();
        // For example, stickers_asset/p1/0.webp splits into [stickers_asset, p1, 0.webp]. The
        // first segment is not rechecked because the matcher already required it.
        if (segments.size() != 3) {
            throw new IllegalArgumentException("path segments should be 3, uri is: " + uri);
        }
        String fileName = segments.get(segments.size() - 1);
        final String identifier = segments.get(segments.size() - 2);
        if (TextUtils.isEmpty(identifier)) {
            throw new IllegalArgumentException("identifier is empty, uri: " + uri);
        }
        if (TextUtils.isEmpty(fileName)) {
            throw new IllegalArgumentException("file name is empty, uri: " + uri);
        }
        //making sure the file that is trying to be fetched is in the list of stickers.
        List<StickerPack> stickerPackList = getStickerPacks();
        if (stickerPackList != null) {
            for (StickerPack stickerPack : stickerPackList) {
                if (identifier.equals(stickerPack.identifier)) {
                    // The tray name is checked before the sticker names. Only names listed in the
                    // loaded pack are opened; any other file in the storage directory gets null.
                    if (fileName.equals(stickerPack.trayImageFile)) {
                        return openAssetFile(context, uri, fileName);
                    } else {
                        for (Sticker sticker : stickerPack.getStickers()) {
                            if (fileName.equals(sticker.imageFileName)) {
                                return openAssetFile(context, uri, fileName);
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    @Nullable
    private static ParcelFileDescriptor openAssetFile(Context context, @NonNull Uri uri, String fileName) {
        try {
            File file = new File(StickerStorage.getStorageDir(context, ASSET_DIR_NAME), fileName);
            // The file is opened read-only whatever mode was requested. A missing file throws
            // FileNotFoundException, which is caught below and returns null.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        } catch (Exception e) {
            Log.e("", "IOException when getting asset file, uri:" + uri, e);
            return null;
        }
    }
}
