/*
 * Finds the launcher by asking the package manager for MAIN/LAUNCHER in the app's own package,
 * then starts that activity with the same intent. After a short run of the main looper, it walks
 * the views for visible text and draws the window into a fixed-size bitmap.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app under Robolectric as Android would: the manifest's Application, then its
 * MAIN/LAUNCHER activity. Prints what started and the visible texts, and saves the window as
 * target/start.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // setPackage limits the query to this app, so launchers of other packages are not picked.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        // An empty result ends the test without a failure, so it still passes while no launcher is
        // declared.
        if (launchers.isEmpty()) {
            System.out.println("No MAIN/LAUNCHER activity is declared yet.");
            return;
        }
        // When several activities declare the launcher filter, only the first match is started.
        Class<? extends Activity> cls = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        // Frames come only as the clock moves, so an endless animation can't hold the start.
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(cls, main).setup().get();
        // Lets 100 ms of main-looper time pass, so messages posted during the start run before the
        // views are read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        System.out.println("Launcher activity: " + cls.getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The window is measured and laid out at 1080x1920 by hand, so the picture has that size
        // whatever screen is emulated.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap shot = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The relative path resolves against the working directory, so a target folder must exist
        // there or the write throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window saved as target/start.png");
    }

    private static void printTexts(View view) {
        // A view that is hidden or gone is skipped together with all its children, even children
        // marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
