/*
 * Exercises the app database through its DAOs on a fresh instance per test. It checks that the
 * schema creates the expected tables and that a connection row round-trips every column. It also
 * checks that movies, series, favourites and hidden categories are filtered by connection,
 * category and the connection's active profile, that watch progress updates in place, and that
 * deleting a connection removes only that connection's content. Rows come from the small factories
 * at the bottom. Connection uids are always read back by friendly name and domain rather than
 * taken from the insert.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.ProfileFavouriteModel;
import com.zalnotec.androidx.videoplayer.models.ProfileHiddenModel;
import com.zalnotec.androidx.videoplayer.models.ProfileModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.models.WatchedVodSeriesHistoryTimeModel;

import com.zalnotec.androidx.videoplayer.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    /**
     * Replaced before each test so no rows carry over between tests.
     */
    private AppDatabase db;

    @Before
    public void openDatabase() throws Exception {
        db = TestSupport.freshDatabase();
    }

    @Test
    public void aFreshDeviceGetsEveryTable() {
        Set<String> tables = new HashSet<>();
        // Reads table names from sqlite_master, SQLite's own catalogue; containsAll lets tables
        // the framework adds exist alongside the app's.
        try (Cursor cursor = db.getOpenHelper().getReadableDatabase()
                .query("SELECT name FROM sqlite_master WHERE type = 'table'")) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        assertTrue(tables.containsAll(Arrays.asList("ConnectionInfoModel", "LiveChannelModel",
                "LiveChannelModel247", "VodModel", "SeriesModel", "EPGModel", "HistoryModel", "ProfileModel",
                "ProfileFavouriteModel", "ProfileHiddenModel", "ProfileParentalControlModel",
                "WatchedVodSeriesHistoryTimeModel", "WatchedEpisodeHistoryModel", "PUserModel", "MenuModel",
                "PluginsModel", "AppDesignModel", "ExternalAppModel", "RemoteConfigModelFordb")));
    }

    @Test
    public void aConnectionKeepsAll62Columns() throws Exception {
        ConnectionInfoModel saved = new ConnectionInfoModel();
        // Gives each field a distinct value, so field 1 gets 1 or "value1", field 2 gets 2 or
        // "value2"; a column stored under the wrong field then shows up as a mismatch, except
        // among booleans, which are all true.
        int n = 1;
        for (Field field : columns()) {
            field.set(saved, valueFor(field.getType(), n++));
        }
        // uid is reset before insert and excluded from the comparison, since the stored uid is
        // looked up afterwards.
        saved.setUid(0);
        db.connectionDao().insertConnection(saved);
        long uid = db.connectionDao().getUid(saved.getFriendly_name(), saved.getDomain_url());

        ConnectionInfoModel read = db.connectionDao().findByUid(uid);
        // Pins the field count, so adding or removing a field in ConnectionInfoModel fails here
        // until the test is updated to match.
        assertEquals(62, columns().size());
        for (Field field : columns()) {
            if (!field.getName().equals("uid")) {
                // The field name is the failure message, naming the column that did not
                // round-trip.
                assertEquals(field.getName(), field.get(saved), field.get(read));
            }
        }
    }

    @Test
    public void moviesAndSeriesArePerConnectionCategoryAndProfile() {
        long uid = newConnection("Provider");
        // Three movies: streams 1 and 2 in category 10, stream 3 in category 20.
        db.vodDao().replaceVodsForConnection(Arrays.asList(
                vod(uid, "1", "10"), vod(uid, "2", "10"), vod(uid, "3", "20")), uid);
        db.seriesDao().insertSeriesForConnection(Arrays.asList(series(uid, "7", "30")), uid);

        assertEquals(3, db.vodDao().countVodsByConnection(uid));
        assertEquals(2, db.vodDao().getVodsByConnectionAndCategoryOrdered(uid, "10").size());
        assertEquals(1, db.seriesDao().getSeriesByCategory(uid, "30").size());
        // Three movies across two categories give two category rows.
        assertEquals(2, db.vodDao().getVodCategoriesByConnection(uid).size());

        // Favourites belong to the connection's active profile.
        long kids = newProfile(uid, "Kids");
        long adults = newProfile(uid, "Adults");
        // The kids profile is made active before the favourite is added.
        db.connectionDao().updateActiveProfileId(uid, kids);
        ProfileFavouriteModel favourite = new ProfileFavouriteModel();
        favourite.setConnectionUid(uid);
        favourite.setProfileId(kids);
        favourite.setContentType("vod");
        favourite.setContentId("2");
        db.profileFavouriteDao().insertFavourite(favourite);
        // The favourite counts only while its profile is the connection's active one.
        assertEquals(1, db.vodDao().countFavouriteVodsByConnection(uid));
        assertEquals("2", db.vodDao().getFavouriteVodsByConnection(uid).get(0).getStream_id());
        db.connectionDao().updateActiveProfileId(uid, adults);
        // After switching to adults, the kids' favourite is no longer returned.
        assertEquals(0, db.vodDao().getFavouriteVodsByConnection(uid).size());

        // A category hidden for a profile is archived until the flags are reset.
        ProfileHiddenModel hidden = new ProfileHiddenModel();
        hidden.setConnectionUid(uid);
        hidden.setProfileId(adults);
        hidden.setContentType("vod");
        hidden.setKind(ProfileHiddenModel.KIND_CATEGORY);
        hidden.setItemId("20");
        db.profileHiddenDao().insert(hidden);
        // Archiving category 20 for adults leaves one unarchived group, category 10.
        db.profileHiddenDao().archiveVodCategories(uid, adults, "vod");
        assertEquals(1, db.vodDao().getGroupedVodsByArchive(uid, false).size());
        // Resetting the archive flags brings category 20 back, giving two groups again.
        db.profileHiddenDao().resetVodArchive(uid);
        assertEquals(2, db.vodDao().getGroupedVodsByArchive(uid, false).size());
    }

    @Test
    public void watchProgressIsSavedAndRead() {
        long uid = newConnection("Provider");
        WatchedVodSeriesHistoryTimeModel progress = new WatchedVodSeriesHistoryTimeModel();
        progress.setConnection_id(uid);
        progress.setStream_id("2");
        progress.setTotallength("3600");
        progress.setCurrentlyplayedlength("60");
        // The returned row id is what later updates and reads use.
        long id = db.historyDao().insertAndReturnId(progress);
        // Played length is stored as text, so the read-back is compared as a string.
        db.historyDao().updatePlayedLength(id, "1800");

        assertEquals("1800", db.historyDao().getByUid(id).getCurrentlyplayedlength());
        assertEquals(1, db.historyDao().getByConnectionIdAndStreamId(uid, "2").size());
    }

    @Test
    public void deletingAConnectionRemovesItsContent() {
        long uid = newConnection("Provider");
        long other = newConnection("Other");
        db.vodDao().replaceVodsForConnection(Arrays.asList(vod(uid, "1", "10")), uid);
        // The same stream and category ids under a second connection check that deletion is scoped
        // by connection.
        db.vodDao().replaceVodsForConnection(Arrays.asList(vod(other, "1", "10")), other);
        db.seriesDao().insertSeriesForConnection(Arrays.asList(series(uid, "7", "30")), uid);

        // This single call is expected to remove the connection row and also its movies and
        // series.
        db.connectionDao().deleteByUid(uid);

        assertNull(db.connectionDao().findByUid(uid));
        assertEquals(0, db.vodDao().countVodsByConnection(uid));
        assertEquals(0, db.seriesDao().getAllSeriesForConnection(uid).size());
        assertEquals(1, db.vodDao().countVodsByConnection(other));
    }

    private long newConnection(String name) {
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.setFriendly_name(name);
        // getUid looks rows up by name and URL, so callers that share this URL must use distinct
        // names.
        connection.setDomain_url("http://127.0.0.1:8089");
        connection.setType("portal");
        db.connectionDao().insertConnection(connection);
        return db.connectionDao().getUid(name, "http://127.0.0.1:8089");
    }

    private long newProfile(long connectionUid, String name) {
        ProfileModel profile = new ProfileModel();
        profile.setConnectionUid(connectionUid);
        profile.setProfileName(name);
        // insertProfile returns the new row id, used as the profile id elsewhere.
        return db.profileDao().insertProfile(profile);
    }

    private static VodModel vod(long connectionUid, String streamId, String categoryId) {
        VodModel vod = new VodModel();
        vod.setConnection_id(connectionUid);
        vod.setStream_id(streamId);
        vod.setName("Movie " + streamId);
        vod.setCategory_id(categoryId);
        vod.setCategory_name("Category " + categoryId);
        // Gives each movie a distinct added value taken from its stream id.
        vod.setAdded(streamId);
        return vod;
    }

    private static SeriesModel series(long connectionUid, String seriesId, String categoryId) {
        SeriesModel series = new SeriesModel();
        series.setConnection_id(connectionUid);
        series.setSeries_id(seriesId);
        series.setName("Series " + seriesId);
        series.setCategory_id(categoryId);
        return series;
    }

    private static List<Field> columns() {
        List<Field> fields = new ArrayList<>();
        for (Field field : ConnectionInfoModel.class.getDeclaredFields()) {
            // Static fields such as constants are not columns, so they are skipped.
            if (!Modifier.isStatic(field.getModifiers())) {
                // Lets the test read and write private fields directly.
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /**
     * Long fields get n as a long, int fields n, booleans true and every other type the string
     * "value" plus n; a field of any other type, boxed Integer included, would receive a String
     * and Field.set would throw IllegalArgumentException.
     */
    private static Object valueFor(Class<?> type, int n) {
        if (type == long.class || type == Long.class) return (long) n;
        if (type == int.class) return n;
        if (type == boolean.class) return true;
        return "value" + n;
    }
}
