/*
 * A Robolectric test used as a runner: start() chains follow(), settle() and show(). follow walks
 * explicit activity intents one by one, settle lets the main looper and background work catch up,
 * and show prints the view tree and draws it into a PNG.
 */
package com.platform.tuhuahua;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.StandInServer;

/**
 * The app's start command (see README): starts the stand-in server, then runs the manifest's
 * application and launcher activity in Robolectric, follows the activities it starts, then prints
 * the screen in front (with the popup's dialog window over it) and saves it as target/screen.png.
 * On a first run that is the protocol popup: it then ticks the popup's box and agrees, follows on
 * and prints the screen that comes next (the main screen), saved as target/screen-main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class Launcher {

    /**
     * With w360dp-h780dp at xxhdpi, three pixels per dp, the window comes to about 1080 by 2340
     * pixels, which sets the size of the saved PNG.
     */
    @Test
    public void start() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Activity front = follow(app, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), null);
        show(front, "target/screen.png");
        Dialog popup = ShadowDialog.getLatestDialog();
        // The presence of box_one marks the protocol popup; without it the test ends after the
        // first screen.
        if (popup != null && popup.isShowing() && popup.findViewById(R.id.box_one) != null) {
            System.out.println("ticking the protocol popup's box and agreeing");
            popup.findViewById(R.id.box_one).performClick();
            popup.findViewById(R.id.btn_right).performClick();
            settle();
            // If agreeing starts no activity, follow returns front unchanged, and the same screen
            // is saved again as screen-main.png.
            show(follow(app, shadowOf(app).getNextStartedActivity(), front), "target/screen-main.png");
        }
    }

    /** Starts each activity that the one in front starts, letting each settle (splash, server answers). */
    private static Activity follow(Application app, Intent intent, Activity front) throws Exception {
        // Stops at the first missing intent or at one without an explicit component, since only a
        // named class can be built.
        while (intent != null && intent.getComponent() != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start, post-create, resume and visible, so the view is measured
            // and laid out before drawing.
            front = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            intent = shadowOf(app).getNextStartedActivity();
        }
        return front;
    }

    private static void settle() throws InterruptedException {
        // idleFor advances the paused main looper's clock by three seconds, running delayed posts
        // such as splash timers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Thirty real 100 ms sleeps, about three seconds, give background threads time to answer,
        // and each is followed by idle() to run what they posted.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Prints the activity's screen and the dialog window shown over it, and saves both as one PNG. */
    private static void show(Activity front, String file) throws Exception {
        System.out.println("in front: " + front.getClass().getName() + (front.isFinishing() ? " (finishing)" : ""));
        View root = front.getWindow().getDecorView();
        print(root, "");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog window over it: " + dialog.getClass().getSimpleName());
            print(dialog.getWindow().getDecorView(), "  ");
            // The dialog's decor view is drawn after the activity's, so it lands on top in the
            // same bitmap.
            dialog.getWindow().getDecorView().draw(canvas);
        }
        File png = new File(file);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved: " + png.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // Hidden or gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids whose top byte is 0x7f get a resource name: 0x7f0a0012 >>> 24 is 0x7f, while
        // -1, meaning no id, fails getId() > 0.
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : null;
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        // A view is printed only if it has such a name or non-empty text; its children are still
        // visited either way, one indent deeper.
        if (id != null || (text != null && !text.isEmpty())) {
            System.out.println(indent + view.getClass().getSimpleName() + (id != null ? " #" + id : "")
                    + (text != null && !text.isEmpty() ? " \"" + text + "\"" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
