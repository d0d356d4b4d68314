package com.zalnotec.androidx.videoplayer.database;

import com.zalnotec.androidx.videoplayer.models.HistoryModel;

import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Live watch history (HistoryModel rows): one row per channel, connection and profile.
 */
public final class HistoryDaoImpl {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<HistoryModel> __insertionAdapterOfHistoryModel;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByStream;

  public HistoryDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryModel = new EntityInsertionAdapter<HistoryModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR ABORT INTO `HistoryModel` (`uid`,`connection_id`,`stream_id`,`stream_type`,`timedate`,`profile_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final HistoryModel value) {
        statement.bindLong(1, value.getUid());
        statement.bindLong(2, value.getConnection_id());
        if (value.stream_id == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.stream_id);
        }
        if (value.stream_type == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.stream_type);
        }
        if (value.timedate == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.timedate);
        }
        if (value.getProfileId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getProfileId());
        }
      }
    };
    this.__preparedStmtOfDeleteByStream = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The profile id is bound twice so that a null id matches rows stored without a profile.
        return "DELETE FROM HistoryModel WHERE connection_id = ? AND stream_id = ? AND (profile_id = ? OR (profile_id IS NULL AND ? IS NULL))";
      }
    };
  }

  /**
   * Replaces the profile's earlier entry for the same channel of the connection with this one, in
   * one transaction, so the channel shows once, with its latest time.
   */
  public void insertHistory(final long connectionId, final HistoryModel historyModel) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByStream.acquire();
    _stmt.bindLong(1, connectionId);
    if (historyModel.stream_id == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, historyModel.stream_id);
    }
    for (int _argIndex = 3; _argIndex <= 4; _argIndex++) {
      if (historyModel.getProfileId() == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, historyModel.getProfileId());
      }
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __insertionAdapterOfHistoryModel.insert(historyModel);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByStream.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
