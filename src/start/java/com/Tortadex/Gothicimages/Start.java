/*
 * Drives the app under Robolectric as a device would, with native graphics so drawing yields real
 * pixels. launch opens the package's launcher activity, tap replays one user action, and settle
 * runs the main looper until no new screen starts and no screen is finishing. The stack list holds
 * the controllers of the app's own screens, newest last. The starters and requestCodes maps
 * record, for each screen, who opened it and with which code, so close can deliver
 * onActivityResult. Intents aimed outside the package go to leftApp and are printed instead of
 * opened, and report ends a run with the foreground screen's class, texts and a screenshot.
 */
package com.Tortadex.Gothicimages;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.callInstanceMethod;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The start of the app on its host here, Robolectric: it launches the manifest's launcher activity
 * as a device does, then plays the user's part from the comma-separated taps of -Dtaps (see
 * README), keeps the app's own screens in a back stack, prints the intents that leave the app and
 * the toasts, and ends with the foreground screen's class, its visible texts and a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * The Robolectric application, used for the package name and for permission grants.
     */
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers of the app's open screens in opening order; the last is the foreground, so
     * foreground and tap need launch to have run first.
     */
    final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Keyed by the opened screen's instance; the value is the screen that was foreground when it
     * opened, null for the launcher screen.
     */
    final Map<Activity, Activity> starters = new HashMap<>();
    /**
     * The launcher screen gets -1; close delivers a result only for codes of zero or more.
     */
    final Map<Activity, Integer> requestCodes = new HashMap<>();
    /**
     * Intents whose component is null or names another package, in the order they were started.
     */
    public final List<Intent> leftApp = new ArrayList<>();
    /**
     * How many toasts have already been printed, so settle prints a toast only when the shown
     * count has risen past it.
     */
    int toastsSeen;

    @Test
    public void start() throws IOException {
        launch();
        // Without the property, the default splits into one empty entry, which the blank check
        // skips; trimming lets "a, b" work.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.trim().isEmpty()) tap(tap.trim());
        }
        report();
    }

    public Activity launch() {
        // AsyncTasks (the preview's decode) run at once on the main thread, so every step settles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // -1 marks the launcher screen, which has no starter to receive a result.
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
        // Settling here opens any screen the launcher starts during its own setup before launch
        // returns.
        settle();
        return foreground();
    }

    public Activity foreground() {
        return stack.get(stack.size() - 1).get();
    }

    /**
     * A tap is "back", "allow", "wait:<ms>", a view id name to click, or "<id name>:<n>" to select
     * position n of an adapter view; for example "unemployed:2" selects the third cell.
     */
    public void tap(String tap) {
        Activity screen = foreground();
        System.out.println("> " + tap);
        if (tap.equals("back")) {
            screen.onBackPressed();
        } else if (tap.equals("allow")) {
            // Grants every permission in the last request to the application, then reports
            // PERMISSION_GRANTED for each one back to the screen, as a device does after the user
            // agrees.
            ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
            shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        } else if (tap.startsWith("wait:")) {
            // substring(5) drops "wait:"; "wait:1000" advances the main looper clock by 1000 ms
            // and runs the tasks that fall due in that time.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(tap.substring(5))));
        } else {
            String[] parts = tap.split(":");
            // getIdentifier returns 0 when no id resource has that name.
            int id = screen.getResources().getIdentifier(parts[0], "id", app.getPackageName());
            View view = id == 0 ? null : screen.findViewById(id);
            if (parts.length == 2) {
                ((AdapterView<?>) view).setSelection(Integer.parseInt(parts[1]));
            } else if (view != null) {
                view.performClick();
            } else if (id == 0 || !shadowOf(screen).clickMenuItem(id)) {
                throw new IllegalArgumentException("no view or menu item " + tap + " on " + screen.getLocalClassName());
            }
        }
        // Every tap settles, so the next tap sees its screens already opened or closed.
        settle();
    }

    /** Runs the main looper until no screen is started or finished any more. */
    void settle() {
        // Each pass idles the looper and then handles at most one change, either one started
        // intent or one finishing screen, because either can run callbacks that start or finish
        // more screens.
        for (boolean busy = true; busy; ) {
            shadowOf(getMainLooper()).idle();
            busy = false;
            // Only the foreground screen's started intents are read, and each read consumes one.
            ShadowActivity.IntentForResult started = shadowOf(foreground()).getNextStartedActivityForResult();
            if (started != null) {
                busy = true;
                // An intent stays in the app only with an explicit component in this package;
                // implicit intents count as leaving.
                if (started.intent.getComponent() != null && app.getPackageName().equals(started.intent.getComponent().getPackageName())) {
                    open(started.intent, started.requestCode);
                } else {
                    leftApp.add(started.intent);
                    System.out.println("leaves the app: " + describe(started.intent));
                }
            }
            // Scans from the top down and closes the first finishing screen; the busy check keeps
            // this to one close per pass and skips it when a start was handled.
            for (int i = stack.size() - 1; i >= 0 && !busy; i--) {
                if (stack.get(i).get().isFinishing()) {
                    close(i);
                    busy = true;
                }
            }
        }
        // When several toasts appear within one step, only the latest text is printed.
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Pauses the current foreground before the new screen's setup and stops it afterwards,
     * matching the device order of old onPause, new create to resume, then old onStop.
     */
    void open(Intent intent, int requestCode) {
        Activity starter = stack.isEmpty() ? null : foreground();
        if (starter != null) stack.get(stack.size() - 1).pause();
        ActivityController<? extends Activity> screen;
        try {
            // The class comes from the intent's component, so it must be explicit; a missing class
            // surfaces as IllegalStateException.
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        screen.setup();
        if (starter != null) stack.get(stack.size() - 1).stop();
        stack.add(screen);
        // Keyed by the new Activity instance, which close later removes.
        starters.put(screen.get(), starter);
        requestCodes.put(screen.get(), requestCode);
    }

    /**
     * Runs the device order: the closed screen pauses, its starter gets the result, the screen
     * below resumes if the closed one was on top, and only then is the closed one stopped and
     * destroyed. For example, with stack [A, B] and B closed at index 1, the size drops to 1, so
     * index equals size and A is restarted and resumed.
     */
    void close(int index) {
        ActivityController<? extends Activity> screen = stack.remove(index);
        Activity finished = screen.get();
        screen.pause();
        Activity starter = starters.remove(finished);
        int requestCode = requestCodes.remove(finished);
        // The result is skipped for code -1 and when the starter has already left the stack.
        if (requestCode >= 0 && stack.stream().anyMatch(c -> c.get() == starter)) {
            // onActivityResult is protected, so it is called reflectively with the result code and
            // intent that the finished screen set.
            callInstanceMethod(starter, "onActivityResult", ClassParameter.from(int.class, requestCode),
                    ClassParameter.from(int.class, shadowOf(finished).getResultCode()),
                    ClassParameter.from(Intent.class, shadowOf(finished).getResultIntent()));
        }
        if (index == stack.size() && !stack.isEmpty()) stack.get(index - 1).restart().resume();
        screen.stop().destroy();
    }

    /**
     * Extends the intent's own text with its data and every extra; nested intents are described
     * recursively in brackets, and object arrays are expanded element by element.
     */
    static String describe(Intent intent) {
        StringBuilder text = new StringBuilder(intent.toString());
        if (intent.getData() != null) text.append(" data=").append(intent.getDataString());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                text.append(' ').append(key).append('=').append(value instanceof Intent ? "[" + describe((Intent) value) + "]"
                        : value instanceof Object[] ? Arrays.toString((Object[]) value) : value);
            }
        }
        return text.toString();
    }

    /** The visible texts of the foreground screen, in the order of its views. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(foreground().getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * Depth-first in view order; isShown is false when the view or any ancestor is not visible, so
     * hidden subtrees are skipped whole. Empty texts are left out, and button labels count because
     * buttons are TextViews.
     */
    static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    public void report() throws IOException {
        System.out.println("screen: " + foreground().getClass().getName());
        for (String text : texts()) System.out.println("  " + text);
        View root = foreground().getWindow().getDecorView();
        // The bitmap takes the decor view's current laid-out size.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // A relative path, so the file lands under the working directory's target folder.
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument does not change the output.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
