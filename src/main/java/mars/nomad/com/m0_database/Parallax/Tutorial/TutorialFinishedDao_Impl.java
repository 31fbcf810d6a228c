/*
 * Implements the TutorialFinishedDao operations on a RoomDatabase through four statement adapters
 * built once in the constructor. Each write method runs in its own transaction: save and saveAll
 * use INSERT OR REPLACE, insert and insertAll use INSERT OR FAIL, and delete and update match rows
 * by id. The read helpers run a caller-supplied SupportSQLiteQuery and map rows through one cursor
 * converter. doDeleteAll and setQuery instead read the first column of the first row as an int.
 * Every method first asserts that it is not inside a suspending transaction.
 */
package mars.nomad.com.m0_database.Parallax.Tutorial;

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
public final class TutorialFinishedDao_Impl extends TutorialFinishedDao {
  // Database shared by all four adapters; its begin/end transaction calls wrap every write below.
  private final RoomDatabase __db;

  // Backs save and saveAll; a row whose id already exists is replaced rather than rejected.
  private final EntityInsertionAdapter<TutorialFinished> __insertionAdapterOfTutorialFinished;

  // Backs insert and insertAll; an existing id makes the statement fail instead of overwriting.
  private final EntityInsertionAdapter<TutorialFinished> __insertionAdapterOfTutorialFinished_1;

  private final EntityDeletionOrUpdateAdapter<TutorialFinished> __deletionAdapterOfTutorialFinished;

  private final EntityDeletionOrUpdateAdapter<TutorialFinished> __updateAdapterOfTutorialFinished;

  public TutorialFinishedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTutorialFinished = new EntityInsertionAdapter<TutorialFinished>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL in place of an id of 0, so an entity whose id is still 0 is
        // inserted without an explicit id, while an id of 5 stays 5.
        return "INSERT OR REPLACE INTO `TutorialFinished` (`isFinished`,`id`) VALUES (?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TutorialFinished value) {
        // The boolean is stored as an integer, 1 for true and 0 for false.
        stmt.bindLong(1, value.isFinished() ? 1L : 0L);
        stmt.bindLong(2, value.getId());
      }
    };
    this.__insertionAdapterOfTutorialFinished_1 = new EntityInsertionAdapter<TutorialFinished>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR FAIL INTO `TutorialFinished` (`isFinished`,`id`) VALUES (?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TutorialFinished value) {
        stmt.bindLong(1, value.isFinished() ? 1L : 0L);
        stmt.bindLong(2, value.getId());
      }
    };
    this.__deletionAdapterOfTutorialFinished = new EntityDeletionOrUpdateAdapter<TutorialFinished>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TutorialFinished` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TutorialFinished value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTutorialFinished = new EntityDeletionOrUpdateAdapter<TutorialFinished>(__db) {
      @Override
      public String createQuery() {
        // The id is written back to itself, so the row keeps its key and only isFinished actually
        // changes.
        return "UPDATE OR ABORT `TutorialFinished` SET `isFinished` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TutorialFinished value) {
        stmt.bindLong(1, value.isFinished() ? 1L : 0L);
        stmt.bindLong(2, value.getId());
        // The same id fills both the SET value and the WHERE match.
        stmt.bindLong(3, value.getId());
      }
    };
  }

  @Override
  public long save(final TutorialFinished item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the written row, which is the assigned one when the id was bound as
      // NULL.
      long _result = __insertionAdapterOfTutorialFinished.insertAndReturnId(item);
      // Marking success before endTransaction is what commits; if the insert throws, the finally
      // block ends the transaction unmarked and it rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] saveAll(final List<TutorialFinished> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields one id per list element, in list order, all within a single transaction.
      long[] _result = __insertionAdapterOfTutorialFinished.insertAndReturnIdsArray(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final TutorialFinished item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A duplicate id throws a constraint exception here, so nothing is committed.
      long _result = __insertionAdapterOfTutorialFinished_1.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<TutorialFinished> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One failing element throws and rolls back the whole batch, including the rows that were
      // already inserted.
      long[] _result = __insertionAdapterOfTutorialFinished_1.insertAndReturnIdsArray(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TutorialFinished item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row whose id matches the item; if no row has that id, nothing is removed.
      __deletionAdapterOfTutorialFinished.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TutorialFinished item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only the row with the item's id is written; if no row has that id, nothing changes.
      __updateAdapterOfTutorialFinished.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<TutorialFinished> doFindQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is sized to the cursor's row count, so it is not resized while rows are added.
      final List<TutorialFinished> _result = new ArrayList<TutorialFinished>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TutorialFinished _item;
        _item = __entityCursorConverter_marsNomadComM0DatabaseParallaxTutorialTutorialFinished(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally releases the cursor even when row mapping throws.
      _cursor.close();
    }
  }

  @Override
  protected TutorialFinished doFind(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final TutorialFinished _result;
      // Only the first row is mapped; an empty result gives null rather than an exception.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_marsNomadComM0DatabaseParallaxTutorialTutorialFinished(_cursor);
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
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // The query is expected to return a count in its first column; an empty result yields 0.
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
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Same first-column int read as doDeleteAll; with no rows the result is 0.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // The entity needs no type converters, because both of its columns are plain integers.
    return Collections.emptyList();
  }

  private TutorialFinished __entityCursorConverter_marsNomadComM0DatabaseParallaxTutorialTutorialFinished(
      Cursor cursor) {
    // getColumnIndex returns -1 when the query did not select a column; that field then keeps the
    // default of a new TutorialFinished.
    final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndex(cursor, "isFinished");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final TutorialFinished _cursorResult = new TutorialFinished();
    if (_cursorIndexOfIsFinished != -1) {
      final boolean _tmpIsFinished;
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfIsFinished);
      // Any nonzero stored value reads back as true, not only 1.
      _tmpIsFinished = _tmp != 0;
      _cursorResult.setFinished(_tmpIsFinished);
    }
    if (_cursorIndexOfId != -1) {
      final int _tmpId;
      _tmpId = cursor.getInt(_cursorIndexOfId);
      _cursorResult.setId(_tmpId);
    }
    return _cursorResult;
  }
}
