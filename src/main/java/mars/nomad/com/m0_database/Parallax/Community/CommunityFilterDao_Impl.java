/*
 * Implements the CommunityFilter DAO over a RoomDatabase. Four statement adapters built in the
 * constructor map entity fields to SQL parameters, and each write method wraps one adapter call in
 * its own transaction. save and saveAll use INSERT OR REPLACE, insert and insertAll use INSERT OR
 * FAIL, and delete and update match rows by id. Reads run a SupportSQLiteQuery supplied by the
 * caller and turn rows into entities through one shared mapping method, which accepts queries that
 * select only some columns. Every method first asserts that it is not running inside a suspending
 * transaction.
 */
package mars.nomad.com.m0_database.Parallax.Community;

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
public final class CommunityFilterDao_Impl extends CommunityFilterDao {
  // Database that all adapters and queries run against; transactions are opened on it directly.
  private final RoomDatabase __db;

  // Upsert adapter used by save and saveAll.
  private final EntityInsertionAdapter<CommunityFilter> __insertionAdapterOfCommunityFilter;

  // Strict insert adapter used by insert and insertAll; a key conflict throws instead of replacing
  // the row.
  private final EntityInsertionAdapter<CommunityFilter> __insertionAdapterOfCommunityFilter_1;

  private final EntityDeletionOrUpdateAdapter<CommunityFilter> __deletionAdapterOfCommunityFilter;

  private final EntityDeletionOrUpdateAdapter<CommunityFilter> __updateAdapterOfCommunityFilter;

  public CommunityFilterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommunityFilter = new EntityInsertionAdapter<CommunityFilter>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes parameter indexes 1 to 10 in bind below, so a change to one
        // needs the same change in the other. nullif turns a bound id of 0 into NULL, so an entity
        // whose id is still 0 is not stored under the literal key 0. With OR REPLACE, an existing
        // row with the same non-zero id is deleted and the new one inserted.
        return "INSERT OR REPLACE INTO `CommunityFilter` (`a_gallery_filter_enabled`,`a_gallery_flag`,`a_order`,`a_open_start`,`a_open_end`,`a_bk_cd`,`d_order`,`d_open_start`,`d_open_end`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommunityFilter value) {
        final int _tmp;
        // SQLite has no boolean type, so the switch is stored as 1 for true and 0 for false.
        _tmp = value.isA_gallery_filter_enabled() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        // Each nullable string binds SQL NULL explicitly because bindString does not accept null.
        if (value.getA_gallery_flag() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getA_gallery_flag());
        }
        if (value.getA_order() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getA_order());
        }
        if (value.getA_open_start() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getA_open_start());
        }
        if (value.getA_open_end() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getA_open_end());
        }
        if (value.getA_bk_cd() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getA_bk_cd());
        }
        if (value.getD_order() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getD_order());
        }
        if (value.getD_open_start() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getD_open_start());
        }
        if (value.getD_open_end() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getD_open_end());
        }
        // getId is bound as a long; a value of 0 becomes NULL through nullif in the query.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__insertionAdapterOfCommunityFilter_1 = new EntityInsertionAdapter<CommunityFilter>(__db) {
      @Override
      public String createQuery() {
        // Same columns and binding as the upsert adapter. With OR FAIL, a duplicate id raises a
        // constraint exception that leaves insert or insertAll before setTransactionSuccessful, so
        // the transaction is rolled back.
        return "INSERT OR FAIL INTO `CommunityFilter` (`a_gallery_filter_enabled`,`a_gallery_flag`,`a_order`,`a_open_start`,`a_open_end`,`a_bk_cd`,`d_order`,`d_open_start`,`d_open_end`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommunityFilter value) {
        final int _tmp;
        _tmp = value.isA_gallery_filter_enabled() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        if (value.getA_gallery_flag() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getA_gallery_flag());
        }
        if (value.getA_order() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getA_order());
        }
        if (value.getA_open_start() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getA_open_start());
        }
        if (value.getA_open_end() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getA_open_end());
        }
        if (value.getA_bk_cd() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getA_bk_cd());
        }
        if (value.getD_order() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getD_order());
        }
        if (value.getD_open_start() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getD_open_start());
        }
        if (value.getD_open_end() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getD_open_end());
        }
        stmt.bindLong(10, value.getId());
      }
    };
    this.__deletionAdapterOfCommunityFilter = new EntityDeletionOrUpdateAdapter<CommunityFilter>(__db) {
      @Override
      public String createQuery() {
        // Only the id is used, so the other field values in the passed entity have no effect.
        return "DELETE FROM `CommunityFilter` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommunityFilter value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCommunityFilter = new EntityDeletionOrUpdateAdapter<CommunityFilter>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT rewrites every column including id and matches the row by that same id,
        // so this adapter never changes the key.
        return "UPDATE OR ABORT `CommunityFilter` SET `a_gallery_filter_enabled` = ?,`a_gallery_flag` = ?,`a_order` = ?,`a_open_start` = ?,`a_open_end` = ?,`a_bk_cd` = ?,`d_order` = ?,`d_open_start` = ?,`d_open_end` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommunityFilter value) {
        final int _tmp;
        _tmp = value.isA_gallery_filter_enabled() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        if (value.getA_gallery_flag() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getA_gallery_flag());
        }
        if (value.getA_order() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getA_order());
        }
        if (value.getA_open_start() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getA_open_start());
        }
        if (value.getA_open_end() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getA_open_end());
        }
        if (value.getA_bk_cd() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getA_bk_cd());
        }
        if (value.getD_order() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getD_order());
        }
        if (value.getD_open_start() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getD_open_start());
        }
        if (value.getD_open_end() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getD_open_end());
        }
        // Index 10 fills SET id and index 11 fills WHERE id; both take the entity's current id.
        stmt.bindLong(10, value.getId());
        stmt.bindLong(11, value.getId());
      }
    };
  }

  @Override
  public long save(final CommunityFilter item) {
    __db.assertNotSuspendingTransaction();
    // The order is begin, mark successful, then end in finally; if the insert throws,
    // endTransaction runs without the success mark and the write is rolled back.
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted row, or of the new row when a replacement happened.
      long _result = __insertionAdapterOfCommunityFilter.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] saveAll(final List<CommunityFilter> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes into one transaction, so an error on any row undoes every row; the
      // returned ids follow list order.
      long[] _result = __insertionAdapterOfCommunityFilter.insertAndReturnIdsArray(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CommunityFilter item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the OR FAIL adapter, so an existing id throws instead of being overwritten as it
      // would be in save.
      long _result = __insertionAdapterOfCommunityFilter_1.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<CommunityFilter> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the list, so a conflict on any element rolls back the elements
      // already inserted.
      long[] _result = __insertionAdapterOfCommunityFilter_1.insertAndReturnIdsArray(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CommunityFilter item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE for this entity's id; if no row matches, nothing is removed and no error
      // is raised.
      __deletionAdapterOfCommunityFilter.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CommunityFilter item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this id, nothing changes and no error is raised.
      __updateAdapterOfCommunityFilter.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<CommunityFilter> doFindQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<CommunityFilter> _result = new ArrayList<CommunityFilter>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommunityFilter _item;
        _item = __cursorToCommunityFilter(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally releases the cursor even when mapping a row throws.
      _cursor.close();
    }
  }

  @Override
  protected CommunityFilter doFind(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final CommunityFilter _result;
      if(_cursor.moveToFirst()) {
        _result = __cursorToCommunityFilter(_cursor);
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

  // Needs no type converters because every stored field is a string, a boolean or the int id.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds one entity from the cursor's current row without moving the cursor. Each column is
  // looked up by name. A column missing from the query's projection gives index -1, and that field
  // keeps the value left by the no-arg constructor. For example, a query that selects only id
  // yields an entity with just id set.
  private CommunityFilter __cursorToCommunityFilter(final Cursor cursor) {
    final CommunityFilter _entity = new CommunityFilter();
    final int _cursorIndexOfAGallery_filter_enabled = CursorUtil.getColumnIndex(cursor, "a_gallery_filter_enabled");
    if (_cursorIndexOfAGallery_filter_enabled != -1) {
      final boolean _tmpA_gallery_filter_enabled;
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfAGallery_filter_enabled);
      // Any nonzero stored value reads as true, so a stored 2 also turns the switch on.
      _tmpA_gallery_filter_enabled = _tmp != 0;
      _entity.setA_gallery_filter_enabled(_tmpA_gallery_filter_enabled);
    }
    final int _cursorIndexOfAGallery_flag = CursorUtil.getColumnIndex(cursor, "a_gallery_flag");
    if (_cursorIndexOfAGallery_flag != -1) {
      final String _tmpA_gallery_flag;
      // The isNull check turns SQL NULL into a Java null before getString is called.
      if (cursor.isNull(_cursorIndexOfAGallery_flag)) {
        _tmpA_gallery_flag = null;
      } else {
        _tmpA_gallery_flag = cursor.getString(_cursorIndexOfAGallery_flag);
      }
      _entity.setA_gallery_flag(_tmpA_gallery_flag);
    }
    final int _cursorIndexOfAOrder = CursorUtil.getColumnIndex(cursor, "a_order");
    if (_cursorIndexOfAOrder != -1) {
      final String _tmpA_order;
      if (cursor.isNull(_cursorIndexOfAOrder)) {
        _tmpA_order = null;
      } else {
        _tmpA_order = cursor.getString(_cursorIndexOfAOrder);
      }
      _entity.setA_order(_tmpA_order);
    }
    final int _cursorIndexOfAOpenStart = CursorUtil.getColumnIndex(cursor, "a_open_start");
    if (_cursorIndexOfAOpenStart != -1) {
      final String _tmpA_open_start;
      if (cursor.isNull(_cursorIndexOfAOpenStart)) {
        _tmpA_open_start = null;
      } else {
        _tmpA_open_start = cursor.getString(_cursorIndexOfAOpenStart);
      }
      _entity.setA_open_start(_tmpA_open_start);
    }
    final int _cursorIndexOfAOpenEnd = CursorUtil.getColumnIndex(cursor, "a_open_end");
    if (_cursorIndexOfAOpenEnd != -1) {
      final String _tmpA_open_end;
      if (cursor.isNull(_cursorIndexOfAOpenEnd)) {
        _tmpA_open_end = null;
      } else {
        _tmpA_open_end = cursor.getString(_cursorIndexOfAOpenEnd);
      }
      _entity.setA_open_end(_tmpA_open_end);
    }
    final int _cursorIndexOfABkCd = CursorUtil.getColumnIndex(cursor, "a_bk_cd");
    if (_cursorIndexOfABkCd != -1) {
      final String _tmpA_bk_cd;
      if (cursor.isNull(_cursorIndexOfABkCd)) {
        _tmpA_bk_cd = null;
      } else {
        _tmpA_bk_cd = cursor.getString(_cursorIndexOfABkCd);
      }
      _entity.setA_bk_cd(_tmpA_bk_cd);
    }
    final int _cursorIndexOfDOrder = CursorUtil.getColumnIndex(cursor, "d_order");
    if (_cursorIndexOfDOrder != -1) {
      final String _tmpD_order;
      if (cursor.isNull(_cursorIndexOfDOrder)) {
        _tmpD_order = null;
      } else {
        _tmpD_order = cursor.getString(_cursorIndexOfDOrder);
      }
      _entity.setD_order(_tmpD_order);
    }
    final int _cursorIndexOfDOpenStart = CursorUtil.getColumnIndex(cursor, "d_open_start");
    if (_cursorIndexOfDOpenStart != -1) {
      final String _tmpD_open_start;
      if (cursor.isNull(_cursorIndexOfDOpenStart)) {
        _tmpD_open_start = null;
      } else {
        _tmpD_open_start = cursor.getString(_cursorIndexOfDOpenStart);
      }
      _entity.setD_open_start(_tmpD_open_start);
    }
    final int _cursorIndexOfDOpenEnd = CursorUtil.getColumnIndex(cursor, "d_open_end");
    if (_cursorIndexOfDOpenEnd != -1) {
      final String _tmpD_open_end;
      if (cursor.isNull(_cursorIndexOfDOpenEnd)) {
        _tmpD_open_end = null;
      } else {
        _tmpD_open_end = cursor.getString(_cursorIndexOfDOpenEnd);
      }
      _entity.setD_open_end(_tmpD_open_end);
    }
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    if (_cursorIndexOfId != -1) {
      final int _tmpId;
      // Read with getInt and passed to setId; the write side binds the id with bindLong.
      _tmpId = cursor.getInt(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    return _entity;
  }
}
