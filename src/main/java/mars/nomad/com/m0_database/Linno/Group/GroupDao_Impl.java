/*
 * Room-backed implementation of GroupDao for the LinnoGroup table, working through one
 * RoomDatabase handle. The constructor prepares four statement adapters: an insert that replaces
 * on conflict, an insert that fails on conflict, a delete by id and an update by id. save/saveAll,
 * insert/insertAll, delete and update each run one adapter inside its own transaction. The
 * raw-query hooks run a SupportSQLiteQuery through DBUtil.query, read its cursor, and map rows to
 * LinnoGroup through a single converter that looks up columns by name.
 */
package mars.nomad.com.m0_database.Linno.Group;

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

public final class GroupDao_Impl extends GroupDao {
  /**
   * The database handle shared by every adapter and raw query in this class.
   */
  private final RoomDatabase __db;

  /**
   * The INSERT OR REPLACE adapter, used by save and saveAll.
   */
  private final EntityInsertionAdapter<LinnoGroup> __insertionAdapterOfLinnoGroup;

  /**
   * The INSERT OR FAIL adapter, used by insert and insertAll.
   */
  private final EntityInsertionAdapter<LinnoGroup> __insertionAdapterOfLinnoGroup_1;

  /**
   * Deletes by id alone; the entity's other fields are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<LinnoGroup> __deletionAdapterOfLinnoGroup;

  /**
   * Rewrites every column of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<LinnoGroup> __updateAdapterOfLinnoGroup;

  public GroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLinnoGroup = new EntityInsertionAdapter<LinnoGroup>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity that still has the default id 0 does not
        // insert the literal value 0. With OR REPLACE, an existing row that conflicts with the new
        // one is deleted before the insert.
        return "INSERT OR REPLACE INTO `LinnoGroup` (`seq`,`group_key`,`group_img`,`group_thumb`,`user_id`,`group_name`,`zone_key`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LinnoGroup value) {
        // Bind positions follow the column order in createQuery: seq is 1, group_key through
        // zone_key are 2 to 7, and id is 8. Null strings are bound as SQL NULL explicitly instead
        // of being passed to bindString.
        stmt.bindLong(1, value.getSeq());
        if (value.getGroup_key() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroup_key());
        }
        if (value.getGroup_img() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroup_img());
        }
        if (value.getGroup_thumb() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroup_thumb());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUser_id());
        }
        if (value.getGroup_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGroup_name());
        }
        if (value.getZone_key() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getZone_key());
        }
        stmt.bindLong(8, value.getId());
      }
    };
    this.__insertionAdapterOfLinnoGroup_1 = new EntityInsertionAdapter<LinnoGroup>(__db) {
      @Override
      public String createQuery() {
        // Same column list as the REPLACE adapter, but a constraint conflict stops the statement
        // and throws instead of overwriting.
        return "INSERT OR FAIL INTO `LinnoGroup` (`seq`,`group_key`,`group_img`,`group_thumb`,`user_id`,`group_name`,`zone_key`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LinnoGroup value) {
        stmt.bindLong(1, value.getSeq());
        if (value.getGroup_key() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroup_key());
        }
        if (value.getGroup_img() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroup_img());
        }
        if (value.getGroup_thumb() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroup_thumb());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUser_id());
        }
        if (value.getGroup_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGroup_name());
        }
        if (value.getZone_key() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getZone_key());
        }
        stmt.bindLong(8, value.getId());
      }
    };
    this.__deletionAdapterOfLinnoGroup = new EntityDeletionOrUpdateAdapter<LinnoGroup>(__db) {
      @Override
      public String createQuery() {
        // The only bound value is the entity's id, at position 1.
        return "DELETE FROM `LinnoGroup` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LinnoGroup value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfLinnoGroup = new EntityDeletionOrUpdateAdapter<LinnoGroup>(__db) {
      @Override
      public String createQuery() {
        // id is both set and matched, so the statement takes two id parameters; OR ABORT makes a
        // conflict throw and undo this statement.
        return "UPDATE OR ABORT `LinnoGroup` SET `seq` = ?,`group_key` = ?,`group_img` = ?,`group_thumb` = ?,`user_id` = ?,`group_name` = ?,`zone_key` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LinnoGroup value) {
        stmt.bindLong(1, value.getSeq());
        if (value.getGroup_key() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroup_key());
        }
        if (value.getGroup_img() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroup_img());
        }
        if (value.getGroup_thumb() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroup_thumb());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUser_id());
        }
        if (value.getGroup_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGroup_name());
        }
        if (value.getZone_key() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getZone_key());
        }
        stmt.bindLong(8, value.getId());
        // The same id is bound in the WHERE clause as in the SET list, so the row keeps its id.
        stmt.bindLong(9, value.getId());
      }
    };
  }

  /**
   * Inserts or replaces one row and returns the row id that SQLite reports.
   */
  @Override
  public long save(final LinnoGroup item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLinnoGroup.insertAndReturnId(item);
      // Reached only if the insert did not throw; endTransaction in finally commits when the
      // transaction is marked successful and rolls back otherwise.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] saveAll(final List<LinnoGroup> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfLinnoGroup.insertAndReturnIdsArray(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the fail-on-conflict adapter, so inserting a row that conflicts throws instead of
   * replacing it.
   */
  @Override
  public long insert(final LinnoGroup item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLinnoGroup_1.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<LinnoGroup> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflict partway through the list throws before setTransactionSuccessful, so the rows
      // already inserted from this list are rolled back as well.
      long[] _result = __insertionAdapterOfLinnoGroup_1.insertAndReturnIdsArray(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LinnoGroup item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of affected rows returned by handle is discarded, so deleting an id that does
      // not exist passes silently.
      __deletionAdapterOfLinnoGroup.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LinnoGroup item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id matches no row updates nothing and raises no error.
      __updateAdapterOfLinnoGroup.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<LinnoGroup> doFindQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<LinnoGroup> _result = new ArrayList<LinnoGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
          final LinnoGroup _entity;
          _entity = __entityCursorConverter_marsNomadComM0DatabaseLinnoGroupLinnoGroup(_cursor);
          _result.add(_entity);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected LinnoGroup doFind(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final LinnoGroup _result;
      if(_cursor.moveToFirst()) {
          _result = __entityCursorConverter_marsNomadComM0DatabaseLinnoGroupLinnoGroup(_cursor);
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

  /**
   * Empty because the converter reads every column with plain getInt or getString calls.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Looks up each column index by name on every call, so it runs once per row. A column missing
   * from the result (index -1) is skipped and its field keeps LinnoGroup's default, which lets
   * queries that select only some columns still map.
   */
  private LinnoGroup __entityCursorConverter_marsNomadComM0DatabaseLinnoGroupLinnoGroup(
      Cursor cursor) {
    final int _cursorIndexOfSeq = CursorUtil.getColumnIndex(cursor, "seq");
    final int _cursorIndexOfGroupKey = CursorUtil.getColumnIndex(cursor, "group_key");
    final int _cursorIndexOfGroupImg = CursorUtil.getColumnIndex(cursor, "group_img");
    final int _cursorIndexOfGroupThumb = CursorUtil.getColumnIndex(cursor, "group_thumb");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(cursor, "user_id");
    final int _cursorIndexOfGroupName = CursorUtil.getColumnIndex(cursor, "group_name");
    final int _cursorIndexOfZoneKey = CursorUtil.getColumnIndex(cursor, "zone_key");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final LinnoGroup _entity;
    _entity = new LinnoGroup();
    if (_cursorIndexOfSeq != -1) {
      final int _tmpSeq;
      // seq and id are read as plain ints without a null check, unlike the String columns.
      _tmpSeq = cursor.getInt(_cursorIndexOfSeq);
      _entity.setSeq(_tmpSeq);
    }
    if (_cursorIndexOfGroupKey != -1) {
      final String _tmpGroup_key;
      // The isNull check keeps a SQL NULL as a Java null.
      if (cursor.isNull(_cursorIndexOfGroupKey)) {
        _tmpGroup_key = null;
      } else {
        _tmpGroup_key = cursor.getString(_cursorIndexOfGroupKey);
      }
      _entity.setGroup_key(_tmpGroup_key);
    }
    if (_cursorIndexOfGroupImg != -1) {
      final String _tmpGroup_img;
      if (cursor.isNull(_cursorIndexOfGroupImg)) {
        _tmpGroup_img = null;
      } else {
        _tmpGroup_img = cursor.getString(_cursorIndexOfGroupImg);
      }
      _entity.setGroup_img(_tmpGroup_img);
    }
    if (_cursorIndexOfGroupThumb != -1) {
      final String _tmpGroup_thumb;
      if (cursor.isNull(_cursorIndexOfGroupThumb)) {
        _tmpGroup_thumb = null;
      } else {
        _tmpGroup_thumb = cursor.getString(_cursorIndexOfGroupThumb);
      }
      _entity.setGroup_thumb(_tmpGroup_thumb);
    }
    if (_cursorIndexOfUserId != -1) {
      final String _tmpUser_id;
      if (cursor.isNull(_cursorIndexOfUserId)) {
        _tmpUser_id = null;
      } else {
        _tmpUser_id = cursor.getString(_cursorIndexOfUserId);
      }
      _entity.setUser_id(_tmpUser_id);
    }
    if (_cursorIndexOfGroupName != -1) {
      final String _tmpGroup_name;
      if (cursor.isNull(_cursorIndexOfGroupName)) {
        _tmpGroup_name = null;
      } else {
        _tmpGroup_name = cursor.getString(_cursorIndexOfGroupName);
      }
      _entity.setGroup_name(_tmpGroup_name);
    }
    if (_cursorIndexOfZoneKey != -1) {
      final String _tmpZone_key;
      if (cursor.isNull(_cursorIndexOfZoneKey)) {
        _tmpZone_key = null;
      } else {
        _tmpZone_key = cursor.getString(_cursorIndexOfZoneKey);
      }
      _entity.setZone_key(_tmpZone_key);
    }
    if (_cursorIndexOfId != -1) {
      final int _tmpId;
      _tmpId = cursor.getInt(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    return _entity;
  }
}
