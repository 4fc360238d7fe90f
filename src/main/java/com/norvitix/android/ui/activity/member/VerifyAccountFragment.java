/*
 * Collects a user name, checks it locally, and logs in with it and a password taken from the
 * fragment arguments. It then loads the profile and opens the phone input screen. A click on the
 * next button runs validation through dispatch, disables the field and calls performLogin. Its
 * success handler starts fetchUserProfile, and that success handler calls openInputPhoneActivity,
 * so each step waits for the previous server reply. Either failure path re-enables the field,
 * clears the auth and profile stores and recreates a guest profile. Argument and extra keys are
 * built at run time by decodeChars and decodeBlocks, and when the phone screen returns OK or
 * cancelled the host activity is backed out of with RESULT_OK.
 */
package com.norvitix.android.ui.activity.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import unnamed.HandshakeImpl1Client;
import unnamed.YogaMeasureOutput;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import unnamed.AclConstants;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.AccountManager;
import com.norvitix.android.network.manager.HomeManager;
import com.norvitix.android.network.models.AccountType;
import com.norvitix.android.network.models.OAuthModel;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.belritec.util.Log;
import unnamed.TERecorder$$ExternalSyntheticLambda27;

import unnamed.BlockCipherState;
import unnamed.EventTracker;
import unnamed.IndexHolder;
import unnamed.IndexStepper;
import unnamed.Validator;
import unnamed.MotionInterpolator;
import unnamed.PasswordCipher;
import com.norvitix.android.manager.SettingManager;
import unnamed.StringUtils;

/**
 * Asks for a user name, logs in with it and the password passed in the arguments,
 * then continues to the phone input step.
 */
public class VerifyAccountFragment extends NorviTixSuperFragment {

    /**
     * Shows both the local validation message and the server error message for the user name.
     */
    private TextInputLayout userNameLayout;
    private TextInputEditText userNameInput;
    /**
     * Enabled only while the user name field holds text, as set by updateNextButtonState.
     */
    protected Button nextButton;
    /**
     * Passed to startActivityForResult in openInputPhoneActivity; onActivityResult does not
     * compare against it.
     */
    public static int requestCode = 1;

    // Key table used by decodeBlocks (placeholder values)
    private static int[] keyTable;

    // Encoded characters and key used by decodeChars
    private static final char[] encodedChars = {'\uadd8', '\u926e', '\ud295', '\u132e', '\u5343', '\u9384',
            '\ud030', '\u105d'};
    private static final long charKey = 4706340895223288335L;

    /**
     * The bundle becomes the fragment arguments, which are expected to hold the password read in
     * onClick and the value forwarded in openInputPhoneActivity.
     */
    public static VerifyAccountFragment newInstance(Bundle bundle) {
        VerifyAccountFragment fragment = new VerifyAccountFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_verify_account;
    }

    @Override
    public void loadData() {
        // No data to load
    }

    @Override
    public void initView() {
        userNameLayout = rootView.findViewById(R.id.user_name_input_layout);
        userNameInput = rootView.findViewById(R.id.user_name);
        nextButton = rootView.findViewById(R.id.action_next);

        // Must run after the views are found, because the listeners use these fields.
        setupListeners();
    }

    private void setupListeners() {
        userNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears any earlier validation or server message on every edit, so a stale error
                // never stays next to changed text.
                userNameLayout.setError(null);
                updateNextButtonState();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns true for any invalid name, not only an empty one; validateUserName has
                // already shown the matching error, so the click just stops here.
                if (isInputEmpty()) {
                    return;
                }
                // Locked while the request runs; the login and profile failure handlers unlock it,
                // while on success it stays locked as the flow moves on.
                userNameInput.setEnabled(false);
                String userName = userNameInput.getText().toString();
                Bundle bundle = getArguments();
                Object[] argumentKey = new Object[1];
                // Writes the argument key for the password into argumentKey[0]; its offset, length
                // and key come from the library calls shown.
                decodeChars(ViewConfiguration.getTouchSlop() >> 8, 8 - TextUtils.getCapsMode("", 0, 0),
                        (char) (ViewConfiguration.getEdgeSlop() >> 16), argumentKey);
                // Reads the password from the arguments under the decoded key, so the arguments
                // must be set before the click.
                performLogin(userName, bundle.getString(((String) argumentKey[0]).intern()));
            }
        });
    }

    /**
     * Runs after each edit; for example, clearing the field disables the button and turns its text
     * to the dgy colour.
     */
    private void updateNextButtonState() {
        if (StringUtils.isEmpty(userNameInput.getText().toString())) {
            nextButton.setEnabled(false);
            nextButton.setTextColor(getResources().getColor(R.color.dgy));
        } else {
            nextButton.setEnabled(true);
            nextButton.setTextColor(getResources().getColor(R.color.br));
        }
    }

    private boolean isInputEmpty() {
        // Routes through dispatch with -1765282624 + 1765282626 = 2, which selects
        // validateUserName; its Boolean result is unboxed here.
        return (Boolean) dispatch(new Object[]{this}, -1765282624, 1765282626, System.identityHashCode(this));
    }

    // Checks the entered user name and shows the matching error; returns true if it is not valid
    private static Object validateUserName(Object[] args) {
        // args[0] must be this fragment; the checks below run in order and only the first failing
        // one sets the message.
        VerifyAccountFragment fragment = (VerifyAccountFragment) args[0];
        String errorMessage = "Error";
        boolean isInputEmpty = false;

        if (StringUtils.isEmpty(fragment.userNameInput.getText().toString())) {
            errorMessage = fragment.getString(R.string.register_alert_missing_username);
            isInputEmpty = true;
        } else if (fragment.userNameInput.getText().toString().length() < 2) {
            errorMessage = fragment.getString(R.string.register_hint_length_username);
            isInputEmpty = true;
        } else if (!RegisterFragment.isNotDigitsOnly(fragment.userNameInput.getText().toString())) {
            errorMessage = fragment.getString(R.string.register_hint_pure_numbers_input);
            isInputEmpty = true;
        } else if (RegisterFragment.hasConsecutiveSpaces(fragment.userNameInput.getText().toString())) {
            errorMessage = fragment.getString(R.string.register_hint_two_space_input);
            isInputEmpty = true;
        } else if (fragment.userNameInput.getText().toString().contains("@")) {
            errorMessage = fragment.getString(R.string.register_hint_characters_numbers_input);
            isInputEmpty = true;
        }

        if (isInputEmpty) {
            // Error display is enabled before the text is set, so the layout shows the message.
            fragment.userNameLayout.setErrorEnabled(true);
            fragment.userNameLayout.setError(errorMessage);
        } else {
            fragment.userNameLayout.setError(null);
        }
        // True means one of the checks failed, which is what blocks the click in onClick.
        return isInputEmpty;
    }

    private void openInputPhoneActivity() {
        Intent intent = new Intent(getActivity(), VerifyAccountInputPhoneActivity.class);
        Object[] extraKey = new Object[1];
        // Builds the intent extra name from the block data; the length comes from the library call
        // shown.
        decodeBlocks(new int[]{223294566, 867649324, -26195114, -2133405182}, 8 - TextUtils.getTrimmedLength(""),
                extraKey);
        String key = ((String) extraKey[0]).intern();
        Bundle bundle = getArguments();
        Object[] argumentKey = new Object[1];
        // Builds the argument key from the same block data, with its length from a different
        // library call.
        decodeBlocks(new int[]{223294566, 867649324, -26195114, -2133405182}, TextUtils.getOffsetAfter("", 0) + 8,
                argumentKey);
        // Forwards the argument value to the phone screen under the decoded extra name, alongside
        // the entered user name.
        intent.putExtra(key, bundle.getString(((String) argumentKey[0]).intern()));
        intent.putExtra("userName", userNameInput.getText().toString());
        // The outcome returns to onActivityResult below.
        startActivityForResult(intent, requestCode);
    }

    private void performLogin(String userName, String password) {
        // Dismissed by either failure handler or by the profile handlers, not by login success, so
        // it stays up until the profile reply arrives.
        showLoadingDialog(false);
        AccountManager.getInstance()
                .performUserLogin(getActivity(), userName, password, "", "", "", AccountType.Normal, mRegionID + "", "", "", new IResponseHandler<OAuthModel>() {
                    @Override
                    public void onFailure(final int httpStatus, final int refCode, Exception e, OAuthModel returnData) {
                        handleLoginFailure(httpStatus, refCode, e, returnData);
                    }

                    @Override
                    public void onSuccess(final int httpStatus, final int refCode, byte[] responseBody, OAuthModel returnData) {
                        handleLoginSuccess(httpStatus, refCode, responseBody, returnData);
                    }

                    private void handleLoginSuccess(final int httpStatus, final int refCode, byte[] responseBody, OAuthModel returnData) {
                        // The reply can arrive after the fragment is no longer active, so all work
                        // here is skipped in that case.
                        if (isActive()) {
                            // Routes through dispatch with -1829637126 + 1829637127 = 1, which
                            // selects getRegionId, so the region ID is passed to
                            // loadPoiCategories.
                            BookmarkWidgetHelper.loadPoiCategories(((Integer) dispatch(new Object[]{VerifyAccountFragment.this}, -1829637126, 1829637127, (int) System.currentTimeMillis())).intValue());

                            // A tracking error is only logged and does not stop the login steps
                            // that follow.
                            try {
                                EventTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.Others.getGaTagName(), GAActionNameEnum.APPLOGIN.getGaTagName(), "CityID:" + mRegionID + ", Sr:OR count; Lang:" + getActivity().getString(R.string.accept_language) + "; Ver:" + ApiConstants.APP_VERSION);
                            } catch (Exception e) {
                                Log.e("Error", e);
                            }
                            Validator.getInstance(getContext()).clearHistory();
                            // A null reply is passed on as a null SSO user ID instead of being
                            // dereferenced.
                            fetchUserProfile(returnData != null ? returnData.ssouserid : null);
                            // Sent right after the profile request is issued, without waiting for
                            // its reply.
                            sendPersonalStatusBroadcast(true);

                            // Credentials are kept only when this setting is on, and only when
                            // encryption returns a non-null value; save runs after both setters so
                            // it stores the pair together.
                            if (new SettingManager((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).isLoginAuthEnabled()) {
                                String encyptPw = new PasswordCipher(getContext()).encrypt(password);
                                if (encyptPw != null) {
                                    AuthStore.setUserName(userName);
                                    AuthStore.setEncryptedPassword(encyptPw);
                                    AuthStore.save(getContext());
                                }
                            }
                        }
                    }

                    private void handleLoginFailure(final int httpStatus, int refCode, Exception e, OAuthModel returnData) {
                        if (isActive()) {
                            dismissLoadingDialog();
                            userNameInput.setEnabled(true);
                            // A failed login wipes the stored session and leaves a fresh guest
                            // profile.
                            AuthStore.clear(getActivity());
                            ProfileStore.clear(getActivity());
                            ProfileStore.createGuestProfile(getActivity());
                            String errMessage;
                            // For example status 480, like 479, shows the user name mismatch text,
                            // while any status outside 479 to 483 shows the general login error.
                            switch (httpStatus) {
                                case 479:
                                case 480:
                                    errMessage = getString(R.string.old_user_username_not_match);
                                    break;
                                case 481:
                                    errMessage = getString(R.string.http_status_code_481);
                                    break;
                                case 482:
                                    errMessage = getString(R.string.http_status_code_482);
                                    break;
                                case 483:
                                    errMessage = getString(R.string.http_status_code_483);
                                    break;
                                default:
                                    errMessage = getString(R.string.login_error);
                                    break;

                            }
                            userNameLayout.setErrorEnabled(true);
                            userNameLayout.setError(errMessage);
                        }
                    }
                });
    }

    private void sendPersonalStatusBroadcast(boolean status) {
        // Sent through LocalBroadcastManager, so only receivers in this app process get it.
        Intent intent = new Intent("broadcast_personal_status");
        intent.putExtra("status", status);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    public void fetchUserProfile(final String ssoUserId) {
        // Requests the profile for mCountryId; the ssoUserId parameter is not read in this method.
        HomeManager.getInstance().getUserProfile(mCountryId, new IResponseHandler<UserProfileModel>() {
            @Override
            public void onFailure(int httpStatus, int refCode, Exception e, UserProfileModel returnData) {
                handleProfileFailure(httpStatus, refCode, e, returnData);
            }

            @Override
            public void onSuccess(int i, int i1, byte[] bytes, final UserProfileModel userProfileModel) {
                handleProfileSuccess(i, i1, bytes, userProfileModel);
            }

            private void handleProfileSuccess(int i, int i1, byte[] responseBody, final UserProfileModel userProfileModel) {
                if (isActive()) {
                    // On the success path, this dismisses the dialog shown in performLogin.
                    dismissLoadingDialog();
                    ProfileStore.saveUserDetail(getActivity(), userProfileModel);

                    ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getUserSession().refresh(getActivity());
                    // The phone screen opens only after login and the profile fetch have both
                    // succeeded.
                    openInputPhoneActivity();
                }
            }

            private void handleProfileFailure(int httpStatus, int refCode, Exception e, UserProfileModel userProfileModel) {
                if (isActive()) {
                    dismissLoadingDialog();
                    AuthStore.clear(getActivity());
                    ProfileStore.clear(getActivity());
                    ProfileStore.createGuestProfile(getActivity());
                    userNameLayout.setErrorEnabled(true);
                    userNameInput.setEnabled(true);
                    // Shows the raw HTTP status in the field error.
                    userNameLayout.setError("api error ,httpStatus:" + httpStatus);
                }
            }
        }, null);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both OK and cancelled report RESULT_OK to the host and back out; any other result code
        // leaves the activity open.
        if (resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().onBackPressed();
        } else if (resultCode == Activity.RESULT_CANCELED) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().onBackPressed();
        }
    }

    static {
        // Runs at class load, so keyTable is filled before any decodeBlocks call.
        initKeyTable();
    }

    static void initKeyTable() {
        // Eighteen entries: sixteen round keys plus the two final words that decodeBlocks XORs in
        // at entries 16 and 17.
        keyTable = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    }

    // The selector expression evaluates to first + second and picks the target
    public static Object dispatch(Object[] args, int first, int second, int noise) {
        // Since ~a = -a-1, ~a|~b = -(a&b)-1 and ~(a|~b) = b-(a&b), the terms cancel to a+b in int
        // arithmetic, with overflow wrapping the same way on both sides.
        int notFirst = ~first;
        int notSecond = ~second;
        int selector = first * 678 + second * -676 + notFirst * 677 + (notFirst | notSecond) * -677
                + ~(first | notSecond) * 677;
        switch (selector) {
            case 1:
                return getRegionId(args);
            case 2:
                return validateUserName(args);
        }
        // Any other sum falls through to checkInput, which dispatches again with sum 2 and so ends
        // in validateUserName.
        return checkInput(args);
    }

    private static Object checkInput(Object[] args) {
        VerifyAccountFragment fragment = (VerifyAccountFragment) args[0];
        return ((Boolean) dispatch(new Object[]{fragment}, -1765282624, 1765282626,
                System.identityHashCode(fragment))).booleanValue();
    }

    private static Object getRegionId(Object[] args) {
        VerifyAccountFragment fragment = (VerifyAccountFragment) args[0];
        // The region ID is boxed here and unboxed by the caller in handleLoginSuccess.
        return fragment.mRegionID;
    }

    // Decodes a string from encodedChars, starting at offset
    private static void decodeChars(int offset, int length, char key, Object[] result) {
        // The loops end only once IndexStepper.advance has moved holder.index up to length.
        IndexHolder holder = new IndexHolder();
        // Each output value is computed from encodedChars[offset + i], the index i, charKey and
        // key, so offset + length must not pass the eight stored characters.
        long[] values = new long[length];
        holder.index = 0;
        while (holder.index < length) {
            values[holder.index] = TERecorder$$ExternalSyntheticLambda27.l(
                    AclConstants.o(encodedChars[holder.index + offset]), holder.index, charKey, key);
            IndexStepper.advance(holder, holder);
        }
        char[] chars = new char[length];
        holder.index = 0;
        while (holder.index < length) {
            // The cast to char keeps only the low 16 bits of each computed value.
            chars[holder.index] = (char) (int) values[holder.index];
            IndexStepper.advance(holder, holder);
        }
        result[0] = new String(chars);
    }

    // Decodes a string from 32-bit blocks using keyTable
    private static void decodeBlocks(int[] data, int length, Object[] result) {
        BlockCipherState state = new BlockCipherState();
        char[] block = new char[4];
        char[] chars = new char[data.length * 2];
        // The converted copy of keyTable is used only for its length, which sizes roundKeys.
        int[] table = keyTable;
        if (table != null) {
            int tableLength = table.length;
            int[] converted = new int[tableLength];
            for (int i = 0; i < tableLength; i++) {
                converted[i] = YogaMeasureOutput.g(table[i]);
            }
            table = converted;
        }
        int keyLength = table.length;
        int[] roundKeys = new int[keyLength];
        int[] source = keyTable;
        if (source != null) {
            int sourceLength = source.length;
            int[] converted = new int[sourceLength];
            for (int i = 0; i < sourceLength; i++) {
                converted[i] = YogaMeasureOutput.g(source[i]);
            }
            source = converted;
        }
        // roundKeys receives the converted keyTable values, one per entry.
        System.arraycopy(source, 0, roundKeys, 0, keyLength);
        state.index = 0;
        while (state.index < data.length) {
            // Each int is split into its high and low 16-bit halves, and the pair of ints is then
            // rejoined into left and right.
            block[0] = (char) (data[state.index] >> 16);
            block[1] = (char) data[state.index];
            block[2] = (char) (data[state.index + 1] >> 16);
            block[3] = (char) data[state.index + 1];
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            // transformKeys runs before and after every block and its changes carry into the next
            // block, so blocks must be processed in order.
            BlockCipherState.transformKeys(roundKeys);
            // Sixteen Feistel-style rounds: left is XORed with the round key, a mixed value is
            // computed, and the halves move one place.
            for (int round = 0; round < 16; round++) {
                state.left ^= roundKeys[round];
                int mixed = MotionInterpolator.k(state, BlockCipherState.roundFunction(state.left), state, state);
                state.left = state.right;
                state.right = mixed;
            }
            // Swaps the halves back after the last round, then XORs in the two final table words.
            int swap = state.left;
            state.left = state.right;
            state.right = swap;
            state.right ^= roundKeys[16];
            state.left ^= roundKeys[17];
            // The unsigned shift keeps the high halves free of sign bits.
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) state.left;
            block[2] = (char) (state.right >>> 16);
            block[3] = (char) state.right;
            BlockCipherState.transformKeys(roundKeys);
            // Writes four chars starting at state.index * 2; with four input ints, chars has eight
            // slots.
            chars[state.index * 2] = block[0];
            chars[state.index * 2 + 1] = block[1];
            chars[state.index * 2 + 2] = block[2];
            chars[state.index * 2 + 3] = block[3];
            HandshakeImpl1Client.n(state, state);
        }
        // Keeps the first length chars, so length must not exceed data.length * 2.
        result[0] = new String(chars, 0, length);
    }
}
