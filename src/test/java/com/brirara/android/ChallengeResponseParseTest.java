/*
 * Checks AcsMessage.parse and validate on CRes and Erro messages, with no UI involved. Each CRes
 * test starts from the valid text-challenge CRes in textChallenge, changes at most one field,
 * encrypts it with the key that the transaction holds as its session key, and parses and validates
 * it against that same transaction. The content type selects how the body is read. Encrypted
 * application/jose bodies are decrypted; a plain application/json CRes fails as a decryption
 * failure; and a plain application/json Erro is read as a valid ErrorResponse.
 */
package com.brirara.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.DirectEncrypter;

import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.TransactionContext;
import unnamed.ValidationResult;

/**
 * The ACS's answer to a challenge request: decrypted with the session key, read as a text
 * challenge and checked against the transaction.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeResponseParseTest {
    private static final String SDK_ID = "8a880dc0-d2d2-4067-bcb1-b08d1690b26e";
    private static final String SERVER_ID = "8a880dc0-d2d2-4067-bcb1-b08d1690b26f";
    private static final String ACS_ID = "8a880dc0-d2d2-4067-bcb1-b08d1690b270";

    /**
     * The same key instance is passed into the transaction's SessionKeys, so messages that encrypt
     * encrypts are decryptable by parse.
     */
    private final SecretKeySpec key = new SecretKeySpec(new byte[32], "AES");
    /**
     * JUnit makes a new instance per test, so each test gets a fresh transaction.
     */
    private final TransactionContext transaction = new TransactionContext("A000000003",
            new TransactionContext.SessionKeys(key), MessageVersion.V2_2_0, SDK_ID,
            new TransactionContext.TransactionIds(SERVER_ID, ACS_ID), Long.MAX_VALUE);
    /**
     * validate takes a Context as well as the transaction.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A complete, valid text-challenge CRes; each refusal test removes or changes one field, so
     * the error it gets points at that field.
     */
    private JsonObject textChallenge() {
        JsonObject cres = new JsonObject();
        cres.addProperty("messageType", "CRes");
        cres.addProperty("messageVersion", "2.2.0");
        // "000" is read by getAcsCounterValue as the Integer 0.
        cres.addProperty("acsCounterAtoS", "000");
        cres.addProperty("sdkTransID", SDK_ID);
        cres.addProperty("threeDSServerTransID", SERVER_ID);
        cres.addProperty("acsTransID", ACS_ID);
        cres.addProperty("challengeCompletionInd", "N");
        cres.addProperty("acsUiType", "01");
        cres.addProperty("challengeInfoHeader", "Enter the code");
        cres.addProperty("challengeInfoText", "We sent a code to your phone");
        cres.addProperty("challengeInfoLabel", "Code");
        cres.addProperty("submitAuthenticationLabel", "Submit");
        return cres;
    }

    private String encrypt(JsonObject message) throws Exception {
        JWEObject jwe = new JWEObject(new JWEHeader(JWEAlgorithm.DIR, EncryptionMethod.A128CBC_HS256),
                new Payload(message.toString()));
        jwe.encrypt(new DirectEncrypter(key));
        return jwe.serialize();
    }

    @Test
    public void encryptedTextChallengeIsReadAndValid() throws Exception {
        // A content type with a charset parameter is still read as encrypted.
        AcsMessage message = AcsMessage.parse(encrypt(textChallenge()), "application/jose; charset=UTF-8", transaction);

        // The cast holds because parse returns a ChallengeResponse for messageType "CRes".
        ChallengeResponse cres = (ChallengeResponse) message;
        ValidationResult result = cres.validate(context, transaction);
        // On failure, the validation details become the assertion message.
        assertTrue(String.valueOf(result.getDetails()), result.isValid());
        assertEquals(UIType.TEXT, cres.getUiType());
        assertEquals(ChallengeCompletionIndicator.NOT_COMPLETED, cres.getChallengeCompletionIndicator());
        assertEquals("Enter the code", cres.getChallengeInfoHeader());
        assertEquals(Integer.valueOf(0), cres.getAcsCounterValue());
    }

    @Test
    public void textChallengeWithoutHeaderMissesARequiredElement() throws Exception {
        JsonObject cres = textChallenge();
        // Without challengeInfoHeader, a text challenge fails with REQUIRED_ELEMENT_MISSING, and
        // the details name the missing element.
        cres.remove("challengeInfoHeader");

        ValidationResult result = AcsMessage.parse(encrypt(cres), "application/jose", transaction)
                .validate(context, transaction);
        assertEquals(Error.REQUIRED_ELEMENT_MISSING, result.getError());
        assertTrue(result.getDetails().contains("challengeInfoHeader"));
    }

    @Test
    public void answerForAnotherTransactionIsRefused() throws Exception {
        JsonObject cres = textChallenge();
        // Only the last group of the acsTransID differs from the transaction's, and that alone
        // gives TRANSACTION_ID_NOT_RECOGNIZED.
        cres.addProperty("acsTransID", "8a880dc0-d2d2-4067-bcb1-b08d1690b999");

        ValidationResult result = AcsMessage.parse(encrypt(cres), "application/jose", transaction)
                .validate(context, transaction);
        assertEquals(Error.TRANSACTION_ID_NOT_RECOGNIZED, result.getError());
    }

    @Test
    public void plainJsonChallengeResponseIsRefusedAsUndecryptable() throws Exception {
        // The same valid CRes sent unencrypted as application/json is not read as a CRes that
        // passes, but fails with DATA_DECRYPTION_FAILURE.
        ValidationResult result = AcsMessage.parse(textChallenge().toString(), "application/json", transaction)
                .validate(context, transaction);
        assertFalse(result.isValid());
        assertEquals(Error.DATA_DECRYPTION_FAILURE, result.getError());
    }

    @Test
    public void errorMessageIsReadAsErrorResponse() throws Exception {
        // An Erro message that carries only sdkTransID among the transaction ids.
        JsonObject erro = new JsonObject();
        erro.addProperty("messageType", "Erro");
        erro.addProperty("messageVersion", "2.2.0");
        erro.addProperty("errorCode", "203");
        erro.addProperty("errorComponent", "A");
        erro.addProperty("errorDescription", "Data element not in the required format");
        erro.addProperty("errorDetail", "acsUiType");
        erro.addProperty("sdkTransID", SDK_ID);

        // An Erro sent as plain application/json parses into an ErrorResponse, unlike a plain
        // CRes.
        AcsMessage message = AcsMessage.parse(erro.toString(), "application/json", transaction);
        assertEquals(MessageType.ERROR, message.getMessageType());
        assertEquals("203", ((ErrorResponse) message).getErrorCode());
        // It validates as valid even without the server and ACS ids.
        assertTrue(message.validate(context, transaction).isValid());
    }
}
