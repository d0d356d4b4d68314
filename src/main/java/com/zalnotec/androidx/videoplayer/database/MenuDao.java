/*
 * Reads and writes rows of the MenuModel table through AppDatabase. The constructor builds one
 * insertion adapter and two reusable shared statements (delete all, set the shown flag), which the
 * write methods take, bind, run inside a transaction and then release. Read methods bind a pooled
 * RoomSQLiteQuery, run it with DBUtil.query and copy each cursor row into a new MenuModel column
 * by column, closing the cursor and releasing the query in finally. The boolean isMenuShown is
 * stored as the integer 1 or 0. saveMenuList reaches the BaseDao implementation through the static
 * helper and private bridge, wrapped in its own transaction.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.MenuModel;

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

public final class MenuDao extends DaoBase.BaseDao {
    public final AppDatabase db;
    /**
     * Turns a MenuModel into a bound INSERT; reused by both insert methods so the column order
     * lives in one place.
     */
    public final EntityInsertionAdapter<MenuModel> __insertionAdapterOfMenuModel;
    /**
     * Shared statements are acquired per call and must be released afterwards so the next caller
     * can reuse the compiled SQL.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public final SharedSQLiteStatement __preparedStmtOfUpdateMenuShown;

    public MenuDao(@NonNull final AppDatabase __db) {
        this.db = __db;
        this.__insertionAdapterOfMenuModel = new EntityInsertionAdapter<MenuModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // nullif(?, 0) sends a uid of 0 as NULL, so a new MenuModel with uid 0 lets the
                // database choose the key, while a uid such as 5 is written as given; INSERT OR
                // ABORT makes a constraint conflict throw instead of replacing the row.
                return "INSERT OR ABORT INTO `MenuModel` (`uid`,`menuName`,`menuIcon`,`menuConstant`,`isMenuShown`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt, final MenuModel value) {
                // Bind indices 1 to 5 must follow the column list in createQuery above.
                stmt.bindLong(1, value.getUid());
                // A null name is bound explicitly as NULL rather than passed to bindString.
                if (value.getMenuName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMenuName());
                }
                stmt.bindLong(3, value.getMenuIcon());
                stmt.bindLong(4, value.getMenuConstant());
                // True is stored as 1 and false as 0, the same encoding findMenusByShown binds and
                // the readers decode with != 0.
                final int _tmp = value.isMenuShown() ? 1 : 0;
                stmt.bindLong(5, _tmp);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // No WHERE clause, so every row in the table is removed.
                final String _query = "DELETE From MenuModel";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateMenuShown = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Placeholder 1 is the flag and placeholder 2 the uid; updateMenuShown binds them
                // in that order.
                final String _query = "UPDATE  MenuModel  set isMenuShown =? where uid =?";
                return _query;
            }
        };
    }

    // Lets the transaction wrapper reach the base class implementation
    public static void callSuperSaveMenuList(MenuDao dao, List list) {
        // Goes through the private bridge that calls super.saveMenuList; calling dao.saveMenuList
        // here would run the override below again and recurse.
        dao.superSaveMenuList(list);
    }

    @Override
    public void insertMenuItems(final List<MenuModel> appDesignModel) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // All rows are inserted in one transaction; if any insert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back the rows already
            // written. An empty list commits an empty transaction.
            __insertionAdapterOfMenuModel.insert(appDesignModel);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insertMenuArray(final MenuModel... private_menu_list) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Same transaction handling as insertMenuItems, for a varargs array instead of a list.
            __insertionAdapterOfMenuModel.insert(private_menu_list);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void saveMenuList(final List<MenuModel> private_menu_list) {
        // The transaction wraps whatever the base implementation does, so an exception from it
        // rolls back all of its writes together.
        db.beginTransaction();
        try {
            callSuperSaveMenuList(this, private_menu_list);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void updateMenuShown(final boolean update, final long uid) {
        db.assertNotSuspendingTransaction();
        // The statement is released in the outer finally, so it goes back to the shared slot even
        // when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMenuShown.acquire();
        int _argIndex = 1;
        // For example update = true and uid = 7 binds 1 and 7 and sets the flag on row 7; a uid
        // with no row changes nothing and raises no error.
        final int _tmp = update ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, uid);
        try {
            db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateMenuShown.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        db.assertNotSuspendingTransaction();
        // Same acquire, run in transaction and release pattern as updateMenuShown, with no
        // arguments to bind.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
            db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<MenuModel> getAllMenus() {
        final String _sql = "SELECT * From MenuModel";
        // The 0 is the number of bind arguments; the query object comes from a pool and is
        // released in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        // false means the cursor is not copied first, and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Column positions are looked up once by name before the loop; a missing column throws
            // instead of reading the wrong field.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfMenuName = CursorUtil.getColumnIndexOrThrow(_cursor, "menuName");
            final int _cursorIndexOfMenuIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "menuIcon");
            final int _cursorIndexOfMenuConstant = CursorUtil.getColumnIndexOrThrow(_cursor, "menuConstant");
            final int _cursorIndexOfIsMenuShown = CursorUtil.getColumnIndexOrThrow(_cursor, "isMenuShown");
            // Sized from the row count; an empty table yields an empty list, never null.
            final List<MenuModel> _result = new ArrayList<MenuModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MenuModel _item;
                _item = new MenuModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final String _tmpMenuName;
                // The name is checked for NULL first so a stored NULL reaches the model as null.
                if (_cursor.isNull(_cursorIndexOfMenuName)) {
                    _tmpMenuName = null;
                } else {
                    _tmpMenuName = _cursor.getString(_cursorIndexOfMenuName);
                }
                _item.setMenuName(_tmpMenuName);
                final int _tmpMenuIcon;
                _tmpMenuIcon = _cursor.getInt(_cursorIndexOfMenuIcon);
                _item.setMenuIcon(_tmpMenuIcon);
                final int _tmpMenuConstant;
                _tmpMenuConstant = _cursor.getInt(_cursorIndexOfMenuConstant);
                _item.setMenuConstant(_tmpMenuConstant);
                final boolean _tmpIsMenuShown;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsMenuShown);
                // Any nonzero stored value reads as true, not only 1.
                _tmpIsMenuShown = _tmp != 0;
                _item.setMenuShown(_tmpIsMenuShown);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query run even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public MenuModel findMenuByUid(final long uid) {
        final String _sql = "SELECT * From MenuModel where uid = ?";
        // One bind argument, the uid.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, uid);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfMenuName = CursorUtil.getColumnIndexOrThrow(_cursor, "menuName");
            final int _cursorIndexOfMenuIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "menuIcon");
            final int _cursorIndexOfMenuConstant = CursorUtil.getColumnIndexOrThrow(_cursor, "menuConstant");
            final int _cursorIndexOfIsMenuShown = CursorUtil.getColumnIndexOrThrow(_cursor, "isMenuShown");
            final MenuModel _result;
            // Only the first row is read; when no row has this uid the method returns null.
            if (_cursor.moveToFirst()) {
                _result = new MenuModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _result.setUid(_tmpUid);
                final String _tmpMenuName;
                if (_cursor.isNull(_cursorIndexOfMenuName)) {
                    _tmpMenuName = null;
                } else {
                    _tmpMenuName = _cursor.getString(_cursorIndexOfMenuName);
                }
                _result.setMenuName(_tmpMenuName);
                final int _tmpMenuIcon;
                _tmpMenuIcon = _cursor.getInt(_cursorIndexOfMenuIcon);
                _result.setMenuIcon(_tmpMenuIcon);
                final int _tmpMenuConstant;
                _tmpMenuConstant = _cursor.getInt(_cursorIndexOfMenuConstant);
                _result.setMenuConstant(_tmpMenuConstant);
                final boolean _tmpIsMenuShown;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsMenuShown);
                _tmpIsMenuShown = _tmp != 0;
                _result.setMenuShown(_tmpIsMenuShown);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<MenuModel> findMenusByShown(final boolean isShownMenu) {
        final String _sql = "SELECT * From MenuModel WHERE isMenuShown =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The flag is bound as 1 or 0, so true matches only rows stored as 1; a row holding, say,
        // 2 is not returned here even though the readers treat it as shown.
        final int _tmp = isShownMenu ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfMenuName = CursorUtil.getColumnIndexOrThrow(_cursor, "menuName");
            final int _cursorIndexOfMenuIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "menuIcon");
            final int _cursorIndexOfMenuConstant = CursorUtil.getColumnIndexOrThrow(_cursor, "menuConstant");
            final int _cursorIndexOfIsMenuShown = CursorUtil.getColumnIndexOrThrow(_cursor, "isMenuShown");
            // Mapping is the same as in getAllMenus; no matching rows gives an empty list.
            final List<MenuModel> _result = new ArrayList<MenuModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MenuModel _item;
                _item = new MenuModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final String _tmpMenuName;
                if (_cursor.isNull(_cursorIndexOfMenuName)) {
                    _tmpMenuName = null;
                } else {
                    _tmpMenuName = _cursor.getString(_cursorIndexOfMenuName);
                }
                _item.setMenuName(_tmpMenuName);
                final int _tmpMenuIcon;
                _tmpMenuIcon = _cursor.getInt(_cursorIndexOfMenuIcon);
                _item.setMenuIcon(_tmpMenuIcon);
                final int _tmpMenuConstant;
                _tmpMenuConstant = _cursor.getInt(_cursorIndexOfMenuConstant);
                _item.setMenuConstant(_tmpMenuConstant);
                final boolean _tmpIsMenuShown;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsMenuShown);
                _tmpIsMenuShown = _tmp_1 != 0;
                _item.setMenuShown(_tmpIsMenuShown);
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
        // MenuModel needs no type converters, so the list is always empty.
        return Collections.emptyList();
    }

    /**
     * The super call is reachable only from inside this class, so the static helper goes through
     * this private method to run the BaseDao version.
     */
    private void superSaveMenuList(List menus) {
        super.saveMenuList(menus);
    }
}
