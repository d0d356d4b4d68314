/*
 * Reads and writes LiveChannelModel247 rows with Room-style statements. It sets the
 * parental_control flag per category, replaces a connection's channel set in one transaction,
 * counts channels, and looks channels up by stream id or by name pattern. Both lookups go through
 * __queryChannels, which maps each row and attaches its EPG rows via LiveChannelDaoImpl's relation
 * helper, all in one transaction. The string bind and read helpers are also shared from
 * LiveChannelDaoImpl.
 */
package com.zalnotec.androidx.videoplayer.database;

import static com.zalnotec.androidx.videoplayer.database.LiveChannelDaoImpl.__bindString;
import static com.zalnotec.androidx.videoplayer.database.LiveChannelDaoImpl.__fetchRelationshipEPGModel;
import static com.zalnotec.androidx.videoplayer.database.LiveChannelDaoImpl.__getString;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room data-access implementation for LiveChannelModel247 rows: the category lock flag, the
 * channel-by-stream lookup with its EPG rows, and a connection's channels replaced and counted.
 */
public final class LiveChannel247DaoImpl {
  public final RoomDatabase __db;

  /**
   * Compiled once and reused. Each use must be bracketed by acquire and release.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateParentalControlByCategory;

  /**
   * Writes all 23 columns of a channel. A conflicting row aborts the statement with an exception.
   */
  public final EntityInsertionAdapter<LiveChannelModel247> __insertionAdapterOfLiveChannelModel247;

  /**
   * Removes every channel of one connection. Only replaceLive247ChannelsForConnection uses it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByConnection;

  public LiveChannel247DaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfUpdateParentalControlByCategory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE LiveChannelModel247 SET parental_control = ? WHERE connection_id = ? AND category_id = ?";
      }
    };
    this.__insertionAdapterOfLiveChannelModel247 = new EntityInsertionAdapter<LiveChannelModel247>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns a uid of 0 into NULL, so new channels left at 0 receive a table-assigned
        // key.
        return "INSERT OR ABORT INTO `LiveChannelModel247` (`uid`,`connection_id`,`category_id`,`category_name`,`num`,`name`,`stream_type`,`stream_id`,`stream_icon`,`epg_channel_id`,`added`,`custom_sid`,`tv_archive`,`direct_source`,`tv_archive_duration`,`default_category_index`,`parental_control`,`archive`,`channelarchive`,`favourite`,`linkTS`,`linkM3u8`,`user_agent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement _stmt, final LiveChannelModel247 entity) {
        // Bind positions 1 to 23 must follow the column list above. Adding a column means changing
        // both the list and this method, in the same order.
        _stmt.bindLong(1, entity.getUid());
        _stmt.bindLong(2, entity.getConnection_id());
        __bindString(_stmt, 3, entity.getCategory_id());
        __bindString(_stmt, 4, entity.getCategory_name());
        _stmt.bindLong(5, entity.getNum());
        __bindString(_stmt, 6, entity.getName());
        __bindString(_stmt, 7, entity.getStream_type());
        __bindString(_stmt, 8, entity.getStream_id());
        __bindString(_stmt, 9, entity.getStream_icon());
        __bindString(_stmt, 10, entity.getEpg_channel_id());
        __bindString(_stmt, 11, entity.getAdded());
        __bindString(_stmt, 12, entity.getCustom_sid());
        // tv_archive is stored as a number and read back with getInt in __queryChannels.
        _stmt.bindLong(13, entity.getTv_archive());
        __bindString(_stmt, 14, entity.getDirect_source());
        __bindString(_stmt, 15, entity.getTv_archive_duration());
        _stmt.bindLong(16, entity.getDefault_category_index());
        // The four flags are stored as 1 or 0. __queryChannels turns them back into booleans with
        // != 0, so any nonzero value reads as true.
        _stmt.bindLong(17, entity.isParental_control() ? 1 : 0);
        _stmt.bindLong(18, entity.isArchive() ? 1 : 0);
        _stmt.bindLong(19, entity.isChannelarchive() ? 1 : 0);
        _stmt.bindLong(20, entity.isFavourite() ? 1 : 0);
        __bindString(_stmt, 21, entity.getLinkTS());
        __bindString(_stmt, 22, entity.getLinkM3u8());
        __bindString(_stmt, 23, entity.getUser_agent());
      }
    };
    this.__preparedStmtOfDeleteByConnection = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM LiveChannelModel247 WHERE connection_id = ?";
      }
    };
  }

  /** Sets parental_control on all rows of one category in one connection, inside a transaction. */
  public void updateParentalControlByCategory(final long connection_id, final String category_id,
      final boolean is_parental_control_on) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateParentalControlByCategory.acquire();
    // Binding order follows the placeholders: the flag, then the connection, then the category.
    _stmt.bindLong(1, is_parental_control_on ? 1 : 0);
    _stmt.bindLong(2, connection_id);
    // A null category_id binds NULL, which matches no row.
    if (category_id == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, category_id);
    }
    try {
      __db.beginTransaction();
      try {
        // The update changes every matching row. A category with no rows in this connection
        // changes nothing and raises no error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateParentalControlByCategory.release(_stmt);
    }
  }

  /**
   * Replaces the channels of one connection with the list, in one transaction: the old rows go
   * only if every new row is stored.
   */
  public void replaceLive247ChannelsForConnection(final List<LiveChannelModel247> channels, final long connection_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByConnection.acquire();
    // The connection id is bound before the transaction. The statement goes back to the shared
    // slot in the outer finally.
    _stmt.bindLong(1, connection_id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // If any channel fails to insert, setTransactionSuccessful is skipped, and endTransaction
        // rolls back the delete too. The connection then keeps its previous channels.
        __insertionAdapterOfLiveChannelModel247.insert(channels);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByConnection.release(_stmt);
    }
  }

  /** The number of channels of one connection. */
  public long countLive247ChannelsByConnection(final long connection_id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM LiveChannelModel247 WHERE connection_id = ?", 1);
    _statement.bindLong(1, connection_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) returns one row, so the 0L branch applies only when the cursor holds no row at
      // all.
      return _cursor.moveToFirst() ? _cursor.getLong(0) : 0L;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** The channel of one connection with this stream_id, or null, with its EPG rows. */
  public LiveChannel247WithEpgModel getLiveChannel247ById(final long connection_id, final String stream_id) {
    // LIMIT 1 keeps only the first match when a stream id appears more than once. A null stream_id
    // binds NULL, which equals nothing, so the method returns null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LiveChannelModel247 WHERE connection_id = ? AND stream_id = ? LIMIT 1", 2);
    _statement.bindLong(1, connection_id);
    if (stream_id == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, stream_id);
    }
    // The shared reader releases the statement, so it must not be used again after this call.
    final List<LiveChannel247WithEpgModel> _result = __queryChannels(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  /**
   * One connection's channels whose name matches the LIKE pattern (the caller adds the wildcards),
   * in channel-number order, each with its EPG rows.
   */
  public List<LiveChannel247WithEpgModel> searchLive247Channels(final long connection_id, final String name_pattern) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LiveChannelModel247 WHERE connection_id = ? AND name LIKE ? ORDER BY num", 2);
    _statement.bindLong(1, connection_id);
    // The pattern is bound as given. For example, "%news%" matches any name containing news, and a
    // pattern without % matches only the exact name.
    _statement.bindString(2, name_pattern);
    return __queryChannels(_statement);
  }

  /**
   * The channels the query selects, each with its EPG rows, read in one transaction like Room's
   * @Transaction relation query.
   */
  private List<LiveChannel247WithEpgModel> __queryChannels(final RoomSQLiteQuery _statement) {
    // The transaction opens before the channel query, so the channel rows and the per-channel EPG
    // reads come from one consistent state of the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The cursor is fully consumed inside this method, and each row is copied into a model
      // before the next move.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final List<LiveChannel247WithEpgModel> _result = new ArrayList<LiveChannel247WithEpgModel>();
        while (_cursor.moveToNext()) {
          final LiveChannelModel247 _tmpLiveTVModel = new LiveChannelModel247();
          _tmpLiveTVModel.setUid(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "uid")));
          _tmpLiveTVModel.setConnection_id(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id")));
          _tmpLiveTVModel.setCategory_id(__getString(_cursor, "category_id"));
          _tmpLiveTVModel.setCategory_name(__getString(_cursor, "category_name"));
          _tmpLiveTVModel.setNum(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "num")));
          _tmpLiveTVModel.setName(__getString(_cursor, "name"));
          _tmpLiveTVModel.setStream_type(__getString(_cursor, "stream_type"));
          _tmpLiveTVModel.setStream_id(__getString(_cursor, "stream_id"));
          _tmpLiveTVModel.setStream_icon(__getString(_cursor, "stream_icon"));
          _tmpLiveTVModel.setEpg_channel_id(__getString(_cursor, "epg_channel_id"));
          _tmpLiveTVModel.setAdded(__getString(_cursor, "added"));
          _tmpLiveTVModel.setCustom_sid(__getString(_cursor, "custom_sid"));
          _tmpLiveTVModel.setTv_archive(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive")));
          _tmpLiveTVModel.setDirect_source(__getString(_cursor, "direct_source"));
          _tmpLiveTVModel.setTv_archive_duration(__getString(_cursor, "tv_archive_duration"));
          _tmpLiveTVModel.setDefault_category_index(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index")));
          _tmpLiveTVModel.setParental_control(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control")) != 0);
          _tmpLiveTVModel.setArchive(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "archive")) != 0);
          _tmpLiveTVModel.setChannelarchive(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive")) != 0);
          _tmpLiveTVModel.setFavourite(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "favourite")) != 0);
          _tmpLiveTVModel.setLinkTS(__getString(_cursor, "linkTS"));
          _tmpLiveTVModel.setLinkM3u8(__getString(_cursor, "linkM3u8"));
          _tmpLiveTVModel.setUser_agent(__getString(_cursor, "user_agent"));
          final LiveChannel247WithEpgModel _item = new LiveChannel247WithEpgModel();
          _item.liveTVModel = _tmpLiveTVModel;
          // One EPG query runs per channel row, matched on epg_channel_id across every connection.
          // A channel with a null epg_channel_id gets an empty list.
          _item.epg_list = __fetchRelationshipEPGModel(__db, _tmpLiveTVModel.getEpg_channel_id());
          _result.add(_item);
        }
        // This is reached only after every row and its EPG list have been read. An exception skips
        // it, and endTransaction then ends the transaction without marking it successful.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The statement is released here, inside the transaction, before endTransaction runs in
        // the outer finally.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because the columns map to longs, ints, booleans and Strings.
    return Collections.emptyList();
  }
}
