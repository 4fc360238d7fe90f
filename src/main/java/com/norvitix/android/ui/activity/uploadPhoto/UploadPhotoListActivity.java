/*
 * Lets the user pick photos, and videos when the intent extras allow, from the device media store,
 * shown as albums split into date groups, then passes the selection to an edit screen or returns a
 * single file path. Album lists are built off the main thread by LoadAlbumsTask through
 * startLoadAlbums. Each load's callback stores the albums, syncs them with the shared selection
 * held in the UploadPhotoManager singleton through mergeSelection, and updates the spinner, the
 * list fragment and the Next button. Camera and video capture results come back through
 * onActivityResult. A captured image is polled for in the media store on a worker thread, then
 * added to the selection and the albums are reloaded. Loading starts from onResume via
 * refreshAlbums, which is skipped once after returning from the camera.
 */
package com.norvitix.android.ui.activity.uploadPhoto;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.LoggerUtil;
import com.norvitix.android.network.models.PhotoData;
import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot;
import com.norvitix.android.ui.activity.base.ChooseOperationDialogFragment;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.video.capture.activity.VideoCaptureActivity;
import com.norvitix.android.ui.enums.MediaPublishTypeEnum;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lombok.SneakyThrows;
import unnamed.ClassResolver;
import unnamed.MediaConstants;
import unnamed.CKHomeDelegate;
import unnamed.PermissionHelper;
import unnamed.UploadPhotoManager;
import unnamed.PhotoGroup;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.SnackbarBuilder;
import unnamed.UiUtil;
import unnamed.DateTextUtils;
import unnamed.CommonUtils;
import unnamed.UriPathResolver;

/**
 * Leave-dialog results and runtime camera permission results arrive through the two implemented
 * interfaces. Storage permission results arrive separately, through permissionLauncher.
 */
public class UploadPhotoListActivity extends NorviTixSuperActivity
        implements UploadPhotoLeaveAlertDialogFragment.OnLeaveDialogListener, ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Set to true on the edit screen's intent when onNextClicked opens it.
     */
    public static final String EXTRA_IS_FROM_PHOTO_LIST = "isFromPhotoList";
    /**
     * Read in initView. Any positive value makes Next return the first selected file path to the
     * caller instead of opening the edit screen.
     */
    public static final String EXTRA_USE_TYPE = "useType";
    /**
     * Request code for the system ACTION_IMAGE_CAPTURE intent. onActivityResult matches it to
     * start the media scan.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_NONE = 0;
    /**
     * Request code for VideoCaptureActivity. An OK result makes onActivityResult look up the
     * newest video.
     */
    public static final int REQUEST_VIDEO = 3;
    private UploadPhotoListFragment photoListFragment;
    /**
     * Suffix for the fallback album name given to media with no bucket name. It is only read in
     * this class, so all such media fall into one album named "folder1".
     */
    private int folderCounter = 1;
    /**
     * Together with onlySelectVideo, decides which media tables buildAlbumList queries: both flags
     * false means images only, this one means images and videos, and onlySelectVideo means videos
     * only.
     */
    private boolean canSelectVideo = false;
    private boolean onlySelectVideo = false;
    /**
     * Updated whenever the spinner selection fires. It is returned to the caller under
     * "currentAlbumName" when the edit screen reports the flag set.
     */
    private String selectedAlbumName;
    private int useType;
    /**
     * The UploadPhotoManager singleton, assigned in initView. Its photoItems list is the selection
     * shared with the edit screen, and its animations field receives each freshly loaded album
     * list.
     */
    protected UploadPhotoManager photoDataHolder;
    private MenuItem menuNext;
    private TextView nextButton;
    private AppCompatImageView arrowDownView;
    private boolean menuNextVisible;
    private String photoFileName;
    protected boolean noExitOnBack;
    /**
     * Becomes true only on the paths where onBackPressed really lets the activity close. onDestroy
     * saves the selection only when it is true.
     */
    private boolean leaving;
    private AppCompatSpinner albumSpinner;
    private List<PhotoAlbum> albums = new ArrayList();
    private ContentResolver contentResolver;
    /**
     * Static, so it is shared by every instance. It first holds the camera output URI, then the
     * file URI of the captured image found in the media store. queryLatestVideo also overwrites it
     * with a video content URI.
     */
    protected static Uri cameraImageUri;
    private boolean pendingResult;
    /**
     * Ensures the storage permission launcher is fired at most once for each activity instance,
     * even though onResume can call refreshAlbums many times before albums exist.
     */
    private boolean permissionRequested = false;
    /**
     * At most one load is in flight. startLoadAlbums cancels the previous task before starting a
     * new one, and onDestroy cancels any task still running.
     */
    private UploadPhotoListActivity.LoadAlbumsTask loadAlbumsTask;
    /**
     * Durations are in milliseconds. Anything under 3000 is marked too short and anything at or
     * above 61000 is marked too long, so 3000 to 60999 ms passes both checks.
     */
    private static final int SHORT_VIDEO_MS = 3000;
    private static final int LONG_VIDEO_MS = 61000;
    /**
     * Registered in a field initializer so that registration happens before the activity starts,
     * which the Activity Result API requires.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    this::handleAlbumPermissions
            );

    /**
     * Result handler for the storage permission request. The map goes from permission name to
     * whether it was granted, and albums load only when every entry is true. An empty map leaves
     * allGranted true, so loading goes ahead.
     */
    public void handleAlbumPermissions(Map<String, Boolean> permissions) {
        boolean allGranted = true;
        for (String perm : permissions.keySet()) {
            // Boolean.TRUE.equals treats a missing or null value as denied. The &= keeps the
            // result false once any entry is denied.
            allGranted &= Boolean.TRUE.equals(permissions.get(perm));
        }

        if (!allGranted) {
            // On any denial no load is started, so the album spinner keeps no adapter and later
            // onResume calls take the first-load branch of refreshAlbums again.
            PermissionHelper.showPermissionDeniedAlert(this,
                    getString(R.string.alert_photo_album_no_access_right),
                    true);
        } else {
            // Permission granted: proceed to load albums
            startLoadAlbums(aList -> {
                // Runs on the main thread from LoadAlbumsTask.onPostExecute, so views and the
                // shared selection can be touched here.
                albums = aList;
                photoDataHolder.animations = aList;
                Bundle bundle = getIntent().getExtras();
                // The caller may pass "currentAlbumName" to reopen a specific album. A null or
                // unknown name falls back to the first album.
                String albumName = bundle == null ? null : bundle.getString("currentAlbumName");
                loadAlbumByName(albumName);

                // A null or empty album list, or a null shared selection, hides the spinner and
                // clears the fragment instead of merging.
                if (albums == null || albums.size() == 0 || photoDataHolder.photoItems == null) {
                    showEmptyAlbum();
                } else {
                    // mergeSelection runs before updateNextButton so the count on the button
                    // includes only selected items that still exist in the loaded albums.
                    mergeSelection();
                    updateNextButton();
                }
            });
        }
    }

    /**
     * Set when the camera is launched so that the next onResume skips its reload. The capture
     * result path reloads albums itself through addPhoto after the new image reaches the media
     * store.
     */
    private boolean returningFromCamera = false;

    /**
     * @see NorviTixSuperActivity#initView(Bundle)
     */
    @SneakyThrows
    @Override
    public void initView(Bundle savedInstanceState) {
        // The dialog stays up until buildAlbumList calls dismissLoadingDialog at the end of the
        // background load.
        showLoadingDialog(true);
        useType = getIntent().getIntExtra(EXTRA_USE_TYPE, 0);
        canSelectVideo = getIntent().getBooleanExtra("canSelectVideo", false);
        onlySelectVideo = getIntent().getBooleanExtra("onlySelectVideo", false);
        // the extra key of the restaurant model is read from a resolved class
        try {
        // The extra key is the String held in the static field "StreamingContent" of the class
        // returned by ClassResolver.resolve. A missing field or blocked access is rethrown
        // unchecked as IllegalStateException, which stops initView.
        RestaurantTipsWithKeywordModelRoot.RestaurantModel restaurant =
                (RestaurantTipsWithKeywordModelRoot.RestaurantModel) getIntent().getParcelableExtra(
                        (String) ((Class) ClassResolver.resolve(12 - ExpandableListView.getPackedPositionType(0L),
                                View.MeasureSpec.getSize(0),
                                (char) (13489 - (ViewConfiguration.getPressedStateDuration() >> 16))))
                                .getField("StreamingContent").get(null));
        // A missing restaurant extra leaves the manager with whatever restaurant it already held.
        if (restaurant != null) {
            UploadPhotoManager.getInstance().setRestaurant(restaurant);
        }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // The restaurant-entry flag is the inverse of the "generalEntry" extra. launchVideoCapture
        // passes the same inverted value to the video screen.
        UploadPhotoManager.getInstance().setRestaurantEntry(!getIntent().getBooleanExtra("generalEntry", false));
        setContentView(R.layout.upload_alum_list_page);
        // The portrait lock is applied on every platform release except API 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setBackgroundDrawable(null);
        albumSpinner = findViewById(R.id.spinner);
        arrowDownView = findViewById(R.id.header_btn_arrow_down);
        photoDataHolder = UploadPhotoManager.getInstance();
        contentResolver = getContentResolver();
        photoListFragment = new UploadPhotoListFragment();
        Bundle bundle;
        if (getIntent().getExtras() != null) {
            // Copies the caller's extras so that adding maxPhotoCount for the fragment does not
            // change this activity's own intent.
            bundle = new Bundle(getIntent().getExtras());
        } else {
            bundle = new Bundle();
        }
        // Passes the effective limit, the intent's value or 12 by default, so the fragment and
        // this activity enforce the same maximum.
        bundle.putInt("maxPhotoCount", getMaxPhotoCount());
        photoListFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, photoListFragment).commit();
        ((View) albumSpinner.getParent()).setOnClickListener(v -> albumSpinner.performClick());
        nextButton = findViewById(R.id.next_action);
        nextButton.setOnClickListener(v -> onNextClicked());
        // When true and the selection is not empty, back shows the leave dialog instead of closing
        // the screen.
        noExitOnBack = getIntent().getBooleanExtra("no_exit", false);
        IntentFilter photoCapturedIntentFilter = new IntentFilter();
        photoCapturedIntentFilter.addAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
    }

    /**
     * Subclasses can send both Next and addItemAndProceed to a different edit screen.
     */
    protected Class<? extends UploadPhotoEditActivity> getEditActivityClass() {
        return UploadPhotoEditActivity.class;
    }

    /**
     * Defaults to 12 when the caller passes no limit. The fragment arguments, the camera check and
     * the video capture check all use this value.
     */
    protected int getMaxPhotoCount() {
        return getIntent().getIntExtra("maxPhotoCount", 12);
    }

    /**
     * Override to provide different behaviour
     */
    protected void addItemAndProceed(PhotoItem photoItem) {
        // Adds the item only when the shared selection is empty. A non-empty selection is passed
        // to the edit screen as it stands.
        if (UploadPhotoManager.getInstance().photoItems.size() == 0) {
            UploadPhotoManager.getInstance().photoItems.add(photoItem);
        }
        // A too-short video is checked first, then a too-long one. Either one shows a snackbar and
        // stops before the edit screen opens.
        if (hasVideoTooShort()) return;
        if (checkVideoDuration()) return;
        Intent intent = new Intent(this, getEditActivityClass());
        if (getIntent().getExtras() != null)
            intent.putExtras(getIntent().getExtras());
        // Switches the spinner to the album with this enum constant's name. If no album has that
        // name, selectAlbum returns false and the current album stays.
        selectAlbum(UploadPhotoAlbumNameEnum.NorviTix.toString());
        // Request code 2 is handled in onActivityResult as the edit screen's result.
        startActivityForResult(intent, 2);
    }

    /**
     * Builds the spinner labels from the non-null, named albums and looks for an exact name match.
     * With duplicate names, the last match wins. selectedIndex counts only albums that were not
     * skipped, so it lines up with a position in albums when no entry was skipped. Returns false,
     * leaving the spinner untouched, when albums or the name is null or nothing matches.
     */
    private boolean selectAlbum(String albumName) {
        boolean selected = false;

        if (albums != null && albumName != null) {
            final String[] albumNameList = new String[albums.size()];
            int index = 0;

            int selectedIndex = 0;
            for (final PhotoAlbum album : albums) {
                if (album == null) {
                    continue;
                }

                final String name = album.getName();
                if (name == null) {
                    continue;
                }

                albumNameList[index] = name;

                if (name.equals(albumName)) {
                    selected = true;
                    selectedIndex = index;
                }
                index++;
            }

            if (selected) {
                setupAlbumSpinner(albumNameList, selectedIndex);
                albumSpinner.setVisibility(View.VISIBLE);

                final UploadPhotoListFragment photoListFragment = currentFragment();
                if (photoListFragment != null && albums != null) {
                    photoListFragment.setAlbumList(albums.get(selectedIndex));
                }
            }
        }

        return selected;
    }

    private UploadPhotoListFragment currentFragment() {
        return photoListFragment;
    }

    /**
     * Selects by position. The index is checked against albums.size(), so an empty album list
     * makes index 0 fail and the method returns false.
     */
    private boolean selectAlbumAt(int index) {
        boolean selected = false;

        if (albums != null) {
            final int size = albums.size();
            final String[] albumNameList = new String[size];

            int itrIndex = 0;
            for (final PhotoAlbum album : albums) {
                if (album == null) {
                    continue;
                }

                final String name = album.getName();
                if (name == null) {
                    continue;
                }

                albumNameList[itrIndex] = name;
                itrIndex++;
            }

            // The spinner is set up with the compacted label array even when the index is out of
            // range for it. setupAlbumSpinner then returns without changing anything.
            if (index >= 0 && index < size) {
                setupAlbumSpinner(albumNameList, index);
                albumSpinner.setVisibility(View.VISIBLE);

                final UploadPhotoListFragment photoListFragment = currentFragment();
                if (photoListFragment != null && albums != null && index < albums.size()) {
                    photoListFragment.setAlbumList(albums.get(index));
                    selected = true;
                }
            }
        }

        return selected;
    }

    /**
     * A null name and an unknown name both fall back to position 0.
     */
    private void loadAlbumByName(String albumName) {
        if (albumName != null) {
            if (!selectAlbum(albumName)) {
                selectDefaultAlbum();
            }
        } else {
            selectDefaultAlbum();
        }
    }

    /**
     * In lists from buildAlbumList, position 0 is always the aggregate album of all media, because
     * it is put into the insertion-ordered map before any real album.
     */
    private void selectDefaultAlbum() {
        selectAlbumAt(0);
    }

    /**
     * Returns the latest image in the media store, or null if there is none.
     */
    private PhotoItem getLatestPhotoItem() {
        try (final Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaConstants.PROJECTION_IMAGE, null, null, MediaStore.Images.Media.DATE_ADDED + " desc")) {
            if (cursor != null && cursor.moveToNext()) {
                final String filePath = cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                final int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                cursor.close();
                return new PhotoItem(this, contentResolver, id, filePath);
            }
        } catch (Exception e) {
            LoggerUtil.log("Abort UploadPhotoListActivity::getTakePhotoItem():" + e.getMessage());
        }
        return null;

    }

    /**
     * Walks videos newest first and returns the first one with a positive duration and a non-empty
     * path, or null if there is none. It also overwrites the static cameraImageUri with that
     * video's content URI as a side effect.
     */
    private PhotoItem queryLatestVideo() {
        PhotoItem video = null;
        Cursor cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                MediaConstants.PROJECTION_VIDEO, null, null, MediaStore.Video.Media.DATE_ADDED + " desc");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                long dateInSecond = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED));
                int albumColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
                int videoId = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                int duration = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                // The byte count becomes kilobytes by integer division, so 1536000 bytes becomes
                // 1500 KB.
                long videoSize = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE)) / 1024;

                if (duration <= 0L) {
                    continue;
                }
                // A negative size column falls back to the file's length on disk, which
                // File.length reports as 0 when the file is missing.
                if (videoSize < 0) {
                    File videoFile = new File(filePath);
                    videoSize = videoFile.length() / 1024;
                }

                String albumName = cursor.getString(albumColumn);

                if (!TextUtils.isEmpty(filePath)) {
                    video = new PhotoItem(this, contentResolver, videoId, filePath);
                    video.setAlbumName(albumName);
                    // For example, 61000 ms marks the video too long, 2999 ms marks it too short,
                    // and 30000 ms sets neither flag.
                    if (duration >= LONG_VIDEO_MS) {
                        video.setVideoTooLong(true);
                    }
                    if (duration < SHORT_VIDEO_MS) {
                        video.setVideoTooShort(true);
                    }
                    video.setFileSizeKb(videoSize);
                    video.setDurationText(formatDuration(duration));
                    video.setMediaType(PhotoItem.MediaType.VIDEO.value);
                    video.setDateAdded(dateInSecond);
                    PhotoData photoData = new PhotoData();
                    Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    cameraImageUri = Uri.withAppendedPath(uri, "" + videoId);
                    photoData.uri = cameraImageUri;
                    video.setPhotoData(photoData);
                    break;
                }
            }
            cursor.close();
        }
        return video;
    }

    /**
     * Returns every playable video, newest first, as a PhotoItem carrying a content URI, its full
     * path, the Restaurant publish type and the Food media type ordinal. A null cursor gives an
     * empty list.
     */
    private List<PhotoItem> queryVideoItems() {
        List<PhotoItem> videoItems = new ArrayList<PhotoItem>();

        final Cursor cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                MediaConstants.PROJECTION_VIDEO, null, null, MediaStore.Video.Media.DATE_ADDED + " desc");
        if (cursor == null) {
            return videoItems;
        }

        while (cursor.moveToNext()) {
            long dateInSecond = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED));
            int albumColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
            int videoId = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
            String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
            int duration = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
            long videoSize = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE)) / 1024;

            // Rows whose duration is zero or negative are left out entirely.
            if (duration <= 0L) {
                continue;
            }
            if (videoSize < 0) {
                File videoFile = new File(filePath);
                videoSize = videoFile.length() / 1024;
            }

            String albumName = cursor.getString(albumColumn);
            // Videos with no bucket name join images with no bucket name in the same fallback
            // album.
            if (albumName == null) {
                albumName = "folder" + folderCounter;
            }

            if (!TextUtils.isEmpty(filePath)) {
                PhotoItem video = new PhotoItem(this, contentResolver, videoId, filePath);
                video.setAlbumName(albumName);
                if (duration >= LONG_VIDEO_MS) {
                    Log.d("VideoDurationTooLong", "true");
                    video.setVideoTooLong(true);
                }
                if (duration < SHORT_VIDEO_MS) {
                    video.setVideoTooShort(true);
                }
                video.setFileSizeKb(videoSize);
                video.setDurationText(formatDuration(duration));
                video.setMediaType(PhotoItem.MediaType.VIDEO.value);
                video.setDateAdded(dateInSecond);
                PhotoData photoData = new PhotoData();
                photoData.publishTypeId = MediaPublishTypeEnum.Restaurant.getValue();
                photoData.mediaTypeId = UpLoadPhotoType.Food.ordinal();
                Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                photoData.uri = Uri.withAppendedPath(uri, "" + videoId);
                photoData.filename = filePath;
                video.setPhotoData(photoData);
                videoItems.add(video);
            }
        }

        cursor.close();
        return videoItems;
    }

    /**
     * Returns every image with a non-empty path, newest first. Unlike videos, each image's
     * PhotoData URI is a file URI built from its path.
     */
    private List<PhotoItem> queryImageItems() {
        List<PhotoItem> imageItems = new ArrayList<PhotoItem>();

        final Cursor cursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaConstants.PROJECTION_IMAGE,
                null,
                null,
                MediaStore.Images.Media.DATE_ADDED + " desc");

        if (cursor == null) {
            return imageItems;
        }
        while (cursor.moveToNext()) {

            long dateInSecond = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));

            cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
            int albumColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int photoColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);

            formatDate(dateInSecond);

            final int id = cursor.getInt(idColumn);
            final String photoPath = cursor.getString(photoColumn);
            String albumName = cursor.getString(albumColumn);
            if (albumName == null) {
                albumName = "folder" + folderCounter;
            }
            if (TextUtils.isEmpty(photoPath)) {
                continue;
            }

            final PhotoItem photoItem = new PhotoItem(this, contentResolver, id, photoPath);
            PhotoData photoData = new PhotoData();
            photoData.filename = photoItem.getFilePath();
            photoData.uri = Uri.fromFile(new File(photoItem.getFilePath()));
            photoItem.setPhotoData(photoData);
            photoItem.setDateAdded(dateInSecond);
            photoItem.setAlbumName(albumName);
            imageItems.add(photoItem);
        }

        cursor.close();
        return imageItems;
    }

    /**
     * Runs on LoadAlbumsTask's worker thread. Image and video rows are merged and sorted newest
     * first, so date groups and albums are created in order of their newest item. Each item is
     * counted twice: once in its own album and once in the aggregate album. Example: two images
     * from one bucket on the same day, plus a newer video from another bucket, give the aggregate
     * album a count of 3 with 2 date groups, then the video's album with 1, then the image album
     * with 2 in one group.
     */
    private List<PhotoAlbum> buildAlbumList() {
        final List<PhotoAlbum> photoAlbumList = new ArrayList<PhotoAlbum>();
        final Map<String, PhotoAlbum> albumMap = new LinkedHashMap<String, PhotoAlbum>();

        final String lastAlbumName = UploadPhotoAlbumNameEnum.Lately.toString();
        final PhotoAlbum lastAlbum = new PhotoAlbum();
        lastAlbum.setName(lastAlbumName).setCount(0);
        albumMap.put(lastAlbumName, lastAlbum);

        List<PhotoItem> photoItemList = new ArrayList<>();

        List<PhotoItem> imageItemList = new ArrayList<>();
        List<PhotoItem> videoItemList = new ArrayList<>();
        // onlySelectVideo is checked before canSelectVideo, so it wins when both extras are true.
        if (onlySelectVideo) {
            videoItemList = queryVideoItems();
        } else if (canSelectVideo) {
            imageItemList = queryImageItems();
            videoItemList = queryVideoItems();
        } else {
            imageItemList = queryImageItems();
        }
        photoItemList.addAll(imageItemList);
        photoItemList.addAll(videoItemList);
        // newest first
        Collections.sort(photoItemList, (PhotoItem o1, PhotoItem o2) -> {
            return Long.compare(o2.getDateAdded(), o1.getDateAdded());
        });
        for (PhotoItem photoItem : photoItemList) {

            final String albumName = photoItem.getAlbumName();
            long date = photoItem.getDateAdded();
            String stringDate = formatDate(date);

            // PhotoAlbum
            if (albumMap.containsKey(albumName)) {
                final PhotoAlbum photoAlbum = albumMap.get(albumName);
                if (photoAlbum != null) {
                    photoAlbum.setCount(photoAlbum.getCount() + 1);
                    // PhotoDate
                    final PhotoGroup photoDate = photoAlbum.findDateGroup(stringDate);
                    if (photoDate == null) {
                        final PhotoGroup newPhotoDate = new PhotoGroup();
                        newPhotoDate.setName(formatDate(date));
                        newPhotoDate.getPhotoItems().add(photoItem);
                        photoAlbum.getGroups().add(newPhotoDate);
                    } else {
                        photoDate.getPhotoItems().add(photoItem);
                    }
                }
            } else {
                final PhotoAlbum newPhotoAlbum = new PhotoAlbum();
                newPhotoAlbum.setName(albumName).setCount(1);
                // PhotoDate
                final PhotoGroup newPhotoDate = new PhotoGroup();
                newPhotoDate.setName(stringDate);
                newPhotoDate.setId(date);
                newPhotoDate.getPhotoItems().add(photoItem);
                newPhotoAlbum.getGroups().add(newPhotoDate);
                albumMap.put(albumName, newPhotoAlbum);
            }

            // ALL Photos
            lastAlbum.setCount(lastAlbum.getCount() + 1);

            final PhotoGroup photoDate = lastAlbum.findDateGroup(stringDate);
            if (photoDate == null) {
                // Add first item to new date
                final PhotoGroup newPhotoDate = new PhotoGroup();
                newPhotoDate.setName(formatDate(date));
                newPhotoDate.getPhotoItems().add(photoItem);
                lastAlbum.getGroups().add(newPhotoDate);
            } else {
                // Add subsequent items to existing date
                photoDate.getPhotoItems().add(photoItem);
            }

        }
        // Copying out of the LinkedHashMap keeps insertion order: the aggregate album first, then
        // albums in order of their newest item.
        for (final String name : albumMap.keySet()) {
            photoAlbumList.add(albumMap.get(name));
        }
        dismissLoadingDialog();
        return photoAlbumList;
    }

    /**
     * A single-pass variant that covers images only. The cursor is already sorted newest first, so
     * no extra sort is needed. Any failure is logged and the albums built up to that point are
     * returned, and the elapsed time is printed.
     */
    private List<PhotoAlbum> loadAlbumsFromMedia() {
        long startTime = System.currentTimeMillis();
        final List<PhotoAlbum> photoAlbumList = new ArrayList<PhotoAlbum>();
        final Map<String, PhotoAlbum> albumMap = new LinkedHashMap<String, PhotoAlbum>();

        final String lastAlbumName = UploadPhotoAlbumNameEnum.Lately.toString();
        final PhotoAlbum lastAlbum = new PhotoAlbum();
        lastAlbum.setName(lastAlbumName).setCount(0);
        albumMap.put(lastAlbumName, lastAlbum);

        try (final Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaConstants.PROJECTION_IMAGE, null, null, MediaStore.Images.Media.DATE_ADDED + " desc")) {
            if (cursor != null) {
                while (cursor.moveToNext()) {

                    long date = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));

                    int folderColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
                    int albumColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                    int photoColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);

                    final String dateString = formatDate(date);

                    final int id = cursor.getInt(idColumn);
                    final String photoPath = cursor.getString(photoColumn);
                    cursor.getInt(folderColumn);
                    String albumName = cursor.getString(albumColumn);
                    if (albumName == null) {
                        albumName = "folder" + folderCounter;
                    }
                    if (!TextUtils.isEmpty(photoPath)) {

                        final PhotoItem photoItem = new PhotoItem(this, contentResolver, id, photoPath);
                        photoItem.setDateAdded(date);
                        photoItem.setAlbumName(albumName);

                        // PhotoAlbum
                        if (albumMap.containsKey(albumName)) {
                            final PhotoAlbum photoAlbum = albumMap.get(albumName);
                            if (photoAlbum != null) {
                                photoAlbum.setCount(photoAlbum.getCount() + 1);
                                // PhotoDate
                                final PhotoGroup photoDate = photoAlbum.findDateGroup(dateString);
                                if (photoDate == null) {
                                    final PhotoGroup newPhotoDate = new PhotoGroup();
                                    newPhotoDate.setName(formatDate(date));
                                    newPhotoDate.getPhotoItems().add(photoItem);
                                    photoAlbum.getGroups().add(newPhotoDate);
                                } else {
                                    photoDate.getPhotoItems().add(photoItem);
                                }
                            }

                        } else {
                            final PhotoAlbum newPhotoAlbum = new PhotoAlbum();
                            newPhotoAlbum.setName(albumName).setCount(1);
                            // PhotoDate
                            final PhotoGroup newPhotoDate = new PhotoGroup();
                            newPhotoDate.setName(dateString);
                            newPhotoDate.setId(date);
                            newPhotoDate.getPhotoItems().add(photoItem);
                            newPhotoAlbum.getGroups().add(newPhotoDate);
                            albumMap.put(albumName, newPhotoAlbum);
                        }

                        // ALL Photos
                        lastAlbum.setCount(lastAlbum.getCount() + 1);
                        final PhotoGroup photoDate = lastAlbum.findDateGroup(dateString);
                        if (photoDate == null) {
                            // Add first item to new date
                            final PhotoGroup newPhotoDate = new PhotoGroup();
                            newPhotoDate.setName(formatDate(date));
                            newPhotoDate.getPhotoItems().add(photoItem);
                            lastAlbum.getGroups().add(newPhotoDate);
                        } else {
                            // Add subsequent items to existing date
                            photoDate.getPhotoItems().add(photoItem);
                        }

                    }
                }
                cursor.close();
            }

        } catch (final Exception e) {

            com.belritec.util.Log.e("Error on getPhotoAlbum", e);
            LoggerUtil.log("Abort UploadPhotoListActivity::getPhotoAlbum():" + e.getMessage());
        }
        for (final String name : albumMap.keySet()) {
            photoAlbumList.add(albumMap.get(name));
        }
        long endTime = System.currentTimeMillis();
        System.out.println("getPhotoAlbum() took " + (endTime - startTime) + " milliseconds");
        dismissLoadingDialog();
        return photoAlbumList;
    }

    /**
     * Returns immediately on null items, an index out of range, or a finishing activity.
     * showEmptyAlbum relies on the null case, so the spinner keeps its old adapter and is only
     * hidden.
     */
    public void setupAlbumSpinner(String[] items, int selectedIndex) {
        if (items == null || selectedIndex < 0 || selectedIndex >= items.length || isFinishing()) {
            return;
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.or_spinner_item, items);
        adapter.setDropDownViewResource(R.layout.or_spinner_dropdown_item);

        albumSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // setSelection below fires onItemSelected once straight away. That first call skips
            // reloading the fragment, since the caller has just set the album list itself, but it
            // still records selectedAlbumName and moves the arrow.
            boolean firstSelection = true;

            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // Each call to setupAlbumSpinner installs a new listener, so the first-call skip
                // applies again after every reload.
                if (this.firstSelection) {
                    // first time trigger, do nothing
                    this.firstSelection = false;
                } else if (albums != null && position < albums.size()) {
                    currentFragment().setAlbumList(albums.get(position));
                    selectedAlbumName = (String) albumSpinner.getAdapter().getItem(position);
                }
                selectedAlbumName = (String) albumSpinner.getAdapter().getItem(position);

                // place the down arrow right after the album name
                if (!TextUtils.isEmpty(selectedAlbumName)) {
                    // The two dispatch results are added together to give the arrow's left margin,
                    // so the arrow follows the label of the selected album.
                    int leftPadding = (int) UiUtil.dispatch(
                            new Object[]{selectedAlbumName, getApplicationContext(), 20f, true}, -1616639988, 1616639995, (int) System.currentTimeMillis());
                    int rightPadding = (int) CommonUtils.dispatch(new Object[]{getApplicationContext(), 5},
                            -1099337556, 1099337559, 5);
                    int marginLeft = leftPadding + rightPadding;

                    RelativeLayout.LayoutParams layoutParams =
                            (RelativeLayout.LayoutParams) arrowDownView.getLayoutParams();
                    layoutParams.leftMargin = marginLeft;
                    arrowDownView.requestLayout();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        albumSpinner.setAdapter(adapter);
        // Passing true for animate makes the selection fire the listener, which is what triggers
        // the first-call skip described above.
        albumSpinner.setSelection(selectedIndex, true);

    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        toolbar.setNavigationIcon(R.drawable.common_close);
        setTitle("");
    }

    /**
     * Keeps photos as the current selection in the shared store, which the caller reads when this
     * screen closes.
     */
    protected void write(List<PhotoItem> photos) {
        if (photos != photoDataHolder.photoItems) {
            photoDataHolder.photoItems = photos == null ? new ArrayList<>() : new ArrayList<>(photos);
        }
        photoDataHolder.saveDataToDatabase();
    }

    /**
     * takes the current selection and merges it with the selection already made
     */
    public void mergeSelection() {
        if (photoDataHolder.photoItems == null || albums == null) {
            return;
        }

        for (PhotoItem item : photoDataHolder.photoItems) {
            boolean remove = true;
            for (final PhotoAlbum album : albums) {
                if (album == null) {
                    continue;
                }
                for (final PhotoGroup photoDate : album.getGroups()) {
                    if (photoDate == null) {
                        continue;
                    }

                    for (PhotoItem cItem : photoDate.getPhotoItems()) {
                        if (cItem == null) {
                            continue;
                        }

                        if ((cItem.getFilePath() != null
                                && item.getFilePath() != null
                                && item.getFilePath().equals(cItem.getFilePath()))
                                || cItem.getPhotoId() == item.getPhotoId()) {
                            cItem.setChecked(item.isChecked());
                            cItem.setEdited(item.isEdited());
                            cItem.setCoverPhoto(item.isCoverPhoto());
                            cItem.setPhotoData(item.getPhotoData());
                            cItem.setPosition(item.getPosition());
                            remove = false;
                        }
                    }
                }
            }

            if (remove) {
                item.setChecked(false);
                item.setEdited(false);
                item.setCoverPhoto(false);
                UploadPhotoManager.getInstance().setPhotoIndex(item);
            }
        }

        List<PhotoItem> selectedPhotos = new ArrayList<PhotoItem>();
        for (PhotoItem photoItem : photoDataHolder.photoItems) {
            if (photoItem.isChecked()) {
                selectedPhotos.add(photoItem);
            }
        }

        // Clears and refills the same list instance rather than replacing it, so other holders of
        // the shared list see the pruned selection.
        photoDataHolder.photoItems.clear();
        photoDataHolder.photoItems.addAll(selectedPhotos);
    }

    /**
     * After a reload, re-selects the album whose label is currently in the spinner. ArrayAdapter
     * returns the position as the item id, so the id cast works as an index. An unknown label
     * falls back to the first album.
     */
    private void updateSelectedAlbum() {
        if (albums == null || albumSpinner.getAdapter() == null) {
            return;
        }

        final String albumName = (String) albumSpinner.getAdapter().
                getItem((int) albumSpinner.getSelectedItemId());
        if (!selectAlbum(albumName)) {
            selectDefaultAlbum();
        } else {
            photoListFragment.setAlbumList(albums.get(albumSpinner.getSelectedItemPosition()));
        }
    }

    private void showEmptyAlbum() {
        final UploadPhotoListFragment photoListFragment = currentFragment();
        if (photoListFragment != null) {
            photoListFragment.setAlbumList(null);
        }

        setupAlbumSpinner(null, 0);
        albumSpinner.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (returningFromCamera) {
            returningFromCamera = false;
            return;
        }
        refreshAlbums(null);
    }

    /**
     * On the first load the spinner has no adapter yet. The storage permission is requested once,
     * and albums load here only when the permission is already held; otherwise
     * handleAlbumPermissions loads them after the grant. Later reloads keep the current album. A
     * pending item is handed to addItemAndProceed only after the albums and the selection have
     * been merged.
     */
    private void refreshAlbums(PhotoItem pendingItem) {
        if (albumSpinner.getAdapter() == null) {
            requestStoragePermission();
            if (PermissionHelper.hasStoragePermission(this)) {
                startLoadAlbums(aList -> {
                    albums = aList;
                    photoDataHolder.animations = aList;
                    Bundle bundle = getIntent().getExtras();
                    String albumName = bundle == null ? null : bundle.getString("currentAlbumName");
                    loadAlbumByName(albumName);

                    if (albums == null || albums.size() == 0 || photoDataHolder.photoItems == null) {
                        showEmptyAlbum();
                    } else {
                        // This path dismisses the dialog itself, even though buildAlbumList has
                        // already done so.
                        dismissLoadingDialog();
                        mergeSelection();
                        updateNextButton();
                    }

                    if (pendingItem != null) {
                        addItemAndProceed(pendingItem);
                    }
                });
            }
        } else {
            startLoadAlbums(aList -> {
                albums = aList;
                photoDataHolder.animations = aList;

                if (albums == null || albums.size() == 0 || photoDataHolder.photoItems == null) {
                    showEmptyAlbum();
                } else {
                    mergeSelection();
                    updateSelectedAlbum();
                    updateNextButton();
                }

                if (pendingItem != null) {
                    addItemAndProceed(pendingItem);
                }
            });
        }
    }

    /**
     * With no selection, the button is hidden. With, say, 3 selected and a maximum of 12, the
     * button reads the next-step text followed by "(3)", and the enabled argument is true because
     * 3 is below 12.
     */
    public void updateNextButton() {
        List<PhotoItem> list = photoDataHolder.photoItems;

        final int size = list != null ? list.size() : 0;
        if (size == 0) {
            setMenuNextVisible(true, false);
            nextButton.setVisibility(View.GONE);
        } else {
            setMenuNextVisible(size < getMaxPhotoCount(), true);
            nextButton.setText(getString(R.string.next_step) + "(" + size + ")");
            nextButton.setVisibility(View.VISIBLE);
        }
    }

    public void setMenuNextVisible(boolean enabled, boolean visible) {
        this.menuNextVisible = visible;
        if (menuNext != null) {
            menuNext.setVisible(visible);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated, so menuNext stays null and setMenuNextVisible only records the
        // flag.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_next) {
            return super.onOptionsItemSelected(item);
        }
        onNextClicked();
        return true;
    }

    /**
     * Stops at the first video in the selection that is marked too long, shows the error snackbar,
     * and returns true. It needs a non-null shared selection.
     */
    private boolean checkVideoDuration() {
        List<PhotoItem> lists = UploadPhotoManager.getInstance().photoItems;
        for (PhotoItem item : lists) {
            if (item.getMediaType() == PhotoItem.MediaType.VIDEO.value) {
                if (item.isVideoTooLong()) {
                    SnackbarBuilder.showMessage(findViewById(R.id.root_view),
                            getString(R.string.video_duration_error_prompt), null);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same scan for the too-short flag. It also needs a non-null shared selection.
     */
    private boolean hasVideoTooShort() {
        List<PhotoItem> lists = UploadPhotoManager.getInstance().photoItems;
        for (PhotoItem item : lists) {
            if (item.getMediaType() == PhotoItem.MediaType.VIDEO.value) {
                if (item.isVideoTooShort()) {
                    String limit = getString(R.string.video_upload_min_duration);
                    SnackbarBuilder.showMessage(findViewById(R.id.root_view),
                            limit, null);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A too-short video is reported in preference to a too-long one. A positive useType returns
     * only the first selected path, so it needs at least one selected item. Otherwise the edit
     * screen opens with this intent's extras plus the two flags.
     */
    private void onNextClicked() {
        if (hasVideoTooShort()) {
            return;
        }
        if (checkVideoDuration()) return;
        if (useType > 0) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("mPhotoUrl", photoDataHolder.photoItems.get(0).getFilePath());
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            List<PhotoItem> list = photoDataHolder.photoItems;
            if (list != null) {
                initPhotoData(list, "");
                Intent intent = new Intent(this, getEditActivityClass());
                if (getIntent().getExtras() != null)
                    intent.putExtras(getIntent().getExtras());
                intent.putExtra(EXTRA_IS_FROM_PHOTO_LIST, true);
                intent.putExtra("canSelectVideo", canSelectVideo);
                // Cleared before the edit screen opens. A non-OK result from that screen may set
                // it again from its "no_exit" extra.
                noExitOnBack = false;
                startActivityForResult(intent, 2);
            }
        }
    }

    /**
     * Returns null when external storage is not mounted or the capture directory cannot be
     * created. mkdirs returns false for a directory that already exists, hence the extra exists
     * check. From API 24 the file is shared through FileProvider with authority package name plus
     * ".provider"; earlier releases use a plain file URI. The name is "IMG_" plus a
     * yyyyMMdd_HHmmss timestamp, so two captures in the same second get the same name.
     */
    protected Uri createImageUri() {
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            return null;
        }

        File file = new File(MediaConstants.RECORD_TIMESTAMP_DIR);
        if ((!file.mkdirs()) && (!file.exists())) {
            return null;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoFileName = String.format("IMG_%s.jpg",
                    DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)));
            String packageName = getApplicationContext().getPackageName() + ".provider";
            return FileProvider.getUriForFile(this, packageName, new File(MediaConstants.RECORD_TIMESTAMP_DIR + photoFileName));
        } else {
            photoFileName = String.format("IMG_%s.jpg",
                    DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)));
            return Uri.fromFile(new File(MediaConstants.RECORD_TIMESTAMP_DIR + photoFileName));
        }
    }

    /**
     * Marks the captured photo checked and attaches cameraImageUri, which onPhotoCaptured has just
     * set to the photo's file URI. It then adds the photo to the selection and reloads albums, and
     * the reload passes the photo on to addItemAndProceed.
     */
    private void addPhoto(PhotoItem photoItem) {
        photoItem.setChecked(true);

        if (cameraImageUri != null) {
            PhotoData photoData = new PhotoData();
            photoData.uri = cameraImageUri;
            photoItem.setPhotoData(photoData);
        }

        photoDataHolder.photoItems.add(photoItem);
        UploadPhotoManager.getInstance().setPhotoIndex(photoItem);

        refreshAlbums(photoItem);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 1, 3 and 2 are the camera, video capture and edit screen. Any other OK result
        // is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE_CAPTURE: // Camera
                    if (cameraImageUri != null) {
                        // The scan starts only after albums and the shared selection exist.
                        // Otherwise the captured file is not picked up until a later reload.
                        if (photoDataHolder.photoItems != null && albums != null) {
                            MediaScannerConnection.scanFile(
                                    this,
                                    new String[]{UriPathResolver.getPath(cameraImageUri)},
                                    null, (path, uri) -> scanMediaThenRefresh());
                        }
                    }
                    pendingResult = false;
                    break;

                case REQUEST_VIDEO: // Video capture
                    launchVideoPicker();
                    pendingResult = false;
                    break;

                // When the manager's flag is not set, the selection is saved and the button
                // refreshed, and the screen stays open. When it is set, the screen finishes and
                // returns the current album name.
                case 2: // Edit
                    if (!photoDataHolder.isFlagSet()) {
                        photoDataHolder.saveDataToDatabase();
                        updateNextButton();
                    }
                    if (photoDataHolder.isFlagSet()) {
                        Intent intent = new Intent();
                        intent.putExtra("currentAlbumName", selectedAlbumName);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
            }
        } else {
            // A result code of 3 is ignored entirely. Any other non-OK result may update
            // noExitOnBack from the returned extras, and "IsExitUploadPhoto" forces an immediate
            // back press that skips the leave dialog.
            if (resultCode != 3) {
                if (data != null && data.getExtras() != null) {
                    noExitOnBack = data.getExtras().getBoolean("no_exit", false);
                    if (data.getExtras().getBoolean("IsExitUploadPhoto", false)) {
                        noExitOnBack = false;
                        onBackPressed();
                    }
                } else {
                    noExitOnBack = false;
                }
                pendingResult = true;
            }
        }
    }

    private void scanMediaThenRefresh() {
        // The static URI is copied into a local because onPhotoCaptured and queryLatestVideo can
        // reassign it while the worker thread is still polling.
        final Uri imageUri = cameraImageUri;

        new Thread(() -> {
            // wait until the picture is written to the media database
            String[] projection = new String[]{MediaStore.Images.ImageColumns.DISPLAY_NAME};
            Cursor cursor = null;
            try {
                // Polls up to 10 times, 500 ms apart, so about 5 seconds, until the media store
                // row has a display name. If every attempt fails, nothing is added and no message
                // is shown.
                for (int i = 0; i < 10; i++) {
                    if (cursor != null) {
                        cursor.close();
                    }
                    cursor = contentResolver.query(imageUri, projection,
                            null, null, null);
                    if (cursor == null || !cursor.moveToFirst() || TextUtils.isEmpty(
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME)))) {
                        Thread.sleep(500);
                    } else {
                        runOnUiThread(this::onPhotoCaptured);
                        break;
                    }
                }
            } catch (InterruptedException exception) {
                exception.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }).start();
    }

    /**
     * Treats the newest image in the media store as the photo just captured. The camera URI is
     * recorded as the original path, then cameraImageUri is switched to the file URI before
     * addPhoto attaches it.
     */
    private void onPhotoCaptured() {
        initPhotoData(photoDataHolder.photoItems, "");
        PhotoItem item = getLatestPhotoItem();
        if (item != null) {
            item.setOriginalPath(UriPathResolver.getPath(cameraImageUri));
            cameraImageUri = Uri.fromFile(new File(item.getFilePath()));
            addPhoto(item);
        }
    }

    /**
     * The query runs on a worker thread, and the result is checked on the main thread. The found
     * video only decides whether to switch albums; it is not added to the selection here, though
     * queryLatestVideo has already replaced cameraImageUri.
     */
    private void launchVideoPicker() {
        new Thread(() -> {
            final PhotoItem item = queryLatestVideo();
            runOnUiThread(() -> {
                if (item == null || isFinishing()) {
                    return;
                }
                selectAlbum(UploadPhotoAlbumNameEnum.NorviTix.toString());
            });
        }).start();
    }

    /**
     * When the manager's flag is set and no_exit is false, the selection is pruned first. With an
     * "adapterData" list in the extras, only items equal to one in that list are kept; without
     * such a list, the selection is cleared. Then a non-empty selection with no_exit set shows the
     * leave dialog, and any other case closes the screen with leaving set to true.
     */
    @Override
    public void onBackPressed() {
        this.leaving = false;
        if (photoDataHolder.isFlagSet()) {
            Bundle bundle = getIntent().getExtras();

            if (bundle != null) {
                List<PhotoItem> adapterDataList = bundle.getParcelableArrayList("adapterData");
                if (adapterDataList != null && adapterDataList.size() > 0 && photoDataHolder.photoItems != null && !noExitOnBack) {

                    Iterator<PhotoItem> iter = photoDataHolder.photoItems.iterator();
                    while (iter.hasNext()) {
                        PhotoItem photoItem = iter.next();
                        if (!adapterDataList.contains(photoItem)) {
                            iter.remove();
                        }
                    }
                } else {
                    if (photoDataHolder.photoItems != null && !noExitOnBack) {
                        photoDataHolder.photoItems.clear();
                    }
                }
            }
            if (photoDataHolder.photoItems != null && photoDataHolder.photoItems.size() > 0 && noExitOnBack) {
                showLeaveDialog();
            } else {
                this.leaving = true;
                super.onBackPressed();
            }
        } else {
            if (noExitOnBack && photoDataHolder.photoItems != null && photoDataHolder.photoItems.size() > 0) {
                showLeaveDialog();
            } else {
                this.leaving = true;
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saves only when the back press really closed the screen and the manager's flag is not
        // set, so a screen closed by the edit result path does not save again here.
        if (leaving && photoDataHolder != null && !photoDataHolder.isFlagSet()) {
            photoDataHolder.saveDataToDatabase();
        }

        if (loadAlbumsTask != null) {
            // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so the load
            // callback cannot run against the destroyed activity.
            loadAlbumsTask.cancel(true);
            loadAlbumsTask = null;
        }

    }


    /**
     * Choosing "leave" clears the selection unless the manager's flag is set, then calls
     * onBackPressed again with noExitOnBack false, which closes the screen. Choosing "stay" does
     * nothing.
     */
    protected void showLeaveDialog() {
        if (!isFinishing()) {
            final ChooseOperationDialogFragment dialog = showChooseOperationDialog(getString(R.string.alert_upload_photo_add_photo_video),
                    getString(R.string.alert_leave_now), getString(R.string.alert_stay), (view) -> {
                        if (!photoDataHolder.isFlagSet() && photoDataHolder.photoItems != null) {
                            photoDataHolder.photoItems.clear();
                        }
                        noExitOnBack = false;
                        onBackPressed();
                    }, view -> {
                    }, true);
            dialog.setMessageTextAppearance(R.style.BGY16N);
            dialog.setLineSpacing(8.0f, 1.0f);
        }
    }

    @Override
    public void onLeaveDialogResult(int dialogType) {
        // -1 is handled like the "leave" choice of showLeaveDialog. Other values keep the screen
        // open.
        if (dialogType == -1) {
            noExitOnBack = false;
            onBackPressed();
        }
    }


    private void requestStoragePermission() {
        if (!permissionRequested) {
            PermissionHelper.requestStoragePermission(permissionLauncher, getApplicationContext());
            permissionRequested = true;
        }
    }

    /**
     * Request code 1 is matched in onRequestPermissionsResult, separately from the activity
     * request codes.
     */
    protected void requestCameraPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // A grant opens the camera straight away and records the grant. A denial is recorded,
            // so the next onCameraClick shows the denied alert instead of asking again.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCameraCapture();
                NorviTixApplication olApplication = (NorviTixApplication) NorviTixApplication.dispatch(new Object[0],
                        -2146534999, 2146535001, (int) System.currentTimeMillis());
                olApplication.getPermissionTracker().onCameraPermissionGranted();
            } else {
                NorviTixApplication olApplication = (NorviTixApplication) NorviTixApplication.dispatch(new Object[0],
                        -2146534999, 2146535001, (int) System.currentTimeMillis());
                olApplication.getPermissionTracker().onCameraPermissionDenied();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * MediaStore DATE_ADDED is in seconds, so the value is multiplied by 1000 for Date; a value of
     * 60 becomes 60000 ms.
     */
    private String formatDate(final long unixTime) {
        return DateTextUtils.getFormattedDate(getApplicationContext(), new Date(unixTime * 1000));
    }

    /**
     * Values under 1000 ms show as "00:01". Larger values are truncated to whole seconds and shown
     * as mm:ss, with an hh: prefix only when there are hours. Days are computed but never printed.
     * Examples: 65000 gives "01:05", 3725000 gives "01:02:05", and 90000000 (25 hours) gives
     * "01:00:00".
     */
    private String formatDuration(int duration) {
        StringBuffer durationBuffer = new StringBuffer();
        if (duration < 1000) {
            durationBuffer.append("00:01");
        } else {
            final int sec = 1000;
            final int min = sec * 60;
            final int hour = min * 60;
            final int day = hour * 24;

            int sday = duration / day;
            int shour = (duration - sday * day) / hour;
            int smin = (duration - sday * day - shour * hour) / min;
            int ssec = (duration - sday * day - shour * hour - smin * min) / sec;
            if (shour > 0) {
                if (shour >= 10) {
                    durationBuffer.append(shour);
                } else {
                    durationBuffer.append("0").append(shour);
                }
                durationBuffer.append(":");
            }
            if (smin >= 10) {
                durationBuffer.append(smin);
            } else {
                durationBuffer.append("0").append(smin);
            }
            durationBuffer.append(":");
            if (ssec >= 10) {
                durationBuffer.append(ssec);
            } else {
                durationBuffer.append("0").append(ssec);
            }
        }
        return durationBuffer.toString();
    }

    private void openCameraCapture() {
        // With 12 items already selected and a maximum of 12, a limit snackbar appears and the
        // camera does not open.
        if (photoDataHolder.photoItems != null && photoDataHolder.photoItems.size() >= getMaxPhotoCount()) {
            SnackbarBuilder.showMessage(getRootView(),
                    getApplicationContext().getString(R.string.upload_photo_multi_selection_limit,
                            getMaxPhotoCount()),
                    R.drawable.common_toast_error);
        } else {
            cameraImageUri = createImageUri();
            if (cameraImageUri != null) {
                // Both flags are set before launching: returningFromCamera makes the next onResume
                // skip its reload, and the static isBlockPopupAd flag is raised on the superclass.
                returningFromCamera = true;
                NorviTixSuperActivity.isBlockPopupAd = true;
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                // The camera app needs read and write access to the FileProvider URI in order to
                // write the image into it.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
            }
        }
    }

    public void onCameraClick() {
        // Without the camera permission, a denial already recorded shows an alert; otherwise the
        // permission is requested. With the permission, the camera opens directly.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            NorviTixApplication olApplication = (NorviTixApplication) NorviTixApplication.dispatch(new Object[0],
                    -2146534999, 2146535001, (int) System.currentTimeMillis());
            boolean permissionDenied = olApplication.getPermissionTracker().isCameraPermissionDenied();
            if (permissionDenied) {
                PermissionHelper.showPermissionDeniedAlert(this, getString(R.string.alert_camera_no_access_right), true);
            } else {
                requestCameraPermission();
            }

        } else {
            openCameraCapture();
        }
    }

    public void onAlbumClick() {
        // Asks for permissions through CKHomeDelegate and, on success while the activity is still
        // alive, opens video capture.
        new CKHomeDelegate(this).requestPermissions(false

                , (success) -> {
                    if (success && !isFinishing()) {
                        launchVideoCapture();
                    }
                    return null;
                }
        );
    }

    public void launchVideoCapture() {
        // Uses the same selection limit as the camera. Inside the permission callback, the
        // activity is checked again because it may have finished while permissions were being
        // requested.
        if (photoDataHolder.photoItems != null && photoDataHolder.photoItems.size() >= getMaxPhotoCount()) {
            SnackbarBuilder.showMessage(getRootView(),
                    getApplicationContext().getString(R.string.upload_photo_multi_selection_limit,
                            getMaxPhotoCount()),
                    R.drawable.common_toast_error);
        } else {
            new CKHomeDelegate(this).runWithPermissions
                    ( () -> {
                                if (!isFinishing()) {
                                    Intent post_intent = VideoCaptureActivity.createIntent(
                                            this, null, true, false, true, !getIntent().getBooleanExtra("generalEntry", false));
                                    post_intent.putExtra("maxPhotoCount", getIntent().getIntExtra("maxPhotoCount", 12));
                                    post_intent.putExtra("onlySelectVideo", onlySelectVideo);
                                    startActivityForResult(post_intent, REQUEST_VIDEO);
                                }
                                return null;
                            }
                    );
        }
    }

    /**
     * Looks up an image row by its file path and returns the value at MediaConstants.ID_INDEX.
     * Returns 0 for a null URI, no matching row, or any failure, so callers cannot tell those
     * cases apart.
     */
    private int getPhotoIdByUri(Uri uri) {
        if (uri == null) {
            return 0;
        }

        try (final Cursor cursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaConstants.PROJECTION_IMAGE,
                MediaStore.Images.Media.DATA + "=?",
                new String[]{UriPathResolver.getPath(uri)},
                MediaStore.Images.Media.DATE_ADDED + " desc")) {

            return cursor != null && cursor.moveToNext() ? cursor.getInt(MediaConstants.ID_INDEX) : 0;

        } catch (Exception exception) {
            com.belritec.util.Log.e("Error on get photo ID by Uri: " + uri, exception);
            LoggerUtil.log("Abort UploadPhotoListActivity::getPhotoIdByUri():" + exception.getMessage());
            return 0;
        }

    }

    /**
     * doInBackground builds the albums on a worker thread, and onPostExecute hands them to the
     * callback on the main thread. loadAlbums and deliver are protected hooks for those two steps,
     * and startLoadAlbums sets callback before execute.
     */
    class LoadAlbumsTask extends AsyncTask<Void, Void, List<PhotoAlbum>> {
        private ImageLoadingTimeControllerListener<List<PhotoAlbum>> callback;

        private LoadAlbumsTask() {
        }

        @Override
        protected List<PhotoAlbum> doInBackground(Void... arg0) {
            return loadAlbums(arg0);
        }

        @Override
        protected void onPostExecute(List<PhotoAlbum> aList) {
            deliver(aList);
        }

        protected List<PhotoAlbum> loadAlbums(Void... arg0) {
            return buildAlbumList();
        }

        protected void deliver(List<PhotoAlbum> aList) {
            super.onPostExecute(aList);
            if (callback != null) {
                callback.onCallback(aList);
            }
        }
    }

    /**
     * Cancelling the previous task does not stop buildAlbumList, which never checks isCancelled,
     * but it prevents that task's callback from running. Only the newest load reaches the
     * activity.
     */
    private void startLoadAlbums(ImageLoadingTimeControllerListener<List<PhotoAlbum>> callback) {
        if (loadAlbumsTask != null) {
            loadAlbumsTask.cancel(true);
            loadAlbumsTask = null;
        }
        loadAlbumsTask = new UploadPhotoListActivity.LoadAlbumsTask();
        loadAlbumsTask.callback = callback;
        loadAlbumsTask.execute();
    }
}
