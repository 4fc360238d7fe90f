/*
 * Shows a checklist for one restaurant detail, built from the lists in the arguments or, after a
 * retry, from a server fetch. Each row flips an isSupport flag on its own model object, so the
 * lists themselves hold the user's choices, which the host reads back through getItems and, for
 * payments, getExtraInfo. The support lists from the arguments decide which entries start checked.
 * renderItems rebuilds every row from the current lists, so it can run again when new data
 * arrives.
 */
package com.norvitix.android.ui.activity.restaurantinfo;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.ReportManager;
import com.norvitix.android.network.models.FeatureModel;
import com.norvitix.android.network.models.FeaturesRoot;
import com.norvitix.android.network.models.PaymentMethodModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

import java.util.ArrayList;

public class InfoListFragment extends NorviTixSuperFragment {

    private int infoType;
    /**
     * Free text for the payment row with id 255. That row's watcher keeps it in sync, and
     * getExtraInfo returns it.
     */
    private String extraInfo;
    private ArrayList<PoiModel.PaymentModel> supportedPayments;
    private ArrayList<PoiModel.ConditionModel> supportConditions;
    private ArrayList<FeatureModel> features;
    private ArrayList<PaymentMethodModel> paymentMethods;
    private LinearLayout contentLayout;
    private NestedScrollView scrollView;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.common_linear_scrolls;
    }

    @Override
    public void initView() {

        if (getArguments() != null) {
            infoType = getArguments().getInt("mInfoType");
            if (getArguments().getString("mInfoContent") != null)
                extraInfo = getArguments().getString("mInfoContent");
            // 2: supported features, 7: payment methods
            if (infoType == 2) {
                // Both types read the same two keys and only the element class differs, so the
                // type must match what the caller stored.
                features = getArguments().getParcelableArrayList("mInfoList");
                supportConditions = getArguments().getParcelableArrayList("mInfoSupportList");
            } else if (infoType == 7) {
                paymentMethods = getArguments().getParcelableArrayList("mInfoList");
                supportedPayments = getArguments().getParcelableArrayList("mInfoSupportList");
            }
        }

        scrollView = (NestedScrollView) rootView.findViewById(R.id.root_sc);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.ll_sc_content);
    }

    @Override
    public void loadData() {
        renderItems();
        // Rows are rendered first. Only when neither list came in the arguments is the error with
        // a retry shown, and only that retry starts a server fetch.
        if (features == null && paymentMethods == null) {
            showConnectionError(getString(R.string.empty_api_timeout_action), getString(R.string.empty_api_timeout_message), getString(R.string.alert_retry),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadReportData();
                        }
                    });
        }
    }

    private void loadReportData() {
        // Removes the error shown by loadData or by a failed fetch before the loading view
        // appears.
        removeConnectionError();
        showLoadingView(View.VISIBLE);
        ReportManager.getInstance().getReportAdditionalData(mRegionID, new IResponseHandler<FeaturesRoot>() {
            @Override
            public void onFailure(int what, int statusCode, Exception exception, FeaturesRoot resource) {
                // Callbacks that arrive after the fragment is no longer active are dropped so its
                // views are not touched, and a failure offers another retry.
                if (isActive()) {
                    showLoadingView(View.GONE);
                    showConnectionError(what, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadReportData();
                        }
                    });
                }
            }

            @Override
            public void onSuccess(int what, int statusCode, byte[] bytes, FeaturesRoot resource) {
                if (!isActive())
                    return;
                showLoadingView(View.GONE);
                if (resource != null) {
                    // Both lists are replaced from the response, including the one for the type
                    // not shown, and are marked against the support lists before rendering.
                    features = resource.conditions;
                    paymentMethods = resource.payments;
                    if (paymentMethods != null && paymentMethods.size() > 0 && supportedPayments != null && supportedPayments.size() > 0)
                        for (PoiModel.PaymentModel support : supportedPayments) {
                            for (PaymentMethodModel paymentMethod : paymentMethods) {
                                // Unlike features, payments are matched on id alone, and the inner
                                // loop keeps scanning after a match.
                                if (support.paymentId == paymentMethod.paymentId)
                                    paymentMethod.isSupport = true;
                            }
                        }
                    if (features != null && features.size() > 0 && supportConditions != null && supportConditions.size() > 0)
                        for (PoiModel.ConditionModel condition : supportConditions) {
                            for (FeatureModel feature : features) {
                                // A feature counts only if the condition is enabled for this
                                // restaurant, and the first match ends the scan for that
                                // condition.
                                if (condition.conditionId == feature.conditionId && condition.isThisPoiEnabled) {
                                    feature.isSupport = true;
                                    break;
                                }
                            }
                        }
                    renderItems();
                }
            }
        }, this);
    }

    private View createPaymentView(final Context context, final PaymentMethodModel payment) {
        View itemView;

        // Payment id 255 is the free-text "others" entry
        if (payment.paymentId == 255) {
            itemView = View.inflate(context, R.layout.add_phone_input, null);
            final TextInputLayout textInputLayout = (TextInputLayout) itemView.findViewById(R.id.input);
            // The hint comes from the name dictionary entry under a localized key, with a generic
            // label when the model has no dictionary.
            if (payment.nameLangDict != null)
                textInputLayout.setHint(payment.nameLangDict.get(context.getString(R.string.name_lang_dict_key)));
            else
                textInputLayout.setHint(getString(R.string.others));

            // The saved text is restored before the watcher is attached, so this restore does not
            // itself change isSupport.
            if (!TextUtils.isEmpty(extraInfo))
                textInputLayout.getEditText().setText(extraInfo);

            if (textInputLayout.getEditText() != null) {
                textInputLayout.getEditText().addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        extraInfo = editable.toString();
                        // The free-text entry counts as supported exactly while its text is
                        // non-empty. For example, typing "x" sets the flag to true and deleting it
                        // sets it back to false.
                        if (editable.toString().length() > 0)
                            payment.isSupport = true;
                        else
                            payment.isSupport = false;
                    }
                });
            }
        } else {
            itemView = View.inflate(getActivity(), R.layout.item_report_spam, null);
            final CheckedTextView checkedText = (CheckedTextView) itemView.findViewById(R.id.checked_textview);
            if (payment.nameLangDict != null)
                checkedText.setText(payment.nameLangDict.get(context.getString(R.string.name_lang_dict_key)));
            // The row shows the model's current flag, and each tap flips the flag and the check
            // mark together so they stay in step.
            checkedText.setChecked(payment.isSupport);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payment.isSupport = !payment.isSupport;
                    checkedText.setChecked(payment.isSupport);
                }
            });
        }
        return itemView;
    }

    private View createFeatureView(final Context context, final FeatureModel feature) {
        final View itemView = View.inflate(context, R.layout.item_report_spam, null);
        final CheckedTextView checkedText = (CheckedTextView) itemView.findViewById(R.id.checked_textview);
        if (feature.nameLangDict != null)
            checkedText.setText(feature.nameLangDict.get(context.getString(R.string.name_lang_dict_key)));
        // Uses the same toggle scheme as the payment rows. The flag lives on the model object held
        // in the list, so it survives a rerender.
        checkedText.setChecked(feature.isSupport);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feature.isSupport = !feature.isSupport;
                checkedText.setChecked(feature.isSupport);
            }
        });
        return itemView;
    }

    private void renderItems() {
        // Clears all rows first, so calling this again, as after a fetch, replaces the rows
        // instead of appending to them. Any type other than 2 or 7 leaves the layout empty.
        contentLayout.removeAllViews();
        if(infoType == 7 ) {
            if (paymentMethods != null && paymentMethods.size() > 0) {
                for (PaymentMethodModel payment : paymentMethods) {
                    if (supportedPayments != null && supportedPayments.size() > 0) {
                        for (PoiModel.PaymentModel support : supportedPayments) {
                            // Matching only ever sets flags to true, so a payment that the user
                            // unchecked but that is in the support list is checked again on the
                            // next render.
                            if (support.paymentId == payment.paymentId) {
                                payment.isSupport = true;
                                break;
                            }
                        }
                    }
                    contentLayout.addView(createPaymentView(getActivity(), payment));
                }
            }
        }else if(infoType == 2){
            if (features != null && features.size() > 0) {
                for (FeatureModel feature : features) {
                    if (supportConditions != null && supportConditions.size() > 0) {
                        for (PoiModel.ConditionModel support : supportConditions) {
                            // Uses the same rule as the fetch: the id must match and the condition
                            // must be enabled for this restaurant.
                            if (support.conditionId == feature.conditionId && support.isThisPoiEnabled) {
                                feature.isSupport = true;
                                break;
                            }
                        }
                    }
                    contentLayout.addView(createFeatureView(getActivity(), feature));
                }
            }
        }
    }

    public String getExtraInfo() {
        // Returns an empty string rather than null for features or when nothing was typed.
        if(infoType == 7 && !TextUtils.isEmpty(extraInfo))
            return extraInfo;
        else
            return "";
    }

    /**
     * Returns the live model list whose isSupport flags hold the selections. It is null for other
     * types, or when that list has not been loaded.
     */
    public ArrayList getItems() {

        if (infoType == 7) {
            return paymentMethods;
        } else if (infoType == 2) {
            return features;
        }
        return null;
    }
}
