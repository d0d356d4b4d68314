/*
 * Stores per-profile hidden-item rows in ProfileHiddenModel and applies them to the channel, VOD
 * and series tables by setting their archive flags. Hidden rows are keyed by connection uid,
 * content type, kind, item id and an optional profile id; a null profile id is matched as a group
 * of its own by a clause that compares nulls explicitly. Reset methods clear a connection's flags,
 * and archive methods set them again from the hidden rows through a subquery. The constructor
 * builds all reusable statements against one AppDatabase, and every write method acquires, binds,
 * runs in its own transaction and releases.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.ProfileHiddenModel;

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

/**
 * Implements DaoBase.ProfileHiddenDao. Between calls it keeps nothing but the database handle and
 * the statement objects built in the constructor.
 */
public final class ProfileHiddenDaoImpl implements DaoBase.ProfileHiddenDao {
  /**
   * Database that every statement is compiled against and on which every transaction here begins
   * and ends.
   */
  public final AppDatabase __db;

  /**
   * Maps a ProfileHiddenModel to the six placeholders of the insert statement; only insert uses
   * it.
   */
  public final EntityInsertionAdapter<ProfileHiddenModel> __insertionAdapterOfProfileHiddenModel;

  /**
   * Removes one hidden row, matched on connection, content type, kind, item id and profile
   * together.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteItem;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByProfile;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByConnection;

  public final SharedSQLiteStatement __preparedStmtOfResetLiveArchive;

  public final SharedSQLiteStatement __preparedStmtOfArchiveLiveCategories;

  public final SharedSQLiteStatement __preparedStmtOfArchiveLiveChannels;

  /**
   * Clears both flags on LiveChannelModel247 rows; resetLive247Archive uses it.
   */
  public final SharedSQLiteStatement __preparedStmtOfResetVodArchive;

  public final SharedSQLiteStatement __preparedStmtOfArchive247Categories;

  public final SharedSQLiteStatement __preparedStmtOfArchive247Channels;

  /**
   * Clears the archive flag on VodModel rows; resetVodArchive uses it.
   */
  public final SharedSQLiteStatement __preparedStmtOfResetSeriesArchive;

  public final SharedSQLiteStatement __preparedStmtOfArchiveVodCategories;

  /**
   * Clears the archive flag on SeriesModel rows; resetSeriesArchive uses it.
   */
  public final SharedSQLiteStatement __preparedStmtOfResetVodArchive_1;

  public final SharedSQLiteStatement __preparedStmtOfArchiveSeriesCategories;

  /**
   * Only builds the objects. A SharedSQLiteStatement compiles its createQuery text when it is
   * acquired, so no SQL runs here.
   */
  public ProfileHiddenDaoImpl(@NonNull final AppDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfileHiddenModel = new EntityInsertionAdapter<ProfileHiddenModel>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final ProfileHiddenModel entity) {
        // Positions 1 to 6 follow the column list in createQuery. Nullable fields are checked and
        // bound as NULL because bindLong and bindString take real values. Id and connection uid
        // are bound with no null check.
        statement.bindLong(1, entity.getId());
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
        if (entity.getKind() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getKind());
        }
        if (entity.getItemId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getItemId());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new model with id 0 is written without an
        // explicit id. OR IGNORE skips a row that breaks a constraint instead of failing, and
        // insertAndReturnId then reports -1 rather than a row id.
        return "INSERT OR IGNORE INTO `ProfileHiddenModel` (`id`,`profile_id`,`connection_uid`,`content_type`,`kind`,`item_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteItem = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The first four conditions use plain equality. A null content type, kind or item id
        // therefore matches no row, because a comparison with NULL is never true in SQL.
        final String _query = "DELETE FROM ProfileHiddenModel WHERE connection_uid = ? AND content_type = ? AND kind = ? AND item_id = ? AND (profile_id = ? OR (profile_id IS NULL AND ? IS NULL))";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByProfile = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ProfileHiddenModel WHERE profile_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByConnection = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ProfileHiddenModel WHERE connection_uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetLiveArchive = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only rows with a flag set are touched. Both the category flag (archive) and the channel
        // flag (channelarchive) are cleared in one pass for the given connection.
        final String _query = "UPDATE LiveChannelModel SET archive = 0, channelarchive = 0 WHERE connection_id = ? AND (archive = 1 OR channelarchive = 1)";
        return _query;
      }
    };
    this.__preparedStmtOfArchiveLiveCategories = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Example: hidden rows with connection 3, the bound content type, kind 'category', profile
        // 5 and item ids '12' and '40' give category_id IN ('12','40'). Every LiveChannelModel row
        // of connection 3 in those categories gets archive = 1. The kind is fixed in the SQL, and
        // only the content type is bound.
        final String _query = "UPDATE LiveChannelModel SET archive = 1 WHERE connection_id = ? AND category_id IN (SELECT item_id FROM ProfileHiddenModel WHERE connection_uid = ? AND content_type = ? AND kind = 'category' AND (profile_id = ? OR (profile_id IS NULL AND ? IS NULL)))";
        return _query;
      }
    };
    this.__preparedStmtOfArchiveLiveChannels = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Channels are matched by stream_id against hidden rows of kind 'channel' and marked
        // through channelarchive, so category hiding and channel hiding stay separate.
        final String _query = "UPDATE LiveChannelModel SET channelarchive = 1 WHERE connection_id = ? AND stream_id IN (SELECT item_id FROM ProfileHiddenModel WHERE connection_uid = ? AND content_type = ? AND kind = 'channel' AND (profile_id = ? OR (profile_id IS NULL AND ? IS NULL)))";
        return _query;
      }
    };
    this.__preparedStmtOfResetVodArchive = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE LiveChannelModel247 SET archive = 0, channelarchive = 0 WHERE connection_id = ? AND (archive = 1 OR channelarchive = 1)";
        return _query;
      }
    };
    this.__preparedStmtOfArchive247Categories = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE LiveChannelModel247 SET archive = 1 WHERE connection_id = ? AND category_id IN (SELECT item_id FROM ProfileHiddenModel WHERE connection_uid = ? AND content_type = ? AND kind = 'category' AND (profile_id = ? OR (profile_id IS NULL AND ? IS NULL)))";
        return _query;
      }
    };
    this.__preparedStmtOfArchive247Channels = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE LiveChannelModel247 SET channelarchive = 1 WHERE connection_id = ? AND stream_id IN (SELECT item_id FROM ProfileHiddenModel WHERE connection_uid = ? AND content_type = ? AND kind = 'channel' AND (profile_id = ? OR (profile_id IS NULL AND ? IS NULL)))";
        return _query;
      }
    };
    this.__preparedStmtOfResetSeriesArchive = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // VodModel has only the archive flag here, so resetting it needs no second column.
        final String _query = "UPDATE VodModel SET archive = 0 WHERE connection_id = ? AND archive = 1";
        return _query;
      }
    };
    this.__preparedStmtOfArchiveVodCategories = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // VOD content is hidden only by category. No statement here matches VodModel by stream or
        // item.
        final String _query = "UPDATE VodModel SET archive = 1 WHERE connection_id = ? AND category_id IN (SELECT item_id FROM ProfileHiddenModel WHERE connection_uid = ? AND content_type = ? AND kind = 'category' AND (profile_id = ? OR (profile_id IS NULL AND ? IS NULL)))";
        return _query;
      }
    };
    this.__preparedStmtOfResetVodArchive_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE SeriesModel SET archive = 0 WHERE connection_id = ? AND archive = 1";
        return _query;
      }
    };
    this.__preparedStmtOfArchiveSeriesCategories = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE SeriesModel SET archive = 1 WHERE connection_id = ? AND category_id IN (SELECT item_id FROM ProfileHiddenModel WHERE connection_uid = ? AND content_type = ? AND kind = 'category' AND (profile_id = ? OR (profile_id IS NULL AND ? IS NULL)))";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ProfileHiddenModel item) {
    // The insert runs inside a transaction. The result is the new row id, or -1 when OR IGNORE
    // skipped the row.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfProfileHiddenModel.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteItem(final long connectionUid, final Long profileId, final String contentType,
      final String kind, final String itemId) {
    __db.assertNotSuspendingTransaction();
    // The binding order differs from the parameter order. The SQL expects connection uid, content
    // type, kind, item id and then the profile id twice.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItem.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, connectionUid);
    _argIndex = 2;
    if (contentType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contentType);
    }
    _argIndex = 3;
    if (kind == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, kind);
    }
    _argIndex = 4;
    if (itemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, itemId);
    }
    _argIndex = 5;
    // The profile id fills both profile placeholders. With profileId 5 the clause becomes
    // profile_id = 5 OR (profile_id IS NULL AND 5 IS NULL), which is true only for profile 5. With
    // null, the first comparison is never true, so only rows whose profile_id is NULL match.
    if (profileId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, profileId);
    }
    _argIndex = 6;
    if (profileId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, profileId);
    }
    // The outer finally returns the statement for reuse even if execution throws.
    // setTransactionSuccessful is reached only after executeUpdateDelete succeeds; otherwise
    // endTransaction rolls the delete back.
    try {
      __db.beginTransaction();
      try {
        // The count of affected rows is discarded, so a call that matches nothing finishes without
        // any sign of it.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteItem.release(_stmt);
    }
  }

  @Override
  public void deleteByProfile(final long profileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProfile.acquire();
    int _argIndex = 1;
    // profileId is a primitive long here. Rows whose profile_id is NULL are never removed by this
    // method, only by deleteItem with a null profile or by deleteByConnectionUid.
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
      __preparedStmtOfDeleteByProfile.release(_stmt);
    }
  }

  @Override
  public void deleteByConnectionUid(final long connectionUid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByConnection.acquire();
    int _argIndex = 1;
    // Removes the hidden rows of every profile, including rows without a profile, for this
    // connection.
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
      __preparedStmtOfDeleteByConnection.release(_stmt);
    }
  }

  @Override
  public void resetLiveArchive(final long connectionUid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetLiveArchive.acquire();
    int _argIndex = 1;
    // The uid is compared with the content table's connection_id column, not with
    // ProfileHiddenModel.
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
      __preparedStmtOfResetLiveArchive.release(_stmt);
    }
  }

  @Override
  public void resetLive247Archive(final long connectionUid) {
    __db.assertNotSuspendingTransaction();
    // Same flag reset as resetLiveArchive, but on LiveChannelModel247.
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetVodArchive.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfResetVodArchive.release(_stmt);
    }
  }

  @Override
  public void resetVodArchive(final long connectionUid) {
    __db.assertNotSuspendingTransaction();
    // Clears archive on VodModel rows of this connection.
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetSeriesArchive.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfResetSeriesArchive.release(_stmt);
    }
  }

  @Override
  public void resetSeriesArchive(final long connectionUid) {
    __db.assertNotSuspendingTransaction();
    // Clears archive on SeriesModel rows of this connection.
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetVodArchive_1.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfResetVodArchive_1.release(_stmt);
    }
  }

  @Override
  public void archiveLiveCategories(final long connectionUid, final Long profileId,
      final String contentType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfArchiveLiveCategories.acquire();
    int _argIndex = 1;
    // The connection uid is bound twice: position 1 filters LiveChannelModel.connection_id, and
    // position 2 filters the subquery's connection_uid.
    _stmt.bindLong(_argIndex, connectionUid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, connectionUid);
    _argIndex = 3;
    if (contentType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contentType);
    }
    _argIndex = 4;
    // Positions 4 and 5 both carry the profile id, which makes the null-aware profile match work
    // for a missing profile.
    if (profileId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, profileId);
    }
    _argIndex = 5;
    if (profileId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, profileId);
    }
    try {
      __db.beginTransaction();
      try {
        // This only sets flags to 1 and never clears them. If it runs without resetLiveArchive
        // first, categories removed from the hidden list stay archived.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfArchiveLiveCategories.release(_stmt);
    }
  }

  @Override
  public void archiveLiveChannels(final long connectionUid, final Long profileId,
      final String contentType) {
    __db.assertNotSuspendingTransaction();
    // Sets channelarchive for listed stream ids only. Like the category variant, it leaves flags
    // of items no longer hidden untouched until the matching reset runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfArchiveLiveChannels.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, connectionUid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, connectionUid);
    _argIndex = 3;
    if (contentType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contentType);
    }
    _argIndex = 4;
    if (profileId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, profileId);
    }
    _argIndex = 5;
    if (profileId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, profileId);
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
      __preparedStmtOfArchiveLiveChannels.release(_stmt);
    }
  }

  @Override
  public void archive247Categories(final long connectionUid, final Long profileId,
      final String contentType) {
    __db.assertNotSuspendingTransaction();
    // Category hiding for LiveChannelModel247, matched on category_id and recorded in archive.
    final SupportSQLiteStatement _stmt = __preparedStmtOfArchive247Categories.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, connectionUid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, connectionUid);
    _argIndex = 3;
    if (contentType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contentType);
    }
    _argIndex = 4;
    if (profileId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, profileId);
    }
    _argIndex = 5;
    if (profileId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, profileId);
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
      __preparedStmtOfArchive247Categories.release(_stmt);
    }
  }

  @Override
  public void archive247Channels(final long connectionUid, final Long profileId,
      final String contentType) {
    __db.assertNotSuspendingTransaction();
    // Channel hiding for LiveChannelModel247, matched on stream_id and recorded in channelarchive.
    final SupportSQLiteStatement _stmt = __preparedStmtOfArchive247Channels.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, connectionUid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, connectionUid);
    _argIndex = 3;
    if (contentType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contentType);
    }
    _argIndex = 4;
    if (profileId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, profileId);
    }
    _argIndex = 5;
    if (profileId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, profileId);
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
      __preparedStmtOfArchive247Channels.release(_stmt);
    }
  }

  @Override
  public void archiveVodCategories(final long connectionUid, final Long profileId,
      final String contentType) {
    __db.assertNotSuspendingTransaction();
    // Marks VodModel rows whose category is hidden. resetVodArchive is the counterpart that clears
    // the flags.
    final SupportSQLiteStatement _stmt = __preparedStmtOfArchiveVodCategories.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, connectionUid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, connectionUid);
    _argIndex = 3;
    if (contentType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contentType);
    }
    _argIndex = 4;
    if (profileId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, profileId);
    }
    _argIndex = 5;
    if (profileId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, profileId);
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
      __preparedStmtOfArchiveVodCategories.release(_stmt);
    }
  }

  @Override
  public void archiveSeriesCategories(final long connectionUid, final Long profileId,
      final String contentType) {
    __db.assertNotSuspendingTransaction();
    // Marks SeriesModel rows whose category is hidden. resetSeriesArchive is the counterpart that
    // clears the flags.
    final SupportSQLiteStatement _stmt = __preparedStmtOfArchiveSeriesCategories.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, connectionUid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, connectionUid);
    _argIndex = 3;
    if (contentType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contentType);
    }
    _argIndex = 4;
    if (profileId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, profileId);
    }
    _argIndex = 5;
    if (profileId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, profileId);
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
      __preparedStmtOfArchiveSeriesCategories.release(_stmt);
    }
  }

  @Override
  public List<ProfileHiddenModel> getHiddenItems(final long connectionUid, final Long profileId) {
    // Returns the hidden rows of every content type and kind for one connection and profile. The
    // caller filters by kind or type if it needs to.
    final String _sql = "SELECT * FROM ProfileHiddenModel WHERE connection_uid = ? AND (profile_id = ? OR (profile_id IS NULL AND ? IS NULL))";
    // Takes a pooled query object with room for three arguments, which must be released after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionUid);
    // The profile id is bound twice so that a null id matches rows without a profile.
    _argIndex = 2;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, profileId);
    }
    _argIndex = 3;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, profileId);
    }
    __db.assertNotSuspendingTransaction();
    // The false and null arguments ask for no copied cursor and no cancellation signal, so the
    // result is read straight from the live cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow fails
      // right away if the table lacks a column instead of reading wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfConnectionUid = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_uid");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
      // The list is sized from the row count. An empty result gives an empty list, never null.
      final List<ProfileHiddenModel> _result = new ArrayList<ProfileHiddenModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProfileHiddenModel _item;
        _item = new ProfileHiddenModel();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        final Long _tmpProfileId;
        // isNull is checked first so that a missing profile comes back as null rather than 0,
        // which keeps the null-profile group separate from a real profile.
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
        }
        _item.setProfileId(_tmpProfileId);
        _item.setConnectionUid(_cursor.getLong(_cursorIndexOfConnectionUid));
        final String _tmpContentType;
        // The string columns get the same null check, so a NULL column becomes a null field rather
        // than an empty string.
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        _item.setContentType(_tmpContentType);
        final String _tmpKind;
        if (_cursor.isNull(_cursorIndexOfKind)) {
          _tmpKind = null;
        } else {
          _tmpKind = _cursor.getString(_cursorIndexOfKind);
        }
        _item.setKind(_tmpKind);
        final String _tmpItemId;
        if (_cursor.isNull(_cursorIndexOfItemId)) {
          _tmpItemId = null;
        } else {
          _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        }
        _item.setItemId(_tmpItemId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object returned to its pool on both success and
      // failure.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps to a long or a String.
    return Collections.emptyList();
  }
}
