/*
 * Implements the StudyRate DAO over one RoomDatabase using four prepared-statement adapters: a
 * REPLACE insert behind save and saveAll, a FAIL insert behind insert and insertAll, a delete by
 * id and an update by id. Each write method wraps its single adapter call in a transaction. That
 * way a thrown exception skips setTransactionSuccessful and endTransaction rolls the work back.
 * The read-style methods run a caller-built SupportSQLiteQuery through DBUtil.query and map rows
 * with the private cursor converter, which finds columns by name. Each bind method must number its
 * parameters in the same order as the column list in its SQL.
 */
package mars.nomad.com.m0_database.Parallax.StudyRate;

import android.database.Cursor;

import androidx.annotation.NonNull;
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
public final class StudyRateDao_Impl extends StudyRateDao {
  // Database that every adapter is bound to and whose transactions each write method opens and
  // ends.
  private final RoomDatabase __db;

  // Used by save and saveAll; a row whose key clashes with an existing one replaces it instead of
  // failing.
  private final EntityInsertionAdapter<StudyRate> __insertionAdapterOfStudyRate;

  // Used by insert and insertAll; a key clash throws, so an existing row is never overwritten.
  private final EntityInsertionAdapter<StudyRate> __insertionAdapterOfStudyRate_1;

  // Used by delete; matches the row by id alone.
  private final EntityDeletionOrUpdateAdapter<StudyRate> __deletionAdapterOfStudyRate;

  // Used by update; matches the row by id alone.
  private final EntityDeletionOrUpdateAdapter<StudyRate> __updateAdapterOfStudyRate;

  public StudyRateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStudyRate = new EntityInsertionAdapter<StudyRate>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an unset id of 0 as NULL so the table supplies a new key, while a
        // nonzero id such as 5 is written as given and, with REPLACE, overwrites the row already
        // holding 5.
        return "INSERT OR REPLACE INTO `StudyRate` (`reg_seq`,`chapter`,`start_ymd`,`study_time`,`mode`,`progress`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudyRate value) {
        // Indices 1 to 6 follow the column order in the query above; a null field goes through
        // bindNull rather than bindString.
        if (value.getReg_seq() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReg_seq());
        }
        if (value.getChapter() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChapter());
        }
        if (value.getStart_ymd() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStart_ymd());
        }
        if (value.getStudy_time() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStudy_time());
        }
        if (value.getMode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMode());
        }
        if (value.getProgress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProgress());
        }
        // The id is bound last, into the nullif parameter, so 0 still becomes NULL.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__insertionAdapterOfStudyRate_1 = new EntityInsertionAdapter<StudyRate>(__db) {
      @Override
      public String createQuery() {
        // Same columns and binding as the REPLACE query; only the conflict clause differs, so an
        // item whose id already exists makes the insert throw.
        return "INSERT OR FAIL INTO `StudyRate` (`reg_seq`,`chapter`,`start_ymd`,`study_time`,`mode`,`progress`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudyRate value) {
        if (value.getReg_seq() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReg_seq());
        }
        if (value.getChapter() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChapter());
        }
        if (value.getStart_ymd() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStart_ymd());
        }
        if (value.getStudy_time() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStudy_time());
        }
        if (value.getMode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMode());
        }
        if (value.getProgress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProgress());
        }
        stmt.bindLong(7, value.getId());
      }
    };
    this.__deletionAdapterOfStudyRate = new EntityDeletionOrUpdateAdapter<StudyRate>(__db) {
      @Override
      public String createQuery() {
        // Only the id of the passed item matters; its other fields are ignored, and an id with no
        // row deletes nothing.
        return "DELETE FROM `StudyRate` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudyRate value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfStudyRate = new EntityDeletionOrUpdateAdapter<StudyRate>(__db) {
      @Override
      public String createQuery() {
        // The id is both written in SET and used in WHERE with the same value, so an update never
        // changes a row's key; ABORT undoes the statement on a constraint violation.
        return "UPDATE OR ABORT `StudyRate` SET `reg_seq` = ?,`chapter` = ?,`start_ymd` = ?,`study_time` = ?,`mode` = ?,`progress` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudyRate value) {
        if (value.getReg_seq() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReg_seq());
        }
        if (value.getChapter() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChapter());
        }
        if (value.getStart_ymd() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStart_ymd());
        }
        if (value.getStudy_time() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStudy_time());
        }
        if (value.getMode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMode());
        }
        if (value.getProgress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProgress());
        }
        // Index 7 fills the SET id and index 8 the WHERE id, both from the same getId.
        stmt.bindLong(7, value.getId());
        stmt.bindLong(8, value.getId());
      }
    };
  }

  @Override
  public long save(final StudyRate item) {
    // Room check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the written row; for an item with id 0 this is the key the table
      // just assigned.
      long _result = __insertionAdapterOfStudyRate.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] saveAll(final List<StudyRate> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One row id per list element, in list order; all rows share one transaction, so an
      // exception part way through rolls back the earlier rows too.
      long[] _result = __insertionAdapterOfStudyRate.insertAndReturnIdsArray(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final StudyRate item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A key clash throws here, which skips setTransactionSuccessful and leaves nothing written.
      long _result = __insertionAdapterOfStudyRate_1.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<StudyRate> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A clash on any element aborts the whole batch, because the exception skips
      // setTransactionSuccessful.
      long[] _result = __insertionAdapterOfStudyRate_1.insertAndReturnIdsArray(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StudyRate item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of affected rows that handle returns is dropped, so deleting an absent id is
      // silent.
      __deletionAdapterOfStudyRate.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StudyRate item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, an item whose id has no row updates nothing and reports nothing.
      __updateAdapterOfStudyRate.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<StudyRate> doFindQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Sized from the cursor's row count so adding the rows does not grow the list.
      final List<StudyRate> _result = new ArrayList<StudyRate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StudyRate _item;
        _item = __entityCursorConverter_marsNomadComM0DatabaseParallaxStudyRateStudyRate(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally so the cursor is released even if mapping a row throws.
      _cursor.close();
    }
  }

  @Override
  protected StudyRate doFind(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final StudyRate _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_marsNomadComM0DatabaseParallaxStudyRateStudyRate(_cursor);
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
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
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

  // Empty because every column maps to a String or an int and needs no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Columns are looked up by name, so a query selecting only some columns still maps; for example,
  // a query that selects only chapter yields entities with just chapter set, the other strings
  // null and id at its default.
  private StudyRate __entityCursorConverter_marsNomadComM0DatabaseParallaxStudyRateStudyRate(
      @NonNull final Cursor cursor) {
    // Indices are resolved again on every call, that is once per row, and each is -1 when the
    // column is absent from the result.
    final int _cursorIndexOfRegSeq = CursorUtil.getColumnIndex(cursor, "reg_seq");
    final int _cursorIndexOfChapter = CursorUtil.getColumnIndex(cursor, "chapter");
    final int _cursorIndexOfStartYmd = CursorUtil.getColumnIndex(cursor, "start_ymd");
    final int _cursorIndexOfStudyTime = CursorUtil.getColumnIndex(cursor, "study_time");
    final int _cursorIndexOfMode = CursorUtil.getColumnIndex(cursor, "mode");
    final int _cursorIndexOfProgress = CursorUtil.getColumnIndex(cursor, "progress");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final StudyRate _entity = new StudyRate();
    if (_cursorIndexOfRegSeq != -1) {
      final String _tmpRegSeq;
      if (cursor.isNull(_cursorIndexOfRegSeq)) {
        _tmpRegSeq = null;
      } else {
        _tmpRegSeq = cursor.getString(_cursorIndexOfRegSeq);
      }
      _entity.setReg_seq(_tmpRegSeq);
    }
    if (_cursorIndexOfChapter != -1) {
      final String _tmpChapter;
      if (cursor.isNull(_cursorIndexOfChapter)) {
        _tmpChapter = null;
      } else {
        _tmpChapter = cursor.getString(_cursorIndexOfChapter);
      }
      _entity.setChapter(_tmpChapter);
    }
    if (_cursorIndexOfStartYmd != -1) {
      final String _tmpStartYmd;
      if (cursor.isNull(_cursorIndexOfStartYmd)) {
        _tmpStartYmd = null;
      } else {
        _tmpStartYmd = cursor.getString(_cursorIndexOfStartYmd);
      }
      _entity.setStart_ymd(_tmpStartYmd);
    }
    if (_cursorIndexOfStudyTime != -1) {
      final String _tmpStudyTime;
      if (cursor.isNull(_cursorIndexOfStudyTime)) {
        _tmpStudyTime = null;
      } else {
        _tmpStudyTime = cursor.getString(_cursorIndexOfStudyTime);
      }
      _entity.setStudy_time(_tmpStudyTime);
    }
    if (_cursorIndexOfMode != -1) {
      final String _tmpMode;
      if (cursor.isNull(_cursorIndexOfMode)) {
        _tmpMode = null;
      } else {
        _tmpMode = cursor.getString(_cursorIndexOfMode);
      }
      _entity.setMode(_tmpMode);
    }
    if (_cursorIndexOfProgress != -1) {
      final String _tmpProgress;
      if (cursor.isNull(_cursorIndexOfProgress)) {
        _tmpProgress = null;
      } else {
        _tmpProgress = cursor.getString(_cursorIndexOfProgress);
      }
      _entity.setProgress(_tmpProgress);
    }
    if (_cursorIndexOfId != -1) {
      // Read as a primitive int with no null check, unlike the string columns.
      final int _tmpId;
      _tmpId = cursor.getInt(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    return _entity;
  }
}
