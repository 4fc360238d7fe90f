/*
 * Shows a four-column grid of photo thumbnails grouped under album-name rows. initView reads the
 * selection limit and video options from the fragment arguments, builds the grid and wires its
 * click callbacks, then setAlbumList or loadData fill it. Most clicks are passed to the host,
 * which is cast to UploadPhotoListActivity. The up and down arrows jump to either end of the list
 * and are re-synced with the real scroll state whenever scrolling stops or the items change. The
 * thumbnail loader is stopped on pause and its cache is cleared on destroy.
 */
package com.norvitix.android.ui.activity.uploadPhoto;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlbumButtonItem;
import unnamed.PhotoGroup;
import unnamed.CommonUtils;
import unnamed.ScreenUtils;

public class UploadPhotoListFragment extends NorviTixSuperFragment {

    public static final String UPLOAD_PHOTO_TYPE = "uploadPhotoType";
    /**
     * Argument key for the selection limit, which initView reads into noP with a default of 12.
     */
    public static final String MAX_PHOTO_COUNT = "maxPhotoCount";
    /**
     * Main View for displaying photos in this album
     */
    private PhotoRecyclerView recyclerView;
    /**
     * Albums of photos shown in the list
     */
    private PhotoAlbum albumList;

    private BitmapManager photoCacheManager;
    /**
     * Thumbnail cache of the photos shown in the list
     */
    private IImageLoader thumbnailCache;

    /**
     * Selection limit: it goes into the limit text and is passed to the adapter.
     */
    private int noP = 12;
    private boolean canSelectVideo = false;
    private boolean onlySelectVideo = false;

    private ImageView buttonUp;
    private ImageView buttonDown;

    private TextView photoNumLimit;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.upload_photo_fragment;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            canSelectVideo = getArguments().getBoolean("canSelectVideo", false);
            onlySelectVideo = getArguments().getBoolean("onlySelectVideo", false);
            noP = getArguments().getInt(MAX_PHOTO_COUNT, 12);
        }
        // image cache for original photos initialization
        photoCacheManager = BitmapManager.getInstance();

        photoNumLimit = rootView.findViewById(R.id.photo_num_limit);
        // onlySelectVideo is checked first, so when both video flags are true the video-only
        // message is shown.
        if (onlySelectVideo) {
            photoNumLimit.setText(getString(R.string.upload_video_limit, noP));
        } else if (canSelectVideo) {
            photoNumLimit.setText(getString(R.string.upload_photo_video_limit, noP));
        } else {
            photoNumLimit.setText(getString(R.string.upload_photo_multi_selection_limit, noP));
        }

        buttonUp = rootView.findViewById(R.id.button_up);
        buttonDown = rootView.findViewById(R.id.button_down);
        // Each arrow hides itself and shows the opposite arrow before jumping, so the user can go
        // straight back the other way.
        buttonUp.setOnClickListener(view -> {
            buttonUp.setVisibility(View.INVISIBLE);
            buttonDown.setVisibility(View.VISIBLE);
            recyclerView.scrollToPosition(0);
        });
        buttonDown.setOnClickListener(view -> {
            buttonDown.setVisibility(View.INVISIBLE);
            buttonUp.setVisibility(View.VISIBLE);
            recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
        });

        // Calculate the thumbnail width of photos in RecyclerView.
        int noPsInARrow = 4;
        int margin = CommonUtils.dpToPx(getActivity(), 10);
        // Splits the screen width, minus a 10dp margin, across four columns. For example, on a
        // 1080px screen where 10dp is 30px, (1080 - 30) / 4 = 262.5, which truncates to 262. The
        // square loader below uses this width for both sides.
        int thumbnailWidth = (int) ((ScreenUtils.getScreenWidth(getActivity()) - margin) / (float) noPsInARrow);

        // Thumbnail cache for shrunken photos initialization
        thumbnailCache = new ImageLoaderAdapter(
                ImageLoaderV2.build(getActivity().getApplicationContext()),
                thumbnailWidth, thumbnailWidth);

        // Configure RecyclerView
        recyclerView = rootView.findViewById(R.id.recycler_view);
        // The list's own size does not follow adapter changes, and animations are turned off so
        // that the full refreshes from notifyDataSetChanged redraw at once.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), noPsInARrow);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A photo takes one of the four columns. Album names, the album-button row and any
                // other view type fill the whole row. The bounds check keeps lookups past the last
                // item from reaching getItemViewType.
                if(position < recyclerView.getAdapter().getItemCount() && recyclerView.getAdapter().getItemViewType(position) == UploadPhotoListingAdapter.ItemTypeEnum.PHOTO_ITEM.ordinal()){
                    return 1;
                }
                return 4;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(new UploadPhotoListingAdapter(
                thumbnailCache,
                new Handler(Looper.getMainLooper()),
                noP,
                rootView,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After a selection change the host merges the selection and updates its
                        // next button. The whole list is then redrawn so that checked marks are
                        // correct, even when the host is gone.
                        UploadPhotoListActivity activity = (UploadPhotoListActivity)getActivity();
                        if (activity != null) {
                            activity.mergeSelection();
                            activity.updateNextButton();
                        }
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                },
                view -> {
                    UploadPhotoListActivity activity = (UploadPhotoListActivity) getActivity();
                    if (activity != null) {
                        activity.onCameraClick();
                    }
                },
                 view -> {
                    // When FINISH_IF_TAKE_VIDEO is set, this button closes the host with RESULT_OK
                    // instead of opening the album.
                    if(getArguments().getBoolean("FINISH_IF_TAKE_VIDEO")) {
                        if (getActivity() != null) {
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    } else {
                        UploadPhotoListActivity activity = (UploadPhotoListActivity) getActivity();
                        if (activity != null) {
                            activity.onAlbumClick();
                        }
                    }
                },
                getArguments().getBoolean("extra_can_del_uploaded_photo", false),
                canSelectVideo,
                onlySelectVideo));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Updating only when scrolling goes idle keeps the arrows from flickering during a
                // fling and bases them on the final position.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateScrollButtons();
                }
            }
        });
    }

    private void updateScrollButtons() {
        // Posting defers the check until after pending layout. Nothing changes when isActive()
        // reports false. Direction -1 asks whether content lies above and 1 whether it lies below.
        recyclerView.post(() -> {
            if (isActive()) {
                if (recyclerView.canScrollVertically(-1)) {
                    buttonUp.setVisibility(View.VISIBLE);
                } else {
                    buttonUp.setVisibility(View.INVISIBLE);
                }
                if (recyclerView.canScrollVertically(1)) {
                    buttonDown.setVisibility(View.VISIBLE);
                } else {
                    buttonDown.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops pending thumbnail work while the fragment is not visible.
        thumbnailCache.stop();
    }

    @Override
    public void onDestroy() {
        // Clears the thumbnail cache before the base class tears down.
        thumbnailCache.clearCache();
        super.onDestroy();
    }

    public void setAlbumList(PhotoAlbum albumList) {
        this.albumList = albumList;

        // Flattens the albums into one list: an optional album-button row, then for each group its
        // name string followed by its non-null photos. Groups with a null photo list add no name
        // row. For example, with buttons shown and groups of 3 and 2 photos, the list holds 1 + 1
        // + 3 + 1 + 2 = 8 entries.
        List items = new ArrayList<>();
        // Album buttons are shown when there are no arguments or when SHOW_ALBUM_BUTTONS is absent
        // or true.
        if (getArguments() == null || getArguments().getBoolean("SHOW_ALBUM_BUTTONS", true)) {
            // Only show album buttons if enabled in the arguments
            items.add(new AlbumButtonItem());
        }
        if (albumList != null && albumList.getGroups() != null) {
            for (PhotoGroup album : albumList.getGroups()) {
                if (album.getPhotoItems() != null) {
                    items.add(album.getName());
                    for (PhotoItem photo : album.getPhotoItems()) {
                        if (photo != null) {
                            // Every photo is unchecked as it is listed, so rebuilding the list
                            // drops any earlier check marks.
                            photo.setChecked(false);
                            items.add(photo);
                        }
                    }
                }
            }
        }
        ((UploadPhotoListingAdapter) recyclerView.getAdapter()).setItems(items);
        updateScrollButtons();
    }

    @Override
    public void loadData() {
        // load albums to RecyclerView
        if (albumList != null) {
            // Reapplies the stored albums, which unchecks every photo again.
            setAlbumList(albumList);
        }
        updateScrollButtons();
    }

}
