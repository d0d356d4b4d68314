/*
 * Persists plugin records in the PluginsModel table through Room. The constructor builds one
 * insertion adapter and one shared delete statement against the given database, and the write
 * methods then reuse them. Writes run inside a transaction, so a batch either commits whole or is
 * rolled back. The two read methods map each cursor row back into a new PluginsModel, looking up
 * column positions once per query. Nullable columns round-trip as null, and the status flag is
 * stored as 1 or 0 and read back as true for any non-zero value.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.plugins.PluginsModel;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class PluginsDaoImpl extends DaoBase.PluginsDao {
   // Database shared by every statement here; its transaction calls bracket each write method.
   public final RoomDatabase database;

   // Built once and reused for every insert; it supplies the SQL below and binds one entity per
   // row.
   public final EntityInsertionAdapter<PluginsModel> insertionAdapter;

   // Pooled statement for the clear-table query; it must be acquired and released around each use,
   // as deleteAll does.
   public final SharedSQLiteStatement deleteAllStatement;

   // An empty list means no type converters are needed, since every column maps to a string, a
   // long or a boolean stored as an integer.
   @NonNull
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   public PluginsDaoImpl(@NonNull final RoomDatabase db) {
      this.database=db;
      this.insertionAdapter =new EntityInsertionAdapter<PluginsModel>(db) {
         @Override
         @NonNull
         public String createQuery() {
            // INSERT OR ABORT makes a conflicting row fail the statement with an exception. nullif
            // turns an id of 0 into NULL, so an entity whose id was never set reaches the table
            // without a fixed key. The placeholder order must match the bind indexes below.
            return "INSERT OR ABORT INTO `PluginsModel` (`ids`,`name`,`version`,`playstore_url`,`apk_url`,`status`,`pkg_name`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
         }

         @Override
         public void bind(@NonNull final SupportSQLiteStatement statement,
               final PluginsModel entity) {
            // Indexes are 1-based and follow the column list above. ids is a primitive, so it is
            // always bound, and a 0 is rewritten by nullif.
            statement.bindLong(1, entity.getIds());
            if (entity.getName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getName());
            }
            // Version is a boxed Long, so a missing version is stored as NULL rather than 0.
            if (entity.getVersion() == null) {
               statement.bindNull(3);
            } else {
               statement.bindLong(3, entity.getVersion());
            }
            if (entity.getPlaystore_url() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getPlaystore_url());
            }
            if (entity.getApk_url() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getApk_url());
            }
            // SQLite has no boolean type, so true is written as 1 and false as 0; the readers
            // below treat any non-zero value as true.
            final int _tmp = entity.isStatus() ? 1 : 0;
            statement.bindLong(6, _tmp);
            if (entity.getPkg_name() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getPkg_name());
            }
         }
      };
      this.deleteAllStatement=new SharedSQLiteStatement(db) {
         @Override
         @NonNull
         public String createQuery() {
            // There is no WHERE clause, so every plugin row is removed.
            final String query="DELETE From PluginsModel";
            return query;
         }
      };

   }



   @Override
   public void deleteAll() {
      // Room's guard against running this blocking call on a thread that holds a suspending
      // transaction.
      this.database.assertNotSuspendingTransaction();
      final SupportSQLiteStatement stmt = this.deleteAllStatement.acquire();
      try {
         // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
         // rolls the delete back.
         database.beginTransaction();
         try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
         } finally {
            database.endTransaction();
         }
      } finally {
         // Release sits in the outer finally so the pooled statement is returned even when the
         // transaction fails.
         this.deleteAllStatement.release(stmt);
      }
   }

   @Override
   public void insertPlugins(final List<PluginsModel> appDesignModel) {
      this.database.assertNotSuspendingTransaction();
      // One transaction covers the whole list. If any row hits the ABORT conflict, the exception
      // skips setTransactionSuccessful and every row inserted so far is rolled back.
      database.beginTransaction();
      try {
         insertionAdapter.insert(appDesignModel);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }
   }

   @Override
   public List<PluginsModel> getPluginsByStatus(final boolean status) {
      // pkg_name!='' also drops rows whose pkg_name is NULL, because a comparison with NULL is
      // never true in SQL. Example: getPluginsByStatus(true) binds 1 and returns status-true
      // plugins that have a package name.
      final String _sql = "SELECT * From PluginsModel WHERE status=? AND pkg_name!=''";
      // Taken from Room's pool with one argument slot; it must be released in the finally below.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      final int _tmp = status ? 1 : 0;
      _statement.bindLong(_argIndex, _tmp);
      this.database.assertNotSuspendingTransaction();
      // false tells Room not to copy the cursor first, and null means no cancellation signal.
      final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
      try {
         // Column positions are resolved once, before the loop. getColumnIndexOrThrow throws if a
         // column is absent from the result, which fails the whole read.
         final int _cursorIndexOfIds = CursorUtil.getColumnIndexOrThrow(_cursor, "ids");
         final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
         final int _cursorIndexOfPlayStoreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playstore_url");
         final int _cursorIndexOfApkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "apk_url");
         final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
         final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg_name");
         // Presized to the row count. With no matching rows the loop never runs and an empty list,
         // not null, is returned.
         final List<PluginsModel> _result = new ArrayList<PluginsModel>(_cursor.getCount());
         while(_cursor.moveToNext()) {
            final PluginsModel _item;
            _item = new PluginsModel();
            final long _tmpIds;
            _tmpIds = _cursor.getLong(_cursorIndexOfIds);
            _item.setIds(_tmpIds);
            final String _tmpName;
            // Each nullable column is checked with isNull first, because getString or getLong
            // alone would turn NULL into null or 0. This way a NULL version stays null instead of
            // becoming 0.
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmpName = null;
            } else {
               _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final Long _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
               _tmpVersion = null;
            } else {
               _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            }
            _item.setVersion(_tmpVersion);
            final String _tmpPlaystore_url;
            if (_cursor.isNull(_cursorIndexOfPlayStoreUrl)) {
               _tmpPlaystore_url = null;
            } else {
               _tmpPlaystore_url = _cursor.getString(_cursorIndexOfPlayStoreUrl);
            }
            _item.setPlaystore_url(_tmpPlaystore_url);
            final String _tmpApk_url;
            if (_cursor.isNull(_cursorIndexOfApkUrl)) {
               _tmpApk_url = null;
            } else {
               _tmpApk_url = _cursor.getString(_cursorIndexOfApkUrl);
            }
            _item.setApk_url(_tmpApk_url);
            final boolean _tmpStatus;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
            // Reverses the 1/0 encoding used on insert.
            _tmpStatus = _tmp_1 != 0;
            _item.setStatus(_tmpStatus);
            final String _tmpPkg_name;
            if (_cursor.isNull(_cursorIndexOfPkgName)) {
               _tmpPkg_name = null;
            } else {
               _tmpPkg_name = _cursor.getString(_cursorIndexOfPkgName);
            }
            _item.setPkg_name(_tmpPkg_name);
            _result.add(_item);
         }
         return _result;
      } finally {
         // Closing the cursor and releasing the pooled query run on both normal return and
         // exceptions.
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public void insertAllPlugins(final List<PluginsModel> pluginsModels) {
      // Wraps the inherited implementation in one transaction, so all database work it performs
      // commits together or, on an exception, is rolled back together.
      this.database.beginTransaction();
      try {
         super.insertAllPlugins(pluginsModels);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }



   @Override
   public List<PluginsModel> getAllPlugins() {
      // Same row mapping as getPluginsByStatus but unfiltered: rows of either status and with an
      // empty or NULL pkg_name are included.
      final String _sql = "SELECT * From PluginsModel";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.database.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
      try {
         final int _cursorIndexOfIds = CursorUtil.getColumnIndexOrThrow(_cursor, "ids");
         final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
         final int _cursorIndexOfPlayStoreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playstore_url");
         final int _cursorIndexOfApkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "apk_url");
         final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
         final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg_name");
         final List<PluginsModel> _result = new ArrayList<PluginsModel>(_cursor.getCount());
         while(_cursor.moveToNext()) {
            final PluginsModel _item;
            _item = new PluginsModel();
            final long _tmpIds;
            _tmpIds = _cursor.getLong(_cursorIndexOfIds);
            _item.setIds(_tmpIds);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmpName = null;
            } else {
               _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final Long _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
               _tmpVersion = null;
            } else {
               _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            }
            _item.setVersion(_tmpVersion);
            final String _tmpPlaystore_url;
            if (_cursor.isNull(_cursorIndexOfPlayStoreUrl)) {
               _tmpPlaystore_url = null;
            } else {
               _tmpPlaystore_url = _cursor.getString(_cursorIndexOfPlayStoreUrl);
            }
            _item.setPlaystore_url(_tmpPlaystore_url);
            final String _tmpApk_url;
            if (_cursor.isNull(_cursorIndexOfApkUrl)) {
               _tmpApk_url = null;
            } else {
               _tmpApk_url = _cursor.getString(_cursorIndexOfApkUrl);
            }
            _item.setApk_url(_tmpApk_url);
            final boolean _tmpStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStatus);
            _tmpStatus = _tmp != 0;
            _item.setStatus(_tmpStatus);
            final String _tmpPkg_name;
            if (_cursor.isNull(_cursorIndexOfPkgName)) {
               _tmpPkg_name = null;
            } else {
               _tmpPkg_name = _cursor.getString(_cursorIndexOfPkgName);
            }
            _item.setPkg_name(_tmpPkg_name);
            _result.add(_item);
         }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }
}
