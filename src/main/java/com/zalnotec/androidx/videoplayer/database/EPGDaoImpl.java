package com.zalnotec.androidx.videoplayer.database;

import static com.zalnotec.androidx.videoplayer.database.LiveChannelDaoImpl.__bindString;

import com.zalnotec.androidx.videoplayer.models.EPGModel;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room data-access implementation for EPGModel rows: a connection's programme guide replaced as a
 * whole. The live channel DAOs read the rows back through their epg_channel_id relation.
 */
public final class EPGDaoImpl {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<EPGModel> __insertionAdapterOfEPGModel;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByConnection;

  public EPGDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEPGModel = new EntityInsertionAdapter<EPGModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR ABORT INTO `EPGModel` (`uid`,`connection_id`,`programme_title`,`programme_desc`,`epg_channel_id`,`start_time`,`end_time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement _stmt, final EPGModel entity) {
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
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByConnection.acquire();
    _stmt.bindLong(1, connection_id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __insertionAdapterOfEPGModel.insert(programmes);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByConnection.release(_stmt);
    }
  }
}
