/*
 * Stores and reads a user record in the PUserModel table through Room. insert writes every field
 * of a PUserModel in one transaction and replaces a row that conflicts instead of failing. clear
 * deletes all rows. getUser maps the first row back into a new PUserModel, or returns null when
 * the table is empty. Booleans go to the table as 1 or 0 and come back as true for any nonzero
 * value, so insert and getUser must stay in step on column names and on this encoding. The delete
 * statement is shared and reused, and each read query is released after use.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.PUserModel;

import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PUserDao_Impl implements DaoBase.UserDao {
  public final RoomDatabase __db;

  /**
   * Its bind copies all 22 PUserModel fields into the numbered parameters in the order of the
   * column list in createQuery.
   */
  public final EntityInsertionAdapter<PUserModel> __insertionAdapterOfPUserModel;

  /**
   * A single compiled DELETE that is reused across calls; clear acquires it and releases it again
   * in a finally block.
   */
  public final SharedSQLiteStatement __preparedStmtOfClear;

  public PUserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPUserModel = new EntityInsertionAdapter<PUserModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means that a row colliding with an existing row on a uniqueness constraint
        // deletes the old row and inserts this one, instead of throwing. The 22 columns match the
        // 22 placeholders one for one.
        return "INSERT OR REPLACE INTO `PUserModel` (`userId`,`token`,`customerId`,`userType`,`firstName`,`lastName`,`email`,`profilePicture`,`phoneNo`,`credits`,`unlimitedCredits`,`isUnlimitedCredit`,`creditExpireDate`,`trialExpire`,`lastLogin`,`status`,`isVerified`,`isMultiDns`,`addedBy`,`createdAt`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final PUserModel value) {
        // Parameter 1 is userId, and the numbering continues in column-list order up to 22
        // (deletedAt). Adding or reordering a column means updating the query and every later
        // index here together. Each nullable String field binds NULL explicitly when it is null.
        if (value.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUserId());
        }
        if (value.getToken() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getToken());
        }
        if (value.getCustomerId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCustomerId());
        }
        // userType, credits, unlimitedCredits and status are bound with no null check, so a value
        // such as 3 is stored as the integer 3 and these columns never receive NULL from this
        // adapter.
        statement.bindLong(4, value.getUserType());
        if (value.getFirstName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getFirstName());
        }
        if (value.getLastName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getLastName());
        }
        if (value.getEmail() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getEmail());
        }
        if (value.getProfilePicture() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getProfilePicture());
        }
        if (value.getPhoneNo() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getPhoneNo());
        }
        statement.bindLong(10, value.getCredits());
        statement.bindLong(11, value.getUnlimitedCredits());
        final int _tmp;
        // The flag is stored as 1 for true and 0 for false. getUser reverses this with a != 0
        // test.
        _tmp = value.isUnlimitedCredit() ? 1 : 0;
        statement.bindLong(12, _tmp);
        if (value.getCreditExpireDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getCreditExpireDate());
        }
        if (value.getTrialExpire() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getTrialExpire());
        }
        if (value.getLastLogin() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getLastLogin());
        }
        statement.bindLong(16, value.getStatus());
        final int _tmp_1;
        _tmp_1 = value.isVerified() ? 1 : 0;
        statement.bindLong(17, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isMultiDns() ? 1 : 0;
        statement.bindLong(18, _tmp_2);
        if (value.getAddedBy() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getAddedBy());
        }
        if (value.getCreatedAt() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getUpdatedAt());
        }
        if (value.getDeletedAt() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getDeletedAt());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE From PUserModel";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PUserModel pUserModel) {
    // The whole write is one transaction. With OR REPLACE, removing a conflicting row and
    // inserting the new one commit together or not at all.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPUserModel.insert(pUserModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // Throws if called on a thread that is inside a suspending transaction, the same check that
    // insert and getUser make before touching the table.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        // Deletes every user row. An empty table is simply a no-op.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Runs even if the delete throws, so the shared statement is always returned for the next
      // clear.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public PUserModel getUser() {
    // There is no ORDER BY, so if the table holds several rows SQLite decides which one comes
    // back. The result is only predictable when at most one user row exists.
    final String _sql = "SELECT * From PUserModel LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column position is looked up by name once, before any row is read. A column missing
      // from the result throws here rather than reading the wrong field later.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfProfilePicture = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePicture");
      final int _cursorIndexOfPhoneNo = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNo");
      final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
      final int _cursorIndexOfUnlimitedCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "unlimitedCredits");
      final int _cursorIndexOfIsUnlimitedCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlimitedCredit");
      final int _cursorIndexOfCreditExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creditExpireDate");
      final int _cursorIndexOfTrialExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "trialExpire");
      final int _cursorIndexOfLastLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLogin");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfIsMultiDns = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultiDns");
      final int _cursorIndexOfAddedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "addedBy");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final PUserModel _result;
      // An empty result skips this block, and the method returns null. Otherwise a fresh
      // PUserModel is filled field by field through its setters.
      if (_cursor.moveToFirst()) {
        _result = new PUserModel();
        // Each nullable text column is checked with isNull first, so a stored NULL comes back as a
        // Java null rather than through getString.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.setUserId(null);
        } else {
          _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _result.setToken(null);
        } else {
          _result.setToken(_cursor.getString(_cursorIndexOfToken));
        }
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _result.setCustomerId(null);
        } else {
          _result.setCustomerId(_cursor.getString(_cursorIndexOfCustomerId));
        }
        // The integer columns are read with getInt and no isNull check, which mirrors insert,
        // where they are bound without null handling.
        _result.setUserType(_cursor.getInt(_cursorIndexOfUserType));
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _result.setFirstName(null);
        } else {
          _result.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
        }
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _result.setLastName(null);
        } else {
          _result.setLastName(_cursor.getString(_cursorIndexOfLastName));
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _result.setEmail(null);
        } else {
          _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
        }
        if (_cursor.isNull(_cursorIndexOfProfilePicture)) {
          _result.setProfilePicture(null);
        } else {
          _result.setProfilePicture(_cursor.getString(_cursorIndexOfProfilePicture));
        }
        if (_cursor.isNull(_cursorIndexOfPhoneNo)) {
          _result.setPhoneNo(null);
        } else {
          _result.setPhoneNo(_cursor.getString(_cursorIndexOfPhoneNo));
        }
        _result.setCredits(_cursor.getInt(_cursorIndexOfCredits));
        _result.setUnlimitedCredits(_cursor.getInt(_cursorIndexOfUnlimitedCredits));
        final boolean _tmpIsUnlimitedCredit;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUnlimitedCredit);
        // Any nonzero value reads as true: a stored 1 gives true, 0 gives false, and a stored 5
        // would also give true.
        _tmpIsUnlimitedCredit = _tmp != 0;
        _result.setUnlimitedCredit(_tmpIsUnlimitedCredit);
        if (_cursor.isNull(_cursorIndexOfCreditExpireDate)) {
          _result.setCreditExpireDate(null);
        } else {
          _result.setCreditExpireDate(_cursor.getString(_cursorIndexOfCreditExpireDate));
        }
        if (_cursor.isNull(_cursorIndexOfTrialExpire)) {
          _result.setTrialExpire(null);
        } else {
          _result.setTrialExpire(_cursor.getString(_cursorIndexOfTrialExpire));
        }
        if (_cursor.isNull(_cursorIndexOfLastLogin)) {
          _result.setLastLogin(null);
        } else {
          _result.setLastLogin(_cursor.getString(_cursorIndexOfLastLogin));
        }
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        final boolean _tmpIsVerified;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerified);
        _tmpIsVerified = _tmp_1 != 0;
        _result.setVerified(_tmpIsVerified);
        final boolean _tmpIsMultiDns;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsMultiDns);
        _tmpIsMultiDns = _tmp_2 != 0;
        _result.setMultiDns(_tmpIsMultiDns);
        if (_cursor.isNull(_cursorIndexOfAddedBy)) {
          _result.setAddedBy(null);
        } else {
          _result.setAddedBy(_cursor.getString(_cursorIndexOfAddedBy));
        }
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _result.setCreatedAt(null);
        } else {
          _result.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _result.setUpdatedAt(null);
        } else {
          _result.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
        }
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _result.setDeletedAt(null);
        } else {
          _result.setDeletedAt(_cursor.getString(_cursorIndexOfDeletedAt));
        }
      } else {
        // Reached only when the table has no rows, so callers must handle a null user.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both happen even if a column lookup or a
      // read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps straight to a String, an integer or
    // a boolean encoded as an integer.
    return Collections.emptyList();
  }
}
