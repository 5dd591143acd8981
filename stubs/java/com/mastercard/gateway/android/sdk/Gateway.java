// Stand-in for the Mastercard Gateway Android SDK (not served by any registry here): only the members this app calls.
package com.mastercard.gateway.android.sdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import org.json.JSONObject;

/** Sends payer data to the gateway's session endpoint; callbacks run on the main thread. */
public class Gateway {
    static final String HOST = "gateway.payments.example";

    public enum Region { MTF }

    private String merchantId;
    private Region region;

    public Gateway setMerchantId(String merchantId) { this.merchantId = merchantId; return this; }
    public Gateway setRegion(Region region) { this.region = region; return this; }

    public void updateSession(String sessionId, String apiVersion, GatewayMap payload, GatewayCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                if (merchantId == null || region == null) throw new IllegalStateException("Merchant ID and region are required");
                HttpURLConnection c = (HttpURLConnection) new URL("https://" + HOST + "/api/rest/version/" + apiVersion
                        + "/merchant/" + merchantId + "/session/" + sessionId).openConnection();
                c.setRequestMethod("PUT");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                c.setRequestProperty("Authorization", "Basic " + Base64.encodeToString(
                        ("merchant." + merchantId + ":" + sessionId).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
                try (OutputStream out = c.getOutputStream()) {
                    out.write(new JSONObject(payload).toString().getBytes(StandardCharsets.UTF_8));
                }
                int code = c.getResponseCode();
                InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
                String body = in == null ? "" : new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                if (code >= 400) throw new IOException("HTTP " + code + ": " + body);
                GatewayMap response = new GatewayMap(body);
                main.post(() -> callback.onSuccess(response));
            } catch (Exception e) {
                main.post(() -> callback.onError(e));
            }
        }).start();
    }
}
