/*
 * Shows a list of filter conditions as rows, each with a checkbox, and limits how many can be
 * selected. It has a collapsed view that holds the first maxShowCount rows and a "more" row, and
 * an expanded view that holds every row and a "hide" row when the list is longer than
 * maxShowCount. setConditions stores the list and builds the tap handler that every row shares. It
 * does not draw anything, so showLimitedConditions or showAllConditions must be called after it.
 * Selection lives in each Condition's selected flag, which the checkboxes mirror and which
 * getSelectedCount, clearSelection and syncCheckBoxes read or reset.
 */
package com.norvitix.android.ui.activity.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvitix.android.R;
import com.norvitix.android.network.models.BuffetFilterMetaData.SpecialistingFilterFeature;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.List;

import unnamed.ImageLoadingTimeControllerListener;

public class ExpandableConditionList extends LinearLayout {

    /**
     * Rows shown before a "more" row is added; a list of exactly this size is shown in full with
     * no toggle row.
     */
    private static final int DEFAULT_MAX_SHOW_COUNT = 3;

    /**
     * Default cap on how many conditions can be selected at once; a cap of 1 turns taps past the
     * cap into a swap of the selected row.
     */
    private static final int DEFAULT_MAX_SELECT_COUNT = 3;

    /**
     * Held by reference, and the selected flags on these objects are the only selection state,
     * changed in place by taps and clearSelection.
     */
    private List<SpecialistingFilterFeature.Condition> conditions;

    private int maxShowCount = DEFAULT_MAX_SHOW_COUNT;

    private int maxSelectCount = DEFAULT_MAX_SELECT_COUNT;

    /**
     * Built in setConditions and given to every row; rows built before that call get a null
     * listener.
     */
    private View.OnClickListener itemClickListener;

    public ExpandableConditionList(Context context) {
        super(context);
    }

    public ExpandableConditionList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableConditionList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public List<SpecialistingFilterFeature.Condition> getConditions() {
        return conditions;
    }

    /**
     * Only affects the next render; rows already shown are not rebuilt.
     */
    public void setMaxShowCount(int maxShowCount) {
        this.maxShowCount = maxShowCount;
    }

    /**
     * Read at tap time, so a new cap applies to the next tap without re-rendering.
     */
    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    /**
     * Nothing happens when no list is set. Deselection fires no listener callbacks, and the
     * rebuild always shows the collapsed view, even if the list was expanded.
     */
    public void clearSelection() {
        if (conditions != null) {
            for (SpecialistingFilterFeature.Condition condition : conditions) {
                if (condition != null) {
                    condition.selected = false;
                }
            }
            this.removeAllViews();
            showLimitedConditions();
        }
    }

    public void setConditions(final List<SpecialistingFilterFeature.Condition> conditions, final ImageLoadingTimeControllerListener<SpecialistingFilterFeature.Condition>
            imageLoadingTimeControllerListener) {

        this.conditions = conditions;

        // A tap toggles the row when fewer than maxSelectCount are selected, or when the row is
        // already checked. Unchecking is therefore always allowed.
        this.itemClickListener = v -> {
            CheckBox icn = (CheckBox) v.findViewById(R.id.checkbox);
            SpecialistingFilterFeature.Condition condition = (SpecialistingFilterFeature.Condition) v.getTag();
            // The count is taken before the toggle. For example, with a cap of 3 and 3 selected,
            // tapping an unchecked row fails this test and falls to the else branch, while tapping
            // a checked row passes and unchecks it.
            if (getSelectedCount() < maxSelectCount || icn.isChecked()) {
                icn.setChecked(!icn.isChecked());
                if (condition != null) {
                    // Keeps the flag equal to the new checkbox state, so getSelectedCount and
                    // later renders agree with the screen.
                    condition.selected = icn.isChecked();
                }
                imageLoadingTimeControllerListener.onCallback(condition);
            } else {
                // A cap above 1 only shows a toast with the cap formatted into the message. A cap
                // of 0 or below matches neither branch, so the tap is ignored.
                if (maxSelectCount > 1) {
                    Toast toast = Toast.makeText(getContext(), String.format(getResources().getString(R.string.maximun_selection), maxSelectCount), Toast.LENGTH_SHORT);
                    toast.show();
                } else if (maxSelectCount == 1) {
                    // Single selection: swap the currently selected item for the tapped one
                    int childCount = getChildCount();
                    // Only rows currently on screen are searched. In the collapsed view, if the
                    // selected condition sits beyond maxShowCount, no row matches and the tap
                    // changes nothing.
                    for (int index = 0; index < childCount; index++) {
                        View child = getChildAt(index);
                        Object object = child.getTag();
                        // The "more" and "hide" rows carry no tag, so this check skips them.
                        if (object instanceof SpecialistingFilterFeature.Condition) {
                            CheckBox checkbox = (CheckBox) child.findViewById(R.id.checkbox);
                            SpecialistingFilterFeature.Condition buffetChefCondition = (SpecialistingFilterFeature.Condition) child.getTag();

                            // The old row is cleared and reported first, then the tapped row is
                            // selected and reported, so the listener gets two callbacks in that
                            // order.
                            if (buffetChefCondition.selected) {
                                if (buffetChefCondition.conditionId != condition.conditionId) {
                                    buffetChefCondition.selected = false;
                                    checkbox.setChecked(false);
                                    imageLoadingTimeControllerListener.onCallback(buffetChefCondition);

                                    condition.selected = true;
                                    icn.setChecked(true);
                                    imageLoadingTimeControllerListener.onCallback(condition);
                                }
                                // Stops at the first selected row found, whether or not a swap
                                // happened.
                                break;
                            }
                        }
                    }
                }
            }

        };
    }

    /**
     * Counts across the whole list, including rows hidden in the collapsed view; returns 0 when no
     * list is set.
     */
    public int getSelectedCount() {
        int result = 0;
        if (conditions != null) {
            for (SpecialistingFilterFeature.Condition condition : conditions) {
                if (condition != null && condition.selected) {
                    result++;
                }
            }
        }
        return result;
    }

    /**
     * Appends rows without removing existing children, so callers clear the layout first, as the
     * toggle-row handlers do.
     */
    public void showAllConditions() {
        if (conditions != null && conditions.size() > 0) {
            // Converts 60dp to pixels using the screen density; at density 2.0 rows are 120 px
            // tall. Both margins convert to 0 px, and one LayoutParams instance is shared by every
            // row.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60.0F, this.getResources().getDisplayMetrics());
            int paddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0F, this.getResources().getDisplayMetrics());
            int paddingBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0F, this.getResources().getDisplayMetrics());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
            layoutParams.setMargins(0, paddingTop, 0, paddingBottom);
            for (SpecialistingFilterFeature.Condition condition : conditions) {
                if (condition != null) {
                    View itemView = LayoutInflater.from(this.getContext()).inflate(R.layout.filter_item_row, this, false);

                    // The label comes from nameLangDict using a key read from string resources, or
                    // else from queryName. If neither is available, the layout's default text
                    // stays.
                    if (condition.nameLangDict != null) {
                        TextView textView = (TextView) itemView.findViewById(R.id.name);
                        textView.setText(condition.nameLangDict.get(getResources().getString(R.string.name_lang_dict_key)));
                    } else if (!TextUtils.isEmpty(condition.queryName)) {
                        TextView textView = (TextView) itemView.findViewById(R.id.name);
                        textView.setText(condition.queryName);
                    }

                    NetworkImageView imageView = (NetworkImageView) itemView.findViewById(R.id.item_img);

                    if (condition.icon != null) {
                        imageView.loadImageUrl(condition.icon);
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }

                    CheckBox checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
                    // The box ignores its own taps, so a tap reaches the row's listener, which
                    // flips the box and the condition's flag together.
                    checkBox.setClickable(false);
                    checkBox.setChecked(condition.selected);
                    // The tag links each row to its condition; the tap handler and syncCheckBoxes
                    // read it back.
                    itemView.setTag(condition);
                    itemView.setOnClickListener(itemClickListener);
                    this.addView(itemView, layoutParams);
                }
            }

            // The "hide" row appears only when collapsing would drop rows; tapping it rebuilds the
            // collapsed view.
            if (conditions.size() > maxShowCount) {
                View moreView = LayoutInflater.from(this.getContext()).inflate(R.layout.filter_more_row, this, false);
                TextView textView = (TextView) moreView.findViewById(R.id.name);
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sr1_closed_restaurant_hide, 0);
                textView.setText(getResources().getString(R.string.button_hide));
                moreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ExpandableConditionList.this.removeAllViews();
                        showLimitedConditions();
                    }
                });
                this.addView(moreView, layoutParams);
            } else {
                // With no toggle row below, the last condition row's divider, if its layout has
                // one, is hidden so the list has no trailing line.
                if (this.getChildCount() > 0) {
                    View view = this.getChildAt(this.getChildCount() - 1).findViewById(R.id.divider);
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Copies each condition's flag to its row's checkbox without rebuilding, for flags changed
     * outside a tap; the untagged toggle row is skipped.
     */
    public void syncCheckBoxes() {
        int childCount = this.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View child = this.getChildAt(index);
            Object object = child.getTag();
            if (object instanceof SpecialistingFilterFeature.Condition) {
                CheckBox checkbox = (CheckBox) child.findViewById(R.id.checkbox);
                checkbox.setChecked(((SpecialistingFilterFeature.Condition) child.getTag()).selected);
            }
        }
    }

    /**
     * Lists of at most maxShowCount are handed to showAllConditions. Like that method, this
     * appends without clearing existing children first.
     */
    public void showLimitedConditions() {
        if (conditions != null && conditions.size() > 0) {

            if (conditions.size() <= maxShowCount) {
                showAllConditions();
            } else {
                int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60.0F, this.getResources().getDisplayMetrics());
                int paddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0F, this.getResources().getDisplayMetrics());
                int paddingBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0F, this.getResources().getDisplayMetrics());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
                layoutParams.setMargins(0, paddingTop, 0, paddingBottom);

                // Takes the first maxShowCount entries. A null entry is skipped and not replaced,
                // so with a cap of 3 and a null at index 1, only two rows show.
                for (int index = 0; index < maxShowCount; index++) {
                    SpecialistingFilterFeature.Condition condition = conditions.get(index);
                    if (condition != null) {
                        View itemView = LayoutInflater.from(this.getContext()).inflate(R.layout.filter_item_row, this, false);

                        if (condition.nameLangDict != null) {
                            TextView textView = (TextView) itemView.findViewById(R.id.name);
                            textView.setText(condition.nameLangDict.get(getResources().getString(R.string.name_lang_dict_key)));
                        } else if (!TextUtils.isEmpty(condition.queryName)) {
                            TextView textView = (TextView) itemView.findViewById(R.id.name);
                            textView.setText(condition.queryName);
                        }

                        NetworkImageView imageView = (NetworkImageView) itemView.findViewById(R.id.item_img);

                        if (condition.icon != null) {
                            imageView.loadImageUrl(condition.icon);
                            imageView.setVisibility(View.VISIBLE);
                        } else {
                            imageView.setVisibility(View.GONE);
                        }

                        CheckBox checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
                        checkBox.setClickable(false);
                        checkBox.setChecked(condition.selected);
                        itemView.setTag(condition);
                        itemView.setOnClickListener(itemClickListener);
                        this.addView(itemView, layoutParams);
                    }
                }

                // Uses a "more" label and icon; tapping it clears the layout and shows every row.
                View moreView = LayoutInflater.from(this.getContext()).inflate(R.layout.filter_more_row, this, false);
                TextView textView = (TextView) moreView.findViewById(R.id.name);
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sr1_closed_restaurant_show, 0);
                textView.setText(getResources().getString(R.string.button_more));
                moreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ExpandableConditionList.this.removeAllViews();
                        showAllConditions();
                    }
                });
                this.addView(moreView, layoutParams);
            }
        }

    }
}
