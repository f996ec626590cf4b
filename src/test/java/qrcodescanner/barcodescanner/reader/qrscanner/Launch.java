package qrcodescanner.barcodescanner.reader.qrscanner;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app on the desktop under Robolectric, as Android would. Not part of the test suite
 * (its name matches none of surefire's patterns); run it alone:
 *
 *   mvn -B -q test -Dtest=Launch [-Dlaunch.click=id_or_text,...] [-Dlaunch.activity=full.class.Name]
 *
 * It starts the manifest's launcher activity (or launch.activity), lets the app run on (the
 * splash screen hands over to the main screen by itself), prints the views on screen and saves a
 * screenshot under target/launch/, then performs each click in turn (a view id name or a visible
 * text) and follows any screen that the click opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    @Test
    public void launch() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        String name = System.getProperty("launch.activity", "");
        Intent intent = name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name);
        assertNotNull("no launcher activity in the manifest", intent);

        Activity activity = follow(start(intent), 8000);
        int step = 0;
        show(activity, step);
        for (String target : System.getProperty("launch.click", "").split(",")) {
            if (target.isBlank()) continue;
            View view = find(activity.getWindow().getDecorView(), target.trim());
            if (view == null) throw new AssertionError("no view '" + target + "' on " + activity.getClass().getSimpleName());
            // a label inside a tab or row: the tap lands on the clickable view around it
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            System.out.println(">>> click " + target);
            view.performClick();
            activity = follow(activity, 1000);
            show(activity, ++step);
        }
    }

    /**
     * Lets the app run, in real time and in looper time together (the splash screen waits on the
     * wall clock), and follows each screen it opens, until none has opened for quietMillis.
     */
    static Activity follow(Activity activity, long quietMillis) throws Exception {
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < quietMillis) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println(">>> started " + next);
                activity = start(next);
                quietSince = System.currentTimeMillis();
            }
        }
        return activity;
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void show(Activity activity, int step) throws Exception {
        System.out.println("=== step " + step + ": " + activity.getClass().getName());
        View decor = activity.getWindow().getDecorView();
        dump(decor, "");
        File dir = new File(System.getProperty("app.outputDir", "target"), "launch");
        dir.mkdirs();
        File png = new File(dir, "step-" + step + ".png");
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== screenshot " + png.getAbsolutePath());
    }

    private static void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        String id = idName(view);
        if (id != null) line.append(" #").append(id);
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        line.append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        if (view.isClickable()) line.append(" clickable");
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), indent + "  ");
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) == 0) return null;
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    private static View find(View root, String target) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (target.equals(idName(root))) return root;
        if (root instanceof TextView && target.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), target);
                if (found != null) return found;
            }
        }
        return null;
    }
}
