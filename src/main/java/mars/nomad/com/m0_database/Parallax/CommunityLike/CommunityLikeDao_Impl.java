/*
 * Implements the CommunityLike DAO against a RoomDatabase. The constructor builds four
 * prepared-statement adapters: two inserts that differ only in conflict handling, a delete by id
 * and an update by id. Each write method runs one adapter inside its own transaction. Query
 * methods take a caller-built SupportSQLiteQuery, run it through a cursor and close the cursor
 * before returning, with row mapping shared by one private converter that reads columns by name.
 */
package mars.nomad.com.m0_database.Parallax.CommunityLike;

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
public final class CommunityLikeDao_Impl extends CommunityLikeDao {
  private final RoomDatabase __db;

  // Insert with OR REPLACE, backing save and saveAll: a row whose key conflicts is replaced
  // instead of raising an error.
  private final EntityInsertionAdapter<CommunityLike> __insertionAdapterOfCommunityLike;

  // Insert with OR FAIL, backing insert and insertAll: a conflicting row makes the statement fail
  // and the call throw.
  private final EntityInsertionAdapter<CommunityLike> __insertionAdapterOfCommunityLike_1;

  private final EntityDeletionOrUpdateAdapter<CommunityLike> __deletionAdapterOfCommunityLike;

  private final EntityDeletionOrUpdateAdapter<CommunityLike> __updateAdapterOfCommunityLike;

  public CommunityLikeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommunityLike = new EntityInsertionAdapter<CommunityLike>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an item whose id is still 0 is inserted
        // with a NULL id rather than the literal 0.
        return "INSERT OR REPLACE INTO `CommunityLike` (`likeSeq`,`type`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommunityLike value) {
        // Null fields are bound with bindNull because bindString does not accept null; positions 1
        // to 3 follow the column order in the query.
        if (value.getLikeSeq() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLikeSeq());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        stmt.bindLong(3, value.getId());
      }
    };
    this.__insertionAdapterOfCommunityLike_1 = new EntityInsertionAdapter<CommunityLike>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR FAIL INTO `CommunityLike` (`likeSeq`,`type`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommunityLike value) {
        if (value.getLikeSeq() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLikeSeq());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        stmt.bindLong(3, value.getId());
      }
    };
    this.__deletionAdapterOfCommunityLike = new EntityDeletionOrUpdateAdapter<CommunityLike>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so the likeSeq and type of the passed item play no part in which
        // row is removed.
        return "DELETE FROM `CommunityLike` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommunityLike value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCommunityLike = new EntityDeletionOrUpdateAdapter<CommunityLike>(__db) {
      @Override
      public String createQuery() {
        // The id is bound both as the new value and as the match key, so an update keeps the row's
        // id and rewrites only likeSeq and type.
        return "UPDATE OR ABORT `CommunityLike` SET `likeSeq` = ?,`type` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommunityLike value) {
        if (value.getLikeSeq() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLikeSeq());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        stmt.bindLong(3, value.getId());
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public long save(final CommunityLike item) {
    // Every write method follows this shape: it rejects calls from inside a suspending transaction
    // and opens a transaction, which commits only if setTransactionSuccessful is reached; an
    // exception skips that step, so endTransaction rolls the work back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigned to the inserted or replacing row.
      long _result = __insertionAdapterOfCommunityLike.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] saveAll(final List<CommunityLike> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items go in under one transaction, so a failure part way through rolls back every
      // earlier row; the returned ids follow the list order.
      long[] _result = __insertionAdapterOfCommunityLike.insertAndReturnIdsArray(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CommunityLike item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike save, a key conflict here throws and leaves the transaction uncommitted.
      long _result = __insertionAdapterOfCommunityLike_1.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<CommunityLike> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfCommunityLike_1.insertAndReturnIdsArray(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CommunityLike item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete for this item's id; no matching row means nothing is deleted.
      __deletionAdapterOfCommunityLike.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CommunityLike item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCommunityLike.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<CommunityLike> doFindQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<CommunityLike> _result = new ArrayList<CommunityLike>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommunityLike _item;
        _item = __entityCursorConverter_marsNomadComM0DatabaseParallaxCommunityLikeCommunityLike(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected CommunityLike doFind(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final CommunityLike _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_marsNomadComM0DatabaseParallaxCommunityLikeCommunityLike(_cursor);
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

  // No type converters are needed, since every column maps to String or int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Columns are looked up by name, and any missing from the result (index -1) are left unset, so
  // narrow projections still map; for example, SELECT likeSeq FROM CommunityLike yields items with
  // only likeSeq filled and type still null.
  private CommunityLike __entityCursorConverter_marsNomadComM0DatabaseParallaxCommunityLikeCommunityLike(
      Cursor cursor) {
    final int _cursorIndexOfLikeSeq = CursorUtil.getColumnIndex(cursor, "likeSeq");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final CommunityLike _item;
    _item = new CommunityLike();
    if (_cursorIndexOfLikeSeq != -1) {
      final String _tmpLikeSeq;
      if (cursor.isNull(_cursorIndexOfLikeSeq)) {
        _tmpLikeSeq = null;
      } else {
        _tmpLikeSeq = cursor.getString(_cursorIndexOfLikeSeq);
      }
      _item.setLikeSeq(_tmpLikeSeq);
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
    if (_cursorIndexOfId != -1) {
      final int _tmpId;
      _tmpId = cursor.getInt(_cursorIndexOfId);
      _item.setId(_tmpId);
    }
    return _item;
  }
}
