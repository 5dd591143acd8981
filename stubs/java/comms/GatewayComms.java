// Stand-in for the Mastercard Gateway SDK's HTTP client (the SDK is not served by any registry here): what Gateway calls.
package comms;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** Sends one JSON request to the gateway and returns the answer's body; an HTTP error becomes an IOException. */
public class GatewayComms {
    public String send(String method, String url, String authorization, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", authorization);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        int code = c.getResponseCode();
        InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
        String body = in == null ? "" : new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        if (code >= 400) throw new IOException("HTTP " + code + ": " + body);
        return body;
    }
}
