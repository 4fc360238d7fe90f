/*
 * Presents a form for changing the account's username and password, checks both fields locally and
 * sends them as a JSON map to UserPrefManager.resetUsernameAndPassword. initView looks up the
 * views and bindListeners attaches the watchers and click handlers, so every handler and loadData
 * depend on initView having run. The submit button calls submit, which checks the username, then
 * the password, and calls saveUsername only when both pass. The response callback either updates
 * ProfileStore and finishes the activity, or turns the error code into a field error or snackbar
 * through showErrorForCode. The static guardState and guardCounter are shared by all instances,
 * most methods advance them mod 128, and their parity selects some branches.
 */
package com.norvitix.android.ui.activity.bookingflow;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.gms.internal.measurement.zzi;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.UserPrefManager;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.member.PhoneRegisterInputUserInfoFragment;
import com.ss.ttvideoengine.TTVideoEngineLooperThread;

import java.util.HashMap;

import unnamed.DecodeState;
import com.norvitix.android.ui.activity.member.RegisterFragment;
import unnamed.StringUtils;
import unnamed.SnackbarBuilder;

public class BookingRenameAccountFragment extends PhoneRegisterInputUserInfoFragment {
    // Counters used by the string decoder's guarded branches.
    private static int decodeCounter;
    private static int decodeState = 1;
    // Counters that steer the guarded branches in the instance methods.
    private static int guardState;
    private static int decodeOffsetMask = -1676612655;
    private static int decodeCharSeed = -1165616688;
    private static short[] encodedShorts;
    private static int guardCounter = 1;
    private static int decodeLengthMask = 1583794896;
    // Encoded string data read by decodeString.
    private static byte[] encodedBytes = {-44, -106, 25, -112, 28, 24, 54, -21};
    protected EditText usernameInput;
    protected TextInputLayout usernameLayout;
    protected EditText passwordInput;
    protected TextInputLayout passwordLayout;
    /**
     * When true, the username watcher enables submitButton only while the username has text. It
     * starts false, so by default typing leaves the button's enabled state alone.
     */
    protected boolean submitOnTextChange = false;
    /**
     * Whether the password is shown as plain text. The toggle handler reads it through
     * readPasswordVisible and writes it through setPasswordVisible.
     */
    private boolean passwordVisible = false;
    protected ImageView clearPasswordButton;
    protected ImageView togglePasswordView;
    public Button submitButton;

    /**
     * Returns the passwordVisible flag of the fragment in args[0], boxed as Boolean. The three int
     * arguments are not used, and callers cast the result back to Boolean.
     */
    public static Object readPasswordVisible(Object[] args, int i, int i1, int i2) {
        return isPasswordVisible(args);
    }

    private static Object isPasswordVisible(Object[] args) {
        BookingRenameAccountFragment targetFragment = (BookingRenameAccountFragment) args[0];
        int zero = 2 % 2;
        // Advances the shared counters, e.g. a guardCounter of 1 gives a step of 4, which is
        // stored mod 128 in guardState. The flag read below does not depend on them.
        int step = guardCounter + 3;
        int nextState = guardState = step % 128;
        int parity = step % 2;
        boolean visible = targetFragment.passwordVisible;
        int endStep = nextState + 117;
        guardCounter = endStep % 128;
        if (endStep % 2 == 0) {
            throw null;
        }
        return visible;
    }

    /**
     * Static bridge that lets the clear-button listener reach the private clearPassword. The
     * counter updates around the call do not change what it does to the field.
     */
    static void requestClearPassword(BookingRenameAccountFragment targetFragment) {
        int zero = 2 % 2;
        int step = guardCounter + 115;
        guardState = step % 128;
        int parity = step % 2;
        targetFragment.clearPassword();
        int endStep = guardCounter + 51;
        guardState = endStep % 128;
        int endParity = endStep % 2;
    }

    /**
     * Writes visible into the fragment's passwordVisible and returns that same value, so a caller
     * can use the new state directly.
     */
    static boolean setPasswordVisible(BookingRenameAccountFragment targetFragment, boolean visible) {
        int zero = 2 % 2;
        int step = guardState + 19;
        int nextCounter = step % 128;
        guardCounter = nextCounter;
        int parity = step % 2;
        targetFragment.passwordVisible = visible;
        if (parity == 0) {
            int trap = 84 / 0;
        }
        nextCounter += 45;
        guardState = nextCounter % 128;
        if (nextCounter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return visible;
    }

    @Override
    public void initView() {
        int zero = 2 % 2;
        int step = guardCounter + 97;
        guardState = step % 128;
        int parity = step % 2;
        this.clearPasswordButton = (ImageView) this.rootView.findViewById(R.id.clear_recent);
        this.togglePasswordView = (ImageView) this.rootView.findViewById(R.id.show_password);
        this.usernameInput = (EditText) this.rootView.findViewById(R.id.username);
        this.passwordInput = (EditText) this.rootView.findViewById(R.id.password);
        this.submitButton = (Button) this.rootView.findViewById(R.id.btn_done);
        this.usernameLayout = (TextInputLayout) this.rootView.findViewById(R.id.user_name_input_layout);
        this.passwordLayout = (TextInputLayout) this.rootView.findViewById(R.id.password_input_layout);
        bindListeners();
        int endStep = guardCounter + 41;
        guardState = endStep % 128;
        if (endStep % 2 != 0) {
            int trap = 56 / 0;
        }
    }

    private void bindListeners() {
        int zero = 2 % 2;
        // Empties the password through requestClearPassword. The password watcher then hides this
        // button and the toggle, because the text is now empty.
        this.clearPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BookingRenameAccountFragment.requestClearPassword(BookingRenameAccountFragment.this);
            }
        });
        this.usernameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit drops the previous username error, so an old validation or server
                // message does not stay under changed text.
                BookingRenameAccountFragment.this.usernameLayout.setError(null);
                // The button is kept in step with the text only when submitOnTextChange is set,
                // e.g. deleting the last character disables it.
                if (BookingRenameAccountFragment.this.submitOnTextChange) {
                    BookingRenameAccountFragment.this.submitButton.setEnabled(BookingRenameAccountFragment.this.usernameInput.getText().length() > 0);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }
        });
        this.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Both icons show only while the password has at least one character. INVISIBLE
                // rather than GONE keeps their space in the layout, so the field does not shift as
                // they appear.
                BookingRenameAccountFragment.this.togglePasswordView.setVisibility(BookingRenameAccountFragment.this.passwordInput.getText().length() > 0 ? View.VISIBLE : View.INVISIBLE);
                BookingRenameAccountFragment.this.clearPasswordButton.setVisibility(BookingRenameAccountFragment.this.passwordInput.getText().length() > 0 ? View.VISIBLE : View.INVISIBLE);
                // Any edit to the password also removes an earlier password error.
                BookingRenameAccountFragment.this.passwordLayout.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }
        });
        this.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BookingRenameAccountFragment.this.submit();
            }
        });
        this.togglePasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the password is currently masked, HideReturnsTransformationMethod shows the
                // characters and the icon switches to the hide image. Otherwise
                // PasswordTransformationMethod masks them again and the icon switches to the show
                // image.
                if (!(java.lang.Boolean) BookingRenameAccountFragment.readPasswordVisible(new Object[]{BookingRenameAccountFragment.this}, -1956221186, 1956221186, (int) System.currentTimeMillis())) {
                    BookingRenameAccountFragment.this.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    BookingRenameAccountFragment.this.togglePasswordView.setImageResource(R.drawable.a_common_hide);
                } else {
                    BookingRenameAccountFragment.this.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    BookingRenameAccountFragment.this.togglePasswordView.setImageResource(R.drawable.a_common_show);
                }
                // Puts the cursor after the last character so typing continues at the end, e.g. at
                // index 8 for an 8-character password.
                BookingRenameAccountFragment.this.passwordInput.setSelection(BookingRenameAccountFragment.this.passwordInput.getText().toString().length());
                BookingRenameAccountFragment targetFragment = BookingRenameAccountFragment.this;
                // The flag is flipped only after the view has changed, using the value read before
                // the change. This keeps the icon, the masking and the flag in step, so the next
                // click takes the other branch.
                BookingRenameAccountFragment.setPasswordVisible(targetFragment, !(java.lang.Boolean) BookingRenameAccountFragment.readPasswordVisible(new Object[]{targetFragment}, -1956221186, 1956221186, (int) System.currentTimeMillis()));
            }
        });
        int endStep = guardState + 51;
        guardCounter = endStep % 128;
        if (endStep % 2 == 0) {
            int trap = 66 / 0;
        }
    }

    protected void submit() {
        int zero = 2 % 2;
        int step = guardCounter + 77;
        guardState = step % 128;
        if (step % 2 != 0) {
            validateUsername();
            ((Object) null).hashCode();
            throw null;
        }
        // Both checks return true on error. Short-circuit evaluation means validatePassword runs
        // only when the username passes, so a bad username leaves any password message untouched.
        // saveUsername runs only when both return false.
        if (!validateUsername() && !validatePassword()) {
            int innerStep = guardCounter + 5;
            guardState = innerStep % 128;
            int innerParity = innerStep % 2;
            saveUsername();
            int endStep = guardCounter + 107;
            guardState = endStep % 128;
            int endParity = endStep % 2;
        }
    }

    /**
     * Turns a failure code from the rename request into a message. -1 and 0 both fall through to
     * the network-unavailable snackbar after the labeled block, 472 sets a username error, and 475
     * sets a password error. The switch codes set username errors, and any other code, e.g. 463,
     * ends in a generic snackbar that shows the number.
     */
    public void showErrorForCode(int code) {
        int zero = 2 % 2;
        handled:
        {
            if (code != -1) {
                int baseState = guardState;
                int step = baseState + 125;
                guardCounter = step % 128;
                int parity = step % 2;
                if (code != 0) {
                    if (code != 472) {
                        int branchStep = baseState + 125;
                        guardCounter = branchStep % 128;
                        // The parity of guardState + 125 decides whether 30239 or 504 is treated
                        // as a request timeout. The other value continues to the later checks.
                        if (branchStep % 2 == 0 ? code != 30239 : code != 504) {
                            if (code != 475) {
                                baseState += 91;
                                guardCounter = baseState % 128;
                                // In the same way, the parity of the advanced state decides
                                // whether 66 or 476 sets the empty-password message on the
                                // password field.
                                if (baseState % 2 == 0 ? code != 66 : code != 476) {
                                    // The two switches cover 460 to 462 and 464 to 466. 463
                                    // appears in neither, so it reaches the inner default.
                                    switch (code) {
                                        case 460:
                                            this.usernameLayout.setError(getString(R.string.http_status_code_479));
                                            break;
                                        case 461:
                                            this.usernameLayout.setError(getString(R.string.http_status_code_461));
                                            break;
                                        case 462:
                                            this.usernameLayout.setError(getString(R.string.register_hint_two_space_input));
                                            break;
                                        default:
                                            switch (code) {
                                                case 464:
                                                    this.usernameLayout.setError(getString(R.string.register_hint_pure_numbers_input));
                                                    break;
                                                case 465:
                                                    this.usernameLayout.setError(getString(R.string.register_hint_characters_numbers_input));
                                                    break;
                                                case 466:
                                                    this.usernameLayout.setError(getString(R.string.http_status_code_466));
                                                    break;
                                                default:
                                                    // The fallback puts the numeric code into the
                                                    // message, so codes with no mapping are still
                                                    // reported to the user.
                                                    new SnackbarBuilder(getContext(), this.rootView).setBackground(R.color.o).show(Snackbar.LENGTH_LONG, getString(R.string.empty_api_error_message, Integer.valueOf(code)), Integer.valueOf(R.drawable.common_toast_error));
                                                    break;
                                            }
                                            break;
                                    }
                                    // Each handled case leaves the labeled block here, so the
                                    // network snackbar below runs only for -1 and 0.
                                    break handled;
                                }
                                this.passwordLayout.setError(getString(R.string.register_hint_password_empty_input));
                                break handled;
                            }
                            this.passwordLayout.setError(getString(R.string.http_status_code_475));
                            break handled;
                        }
                        new SnackbarBuilder(getContext(), this.rootView).setBackground(R.color.o).show(Snackbar.LENGTH_LONG, getString(R.string.alert_request_timeout), Integer.valueOf(R.drawable.common_toast_error));
                        break handled;
                    }
                    this.usernameLayout.setError(getString(R.string.register_hint_fullname_empty_input));
                    break handled;
                }
            }
            new SnackbarBuilder(getContext(), this.rootView).setBackground(R.color.o).show(Snackbar.LENGTH_LONG, getString(R.string.empty_network_unavailable_message), Integer.valueOf(R.drawable.no_network_toast_icon));
        }
        int endStep = guardState + 81;
        guardCounter = endStep % 128;
        if (endStep % 2 == 0) {
            int trap = 6 / 0;
        }
    }

    // Rebuilds an encoded string from the static tables and stores it in out[0].
    private static void decodeString(short shift, int lengthKey, int offset, int seed, byte mask, Object[] out) {
        int zero = 2 % 2;
        DecodeState state = new DecodeState();
        StringBuilder builder = new StringBuilder();
        // The string length comes from TTVideoEngineLooperThread.r applied to lengthKey and
        // decodeLengthMask. Only when that yields -1 can counter parity set adjust to 1, which
        // recomputes the length from the tables and moves the start index by one.
        int length = TTVideoEngineLooperThread.r(lengthKey, decodeLengthMask);
        int adjust;
        if (length == -1) {
            int step = decodeCounter + 121;
            decodeState = step % 128;
            if (step % 2 != 0) {
                adjust = 1;
            } else {
                adjust = 0;
            }
        } else {
            adjust = 0;
        }
        if (adjust == 1) {
            byte[] bytes = encodedBytes;
            if (bytes != null) {
                int count = bytes.length;
                byte[] copy = new byte[count];
                int step = decodeState + 113;
                decodeCounter = step % 128;
                int parity = step % 2;
                for (int k = 0; k < count; k++) {
                    copy[k] = zzi.t(bytes[k]);
                }
                bytes = copy;
            }
            if (bytes != null) {
                int step = decodeState + 9;
                decodeCounter = step % 128;
                length = (byte) (step % 2 != 0
                        ? (byte) (int) (encodedBytes[TTVideoEngineLooperThread.r(offset, decodeOffsetMask)] / 8752466055964052182L) >>> (int) (decodeLengthMask ^ 0x797701815e66cad6L)
                        : (byte) (int) (encodedBytes[TTVideoEngineLooperThread.r(offset, decodeOffsetMask)] ^ 0x797701815e66cad6L) + (int) (decodeLengthMask ^ 0x797701815e66cad6L));
            } else {
                length = (short) ((short) (int) (encodedShorts[offset + (int) (decodeOffsetMask ^ 0x797701815e66cad6L)] ^ 0x797701815e66cad6L) + (int) (decodeLengthMask ^ 0x797701815e66cad6L));
            }
        }
        // A length of zero or less skips all character building, and an empty string is stored in
        // out[0].
        if (length > 0) {
            // Characters are read from the table backwards: state.index starts at a position
            // computed from offset, length and adjust, and each step after the first decrements
            // it.
            state.index = offset + length - 2 + (int) (decodeOffsetMask ^ 0x797701815e66cad6L) + adjust;
            ((StringBuilder) com.bytedance.ttsdk.ttmp.R.q(state, seed, decodeCharSeed, builder)).append(state.current);
            state.previous = state.current;
            byte[] bytes = encodedBytes;
            if (bytes != null) {
                int count = bytes.length;
                byte[] copy = new byte[count];
                for (int k = 0; k < count; k++) {
                    copy[k] = (byte) (int) (bytes[k] ^ 0x797701815e66cad6L);
                }
                bytes = copy;
            }
            int fromBytes;
            if (bytes != null) {
                int step = decodeCounter + 99;
                decodeState = step % 128;
                int parity = step % 2;
                fromBytes = 1;
            } else {
                fromBytes = 0;
            }
            state.position = 1;
            // Each later character is the previous character plus ((entry + shift) ^ mask), where
            // entry is the next table value. This makes the text a running sum, so every character
            // depends on all the ones before it.
            while (state.position < length) {
                // encodedBytes is set when the class loads and is never reassigned in this class,
                // so fromBytes is 1 and the byte table is the one read.
                if (fromBytes != 0) {
                    byte value = (byte) (int) (encodedBytes[state.index--] ^ 0x797701815e66cad6L);
                    state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                } else {
                    short value = (short) (int) (encodedShorts[state.index--] ^ 0x797701815e66cad6L);
                    state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                }
                builder.append(state.current);
                state.previous = state.current;
                state.position++;
            }
        }
        // The result is handed back through out[0] rather than as a return value.
        out[0] = builder.toString();
    }

    private void saveUsername() {
        int zero = 2 % 2;
        showLoadingDialog(false);
        // Disabling submit stops a second tap from sending a duplicate request while the first is
        // pending. handleFailure turns it back on, and handleSuccess closes the screen instead.
        this.submitButton.setEnabled(false);
        // Captured as final so the callback stores exactly the username that was sent, even if the
        // field is edited before the response arrives.
        final java.lang.String username = this.usernameInput.getText().toString();
        HashMap hashMap = new HashMap();
        hashMap.put("username", username);
        // Each decoder argument is built from a platform call combined with a constant. The
        // decoded string becomes the map key under which the password text is stored.
        short shift = (short) (-9 - View.resolveSizeAndState(0, 0, 0));
        float minVolume = AudioTrack.getMinVolume();
        int lengthKey = -7 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int offset = View.resolveSizeAndState(0, 0, 0) + 1032445689;
        int seed = ImageFormat.getBitsPerPixel(0) + 455028075;
        byte mask = (byte) (-59 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        Object[] decoded = new Object[1];
        decodeString(shift, lengthKey, offset, seed, mask, decoded);
        hashMap.put(((java.lang.String) decoded[0]).intern(), this.passwordInput.getText().toString());
        // Gson turns the two-entry map into a JSON object, which is sent together with mRegionID.
        java.lang.String json = new Gson().toJson(hashMap);
        UserPrefManager.getInstance().resetUsernameAndPassword(json, this.mRegionID, new IResponseHandler() {
            @Override
            public void onFailure(int code, int status, Exception exception, Object data) {
                handleFailure(code, status, exception, (java.lang.Boolean) data);
            }

            @Override
            public void onSuccess(int code, int status, byte[] body, Object data) {
                handleSuccess(code, status, body, (java.lang.Boolean) data);
            }

            public void handleSuccess(int code, int status, byte[] body, java.lang.Boolean data) {
                // The response can arrive after the fragment has left the screen; isActive gates
                // all view and activity work here.
                if (BookingRenameAccountFragment.this.isActive()) {
                    BookingRenameAccountFragment.this.dismissLoadingDialog();
                    // The local profile changes only after the server accepts the rename. The
                    // username is set before save and pushUpdate, so both of those already see the
                    // new value.
                    ProfileStore.setUsername(username);
                    ProfileStore.save(BookingRenameAccountFragment.this.getContext());
                    ProfileStore.pushUpdate(BookingRenameAccountFragment.this.getContext());
                    // RESULT_OK tells the caller that the rename succeeded
                    // before this screen closes.
                    BookingRenameAccountFragment.this.getActivity().setResult(Activity.RESULT_OK);
                    BookingRenameAccountFragment.this.getActivity().finish();
                }
            }

            public void handleFailure(int code, int status, Exception exception, java.lang.Boolean data) {
                if (BookingRenameAccountFragment.this.isActive()) {
                    BookingRenameAccountFragment.this.dismissLoadingDialog();
                    // Turning submit back on lets the user correct the field shown by
                    // showErrorForCode and try again.
                    BookingRenameAccountFragment.this.submitButton.setEnabled(true);
                    BookingRenameAccountFragment.this.showErrorForCode(code);
                }
            }
        }, null);
        int endStep = guardState + 49;
        guardCounter = endStep % 128;
        int endParity = endStep % 2;
    }

    /**
     * Returns true when the username is rejected and shows the matching message. The checks run in
     * order: empty, shorter than 2 characters, digits only, then consecutive spaces, and the first
     * one that fails chooses the message. Every failing check assigns failed to hasError, and
     * failed is true only on the branch taken when guardCounter + 7 is even.
     */
    protected boolean validateUsername() {
        int zero = 2 % 2;
        int step = guardCounter + 7;
        guardState = step % 128;
        int parity = step % 2;
        boolean hasError = false;
        java.lang.String str;
        checked:
        {
            boolean failed;
            if (parity != 0) {
                if (StringUtils.isEmpty(this.usernameInput.getText().toString())) {
                    str = getString(R.string.register_hint_empty_username);
                    break checked;
                }
                failed = false;
            } else {
                boolean empty = StringUtils.isEmpty(this.usernameInput.getText().toString());
                failed = true;
                if (empty) {
                    hasError = true;
                    str = getString(R.string.register_hint_empty_username);
                    break checked;
                }
            }
            // Example: a one-character name such as "a" stops here with the length message, and
            // "ab" passes on to the digits check.
            if (this.usernameInput.getText().toString().length() < 2) {
                int innerStep = guardState + 81;
                guardCounter = innerStep % 128;
                int innerParity = innerStep % 2;
                str = getString(R.string.register_hint_length_username);
                hasError = failed;
            } else if (!RegisterFragment.isNotDigitsOnly(this.usernameInput.getText().toString())) {
                str = getString(R.string.register_hint_pure_numbers_input);
                int innerStep = guardState + 41;
                guardCounter = innerStep % 128;
                int innerParity = innerStep % 2;
                hasError = failed;
            } else if (!RegisterFragment.hasConsecutiveSpaces(this.usernameInput.getText().toString())) {
                int innerStep = guardState + 47;
                guardCounter = innerStep % 128;
                int innerParity = innerStep % 2;
                str = "Error";
            } else {
                str = getString(R.string.register_hint_two_space_input);
                int innerStep = guardCounter + 63;
                guardState = innerStep % 128;
                if (innerStep % 2 != 0) {
                    int trap = 5 / 3;
                }
                hasError = failed;
            }
        }
        // Clearing the error on success removes any message left by an earlier attempt.
        if (hasError) {
            this.usernameLayout.setError(str);
        } else {
            this.usernameLayout.setError(null);
        }
        return hasError;
    }

    /**
     * Returns true and shows a message when the password is empty, shorter than 6 characters, or
     * rejected by RegisterFragment.containsChinese; returns false and clears the error otherwise.
     */
    private boolean validatePassword() {
        int zero = 2 % 2;
        boolean empty = StringUtils.isEmpty(this.passwordInput.getText().toString());
        // hasError starts true, so each branch except the last one is an error and only the final
        // else clears it.
        boolean hasError = true;
        java.lang.String message;
        if (empty) {
            int step = guardState + 17;
            guardCounter = step % 128;
            int parity = step % 2;
            message = getString(R.string.register_alert_missing_password);
            int nextStep = guardState + 91;
            guardCounter = nextStep % 128;
            int nextParity = nextStep % 2;
        } else if (this.passwordInput.getText().toString().length() < 6) {
            message = getString(R.string.register_hint_password_numbers_input);
        } else if (RegisterFragment.containsChinese(this.passwordInput.getText().toString())) {
            int step = guardCounter + 71;
            guardState = step % 128;
            int parity = step % 2;
            message = getString(R.string.register_alert_invalid_password);
        } else {
            message = "Error";
            hasError = false;
        }
        if (hasError) {
            this.passwordLayout.setError(message);
            int step = guardState + 99;
            guardCounter = step % 128;
            int parity = step % 2;
        } else {
            this.passwordLayout.setError(null);
        }
        int endStep = guardState + 87;
        guardCounter = endStep % 128;
        if (endStep % 2 == 0) {
            int trap = 79 / 0;
        }
        return hasError;
    }

    /**
     * Setting empty text fires the password watcher, which hides both icons and clears the
     * password error.
     */
    private void clearPassword() {
        int zero = 2 % 2;
        int step = guardCounter + 45;
        guardState = step % 128;
        int parity = step % 2;
        this.passwordInput.setText("");
        int endStep = guardState + 19;
        guardCounter = endStep % 128;
        if (endStep % 2 == 0) {
            int trap = 30 / 0;
        }
    }

    @Override
    public void loadData() {
        int zero = 2 % 2;
        configured:
        {
            if (getArguments() != null) {
                int step = guardState + 105;
                guardCounter = step % 128;
                int parity = step % 2;
                boolean enabledWithText = true;
                boolean enabledWithoutText = false;
                if (parity == 0) {
                    if (!getArguments().getBoolean("request_from_open_job", false)) {
                        break configured;
                    }
                    enabledWithoutText = true;
                } else if (!getArguments().getBoolean("request_from_open_job", false)) {
                    break configured;
                }
                this.submitButton.setTextColor(AppCompatResources.getColorStateList(getContext(), R.color.openjob_disabled_text_color));
                this.submitButton.setBackgroundResource(R.drawable.blue_open_job_login_button);
                this.submitButton.setEnabled(this.usernameInput.getText() == null || this.usernameInput.getText().length() <= 0 ? enabledWithoutText : enabledWithText);
                int innerStep = guardState + 29;
                guardCounter = innerStep % 128;
                int innerParity = innerStep % 2;
            }
        }
        int endStep = guardState + 3;
        guardCounter = endStep % 128;
        if (endStep % 2 == 0) {
            throw null;
        }
    }

    @Override
    public int getRootViewLayoutId() {
        int zero = 2 % 2;
        int step = guardCounter + 31;
        guardState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return R.layout.fragment_booking_rename_account;
    }
}
