/*
 * Maps the SeriesModel table to Java objects and back for the series DAO contract declared in
 * DaoBase.SeriesDao. Every list read binds its arguments into a pooled RoomSQLiteQuery and runs it
 * on the shared AppDatabase. It then copies each cursor row into a new SeriesModel, closing the
 * cursor and releasing the query in a finally block. Writes use entity adapters or reusable
 * compiled statements created once in the constructor, and each write is wrapped in a transaction
 * that rolls back if the statement throws. Most list reads derive the favourite flag from
 * ProfileFavouriteModel and the connection's active profile instead of reading the stored column.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.SeriesModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Concrete DAO whose fields are all final and assigned once in the constructor; pooled queries and
 * shared statements are acquired per call and released before the method returns. Methods that run
 * SQL themselves call assertNotSuspendingTransaction before touching the database. The two methods
 * that delegate to the superclass only open a transaction around the inherited work and make no
 * such check.
 */
public final class SeriesDaoImpl extends DaoBase.SeriesDao {
  /**
   * Database handle shared by every method: reads pass it to DBUtil.query, and writes use it to
   * begin, mark successful and end transactions. The constructor hands this same object to each
   * adapter and statement, so their SQL runs against this database and inside any transaction
   * opened here.
   */
  public final AppDatabase __db;

  /**
   * Writes whole SeriesModel rows with the INSERT built in the constructor; both insertSeries and
   * insertSeriesList go through it, one passing a single entity and the other a list.
   */
  public final EntityInsertionAdapter<SeriesModel> __insertionAdapterOfSeriesModel;

  /**
   * Rewrites every column of an existing row matched by uid. Only updateSeries uses it, through
   * handle(), which binds the entity and executes the UPDATE once.
   */
  public final EntityDeletionOrUpdateAdapter<SeriesModel> __updateAdapterOfSeriesModel;

  /**
   * Sets the stored favourite column for rows matching a connection and a series id.
   * updateFavourite binds its three parameters in the order flag, connection, series id, following
   * the placeholder order in the SQL text.
   */
  public final SharedSQLiteStatement __updateFavouriteStatement;

  /**
   * Toggles parental_control for a whole category of one connection.
   * updateParentalControlByCategory binds the flag first, then the connection and the category,
   * matching the SQL's placeholder order.
   */
  public final SharedSQLiteStatement __updateParentalControlStatement;

  /**
   * Parameterless delete of every series row across all connections, used by deleteAll.
   */
  public final SharedSQLiteStatement __deleteAllStatement;

  /**
   * Deletes one category within one connection. deleteByConnectionAndCategory binds the connection
   * first and the category second.
   */
  public final SharedSQLiteStatement __deleteByCategoryStatement;

  /**
   * Deletes every row of one connection, matching the numeric id through LIKE; deleteByConnection
   * binds the id as a long.
   */
  public final SharedSQLiteStatement __deleteByConnectionStatement;

  /**
   * Wires every writer to the given database. Each anonymous subclass only supplies its SQL text
   * through createQuery and, for the two entity adapters, a bind method that maps model fields to
   * placeholders. Keeping them in fields lets repeated calls reuse the same holder instead of
   * building a new statement object each time.
   */
  public SeriesDaoImpl(@NonNull final AppDatabase __db) {
    this.__db = __db;
    // Insertion adapter. insert(...) binds each entity with the bind method below and executes the
    // same compiled INSERT once per entity, so a list of 300 models means 300 executions of one
    // statement.
    this.__insertionAdapterOfSeriesModel = new EntityInsertionAdapter<SeriesModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict, such as a duplicate key, throw and undo
        // this statement. nullif(?, 0) turns a uid of 0 into NULL, so a model still at uid 0 does
        // not insert the literal key 0; the database then supplies the key when uid is an integer
        // primary key. The 26 placeholders follow the column list exactly, and backdrop_image is
        // the column fed from the model's backdrop path.
        return "INSERT OR ABORT INTO `SeriesModel` (`uid`,`connection_id`,`category_id`,`category_name`,`num`,`name`,`series_id`,`stream_icon`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`last_modified`,`rating`,`rating_5based`,`backdrop_image`,`youtube_trailer`,`episode_run_time`,`parental_control`,`favourite`,`channel_count_per_group`,`epg_channel_id`,`user_agent`,`default_category_index`,`archive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the 26 INSERT parameters by one-based position. Because SQLite accepts any value
      // type in most columns, moving a column in the SQL without moving its bind call here would
      // store values in the wrong columns for same-typed fields without raising an error.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final SeriesModel entity) {
        // The raw uid goes into position 1; nullif in the SQL, not this line, decides whether a 0
        // becomes NULL.
        statement.bindLong(1, entity.getUid());
        statement.bindLong(2, entity.getConnection_id());
        // Nullable String fields get bindNull explicitly, since bindString rejects a null value;
        // the same null check guards every String field below.
        if (entity.getCategory_id() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCategory_id());
        }
        if (entity.getCategory_name() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCategory_name());
        }
        // num is a primitive bound directly, so rows written through this adapter never hold NULL
        // in num.
        statement.bindLong(5, entity.getNum());
        if (entity.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getName());
        }
        if (entity.getSeries_id() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSeries_id());
        }
        if (entity.getStream_icon() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getStream_icon());
        }
        if (entity.getPlot() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPlot());
        }
        if (entity.getCast() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCast());
        }
        if (entity.getDirector() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getDirector());
        }
        if (entity.getGenre() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getGenre());
        }
        if (entity.getReleaseDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getReleaseDate());
        }
        if (entity.getLast_modified() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getLast_modified());
        }
        // rating and rating_5based are bound through bindLong; the read paths later fetch them
        // with getInt and pass them to setters taking int.
        statement.bindLong(15, entity.getRating());
        statement.bindLong(16, entity.getRating_5based());
        // The model field is named backdrop path while the column is backdrop_image; only the
        // placeholder position, 17, links the two.
        if (entity.getBackdrop_path() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getBackdrop_path());
        }
        if (entity.getYoutube_trailer() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getYoutube_trailer());
        }
        if (entity.getEpisode_run_time() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getEpisode_run_time());
        }
        // Booleans are stored as 1 or 0 because SQLite has no boolean type; the read paths treat
        // any nonzero value as true, so a stored 1 reads back as true.
        final int _tmp = entity.isParental_control() ? 1 : 0;
        statement.bindLong(20, _tmp);
        final int _tmp_1 = entity.isFavourite() ? 1 : 0;
        statement.bindLong(21, _tmp_1);
        statement.bindLong(22, entity.getChannel_count_per_group());
        if (entity.getEpg_channel_id() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getEpg_channel_id());
        }
        if (entity.getUser_agent() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getUser_agent());
        }
        // default_category_index is a plain number bound as a long; the grouped category queries
        // sort their results by this stored value.
        statement.bindLong(25, entity.getDefault_category_index());
        // archive is the last of the 26 parameters; the archive-filtered grouped queries select on
        // the 1 or 0 stored here.
        final int _tmp_2 = entity.isArchive() ? 1 : 0;
        statement.bindLong(26, _tmp_2);
      }
    };
    // Update adapter. handle(entity) binds one entity and runs the UPDATE once; it returns the
    // number of changed rows, which updateSeries does not use.
    this.__updateAdapterOfSeriesModel = new EntityDeletionOrUpdateAdapter<SeriesModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rewrites all 26 columns of the row whose uid equals the 27th parameter. OR ABORT makes a
        // constraint conflict throw and cancel this statement. A uid that matches no row updates
        // nothing and raises no error.
        return "UPDATE OR ABORT `SeriesModel` SET `uid` = ?,`connection_id` = ?,`category_id` = ?,`category_name` = ?,`num` = ?,`name` = ?,`series_id` = ?,`stream_icon` = ?,`plot` = ?,`cast` = ?,`director` = ?,`genre` = ?,`releaseDate` = ?,`last_modified` = ?,`rating` = ?,`rating_5based` = ?,`backdrop_image` = ?,`youtube_trailer` = ?,`episode_run_time` = ?,`parental_control` = ?,`favourite` = ?,`channel_count_per_group` = ?,`epg_channel_id` = ?,`user_agent` = ?,`default_category_index` = ?,`archive` = ? WHERE `uid` = ?";
      }

      // Binds the same 26 values as the insert adapter, in the same order, plus the key for the
      // WHERE clause; each bind method is tied to its own SQL string, so a column change has to be
      // made in both places separately.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final SeriesModel entity) {
        // uid is written back to itself; because the WHERE clause selects by the same value, the
        // key never changes through this path.
        statement.bindLong(1, entity.getUid());
        statement.bindLong(2, entity.getConnection_id());
        if (entity.getCategory_id() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCategory_id());
        }
        if (entity.getCategory_name() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCategory_name());
        }
        statement.bindLong(5, entity.getNum());
        if (entity.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getName());
        }
        if (entity.getSeries_id() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSeries_id());
        }
        if (entity.getStream_icon() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getStream_icon());
        }
        if (entity.getPlot() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPlot());
        }
        if (entity.getCast() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCast());
        }
        if (entity.getDirector() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getDirector());
        }
        if (entity.getGenre() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getGenre());
        }
        if (entity.getReleaseDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getReleaseDate());
        }
        if (entity.getLast_modified() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getLast_modified());
        }
        statement.bindLong(15, entity.getRating());
        statement.bindLong(16, entity.getRating_5based());
        if (entity.getBackdrop_path() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getBackdrop_path());
        }
        if (entity.getYoutube_trailer() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getYoutube_trailer());
        }
        if (entity.getEpisode_run_time() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getEpisode_run_time());
        }
        // Parental control, favourite and archive become 1 or 0 again, so updating with a model
        // whose favourite is false also sets the stored favourite column to 0.
        final int _tmp = entity.isParental_control() ? 1 : 0;
        statement.bindLong(20, _tmp);
        final int _tmp_1 = entity.isFavourite() ? 1 : 0;
        statement.bindLong(21, _tmp_1);
        statement.bindLong(22, entity.getChannel_count_per_group());
        if (entity.getEpg_channel_id() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getEpg_channel_id());
        }
        if (entity.getUser_agent() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getUser_agent());
        }
        statement.bindLong(25, entity.getDefault_category_index());
        final int _tmp_2 = entity.isArchive() ? 1 : 0;
        statement.bindLong(26, _tmp_2);
        // Position 27 is the WHERE key, taken from the same getter as position 1.
        statement.bindLong(27, entity.getUid());
      }
    };
    // Writes the stored favourite column. The reads that select favourite through the CASE
    // expression take that value from ProfileFavouriteModel instead, while the grouped category
    // reads, which use SELECT *, read this stored column.
    this.__updateFavouriteStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on connection and series id together, so every row of that connection carrying
        // the same series id is updated, not only the first one.
        final String _query = "UPDATE SeriesModel SET favourite = ? WHERE connection_id = ? AND series_id = ?";
        return _query;
      }
    };
    // Flips parental_control for all rows of one category of one connection in a single statement,
    // rather than row by row.
    this.__updateParentalControlStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // If category_id is bound as NULL, category_id = NULL is never true in SQL, so the
        // statement changes no rows.
        final String _query = "UPDATE SeriesModel SET parental_control = ? WHERE connection_id = ? AND category_id = ?";
        return _query;
      }
    };
    // Deletes with no filter at all.
    this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With no WHERE clause, rows of every connection are removed, not only those of the
        // current one.
        final String _query = "DELETE FROM SeriesModel";
        return _query;
      }
    };
    // Scoped delete by connection and category.
    this.__deleteByCategoryStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Equality, not LIKE, is used on category_id here, so % or _ in the argument are matched
        // literally.
        final String _query = "DELETE From SeriesModel WHERE connection_id = ? AND category_id = ?";
        return _query;
      }
    };
    // Delete scoped to one connection.
    this.__deleteByConnectionStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // LIKE compares the text forms of the column and the bound integer; digits contain no
        // wildcard characters, so 7 matches rows of connection 7 but not 17 or 70.
        final String _query = "DELETE From SeriesModel WHERE connection_id LIKE ?";
        return _query;
      }
    };
  }

  /**
   * Reports that no type converters are needed: every column maps to a primitive, a boolean stored
   * as an integer, or a String.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns the series of one connection that are favourites of the connection's active profile
   * and whose parental_control equals isparent. The WHERE clause repeats the subquery behind the
   * computed favourite column, so every returned model has favourite set to true.
   */
  @Override
  public List<SeriesModel> getFavouriteSeriesByParentalControl(final long connection_id,
      final boolean isparent) {
    // The CASE column recomputes favourite per row: 1 when series_id is the content_id of a
    // 'series' entry in ProfileFavouriteModel for this connection whose profile_id equals the
    // connection's active_profile_id, or where both are NULL. The explicit IS NULL branch is
    // needed because NULL = NULL is not true in SQL; without it, entries saved with no profile
    // would never match while no profile is active. [cast] is bracket-quoted because CAST is an
    // SQL keyword.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id =? AND series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND parental_control=?";
    // Borrows a pooled query object sized for two arguments; it has to be released exactly once,
    // which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholders are numbered by their order in the SQL text: the connection id is first here
    // and the parental flag second.
    _statement.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    // The flag is bound as 1 or 0 to match how parental_control is stored; true selects only rows
    // written with 1.
    final int _tmp = isparent ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Throws if the calling thread carries a suspending-transaction context without being inside
    // that transaction, instead of letting the read run outside it.
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor (the false argument) and without a cancellation
    // signal, so the loop below reads rows straight from the live cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sizing the list with getCount avoids regrowth; an empty result gives an empty list, never
      // null.
      final List<SeriesModel> _result = new ArrayList<>(_cursor.getCount());
      // Each row becomes a new SeriesModel; the loop ends once moveToNext moves past the last row.
      while(_cursor.moveToNext()) {
        final SeriesModel _item;
        _item = new SeriesModel();
        final long _tmpUid;
        // Columns are read by fixed position 0 to 25, which is valid only because the SELECT names
        // them in exactly this order; reordering the SELECT means renumbering every read below.
        _tmpUid = _cursor.getLong(0);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(1);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        // A NULL text column becomes a null String instead of being passed to getString.
        if (_cursor.isNull(2)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(2);
        }
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        if (_cursor.isNull(3)) {
          _tmpCategory_name = null;
        } else {
          _tmpCategory_name = _cursor.getString(3);
        }
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(4);
        // num and uid are read as long, matching the bindLong used when they were written.
        _item.setNum(_tmpNum);
        final String _tmpName;
        if (_cursor.isNull(5)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(5);
        }
        _item.setName(_tmpName);
        final String _tmpSeries_id;
        if (_cursor.isNull(6)) {
          _tmpSeries_id = null;
        } else {
          _tmpSeries_id = _cursor.getString(6);
        }
        _item.setSeries_id(_tmpSeries_id);
        final String _tmpStream_icon;
        if (_cursor.isNull(7)) {
          _tmpStream_icon = null;
        } else {
          _tmpStream_icon = _cursor.getString(7);
        }
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpPlot;
        if (_cursor.isNull(8)) {
          _tmpPlot = null;
        } else {
          _tmpPlot = _cursor.getString(8);
        }
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        if (_cursor.isNull(9)) {
          _tmpCast = null;
        } else {
          _tmpCast = _cursor.getString(9);
        }
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        if (_cursor.isNull(10)) {
          _tmpDirector = null;
        } else {
          _tmpDirector = _cursor.getString(10);
        }
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        if (_cursor.isNull(11)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(11);
        }
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        if (_cursor.isNull(12)) {
          _tmpReleaseDate = null;
        } else {
          _tmpReleaseDate = _cursor.getString(12);
        }
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLast_modified;
        if (_cursor.isNull(13)) {
          _tmpLast_modified = null;
        } else {
          _tmpLast_modified = _cursor.getString(13);
        }
        _item.setLast_modified(_tmpLast_modified);
        // rating is read with getInt, as are rating_5based, channel_count_per_group and
        // default_category_index.
        final int _tmpRating;
        _tmpRating = _cursor.getInt(14);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(15);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpBackdrop_path;
        if (_cursor.isNull(16)) {
          _tmpBackdrop_path = null;
        } else {
          _tmpBackdrop_path = _cursor.getString(16);
        }
        // Column 16, backdrop_image, lands in the model's backdrop path field.
        _item.setBackdrop_path(_tmpBackdrop_path);
        final String _tmpYoutube_trailer;
        if (_cursor.isNull(17)) {
          _tmpYoutube_trailer = null;
        } else {
          _tmpYoutube_trailer = _cursor.getString(17);
        }
        _item.setYoutube_trailer(_tmpYoutube_trailer);
        final String _tmpEpisode_run_time;
        if (_cursor.isNull(18)) {
          _tmpEpisode_run_time = null;
        } else {
          _tmpEpisode_run_time = _cursor.getString(18);
        }
        // episode_run_time is kept as the stored text; nothing here parses it into a number.
        _item.setEpisode_run_time(_tmpEpisode_run_time);
        final boolean _tmpParental_control;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(19);
        // Any nonzero stored value becomes true, so 1 maps to true and 0 to false.
        _tmpParental_control = _tmp_1 != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(20);
        // favourite here is the CASE result, which is always 1 in this method's rows because of
        // the WHERE filter.
        _tmpFavourite = _tmp_2 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(21);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final String _tmpEpg_channel_id;
        if (_cursor.isNull(22)) {
          _tmpEpg_channel_id = null;
        } else {
          _tmpEpg_channel_id = _cursor.getString(22);
        }
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        if (_cursor.isNull(23)) {
          _tmpUser_agent = null;
        } else {
          _tmpUser_agent = _cursor.getString(23);
        }
        _item.setUser_agent(_tmpUser_agent);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(24);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpArchive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(25);
        _tmpArchive = _tmp_3 != 0;
        _item.setArchive(_tmpArchive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sets parental_control to the given flag for every series in one category of one connection.
   * All arguments are bound before the transaction starts, and the statement is released in the
   * outer finally whether or not execution succeeds.
   */
  @Override
  public void updateParentalControlByCategory(final long connection_id, final String category_id,
      final boolean is_parental_control_on) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; since it may be reused across calls, every parameter is
    // bound again on each call.
    final SupportSQLiteStatement _stmt = __updateParentalControlStatement.acquire();
    int _argIndex = 1;
    final int _tmp = is_parental_control_on ? 1 : 0;
    // The flag fills the first placeholder, the SET clause, ahead of the two filter values.
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, connection_id);
    _argIndex = 3;
    // A null category binds NULL, which matches no rows, so the call completes without changing
    // anything.
    if (category_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, category_id);
    }
    try {
      // Running the single UPDATE inside a transaction makes it all-or-nothing: if
      // executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
      // the change back.
      __db.beginTransaction();
      try {
        // The count of changed rows is discarded, so callers cannot tell whether the category had
        // any series.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing hands the statement back for reuse; if it stayed held, the next acquire would
      // have to build a separate statement.
      __updateParentalControlStatement.release(_stmt);
    }
  }

  /**
   * Removes every series row of every connection in one transaction.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // There are no parameters to bind, so the acquired statement runs as it is.
    final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
    try {
      __db.beginTransaction();
      try {
        // Rows of all connections are affected; afterwards countSeries returns 0 for any
        // connection.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __deleteAllStatement.release(_stmt);
    }
  }

  /**
   * Runs the superclass implementation inside one transaction, so the database writes it makes
   * through this DAO commit together or not at all. Unlike the methods that run SQL themselves, it
   * does not call assertNotSuspendingTransaction first.
   */
  @Override
  public void insertSeriesForConnection(final List<SeriesModel> series_list,
      final long connectionID) {
    // The transaction is opened before the inherited code runs, so nested transactions begun by
    // the writes it performs join this one; a nested transaction ending without success makes the
    // outer commit fail as a whole.
    __db.beginTransaction();
    try {
      super.insertSeriesForConnection(series_list, connectionID);
      // Reached only when the inherited code returns normally; an exception skips it and
      // endTransaction rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every series of one connection whose category_name matches the argument under LIKE,
   * with the favourite flag computed for the connection's active profile.
   */
  @Override
  public List<SeriesModel> getSeriesByCategoryName(final long connection_id,
      final String category_name) {
    // category_name LIKE ? makes the argument a pattern: % and _ act as wildcards, and by SQLite's
    // default ASCII letters match regardless of case, so 'drama' also finds 'Drama'. Without
    // wildcards the pattern has to cover the whole name.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE category_name LIKE ? AND connection_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The string is bound first even though it is the second Java parameter, because it is the
    // first placeholder in the SQL. A null name binds NULL, which LIKE never matches, giving an
    // empty list.
    if (category_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category_name);
    }
    _argIndex = 2;
    // The connection id fills the second placeholder.
    _statement.bindLong(_argIndex, connection_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SeriesModel> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeriesModel _item;
        _item = new SeriesModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(0);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(1);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        if (_cursor.isNull(2)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(2);
        }
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        if (_cursor.isNull(3)) {
          _tmpCategory_name = null;
        } else {
          // Each row keeps its own stored category_name, which can differ from the pattern; the
          // pattern 'drama%' can return rows named 'Drama Series'.
          _tmpCategory_name = _cursor.getString(3);
        }
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(4);
        _item.setNum(_tmpNum);
        final String _tmpName;
        if (_cursor.isNull(5)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(5);
        }
        _item.setName(_tmpName);
        final String _tmpSeries_id;
        if (_cursor.isNull(6)) {
          _tmpSeries_id = null;
        } else {
          _tmpSeries_id = _cursor.getString(6);
        }
        _item.setSeries_id(_tmpSeries_id);
        final String _tmpStream_icon;
        if (_cursor.isNull(7)) {
          _tmpStream_icon = null;
        } else {
          _tmpStream_icon = _cursor.getString(7);
        }
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpPlot;
        if (_cursor.isNull(8)) {
          _tmpPlot = null;
        } else {
          _tmpPlot = _cursor.getString(8);
        }
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        if (_cursor.isNull(9)) {
          _tmpCast = null;
        } else {
          _tmpCast = _cursor.getString(9);
        }
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        if (_cursor.isNull(10)) {
          _tmpDirector = null;
        } else {
          _tmpDirector = _cursor.getString(10);
        }
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        if (_cursor.isNull(11)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(11);
        }
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        if (_cursor.isNull(12)) {
          _tmpReleaseDate = null;
        } else {
          _tmpReleaseDate = _cursor.getString(12);
        }
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLast_modified;
        if (_cursor.isNull(13)) {
          _tmpLast_modified = null;
        } else {
          _tmpLast_modified = _cursor.getString(13);
        }
        _item.setLast_modified(_tmpLast_modified);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(14);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(15);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpBackdrop_path;
        if (_cursor.isNull(16)) {
          _tmpBackdrop_path = null;
        } else {
          _tmpBackdrop_path = _cursor.getString(16);
        }
        _item.setBackdrop_path(_tmpBackdrop_path);
        final String _tmpYoutube_trailer;
        if (_cursor.isNull(17)) {
          _tmpYoutube_trailer = null;
        } else {
          _tmpYoutube_trailer = _cursor.getString(17);
        }
        _item.setYoutube_trailer(_tmpYoutube_trailer);
        final String _tmpEpisode_run_time;
        if (_cursor.isNull(18)) {
          _tmpEpisode_run_time = null;
        } else {
          _tmpEpisode_run_time = _cursor.getString(18);
        }
        _item.setEpisode_run_time(_tmpEpisode_run_time);
        final boolean _tmpParental_control;
        final int _tmp;
        _tmp = _cursor.getInt(19);
        _tmpParental_control = _tmp != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(20);
        _tmpFavourite = _tmp_1 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(21);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final String _tmpEpg_channel_id;
        if (_cursor.isNull(22)) {
          _tmpEpg_channel_id = null;
        } else {
          _tmpEpg_channel_id = _cursor.getString(22);
        }
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        if (_cursor.isNull(23)) {
          _tmpUser_agent = null;
        } else {
          _tmpUser_agent = _cursor.getString(23);
        }
        _item.setUser_agent(_tmpUser_agent);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(24);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpArchive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(25);
        _tmpArchive = _tmp_2 != 0;
        // archive is read back as a boolean, so models returned here carry the stored archive
        // state alongside the computed favourite.
        _item.setArchive(_tmpArchive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all series of one connection, the latest last_modified first.
   */
  @Override
  public List<SeriesModel> getSeriesByConnectionOrdered(final long connection_id) {
    // ORDER BY last_modified DESC sorts on the stored values; SQLite orders NULL lowest, so rows
    // without a last_modified come last.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id = ? ORDER BY last_modified DESC";
    // One argument only: the connection id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SeriesModel> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeriesModel _item;
        _item = new SeriesModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(0);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(1);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        if (_cursor.isNull(2)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(2);
        }
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        if (_cursor.isNull(3)) {
          _tmpCategory_name = null;
        } else {
          _tmpCategory_name = _cursor.getString(3);
        }
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(4);
        _item.setNum(_tmpNum);
        final String _tmpName;
        if (_cursor.isNull(5)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(5);
        }
        _item.setName(_tmpName);
        final String _tmpSeries_id;
        if (_cursor.isNull(6)) {
          _tmpSeries_id = null;
        } else {
          _tmpSeries_id = _cursor.getString(6);
        }
        _item.setSeries_id(_tmpSeries_id);
        final String _tmpStream_icon;
        if (_cursor.isNull(7)) {
          _tmpStream_icon = null;
        } else {
          _tmpStream_icon = _cursor.getString(7);
        }
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpPlot;
        if (_cursor.isNull(8)) {
          _tmpPlot = null;
        } else {
          _tmpPlot = _cursor.getString(8);
        }
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        if (_cursor.isNull(9)) {
          _tmpCast = null;
        } else {
          _tmpCast = _cursor.getString(9);
        }
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        if (_cursor.isNull(10)) {
          _tmpDirector = null;
        } else {
          _tmpDirector = _cursor.getString(10);
        }
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        if (_cursor.isNull(11)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(11);
        }
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        if (_cursor.isNull(12)) {
          _tmpReleaseDate = null;
        } else {
          _tmpReleaseDate = _cursor.getString(12);
        }
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLast_modified;
        if (_cursor.isNull(13)) {
          _tmpLast_modified = null;
        } else {
          // last_modified is read back as text, the same form the adapters write it in.
          _tmpLast_modified = _cursor.getString(13);
        }
        _item.setLast_modified(_tmpLast_modified);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(14);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(15);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpBackdrop_path;
        if (_cursor.isNull(16)) {
          _tmpBackdrop_path = null;
        } else {
          _tmpBackdrop_path = _cursor.getString(16);
        }
        _item.setBackdrop_path(_tmpBackdrop_path);
        final String _tmpYoutube_trailer;
        if (_cursor.isNull(17)) {
          _tmpYoutube_trailer = null;
        } else {
          _tmpYoutube_trailer = _cursor.getString(17);
        }
        _item.setYoutube_trailer(_tmpYoutube_trailer);
        final String _tmpEpisode_run_time;
        if (_cursor.isNull(18)) {
          _tmpEpisode_run_time = null;
        } else {
          _tmpEpisode_run_time = _cursor.getString(18);
        }
        _item.setEpisode_run_time(_tmpEpisode_run_time);
        final boolean _tmpParental_control;
        final int _tmp;
        _tmp = _cursor.getInt(19);
        _tmpParental_control = _tmp != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(20);
        _tmpFavourite = _tmp_1 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(21);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final String _tmpEpg_channel_id;
        if (_cursor.isNull(22)) {
          _tmpEpg_channel_id = null;
        } else {
          _tmpEpg_channel_id = _cursor.getString(22);
        }
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        if (_cursor.isNull(23)) {
          _tmpUser_agent = null;
        } else {
          _tmpUser_agent = _cursor.getString(23);
        }
        _item.setUser_agent(_tmpUser_agent);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(24);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpArchive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(25);
        _tmpArchive = _tmp_2 != 0;
        _item.setArchive(_tmpArchive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns at most 500 series of one connection with the given parental_control value, the latest
   * last_modified first.
   */
  @Override
  public List<SeriesModel> getSeriesByParentalControlLimit500(final long connection_id,
      final boolean isparent) {
    // LIMIT applies after ORDER BY, so with 1,200 matching rows the result holds the 500 with the
    // highest last_modified and the other 700 are left out.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id = ? AND parental_control =? ORDER BY last_modified DESC LIMIT 500";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    // isparent false binds 0 and selects rows stored with parental_control 0.
    final int _tmp = isparent ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The row count and therefore the list capacity cannot exceed 500 because of the LIMIT.
      final List<SeriesModel> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeriesModel _item;
        _item = new SeriesModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(0);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(1);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        if (_cursor.isNull(2)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(2);
        }
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        if (_cursor.isNull(3)) {
          _tmpCategory_name = null;
        } else {
          _tmpCategory_name = _cursor.getString(3);
        }
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(4);
        _item.setNum(_tmpNum);
        final String _tmpName;
        if (_cursor.isNull(5)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(5);
        }
        _item.setName(_tmpName);
        final String _tmpSeries_id;
        if (_cursor.isNull(6)) {
          _tmpSeries_id = null;
        } else {
          _tmpSeries_id = _cursor.getString(6);
        }
        _item.setSeries_id(_tmpSeries_id);
        final String _tmpStream_icon;
        if (_cursor.isNull(7)) {
          _tmpStream_icon = null;
        } else {
          _tmpStream_icon = _cursor.getString(7);
        }
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpPlot;
        if (_cursor.isNull(8)) {
          _tmpPlot = null;
        } else {
          _tmpPlot = _cursor.getString(8);
        }
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        if (_cursor.isNull(9)) {
          _tmpCast = null;
        } else {
          _tmpCast = _cursor.getString(9);
        }
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        if (_cursor.isNull(10)) {
          _tmpDirector = null;
        } else {
          _tmpDirector = _cursor.getString(10);
        }
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        if (_cursor.isNull(11)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(11);
        }
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        if (_cursor.isNull(12)) {
          _tmpReleaseDate = null;
        } else {
          _tmpReleaseDate = _cursor.getString(12);
        }
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLast_modified;
        if (_cursor.isNull(13)) {
          _tmpLast_modified = null;
        } else {
          _tmpLast_modified = _cursor.getString(13);
        }
        _item.setLast_modified(_tmpLast_modified);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(14);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(15);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpBackdrop_path;
        if (_cursor.isNull(16)) {
          _tmpBackdrop_path = null;
        } else {
          _tmpBackdrop_path = _cursor.getString(16);
        }
        _item.setBackdrop_path(_tmpBackdrop_path);
        final String _tmpYoutube_trailer;
        if (_cursor.isNull(17)) {
          _tmpYoutube_trailer = null;
        } else {
          _tmpYoutube_trailer = _cursor.getString(17);
        }
        _item.setYoutube_trailer(_tmpYoutube_trailer);
        final String _tmpEpisode_run_time;
        if (_cursor.isNull(18)) {
          _tmpEpisode_run_time = null;
        } else {
          _tmpEpisode_run_time = _cursor.getString(18);
        }
        _item.setEpisode_run_time(_tmpEpisode_run_time);
        final boolean _tmpParental_control;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(19);
        _tmpParental_control = _tmp_1 != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(20);
        _tmpFavourite = _tmp_2 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(21);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final String _tmpEpg_channel_id;
        if (_cursor.isNull(22)) {
          _tmpEpg_channel_id = null;
        } else {
          _tmpEpg_channel_id = _cursor.getString(22);
        }
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        if (_cursor.isNull(23)) {
          _tmpUser_agent = null;
        } else {
          _tmpUser_agent = _cursor.getString(23);
        }
        _item.setUser_agent(_tmpUser_agent);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(24);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpArchive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(25);
        _tmpArchive = _tmp_3 != 0;
        _item.setArchive(_tmpArchive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every series of one connection in whatever order SQLite produces, since the query has
   * no ORDER BY.
   */
  @Override
  public List<SeriesModel> getAllSeriesForConnection(final long connection_id) {
    // Only connection_id filters; rows of both parental_control values and both archive values are
    // included.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SeriesModel> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeriesModel _item;
        _item = new SeriesModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(0);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(1);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        if (_cursor.isNull(2)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(2);
        }
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        if (_cursor.isNull(3)) {
          _tmpCategory_name = null;
        } else {
          _tmpCategory_name = _cursor.getString(3);
        }
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(4);
        _item.setNum(_tmpNum);
        final String _tmpName;
        if (_cursor.isNull(5)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(5);
        }
        _item.setName(_tmpName);
        final String _tmpSeries_id;
        if (_cursor.isNull(6)) {
          _tmpSeries_id = null;
        } else {
          _tmpSeries_id = _cursor.getString(6);
        }
        _item.setSeries_id(_tmpSeries_id);
        final String _tmpStream_icon;
        if (_cursor.isNull(7)) {
          _tmpStream_icon = null;
        } else {
          _tmpStream_icon = _cursor.getString(7);
        }
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpPlot;
        if (_cursor.isNull(8)) {
          _tmpPlot = null;
        } else {
          _tmpPlot = _cursor.getString(8);
        }
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        if (_cursor.isNull(9)) {
          _tmpCast = null;
        } else {
          _tmpCast = _cursor.getString(9);
        }
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        if (_cursor.isNull(10)) {
          _tmpDirector = null;
        } else {
          _tmpDirector = _cursor.getString(10);
        }
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        if (_cursor.isNull(11)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(11);
        }
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        if (_cursor.isNull(12)) {
          _tmpReleaseDate = null;
        } else {
          _tmpReleaseDate = _cursor.getString(12);
        }
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLast_modified;
        if (_cursor.isNull(13)) {
          _tmpLast_modified = null;
        } else {
          _tmpLast_modified = _cursor.getString(13);
        }
        _item.setLast_modified(_tmpLast_modified);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(14);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(15);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpBackdrop_path;
        if (_cursor.isNull(16)) {
          _tmpBackdrop_path = null;
        } else {
          _tmpBackdrop_path = _cursor.getString(16);
        }
        _item.setBackdrop_path(_tmpBackdrop_path);
        final String _tmpYoutube_trailer;
        if (_cursor.isNull(17)) {
          _tmpYoutube_trailer = null;
        } else {
          _tmpYoutube_trailer = _cursor.getString(17);
        }
        _item.setYoutube_trailer(_tmpYoutube_trailer);
        final String _tmpEpisode_run_time;
        if (_cursor.isNull(18)) {
          _tmpEpisode_run_time = null;
        } else {
          _tmpEpisode_run_time = _cursor.getString(18);
        }
        _item.setEpisode_run_time(_tmpEpisode_run_time);
        final boolean _tmpParental_control;
        final int _tmp;
        _tmp = _cursor.getInt(19);
        _tmpParental_control = _tmp != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(20);
        _tmpFavourite = _tmp_1 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(21);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final String _tmpEpg_channel_id;
        if (_cursor.isNull(22)) {
          _tmpEpg_channel_id = null;
        } else {
          _tmpEpg_channel_id = _cursor.getString(22);
        }
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        if (_cursor.isNull(23)) {
          _tmpUser_agent = null;
        } else {
          _tmpUser_agent = _cursor.getString(23);
        }
        _item.setUser_agent(_tmpUser_agent);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(24);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpArchive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(25);
        _tmpArchive = _tmp_2 != 0;
        _item.setArchive(_tmpArchive);
        _result.add(_item);
      }
      // A connection with no series gives an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same filter and ordering as the 500-row variant, capped at 50 rows.
   */
  @Override
  public List<SeriesModel> getSeriesByParentalControlLimit50(final long connection_id,
      final boolean isparent) {
    // With 30 matching rows all 30 come back; with 80 only the 50 with the highest last_modified
    // do.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id =? AND  parental_control=? ORDER BY last_modified DESC LIMIT 50";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    // The parental flag is the second placeholder, after the connection id.
    final int _tmp = isparent ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SeriesModel> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeriesModel _item;
        _item = new SeriesModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(0);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(1);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        if (_cursor.isNull(2)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(2);
        }
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        if (_cursor.isNull(3)) {
          _tmpCategory_name = null;
        } else {
          _tmpCategory_name = _cursor.getString(3);
        }
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(4);
        _item.setNum(_tmpNum);
        final String _tmpName;
        if (_cursor.isNull(5)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(5);
        }
        _item.setName(_tmpName);
        final String _tmpSeries_id;
        if (_cursor.isNull(6)) {
          _tmpSeries_id = null;
        } else {
          _tmpSeries_id = _cursor.getString(6);
        }
        _item.setSeries_id(_tmpSeries_id);
        final String _tmpStream_icon;
        if (_cursor.isNull(7)) {
          _tmpStream_icon = null;
        } else {
          _tmpStream_icon = _cursor.getString(7);
        }
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpPlot;
        if (_cursor.isNull(8)) {
          _tmpPlot = null;
        } else {
          _tmpPlot = _cursor.getString(8);
        }
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        if (_cursor.isNull(9)) {
          _tmpCast = null;
        } else {
          _tmpCast = _cursor.getString(9);
        }
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        if (_cursor.isNull(10)) {
          _tmpDirector = null;
        } else {
          _tmpDirector = _cursor.getString(10);
        }
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        if (_cursor.isNull(11)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(11);
        }
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        if (_cursor.isNull(12)) {
          _tmpReleaseDate = null;
        } else {
          _tmpReleaseDate = _cursor.getString(12);
        }
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLast_modified;
        if (_cursor.isNull(13)) {
          _tmpLast_modified = null;
        } else {
          _tmpLast_modified = _cursor.getString(13);
        }
        _item.setLast_modified(_tmpLast_modified);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(14);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(15);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpBackdrop_path;
        if (_cursor.isNull(16)) {
          _tmpBackdrop_path = null;
        } else {
          _tmpBackdrop_path = _cursor.getString(16);
        }
        _item.setBackdrop_path(_tmpBackdrop_path);
        final String _tmpYoutube_trailer;
        if (_cursor.isNull(17)) {
          _tmpYoutube_trailer = null;
        } else {
          _tmpYoutube_trailer = _cursor.getString(17);
        }
        _item.setYoutube_trailer(_tmpYoutube_trailer);
        final String _tmpEpisode_run_time;
        if (_cursor.isNull(18)) {
          _tmpEpisode_run_time = null;
        } else {
          _tmpEpisode_run_time = _cursor.getString(18);
        }
        _item.setEpisode_run_time(_tmpEpisode_run_time);
        final boolean _tmpParental_control;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(19);
        _tmpParental_control = _tmp_1 != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(20);
        _tmpFavourite = _tmp_2 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(21);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final String _tmpEpg_channel_id;
        if (_cursor.isNull(22)) {
          _tmpEpg_channel_id = null;
        } else {
          _tmpEpg_channel_id = _cursor.getString(22);
        }
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        if (_cursor.isNull(23)) {
          _tmpUser_agent = null;
        } else {
          _tmpUser_agent = _cursor.getString(23);
        }
        _item.setUser_agent(_tmpUser_agent);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(24);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpArchive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(25);
        _tmpArchive = _tmp_3 != 0;
        _item.setArchive(_tmpArchive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the number of series stored for one connection.
   */
  @Override
  public long countSeriesForConnection(final long connectionID) {
    // COUNT(*) without GROUP BY produces exactly one row, so ORDER BY and LIMIT 50 do not cap the
    // number: a connection with 120 series returns 120. The connection is matched through LIKE on
    // its text form, as in the delete by connection.
    final String _sql = "SELECT COUNT(*) From SeriesModel WHERE connection_id LIKE ? ORDER BY last_modified DESC LIMIT 50 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // COUNT always yields one row, so the 0 fallback applies only if the cursor comes back
      // empty.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes the series of one category within one connection in a single transaction.
   */
  @Override
  public void deleteByConnectionAndCategory(final long connectionID, final String categoryID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteByCategoryStatement.acquire();
    int _argIndex = 1;
    // The connection id fills the first placeholder here, unlike the parental-control update,
    // where the flag comes first.
    _stmt.bindLong(_argIndex, connectionID);
    _argIndex = 2;
    // A null category deletes nothing, because category_id = NULL never matches.
    if (categoryID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, categoryID);
    }
    try {
      __db.beginTransaction();
      try {
        // Rows of other connections with the same category id stay in place, because the
        // connection id is part of the filter.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __deleteByCategoryStatement.release(_stmt);
    }
  }

  /**
   * Returns up to 50 series of one connection, the latest last_modified first, with no parental
   * filter.
   */
  @Override
  public List<SeriesModel> getSeriesForConnectionLimit50(final long connection_id) {
    // Unlike the parental variants, rows with either parental_control value compete for the 50
    // places.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id =?  ORDER BY last_modified DESC LIMIT 50";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SeriesModel> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeriesModel _item;
        _item = new SeriesModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(0);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(1);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        if (_cursor.isNull(2)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(2);
        }
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        if (_cursor.isNull(3)) {
          _tmpCategory_name = null;
        } else {
          _tmpCategory_name = _cursor.getString(3);
        }
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(4);
        _item.setNum(_tmpNum);
        final String _tmpName;
        if (_cursor.isNull(5)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(5);
        }
        _item.setName(_tmpName);
        final String _tmpSeries_id;
        if (_cursor.isNull(6)) {
          _tmpSeries_id = null;
        } else {
          _tmpSeries_id = _cursor.getString(6);
        }
        _item.setSeries_id(_tmpSeries_id);
        final String _tmpStream_icon;
        if (_cursor.isNull(7)) {
          _tmpStream_icon = null;
        } else {
          _tmpStream_icon = _cursor.getString(7);
        }
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpPlot;
        if (_cursor.isNull(8)) {
          _tmpPlot = null;
        } else {
          _tmpPlot = _cursor.getString(8);
        }
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        if (_cursor.isNull(9)) {
          _tmpCast = null;
        } else {
          _tmpCast = _cursor.getString(9);
        }
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        if (_cursor.isNull(10)) {
          _tmpDirector = null;
        } else {
          _tmpDirector = _cursor.getString(10);
        }
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        if (_cursor.isNull(11)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(11);
        }
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        if (_cursor.isNull(12)) {
          _tmpReleaseDate = null;
        } else {
          _tmpReleaseDate = _cursor.getString(12);
        }
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLast_modified;
        if (_cursor.isNull(13)) {
          _tmpLast_modified = null;
        } else {
          _tmpLast_modified = _cursor.getString(13);
        }
        _item.setLast_modified(_tmpLast_modified);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(14);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(15);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpBackdrop_path;
        if (_cursor.isNull(16)) {
          _tmpBackdrop_path = null;
        } else {
          _tmpBackdrop_path = _cursor.getString(16);
        }
        _item.setBackdrop_path(_tmpBackdrop_path);
        final String _tmpYoutube_trailer;
        if (_cursor.isNull(17)) {
          _tmpYoutube_trailer = null;
        } else {
          _tmpYoutube_trailer = _cursor.getString(17);
        }
        _item.setYoutube_trailer(_tmpYoutube_trailer);
        final String _tmpEpisode_run_time;
        if (_cursor.isNull(18)) {
          _tmpEpisode_run_time = null;
        } else {
          _tmpEpisode_run_time = _cursor.getString(18);
        }
        _item.setEpisode_run_time(_tmpEpisode_run_time);
        final boolean _tmpParental_control;
        final int _tmp;
        _tmp = _cursor.getInt(19);
        _tmpParental_control = _tmp != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(20);
        _tmpFavourite = _tmp_1 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(21);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final String _tmpEpg_channel_id;
        if (_cursor.isNull(22)) {
          _tmpEpg_channel_id = null;
        } else {
          _tmpEpg_channel_id = _cursor.getString(22);
        }
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        if (_cursor.isNull(23)) {
          _tmpUser_agent = null;
        } else {
          _tmpUser_agent = _cursor.getString(23);
        }
        _item.setUser_agent(_tmpUser_agent);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(24);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpArchive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(25);
        _tmpArchive = _tmp_2 != 0;
        _item.setArchive(_tmpArchive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one SeriesModel per category of a connection, filtered by parental_control and archive
   * and ordered by default_category_index.
   */
  @Override
  public List<SeriesModel> getGroupedCategoriesByParentalArchive(final long connection_id,
      final boolean isaparent, final boolean isarchive) {
    // SELECT * with GROUP BY category_id yields one row per category. SQLite fills the
    // non-aggregated columns from some row of the group, so name, series_id and similar fields
    // come from an arbitrary member. COUNT(*) counts the members, so 12 series in category '5'
    // give 12. category_id != 'null' drops rows holding the text 'null' and also rows with SQL
    // NULL, since a comparison with NULL is never true.
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM SeriesModel WHERE connection_id = ? AND category_id != 'null' AND parental_control =?  AND archive=? GROUP BY category_id ORDER BY default_category_index";
    // Three arguments in SQL order: connection, parental flag, archive flag.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    final int _tmp = isaparent ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    final int _tmp_1 = isarchive ? 1 : 0;
    // The archive flag is bound as 1 or 0, the same encoding the adapters write.
    _statement.bindLong(_argIndex, _tmp_1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name rather than position because SELECT * follows the table's
      // column order; getColumnIndexOrThrow throws if a name is missing, for example after a
      // column is renamed.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
      final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
      final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
      final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_5based");
      // The backdrop path is looked up under the column name backdrop_image.
      final int _cursorIndexOfBackdropPath = CursorUtil.getColumnIndexOrThrow(_cursor, "backdrop_image");
      final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_trailer");
      final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_run_time");
      final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
      // favourite here comes from the stored column, because this query has no CASE expression.
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
      final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agent");
      // default_category_index is also the ORDER BY key, so categories come back in ascending
      // index order.
      final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
      final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
      final List<SeriesModel> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeriesModel _item;
        _item = new SeriesModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategory_name = null;
        } else {
          _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpSeries_id;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeries_id = null;
        } else {
          _tmpSeries_id = _cursor.getString(_cursorIndexOfSeriesId);
        }
        _item.setSeries_id(_tmpSeries_id);
        final String _tmpStream_icon;
        if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
          _tmpStream_icon = null;
        } else {
          _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        }
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpPlot;
        if (_cursor.isNull(_cursorIndexOfPlot)) {
          _tmpPlot = null;
        } else {
          _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
        }
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        if (_cursor.isNull(_cursorIndexOfCast)) {
          _tmpCast = null;
        } else {
          _tmpCast = _cursor.getString(_cursorIndexOfCast);
        }
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        if (_cursor.isNull(_cursorIndexOfDirector)) {
          _tmpDirector = null;
        } else {
          _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
        }
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        if (_cursor.isNull(_cursorIndexOfGenre)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        }
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
          _tmpReleaseDate = null;
        } else {
          _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        }
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLast_modified;
        if (_cursor.isNull(_cursorIndexOfLastModified)) {
          _tmpLast_modified = null;
        } else {
          _tmpLast_modified = _cursor.getString(_cursorIndexOfLastModified);
        }
        _item.setLast_modified(_tmpLast_modified);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5Based);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpBackdrop_path;
        if (_cursor.isNull(_cursorIndexOfBackdropPath)) {
          _tmpBackdrop_path = null;
        } else {
          _tmpBackdrop_path = _cursor.getString(_cursorIndexOfBackdropPath);
        }
        _item.setBackdrop_path(_tmpBackdrop_path);
        final String _tmpYoutube_trailer;
        if (_cursor.isNull(_cursorIndexOfYoutubeTrailer)) {
          _tmpYoutube_trailer = null;
        } else {
          _tmpYoutube_trailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        }
        _item.setYoutube_trailer(_tmpYoutube_trailer);
        final String _tmpEpisode_run_time;
        if (_cursor.isNull(_cursorIndexOfEpisodeRunTime)) {
          _tmpEpisode_run_time = null;
        } else {
          _tmpEpisode_run_time = _cursor.getString(_cursorIndexOfEpisodeRunTime);
        }
        _item.setEpisode_run_time(_tmpEpisode_run_time);
        final boolean _tmpParental_control;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp_2 != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_3 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final String _tmpEpg_channel_id;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpEpg_channel_id = null;
        } else {
          _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        if (_cursor.isNull(_cursorIndexOfUserAgent)) {
          _tmpUser_agent = null;
        } else {
          _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        }
        _item.setUser_agent(_tmpUser_agent);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpArchive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_4 != 0;
        _item.setArchive(_tmpArchive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds the series of one connection whose name matches a LIKE pattern.
   */
  @Override
  public List<SeriesModel> searchSeries(final long connection_id, final String search_query) {
    // The caller supplies the wildcards: '%war%' finds 'Star Wars' and 'War Games', while 'war'
    // alone matches only a name equal to 'war', ignoring ASCII case.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE name LIKE ? AND connection_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null search text binds NULL, and name LIKE NULL is never true, so the result is empty.
    if (search_query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search_query);
    }
    _argIndex = 2;
    // The connection id is the second placeholder, after the pattern.
    _statement.bindLong(_argIndex, connection_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SeriesModel> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeriesModel _item;
        _item = new SeriesModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(0);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(1);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        if (_cursor.isNull(2)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(2);
        }
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        if (_cursor.isNull(3)) {
          _tmpCategory_name = null;
        } else {
          _tmpCategory_name = _cursor.getString(3);
        }
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(4);
        _item.setNum(_tmpNum);
        final String _tmpName;
        if (_cursor.isNull(5)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(5);
        }
        _item.setName(_tmpName);
        final String _tmpSeries_id;
        if (_cursor.isNull(6)) {
          _tmpSeries_id = null;
        } else {
          _tmpSeries_id = _cursor.getString(6);
        }
        _item.setSeries_id(_tmpSeries_id);
        final String _tmpStream_icon;
        if (_cursor.isNull(7)) {
          _tmpStream_icon = null;
        } else {
          _tmpStream_icon = _cursor.getString(7);
        }
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpPlot;
        if (_cursor.isNull(8)) {
          _tmpPlot = null;
        } else {
          _tmpPlot = _cursor.getString(8);
        }
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        if (_cursor.isNull(9)) {
          _tmpCast = null;
        } else {
          _tmpCast = _cursor.getString(9);
        }
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        if (_cursor.isNull(10)) {
          _tmpDirector = null;
        } else {
          _tmpDirector = _cursor.getString(10);
        }
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        if (_cursor.isNull(11)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(11);
        }
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        if (_cursor.isNull(12)) {
          _tmpReleaseDate = null;
        } else {
          _tmpReleaseDate = _cursor.getString(12);
        }
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLast_modified;
        if (_cursor.isNull(13)) {
          _tmpLast_modified = null;
        } else {
          _tmpLast_modified = _cursor.getString(13);
        }
        _item.setLast_modified(_tmpLast_modified);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(14);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(15);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpBackdrop_path;
        if (_cursor.isNull(16)) {
          _tmpBackdrop_path = null;
        } else {
          _tmpBackdrop_path = _cursor.getString(16);
        }
        _item.setBackdrop_path(_tmpBackdrop_path);
        final String _tmpYoutube_trailer;
        if (_cursor.isNull(17)) {
          _tmpYoutube_trailer = null;
        } else {
          _tmpYoutube_trailer = _cursor.getString(17);
        }
        _item.setYoutube_trailer(_tmpYoutube_trailer);
        final String _tmpEpisode_run_time;
        if (_cursor.isNull(18)) {
          _tmpEpisode_run_time = null;
        } else {
          _tmpEpisode_run_time = _cursor.getString(18);
        }
        _item.setEpisode_run_time(_tmpEpisode_run_time);
        final boolean _tmpParental_control;
        final int _tmp;
        _tmp = _cursor.getInt(19);
        _tmpParental_control = _tmp != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(20);
        _tmpFavourite = _tmp_1 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(21);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final String _tmpEpg_channel_id;
        if (_cursor.isNull(22)) {
          _tmpEpg_channel_id = null;
        } else {
          _tmpEpg_channel_id = _cursor.getString(22);
        }
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        if (_cursor.isNull(23)) {
          _tmpUser_agent = null;
        } else {
          _tmpUser_agent = _cursor.getString(23);
        }
        _item.setUser_agent(_tmpUser_agent);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(24);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpArchive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(25);
        _tmpArchive = _tmp_2 != 0;
        _item.setArchive(_tmpArchive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts all series rows of one connection.
   */
  @Override
  public long countSeries(final long connectionID) {
    // There is no ORDER BY or LIMIT here; the count covers every row whose connection_id matches
    // through LIKE on its text form.
    final String _sql = "SELECT COUNT(*) From SeriesModel WHERE connection_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // The fallback to 0 applies only to an empty cursor, since the aggregate always returns one
      // row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns up to 500 series of one connection, the latest first, with both parental values
   * included.
   */
  @Override
  public List<SeriesModel> getSeriesForConnectionLimit500(final long connection_id) {
    // Rows with equal last_modified have no second sort key, so which of several tied rows fall
    // inside the 500 cut is not fixed.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id = ? ORDER BY last_modified DESC LIMIT 500";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SeriesModel> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeriesModel _item;
        _item = new SeriesModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(0);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(1);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        if (_cursor.isNull(2)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(2);
        }
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        if (_cursor.isNull(3)) {
          _tmpCategory_name = null;
        } else {
          _tmpCategory_name = _cursor.getString(3);
        }
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(4);
        _item.setNum(_tmpNum);
        final String _tmpName;
        if (_cursor.isNull(5)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(5);
        }
        _item.setName(_tmpName);
        final String _tmpSeries_id;
        if (_cursor.isNull(6)) {
          _tmpSeries_id = null;
        } else {
          _tmpSeries_id = _cursor.getString(6);
        }
        _item.setSeries_id(_tmpSeries_id);
        final String _tmpStream_icon;
        if (_cursor.isNull(7)) {
          _tmpStream_icon = null;
        } else {
          _tmpStream_icon = _cursor.getString(7);
        }
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpPlot;
        if (_cursor.isNull(8)) {
          _tmpPlot = null;
        } else {
          _tmpPlot = _cursor.getString(8);
        }
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        if (_cursor.isNull(9)) {
          _tmpCast = null;
        } else {
          _tmpCast = _cursor.getString(9);
        }
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        if (_cursor.isNull(10)) {
          _tmpDirector = null;
        } else {
          _tmpDirector = _cursor.getString(10);
        }
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        if (_cursor.isNull(11)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(11);
        }
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        if (_cursor.isNull(12)) {
          _tmpReleaseDate = null;
        } else {
          _tmpReleaseDate = _cursor.getString(12);
        }
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLast_modified;
        if (_cursor.isNull(13)) {
          _tmpLast_modified = null;
        } else {
          _tmpLast_modified = _cursor.getString(13);
        }
        _item.setLast_modified(_tmpLast_modified);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(14);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(15);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpBackdrop_path;
        if (_cursor.isNull(16)) {
          _tmpBackdrop_path = null;
        } else {
          _tmpBackdrop_path = _cursor.getString(16);
        }
        _item.setBackdrop_path(_tmpBackdrop_path);
        final String _tmpYoutube_trailer;
        if (_cursor.isNull(17)) {
          _tmpYoutube_trailer = null;
        } else {
          _tmpYoutube_trailer = _cursor.getString(17);
        }
        _item.setYoutube_trailer(_tmpYoutube_trailer);
        final String _tmpEpisode_run_time;
        if (_cursor.isNull(18)) {
          _tmpEpisode_run_time = null;
        } else {
          _tmpEpisode_run_time = _cursor.getString(18);
        }
        _item.setEpisode_run_time(_tmpEpisode_run_time);
        final boolean _tmpParental_control;
        final int _tmp;
        _tmp = _cursor.getInt(19);
        _tmpParental_control = _tmp != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(20);
        _tmpFavourite = _tmp_1 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(21);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final String _tmpEpg_channel_id;
        if (_cursor.isNull(22)) {
          _tmpEpg_channel_id = null;
        } else {
          _tmpEpg_channel_id = _cursor.getString(22);
        }
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        if (_cursor.isNull(23)) {
          _tmpUser_agent = null;
        } else {
          _tmpUser_agent = _cursor.getString(23);
        }
        _item.setUser_agent(_tmpUser_agent);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(24);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpArchive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(25);
        _tmpArchive = _tmp_2 != 0;
        _item.setArchive(_tmpArchive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the series of one connection whose category_id matches the LIKE argument, in no
   * particular order.
   */
  @Override
  public List<SeriesModel> getSeriesByCategory(final long connection_id,
      final String category_id) {
    // LIKE on category_id turns % and _ in the argument into wildcards: '1_' matches '10' through
    // '19' and also '1a', not only '1_' itself.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE category_id LIKE ? AND connection_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null category binds NULL and yields an empty list.
    if (category_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category_id);
    }
    _argIndex = 2;
    // The connection id is the second placeholder.
    _statement.bindLong(_argIndex, connection_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SeriesModel> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeriesModel _item;
        _item = new SeriesModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(0);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(1);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        if (_cursor.isNull(2)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(2);
        }
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        if (_cursor.isNull(3)) {
          _tmpCategory_name = null;
        } else {
          _tmpCategory_name = _cursor.getString(3);
        }
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(4);
        _item.setNum(_tmpNum);
        final String _tmpName;
        if (_cursor.isNull(5)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(5);
        }
        _item.setName(_tmpName);
        final String _tmpSeries_id;
        if (_cursor.isNull(6)) {
          _tmpSeries_id = null;
        } else {
          _tmpSeries_id = _cursor.getString(6);
        }
        _item.setSeries_id(_tmpSeries_id);
        final String _tmpStream_icon;
        if (_cursor.isNull(7)) {
          _tmpStream_icon = null;
        } else {
          _tmpStream_icon = _cursor.getString(7);
        }
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpPlot;
        if (_cursor.isNull(8)) {
          _tmpPlot = null;
        } else {
          _tmpPlot = _cursor.getString(8);
        }
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        if (_cursor.isNull(9)) {
          _tmpCast = null;
        } else {
          _tmpCast = _cursor.getString(9);
        }
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        if (_cursor.isNull(10)) {
          _tmpDirector = null;
        } else {
          _tmpDirector = _cursor.getString(10);
        }
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        if (_cursor.isNull(11)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(11);
        }
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        if (_cursor.isNull(12)) {
          _tmpReleaseDate = null;
        } else {
          _tmpReleaseDate = _cursor.getString(12);
        }
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLast_modified;
        if (_cursor.isNull(13)) {
          _tmpLast_modified = null;
        } else {
          _tmpLast_modified = _cursor.getString(13);
        }
        _item.setLast_modified(_tmpLast_modified);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(14);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(15);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpBackdrop_path;
        if (_cursor.isNull(16)) {
          _tmpBackdrop_path = null;
        } else {
          _tmpBackdrop_path = _cursor.getString(16);
        }
        _item.setBackdrop_path(_tmpBackdrop_path);
        final String _tmpYoutube_trailer;
        if (_cursor.isNull(17)) {
          _tmpYoutube_trailer = null;
        } else {
          _tmpYoutube_trailer = _cursor.getString(17);
        }
        _item.setYoutube_trailer(_tmpYoutube_trailer);
        final String _tmpEpisode_run_time;
        if (_cursor.isNull(18)) {
          _tmpEpisode_run_time = null;
        } else {
          _tmpEpisode_run_time = _cursor.getString(18);
        }
        _item.setEpisode_run_time(_tmpEpisode_run_time);
        final boolean _tmpParental_control;
        final int _tmp;
        _tmp = _cursor.getInt(19);
        _tmpParental_control = _tmp != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(20);
        _tmpFavourite = _tmp_1 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(21);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final String _tmpEpg_channel_id;
        if (_cursor.isNull(22)) {
          _tmpEpg_channel_id = null;
        } else {
          _tmpEpg_channel_id = _cursor.getString(22);
        }
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        if (_cursor.isNull(23)) {
          _tmpUser_agent = null;
        } else {
          _tmpUser_agent = _cursor.getString(23);
        }
        _item.setUser_agent(_tmpUser_agent);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(24);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpArchive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(25);
        _tmpArchive = _tmp_2 != 0;
        _item.setArchive(_tmpArchive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes all series of one connection in one transaction.
   */
  @Override
  public void deleteByConnection(final long connectionID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteByConnectionStatement.acquire();
    int _argIndex = 1;
    // Bound as a long; the LIKE in the SQL compares its text form, so 42 deletes rows of
    // connection 42 only.
    _stmt.bindLong(_argIndex, connectionID);
    try {
      __db.beginTransaction();
      try {
        // Other tables, such as the favourites in ProfileFavouriteModel, are not touched by this
        // statement.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __deleteByConnectionStatement.release(_stmt);
    }
  }

  /**
   * Returns the active profile's favourite series for one connection, regardless of parental
   * control.
   */
  @Override
  public List<SeriesModel> getFavouriteSeriesForConnection(final long connection_id) {
    // When the connection has an active_profile_id, only favourites saved for that profile count;
    // when it has none, only favourites saved with a NULL profile_id count. A favourite saved
    // under profile 3 is therefore left out while profile 4 is active.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id =? AND series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SeriesModel> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeriesModel _item;
        _item = new SeriesModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(0);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(1);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        if (_cursor.isNull(2)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(2);
        }
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        if (_cursor.isNull(3)) {
          _tmpCategory_name = null;
        } else {
          _tmpCategory_name = _cursor.getString(3);
        }
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(4);
        _item.setNum(_tmpNum);
        final String _tmpName;
        if (_cursor.isNull(5)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(5);
        }
        _item.setName(_tmpName);
        final String _tmpSeries_id;
        if (_cursor.isNull(6)) {
          _tmpSeries_id = null;
        } else {
          _tmpSeries_id = _cursor.getString(6);
        }
        _item.setSeries_id(_tmpSeries_id);
        final String _tmpStream_icon;
        if (_cursor.isNull(7)) {
          _tmpStream_icon = null;
        } else {
          _tmpStream_icon = _cursor.getString(7);
        }
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpPlot;
        if (_cursor.isNull(8)) {
          _tmpPlot = null;
        } else {
          _tmpPlot = _cursor.getString(8);
        }
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        if (_cursor.isNull(9)) {
          _tmpCast = null;
        } else {
          _tmpCast = _cursor.getString(9);
        }
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        if (_cursor.isNull(10)) {
          _tmpDirector = null;
        } else {
          _tmpDirector = _cursor.getString(10);
        }
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        if (_cursor.isNull(11)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(11);
        }
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        if (_cursor.isNull(12)) {
          _tmpReleaseDate = null;
        } else {
          _tmpReleaseDate = _cursor.getString(12);
        }
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLast_modified;
        if (_cursor.isNull(13)) {
          _tmpLast_modified = null;
        } else {
          _tmpLast_modified = _cursor.getString(13);
        }
        _item.setLast_modified(_tmpLast_modified);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(14);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(15);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpBackdrop_path;
        if (_cursor.isNull(16)) {
          _tmpBackdrop_path = null;
        } else {
          _tmpBackdrop_path = _cursor.getString(16);
        }
        _item.setBackdrop_path(_tmpBackdrop_path);
        final String _tmpYoutube_trailer;
        if (_cursor.isNull(17)) {
          _tmpYoutube_trailer = null;
        } else {
          _tmpYoutube_trailer = _cursor.getString(17);
        }
        _item.setYoutube_trailer(_tmpYoutube_trailer);
        final String _tmpEpisode_run_time;
        if (_cursor.isNull(18)) {
          _tmpEpisode_run_time = null;
        } else {
          _tmpEpisode_run_time = _cursor.getString(18);
        }
        _item.setEpisode_run_time(_tmpEpisode_run_time);
        final boolean _tmpParental_control;
        final int _tmp;
        _tmp = _cursor.getInt(19);
        _tmpParental_control = _tmp != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(20);
        _tmpFavourite = _tmp_1 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(21);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final String _tmpEpg_channel_id;
        if (_cursor.isNull(22)) {
          _tmpEpg_channel_id = null;
        } else {
          _tmpEpg_channel_id = _cursor.getString(22);
        }
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        if (_cursor.isNull(23)) {
          _tmpUser_agent = null;
        } else {
          _tmpUser_agent = _cursor.getString(23);
        }
        _item.setUser_agent(_tmpUser_agent);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(24);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpArchive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(25);
        _tmpArchive = _tmp_2 != 0;
        _item.setArchive(_tmpArchive);
        _result.add(_item);
      }
      // An empty list means the active profile has no series favourites in this connection.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one row per category of one connection, filtered only by parental_control and ordered
   * by default_category_index.
   */
  @Override
  public List<SeriesModel> getGroupedCategoriesByParental(final long connection_id,
      final boolean isaparent) {
    // Without an archive filter, archived and non-archived rows of a category are grouped and
    // counted together.
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM SeriesModel WHERE connection_id = ? AND category_id != 'null' AND parental_control =? GROUP BY category_id ORDER BY default_category_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    final int _tmp = isaparent ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The name-to-index lookups run once before the loop, not once per row.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
      final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
      final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
      final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_5based");
      final int _cursorIndexOfBackdropPath = CursorUtil.getColumnIndexOrThrow(_cursor, "backdrop_image");
      final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_trailer");
      final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_run_time");
      final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
      // As in the other grouped reads, favourite is the stored column value.
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
      final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
      final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
      final List<SeriesModel> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeriesModel _item;
        _item = new SeriesModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategory_name = null;
        } else {
          _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpSeries_id;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeries_id = null;
        } else {
          _tmpSeries_id = _cursor.getString(_cursorIndexOfSeriesId);
        }
        _item.setSeries_id(_tmpSeries_id);
        final String _tmpStream_icon;
        if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
          _tmpStream_icon = null;
        } else {
          _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        }
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpPlot;
        if (_cursor.isNull(_cursorIndexOfPlot)) {
          _tmpPlot = null;
        } else {
          _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
        }
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        if (_cursor.isNull(_cursorIndexOfCast)) {
          _tmpCast = null;
        } else {
          _tmpCast = _cursor.getString(_cursorIndexOfCast);
        }
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        if (_cursor.isNull(_cursorIndexOfDirector)) {
          _tmpDirector = null;
        } else {
          _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
        }
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        if (_cursor.isNull(_cursorIndexOfGenre)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        }
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
          _tmpReleaseDate = null;
        } else {
          _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        }
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLast_modified;
        if (_cursor.isNull(_cursorIndexOfLastModified)) {
          _tmpLast_modified = null;
        } else {
          _tmpLast_modified = _cursor.getString(_cursorIndexOfLastModified);
        }
        _item.setLast_modified(_tmpLast_modified);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5Based);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpBackdrop_path;
        if (_cursor.isNull(_cursorIndexOfBackdropPath)) {
          _tmpBackdrop_path = null;
        } else {
          _tmpBackdrop_path = _cursor.getString(_cursorIndexOfBackdropPath);
        }
        _item.setBackdrop_path(_tmpBackdrop_path);
        final String _tmpYoutube_trailer;
        if (_cursor.isNull(_cursorIndexOfYoutubeTrailer)) {
          _tmpYoutube_trailer = null;
        } else {
          _tmpYoutube_trailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        }
        _item.setYoutube_trailer(_tmpYoutube_trailer);
        final String _tmpEpisode_run_time;
        if (_cursor.isNull(_cursorIndexOfEpisodeRunTime)) {
          _tmpEpisode_run_time = null;
        } else {
          _tmpEpisode_run_time = _cursor.getString(_cursorIndexOfEpisodeRunTime);
        }
        _item.setEpisode_run_time(_tmpEpisode_run_time);
        final boolean _tmpParental_control;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp_1 != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_2 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final String _tmpEpg_channel_id;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpEpg_channel_id = null;
        } else {
          _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        if (_cursor.isNull(_cursorIndexOfUserAgent)) {
          _tmpUser_agent = null;
        } else {
          _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        }
        _item.setUser_agent(_tmpUser_agent);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpArchive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_3 != 0;
        _item.setArchive(_tmpArchive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Overwrites the row with the model's uid using every field of the model. Fields left null in
   * the model are written as NULL, so a partly filled model clears the columns it does not carry.
   */
  @Override
  public void updateSeries(final SeriesModel seriesModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An exception from the update skips setTransactionSuccessful, and the change is rolled
      // back.
      __updateAdapterOfSeriesModel.handle(seriesModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the rows of one connection with exactly this series_id; the result is a list because
   * nothing in the query limits the match to a single row.
   */
  @Override
  public List<SeriesModel> getSeriesByConnectionAndSeriesId(final long connection_id,
      final String series_id) {
    // Equality on series_id means wildcard characters are literal here, unlike the category and
    // name lookups.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id =?  AND series_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    // A null series id binds NULL and returns an empty list.
    if (series_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, series_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SeriesModel> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeriesModel _item;
        _item = new SeriesModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(0);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(1);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        if (_cursor.isNull(2)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(2);
        }
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        if (_cursor.isNull(3)) {
          _tmpCategory_name = null;
        } else {
          _tmpCategory_name = _cursor.getString(3);
        }
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(4);
        _item.setNum(_tmpNum);
        final String _tmpName;
        if (_cursor.isNull(5)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(5);
        }
        _item.setName(_tmpName);
        final String _tmpSeries_id;
        if (_cursor.isNull(6)) {
          _tmpSeries_id = null;
        } else {
          _tmpSeries_id = _cursor.getString(6);
        }
        _item.setSeries_id(_tmpSeries_id);
        final String _tmpStream_icon;
        if (_cursor.isNull(7)) {
          _tmpStream_icon = null;
        } else {
          _tmpStream_icon = _cursor.getString(7);
        }
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpPlot;
        if (_cursor.isNull(8)) {
          _tmpPlot = null;
        } else {
          _tmpPlot = _cursor.getString(8);
        }
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        if (_cursor.isNull(9)) {
          _tmpCast = null;
        } else {
          _tmpCast = _cursor.getString(9);
        }
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        if (_cursor.isNull(10)) {
          _tmpDirector = null;
        } else {
          _tmpDirector = _cursor.getString(10);
        }
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        if (_cursor.isNull(11)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(11);
        }
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        if (_cursor.isNull(12)) {
          _tmpReleaseDate = null;
        } else {
          _tmpReleaseDate = _cursor.getString(12);
        }
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLast_modified;
        if (_cursor.isNull(13)) {
          _tmpLast_modified = null;
        } else {
          _tmpLast_modified = _cursor.getString(13);
        }
        _item.setLast_modified(_tmpLast_modified);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(14);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(15);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpBackdrop_path;
        if (_cursor.isNull(16)) {
          _tmpBackdrop_path = null;
        } else {
          _tmpBackdrop_path = _cursor.getString(16);
        }
        _item.setBackdrop_path(_tmpBackdrop_path);
        final String _tmpYoutube_trailer;
        if (_cursor.isNull(17)) {
          _tmpYoutube_trailer = null;
        } else {
          _tmpYoutube_trailer = _cursor.getString(17);
        }
        _item.setYoutube_trailer(_tmpYoutube_trailer);
        final String _tmpEpisode_run_time;
        if (_cursor.isNull(18)) {
          _tmpEpisode_run_time = null;
        } else {
          _tmpEpisode_run_time = _cursor.getString(18);
        }
        _item.setEpisode_run_time(_tmpEpisode_run_time);
        final boolean _tmpParental_control;
        final int _tmp;
        _tmp = _cursor.getInt(19);
        _tmpParental_control = _tmp != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(20);
        _tmpFavourite = _tmp_1 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(21);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final String _tmpEpg_channel_id;
        if (_cursor.isNull(22)) {
          _tmpEpg_channel_id = null;
        } else {
          _tmpEpg_channel_id = _cursor.getString(22);
        }
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        if (_cursor.isNull(23)) {
          _tmpUser_agent = null;
        } else {
          _tmpUser_agent = _cursor.getString(23);
        }
        _item.setUser_agent(_tmpUser_agent);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(24);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpArchive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(25);
        _tmpArchive = _tmp_2 != 0;
        _item.setArchive(_tmpArchive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts a list of models in one transaction: either every model is stored or, if any insert
   * throws, for example on a key conflict, none are.
   */
  @Override
  public void insertSeriesList(final List<SeriesModel> series_list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the compiled INSERT once per list element, in list order; an empty list executes
      // nothing and commits an empty transaction.
      __insertionAdapterOfSeriesModel.insert(series_list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns all series of one connection with the given parental flag, unordered and without a row
   * limit.
   */
  @Override
  public List<SeriesModel> getSeriesByParentalControl(final long connection_id,
      final boolean isparent) {
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id = ? AND parental_control=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    // isparent becomes 1 or 0 for the second placeholder.
    final int _tmp = isparent ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SeriesModel> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeriesModel _item;
        _item = new SeriesModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(0);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(1);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        if (_cursor.isNull(2)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(2);
        }
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        if (_cursor.isNull(3)) {
          _tmpCategory_name = null;
        } else {
          _tmpCategory_name = _cursor.getString(3);
        }
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(4);
        _item.setNum(_tmpNum);
        final String _tmpName;
        if (_cursor.isNull(5)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(5);
        }
        _item.setName(_tmpName);
        final String _tmpSeries_id;
        if (_cursor.isNull(6)) {
          _tmpSeries_id = null;
        } else {
          _tmpSeries_id = _cursor.getString(6);
        }
        _item.setSeries_id(_tmpSeries_id);
        final String _tmpStream_icon;
        if (_cursor.isNull(7)) {
          _tmpStream_icon = null;
        } else {
          _tmpStream_icon = _cursor.getString(7);
        }
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpPlot;
        if (_cursor.isNull(8)) {
          _tmpPlot = null;
        } else {
          _tmpPlot = _cursor.getString(8);
        }
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        if (_cursor.isNull(9)) {
          _tmpCast = null;
        } else {
          _tmpCast = _cursor.getString(9);
        }
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        if (_cursor.isNull(10)) {
          _tmpDirector = null;
        } else {
          _tmpDirector = _cursor.getString(10);
        }
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        if (_cursor.isNull(11)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(11);
        }
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        if (_cursor.isNull(12)) {
          _tmpReleaseDate = null;
        } else {
          _tmpReleaseDate = _cursor.getString(12);
        }
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLast_modified;
        if (_cursor.isNull(13)) {
          _tmpLast_modified = null;
        } else {
          _tmpLast_modified = _cursor.getString(13);
        }
        _item.setLast_modified(_tmpLast_modified);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(14);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(15);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpBackdrop_path;
        if (_cursor.isNull(16)) {
          _tmpBackdrop_path = null;
        } else {
          _tmpBackdrop_path = _cursor.getString(16);
        }
        _item.setBackdrop_path(_tmpBackdrop_path);
        final String _tmpYoutube_trailer;
        if (_cursor.isNull(17)) {
          _tmpYoutube_trailer = null;
        } else {
          _tmpYoutube_trailer = _cursor.getString(17);
        }
        _item.setYoutube_trailer(_tmpYoutube_trailer);
        final String _tmpEpisode_run_time;
        if (_cursor.isNull(18)) {
          _tmpEpisode_run_time = null;
        } else {
          _tmpEpisode_run_time = _cursor.getString(18);
        }
        _item.setEpisode_run_time(_tmpEpisode_run_time);
        final boolean _tmpParental_control;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(19);
        _tmpParental_control = _tmp_1 != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(20);
        _tmpFavourite = _tmp_2 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(21);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final String _tmpEpg_channel_id;
        if (_cursor.isNull(22)) {
          _tmpEpg_channel_id = null;
        } else {
          _tmpEpg_channel_id = _cursor.getString(22);
        }
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        if (_cursor.isNull(23)) {
          _tmpUser_agent = null;
        } else {
          _tmpUser_agent = _cursor.getString(23);
        }
        _item.setUser_agent(_tmpUser_agent);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(24);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpArchive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(25);
        _tmpArchive = _tmp_3 != 0;
        _item.setArchive(_tmpArchive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the series of one connection that are favourites of the connection's active profile.
   */
  @Override
  public long countFavouriteSeries(final long connection_id) {
    // Applies the same favourites subquery as the list reads but returns only the number of
    // matching rows; the connection itself is matched through LIKE.
    final String _sql = "SELECT COUNT(*) From SeriesModel WHERE connection_id LIKE ? AND series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // The aggregate always produces one row, so this branch supplies the count.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up series by series_id across all connections, so the same id stored under two
   * connections yields two models.
   */
  @Override
  public List<SeriesModel> getSeriesById(final String series_id) {
    // series_id equality is the only filter; no connection, parental or archive condition applies.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE series_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL and returns an empty list.
    if (series_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, series_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SeriesModel> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeriesModel _item;
        _item = new SeriesModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(0);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(1);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        if (_cursor.isNull(2)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(2);
        }
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        if (_cursor.isNull(3)) {
          _tmpCategory_name = null;
        } else {
          _tmpCategory_name = _cursor.getString(3);
        }
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(4);
        _item.setNum(_tmpNum);
        final String _tmpName;
        if (_cursor.isNull(5)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(5);
        }
        _item.setName(_tmpName);
        final String _tmpSeries_id;
        if (_cursor.isNull(6)) {
          _tmpSeries_id = null;
        } else {
          _tmpSeries_id = _cursor.getString(6);
        }
        _item.setSeries_id(_tmpSeries_id);
        final String _tmpStream_icon;
        if (_cursor.isNull(7)) {
          _tmpStream_icon = null;
        } else {
          _tmpStream_icon = _cursor.getString(7);
        }
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpPlot;
        if (_cursor.isNull(8)) {
          _tmpPlot = null;
        } else {
          _tmpPlot = _cursor.getString(8);
        }
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        if (_cursor.isNull(9)) {
          _tmpCast = null;
        } else {
          _tmpCast = _cursor.getString(9);
        }
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        if (_cursor.isNull(10)) {
          _tmpDirector = null;
        } else {
          _tmpDirector = _cursor.getString(10);
        }
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        if (_cursor.isNull(11)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(11);
        }
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        if (_cursor.isNull(12)) {
          _tmpReleaseDate = null;
        } else {
          _tmpReleaseDate = _cursor.getString(12);
        }
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLast_modified;
        if (_cursor.isNull(13)) {
          _tmpLast_modified = null;
        } else {
          _tmpLast_modified = _cursor.getString(13);
        }
        _item.setLast_modified(_tmpLast_modified);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(14);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(15);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpBackdrop_path;
        if (_cursor.isNull(16)) {
          _tmpBackdrop_path = null;
        } else {
          _tmpBackdrop_path = _cursor.getString(16);
        }
        _item.setBackdrop_path(_tmpBackdrop_path);
        final String _tmpYoutube_trailer;
        if (_cursor.isNull(17)) {
          _tmpYoutube_trailer = null;
        } else {
          _tmpYoutube_trailer = _cursor.getString(17);
        }
        _item.setYoutube_trailer(_tmpYoutube_trailer);
        final String _tmpEpisode_run_time;
        if (_cursor.isNull(18)) {
          _tmpEpisode_run_time = null;
        } else {
          _tmpEpisode_run_time = _cursor.getString(18);
        }
        _item.setEpisode_run_time(_tmpEpisode_run_time);
        final boolean _tmpParental_control;
        final int _tmp;
        _tmp = _cursor.getInt(19);
        _tmpParental_control = _tmp != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(20);
        _tmpFavourite = _tmp_1 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(21);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final String _tmpEpg_channel_id;
        if (_cursor.isNull(22)) {
          _tmpEpg_channel_id = null;
        } else {
          _tmpEpg_channel_id = _cursor.getString(22);
        }
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        if (_cursor.isNull(23)) {
          _tmpUser_agent = null;
        } else {
          _tmpUser_agent = _cursor.getString(23);
        }
        _item.setUser_agent(_tmpUser_agent);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(24);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpArchive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(25);
        _tmpArchive = _tmp_2 != 0;
        _item.setArchive(_tmpArchive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same category match as getSeriesByCategory, sorted with the latest last_modified first.
   */
  @Override
  public List<SeriesModel> getSeriesByCategoryOrdered(final long connection_id,
      final String category_id) {
    // Rows with no last_modified sort after all dated rows in this descending order.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE category_id LIKE ? AND connection_id = ? ORDER BY last_modified DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (category_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category_id);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, connection_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SeriesModel> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeriesModel _item;
        _item = new SeriesModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(0);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(1);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        if (_cursor.isNull(2)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(2);
        }
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        if (_cursor.isNull(3)) {
          _tmpCategory_name = null;
        } else {
          _tmpCategory_name = _cursor.getString(3);
        }
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(4);
        _item.setNum(_tmpNum);
        final String _tmpName;
        if (_cursor.isNull(5)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(5);
        }
        _item.setName(_tmpName);
        final String _tmpSeries_id;
        if (_cursor.isNull(6)) {
          _tmpSeries_id = null;
        } else {
          _tmpSeries_id = _cursor.getString(6);
        }
        _item.setSeries_id(_tmpSeries_id);
        final String _tmpStream_icon;
        if (_cursor.isNull(7)) {
          _tmpStream_icon = null;
        } else {
          _tmpStream_icon = _cursor.getString(7);
        }
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpPlot;
        if (_cursor.isNull(8)) {
          _tmpPlot = null;
        } else {
          _tmpPlot = _cursor.getString(8);
        }
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        if (_cursor.isNull(9)) {
          _tmpCast = null;
        } else {
          _tmpCast = _cursor.getString(9);
        }
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        if (_cursor.isNull(10)) {
          _tmpDirector = null;
        } else {
          _tmpDirector = _cursor.getString(10);
        }
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        if (_cursor.isNull(11)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(11);
        }
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        if (_cursor.isNull(12)) {
          _tmpReleaseDate = null;
        } else {
          _tmpReleaseDate = _cursor.getString(12);
        }
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLast_modified;
        if (_cursor.isNull(13)) {
          _tmpLast_modified = null;
        } else {
          _tmpLast_modified = _cursor.getString(13);
        }
        _item.setLast_modified(_tmpLast_modified);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(14);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(15);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpBackdrop_path;
        if (_cursor.isNull(16)) {
          _tmpBackdrop_path = null;
        } else {
          _tmpBackdrop_path = _cursor.getString(16);
        }
        _item.setBackdrop_path(_tmpBackdrop_path);
        final String _tmpYoutube_trailer;
        if (_cursor.isNull(17)) {
          _tmpYoutube_trailer = null;
        } else {
          _tmpYoutube_trailer = _cursor.getString(17);
        }
        _item.setYoutube_trailer(_tmpYoutube_trailer);
        final String _tmpEpisode_run_time;
        if (_cursor.isNull(18)) {
          _tmpEpisode_run_time = null;
        } else {
          _tmpEpisode_run_time = _cursor.getString(18);
        }
        _item.setEpisode_run_time(_tmpEpisode_run_time);
        final boolean _tmpParental_control;
        final int _tmp;
        _tmp = _cursor.getInt(19);
        _tmpParental_control = _tmp != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(20);
        _tmpFavourite = _tmp_1 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(21);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final String _tmpEpg_channel_id;
        if (_cursor.isNull(22)) {
          _tmpEpg_channel_id = null;
        } else {
          _tmpEpg_channel_id = _cursor.getString(22);
        }
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        if (_cursor.isNull(23)) {
          _tmpUser_agent = null;
        } else {
          _tmpUser_agent = _cursor.getString(23);
        }
        _item.setUser_agent(_tmpUser_agent);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(24);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpArchive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(25);
        _tmpArchive = _tmp_2 != 0;
        _item.setArchive(_tmpArchive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows whose category_id matches the pattern across every connection, since there is no
   * connection filter.
   */
  @Override
  public long countSeriesByCategory(final String category_id) {
    // Category '3' present in two connections with 10 and 4 series counts 14.
    final String _sql = "SELECT COUNT(*) from SeriesModel WHERE category_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, so the count is 0.
    if (category_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts one model in its own transaction; a conflict throws and leaves the table unchanged.
   */
  @Override
  public void insertSeries(final SeriesModel series_list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The same adapter as the list insert, given a single entity.
      __insertionAdapterOfSeriesModel.insert(series_list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns one row per category of a connection, with no parental or archive filter.
   */
  @Override
  public List<SeriesModel> getGroupedCategories(final long connection_id) {
    // Each category appears once, ordered by default_category_index. If rows of one category hold
    // different index values, the value used comes from an arbitrary member of the group.
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM SeriesModel WHERE connection_id = ? AND category_id != 'null' GROUP BY category_id ORDER BY default_category_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
      final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
      final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
      final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_5based");
      final int _cursorIndexOfBackdropPath = CursorUtil.getColumnIndexOrThrow(_cursor, "backdrop_image");
      final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_trailer");
      final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_run_time");
      final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
      final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
      final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
      final List<SeriesModel> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeriesModel _item;
        _item = new SeriesModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategory_name = null;
        } else {
          _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpSeries_id;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeries_id = null;
        } else {
          _tmpSeries_id = _cursor.getString(_cursorIndexOfSeriesId);
        }
        _item.setSeries_id(_tmpSeries_id);
        final String _tmpStream_icon;
        if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
          _tmpStream_icon = null;
        } else {
          _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        }
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpPlot;
        if (_cursor.isNull(_cursorIndexOfPlot)) {
          _tmpPlot = null;
        } else {
          _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
        }
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        if (_cursor.isNull(_cursorIndexOfCast)) {
          _tmpCast = null;
        } else {
          _tmpCast = _cursor.getString(_cursorIndexOfCast);
        }
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        if (_cursor.isNull(_cursorIndexOfDirector)) {
          _tmpDirector = null;
        } else {
          _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
        }
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        if (_cursor.isNull(_cursorIndexOfGenre)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        }
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
          _tmpReleaseDate = null;
        } else {
          _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        }
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLast_modified;
        if (_cursor.isNull(_cursorIndexOfLastModified)) {
          _tmpLast_modified = null;
        } else {
          _tmpLast_modified = _cursor.getString(_cursorIndexOfLastModified);
        }
        _item.setLast_modified(_tmpLast_modified);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5Based);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpBackdrop_path;
        if (_cursor.isNull(_cursorIndexOfBackdropPath)) {
          _tmpBackdrop_path = null;
        } else {
          _tmpBackdrop_path = _cursor.getString(_cursorIndexOfBackdropPath);
        }
        _item.setBackdrop_path(_tmpBackdrop_path);
        final String _tmpYoutube_trailer;
        if (_cursor.isNull(_cursorIndexOfYoutubeTrailer)) {
          _tmpYoutube_trailer = null;
        } else {
          _tmpYoutube_trailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        }
        _item.setYoutube_trailer(_tmpYoutube_trailer);
        final String _tmpEpisode_run_time;
        if (_cursor.isNull(_cursorIndexOfEpisodeRunTime)) {
          _tmpEpisode_run_time = null;
        } else {
          _tmpEpisode_run_time = _cursor.getString(_cursorIndexOfEpisodeRunTime);
        }
        _item.setEpisode_run_time(_tmpEpisode_run_time);
        final boolean _tmpParental_control;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_1 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final String _tmpEpg_channel_id;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpEpg_channel_id = null;
        } else {
          _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        if (_cursor.isNull(_cursorIndexOfUserAgent)) {
          _tmpUser_agent = null;
        } else {
          _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        }
        _item.setUser_agent(_tmpUser_agent);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpArchive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_2 != 0;
        _item.setArchive(_tmpArchive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one row per category of a connection, filtered only by the archive flag.
   */
  @Override
  public List<SeriesModel> getGroupedCategoriesByArchive(final long connection_id,
      final boolean isarchive) {
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM SeriesModel WHERE connection_id = ? AND category_id != 'null' AND archive =? GROUP BY category_id ORDER BY default_category_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    // isarchive true binds 1 and selects categories whose rows are stored as archived.
    final int _tmp = isarchive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
      final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
      final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
      final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_5based");
      final int _cursorIndexOfBackdropPath = CursorUtil.getColumnIndexOrThrow(_cursor, "backdrop_image");
      final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_trailer");
      final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_run_time");
      final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
      final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
      final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
      final List<SeriesModel> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeriesModel _item;
        _item = new SeriesModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategory_name = null;
        } else {
          _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpSeries_id;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeries_id = null;
        } else {
          _tmpSeries_id = _cursor.getString(_cursorIndexOfSeriesId);
        }
        _item.setSeries_id(_tmpSeries_id);
        final String _tmpStream_icon;
        if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
          _tmpStream_icon = null;
        } else {
          _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        }
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpPlot;
        if (_cursor.isNull(_cursorIndexOfPlot)) {
          _tmpPlot = null;
        } else {
          _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
        }
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        if (_cursor.isNull(_cursorIndexOfCast)) {
          _tmpCast = null;
        } else {
          _tmpCast = _cursor.getString(_cursorIndexOfCast);
        }
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        if (_cursor.isNull(_cursorIndexOfDirector)) {
          _tmpDirector = null;
        } else {
          _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
        }
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        if (_cursor.isNull(_cursorIndexOfGenre)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        }
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
          _tmpReleaseDate = null;
        } else {
          _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        }
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLast_modified;
        if (_cursor.isNull(_cursorIndexOfLastModified)) {
          _tmpLast_modified = null;
        } else {
          _tmpLast_modified = _cursor.getString(_cursorIndexOfLastModified);
        }
        _item.setLast_modified(_tmpLast_modified);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5Based);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpBackdrop_path;
        if (_cursor.isNull(_cursorIndexOfBackdropPath)) {
          _tmpBackdrop_path = null;
        } else {
          _tmpBackdrop_path = _cursor.getString(_cursorIndexOfBackdropPath);
        }
        _item.setBackdrop_path(_tmpBackdrop_path);
        final String _tmpYoutube_trailer;
        if (_cursor.isNull(_cursorIndexOfYoutubeTrailer)) {
          _tmpYoutube_trailer = null;
        } else {
          _tmpYoutube_trailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        }
        _item.setYoutube_trailer(_tmpYoutube_trailer);
        final String _tmpEpisode_run_time;
        if (_cursor.isNull(_cursorIndexOfEpisodeRunTime)) {
          _tmpEpisode_run_time = null;
        } else {
          _tmpEpisode_run_time = _cursor.getString(_cursorIndexOfEpisodeRunTime);
        }
        _item.setEpisode_run_time(_tmpEpisode_run_time);
        final boolean _tmpParental_control;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp_1 != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_2 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final String _tmpEpg_channel_id;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpEpg_channel_id = null;
        } else {
          _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        if (_cursor.isNull(_cursorIndexOfUserAgent)) {
          _tmpUser_agent = null;
        } else {
          _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        }
        _item.setUser_agent(_tmpUser_agent);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpArchive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_3 != 0;
        _item.setArchive(_tmpArchive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the series of one connection with the given parental flag, the latest first and with
   * no row limit, unlike the 50 and 500 variants.
   */
  @Override
  public List<SeriesModel> getSeriesByParentalControlOrdered(final long connection_id,
      final boolean isparent) {
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id = ? AND parental_control=? ORDER BY last_modified DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    final int _tmp = isparent ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SeriesModel> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeriesModel _item;
        _item = new SeriesModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(0);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(1);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        if (_cursor.isNull(2)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(2);
        }
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        if (_cursor.isNull(3)) {
          _tmpCategory_name = null;
        } else {
          _tmpCategory_name = _cursor.getString(3);
        }
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(4);
        _item.setNum(_tmpNum);
        final String _tmpName;
        if (_cursor.isNull(5)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(5);
        }
        _item.setName(_tmpName);
        final String _tmpSeries_id;
        if (_cursor.isNull(6)) {
          _tmpSeries_id = null;
        } else {
          _tmpSeries_id = _cursor.getString(6);
        }
        _item.setSeries_id(_tmpSeries_id);
        final String _tmpStream_icon;
        if (_cursor.isNull(7)) {
          _tmpStream_icon = null;
        } else {
          _tmpStream_icon = _cursor.getString(7);
        }
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpPlot;
        if (_cursor.isNull(8)) {
          _tmpPlot = null;
        } else {
          _tmpPlot = _cursor.getString(8);
        }
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        if (_cursor.isNull(9)) {
          _tmpCast = null;
        } else {
          _tmpCast = _cursor.getString(9);
        }
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        if (_cursor.isNull(10)) {
          _tmpDirector = null;
        } else {
          _tmpDirector = _cursor.getString(10);
        }
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        if (_cursor.isNull(11)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(11);
        }
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        if (_cursor.isNull(12)) {
          _tmpReleaseDate = null;
        } else {
          _tmpReleaseDate = _cursor.getString(12);
        }
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLast_modified;
        if (_cursor.isNull(13)) {
          _tmpLast_modified = null;
        } else {
          _tmpLast_modified = _cursor.getString(13);
        }
        _item.setLast_modified(_tmpLast_modified);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(14);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(15);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpBackdrop_path;
        if (_cursor.isNull(16)) {
          _tmpBackdrop_path = null;
        } else {
          _tmpBackdrop_path = _cursor.getString(16);
        }
        _item.setBackdrop_path(_tmpBackdrop_path);
        final String _tmpYoutube_trailer;
        if (_cursor.isNull(17)) {
          _tmpYoutube_trailer = null;
        } else {
          _tmpYoutube_trailer = _cursor.getString(17);
        }
        _item.setYoutube_trailer(_tmpYoutube_trailer);
        final String _tmpEpisode_run_time;
        if (_cursor.isNull(18)) {
          _tmpEpisode_run_time = null;
        } else {
          _tmpEpisode_run_time = _cursor.getString(18);
        }
        _item.setEpisode_run_time(_tmpEpisode_run_time);
        final boolean _tmpParental_control;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(19);
        _tmpParental_control = _tmp_1 != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(20);
        _tmpFavourite = _tmp_2 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(21);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final String _tmpEpg_channel_id;
        if (_cursor.isNull(22)) {
          _tmpEpg_channel_id = null;
        } else {
          _tmpEpg_channel_id = _cursor.getString(22);
        }
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        if (_cursor.isNull(23)) {
          _tmpUser_agent = null;
        } else {
          _tmpUser_agent = _cursor.getString(23);
        }
        _item.setUser_agent(_tmpUser_agent);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(24);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpArchive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(25);
        _tmpArchive = _tmp_3 != 0;
        _item.setArchive(_tmpArchive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Wraps the inherited saveSeriesList in one transaction, so its writes commit or roll back
   * together; no suspending-transaction check is made first.
   */
  @Override
  public void saveSeriesList(final List<SeriesModel> series_list) {
    __db.beginTransaction();
    try {
      // Any exception from the inherited call skips setTransactionSuccessful and undoes every
      // write made inside this transaction.
      super.saveSeriesList(series_list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets the stored favourite column for one series id within one connection.
   */
  @Override
  public void updateFavourite(final long connection_id, final String series_id,
      final boolean is_favourite) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateFavouriteStatement.acquire();
    int _argIndex = 1;
    // The flag goes first, then the connection, then the series id, matching the SQL placeholder
    // order.
    final int _tmp = is_favourite ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, connection_id);
    _argIndex = 3;
    // A null series id binds NULL, which matches no row, so nothing is updated.
    if (series_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, series_id);
    }
    try {
      __db.beginTransaction();
      try {
        // Matching zero rows is not an error; the result count is discarded.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The statement is released even when the update throws, so later calls can reuse it.
      __updateFavouriteStatement.release(_stmt);
    }
  }
}
