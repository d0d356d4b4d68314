/*
 * Runs the cloud repository against a local stub server under Robolectric, and each test starts
 * with the served config and a new database. Every call reports into a Result, whose await drives
 * the main looper until a response or an error arrives. The first test takes one account through
 * registration, login, adding and listing a playlist, and listing and deleting its login device.
 * The second checks that a repeated registration and a wrong password are both refused.
 */
package com.quavetia.networking.retrofit;

import com.zalnotec.androidx.videoplayer.TestSupport;
import com.zalnotec.androidx.videoplayer.TestSupport.Result;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LoginDeviceModel;
import com.zalnotec.androidx.videoplayer.models.PUserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class PSCloudApiRepositoryTest {

    private StubServer server;
    private AppDatabase db;
    private final PSCloudApiRepository repository = PSCloudApiRepository.getInstance();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        TestSupport.useServedConfig();
        // Resetting the database singletons keeps a user saved by one test from showing up in the
        // next; the second test's final null check depends on this.
        db = TestSupport.freshDatabase();
    }

    @After
    public void tearDown() {
        // setUp starts a server for each test, so each one is stopped here.
        server.stop();
    }

    @Test
    public void anAccountRegistersLogsInAndKeepsPlaylistsAndDevices() throws Exception {
        Map<String, String> account = new HashMap<>();
        account.put("email", "viewer@example.com");
        account.put("password", "secret1");
        account.put("first_name", "Viewer");
        Result registered = new Result();
        repository.callRegisterCloudUser(account, registered);
        assertNull(registered.await().error);

        Result login = new Result();
        repository.callLoginCloudUser(login("secret1"), login);
        PUserModel user = (PUserModel) login.await().response;
        assertNotNull(user);
        // The saved user can appear after the callback has fired, so the test polls for it, for up
        // to about ten seconds, before comparing tokens.
        TestSupport.waitFor(() -> db.getLoggedInUser() != null);
        assertEquals(user.getToken(), db.getLoggedInUser().getToken());

        // A playlist added for a local connection is tagged on that row and listed back.
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.setFriendly_name("Home");
        connection.setDomain_url("http://127.0.0.1:8089");
        connection.setLocal(true);
        db.insertConnection(connection);
        // The database is new, so the only row is the one just inserted; its uid is what ties the
        // cloud playlist to that row.
        long uid = db.getConnections().get(0).getUid();
        Map<String, String> playlist = new HashMap<>();
        playlist.put("playlist_name", "Home");
        playlist.put("dns_url", "http://127.0.0.1:8089");
        playlist.put("username", "user");
        playlist.put("password", "pass");
        Result added = new Result();
        repository.callAddPlaylistCloudUser(uid, playlist, added);
        CloudPlaylistModel cloud = (CloudPlaylistModel) added.await().response;
        assertNotNull(cloud);

        Result listed = new Result();
        repository.callGetPlaylistCloudUser(listed);
        @SuppressWarnings("unchecked")
        List<ConnectionInfoModel> connections = (List<ConnectionInfoModel>) listed.await().response;
        // The listing returns that same single row, now carrying the cloud playlist's id and no
        // longer marked local.
        assertEquals(1, connections.size());
        assertEquals(cloud.getId(), connections.get(0).getPlaylistId());
        assertEquals(false, connections.get(0).isLocal());

        // The login registered this device; it can be listed and removed.
        Result devices = new Result();
        repository.callGetLoginDevices(user.getUserId(), devices);
        @SuppressWarnings("unchecked")
        List<LoginDeviceModel> list = (List<LoginDeviceModel>) devices.await().response;
        assertEquals(1, list.size());
        // "device-1" is the key the login helper sends, so this is the device recorded by the
        // login above.
        assertEquals("device-1", list.get(0).getDeviceKey());
        Result deleted = new Result();
        repository.callDeleteLoginDevice("device-1", "com.jhony.hd.mainplayer.purple", deleted);
        assertNull(deleted.await().error);
    }

    @Test
    public void aWrongPasswordIsRefusedAndNoUserIsSaved() throws Exception {
        Map<String, String> account = new HashMap<>();
        account.put("email", "viewer@example.com");
        account.put("password", "secret1");
        Result registered = new Result();
        repository.callRegisterCloudUser(account, registered);
        assertNull(registered.await().error);
        Result again = new Result();
        // A second registration with the same email must fail, which shows the first call created
        // the account on the stub.
        repository.callRegisterCloudUser(account, again);
        assertNotNull(again.await().error);

        Result login = new Result();
        repository.callLoginCloudUser(login("wrong"), login);
        assertNotNull(login.await().error);
        // A refused login must leave no user in the database; the new database from setUp means
        // none can be left over from another test.
        assertNull(db.getLoggedInUser());
    }

    /**
     * Builds the login request for the test account with a fixed device key, device name and
     * package; only the password differs between the tests.
     */
    private static UserLoginRequestModel login(String password) {
        return new UserLoginRequestModel("viewer@example.com", password, "device-1", "Test TV", "1", "1",
                "com.jhony.hd.mainplayer.purple");
    }
}
