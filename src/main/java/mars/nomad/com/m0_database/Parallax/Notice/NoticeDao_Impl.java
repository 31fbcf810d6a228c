/*
 * Implements the Notice DAO on a RoomDatabase with four statement adapters: replace-on-conflict
 * and fail-on-conflict inserts, plus a delete and an update that both match rows by content_url.
 * Each write method wraps one adapter call in a transaction that commits only when the call
 * returns normally. The read and count methods execute a caller-supplied SupportSQLiteQuery and
 * turn rows into Notice objects through the private cursor converter. Notice has no id field, so
 * the insert results are database row ids that are not stored on the object.
 */
package mars.nomad.com.m0_database.Parallax.Notice;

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
public final class NoticeDao_Impl extends NoticeDao {
  private final RoomDatabase __db;

  // Backs save and saveAll; a conflicting existing row is replaced by the new one.
  private final EntityInsertionAdapter<Notice> __insertionAdapterOfNotice;

  // Backs insert and insertAll; a conflicting row makes the statement throw instead of
  // overwriting.
  private final EntityInsertionAdapter<Notice> __insertionAdapterOfNotice_1;

  private final EntityDeletionOrUpdateAdapter<Notice> __deletionAdapterOfNotice;

  private final EntityDeletionOrUpdateAdapter<Notice> __updateAdapterOfNotice;

  public NoticeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotice = new EntityInsertionAdapter<Notice>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind indexes below: 1 subject, 2 content_url, 3 currentTime,
        // 4 shownInLoading.
        return "INSERT OR REPLACE INTO `Notice` (`subject`,`content_url`,`currentTime`,`shownInLoading`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notice value) {
        // Null strings go through bindNull because bindString is only given non-null values here;
        // the same pattern repeats in every adapter.
        if (value.getSubject() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSubject());
        }
        if (value.getContent_url() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent_url());
        }
        stmt.bindLong(3, value.getCurrentTime());
        final int _tmp;
        // The boolean is stored as 1 for true and 0 for false.
        _tmp = value.isShownInLoading() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__insertionAdapterOfNotice_1 = new EntityInsertionAdapter<Notice>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR FAIL INTO `Notice` (`subject`,`content_url`,`currentTime`,`shownInLoading`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notice value) {
        if (value.getSubject() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSubject());
        }
        if (value.getContent_url() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent_url());
        }
        stmt.bindLong(3, value.getCurrentTime());
        final int _tmp;
        _tmp = value.isShownInLoading() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__deletionAdapterOfNotice = new EntityDeletionOrUpdateAdapter<Notice>(__db) {
      @Override
      public String createQuery() {
        // Matches by content_url alone, so every row with that URL is deleted; with a null URL the
        // comparison with NULL is never true and nothing is deleted.
        return "DELETE FROM `Notice` WHERE `content_url` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notice value) {
        if (value.getContent_url() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContent_url());
        }
      }
    };
    this.__updateAdapterOfNotice = new EntityDeletionOrUpdateAdapter<Notice>(__db) {
      @Override
      public String createQuery() {
        // content_url is both set and matched, so update cannot change a notice's URL; a Notice
        // whose URL is not in the table updates nothing.
        return "UPDATE OR ABORT `Notice` SET `subject` = ?,`content_url` = ?,`currentTime` = ?,`shownInLoading` = ? WHERE `content_url` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notice value) {
        if (value.getSubject() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSubject());
        }
        if (value.getContent_url() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent_url());
        }
        stmt.bindLong(3, value.getCurrentTime());
        final int _tmp;
        _tmp = value.isShownInLoading() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // Index 5 repeats content_url for the WHERE clause; a null URL binds NULL, which matches
        // no row.
        if (value.getContent_url() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent_url());
        }
      }
    };
  }

  @Override
  public long save(final Notice item) {
    // Throws if a suspending transaction is open; otherwise the insert runs in a fresh transaction
    // that endTransaction rolls back if it throws before setTransactionSuccessful.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new or replacing row.
      long _result = __insertionAdapterOfNotice.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] saveAll(final List<Notice> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All notices are written under one transaction, so one failure leaves none of them stored;
      // ids come back in list order.
      long[] _result = __insertionAdapterOfNotice.insertAndReturnIdsArray(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final Notice item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfNotice_1.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<Notice> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR FAIL, the first conflicting notice throws, and the uncommitted transaction also
      // discards the notices written before it.
      long[] _result = __insertionAdapterOfNotice_1.insertAndReturnIdsArray(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Notice item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes every row sharing this item's content_url, even if the other fields differ.
      __deletionAdapterOfNotice.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Notice item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNotice.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<Notice> doFindQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // An empty result yields an empty list rather than null.
      final List<Notice> _result = new ArrayList<Notice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Notice _item;
        _item = __entityCursorConverter_comMarsNomadM0DatabaseParallaxNoticeNotice(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected Notice doFind(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Notice _result;
      // Only the first row is read; when there are no rows, null is returned.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comMarsNomadM0DatabaseParallaxNoticeNotice(_cursor);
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
      // The int in the first column of the first row is returned; for example, a query yielding a
      // single row holding 2 returns 2, and no rows gives 0.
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
      // A first value of 0 and an empty result both return 0, so a caller cannot tell them apart.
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

  // Empty because strings, a long and a boolean stored as an int need no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private Notice __entityCursorConverter_comMarsNomadM0DatabaseParallaxNoticeNotice(
      Cursor cursor) {
    // Columns are looked up by name, and -1 marks one the query did not return; such a field keeps
    // its default, so currentTime stays 0 and subject stays null.
    final int _cursorIndexOfSubject = CursorUtil.getColumnIndex(cursor, "subject");
    final int _cursorIndexOfContentUrl = CursorUtil.getColumnIndex(cursor, "content_url");
    final int _cursorIndexOfCurrentTime = CursorUtil.getColumnIndex(cursor, "currentTime");
    final int _cursorIndexOfShownInLoading = CursorUtil.getColumnIndex(cursor, "shownInLoading");
    final Notice _entity;
    _entity = new Notice();
    final String _tmpSubject;
    if (_cursorIndexOfSubject != -1) {
      // SQL NULL is kept as a Java null.
      if (cursor.isNull(_cursorIndexOfSubject)) {
        _tmpSubject = null;
      } else {
        _tmpSubject = cursor.getString(_cursorIndexOfSubject);
      }
      _entity.setSubject(_tmpSubject);
    }
    final String _tmpContent_url;
    if (_cursorIndexOfContentUrl != -1) {
      if (cursor.isNull(_cursorIndexOfContentUrl)) {
        _tmpContent_url = null;
      } else {
        _tmpContent_url = cursor.getString(_cursorIndexOfContentUrl);
      }
      _entity.setContent_url(_tmpContent_url);
    }
    final long _tmpCurrentTime;
    if (_cursorIndexOfCurrentTime != -1) {
      _tmpCurrentTime = cursor.getLong(_cursorIndexOfCurrentTime);
      _entity.setCurrentTime(_tmpCurrentTime);
    }
    final boolean _tmpShownInLoading;
    if (_cursorIndexOfShownInLoading != -1) {
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfShownInLoading);
      // Any non-zero value counts as true, so a stored 2 reads back as true.
      _tmpShownInLoading = _tmp != 0;
      _entity.setShownInLoading(_tmpShownInLoading);
    }
    return _entity;
  }
}
