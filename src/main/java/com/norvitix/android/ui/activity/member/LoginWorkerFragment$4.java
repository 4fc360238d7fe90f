package com.norvitix.android.ui.activity.member;

import android.content.Intent;
import android.graphics.ImageFormat;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.OAuthModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.widget.StickyHeaderItemDecorationKt;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.belritec.util.Log;
import unnamed.AVMDLTaskEventID;

import kotlin.Unit;

import unnamed.AnalyticsTracker;
import unnamed.CipherMath;
import unnamed.CipherState;
import unnamed.AutoLoginManager;
import com.norvitix.android.manager.SettingManager;
import unnamed.PasswordCipher;
import unnamed.SnackbarBuilder;
import unnamed.Validator;

/**
 * Response handler for the login request. On success it saves the profile and finishes login; on
 * failure it shows an error chosen by operationId and then resets the stored session to a guest
 * profile.
 */
public class LoginWorkerFragment$4 implements IResponseHandler {
    private static int stateCounterA = 0;
    private static int stateCounterB = 1;
    private static int callCounter = 1;
    private static int sequenceCounter = 0;
    // Key table used by decryptString
    private static int[] cipherTable = {-1920089211, 1967724959, -79747804, 800423267, 1389964397, 1222916772, -483448708, -456114982, 568637994, -1371427440, 1881064550, -1435651071, 1840766270, 1505614409, 1272798410, 1583152874, -1108338755, -13617738};

    final LoginWorkerFragment loginFragment;

    final FragmentActivity activity;

    final String encryptedKey;

    /**
     * The key string is kept only so a successful login can encrypt and store it when saving
     * passwords is enabled.
     */
    LoginWorkerFragment$4(LoginWorkerFragment loginWorkerFragment, FragmentActivity fragmentActivity, String key) {
        this.loginFragment = loginWorkerFragment;
        this.activity = fragmentActivity;
        this.encryptedKey = key;
    }

    // Decodes an encoded string constant and stores it in out[0]
    private static void decryptString(int outputLength, int[] encoded, Object[] out) {
        int parity = 2 % 2;
        CipherState ref = new CipherState();
        char[] block = new char[4];
        // Each encoded int yields two chars, so 4 encoded ints give at most 8 output chars.
        char[] output = new char[(encoded.length * 2)];
        int[] table = cipherTable;
        // This first copy is used only for its length; the key values come from the second copy.
        if (table != null) {
            int[] cloned = new int[table.length];
            for (int i = 0; i < cloned.length; i++) {
                cloned[i] = AVMDLTaskEventID.d(table[i]);
            }
            table = cloned;
        }
        // The working keys live in a fresh array, so permuteKeys never changes cipherTable and
        // every call starts from the same keys.
        int[] shifted = new int[table.length];
        int[] source = cipherTable;
        if (source != null) {
            int[] cloned2 = new int[source.length];
            for (int i2 = 0; i2 < cloned2.length; i2++) {
                cloned2[i2] = AVMDLTaskEventID.d(source[i2]);
            }
            source = cloned2;
        }
        System.arraycopy(source, 0, shifted, 0, shifted.length);
        ref.index = 0;
        // Each pass reads encoded[index] and encoded[index + 1], so an odd-length input throws
        // ArrayIndexOutOfBoundsException on the last block.
        while (ref.index < encoded.length) {
            int next = stateCounterB + 79;
            stateCounterA = next % 128;
            int nextParity = next % 2;
            // Each int is split into its high and low 16 bits, then rejoined into one half. For
            // example, 0x12345678 becomes the chars 0x1234 and 0x5678.
            block[0] = (char) (encoded[ref.index] >> 16);
            block[1] = (char) encoded[ref.index];
            block[2] = (char) (encoded[ref.index + 1] >> 16);
            block[3] = (char) encoded[ref.index + 1];
            ref.left = (block[0] << 16) + block[1];
            ref.right = (block[2] << 16) + block[3];
            CipherState.permuteKeys(shifted);
            // Keys 0 to 15 are used one per round. Keys 16 and 17 are applied after the loop,
            // which uses all 18 table entries.
            for (int i3 = 0; i3 < 16; i3++) {
                int next2 = stateCounterB + 7;
                stateCounterA = next2 % 128;
                int nextParity2 = next2 % 2;
                ref.left ^= shifted[i3];
                int temp = CipherMath.mix(ref, CipherState.substitute(ref.left), ref, ref);
                ref.left = ref.right;
                ref.right = temp;
            }
            // This swap undoes the one made in the last round before the final two keys are
            // applied.
            int temp2 = ref.left;
            ref.left = ref.right;
            ref.right = temp2;
            ref.right ^= shifted[16];
            ref.left ^= shifted[17];
            int high = ref.left;
            int low = ref.right;
            block[0] = (char) (ref.left >>> 16);
            block[1] = (char) ref.left;
            block[2] = (char) (ref.right >>> 16);
            block[3] = (char) ref.right;
            CipherState.permuteKeys(shifted);
            // Block n writes output chars 2n to 2n + 3, matching the two ints it read.
            output[ref.index * 2] = block[0];
            output[(ref.index * 2) + 1] = block[1];
            output[(ref.index * 2) + 2] = block[2];
            output[(ref.index * 2) + 3] = block[3];
            StickyHeaderItemDecorationKt.advanceBlock(ref, ref);
        }
        // Chars past outputLength are dropped. An outputLength greater than encoded.length * 2
        // throws.
        out[0] = new String(output, 0, outputLength);
    }

    @Override
    public void onSuccess(int operationId, int resultCode, byte[] data, Object rawData) {
        int parity = 2 % 2;
        int next = sequenceCounter + 109;
        callCounter = next % 128;
        int nextParity = next % 2;
        handleLoginSuccess(operationId, resultCode, data, (OAuthModel) rawData);
        if (nextParity == 0) {
            throw null;
        }
        int next2 = sequenceCounter + 53;
        callCounter = next2 % 128;
        int nextParity2 = next2 % 2;
    }

    public void handleLoginSuccess(int operationId, int resultCode, byte[] data, OAuthModel model) {
        int parity = 2 % 2;
        FragmentActivity hostActivity = this.loginFragment.getActivity();
        // Once the fragment is detached, nothing is saved and no UI is touched.
        if (hostActivity == null) {
            return;
        }
        // The profile is saved before the active check, so it is kept even when the fragment is no
        // longer active.
        ProfileStore.save(hostActivity);
        this.loginFragment.showLoadingView(8);
        if (this.loginFragment.isActive()) {
            BookmarkWidgetHelper.loadPoiCategories(LoginWorkerFragment.access$10400(this.loginFragment));
            this.loginFragment.showLoadingView(8);
            // This is called with false here and with true only after autoLogin runs its callback.
            LoginWorkerFragment.access$9400(this.loginFragment, false);
            // The user name is read once and used for credential save, smart-lock storage and
            // AuthStore.
            String userName = LoginWorkerFragment.access$9900(this.loginFragment).getText().toString();
            AutoLoginManager.getInstance().autoLogin(hostActivity, userName, LoginWorkerFragment.access$10300(this.loginFragment).getText().toString(), () -> {
                int lambdaParity = 2 % 2;
                int lambdaNext = callCounter + 77;
                sequenceCounter = lambdaNext % 128;
                if (lambdaNext % 2 != 0) {
                    ProfileStore.setSmartLockUsername(userName);
                    ProfileStore.save(this.activity);
                    LoginWorkerFragment.access$9400(this.loginFragment, true);
                } else {
                    ProfileStore.setSmartLockUsername(userName);
                    ProfileStore.save(this.activity);
                    LoginWorkerFragment.access$9400(this.loginFragment, true);
                }
                LoginWorkerFragment.access$9600(this.loginFragment);
                Unit unit = Unit.INSTANCE;
                int lambdaNext2 = callCounter + 13;
                sequenceCounter = lambdaNext2 % 128;
                int lambdaNextParity = lambdaNext2 % 2;
                return unit;
            });
            if (!(Boolean) LoginWorkerFragment.dispatch(new Object[]{this.loginFragment}, 816062334, -816062333, (int) System.currentTimeMillis())) {
                int next = callCounter + 123;
                sequenceCounter = next % 128;
                int nextParity = next % 2;
                ((NorviTixApplication) NorviTixApplication.dispatchStatic(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).onUserLoggedIn();
            }
            // A failure while building or sending the analytics event is only logged, so login
            // still finishes.
            try {
                AnalyticsTracker.getInstance().trackEvent(hostActivity, GAActionGroupEnum.Others.getGaTagName(), GAActionNameEnum.APPLOGIN.getGaTagName(), "CityID:" + LoginWorkerFragment.access$7200(this.loginFragment) + ", Sr:OR count; Lang:" + hostActivity.getString(R.string.accept_language) + "; Ver:" + ApiConstants.APP_VERSION);
            } catch (Exception e) {
                Log.e("Error", e);
            }
            Validator.getInstance(hostActivity).clearHistory();
            this.loginFragment.onLoginCompleted();
            // The user name and encrypted password are stored only together, and only when
            // encryption returns a value.
            if (new SettingManager((NorviTixApplication) NorviTixApplication.dispatchStatic(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).isLoginAuthEnabled()) {
                String encryptedPassword = new PasswordCipher(hostActivity).encrypt(this.encryptedKey);
                if (encryptedPassword != null) {
                    AuthStore.setUserName(userName);
                    AuthStore.setEncryptedPassword(encryptedPassword);
                    AuthStore.save(this.loginFragment.getContext());
                }
            }
            LoginWorkerFragment.access$10500(this.loginFragment, true);
        } else {
            this.loginFragment.onLoginCompleted();
        }
        int tail = sequenceCounter + 39;
        callCounter = tail % 128;
        int tailParity = tail % 2;
    }

    @Override
    public void onFailure(int operationId, int resultCode, Exception exception, Object rawData) {
        int parity = 2 % 2;
        int next = callCounter + 93;
        sequenceCounter = next % 128;
        int nextParity = next % 2;
        handleLoginFailure(operationId, resultCode, exception, (OAuthModel) rawData);
        if (nextParity != 0) {
            throw null;
        }
        int next2 = callCounter + 93;
        sequenceCounter = next2 % 128;
        if (next2 % 2 != 0) {
            throw null;
        }
    }

    public void handleLoginFailure(int operationId, int resultCode, Exception exception, OAuthModel model) {
        int parity = 2 % 2;
        int next = sequenceCounter + 11;
        callCounter = next % 128;
        int nextParity = next % 2;
        FragmentActivity hostActivity = this.loginFragment.getActivity();
        // When detached, this returns before the stores are cleared at the end, so the stored
        // session is left unchanged.
        if (hostActivity == null) {
            return;
        }
        this.loginFragment.showLoadingView(8);
        LoginWorkerFragment.access$9300(this.loginFragment).setEnabled(true);
        View view = (View) LoginWorkerFragment.dispatch(new Object[]{this.loginFragment}, -151731176, 151731178, (int) System.currentTimeMillis());
        // The snackbar is built for every failure but shown only for 481.
        SnackbarBuilder make = new SnackbarBuilder(hostActivity, view).setTextColor(R.color.w).setBackground(R.color.red_error_bg);
        // For 491 the user goes to verification with two field values; request code 3 identifies
        // the result.
        if (operationId == 491) {
            Intent intent = new Intent(hostActivity, VerifyAccountActivity.class);
            // ImageFormat.getBitsPerPixel(0) returns -1 for the unknown format, so nameLength is
            // 8, all the chars the 4 encoded ints can produce.
            int nameLength = ImageFormat.getBitsPerPixel(0) + 9;
            int[] encodedName = {815517021, -1757090904, -2137926099, 685685456};
            Object[] decoded = new Object[1];
            decryptString(nameLength, encodedName, decoded);
            intent.putExtra(((String) decoded[0]).intern(), LoginWorkerFragment.access$10300(this.loginFragment).getText().toString());
            intent.putExtra("phone", LoginWorkerFragment.access$9900(this.loginFragment).getText().toString());
            this.loginFragment.startActivityForResult(intent, 3);
        } else {
            int counter = sequenceCounter;
            int next2 = counter + 33;
            callCounter = next2 % 128;
            if (next2 % 2 == 0 ? operationId != 30041 : operationId != 496) {
                // 499 shows no message and goes straight to clearing the stores.
                if (operationId != 499) {
                    counter += 105;
                    callCounter = counter % 128;
                    if (counter % 2 == 0) {
                        // throws ArithmeticException
                        int trap = 32 / 0;
                    }
                    // 479 and the default case show their text under the password field. 480, 482
                    // and 483 show theirs under the user name field, and 481 uses the snackbar.
                    switch (operationId) {
                        case 479: {
                            LoginWorkerFragment.access$10200(this.loginFragment, true);
                            String string = this.loginFragment.getString(R.string.http_status_code_479);
                            LoginWorkerFragment.access$8300(this.loginFragment).findViewById(R.id.password_separate).setVisibility(8);
                            LoginWorkerFragment.access$9100(this.loginFragment).setVisibility(0);
                            LoginWorkerFragment.access$8400(this.loginFragment).setText(string);
                            break;
                        }
                        case 480: {
                            String string = this.loginFragment.getString(R.string.http_status_code_480);
                            LoginWorkerFragment.access$8600(this.loginFragment).findViewById(R.id.user_name_separate).setVisibility(8);
                            LoginWorkerFragment.access$8200(this.loginFragment).setVisibility(0);
                            LoginWorkerFragment.access$8700(this.loginFragment).setText(string);
                            break;
                        }
                        case 481: {
                            LoginWorkerFragment.access$10200(this.loginFragment, true);
                            String string = this.loginFragment.getString(R.string.http_status_code_481);
                            LoginWorkerFragment.access$9500(this.loginFragment, make);
                            // The resend action reads the user name field when it is clicked, not
                            // when the failure arrived.
                            make.setAction(R.string.login_resend_email, clicked -> {
                                int clickParity = 2 % 2;
                                int clickNext = sequenceCounter + 89;
                                callCounter = clickNext % 128;
                                int clickNextParity = clickNext % 2;
                                LoginWorkerFragment fragment = this.loginFragment;
                                if (clickNextParity == 0) {
                                    LoginWorkerFragment.access$9700(fragment, hostActivity, LoginWorkerFragment.access$9900(fragment).getText().toString());
                                    throw null;
                                }
                                LoginWorkerFragment.access$9700(fragment, hostActivity, LoginWorkerFragment.access$9900(fragment).getText().toString());
                            });
                            make.show(-2, string, Integer.valueOf(R.drawable.common_toast_error));
                            break;
                        }
                        case 482: {
                            String string = this.loginFragment.getString(R.string.http_status_code_482);
                            LoginWorkerFragment.access$8800(this.loginFragment).findViewById(R.id.user_name_separate).setVisibility(8);
                            LoginWorkerFragment.access$8200(this.loginFragment).setVisibility(0);
                            LoginWorkerFragment.access$8700(this.loginFragment).setText(string);
                            break;
                        }
                        case 483: {
                            String string = this.loginFragment.getString(R.string.http_status_code_483);
                            LoginWorkerFragment.access$8900(this.loginFragment).findViewById(R.id.user_name_separate).setVisibility(8);
                            LoginWorkerFragment.access$8200(this.loginFragment).setVisibility(0);
                            LoginWorkerFragment.access$8700(this.loginFragment).setText(string);
                            break;
                        }
                        default: {
                            String string = this.loginFragment.getString(R.string.empty_api_error_message, Integer.valueOf(operationId));
                            // 0 and -1 get the general network message; other codes get the
                            // generic message with the code formatted in.
                            String message = operationId == 0 || operationId == -1 ? this.loginFragment.getString(R.string.general_network_error) : string;
                            LoginWorkerFragment.access$9000(this.loginFragment).findViewById(R.id.password_separate).setVisibility(8);
                            LoginWorkerFragment.access$9100(this.loginFragment).setVisibility(0);
                            LoginWorkerFragment.access$8400(this.loginFragment).setText(message);
                            int next3 = sequenceCounter + 9;
                            callCounter = next3 % 128;
                            int nextParity3 = next3 % 2;
                            break;
                        }
                    }
                }
            } else {
                String string = this.loginFragment.getString(R.string.http_status_code_496);
                ((View) LoginWorkerFragment.dispatch(new Object[]{this.loginFragment}, -699778595, 699778595, (int) System.currentTimeMillis())).findViewById(R.id.user_name_separate).setVisibility(8);
                LoginWorkerFragment.access$8200(this.loginFragment).setVisibility(0);
                LoginWorkerFragment.access$8700(this.loginFragment).setText(string);
            }
        }
        // Every failure that reaches this point, including 491 and 499, drops the stored
        // credentials and profile and starts a guest profile.
        AuthStore.clear(hostActivity);
        ProfileStore.clear(hostActivity);
        ProfileStore.createGuestProfile(hostActivity);
    }
}
