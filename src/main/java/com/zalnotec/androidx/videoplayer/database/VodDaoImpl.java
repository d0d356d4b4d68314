/*
 * Stores and reads VodModel rows through Room. One insertion adapter and one update adapter bind
 * all twenty-two columns of an entity, and five shared statements run fixed updates and deletes.
 * Each query method binds its arguments, runs its SQL through DBUtil.query and copies every cursor
 * row into a new model object. Each write method runs inside a transaction on the shared
 * AppDatabase, so a failing statement leaves no partial change. Most list queries select the
 * columns in one fixed order, read them by position, and compute the favourite flag from
 * ProfileFavouriteModel and the connection's active profile instead of reading the stored column.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.SortVodSeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;

/**
 * Implements the abstract query, insert, update and delete methods of DatabaseDaos.VodDaoBase
 * against the VodModel table. insertAllVods and replaceVodsForConnection keep the base class logic
 * and only wrap it in a transaction. The only state is the final database handle and the prebuilt
 * statements made in the constructor, which every call reuses.
 */
public final class VodDaoImpl extends DatabaseDaos.VodDaoBase
{
    /**
     * Shared database handle. Every query goes through DBUtil.query on it, and every write method
     * begins and ends its transaction on it, so writes from these methods commit or roll back
     * through this one object.
     */
    public final AppDatabase database;
    /**
     * Prebuilt INSERT for whole VodModel entities. insertVod passes one entity and insertVodList
     * passes a list, and both reuse the same compiled statement instead of compiling SQL on each
     * call.
     */
    public final EntityInsertionAdapter<VodModel> insertionAdapter;
    /**
     * Prebuilt UPDATE that rewrites every column of the row whose uid equals the entity's uid;
     * only updateVod uses it.
     */
    public final EntityDeletionOrUpdateAdapter<VodModel> updateAdapter;
    /**
     * Reusable statement that sets the stored favourite column for one connection and stream id.
     * updateFavouriteByStreamId acquires it, binds three arguments, runs it and releases it.
     */
    public final SharedSQLiteStatement updateFavouriteStatement;
    /**
     * Reusable statement that sets parental_control on every row of one category within one
     * connection; used by updateParentalControlByCategory.
     */
    public final SharedSQLiteStatement updateParentalStatement;
    /**
     * Reusable DELETE with no arguments that empties the VodModel table for every connection; used
     * by deleteAllVods.
     */
    public final SharedSQLiteStatement deleteAllStatement;
    /**
     * Reusable DELETE for one category of one connection, taking connection_id first and
     * category_id second; used by deleteVodsByCategory.
     */
    public final SharedSQLiteStatement deleteByCategoryStatement;
    /**
     * Reusable DELETE that matches connection_id with LIKE against the bound number; used by
     * deleteVodsByConnection.
     */
    public final SharedSQLiteStatement deleteByConnectionStatement;

    /**
     * Wires every adapter and shared statement to the given database. No SQL is compiled here:
     * each object calls its createQuery only when it is first acquired, so an error in one of the
     * SQL strings surfaces on the first call that uses it, not at construction.
     */
    public VodDaoImpl(@NonNull final AppDatabase database)
    {
        this.database = database;
        // Anonymous subclass where createQuery supplies the SQL text and bind maps one VodModel
        // onto the twenty-two parameters of that SQL.
        this.insertionAdapter = new EntityInsertionAdapter<VodModel>(database)
        {
            @Override
            @NonNull
            public String createQuery() {
                // Parameter positions follow this column list, from uid at 1 to archive at 22, so
                // bind must use the same numbering. nullif(?, 0) turns a uid of 0 into NULL so the
                // database chooses the key, while a uid of 42 is stored as 42. OR ABORT makes a
                // constraint clash throw and undo only this statement.
                return "INSERT OR ABORT INTO `VodModel` (`uid`,`connection_id`,`category_id`,`category_name`,`num`,`name`,`stream_type`,`stream_id`,`stream_icon`,`rating`,`rating_5based`,`added`,`custom_sid`,`container_extension`,`direct_source`,`parental_control`,`favourite`,`channel_count_per_group`,`epg_channel_id`,`user_agent`,`default_category_index`,`archive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Called once per entity being inserted. It fills all twenty-two slots, so no value
            // bound for an earlier entity can carry over into the next run of the reused
            // statement.
            @Override
            public void bind(@NonNull final SupportSQLiteStatement SupportSQLiteStatement, final VodModel entity)
            {
                // uid is bound as a plain long; the nullif in the SQL, not this code, handles the
                // zero case.
                SupportSQLiteStatement.bindLong(1, entity.getUid());
                SupportSQLiteStatement.bindLong(2, entity.getConnection_id());
                // Each nullable String field gets this pattern because bindString does not accept
                // null. A missing category id is stored as SQL NULL, and the query methods read it
                // back as Java null through their isNull checks.
                if (entity.getCategory_id() == null) {
                    SupportSQLiteStatement.bindNull(3);
                } else {
                    SupportSQLiteStatement.bindString(3, entity.getCategory_id());
                }
                if (entity.getCategory_name() == null) {
                    SupportSQLiteStatement.bindNull(4);
                } else {
                    SupportSQLiteStatement.bindString(4, entity.getCategory_name());
                }
                // num is bound with bindLong and no null check, so this code treats it as always
                // present.
                SupportSQLiteStatement.bindLong(5, entity.getNum());
                if (entity.getName() == null) {
                    SupportSQLiteStatement.bindNull(6);
                } else {
                    SupportSQLiteStatement.bindString(6, entity.getName());
                }
                if (entity.getStream_type() == null) {
                    SupportSQLiteStatement.bindNull(7);
                } else {
                    SupportSQLiteStatement.bindString(7, entity.getStream_type());
                }
                // stream_id is matched with = by updateFavouriteByStreamId,
                // getVodsByConnectionAndStreamId and getVodsByStreamId, and with IN by the
                // favourite lookups; a row stored with NULL here is matched by none of them.
                if (entity.getStream_id() == null) {
                    SupportSQLiteStatement.bindNull(8);
                } else {
                    SupportSQLiteStatement.bindString(8, entity.getStream_id());
                }
                if (entity.getStream_icon() == null) {
                    SupportSQLiteStatement.bindNull(9);
                } else {
                    SupportSQLiteStatement.bindString(9, entity.getStream_icon());
                }
                // Both ratings are bound with bindLong and read back by the query methods with
                // getInt.
                SupportSQLiteStatement.bindLong(10, entity.getRating());
                SupportSQLiteStatement.bindLong(11, entity.getRating_5based());
                // added is stored as the string the entity holds, and the ORDER BY added queries
                // sort on this stored value.
                if (entity.getAdded() == null) {
                    SupportSQLiteStatement.bindNull(12);
                } else {
                    SupportSQLiteStatement.bindString(12, entity.getAdded());
                }
                if (entity.getCustom_sid() == null) {
                    SupportSQLiteStatement.bindNull(13);
                } else {
                    SupportSQLiteStatement.bindString(13, entity.getCustom_sid());
                }
                if (entity.getContainer_extension() == null) {
                    SupportSQLiteStatement.bindNull(14);
                } else {
                    SupportSQLiteStatement.bindString(14, entity.getContainer_extension());
                }
                if (entity.getDirect_source() == null) {
                    SupportSQLiteStatement.bindNull(15);
                } else {
                    SupportSQLiteStatement.bindString(15, entity.getDirect_source());
                }
                // Booleans are stored as 1 or 0. The readers test for a non-zero value, so a
                // stored parental_control of 1 reads back as true and 0 reads back as false.
                SupportSQLiteStatement.bindLong(16, (long) (entity.isParental_control() ? 1 : 0));
                // This writes the stored favourite column. Most list queries ignore that column
                // and compute favourite from ProfileFavouriteModel, while the SELECT * queries
                // read this stored value.
                SupportSQLiteStatement.bindLong(17, (long) (entity.isFavourite() ? 1 : 0));
                // channel_count_per_group is written as the entity holds it; the grouped queries
                // also produce a per-category count under this same column name.
                SupportSQLiteStatement.bindLong(18, entity.getChannel_count_per_group());
                if (entity.getEpg_channel_id() == null) {
                    SupportSQLiteStatement.bindNull(19);
                } else {
                    SupportSQLiteStatement.bindString(19, entity.getEpg_channel_id());
                }
                if (entity.getUser_agent() == null) {
                    SupportSQLiteStatement.bindNull(20);
                } else {
                    SupportSQLiteStatement.bindString(20, entity.getUser_agent());
                }
                // default_category_index controls the order of categories in the grouped queries,
                // which all ORDER BY it.
                SupportSQLiteStatement.bindLong(21, entity.getDefault_category_index());
                // archive takes parameter 22, matching the last column of the INSERT list; the
                // archive filters bind 1 or 0 to compare against it.
                SupportSQLiteStatement.bindLong(22, (long) (entity.isArchive() ? 1 : 0));
            }
        };
        // Update adapter: createQuery gives an UPDATE keyed on uid, and bind fills its
        // twenty-three parameters from one entity.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<VodModel>(database)
        {
            @Override
            @NonNull
            public String createQuery() {
                // Rewrites all twenty-two columns, including uid itself, for the row whose uid
                // matches. If no row has that uid, nothing changes and no error is raised. OR
                // ABORT undoes only this statement on a constraint clash, and the exception
                // reaches updateVod.
                return "UPDATE OR ABORT `VodModel` SET `uid` = ?,`connection_id` = ?,`category_id` = ?,`category_name` = ?,`num` = ?,`name` = ?,`stream_type` = ?,`stream_id` = ?,`stream_icon` = ?,`rating` = ?,`rating_5based` = ?,`added` = ?,`custom_sid` = ?,`container_extension` = ?,`direct_source` = ?,`parental_control` = ?,`favourite` = ?,`channel_count_per_group` = ?,`epg_channel_id` = ?,`user_agent` = ?,`default_category_index` = ?,`archive` = ? WHERE `uid` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement SupportSQLiteStatement, final VodModel entity)
            {
                // Positions 1 to 22 mirror the SET list and follow the insert's null handling.
                // Unlike the insert, a uid of 0 is bound as 0 here, because this SQL has no
                // nullif.
                SupportSQLiteStatement.bindLong(1, entity.getUid());
                SupportSQLiteStatement.bindLong(2, entity.getConnection_id());
                if (entity.getCategory_id() == null) {
                    SupportSQLiteStatement.bindNull(3);
                } else {
                    SupportSQLiteStatement.bindString(3, entity.getCategory_id());
                }
                if (entity.getCategory_name() == null) {
                    SupportSQLiteStatement.bindNull(4);
                } else {
                    SupportSQLiteStatement.bindString(4, entity.getCategory_name());
                }
                SupportSQLiteStatement.bindLong(5, entity.getNum());
                if (entity.getName() == null) {
                    SupportSQLiteStatement.bindNull(6);
                } else {
                    SupportSQLiteStatement.bindString(6, entity.getName());
                }
                if (entity.getStream_type() == null) {
                    SupportSQLiteStatement.bindNull(7);
                } else {
                    SupportSQLiteStatement.bindString(7, entity.getStream_type());
                }
                if (entity.getStream_id() == null) {
                    SupportSQLiteStatement.bindNull(8);
                } else {
                    SupportSQLiteStatement.bindString(8, entity.getStream_id());
                }
                if (entity.getStream_icon() == null) {
                    SupportSQLiteStatement.bindNull(9);
                } else {
                    SupportSQLiteStatement.bindString(9, entity.getStream_icon());
                }
                SupportSQLiteStatement.bindLong(10, entity.getRating());
                SupportSQLiteStatement.bindLong(11, entity.getRating_5based());
                if (entity.getAdded() == null) {
                    SupportSQLiteStatement.bindNull(12);
                } else {
                    SupportSQLiteStatement.bindString(12, entity.getAdded());
                }
                if (entity.getCustom_sid() == null) {
                    SupportSQLiteStatement.bindNull(13);
                } else {
                    SupportSQLiteStatement.bindString(13, entity.getCustom_sid());
                }
                if (entity.getContainer_extension() == null) {
                    SupportSQLiteStatement.bindNull(14);
                } else {
                    SupportSQLiteStatement.bindString(14, entity.getContainer_extension());
                }
                if (entity.getDirect_source() == null) {
                    SupportSQLiteStatement.bindNull(15);
                } else {
                    SupportSQLiteStatement.bindString(15, entity.getDirect_source());
                }
                SupportSQLiteStatement.bindLong(16, (long) (entity.isParental_control() ? 1 : 0));
                SupportSQLiteStatement.bindLong(17, (long) (entity.isFavourite() ? 1 : 0));
                SupportSQLiteStatement.bindLong(18, entity.getChannel_count_per_group());
                if (entity.getEpg_channel_id() == null) {
                    SupportSQLiteStatement.bindNull(19);
                } else {
                    SupportSQLiteStatement.bindString(19, entity.getEpg_channel_id());
                }
                if (entity.getUser_agent() == null) {
                    SupportSQLiteStatement.bindNull(20);
                } else {
                    SupportSQLiteStatement.bindString(20, entity.getUser_agent());
                }
                SupportSQLiteStatement.bindLong(21, entity.getDefault_category_index());
                SupportSQLiteStatement.bindLong(22, (long) (entity.isArchive() ? 1 : 0));
                // Position 23 is the WHERE uid. Binding the same uid at positions 1 and 23 means
                // the row keeps its key, so an entity with uid 7 rewrites only the row whose uid
                // is 7.
                SupportSQLiteStatement.bindLong(23, entity.getUid());
            }
        };
        // Shared favourite update: acquire hands out the compiled statement and release returns
        // it, so callers reuse one compiled UPDATE instead of compiling a new one each time.
        this.updateFavouriteStatement = new SharedSQLiteStatement(database)
        {
            @NonNull
            @Override
            public String createQuery() {
                // Parameters are favourite (1 or 0), connection_id and stream_id, in that order. A
                // NULL stream_id makes the = comparison unknown, so that call updates nothing.
                final String _query = "UPDATE VodModel SET favourite = ? WHERE connection_id = ? AND stream_id = ?";
                return _query;
            }
        };
        // Shared parental update, compiled on first acquire and reused after each release.
        this.updateParentalStatement = new SharedSQLiteStatement(database)
        {
            @NonNull
            @Override
            public String createQuery() {
                // Sets the flag on every row that shares the category within that connection, so
                // with five titles in category 12 all five change together. A NULL category
                // matches no rows.
                final String _query = "UPDATE VodModel SET parental_control = ? WHERE connection_id = ? AND category_id = ?";
                return _query;
            }
        };
        // Shared table-wide delete, compiled on first acquire and reused after each release.
        this.deleteAllStatement = new SharedSQLiteStatement(database)
        {
            @NonNull
            @Override
            public String createQuery() {
                // With no WHERE clause, rows of every connection are removed.
                final String _query = "DELETE FROM VodModel";
                return _query;
            }
        };
        // Shared per-category delete, compiled on first acquire and reused after each release.
        this.deleteByCategoryStatement = new SharedSQLiteStatement(database)
        {
            @NonNull
            @Override
            public String createQuery() {
                // Both conditions must hold, so the same category id under a different connection
                // is left alone.
                final String _query = "DELETE From VodModel WHERE connection_id = ? AND category_id = ?";
                return _query;
            }
        };
        // Shared per-connection delete, compiled on first acquire and reused after each release.
        this.deleteByConnectionStatement = new SharedSQLiteStatement(database)
        {
            @NonNull
            @Override
            public String createQuery() {
                // LIKE against a bound number compares text forms. A number contains no % or _
                // wildcards, so connection 5 matches rows whose connection_id is 5 but not 15 or
                // 50.
                final String _query = "DELETE From VodModel WHERE connection_id LIKE ?";
                return _query;
            }
        };
    }

    /**
     * Room asks each DAO for the type converter classes it needs. This one needs none, because
     * every column maps directly to a number, a boolean or a String.
     */
    @NonNull
    public static List<Class<?>> getRequiredClasses() {
        return Collections.emptyList();
    }

    /**
     * Inserts a single entity inside its own transaction. A failure throws and leaves the table
     * unchanged.
     */
    @Override
    public void insertVod(final VodModel vod_list) {
        // Room checks that this blocking call is not made from a coroutine context inherited from
        // a suspending transaction, and throws IllegalStateException if it is.
        this.database.assertNotSuspendingTransaction();
        // Because the transaction opens before the insert and is marked successful after it, the
        // row is committed only when insert returns normally.
        this.database.beginTransaction();
        try {
            // The adapter acquires its compiled INSERT, binds this entity, executes the statement
            // and releases it. An abort from INSERT OR ABORT throws out of this call before the
            // success mark.
            this.insertionAdapter.insert(vod_list);
            this.database.setTransactionSuccessful();
        } finally {
            // Kept in finally so the transaction is closed on every path. Without the success
            // mark, endTransaction rolls the insert back.
            this.database.endTransaction();
        }
    }

    /**
     * Returns every row of one connection, sorted by the added column from highest to lowest. Each
     * row's favourite flag is computed for the connection's active profile at query time.
     */
    @Override
    public List<VodModel> getVodsByConnectionOrderedByAdded(final long connection_id) {
        // favourite is 1 when the row's stream_id appears as content_id in ProfileFavouriteModel
        // with content_type 'vod', connection_uid equal to connection_id, and profile_id equal to
        // active_profile_id from ConnectionInfoModel. The second branch exists because profile_id
        // = NULL is never true: with active profile 3 only favourites of profile 3 count, and with
        // no active profile only favourites whose profile_id is NULL count.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id = ? ORDER BY added desc";
        // acquire takes a pooled query object sized for one argument. release in the finally
        // returns it to the pool, so it must not be used after that.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The single ? is in the outer WHERE; the subqueries take no parameters of their own.
        _statement.bindLong(_argIndex, connection_id);
        this.database.assertNotSuspendingTransaction();
        // The false flag means the cursor is used directly rather than copied into memory first,
        // and the null means no cancellation signal. The cursor stays open until the finally
        // closes it.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // These indices are positions in the select list, uid at 0 through archive at 21. If
            // the SELECT columns are reordered, these constants must change with them or fields
            // will be read from the wrong column.
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfConnectionId = 1;
            final int _cursorIndexOfCategoryId = 2;
            final int _cursorIndexOfCategoryName = 3;
            final int _cursorIndexOfNum = 4;
            final int _cursorIndexOfName = 5;
            final int _cursorIndexOfStreamType = 6;
            final int _cursorIndexOfStreamId = 7;
            final int _cursorIndexOfStreamIcon = 8;
            final int _cursorIndexOfRating = 9;
            final int _cursorIndexOfRating5based = 10;
            final int _cursorIndexOfAdded = 11;
            final int _cursorIndexOfCustomSid = 12;
            final int _cursorIndexOfContainerExtension = 13;
            final int _cursorIndexOfDirectSource = 14;
            final int _cursorIndexOfParentalControl = 15;
            final int _cursorIndexOfFavourite = 16;
            final int _cursorIndexOfChannelCountPerGroup = 17;
            final int _cursorIndexOfEpgChannelId = 18;
            final int _cursorIndexOfUserAgent = 19;
            final int _cursorIndexOfDefaultCategoryIndex = 20;
            final int _cursorIndexOfArchive = 21;
            // getCount gives the row total up front, so the list is sized once for the whole
            // result.
            final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row 0. When
            // it returns false the loop ends, and an empty result returns an empty list.
            while (true) {
                if (!_cursor.moveToNext()) break;
                // A fresh model is built for every row, so no object in the returned list shares
                // state with another.
                final VodModel _item = new VodModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                // Each nullable text column is checked with isNull first so that SQL NULL becomes
                // Java null instead of going through getString.
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                }
                _item.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpStream_type;
                if (_cursor.isNull(_cursorIndexOfStreamType)) {
                    _tmpStream_type = null;
                } else {
                    _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                }
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                }
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
                    _tmpStream_icon = null;
                } else {
                    _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                }
                _item.setStream_icon(_tmpStream_icon);
                final int _tmpRating;
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                _item.setRating(_tmpRating);
                final int _tmpRating_5based;
                _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5based);
                _item.setRating_5based(_tmpRating_5based);
                final String _tmpAdded;
                if (_cursor.isNull(_cursorIndexOfAdded)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                }
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                    _tmpCustom_sid = null;
                } else {
                    _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                }
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpContainer_extension;
                if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
                    _tmpContainer_extension = null;
                } else {
                    _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
                }
                _item.setContainer_extension(_tmpContainer_extension);
                final String _tmpDirect_source;
                if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                    _tmpDirect_source = null;
                } else {
                    _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                }
                _item.setDirect_source(_tmpDirect_source);
                // parental_control is read as an int and turned into a boolean, so 1 becomes true
                // and 0 becomes false.
                final boolean _tmpParental_control;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);
                // favourite is taken from the computed CASE column at position 16, not from the
                // stored column, so it reflects the active profile when the query runs.
                final boolean _tmpFavourite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final String _tmpEpg_channel_id;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpEpg_channel_id = null;
                } else {
                    _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                }
                _item.setUser_agent(_tmpUser_agent);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                // archive uses the same non-zero test as the other two boolean columns.
                final boolean _tmpArchive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_2 != 0;
                _item.setArchive(_tmpArchive);
                _result.add(_item);
            }
            // The list is built before the cursor closes; the finally still runs after this
            // return.
            return _result;
        } finally {
            // The cursor is closed before the query object goes back to the pool, and both steps
            // run even when reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs the base class version inside one transaction, so all of its writes commit together, or
     * none of them commit if it throws.
     */
    @Override
    public void insertAllVods(final List<VodModel> vod_list) {
        // Opening the transaction here means the base method's writes are committed once, at
        // setTransactionSuccessful, instead of each one separately.
        this.database.beginTransaction();
        try {
            // The base implementation runs unchanged. If it throws, the success mark below is
            // skipped and its writes roll back.
            super.insertAllVods(vod_list);
            this.database.setTransactionSuccessful();
        } finally {
            // Ends the transaction on every path; only the success mark decides between commit and
            // rollback.
            this.database.endTransaction();
        }
    }

    /**
     * Inserts every element with one reused compiled INSERT, binding and running it once per
     * entity. An empty list inserts nothing but still opens and commits a transaction.
     */
    @Override
    public void insertVodList(final List<VodModel> vod_list) {
        // The same Room check as insertVod, made before the transaction opens.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // If the third of five entities breaks a constraint, the exception skips
            // setTransactionSuccessful, so the first two inserted rows roll back too and the table
            // is left as it was.
            this.insertionAdapter.insert(vod_list);
            this.database.setTransactionSuccessful();
        } finally {
            // Closes the transaction and commits only when the whole list went in.
            this.database.endTransaction();
        }
    }

    /**
     * Removes every VodModel row for all connections with a single statement inside a transaction.
     */
    @Override
    public void deleteAllVods() {
        // The Room check runs before the statement is acquired, so a rejected call holds nothing
        // that needs releasing.
        this.database.assertNotSuspendingTransaction();
        // The shared DELETE is acquired before the transaction and released in the outer finally,
        // so it goes back even if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        try {
            // Nested try blocks: the inner finally ends the transaction and the outer one releases
            // the statement, in that order.
            this.database.beginTransaction();
            try {
                // executeUpdateDelete returns the number of rows removed; this method ignores it.
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // Returns the compiled statement so that the next call to deleteAllVods can reuse it.
            this.deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Counts rows whose category_id matches the argument as a LIKE pattern, across every
     * connection, because the SQL has no connection filter.
     */
    @Override
    public long countVodsByCategory(final String category_id) {
        // Because the argument is a pattern, '12' counts only category '12', ignoring ASCII case,
        // while '1%' would also count '10' and '123'.
        final String _sql = "SELECT COUNT(*) from VodModel WHERE category_id LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null category binds SQL NULL. LIKE against NULL is never true, so the count comes back
        // 0.
        if (category_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category_id);
        }
        this.database.assertNotSuspendingTransaction();
        // DBUtil.query runs the count without copying the cursor; the finally must close it.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final long _result;
            // COUNT(*) yields exactly one row, so the fallback to 0 only covers an empty cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed before the query object is returned to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns at most 50 rows of one connection, highest added value first, each with favourite
     * computed for the connection's active profile.
     */
    @Override
    public List<VodModel> getTop50VodsByConnection(final long connection_id) {
        // Same select list and favourite expression as getVodsByConnectionOrderedByAdded, followed
        // by LIMIT 50. The limit applies after sorting, so the 50 highest added values are kept,
        // and a connection with 12 rows returns all 12.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id = ?   ORDER BY added DESC LIMIT 50";
        // One argument is declared, matching the single ? in the outer WHERE.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The connection id is bound as a long to that one placeholder.
        _statement.bindLong(_argIndex, connection_id);
        this.database.assertNotSuspendingTransaction();
        // The cursor is used directly, not copied; the finally closes it.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // These positions follow the select list in the SQL above, uid at 0 through archive at
            // 21, and must change if that list is reordered.
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfConnectionId = 1;
            final int _cursorIndexOfCategoryId = 2;
            final int _cursorIndexOfCategoryName = 3;
            final int _cursorIndexOfNum = 4;
            final int _cursorIndexOfName = 5;
            final int _cursorIndexOfStreamType = 6;
            final int _cursorIndexOfStreamId = 7;
            final int _cursorIndexOfStreamIcon = 8;
            final int _cursorIndexOfRating = 9;
            final int _cursorIndexOfRating5based = 10;
            final int _cursorIndexOfAdded = 11;
            final int _cursorIndexOfCustomSid = 12;
            final int _cursorIndexOfContainerExtension = 13;
            final int _cursorIndexOfDirectSource = 14;
            final int _cursorIndexOfParentalControl = 15;
            final int _cursorIndexOfFavourite = 16;
            final int _cursorIndexOfChannelCountPerGroup = 17;
            final int _cursorIndexOfEpgChannelId = 18;
            final int _cursorIndexOfUserAgent = 19;
            final int _cursorIndexOfDefaultCategoryIndex = 20;
            final int _cursorIndexOfArchive = 21;
            // The list is presized from getCount, which here is at most 50.
            final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
            // The loop stops when moveToNext finds no further row; with no matching rows it stops
            // at once and the list stays empty.
            while (true) {
                if (!_cursor.moveToNext()) break;
                final VodModel _item = new VodModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                // The isNull test keeps SQL NULL as Java null rather than reading it with
                // getString.
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                }
                _item.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpStream_type;
                if (_cursor.isNull(_cursorIndexOfStreamType)) {
                    _tmpStream_type = null;
                } else {
                    _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                }
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                }
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
                    _tmpStream_icon = null;
                } else {
                    _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                }
                _item.setStream_icon(_tmpStream_icon);
                final int _tmpRating;
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                _item.setRating(_tmpRating);
                final int _tmpRating_5based;
                _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5based);
                _item.setRating_5based(_tmpRating_5based);
                final String _tmpAdded;
                if (_cursor.isNull(_cursorIndexOfAdded)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                }
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                    _tmpCustom_sid = null;
                } else {
                    _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                }
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpContainer_extension;
                if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
                    _tmpContainer_extension = null;
                } else {
                    _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
                }
                _item.setContainer_extension(_tmpContainer_extension);
                final String _tmpDirect_source;
                if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                    _tmpDirect_source = null;
                } else {
                    _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                }
                _item.setDirect_source(_tmpDirect_source);
                // Any non-zero parental_control value reads as true.
                final boolean _tmpParental_control;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);
                // favourite comes from the computed CASE column, so it follows whichever profile
                // is active when the query runs, not the value stored at insert time.
                final boolean _tmpFavourite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final String _tmpEpg_channel_id;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpEpg_channel_id = null;
                } else {
                    _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                }
                _item.setUser_agent(_tmpUser_agent);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpArchive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_2 != 0;
                _item.setArchive(_tmpArchive);
                _result.add(_item);
            }
            // Returns the filled list; the finally then closes the cursor and releases the query.
            return _result;
        } finally {
            // Runs after the return or after any exception, so the cursor and the pooled query are
            // never left open.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns at most 500 rows of one connection, highest added value first, with favourite
     * computed per row for the active profile.
     */
    @Override
    public List<VodModel> getTop500VodsByConnection(final long connection_id) {
        // Differs from the 50-row query only in its LIMIT: a connection with 800 rows returns the
        // 500 with the highest added values, and one with 40 rows returns all 40.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id = ? ORDER BY added DESC LIMIT 500";
        // A pooled query object with room for one bound argument.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The connection id fills the outer WHERE; the favourite subqueries have no placeholders.
        _statement.bindLong(_argIndex, connection_id);
        this.database.assertNotSuspendingTransaction();
        // Runs the query and hands back the live cursor, which the finally closes.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Fixed positions tied to the select list: uid is 0, favourite is 16, archive is 21.
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfConnectionId = 1;
            final int _cursorIndexOfCategoryId = 2;
            final int _cursorIndexOfCategoryName = 3;
            final int _cursorIndexOfNum = 4;
            final int _cursorIndexOfName = 5;
            final int _cursorIndexOfStreamType = 6;
            final int _cursorIndexOfStreamId = 7;
            final int _cursorIndexOfStreamIcon = 8;
            final int _cursorIndexOfRating = 9;
            final int _cursorIndexOfRating5based = 10;
            final int _cursorIndexOfAdded = 11;
            final int _cursorIndexOfCustomSid = 12;
            final int _cursorIndexOfContainerExtension = 13;
            final int _cursorIndexOfDirectSource = 14;
            final int _cursorIndexOfParentalControl = 15;
            final int _cursorIndexOfFavourite = 16;
            final int _cursorIndexOfChannelCountPerGroup = 17;
            final int _cursorIndexOfEpgChannelId = 18;
            final int _cursorIndexOfUserAgent = 19;
            final int _cursorIndexOfDefaultCategoryIndex = 20;
            final int _cursorIndexOfArchive = 21;
            // The list is presized from getCount, at most 500 here.
            final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
            // Ends as soon as moveToNext returns false; an empty cursor never enters the body.
            while (true) {
                if (!_cursor.moveToNext()) break;
                final VodModel _item = new VodModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                }
                _item.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpStream_type;
                if (_cursor.isNull(_cursorIndexOfStreamType)) {
                    _tmpStream_type = null;
                } else {
                    _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                }
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                }
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
                    _tmpStream_icon = null;
                } else {
                    _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                }
                _item.setStream_icon(_tmpStream_icon);
                final int _tmpRating;
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                _item.setRating(_tmpRating);
                final int _tmpRating_5based;
                _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5based);
                _item.setRating_5based(_tmpRating_5based);
                final String _tmpAdded;
                if (_cursor.isNull(_cursorIndexOfAdded)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                }
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                    _tmpCustom_sid = null;
                } else {
                    _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                }
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpContainer_extension;
                if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
                    _tmpContainer_extension = null;
                } else {
                    _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
                }
                _item.setContainer_extension(_tmpContainer_extension);
                final String _tmpDirect_source;
                if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                    _tmpDirect_source = null;
                } else {
                    _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                }
                _item.setDirect_source(_tmpDirect_source);
                // parental_control turns into a boolean through the non-zero test.
                final boolean _tmpParental_control;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);
                // This reads the computed favourite at position 16, which is 1 only when a
                // matching ProfileFavouriteModel row exists for the active profile.
                final boolean _tmpFavourite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final String _tmpEpg_channel_id;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpEpg_channel_id = null;
                } else {
                    _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                }
                _item.setUser_agent(_tmpUser_agent);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                // archive uses the same non-zero test.
                final boolean _tmpArchive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_2 != 0;
                _item.setArchive(_tmpArchive);
                _result.add(_item);
            }
            // The list returns after every row has been copied out of the cursor.
            return _result;
        } finally {
            // Closing the cursor and releasing the query run on both the normal and the error
            // path.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Sets parental_control to the given flag on every row of one category in one connection,
     * inside a transaction.
     */
    @Override
    public void updateParentalControlByCategory(final long connection_id, final String category_id,
                                                final boolean is_parental_control_on) {
        // Room's blocking-call check runs before the shared statement is acquired.
        this.database.assertNotSuspendingTransaction();
        // Acquiring hands out the shared compiled UPDATE; the outer finally below gives it back.
        final SupportSQLiteStatement _stmt = this.updateParentalStatement.acquire();
        int _argIndex = 1;
        // The flag becomes 1 or 0 to match the stored boolean format.
        _stmt.bindLong(_argIndex, (long) (is_parental_control_on ? 1 : 0));
        _argIndex = 2;
        // connection_id fills the second placeholder.
        _stmt.bindLong(_argIndex, connection_id);
        _argIndex = 3;
        // A null category binds SQL NULL. The = comparison with NULL is never true, so that call
        // changes no rows.
        if (category_id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, category_id);
        }
        // The arguments are bound before the try, so the release below covers the transaction and
        // the update but not the binding steps.
        try {
            this.database.beginTransaction();
            try {
                // Updates every matching row in one statement; the number of rows changed is
                // ignored.
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                // Ends the transaction, committing only if the update returned normally.
                this.database.endTransaction();
            }
        } finally {
            // Releases the statement so later calls can reuse the compiled UPDATE.
            this.updateParentalStatement.release(_stmt);
        }
    }

    /**
     * Writes the stored favourite column for rows of one connection whose stream_id equals the
     * argument, inside a transaction.
     */
    @Override
    public void updateFavouriteByStreamId(final long connection_id, final String stream_id, final boolean is_favourite) {
        // Blocking-call check before anything is acquired.
        this.database.assertNotSuspendingTransaction();
        // Takes the shared favourite statement; the outer finally returns it.
        final SupportSQLiteStatement _stmt = this.updateFavouriteStatement.acquire();
        int _argIndex = 1;
        // true is stored as 1 and false as 0.
        _stmt.bindLong(_argIndex, (long) (is_favourite ? 1 : 0));
        _argIndex = 2;
        _stmt.bindLong(_argIndex, connection_id);
        _argIndex = 3;
        // A null stream id binds NULL, which = never matches, so no rows change.
        if (stream_id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, stream_id);
        }
        // The transaction wraps only the update; the outer finally handles the release.
        try {
            this.database.beginTransaction();
            try {
                // Changes every row of this connection with that stream id, including duplicates
                // if there are several.
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                // Commits when the update succeeded, otherwise rolls back.
                this.database.endTransaction();
            }
        } finally {
            // Returns the compiled statement for the next call.
            this.updateFavouriteStatement.release(_stmt);
        }
    }

    /**
     * Returns every row of one connection sorted by added from highest to lowest, with favourite
     * computed for the active profile.
     */
    @Override
    public List<VodModel> getVodsByConnectionDescending(final long connection_id) {
        // Same SQL as getVodsByConnectionOrderedByAdded apart from the case of DESC, which SQL
        // keywords ignore, so both methods return the same rows in the same order.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id = ? ORDER BY added DESC";
        // A pooled query with one argument slot, released in the finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The connection id is the only bound value.
        _statement.bindLong(_argIndex, connection_id);
        this.database.assertNotSuspendingTransaction();
        // The live cursor is used directly and closed in the finally.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // The positions match the select list, so uid is 0 and archive is 21.
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfConnectionId = 1;
            final int _cursorIndexOfCategoryId = 2;
            final int _cursorIndexOfCategoryName = 3;
            final int _cursorIndexOfNum = 4;
            final int _cursorIndexOfName = 5;
            final int _cursorIndexOfStreamType = 6;
            final int _cursorIndexOfStreamId = 7;
            final int _cursorIndexOfStreamIcon = 8;
            final int _cursorIndexOfRating = 9;
            final int _cursorIndexOfRating5based = 10;
            final int _cursorIndexOfAdded = 11;
            final int _cursorIndexOfCustomSid = 12;
            final int _cursorIndexOfContainerExtension = 13;
            final int _cursorIndexOfDirectSource = 14;
            final int _cursorIndexOfParentalControl = 15;
            final int _cursorIndexOfFavourite = 16;
            final int _cursorIndexOfChannelCountPerGroup = 17;
            final int _cursorIndexOfEpgChannelId = 18;
            final int _cursorIndexOfUserAgent = 19;
            final int _cursorIndexOfDefaultCategoryIndex = 20;
            final int _cursorIndexOfArchive = 21;
            // Sized once from the cursor's row count.
            final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
            // The loop stops when moveToNext returns false; an empty result gives an empty list.
            while (true) {
                if (!_cursor.moveToNext()) break;
                final VodModel _item = new VodModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                // NULL text columns become null fields rather than strings.
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                }
                _item.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpStream_type;
                if (_cursor.isNull(_cursorIndexOfStreamType)) {
                    _tmpStream_type = null;
                } else {
                    _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                }
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                }
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
                    _tmpStream_icon = null;
                } else {
                    _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                }
                _item.setStream_icon(_tmpStream_icon);
                final int _tmpRating;
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                _item.setRating(_tmpRating);
                final int _tmpRating_5based;
                _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5based);
                _item.setRating_5based(_tmpRating_5based);
                final String _tmpAdded;
                if (_cursor.isNull(_cursorIndexOfAdded)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                }
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                    _tmpCustom_sid = null;
                } else {
                    _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                }
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpContainer_extension;
                if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
                    _tmpContainer_extension = null;
                } else {
                    _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
                }
                _item.setContainer_extension(_tmpContainer_extension);
                final String _tmpDirect_source;
                if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                    _tmpDirect_source = null;
                } else {
                    _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                }
                _item.setDirect_source(_tmpDirect_source);
                // parental_control becomes a boolean through the non-zero test.
                final boolean _tmpParental_control;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);
                // favourite is the CASE column computed against the active profile, not the stored
                // column.
                final boolean _tmpFavourite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final String _tmpEpg_channel_id;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpEpg_channel_id = null;
                } else {
                    _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                }
                _item.setUser_agent(_tmpUser_agent);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpArchive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_2 != 0;
                _item.setArchive(_tmpArchive);
                _result.add(_item);
            }
            // All rows are copied into models before the cursor closes.
            return _result;
        } finally {
            // The cursor is closed first and the query released second, on both success and error.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row of one connection with no ORDER BY, so the order is whatever SQLite
     * produces and callers must not rely on it.
     */
    @Override
    public List<VodModel> getVodsByConnection(final long connection_id) {
        // The same select list and favourite expression as the sorted variants, without sorting or
        // a limit.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id = ?";
        // A pooled query with one argument slot.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binds the connection id to the outer WHERE.
        _statement.bindLong(_argIndex, connection_id);
        this.database.assertNotSuspendingTransaction();
        // Runs without copying the cursor; the finally closes it.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Positions match the select list above; reordering that list would break these reads.
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfConnectionId = 1;
            final int _cursorIndexOfCategoryId = 2;
            final int _cursorIndexOfCategoryName = 3;
            final int _cursorIndexOfNum = 4;
            final int _cursorIndexOfName = 5;
            final int _cursorIndexOfStreamType = 6;
            final int _cursorIndexOfStreamId = 7;
            final int _cursorIndexOfStreamIcon = 8;
            final int _cursorIndexOfRating = 9;
            final int _cursorIndexOfRating5based = 10;
            final int _cursorIndexOfAdded = 11;
            final int _cursorIndexOfCustomSid = 12;
            final int _cursorIndexOfContainerExtension = 13;
            final int _cursorIndexOfDirectSource = 14;
            final int _cursorIndexOfParentalControl = 15;
            final int _cursorIndexOfFavourite = 16;
            final int _cursorIndexOfChannelCountPerGroup = 17;
            final int _cursorIndexOfEpgChannelId = 18;
            final int _cursorIndexOfUserAgent = 19;
            final int _cursorIndexOfDefaultCategoryIndex = 20;
            final int _cursorIndexOfArchive = 21;
            // The list capacity comes from the number of rows in the result.
            final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
            // Stops at the first false from moveToNext; with no rows the list is returned empty.
            while (true) {
                if (!_cursor.moveToNext()) break;
                final VodModel _item = new VodModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                // NULL in a text column maps to a null field.
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                }
                _item.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpStream_type;
                if (_cursor.isNull(_cursorIndexOfStreamType)) {
                    _tmpStream_type = null;
                } else {
                    _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                }
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                }
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
                    _tmpStream_icon = null;
                } else {
                    _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                }
                _item.setStream_icon(_tmpStream_icon);
                final int _tmpRating;
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                _item.setRating(_tmpRating);
                final int _tmpRating_5based;
                _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5based);
                _item.setRating_5based(_tmpRating_5based);
                final String _tmpAdded;
                if (_cursor.isNull(_cursorIndexOfAdded)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                }
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                    _tmpCustom_sid = null;
                } else {
                    _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                }
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpContainer_extension;
                if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
                    _tmpContainer_extension = null;
                } else {
                    _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
                }
                _item.setContainer_extension(_tmpContainer_extension);
                final String _tmpDirect_source;
                if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                    _tmpDirect_source = null;
                } else {
                    _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                }
                _item.setDirect_source(_tmpDirect_source);
                // The stored 1 or 0 turns into a boolean.
                final boolean _tmpParental_control;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);
                // favourite comes from the computed column at position 16.
                final boolean _tmpFavourite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final String _tmpEpg_channel_id;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpEpg_channel_id = null;
                } else {
                    _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                }
                _item.setUser_agent(_tmpUser_agent);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpArchive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_2 != 0;
                _item.setArchive(_tmpArchive);
                _result.add(_item);
            }
            // Returns after every row has been read.
            return _result;
        } finally {
            // Cursor and query are released whether or not reading succeeded.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns only the rows of one connection whose stream_id is a favourite of the connection's
     * active profile.
     */
    @Override
    public List<VodModel> getFavouriteVodsByConnection(final long connection_id) {
        // The WHERE repeats the same IN subquery that the CASE uses, so every row that passes the
        // filter also gets favourite 1. If there is no active profile, only favourites whose
        // profile_id is NULL qualify.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id =? AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))";
        // One argument slot for the connection id; the subqueries take no parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Fills the outer WHERE ? with the connection id.
        _statement.bindLong(_argIndex, connection_id);
        this.database.assertNotSuspendingTransaction();
        // The cursor is read directly and closed in the finally.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Positions follow the select list, from uid at 0 to archive at 21.
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfConnectionId = 1;
            final int _cursorIndexOfCategoryId = 2;
            final int _cursorIndexOfCategoryName = 3;
            final int _cursorIndexOfNum = 4;
            final int _cursorIndexOfName = 5;
            final int _cursorIndexOfStreamType = 6;
            final int _cursorIndexOfStreamId = 7;
            final int _cursorIndexOfStreamIcon = 8;
            final int _cursorIndexOfRating = 9;
            final int _cursorIndexOfRating5based = 10;
            final int _cursorIndexOfAdded = 11;
            final int _cursorIndexOfCustomSid = 12;
            final int _cursorIndexOfContainerExtension = 13;
            final int _cursorIndexOfDirectSource = 14;
            final int _cursorIndexOfParentalControl = 15;
            final int _cursorIndexOfFavourite = 16;
            final int _cursorIndexOfChannelCountPerGroup = 17;
            final int _cursorIndexOfEpgChannelId = 18;
            final int _cursorIndexOfUserAgent = 19;
            final int _cursorIndexOfDefaultCategoryIndex = 20;
            final int _cursorIndexOfArchive = 21;
            // Presized to the number of favourite rows found.
            final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
            // With no favourites the loop body never runs and an empty list comes back.
            while (true) {
                if (!_cursor.moveToNext()) break;
                final VodModel _item = new VodModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                // SQL NULL stays null in the model.
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                }
                _item.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpStream_type;
                if (_cursor.isNull(_cursorIndexOfStreamType)) {
                    _tmpStream_type = null;
                } else {
                    _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                }
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                }
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
                    _tmpStream_icon = null;
                } else {
                    _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                }
                _item.setStream_icon(_tmpStream_icon);
                final int _tmpRating;
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                _item.setRating(_tmpRating);
                final int _tmpRating_5based;
                _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5based);
                _item.setRating_5based(_tmpRating_5based);
                final String _tmpAdded;
                if (_cursor.isNull(_cursorIndexOfAdded)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                }
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                    _tmpCustom_sid = null;
                } else {
                    _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                }
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpContainer_extension;
                if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
                    _tmpContainer_extension = null;
                } else {
                    _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
                }
                _item.setContainer_extension(_tmpContainer_extension);
                final String _tmpDirect_source;
                if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                    _tmpDirect_source = null;
                } else {
                    _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                }
                _item.setDirect_source(_tmpDirect_source);
                final boolean _tmpParental_control;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);
                // Because of the WHERE filter, this computed column reads as true for every
                // returned row.
                final boolean _tmpFavourite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final String _tmpEpg_channel_id;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpEpg_channel_id = null;
                } else {
                    _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                }
                _item.setUser_agent(_tmpUser_agent);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpArchive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_2 != 0;
                _item.setArchive(_tmpArchive);
                _result.add(_item);
            }
            // The list holds only favourites of the active profile at query time.
            return _result;
        } finally {
            // Closes the cursor and releases the query on both paths.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns one representative row per category of one connection, ordered by
     * default_category_index, with COUNT(*) giving how many rows share each category.
     */
    @Override
    public List<VodModel> getVodCategoriesByConnection(final long connection_id) {
        // Rows whose category_id is the text 'null' are left out, and so are rows whose
        // category_id is SQL NULL, because != against NULL is not true. For the other columns
        // SQLite takes values from one row of each group, so a category with three titles returns
        // one model and COUNT(*) for it is 3.
        final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM VodModel WHERE connection_id = ? AND category_id != 'null' GROUP BY category_id ORDER BY default_category_index";
        // A pooled query with one argument slot.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The connection id is the only bound value.
        _statement.bindLong(_argIndex, connection_id);
        this.database.assertNotSuspendingTransaction();
        // Runs the grouping query without copying the cursor.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Columns are looked up by name because the position of each column in SELECT *
            // follows the table definition, not this code. Both the stored channel_count_per_group
            // column and the COUNT alias carry that name in this result.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndex(_cursor, "uid");
            final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndex(_cursor, "connection_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndex(_cursor, "category_name");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndex(_cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndex(_cursor, "stream_type");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndex(_cursor, "stream_id");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndex(_cursor, "stream_icon");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndex(_cursor, "rating");
            final int _cursorIndexOfRating5based = CursorUtil.getColumnIndex(_cursor, "rating_5based");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndex(_cursor, "added");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndex(_cursor, "custom_sid");
            final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndex(_cursor, "container_extension");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndex(_cursor, "direct_source");
            final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndex(_cursor, "parental_control");
            // With SELECT * the stored favourite column is read here, not one computed from
            // ProfileFavouriteModel.
            final int _cursorIndexOfFavourite = CursorUtil.getColumnIndex(_cursor, "favourite");
            final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndex(_cursor, "channel_count_per_group");
            final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndex(_cursor, "epg_channel_id");
            final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndex(_cursor, "user_agent");
            final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndex(_cursor, "default_category_index");
            final int _cursorIndexOfArchive = CursorUtil.getColumnIndex(_cursor, "archive");
            // One entry per category group, sized from the cursor count.
            final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
            // Stops after the last group; a connection with no qualifying rows returns an empty
            // list.
            while (true) {
                if (!_cursor.moveToNext()) break;
                final VodModel _item_1;
                _item_1 = new VodModel();
                final long _tmpUid;
                // uid, name and the other row fields describe the single title SQLite picked for
                // the group, not the category as a whole.
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item_1.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item_1.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                // A NULL in a text column maps to null.
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _item_1.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                }
                _item_1.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                _item_1.setNum(_tmpNum);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item_1.setName(_tmpName);
                final String _tmpStream_type;
                if (_cursor.isNull(_cursorIndexOfStreamType)) {
                    _tmpStream_type = null;
                } else {
                    _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                }
                _item_1.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                }
                _item_1.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
                    _tmpStream_icon = null;
                } else {
                    _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                }
                _item_1.setStream_icon(_tmpStream_icon);
                final int _tmpRating;
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                _item_1.setRating(_tmpRating);
                final int _tmpRating_5based;
                _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5based);
                _item_1.setRating_5based(_tmpRating_5based);
                final String _tmpAdded;
                if (_cursor.isNull(_cursorIndexOfAdded)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                }
                _item_1.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                    _tmpCustom_sid = null;
                } else {
                    _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                }
                _item_1.setCustom_sid(_tmpCustom_sid);
                final String _tmpContainer_extension;
                if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
                    _tmpContainer_extension = null;
                } else {
                    _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
                }
                _item_1.setContainer_extension(_tmpContainer_extension);
                final String _tmpDirect_source;
                if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                    _tmpDirect_source = null;
                } else {
                    _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                }
                _item_1.setDirect_source(_tmpDirect_source);
                final boolean _tmpParental_control;
                final int _tmp;
                // parental_control comes from the representative row of the group.
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp != 0;
                _item_1.setParental_control(_tmpParental_control);
                final boolean _tmpFavourite;
                final int _tmp_1;
                // This is the stored flag of the representative row, not a per-profile
                // computation.
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _item_1.setFavourite(_tmpFavourite);
                // Reads the column found under the name channel_count_per_group.
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item_1.setChannel_count_per_group(_tmpChannel_count_per_group);
                final String _tmpEpg_channel_id;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpEpg_channel_id = null;
                } else {
                    _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                _item_1.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                }
                _item_1.setUser_agent(_tmpUser_agent);
                final int _tmpDefault_category_index;
                // The value the ORDER BY sorted on, taken from the representative row.
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item_1.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpArchive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_2 != 0;
                _item_1.setArchive(_tmpArchive);
                _result.add(_item_1);
            }
            // Groups come back in default_category_index order.
            return _result;
        } finally {
            // Closes the cursor and releases the query whether or not reading failed.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes every row of one category within one connection, inside a transaction.
     */
    @Override
    public void deleteVodsByCategory(final long connection_id, final String category_id) {
        // Room's blocking-call check comes before the statement is acquired.
        this.database.assertNotSuspendingTransaction();
        // Takes the shared DELETE; the outer finally returns it.
        final SupportSQLiteStatement _stmt = this.deleteByCategoryStatement.acquire();
        int _argIndex = 1;
        // connection_id fills the first placeholder, matching the order in the SQL.
        _stmt.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        // A null category binds NULL, which = never matches, so nothing is deleted.
        if (category_id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, category_id);
        }
        // The transaction covers only the delete; release happens afterwards in the outer finally.
        try {
            this.database.beginTransaction();
            try {
                // Removes all matching rows in one statement; the count is ignored.
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                // Commits only when the delete returned normally.
                this.database.endTransaction();
            }
        } finally {
            // The compiled DELETE goes back for reuse.
            this.deleteByCategoryStatement.release(_stmt);
        }
    }

    /**
     * Returns the rows of one connection whose stream_id equals the argument, reading every stored
     * column including the stored favourite.
     */
    @Override
    public List<VodModel> getVodsByConnectionAndStreamId(final long connection_id,
                                                         final String stream_id) {
        // SELECT * reads the stored favourite and channel_count_per_group values as they are,
        // without the active-profile computation.
        final String _sql = "Select * from VodModel WHERE connection_id = ? AND stream_id = ?";
        // Two argument slots: connection id then stream id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // The connection id is bound to the first ?.
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        // A null stream id binds NULL; = NULL is never true, so the result is empty.
        if (stream_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, stream_id);
        }
        this.database.assertNotSuspendingTransaction();
        // Runs the lookup without copying the cursor.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Columns are found by name because SELECT * order comes from the table definition.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndex(_cursor, "uid");
            final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndex(_cursor, "connection_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndex(_cursor, "category_name");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndex(_cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndex(_cursor, "stream_type");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndex(_cursor, "stream_id");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndex(_cursor, "stream_icon");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndex(_cursor, "rating");
            final int _cursorIndexOfRating5based = CursorUtil.getColumnIndex(_cursor, "rating_5based");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndex(_cursor, "added");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndex(_cursor, "custom_sid");
            final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndex(_cursor, "container_extension");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndex(_cursor, "direct_source");
            final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndex(_cursor, "parental_control");
            final int _cursorIndexOfFavourite = CursorUtil.getColumnIndex(_cursor, "favourite");
            final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndex(_cursor, "channel_count_per_group");
            final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndex(_cursor, "epg_channel_id");
            final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndex(_cursor, "user_agent");
            final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndex(_cursor, "default_category_index");
            final int _cursorIndexOfArchive = CursorUtil.getColumnIndex(_cursor, "archive");
            // Usually zero or one row, but duplicates of the same stream id in one connection
            // would all be returned.
            final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
            // Ends when no row remains; a miss returns an empty list rather than null.
            while (true) {
                if (!_cursor.moveToNext()) break;
                final VodModel _item;
                _item = new VodModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                // NULL text columns become null.
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                }
                _item.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpStream_type;
                if (_cursor.isNull(_cursorIndexOfStreamType)) {
                    _tmpStream_type = null;
                } else {
                    _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                }
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                }
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
                    _tmpStream_icon = null;
                } else {
                    _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                }
                _item.setStream_icon(_tmpStream_icon);
                final int _tmpRating;
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                _item.setRating(_tmpRating);
                final int _tmpRating_5based;
                _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5based);
                _item.setRating_5based(_tmpRating_5based);
                final String _tmpAdded;
                if (_cursor.isNull(_cursorIndexOfAdded)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                }
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                    _tmpCustom_sid = null;
                } else {
                    _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                }
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpContainer_extension;
                if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
                    _tmpContainer_extension = null;
                } else {
                    _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
                }
                _item.setContainer_extension(_tmpContainer_extension);
                final String _tmpDirect_source;
                if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                    _tmpDirect_source = null;
                } else {
                    _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                }
                _item.setDirect_source(_tmpDirect_source);
                // The stored 1 or 0 becomes a boolean.
                final boolean _tmpParental_control;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);
                // favourite here is the stored column as last written, for example by
                // updateFavouriteByStreamId, and is not recomputed for the active profile.
                final boolean _tmpFavourite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final String _tmpEpg_channel_id;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpEpg_channel_id = null;
                } else {
                    _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                }
                _item.setUser_agent(_tmpUser_agent);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpArchive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_2 != 0;
                _item.setArchive(_tmpArchive);
                _result.add(_item);
            }
            // Returns after all matching rows have been read.
            return _result;
        } finally {
            // The cursor and query are released on both paths.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts every row of one connection, matching connection_id with LIKE against the bound
     * number.
     */
    @Override
    public long countVodsByConnection(final long connection_id) {
        // A bound number has no wildcards, so LIKE here works as text equality: connection 3
        // counts rows whose connection_id is 3, not 13.
        final String _sql = "SELECT COUNT(*) From VodModel WHERE connection_id LIKE ?";
        // A pooled query with one argument slot.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binds the connection id to the LIKE pattern.
        _statement.bindLong(_argIndex, connection_id);
        this.database.assertNotSuspendingTransaction();
        // Runs the count query.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final long _result;
            // COUNT(*) yields a single row, so 0 is returned only if the cursor is empty.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // Cursor and query are released even if reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the rows of one connection whose category_name matches the argument as a LIKE
     * pattern, with favourite computed for the active profile.
     */
    @Override
    public List<VodModel> getVodsByConnectionAndCategoryName(final long connection_id,
                                                             final String category_name) {
        // Here the category pattern is the first ? and the connection id the second, the reverse
        // of most methods. 'Action' matches 'action' too, because LIKE ignores ASCII case, and
        // 'Act%' would match any name starting with those letters.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE category_name LIKE ? AND connection_id = ?";
        // Two argument slots, in the order the placeholders appear in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null name binds NULL, and LIKE NULL matches nothing.
        if (category_name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category_name);
        }
        _argIndex = 2;
        // The connection id goes to the second placeholder.
        _statement.bindLong(_argIndex, connection_id);
        this.database.assertNotSuspendingTransaction();
        // Runs the query with the live cursor.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Positions follow the select list, uid at 0 through archive at 21.
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfConnectionId = 1;
            final int _cursorIndexOfCategoryId = 2;
            final int _cursorIndexOfCategoryName = 3;
            final int _cursorIndexOfNum = 4;
            final int _cursorIndexOfName = 5;
            final int _cursorIndexOfStreamType = 6;
            final int _cursorIndexOfStreamId = 7;
            final int _cursorIndexOfStreamIcon = 8;
            final int _cursorIndexOfRating = 9;
            final int _cursorIndexOfRating5based = 10;
            final int _cursorIndexOfAdded = 11;
            final int _cursorIndexOfCustomSid = 12;
            final int _cursorIndexOfContainerExtension = 13;
            final int _cursorIndexOfDirectSource = 14;
            final int _cursorIndexOfParentalControl = 15;
            final int _cursorIndexOfFavourite = 16;
            final int _cursorIndexOfChannelCountPerGroup = 17;
            final int _cursorIndexOfEpgChannelId = 18;
            final int _cursorIndexOfUserAgent = 19;
            final int _cursorIndexOfDefaultCategoryIndex = 20;
            final int _cursorIndexOfArchive = 21;
            // Sized from the number of matching rows.
            final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
            // No ORDER BY, so rows come back in whatever order SQLite produces.
            while (true) {
                if (!_cursor.moveToNext()) break;
                final VodModel _item = new VodModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                // NULL in a text column becomes null.
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                }
                _item.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpStream_type;
                if (_cursor.isNull(_cursorIndexOfStreamType)) {
                    _tmpStream_type = null;
                } else {
                    _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                }
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                }
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
                    _tmpStream_icon = null;
                } else {
                    _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                }
                _item.setStream_icon(_tmpStream_icon);
                final int _tmpRating;
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                _item.setRating(_tmpRating);
                final int _tmpRating_5based;
                _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5based);
                _item.setRating_5based(_tmpRating_5based);
                final String _tmpAdded;
                if (_cursor.isNull(_cursorIndexOfAdded)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                }
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                    _tmpCustom_sid = null;
                } else {
                    _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                }
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpContainer_extension;
                if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
                    _tmpContainer_extension = null;
                } else {
                    _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
                }
                _item.setContainer_extension(_tmpContainer_extension);
                final String _tmpDirect_source;
                if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                    _tmpDirect_source = null;
                } else {
                    _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                }
                _item.setDirect_source(_tmpDirect_source);
                // The stored parental value turns into a boolean.
                final boolean _tmpParental_control;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);
                // favourite is the computed CASE column at position 16.
                final boolean _tmpFavourite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final String _tmpEpg_channel_id;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpEpg_channel_id = null;
                } else {
                    _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                }
                _item.setUser_agent(_tmpUser_agent);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpArchive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_2 != 0;
                _item.setArchive(_tmpArchive);
                _result.add(_item);
            }
            // Returns the matched rows.
            return _result;
        } finally {
            // Releases the cursor and query on both paths.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Groups one connection's rows by category, keeping only rows whose archive and
     * parental_control equal the two flags, and returns one representative row per category
     * ordered by default_category_index.
     */
    @Override
    public List<VodModel> getGroupedVodsByArchiveAndParental(final long connection_id,
                                                             final boolean is_archive_on,
                                                             final boolean isparent) {
        // The filters apply before grouping, so COUNT(*) counts only rows that passed them: a
        // category with four titles, one of them archived, gives 3 when archive is 0. Categories
        // whose id is the text 'null' or SQL NULL are excluded.
        final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM VodModel WHERE connection_id = ? AND category_id != 'null' AND archive=? AND parental_control =? GROUP BY category_id ORDER BY default_category_index";
        // Three argument slots: connection id, archive flag, parental flag.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // Connection id to the first placeholder.
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        // The archive flag becomes 1 or 0 to compare with the stored column.
        _statement.bindLong(_argIndex, (long) (is_archive_on ? 1 : 0));
        _argIndex = 3;
        // The parental flag is bound the same way, to the third placeholder.
        _statement.bindLong(_argIndex, (long) (isparent ? 1 : 0));
        this.database.assertNotSuspendingTransaction();
        // Runs the grouping query.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Columns are looked up by name because the SELECT * order comes from the table.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndex(_cursor, "uid");
            final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndex(_cursor, "connection_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndex(_cursor, "category_name");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndex(_cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndex(_cursor, "stream_type");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndex(_cursor, "stream_id");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndex(_cursor, "stream_icon");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndex(_cursor, "rating");
            final int _cursorIndexOfRating5based = CursorUtil.getColumnIndex(_cursor, "rating_5based");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndex(_cursor, "added");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndex(_cursor, "custom_sid");
            final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndex(_cursor, "container_extension");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndex(_cursor, "direct_source");
            final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndex(_cursor, "parental_control");
            final int _cursorIndexOfFavourite = CursorUtil.getColumnIndex(_cursor, "favourite");
            final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndex(_cursor, "channel_count_per_group");
            final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndex(_cursor, "epg_channel_id");
            final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndex(_cursor, "user_agent");
            final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndex(_cursor, "default_category_index");
            final int _cursorIndexOfArchive = CursorUtil.getColumnIndex(_cursor, "archive");
            // One entry per category that had at least one row passing the filters.
            final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
            // Stops after the last group; if no row passes the filters, the list is empty.
            while (true) {
                if (!_cursor.moveToNext()) break;
                final VodModel _item;
                _item = new VodModel();
                final long _tmpUid;
                // Field values come from the single row SQLite picked for the group.
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                // NULL text becomes null.
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                }
                _item.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpStream_type;
                if (_cursor.isNull(_cursorIndexOfStreamType)) {
                    _tmpStream_type = null;
                } else {
                    _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                }
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                }
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
                    _tmpStream_icon = null;
                } else {
                    _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                }
                _item.setStream_icon(_tmpStream_icon);
                final int _tmpRating;
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                _item.setRating(_tmpRating);
                final int _tmpRating_5based;
                _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5based);
                _item.setRating_5based(_tmpRating_5based);
                final String _tmpAdded;
                if (_cursor.isNull(_cursorIndexOfAdded)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                }
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                    _tmpCustom_sid = null;
                } else {
                    _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                }
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpContainer_extension;
                if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
                    _tmpContainer_extension = null;
                } else {
                    _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
                }
                _item.setContainer_extension(_tmpContainer_extension);
                final String _tmpDirect_source;
                if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                    _tmpDirect_source = null;
                } else {
                    _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                }
                _item.setDirect_source(_tmpDirect_source);
                final boolean _tmpParental_control;
                final int _tmp;
                // Equal to the bound parental flag for every returned group, since the filter
                // keeps only those rows.
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);
                final boolean _tmpFavourite;
                final int _tmp_1;
                // The stored favourite of the representative row, with no profile computation.
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                // Read from the column named channel_count_per_group in this result.
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final String _tmpEpg_channel_id;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpEpg_channel_id = null;
                } else {
                    _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                }
                _item.setUser_agent(_tmpUser_agent);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpArchive;
                final int _tmp_2;
                // Equal to the bound archive flag for every returned group.
                _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_2 != 0;
                _item.setArchive(_tmpArchive);
                _result.add(_item);
            }
            // Groups are in default_category_index order.
            return _result;
        } finally {
            // Cursor and query are released on both paths.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row of one connection in no set order, with favourite computed for the active
     * profile.
     */
    @Override
    public List<VodModel> getAllVodsByConnection(final long connection_id) {
        // Same SQL text as getVodsByConnection, so both return the same rows.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id = ?";
        // A pooled query with one argument slot.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The connection id is the only bound value.
        _statement.bindLong(_argIndex, connection_id);
        this.database.assertNotSuspendingTransaction();
        // Runs the query with the cursor used directly.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Positions follow the select list, from uid at 0 to archive at 21.
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfConnectionId = 1;
            final int _cursorIndexOfCategoryId = 2;
            final int _cursorIndexOfCategoryName = 3;
            final int _cursorIndexOfNum = 4;
            final int _cursorIndexOfName = 5;
            final int _cursorIndexOfStreamType = 6;
            final int _cursorIndexOfStreamId = 7;
            final int _cursorIndexOfStreamIcon = 8;
            final int _cursorIndexOfRating = 9;
            final int _cursorIndexOfRating5based = 10;
            final int _cursorIndexOfAdded = 11;
            final int _cursorIndexOfCustomSid = 12;
            final int _cursorIndexOfContainerExtension = 13;
            final int _cursorIndexOfDirectSource = 14;
            final int _cursorIndexOfParentalControl = 15;
            final int _cursorIndexOfFavourite = 16;
            final int _cursorIndexOfChannelCountPerGroup = 17;
            final int _cursorIndexOfEpgChannelId = 18;
            final int _cursorIndexOfUserAgent = 19;
            final int _cursorIndexOfDefaultCategoryIndex = 20;
            final int _cursorIndexOfArchive = 21;
            // Presized from the row count.
            final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
            // Stops after the last row; an empty connection gives an empty list.
            while (true) {
                if (!_cursor.moveToNext()) break;
                final VodModel _item = new VodModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                // NULL text stays null.
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                }
                _item.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpStream_type;
                if (_cursor.isNull(_cursorIndexOfStreamType)) {
                    _tmpStream_type = null;
                } else {
                    _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                }
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                }
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
                    _tmpStream_icon = null;
                } else {
                    _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                }
                _item.setStream_icon(_tmpStream_icon);
                final int _tmpRating;
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                _item.setRating(_tmpRating);
                final int _tmpRating_5based;
                _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5based);
                _item.setRating_5based(_tmpRating_5based);
                final String _tmpAdded;
                if (_cursor.isNull(_cursorIndexOfAdded)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                }
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                    _tmpCustom_sid = null;
                } else {
                    _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                }
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpContainer_extension;
                if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
                    _tmpContainer_extension = null;
                } else {
                    _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
                }
                _item.setContainer_extension(_tmpContainer_extension);
                final String _tmpDirect_source;
                if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                    _tmpDirect_source = null;
                } else {
                    _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                }
                _item.setDirect_source(_tmpDirect_source);
                // parental_control turns into a boolean.
                final boolean _tmpParental_control;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);
                // favourite is computed per row against the active profile.
                final boolean _tmpFavourite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final String _tmpEpg_channel_id;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpEpg_channel_id = null;
                } else {
                    _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                }
                _item.setUser_agent(_tmpUser_agent);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpArchive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_2 != 0;
                _item.setArchive(_tmpArchive);
                _result.add(_item);
            }
            // Returns once every row is copied out.
            return _result;
        } finally {
            // Releases the cursor and query whatever happens.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the active profile's favourite rows of one connection, limited to rows whose
     * parental_control equals the flag.
     */
    @Override
    public List<VodModel> getFavouriteVodsByConnectionAndParental(final long connection_id,
                                                                  final boolean isparent) {
        // The same favourite subquery appears in the CASE and in the WHERE, followed by
        // parental_control =?. With the flag false, a favourite title marked parental is left out.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id =? AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND parental_control =?";
        // Two argument slots: connection id, then parental flag.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // The connection id is bound to the first ?.
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        // The parental flag becomes 1 or 0 for the last ?.
        _statement.bindLong(_argIndex, (long) (isparent ? 1 : 0));
        this.database.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Positions follow the select list, uid at 0 through archive at 21.
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfConnectionId = 1;
            final int _cursorIndexOfCategoryId = 2;
            final int _cursorIndexOfCategoryName = 3;
            final int _cursorIndexOfNum = 4;
            final int _cursorIndexOfName = 5;
            final int _cursorIndexOfStreamType = 6;
            final int _cursorIndexOfStreamId = 7;
            final int _cursorIndexOfStreamIcon = 8;
            final int _cursorIndexOfRating = 9;
            final int _cursorIndexOfRating5based = 10;
            final int _cursorIndexOfAdded = 11;
            final int _cursorIndexOfCustomSid = 12;
            final int _cursorIndexOfContainerExtension = 13;
            final int _cursorIndexOfDirectSource = 14;
            final int _cursorIndexOfParentalControl = 15;
            final int _cursorIndexOfFavourite = 16;
            final int _cursorIndexOfChannelCountPerGroup = 17;
            final int _cursorIndexOfEpgChannelId = 18;
            final int _cursorIndexOfUserAgent = 19;
            final int _cursorIndexOfDefaultCategoryIndex = 20;
            final int _cursorIndexOfArchive = 21;
            // Presized to the filtered count.
            final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
            // With no favourites at that parental setting, an empty list is returned.
            while (true) {
                if (!_cursor.moveToNext()) break;
                final VodModel _item = new VodModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                // NULL text becomes null.
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                }
                _item.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpStream_type;
                if (_cursor.isNull(_cursorIndexOfStreamType)) {
                    _tmpStream_type = null;
                } else {
                    _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                }
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                }
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
                    _tmpStream_icon = null;
                } else {
                    _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                }
                _item.setStream_icon(_tmpStream_icon);
                final int _tmpRating;
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                _item.setRating(_tmpRating);
                final int _tmpRating_5based;
                _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5based);
                _item.setRating_5based(_tmpRating_5based);
                final String _tmpAdded;
                if (_cursor.isNull(_cursorIndexOfAdded)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                }
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                    _tmpCustom_sid = null;
                } else {
                    _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                }
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpContainer_extension;
                if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
                    _tmpContainer_extension = null;
                } else {
                    _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
                }
                _item.setContainer_extension(_tmpContainer_extension);
                final String _tmpDirect_source;
                if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                    _tmpDirect_source = null;
                } else {
                    _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                }
                _item.setDirect_source(_tmpDirect_source);
                // This equals the bound flag for every returned row.
                final boolean _tmpParental_control;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);
                // Because the WHERE uses the same IN test, every returned row has favourite true.
                final boolean _tmpFavourite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final String _tmpEpg_channel_id;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpEpg_channel_id = null;
                } else {
                    _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                }
                _item.setUser_agent(_tmpUser_agent);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpArchive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_2 != 0;
                _item.setArchive(_tmpArchive);
                _result.add(_item);
            }
            // Returns the filtered favourites.
            return _result;
        } finally {
            // Closes the cursor and returns the query to the pool on every path.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes every row of one connection inside a transaction.
     */
    @Override
    public void deleteVodsByConnection(final long connection_id) {
        // Blocking-call check before acquiring.
        this.database.assertNotSuspendingTransaction();
        // Takes the shared DELETE, whose WHERE uses connection_id LIKE ?.
        final SupportSQLiteStatement _stmt = this.deleteByConnectionStatement.acquire();
        int _argIndex = 1;
        // The number is bound as a long, and LIKE compares it as text; 7 removes rows of
        // connection 7 but not 17.
        _stmt.bindLong(_argIndex, connection_id);
        // Binding happens before this try, and release sits in its finally.
        try {
            this.database.beginTransaction();
            try {
                // Deletes all matching rows at once; the count is ignored.
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                // Commits only on success.
                this.database.endTransaction();
            }
        } finally {
            // Gives the compiled statement back for reuse.
            this.deleteByConnectionStatement.release(_stmt);
        }
    }

    /**
     * Runs the base class's replacement logic for one connection inside a single transaction, so
     * its writes commit or roll back together.
     */
    @Override
    public void replaceVodsForConnection(final List<VodModel> vod_list, final long connection_id) {
        // Any database writes the base method makes run inside this transaction and are committed
        // only at the success mark.
        this.database.beginTransaction();
        try {
            // If the base method throws partway, the success mark is skipped and the finally rolls
            // everything back.
            super.replaceVodsForConnection(vod_list, connection_id);
            this.database.setTransactionSuccessful();
        } finally {
            // Closes the transaction on every path.
            this.database.endTransaction();
        }
    }

    /**
     * Returns the rows of one connection whose parental_control equals the flag, highest added
     * first, with favourite computed for the active profile.
     */
    @Override
    public List<VodModel> getVodsByConnectionAndParentalOrdered(final long connection_id,
                                                                final boolean isparent) {
        // Filters on parental_control before sorting by added; with the flag false, titles stored
        // with parental 1 are left out.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id = ? AND parental_control =? ORDER BY added DESC";
        // Two argument slots: connection id and parental flag.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // The connection id fills the first placeholder.
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        // true binds 1 and false binds 0 for parental_control.
        _statement.bindLong(_argIndex, (long) (isparent ? 1 : 0));
        this.database.assertNotSuspendingTransaction();
        // Runs the query with the live cursor.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Fixed positions from the select list, favourite at 16.
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfConnectionId = 1;
            final int _cursorIndexOfCategoryId = 2;
            final int _cursorIndexOfCategoryName = 3;
            final int _cursorIndexOfNum = 4;
            final int _cursorIndexOfName = 5;
            final int _cursorIndexOfStreamType = 6;
            final int _cursorIndexOfStreamId = 7;
            final int _cursorIndexOfStreamIcon = 8;
            final int _cursorIndexOfRating = 9;
            final int _cursorIndexOfRating5based = 10;
            final int _cursorIndexOfAdded = 11;
            final int _cursorIndexOfCustomSid = 12;
            final int _cursorIndexOfContainerExtension = 13;
            final int _cursorIndexOfDirectSource = 14;
            final int _cursorIndexOfParentalControl = 15;
            final int _cursorIndexOfFavourite = 16;
            final int _cursorIndexOfChannelCountPerGroup = 17;
            final int _cursorIndexOfEpgChannelId = 18;
            final int _cursorIndexOfUserAgent = 19;
            final int _cursorIndexOfDefaultCategoryIndex = 20;
            final int _cursorIndexOfArchive = 21;
            // Presized from the count of rows that passed the filter.
            final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
            // Stops after the last row; no matches give an empty list.
            while (true) {
                if (!_cursor.moveToNext()) break;
                final VodModel _item = new VodModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                // SQL NULL becomes null.
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                }
                _item.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpStream_type;
                if (_cursor.isNull(_cursorIndexOfStreamType)) {
                    _tmpStream_type = null;
                } else {
                    _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                }
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                }
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
                    _tmpStream_icon = null;
                } else {
                    _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                }
                _item.setStream_icon(_tmpStream_icon);
                final int _tmpRating;
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                _item.setRating(_tmpRating);
                final int _tmpRating_5based;
                _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5based);
                _item.setRating_5based(_tmpRating_5based);
                final String _tmpAdded;
                if (_cursor.isNull(_cursorIndexOfAdded)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                }
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                    _tmpCustom_sid = null;
                } else {
                    _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                }
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpContainer_extension;
                if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
                    _tmpContainer_extension = null;
                } else {
                    _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
                }
                _item.setContainer_extension(_tmpContainer_extension);
                final String _tmpDirect_source;
                if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                    _tmpDirect_source = null;
                } else {
                    _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                }
                _item.setDirect_source(_tmpDirect_source);
                // Matches the bound flag for every row returned.
                final boolean _tmpParental_control;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);
                // The computed favourite column for the active profile.
                final boolean _tmpFavourite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final String _tmpEpg_channel_id;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpEpg_channel_id = null;
                } else {
                    _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                }
                _item.setUser_agent(_tmpUser_agent);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpArchive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_2 != 0;
                _item.setArchive(_tmpArchive);
                _result.add(_item);
            }
            // Rows are already in added order from the SQL.
            return _result;
        } finally {
            // Releases the cursor and query on all paths.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the rows of one connection whose category_id matches the argument as a LIKE pattern,
     * in no set order, with favourite computed.
     */
    @Override
    public List<VodModel> getVodsByConnectionAndCategoryLike(final long connection_id,
                                                             final String category_id) {
        // Category pattern first, connection id second. '5' matches only category '5', while '5%'
        // would also match '50' and '512'.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE category_id LIKE ? AND connection_id = ?";
        // Two argument slots, in the order of the placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null category binds NULL and matches nothing.
        if (category_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category_id);
        }
        _argIndex = 2;
        // The connection id is bound to the second placeholder.
        _statement.bindLong(_argIndex, connection_id);
        this.database.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Positions follow the select list.
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfConnectionId = 1;
            final int _cursorIndexOfCategoryId = 2;
            final int _cursorIndexOfCategoryName = 3;
            final int _cursorIndexOfNum = 4;
            final int _cursorIndexOfName = 5;
            final int _cursorIndexOfStreamType = 6;
            final int _cursorIndexOfStreamId = 7;
            final int _cursorIndexOfStreamIcon = 8;
            final int _cursorIndexOfRating = 9;
            final int _cursorIndexOfRating5based = 10;
            final int _cursorIndexOfAdded = 11;
            final int _cursorIndexOfCustomSid = 12;
            final int _cursorIndexOfContainerExtension = 13;
            final int _cursorIndexOfDirectSource = 14;
            final int _cursorIndexOfParentalControl = 15;
            final int _cursorIndexOfFavourite = 16;
            final int _cursorIndexOfChannelCountPerGroup = 17;
            final int _cursorIndexOfEpgChannelId = 18;
            final int _cursorIndexOfUserAgent = 19;
            final int _cursorIndexOfDefaultCategoryIndex = 20;
            final int _cursorIndexOfArchive = 21;
            // Presized from the number of matching rows.
            final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
            // Stops when rows run out; no match gives an empty list.
            while (true) {
                if (!_cursor.moveToNext()) break;
                final VodModel _item = new VodModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                // NULL text stays null.
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                }
                _item.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpStream_type;
                if (_cursor.isNull(_cursorIndexOfStreamType)) {
                    _tmpStream_type = null;
                } else {
                    _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                }
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                }
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
                    _tmpStream_icon = null;
                } else {
                    _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                }
                _item.setStream_icon(_tmpStream_icon);
                final int _tmpRating;
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                _item.setRating(_tmpRating);
                final int _tmpRating_5based;
                _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5based);
                _item.setRating_5based(_tmpRating_5based);
                final String _tmpAdded;
                if (_cursor.isNull(_cursorIndexOfAdded)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                }
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                    _tmpCustom_sid = null;
                } else {
                    _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                }
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpContainer_extension;
                if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
                    _tmpContainer_extension = null;
                } else {
                    _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
                }
                _item.setContainer_extension(_tmpContainer_extension);
                final String _tmpDirect_source;
                if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                    _tmpDirect_source = null;
                } else {
                    _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                }
                _item.setDirect_source(_tmpDirect_source);
                // Stored 1 or 0 becomes a boolean.
                final boolean _tmpParental_control;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);
                // favourite computed against the active profile.
                final boolean _tmpFavourite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final String _tmpEpg_channel_id;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpEpg_channel_id = null;
                } else {
                    _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                }
                _item.setUser_agent(_tmpUser_agent);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpArchive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_2 != 0;
                _item.setArchive(_tmpArchive);
                _result.add(_item);
            }
            // The matched rows come back unsorted.
            return _result;
        } finally {
            // Releases the cursor and query on every path.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Searches one connection's rows by name with LIKE and returns the matches with favourite
     * computed.
     */
    @Override
    public List<VodModel> searchVodsByConnectionAndName(final long connection_id,
                                                        final String search_query) {
        // The search text is used as the pattern without adding wildcards, so 'star' matches only
        // names equal to 'star', ignoring ASCII case. A caller wanting names that contain it must
        // pass '%star%'.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE name LIKE ? AND connection_id = ?";
        // Two argument slots: search pattern, then connection id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null query binds NULL, and LIKE NULL matches no names.
        if (search_query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search_query);
        }
        _argIndex = 2;
        // The connection id fills the second ?.
        _statement.bindLong(_argIndex, connection_id);
        this.database.assertNotSuspendingTransaction();
        // Runs the search.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Positions follow the select list, uid at 0 through archive at 21.
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfConnectionId = 1;
            final int _cursorIndexOfCategoryId = 2;
            final int _cursorIndexOfCategoryName = 3;
            final int _cursorIndexOfNum = 4;
            final int _cursorIndexOfName = 5;
            final int _cursorIndexOfStreamType = 6;
            final int _cursorIndexOfStreamId = 7;
            final int _cursorIndexOfStreamIcon = 8;
            final int _cursorIndexOfRating = 9;
            final int _cursorIndexOfRating5based = 10;
            final int _cursorIndexOfAdded = 11;
            final int _cursorIndexOfCustomSid = 12;
            final int _cursorIndexOfContainerExtension = 13;
            final int _cursorIndexOfDirectSource = 14;
            final int _cursorIndexOfParentalControl = 15;
            final int _cursorIndexOfFavourite = 16;
            final int _cursorIndexOfChannelCountPerGroup = 17;
            final int _cursorIndexOfEpgChannelId = 18;
            final int _cursorIndexOfUserAgent = 19;
            final int _cursorIndexOfDefaultCategoryIndex = 20;
            final int _cursorIndexOfArchive = 21;
            // Sized from the number of hits.
            final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
            // No hits give an empty list.
            while (true) {
                if (!_cursor.moveToNext()) break;
                final VodModel _item = new VodModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                // NULL text becomes null.
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                }
                _item.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpStream_type;
                if (_cursor.isNull(_cursorIndexOfStreamType)) {
                    _tmpStream_type = null;
                } else {
                    _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                }
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                }
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
                    _tmpStream_icon = null;
                } else {
                    _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                }
                _item.setStream_icon(_tmpStream_icon);
                final int _tmpRating;
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                _item.setRating(_tmpRating);
                final int _tmpRating_5based;
                _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5based);
                _item.setRating_5based(_tmpRating_5based);
                final String _tmpAdded;
                if (_cursor.isNull(_cursorIndexOfAdded)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                }
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                    _tmpCustom_sid = null;
                } else {
                    _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                }
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpContainer_extension;
                if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
                    _tmpContainer_extension = null;
                } else {
                    _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
                }
                _item.setContainer_extension(_tmpContainer_extension);
                final String _tmpDirect_source;
                if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                    _tmpDirect_source = null;
                } else {
                    _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                }
                _item.setDirect_source(_tmpDirect_source);
                // parental_control becomes a boolean.
                final boolean _tmpParental_control;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);
                // The computed favourite flag.
                final boolean _tmpFavourite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final String _tmpEpg_channel_id;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpEpg_channel_id = null;
                } else {
                    _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                }
                _item.setUser_agent(_tmpUser_agent);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpArchive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_2 != 0;
                _item.setArchive(_tmpArchive);
                _result.add(_item);
            }
            // Results come back in no set order.
            return _result;
        } finally {
            // Cursor and query are released on both paths.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns at most 500 rows of one connection whose parental_control equals the flag, highest
     * added first, with favourite computed.
     */
    @Override
    public List<VodModel> getTop500VodsByConnectionAndParental(final long connection_id,
                                                               final boolean isparent) {
        // The parental filter applies before the sort and the limit, so the 500 kept rows are the
        // highest added values among rows with that flag. The trailing space after 500 has no
        // effect.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id = ? AND parental_control =? ORDER BY added DESC LIMIT 500 ";
        // Two argument slots: connection id, then parental flag.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Binds the connection id to the first ?.
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        // Binds the flag as 1 or 0.
        _statement.bindLong(_argIndex, (long) (isparent ? 1 : 0));
        this.database.assertNotSuspendingTransaction();
        // Runs the limited query.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Fixed positions from the select list.
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfConnectionId = 1;
            final int _cursorIndexOfCategoryId = 2;
            final int _cursorIndexOfCategoryName = 3;
            final int _cursorIndexOfNum = 4;
            final int _cursorIndexOfName = 5;
            final int _cursorIndexOfStreamType = 6;
            final int _cursorIndexOfStreamId = 7;
            final int _cursorIndexOfStreamIcon = 8;
            final int _cursorIndexOfRating = 9;
            final int _cursorIndexOfRating5based = 10;
            final int _cursorIndexOfAdded = 11;
            final int _cursorIndexOfCustomSid = 12;
            final int _cursorIndexOfContainerExtension = 13;
            final int _cursorIndexOfDirectSource = 14;
            final int _cursorIndexOfParentalControl = 15;
            final int _cursorIndexOfFavourite = 16;
            final int _cursorIndexOfChannelCountPerGroup = 17;
            final int _cursorIndexOfEpgChannelId = 18;
            final int _cursorIndexOfUserAgent = 19;
            final int _cursorIndexOfDefaultCategoryIndex = 20;
            final int _cursorIndexOfArchive = 21;
            // Presized from the result, at most 500.
            final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
            // Stops after the last row.
            while (true) {
                if (!_cursor.moveToNext()) break;
                final VodModel _item = new VodModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                // NULL text stays null.
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                }
                _item.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpStream_type;
                if (_cursor.isNull(_cursorIndexOfStreamType)) {
                    _tmpStream_type = null;
                } else {
                    _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                }
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                }
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
                    _tmpStream_icon = null;
                } else {
                    _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                }
                _item.setStream_icon(_tmpStream_icon);
                final int _tmpRating;
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                _item.setRating(_tmpRating);
                final int _tmpRating_5based;
                _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5based);
                _item.setRating_5based(_tmpRating_5based);
                final String _tmpAdded;
                if (_cursor.isNull(_cursorIndexOfAdded)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                }
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                    _tmpCustom_sid = null;
                } else {
                    _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                }
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpContainer_extension;
                if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
                    _tmpContainer_extension = null;
                } else {
                    _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
                }
                _item.setContainer_extension(_tmpContainer_extension);
                final String _tmpDirect_source;
                if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                    _tmpDirect_source = null;
                } else {
                    _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                }
                _item.setDirect_source(_tmpDirect_source);
                // Equals the bound flag for each returned row.
                final boolean _tmpParental_control;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);
                // The computed favourite column.
                final boolean _tmpFavourite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final String _tmpEpg_channel_id;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpEpg_channel_id = null;
                } else {
                    _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                }
                _item.setUser_agent(_tmpUser_agent);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpArchive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_2 != 0;
                _item.setArchive(_tmpArchive);
                _result.add(_item);
            }
            // Returns the capped, sorted list.
            return _result;
        } finally {
            // Releases the cursor and query on both paths.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Groups one connection's rows by category, keeping rows whose parental_control equals the
     * flag passed in, and returns one representative row per category ordered by
     * default_category_index.
     */
    @Override
    public List<VodModel> getGroupedVodsByParental(final long connection_id,
                                                   final boolean is_archive_on) {
        // The only flag filter in this SQL is parental_control =?; archive is not filtered.
        // Categories whose id is the text 'null' or SQL NULL are excluded, and COUNT(*) counts
        // only the rows that passed the filter.
        final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM VodModel WHERE connection_id = ? AND category_id != 'null' AND parental_control =? GROUP BY category_id ORDER BY default_category_index";
        // Two argument slots: connection id, then the flag.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // The connection id fills the first placeholder.
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        // The boolean parameter is bound as 1 or 0 to the parental_control placeholder.
        _statement.bindLong(_argIndex, (long) (is_archive_on ? 1 : 0));
        this.database.assertNotSuspendingTransaction();
        // Runs the grouping query.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Columns are found by name because SELECT * order comes from the table definition.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndex(_cursor, "uid");
            final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndex(_cursor, "connection_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndex(_cursor, "category_name");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndex(_cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndex(_cursor, "stream_type");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndex(_cursor, "stream_id");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndex(_cursor, "stream_icon");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndex(_cursor, "rating");
            final int _cursorIndexOfRating5based = CursorUtil.getColumnIndex(_cursor, "rating_5based");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndex(_cursor, "added");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndex(_cursor, "custom_sid");
            final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndex(_cursor, "container_extension");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndex(_cursor, "direct_source");
            final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndex(_cursor, "parental_control");
            final int _cursorIndexOfFavourite = CursorUtil.getColumnIndex(_cursor, "favourite");
            final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndex(_cursor, "channel_count_per_group");
            final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndex(_cursor, "epg_channel_id");
            final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndex(_cursor, "user_agent");
            final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndex(_cursor, "default_category_index");
            final int _cursorIndexOfArchive = CursorUtil.getColumnIndex(_cursor, "archive");
            // One entry per remaining category.
            final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
            // Stops after the last group; with no qualifying rows the list is empty.
            while (true) {
                if (!_cursor.moveToNext()) break;
                final VodModel _item;
                _item = new VodModel();
                final long _tmpUid;
                // Values come from the one row SQLite picked for each group.
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                // NULL text becomes null.
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                }
                _item.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpStream_type;
                if (_cursor.isNull(_cursorIndexOfStreamType)) {
                    _tmpStream_type = null;
                } else {
                    _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                }
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                }
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
                    _tmpStream_icon = null;
                } else {
                    _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                }
                _item.setStream_icon(_tmpStream_icon);
                final int _tmpRating;
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                _item.setRating(_tmpRating);
                final int _tmpRating_5based;
                _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5based);
                _item.setRating_5based(_tmpRating_5based);
                final String _tmpAdded;
                if (_cursor.isNull(_cursorIndexOfAdded)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                }
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                    _tmpCustom_sid = null;
                } else {
                    _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                }
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpContainer_extension;
                if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
                    _tmpContainer_extension = null;
                } else {
                    _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
                }
                _item.setContainer_extension(_tmpContainer_extension);
                final String _tmpDirect_source;
                if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                    _tmpDirect_source = null;
                } else {
                    _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                }
                _item.setDirect_source(_tmpDirect_source);
                final boolean _tmpParental_control;
                final int _tmp;
                // Equal to the bound flag for every group.
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);
                final boolean _tmpFavourite;
                final int _tmp_1;
                // The stored favourite of the representative row.
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                // Read from the column named channel_count_per_group.
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final String _tmpEpg_channel_id;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpEpg_channel_id = null;
                } else {
                    _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                }
                _item.setUser_agent(_tmpUser_agent);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpArchive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_2 != 0;
                _item.setArchive(_tmpArchive);
                _result.add(_item);
            }
            // Groups in default_category_index order.
            return _result;
        } finally {
            // Releases the cursor and query on all paths.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the added, stream_id and category_name values of every row of one connection, as
     * SortVodSeriesModel objects in no set order.
     */
    @Override
    public List<SortVodSeriesModel> getSortVodSeriesByConnection(final long connection_id) {
        // Only three columns are selected, aliased to their own names, so the cursor carries
        // nothing beyond what the model needs.
        final String _sql = "SELECT added AS added,stream_id AS stream_id,category_name AS category_name From VodModel WHERE connection_id = ?";
        // A pooled query with one argument slot.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The connection id is the only bound value.
        _statement.bindLong(_argIndex, connection_id);
        this.database.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Positions follow the three aliased columns: added 0, stream_id 1, category_name 2.
            final int _cursorIndexOfAdded = 0;
            final int _cursorIndexOfStreamId = 1;
            final int _cursorIndexOfCategoryName = 2;
            // One entry per row of the connection.
            final List<SortVodSeriesModel> _result = new ArrayList<SortVodSeriesModel>(_cursor.getCount());
            // Stops after the last row; an empty connection gives an empty list.
            while (true) {
                if (!_cursor.moveToNext()) break;
                final SortVodSeriesModel _item;
                _item = new SortVodSeriesModel();
                final String _tmpAdded;
                // All three fields are nullable text, each checked with isNull first.
                if (_cursor.isNull(_cursorIndexOfAdded)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                }
                _item.setAdded(_tmpAdded);
                final String _tmpStream_id;
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                }
                _item.setStream_id(_tmpStream_id);
                final String _tmpCategory_name;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                }
                _item.setCategory_name(_tmpCategory_name);
                _result.add(_item);
            }
            // Returns the light list.
            return _result;
        } finally {
            // Releases the cursor and query on both paths.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the rows of one connection whose category_id matches the LIKE pattern, highest added
     * first, with favourite computed.
     */
    @Override
    public List<VodModel> getVodsByConnectionAndCategoryOrdered(final long connection_id,
                                                                final String category_id) {
        // Category pattern first, connection id second, then sorted by added in descending order.
        // '9' matches only category '9'.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE category_id LIKE ? AND connection_id = ? ORDER BY added DESC";
        // Two argument slots in placeholder order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null category binds NULL, which matches nothing.
        if (category_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category_id);
        }
        _argIndex = 2;
        // The connection id is bound to the second ?.
        _statement.bindLong(_argIndex, connection_id);
        this.database.assertNotSuspendingTransaction();
        // Runs the sorted query.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Positions follow the select list, favourite at 16.
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfConnectionId = 1;
            final int _cursorIndexOfCategoryId = 2;
            final int _cursorIndexOfCategoryName = 3;
            final int _cursorIndexOfNum = 4;
            final int _cursorIndexOfName = 5;
            final int _cursorIndexOfStreamType = 6;
            final int _cursorIndexOfStreamId = 7;
            final int _cursorIndexOfStreamIcon = 8;
            final int _cursorIndexOfRating = 9;
            final int _cursorIndexOfRating5based = 10;
            final int _cursorIndexOfAdded = 11;
            final int _cursorIndexOfCustomSid = 12;
            final int _cursorIndexOfContainerExtension = 13;
            final int _cursorIndexOfDirectSource = 14;
            final int _cursorIndexOfParentalControl = 15;
            final int _cursorIndexOfFavourite = 16;
            final int _cursorIndexOfChannelCountPerGroup = 17;
            final int _cursorIndexOfEpgChannelId = 18;
            final int _cursorIndexOfUserAgent = 19;
            final int _cursorIndexOfDefaultCategoryIndex = 20;
            final int _cursorIndexOfArchive = 21;
            // Presized from the number of matches.
            final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
            // Stops after the last row.
            while (true) {
                if (!_cursor.moveToNext()) break;
                final VodModel _item = new VodModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                // NULL text stays null.
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                }
                _item.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpStream_type;
                if (_cursor.isNull(_cursorIndexOfStreamType)) {
                    _tmpStream_type = null;
                } else {
                    _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                }
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                }
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
                    _tmpStream_icon = null;
                } else {
                    _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                }
                _item.setStream_icon(_tmpStream_icon);
                final int _tmpRating;
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                _item.setRating(_tmpRating);
                final int _tmpRating_5based;
                _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5based);
                _item.setRating_5based(_tmpRating_5based);
                final String _tmpAdded;
                if (_cursor.isNull(_cursorIndexOfAdded)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                }
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                    _tmpCustom_sid = null;
                } else {
                    _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                }
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpContainer_extension;
                if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
                    _tmpContainer_extension = null;
                } else {
                    _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
                }
                _item.setContainer_extension(_tmpContainer_extension);
                final String _tmpDirect_source;
                if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                    _tmpDirect_source = null;
                } else {
                    _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                }
                _item.setDirect_source(_tmpDirect_source);
                // The stored 1 or 0 becomes a boolean.
                final boolean _tmpParental_control;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);
                // The computed favourite column.
                final boolean _tmpFavourite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final String _tmpEpg_channel_id;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpEpg_channel_id = null;
                } else {
                    _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                }
                _item.setUser_agent(_tmpUser_agent);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpArchive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_2 != 0;
                _item.setArchive(_tmpArchive);
                _result.add(_item);
            }
            // Rows are already in added order.
            return _result;
        } finally {
            // Releases the cursor and query on every path.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the same rows in the same order as getVodsByConnectionAndCategoryOrdered; only the
     * case of the sort keyword differs, and SQL ignores it.
     */
    @Override
    public List<VodModel> getVodsByConnectionAndCategoryDescending(final long connection_id,
                                                                   final String category_id) {
        // Category pattern first, connection id second, sorted by added from highest to lowest.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE category_id LIKE ? AND connection_id = ? ORDER BY added desc";
        // Two argument slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null category binds NULL and yields no rows.
        if (category_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category_id);
        }
        _argIndex = 2;
        // The connection id fills the second placeholder.
        _statement.bindLong(_argIndex, connection_id);
        this.database.assertNotSuspendingTransaction();
        // Runs the query.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Positions follow the select list.
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfConnectionId = 1;
            final int _cursorIndexOfCategoryId = 2;
            final int _cursorIndexOfCategoryName = 3;
            final int _cursorIndexOfNum = 4;
            final int _cursorIndexOfName = 5;
            final int _cursorIndexOfStreamType = 6;
            final int _cursorIndexOfStreamId = 7;
            final int _cursorIndexOfStreamIcon = 8;
            final int _cursorIndexOfRating = 9;
            final int _cursorIndexOfRating5based = 10;
            final int _cursorIndexOfAdded = 11;
            final int _cursorIndexOfCustomSid = 12;
            final int _cursorIndexOfContainerExtension = 13;
            final int _cursorIndexOfDirectSource = 14;
            final int _cursorIndexOfParentalControl = 15;
            final int _cursorIndexOfFavourite = 16;
            final int _cursorIndexOfChannelCountPerGroup = 17;
            final int _cursorIndexOfEpgChannelId = 18;
            final int _cursorIndexOfUserAgent = 19;
            final int _cursorIndexOfDefaultCategoryIndex = 20;
            final int _cursorIndexOfArchive = 21;
            // Presized from the match count.
            final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
            // Stops when rows run out.
            while (true) {
                if (!_cursor.moveToNext()) break;
                final VodModel _item = new VodModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                // SQL NULL becomes null.
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                }
                _item.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpStream_type;
                if (_cursor.isNull(_cursorIndexOfStreamType)) {
                    _tmpStream_type = null;
                } else {
                    _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                }
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                }
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
                    _tmpStream_icon = null;
                } else {
                    _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                }
                _item.setStream_icon(_tmpStream_icon);
                final int _tmpRating;
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                _item.setRating(_tmpRating);
                final int _tmpRating_5based;
                _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5based);
                _item.setRating_5based(_tmpRating_5based);
                final String _tmpAdded;
                if (_cursor.isNull(_cursorIndexOfAdded)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                }
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                    _tmpCustom_sid = null;
                } else {
                    _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                }
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpContainer_extension;
                if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
                    _tmpContainer_extension = null;
                } else {
                    _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
                }
                _item.setContainer_extension(_tmpContainer_extension);
                final String _tmpDirect_source;
                if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                    _tmpDirect_source = null;
                } else {
                    _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                }
                _item.setDirect_source(_tmpDirect_source);
                // parental_control becomes a boolean.
                final boolean _tmpParental_control;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);
                // The computed favourite flag.
                final boolean _tmpFavourite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final String _tmpEpg_channel_id;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpEpg_channel_id = null;
                } else {
                    _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                }
                _item.setUser_agent(_tmpUser_agent);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpArchive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_2 != 0;
                _item.setArchive(_tmpArchive);
                _result.add(_item);
            }
            // Returns the sorted rows.
            return _result;
        } finally {
            // Releases the cursor and query on both paths.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns at most 50 rows of one connection whose parental_control equals the flag, highest
     * added first, with favourite computed.
     */
    @Override
    public List<VodModel> getTop50VodsByConnectionAndParental(final long connection_id,
                                                              final boolean isparent) {
        // The filter applies before the sort and LIMIT 50, so the result holds the 50 highest
        // added values among rows with that flag; the extra spaces in the SQL have no effect.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id =? AND   parental_control =? ORDER BY added DESC LIMIT 50";
        // Two argument slots: connection id and parental flag.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Binds the connection id to the first ?.
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        // Binds the flag as 1 or 0.
        _statement.bindLong(_argIndex, (long) (isparent ? 1 : 0));
        this.database.assertNotSuspendingTransaction();
        // Runs the limited query.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Positions follow the select list.
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfConnectionId = 1;
            final int _cursorIndexOfCategoryId = 2;
            final int _cursorIndexOfCategoryName = 3;
            final int _cursorIndexOfNum = 4;
            final int _cursorIndexOfName = 5;
            final int _cursorIndexOfStreamType = 6;
            final int _cursorIndexOfStreamId = 7;
            final int _cursorIndexOfStreamIcon = 8;
            final int _cursorIndexOfRating = 9;
            final int _cursorIndexOfRating5based = 10;
            final int _cursorIndexOfAdded = 11;
            final int _cursorIndexOfCustomSid = 12;
            final int _cursorIndexOfContainerExtension = 13;
            final int _cursorIndexOfDirectSource = 14;
            final int _cursorIndexOfParentalControl = 15;
            final int _cursorIndexOfFavourite = 16;
            final int _cursorIndexOfChannelCountPerGroup = 17;
            final int _cursorIndexOfEpgChannelId = 18;
            final int _cursorIndexOfUserAgent = 19;
            final int _cursorIndexOfDefaultCategoryIndex = 20;
            final int _cursorIndexOfArchive = 21;
            // Presized from the result, at most 50.
            final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
            // Stops after the last row.
            while (true) {
                if (!_cursor.moveToNext()) break;
                final VodModel _item = new VodModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                // NULL text becomes null.
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                }
                _item.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpStream_type;
                if (_cursor.isNull(_cursorIndexOfStreamType)) {
                    _tmpStream_type = null;
                } else {
                    _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                }
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                }
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
                    _tmpStream_icon = null;
                } else {
                    _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                }
                _item.setStream_icon(_tmpStream_icon);
                final int _tmpRating;
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                _item.setRating(_tmpRating);
                final int _tmpRating_5based;
                _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5based);
                _item.setRating_5based(_tmpRating_5based);
                final String _tmpAdded;
                if (_cursor.isNull(_cursorIndexOfAdded)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                }
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                    _tmpCustom_sid = null;
                } else {
                    _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                }
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpContainer_extension;
                if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
                    _tmpContainer_extension = null;
                } else {
                    _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
                }
                _item.setContainer_extension(_tmpContainer_extension);
                final String _tmpDirect_source;
                if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                    _tmpDirect_source = null;
                } else {
                    _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                }
                _item.setDirect_source(_tmpDirect_source);
                // Matches the bound flag for each row.
                final boolean _tmpParental_control;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);
                // The computed favourite column.
                final boolean _tmpFavourite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final String _tmpEpg_channel_id;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpEpg_channel_id = null;
                } else {
                    _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                }
                _item.setUser_agent(_tmpUser_agent);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpArchive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_2 != 0;
                _item.setArchive(_tmpArchive);
                _result.add(_item);
            }
            // Returns the capped list.
            return _result;
        } finally {
            // Releases the cursor and query on all paths.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the rows of every connection whose stream_id equals the argument, each with
     * favourite computed for its own connection's active profile.
     */
    @Override
    public List<VodModel> getVodsByStreamId(final String stream_id) {
        // The only filter is stream_id = ?, so the same stream id stored under two connections
        // returns two rows.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE stream_id = ?";
        // A single argument slot for the stream id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null stream id binds NULL, which = never matches, giving an empty list.
        if (stream_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, stream_id);
        }
        this.database.assertNotSuspendingTransaction();
        // Runs the lookup.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Positions follow the select list, uid at 0 through archive at 21.
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfConnectionId = 1;
            final int _cursorIndexOfCategoryId = 2;
            final int _cursorIndexOfCategoryName = 3;
            final int _cursorIndexOfNum = 4;
            final int _cursorIndexOfName = 5;
            final int _cursorIndexOfStreamType = 6;
            final int _cursorIndexOfStreamId = 7;
            final int _cursorIndexOfStreamIcon = 8;
            final int _cursorIndexOfRating = 9;
            final int _cursorIndexOfRating5based = 10;
            final int _cursorIndexOfAdded = 11;
            final int _cursorIndexOfCustomSid = 12;
            final int _cursorIndexOfContainerExtension = 13;
            final int _cursorIndexOfDirectSource = 14;
            final int _cursorIndexOfParentalControl = 15;
            final int _cursorIndexOfFavourite = 16;
            final int _cursorIndexOfChannelCountPerGroup = 17;
            final int _cursorIndexOfEpgChannelId = 18;
            final int _cursorIndexOfUserAgent = 19;
            final int _cursorIndexOfDefaultCategoryIndex = 20;
            final int _cursorIndexOfArchive = 21;
            // Presized from the number of matching rows across connections.
            final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
            // Stops when no row remains.
            while (true) {
                if (!_cursor.moveToNext()) break;
                final VodModel _item = new VodModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                // NULL text stays null.
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                }
                _item.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpStream_type;
                if (_cursor.isNull(_cursorIndexOfStreamType)) {
                    _tmpStream_type = null;
                } else {
                    _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                }
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                }
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
                    _tmpStream_icon = null;
                } else {
                    _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                }
                _item.setStream_icon(_tmpStream_icon);
                final int _tmpRating;
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                _item.setRating(_tmpRating);
                final int _tmpRating_5based;
                _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5based);
                _item.setRating_5based(_tmpRating_5based);
                final String _tmpAdded;
                if (_cursor.isNull(_cursorIndexOfAdded)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                }
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                    _tmpCustom_sid = null;
                } else {
                    _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                }
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpContainer_extension;
                if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
                    _tmpContainer_extension = null;
                } else {
                    _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
                }
                _item.setContainer_extension(_tmpContainer_extension);
                final String _tmpDirect_source;
                if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                    _tmpDirect_source = null;
                } else {
                    _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                }
                _item.setDirect_source(_tmpDirect_source);
                // parental_control becomes a boolean.
                final boolean _tmpParental_control;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);
                // The computed favourite column from the CASE expression.
                final boolean _tmpFavourite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final String _tmpEpg_channel_id;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpEpg_channel_id = null;
                } else {
                    _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                }
                _item.setUser_agent(_tmpUser_agent);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpArchive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_2 != 0;
                _item.setArchive(_tmpArchive);
                _result.add(_item);
            }
            // Returns rows from all connections that share the stream id.
            return _result;
        } finally {
            // Releases the cursor and query on every path.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Groups one connection's rows by category, keeping rows whose archive equals the flag, and
     * returns one representative row per category ordered by default_category_index.
     */
    @Override
    public List<VodModel> getGroupedVodsByArchive(final long connection_id,
                                                  final boolean is_archive_on) {
        // The archive filter applies before grouping, so with the flag true a category whose
        // titles are all unarchived disappears from the result, and COUNT(*) counts only archived
        // rows. Category ids that are the text 'null' or SQL NULL are excluded.
        final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM VodModel WHERE connection_id = ? AND category_id != 'null' AND archive =? GROUP BY category_id ORDER BY default_category_index";
        // Two argument slots: connection id and archive flag.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // The connection id fills the first ?.
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        // The archive flag is bound as 1 or 0.
        _statement.bindLong(_argIndex, (long) (is_archive_on ? 1 : 0));
        this.database.assertNotSuspendingTransaction();
        // Runs the grouping query.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Columns are looked up by name because SELECT * order follows the table definition.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndex(_cursor, "uid");
            final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndex(_cursor, "connection_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndex(_cursor, "category_name");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndex(_cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndex(_cursor, "stream_type");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndex(_cursor, "stream_id");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndex(_cursor, "stream_icon");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndex(_cursor, "rating");
            final int _cursorIndexOfRating5based = CursorUtil.getColumnIndex(_cursor, "rating_5based");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndex(_cursor, "added");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndex(_cursor, "custom_sid");
            final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndex(_cursor, "container_extension");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndex(_cursor, "direct_source");
            final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndex(_cursor, "parental_control");
            final int _cursorIndexOfFavourite = CursorUtil.getColumnIndex(_cursor, "favourite");
            final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndex(_cursor, "channel_count_per_group");
            final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndex(_cursor, "epg_channel_id");
            final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndex(_cursor, "user_agent");
            final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndex(_cursor, "default_category_index");
            final int _cursorIndexOfArchive = CursorUtil.getColumnIndex(_cursor, "archive");
            // One entry per remaining category.
            final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
            // Stops after the last group.
            while (true) {
                if (!_cursor.moveToNext()) break;
                final VodModel _item;
                _item = new VodModel();
                final long _tmpUid;
                // Values come from the one row SQLite picked for the group.
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                // NULL text becomes null.
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                }
                _item.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpStream_type;
                if (_cursor.isNull(_cursorIndexOfStreamType)) {
                    _tmpStream_type = null;
                } else {
                    _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                }
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                }
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
                    _tmpStream_icon = null;
                } else {
                    _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                }
                _item.setStream_icon(_tmpStream_icon);
                final int _tmpRating;
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                _item.setRating(_tmpRating);
                final int _tmpRating_5based;
                _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5based);
                _item.setRating_5based(_tmpRating_5based);
                final String _tmpAdded;
                if (_cursor.isNull(_cursorIndexOfAdded)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                }
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                    _tmpCustom_sid = null;
                } else {
                    _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                }
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpContainer_extension;
                if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
                    _tmpContainer_extension = null;
                } else {
                    _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
                }
                _item.setContainer_extension(_tmpContainer_extension);
                final String _tmpDirect_source;
                if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                    _tmpDirect_source = null;
                } else {
                    _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                }
                _item.setDirect_source(_tmpDirect_source);
                final boolean _tmpParental_control;
                final int _tmp;
                // The stored parental value of the representative row.
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);
                final boolean _tmpFavourite;
                final int _tmp_1;
                // The stored favourite of the representative row.
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                // Read from the column named channel_count_per_group.
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final String _tmpEpg_channel_id;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpEpg_channel_id = null;
                } else {
                    _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                }
                _item.setUser_agent(_tmpUser_agent);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpArchive;
                final int _tmp_2;
                // Equal to the bound archive flag for every group.
                _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_2 != 0;
                _item.setArchive(_tmpArchive);
                _result.add(_item);
            }
            // Groups in default_category_index order.
            return _result;
        } finally {
            // Releases the cursor and query on both paths.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts the rows of one connection whose stream_id is a favourite of that connection's active
     * profile.
     */
    @Override
    public long countFavouriteVodsByConnection(final long connection_id) {
        // connection_id is matched with LIKE against the bound number, which acts as text
        // equality, and the IN subquery is the same favourite test used by the list queries. If
        // there is no active profile, only favourites with a NULL profile_id are counted.
        final String _sql = "SELECT COUNT(*) From VodModel WHERE connection_id LIKE ? AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))";
        // A single argument slot for the connection id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binds the connection id to the LIKE pattern.
        _statement.bindLong(_argIndex, connection_id);
        this.database.assertNotSuspendingTransaction();
        // Runs the count.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final long _result;
            // COUNT(*) returns one row, so the 0 branch covers only an empty cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // Releases the cursor and query on all paths.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a count of one connection's rows, matching connection_id with LIKE.
     */
    @Override
    public long countVodsByConnectionLimited(final long connection_id) {
        // The bound number carries no wildcards, so LIKE here compares connection ids as text for
        // equality.
        final String _sql = "SELECT COUNT(*) From VodModel WHERE connection_id LIKE ? ORDER BY added DESC LIMIT 50";
        // A single argument slot.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binds the connection id.
        _statement.bindLong(_argIndex, connection_id);
        this.database.assertNotSuspendingTransaction();
        // Runs the count query.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final long _result;
            // Reads the count from the first row, falling back to 0 on an empty cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // Releases the cursor and query on both paths.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the rows of one connection whose parental_control equals the flag, in no set order,
     * with favourite computed.
     */
    @Override
    public List<VodModel> getVodsByConnectionAndParental(final long connection_id,
                                                         final boolean isparent) {
        // Same select list as the other full-row queries with a parental filter and no ORDER BY;
        // with the flag true, only rows stored with parental 1 come back.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id = ? AND parental_control =?";
        // Two argument slots: connection id and flag.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // The connection id fills the first ?.
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        // The flag becomes 1 or 0.
        _statement.bindLong(_argIndex, (long) (isparent ? 1 : 0));
        this.database.assertNotSuspendingTransaction();
        // Runs the query.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Positions follow the select list.
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfConnectionId = 1;
            final int _cursorIndexOfCategoryId = 2;
            final int _cursorIndexOfCategoryName = 3;
            final int _cursorIndexOfNum = 4;
            final int _cursorIndexOfName = 5;
            final int _cursorIndexOfStreamType = 6;
            final int _cursorIndexOfStreamId = 7;
            final int _cursorIndexOfStreamIcon = 8;
            final int _cursorIndexOfRating = 9;
            final int _cursorIndexOfRating5based = 10;
            final int _cursorIndexOfAdded = 11;
            final int _cursorIndexOfCustomSid = 12;
            final int _cursorIndexOfContainerExtension = 13;
            final int _cursorIndexOfDirectSource = 14;
            final int _cursorIndexOfParentalControl = 15;
            final int _cursorIndexOfFavourite = 16;
            final int _cursorIndexOfChannelCountPerGroup = 17;
            final int _cursorIndexOfEpgChannelId = 18;
            final int _cursorIndexOfUserAgent = 19;
            final int _cursorIndexOfDefaultCategoryIndex = 20;
            final int _cursorIndexOfArchive = 21;
            // Presized from the filtered count.
            final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
            // Stops when rows run out.
            while (true) {
                if (!_cursor.moveToNext()) break;
                final VodModel _item = new VodModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                // NULL text stays null.
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                }
                _item.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpStream_type;
                if (_cursor.isNull(_cursorIndexOfStreamType)) {
                    _tmpStream_type = null;
                } else {
                    _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                }
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                }
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
                    _tmpStream_icon = null;
                } else {
                    _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                }
                _item.setStream_icon(_tmpStream_icon);
                final int _tmpRating;
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                _item.setRating(_tmpRating);
                final int _tmpRating_5based;
                _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5based);
                _item.setRating_5based(_tmpRating_5based);
                final String _tmpAdded;
                if (_cursor.isNull(_cursorIndexOfAdded)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                }
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                    _tmpCustom_sid = null;
                } else {
                    _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                }
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpContainer_extension;
                if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
                    _tmpContainer_extension = null;
                } else {
                    _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
                }
                _item.setContainer_extension(_tmpContainer_extension);
                final String _tmpDirect_source;
                if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                    _tmpDirect_source = null;
                } else {
                    _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                }
                _item.setDirect_source(_tmpDirect_source);
                // Equals the bound flag for every row.
                final boolean _tmpParental_control;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);
                // The computed favourite column.
                final boolean _tmpFavourite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final String _tmpEpg_channel_id;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpEpg_channel_id = null;
                } else {
                    _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                }
                _item.setUser_agent(_tmpUser_agent);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpArchive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_2 != 0;
                _item.setArchive(_tmpArchive);
                _result.add(_item);
            }
            // Returns the filtered rows.
            return _result;
        } finally {
            // Releases the cursor and query on both paths.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Rewrites every column of the row whose uid equals the entity's uid, inside a transaction; a
     * uid with no row changes nothing.
     */
    @Override
    public void updateVod(final VodModel vodModel) {
        // Room's blocking-call check before the transaction opens.
        this.database.assertNotSuspendingTransaction();
        // The transaction is marked successful only after the update returns, so a constraint
        // failure rolls it back.
        this.database.beginTransaction();
        try {
            // handle acquires the compiled UPDATE, binds all twenty-three parameters, runs it and
            // releases it; the number of changed rows it returns is ignored.
            this.updateAdapter.handle(vodModel);
            this.database.setTransactionSuccessful();
        } finally {
            // Ends the transaction, committing only if the update succeeded.
            this.database.endTransaction();
        }
    }
}
