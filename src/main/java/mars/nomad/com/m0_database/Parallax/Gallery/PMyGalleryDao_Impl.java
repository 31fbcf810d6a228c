/*
 * Implements the gallery DAO on Room. The constructor builds four statement adapters that bind the
 * five string columns of PMyGallery: a replacing insert, a failing insert, a delete by art_seq and
 * an update by art_seq. Each write method wraps a single adapter call in one database transaction.
 * Reads bind their parameters into a RoomSQLiteQuery, walk the returned Cursor and copy each row
 * into a new PMyGallery. getLiveDataByFilter defers its query to a Callable that Room re-runs
 * whenever the PMyGallery table changes, while the protected do* methods run whatever query the
 * NsDao base hands in.
 */
package mars.nomad.com.m0_database.Parallax.Gallery;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class PMyGalleryDao_Impl extends PMyGalleryDao {
  private final RoomDatabase __db;

  /**
   * Backs save and saveAll; because its statement is INSERT OR REPLACE, a conflicting row is
   * overwritten instead of raising an error.
   */
  private final EntityInsertionAdapter<PMyGallery> __insertionAdapterOfPMyGallery;

  /**
   * Backs insert and insertAll; its statement is INSERT OR FAIL, so a conflicting row raises an
   * exception.
   */
  private final EntityInsertionAdapter<PMyGallery> __insertionAdapterOfPMyGallery_1;

  private final EntityDeletionOrUpdateAdapter<PMyGallery> __deletionAdapterOfPMyGallery;

  private final EntityDeletionOrUpdateAdapter<PMyGallery> __updateAdapterOfPMyGallery;

  public PMyGalleryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPMyGallery = new EntityInsertionAdapter<PMyGallery>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PMyGallery` (`art_seq`,`usr_seq`,`path`,`thumbPath`,`type`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PMyGallery value) {
        if (value.getArt_seq() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getArt_seq());
        }
        if (value.getUsr_seq() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsr_seq());
        }
        if (value.getPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPath());
        }
        if (value.getThumbPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getThumbPath());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
      }
    };
    this.__insertionAdapterOfPMyGallery_1 = new EntityInsertionAdapter<PMyGallery>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR FAIL INTO `PMyGallery` (`art_seq`,`usr_seq`,`path`,`thumbPath`,`type`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PMyGallery value) {
        if (value.getArt_seq() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getArt_seq());
        }
        if (value.getUsr_seq() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsr_seq());
        }
        if (value.getPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPath());
        }
        if (value.getThumbPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getThumbPath());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
      }
    };
    this.__deletionAdapterOfPMyGallery = new EntityDeletionOrUpdateAdapter<PMyGallery>(__db) {
      @Override
      public String createQuery() {
        // Only art_seq is bound, so every row whose art_seq equals the item's is deleted, whatever
        // its other fields hold.
        return "DELETE FROM `PMyGallery` WHERE `art_seq` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PMyGallery value) {
        if (value.getArt_seq() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getArt_seq());
        }
      }
    };
    this.__updateAdapterOfPMyGallery = new EntityDeletionOrUpdateAdapter<PMyGallery>(__db) {
      @Override
      public String createQuery() {
        // art_seq is bound twice: at position 1 as the new value and at position 6 in the WHERE
        // clause. The row is therefore found by the item's current art_seq, and that key cannot be
        // changed through this statement.
        return "UPDATE OR ABORT `PMyGallery` SET `art_seq` = ?,`usr_seq` = ?,`path` = ?,`thumbPath` = ?,`type` = ? WHERE `art_seq` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PMyGallery value) {
        if (value.getArt_seq() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getArt_seq());
        }
        if (value.getUsr_seq() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsr_seq());
        }
        if (value.getPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPath());
        }
        if (value.getThumbPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getThumbPath());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getArt_seq() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getArt_seq());
        }
      }
    };
  }

  @Override
  public long save(final PMyGallery item) {
    // Each write method runs this guard first, then begins a transaction before touching the
    // adapter.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPMyGallery.insertAndReturnId(item);
      // Marking the transaction successful only after the insert returns means that an exception
      // skips this line, and endTransaction in the finally block then rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] saveAll(final List<PMyGallery> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the whole list inside one transaction and returns one row id per item in list
      // order; if one item fails, none of the list is kept.
      final long[] _result = __insertionAdapterOfPMyGallery.insertAndReturnIdsArray(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final PMyGallery item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // On a constraint conflict OR FAIL aborts the statement and the exception propagates to the
      // caller; the dao's insertOrUpdate catches it and reports it through ErrorController.
      final long _result = __insertionAdapterOfPMyGallery_1.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<PMyGallery> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfPMyGallery_1.insertAndReturnIdsArray(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PMyGallery item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, but delete returns void and drops that count.
      __deletionAdapterOfPMyGallery.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PMyGallery item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has the item's art_seq, the update matches nothing and completes without error.
      __updateAdapterOfPMyGallery.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<PMyGallery>> getLiveDataByFilter(final String type, final String usr_seq) {
    // Returns only the rows whose type and usr_seq both match, sorted on art_seq from high to low.
    final String _sql = "SELECT * FROM PMyGallery WHERE type = ? AND usr_seq = ? ORDER BY art_seq desc";
    // Statements come from a shared pool and are sized for two arguments; whoever acquires one
    // must release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    if (usr_seq == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, usr_seq);
    }
    // The LiveData watches the PMyGallery table and calls the Callable again after each change.
    // The false argument means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PMyGallery"}, false, new Callable<List<PMyGallery>>() {
      @Override
      public List<PMyGallery> call() throws Exception {
        // The same bound statement is reused on every re-run, which is why it is not released here
        // but in finalize below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Unlike the converter further down, getColumnIndexOrThrow throws if a column is
          // missing, because SELECT * is expected to return all five columns.
          final int _cursorIndexOfArtSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "art_seq");
          final int _cursorIndexOfUsrSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "usr_seq");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbPath");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // The list is pre-sized to the row count, and it comes back empty rather than null when
          // nothing matches.
          final List<PMyGallery> _result = new ArrayList<PMyGallery>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PMyGallery _item;
            _item = new PMyGallery();
            final String _tmpArt_seq;
            // SQL NULL is turned into a Java null for every column, so thumbPath from the database
            // can be null even though the entity defaults it to an empty string.
            if (_cursor.isNull(_cursorIndexOfArtSeq)) {
              _tmpArt_seq = null;
            } else {
              _tmpArt_seq = _cursor.getString(_cursorIndexOfArtSeq);
            }
            _item.setArt_seq(_tmpArt_seq);
            final String _tmpUsr_seq;
            if (_cursor.isNull(_cursorIndexOfUsrSeq)) {
              _tmpUsr_seq = null;
            } else {
              _tmpUsr_seq = _cursor.getString(_cursorIndexOfUsrSeq);
            }
            _item.setUsr_seq(_tmpUsr_seq);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            _item.setPath(_tmpPath);
            final String _tmpThumbPath;
            if (_cursor.isNull(_cursorIndexOfThumbPath)) {
              _tmpThumbPath = null;
            } else {
              _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
            }
            _item.setThumbPath(_tmpThumbPath);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement lives as long as the Callable, so it is returned to the pool only
        // when the LiveData's Callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public List<PMyGallery> getItemById(final String art_seq) {
    // Returns a list rather than a single item, so the dao's insertOrUpdate can treat an empty
    // list as "not stored yet".
    final String _sql = "SELECT * from PMyGallery WHERE art_seq= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (art_seq == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, art_seq);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfArtSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "art_seq");
      final int _cursorIndexOfUsrSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "usr_seq");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbPath");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<PMyGallery> _result = new ArrayList<PMyGallery>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PMyGallery _item;
        _item = new PMyGallery();
        final String _tmpArt_seq;
        if (_cursor.isNull(_cursorIndexOfArtSeq)) {
          _tmpArt_seq = null;
        } else {
          _tmpArt_seq = _cursor.getString(_cursorIndexOfArtSeq);
        }
        _item.setArt_seq(_tmpArt_seq);
        final String _tmpUsr_seq;
        if (_cursor.isNull(_cursorIndexOfUsrSeq)) {
          _tmpUsr_seq = null;
        } else {
          _tmpUsr_seq = _cursor.getString(_cursorIndexOfUsrSeq);
        }
        _item.setUsr_seq(_tmpUsr_seq);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _item.setPath(_tmpPath);
        final String _tmpThumbPath;
        if (_cursor.isNull(_cursorIndexOfThumbPath)) {
          _tmpThumbPath = null;
        } else {
          _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
        }
        _item.setThumbPath(_tmpThumbPath);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData query, this statement is used once, so it goes back to the pool as
      // soon as the cursor is closed.
      _statement.release();
    }
  }

  @Override
  protected List<PMyGallery> doFindQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<PMyGallery> _result = new ArrayList<PMyGallery>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_marsNomadComM0DatabaseParallaxGalleryPMyGallery(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected PMyGallery doFind(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final PMyGallery _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_marsNomadComM0DatabaseParallaxGalleryPMyGallery(_cursor);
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
    // Every column is a plain String, so no type converters are needed.
    return Collections.emptyList();
  }

  /**
   * getColumnIndex returns -1 for a column absent from the result, and that field then keeps its
   * default. For example, "SELECT art_seq FROM PMyGallery" yields items with only art_seq set,
   * path, type and usr_seq null and thumbPath "".
   */
  private PMyGallery __entityCursorConverter_marsNomadComM0DatabaseParallaxGalleryPMyGallery(Cursor cursor) {
    final int _cursorIndexOfArtSeq = CursorUtil.getColumnIndex(cursor, "art_seq");
    final int _cursorIndexOfUsrSeq = CursorUtil.getColumnIndex(cursor, "usr_seq");
    final int _cursorIndexOfPath = CursorUtil.getColumnIndex(cursor, "path");
    final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndex(cursor, "thumbPath");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final PMyGallery _item;
    _item = new PMyGallery();
    if (_cursorIndexOfArtSeq != -1) {
      final String _tmpArt_seq;
      if (cursor.isNull(_cursorIndexOfArtSeq)) {
        _tmpArt_seq = null;
      } else {
        _tmpArt_seq = cursor.getString(_cursorIndexOfArtSeq);
      }
      _item.setArt_seq(_tmpArt_seq);
    }
    if (_cursorIndexOfUsrSeq != -1) {
      final String _tmpUsr_seq;
      if (cursor.isNull(_cursorIndexOfUsrSeq)) {
        _tmpUsr_seq = null;
      } else {
        _tmpUsr_seq = cursor.getString(_cursorIndexOfUsrSeq);
      }
      _item.setUsr_seq(_tmpUsr_seq);
    }
    if (_cursorIndexOfPath != -1) {
      final String _tmpPath;
      if (cursor.isNull(_cursorIndexOfPath)) {
        _tmpPath = null;
      } else {
        _tmpPath = cursor.getString(_cursorIndexOfPath);
      }
      _item.setPath(_tmpPath);
    }
    if (_cursorIndexOfThumbPath != -1) {
      final String _tmpThumbPath;
      if (cursor.isNull(_cursorIndexOfThumbPath)) {
        _tmpThumbPath = null;
      } else {
        _tmpThumbPath = cursor.getString(_cursorIndexOfThumbPath);
      }
      _item.setThumbPath(_tmpThumbPath);
    }
    if (_cursorIndexOfType != -1) {
      final String _tmpType;
      if (cursor.isNull(_cursorIndexOfType)) {
        _tmpType = null;
      } else {
        _tmpType = cursor.getString(_cursorIndexOfType);
      }
      _item.setType(_tmpType);
    }
    return _item;
  }
}
