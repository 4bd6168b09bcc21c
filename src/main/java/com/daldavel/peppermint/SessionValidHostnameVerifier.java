/*
 * Checks HTTPS hosts for PostRequestTask: a host passes only when its SSL session is still valid
 * and the platform default verifier also accepts the name for that session.
 */
package com.daldavel.peppermint;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class SessionValidHostnameVerifier implements HostnameVerifier {
  final PostRequestTask task;

  SessionValidHostnameVerifier(final PostRequestTask task) {
    this.task = task;
  }

  @Override
  public boolean verify(final String hostname, final SSLSession session) {
    // the session must be valid and match the requested host
    return session.isValid() && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
  }
}
