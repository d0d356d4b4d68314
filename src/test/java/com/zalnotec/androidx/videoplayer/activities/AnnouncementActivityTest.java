/*
 * Drives the announcement flow under Robolectric. A JSON announcement is written straight into the
 * "app_prefs" store, and the announcement screen is opened for a saved connection so its title row
 * can be checked. Clicking that row records an intent, which is built by hand into the message
 * dialog activity. The test then compares the dialog's title and body with the stored JSON fields
 * and checks that closing the dialog finishes the activity.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.TestSupport;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The announcements that the home screen opens: the stored one shows whole in the message dialog. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementActivityTest {

    @Test
    public void theStoredAnnouncementShowsInTheMessageDialog() throws Exception {
        // The database is reset before the connection is saved, so rows from earlier tests cannot
        // reach this screen.
        TestSupport.freshDatabase();
        ConnectionInfoModel connection = TestSupport.savedConnection("demo");
        // commit writes synchronously, unlike apply, so the activity built below already finds the
        // announcement when it is set up.
        MyApplication.getContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit()
                .putString("notifications_json", "{\"title\":\"Maintenance\",\"msg\":\"The service pauses at 2:00 tonight.\"}")
                .commit();
        Intent intent = new Intent(MyApplication.getContext(), AnnouncementActivity.class);
        intent.putExtra("connectionInfoModel", connection);
        AnnouncementActivity announcements = Robolectric.buildActivity(AnnouncementActivity.class, intent).setup().get();
        assertEquals("Maintenance", ((TextView) announcements.findViewById(R.id.txt_announcement_title)).getText().toString());

        announcements.findViewById(R.id.ll_announcement).performClick();
        // Robolectric only records started activities, so the recorded intent is built into the
        // dialog screen by hand.
        Intent shown = shadowOf(announcements).getNextStartedActivity();
        DialogMessageActivity message = Robolectric.buildActivity(DialogMessageActivity.class, shown).setup().get();
        assertTrue(message.dialog.isShowing());
        assertEquals("Maintenance", ((TextView) message.dialog.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("The service pauses at 2:00 tonight.", ((TextView) message.dialog.findViewById(R.id.txtDes)).getText().toString());

        message.dialog.findViewById(R.id.cardUpdate).performClick();
        // Idling the main looper runs the queued dismissal, so isShowing and isFinishing reflect
        // the click.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(message.dialog.isShowing());
        assertTrue(message.isFinishing());
    }
}
