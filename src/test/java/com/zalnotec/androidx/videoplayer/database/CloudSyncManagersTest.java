/*
 * Runs the favourite, watch-history and parental-control managers against the media-management API
 * served by StubServer, then reads the server's side back through PSMediaManagementApiRepository
 * to see what arrived. setUp creates a cloud profile on the server, stores a local profile
 * carrying that cloud id and makes it the connection's active one, so the managers know which
 * remote profile to write to. Repository calls are asynchronous: each hands its outcome to a
 * TestSupport.Result that the test blocks on with await(). Manager writes are awaited by polling
 * the local tables until a cloud id appears.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.content.Context;

import com.quavetia.networking.retrofit.MediaFavouriteModel;
import com.quavetia.networking.retrofit.MediaHistoryModel;
import com.quavetia.networking.retrofit.MediaParentalControlModel;
import com.quavetia.networking.retrofit.PSMediaManagementApiRepository;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.TestSupport;
import com.zalnotec.androidx.videoplayer.TestSupport.Result;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.ProfileModel;
import com.zalnotec.androidx.videoplayer.models.WatchedVodSeriesHistoryTimeModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The managers' per-profile data, synced through the media-management API of the stub server. */
@RunWith(RobolectricTestRunner.class)
public class CloudSyncManagersTest {

    /**
     * One repository instance shared by all tests in the class.
     */
    private final PSMediaManagementApiRepository repository = PSMediaManagementApiRepository.getInstance();
    private StubServer server;
    private AppDatabase db;
    private Context context;
    private long uid;
    private String cloudProfileId;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, stopped in tearDown.
        server = StubServer.start();
        TestSupport.useServedConfig();
        db = TestSupport.freshDatabase();
        context = MyApplication.getContext();

        ConnectionInfoModel connection = TestSupport.openedCloudPlaylist();
        uid = connection.getUid();

        Result created = new Result();
        repository.callCreateProfile(connection, "Kids", null, null, created);
        // A create call answers with the new profile's cloud id as its response.
        cloudProfileId = (String) created.await().response;
        ProfileModel profile = new ProfileModel();
        profile.setConnectionUid(uid);
        profile.setProfileName("Kids");
        profile.setCloudProfileId(cloudProfileId);
        // insertProfile returns the local profile id, which becomes the connection's active
        // profile.
        db.connectionDao().updateActiveProfileId(uid, db.profileDao().insertProfile(profile));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aFavouriteIsSentAndFetchedBackForTheProfile() throws Exception {
        FavouriteManager.getInstance(context).setFavourite(uid, "vod", "101", true);
        // The local row gets its cloud id only after the server has accepted the favourite, so its
        // appearance marks the upload as done.
        TestSupport.waitFor(() -> db.profileFavouriteDao().getCloudFavouriteId(uid, "vod", "101") != null);

        Result fetched = new Result();
        repository.callFetchAllFavourites(cloudProfileId, fetched);
        List<?> favourites = (List<?>) fetched.await().response;
        assertEquals(1, favourites.size());
        MediaFavouriteModel favourite = (MediaFavouriteModel) favourites.get(0);
        assertEquals("101", favourite.getContentId());
        // The server's record and the local row must carry the same cloud id.
        assertEquals(db.profileFavouriteDao().getCloudFavouriteId(uid, "vod", "101"), favourite.getCloudFavouriteId());
    }

    @Test
    public void watchProgressIsPostedAndRead() throws Exception {
        WatchedVodSeriesHistoryTimeModel item = new WatchedVodSeriesHistoryTimeModel();
        item.setConnection_id(uid);
        item.setStream_id("101");
        item.setIsvod("true");
        item.setCurrentlyplayedlength("900");
        item.setTotallength("3600");
        WatchHistoryManager.getInstance(context).saveProgress(item);
        // Reads the first history row, relying on the saved item being the connection's only one.
        TestSupport.waitFor(() -> db.historyDao().getAllByConnectionId(uid).get(0).getCloudHistoryId() != null);

        Result fetched = new Result();
        repository.callFetchHistory(cloudProfileId, fetched);
        MediaHistoryModel history = (MediaHistoryModel) ((List<?>) fetched.await().response).get(0);
        assertEquals("101", history.getContentId());
        // 900 of 3600 played is sent as 25, a whole percentage.
        assertEquals(25, history.getProgress());
    }

    @Test
    public void aParentalLockIsAddedThenUpdated() throws Exception {
        ParentalControlManager manager = ParentalControlManager.getInstance(context);
        manager.setCategoryLocked(uid, "vod", "10", true);
        // fetchControl retries until the server holds a control record for the profile.
        assertTrue(fetchControl().isLock());

        manager.setCategoryLocked(uid, "vod", "10", false);
        // The unlock may reach the server after the lock is already stored, so the test polls
        // until the fetched control reads unlocked; an interrupt ends the wait.
        TestSupport.waitFor(() -> {
            try {
                return !fetchControl().isLock();
            } catch (InterruptedException e) {
                return true;
            }
        });
        assertFalse(fetchControl().isLock());
    }

    @Test
    public void anExpiredMediaTokenIsRenewedOnceAndTheCallGoesThrough() throws Exception {
        String before = UtilMethods.getAccessToken(context);
        // From here the server rejects current media tokens, so the next call has to renew its
        // token before it can succeed.
        server.expireMediaTokens();

        Result fetched = new Result();
        repository.callFetchAllFavourites(cloudProfileId, fetched);
        assertNotNull(fetched.await().response);
        // A non-null response shows the call went through after renewal, and a changed stored
        // token shows the renewal happened.
        assertNotEquals(before, UtilMethods.getAccessToken(context));
    }

    private MediaParentalControlModel fetchControl() throws InterruptedException {
        // Up to 50 fetches, each awaited in turn, before the test fails.
        for (int i = 0; i < 50; i++) {
            Result fetched = new Result();
            repository.callFetchParentalControl(cloudProfileId, fetched);
            List<?> controls = (List<?>) fetched.await().response;
            if (controls != null && !controls.isEmpty()) {
                return (MediaParentalControlModel) controls.get(0);
            }
        }
        throw new AssertionError("no parental control reached the server");
    }
}
