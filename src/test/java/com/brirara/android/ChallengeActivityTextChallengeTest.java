/*
 * Drives ChallengeActivity under Robolectric through a text challenge and checks both what reaches
 * the ACS and which result is broadcast. showTextChallenge encrypts a first CRes into a
 * TransactionContext, registers a local receiver for "challengesFinished" that appends each result
 * to results, and starts the activity. acsAnswers installs a handler through AcsTransport.setAcs
 * that decrypts each CReq into requests and replies with one fixed encrypted body. Every
 * encryption and decryption uses the key field, which is also the transaction's session key, so
 * both sides read each other's messages. Tests that need an answer install the handler before
 * opening the activity, and tearDown clears it after each test.
 */
package com.brirara.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Button;
import android.widget.EditText;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.DirectDecrypter;
import com.nimbusds.jose.crypto.DirectEncrypter;

import java.util.ArrayList;
import java.util.List;

import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AcsTransport;
import unnamed.TransactionContext;

/**
 * A text challenge through ChallengeActivity: the first CRes shows the text screen, the code the
 * cardholder types goes to the ACS in a CReq, and the ACS's final CRes ends the challenge.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeActivityTextChallengeTest {
    /**
     * These ids go into both the TransactionContext and every CRes built here;
     * ChallengeResponseParseTest shows that a CRes with a different acsTransID is refused.
     */
    private static final String SDK_ID = "8a880dc0-d2d2-4067-bcb1-b08d1690b26e";
    private static final String SERVER_ID = "8a880dc0-d2d2-4067-bcb1-b08d1690b26f";
    private static final String ACS_ID = "8a880dc0-d2d2-4067-bcb1-b08d1690b270";

    /**
     * A 32-byte AES key, the length A128CBC_HS256 takes, used to encrypt the ACS's answers, to
     * decrypt the SDK's requests and as the transaction's session key.
     */
    private final SecretKeySpec key = new SecretKeySpec(new byte[32], "AES");
    /**
     * Each entry is "result/error_code" from one broadcast, and an absent error_code shows as
     * "null", as in "AUTHENTICATED/null".
     */
    private final List<String> results = new ArrayList<>();
    /**
     * Each CReq the ACS handler decrypted, in the order it arrived.
     */
    private final List<JsonObject> requests = new ArrayList<>();

    @After
    public void tearDown() {
        // AcsTransport.setAcs is static, so a handler left set would answer in the next test;
        // unreachableAcsEndsAsRuntimeError depends on no handler being installed.
        AcsTransport.setAcs(null);
    }

    /**
     * counter is acsCounterAtoS and completion is challengeCompletionInd; for example ("001", "Y")
     * makes a final answer that follows the first CRes's "000".
     */
    private JsonObject cres(String counter, String completion) {
        JsonObject cres = new JsonObject();
        cres.addProperty("messageType", "CRes");
        cres.addProperty("messageVersion", "2.2.0");
        cres.addProperty("acsCounterAtoS", counter);
        cres.addProperty("sdkTransID", SDK_ID);
        cres.addProperty("threeDSServerTransID", SERVER_ID);
        cres.addProperty("acsTransID", ACS_ID);
        cres.addProperty("challengeCompletionInd", completion);
        return cres;
    }

    /**
     * Direct-key JWE with A128CBC_HS256, serialized compactly, which is what AcsMessage.parse
     * decrypts when the content type is application/jose.
     */
    private String encrypt(JsonObject message) throws Exception {
        JWEObject jwe = new JWEObject(new JWEHeader(JWEAlgorithm.DIR, EncryptionMethod.A128CBC_HS256),
                new Payload(message.toString()));
        jwe.encrypt(new DirectEncrypter(key));
        return jwe.serialize();
    }

    /** The ACS: records each decrypted CReq and answers with the given body. */
    private void acsAnswers(final String answer) {
        // A body that doesn't parse or decrypt with key is rethrown as IOException, and the
        // decrypted CReq is recorded before the fixed answer is returned.
        AcsTransport.setAcs(body -> {
            try {
                JWEObject jwe = JWEObject.parse(body);
                jwe.decrypt(new DirectDecrypter(key));
                requests.add(JsonParser.parseString(jwe.getPayload().toString()).getAsJsonObject());
            } catch (Exception e) {
                throw new java.io.IOException(e);
            }
            // The reply is {body, content type}, and application/jose makes the SDK decrypt the
            // answer.
            return new String[]{answer, "application/jose; charset=UTF-8"};
        });
    }

    /** Opens ChallengeActivity on a text challenge (the first CRes, counter 000). */
    private ChallengeActivity showTextChallenge() throws Exception {
        // Counter "000" with completion "N" is the first, unfinished CRes; acsUiType "01" is read
        // as UIType.TEXT in ChallengeResponseParseTest.
        JsonObject textChallenge = cres("000", "N");
        textChallenge.addProperty("acsUiType", "01");
        textChallenge.addProperty("challengeInfoHeader", "Enter the code");
        textChallenge.addProperty("challengeInfoText", "We sent a code to your phone");
        textChallenge.addProperty("challengeInfoLabel", "Code");
        // This label becomes the submit button's text, which submitCode asserts before clicking.
        textChallenge.addProperty("submitAuthenticationLabel", "Submit");

        Context context = RuntimeEnvironment.getApplication();
        // The receiver is registered before the activity is built, so a result broadcast during
        // setup is recorded too.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                results.add(intent.getStringExtra("result") + "/" + intent.getStringExtra("error_code"));
            }
        }, new IntentFilter("challengesFinished"));

        // The session key is the same key the ACS handler uses, so the activity can read
        // textChallenge and encrypt its CReq for the handler.
        TransactionContext transaction = new TransactionContext("A000000003",
                new TransactionContext.SessionKeys(key), MessageVersion.V2_2_0, SDK_ID,
                new TransactionContext.TransactionIds(SERVER_ID, ACS_ID), Long.MAX_VALUE);
        // The first CRes is stored in the transaction before the intent carries it, so the
        // activity has a screen to show when it starts.
        transaction.setResponseContent(encrypt(textChallenge));
        Intent intent = new Intent(context, ChallengeActivity.class).putExtra("transactionContext", transaction);

        ActivityController<ChallengeActivity> controller = Robolectric.buildActivity(ChallengeActivity.class, intent).setup();
        // Runs work posted to the main looper during setup, so the text screen is in place when
        // the tests look up its views.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /**
     * Fills challenge_edit_text, checks that the portrait submit button carries the CRes's label,
     * clicks it, and idles the main looper so the resulting work runs before the asserts.
     */
    private void submitCode(ChallengeActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.challenge_edit_text)).setText(code);
        Button submit = activity.findViewById(R.id.portrait_submit_btn);
        assertEquals("Submit", submit.getText().toString());
        submit.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void typedCodeIsSentAndTheFinalAnswerAuthenticates() throws Exception {
        // Counter "001" follows the first CRes's "000", and completion "Y" with transStatus "Y" is
        // the answer that ends as AUTHENTICATED.
        JsonObject finalAnswer = cres("001", "Y");
        finalAnswer.addProperty("transStatus", "Y");
        acsAnswers(encrypt(finalAnswer));

        ChallengeActivity activity = showTextChallenge();
        submitCode(activity, "123456");

        assertEquals(1, requests.size());
        assertEquals("CReq", requests.get(0).get("messageType").getAsString());
        assertEquals("123456", requests.get(0).get("challengeDataEntry").getAsString());
        // The SDK's first CReq carries sdkCounterStoA "000".
        assertEquals("000", requests.get(0).get("sdkCounterStoA").getAsString());
        // One broadcast with no error code, hence "/null".
        assertEquals(List.of(TransactionResult.AUTHENTICATED + "/null"), results);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void codeFromTheRetrievedSmsFillsTheAnswer() throws Exception {
        ChallengeActivity activity = showTextChallenge();
        // Status(0) is the success status code, and the activity pulls the digits "4821" out of
        // the SMS text into the answer field.
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(0))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code: 4821");
        // Sent with SmsRetriever.SEND_PERMISSION, the permission a receiver of this action can
        // require of its sender.
        activity.sendBroadcast(sms, SmsRetriever.SEND_PERMISSION);
        ShadowLooper.idleMainLooper();

        assertEquals("4821", ((EditText) activity.findViewById(R.id.challenge_edit_text)).getText().toString());
    }

    @Test
    public void answerWithAReplayedCounterEndsAsProtocolError() throws Exception {
        // Counter "000" repeats the first CRes's counter; the activity ends with PROTOCOL_ERROR
        // and DATA_DECRYPTION_FAILURE's code.
        JsonObject finalAnswer = cres("000", "Y");
        finalAnswer.addProperty("transStatus", "Y");
        acsAnswers(encrypt(finalAnswer));

        ChallengeActivity activity = showTextChallenge();
        submitCode(activity, "123456");

        assertEquals(List.of(TransactionResult.PROTOCOL_ERROR + "/" + Error.DATA_DECRYPTION_FAILURE.getCode()), results);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backCancelsTheChallengeAtTheAcs() throws Exception {
        // The ACS answers a completed CRes, yet the result is CANCELLED, because the back press
        // decides the outcome.
        acsAnswers(encrypt(cres("001", "Y")));

        ChallengeActivity activity = showTextChallenge();
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();

        // Back sends a CReq with challengeCancel "01" instead of closing silently.
        assertEquals("01", requests.get(0).get("challengeCancel").getAsString());
        assertEquals(List.of(TransactionResult.CANCELLED + "/null"), results);
    }

    @Test
    public void unreachableAcsEndsAsRuntimeError() throws Exception {
        // No handler is installed, so the submitted CReq never reaches an ACS.
        ChallengeActivity activity = showTextChallenge();
        submitCode(activity, "123456");

        // A transport failure ends as RUNTIME_ERROR with SYSTEM_CONNECTION_FAILURE's code, not as
        // a protocol error.
        assertEquals(List.of(TransactionResult.RUNTIME_ERROR + "/" + Error.SYSTEM_CONNECTION_FAILURE.getCode()), results);
    }
}
