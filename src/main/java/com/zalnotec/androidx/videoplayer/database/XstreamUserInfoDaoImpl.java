/*
 * Maps XstreamUserInfoModel objects to and from SQLite rows by hand, in the way Room-generated
 * DAOs do. The constructor builds one insertion adapter, and insert reuses it inside a
 * transaction. getByConnectionId builds its own query and reads the cursor by column position. The
 * SQL column lists, the bind indices and the cursor indices must agree: the sixteen columns run in
 * the same order in the INSERT, in bind (1 to 16) and in the SELECT (0 to 15). Moving one column
 * means changing all three.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;

/**
 * DAO for the XstreamUserInfoModel table: one row per connection, replaced when a login reports the
 * account again. Every read and write runs synchronously on the calling thread.
 */
public final class XstreamUserInfoDaoImpl {
   /**
    * The same database serves the adapter's statements and the queries in getByConnectionId.
    */
   public final RoomDatabase database;

   /**
    * Room compiles createQuery once for this adapter and calls bind for each entity before running
    * it.
    */
   public final EntityInsertionAdapter<XstreamUserInfoModel> insertionAdapter;

   public XstreamUserInfoDaoImpl(@NonNull final RoomDatabase db) {
      this.database = db;
      this.insertionAdapter = new EntityInsertionAdapter<XstreamUserInfoModel>(db) {
         @Override
         @NonNull
         public String createQuery() {
            // OR REPLACE makes a conflicting insert overwrite the row already there instead of
            // failing, which gives the replacement the class comment describes.
            return "INSERT OR REPLACE INTO `XstreamUserInfoModel` (`connection_id`,`user_name`,`account_status`,`expiry_date`,`is_trial`,`active_connection`,`created_at`,`max_connection`,`timezone`,`url`,`port`,`https_port`,`server_protocol`,`rtmp_port`,`timestamp_now`,`time_now`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(@NonNull final SupportSQLiteStatement statement, final XstreamUserInfoModel entity) {
            // connection_id is a primitive, so it is bound directly. Each of the fifteen string
            // fields below is bound as SQL NULL when it is null, because bindString is never
            // handed a null.
            statement.bindLong(1, entity.getConnection_id());
            if (entity.getUser_name() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getUser_name());
            }
            if (entity.getAccount_status() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getAccount_status());
            }
            if (entity.getExpiry_date() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getExpiry_date());
            }
            if (entity.getIs_trial() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getIs_trial());
            }
            if (entity.getActive_connection() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getActive_connection());
            }
            if (entity.getCreated_at() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getCreated_at());
            }
            if (entity.getMax_connection() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.getMax_connection());
            }
            if (entity.getTimezone() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getTimezone());
            }
            if (entity.getUrl() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, entity.getUrl());
            }
            if (entity.getPort() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, entity.getPort());
            }
            if (entity.getHttps_port() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, entity.getHttps_port());
            }
            if (entity.getServer_protocol() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, entity.getServer_protocol());
            }
            if (entity.getRtmp_port() == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, entity.getRtmp_port());
            }
            if (entity.getTimestamp_now() == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, entity.getTimestamp_now());
            }
            if (entity.getTime_now() == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, entity.getTime_now());
            }
         }
      };
   }

   public void insert(final XstreamUserInfoModel model) {
      // Room's check that this blocking call is not made from inside a coroutine-based
      // transaction.
      this.database.assertNotSuspendingTransaction();
      // setTransactionSuccessful is reached only if the insert returns normally. endTransaction in
      // the finally block then commits, and after an exception it rolls back.
      database.beginTransaction();
      try {
         insertionAdapter.insert(model);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }
   }

   /** The row of the connection with this uid, or null. */
   public XstreamUserInfoModel getByConnectionId(final long connectionId) {
      // The order of the columns in the SELECT fixes the cursor indices used below: connection_id
      // is 0 and time_now is 15.
      final String sql = "SELECT connection_id, user_name, account_status, expiry_date, is_trial, active_connection, created_at, max_connection, timezone, url, port, https_port, server_protocol, rtmp_port, timestamp_now, time_now FROM XstreamUserInfoModel WHERE connection_id = ?";
      // Takes a pooled query with one bind slot; it goes back to the pool by the release in the
      // finally block.
      final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
      statement.bindLong(1, connectionId);
      this.database.assertNotSuspendingTransaction();
      // false asks for no copy of the cursor, and null passes no cancellation signal.
      final Cursor cursor = DBUtil.query(this.database, statement, false, null);
      try {
         // Only the first row is read. An empty result gives null, not an empty model.
         if (!cursor.moveToFirst()) {
            return null;
         }
         final XstreamUserInfoModel model = new XstreamUserInfoModel();
         model.setConnection_id(cursor.getLong(0));
         // This mirrors bind: a NULL column becomes a null field, so a null written by insert
         // reads back as null.
         model.setUser_name(cursor.isNull(1) ? null : cursor.getString(1));
         model.setAccount_status(cursor.isNull(2) ? null : cursor.getString(2));
         model.setExpiry_date(cursor.isNull(3) ? null : cursor.getString(3));
         model.setIs_trial(cursor.isNull(4) ? null : cursor.getString(4));
         model.setActive_connection(cursor.isNull(5) ? null : cursor.getString(5));
         model.setCreated_at(cursor.isNull(6) ? null : cursor.getString(6));
         model.setMax_connection(cursor.isNull(7) ? null : cursor.getString(7));
         model.setTimezone(cursor.isNull(8) ? null : cursor.getString(8));
         model.setUrl(cursor.isNull(9) ? null : cursor.getString(9));
         model.setPort(cursor.isNull(10) ? null : cursor.getString(10));
         model.setHttps_port(cursor.isNull(11) ? null : cursor.getString(11));
         model.setServer_protocol(cursor.isNull(12) ? null : cursor.getString(12));
         model.setRtmp_port(cursor.isNull(13) ? null : cursor.getString(13));
         model.setTimestamp_now(cursor.isNull(14) ? null : cursor.getString(14));
         model.setTime_now(cursor.isNull(15) ? null : cursor.getString(15));
         return model;
      } finally {
         // Both calls run even when mapping throws. The cursor is closed before the query is
         // returned to the pool.
         cursor.close();
         statement.release();
      }
   }
}
