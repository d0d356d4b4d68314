/*
 * Stores and reads profile rows in the ProfileModel table through Room, mapping each ProfileModel
 * field to a column and back. Whole-object insert, update and delete go through entity adapters
 * that bind every field, or just the id, into fixed SQL, while the per-connection delete and the
 * default-flag updates use shared statements that are acquired, bound, run and released on each
 * call. Every write runs in its own transaction on the one RoomDatabase held by the class. Reads
 * bind one key into a pooled query, walk the cursor and copy each column into a new ProfileModel,
 * then close the cursor and release the query.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.ProfileModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements the profile DAO interface; every member uses the same database and prepared SQL, so
 * calls from different places share the reused statement objects.
 */
public final class ProfileDaoImpl implements DaoBase.ProfileDao {
  /**
   * Database that every adapter and shared statement below is built on; each write method begins
   * and ends its own transaction here.
   */
  public final RoomDatabase __db;

  /**
   * Writes a full ProfileModel row; its placeholder order fixes the binding order in bind.
   */
  public final EntityInsertionAdapter<ProfileModel> __insertionAdapterOfProfileModel;

  /**
   * Deletes by primary key only, so any other fields of the passed object do not affect which row
   * goes.
   */
  public final EntityDeletionOrUpdateAdapter<ProfileModel> __deletionAdapterOfProfileModel;

  /**
   * Rewrites every column of the row whose id matches the passed object.
   */
  public final EntityDeletionOrUpdateAdapter<ProfileModel> __updateAdapterOfProfileModel;

  /**
   * The three shared statements each hold one reusable compiled statement that callers must
   * acquire and then release after use.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByConnection;

  public final SharedSQLiteStatement __preparedStmtOfClearDefault;

  public final SharedSQLiteStatement __preparedStmtOfSetDefault;

  /**
   * Only wires SQL text and binding code to the database; no query runs here.
   */
  public ProfileDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfileModel = new EntityInsertionAdapter<ProfileModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) lets SQLite assign the id when it is still 0
        return "INSERT OR ABORT INTO `ProfileModel` (`id`,`connection_uid`,`profile_name`,`pin`,`profile_image`,`is_kids_profile`,`parental_pin`,`cloud_profile_id`,`created_at`,`last_used_at`,`is_default`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the eleven values in the column order of createQuery: 1 id, 2 connection_uid, 3
      // profile_name, 4 pin, 5 profile_image, 6 is_kids_profile, 7 parental_pin, 8
      // cloud_profile_id, 9 created_at, 10 last_used_at, 11 is_default. Null strings become SQL
      // NULL instead of failing in bindString.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final ProfileModel value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getConnectionUid());
        if (value.getProfileName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getProfileName());
        }
        if (value.getPin() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPin());
        }
        if (value.getProfileImage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getProfileImage());
        }
        // Booleans are stored as integers, true as 1 and false as 0; the readers below turn any
        // non-zero value back into true.
        final int _tmp = value.isKidsProfile() ? 1 : 0;
        statement.bindLong(6, _tmp);
        if (value.getParentalPin() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getParentalPin());
        }
        if (value.getCloudProfileId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCloudProfileId());
        }
        statement.bindLong(9, value.getCreatedAt());
        statement.bindLong(10, value.getLastUsedAt());
        final int _tmp_1 = value.isDefault() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
      }
    };
    this.__deletionAdapterOfProfileModel = new EntityDeletionOrUpdateAdapter<ProfileModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `ProfileModel` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final ProfileModel value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfProfileModel = new EntityDeletionOrUpdateAdapter<ProfileModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw and undo only this statement, which the
        // calling transaction then rolls back as well.
        return "UPDATE OR ABORT `ProfileModel` SET `id` = ?,`connection_uid` = ?,`profile_name` = ?,`pin` = ?,`profile_image` = ?,`is_kids_profile` = ?,`parental_pin` = ?,`cloud_profile_id` = ?,`created_at` = ?,`last_used_at` = ?,`is_default` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final ProfileModel value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getConnectionUid());
        if (value.getProfileName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getProfileName());
        }
        if (value.getPin() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPin());
        }
        if (value.getProfileImage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getProfileImage());
        }
        final int _tmp = value.isKidsProfile() ? 1 : 0;
        statement.bindLong(6, _tmp);
        if (value.getParentalPin() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getParentalPin());
        }
        if (value.getCloudProfileId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCloudProfileId());
        }
        statement.bindLong(9, value.getCreatedAt());
        statement.bindLong(10, value.getLastUsedAt());
        final int _tmp_1 = value.isDefault() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        // The twelfth placeholder is the WHERE key; since SET id gets the same value, the row
        // keeps its key, and an id that is not in the table updates no rows.
        statement.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByConnection = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE From ProfileModel WHERE connection_uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearDefault = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ProfileModel SET is_default = 0 WHERE connection_uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetDefault = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ProfileModel SET is_default = 1 WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the row id SQLite assigned or used; with id 0 the nullif in the insert lets SQLite
   * pick the next id, for example 5 after a highest existing id of 4.
   */
  @Override
  public long insertProfile(final ProfileModel profile) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped, so endTransaction in the finally
    // block rolls the insert back.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfProfileModel.insertAndReturnId(profile);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose id equals profile.getId(); a missing id deletes nothing and raises no
   * error.
   */
  @Override
  public void deleteProfile(final ProfileModel profile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfProfileModel.handle(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes every field of the passed object over the stored row with the same id.
   */
  @Override
  public void updateProfile(final ProfileModel profile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfProfileModel.handle(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every profile whose connection_uid matches, and returns nothing about how many rows
   * went.
   */
  @Override
  public void deleteProfilesByConnection(final long connectionUid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByConnection.acquire();
    int _argIndex = 1;
    // The argument is bound before the transaction starts; the outer finally hands the statement
    // back even if execution or the transaction fails.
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

  /**
   * Returns all profiles of a connection, oldest created_at first, or an empty list when none
   * match.
   */
  @Override
  public List<ProfileModel> getProfilesForConnection(final long connectionUid) {
    final String _sql = "SELECT * From ProfileModel WHERE connection_uid = ? ORDER BY created_at ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionUid);
    __db.assertNotSuspendingTransaction();
    // false asks for no in-memory copy of the cursor, and null passes no cancellation signal, so
    // the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConnectionUid = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_uid");
      final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_name");
      final int _cursorIndexOfPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin");
      final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_image");
      final int _cursorIndexOfKidsProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_kids_profile");
      final int _cursorIndexOfParentalPin = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_pin");
      final int _cursorIndexOfCloudProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_profile_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfLastUsedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_used_at");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      // Sizing the list to the row count avoids regrowing it while rows are copied.
      final List<ProfileModel> _result = new ArrayList<ProfileModel>(_cursor.getCount());
      // Each row becomes a fresh ProfileModel; the column indexes looked up above are reused for
      // every row.
      while (_cursor.moveToNext()) {
        final ProfileModel _item;
        _item = new ProfileModel();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpConnectionUid;
        _tmpConnectionUid = _cursor.getLong(_cursorIndexOfConnectionUid);
        _item.setConnectionUid(_tmpConnectionUid);
        final String _tmpProfileName;
        if (_cursor.isNull(_cursorIndexOfProfileName)) {
          _tmpProfileName = null;
        } else {
          _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
        }
        _item.setProfileName(_tmpProfileName);
        final String _tmpPin;
        if (_cursor.isNull(_cursorIndexOfPin)) {
          _tmpPin = null;
        } else {
          _tmpPin = _cursor.getString(_cursorIndexOfPin);
        }
        _item.setPin(_tmpPin);
        final String _tmpProfileImage;
        if (_cursor.isNull(_cursorIndexOfProfileImage)) {
          _tmpProfileImage = null;
        } else {
          _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
        }
        _item.setProfileImage(_tmpProfileImage);
        final boolean _tmpIsKidsProfile;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfKidsProfile);
        // Any non-zero stored value counts as true, so 1 or even 2 read back as a kids profile.
        _tmpIsKidsProfile = _tmp != 0;
        _item.setKidsProfile(_tmpIsKidsProfile);
        final String _tmpParentalPin;
        if (_cursor.isNull(_cursorIndexOfParentalPin)) {
          _tmpParentalPin = null;
        } else {
          _tmpParentalPin = _cursor.getString(_cursorIndexOfParentalPin);
        }
        _item.setParentalPin(_tmpParentalPin);
        final String _tmpCloudProfileId;
        if (_cursor.isNull(_cursorIndexOfCloudProfileId)) {
          _tmpCloudProfileId = null;
        } else {
          _tmpCloudProfileId = _cursor.getString(_cursorIndexOfCloudProfileId);
        }
        _item.setCloudProfileId(_tmpCloudProfileId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.setCreatedAt(_tmpCreatedAt);
        final long _tmpLastUsedAt;
        _tmpLastUsedAt = _cursor.getLong(_cursorIndexOfLastUsedAt);
        _item.setLastUsedAt(_tmpLastUsedAt);
        final boolean _tmpIsDefault;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_1 != 0;
        _item.setDefault(_tmpIsDefault);
        _result.add(_item);
      }
      // The list is fully built before the finally block closes the cursor, so callers never hold
      // a live cursor.
      return _result;
    } finally {
      _cursor.close();
      // Returns the query object to Room's pool; it must not be used after this.
      _statement.release();
    }
  }

  /**
   * Returns the profile flagged default for a connection, or null when none is flagged.
   */
  @Override
  public ProfileModel getDefaultProfile(final long connectionUid) {
    // With no ORDER BY, if several rows of a connection carry is_default = 1, which one LIMIT 1
    // returns is left to SQLite.
    final String _sql = "SELECT * From ProfileModel WHERE connection_uid = ? AND is_default = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionUid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConnectionUid = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_uid");
      final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_name");
      final int _cursorIndexOfPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin");
      final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_image");
      final int _cursorIndexOfKidsProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_kids_profile");
      final int _cursorIndexOfParentalPin = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_pin");
      final int _cursorIndexOfCloudProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_profile_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfLastUsedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_used_at");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final ProfileModel _result;
      // Only the first row is read; an empty result leaves the method returning null.
      if (_cursor.moveToFirst()) {
        _result = new ProfileModel();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpConnectionUid;
        _tmpConnectionUid = _cursor.getLong(_cursorIndexOfConnectionUid);
        _result.setConnectionUid(_tmpConnectionUid);
        final String _tmpProfileName;
        if (_cursor.isNull(_cursorIndexOfProfileName)) {
          _tmpProfileName = null;
        } else {
          _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
        }
        _result.setProfileName(_tmpProfileName);
        final String _tmpPin;
        if (_cursor.isNull(_cursorIndexOfPin)) {
          _tmpPin = null;
        } else {
          _tmpPin = _cursor.getString(_cursorIndexOfPin);
        }
        _result.setPin(_tmpPin);
        final String _tmpProfileImage;
        if (_cursor.isNull(_cursorIndexOfProfileImage)) {
          _tmpProfileImage = null;
        } else {
          _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
        }
        _result.setProfileImage(_tmpProfileImage);
        final boolean _tmpIsKidsProfile;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfKidsProfile);
        _tmpIsKidsProfile = _tmp != 0;
        _result.setKidsProfile(_tmpIsKidsProfile);
        final String _tmpParentalPin;
        if (_cursor.isNull(_cursorIndexOfParentalPin)) {
          _tmpParentalPin = null;
        } else {
          _tmpParentalPin = _cursor.getString(_cursorIndexOfParentalPin);
        }
        _result.setParentalPin(_tmpParentalPin);
        final String _tmpCloudProfileId;
        if (_cursor.isNull(_cursorIndexOfCloudProfileId)) {
          _tmpCloudProfileId = null;
        } else {
          _tmpCloudProfileId = _cursor.getString(_cursorIndexOfCloudProfileId);
        }
        _result.setCloudProfileId(_tmpCloudProfileId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _result.setCreatedAt(_tmpCreatedAt);
        final long _tmpLastUsedAt;
        _tmpLastUsedAt = _cursor.getLong(_cursorIndexOfLastUsedAt);
        _result.setLastUsedAt(_tmpLastUsedAt);
        final boolean _tmpIsDefault;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_1 != 0;
        _result.setDefault(_tmpIsDefault);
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
   * Looks up one profile by its id and returns null when no row has that id.
   */
  @Override
  public ProfileModel getProfileById(final long profileId) {
    final String _sql = "SELECT * From ProfileModel WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, profileId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConnectionUid = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_uid");
      final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_name");
      final int _cursorIndexOfPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin");
      final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_image");
      final int _cursorIndexOfKidsProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_kids_profile");
      final int _cursorIndexOfParentalPin = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_pin");
      final int _cursorIndexOfCloudProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_profile_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfLastUsedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_used_at");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final ProfileModel _result;
      // Just the first matching row is copied into the result.
      if (_cursor.moveToFirst()) {
        _result = new ProfileModel();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpConnectionUid;
        _tmpConnectionUid = _cursor.getLong(_cursorIndexOfConnectionUid);
        _result.setConnectionUid(_tmpConnectionUid);
        final String _tmpProfileName;
        if (_cursor.isNull(_cursorIndexOfProfileName)) {
          _tmpProfileName = null;
        } else {
          _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
        }
        _result.setProfileName(_tmpProfileName);
        final String _tmpPin;
        if (_cursor.isNull(_cursorIndexOfPin)) {
          _tmpPin = null;
        } else {
          _tmpPin = _cursor.getString(_cursorIndexOfPin);
        }
        _result.setPin(_tmpPin);
        final String _tmpProfileImage;
        if (_cursor.isNull(_cursorIndexOfProfileImage)) {
          _tmpProfileImage = null;
        } else {
          _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
        }
        _result.setProfileImage(_tmpProfileImage);
        final boolean _tmpIsKidsProfile;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfKidsProfile);
        _tmpIsKidsProfile = _tmp != 0;
        _result.setKidsProfile(_tmpIsKidsProfile);
        final String _tmpParentalPin;
        if (_cursor.isNull(_cursorIndexOfParentalPin)) {
          _tmpParentalPin = null;
        } else {
          _tmpParentalPin = _cursor.getString(_cursorIndexOfParentalPin);
        }
        _result.setParentalPin(_tmpParentalPin);
        final String _tmpCloudProfileId;
        if (_cursor.isNull(_cursorIndexOfCloudProfileId)) {
          _tmpCloudProfileId = null;
        } else {
          _tmpCloudProfileId = _cursor.getString(_cursorIndexOfCloudProfileId);
        }
        _result.setCloudProfileId(_tmpCloudProfileId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _result.setCreatedAt(_tmpCreatedAt);
        final long _tmpLastUsedAt;
        _tmpLastUsedAt = _cursor.getLong(_cursorIndexOfLastUsedAt);
        _result.setLastUsedAt(_tmpLastUsedAt);
        final boolean _tmpIsDefault;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_1 != 0;
        _result.setDefault(_tmpIsDefault);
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
   * Sets is_default to 0 on every profile of the connection; it does not set any other profile as
   * default.
   */
  @Override
  public void clearDefaultProfile(final long connectionUid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDefault.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, connectionUid);
    try {
      __db.beginTransaction();
      try {
        // Runs the update in its own transaction, so a following setDefaultProfile call is a
        // separate transaction.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearDefault.release(_stmt);
    }
  }

  /**
   * Sets is_default to 1 on the one row with this id and leaves other rows of the connection
   * unchanged; an unknown id updates nothing.
   */
  @Override
  public void setDefaultProfile(final long profileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetDefault.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfSetDefault.release(_stmt);
    }
  }

  /**
   * Every column maps to a long, int or String directly, so no type converters are needed.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
