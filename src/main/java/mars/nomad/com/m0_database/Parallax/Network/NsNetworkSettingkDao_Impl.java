/*
 * Implements the NsNetworkSetting DAO on a RoomDatabase. The constructor builds four statement
 * adapters: two insert variants, a delete and an update. Each write method runs one adapter call
 * inside its own transaction, which commits only if that call returns normally. The read and count
 * methods run a caller-supplied SupportSQLiteQuery and map cursor rows through the private
 * converter, which fills NETWORK_STATE and id by column name.
 */
package mars.nomad.com.m0_database.Parallax.Network;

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
public final class NsNetworkSettingkDao_Impl extends NsNetworkSettingkDao {
  private final RoomDatabase __db;

  // Insert used by save and saveAll; a conflicting row is replaced instead of raising an error.
  private final EntityInsertionAdapter<NsNetworkSetting> __insertionAdapterOfNsNetworkSetting;

  // Insert used by insert and insertAll; a conflicting row makes the statement throw rather than
  // overwrite.
  private final EntityInsertionAdapter<NsNetworkSetting> __insertionAdapterOfNsNetworkSetting_1;

  private final EntityDeletionOrUpdateAdapter<NsNetworkSetting> __deletionAdapterOfNsNetworkSetting;

  private final EntityDeletionOrUpdateAdapter<NsNetworkSetting> __updateAdapterOfNsNetworkSetting;

  public NsNetworkSettingkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNsNetworkSetting = new EntityInsertionAdapter<NsNetworkSetting>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity that has not been given an id yet is
        // stored without one and the table assigns it, while any non-zero id is written as is.
        return "INSERT OR REPLACE INTO `NsNetworkSetting` (`NETWORK_STATE`,`id`) VALUES (?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NsNetworkSetting value) {
        stmt.bindLong(1, value.getNETWORK_STATE());
        stmt.bindLong(2, value.getId());
      }
    };
    this.__insertionAdapterOfNsNetworkSetting_1 = new EntityInsertionAdapter<NsNetworkSetting>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR FAIL INTO `NsNetworkSetting` (`NETWORK_STATE`,`id`) VALUES (?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NsNetworkSetting value) {
        stmt.bindLong(1, value.getNETWORK_STATE());
        stmt.bindLong(2, value.getId());
      }
    };
    this.__deletionAdapterOfNsNetworkSetting = new EntityDeletionOrUpdateAdapter<NsNetworkSetting>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so the NETWORK_STATE on the passed object plays no part in
        // which row is removed.
        return "DELETE FROM `NsNetworkSetting` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NsNetworkSetting value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfNsNetworkSetting = new EntityDeletionOrUpdateAdapter<NsNetworkSetting>(__db) {
      @Override
      public String createQuery() {
        // id is bound to both the SET and WHERE slots, so the key is rewritten to its own value
        // and only NETWORK_STATE changes; if no row has that id, nothing is updated.
        return "UPDATE OR ABORT `NsNetworkSetting` SET `NETWORK_STATE` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NsNetworkSetting value) {
        stmt.bindLong(1, value.getNETWORK_STATE());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getId());
      }
    };
  }

  @Override
  public long save(final NsNetworkSetting item) {
    // Throws if a suspending transaction is open; otherwise the write runs in its own transaction,
    // and endTransaction rolls it back if the insert throws before setTransactionSuccessful.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted or replaced row.
      long _result = __insertionAdapterOfNsNetworkSetting.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] saveAll(final List<NsNetworkSetting> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items are written in one transaction, so an exception partway through leaves none of
      // them saved; the returned ids follow the list order.
      long[] _result = __insertionAdapterOfNsNetworkSetting.insertAndReturnIdsArray(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final NsNetworkSetting item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfNsNetworkSetting_1.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<NsNetworkSetting> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR FAIL, the first conflicting item throws, and the uncommitted transaction also
      // discards the items written before it.
      long[] _result = __insertionAdapterOfNsNetworkSetting_1.insertAndReturnIdsArray(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NsNetworkSetting item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNsNetworkSetting.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NsNetworkSetting item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNsNetworkSetting.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<NsNetworkSetting> doFindQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is sized from the row count up front; an empty result gives an empty list, not
      // null.
      final List<NsNetworkSetting> _result = new ArrayList<NsNetworkSetting>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NsNetworkSetting _item;
        _item = __entityCursorConverter_comMarsNomadM0DatabaseParallaxNetworkNsNetworkSetting(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected NsNetworkSetting doFind(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final NsNetworkSetting _result;
      // Only the first row is converted; any further rows are ignored, and an empty result gives
      // null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comMarsNomadM0DatabaseParallaxNetworkNsNetworkSetting(_cursor);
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
      // Returns the int in the first column of the first row, so a query that yields a single row
      // holding 3 returns 3; an empty result counts as 0.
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

  // Empty because both columns are plain integers that need no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private NsNetworkSetting __entityCursorConverter_comMarsNomadM0DatabaseParallaxNetworkNsNetworkSetting(
      Cursor cursor) {
    // getColumnIndex gives -1 for a column the query did not select, and that field keeps its
    // default; for example, NETWORK_STATE stays 0 when only id is selected.
    final int _cursorIndexOfNETWORKSTATE = CursorUtil.getColumnIndex(cursor, "NETWORK_STATE");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final NsNetworkSetting _entity;
    _entity = new NsNetworkSetting();
    final int _tmpNETWORKSTATE;
    if (_cursorIndexOfNETWORKSTATE != -1) {
      _tmpNETWORKSTATE = cursor.getInt(_cursorIndexOfNETWORKSTATE);
      _entity.setNETWORK_STATE(_tmpNETWORKSTATE);
    }
    final int _tmpId;
    if (_cursorIndexOfId != -1) {
      // id is read as a 32-bit int before it is passed to setId.
      _tmpId = cursor.getInt(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    return _entity;
  }
}
