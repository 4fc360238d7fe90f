/*
 * Feeds a RecyclerView grid of locations and cuisines, using one layout for every row, chosen by
 * the adapter's Type rather than by viewType. onCreateViewHolder builds either the plain holder or
 * the one with a description line. onBindViewHolder dispatches first on holder class, then on
 * whether the item is a LocationModel or a CuisinesModel, and fills the title, the image and a
 * marked border. Items without a photo get a solid color from a resource palette, wrapped in a
 * ripple on Lollipop and later, and the palette position comes from a counter shared by all binds
 * rather than from the item position. A tap reports the item to the listener, toggles the border
 * subject to HomePickActivity.LIMIT, and rebinds the row.
 */
package com.norvitix.android.ui.activity.home;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CuisinesModel;
import com.norvitix.android.network.models.LocationModel;
import com.norvitix.android.ui.activity.widget.BorderImageTextView;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.List;

import com.norvitix.android.ui.enums.PersonalizeTypeEnum;

public class PopularAdapter extends RecyclerView.Adapter<PopularAdapter.ViewHolder> {
    public static String TAG = "PopularAdapter";
    private Context context;
    /**
     * Compared against PersonalizeTypeEnum ordinals. Only OTHERS and POPULAR produce a holder, so Type
     * must be one of those two.
     */
    private int Type;
    /**
     * Raw list; only LocationModel and CuisinesModel elements are bound, and any other element
     * leaves the recycled holder's views as they were.
     */
    private List dataSet;
    /**
     * searchKey values of items that get a border; when this is null or empty, bind never touches
     * the border.
     */
    private List markedSet;
    /**
     * Holder for the OTHERS layout: title and image only, with the image's error and placeholder
     * drawables cleared when the holder is created.
     */
    public static class OtherItemHolder extends ViewHolder {
        public TextView tv_title;
        public BorderImageTextView iv_Photo;

        public OtherItemHolder(View itemView) {
            super(itemView);
            this.tv_title = (TextView) itemView.findViewById(R.id.id_explore_item_title);
            iv_Photo = (BorderImageTextView) itemView.findViewById(R.id.id_explore_item_icon);
            this.iv_Photo.setErrorDrawable(null);
            this.iv_Photo.setPlaceholderDrawable(null);
        }
    }

    /**
     * Holder for the POPULAR layout, which adds a description line; the line is shown on creation,
     * and bind hides it again for cuisine items.
     */
    public static class PopularItemHolder extends ViewHolder {
        public TextView tv_title;
        public BorderImageTextView iv_Photo;
        public TextView popularTitleDesc;

        public PopularItemHolder(View itemView) {
            super(itemView);
            this.tv_title = (TextView) itemView.findViewById(R.id.id_explore_item_title);
            this.popularTitleDesc = (TextView) itemView.findViewById(R.id.popular_title_desc);
            popularTitleDesc.setVisibility(View.VISIBLE);
            iv_Photo = (BorderImageTextView) itemView.findViewById(R.id.id_explore_item_icon);
            this.iv_Photo.setErrorDrawable(null);
            this.iv_Photo.setPlaceholderDrawable(null);
        }
    }

    /**
     * Loads the cell color palette once and starts the color counter at zero; the listener may be
     * null.
     */
    public PopularAdapter(Context context, int type, List dataSet, List markedSet,ListItemClickListener l) {
        this.context = context;
        this.Type = type;
        this.dataSet = dataSet;
        this.markedSet = markedSet;
        this.mHomeItemOnClickListener = l;
        pollColors = context.getResources().getIntArray( R.array.bt_poll_view_cell_colors );
        colorIndex = 0;
    }


    /**
     * Counter shared by every bind and not tied to position: each use of a palette color advances
     * it, so rebinding the same row, for example after a click, can give it a different color.
     */
    private int colorIndex;
    /**
     * Indexed as colorIndex % 6, so only the first six entries are used; for example, colorIndex 7
     * picks entry 1.
     */
    public int[] pollColors;
    private ListItemClickListener mHomeItemOnClickListener;


    /**
     * viewType is ignored, because the whole list uses the one layout picked by Type.
     */
    @Override
    public PopularAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PopularAdapter.ViewHolder ret = null;

        if (Type == PersonalizeTypeEnum.OTHERS.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_others_layout, parent, false);
            PopularAdapter.OtherItemHolder holder = new PopularAdapter.OtherItemHolder(v);
            ret = holder;
        } else if (Type == PersonalizeTypeEnum.POPULAR.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_popular_layout, parent, false);
            PopularAdapter.PopularItemHolder holder = new PopularAdapter.PopularItemHolder(v);
            ret = holder;
        }
        return ret;
    }

    /**
     * Dispatches on holder class, then on model class; each of the four branches sets the title,
     * the image or a fallback color, the marked border and a click handler.
     */
    @Override
    public void onBindViewHolder(final PopularAdapter.ViewHolder holder, final int position) {
        if (holder instanceof PopularAdapter.PopularItemHolder) {
            final PopularItemHolder gvHolder = (PopularItemHolder) holder;
            if(dataSet.get(position) instanceof LocationModel){
                LocationModel mdl = (LocationModel) dataSet.get(position);
                gvHolder.tv_title.setText(mdl.nameLangDict.get(context.getString(R.string.name_lang_dict_key)));
                // Set again on every bind because the cuisine branch hides it and holders are
                // recycled between item kinds.
                gvHolder.popularTitleDesc.setVisibility(View.VISIBLE);
                gvHolder.popularTitleDesc.setText(mdl.descLangDict.get(context.getString(R.string.name_lang_dict_key)));
                // The background takes the current palette color and, when there is no photo, the
                // image takes the next one: starting from colorIndex 4, the background is entry 4,
                // the fallback image is entry 5, and the counter ends at 6.
                Drawable drawable = new ColorDrawable(pollColors[colorIndex % 6]);
                // RippleDrawable exists only from Lollipop onward, so older devices get the plain
                // color; the ripple uses the highlight color with no mask over the color layer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    RippleDrawable rippleDrawable = new RippleDrawable(ColorStateList.valueOf(holder.itemView.getResources().getColor( R.color.highlight)), drawable, null);
                    drawable = rippleDrawable;
                }
                gvHolder.iv_Photo.setBackgroundDrawable(drawable);
                colorIndex++;

                    // A photo is loaded only when the standard URL is present; otherwise a color
                    // drawable stands in as the image.
                    if (mdl.photo != null && mdl.photo.getUrls() != null && mdl.photo.getUrls().standard != null) {
                        gvHolder.iv_Photo.load(mdl.photo.getUrls(), NetworkImageView.ORImageType.Home_Location);
                    } else {
                        Drawable drawable_old = new ColorDrawable(pollColors[colorIndex % 6]);
                        Drawable drawable_new = drawable_old;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            RippleDrawable rippleDrawable = new RippleDrawable(ColorStateList.valueOf(holder.itemView.getResources().getColor( R.color.highlight)), drawable_old, null);
                            drawable_new = rippleDrawable;
                        }
                        gvHolder.iv_Photo.setImageDrawable(drawable_new);
                        colorIndex++;
                    }

                // The border is first cleared, then set with index 100 at the first marked key
                // equal to this item's searchKey; the loop stops there, so duplicates in markedSet
                // change nothing.
                if(markedSet!=null&&markedSet.size()>0) {
                    gvHolder.iv_Photo.setBorder(false, -100);
                    for(int ins =0;ins<markedSet.size();ins++){
                        if(mdl.searchKey.equals(markedSet.get(ins))){
                            gvHolder.iv_Photo.setBorder(true,100);
                            break;
                        }
                    }
                }

                    // position is captured at bind time and picks both the item reported to the
                    // listener and the row that is refreshed.
                    gvHolder.iv_Photo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            {
                                if(mHomeItemOnClickListener!=null){
                                    mHomeItemOnClickListener.onItemClicked(dataSet.get(position));
                                }
                                // A getIndex() of 100 is read as the marked state, matching the
                                // 100 passed with setBorder(true, ...); while
                                // HomePickActivity.LIMIT is true, neither toggle runs for
                                // locations, so the border stays as it is.
                                if (gvHolder.iv_Photo.getIndex() == 100&&!HomePickActivity.LIMIT) {
                                    gvHolder.iv_Photo.setBorder(false, -100);

                                } else if(!HomePickActivity.LIMIT){
                                    gvHolder.iv_Photo.setBorder(true, 100);
                                }
                                // Rebinds this row; when markedSet is non-empty, the rebind
                                // recomputes the border from markedSet, and any fallback color is
                                // redrawn with the advanced counter.
                                notifyItemChanged(position);
                            }
                        }
                    });
            } else if(dataSet.get(position) instanceof CuisinesModel){
                CuisinesModel mdl = (CuisinesModel) dataSet.get(position);
                gvHolder.tv_title.setText(mdl.nameLangDict.get(context.getString(R.string.name_lang_dict_key)));
                // Cuisine titles are centered and have no description line.
                gvHolder.tv_title.setGravity(Gravity.CENTER);
                gvHolder.popularTitleDesc.setVisibility(View.GONE);
                if (mdl.photo != null && mdl.photo.getUrls() != null && mdl.photo.getUrls().standard != null) {
                    gvHolder.iv_Photo.load(mdl.photo.getUrls(), NetworkImageView.ORImageType.Home_Cuisine);
                } else {
                    Drawable drawable_old = new ColorDrawable(pollColors[colorIndex % 6]);
                    Drawable drawable_new = drawable_old;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        RippleDrawable rippleDrawable = new RippleDrawable(ColorStateList.valueOf(holder.itemView.getResources().getColor( R.color.highlight)), drawable_old, null);
                        drawable_new = rippleDrawable;
                    }
                    gvHolder.iv_Photo.setImageDrawable(drawable_new);
                    colorIndex++;
                }
                if(markedSet!=null&&markedSet.size()>0) {
                    gvHolder.iv_Photo.setBorder(false, -100);
                    for(int ins =0;ins<markedSet.size();ins++){
                        if(mdl.searchKey.equals(markedSet.get(ins))){
                            gvHolder.iv_Photo.setBorder(true,100);
                            break;
                        }
                    }
                }
                    gvHolder.iv_Photo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            {
                                if(mHomeItemOnClickListener!=null){
                                    mHomeItemOnClickListener.onItemClicked(dataSet.get(position));
                                }
                                // Unmarking a cuisine ignores LIMIT; only marking a new one is
                                // blocked while LIMIT is true.
                                if (gvHolder.iv_Photo.getIndex() == 100 ) {
                                    gvHolder.iv_Photo.setBorder(false, -100);

                                } else if(!HomePickActivity.LIMIT){
                                    gvHolder.iv_Photo.setBorder(true, 100);
                                }
                                notifyItemChanged(position);
                            }
                        }
                    });
            }
        }else if(holder instanceof OtherItemHolder){
            final OtherItemHolder gvHolder = (OtherItemHolder) holder;
            if(dataSet.get(position) instanceof LocationModel){
                LocationModel mdl = (LocationModel) dataSet.get(position);
                gvHolder.tv_title.setText(mdl.nameLangDict.get(context.getString(R.string.name_lang_dict_key)));
                if (mdl.photo != null && mdl.photo.getUrls() != null && mdl.photo.getUrls().standard != null) {
                    // Load errors are caught and printed, so one item does not abort binding; this
                    // branch sets no background color for locations.
                    try{
                        gvHolder.iv_Photo.load(mdl.photo.getUrls(), NetworkImageView.ORImageType.Home_Location);

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                } else {
                    Drawable drawable_old =new ColorDrawable(pollColors[colorIndex%6]);
                    Drawable drawable_new = drawable_old;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        RippleDrawable rippleDrawable = new RippleDrawable(ColorStateList.valueOf(holder.itemView.getResources().getColor( R.color.highlight)), drawable_old, null);
                        drawable_new = rippleDrawable;
                    }
                    gvHolder.iv_Photo.setImageDrawable(drawable_new);
                    colorIndex++;
                }
                if(markedSet!=null&&markedSet.size()>0) {
                    gvHolder.iv_Photo.setBorder(false, -100);
                    for(int ins =0;ins<markedSet.size();ins++){
                        if(mdl.searchKey.equals(markedSet.get(ins))){
                            gvHolder.iv_Photo.setBorder(true,100);
                            break;
                        }
                    }
                }
                    gvHolder.iv_Photo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            {
                                if(mHomeItemOnClickListener!=null){
                                    mHomeItemOnClickListener.onItemClicked(dataSet.get(position));
                                }
                                if (gvHolder.iv_Photo.getIndex() == 100&&!HomePickActivity.LIMIT) {
                                    gvHolder.iv_Photo.setBorder(false, -100);

                                } else if(!HomePickActivity.LIMIT){
                                    gvHolder.iv_Photo.setBorder(true, 100);
                                }
                                notifyItemChanged(position);
                            }
                        }
                    });
            } else if(dataSet.get(position) instanceof CuisinesModel){
                CuisinesModel mdl = (CuisinesModel) dataSet.get(position);
                gvHolder.tv_title.setText(mdl.nameLangDict.get(context.getString(R.string.name_lang_dict_key)));
                // For OTHERS cuisines the palette color goes to the background first, as in the
                // POPULAR location branch.
                Drawable drawable = new ColorDrawable(pollColors[colorIndex%6]);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    RippleDrawable rippleDrawable = new RippleDrawable(ColorStateList.valueOf(holder.itemView.getResources().getColor( R.color.highlight)), drawable, null);
                    drawable = rippleDrawable;
                }
                gvHolder.iv_Photo.setBackground(drawable);
                colorIndex++;
                // Only a null photo falls back to a color; with a photo whose URLs are missing,
                // load is still called inside the try block and any exception is printed.
                if (mdl.photo != null) {
                    try{
                        gvHolder.iv_Photo.load(mdl.photo.getUrls(), NetworkImageView.ORImageType.Home_Cuisine);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    Drawable drawable_old = new ColorDrawable(pollColors[colorIndex % 6]);
                    Drawable drawable_new = drawable_old;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        RippleDrawable rippleDrawable = new RippleDrawable(ColorStateList.valueOf(holder.itemView.getResources().getColor( R.color.highlight)), drawable_old, null);
                        drawable_new = rippleDrawable;
                    }
                    gvHolder.iv_Photo.setImageDrawable(drawable_new);
                    colorIndex++;
                }
                if(markedSet!=null&&markedSet.size()>0) {
                    gvHolder.iv_Photo.setBorder(false, -100);
                    for(int ins =0;ins<markedSet.size();ins++){
                        if(mdl.searchKey.equals(markedSet.get(ins))){
                            gvHolder.iv_Photo.setBorder(true,100);
                            break;
                        }
                    }
                }
                    gvHolder.iv_Photo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            {
                                if(mHomeItemOnClickListener!=null){
                                    mHomeItemOnClickListener.onItemClicked(dataSet.get(position));
                                }
                                // Same rule as the POPULAR cuisine branch: unmarking works
                                // whatever LIMIT is.
                                if (gvHolder.iv_Photo.getIndex() == 100) {
                                    gvHolder.iv_Photo.setBorder(false, -100);

                                } else if(!HomePickActivity.LIMIT){
                                    gvHolder.iv_Photo.setBorder(true, 100);
                                }
                                notifyItemChanged(position);
                            }
                        }
                    });
            }
        }
    }

    /**
     * A null dataSet is treated as an empty list.
     */
    @Override
    public int getItemCount() {
        if (dataSet == null) {
            return 0;
        }
        return dataSet.size();
    }

    /**
     * Shared base for both holders, so the adapter has one type parameter; bind tells them apart
     * with instanceof.
     */
    public static abstract class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
