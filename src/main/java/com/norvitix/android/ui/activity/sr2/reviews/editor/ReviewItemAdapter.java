/*
 * Feeds a RecyclerView in one of two modes, chosen by the constructor. In the review-option mode,
 * the rows are the given options followed by one note row for each option whose tooltip map has a
 * non-empty entry under the localized key. In the recommended-dish mode, each dish supplies its
 * own row type, and a head row holds a text field and an add button for typing new dishes.
 * Clicking an option or dish row flips its selection through OnChangeSelectedListener, which
 * redraws the list. Callers read the final choices back through getmData or
 * getmRecommendedDishList.
 */
package com.norvitix.android.ui.activity.sr2.reviews.editor;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.RecommendedDishRoot;
import com.norvitix.android.network.models.ReviewMetaData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.SpanTextHelper;
import unnamed.StringUtils;

public class ReviewItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row types returned by the items' getType in both modes, and used for the note rows in option
     * mode; any other type value makes onCreateViewHolder return null.
     */
    public static final int HEAD_ITEM = -1;
    public static final int DATA_ITEM = 0;
    public static final int TIP_DICT_ITEM = 1;
    /**
     * Set only by the dish constructor, and selects which list every count, type and bind call
     * reads.
     */
    private boolean isDish = false;
    private ArrayList<ReviewMetaData> mData;
    private ArrayList<RecommendedDishRoot.RecommendedDish> mRecommendedDishList;
    /**
     * Filled in the same order as the options that have one, so the note at index k belongs to the
     * k-th option carrying a note.
     */
    private List<HashMap<String, String>> mTooltipDict;
    /**
     * A null value gives single selection, where a click clears every other option; any non-null
     * value lets options toggle on their own.
     */
    private String mMultiple;

    public ReviewItemAdapter(Context context, List<ReviewMetaData> data, String multiple) {
        mMultiple = multiple;
        mData = new ArrayList<ReviewMetaData>();
        mTooltipDict = new ArrayList<HashMap<String, String>>();
        if (data != null) {
            mData.addAll(data);
            for(ReviewMetaData item:mData) {
                // An option gets a note row only when its map has a non-empty value under the
                // localized key string.
                if(item.tooltipDict != null && !item.tooltipDict.isEmpty() && !StringUtils.isEmpty(item.tooltipDict.get(context.getString(R.string.name_lang_dict_key)))) {
                    mTooltipDict.add(item.tooltipDict);
                }
            }

        }
    }

    public ReviewItemAdapter(Context context, ArrayList<RecommendedDishRoot.RecommendedDish> data) {

        mRecommendedDishList = new ArrayList<RecommendedDishRoot.RecommendedDish>();
        if (data != null) {
            mRecommendedDishList.addAll(data);
        }
        // mData and mTooltipDict stay null in this mode, so only the dish branches below may run.
        isDish = true;
    }

    private void addData(RecommendedDishRoot.RecommendedDish recommendedDish) {
        // Inserts at index 1, so the new dish shows directly below the first row of the list.
        mRecommendedDishList.add(1, recommendedDish);
        notifyDataSetChanged();
    }

    /**
     * The clicked row's object is usually put back in its own slot, so the main effect is the full
     * redraw.
     */
    private void replaceData(int position, ReviewMetaData bean) {
        mData.remove(position);
        mData.add(position, bean);
        notifyDataSetChanged();
    }

    private void replaceData(int position, RecommendedDishRoot.RecommendedDish bean) {
        mRecommendedDishList.remove(position);
        mRecommendedDishList.add(position, bean);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if(!isDish) {

            // With 3 options of which 2 carry notes, the list has 5 rows.
            return mData.size()+mTooltipDict.size();
        }
        return mRecommendedDishList.size();
    }

    @Override
    public int getItemViewType(int position) {

        if(!isDish) {
            // Positions past the options are note rows; in the 5-row example, positions 3 and 4
            // are notes.
            return position < mData.size() ? mData.get(position).getType() : TIP_DICT_ITEM;

        }else {
            return mRecommendedDishList.get(position).getType();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEAD_ITEM:
                return new HeadItemViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.review_item_adapter_039b, null));
            case DATA_ITEM:
                return new DishItemViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.review_item_adapter_0398, null));
            case TIP_DICT_ITEM:
                return new TipTictViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.review_item_adapter_0399, null));
            default:
                break;
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        if(!isDish) {
            if (vh instanceof DishItemViewHolder) {
                ReviewMetaData dish = mData.get(position);
                OnChangeSelectedListener listener = new OnChangeSelectedListener(dish, position);
                DishItemViewHolder viewHolder = (DishItemViewHolder) vh;
                // Options that carry a note get a colored "*" after their name, pointing to their
                // row among the notes below.
                if(dish.tooltipDict != null && !dish.tooltipDict.isEmpty() && !StringUtils.isEmpty(dish.tooltipDict.get(vh.itemView.getContext().getString(R.string.name_lang_dict_key)))) {
                    viewHolder.dishName.setText(SpanTextHelper.applyColorSpan(dish.getName() + "*",  "*", 0xFF8E8E8E));
                } else {
                    viewHolder.dishName.setText(dish.getName());
                }
                viewHolder.selected.setChecked(dish.isSelected());
                viewHolder.dishItem.setOnClickListener(listener);
            } else if(vh instanceof TipTictViewHolder) {
                // Subtracts the option count to find the note, so position 3 with 3 options reads
                // the first note.
                HashMap<String, String> tooltipDict = mTooltipDict.get(position-mData.size());
                ((TipTictViewHolder) vh).tipDec.setText(tooltipDict.get(vh.itemView.getContext().getString(R.string.name_lang_dict_key)));

            }
        }else {
            if (vh instanceof HeadItemViewHolder) {
                initRecommendedDishHeadItem(vh);
            } else if (vh instanceof DishItemViewHolder) {
                RecommendedDishRoot.RecommendedDish dish = mRecommendedDishList.get(position);
                OnChangeSelectedListener listener = new OnChangeSelectedListener(dish, position);
                DishItemViewHolder viewHolder = (DishItemViewHolder) vh;
                viewHolder.dishName.setText(dish.getName());
                viewHolder.selected.setChecked(dish.isSelected());
                viewHolder.dishItem.setOnClickListener(listener);
            }
        }

    }

    private void initRecommendedDishHeadItem(RecyclerView.ViewHolder vh) {
        final HeadItemViewHolder headItemViewHolder = (ReviewItemAdapter.HeadItemViewHolder) vh;
        // The button is disabled only when the field is blank at bind time; a field that already
        // has text keeps the button's current state.
        if (headItemViewHolder.dishName.getText().toString().trim().length() == 0) {
            headItemViewHolder.add.setAlpha(0.5f);
            headItemViewHolder.add.setEnabled(false);
        }
        // Holders are reused on rebind, so the previous watcher is removed first; otherwise every
        // bind would add another watcher to the same field.
        if (headItemViewHolder.watcher != null) {
            headItemViewHolder.dishName.removeTextChangedListener(headItemViewHolder.watcher);
        }
        headItemViewHolder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (headItemViewHolder.dishName.getText().toString().trim().length() == 0) {
                    headItemViewHolder.add.setAlpha(0.5f);
                    headItemViewHolder.add.setEnabled(false);
                } else {
                    headItemViewHolder.add.setAlpha(1f);
                    headItemViewHolder.add.setEnabled(true);
                }
            }
        };
        headItemViewHolder.dishName.addTextChangedListener(headItemViewHolder.watcher);
        headItemViewHolder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addRecommendedDish(headItemViewHolder.dishName);
            }
        });
        // A list of size 1 holds only the head row, so the divider below it is hidden.
        if (mRecommendedDishList.size() == 1) {
            headItemViewHolder.itemView.findViewById(R.id.tv_review_details_division_line).setVisibility(View.GONE);
        } else {
            headItemViewHolder.itemView.findViewById(R.id.tv_review_details_division_line).setVisibility(View.VISIBLE);
        }
    }

    private void addRecommendedDish(EditText dishName) {


        // The trimmed text decides whether anything happens, but the untrimmed text is what gets
        // compared and stored, so " Soup" does not match an existing "Soup".
        if (dishName.getText().toString().trim().length() > 0) {
            if (mRecommendedDishList.size() > 0) {
                for (int i = 0; i < mRecommendedDishList.size(); i++) {
                    // An exact name match selects the existing dish, clears the field and adds no
                    // row, even when the dish was already selected.
                    if (mRecommendedDishList.get(i).getName() != null && mRecommendedDishList.get(i).getName().equals(dishName.getText().toString())) {
                        mRecommendedDishList.get(i).setSelected(true);
                        notifyDataSetChanged();
                        dishName.setText("");
                        return;
                    }
                }
            }
            // A name with no match becomes a new dish that starts selected and goes in at index 1.
            RecommendedDishRoot.RecommendedDish dish = new RecommendedDishRoot.RecommendedDish();
            dish.setName(dishName.getText().toString());
            dish.setSelected(true);
            addData(dish);
            dishName.setText("");
        }
    }

    public class HeadItemViewHolder extends RecyclerView.ViewHolder {
        private EditText dishName;
        private Button add;
        /**
         * Kept on the holder so the next bind can remove it.
         */
        private TextWatcher watcher;

        public HeadItemViewHolder(View itemView) {
            super(itemView);
            dishName = (EditText) itemView.findViewById(R.id.dish_text_input);
            add = (Button) itemView.findViewById(R.id.dish_add_button);
        }
    }

    public class DishItemViewHolder extends RecyclerView.ViewHolder {
        private TextView dishName;
        private CheckBox selected;
        private View dishItem;

        public DishItemViewHolder(View itemView) {
            super(itemView);
            dishName = (TextView) itemView.findViewById(R.id.review_adapter_data_item_dish_name);
            selected = (CheckBox) itemView.findViewById(com.facebook.R.id.checkbox);
            dishItem = itemView.findViewById(R.id.dish_item);

        }
    }
    public class TipTictViewHolder extends RecyclerView.ViewHolder {
        private TextView tipDec;

        public TipTictViewHolder(View itemView) {
            super(itemView);
            tipDec = (TextView) itemView.findViewById(R.id.review_editor_tip_dict_dec);
        }
    }

    /**
     * Only one of the two item fields is set, matching the constructor used, and onClick uses that
     * field to choose its branch.
     */
    class OnChangeSelectedListener implements View.OnClickListener {
        private ReviewMetaData data;
        private RecommendedDishRoot.RecommendedDish dish;
        private int position;

        public OnChangeSelectedListener(RecommendedDishRoot.RecommendedDish dish, int position) {
            this.position = position;
            this.dish = dish;
        }

        public OnChangeSelectedListener(ReviewMetaData data, int position) {
            this.data = data;
            this.position = position;
        }

        @Override
        public void onClick(View v) {

            if (data != null) {
                // In single-selection mode every option, the clicked one included, is cleared
                // first, so the toggle below always selects it and a click can never deselect the
                // current choice.
                if (mMultiple == null) {
                    for (int i = 0; i < mData.size(); i++) {
                        ReviewMetaData data = mData.get(i);
                        data.setSelected(false);
                        replaceData(i, data);
                    }
                }
                // In multiple mode this flips the option, so a second click deselects it.
                data.setSelected(!data.isSelected());
                replaceData(position, data);
            } else if (dish != null) {
                // Dishes always toggle on their own, whatever the value of mMultiple.
                dish.setSelected(!dish.isSelected());
                replaceData(position, dish);

            }
        }
    }


    public ArrayList<ReviewMetaData> getmData() {
        return mData;
    }

    public ArrayList<RecommendedDishRoot.RecommendedDish> getmRecommendedDishList() {
        return mRecommendedDishList;
    }
}
