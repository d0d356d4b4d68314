/*
 * Stores, clears and reads PrivateMenuModel rows in one SQLite table through a Room database that
 * every method shares. insertAll binds each model's uid and five text fields into an INSERT
 * statement, and deleteAll runs a reused DELETE statement. getAll maps every row back into a new
 * model. Each write runs inside a transaction on that database. Every method except insert first
 * asserts it is off the main thread.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.PrivateMenuModel;

import java.util.ArrayList;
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

/**
 * Holds no state of its own beyond the database and two statements built once in the constructor
 * and reused by later calls.
 */
@SuppressWarnings("unchecked")
public final class PrivateMenuDaoImpl extends Daos.PrivateMenuDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<PrivateMenuModel> __insertionAdapterOfPrivateMenuModel;

    public final SharedSQLiteStatement __preparedStmOfDeleteAll;

    public PrivateMenuDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPrivateMenuModel = new EntityInsertionAdapter<PrivateMenuModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // nullif writes a uid of 0 as NULL and any other uid unchanged (uid 0 becomes
                // NULL, uid 7 stays 7). OR ABORT makes a constraint failure, such as a duplicate
                // key, throw and abort the statement.
                return "INSERT OR ABORT INTO `PrivateMenuModel` (`uid`,`addition_app_icon`,`addition_app_name`,`addition_app_pkg`,`addition_app_url`,`addition_app_status`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt, final PrivateMenuModel value) {
                // Parameter indexes 1 to 6 follow the column order in the INSERT text, so a new
                // column needs both lists changed together.
                stmt.bindLong(1, value.getUid());
                // Null fields are bound as SQL NULL on purpose, because binding a null string to a
                // statement throws on Android.
                if (value.getAddition_app_icon() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAddition_app_icon());
                }
                if (value.getAddition_app_name() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAddition_app_name());
                }
                if (value.getAddition_app_pkg() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAddition_app_pkg());
                }
                if (value.getAddition_app_url() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAddition_app_url());
                }
                if (value.getAddition_app_status() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAddition_app_status());
                }
            }
        };
        // Shared so repeated deleteAll calls reuse one compiled statement; each acquire must be
        // paired with a release.
        this.__preparedStmOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE From PrivateMenuModel";
                return _query;
            }
        };
    }

    @Override
    public void deleteAll() {
        // Throws if called on the main thread, unless the database was built to allow main-thread
        // queries.
        __db.assertNotMainThread();
        final SupportSQLiteStatement _stmt = __preparedStmOfDeleteAll.acquire();
        try {
            // The transaction opens inside the outer try, so the statement is released even if
            // beginTransaction throws.
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                // Only reached when the delete did not throw; without this call endTransaction
                // rolls the delete back.
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void insert(final List<PrivateMenuModel> private_menu_list) {
        // Runs the parent class's insert inside a transaction, so database writes made through it
        // commit only if it returns normally.
        __db.beginTransaction();
        try {
            super.insert(private_menu_list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(final List<PrivateMenuModel> appDesignModel) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // All models go in one transaction. If any row fails, the exception skips the success
            // mark and none of the rows are kept. An empty list commits nothing.
            __insertionAdapterOfPrivateMenuModel.insert(appDesignModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<PrivateMenuModel> getAll() {
        final String _sql = "SELECT * From PrivateMenuModel";
        // The query takes no bind arguments, hence a count of zero.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotMainThread();
        // The cursor is not copied and no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are found by name once, before the loop, so the column order of SELECT *
            // does not matter. A missing column throws at this point.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfAdditionAppIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "addition_app_icon");
            final int _cursorIndexOfAdditionAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "addition_app_name");
            final int _cursorIndexOfAdditionAppPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "addition_app_pkg");
            final int _cursorIndexOfAdditionAppUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "addition_app_url");
            final int _cursorIndexOfAdditionAppStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "addition_app_status");
            // The row count only sets the initial capacity; rows are still added one by one as the
            // cursor advances.
            final List<PrivateMenuModel> _result = new ArrayList<PrivateMenuModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PrivateMenuModel _item;
                _item = new PrivateMenuModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final String _tmpAddition_app_icon;
                // Each text column is checked with isNull, so a stored NULL comes back as a null
                // field, not as a string.
                if (_cursor.isNull(_cursorIndexOfAdditionAppIcon)) {
                    _tmpAddition_app_icon = null;
                } else {
                    _tmpAddition_app_icon = _cursor.getString(_cursorIndexOfAdditionAppIcon);
                }
                _item.setAddition_app_icon(_tmpAddition_app_icon);
                final String _tmpAddition_app_name;
                if (_cursor.isNull(_cursorIndexOfAdditionAppName)) {
                    _tmpAddition_app_name = null;
                } else {
                    _tmpAddition_app_name = _cursor.getString(_cursorIndexOfAdditionAppName);
                }
                _item.setAddition_app_name(_tmpAddition_app_name);
                final String _tmpAddition_app_pkg;
                if (_cursor.isNull(_cursorIndexOfAdditionAppPkg)) {
                    _tmpAddition_app_pkg = null;
                } else {
                    _tmpAddition_app_pkg = _cursor.getString(_cursorIndexOfAdditionAppPkg);
                }
                _item.setAddition_app_pkg(_tmpAddition_app_pkg);
                final String _tmpAddition_app_url;
                if (_cursor.isNull(_cursorIndexOfAdditionAppUrl)) {
                    _tmpAddition_app_url = null;
                } else {
                    _tmpAddition_app_url = _cursor.getString(_cursorIndexOfAdditionAppUrl);
                }
                _item.setAddition_app_url(_tmpAddition_app_url);
                final String _tmpAddition_app_status;
                if (_cursor.isNull(_cursorIndexOfAdditionAppStatus)) {
                    _tmpAddition_app_status = null;
                } else {
                    _tmpAddition_app_status = _cursor.getString(_cursorIndexOfAdditionAppStatus);
                }
                _item.setAddition_app_status(_tmpAddition_app_status);
                _result.add(_item);
            }
            // An empty table yields an empty list, never null.
            return _result;
        } finally {
            // Runs even if mapping throws, so the cursor is closed and the pooled query is
            // returned on every path.
            _cursor.close();
            _statement.release();
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed, since every column maps to a long or a String.
        return Collections.emptyList();
    }
}
