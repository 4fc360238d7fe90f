/*
 * OkHttp interceptor that sends a request again while the responses come back unsuccessful, up to
 * maxRetry extra attempts. An IOException thrown by proceed is not caught, so it is not retried.
 */
package com.peltero.calvitec.Net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class HttpRetryInterceptor implements Interceptor {

  private int maxRetry;

  public HttpRetryInterceptor(int maxRetry) {
    this.maxRetry = maxRetry;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    // retries are counted per request
    int retryCnt = 0;
    Response response = chain.proceed(chain.request());
    while (!response.isSuccessful() && retryCnt < maxRetry) {
      retryCnt++;
      // The failed response is closed before the next proceed so its body is released. With
      // maxRetry 2, at most three calls are made and the last response is returned, successful or
      // not.
      response.close();
      response = chain.proceed(chain.request());
    }
    return response;
  }
}
