/*
 * Drives the intro slider under Robolectric the way a user would, clicking each slide's own
 * buttons and idling the main looper after every click so posted work and fragment changes finish
 * before the next check. The first test turns on the leanback feature and loads a served config so
 * every slide appears. It then checks the preference each slide records, and that a second start
 * finishes at once. The second test runs with no saved config and expects only the permission and
 * finish slides. The helpers find the current slide by the tag "f" followed by the pager's current
 * position.
 */
package com.zalnotec.androidx.videoplayer.activities.intro;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.TestSupport;
import com.zalnotec.androidx.videoplayer.fragments.introslider.CustomSlideForAppPermission;
import com.zalnotec.androidx.videoplayer.fragments.introslider.CustomSlideForBootoption;
import com.zalnotec.androidx.videoplayer.fragments.introslider.CustomSlideForDevicetype;
import com.zalnotec.androidx.videoplayer.fragments.introslider.CustomSlideForFiniashall;
import com.zalnotec.androidx.videoplayer.fragments.introslider.CustomSlideForLaunguage;
import com.zalnotec.androidx.videoplayer.fragments.introslider.CustomSlideForPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.PrefManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @Test
    public void slidesAreWalkedOnceAndTheIntroNeverShowsAgain() throws Exception {
        // Loads the served config, which start() reads to decide whether the device-type slide is
        // requested and which the config-driven slides depend on.
        TestSupport.useServedConfig();
        // A TV box, so the start-with-the-device question is asked.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        // Kept from before the walk so the same preference store can be checked after the activity
        // has finished.
        PrefManager prefs = MyApplication.getInstance().getPrefManager();
        IntroActivity intro = start();

        assertSlide(intro, CustomSlideForDevicetype.class);
        // Next does not pass a slide that waits for its answer.
        click(intro.findViewById(R.id.intro_next));
        assertSlide(intro, CustomSlideForDevicetype.class);
        // Choosing mobile before continuing is what later leaves isTvLayout false.
        click(slideView(intro).findViewById(R.id.btn_device_mobile));
        click(slideView(intro).findViewById(R.id.btn_continue));

        // Present because the leanback feature was set above; answering no still makes
        // isBootOptionSelected true.
        assertSlide(intro, CustomSlideForBootoption.class);
        click(slideView(intro).findViewById(R.id.btn_boot_no));

        assertSlide(intro, CustomSlideForAppPermission.class);
        click(slideView(intro).findViewById(R.id.btn_permission_allow));
        // Robolectric records the permission request instead of showing a dialog, so the test must
        // answer it itself below.
        ShadowActivity.PermissionsRequest request = shadowOf(intro).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // The user allows it in the system's dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // Granting on the shadow does not call back into the activity, so the result callback is
        // invoked by hand with a matching grant array.
        intro.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Lets the pager move on after the callback.
        idle();

        assertSlide(intro, CustomSlideForPlugins.class);
        // Both continue and the activity's Next are clicked before the language slide is expected.
        click(slideView(intro).findViewById(R.id.btn_continue));
        click(intro.findViewById(R.id.intro_next));

        assertSlide(intro, CustomSlideForLaunguage.class);
        ViewGroup languages = slideView(intro).findViewById(R.id.ll_languages);
        // The first row of the language list must read English; clicking it is what sets
        // isLanguageSet.
        assertEquals("English", ((TextView) languages.getChildAt(0)).getText().toString());
        click(languages.getChildAt(0));
        click(slideView(intro).findViewById(R.id.btn_continue));

        assertSlide(intro, CustomSlideForFiniashall.class);
        // The activity stays open until the finish button is pressed.
        assertFalse(intro.isFinishing());
        click(slideView(intro).findViewById(R.id.btn_finish_start));

        // Finishing with RESULT_OK plus every flag below shows each slide stored its answer.
        assertTrue(intro.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(intro).getResultCode());
        assertTrue(prefs.isIntroCompleted());
        assertTrue(prefs.isDeviceTypeChosen());
        assertFalse(prefs.isTvLayout());
        assertTrue(prefs.isBootOptionSelected());
        assertTrue(prefs.isPermissionShown());
        assertTrue(prefs.isPluginSlideShown());
        assertTrue(prefs.isLanguageSet());

        // The next start closes at once, with RESULT_OK for the splash screen.
        IntroActivity again = start();
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
    }

    @Test
    public void firstStartWithoutAConfigStillRunsTheIntro() throws Exception {
        // No config saved (the splash screen could not load one): no config-driven slide shows.
        IntroActivity intro = start();

        // With no config the device-select extra is false and leanback is off, so the permission
        // slide comes first.
        assertSlide(intro, CustomSlideForAppPermission.class);
        // Declining for later skips the system request and goes straight to the finish slide.
        click(slideView(intro).findViewById(R.id.btn_permission_later));
        assertSlide(intro, CustomSlideForFiniashall.class);
        click(slideView(intro).findViewById(R.id.btn_finish_start));

        assertEquals(Activity.RESULT_OK, shadowOf(intro).getResultCode());
        // The intro is marked completed even though most slides never appeared.
        assertTrue(MyApplication.getInstance().getPrefManager().isIntroCompleted());
    }

    /** Starts the intro as the splash screen does, asking for the device type when the config says so. */
    private static IntroActivity start() {
        // A null config gives false, which is how the second test gets no device-type slide.
        boolean deviceType = MyApplication.getRemoteConfig() != null && MyApplication.getRemoteConfig().isShow_device_type();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntroActivity.class)
                .putExtra("startup_device_select", deviceType);
        // setup() drives the activity through create, start and resume and makes it visible; the
        // idle then runs anything it posted.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, intent).setup().get();
        idle();
        return intro;
    }

    private static Fragment currentSlide(IntroActivity intro) {
        // Relies on each slide fragment being tagged "f" plus its position; an untagged slide
        // makes this return null and callers fail with a NullPointerException.
        return intro.getSupportFragmentManager().findFragmentByTag("f" + intro.getViewPager().getCurrentItem());
    }

    private static View slideView(IntroActivity intro) {
        // requireView throws if the slide has no view yet, so callers must idle after any page
        // change first.
        return currentSlide(intro).requireView();
    }

    private static void assertSlide(IntroActivity intro, Class<? extends Fragment> type) {
        assertEquals(type, currentSlide(intro).getClass());
    }

    private static void click(View view) {
        // performClick runs the listener at once; the idle then flushes what the listener posted.
        view.performClick();
        idle();
    }

    private static void idle() {
        // Runs every task already due on the paused main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
