/*
 * Implements PushDao on a Room database. Four statement adapters bind a Push's fields to insert,
 * delete and update statements, and each write method wraps its adapter call in a transaction.
 * save and saveAll replace conflicting rows, while insert and insertAll fail on a conflict. The
 * protected query methods run a caller-built SupportSQLiteQuery and turn the cursor into Push
 * objects or a single integer, closing the cursor on every path.
 */
package mars.nomad.com.m0_database.Linno.Push;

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
public final class PushDao_Impl extends PushDao {
  // The database that every adapter and query method runs against.
  private final RoomDatabase __db;

  // Used by save and saveAll; INSERT OR REPLACE removes any row that conflicts on a unique key and
  // inserts the new one.
  private final EntityInsertionAdapter<Push> __insertionAdapterOfPush;

  // Used by insert and insertAll; INSERT OR FAIL stops with an error on a conflict.
  private final EntityInsertionAdapter<Push> __insertionAdapterOfPush_1;

  // Deletes by id only, so the other fields of the Push passed in do not matter.
  private final EntityDeletionOrUpdateAdapter<Push> __deletionAdapterOfPush;

  // Rewrites every column of the row whose id matches the Push's id.
  private final EntityDeletionOrUpdateAdapter<Push> __updateAdapterOfPush;

  public PushDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPush = new EntityInsertionAdapter<Push>(__db) {
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which for an integer primary key lets SQLite
        // choose a new id; a non-zero id is stored as given.
        return "INSERT OR REPLACE INTO `Push` (`type`,`message`,`position`,`badge`,`key`,`opt1`,`opt2`,`from_type`,`to_type`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      // Parameters 1 to 9 follow the column order in the query, and a null field is bound with
      // bindNull so it is stored as SQL NULL.
      public void bind(SupportSQLiteStatement stmt, Push value) {
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPosition());
        }
        if (value.getBadge() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBadge());
        }
        if (value.getKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKey());
        }
        if (value.getOpt1() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOpt1());
        }
        if (value.getOpt2() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOpt2());
        }
        if (value.getFrom_type() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFrom_type());
        }
        if (value.getTo_type() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTo_type());
        }
        // id is a primitive and always bound; the nullif in the query handles the 0 case.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__insertionAdapterOfPush_1 = new EntityInsertionAdapter<Push>(__db) {
      public String createQuery() {
        // Same columns and bindings as the replace adapter; only the conflict rule differs.
        return "INSERT OR FAIL INTO `Push` (`type`,`message`,`position`,`badge`,`key`,`opt1`,`opt2`,`from_type`,`to_type`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      public void bind(SupportSQLiteStatement stmt, Push value) {
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPosition());
        }
        if (value.getBadge() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBadge());
        }
        if (value.getKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKey());
        }
        if (value.getOpt1() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOpt1());
        }
        if (value.getOpt2() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOpt2());
        }
        if (value.getFrom_type() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFrom_type());
        }
        if (value.getTo_type() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTo_type());
        }
        stmt.bindLong(10, value.getId());
      }
    };
    this.__deletionAdapterOfPush = new EntityDeletionOrUpdateAdapter<Push>(__db) {
      public String createQuery() {
        return "DELETE FROM `Push` WHERE `id` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, Push value) {
        // Binds the id to the only placeholder, the one in the WHERE clause.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPush = new EntityDeletionOrUpdateAdapter<Push>(__db) {
      public String createQuery() {
        // The statement has 11 placeholders: 10 for the new column values and 1 for the WHERE id.
        return "UPDATE OR ABORT `Push` SET `type` = ?,`message` = ?,`position` = ?,`badge` = ?,`key` = ?,`opt1` = ?,`opt2` = ?,`from_type` = ?,`to_type` = ?,`id` = ? WHERE `id` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, Push value) {
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPosition());
        }
        if (value.getBadge() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBadge());
        }
        if (value.getKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKey());
        }
        if (value.getOpt1() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOpt1());
        }
        if (value.getOpt2() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOpt2());
        }
        if (value.getFrom_type() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFrom_type());
        }
        if (value.getTo_type() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTo_type());
        }
        // Binds the same id to the SET and WHERE placeholders, so an update never moves a row to
        // another id, and a Push with no matching row changes nothing.
        stmt.bindLong(10, value.getId());
        stmt.bindLong(11, value.getId());
      }
    };
  }

  @Override
  public long save(final Push item) {
    // Begins a transaction and marks it successful only after the insert returns; endTransaction
    // in finally then commits, or rolls back if an exception skipped the marking.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPush.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] saveAll(final List<Push> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts all rows in one transaction, so a failure on any row rolls back the whole batch;
      // ids come back in the list's order.
      long[] _result = __insertionAdapterOfPush.insertAndReturnIdsArray(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final Push item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Under OR FAIL a conflicting row raises an exception, which skips setTransactionSuccessful
      // and so rolls the insert back.
      long _result = __insertionAdapterOfPush_1.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<Push> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same batch rule as saveAll, but the first conflicting row aborts the whole list.
      long[] _result = __insertionAdapterOfPush_1.insertAndReturnIdsArray(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Push item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows that handle returns is dropped, so callers cannot tell whether
      // the id existed.
      __deletionAdapterOfPush.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Push item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the count of changed rows is dropped, so callers cannot tell whether a row
      // matched.
      __updateAdapterOfPush.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<Push> doFindQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The cursor must be closed on every path, which the finally below does even if a row fails to
    // convert.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Presized to the row count; an empty result gives an empty list, not null.
      final List<Push> _result = new ArrayList<Push>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Push _item;
        _item = __entityCursorConverter_marsNomadComM0DatabaseLinnoPushPush(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected Push doFind(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Push _result;
      // Reads only the first row; with no rows the result is null, and any extra rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_marsNomadComM0DatabaseLinnoPushPush(_cursor);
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
    // Reads column 0 of the first row as an int, so the query passed in must select a single
    // number; an empty result gives 0.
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
    // Reads the same way as doDeleteAll: the first column of the first row, or 0 when no row comes
    // back.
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

  // Push needs no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Looks up each column by name, so it works for any query's column set; a column missing from
  // the result gives index -1 and leaves that Push field at its default.
  private Push __entityCursorConverter_marsNomadComM0DatabaseLinnoPushPush(Cursor cursor) {
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final int _cursorIndexOfMessage = CursorUtil.getColumnIndex(cursor, "message");
    final int _cursorIndexOfPosition = CursorUtil.getColumnIndex(cursor, "position");
    final int _cursorIndexOfBadge = CursorUtil.getColumnIndex(cursor, "badge");
    final int _cursorIndexOfKey = CursorUtil.getColumnIndex(cursor, "key");
    final int _cursorIndexOfOpt1 = CursorUtil.getColumnIndex(cursor, "opt1");
    final int _cursorIndexOfOpt2 = CursorUtil.getColumnIndex(cursor, "opt2");
    final int _cursorIndexOfFromType = CursorUtil.getColumnIndex(cursor, "from_type");
    final int _cursorIndexOfToType = CursorUtil.getColumnIndex(cursor, "to_type");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final Push _item = new Push();
    final String _tmpType;
    if (_cursorIndexOfType != -1) {
      // A NULL column becomes a null string instead of being read with getString.
      if (cursor.isNull(_cursorIndexOfType)) {
        _tmpType = null;
      } else {
        _tmpType = cursor.getString(_cursorIndexOfType);
      }
      _item.setType(_tmpType);
    }
    final String _tmpMessage;
    if (_cursorIndexOfMessage != -1) {
      if (cursor.isNull(_cursorIndexOfMessage)) {
        _tmpMessage = null;
      } else {
        _tmpMessage = cursor.getString(_cursorIndexOfMessage);
      }
      _item.setMessage(_tmpMessage);
    }
    final String _tmpPosition;
    if (_cursorIndexOfPosition != -1) {
      if (cursor.isNull(_cursorIndexOfPosition)) {
        _tmpPosition = null;
      } else {
        _tmpPosition = cursor.getString(_cursorIndexOfPosition);
      }
      _item.setPosition(_tmpPosition);
    }
    final String _tmpBadge;
    if (_cursorIndexOfBadge != -1) {
      if (cursor.isNull(_cursorIndexOfBadge)) {
        _tmpBadge = null;
      } else {
        _tmpBadge = cursor.getString(_cursorIndexOfBadge);
      }
      _item.setBadge(_tmpBadge);
    }
    final String _tmpKey;
    if (_cursorIndexOfKey != -1) {
      if (cursor.isNull(_cursorIndexOfKey)) {
        _tmpKey = null;
      } else {
        _tmpKey = cursor.getString(_cursorIndexOfKey);
      }
      _item.setKey(_tmpKey);
    }
    final String _tmpOpt1;
    if (_cursorIndexOfOpt1 != -1) {
      if (cursor.isNull(_cursorIndexOfOpt1)) {
        _tmpOpt1 = null;
      } else {
        _tmpOpt1 = cursor.getString(_cursorIndexOfOpt1);
      }
      _item.setOpt1(_tmpOpt1);
    }
    final String _tmpOpt2;
    if (_cursorIndexOfOpt2 != -1) {
      if (cursor.isNull(_cursorIndexOfOpt2)) {
        _tmpOpt2 = null;
      } else {
        _tmpOpt2 = cursor.getString(_cursorIndexOfOpt2);
      }
      _item.setOpt2(_tmpOpt2);
    }
    final String _tmpFrom_type;
    if (_cursorIndexOfFromType != -1) {
      if (cursor.isNull(_cursorIndexOfFromType)) {
        _tmpFrom_type = null;
      } else {
        _tmpFrom_type = cursor.getString(_cursorIndexOfFromType);
      }
      _item.setFrom_type(_tmpFrom_type);
    }
    final String _tmpTo_type;
    if (_cursorIndexOfToType != -1) {
      if (cursor.isNull(_cursorIndexOfToType)) {
        _tmpTo_type = null;
      } else {
        _tmpTo_type = cursor.getString(_cursorIndexOfToType);
      }
      _item.setTo_type(_tmpTo_type);
    }
    final int _tmpId;
    // id is read as an int with no NULL check and is set only when the id column is present.
    if (_cursorIndexOfId != -1) {
      _tmpId = cursor.getInt(_cursorIndexOfId);
      _item.setId(_tmpId);
    }
    return _item;
  }
}
