/*
 * Holds one server reply or one locally built failure as a code, a message, a JSON body and a
 * second errCode. The string constructor parses a server reply from JSON text. CreateErrorMsg
 * builds failures and maps timeout and unknown-host exceptions to errCode values. toString renders
 * every field for logging and prints the body indented by four spaces.
 */
package com.peltero.calvitec.Net;

import timber.log.Timber;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpReturn {

  //====================================================
  //code definition
  //0: return success
  //-1: network fail
  //-3: no code in server response
  //-6: 证书申请网络异常
  //-7: 证书更新网络异常
  //-8: 调用/sdk/api/log/<sdkid> API 出错,LOG
  //-9: 调用/sdk/api/analyticlog/<androidid> API 出错,ANALYTICLOG
  //-10 : SDKID NULL Register not yet
  //-11 : Heartbeat network fail / request error
  //-12 : Attestation Error
  //-13 : ATTESTATION DATA NULL
  //errCode definition
  //-15 : Network time out
  //-16 : Unknown HostException
  //====================================================

  public int code;
  public String msg;
  public JSONObject body;
  public int errCode;

  /**
   * Error result with an empty body and errCode 0, used when there is no exception to classify.
   */
  static public HttpReturn CreateErrorMsg(String jmsg, int jcode) {
    HttpReturn HttpErrorReturn = new HttpReturn(jcode, jmsg, new JSONObject());
    HttpErrorReturn.errCode = 0;
    return HttpErrorReturn;
  }

  static public HttpReturn CreateErrorMsg(String jmsg, int jcode, IOException jerror) {
    HttpReturn HttpErrorReturn = new HttpReturn(jcode, jmsg, new JSONObject());
    HttpErrorReturn.errCode = 0;
    // Only these two exception types are classified. Any other IOException leaves errCode at 0.
    // For example, a SocketTimeoutException gives -15 and an UnknownHostException gives -16.
    if (jerror instanceof SocketTimeoutException) {
      HttpErrorReturn.errCode = -15;
    } else if (jerror instanceof UnknownHostException) {
      HttpErrorReturn.errCode = -16;
    }
    return HttpErrorReturn;
  }

  public HttpReturn(String json) throws JSONException {
    JSONObject jsonObject = new JSONObject(json);
    Timber.d("HttpReturn constructor JSON:" + jsonObject);
    // A reply with no numeric code field gets -3 rather than 0, so a missing code is not read as
    // success.
    code = jsonObject.optInt("code", -3);
    Timber.d("HttpReturn constructor code:" + code);
    msg = jsonObject.optString("msg", "");
    Timber.d("HttpReturn constructor msg:" + msg);
    body = jsonObject.optJSONObject("body");
    // A missing or non-object body is replaced by an object holding a single nullBody entry, so
    // body is never null after this constructor.
    if (body == null) {
      body = new JSONObject();
      body.put("nullBody", "null");
    }
    Timber.d("HttpReturn constructor body:" + body);
  }

  /**
   * Leaves errCode at its default of 0. The body is stored as given, and toString skips it when it
   * is null.
   */
  public HttpReturn(int jcode, String jmsg, JSONObject jbody) {
    code = jcode;
    msg = jmsg;
    body = jbody;
  }

  public void setCode(int jcode) {
    code = jcode;
  }

  public void setMsg(String jmsg) {
    msg = jmsg;
  }

  public void setBody(JSONObject jbody) {
    body = jbody;
  }

  @Override
  public String toString() {
    StringBuilder logStr = new StringBuilder();
    logStr.append("code\t");
    logStr.append(this.code);
    logStr.append("\n");
    logStr.append("errCode\t");
    logStr.append(this.errCode);
    logStr.append("\n");
    if (this.msg != null) {
      logStr.append("msg \t");
      logStr.append(this.msg);
      logStr.append("\n");
    }
    if (this.body != null) {
      try {
        logStr.append("body\t");
        logStr.append(this.body.toString(4));
        logStr.append("\n");
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return logStr.toString();
  }
}
