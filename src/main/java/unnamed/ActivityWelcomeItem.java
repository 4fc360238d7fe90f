/*
 * Binds one ActivityModel into a welcome row of a RecyclerView. The static create call stores the
 * model, a click listener and a bitmap array, and uses the model's id as the item id. When the
 * framework builds a holder, the stored listener goes to WelcomeItemViewHolder.create. When it
 * binds, the holder's tags, height, avatar, VIP badge and three texts are filled from the model. A
 * null model leaves both tags cleared and every other view as it was.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.ActivityModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.ProfileBean;

import java.util.List;

public final class ActivityWelcomeItem extends NorviTixRecyclerViewItem {
    /**
     * Model shown by this row; it may be null, and then binding only clears the holder's tags.
     */
    private final ActivityModel getAuthRequestContext;
    private final View.OnClickListener getJSHierarchy;
    /**
     * Read only at key 2, for a fallback avatar bitmap when no icon URL is loaded; it may be null.
     */
    private final SparseArray<Bitmap> isCompatVectorFromResourcesEnabled;

    protected void onBindViewHolder(NorviTixRecyclerViewHolder partiallyGwtIncompatible) {
        // The cast needs the holder made by createViewHolder; any other holder type throws
        // ClassCastException here.
        getAuthRequestContext((WelcomeItemViewHolder) partiallyGwtIncompatible);
    }

    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }


    private ActivityWelcomeItem(ActivityModel activityModel, View.OnClickListener onClickListener, SparseArray<Bitmap> sparseArray) {
        this.getAuthRequestContext = activityModel;
        this.getJSHierarchy = onClickListener;
        this.isCompatVectorFromResourcesEnabled = sparseArray;
        if (activityModel != null) {
            setItemId(activityModel.getId());
        }
    }

    public static ActivityWelcomeItem create(ActivityModel activityModel, View.OnClickListener onClickListener, SparseArray<Bitmap> sparseArray) {
        return new ActivityWelcomeItem(activityModel, onClickListener, sparseArray);
    }

    public int getLayoutId() {
        return R.layout.layout_activity_welcome_item;
    }

    protected WelcomeItemViewHolder createViewHolder(View view) {
        return WelcomeItemViewHolder.create(view, this.getJSHierarchy);
    }

    protected void getAuthRequestContext(WelcomeItemViewHolder myViewHolder) {
        String username;
        Bitmap bitmap;
        // Both tags are cleared first, so a recycled holder never keeps the sso id or
        // self-reference of an earlier row, even when the model is null.
        myViewHolder.isCompatVectorFromResourcesEnabled.setTag(R.id.sso_id, null);
        myViewHolder.itemView.setTag(R.id.view_holder, null);
        ActivityModel activityModel = this.getAuthRequestContext;
        if (activityModel != null) {
            // The height rule runs only when getJSHierarchy is a RecyclerView whose adapter is a
            // RuntimeExecutionException; in every other case the current height is kept.
            if (!(myViewHolder.getJSHierarchy == null || !(myViewHolder.getJSHierarchy instanceof RecyclerView) || ((RecyclerView) myViewHolder.getJSHierarchy).getAdapter() == null || !(((RecyclerView) myViewHolder.getJSHierarchy).getAdapter() instanceof RuntimeExecutionException))) {
                List items = ((RuntimeExecutionException) ((RecyclerView) myViewHolder.getJSHierarchy).getAdapter()).getJSHierarchy();
                // With three items or fewer the item gets a fixed height of 200dp.
                if (items != null && items.size() <= 3) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myViewHolder.resizeBeatTrackingNum.getLayoutParams();
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200.0f, myViewHolder.itemView.getResources().getDisplayMetrics());
                    myViewHolder.resizeBeatTrackingNum.setLayoutParams(layoutParams);
                } else if (items != null) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myViewHolder.resizeBeatTrackingNum.getLayoutParams();
                    if (layoutParams.height != RelativeLayout.LayoutParams.WRAP_CONTENT) {
                        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                        myViewHolder.resizeBeatTrackingNum.setLayoutParams(layoutParams);
                    }
                }
            }
            myViewHolder.itemView.setTag(R.id.view_holder, myViewHolder);
            ProfileBean user = this.getAuthRequestContext.getUser();
            // Starts true and is cleared on each path that requests no image URL, so the
            // placeholder step below runs exactly in those cases.
            boolean iconLoaded = true;
            if (user != null) {
                myViewHolder.isCompatVectorFromResourcesEnabled.setTag(R.id.sso_id, user.getSsoUserId());
                PhotoModel photo = user.getPhoto();
                if (photo == null || photo.getUrls() == null) {
                    iconLoaded = false;
                } else {
                    String icon = photo.getUrls().getIcon();
                    // The icon value reaches the holder before the emptiness check, so null or
                    // empty strings are passed as well.
                    myViewHolder.getPercentDownloaded(icon);
                    // A URL load is requested only for a non-empty icon while the PlayerListener
                    // check returns false; an empty icon or a true result falls back to the
                    // placeholder.
                    if (!StringUtils.isEmpty(icon) && !PlayerListener.getJSHierarchy().getAuthRequestContext()) {
                        myViewHolder.isCompatVectorFromResourcesEnabled.loadImageUrl(icon);
                    } else {
                        iconLoaded = false;
                    }
                }
                if (user.isVIP()) {
                    myViewHolder.vipBadge.setVisibility(View.VISIBLE);
                } else {
                    myViewHolder.vipBadge.setVisibility(View.GONE);
                }
                // A null username becomes an empty string, so a recycled row never shows the
                // previous user's name.
                if (user.getUsername() != null) {
                    username = user.getUsername();
                } else {
                    username = "";
                }
                myViewHolder.setCustomHttpHeaders.setText(username);
            } else {
                myViewHolder.vipBadge.setVisibility(View.GONE);
                myViewHolder.setCustomHttpHeaders.setText("");
                iconLoaded = false;
            }
            // Without a loaded icon the placeholder bitmap is shown.
            if (!iconLoaded) {
                SparseArray<Bitmap> sparseArray = this.isCompatVectorFromResourcesEnabled;
                // When the array is null or holds nothing at key 2, the image view keeps whatever
                // it showed before.
                if (!(sparseArray == null || (bitmap = sparseArray.get(2)) == null)) {
                    myViewHolder.isCompatVectorFromResourcesEnabled.setImageBitmap(bitmap);
                }
            }
            // Subject and date each fall back to an empty string for the same recycling reason as
            // the username.
            myViewHolder.getAuthRequestContext.setText(this.getAuthRequestContext.getSubject() != null ? this.getAuthRequestContext.getSubject() : "");
            myViewHolder.getPercentDownloaded.setText(this.getAuthRequestContext.getDateTime() != null ? this.getAuthRequestContext.getDateTime() : "");
        }
    }
}
