/*
 * Adapts a list of phone area models for a spinner: the closed view shows only "+code", while each
 * dropdown row shows a country name and the code from another layout. Both view methods inflate
 * only when no recycled view is passed, keep their holder in the view tag and reuse it later.
 * Registering observers does nothing, so the adapter never tells the spinner that the list
 * changed.
 */
package com.norvitix.android.ui.activity.base;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PhoneAreaModel;

import java.util.List;

public class PhoneCodeSpinnerAdapter implements SpinnerAdapter {

    Context context;
    List<PhoneAreaModel> phoneAreaList;

    public PhoneCodeSpinnerAdapter(Context context, List<PhoneAreaModel> list) {
        this.context = context;
        phoneAreaList = list;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public int getCount() {
        // A null list acts as empty.
        return phoneAreaList == null ? 0 : phoneAreaList.size();
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public PhoneAreaModel getItem(int position) {
        // Returns null for a null list or a position outside 0..size-1, such as -1 or size.
        return phoneAreaList == null ? null : (position < phoneAreaList.size() && position >= 0)
                ? phoneAreaList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the model's phoneAreaCodeId, or 0 under the same conditions where getItem
        // returns null.
        return phoneAreaList == null ? 0 : (position < phoneAreaList.size() && position >= 0)
                ? phoneAreaList.get(position).phoneAreaCodeId : 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_spinner_phone_country_code, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // The holder was stored in the tag when this view was inflated, so reused views skip
            // findViewById.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // This indexes the list directly, so the position must lie within 0..getCount()-1.
        viewHolder.phoneCode.setText("+"+phoneAreaList.get(position).phoneAreaCode);
        return convertView;
    }

    /**
     * Holder for dropdown rows, which show the country name as well as the code.
     */
    public static class DropDownViewHolder {
        private final TextView countryName;
        private final TextView phoneCode;

        public DropDownViewHolder(View convertView) {
            countryName = (TextView) convertView.findViewById(R.id.country_text);
            phoneCode = (TextView) convertView.findViewById(R.id.phone_code);
        }
    }

    /**
     * Holder for the closed spinner view, which shows only the code.
     */
    public static class ViewHolder {
        private final TextView phoneCode;

        public ViewHolder(View convertView) {
            phoneCode = (TextView) convertView.findViewById(R.id.phone_code);
        }
    }
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        DropDownViewHolder viewHolder = null;
        if(convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_spinner_dropdown_country_code, parent, false);
            viewHolder = new DropDownViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DropDownViewHolder) convertView.getTag();
        }
        // The names map is looked up with the string resource name_lang_dict_key, so the language
        // shown follows the resources chosen for the row's context.
        viewHolder.countryName.setText(phoneAreaList.get(position).names.get(
                convertView.getContext().getString(R.string.name_lang_dict_key)));
        viewHolder.phoneCode.setText("+"+phoneAreaList.get(position).phoneAreaCode);
        return convertView;
    }
}
