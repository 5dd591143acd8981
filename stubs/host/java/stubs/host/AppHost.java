// Start command: runs the app in Robolectric as its phone and takes the user's actions from standard input.
// Commands: tap <id>|tap "<text>", type <id> <text>, back, wait <ms>, show, png <file>, push k=v…, token <t>, tap-notification, quit.
package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.LocaleManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import ps.mtit.hokomati.fcm.AppFireBaseMessagingService;
import stubs.backend.Backend;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AppHost {
    static final String LAUNCHER = "ps.mtit.hokomati.features.splash.SplashActivity";

    public static void main(String[] args) throws Exception {
        Backend.tls(java.nio.file.Paths.get(System.getProperty("backend.tls", "target/tls"))); // before the app's TLS setup
        Result r = JUnitCore.runClasses(AppHost.class);
        r.getFailures().forEach(f -> f.getException().printStackTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    static final class Screen {
        final ActivityController<? extends Activity> c;
        final Intent intent;
        boolean stopped, stale;
        Screen(ActivityController<? extends Activity> c, Intent intent) { this.c = c; this.intent = intent; }
    }

    final List<Screen> stack = new ArrayList<>();
    Application app;
    ShadowLooper main;
    String locales;
    int toasts;

    @Test
    public void run() throws Exception {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        main = shadowOf(Looper.getMainLooper());
        locales = locales();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        act(() -> open(launch != null ? launch : new Intent(Intent.ACTION_MAIN).setClassName(app, LAUNCHER)));
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            String[] w = line.split("\\s+", 2);
            String arg = w.length > 1 ? w[1] : "";
            switch (w[0]) {
                case "quit": return;
                case "tap": act(() -> tap(arg)); break;
                case "type": {
                    int e = arg.startsWith("\"") ? arg.indexOf('"', 1) + 1 : arg.indexOf(' ');
                    String key = e <= 0 ? arg : arg.substring(0, e), text = e <= 0 ? "" : arg.substring(e).trim();
                    act(() -> type(key, text));
                    break;
                }
                case "back": act(this::back); break;
                case "wait": act(() -> settle(Long.parseLong(arg.trim()))); break;
                case "show": break;
                case "png": act(() -> png(arg.trim())); continue;
                case "push": act(() -> push(arg)); break;
                case "token": act(() -> fcm(s -> s.onNewToken(arg.trim()))); break;
                case "tap-notification": act(this::tapNotification); break;
                default: System.out.println("! unknown command: " + w[0]); continue;
            }
            show();
        }
    }

    interface Step { void run() throws Exception; }

    /** Runs one action, then lets the phone settle briefly; app faults are printed, not fatal. */
    void act(Step s) {
        try { s.run(); settle(0); } catch (Throwable t) {
            for (Throwable c = t; c != null; c = c.getCause()) {
                System.out.println("! " + c);
                for (StackTraceElement e : c.getStackTrace()) {
                    if (e.getClassName().startsWith("stubs.host.")) break;
                    if (!e.getClassName().startsWith("org.robolectric")) System.out.println("!   at " + e);
                }
            }
        }
    }

    Activity top() { return stack.isEmpty() ? null : stack.get(stack.size() - 1).c.get(); }

    // ---- activities: start, finish, results, locale changes

    void open(Intent intent) throws Exception {
        if (intent.getComponent() == null) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (ri == null || !app.getPackageName().equals(ri.activityInfo.packageName)) {
                System.out.println("[other app] " + intent);
                return;
            }
            intent = new Intent(intent).setClassName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        String cls = intent.getComponent().getClassName();
        int f = intent.getFlags();
        if ((f & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) while (!stack.isEmpty()) close(stack.size() - 1, false);
        else if ((f & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && stack.stream().anyMatch(s -> s.c.get().getClass().getName().equals(cls))) {
            while (!top().getClass().getName().equals(cls)) close(stack.size() - 1, false);
            if ((f & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) { resumeTop(); stack.get(stack.size() - 1).c.newIntent(intent); return; }
            close(stack.size() - 1, false);
        }
        Screen prev = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (prev != null && !prev.stopped) prev.c.pause();
        Class<? extends Activity> c = Class.forName(cls, true, app.getClassLoader()).asSubclass(Activity.class);
        Screen s = new Screen(Robolectric.buildActivity(c, intent), intent);
        stack.add(s);
        s.c.setup();
        if (prev != null && !prev.stopped) { prev.c.stop(); prev.stopped = true; }
    }

    /** Takes the screen at k off the stack, handing its result to the one below. */
    void close(int k, boolean result) {
        Screen s = stack.remove(k);
        Activity a = s.c.get();
        if (!a.isDestroyed()) {
            if (!s.stopped) s.c.pause().stop();
            s.c.destroy();
        }
        if (result && k > 0) {
            try { shadowOf(stack.get(k - 1).c.get()).receiveResult(s.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent()); }
            catch (RuntimeException notForResult) { }
        }
    }

    void resumeTop() {
        if (stack.isEmpty()) return;
        Screen s = stack.get(stack.size() - 1);
        if (!s.stopped) return;
        s.stopped = false;
        s.c.restart().resume();
        if (s.stale) { s.stale = false; s.c.recreate(); }
    }

    String locales() { return app.getSystemService(LocaleManager.class).getApplicationLocales().toLanguageTags(); }

    /** Follows what the app asked of the phone: started and finished activities, app language changes. */
    void track() throws Exception {
        for (int round = 0; round < 20; round++) {
            List<Intent> started = new ArrayList<>();
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) started.add(0, i);
            for (Intent i : started) open(i);
            boolean closed = false;
            for (int k = stack.size() - 1; k >= 0; k--) {
                Activity a = stack.get(k).c.get();
                if (a.isFinishing() || a.isDestroyed()) { close(k, true); closed = true; }
            }
            resumeTop();
            String l = locales();
            if (!l.equals(locales)) {
                locales = l;
                Locale loc = app.getSystemService(LocaleManager.class).getApplicationLocales().get(0);
                if (loc != null) RuntimeEnvironment.setQualifiers("+" + loc.getLanguage() + (loc.getCountry().isEmpty() ? "" : "-r" + loc.getCountry()));
                stack.forEach(s -> s.stale = true);
                if (!stack.isEmpty()) { Screen t = stack.get(stack.size() - 1); t.stale = false; t.c.recreate(); }
            }
            if (started.isEmpty() && !closed) return;
            main.idle();
        }
    }

    // ---- time and background work

    static boolean netBusy() {
        if (Backend.busy() > 0) return true;
        for (var e : Thread.getAllStackTraces().entrySet()) {
            if (e.getKey() == Thread.currentThread()) continue;
            for (StackTraceElement f : e.getValue())
                if (f.getClassName().startsWith("com.loopj.android.http.AsyncHttpRequest")) return true;
        }
        return false;
    }

    /** Advances the clock up to ms in 50 ms steps, holding it while HTTP calls are in flight; stops early when nothing is pending. */
    void settle(long ms) throws Exception {
        long t = 0, realEnd = System.currentTimeMillis() + ms + 35_000;
        int quiet = 0;
        while (System.currentTimeMillis() < realEnd) {
            main.idle();
            track();
            if (top() != null) Web.poll(top().getWindow().getDecorView());
            Thread.sleep(5);
            if (netBusy() || !main.isIdle()) { quiet = 0; continue; }
            if (t >= ms || main.getNextScheduledTaskTime().isZero()) { if (++quiet >= 3) break; continue; }
            quiet = 0;
            long step = Math.min(50, ms - t);
            main.idleFor(Duration.ofMillis(step));
            t += step;
        }
    }

    // ---- what the screen shows

    /** Root views of the windows belonging to the top activity (or to no activity), bottom first. */
    List<View> windows() {
        List<View> out = new ArrayList<>();
        Activity top = top();
        try {
            Object wmg = ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance");
            List<View> views = ReflectionHelpers.getField(wmg, "mViews");
            List<View> decors = stack.stream().map(s -> s.c.get().getWindow().getDecorView()).collect(Collectors.toList());
            for (View v : views) {
                Activity owner = owner(v.getContext());
                boolean mine = decors.contains(v) ? v == decors.get(decors.size() - 1) : owner == null || owner == top;
                if (v.isShown() && mine) out.add(v);
            }
        } catch (Exception e) {
            out.clear();
        }
        if (out.isEmpty() && top != null) {
            out.add(top.getWindow().getDecorView());
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) out.add(d.getWindow().getDecorView());
        }
        return out;
    }

    static Activity owner(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity a) return a;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    String idName(View v) {
        if (v.getId() == View.NO_ID) return "";
        try { return "#" + v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return ""; }
    }

    void show() {
        Activity top = top();
        System.out.println("== " + (top == null ? "(no activity)" : top.getClass().getSimpleName()) + "   ["
                + stack.stream().map(s -> s.c.get().getClass().getSimpleName()).collect(Collectors.joining(" > ")) + "]");
        View decor = top == null ? null : top.getWindow().getDecorView();
        for (View w : windows()) {
            if (w != decor) System.out.println("  [window " + w.getClass().getSimpleName() + "]");
            print(w);
        }
        List<Toast> ts = shadowOf(app).getShownToasts();
        for (; toasts < ts.size(); toasts++) {
            Object text = ReflectionHelpers.getField(Shadow.extract(ts.get(toasts)), "text");
            System.out.println("  [toast] \"" + text + "\"");
        }
    }

    void print(View v) {
        if (!v.isShown()) return;
        if (v instanceof android.webkit.WebView w) Web.lines(w).forEach(l -> System.out.println("  " + l));
        if (v instanceof TextView tv) {
            String text = tv.getText() == null ? "" : tv.getText().toString();
            String hint = tv.getHint() == null ? "" : tv.getHint().toString();
            if (!text.isEmpty() || !hint.isEmpty() || v.getId() != View.NO_ID && v.isClickable()) {
                String kind = v instanceof EditText ? "edit" : v instanceof Checkable ? "check" : v.isClickable() ? "button" : "text";
                System.out.println("  " + kind + idName(v) + " \"" + text + "\"" + (hint.isEmpty() ? "" : " hint=\"" + hint + "\"")
                        + (v instanceof Checkable c && c.isChecked() ? " [on]" : "") + (v.isEnabled() ? "" : " [disabled]"));
            }
        } else if (v.isClickable() && v.getId() != View.NO_ID) {
            CharSequence d = v.getContentDescription();
            System.out.println("  button" + idName(v) + (d == null ? "" : " \"" + d + "\"") + (v.isEnabled() ? "" : " [disabled]"));
        }
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i));
    }

    // ---- the user's actions

    /** A shown view by id entry name (or, quoted or failing that, by text/hint/description), top window first. */
    View find(String key) {
        boolean quoted = key.length() > 1 && key.startsWith("\"") && key.endsWith("\"");
        String k = quoted ? key.substring(1, key.length() - 1) : key;
        List<View> ws = windows();
        for (int pass = quoted ? 1 : 0; pass < 3; pass++)
            for (int i = ws.size() - 1; i >= 0; i--) {
                View v = find(ws.get(i), k, pass);
                if (v != null) return v;
            }
        throw new IllegalArgumentException("no shown view " + key);
    }

    View find(View v, String k, int pass) {
        if (!v.isShown()) return null;
        String label = v instanceof TextView tv ? String.valueOf(tv.getText()) : "";
        String hint = v instanceof TextView tv && tv.getHint() != null ? tv.getHint().toString() : "";
        String desc = v.getContentDescription() == null ? "" : v.getContentDescription().toString();
        if (pass == 0 ? idName(v).equals("#" + k)
                : pass == 1 ? k.equals(label.trim()) || k.equals(hint) || k.equals(desc)
                : label.toLowerCase().contains(k.toLowerCase()) || hint.toLowerCase().contains(k.toLowerCase())) return v;
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) {
            View r = find(g.getChildAt(i), k, pass);
            if (r != null) return r;
        }
        return null;
    }

    void tap(String key) throws Exception {
        if (top() != null && !key.matches("\\w+") && Web.tap(top().getWindow().getDecorView(), key)) return;
        View v = find(key);
        for (View c = v; c.getParent() instanceof View p; c = p) // a list row: the list's item click
            if (p instanceof android.widget.AdapterView<?> a) { int i = a.getPositionForView(c); a.performItemClick(c, i, a.getItemIdAtPosition(i)); return; }
        if (v instanceof android.widget.AutoCompleteTextView a && a.getKeyListener() == null) { a.showDropDown(); return; } // exposed dropdown: a touch opens it
        View t = v;
        while (t != null && !t.isClickable()) t = t.getParent() instanceof View p ? p : null;
        if (t == null) throw new IllegalArgumentException("nothing clickable at " + key);
        if (!t.isEnabled()) { System.out.println("(disabled: nothing happens)"); return; }
        t.performClick();
    }

    void type(String key, String text) {
        if (top() != null && Web.type(top().getWindow().getDecorView(), key, text)) return;
        View v = find(key);
        if (!(v instanceof EditText) && v instanceof ViewGroup g) v = firstEdit(g);
        if (!(v instanceof EditText e)) throw new IllegalArgumentException("not a text field: " + key);
        e.requestFocus();
        e.setText(text);
        e.setSelection(e.getText().length());
    }

    static EditText firstEdit(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c instanceof EditText e) return e;
            if (c instanceof ViewGroup cg && firstEdit(cg) != null) return firstEdit(cg);
        }
        return null;
    }

    void back() {
        List<View> ws = windows();
        Activity top = top();
        if (top == null) return;
        View w = ws.isEmpty() ? top.getWindow().getDecorView() : ws.get(ws.size() - 1);
        if (w == top.getWindow().getDecorView()) { top.onBackPressed(); return; }
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.getWindow().getDecorView() == w) { d.onBackPressed(); return; }
        w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    // ---- Firebase's part: messages and tokens handed to the app's messaging service on a worker thread, as Firebase does

    /** {@code push title="…" body=… notificationType=1 requestId=… requestStatus=… [notification.title=… notification.body=…]}. */
    void push(String arg) throws Exception {
        Bundle b = new Bundle();
        Matcher m = Pattern.compile("([\\w.]+)=(\"([^\"]*)\"|\\S*)").matcher(arg);
        while (m.find()) {
            String k = m.group(1);
            if (k.startsWith("notification.")) { b.putString("gcm.n.e", "1"); k = "gcm.n." + k.substring(13); }
            b.putString(k, m.group(3) != null ? m.group(3) : m.group(2));
        }
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        int before = nm.getActiveNotifications().length;
        fcm(s -> s.onMessageReceived(new RemoteMessage(b)));
        StatusBarNotification[] all = nm.getActiveNotifications();
        for (int i = before; i < all.length; i++) {
            Bundle e = all[i].getNotification().extras;
            System.out.println("  [notification] \"" + e.getCharSequence(Notification.EXTRA_TITLE) + "\" \"" + e.getCharSequence(Notification.EXTRA_TEXT) + "\"");
        }
    }

    void fcm(java.util.function.Consumer<FirebaseMessagingService> call) throws Exception {
        FirebaseMessagingService s = Robolectric.buildService(AppFireBaseMessagingService.class).create().get();
        Throwable[] err = {null};
        Thread t = new Thread(() -> { try { call.accept(s); } catch (Throwable e) { err[0] = e; } }, "Firebase-Messaging-Intent-Handle");
        t.start();
        t.join();
        if (err[0] != null) throw new RuntimeException(err[0]);
    }

    /** Taps the newest notification in the shade: sends its content intent, removing it if auto-cancel. */
    void tapNotification() throws Exception {
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        StatusBarNotification n = Arrays.stream(nm.getActiveNotifications()).max(Comparator.comparingLong(StatusBarNotification::getPostTime))
                .orElseThrow(() -> new IllegalStateException("no notification"));
        if ((n.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) nm.cancel(n.getTag(), n.getId());
        n.getNotification().contentIntent.send();
    }

    void png(String file) throws Exception {
        Activity top = top();
        if (top == null) throw new IllegalStateException("no activity");
        View d = top.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(Math.max(1, d.getWidth()), Math.max(1, d.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);
        for (View w : windows()) {
            c.save();
            if (w != d) c.translate((b.getWidth() - w.getWidth()) / 2f, (b.getHeight() - w.getHeight()) / 2f);
            w.draw(c);
            c.restore();
        }
        try (FileOutputStream o = new FileOutputStream(file)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
        System.out.println("(wrote " + file + ")");
    }
}
