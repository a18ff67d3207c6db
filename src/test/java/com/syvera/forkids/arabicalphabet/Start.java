/*
 * Looks up the launcher through the package manager instead of naming an activity, so it follows
 * whatever the manifest declares. It drives that activity to a resumed, visible state and runs
 * pending main-looper work before printing and rendering it.
 */
package com.syvera.forkids.arabicalphabet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as its host does, not a test: builds the launcher activity that the manifest
 * names, prints its title and rows and saves the screen to target/start.png.
 * Run: mvn -q test -Dtest=Start -Dsurefire.output=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This returns null when the manifest declares no launcher activity, and the next line
        // would then fail.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window so the decor view gets laid out. Without it the view's
        // size would be 0 and createBitmap would throw.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println(activity.getTitle());
        ListView list = activity.findViewById(R.id.listView);
        for (int i = 0; i < list.getCount(); i++) System.out.println("  " + i + ": " + list.getItemAtPosition(i));

        View screen = activity.getWindow().getDecorView();
        // The qualifiers give a 720 by 1280 pixel screen at 2 pixels per dp, and ARGB_8888 uses 4
        // bytes per pixel.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, and FileOutputStream throws if target
        // does not exist. Try-with-resources closes the file even when an exception is thrown.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/start.png");
    }
}
