/*
 * Lets the user create a new meal invitation for a list of places, or edit an existing one, by
 * picking a date and time and an optional event name. loadData fills the year, month, day, hour
 * and minute fields from the fragment arguments, and the date and time pickers overwrite them; the
 * invite button stays disabled until a valid time is known. The click then goes to
 * submitInvitation for a new event or editInvitation for an existing one. Each validates the
 * stored time, sends the request through MealInvitationManager and, on success, may open a share
 * chooser. Its result closes the screen through finishWithResult.
 */
package com.norvitix.android.ui.activity.invite;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.ShareManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.MealInvitationManager;
import com.norvitix.android.network.models.EventModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.gathering.GatheringDetailActivity;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.StringUtils;
import unnamed.DateTimeUtils;
import unnamed.CommonUtils;
import unnamed.AnalyticsTracker;
/**
 * Null date and time fields mean the user has not chosen that part yet, and isExistingEvent
 * decides between create and edit.
 */
public class MealInvitationFragment extends NorviTixSuperFragment
        implements View.OnClickListener {
    private static final String TAG = "MealInvitationFragment";
    /**
     * Places passed in under the "pois" argument; each one becomes a separate "poiid" request
     * parameter.
     */
    private List<PoiModel> poiList;
    private EditText eventNameInput;
    private TextView eventTimeView;
    private TextView dateText;
    private AlertDialog errorDialog;
    private Button inviteButton;
    private EventModel eventModel;
    /**
     * Seeds the initial values of the date and time pickers and is replaced when a booking date
     * and slot are supplied.
     */
    private Calendar calendar;
    /**
     * The chosen time as "yyyy-MM-dd HH:mm", the input format both submit paths convert from; it
     * stays null for an existing event until a new time is picked.
     */
    private String eventTimeText;

    /**
     * Kept after the first time pick so later date picks reshow the same dialog instead of
     * building a new one.
     */
    private TimePickerDialog timePickerDialog;
    private Integer year = null;
    /**
     * Zero-based like Calendar.MONTH, so January is 0; the text built in onTimeSet adds one.
     */
    private Integer month = null;
    private Integer day = null;
    private Integer hour = null;
    private Integer minute = null;

    private AlertDialog confirmDialog;

    /**
     * Set only when the passed event model has a parseable time; it makes the invite button edit
     * rather than create.
     */
    private boolean isExistingEvent = false;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.mealinvitation_create_fragment;
    }

    @Override
    public void initView() {
        // The hint shows the default event name, using the full name when present and the username
        // otherwise; the same rule supplies the name after an edit when the field is left empty.
        eventNameInput = (EditText) rootView.findViewById(R.id.txtEventName);

        if (!StringUtils.isEmpty(ProfileStore.getUserFullname())) {
            eventNameInput.setHint(getString(R.string.meal_invitation_user_event_name, ProfileStore.getUserFullname()));
        } else {
            eventNameInput.setHint(getString(R.string.meal_invitation_user_event_name, ProfileStore.getUsername()));
        }

        eventTimeView = (TextView) rootView.findViewById(R.id.event_time);
        dateText = (TextView) rootView.findViewById(R.id.date_text);
        // The trailing asterisk marks the time as required and is coloured by highlightMatches.
        dateText.setText(highlightMatches(getString(R.string.meal_invitation_eventtime) + "*", "*"));

        inviteButton = (Button) rootView.findViewById(R.id.btn_invite);

        calendar = Calendar.getInstance();

        initListeners();
    }

    @Override
    public void loadData() {
        // Two optional sources can preset the time, an existing event and a booking date with
        // slot; the booking block runs second, so its values win when both are given.
        if (getArguments() != null) {
            poiList = getArguments().getParcelableArrayList("pois");
            eventModel = getArguments().getParcelable("EVENT_MODEL_KEY");
        } else {
            poiList = null;
        }

        // Only a parseable event time switches the screen into edit mode; if parsing fails the
        // event is ignored for editing and the button stays disabled.
        if (eventModel != null && !StringUtils.isEmpty(eventModel.eventTime)) {
            Date eventTime = DateTimeUtils.parseDate(eventModel.eventTime);
            if (eventTime != null) {
                isExistingEvent = true;
                calendar.setTime(eventTime);

                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);

                hour = calendar.get(Calendar.HOUR_OF_DAY);
                minute = calendar.get(Calendar.MINUTE);

                //update gui display
                eventTimeView.setText(CommonUtils.formatDateLocalized(eventModel.eventTime,
                        "HH:mm, yyyy-MM-dd", Locale.US));
                // Enabled at once because a stored time is already known, unlike a new invitation,
                // which must wait for a pick.
                inviteButton.setEnabled(true);

                eventNameInput.setText(eventModel.name);
                // Puts the cursor after the prefilled name so typing appends to it.
                eventNameInput.setSelection(eventModel.name.length());
            }
        }


        if (getArguments() != null && getArguments().getString("bookingDate") != null
                && getArguments().getString("timeSlot") != null) {
            String bookingDate = getArguments().getString("bookingDate");
            String timeSlot = getArguments().getString("timeSlot");
            // For example "2024-05-01" and "19:30" are joined and parsed to a calendar whose
            // fields give year 2024, month 4, day 1, hour 19 and minute 30.
            calendar = DateTimeUtils
                    .parseCalendar(bookingDate + " " + timeSlot, "yyyy-MM-dd HH:mm");
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);

            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);

            //update gui display
            eventTimeView.setText(DateTimeUtils
                    .formatDate(bookingDate + " " + timeSlot, "HH:mm, yyyy-MM-dd"));
            // Unlike the existing-event path, this sets eventTimeText, so submission can convert
            // it without a picker step.
            eventTimeText = bookingDate + " " + timeSlot;

            inviteButton.setEnabled(true);
        }

    }

    private void initListeners() {
        rootView.findViewById(R.id.select_event_date_layout).setOnClickListener(this);
        inviteButton.setOnClickListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_event_date_layout:
                showDatePicker();
                break;
            case R.id.btn_invite:
                // The button is disabled right away to block repeat taps while a request runs;
                // every validation failure and request failure enables it again.
                AnalyticsTracker.getInstance()
                        .trackEvent(getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(),
                                GAActionNameEnum.INVITE.getGaTagName(), "Page:0CityID:" + mRegionID);
                inviteButton.setEnabled(false);
                if (isExistingEvent) {
                    editInvitation();
                } else {
                    submitInvitation();
                }
                break;
            default:
                break;
        }
    }

    /**
     * A date pick chains into the time picker; no time is stored until onTimeSet accepts a future
     * date and time.
     */
    private void showDatePicker() {
        if (!isActive()) {
            return;
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(
                getActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int _year, int _month, int _day) {
                        year = _year;
                        month = _month;
                        day = _day;
                        if (timePickerDialog == null) {
                            showTimePicker();
                        } else {
                            if (!timePickerDialog.isShowing()) {
                                timePickerDialog.show();
                            }
                        }
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.show();
    }

    private void showTimePicker() {
        if (!isActive()) {
            return;
        }
        // The 24-hour dialog starts at the calendar's time, not at a previously chosen one.
        timePickerDialog = new TimePickerDialog(
                getActivity(),
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int _hour, int _minute) {
                        // A time that is not after now leaves the stored hour, minute and text
                        // unchanged and only shows a toast.
                        if (isValidDateTime(year, month, day, _hour, _minute) == false) {
                            android.widget.Toast
                                    .makeText(getActivity(), getString(R.string.meal_invitation_expired_time),
                                            android.widget.Toast.LENGTH_LONG).show();
                        } else {
                            hour = _hour;
                            minute = _minute;

                            String hourStr = _hour < 10 ? "0" + _hour : _hour + "";
                            String minuteStr = _minute < 10 ? "0" + _minute : _minute + "";

                            // Zero pads each part; for month 8 (September), 8 < 9 gives "09", and
                            // month 9 gives "10". Picking 2024, 8, 5 and 7:03 yields "2024-09-05
                            // 07:03".
                            StringBuilder sb = new StringBuilder();
                            sb.append(year).append("-")
                                    .append(month < 9 ? "0" + (month + 1) : (month + 1)).append("-")
                                    .append(day < 10 ? "0" + String.valueOf(day) : String.valueOf(
                                            day)).append(" ").append(hourStr).append(":").append(minuteStr);
                            eventTimeText = sb.toString();
                            // Reformats the stored text into "HH:mm, yyyy-MM-dd" for display, so
                            // the example shows as "07:03, 2024-09-05".
                            eventTimeView.setText(CommonUtils
                                    .convertDateFormat(eventTimeText, "HH:mm, yyyy-MM-dd",
                                            "yyyy-MM-dd HH:mm", Locale.US));
                            inviteButton.setEnabled(true);
                        }
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true
        );
        timePickerDialog.show();
    }

    /**
     * Accepts three field patterns and returns false for any other mix of null and set values:
     * only hour and minute set is always valid; only the date set is valid while that day's
     * 23:59:59 is still ahead; all five set is valid only when that moment is later than now.
     */
    public boolean isValidDateTime(Integer year, Integer month, Integer day, Integer hour, Integer minute) {
        if (year == null && month == null && day == null && hour != null && minute != null) {
            return true;
        }

        if (year != null && month != null && day != null && hour == null && minute == null) {
            //day is valid
            Calendar calendar = Calendar.getInstance();
            // Checking against the last second of the day keeps today valid until the day ends.
            calendar.set(year, month, day, 23, 59, 59);//set max time

            return !(calendar.compareTo(Calendar.getInstance()) <= 0);
        }

        if (year != null && month != null && day != null && hour != null && minute != null) {
            //day is valid
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, day, hour, minute);
            // A moment equal to now counts as expired, since compareTo returns 0 there.
            return !(calendar.compareTo(Calendar.getInstance()) <= 0);
        }

        return false;
    }

    private void submitInvitation() {
        // Both checks run again here because the fields can be set by loadData without passing
        // through the time picker.
        if (year == null || month == null || day == null || hour == null || minute == null) {
            android.widget.Toast
                    .makeText(getActivity(), getString(R.string.meal_invitation_select_event_time),
                            android.widget.Toast.LENGTH_SHORT).show();
            if (isActive()) {
                inviteButton.setEnabled(true);
            }

            return;
        }

        if (isValidDateTime(year, month, day, hour, minute) == false) {
            android.widget.Toast
                    .makeText(getActivity(), getString(R.string.meal_invitation_expired_time),
                            android.widget.Toast.LENGTH_SHORT).show();

            if (isActive()) {
                inviteButton.setEnabled(true);
            }

            return;
        }

        // A list of pairs is used instead of a map so the "poiid" key can repeat once per place.
        ArrayList<Pair<String, String>> params = new ArrayList<Pair<String, String>>();

        //add pois
        String poiIdStr = "";
        if (poiList != null && poiList.size() > 0) {
            for (PoiModel poi : poiList) {
                // This text is only used in the analytics label after a successful create.
                poiIdStr += "POIID:" + poi.poiId + "; ";
                int poiId = poi.poiId;
                params.add(new Pair<String, String>("poiid", "" + poiId));
            }
        }

        Pair<String, String> param2 = new Pair<String, String>("name",
                eventNameInput.getText().toString().trim());
        params.add(param2);

        // Input and output formats are the same, so this reparses and reformats the chosen time;
        // the result is also written back into the returned event.
        String eventTime = CommonUtils
                .convertDateFormat(eventTimeText, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm",
                        null);
        params.add(new Pair<String, String>("eventtime", eventTime));

        // Copied into a local so the anonymous handler can read it.
        String poiIdStrFinal = poiIdStr;
        MealInvitationManager.getInstance()
                .createMealInvitation(getActivity(), mRegionID + "", params, new IResponseHandler<EventModel>() {
                    @Override
                    public void onSuccess(int requestTag, int responseCode, byte[] rawData, EventModel data) {
                        handleCreateSuccess(requestTag, responseCode, rawData, data);
                    }

                    @Override
                    public void onFailure(int requestTag, int failureCode, Exception exception, EventModel data) {
                        handleCreateFailure(requestTag, failureCode, exception, data);
                    }

                    // Keeps the button disabled, because a created invitation must not be sent
                    // twice, and then hands the returned event to the share flow.
                    public void handleCreateSuccess(int requestTag, int responseCode, byte[] rawData,
                            EventModel data) {
                        if (isActive()) {
                            AnalyticsTracker.getInstance()
                                    .trackEvent(getActivity(), GAActionGroupEnum.SR2related.getGaTagName(),
                                            GAActionNameEnum.POIINVITESEND.getGaTagName(),
                                            "sr: sr2; " + poiIdStrFinal + " CityID:" + mRegionID
                                                    + " InviteEventID:" + data.eventId + ";");
                            inviteButton.setEnabled(false);

                            eventModel = data;
                            // The returned model gets the locally formatted time, not whatever the
                            // server sent.
                            eventModel.eventTime = eventTime;
                            startShare(eventModel);
                        }

                    }

                    public void handleCreateFailure(int requestTag, int failureCode, Exception exception,
                            EventModel data) {
                        // Every failure shows the same fixed error title with an empty message;
                        // the OK listener does nothing beyond closing the dialog.
                        if (isActive()) {

                            inviteButton.setEnabled(true);
                            DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            };
                            showErrorDialog(okListener, getString(R.string.http_status_code_400), "");
                        }
                    }
                });
    }

    /**
     * Follows the same validation as submitInvitation, then sends the event id, trimmed name and
     * time to the edit call.
     */
    private void editInvitation() {
        if (year == null || month == null || day == null || hour == null || minute == null) {
            android.widget.Toast
                    .makeText(getActivity(), getString(R.string.meal_invitation_select_event_time),
                            android.widget.Toast.LENGTH_SHORT).show();
            if (isActive()) {
                inviteButton.setEnabled(true);
            }

            return;
        }

        if (isValidDateTime(year, month, day, hour, minute) == false) {
            android.widget.Toast
                    .makeText(getActivity(), getString(R.string.meal_invitation_expired_time),
                            android.widget.Toast.LENGTH_SHORT).show();

            if (isActive()) {
                inviteButton.setEnabled(true);
            }

            return;
        }

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("EventId", String.valueOf(eventModel.eventId));
        // A newly picked time is converted from "yyyy-MM-dd HH:mm" to "yyyy-MM-dd'T'HH:mm:ss" in
        // the application's locale; otherwise the event's stored time string is sent unchanged.
        final String eventTime = eventTimeText != null ? CommonUtils
                .convertDateFormat(eventTimeText, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm",
                        ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0],
                                -2146534999, 2146535001, (int) System.currentTimeMillis())).getLocale())
                : eventModel.eventTime;
        MealInvitationManager.getInstance()
                .editMealInvitation(getActivity(), mRegionID, paramMap, eventNameInput.getText().toString().trim(),
                        eventTime, new IResponseHandler<EventModel>() {
                            @Override
                            public void onSuccess(int requestTag, int responseCode, byte[] rawData, EventModel data) {
                                handleEditSuccess(requestTag, responseCode, rawData, data);
                            }

                            @Override
                            public void onFailure(int requestTag, int failureCode, Exception exception,
                                    EventModel data) {
                                handleEditFailure(requestTag, failureCode, exception, data);
                            }

                            public void handleEditSuccess(int requestTag, int responseCode, byte[] rawData,
                                    EventModel data) {
                                if (isActive()) {
                                    inviteButton.setEnabled(false);

                                    // The local model is updated rather than replaced; only its
                                    // share messages come from the response.
                                    eventModel.eventTime = eventTime;

                                    String defaultEventName = "";
                                    if (!StringUtils.isEmpty(ProfileStore.getUserFullname())) {
                                        defaultEventName = getString(R.string.meal_invitation_user_event_name,
                                                ProfileStore.getUserFullname());
                                    } else {
                                        defaultEventName = getString(R.string.meal_invitation_user_event_name,
                                                ProfileStore.getUsername());
                                    }

                                    eventModel.name = StringUtils
                                            .isEmpty(eventNameInput.getText().toString()) ? defaultEventName : eventNameInput.getText().toString();
                                    eventModel.shareMessages = data.shareMessages;

                                    // Asks whether to send the edited invitation; confirming
                                    // starts sharing, and cancelling closes the screen through
                                    // finishWithResult.
                                    showConfirmDialog(
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    startShare(eventModel);
                                                }
                                            }
                                            , getString(R.string.meal_invitation_edited)
                                            , ""
                                    );
                                }
                            }

                            public void handleEditFailure(int requestTag, int failureCode, Exception exception,
                                    EventModel data) {
                                if (isActive()) {
                                    inviteButton.setEnabled(true);
                                    DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    };
                                    showErrorDialog(okListener, getString(R.string.http_status_code_400), "");
                                }
                            }
                        }, eventModel.eventId);

    }

    /**
     * The chooser opens only when the event has a non-empty large share message; otherwise no
     * activity is launched, so finishWithResult is never reached through onActivityResult.
     */
    private void startShare(EventModel eventModel) {
        if (eventModel != null && eventModel.shareMessages != null && !TextUtils.isEmpty(eventModel.shareMessages.large)) {
            Intent chooserIntent = ShareManager.createShareIntent(eventModel, "", getActivity());
            // Request code 0 is what onActivityResult looks for to close the screen, whether the
            // share went through or not.
            startActivityForResult(chooserIntent, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            finishWithResult();
        }


    }

    private void showConfirmDialog(final DialogInterface.OnClickListener onConfirm, String title, String message) {
        if (!isActive()) {
            return;
        }

        // Replaces a dialog that is still showing so only one confirmation is open.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title)
                .setMessage(message)
                .setCancelable(false)

                .setPositiveButton(R.string.meal_invitation_send_button, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (onConfirm != null) {
                            onConfirm.onClick(dialog, id);
                        }
                        confirmDialog.dismiss();
                    }
                })

                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        confirmDialog.dismiss();
                        finishWithResult();
                    }
                });
        confirmDialog = builder.create();
        confirmDialog.show();
    }

    private void showErrorDialog(final DialogInterface.OnClickListener onOk, String title, String message) {
        if (!isActive()) {
            return;
        }

        // Same replace-and-rebuild pattern as showConfirmDialog, with a single OK button.
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title)
                .setMessage(message) // set dialog message
                .setCancelable(false)

                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (onOk != null) {
                            onOk.onClick(dialog, id);
                        }

                        errorDialog.dismiss();
                    }
                });
        errorDialog = builder.create();
        errorDialog.show();
    }

    /**
     * Nothing happens without an event model, which exists only after loadData finds one or a
     * create succeeds.
     */
    private void finishWithResult() {
        if (!isActive()) {
            return;
        }

        if (eventModel == null) {
            return;
        }

        // A new event opens its detail screen and closes this activity; an edited one returns
        // RESULT_OK to the caller instead.
        if (!isExistingEvent) {
            Intent detailIntent = new Intent(getActivity(), GatheringDetailActivity.class);
            detailIntent.putExtra("EVENT_MODEL_KEY", eventModel);
            detailIntent.putExtra("TEMP_REGION_ID_KEY", mRegionID);
            getActivity().startActivity(detailIntent);
            getActivity().finish();
        } else {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }

    }

    // Colours every case-insensitive occurrence of match in fullText
    private SpannableString highlightMatches(String fullText, String match) {

        // Lower-casing both strings makes the search case-insensitive while spans still index into
        // the original text.
        String fullTextLower = fullText.toLowerCase();

        if (match == null) {
            return new SpannableString(fullText);
        }

        String matchLower = match.toLowerCase();

        SpannableString str = new SpannableString(fullText);

        int index = 0;

        do {
            // A fresh span is made for each match because one span object can only cover one
            // range.
            ForegroundColorSpan normal_fSpan = new ForegroundColorSpan(0xFFE54E26);
            index = fullTextLower.indexOf(matchLower, index);
            // The post-increment makes the next search start one character past this match; for
            // "Time*" and "*" the match at 4 moves index to 5, the span covers 4 to 5, and the
            // next search returns -1.
            if (index++ < 0) {
                break;
            }
            str.setSpan(normal_fSpan, index - 1, index - 1 + matchLower.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } while (true);

        return str;
    }

}
