/*
 * Implements the parental-control DAO with Room. Lock rows are written through an insertion
 * adapter and an update adapter that share one binder, read back through a single cursor mapper,
 * and tied to cloud ids by their own update and delete statements. The reset and lock statements
 * change the content tables and not the lock table, so the flag a screen sees depends on the order
 * in which callers run them. Every write first asserts that it is not inside a suspending
 * transaction and then runs inside its own transaction. Query objects and cursors are released in
 * finally blocks, so they are freed even when a call fails.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.ProfileParentalControlModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room data-access implementation for ProfileParentalControlModel rows (category locks per
 * profile), which also uses the locked rows to set or clear parental_control on LiveChannelModel,
 * LiveChannelModel247, VodModel and SeriesModel. Each statement is built once here and reused
 * through acquire and release.
 */
public final class ProfileParentalControlDaoImpl implements ProfileDaos.ProfileParentalControlDao {
  /**
   * The database that every statement compiles against and every transaction begins and ends on.
   */
  public final AppDatabase __db;

  public final EntityInsertionAdapter<ProfileParentalControlModel> __insertionAdapterOfProfileParentalControlModel;

  public final EntityDeletionOrUpdateAdapter<ProfileParentalControlModel> __updateAdapterOfProfileParentalControlModel;

  public final SharedSQLiteStatement __preparedStmtOfUpdateCloudControlId;

  public final SharedSQLiteStatement __preparedStmtOfResetLiveParentalControl;

  public final SharedSQLiteStatement __preparedStmtOfResetLive247ParentalControl;

  public final SharedSQLiteStatement __preparedStmtOfResetVodParentalControl;

  public final SharedSQLiteStatement __preparedStmtOfResetSeriesParentalControl;

  public final SharedSQLiteStatement __preparedStmtOfLockLiveCategories;

  public final SharedSQLiteStatement __preparedStmtOfLockLive247Categories;

  public final SharedSQLiteStatement __preparedStmtOfLockVodCategories;

  public final SharedSQLiteStatement __preparedStmtOfLockSeriesCategories;

  public ProfileParentalControlDaoImpl(@NonNull final AppDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfileParentalControlModel = new EntityInsertionAdapter<ProfileParentalControlModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a model whose id is still 0 does not insert
        // the literal key 0. Because of OR ABORT, a non-zero id that clashes with a stored row
        // makes the statement fail instead of replacing that row.
        return "INSERT OR ABORT INTO `ProfileParentalControlModel` (`id`,`connection_uid`,`profile_id`,`content_type`,`category_id`,`category_name`,`is_locked`,`cloud_control_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final ProfileParentalControlModel entity) {
        __bindEntity(statement, entity);
      }
    };
    this.__updateAdapterOfProfileParentalControlModel = new EntityDeletionOrUpdateAdapter<ProfileParentalControlModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Every column is rewritten from the entity, the id included. The WHERE key is bound
        // separately at position 9, so an entity whose id matches no row changes nothing.
        return "UPDATE OR ABORT `ProfileParentalControlModel` SET `id` = ?,`connection_uid` = ?,`profile_id` = ?,`content_type` = ?,`category_id` = ?,`category_name` = ?,`is_locked` = ?,`cloud_control_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final ProfileParentalControlModel entity) {
        __bindEntity(statement, entity);
        // Positions 1 to 8 come from __bindEntity. Because the same id also fills the SET list at
        // position 1, the row's key stays unchanged.
        statement.bindLong(9, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateCloudControlId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE ProfileParentalControlModel SET cloud_control_id = ? WHERE id = ?";
      }
    };
    // The resets clear the flag on every row of the connection; the lock statements then set it
    // again for the categories that the profile has locked. Run in that order, they make
    // parental_control follow the profile's lock rows.
    this.__preparedStmtOfResetLiveParentalControl = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The parental_control = 1 guard limits the write to rows that are flagged at the moment.
        // Rows of the connection that are already clear are not rewritten.
        return "UPDATE LiveChannelModel SET parental_control = 0 WHERE connection_id = ? AND parental_control = 1";
      }
    };
    this.__preparedStmtOfResetLive247ParentalControl = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE LiveChannelModel247 SET parental_control = 0 WHERE connection_id = ? AND parental_control = 1";
      }
    };
    this.__preparedStmtOfResetVodParentalControl = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE VodModel SET parental_control = 0 WHERE connection_id = ? AND parental_control = 1";
      }
    };
    this.__preparedStmtOfResetSeriesParentalControl = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE SeriesModel SET parental_control = 0 WHERE connection_id = ? AND parental_control = 1";
      }
    };
    this.__preparedStmtOfLockLiveCategories = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The five placeholders are the content table's connection_id, then the lock table's
        // connection_uid, content_type and the profile id twice. A bound NULL id matches only rows
        // with a NULL profile, because profile_id = NULL is never true. Lock rows with is_locked =
        // 0 set no flag. The three statements below use the same layout on the other content
        // tables.
        return "UPDATE LiveChannelModel SET parental_control = 1 WHERE connection_id = ? AND category_id IN (SELECT category_id FROM ProfileParentalControlModel WHERE connection_uid = ? AND content_type = ? AND is_locked = 1 AND (profile_id = ? OR (profile_id IS NULL AND ? IS NULL)))";
      }
    };
    this.__preparedStmtOfLockLive247Categories = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE LiveChannelModel247 SET parental_control = 1 WHERE connection_id = ? AND category_id IN (SELECT category_id FROM ProfileParentalControlModel WHERE connection_uid = ? AND content_type = ? AND is_locked = 1 AND (profile_id = ? OR (profile_id IS NULL AND ? IS NULL)))";
      }
    };
    this.__preparedStmtOfLockVodCategories = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE VodModel SET parental_control = 1 WHERE connection_id = ? AND category_id IN (SELECT category_id FROM ProfileParentalControlModel WHERE connection_uid = ? AND content_type = ? AND is_locked = 1 AND (profile_id = ? OR (profile_id IS NULL AND ? IS NULL)))";
      }
    };
    this.__preparedStmtOfLockSeriesCategories = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE SeriesModel SET parental_control = 1 WHERE connection_id = ? AND category_id IN (SELECT category_id FROM ProfileParentalControlModel WHERE connection_uid = ? AND content_type = ? AND is_locked = 1 AND (profile_id = ? OR (profile_id IS NULL AND ? IS NULL)))";
      }
    };
  }

  /** Positions 1 to 8 follow the column order of the insert and of the update's SET list. */
  public static void __bindEntity(final SupportSQLiteStatement statement, final ProfileParentalControlModel entity) {
    // The id is bound as a plain long, so an unsaved model binds 0, which the insert's nullif
    // turns into NULL.
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getConnectionUid());
    __bindNullable(statement, 3, entity.getProfileId());
    __bindNullable(statement, 4, entity.getContentType());
    __bindNullable(statement, 5, entity.getCategoryId());
    __bindNullable(statement, 6, entity.getCategoryName());
    // The flag is stored as 1 or 0, and __query reads any non-zero value back as true.
    statement.bindLong(7, entity.isLocked() ? 1 : 0);
    __bindNullable(statement, 8, entity.getCloudControlId());
  }

  /**
   * Binds by runtime type: null binds NULL, a Long binds as an integer, and any other value is
   * cast to String. A value of another type therefore throws ClassCastException.
   */
  public static void __bindNullable(final SupportSQLiteProgram statement, final int index, final Object value) {
    if (value == null) {
      statement.bindNull(index);
    } else if (value instanceof Long) {
      statement.bindLong(index, (Long) value);
    } else {
      statement.bindString(index, (String) value);
    }
  }

  /** The profile id is matched NULL-aware: a null id finds the row stored without a profile. */
  @Override
  public ProfileParentalControlModel findControl(final long connectionUid, final Long profileId,
      final String contentType, final String categoryId) {
    // The result goes through the list mapper, but LIMIT 1 keeps only the first row the database
    // returns when several match.
    final String _sql = "SELECT * FROM ProfileParentalControlModel WHERE connection_uid = ? AND content_type = ? AND category_id = ? AND (profile_id = ? OR (profile_id IS NULL AND ? IS NULL)) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    _statement.bindLong(1, connectionUid);
    __bindNullable(_statement, 2, contentType);
    __bindNullable(_statement, 3, categoryId);
    // Position 4 feeds the equality test and position 5 the IS NULL test. For example, a null
    // profileId binds NULL to both, so only rows whose profile_id IS NULL qualify.
    __bindNullable(_statement, 4, profileId);
    __bindNullable(_statement, 5, profileId);
    final List<ProfileParentalControlModel> _result = __query(_statement);
    // Returns null when no row matches.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public long insertControl(final ProfileParentalControlModel control) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new row's id comes back from insertAndReturnId. If the insert aborts, the exception
      // skips setTransactionSuccessful, and endTransaction then rolls the transaction back.
      final long _result = __insertionAdapterOfProfileParentalControlModel.insertAndReturnId(control);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateControl(final ProfileParentalControlModel control) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle finds the row by the entity's id (bound at position 9) and rewrites all of its
      // columns.
      __updateAdapterOfProfileParentalControlModel.handle(control);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /** Rows stored with a NULL profile are never returned here. */
  @Override
  public List<ProfileParentalControlModel> findByConnectionAndProfile(final long connectionUid,
      final long profileId) {
    final String _sql = "SELECT * FROM ProfileParentalControlModel WHERE connection_uid = ? AND profile_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, connectionUid);
    _statement.bindLong(2, profileId);
    return __query(_statement);
  }

  @Override
  public void updateCloudControlId(final long id, final String cloudControlId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts. The outer finally returns
    // it for reuse even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCloudControlId.acquire();
    // A null cloudControlId binds NULL and clears the row's link.
    __bindNullable(_stmt, 1, cloudControlId);
    _stmt.bindLong(2, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateCloudControlId.release(_stmt);
    }
  }

  /**
   * Deletes the profile's rows linked to a cloud id that is not in the list. Rows never synced
   * (NULL cloud id) stay; an empty list removes every linked row.
   */
  @Override
  public void deleteCloudControlsNotIn(final long connectionUid, final long profileId,
      final List<String> currentCloudControlIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM ProfileParentalControlModel WHERE connection_uid = ? AND profile_id = ? AND cloud_control_id IS NOT NULL AND cloud_control_id NOT IN (");
    // A null list still gets one placeholder so the SQL stays valid, and that placeholder is bound
    // to NULL below. Since x NOT IN (NULL) is never true, a null list deletes nothing.
    final int _inputSize = currentCloudControlIds == null ? 1 : currentCloudControlIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // This statement is compiled on every call, not shared, because the number of placeholders
    // follows the list size. For example, ["a","b"] gives NOT IN (?,?) bound at positions 3 and 4,
    // and a linked row holding "c" is deleted.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    _stmt.bindLong(1, connectionUid);
    _stmt.bindLong(2, profileId);
    int _argIndex = 3;
    if (currentCloudControlIds == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (String _item : currentCloudControlIds) {
        // A null element binds NULL, and a NULL anywhere in the NOT IN list makes the test never
        // true, so such a list deletes nothing.
        __bindNullable(_stmt, _argIndex, _item);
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

  @Override
  public String findLiveCategory(final long connectionUid, final String categoryId) {
    // Takes the category name from the first matching row of the live channel table, since the
    // name is stored on each channel row. The other three lookups do the same on their own tables.
    return __queryCategoryName("SELECT category_name FROM LiveChannelModel WHERE connection_id = ? AND category_id = ? LIMIT 1", connectionUid, categoryId);
  }

  @Override
  public String findLive247Category(final long connectionUid, final String categoryId) {
    return __queryCategoryName("SELECT category_name FROM LiveChannelModel247 WHERE connection_id = ? AND category_id = ? LIMIT 1", connectionUid, categoryId);
  }

  @Override
  public String findVodCategory(final long connectionUid, final String categoryId) {
    return __queryCategoryName("SELECT category_name FROM VodModel WHERE connection_id = ? AND category_id = ? LIMIT 1", connectionUid, categoryId);
  }

  @Override
  public String findSeriesCategory(final long connectionUid, final String categoryId) {
    return __queryCategoryName("SELECT category_name FROM SeriesModel WHERE connection_id = ? AND category_id = ? LIMIT 1", connectionUid, categoryId);
  }

  @Override
  public void resetLiveParentalControl(final long connectionUid) {
    __executeForConnection(__preparedStmtOfResetLiveParentalControl, connectionUid);
  }

  @Override
  public void resetLive247ParentalControl(final long connectionUid) {
    __executeForConnection(__preparedStmtOfResetLive247ParentalControl, connectionUid);
  }

  @Override
  public void resetVodParentalControl(final long connectionUid) {
    __executeForConnection(__preparedStmtOfResetVodParentalControl, connectionUid);
  }

  @Override
  public void resetSeriesParentalControl(final long connectionUid) {
    __executeForConnection(__preparedStmtOfResetSeriesParentalControl, connectionUid);
  }

  @Override
  public void lockLiveCategories(final long connectionUid, final Long profileId, final String contentType) {
    __executeForProfile(__preparedStmtOfLockLiveCategories, connectionUid, profileId, contentType);
  }

  @Override
  public void lockLive247Categories(final long connectionUid, final Long profileId, final String contentType) {
    __executeForProfile(__preparedStmtOfLockLive247Categories, connectionUid, profileId, contentType);
  }

  @Override
  public void lockVodCategories(final long connectionUid, final Long profileId, final String contentType) {
    __executeForProfile(__preparedStmtOfLockVodCategories, connectionUid, profileId, contentType);
  }

  @Override
  public void lockSeriesCategories(final long connectionUid, final Long profileId, final String contentType) {
    __executeForProfile(__preparedStmtOfLockSeriesCategories, connectionUid, profileId, contentType);
  }

  /**
   * Runs the four resets, whose SQL has a single placeholder, the connection id.
   */
  public void __executeForConnection(final SharedSQLiteStatement statement, final long connectionUid) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts, and the outer finally always hands it
    // back to its SharedSQLiteStatement.
    final SupportSQLiteStatement _stmt = statement.acquire();
    _stmt.bindLong(1, connectionUid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      statement.release(_stmt);
    }
  }

  /**
   * The connection id is bound twice (content table and lock rows), the profile id twice so that a
   * null id matches rows stored without a profile.
   */
  public void __executeForProfile(final SharedSQLiteStatement statement, final long connectionUid,
      final Long profileId, final String contentType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    _stmt.bindLong(1, connectionUid);
    _stmt.bindLong(2, connectionUid);
    // contentType must equal the stored content_type text exactly. A null contentType matches no
    // lock rows, because content_type = NULL is never true, so it sets no flags.
    __bindNullable(_stmt, 3, contentType);
    __bindNullable(_stmt, 4, profileId);
    __bindNullable(_stmt, 5, profileId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      statement.release(_stmt);
    }
  }

  /** Null when the category is not in the table (or its row has no name). */
  public String __queryCategoryName(final String _sql, final long connectionUid, final String categoryId) {
    // Serves the four category lookups. Each passes SQL that selects category_name first and binds
    // the connection id and category id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, connectionUid);
    __bindNullable(_statement, 2, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only column 0 is read. moveToFirst is false for an empty result, and isNull catches a
      // stored NULL name.
      return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getString(0) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public List<ProfileParentalControlModel> __query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the mapping does not depend on the column order that SELECT
      // * returns. A missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConnectionUid = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_uid");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_locked");
      final int _cursorIndexOfCloudControlId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_control_id");
      // The list is sized from the cursor's row count.
      final List<ProfileParentalControlModel> _result = new ArrayList<ProfileParentalControlModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProfileParentalControlModel _item = new ProfileParentalControlModel();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setConnectionUid(_cursor.getLong(_cursorIndexOfConnectionUid));
        // Nullable columns become Java null through isNull checks instead of being read as values.
        _item.setProfileId(_cursor.isNull(_cursorIndexOfProfileId) ? null : _cursor.getLong(_cursorIndexOfProfileId));
        _item.setContentType(_cursor.isNull(_cursorIndexOfContentType) ? null : _cursor.getString(_cursorIndexOfContentType));
        _item.setCategoryId(_cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId));
        _item.setCategoryName(_cursor.isNull(_cursorIndexOfCategoryName) ? null : _cursor.getString(_cursorIndexOfCategoryName));
        // Any non-zero is_locked value maps to true.
        _item.setLocked(_cursor.getInt(_cursorIndexOfLocked) != 0);
        _item.setCloudControlId(_cursor.isNull(_cursorIndexOfCloudControlId) ? null : _cursor.getString(_cursorIndexOfCloudControlId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object is released only after the cursor has closed, because the cursor was
      // opened from it.
      _statement.release();
    }
  }

  /**
   * Returns an empty list because no type converters are used: every field is bound and read
   * directly as a long, an int or a String.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
