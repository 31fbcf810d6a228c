/*
 * Carries out MovieBookmarkDao's operations on the MovieBookmark table of a RoomDatabase. The
 * constructor prepares four statement adapters that bind a bookmark's fields to SQL slots in
 * column order. save, saveAll, insert, insertAll, delete and update each run one adapter inside
 * their own transaction. The four query methods run a query supplied by the caller and turn the
 * cursor either into bookmarks, through __entityFromCursor, or into a single int. Every write and
 * query method starts with assertNotSuspendingTransaction.
 */
package mars.nomad.com.m0_database.Parallax.MovieBookmark;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MovieBookmarkDao_Impl extends MovieBookmarkDao {
  private final RoomDatabase __db;

  // Used by save and saveAll: with INSERT OR REPLACE, an existing row that has the same id is
  // deleted and the new values are written in its place.
  private final EntityInsertionAdapter<MovieBookmark> __insertionAdapterOfMovieBookmark;

  // Used by insert and insertAll: with INSERT OR FAIL, a conflicting id makes the statement throw
  // instead of overwriting the row.
  private final EntityInsertionAdapter<MovieBookmark> __insertionAdapterOfMovieBookmark_1;

  private final EntityDeletionOrUpdateAdapter<MovieBookmark> __deletionAdapterOfMovieBookmark;

  private final EntityDeletionOrUpdateAdapter<MovieBookmark> __updateAdapterOfMovieBookmark;

  public MovieBookmarkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMovieBookmark = new EntityInsertionAdapter<MovieBookmark>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which lets SQLite assign the next row id; any
        // other id is stored as given. A bookmark whose id is 0 therefore gets a fresh id, and
        // insertAndReturnId hands that id back.
        return "INSERT OR REPLACE INTO `MovieBookmark` (`bookSeq`,`volumeSeq`,`chapterSeq`,`currentDuration`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MovieBookmark value) {
        if (value.getBookSeq() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookSeq());
        }
        if (value.getVolumeSeq() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVolumeSeq());
        }
        if (value.getChapterSeq() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChapterSeq());
        }
        stmt.bindLong(4, value.getCurrentDuration());
        stmt.bindLong(5, value.getId());
      }
    };
    this.__insertionAdapterOfMovieBookmark_1 = new EntityInsertionAdapter<MovieBookmark>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR FAIL INTO `MovieBookmark` (`bookSeq`,`volumeSeq`,`chapterSeq`,`currentDuration`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MovieBookmark value) {
        if (value.getBookSeq() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookSeq());
        }
        if (value.getVolumeSeq() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVolumeSeq());
        }
        if (value.getChapterSeq() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChapterSeq());
        }
        stmt.bindLong(4, value.getCurrentDuration());
        stmt.bindLong(5, value.getId());
      }
    };
    this.__deletionAdapterOfMovieBookmark = new EntityDeletionOrUpdateAdapter<MovieBookmark>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, and the other fields of the bookmark are ignored. If no
        // row has that id, nothing is removed.
        return "DELETE FROM `MovieBookmark` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MovieBookmark value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMovieBookmark = new EntityDeletionOrUpdateAdapter<MovieBookmark>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose id matches. With OR ABORT, a constraint violation
        // undoes this statement and throws.
        return "UPDATE OR ABORT `MovieBookmark` SET `bookSeq` = ?,`volumeSeq` = ?,`chapterSeq` = ?,`currentDuration` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MovieBookmark value) {
        if (value.getBookSeq() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookSeq());
        }
        if (value.getVolumeSeq() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVolumeSeq());
        }
        if (value.getChapterSeq() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChapterSeq());
        }
        stmt.bindLong(4, value.getCurrentDuration());
        // The id goes into both the SET slot and the WHERE slot, so an update never changes a
        // row's id. A bookmark whose id is not in the table updates nothing.
        stmt.bindLong(5, value.getId());
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public long save(final MovieBookmark item) {
    __db.assertNotSuspendingTransaction();
    // The transaction is marked successful only after the adapter returns; if the adapter throws,
    // endTransaction in the finally block rolls the change back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMovieBookmark.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] saveAll(final List<MovieBookmark> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items share one transaction, so a failure on any item discards the whole batch. The
      // returned ids follow the order of the list.
      long[] _result = __insertionAdapterOfMovieBookmark.insertAndReturnIdsArray(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final MovieBookmark item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike save, a conflict here throws, and the existing row is kept.
      long _result = __insertionAdapterOfMovieBookmark_1.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<MovieBookmark> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfMovieBookmark_1.insertAndReturnIdsArray(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MovieBookmark item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMovieBookmark.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MovieBookmark item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMovieBookmark.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<MovieBookmark> doFindQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The cursor is closed in the finally block even when mapping a row throws.
    Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is pre-sized to the row count; a query with no rows gives an empty list, not
      // null.
      List<MovieBookmark> _result = new ArrayList<MovieBookmark>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MovieBookmark _item;
        _item = __entityFromCursor(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected MovieBookmark doFind(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final MovieBookmark _result;
      // Only the first row is mapped, and any further rows are ignored. An empty result yields
      // null, so callers must check for it.
      if (_cursor.moveToFirst()) {
        _result = __entityFromCursor(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected int doDeleteAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      // Returns whatever the query selects in its first column, read as an int, or 0 when the
      // query returns no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected int setQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      // Works the same way as doDeleteAll: the first column of the first row as an int, or 0 when
      // there is no row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Empty because every column maps directly to a String, long or int, with no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Looks each column up by name, so a query that selects only some columns still maps. A missing
  // column gives -1, and its field keeps its default value. For example, a query that returns only
  // bookSeq and id yields a bookmark with volumeSeq and chapterSeq null and currentDuration 0.
  private MovieBookmark __entityFromCursor(Cursor _cursor) {
    final int _cursorIndexOfBookSeq = CursorUtil.getColumnIndex(_cursor, "bookSeq");
    final int _cursorIndexOfVolumeSeq = CursorUtil.getColumnIndex(_cursor, "volumeSeq");
    final int _cursorIndexOfChapterSeq = CursorUtil.getColumnIndex(_cursor, "chapterSeq");
    final int _cursorIndexOfCurrentDuration = CursorUtil.getColumnIndex(_cursor, "currentDuration");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
    final MovieBookmark _entity = new MovieBookmark();
    if (_cursorIndexOfBookSeq != -1) {
      final String _tmpBookSeq;
      if (_cursor.isNull(_cursorIndexOfBookSeq)) {
        _tmpBookSeq = null;
      } else {
        _tmpBookSeq = _cursor.getString(_cursorIndexOfBookSeq);
      }
      _entity.setBookSeq(_tmpBookSeq);
    }
    if (_cursorIndexOfVolumeSeq != -1) {
      final String _tmpVolumeSeq;
      if (_cursor.isNull(_cursorIndexOfVolumeSeq)) {
        _tmpVolumeSeq = null;
      } else {
        _tmpVolumeSeq = _cursor.getString(_cursorIndexOfVolumeSeq);
      }
      _entity.setVolumeSeq(_tmpVolumeSeq);
    }
    if (_cursorIndexOfChapterSeq != -1) {
      final String _tmpChapterSeq;
      if (_cursor.isNull(_cursorIndexOfChapterSeq)) {
        _tmpChapterSeq = null;
      } else {
        _tmpChapterSeq = _cursor.getString(_cursorIndexOfChapterSeq);
      }
      _entity.setChapterSeq(_tmpChapterSeq);
    }
    if (_cursorIndexOfCurrentDuration != -1) {
      final long _tmpCurrentDuration;
      // currentDuration and id are read without a null check, because their fields are primitives.
      _tmpCurrentDuration = _cursor.getLong(_cursorIndexOfCurrentDuration);
      _entity.setCurrentDuration(_tmpCurrentDuration);
    }
    if (_cursorIndexOfId != -1) {
      final int _tmpId;
      // id is read back as an int to match setId, although it is bound as a long when written.
      _tmpId = _cursor.getInt(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    return _entity;
  }
}
