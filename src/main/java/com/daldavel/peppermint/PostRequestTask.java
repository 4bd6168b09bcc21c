/*
 * Sends one HTTP POST carrying a JSON body as text and hands the server's reply to a callback as a
 * JSONObject. Cookies for this task's url field come from the shared CookieManager before sending
 * and are updated from the Set-Cookie header afterward. The raw reply text is also stored on the
 * request's response field. Timeouts and all other exceptions become an error object holding the
 * request type, so the callback still gets an answer on failure, and the connection is
 * disconnected in every case.
 */
package com.daldavel.peppermint;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.daldavel.peppermint.util.PeppermintLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

class PostRequestTask implements Runnable {
  final PeppermintRequest request;

  private final JSONObject body;

  private final String url;

  private final PeppermintCallback callback;

  PostRequestTask(final PeppermintRequest request, final JSONObject body, final String url, final PeppermintCallback callback) {
    this.request = request;
    this.body = body;
    this.url = url;
    this.callback = callback;
  }

  @Override
  public void run() {
    // A null body is sent as an empty payload rather than failing.
    String requestBody = this.body == null ? "" : this.body.toString();
    HttpURLConnection connection = null;
    try {
      // The connection targets the request's url, while the cookies below are read and stored
      // under this task's own url field.
      connection = (HttpURLConnection) new URL(this.request.url).openConnection();
      // HTTPS connections get their hostname checked by SessionValidHostnameVerifier.
      if (connection instanceof HttpsURLConnection) {
        ((HttpsURLConnection) connection).setHostnameVerifier(new SessionValidHostnameVerifier(this));
      }
      String cookie = CookieManager.getInstance().getCookie(this.url);
      PeppermintLog.i("request cookieString =" + (cookie == null ? "null" : cookie));
      connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
      connection.setRequestProperty("Cookie", cookie);
      // Sends the default locale as language-country, for example "en-US".
      connection.setRequestProperty("Accept-Language", Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());
      // Only connecting is bounded, at 30000 ms; a SocketTimeoutException is reported by the
      // timeout branch below.
      connection.setConnectTimeout(30000);
      connection.setRequestMethod("POST");
      connection.setDoInput(true);
      connection.setDoOutput(true);
      OutputStream outputStream = connection.getOutputStream();
      outputStream.write(requestBody.getBytes());
      outputStream.flush();
      outputStream.close();
      int responseCode = connection.getResponseCode();
      PeppermintLog.i("ResponseCode=" + responseCode);
      // error responses carry their body on the error stream
      InputStream inputStream = responseCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      byte[] buffer = new byte[8096];
      int read;
      // Copies the reply in chunks until read returns 0 or -1 at the end of the stream.
      while ((read = inputStream.read(buffer)) > 0) {
        byteArrayOutputStream.write(buffer, 0, read);
      }
      String setCookie = connection.getHeaderField("Set-Cookie");
      CookieManager cookieManager = CookieManager.getInstance();
      if (cookieManager != null) {
        // Stores the server's cookie under the same url it was read from; the sync call after this
        // persists it.
        cookieManager.setCookie(this.url, setCookie);
        PeppermintLog.i("request Server sent cookieValue : " + setCookie);
      }
      CookieSyncManager.getInstance().sync();
      // The raw text is kept on the request even when it is not valid JSON.
      this.request.response = byteArrayOutputStream.toString();
      PeppermintLog.i("response=" + this.request.response);
      JSONObject response;
      try {
        response = new JSONObject(this.request.response);
      } catch (JSONException jsonException) {
        // Replies that are not JSON, an empty body included, reach the callback as an empty
        // object.
        response = new JSONObject();
      }
      this.callback.run(response);
    } catch (SocketTimeoutException socketTimeoutException) {
      socketTimeoutException.printStackTrace();
      // The timeout and general failure paths both report error_code 2000 and differ only in
      // error_msg.
      JSONObject jsonObject = new JSONObject();
      try {
        jsonObject.put("type", this.request.type);
        jsonObject.put("error_code", 2000);
        jsonObject.put("error_msg", "Connection Timeout");
      } catch (JSONException jsonException) {
        jsonException.printStackTrace();
      }
      this.callback.run(jsonObject);
    } catch (Exception exception) {
      exception.printStackTrace();
      JSONObject jsonObject = new JSONObject();
      try {
        jsonObject.put("type", this.request.type);
        jsonObject.put("error_code", 2000);
        jsonObject.put("error_msg", "Server Error");
      } catch (JSONException jsonException) {
        jsonException.printStackTrace();
      }
      this.callback.run(jsonObject);
    } finally {
      // Runs after success and after both failure branches; connection is still null only if
      // opening it threw first.
      if (connection != null) {
        PeppermintLog.i("connection is not null. so try to disconnect.");
        connection.disconnect();
      }
    }
  }
}
