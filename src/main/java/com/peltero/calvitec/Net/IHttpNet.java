/*
 * Declares the SDK's calls to the server: SDK id and certificate requests, certificate renewal,
 * log, analytics and heartbeat uploads, attestation data, terminal configuration and random
 * numbers; requestCertificate takes the SDK id as well as a token.
 */
package com.peltero.calvitec.Net;

import com.peltero.calvitec.Net.Request.TerminalConfigReq;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/** The SDK's calls to the MineHades server (MineHadesNet). */
public interface IHttpNet {
  HttpReturn requestSDKID(String jMerchantRegToken) throws InterruptedException, JSONException;

  HttpReturn requestCertificate(String token, String sdkid) throws JSONException;

  HttpReturn updateCertificate() throws JSONException;

  HttpReturn sendSdkLog(String jLogMsg, int jLogLevel) throws JSONException, IOException;

  HttpReturn sendSdkAnalyticLog(String jAnalyticMsg, int jLogLevel) throws JSONException, IOException;

  HttpReturn sendHeartbeat() throws JSONException, IOException;

  HttpReturn sendAttestationData(JSONObject attestationJson) throws JSONException, IOException;

  /**
   * Unlike getRandomNumber, this answers with the bytes themselves rather than an HttpReturn.
   */
  byte[] requestRandomNumbers(int size);

  HttpReturn terminalConfigure(TerminalConfigReq terminalConfigReq);

  HttpReturn getRandomNumber(int size);
}
