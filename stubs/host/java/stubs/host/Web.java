// The phone's web engine for WebViews (Robolectric's loads nothing): fetches what a WebView was asked to load from the
// stand-in backend (or shows the page it was given as data), follows redirects and the user's links/forms (offering each navigation to the app's WebViewClient
// first, as WebView does) and shows the page's text, fields and links. Used by the start command and the tests.
package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Web {
    private Web() {}

    static final class Page { String loaded, url, html = ""; Object data; final Map<String, String> fields = new LinkedHashMap<>(); }
    static final Map<WebView, Page> PAGES = new WeakHashMap<>();
    static final Pattern INPUT = Pattern.compile("<input([^>]*)>"), LINK = Pattern.compile("<a [^>]*href=\"([^\"]*)\"[^>]*>(.*?)</a>"),
            BUTTON = Pattern.compile("<button([^>]*)>(.*?)</button>"), ACTION = Pattern.compile("<form[^>]*action=\"([^\"]*)\"");

    static String attr(String tag, String name) {
        Matcher m = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(tag);
        return m.find() ? unesc(m.group(1)) : null;
    }

    static String unesc(String s) { return s.replace("&lt;", "<").replace("&quot;", "\"").replace("&amp;", "&"); }

    /** The WebViews shown under root. */
    public static List<WebView> views(View root) {
        List<WebView> out = new ArrayList<>();
        if (root instanceof WebView w) out.add(w);
        else if (root instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) out.addAll(views(g.getChildAt(i)));
        return out;
    }

    /** Loads what each WebView under root was last asked to load, once; a page given as data (loadData) is shown as it is. */
    public static void poll(View root) throws Exception {
        for (WebView w : views(root)) {
            String u = shadowOf(w).getLastLoadedUrl();
            var d = shadowOf(w).getLastLoadData();
            Page p = PAGES.computeIfAbsent(w, k -> new Page());
            if (u != null && !u.equals(p.loaded)) { p.loaded = u; go(w, u, false); }
            else if (d != null && d != p.data) {
                p.data = d;
                String url = "data:" + d.mimeType + ("base64".equals(d.encoding) ? ";base64" : "");
                WebViewClient c = shadowOf(w).getWebViewClient();
                if (c != null) c.onPageStarted(w, url, null);
                show(w, url, "base64".equals(d.encoding) ? new String(android.util.Base64.decode(d.data, android.util.Base64.DEFAULT), StandardCharsets.UTF_8) : d.data);
            }
        }
    }

    /** Shows html as w's page at url, its fields filled as the page gives them. */
    static void show(WebView w, String url, String html) {
        Page p = PAGES.computeIfAbsent(w, x -> new Page());
        p.url = url;
        p.html = html;
        p.fields.clear();
        for (Matcher m = INPUT.matcher(p.html); m.find(); ) p.fields.put(attr(m.group(1), "name"), java.util.Objects.toString(attr(m.group(1), "value"), ""));
        WebViewClient c = shadowOf(w).getWebViewClient();
        if (c != null) c.onPageFinished(w, url);
    }

    static WebResourceRequest request(String url, boolean redirect) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return redirect; }
            public boolean hasGesture() { return !redirect; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    /** Navigates w to url; byPage: the page (link, form, redirect) asked for it, so the app's client may take it. */
    static void go(WebView w, String url, boolean byPage) throws Exception {
        WebViewClient c = shadowOf(w).getWebViewClient();
        for (int hop = 0; hop < 10; hop++, byPage = true) {
            if (byPage && c != null && c.shouldOverrideUrlLoading(w, request(url, hop > 0))) return;
            if (!url.startsWith("https://")) { System.out.println("[web] nothing handles " + url); return; }
            if (c != null) c.onPageStarted(w, url, null);
            HttpURLConnection k = (HttpURLConnection) new URL(url).openConnection();
            if (hop == 0 && !byPage && shadowOf(w).getLastAdditionalHttpHeaders() != null) shadowOf(w).getLastAdditionalHttpHeaders().forEach(k::setRequestProperty); // loadUrl's headers
            k.setInstanceFollowRedirects(false);
            int code = k.getResponseCode();
            String loc = k.getHeaderField("Location");
            if (code / 100 == 3 && loc != null) { url = URI.create(url).resolve(loc).toString(); continue; }
            try (InputStream in = code >= 400 ? k.getErrorStream() : k.getInputStream()) {
                show(w, url, in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            return;
        }
    }

    /** The page's lines as the start command shows them. */
    public static List<String> lines(WebView w) {
        Page p = PAGES.get(w);
        List<String> out = new ArrayList<>();
        if (p == null || p.url == null) return out;
        out.add("web " + p.url);
        String h = INPUT.matcher(p.html).replaceAll(m -> {
            String t = m.group(1), n = attr(t, "name");
            return "hidden".equals(attr(t, "type")) ? "" : Matcher.quoteReplacement("\nweb-edit#" + n + " \"" + ("password".equals(attr(t, "type")) ? "•".repeat(p.fields.get(n).length()) : p.fields.get(n)) + "\" hint=\"" + attr(t, "placeholder") + "\"\n");
        });
        h = LINK.matcher(h).replaceAll(m -> Matcher.quoteReplacement("\nweb-link \"" + m.group(2) + "\"\n"));
        h = BUTTON.matcher(h).replaceAll(m -> Matcher.quoteReplacement("\nweb-button \"" + m.group(2) + "\"\n"));
        for (String l : unesc(h.replaceAll("<[^>]*>", "\n")).split("\n")) if (!l.isBlank()) out.add(l.startsWith("web-") ? l : "web-text \"" + l.trim() + "\"");
        return out;
    }

    /** Types text into the page's field name; false if no shown page has it. */
    public static boolean type(View root, String name, String text) {
        for (WebView w : views(root)) {
            Page p = PAGES.get(w);
            if (p != null && p.fields.containsKey(name)) { p.fields.put(name, text); return true; }
        }
        return false;
    }

    /** Follows the link or presses the form button with this text; false if no shown page has it. */
    public static boolean tap(View root, String text) throws Exception {
        String t = text.replaceAll("^\"|\"$", "");
        for (WebView w : views(root)) {
            Page p = PAGES.get(w);
            if (p == null || p.url == null) continue;
            for (Matcher m = LINK.matcher(p.html); m.find(); )
                if (unesc(m.group(2)).equals(t)) { go(w, URI.create(p.url).resolve(unesc(m.group(1))).toString(), true); return true; }
            for (Matcher m = BUTTON.matcher(p.html); m.find(); )
                if (unesc(m.group(2)).equals(t)) {
                    Matcher a = ACTION.matcher(p.html);
                    Map<String, String> sent = new LinkedHashMap<>(p.fields);
                    if (attr(m.group(1), "name") != null) sent.put(attr(m.group(1), "name"), java.util.Objects.toString(attr(m.group(1), "value"), "")); // the pressed button's own value
                    StringBuilder q = new StringBuilder();
                    sent.forEach((k, v) -> q.append(q.length() == 0 ? "?" : "&").append(URLEncoder.encode(k, StandardCharsets.UTF_8))
                            .append('=').append(URLEncoder.encode(v, StandardCharsets.UTF_8)));
                    go(w, URI.create(p.url).resolve((a.find() ? unesc(a.group(1)) : "") + q).toString(), true);
                    return true;
                }
        }
        return false;
    }
}
