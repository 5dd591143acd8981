// Stand-in for the Mastercard Gateway Android SDK (not served by any registry here): only the members this app calls.
package com.mastercard.gateway.android.sdk;

public interface Gateway3DSecureCallback {
    void on3DSecureComplete(GatewayMap acsResult);
    void on3DSecureCancel();
}
