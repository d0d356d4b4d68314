/*
 * Stores the programme guide as EPGModel rows and reads it back. replaceEpgForConnection wipes one
 * connection's rows and inserts the new list, using a shared prepared delete statement and an
 * insertion adapter inside one transaction. getEpgDescriptions reads one channel's rows within an
 * optional time window into EPGModelDescription objects. It uses the null-aware string helpers of
 * LiveChannelDaoImpl for binding and reading.
 */
package com.zalnotec.androidx.videoplayer.database;

import static com.zalnotec.androidx.videoplayer.database.LiveChannelDaoImpl.__bindString;
import static com.zalnotec.androidx.videoplayer.database.LiveChannelDaoImpl.__getString;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.EPGModelDescription;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room data-access implementation for EPGModel rows: a connection's programme guide replaced as a
 * whole, and one channel's programmes read back as descriptions. The live channel DAOs read the
 * rows through their epg_channel_id relation too.
 */
public final class EPGDaoImpl {
  /**
   * The database every statement and query here runs against. It also owns the transaction calls.
   */
  public final RoomDatabase __db;

  /**
   * Builds the INSERT once and binds each EPGModel into it, in the column order of its query.
   */
  public final EntityInsertionAdapter<EPGModel> __insertionAdapterOfEPGModel;

  /**
   * Reused compiled delete. Each use must pair acquire with release, as replaceEpgForConnection
   * does in its outer finally.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByConnection;

  public EPGDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEPGModel = new EntityInsertionAdapter<EPGModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns a uid of 0 into NULL, so a new entity left at 0 gets its key from the table
        // instead of inserting 0. OR ABORT makes a conflicting row throw.
        return "INSERT OR ABORT INTO `EPGModel` (`uid`,`connection_id`,`programme_title`,`programme_desc`,`epg_channel_id`,`start_time`,`end_time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement _stmt, final EPGModel entity) {
        // Bind positions 1 to 7 must follow the column list of createQuery. Reordering either one
        // alone stores values under the wrong columns.
        _stmt.bindLong(1, entity.getUid());
        _stmt.bindLong(2, entity.getConnection_id());
        __bindString(_stmt, 3, entity.getProgramme_title());
        __bindString(_stmt, 4, entity.getProgramme_desc());
        __bindString(_stmt, 5, entity.getEpg_channel_id());
        _stmt.bindLong(6, entity.getStart_time());
        _stmt.bindLong(7, entity.getEnd_time());
      }
    };
    this.__preparedStmtOfDeleteByConnection = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM EPGModel WHERE connection_id = ?";
      }
    };
  }

  /**
   * Replaces the programmes of one connection with the list, in one transaction: the old rows go
   * only if every new row is stored.
   */
  public void replaceEpgForConnection(final List<EPGModel> programmes, final long connection_id) {
    __db.assertNotSuspendingTransaction();
    // The connection id is bound before the transaction opens. The statement is returned in the
    // outer finally even if beginTransaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByConnection.acquire();
    _stmt.bindLong(1, connection_id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
        // the delete as well, so the old guide survives. An empty list simply clears the
        // connection's rows.
        __insertionAdapterOfEPGModel.insert(programmes);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByConnection.release(_stmt);
    }
  }

  /**
   * The stored programmes of an EPG channel by start time, those overlapping from..to (ms; -1 for
   * no bound).
   */
  public List<EPGModelDescription> getEpgDescriptions(final String epg_channel_id, final long from, final long to) {
    // A programme is kept when it overlaps the window. For example, with from=1000 and to=2000, a
    // row running 900 to 1100 passes (1100 > 1000 and 900 < 2000). A row running 2000 to 2100
    // fails, because its start is not below 2000. A negative bound makes its test true, so that
    // side is open.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM EPGModel WHERE epg_channel_id = ?"
        + " AND (? < 0 OR end_time > ?) AND (? < 0 OR start_time < ?) ORDER BY start_time", 5);
    __bindString(_statement, 1, epg_channel_id);
    // from and to are each bound twice, once for the negative-bound check and once for the
    // comparison, because every placeholder needs its own value.
    _statement.bindLong(2, from);
    _statement.bindLong(3, from);
    _statement.bindLong(4, to);
    _statement.bindLong(5, to);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<EPGModelDescription> _result = new ArrayList<EPGModelDescription>();
      while (_cursor.moveToNext()) {
        final EPGModelDescription _item = new EPGModelDescription();
        _item.setUid(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "uid")));
        _item.setConnection_id(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id")));
        _item.setProgramme_title(__getString(_cursor, "programme_title"));
        _item.setProgramme_desc(__getString(_cursor, "programme_desc"));
        _item.setEpg_channel_id(__getString(_cursor, "epg_channel_id"));
        _item.setStart_time(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "start_time")));
        _item.setEnd_time(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "end_time")));
        _result.add(_item);
      }
      // An unknown channel id, or a null one (which binds NULL and equals nothing), yields an
      // empty list rather than null.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on both the normal and the exceptional
      // path.
      _cursor.close();
      _statement.release();
    }
  }
}
