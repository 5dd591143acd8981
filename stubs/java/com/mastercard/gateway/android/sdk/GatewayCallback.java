// Stand-in for the Mastercard Gateway Android SDK (not served by any registry here): only the members this app calls.
package com.mastercard.gateway.android.sdk;

public interface GatewayCallback {
    void onSuccess(GatewayMap response);
    void onError(Throwable throwable);
}
