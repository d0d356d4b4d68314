/*
 * Tests the cloud account screen (settings entry 30) against the server's account API:
 * registering, logging in with a wrong and then a correct password, logging out, changing the
 * password, deleting the account, and the settings grid order once logged in. The static helpers
 * are shared with other settings tests. openSetting builds the settings activity for a tag.
 * submitAuth drives the login or register form that the account screen starts and resumes the
 * account screen afterwards. changePassword and confirm work the dialogs through latestDialog,
 * which idles the looper before reading the newest AlertDialog. Toasts are reset before each
 * action so that waiting for a toast count above zero waits only for that action's reply.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.TestSupport;
import com.zalnotec.androidx.videoplayer.activities.CloudAuthActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingListActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingListActivityTest;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.activities.SplashActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubs.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cloud account screen (settings entry 30) against the stub server's cloud API. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPurpleAccountFragmentTest {

    /**
     * Handles the cloud account requests; started before each test and stopped after it.
     */
    private StubServer server;
    /**
     * Read to check which user the device holds as logged in after each account action.
     */
    private AppDatabase database;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        TestSupport.useServedConfig();
        database = TestSupport.freshDatabase();
        // The secure Android id is given a fixed value before any screen opens, so the device id
        // sent at login and registration is known.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "living-room-tv");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aNewAccountIsCreatedLoggedInShownAndLoggedOut() throws Exception {
        ActivityController<SettingsFragmentActivity> controller = openSetting(30, "My account");
        SettingsFragmentActivity screen = controller.get();
        // With no user stored, the logged-out layout is the one shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_pu_not_logged_in).getVisibility());

        submitAuth(controller, R.id.tv_btn_pu_register, "Viewer", "viewer@example.com", "secret1");
        assertEquals("Logged in as viewer@example.com", ShadowToast.getTextOfLatestToast());
        assertEquals("viewer@example.com", database.getLoggedInUser().getEmail());
        // The logged-in layout appears after the result arrives, so the test polls for it before
        // reading the name and email fields.
        TestSupport.waitFor(() -> screen.findViewById(R.id.layout_pu_logged_in).getVisibility() == View.VISIBLE);
        assertEquals("Viewer", ((TextView) screen.findViewById(R.id.txt_pu_name)).getText().toString());
        assertEquals("viewer@example.com", ((TextView) screen.findViewById(R.id.txt_pu_email)).getText().toString());

        screen.findViewById(R.id.tv_btn_pu_logout).performClick();
        // Logging out shows two dialogs in turn; this test accepts both. Another test declines the
        // second one and the user is still cleared, so only the first dialog decides whether the
        // logout happens.
        confirm(DialogInterface.BUTTON_POSITIVE);
        confirm(DialogInterface.BUTTON_POSITIVE);
        TestSupport.waitFor(screen::isFinishing);
        assertNull(database.getLoggedInUser());
        assertEquals(SplashActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordIsRefusedForTheLoginAndForAPasswordChange() throws Exception {
        ActivityController<SettingsFragmentActivity> controller = openSetting(30, "My account");
        submitAuth(controller, R.id.tv_btn_pu_register, "Viewer", "viewer@example.com", "secret1");
        controller.get().findViewById(R.id.tv_btn_pu_logout).performClick();
        confirm(DialogInterface.BUTTON_POSITIVE);
        confirm(DialogInterface.BUTTON_NEGATIVE);
        TestSupport.waitFor(() -> database.getLoggedInUser() == null);

        controller = openSetting(30, "My account");
        SettingsFragmentActivity screen = controller.get();
        // A null name skips the name field, as the login form has none. The returned form stays
        // open after the refusal, so the correct password is entered into the same form, and the
        // test waits for it to finish.
        CloudAuthActivity login = submitAuth(controller, R.id.tv_btn_pu_login, null, "viewer@example.com", "wrong");
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
        assertNull(database.getLoggedInUser());
        ((EditText) login.findViewById(R.id.et_auth_password)).setText("secret1");
        login.findViewById(R.id.btn_auth_submit).performClick();
        TestSupport.waitFor(login::isFinishing);
        assertEquals("viewer@example.com", database.getLoggedInUser().getEmail());

        // A wrong current password must produce the server's refusal text; the real password then
        // produces the app's success string.
        changePassword(screen, "wrong", "secret2");
        assertEquals("The old password is incorrect", ShadowToast.getTextOfLatestToast());
        changePassword(screen, "secret1", "secret2");
        assertEquals(screen.getString(R.string.password_changed_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDeletedAccountIsGoneFromTheServerAndTheDevice() throws Exception {
        ActivityController<SettingsFragmentActivity> controller = openSetting(30, "My account");
        SettingsFragmentActivity screen = controller.get();
        submitAuth(controller, R.id.tv_btn_pu_register, "Viewer", "viewer@example.com", "secret1");

        // The delete dialog asks for the password; the correct one must finish the screen, clear
        // the stored user, and leave the account unknown to the server, which the later login
        // attempt checks.
        screen.findViewById(R.id.tv_btn_delete_account).performClick();
        AlertDialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.et_delete_password)).setText("secret1");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(screen::isFinishing);
        assertEquals(screen.getString(R.string.account_deleted_successfully), ShadowToast.getTextOfLatestToast());
        assertNull(database.getLoggedInUser());

        submitAuth(openSetting(30, "My account"), R.id.tv_btn_pu_login, null, "viewer@example.com", "secret1");
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongPasswordKeepsTheAccountOnTheServerAndTheDevice() throws Exception {
        ActivityController<SettingsFragmentActivity> controller = openSetting(30, "My account");
        SettingsFragmentActivity screen = controller.get();
        submitAuth(controller, R.id.tv_btn_pu_register, "Viewer", "viewer@example.com", "secret1");

        // The reset clears the registration toast, so the wait below ends only on the delete
        // reply.
        ShadowToast.reset();
        screen.findViewById(R.id.tv_btn_delete_account).performClick();
        AlertDialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.et_delete_password)).setText("wrong");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("The password is incorrect", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals("viewer@example.com", database.getLoggedInUser().getEmail());
    }

    @Test
    public void myAccountStaysInTheSettingsGridBesideDeviceAuthorizationOnceLoggedIn() throws Exception {
        submitAuth(openSetting(30, "My account"), R.id.tv_btn_pu_register, "Viewer", "viewer@example.com", "secret1");
        SettingListActivity settings = SettingListActivityTest.openGrid(TestSupport.savedConnection("demo"));
        // Once logged in, the settings grid must start with tags 1, 30, 28, 26 in that order, so
        // the account and device authorization entries sit side by side.
        assertEquals(Arrays.asList(1, 30, 28, 26), SettingListActivityTest.tags(settings).subList(0, 4));
    }

    /** The settings screen of the tag, opened as the settings grid opens it. */
    static ActivityController<SettingsFragmentActivity> openSetting(int tag, String name) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsFragmentActivity.class)
                .putExtra("req_tag", tag).putExtra("req_name", name);
        ActivityController<SettingsFragmentActivity> screen = Robolectric.buildActivity(SettingsFragmentActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Presses the account screen's login or register button and sends the form it opens; the
     * account screen is back in front once the form closes.
     */
    static CloudAuthActivity submitAuth(ActivityController<SettingsFragmentActivity> screen, int button, String name,
                                        String email, String password) throws InterruptedException {
        // The reset clears earlier toasts, so a failure toast counted below belongs to this
        // submission.
        ShadowToast.reset();
        screen.get().findViewById(button).performClick();
        // The account screen is paused while the form is in front, as the system would do, and
        // resumed after the form ends so that it runs its resume path again.
        screen.pause();
        CloudAuthActivity auth = Robolectric.buildActivity(CloudAuthActivity.class,
                shadowOf(screen.get()).getNextStartedActivity()).setup().get();
        if (name != null) {
            ((EditText) auth.findViewById(R.id.et_auth_name)).setText(name);
        }
        ((EditText) auth.findViewById(R.id.et_auth_email)).setText(email);
        ((EditText) auth.findViewById(R.id.et_auth_password)).setText(password);
        auth.findViewById(R.id.btn_auth_submit).performClick();
        // Either outcome ends the wait: the form finishes on success, or it stays open and shows a
        // toast on failure.
        TestSupport.waitFor(() -> auth.isFinishing() || ShadowToast.shownToastCount() > 0);
        screen.resume();
        shadowOf(Looper.getMainLooper()).idle();
        return auth;
    }

    /**
     * Opens the change-password dialog, fills the current and new passwords, and waits for the
     * reply toast; the caller checks the toast text.
     */
    static void changePassword(SettingsFragmentActivity screen, String current, String fresh) throws InterruptedException {
        ShadowToast.reset();
        screen.findViewById(R.id.tv_btn_change_password).performClick();
        AlertDialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.et_current_password)).setText(current);
        ((EditText) dialog.findViewById(R.id.et_new_password)).setText(fresh);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() > 0);
    }

    /** Answers the dialog on screen. */
    static void confirm(int button) {
        latestDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling first lets a dialog posted to the main looper appear; the assertion fails early if
     * the newest dialog is not showing.
     */
    private static AlertDialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
