/*
 * Reads and writes favourite rows in the ProfileFavouriteModel table through Room, keyed by
 * connection uid, profile, content type and content id, with an optional cloud favourite id. The
 * constructor builds one insertion adapter and five shared statements, which most write methods
 * acquire, bind in placeholder order, run inside a transaction and release in a finally block.
 * Read methods build a RoomSQLiteQuery, run it through DBUtil.query and map the cursor, then close
 * the cursor and release the query. Some methods filter on an explicit profile id, others resolve
 * the profile from ConnectionInfoModel inside the SQL, and deleteByContentType does neither.
 * deleteStaleCloudFavourites compiles its own statement because its placeholder count depends on
 * its list argument.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.ProfileFavouriteModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.annotation.NonNull;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.StringUtil;

// Queries without an explicit profile id match the connection's active profile,
// or rows without a profile when the connection has no active profile.
public final class ProfileFavouriteDaoImpl implements ProfileFavourites.ProfileFavouriteDao {
    /**
     * The Room database that every method runs its statements, queries and transactions against.
     */
    public final AppDatabase __db;

    /**
     * Writes whole entities with INSERT OR REPLACE and is used only by insertFavourite.
     */
    public final EntityInsertionAdapter<ProfileFavouriteModel> __insertionAdapterOfProfileFavouriteModel;

    /**
     * Each SharedSQLiteStatement below compiles its SQL once through createQuery and is reused
     * across calls. Callers pair acquire with release in a finally block, so the statement is
     * handed back even when execution throws.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteFavourite;

    public final SharedSQLiteStatement __preparedStmtOfUpdateCloudIdByContent;

    public final SharedSQLiteStatement __preparedStmtOfUpdateCloudIdByProfile;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByContentType;

    public final SharedSQLiteStatement __preparedStmtOfDeleteLiveTvAndMovies;

    public ProfileFavouriteDaoImpl(@NonNull final AppDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProfileFavouriteModel = new EntityInsertionAdapter<ProfileFavouriteModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 is inserted
                // without an explicit id. OR REPLACE deletes and replaces a row that clashes on a
                // key or unique constraint instead of failing. The placeholder order must match
                // the bind indexes below.
                return "INSERT OR REPLACE INTO `ProfileFavouriteModel` (`id`,`profile_id`,`connection_uid`,`content_type`,`content_id`,`content_url`,`episode`,`season`,`cloud_favourite_id`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final ProfileFavouriteModel entity) {
                // The bind indexes follow the column list in createQuery, from 1 for id to 10 for
                // created_at. Nullable fields are bound as SQL NULL rather than skipped, so every
                // placeholder gets a value.
                statement.bindLong(1, entity.getId());
                // A null profile id stores a row with no profile. The active-profile queries match
                // such a row only while the connection has no active profile.
                if (entity.getProfileId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getProfileId());
                }
                statement.bindLong(3, entity.getConnectionUid());
                if (entity.getContentType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getContentType());
                }
                if (entity.getContentId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getContentId());
                }
                if (entity.getContentUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getContentUrl());
                }
                if (entity.getEpisode() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getEpisode());
                }
                if (entity.getSeason() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getSeason());
                }
                if (entity.getCloudFavouriteId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getCloudFavouriteId());
                }
                statement.bindLong(10, entity.getCreatedAt());
            }
        };
        this.__preparedStmtOfDeleteFavourite = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // The active profile is looked up inside the statement, so the delete uses
                // whatever ConnectionInfoModel holds when it runs, and placeholders 4 and 5 both
                // take the connection uid. Example: with active_profile_id 7, only rows with
                // profile_id 7 are deleted. With no active profile, or no ConnectionInfoModel row
                // for the uid, the subquery is NULL, and since profile_id = NULL is never true,
                // only rows with a NULL profile_id go.
                final String _query = "DELETE FROM ProfileFavouriteModel WHERE connection_uid = ? AND content_type = ? AND content_id = ? AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?) IS NULL))";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateCloudIdByContent = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // This uses the same active-profile filter as the delete above, shifted by one
                // placeholder because the new cloud id is bound first.
                final String _query = "UPDATE ProfileFavouriteModel SET cloud_favourite_id = ? WHERE connection_uid = ? AND content_type = ? AND content_id = ? AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?) IS NULL))";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateCloudIdByProfile = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // It targets one named profile, so rows whose profile_id is NULL are never updated
                // here.
                final String _query = "UPDATE ProfileFavouriteModel SET cloud_favourite_id = ? WHERE connection_uid = ? AND profile_id = ? AND content_type = ? AND content_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByContentType = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // There is no connection or profile filter, so matching rows are removed for every
                // connection and profile.
                final String _query = "DELETE FROM ProfileFavouriteModel WHERE content_type = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteLiveTvAndMovies = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // The two content types are fixed in the SQL, so other content types of the same
                // profile stay.
                final String _query = "DELETE FROM ProfileFavouriteModel WHERE connection_uid = ? AND profile_id = ? AND content_type IN ('livetv', 'movie')";
                return _query;
            }
        };
    }

    /**
     * Passing null binds NULL, and content_type = NULL is never true in SQL, so nothing is
     * deleted. The statement is bound before the transaction starts, and the outer finally
     * releases it even if the delete or the commit throws.
     */
    @Override
    public void deleteByContentType(final String contentType) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByContentType.acquire();
        int _argIndex = 1;
        if (contentType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, contentType);
        }
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteByContentType.release(_stmt);
        }
    }

    /**
     * Counts the rows for one item that the connection's current profile can see. A null type or
     * id makes the equality fail, which yields 0. COUNT(*) returns one row, so the zero fallback
     * covers only an empty cursor.
     */
    @Override
    public int countFavourite(final long connectionUid, final String contentType, final String contentId) {
        final String _sql = "SELECT COUNT(*) FROM ProfileFavouriteModel WHERE connection_uid = ? AND content_type = ? AND content_id = ? AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?) IS NULL))";
        // The second argument is the placeholder count, 5. The connection uid fills placeholders
        // 1, 4 and 5.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionUid);
        _argIndex = 2;
        if (contentType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contentType);
        }
        _argIndex = 3;
        if (contentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contentId);
        }
        _argIndex = 4;
        _statement.bindLong(_argIndex, connectionUid);
        _argIndex = 5;
        _statement.bindLong(_argIndex, connectionUid);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Removes one item for the connection's current profile and leaves rows kept for other
     * profiles on the same connection. The bind order is uid, type, id, then the uid again for
     * each of the two subqueries.
     */
    @Override
    public void deleteFavourite(final long connectionUid, final String contentType, final String contentId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavourite.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, connectionUid);
        _argIndex = 2;
        if (contentType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, contentType);
        }
        _argIndex = 3;
        if (contentId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, contentId);
        }
        _argIndex = 4;
        _stmt.bindLong(_argIndex, connectionUid);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, connectionUid);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteFavourite.release(_stmt);
        }
    }

    /**
     * Returns the SQLite row id of the inserted or replacing row, as given by insertAndReturnId.
     * If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
     */
    @Override
    public long insertFavourite(final ProfileFavouriteModel favourite) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfProfileFavouriteModel.insertAndReturnId(favourite);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Collects the cloud ids of one content type for the current profile and skips rows that have
     * no cloud id. With no ORDER BY, the list follows whatever order SQLite returns.
     */
    @Override
    public List<String> getCloudFavouriteIds(final long connectionUid, final String contentType) {
        final String _sql = "SELECT cloud_favourite_id FROM ProfileFavouriteModel WHERE connection_uid = ? AND content_type = ? AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?) IS NULL)) AND cloud_favourite_id IS NOT NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionUid);
        _argIndex = 2;
        if (contentType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contentType);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, connectionUid);
        _argIndex = 4;
        _statement.bindLong(_argIndex, connectionUid);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The list is sized from the cursor's row count, so it does not need to grow while it
            // fills.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /** The content ids of one type that the active profile marked, most recently marked first. */
    public List<String> getFavouriteContentIds(final long connectionUid, final String contentType) {
        // ORDER BY created_at DESC puts newer rows first. Example: rows created at 100, 300 and
        // 200 come back in the order 300, 200, 100.
        final String _sql = "SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = ? AND content_type = ? AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?) IS NULL)) ORDER BY created_at DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        _statement.bindLong(1, connectionUid);
        _statement.bindString(2, contentType);
        _statement.bindLong(3, connectionUid);
        _statement.bindLong(4, connectionUid);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(_cursor.getString(0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Removes a profile's cloud-linked rows whose cloud id is missing from
     * currentCloudFavouriteIds and leaves rows with no cloud id alone. Example: with stored cloud
     * ids a, b and c and a current list of a and c, only the b row is deleted. The SQL is built on
     * each call because the number of placeholders follows the list size.
     */
    @Override
    public void deleteStaleCloudFavourites(final long connectionUid, final long profileId,
            final List<String> currentCloudFavouriteIds) {
        __db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM ProfileFavouriteModel WHERE connection_uid = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND profile_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND cloud_favourite_id IS NOT NULL AND cloud_favourite_id NOT IN (");
        // A null list still gets one placeholder, bound to NULL below, and in SQL x NOT IN (NULL)
        // is never true, so that call deletes nothing. A null entry inside the list has the same
        // effect on the whole call.
        final int _inputSize = currentCloudFavouriteIds == null ? 1 : currentCloudFavouriteIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // Placeholders 1 and 2 take the connection and the profile, and the list's ids fill 3
        // onward in list order. Example: three ids fill placeholders 3, 4 and 5.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, connectionUid);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, profileId);
        _argIndex = 3;
        if (currentCloudFavouriteIds == null) {
            _stmt.bindNull(_argIndex);
        } else {
            for (String _item : currentCloudFavouriteIds) {
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _item);
                }
                _argIndex++;
            }
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Sets the cloud id on the current profile's row for one item, and passing null clears it. If
     * no row matches, nothing changes and no row is created.
     */
    @Override
    public void updateCloudFavouriteId(final long connectionUid, final String contentType,
            final String contentId, final String cloudFavouriteId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCloudIdByContent.acquire();
        int _argIndex = 1;
        if (cloudFavouriteId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, cloudFavouriteId);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, connectionUid);
        _argIndex = 3;
        if (contentType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, contentType);
        }
        _argIndex = 4;
        if (contentId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, contentId);
        }
        _argIndex = 5;
        _stmt.bindLong(_argIndex, connectionUid);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, connectionUid);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateCloudIdByContent.release(_stmt);
        }
    }

    /**
     * Runs the same update as updateCloudFavouriteId but for an explicit profile rather than the
     * connection's active one. It therefore works for a profile that is not currently active.
     */
    @Override
    public void updateCloudFavouriteIdForProfile(final long connectionUid, final long profileId,
            final String contentType, final String contentId, final String cloudFavouriteId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCloudIdByProfile.acquire();
        int _argIndex = 1;
        if (cloudFavouriteId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, cloudFavouriteId);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, connectionUid);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, profileId);
        _argIndex = 4;
        if (contentType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, contentType);
        }
        _argIndex = 5;
        if (contentId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, contentId);
        }
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateCloudIdByProfile.release(_stmt);
        }
    }

    /**
     * Clears the livetv and movie favourites of one profile on a connection. Rows with a NULL
     * profile_id never match profile_id = ?.
     */
    @Override
    public void deleteLiveTvAndMovies(final long connectionUid, final long profileId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLiveTvAndMovies.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, connectionUid);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, profileId);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteLiveTvAndMovies.release(_stmt);
        }
    }

    /**
     * Returns null both when no row matches and when the matching row has no cloud id, so a caller
     * cannot tell the two apart from the result. LIMIT 1 reads at most one row, and with several
     * matches and no ORDER BY, which one comes back is not defined.
     */
    @Override
    public String getCloudFavouriteId(final long connectionUid, final String contentType,
            final String contentId) {
        final String _sql = "SELECT cloud_favourite_id FROM ProfileFavouriteModel WHERE connection_uid = ? AND content_type = ? AND content_id = ? AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?) IS NULL)) LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionUid);
        _argIndex = 2;
        if (contentType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contentType);
        }
        _argIndex = 3;
        if (contentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contentId);
        }
        _argIndex = 4;
        _statement.bindLong(_argIndex, connectionUid);
        _argIndex = 5;
        _statement.bindLong(_argIndex, connectionUid);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts rows for an explicit profile without looking at ConnectionInfoModel, so rows with a
     * NULL profile_id are never counted here. The result is read from the single COUNT row, and 0
     * is returned only when the cursor is empty.
     */
    @Override
    public int countFavouriteForProfile(final long connectionUid, final long profileId,
            final String contentType, final String contentId) {
        final String _sql = "SELECT COUNT(*) FROM ProfileFavouriteModel WHERE connection_uid = ? AND profile_id = ? AND content_type = ? AND content_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionUid);
        _argIndex = 2;
        _statement.bindLong(_argIndex, profileId);
        _argIndex = 3;
        if (contentType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contentType);
        }
        _argIndex = 4;
        if (contentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contentId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reports that this DAO needs no type converters by returning an empty, immutable list.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
