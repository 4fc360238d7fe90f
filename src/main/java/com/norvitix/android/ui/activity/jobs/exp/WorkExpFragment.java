/*
 * Edits a list of up to five work experiences on one screen and returns them to the calling
 * activity. loadData reads the models from the arguments, and populateItems puts one pooled item
 * view per model into the container, so container child i and workExperiences entry i describe the
 * same item. Every add and remove changes both together. Each item's date fields open a month/year
 * picker, and its company field launches a restaurant picker whose answer comes back through
 * onActivityResult. The continue button copies the edited text back into the models and finishes
 * the activity with them; deleting the only item finishes with an empty list.
 */
package com.norvitix.android.ui.activity.jobs.exp;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvitix.android.R;
import com.norvitix.android.network.models.JobWorkExperienceModel;
import com.norvitix.android.network.models.QuickSearchPoiModel;
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.DateTextFormatter;
import androidx.core.util.Pools;

public class WorkExpFragment extends NorviTixSuperFragment {

    /**
     * Request code for the restaurant picker; onActivityResult ignores results carrying any other
     * code.
     */
    private static final int SELECT_REST_REQUEST = 1;

    ViewGroup container;
    /**
     * Recycles removed item holders together with their inflated views and bound listeners. Its
     * capacity of five matches the item cap in isFull, and acquire returns null when the pool is
     * empty, so obtainItem then inflates a new holder.
     */
    @SuppressWarnings("WeakerAccess")
    final Pools.SimplePool<ItemHolder> itemPool = new Pools.SimplePool<>(5);

    /**
     * Copies of the non-null incoming models, taken in loadData before populateItems changes the
     * originals; isValid compares the current fields against these to detect edits.
     */
    private final List<JobWorkExperienceModel> modelCopies = new ArrayList<>();
    /**
     * The company field and the item that last launched the restaurant picker; onActivityResult
     * writes the pick back into them.
     */
    private EditText targetEdit;
    private ItemHolder pendingItem;
    private ScrollView scrollView;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that built the
     * fragment; used for delayed focus and scroll work.
     */
    final Handler handler = new Handler();
    View addMoreButton;
    /**
     * Models in the same order as the container's children; each add and remove changes the entry
     * and the view at the same index so the two stay in step.
     */
    List<JobWorkExperienceModel> workExperiences;

    @Override
    public void initView() {
        setHasOptionsMenu(true);
        scrollView = rootView.findViewById(R.id.scroll_view);
        final WorkExpFragment workExp = this;
        rootView.findViewById(R.id.continue_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that arrive when there is no activity are ignored.
                if (workExp.getActivity() == null) {
                    return;
                }
                // Nothing is returned unless WorkExpUtil.isAllFieldsFilled accepts the items in
                // the container.
                if (WorkExpUtil.isAllFieldsFilled(container)) {
                    final Intent intent = new Intent();
                    final List<JobWorkExperienceModel> result = new ArrayList<>();
                    final List<JobWorkExperienceModel> list = workExp.workExperiences;
                    if (list != null) {
                        final int count = workExp.container.getChildCount();
                        // Relies on child i and list entry i describing the same item; each item
                        // view's tag is its ItemHolder.
                        for (int i = 0; i < count; i++) {
                            final ItemHolder holder =
                                    (ItemHolder) workExp.container.getChildAt(i).getTag();
                            final JobWorkExperienceModel model = list.get(i);
                            // Null list entries are dropped from the result as well.
                            if (model == null || holder.titleEdit.getText().toString().trim().length() <= 0) {
                                continue; //skip items without a title
                            }
                            model.title = holder.titleEdit.getText().toString().trim();
                            model.companyName = holder.companyEdit.getText().toString().trim();
                            // The company tag holds the picked restaurant model, or null after a
                            // failed pick, and is stored as it is.
                            model.restaurant = (QuickSearchPoiModel.ItemModel) holder.companyEdit.getTag();
                            // WorkExpUtil.parseDate turns the displayed date text back into the
                            // model's stored form.
                            model.periodFrom = WorkExpUtil.parseDate(
                                    holder.fromEdit.getText().toString(), workExp.getResources());
                            model.periodTo = WorkExpUtil.parseDate(
                                    holder.toEdit.getText().toString(), workExp.getResources());
                            result.add(model);
                        }
                    }
                    // Wrapped in a new ArrayList of Parcelable because putParcelableArrayListExtra
                    // takes that type; the same WORK_EXP_MODEL key is used for the incoming
                    // arguments.
                    intent.putParcelableArrayListExtra("WORK_EXP_MODEL",
                            new ArrayList<Parcelable>(result));
                    workExp.getActivity().setResult(Activity.RESULT_OK, intent);
                    workExp.getActivity().finish();
                }
            }
        });
        container = rootView.findViewById(R.id.work_exp_list_container);
        // Handles the add button and, as a Runnable, scrolls to the bottom once an item has been
        // added.
        final class AddMoreListener implements View.OnClickListener, Runnable {
            private WorkExpFragment fragment;

            AddMoreListener(WorkExpFragment fragment) {
                this.fragment = fragment;
            }

            @Override
            public void onClick(View v) {
                // At the five-item cap nothing is added.
                if (fragment.isFull()) {
                    return;
                }
                final WorkExpFragment fragment = this.fragment;
                final List<JobWorkExperienceModel> list = fragment.workExperiences;
                // A holder from the pool still carries the text and error state of the item it
                // last showed, so every field is reset below.
                final ItemHolder item = fragment.obtainItem();
                item.titleEdit.setText("");
                // Clearing the tag drops any restaurant picked for the holder's previous item.
                item.companyEdit.setTag(null);
                item.companyEdit.setText("");
                item.periodEdit.setText("");
                WorkExpUtil.setTextWithDownArrow(item.fromEdit, "");
                WorkExpUtil.setTextWithDownArrow(item.toEdit, "");
                // The period area and both errors go back to the hidden state of a fresh item.
                item.periodContainer.setVisibility(View.GONE);
                item.underline.setVisibility(View.GONE);
                item.titleError.setVisibility(View.GONE);
                item.titleSeparator.setVisibility(View.VISIBLE);
                item.companyError.setVisibility(View.GONE);
                item.companySeparator.setVisibility(View.VISIBLE);
                item.periodLayout.setError(null);
                item.periodLayout.setErrorEnabled(false);
                // The model is added alongside the view so the list and the container stay
                // index-aligned.
                list.add(new JobWorkExperienceModel());
                // childCount is taken before the new view is added, so this loop and the delayed
                // runnable cover only the existing items. Their date fields are made unfocusable
                // so focus moving during the layout change cannot land on one, because a date
                // field opens the picker when it gains focus.
                final int childCount = fragment.container.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    WorkExpUtil.setPickerFocusable((ItemHolder) fragment.container.getChildAt(i).getTag(),
                            false);
                }
                fragment.container.addView(item.itemView);
                // Renumbers every item from 1; with three items the format string gets 1, 2 and 3.
                for (int i = 0, n = fragment.container.getChildCount(); i < n; i++) {
                    final ItemHolder holder = (ItemHolder) fragment.container.getChildAt(i).getTag();
                    holder.indexText.setText(String.format(fragment.getString(
                            R.string.job_aplication_form_experience_unit), i + 1));
                }
                // After 500 ms the new title field takes focus and the earlier items' date fields
                // become focusable again; the new item was never made unfocusable.
                fragment.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (fragment.isActive()) {
                            item.titleEdit.requestFocus();
                            for (int i = 0; i < childCount; i++) {
                                final ItemHolder holder =
                                        (ItemHolder) fragment.container.getChildAt(i).getTag();
                                WorkExpUtil.setPickerFocusable(holder, true);
                            }
                        }
                    }
                }, 500);
                // Disables the add button once this item reaches the cap.
                fragment.addMoreButton.setEnabled(!fragment.isFull());
                // Posting this listener runs run() after the click returns, so the scroll to the
                // bottom can take in the newly added item.
                WorkExpFragment.handlerOf(this.fragment).post(this);

            }


            @Override
            public void run() {
                if (fragment.isActive()) {
                    fragment.scrollView.fullScroll(View.FOCUS_DOWN);
                }
            }
        }
        addMoreButton = rootView.findViewById(R.id.add_more);
        addMoreButton.setOnClickListener(new AddMoreListener(this));

    }

    /**
     * Uses container and addMoreButton, so initView must already have run. A missing argument list
     * becomes an empty one, and populateItems then shows a single blank item.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void loadData() {

        if (getArguments() != null) {
            workExperiences = getArguments().getParcelableArrayList("WORK_EXP_MODEL");
        }
        if (workExperiences == null) {
            workExperiences = new ArrayList<>();
        }
        // The copies are built before populateItems gives models without a restaurant a
        // placeholder one.
        for (JobWorkExperienceModel model : workExperiences) {
            if (model != null) {
                modelCopies.add(new JobWorkExperienceModel(model));
            }
        }
        populateItems(workExperiences);
        addMoreButton.setEnabled(!isFull());
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.layout_work_exp_fragment;
    }

    /**
     * True when WorkExpUtil.isAnyFieldEdited finds that the items differ from the copies taken at
     * load.
     */
    public final boolean isValid() {
        return WorkExpUtil.isAnyFieldEdited(modelCopies, container);
    }


    /**
     * The cap of five items, counted from the views in the container.
     */
    final boolean isFull() {
        return container.getChildCount() >= 5;
    }

    private void populateItems(final List<JobWorkExperienceModel> list) {
        // Null entries are removed first so every remaining model gets exactly one view at the
        // same index.
        list.removeAll(Collections.singleton(null));
        // With no models, one blank item labeled 1 is shown and an empty model is added, keeping
        // the list and the views aligned.
        if (list.isEmpty()) {
            final ItemHolder item = obtainItem();
            item.indexText.setText(String.format(
                    getString(R.string.job_aplication_form_experience_unit), 1));
            container.addView(item.itemView);
            list.add(new JobWorkExperienceModel());
            return;
        }
        for (JobWorkExperienceModel model : list) {
            if (model != null) {
                final ItemHolder item = obtainItem();
                item.titleEdit.setText(model.title);
                // A model with only a company name gets a placeholder restaurant carrying that
                // name, so every loaded item has a non-null company tag.
                if (model.restaurant == null) {
                    model.restaurant = new QuickSearchPoiModel.ItemModel();
                    model.restaurant.name = model.companyName;
                }
                item.companyEdit.setTag(model.restaurant);
                item.companyEdit.setText(model.companyName);
                // The period area is made visible only when at least one date is set.
                if (!TextUtils.isEmpty(model.periodFrom) ||
                        !TextUtils.isEmpty(model.periodTo)) {
                    item.periodContainer.setVisibility(View.VISIBLE);
                    // Dates are reformatted through CommonUtils.formatDate with yyyy-MM-dd and a
                    // display pattern that puts the year first in a Chinese locale and the month
                    // first otherwise.
                    WorkExpUtil.setTextWithDownArrow(item.fromEdit,
                            CommonUtils.formatDate(model.periodFrom,
                                    DateTextFormatter.isChineseLocale() ? "yyyy年 MMM"
                                            : "MMM yyyy", "yyyy-MM-dd", null));
                    // An end date that WorkExpUtil.isPresent accepts is shown as the to-present
                    // string instead of a formatted date.
                    if (WorkExpUtil.isPresent(model.periodTo)) {
                        WorkExpUtil.setTextWithDownArrow(item.toEdit,
                                getString(R.string.job_application_form_workexp_to_present));
                    } else {
                        WorkExpUtil.setTextWithDownArrow(item.toEdit,
                                CommonUtils.formatDate(model.periodTo,
                                        DateTextFormatter.isChineseLocale() ? "yyyy年 MMM" : "MMM yyyy",
                                        "yyyy-MM-dd", null));
                    }
                }
                container.addView(item.itemView);
            }
        }
        // Numbers the items from 1 in container order.
        for (int i = 0, n = container.getChildCount(); i < n; i++) {
            final ItemHolder holder = (ItemHolder) container.getChildAt(i).getTag();
            holder.indexText.setText(String.format(getString(
                    R.string.job_aplication_form_experience_unit), i + 1));
        }
    }

    /**
     * Takes a pooled holder when one is free; otherwise inflates a new item view, looks up its
     * children, appends the required-field asterisk to the hints and binds the listeners. This
     * setup runs once per holder, so a reused holder gets neither a second asterisk nor a second
     * set of listeners.
     */
    private ItemHolder obtainItem() {
        ItemHolder item = itemPool.acquire();
        if (item == null) {
            item = new ItemHolder();
            // Inflated with the container as parent for layout params but not attached; callers
            // add itemView themselves.
            item.itemView = LayoutInflater.from(getContext()).inflate(
                    R.layout.layout_work_exp_list_item, container, false);
            item.titleEdit = item.itemView.findViewById(R.id.edit_title);
            item.companyEdit = item.itemView.findViewById(R.id.edit_company_name);
            item.periodEdit = item.itemView.findViewById(R.id.edit_employment_period);
            item.fromEdit = item.itemView.findViewById(R.id.edit_from);
            item.toEdit = item.itemView.findViewById(R.id.edit_to);
            item.removeButton = item.itemView.findViewById(R.id.remove);
            item.periodContainer = item.itemView.findViewById(R.id.period_container);
            item.periodLayout =
                    item.itemView.findViewById(R.id.edit_employment_period_input_layout);
            item.titleLayout = item.itemView.findViewById(R.id.edit_title_input_layout);
            item.titleLayout.setHint(getString(R.string.job_application_form_workexp_title) + " *");
            item.companyLayout = item.itemView.findViewById(R.id.edit_company_name_input_layout);
            item.companyLayout.setHint(
                    getString(R.string.job_application_form_workexp_company) + " *");
            item.underline = item.itemView.findViewById(R.id.under_line);
            item.indexText = item.itemView.findViewById(R.id.exp_index);

            item.periodLayout.setHint(item.periodLayout.getHint() + " *");
            final TextInputLayout fromLayout =
                    item.itemView.findViewById(R.id.edit_from_input_layout);
            final TextInputLayout toLayout = item.itemView.findViewById(R.id.edit_to_input_layout);
            fromLayout.setHint(fromLayout.getHint() + " *");
            toLayout.setHint(toLayout.getHint() + " *");

            // Both date fields start as a single space, which the from picker's check of length
            // one or less still treats as empty.
            item.fromEdit.setText(" ");
            item.toEdit.setText(" ");

            // The tag links the view back to its holder; every loop over the container's children
            // reads it.
            item.itemView.setTag(item);
            //plain text with sentence capitalization
            item.titleEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            item.companyEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

            //error indicators
            item.titleError = item.itemView.findViewById(R.id.titleErrorLayout);
            item.titleSeparator = item.itemView.findViewById(R.id.title_separate);

            item.companySeparator = item.itemView.findViewById(R.id.company_separate);
            item.companyError = item.itemView.findViewById(R.id.companyErrorLayout);
            bindItemListeners(item);
        }
        return item;
    }

    /**
     * Wires validation, the pickers and removal for one item. Each closure captures this holder,
     * so a pooled holder keeps working for whatever item it shows later.
     */
    @SuppressLint({"ClickableViewAccessibility", "ResourceAsColor"})
    @SuppressWarnings("CheckResult")
    private void bindItemListeners(final ItemHolder holder) {
        final WorkExpFragment workExp = this;
        //suppresses the text selection menu on the date fields
        final ActionMode.Callback callback = new ActionMode.Callback() {

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false keeps the selection action mode from starting.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        };
        holder.fromEdit.setCustomSelectionActionModeCallback(callback);
        holder.toEdit.setCustomSelectionActionModeCallback(callback);

        holder.titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //do nothing
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The title error hides as soon as any text is entered; clearing the text does not
                // bring it back until focus leaves.
                if (s.length() > 0) {
                    holder.titleError.setVisibility(View.GONE);
                    holder.titleSeparator.setVisibility(View.VISIBLE);
                }
            }
        });


        holder.companyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //do nothing
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule for the company field.
                if (s.length() > 0) {
                    holder.companyError.setVisibility(View.GONE);
                    holder.companySeparator.setVisibility(View.VISIBLE);
                }
            }
        });
        // Reveals the from and to fields and focuses from, whose focus listener opens the picker.
        holder.periodEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.periodContainer.setVisibility(View.VISIBLE);
                holder.fromEdit.requestFocus();


            }
        });
        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("ConstantConditions")
            @Override
            public void onClick(View v) {
                // No dialog is shown without an activity to host it.
                if (workExp.getActivity() == null ||
                        workExp.getActivity().getSupportFragmentManager() == null) {
                    return;
                }
                CommonConfirmDialogFragment dialog = new CommonConfirmDialogFragment();
                Bundle data = new Bundle();
                data.putString("message",
                        workExp.getString(
                                R.string.job_application_form_experience_delete_dialog));
                data.putString("positiveBtnString",
                        workExp.getString(R.string.alert_delete));
                data.putString("negativeBtnString",
                        workExp.getString(R.string.cancel));
                dialog.setArguments(data);
                // Runs only when the delete is confirmed.
                dialog.setPositiveClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deleting the only item finishes the activity at once with an empty list
                        // instead of leaving a screen with no items.
                        if (workExp.workExperiences.size() <= 1 && workExp.getActivity() != null) {
                            Intent data = new Intent();
                            ArrayList<Parcelable> ls = new ArrayList<>();
                            data.putParcelableArrayListExtra("WORK_EXP_MODEL", ls);
                            workExp.getActivity().setResult(Activity.RESULT_OK, data);
                            workExp.getActivity().finish();
                            return;
                        }
                        final List<JobWorkExperienceModel> list = workExp.workExperiences;
                        // The other items' date fields are made unfocusable first so focus leaving
                        // the removed view cannot open a picker.
                        final int childCount = workExp.container.getChildCount();
                        final int index = workExp.container.indexOfChild(holder.itemView);
                        for (int i = 0; i < childCount; i++) {
                            if (index == i) {
                                continue;
                            }
                            WorkExpUtil.setPickerFocusable((ItemHolder)
                                    workExp.container.getChildAt(i).getTag(), false);
                        }
                        // The model and the view are removed at the same index, and the holder
                        // goes back to the pool for the next add.
                        list.remove(index);
                        workExp.container.removeViewAt(index);
                        workExp.itemPool.release(holder);
                        for (int i = 0, n = workExp.container.getChildCount(); i < n; i++) {
                            final ItemHolder itemHolder = (ItemHolder)
                                    workExp.container.getChildAt(i).getTag();
                            itemHolder.indexText.setText(String.format(workExp.getString(
                                    R.string.job_aplication_form_experience_unit), i + 1));
                        }
                        // After 500 ms the last item's title takes focus and all date fields
                        // become focusable again. At least one item remains here, since the
                        // single-item case finished above.
                        workExp.handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (workExp.isActive()) {
                                    final int count = workExp.container.getChildCount();
                                    final ItemHolder lastHolder = (ItemHolder) workExp.container.getChildAt(
                                            count - 1).getTag();
                                    lastHolder.titleEdit.requestFocus();
                                    for (int i = 0; i < count; i++) {
                                        final ItemHolder itemHolder = (ItemHolder)
                                                workExp.container.getChildAt(i).getTag();
                                        WorkExpUtil.setPickerFocusable(itemHolder, true);
                                    }
                                }
                            }
                        }, 500);
                        // The count is now below the cap, so the add button is enabled again.
                        workExp.addMoreButton.setEnabled(!workExp.isFull());
                    }
                });
                // The dialog is added through a fragment transaction tagged with its class name.
                FragmentManager supportFragmentManager = workExp.getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.add(dialog, CommonConfirmDialogFragment.class.getName());
                transaction.commit();
            }
        });
        holder.titleEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving an empty or whitespace-only title shows its error; gaining focus or
                // leaving with text hides it.
                if (!hasFocus && holder.titleEdit.getText().toString().trim().length() == 0) {
                    holder.titleError.setVisibility(View.VISIBLE);
                    holder.titleSeparator.setVisibility(View.GONE);
                } else {
                    holder.titleError.setVisibility(View.GONE);
                    holder.titleSeparator.setVisibility(View.VISIBLE);
                }
            }
        });
        holder.companyEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && holder.companyEdit.getText().toString().trim().length() == 0) {
                    holder.companyError.setVisibility(View.VISIBLE);
                    holder.companySeparator.setVisibility(View.GONE);
                } else {
                    holder.companyError.setVisibility(View.GONE);
                    holder.companySeparator.setVisibility(View.VISIBLE);
                }
            }
        });

        // Both the field and its layout open the restaurant picker.
        holder.companyEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pickRestaurant(holder.companyEdit, holder);

            }
        });

        holder.companyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickRestaurant(holder.companyEdit, holder);
            }
        });

        holder.fromEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when the field already has focus. The first tap gives focus and the
                // focus listener opens the picker, so only later taps reopen it here.
                if (holder.fromEdit.hasFocus()) {
                    final Handler focusHandler = WorkExpFragment.handlerOf(workExp);
                    if (workExp != null && workExp.getActivity() != null) {
                        // The soft keyboard is hidden because the date comes from the picker.
                        WorkExpUtil.hideKeyBoard(workExp, focusHandler);
                    }
                    // A visible underline is scaled to twice its height.
                    if (holder.underline.getVisibility()==View.VISIBLE) holder.underline.setScaleY(2.0f);

                    String dateText;
                    String format;
                    String curText = holder.fromEdit.getText().toString();
                    String curDate ;

                    // Text in two space-separated parts seeds the picker with the first part as
                    // month and the second as year, so "Mar 2019" opens at Mar and 2019. Anything
                    // else, such as the starting single space, which splits into no parts, opens
                    // at the current year with no month.
                    final String[] curTextSplit = curText.split(" ");
                    if (curTextSplit.length == 2) {
                        dateText = curTextSplit[1];
                        format = curTextSplit[0];
                    } else {
                        curDate = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
                        dateText = curDate;
                        format = null;
                    }

                    WorkExpDatePickerBaseStrategy.Builder builder = new WorkExpDatePickerBaseStrategy.Builder();
                    builder.setInitYearValue(dateText);
                    builder.setInitMonthValue(format);
                    // On confirm the text is set and WorkExpUtil.checkPeriod checks the range with
                    // the from field as the one just changed. An end field still empty then takes
                    // focus, so its picker opens next.
                    builder.setOnConfirmListener(new WorkExpDatePickerBaseStrategy.OnConfirmListener() {
                        @Override
                        public void onConfirm(String resultText) {
                            WorkExpUtil.setTextWithDownArrow(holder.fromEdit, resultText);

                            WorkExpUtil.checkPeriod(holder.fromEdit,holder.fromEdit, holder.toEdit, holder.periodEdit, holder.periodLayout, holder.underline);

                            if (holder.toEdit.getText().length() <= 1) {
                                holder.toEdit.requestFocus();
                            }
                        }
                    });
                    final WorkExpDatePickerBaseStrategy model =
                            builder.build(new WorkExpFromDatePickerStrategy());
                    // Shows the picker over the hosting activity with the from-date strategy.
                    TimePicker.newInstance(workExp.getNorviTixSuperActivity(), model);
                }
            }
        });
        // Gaining focus opens the same picker as a click and also reveals the period area; losing
        // focus runs the range check. Nothing happens while the fragment is not active.
        holder.fromEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (workExp.isActive()) {
                    if (hasFocus) {
                        final Handler focusHandler = WorkExpFragment.handlerOf(workExp);
                        if (workExp != null && workExp.getActivity() != null) {
                            WorkExpUtil.hideKeyBoard(workExp, focusHandler);
                        }
                        holder.periodContainer.setVisibility(View.VISIBLE);
                        if (holder.underline.getVisibility()==View.VISIBLE) holder.underline.setScaleY(2.0f);

                        String dateText;
                        String format;
                        String curText = holder.fromEdit.getText().toString();
                        String curDate ;

                        final String[] curTextSplit = curText.split(" ");
                        if (curTextSplit.length == 2) {
                            dateText = curTextSplit[1];
                            format = curTextSplit[0];
                        } else {
                            curDate = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
                            dateText = curDate;
                            format = null;
                        }

                        WorkExpDatePickerBaseStrategy.Builder builder = new WorkExpDatePickerBaseStrategy.Builder();
                        builder.setInitYearValue(dateText);
                        builder.setInitMonthValue(format);
                        builder.setOnConfirmListener(new WorkExpDatePickerBaseStrategy.OnConfirmListener() {
                            @Override
                            public void onConfirm(String resultText) {
                                WorkExpUtil.setTextWithDownArrow(holder.fromEdit, resultText);

                                WorkExpUtil.checkPeriod(holder.fromEdit,holder.fromEdit, holder.toEdit, holder.periodEdit, holder.periodLayout, holder.underline);

                                if (holder.toEdit.getText().length() <= 1) {
                                    holder.toEdit.requestFocus();
                                }
                            }
                        });
                        final WorkExpDatePickerBaseStrategy model =
                                builder.build(new WorkExpFromDatePickerStrategy());
                        TimePicker.newInstance(workExp.getNorviTixSuperActivity(), model);
                    } else {
                        WorkExpUtil.checkPeriod(holder.fromEdit, holder.fromEdit, holder.toEdit,holder. periodEdit, holder.periodLayout, holder.underline);

                    }
                }
            }
        });

        // Works like the from field, but an end date not in two parts seeds the picker with the
        // to-present string and an empty month, and confirming does not move focus.
        holder.toEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.toEdit.hasFocus()) {
                    final Handler focusHandler = WorkExpFragment.handlerOf(workExp);
                    if (workExp != null && workExp.getActivity() != null) {
                        WorkExpUtil.hideKeyBoard(workExp, focusHandler);
                    }
                    if (holder.underline.getVisibility()==View.VISIBLE) holder.underline.setScaleY(2.0f);

                    String dateText;
                    final String format;
                    final String curText = holder.toEdit.getText().toString();

                    final String[] curTextSplit = curText.split(" ");
                    if (curTextSplit.length == 2) {
                        dateText = curTextSplit[1];
                        format = curTextSplit[0];
                    } else {
                        dateText = workExp.getString(
                                R.string.job_application_form_workexp_to_present);
                        format = "";
                    }

                    WorkExpDatePickerBaseStrategy.Builder builder = new WorkExpDatePickerBaseStrategy.Builder();
                    builder.setInitYearValue(dateText);
                    builder.setInitMonthValue(format);
                    // The range is checked with the to field as the one just changed.
                    builder.setOnConfirmListener(text -> {
                        WorkExpUtil.setTextWithDownArrow(holder.toEdit, text);

                        WorkExpUtil.checkPeriod(holder.toEdit,holder.fromEdit, holder.toEdit, holder.periodEdit, holder.periodLayout, holder.underline);

                    });

                    final WorkExpDatePickerBaseStrategy model =
                            builder.build(new WorkExpToDatePickerStrategy());
                    TimePicker.newInstance(workExp.getNorviTixSuperActivity(), model);
                }
            }
        });

        // The same picker flow on gaining focus as the click handler above; losing focus runs the
        // range check.
        holder.toEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (workExp.isActive()) {
                    if (hasFocus) {
                        final Handler focusHandler = WorkExpFragment.handlerOf(workExp);
                        if (workExp != null && workExp.getActivity() != null) {
                            WorkExpUtil.hideKeyBoard(workExp, focusHandler);
                        }
                        if (holder.underline.getVisibility()==View.VISIBLE) holder.underline.setScaleY(2.0f);

                        String dateText;
                        final String format;
                        final String curText = holder.toEdit.getText().toString();

                        final String[] curTextSplit = curText.split(" ");
                        if (curTextSplit.length == 2) {
                            dateText = curTextSplit[1];
                            format = curTextSplit[0];
                        } else {
                            dateText = workExp.getString(
                                    R.string.job_application_form_workexp_to_present);
                            format = "";
                        }

                        WorkExpDatePickerBaseStrategy.Builder builder = new WorkExpDatePickerBaseStrategy.Builder();
                        builder.setInitYearValue(dateText);
                        builder.setInitMonthValue(format);
                        builder.setOnConfirmListener(text -> {
                            WorkExpUtil.setTextWithDownArrow(holder.toEdit, text);

                            WorkExpUtil.checkPeriod(holder.toEdit,holder.fromEdit, holder.toEdit, holder.periodEdit, holder.periodLayout, holder.underline);

                        });

                        final WorkExpDatePickerBaseStrategy model =
                                builder.build(new WorkExpToDatePickerStrategy());
                        TimePicker.newInstance(workExp.getNorviTixSuperActivity(), model);
                    } else {
                        WorkExpUtil.checkPeriod(holder.toEdit, holder.fromEdit, holder.toEdit, holder.periodEdit, holder.periodLayout, holder.underline);

                    }
                }
            }
        });
    }


    /**
     * Remembers which field and item asked, passes the currently picked restaurant when the tag
     * holds one, and starts the selection activity; the answer arrives in onActivityResult.
     */
    public final void pickRestaurant(EditText textView, ItemHolder holder) {
        targetEdit = textView;
        pendingItem = holder;
        final Bundle data = new Bundle();
        if (textView.getTag() != null && textView.getTag() instanceof QuickSearchPoiModel.ItemModel) {
            data.putParcelable("RestaurantModel",
                    (QuickSearchPoiModel.ItemModel) textView.getTag());
        }
        final Intent intent = new Intent(getActivity(), SelectWorkExpRestaurantActvity.class);
        intent.putExtras(data);
        startActivityForResult(intent, SELECT_REST_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes, cancelled picks and results without data are ignored.
        if (requestCode != SELECT_REST_REQUEST || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // A returned restaurant fills the field's text and tag, then the two clicks reveal the
        // period area and move to the from field so date entry follows directly.
        if (data.getParcelableExtra("RestaurantModel") != null) {
            final QuickSearchPoiModel.ItemModel restaurantModel =
                    data.getParcelableExtra("RestaurantModel");
            targetEdit.setTextAppearance(getContext(), R.style.BGY16N);
            targetEdit.setTag(restaurantModel);
            targetEdit.setText(restaurantModel.name);
            pendingItem.periodEdit.performClick();
            pendingItem.fromEdit.performClick();


        } else {
            // Without a restaurant in the result, the field is cleared, its error is shown and it
            // takes focus.
            pendingItem.companyError.setVisibility(View.VISIBLE);
            pendingItem.companySeparator.setVisibility(View.GONE);
            targetEdit.setTag(null);
            targetEdit.setText("");
            targetEdit.requestFocus();
            targetEdit.setFocusable(true);
        }
    }

    /**
     * Views of one experience item; the item view's tag points back to this holder.
     */
    public static final class ItemHolder {

        public View titleError;
        public View titleSeparator;
        public View companySeparator;
        public View companyError;
        public View periodContainer;
        public TextInputLayout periodLayout;
        public EditText fromEdit;
        public EditText toEdit;
        public View underline;


        View removeButton;
        public EditText titleEdit;

        TextInputLayout titleLayout;
        TextInputLayout companyLayout;

        View itemView;
        TextView indexText;

        public EditText periodEdit;
        public EditText companyEdit;

        ItemHolder() {
        }
    }

    /**
     * Returns the shared handler used for posted focus and scroll work.
     */
    static Handler handlerOf(WorkExpFragment fragment) {
        return fragment.handler;
    }
}
