/*
 * Performs the SDK's server calls: registration, certificate request and renewal, SDK and analytic
 * logs, heartbeat, attestation upload, random numbers and terminal configuration. Most request
 * methods build a JSON body from values held in SdkContext, post it through the shared SdkSSLNet
 * client and return its HttpReturn. Several of them put a locally built error with a
 * method-specific negative code in place of a null reply or a thrown exception. Attestation data
 * is AES-encrypted and then authenticated with a CMAC, or with HMAC-SHA256 in
 * protectAttestationData, under keys taken from SdkContext. Registration and attestation upload
 * make up to three attempts, and only a reply code of -1 leads to another attempt.
 */
package com.peltero.calvitec.Net;

import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.peltero.calvitec.Attestation.AttestationDataCollector;
import com.peltero.calvitec.Core.SdkCoreManager;
import com.peltero.calvitec.Net.Request.TerminalConfigReq;
import com.peltero.calvitec.Security.ReportBuilder;
import com.peltero.calvitec.Security.SdkContext;
import com.peltero.calvitec.Utils.ContextUtils;
import com.peltero.calvitec.Utils.GenericTools;
import timber.log.Timber;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

import org.slf4j.LoggerFactory;
import org.slf4j.Logger;

public class MineHadesNet implements IHttpNet {

  /**
   * Attempt count used by requestSDKID and sendAttestationData.
   */
  private static final int COMMS_MAX_ATTEMPT = 3;

  private static final Logger log = LoggerFactory.getLogger(MineHadesNet.class);

  /**
   * 输出超过指定大小的长日志lg
   *
   * @param tag       标签
   * @param msgString 日志消息
   */
  public static void longLog(String tag, String msgString) {
    // 每行最大长度
    int maxLength = 2001 - tag.length();
    // 判断是否需要拆分
    while (msgString.length() > maxLength) {
      // 按最大长度拆分出第一行数据
      String logContent = msgString.substring(0, maxLength);
      // 原数据剔除拆分的第一行
      msgString = msgString.substring(maxLength);
      // 打印拆分出来的日志
      Log.i(tag, logContent);
    }
    // 继续打印
    Log.i(tag, msgString);
  }


  /**
   * Maps the server's attestation level onto the attestation result in SdkContext. UNDER_ATTACKING
   * also sends report 10015 through the MessageReporter. HEALTH is stored only when the SDK status
   * is 3 or 1; with any other status the previous result is kept. Any level not listed, including
   * null, is stored as SECURITY_FLAW.
   */
  private void handle_attestation_result(String jAttestationLevelData, String jMsg) {

    if ("UNDER_ATTACKING".equals(jAttestationLevelData)) {
      SdkContext.setAttestationResult("UNDER_ATTACKING");
      ReportBuilder att_report = ReportBuilder.getInstance("MessageReporter");
      att_report.Report(10015L,"UNDER_ATTACKING",null);
      return;
    } else if ("FUNCTIONAL_FLAW".equals(jAttestationLevelData)) {
      SdkContext.setAttestationResult("FUNCTIONAL_FLAW");
      return;
    } else if ("SECURITY_FLAW".equals(jAttestationLevelData)) {
      SdkContext.setAttestationResult("SECURITY_FLAW");
      return;
    } else if ("HEALTH".equals(jAttestationLevelData)) {
      if (SdkContext.getSt_ro_sdk_status() == 3L) {
        SdkContext.setAttestationResult("HEALTH");
      } else if (SdkContext.getSt_ro_sdk_status() == 1L) {
        SdkContext.setAttestationResult("HEALTH");
      }
      return;
    }

    SdkContext.setAttestationResult("SECURITY_FLAW");
  }

  /**
   * Encrypts the JSON text with the attestation key, then computes HMAC-SHA256 over the
   * ciphertext, not the plaintext, using the attestation MAC key. Both are returned Base64-encoded
   * under data and mac.
   */
  public JSONObject protectAttestationData(JSONObject jAttestationData) throws NoSuchPaddingException, InvalidKeyException, NoSuchAlgorithmException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException, JSONException {

    byte[] unpDataBytes = GenericTools.aesEncrypt(
        jAttestationData.toString().getBytes(StandardCharsets.UTF_8), SdkContext.getSt_ro_attestation_key());

    byte[] hmacBytes = GenericTools.hmac("HmacSHA256", SdkContext.getSt_ro_attestation_mac(), unpDataBytes);

    JSONObject cpData = new JSONObject();
    cpData.put("data", Base64.getEncoder().encodeToString(unpDataBytes));
    cpData.put("mac", Base64.getEncoder().encodeToString(hmacBytes));

    return cpData;
  }

  /**
   * The UTF-8 bytes of the text are encrypted through GenericTools.aesEncrypt with the attestation
   * key value read from SdkContext.
   */
  public byte[] encryptAttestationData(String jAttestationData) throws NoSuchPaddingException, InvalidKeyException, NoSuchAlgorithmException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException {
    byte[] iv = SdkContext.getSt_ro_attestation_key();
    return GenericTools.aesEncrypt(jAttestationData.getBytes(StandardCharsets.UTF_8), iv);
  }

  /**
   * CMAC over the output of encryptAttestationData, keyed with the attestation MAC key.
   * requestSDKID and sendAttestationData send the CMAC and the ciphertext together.
   */
  public byte[] cmacAttestationData(byte[] jEncAttestatationData) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, InvalidKeyException {
    return GenericTools.cmac(SdkContext.getSt_ro_attestation_mac(), jEncAttestatationData);
  }

  @Override
  public HttpReturn requestSDKID(String jMerchantRegToken) throws InterruptedException, JSONException {

    Timber.d("Attestation requested by calling server API sdk/api/register/");

    // Collects fresh attestation data from the application context before each registration
    // attempt sequence.
    JSONObject attestationDataJsonObject = AttestationDataCollector.getInstance().doAttestation(ContextUtils.getApplicationContext(), true);

    byte[] encAttestationData = null;
    byte[] cmacAttestationData = null;
    try {
      encAttestationData = encryptAttestationData(attestationDataJsonObject.toString());
      cmacAttestationData = cmacAttestationData(encAttestationData);
    } catch (Exception e) {
      log.error("requestSDKID attestation enc ", e);
    }


    // If encryption or the CMAC failed above, the error is only logged. Registration still goes
    // out, with the attestation fields sent as empty strings.
    String enc_ab64str = "";
    if (encAttestationData != null) {
      enc_ab64str = Base64.getEncoder().encodeToString(encAttestationData);
    }
    String mac_ab64era = "";
    if (cmacAttestationData != null) {
      mac_ab64era = Base64.getEncoder().encodeToString(cmacAttestationData);
    }

    String licence_id = SdkContext.getSt_ro_license_id();
    String customer_id = SdkContext.getSt_ro_customer_id();
    String user_id = SdkContext.getSt_rw_userid();
    String cywall_id = "";
    String sdk_version = SdkContext.getSt_ro_sdk_version();

    JSONObject SDKID_Request = new JSONObject();
    SDKID_Request.put("licenseid", licence_id);
    SDKID_Request.put("customerid", customer_id);
    SDKID_Request.put("userid", user_id);
    SDKID_Request.put("cywallID", cywall_id);
    SDKID_Request.put("sdkversion", sdk_version);

    // terminal_id is added only when a non-empty merchant token is passed.
    if (!TextUtils.isEmpty(jMerchantRegToken)) {
      SDKID_Request.put("terminal_id", jMerchantRegToken);
    }
    // attestation package
    SDKID_Request.put("attestation_data", enc_ab64str);
    SDKID_Request.put("attestation_mac", mac_ab64era);

    // Any reply whose code is not -1, including a server error code, ends the loop and is
    // returned. Three -1 replies in a row give a -1 error built here.
    for (int i = 0; i < COMMS_MAX_ATTEMPT; ++i) {
      String jRequest = SDKID_Request.toString();
      HttpReturn rx = SdkSSLNet.getsInstance().getSslNet().requestPostData("/sdk/api/register/", jRequest);
      if (rx.code != -1) {
        return rx;
      }
    }

    return HttpReturn.CreateErrorMsg("Network Fails Return-RID", -1);
  }

  @Override
  public HttpReturn requestCertificate(String token, String sdkid) throws JSONException {

    // The CSR is obtained from SdkContext for the given sdkid. A SHA-256 hash is sent beside both
    // the CSR and the KEK certificate PEM.
    String csr = SdkContext.sdk_api_request_sdk_csr(sdkid);
    String csrsha256 = GenericTools.sha256String(csr);
    String pkpem = SdkContext.getSt_ro_sdk_kek_cert_pem();
    String pksha256 = GenericTools.sha256String(SdkContext.getSt_ro_sdk_kek_cert_pem());

    JSONObject RequestCert = new JSONObject();

    RequestCert.put("token", token);
    RequestCert.put("csrid", "");
    RequestCert.put("csr", csr);
    RequestCert.put("csr_sha256", csrsha256);
    RequestCert.put("pk", pkpem);
    RequestCert.put("pk_sha256", pksha256);

    // Posts to the registration path with the sdkid appended. requestSDKID uses the same base path
    // without an id.
    HttpReturn rx = SdkSSLNet.getsInstance().getSslNet().requestPostData("/sdk/api/register/"+sdkid,RequestCert.toString());

    if(rx != null) {

    }else {
      // A null reply becomes -6, the certificate-request network error in the HttpReturn code
      // table.
      rx = HttpReturn.CreateErrorMsg("Network Fails Return-RCT", -6);
    }
    return rx;
  }

  @Override
  public HttpReturn updateCertificate() throws JSONException {

    String csr = SdkContext.sdk_api_request_sdk_csr(SdkContext.getSt_ro_sdk_id());
    String csrsha256 = GenericTools.sha256String(SdkContext.getSt_ro_sdk_cert_pem());

    JSONObject Update_SdkCertificate = new JSONObject();
    Update_SdkCertificate.put("csrid", "");
    Update_SdkCertificate.put("csr", csr);
    Update_SdkCertificate.put("csr_sha256", csrsha256);

    // The path id is read from SdkCoreManager, while the CSR above is built with the sdkid from
    // SdkContext.
    String url = "/sdk/api/certs_revalidate/" + SdkCoreManager.INSTANCE.getSdkId();
    HttpReturn rx = SdkSSLNet.getsInstance().getSslNet().requestPostData(  url, Update_SdkCertificate.toString());

    if(rx != null) {

    }else {
      // A null reply becomes -7, the certificate-renewal network error.
      rx = HttpReturn.CreateErrorMsg("Network Fails Return-RCT", -7);
    }
    return rx;
  }

  @Override
  public HttpReturn sendSdkLog(String jLogMsg, int jLogLevel) throws JSONException, IOException {
    String sdkid = SdkContext.getSt_ro_sdk_id();
    String customer_id=SdkContext.getSt_ro_customer_id();

    JSONObject LogBody = new JSONObject();
    LogBody.put("sdkid", sdkid);
    LogBody.put("customerid", customer_id);
    LogBody.put("loglevel", jLogLevel);
    LogBody.put("log", jLogMsg);
    // The timestamp is sent as a decimal string of epoch milliseconds.
    LogBody.put("ts", String.valueOf(System.currentTimeMillis()));

    HttpReturn rx = SdkSSLNet.getsInstance().getSslNet().requestPostData("/sdk/api/log/"+sdkid,LogBody.toString());

    if(rx != null) {
    }else
    {
      // A null reply becomes -8, the log API error.
      rx = HttpReturn.CreateErrorMsg("Network Fails Return-LOG", -8);
    }

    return rx;
  }

  @Override
  public HttpReturn sendSdkAnalyticLog(String jAnalyticMsg, int jLogLevel) throws JSONException
  {
    // Analytic logs are sent to a path keyed by the device ANDROID_ID. Unlike sendSdkLog, no sdkid
    // is read.
    String androidid=Settings.Secure.getString(ContextUtils.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    String customer_id=SdkContext.getSt_ro_customer_id();

    JSONObject AnalyticLogBody = new JSONObject();
    AnalyticLogBody.put("androidid", androidid);
    AnalyticLogBody.put("customerid", customer_id);
    AnalyticLogBody.put("loglevel", jLogLevel);
    AnalyticLogBody.put("log", jAnalyticMsg);
    AnalyticLogBody.put("ts", String.valueOf(System.currentTimeMillis()));

    HttpReturn rx = SdkSSLNet.getsInstance().getSslNet().requestPostData("/sdk/api/analyticlog/"+androidid,AnalyticLogBody.toString());

    if(rx != null) {

    }else{
      // A null reply becomes -9, the analytic-log API error.
      rx = HttpReturn.CreateErrorMsg("Network Fails Return-LOG", -9);
    }
    return  rx;
  }

  @Override
  public HttpReturn sendHeartbeat() throws JSONException, IOException {

    HttpReturn rx = null;
    try
    {
      String sdkid = SdkContext.getSt_ro_sdk_id();
      String user_id = SdkContext.getSt_rw_userid();

      // Without an sdkid no request is made, and -10 is returned, meaning not registered yet.
      if(sdkid == null) {

        rx = HttpReturn.CreateErrorMsg("SDKID null",-10);
        return  rx;
      }

      JSONObject heartBeatJsonData = new JSONObject();
      heartBeatJsonData.put("userid", user_id);
      heartBeatJsonData.put("cywallid", "");
      heartBeatJsonData.put("ts", String.valueOf(System.currentTimeMillis()));

      rx = SdkSSLNet.getsInstance().getSslNet().requestPostData("/sdk/api/heartbeat/"+sdkid,heartBeatJsonData.toString());

      // A non-zero reply is returned here. A zero reply falls through and is returned at the end,
      // so both cases give the server reply.
      if(rx.code != 0) {
        return rx;
      }

    }catch ( JSONException e)
    {
      log.error("sendHeartbeat response body error", e);
    }catch ( Exception e)
    {

    }

    // rx is still null only when an exception was thrown before the post returned. JSONException
    // is logged, any other exception is dropped, and both give the -11 error.
    if(rx == null){

      rx = HttpReturn.CreateErrorMsg("Network Fails Return-BEAT", -11);
    }
    return rx;
  }

  @Override
  public HttpReturn sendAttestationData(JSONObject attestationJson) throws JSONException, IOException {

    try
    {

      String sdkid = SdkContext.getSt_ro_sdk_id();
      // A null sdkid and an empty sdkid both give -10 before any encryption is done.
      if(sdkid == null) {
        HttpReturn rx = HttpReturn.CreateErrorMsg("SDKID Null Error", -10);
        return rx;
      }

      if(sdkid.isEmpty()) {
        HttpReturn rx = HttpReturn.CreateErrorMsg("SDKID Null Error", -10);
        return rx;
      }
      byte[] encAttestationData = encryptAttestationData(attestationJson.toString());
      byte[] cmacAttestationData = cmacAttestationData(encAttestationData);
      if( encAttestationData == null) {

        HttpReturn rx = HttpReturn.CreateErrorMsg("Attestation Data Error", -13);
        return rx;
      }
      // send request to server
      JSONObject RequestBody = new JSONObject();
      RequestBody.put("attestation_data", Base64.getEncoder().encodeToString(encAttestationData));
      RequestBody.put("attestation_mac", Base64.getEncoder().encodeToString(cmacAttestationData));
      // Here ts is sent as a number, not as the string used by the other requests.
      RequestBody.put("ts", System.currentTimeMillis());

      // retry on network failure
      String url = "/sdk/api/attestation/"+sdkid;
      String jRequestBody = RequestBody.toString();
      HttpReturn rx;
      // Same retry rule as requestSDKID, but three -1 replies give -12 instead of -1.
      for (int i = 0; i < COMMS_MAX_ATTEMPT; ++i) {
        rx = SdkSSLNet.getsInstance().getSslNet().requestPostData(url,jRequestBody);
        if (rx.code != -1)
        {
          rx.body.optString("attest_level", "null");
          return rx;
        }
      }
      return  HttpReturn.CreateErrorMsg("Attestation Network Error", -12);
    }catch ( Exception e)
    {
      // An encryption failure or any other exception is logged and also returned as -12. By code
      // alone it cannot be told apart from the network case.
      log.error("sendAttestationData attestation data protection error", e);
    }
    return  HttpReturn.CreateErrorMsg("Attestation Error", -12);
  }

  /**
   * Returns the raw server reply without reading the random bytes. A null sdkid goes into the path
   * as the text null, and any exception becomes -11.
   */
  public HttpReturn requestRandomNumber(int size) {
    try{

      JSONObject RequestRandomJsonData = new JSONObject();
      RequestRandomJsonData.put("size", size);
      RequestRandomJsonData.put("ts", String.valueOf(System.currentTimeMillis()));
      String sdk_id = SdkContext.getSt_ro_sdk_id();
      return  SdkSSLNet.getsInstance().getSslNet().requestPostData("/sdk/api/rng/"+sdk_id,RequestRandomJsonData.toString());

    }catch (Exception requestFail){

    }

    return  HttpReturn.CreateErrorMsg("request error", -11);
  }

  // 返回服务器随机数，失败时使用本地SecureRandom
  @Override
  public byte[] requestRandomNumbers(int size){
    try{

      JSONObject RequestRandomJsonData = new JSONObject();
      RequestRandomJsonData.put("size", size);
      RequestRandomJsonData.put("ts", String.valueOf(System.currentTimeMillis()));
      String sdk_id_null = SdkContext.getSt_ro_sdk_id();
      // A null sdkid is replaced by a fixed id string. An empty sdkid is kept as it is.
      if(sdk_id_null == null){

        sdk_id_null = "00000000-0000-0000-0000-000000000000";
      }
      HttpReturn rx = SdkSSLNet.getsInstance().getSslNet().requestPostData("/sdk/api/rng/"+sdk_id_null,RequestRandomJsonData.toString());
      // Only code 0 is decoded, reading body.random as Base64. A missing field or invalid Base64
      // throws, and that failure, like a non-zero code, falls through to the local bytes.
      if(rx.code==0){
        String tmp = rx.body.getString("random");
        byte[] result = Base64.getDecoder().decode(tmp);
        return result;
      }
    }catch (Exception requestFail){
    }

    // Produces exactly size bytes from SecureRandom.
    return  new SecureRandom().generateSeed(size);
  }

  @Override
  public HttpReturn terminalConfigure(TerminalConfigReq terminalConfigReq) {

    try{
      // A failure in buildJson or an exception from the post becomes -11.
      JSONObject selfJsonData = terminalConfigReq.buildJson();
      return  SdkSSLNet.getsInstance().getSslNet().requestPostData("/sdk/api/configuration",selfJsonData.toString());
    }catch (Exception requestFail){

    }
    return  HttpReturn.CreateErrorMsg("request error", -11);
  }

  @Override
  public HttpReturn getRandomNumber(int size) {

    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("size", size);
      jsonObject.put("ts", String.valueOf(System.currentTimeMillis()));
    } catch (JSONException e) {
      e.printStackTrace();
    }

    String sdk_id = SdkContext.getSt_ro_sdk_id();
    // Here both a null and an empty sdkid get the fixed id. Exceptions are not caught in this
    // method, so they reach the caller.
    if (TextUtils.isEmpty(sdk_id)){
      sdk_id = "00000000-0000-0000-0000-000000000000";
    }
    return SdkSSLNet.getsInstance().getSslNet().requestPostData("/sdk/api/rng/" + sdk_id, jsonObject.toString());
  }

  /**
   * Same behaviour as HttpNet.getInstance: the name is ignored and a new instance is created on
   * each call.
   */
  public static IHttpNet getInstance(String name) {
    return new MineHadesNet();
  }
}
