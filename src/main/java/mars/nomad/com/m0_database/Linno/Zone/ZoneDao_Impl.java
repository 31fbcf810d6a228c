/*
 * Carries out the Zone DAO against a RoomDatabase: the constructor builds one prepared-statement
 * adapter per kind of write, and each write method runs its adapter inside its own transaction.
 * save and saveAll replace rows on a key clash, insert and insertAll fail instead, and delete and
 * update match rows by id. getZoneList returns LiveData that re-runs SELECT * FROM Zone whenever
 * the table changes, while the do* methods run caller-built queries and turn rows into Zone
 * objects through one shared converter that tolerates missing columns.
 */
package mars.nomad.com.m0_database.Linno.Zone;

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

@SuppressWarnings("unchecked")
public final class ZoneDao_Impl extends ZoneDao {
  /**
   * Every statement, transaction and cursor query below goes through this database.
   */
  private final RoomDatabase __db;

  /**
   * Used by save and saveAll: a row whose key already exists is replaced rather than rejected.
   */
  private final EntityInsertionAdapter<Zone> __insertionAdapterOfZone;

  /**
   * Used by insert and insertAll: the same column list, but a key clash makes the insert fail
   * instead of overwriting.
   */
  private final EntityInsertionAdapter<Zone> __insertionAdapterOfZone_1;

  private final EntityDeletionOrUpdateAdapter<Zone> __deletionAdapterOfZone;

  /**
   * Used by update; it rewrites every column of the row whose id matches.
   */
  private final EntityDeletionOrUpdateAdapter<Zone> __updateAdapterOfZone;

  public ZoneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfZone = new EntityInsertionAdapter<Zone>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so a Zone whose id was never set is not
        // written with an id of 0; any other id, say 5, is written as given.
        return "INSERT OR REPLACE INTO `Zone` (`zone_key`,`user_id`,`zone_name`,`img`,`img_thumb`,`isSecurity`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Zone value) {
        // The seven placeholders are filled in column order; strings get an explicit NULL when
        // their getter returns null, because bindString does not accept null.
        stmt.bindLong(1, value.getZone_key());
        if (value.getUser_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUser_id());
        }
        if (value.getZone_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getZone_name());
        }
        if (value.getImg() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImg());
        }
        if (value.getImg_thumb() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImg_thumb());
        }
        final int _tmp;
        // The flag is stored as an integer, true as 1 and false as 0; the readers below turn any
        // nonzero value back into true.
        _tmp = value.isSecurity() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // Position 7 feeds the nullif above, so an id of 0 becomes NULL there.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__insertionAdapterOfZone_1 = new EntityInsertionAdapter<Zone>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR FAIL INTO `Zone` (`zone_key`,`user_id`,`zone_name`,`img`,`img_thumb`,`isSecurity`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Zone value) {
        stmt.bindLong(1, value.getZone_key());
        if (value.getUser_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUser_id());
        }
        if (value.getZone_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getZone_name());
        }
        if (value.getImg() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImg());
        }
        if (value.getImg_thumb() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImg_thumb());
        }
        final int _tmp;
        _tmp = value.isSecurity() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getId());
      }
    };
    this.__deletionAdapterOfZone = new EntityDeletionOrUpdateAdapter<Zone>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Zone` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Zone value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfZone = new EntityDeletionOrUpdateAdapter<Zone>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, once as the new value and once in the WHERE clause, both from the
        // same getId, so the id itself is left unchanged; OR ABORT undoes this statement if it
        // breaks a constraint.
        return "UPDATE OR ABORT `Zone` SET `zone_key` = ?,`user_id` = ?,`zone_name` = ?,`img` = ?,`img_thumb` = ?,`isSecurity` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Zone value) {
        stmt.bindLong(1, value.getZone_key());
        if (value.getUser_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUser_id());
        }
        if (value.getZone_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getZone_name());
        }
        if (value.getImg() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImg());
        }
        if (value.getImg_thumb() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImg_thumb());
        }
        final int _tmp;
        _tmp = value.isSecurity() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getId());
        stmt.bindLong(8, value.getId());
      }
    };
  }

  @Override
  public long save(final Zone item) {
    // Rejects a call made while a suspending transaction is open, then wraps the write in a
    // transaction that commits only if setTransactionSuccessful is reached.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfZone.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs even when the insert throws; without setTransactionSuccessful the
      // transaction is rolled back and the exception reaches the caller.
      __db.endTransaction();
    }
  }

  @Override
  public long[] saveAll(final List<Zone> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfZone.insertAndReturnIdsArray(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final Zone item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfZone_1.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<Zone> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfZone_1.insertAndReturnIdsArray(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Zone item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfZone.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Zone item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfZone.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Zone>> getZoneList() {
    final String _sql = "SELECT * FROM Zone";
    // The statement is taken from Room's pool with zero arguments and is given back only in
    // finalize below, so it lives as long as the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming the Zone table here makes writes through the adapters above trigger a refresh; false
    // means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Zone"}, false, new Callable<List<Zone>>() {
      @Override
      public List<Zone> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * returns every column, so each lookup finds its column; these lookups throw if
          // one were absent, unlike the converter further down.
          final int _cursorIndexOfZoneKey = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_key");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_name");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfImgThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "img_thumb");
          final int _cursorIndexOfIsSecurity = CursorUtil.getColumnIndexOrThrow(_cursor, "isSecurity");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Sized from the row count; an empty table yields an empty list rather than null.
          final List<Zone> _result = new ArrayList<Zone>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Zone _item;
            _item = new Zone();
            final int _tmpZone_key;
            _tmpZone_key = _cursor.getInt(_cursorIndexOfZoneKey);
            _item.setZone_key(_tmpZone_key);
            final String _tmpUser_id;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUser_id = null;
            } else {
              _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUser_id(_tmpUser_id);
            final String _tmpZone_name;
            if (_cursor.isNull(_cursorIndexOfZoneName)) {
              _tmpZone_name = null;
            } else {
              _tmpZone_name = _cursor.getString(_cursorIndexOfZoneName);
            }
            _item.setZone_name(_tmpZone_name);
            final String _tmpImg;
            if (_cursor.isNull(_cursorIndexOfImg)) {
              _tmpImg = null;
            } else {
              _tmpImg = _cursor.getString(_cursorIndexOfImg);
            }
            _item.setImg(_tmpImg);
            final String _tmpImg_thumb;
            if (_cursor.isNull(_cursorIndexOfImgThumb)) {
              _tmpImg_thumb = null;
            } else {
              _tmpImg_thumb = _cursor.getString(_cursorIndexOfImgThumb);
            }
            _item.setImg_thumb(_tmpImg_thumb);
            final boolean _tmpIsSecurity;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSecurity);
            // Any nonzero integer counts as true, e.g. 1 or 2; only 0 is false.
            _tmpIsSecurity = _tmp != 0;
            _item.setSecurity(_tmpIsSecurity);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  protected List<Zone> doFindQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<Zone> results = new ArrayList<Zone>(cursor.getCount());
      while (cursor.moveToNext()) {
        final Zone result = __entityCursorConverter_marsNomadComM0DatabaseLinnoZoneZone(cursor);
        results.add(result);
      }
      return results;
    } finally {
      cursor.close();
    }
  }

  @Override
  protected Zone doFind(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, query, false, null);
    try {
      final Zone result;
      if (cursor.moveToFirst()) {
        result = __entityCursorConverter_marsNomadComM0DatabaseLinnoZoneZone(cursor);
      } else {
        result = null;
      }
      return result;
    } finally {
      cursor.close();
    }
  }

  @Override
  protected int doDeleteAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, query, false, null);
    try {
      final int result;
      if (cursor.moveToFirst()) {
        result = cursor.getInt(0);
      } else {
        result = 0;
      }
      return result;
    } finally {
      cursor.close();
    }
  }

  @Override
  protected int setQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, query, false, null);
    try {
      final int result;
      if (cursor.moveToFirst()) {
        result = cursor.getInt(0);
      } else {
        result = 0;
      }
      return result;
    } finally {
      cursor.close();
    }
  }

  /**
   * No type converters are needed, since every Zone column is an int, boolean or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Unlike the getZoneList reader, this maps columns with getColumnIndex, which gives -1 for an
   * absent column, so a query selecting only some columns still converts.
   */
  private Zone __entityCursorConverter_marsNomadComM0DatabaseLinnoZoneZone(Cursor cursor) {
    final Zone entity = new Zone();
    final int indexZone_key = CursorUtil.getColumnIndex(cursor, "zone_key");
    final int indexUser_id = CursorUtil.getColumnIndex(cursor, "user_id");
    final int indexZone_name = CursorUtil.getColumnIndex(cursor, "zone_name");
    final int indexImg = CursorUtil.getColumnIndex(cursor, "img");
    final int indexImg_thumb = CursorUtil.getColumnIndex(cursor, "img_thumb");
    final int indexIsSecurity = CursorUtil.getColumnIndex(cursor, "isSecurity");
    final int indexId = CursorUtil.getColumnIndex(cursor, "id");
    // A field whose column is absent keeps its constructor default; e.g. for SELECT id, zone_name
    // FROM Zone, zone_key stays 0, isSecurity stays false and the other strings stay null.
    if (indexZone_key != -1) {
      final int _tmpZone_key;
      _tmpZone_key = cursor.getInt(indexZone_key);
      entity.setZone_key(_tmpZone_key);
    }
    if (indexUser_id != -1) {
      final String _tmpUser_id;
      if (cursor.isNull(indexUser_id)) {
        _tmpUser_id = null;
      } else {
        _tmpUser_id = cursor.getString(indexUser_id);
      }
      entity.setUser_id(_tmpUser_id);
    }
    if (indexZone_name != -1) {
      final String _tmpZone_name;
      if (cursor.isNull(indexZone_name)) {
        _tmpZone_name = null;
      } else {
        _tmpZone_name = cursor.getString(indexZone_name);
      }
      entity.setZone_name(_tmpZone_name);
    }
    if (indexImg != -1) {
      final String _tmpImg;
      if (cursor.isNull(indexImg)) {
        _tmpImg = null;
      } else {
        _tmpImg = cursor.getString(indexImg);
      }
      entity.setImg(_tmpImg);
    }
    if (indexImg_thumb != -1) {
      final String _tmpImg_thumb;
      if (cursor.isNull(indexImg_thumb)) {
        _tmpImg_thumb = null;
      } else {
        _tmpImg_thumb = cursor.getString(indexImg_thumb);
      }
      entity.setImg_thumb(_tmpImg_thumb);
    }
    if (indexIsSecurity != -1) {
      final boolean _tmpIsSecurity;
      final int _tmp;
      _tmp = cursor.getInt(indexIsSecurity);
      _tmpIsSecurity = _tmp != 0;
      entity.setSecurity(_tmpIsSecurity);
    }
    if (indexId != -1) {
      final int _tmpId;
      _tmpId = cursor.getInt(indexId);
      entity.setId(_tmpId);
    }
    return entity;
  }
}
