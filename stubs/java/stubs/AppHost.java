/*
 * Stand-in for the Android device (not the app's own code): the README's start command. It starts the
 * stub server, boots the app under Robolectric from the manifest's launcher intent as Android would,
 * follows the activities that the app starts, saves a PNG of each screen under target/screens/ and
 * prints the texts that each screen shows.
 */
package stubs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    private static final long SECONDS_PER_SCREEN = Long.getLong("host.seconds", 6);

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            for (int screen = 1; intent != null && screen <= 10; screen++) {
                Activity activity = launch(intent);
                runFor(SECONDS_PER_SCREEN);
                report(activity, screen);
                intent = shadowOf(activity).getNextStartedActivity();
            }
        } finally {
            server.stop();
        }
    }

    /** Launches an intent as Android would, through the manifest's entry for its activity. */
    @SuppressWarnings("unchecked")
    static Activity launch(Intent intent) throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        String name = intent.resolveActivity(context.getPackageManager()).getClassName();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the main thread and the app's background work run for about that many seconds. */
    static void runFor(long seconds) throws InterruptedException {
        for (long i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    private static void report(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 720);
        Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectTexts((ViewGroup) root, root, texts);
        System.out.println("== screen " + screen + ": " + activity.getClass().getName() + " (" + png + ")");
        for (String text : texts) {
            System.out.println("   " + text);
        }
        RemoteConfigModel config = MyApplication.getRemoteConfig();
        System.out.println(config == null ? "   (no remote config loaded)"
                : "   remote config loaded: app_mode=" + config.getApp_mode() + ", about_name=" + config.getAbout_name()
                + ", cloud=" + config.getPurple_cloud_base_url());
    }

    private static void collectTexts(ViewGroup root, View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && onScreen(root, view)) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(root, group.getChildAt(i), texts);
            }
        }
    }

    /** True when the view lies at least partly inside the screen (not on a pager's other pages). */
    private static boolean onScreen(ViewGroup root, View view) {
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        root.offsetDescendantRectToMyCoords(view, rect);
        return Rect.intersects(rect, new Rect(0, 0, root.getWidth(), root.getHeight()));
    }
}
