// Start command: runs the app in Robolectric as its phone and takes the user's actions from standard input.
// Commands: tap <id> [n]|tap "<text>", type <id> <text>, back, wait <ms>, show, png <file>, push k=v…, token <t>, tap-notification, launch, finger [ok|other|cancel], pick <file>, allow, deny, scroll [<id>], pull [<id>], swipe [<id>], card, quit.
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
import android.content.pm.PackageManager;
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
        Fingerprint.enroll(); // the phone's sensor has a finger enrolled
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), icon = launch != null ? launch : new Intent(Intent.ACTION_MAIN).setClassName(app, LAUNCHER);
        act(() -> open(icon));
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
                case "launch": act(() -> { if (stack.isEmpty()) open(icon); }); break; // the app's icon: starts it unless it is open
                case "finger": act(() -> Fingerprint.touch(arg.trim())); break;
                case "scroll": act(() -> scroll(arg.trim())); break;
                case "pull": act(() -> pull(arg.trim())); break;
                case "swipe": act(() -> swipe(arg.trim())); break;
                case "card": act(this::card); break;
                case "wait": act(() -> settle(Long.parseLong(arg.trim()))); break;
                case "show": break;
                case "png": act(() -> png(arg.trim())); continue;
                case "push": act(() -> push(arg)); break;
                case "token": act(() -> fcm(s -> s.onNewToken(arg.trim()))); break;
                case "tap-notification": act(this::tapNotification); break;
                case "pick": act(() -> pick(arg.trim())); break;
                case "allow": act(() -> answer(true)); break;
                case "deny": act(() -> answer(false)); break;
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
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) { prompt(intent); return; }
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (ri == null || !app.getPackageName().equals(ri.activityInfo.packageName)) {
                System.out.println("[other app] " + intent);
                asked = intent;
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
                if (f.getClassName().startsWith("com.loopj.android.http.AsyncHttpRequest")
                        || f.getClassName().equals("kotlinx.coroutines.DispatchedTask")) return true; // a coroutine at work (e.g. on Dispatchers.IO)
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

    /** Root views of the windows belonging to the top activity (or to no activity), bottom first: the activity's own window
     *  lies under its dialogs and pop-ups, whenever they were added. */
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
                if (v.isShown() && mine) out.add(decors.contains(v) ? 0 : out.size(), v);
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
        if (v.getId() == View.NO_ID || v.getId() >>> 24 == 0) return ""; // not a resource id (setId(1) and the like)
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
        if (Fingerprint.prompt() != null) System.out.println("  [fingerprint prompt] " + Fingerprint.prompt());
        if (prompt != null) System.out.println("  [permission prompt] " + String.join(", ", names(prompt)) + " (allow / deny)");
        List<Toast> ts = shadowOf(app).getShownToasts();
        for (; toasts < ts.size(); toasts++) {
            Object text = ReflectionHelpers.getField(Shadow.extract(ts.get(toasts)), "text");
            System.out.println("  [toast] \"" + text + "\"");
        }
    }

    void print(View v) {
        if (!v.isShown()) return;
        if (!onScreen(v)) { if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i)); return; }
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

    /** On screen as a person sees it: inside the window and every view around it (a view the phone here leaves unsized, like a
     *  web view, by its corner); a page that scrolls up and down counts whole (a finger scrolls it), while a pager's or calendar's
     *  neighbouring pages beside the one shown are off screen. */
    static boolean onScreen(View v) {
        android.graphics.RectF r = new android.graphics.RectF(0, 0, v.getWidth(), v.getHeight());
        for (View c = v; c.getParent() instanceof ViewGroup p; c = p) {
            c.getMatrix().mapRect(r);
            r.offset(c.getLeft() - p.getScrollX(), c.getTop() - p.getScrollY());
            if (p.canScrollVertically(1) || p.canScrollVertically(-1)) { r.top = 0; r.bottom = p.getHeight(); }
            if (!p.getClipChildren() && p.getParent() instanceof ViewGroup) continue;
            if (r.isEmpty() ? r.left < 0 || r.top < 0 || r.left >= p.getWidth() || r.top >= p.getHeight() : !r.intersect(0, 0, p.getWidth(), p.getHeight())) return false;
        }
        return true;
    }

    // ---- the user's actions

    /** A view on screen by id entry name (or, quoted or failing that, by text/hint/description) in the top window: a dialog
     *  or pop-up over the screen takes the finger, not the screen under it. */
    View find(String key) {
        boolean quoted = key.length() > 1 && key.startsWith("\"") && key.endsWith("\"");
        String k = quoted ? key.substring(1, key.length() - 1) : key;
        List<View> ws = windows();
        if (ws.isEmpty()) throw new IllegalArgumentException("no window");
        for (int pass = quoted ? 1 : 0; pass < 3; pass++)
            for (int on = 1; on >= 0; on--) { // an enabled view before a disabled one under it
                enabledOnly = on == 1;
                View v = find(ws.get(ws.size() - 1), k, pass);
                if (v != null) return v;
            }
        throw new IllegalArgumentException("no view on screen " + key + (tapping ? " that takes a tap" : "") + (ws.size() > 1 ? " in the window on top" : ""));
    }

    boolean enabledOnly, tapping;

    View find(View v, String k, int pass) {
        if (!v.isShown() || enabledOnly && !v.isEnabled()) return null;
        String label = v instanceof TextView tv ? String.valueOf(tv.getText()) : "";
        String hint = v instanceof TextView tv && tv.getHint() != null ? tv.getHint().toString() : "";
        String desc = v.getContentDescription() == null ? "" : v.getContentDescription().toString();
        if ((pass == 0 ? idName(v).equals("#" + k)
                : pass == 1 ? k.equals(label.trim()) || k.equals(hint) || k.equals(desc)
                : label.toLowerCase().contains(k.toLowerCase()) || hint.toLowerCase().contains(k.toLowerCase()))
                && onScreen(v) && (!tapping || taker(v) != null)) return v;
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) {
            View r = find(g.getChildAt(i), k, pass);
            if (r != null) return r;
        }
        return null;
    }

    /** The n-th (from 1, in screen order) of the views on screen in the top window with that id name that take a tap: one of
     *  several alike, such as a form's dropdowns, each under its own title. */
    View nth(String id, int n) {
        List<View> all = new ArrayList<>();
        List<View> ws = windows();
        collect(ws.get(ws.size() - 1), id, all);
        if (n < 1 || n > all.size()) throw new IllegalArgumentException("no view on screen " + id + " number " + n + " (" + all.size() + " there)");
        return all.get(n - 1);
    }

    void collect(View v, String id, List<View> out) {
        if (!v.isShown()) return;
        if (idName(v).equals("#" + id) && onScreen(v) && taker(v) != null) out.add(v);
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), id, out);
    }

    /** The view a finger on v gives the tap to: v or the first clickable view around it, or the list v is a row of; null: none takes it. */
    static View taker(View v) {
        for (View c = v; c != null; c = c.getParent() instanceof View p ? p : null)
            if (c.isClickable() || c.getParent() instanceof android.widget.AdapterView<?>) return c;
        return null;
    }

    /** A finger taps a view that shows the key (text, hint, description or id) and takes the tap: never a view beside it. */
    void tap(String key) throws Exception {
        if (prompt != null) throw new IllegalStateException("the permission prompt is on top: allow or deny");
        if (screenOnTop() && !key.matches("\\w+( \\d+)?") && Web.tap(top().getWindow().getDecorView(), key)) return;
        View v;
        tapping = true;
        try { v = key.matches("\\w+ \\d+") ? nth(key.split(" ")[0], Integer.parseInt(key.split(" ")[1])) : find(key); } finally { tapping = false; }
        for (View c = v; c.getParent() instanceof View p; c = p) // a list row: the list's item click
            if (p instanceof android.widget.AdapterView<?> a) { int i = a.getPositionForView(c); a.performItemClick(c, i, a.getItemIdAtPosition(i)); return; }
        View t = taker(v);
        if (v instanceof android.widget.AutoCompleteTextView a && a.getKeyListener() == null) { a.showDropDown(); return; } // exposed dropdown: a touch opens it
        if (!t.isEnabled()) { System.out.println("(disabled: nothing happens)"); return; }
        t.setPressed(true); // a finger presses, then clicks (check boxes and radios read isPressed)
        t.performClick();
        t.setPressed(false);
    }

    /** The activity's own window is on top: no dialog or pop-up over it. */
    boolean screenOnTop() {
        List<View> ws = windows();
        return top() != null && !ws.isEmpty() && ws.get(ws.size() - 1) == top().getWindow().getDecorView();
    }

    void type(String key, String text) {
        if (screenOnTop() && Web.type(top().getWindow().getDecorView(), key, text)) return;
        View v = find(key), label = v;
        if (!(v instanceof EditText) && v instanceof ViewGroup g) v = firstEdit(g);
        if (!(v instanceof EditText)) v = editAfter(label);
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

    /** The first shown field after a label (a form question's text box under its title). */
    static EditText editAfter(View v) {
        for (View c = v; c.getParent() instanceof ViewGroup p; c = p)
            for (int i = p.indexOfChild(c) + 1; i < p.getChildCount(); i++) {
                View n = p.getChildAt(i);
                EditText e = !n.isShown() ? null : n instanceof EditText x ? x : n instanceof ViewGroup g ? firstEdit(g) : null;
                if (e != null) return e;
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

    /** The view named by key (none: the top window), or the one around it, or failing that its first on screen, of one of the kinds. */
    View within(String key, Class<?>... kinds) {
        List<View> ws = key.isEmpty() ? windows() : null;
        View v = ws != null ? ws.get(ws.size() - 1) : find(key);
        for (View c = v; c != null; c = c.getParent() instanceof View p ? p : null) for (Class<?> k : kinds) if (k.isInstance(c)) return c;
        java.util.ArrayDeque<View> q = new java.util.ArrayDeque<>(List.of(v));
        for (View c; (c = q.poll()) != null; ) {
            for (Class<?> k : kinds) if (k.isInstance(c) && c.isShown() && onScreen(c)) return c;
            if (c instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) q.add(g.getChildAt(i));
        }
        throw new IllegalArgumentException("no " + kinds[0].getSimpleName() + " at " + key);
    }

    /** A finger swipes the list up, a screen at a time, to its end. */
    void scroll(String key) throws Exception {
        var r = (androidx.recyclerview.widget.RecyclerView) within(key, androidx.recyclerview.widget.RecyclerView.class);
        for (int i = 0; i < 50 && r.canScrollVertically(1); i++) { r.scrollBy(0, r.getHeight()); settle(0); }
    }

    /** A finger pulls the screen down from the top of its swipe-to-refresh layout and lets go: the spinner then slides to its
     *  place, and at that animation's end the layout calls the screen's refresh listener. */
    void pull(String key) {
        var s = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) within(key, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class);
        playOut(s); // the spinner's hiding after the last refresh
        long t = android.os.SystemClock.uptimeMillis();
        float x = s.getWidth() / 2f;
        s.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) s.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10 * i, android.view.MotionEvent.ACTION_MOVE, x, 10 + i * s.getHeight() / 10f, 0));
        s.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, x, 10 + s.getHeight(), 0));
        playOut(s); // the release
        System.out.println(s.isRefreshing() ? "(refreshing)" : "(no refresh)");
    }

    /** Plays the view animations running in g's children to their ends, frame by frame as the phone's drawing would (the phone
     *  here draws no frames), then ends them as drawing does, which calls the views' animation listeners. */
    static void playOut(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            android.view.animation.Animation a = c.getAnimation();
            if (a == null) continue;
            if (!a.isInitialized()) { // its first frame
                a.initialize(c.getWidth(), c.getHeight(), g.getWidth(), g.getHeight());
                ReflectionHelpers.callInstanceMethod(View.class, c, "onAnimationStart");
            }
            android.view.animation.Transformation tf = new android.view.animation.Transformation();
            long f = android.view.animation.AnimationUtils.currentAnimationTimeMillis(), end = f + 10_000;
            while (a.getTransformation(f, tf) && f < end) f += 16;
            ReflectionHelpers.callInstanceMethod(ViewGroup.class, g, "finishAnimatingView",
                    ReflectionHelpers.ClassParameter.from(View.class, c), ReflectionHelpers.ClassParameter.from(android.view.animation.Animation.class, a));
        }
    }

    /** A finger swipes a row (SwipeLayout) open, uncovering the buttons under it, or a pager (ViewPager2) on to its next page. */
    void swipe(String key) {
        View v = within(key, com.daimajia.swipe.SwipeLayout.class, androidx.viewpager2.widget.ViewPager2.class);
        if (v instanceof androidx.viewpager2.widget.ViewPager2 p) { page(p); return; }
        var s = (com.daimajia.swipe.SwipeLayout) v;
        s.open(false); // its settle animation needs drawn frames, which the phone here does not draw
        System.out.println("(" + s.getOpenStatus() + ")");
    }

    /** A finger drags the pager's page aside across its width and lets go; the pager settles on the next page, telling the
     *  screen's page callbacks as it goes (a drag toward the next page: leftwards, rightwards in a right-to-left layout). */
    void page(androidx.viewpager2.widget.ViewPager2 p) {
        boolean across = p.getOrientation() == androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL;
        float step = (across && p.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? 1 : -1) * (across ? p.getWidth() : p.getHeight()) / 10f;
        p.beginFakeDrag();
        for (int i = 0; i < 10; i++) { p.fakeDragBy(step); main.idleFor(Duration.ofMillis(10)); }
        p.endFakeDrag();
        for (int i = 0; i < 200 && p.getScrollState() != androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_IDLE; i++) main.idleFor(Duration.ofMillis(16));
        System.out.println("(page " + (p.getCurrentItem() + 1) + " of " + p.getAdapter().getItemCount() + ")");
    }

    /** Another component of the phone starts the card payment screen for the order the top screen holds. */
    void card() throws Exception {
        ps.mtit.hokomati.features.main.myOrders.Order o = top() == null ? null : top().getIntent().getParcelableExtra("order");
        if (o == null) throw new IllegalStateException("no order on screen");
        open(ps.mtit.hokomati.features.payment.PaymentActivity.Companion.getIntent(top(), o));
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

    // ---- the phone's pickers: the image picker (gallery or its camera), the file picker

    Intent asked;

    /** Answers the last other app's screen the app opened for a result with the file, as a content URI of the phone's documents provider. */
    void pick(String path) throws Exception {
        java.io.File f = new java.io.File(path).getAbsoluteFile();
        if (asked == null || top() == null) throw new IllegalStateException("no picker is open");
        if (!f.isFile()) throw new IllegalArgumentException("no file " + f);
        if (Docs.files.isEmpty()) Robolectric.setupContentProvider(Docs.class, Docs.AUTHORITY);
        Docs.files.add(f);
        Intent req = asked;
        asked = null;
        shadowOf(top()).receiveResult(req, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse(
                "content://" + Docs.AUTHORITY + "/document/" + (Docs.files.size() - 1))).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    /** The phone's documents provider for picked files: name, size, type and content. */
    public static class Docs extends android.content.ContentProvider {
        static final String AUTHORITY = "com.android.externalstorage.documents";
        static final List<java.io.File> files = new ArrayList<>();
        static java.io.File file(android.net.Uri u) { return files.get(Integer.parseInt(u.getLastPathSegment())); }
        @Override public boolean onCreate() { return true; }
        @Override public String getType(android.net.Uri u) { return java.net.URLConnection.guessContentTypeFromName(file(u).getName()); }
        @Override public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) {
            android.database.MatrixCursor c = new android.database.MatrixCursor(new String[] {android.provider.OpenableColumns.DISPLAY_NAME, android.provider.OpenableColumns.SIZE});
            c.addRow(new Object[] {file(u).getName(), file(u).length()});
            return c;
        }
        @Override public android.os.ParcelFileDescriptor openFile(android.net.Uri u, String mode) throws java.io.FileNotFoundException {
            return android.os.ParcelFileDescriptor.open(file(u), android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public android.net.Uri insert(android.net.Uri u, android.content.ContentValues v) { return null; }
        @Override public int delete(android.net.Uri u, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    // ---- the phone's permission prompt and the app-settings screen

    Intent prompt;
    String[] lastAsked = {};
    final java.util.Map<String, Integer> denials = new java.util.HashMap<>();

    static String[] names(Intent i) { return i.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES); }

    /** The app asks for permissions: the phone prompts, or, for permissions denied twice ("don't ask again"), denies at once. */
    void prompt(Intent req) {
        lastAsked = names(req);
        prompt = req;
        if (Arrays.stream(lastAsked).allMatch(n -> denials.getOrDefault(n, 0) >= 2 || top().checkSelfPermission(n) == PackageManager.PERMISSION_GRANTED)) answer(false);
    }

    /** The user allows or denies the newest permission prompt, or comes back from the app-settings screen the app opened,
     *  having switched its permission on there or not; the app hears the answer as the phone gives it. */
    void answer(boolean allow) {
        if (top() == null) throw new IllegalStateException("no activity");
        var pm = shadowOf(app.getPackageManager());
        if (prompt != null) {
            Intent req = prompt;
            prompt = null;
            String[] n = names(req);
            if (allow) shadowOf(app).grantPermissions(n);
            int[] res = new int[n.length];
            for (int i = 0; i < n.length; i++) {
                res[i] = top().checkSelfPermission(n[i]);
                if (res[i] == PackageManager.PERMISSION_GRANTED) pm.setShouldShowRequestPermissionRationale(n[i], false);
                else pm.setShouldShowRequestPermissionRationale(n[i], denials.merge(n[i], 1, Integer::sum) == 1); // no rationale once denied twice
            }
            shadowOf(top()).receiveResult(req, Activity.RESULT_OK, new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, n)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, res));
        } else if (asked != null && android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(asked.getAction())) {
            if (allow) {
                shadowOf(app).grantPermissions(lastAsked);
                for (String n : lastAsked) { pm.setShouldShowRequestPermissionRationale(n, false); denials.remove(n); }
            }
            Intent req = asked;
            asked = null;
            shadowOf(top()).receiveResult(req, Activity.RESULT_CANCELED, null); // the settings screen gives no result
        } else throw new IllegalStateException("no permission prompt or app-settings screen is open");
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
