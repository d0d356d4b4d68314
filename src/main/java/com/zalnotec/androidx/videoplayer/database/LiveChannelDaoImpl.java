/*
 * Reads and writes the LiveChannelModel table through Room's low-level statement and cursor API.
 * Writes acquire a shared prepared statement, bind it, run it inside a transaction and release it
 * in a finally block. Reads acquire a pooled RoomSQLiteQuery, walk the cursor and then close the
 * cursor and release the query. Queries that return channels with their EPG rows go through
 * __queryWithEpg, which maps each row with __readLiveChannel and runs one EPG query per channel,
 * all in one transaction. __bindString and __getString turn Java null into SQL NULL and back, and
 * every instance method checks assertNotSuspendingTransaction, either itself or through
 * __queryWithEpg.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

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
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room data-access implementation for LiveChannelModel rows: the category lock flag, the
 * channel-by-stream lookup with its EPG rows, the channels by category and the last watched one,
 * and a connection's channels replaced and counted.
 */
public final class LiveChannelDaoImpl {
  /** The stream_type of the provider's radio channels, which are stored with the live ones. */
  public static final String RADIO_STREAM_TYPE = "radio_streams";

  /**
   * The database that every statement, query and transaction in this class runs against.
   */
  public final RoomDatabase __db;

  /**
   * Shared statements are acquired, bound, used and released, so one compiled statement is reused
   * across calls instead of being built anew each time.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateParentalControlByCategory;

  /**
   * Its INSERT OR ABORT makes a constraint clash throw, which replaceLiveChannelsForConnection
   * relies on to roll back the whole replacement.
   */
  public final EntityInsertionAdapter<LiveChannelModel> __insertionAdapterOfLiveChannelModel;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByConnection;

  /**
   * Each anonymous class only supplies its SQL through createQuery, which the Room base class
   * calls when it needs the compiled statement.
   */
  public LiveChannelDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfUpdateParentalControlByCategory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE LiveChannelModel SET parental_control = ? WHERE connection_id = ? AND category_id = ?";
      }
    };
    this.__insertionAdapterOfLiveChannelModel = new EntityInsertionAdapter<LiveChannelModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) binds a uid of 0 as NULL, which lets SQLite choose the key for a new row
        // when uid is the integer primary key. Any other uid is inserted as given.
        return "INSERT OR ABORT INTO `LiveChannelModel` (`uid`,`connection_id`,`category_id`,`category_name`,`num`,`name`,`stream_type`,`stream_id`,`stream_icon`,`epg_channel_id`,`added`,`custom_sid`,`tv_archive`,`direct_source`,`tv_archive_duration`,`default_category_index`,`parental_control`,`archive`,`channelarchive`,`favourite`,`linkTS`,`linkM3u8`,`user_agent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement _stmt, final LiveChannelModel entity) {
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
        _stmt.bindLong(13, entity.getTv_archive());
        __bindString(_stmt, 14, entity.getDirect_source());
        __bindString(_stmt, 15, entity.getTv_archive_duration());
        _stmt.bindLong(16, entity.getDefault_category_index());
        // The four flags at 17 to 20 are stored as 1 or 0, and __readLiveChannel reads any nonzero
        // value back as true.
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
        return "DELETE FROM LiveChannelModel WHERE connection_id = ?";
      }
    };
  }

  /**
   * Sets the lock flag on every channel of one category of one connection with a single UPDATE in
   * its own transaction. The outer finally releases the statement even if beginning the
   * transaction fails.
   */
  public void updateParentalControlByCategory(final long connection_id, final String category_id,
      final boolean is_parental_control_on) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateParentalControlByCategory.acquire();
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
        // The changed-row count is ignored, so a category with no channels is not reported.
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
  public void replaceLiveChannelsForConnection(final List<LiveChannelModel> channels, final long connection_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByConnection.acquire();
    _stmt.bindLong(1, connection_id);
    try {
      __db.beginTransaction();
      try {
        // The delete runs before the insert inside the same transaction. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back the delete as well. An
        // empty list leaves the connection with no channels.
        _stmt.executeUpdateDelete();
        __insertionAdapterOfLiveChannelModel.insert(channels);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByConnection.release(_stmt);
    }
  }

  /** The number of channels of one connection. */
  public long countLiveChannelsByConnection(final long connection_id) {
    // The second argument is the number of bind arguments. It must match the placeholders so the
    // pooled query has room for them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM LiveChannelModel WHERE connection_id = ?", 1);
    _statement.bindLong(1, connection_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) always yields exactly one row. The 0L fallback only covers a cursor that
      // unexpectedly has none.
      return _cursor.moveToFirst() ? _cursor.getLong(0) : 0L;
    } finally {
      _cursor.close();
      // Release comes after close, returning the query object to Room's pool for reuse.
      _statement.release();
    }
  }

  /**
   * The channel of one connection with this stream_id, or null. Like Room's @Transaction
   * relation query, the channel and its EPG rows are read in one transaction.
   */
  public LiveChannelWithEpgModel getLiveChannelById(final long connection_id, final String stream_id) {
    // LIMIT 1 keeps a single row. If two channels of a connection share a stream_id, which one is
    // returned is not fixed by the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LiveChannelModel WHERE connection_id = ? AND stream_id = ? LIMIT 1", 2);
    _statement.bindLong(1, connection_id);
    // A null stream_id binds NULL, and "= NULL" is never true, so the method then returns null.
    __bindString(_statement, 2, stream_id);
    final List<LiveChannelWithEpgModel> _result = __queryWithEpg(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  /**
   * The channels of one connection, radio streams or the others, in category order and then by
   * number; with categoriesOnly, one channel of each category, standing for the category.
   */
  public List<LiveChannelModel> getChannels(final long connection_id, final boolean categoriesOnly, final boolean radio) {
    // The parenthesised comparison yields 1 or 0 and is matched against the radio flag. For
    // example, stream_type "live" with radio false gives 0 = 0 and is kept. A NULL stream_type
    // becomes '' and so counts as non-radio. With GROUP BY, SQLite fills the other columns from
    // one row of each category.
    final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id = ? AND (IFNULL(stream_type, '') = ?) = ?"
        + (categoriesOnly ? " GROUP BY category_id" : "") + " ORDER BY default_category_index, num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, connection_id);
    _statement.bindString(2, RADIO_STREAM_TYPE);
    _statement.bindLong(3, radio ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>();
      while (_cursor.moveToNext()) {
        _result.add(__readLiveChannel(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * One connection's channels whose name matches the LIKE pattern (the caller adds the wildcards),
   * in channel-number order, each with its EPG rows.
   */
  public List<LiveChannelWithEpgModel> searchLiveChannels(final long connection_id, final String name_pattern) {
    // SQLite's LIKE ignores case for ASCII letters by default, so "%news%" also matches "News 24".
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LiveChannelModel WHERE connection_id = ? AND name LIKE ? ORDER BY num", 2);
    _statement.bindLong(1, connection_id);
    _statement.bindString(2, name_pattern);
    return __queryWithEpg(_statement);
  }

  /** The channels of one category of a connection by number, each with its EPG rows. */
  public List<LiveChannelWithEpgModel> getChannelsByCategory(final long connection_id, final String category_name) {
    // A null category_name binds NULL and so matches no channel.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LiveChannelModel WHERE connection_id = ? AND category_name = ? ORDER BY num", 2);
    _statement.bindLong(1, connection_id);
    __bindString(_statement, 2, category_name);
    return __queryWithEpg(_statement);
  }

  /**
   * The channel that the profile (null: none) last played of a connection's streams of this type,
   * or null: the newest live history row that names one of its channels.
   */
  public LiveChannelWithEpgModel getLastWatchedChannel(final long connection_id, final Long profile_id, final String stream_type) {
    // "IS ?" makes a bound NULL match history rows whose profile_id is NULL, which "=" would never
    // do. The highest history uid counts as the newest. History rows whose channel is gone drop
    // out of the join, so an older row can win.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT c.* FROM HistoryModel h JOIN LiveChannelModel c ON c.connection_id = h.connection_id AND c.stream_id = h.stream_id"
        + " WHERE h.connection_id = ? AND h.stream_type = ? AND h.profile_id IS ? ORDER BY h.uid DESC LIMIT 1", 3);
    _statement.bindLong(1, connection_id);
    __bindString(_statement, 2, stream_type);
    // NULL must be bound explicitly so the IS comparison selects rows that have no profile.
    if (profile_id == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindLong(3, profile_id);
    }
    final List<LiveChannelWithEpgModel> _result = __queryWithEpg(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  /** The channels the query selects, each with its EPG rows, read in one transaction. */
  public List<LiveChannelWithEpgModel> __queryWithEpg(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>();
        while (_cursor.moveToNext()) {
          final LiveChannelWithEpgModel _item = new LiveChannelWithEpgModel();
          _item.liveTVModel = __readLiveChannel(_cursor);
          // The EPG query runs while the channel cursor is still open, inside the same
          // transaction.
          _item.epg_list = __fetchRelationshipEPGModel(__db, _item.liveTVModel.getEpg_channel_id());
          _result.add(_item);
        }
        // Marked successful only after every row is read. An exception before this point ends the
        // transaction without commit.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /** The LiveChannelModel of the cursor's current row. */
  public static LiveChannelModel __readLiveChannel(final Cursor _cursor) {
    // Columns are looked up by name, so both "SELECT *" and the joined "SELECT c.*" map correctly.
    // A missing column throws IllegalArgumentException from getColumnIndexOrThrow.
    final LiveChannelModel _item = new LiveChannelModel();
    _item.setUid(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "uid")));
    _item.setConnection_id(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id")));
    _item.setCategory_id(__getString(_cursor, "category_id"));
    _item.setCategory_name(__getString(_cursor, "category_name"));
    _item.setNum(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "num")));
    _item.setName(__getString(_cursor, "name"));
    _item.setStream_type(__getString(_cursor, "stream_type"));
    _item.setStream_id(__getString(_cursor, "stream_id"));
    _item.setStream_icon(__getString(_cursor, "stream_icon"));
    _item.setEpg_channel_id(__getString(_cursor, "epg_channel_id"));
    _item.setAdded(__getString(_cursor, "added"));
    _item.setCustom_sid(__getString(_cursor, "custom_sid"));
    // tv_archive and default_category_index are read as int, not as the 0 or 1 flags below.
    _item.setTv_archive(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive")));
    _item.setDirect_source(__getString(_cursor, "direct_source"));
    _item.setTv_archive_duration(__getString(_cursor, "tv_archive_duration"));
    _item.setDefault_category_index(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index")));
    _item.setParental_control(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control")) != 0);
    _item.setArchive(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "archive")) != 0);
    _item.setChannelarchive(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive")) != 0);
    _item.setFavourite(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "favourite")) != 0);
    _item.setLinkTS(__getString(_cursor, "linkTS"));
    _item.setLinkM3u8(__getString(_cursor, "linkM3u8"));
    _item.setUser_agent(__getString(_cursor, "user_agent"));
    return _item;
  }

  /** Binds a String, or NULL for null. */
  public static void __bindString(final SupportSQLiteProgram _stmt, final int index, final String value) {
    // Typed as SupportSQLiteProgram so the same helper binds both pooled RoomSQLiteQuery objects
    // and shared SupportSQLiteStatement objects.
    if (value == null) {
      _stmt.bindNull(index);
    } else {
      _stmt.bindString(index, value);
    }
  }

  /** Null for a NULL column. */
  public static String __getString(final Cursor _cursor, final String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(_cursor, column);
    // isNull is checked first because what getString returns for a NULL column depends on the
    // Cursor implementation.
    return _cursor.isNull(_index) ? null : _cursor.getString(_index);
  }

  /**
   * The @Relation of the live channel holders: every EPGModel row with this epg_channel_id (of
   * any connection). A channel without an epg_channel_id gets an empty list.
   */
  public static List<EPGModel> __fetchRelationshipEPGModel(final RoomDatabase __db, final String epg_channel_id) {
    final List<EPGModel> _result = new ArrayList<EPGModel>();
    // A null id returns a new empty list without a query, since "= NULL" could not match anyway.
    if (epg_channel_id == null) {
      return _result;
    }
    // No connection_id filter, so EPG rows stored under another connection with the same
    // epg_channel_id are included.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM EPGModel WHERE epg_channel_id = ?", 1);
    _statement.bindString(1, epg_channel_id);
    // Called from __queryWithEpg, this query runs inside that method's open transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      while (_cursor.moveToNext()) {
        final EPGModel _item = new EPGModel();
        _item.setUid(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "uid")));
        _item.setConnection_id(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id")));
        _item.setProgramme_title(__getString(_cursor, "programme_title"));
        _item.setProgramme_desc(__getString(_cursor, "programme_desc"));
        _item.setEpg_channel_id(__getString(_cursor, "epg_channel_id"));
        _item.setStart_time(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "start_time")));
        _item.setEnd_time(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "end_time")));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every mapped column is a primitive or a String, so no type converters are needed.
    return Collections.emptyList();
  }
}
