/*
 * Shows location or cuisine choices in a RecyclerView, with every row using one of two layouts
 * picked by the viewType given to the constructor rather than by position. onCreateViewHolder
 * inflates that layout through inflateViewHolder, and onBindViewHolder hands each row to bindItem,
 * which fills the title, an optional description, a photo or colored ripple placeholder, and a
 * selection border. The border follows whether the item's searchKey appears in selectedKeys, a
 * list shared with the caller. A tap reports the item to the ListItemClickListener, toggles the
 * border subject to HomePickActivity.isSelectionLocked, then rebinds the row.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CuisinesModel;
import com.norvitix.android.network.models.LocationModel;
import com.norvitix.android.ui.activity.home.HomePickActivity;
import com.norvitix.android.ui.activity.widget.BorderImageTextView;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.enums.PersonalizeTypeEnum;
import com.belritec.util.Log;

import java.util.List;

public class PersonalizeAdapter extends RecyclerView.Adapter {
    /**
     * Placeholder colors read from a resource int array in the constructor; binding picks
     * colors[colorIndex % 6], so only indexes 0 to 5 are used and the array needs at least six
     * entries.
     */
    public int[] colors;
    private Context context;
    /**
     * Layout choice for every row, compared against PersonalizeTypeEnum ordinals; the per-call
     * viewType that RecyclerView passes to onCreateViewHolder is not used.
     */
    private int viewType;
    /**
     * Rows to show; bindItem fills only elements that are a LocationModel or CuisinesModel, and
     * for any other element it just hides the description.
     */
    private List items;
    private ListItemClickListener itemClickListener;
    /**
     * searchKey values currently selected, compared with equals; when null, bindItem neither
     * clears nor sets the border, so a recycled holder keeps whatever border it had.
     */
    private List selectedKeys;
    /**
     * Running count of placeholder colors handed out; it grows on each bind that draws a
     * placeholder and is only set to zero in the constructor, so a row's color depends on bind
     * order, not on its position.
     */
    private int colorIndex;
    public static String adapterName = "PopularAdapter";

    public PersonalizeAdapter(Context context, int viewType, List list, List selectedKeys, ListItemClickListener listener) {
        this.context = context;
        this.viewType = viewType;
        items = list;
        this.selectedKeys = selectedKeys;
        this.itemClickListener = listener;

        Resources res = context.getResources();
        colors = res.getIntArray(com.norvitix.mpsdk.R.array.poll_colors);
        colorIndex = 0;
    }

    /**
     * Builds the holder for the adapter-wide viewType: OTHERS inflates item_others into an
     * OthersViewHolder, POPULAR inflates item_popular into a PopularViewHolder, and any other
     * value returns null. attachToRoot is false because RecyclerView attaches item views itself.
     */
    public BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        if (this.viewType == PersonalizeTypeEnum.OTHERS.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_others, parent, false);
            return new OthersViewHolder(view);
        } else if (this.viewType == PersonalizeTypeEnum.POPULAR.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popular, parent, false);
            return new PopularViewHolder(view);
        }
        return null;
    }

    /**
     * Fills one row: the holder class picks the layout branch and the item class picks which model
     * fields are read, giving four similar paths. Each path reads localized text with the key from
     * R.string.name_lang_dict_key, resets and redraws the border from selectedKeys, and installs a
     * click listener that captures this bind's position.
     */
    public void bindItem(BaseViewHolder holder, int position) {
        if (holder instanceof PopularViewHolder) {
            final PopularViewHolder popular = ((PopularViewHolder) holder);
            // Hidden first so a recycled row does not keep a previous item's description; it is
            // shown again only when the new item has non-empty text.
            popular.descText.setVisibility(View.GONE);
            if (items.get(position) instanceof LocationModel) {
                final LocationModel m = (LocationModel) this.items.get(position);
                // The same key fetches both name and description, so both come from one language
                // entry.
                popular.titleText.setText(m.nameLangDict.get(context.getString(R.string.name_lang_dict_key)));
                String descTextStr = m.descLangDict.get(context.getString(R.string.name_lang_dict_key));
                if (!TextUtils.isEmpty(descTextStr)) {
                    popular.descText.setVisibility(View.VISIBLE);
                    popular.descText.setText(descTextStr);
                }

                // Background placeholder color, for example colorIndex 7 picks colors[1]; the
                // ripple uses transparent_bk_40 as its press color over this content.
                ColorDrawable colorForegroundInverse = new ColorDrawable(colors[colorIndex % 6]);

                Drawable holoForColor = new RippleDrawable(ColorStateList.valueOf(holder.itemView.getResources().getColor(com.norvitix.mpsdk.R.color.transparent_bk_40)), colorForegroundInverse, null);
                popular.imageSquare.setBackgroundDrawable(holoForColor);
                colorIndex++;
                // All three links are checked so load runs only with a standard URL; otherwise a
                // second ripple with the next color becomes the image, and this row advances
                // colorIndex by two.
                if (m.photo != null && m.photo.getUrls() != null && m.photo.getUrls().getStandard() != null) {
                    popular.imageSquare.load(m.photo.getUrls(), NetworkImageView.ORImageType.Home_Location);
                } else {
                    Drawable colorForegroundInverse2 = new ColorDrawable(colors[colorIndex % 6]);

                    Drawable holoForColor2 = new RippleDrawable(ColorStateList.valueOf(holder.itemView.getResources().getColor(com.norvitix.mpsdk.R.color.transparent_bk_40)), colorForegroundInverse2, null);

                    popular.imageSquare.setImageDrawable(holoForColor2);
                    colorIndex++;
                }
                // The border is cleared first so a recycled holder loses an earlier selection,
                // then set if searchKey equals any entry; the loop stops at the first match.
                if (selectedKeys != null) {
                    popular.imageSquare.setBorder(false, -100);
                    for (int i = 0; i < selectedKeys.size(); i++) {
                        if (m.searchKey.equals(selectedKeys.get(i))) {
                            popular.imageSquare.setBorder(true, 100);
                            break;
                        }
                    }
                }

                // position is fixed when the row is bound, so items.get(position) is the tapped
                // item only while the list is unchanged since that bind.
                popular.imageSquare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClicked(items.get(position));
                        }
                        // An index of 100 is read as selected, the value passed with
                        // setBorder(true, ...). While selection is locked, neither branch changes
                        // the border.
                        if (popular.imageSquare.getIndex() == 100 && !HomePickActivity.isSelectionLocked) {
                            popular.imageSquare.setBorder(false, -100);
                        } else {
                            if (!HomePickActivity.isSelectionLocked) {
                                popular.imageSquare.setBorder(true, 100);
                            }
                        }
                        // Rebinding redraws the border from selectedKeys whenever that list is
                        // non-null, so the toggle above lasts only if the listener has updated
                        // the list.
                        notifyItemChanged(position);
                    }
                });
            } else if (items.get(position) instanceof CuisinesModel) {
                final CuisinesModel m = (CuisinesModel) this.items.get(position);
                popular.titleText.setText(m.nameLangDict.get(context.getString(R.string.name_lang_dict_key)));
                // Cuisine titles are centered in the popular layout; the location path here does
                // not set gravity.
                popular.titleText.setGravity(Gravity.CENTER);
                // No background placeholder is set on this path, so only a missing photo draws a
                // placeholder and advances colorIndex.
                if (m.photo != null && m.photo.getUrls() != null && m.photo.getUrls().getStandard() != null) {
                    popular.imageSquare.load(m.photo.getUrls(), NetworkImageView.ORImageType.Home_Cuisine);
                } else {
                    ColorDrawable colorForegroundInverse = new ColorDrawable(colors[colorIndex % 6]);

                    Drawable holoForColor = new RippleDrawable(ColorStateList.valueOf(holder.itemView.getResources().getColor(com.norvitix.mpsdk.R.color.transparent_bk_40)), colorForegroundInverse, null);

                    popular.imageSquare.setImageDrawable(holoForColor);
                    colorIndex++;
                }
                if (selectedKeys != null) {
                    popular.imageSquare.setBorder(false, -100);
                    for (int i = 0; i < selectedKeys.size(); i++) {
                        if (m.searchKey.equals(selectedKeys.get(i))) {
                            popular.imageSquare.setBorder(true, 100);
                            break;
                        }
                    }
                }


                popular.imageSquare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClicked(items.get(position));
                        }
                        // Unlike the location listener, an already selected border is cleared even
                        // while selection is locked; the lock only blocks selecting.
                        if (popular.imageSquare.getIndex() == 100) {
                            popular.imageSquare.setBorder(false, -100);
                        } else {
                            if (!HomePickActivity.isSelectionLocked) {
                                popular.imageSquare.setBorder(true, 100);
                            }
                        }
                        notifyItemChanged(position);
                    }
                });
            }


        } else if (holder instanceof OthersViewHolder) {
            final OthersViewHolder others = (((OthersViewHolder) holder));
            // Same reset as the popular layout, so recycled rows start with no description.
            others.descText.setVisibility(View.GONE);
            if (items.get(position) instanceof LocationModel) {
                final LocationModel m = (LocationModel) this.items.get(position);
                others.titleText.setText(m.nameLangDict.get(context.getString(R.string.name_lang_dict_key)));
                String descTextStr = m.descLangDict.get(context.getString(R.string.name_lang_dict_key));

                if (!TextUtils.isEmpty(descTextStr)) {
                    others.descText.setVisibility(View.VISIBLE);
                    others.descText.setText(descTextStr);
                }
                // This path sets no background placeholder, so colorIndex advances only when the
                // photo or its standard URL is missing.
                if (m.photo != null && m.photo.getUrls() != null && m.photo.getUrls().getStandard() != null) {
                    // Any exception from load is logged instead of propagating out of bindItem, so
                    // the border and click listener below are still set.
                    try {
                        others.imageSquare.load(m.photo.getUrls(), NetworkImageView.ORImageType.Home_Location);
                    } catch (Exception e) {
                        Log.e("Error", e);
                    }
                } else {
                    ColorDrawable colorForegroundInverse = new ColorDrawable(colors[colorIndex % 6]);

                    Drawable holoForColor = new RippleDrawable(ColorStateList.valueOf(holder.itemView.getResources().getColor(com.norvitix.mpsdk.R.color.transparent_bk_40)), colorForegroundInverse, null);
                    others.imageSquare.setImageDrawable(holoForColor);
                    colorIndex++;
                }

                if (selectedKeys != null) {
                    others.imageSquare.setBorder(false, -100);
                    for (int i = 0; i < selectedKeys.size(); i++) {
                        if (m.searchKey.equals(selectedKeys.get(i))) {
                            others.imageSquare.setBorder(true, 100);
                            break;
                        }
                    }
                }


                others.imageSquare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClicked(items.get(position));
                        }
                        if (others.imageSquare.getIndex() == 100 && !HomePickActivity.isSelectionLocked) {
                            others.imageSquare.setBorder(false, -100);
                        } else {
                            if (!HomePickActivity.isSelectionLocked) {
                                others.imageSquare.setBorder(true, 100);
                            }
                        }
                        notifyItemChanged(position);
                    }
                });
            } else if (items.get(position) instanceof CuisinesModel) {

                final CuisinesModel m = (CuisinesModel) this.items.get(position);
                others.titleText.setText(m.nameLangDict.get(context.getString(R.string.name_lang_dict_key)));

                // This path always sets a background placeholder and advances colorIndex before
                // the photo check, as the popular location path does.
                ColorDrawable colorForegroundInverse = new ColorDrawable(colors[colorIndex % 6]);

                Drawable holoForColor = new RippleDrawable(ColorStateList.valueOf(holder.itemView.getResources().getColor(com.norvitix.mpsdk.R.color.transparent_bk_40)), colorForegroundInverse, null);
                others.imageSquare.setBackground(holoForColor);

                colorIndex++;

                // Only photo itself is checked for null here, not its URLs; exceptions from load
                // are logged rather than thrown.
                if (m.photo != null) {
                    try {
                        others.imageSquare.load(m.photo.getUrls(), NetworkImageView.ORImageType.Home_Cuisine);
                    } catch (Exception e) {
                        Log.e("Error", e);
                    }
                } else {
                    ColorDrawable colorForegroundInverse2 = new ColorDrawable(colors[colorIndex % 6]);

                    Drawable holoForColor2 = new RippleDrawable(ColorStateList.valueOf(holder.itemView.getResources().getColor(com.norvitix.mpsdk.R.color.transparent_bk_40)), colorForegroundInverse2, null);

                    others.imageSquare.setImageDrawable(holoForColor2);
                    colorIndex++;
                }

                // Same clear-then-match rule as the other paths: cleared first, set on the first
                // equal searchKey.
                if (selectedKeys != null) {
                    others.imageSquare.setBorder(false, -100);
                    for (int i = 0; i < selectedKeys.size(); i++) {
                        if (m.searchKey.equals(selectedKeys.get(i))) {
                            others.imageSquare.setBorder(true, 100);
                            break;
                        }
                    }
                }

                others.imageSquare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClicked(items.get(position));
                        }
                        // As in the popular cuisine listener, deselecting is allowed while
                        // selection is locked and only selecting is blocked.
                        if (others.imageSquare.getIndex() == 100) {
                            others.imageSquare.setBorder(false, -100);
                        } else {
                            if (!HomePickActivity.isSelectionLocked) {
                                others.imageSquare.setBorder(true, 100);
                            }
                        }
                        notifyItemChanged(position);
                    }
                });
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows, so bindItem is never asked to read from it.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder produces only BaseViewHolder subclasses, or
        // null.
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Common base so bindItem can accept either layout's holder and dispatch on it with
     * instanceof.
     */
    public static abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class PopularViewHolder extends BaseViewHolder {
        public TextView titleText;

        public TextView descText;
        public BorderImageTextView imageSquare;

        /**
         * Views are looked up once per holder and reused on every bind; error and placeholder
         * drawables are set to null.
         */
        public PopularViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.txt_title);
            descText = (TextView) itemView.findViewById(R.id.txt_desc);
            imageSquare = (BorderImageTextView) itemView.findViewById(R.id.img_square);
            imageSquare.setErrorDrawable(null);
            imageSquare.setPlaceholderDrawable(null);
        }
    }

    public static class OthersViewHolder extends BaseViewHolder {
        public TextView titleText;
        public TextView descText;
        public BorderImageTextView imageSquare;

        /**
         * The item_others layout must provide txt_title, txt_desc and img_square, with img_square
         * a BorderImageTextView, or the cast fails.
         */
        public OthersViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.txt_title);
            descText = (TextView) itemView.findViewById(R.id.txt_desc);
            imageSquare = (BorderImageTextView) itemView.findViewById(R.id.img_square);
            imageSquare.setErrorDrawable(null);
            imageSquare.setPlaceholderDrawable(null);
        }
    }

}
