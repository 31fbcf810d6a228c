/*
 * Stores PMemberInfo rows in a Room-managed SQLite table and reads them back as PMemberInfo
 * objects. The constructor builds four statement adapters once, each holding one SQL string and
 * the code that binds an entity's 24 fields to its positional parameters. Every public write
 * method wraps a single adapter call in its own transaction on the shared RoomDatabase, so a
 * failure rolls the whole call back. The protected query methods run a SupportSQLiteQuery supplied
 * by the caller, and each row is turned into an entity by the private cursor converter, which
 * skips any column the query did not select.
 */
package mars.nomad.com.m0_database.Parallax.Member;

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

/**
 * Implements the abstract PMemberInforDao. Every method first asserts it is not running inside a
 * suspending transaction before it touches the database.
 */
@SuppressWarnings("unchecked")
public final class PMemberInforDao_Impl extends PMemberInforDao {

  /**
   * Shared by every adapter and method: writes begin and end their transactions here, and reads
   * open cursors on it through DBUtil.query.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE and backs save and saveAll, so a row that conflicts with an existing
   * one replaces it instead of failing.
   */
  private final EntityInsertionAdapter<PMemberInfo> __insertionAdapterOfPMemberInfo;

  /**
   * Uses INSERT OR FAIL and backs insert and insertAll, so a conflicting row raises an exception
   * instead of overwriting.
   */
  private final EntityInsertionAdapter<PMemberInfo> __insertionAdapterOfPMemberInfo_1;

  /**
   * Deletes by id only and backs delete.
   */
  private final EntityDeletionOrUpdateAdapter<PMemberInfo> __deletionAdapterOfPMemberInfo;

  /**
   * Rewrites every column of the row whose id matches the entity, and backs update.
   */
  private final EntityDeletionOrUpdateAdapter<PMemberInfo> __updateAdapterOfPMemberInfo;

  public PMemberInforDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The parameter indexes in bind must follow the column order in createQuery exactly: si_cd is
    // 1, like_cnt is 21, id is 24. Reordering either side puts values in the wrong columns.
    this.__insertionAdapterOfPMemberInfo = new EntityInsertionAdapter<PMemberInfo>(__db) {

      @Override
      public void bind(SupportSQLiteStatement stmt,
          PMemberInfo value) {
        // Each String field is checked for null so that a missing value is stored as SQL NULL
        // through bindNull rather than handed to bindString.
        if (value.getSi_cd() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSi_cd());
        }
      if (value.getCamp_nm() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCamp_nm());
        }
      if (value.getUm_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUm_id());
        }
      if (value.getUm_nm() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUm_nm());
        }
      if (value.getUm_nic_nm() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUm_nic_nm());
        }
      if (value.getUm_zipcd() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUm_zipcd());
        }
      if (value.getUm_addr1() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUm_addr1());
        }
      if (value.getUm_addr2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUm_addr2());
        }
      if (value.getUm_cel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUm_cel());
        }
      if (value.getUm_email() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUm_email());
        }
      if (value.getUm_flag() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUm_flag());
        }
      if (value.getDelivery_zipcd() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDelivery_zipcd());
        }
      if (value.getDelivery_addr() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDelivery_addr());
        }
      if (value.getProfile_img() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getProfile_img());
        }
      if (value.getIntroduction() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIntroduction());
        }
      if (value.getDivision() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDivision());
        }
      if (value.getUm_birth() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUm_birth());
        }
      if (value.getUm_gender() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUm_gender());
        }
      if (value.getPrt_nm() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPrt_nm());
        }
      if (value.getPrt_tel() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPrt_tel());
        }
        // like_cnt has no null branch and is bound as a number with bindLong, unlike the String
        // columns around it.
        stmt.bindLong(21, value.getLike_cnt());
      if (value.getPush_detail() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPush_detail());
        }
      if (value.getLimit_video() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLimit_video());
        }
        // The query wraps this parameter in nullif(?, 0), so an id of 0 is written as NULL and
        // SQLite picks the key. A nonzero id such as 7 is written as given.
        stmt.bindLong(24, value.getId());
      }

      @Override
      public String createQuery() {
        // With OR REPLACE, SQLite resolves a uniqueness conflict by deleting the existing row and
        // inserting this one, so the insert does not fail.
        return "INSERT OR REPLACE INTO `PMemberInfo` (`si_cd`,`camp_nm`,`um_id`,`um_nm`,`um_nic_nm`,`um_zipcd`,`um_addr1`,`um_addr2`,`um_cel`,`um_email`,`um_flag`,`delivery_zipcd`,`delivery_addr`,`profile_img`,`introduction`,`division`,`um_birth`,`um_gender`,`prt_nm`,`prt_tel`,`like_cnt`,`push_detail`,`limit_video`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }
    };

    // Binds exactly as the REPLACE adapter above; only the conflict clause in createQuery differs.
    // Any column change has to be made in both adapters and in the update adapter.
    this.__insertionAdapterOfPMemberInfo_1 = new EntityInsertionAdapter<PMemberInfo>(__db) {

      @Override
      public void bind(SupportSQLiteStatement stmt,
          PMemberInfo value) {
        if (value.getSi_cd() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSi_cd());
        }
      if (value.getCamp_nm() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCamp_nm());
        }
      if (value.getUm_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUm_id());
        }
      if (value.getUm_nm() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUm_nm());
        }
      if (value.getUm_nic_nm() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUm_nic_nm());
        }
      if (value.getUm_zipcd() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUm_zipcd());
        }
      if (value.getUm_addr1() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUm_addr1());
        }
      if (value.getUm_addr2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUm_addr2());
        }
      if (value.getUm_cel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUm_cel());
        }
      if (value.getUm_email() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUm_email());
        }
      if (value.getUm_flag() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUm_flag());
        }
      if (value.getDelivery_zipcd() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDelivery_zipcd());
        }
      if (value.getDelivery_addr() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDelivery_addr());
        }
      if (value.getProfile_img() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getProfile_img());
        }
      if (value.getIntroduction() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIntroduction());
        }
      if (value.getDivision() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDivision());
        }
      if (value.getUm_birth() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUm_birth());
        }
      if (value.getUm_gender() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUm_gender());
        }
      if (value.getPrt_nm() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPrt_nm());
        }
      if (value.getPrt_tel() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPrt_tel());
        }
        stmt.bindLong(21, value.getLike_cnt());
      if (value.getPush_detail() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPush_detail());
        }
      if (value.getLimit_video() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLimit_video());
        }
        // Same nullif(?, 0) handling as the REPLACE adapter: an id of 0 lets SQLite choose the
        // key.
        stmt.bindLong(24, value.getId());
      }

      @Override
      public String createQuery() {
        // OR FAIL stops the statement with a constraint exception on a conflict. Because insert
        // and insertAll then skip setTransactionSuccessful, the surrounding transaction is rolled
        // back.
        return "INSERT OR FAIL INTO `PMemberInfo` (`si_cd`,`camp_nm`,`um_id`,`um_nm`,`um_nic_nm`,`um_zipcd`,`um_addr1`,`um_addr2`,`um_cel`,`um_email`,`um_flag`,`delivery_zipcd`,`delivery_addr`,`profile_img`,`introduction`,`division`,`um_birth`,`um_gender`,`prt_nm`,`prt_tel`,`like_cnt`,`push_detail`,`limit_video`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }
    };

    // Needs only the id, so any other field of the passed entity has no effect on which row is
    // removed.
    this.__deletionAdapterOfPMemberInfo = new EntityDeletionOrUpdateAdapter<PMemberInfo>(__db) {

      @Override
      public void bind(SupportSQLiteStatement stmt,
          PMemberInfo value) {
        // The only parameter is the WHERE id value. An entity whose id matches no row deletes
        // nothing and raises no error.
        stmt.bindLong(1, value.getId());
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `PMemberInfo` WHERE `id` = ?";
      }
    };

    // Binds the same 24 columns as the insert adapters, then adds one more parameter for the WHERE
    // clause.
    this.__updateAdapterOfPMemberInfo = new EntityDeletionOrUpdateAdapter<PMemberInfo>(__db) {

      @Override
      public void bind(SupportSQLiteStatement stmt,
          PMemberInfo value) {
        if (value.getSi_cd() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSi_cd());
        }
      if (value.getCamp_nm() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCamp_nm());
        }
      if (value.getUm_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUm_id());
        }
      if (value.getUm_nm() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUm_nm());
        }
      if (value.getUm_nic_nm() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUm_nic_nm());
        }
      if (value.getUm_zipcd() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUm_zipcd());
        }
      if (value.getUm_addr1() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUm_addr1());
        }
      if (value.getUm_addr2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUm_addr2());
        }
      if (value.getUm_cel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUm_cel());
        }
      if (value.getUm_email() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUm_email());
        }
      if (value.getUm_flag() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUm_flag());
        }
      if (value.getDelivery_zipcd() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDelivery_zipcd());
        }
      if (value.getDelivery_addr() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDelivery_addr());
        }
      if (value.getProfile_img() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getProfile_img());
        }
      if (value.getIntroduction() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIntroduction());
        }
      if (value.getDivision() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDivision());
        }
      if (value.getUm_birth() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUm_birth());
        }
      if (value.getUm_gender() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUm_gender());
        }
      if (value.getPrt_nm() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPrt_nm());
        }
      if (value.getPrt_tel() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPrt_tel());
        }
        stmt.bindLong(21, value.getLike_cnt());
      if (value.getPush_detail() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPush_detail());
        }
      if (value.getLimit_video() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLimit_video());
        }
        // Parameter 24 is the SET value for the id column.
        stmt.bindLong(24, value.getId());
        // Parameter 25 is the WHERE id key. Both take the same getId value, so the update finds
        // the row by its id and leaves that id as it is.
        stmt.bindLong(25, value.getId());
      }

      @Override
      public String createQuery() {
        // OR ABORT undoes this statement on a constraint violation and throws. An id that matches
        // no row changes nothing and is not treated as an error.
        return "UPDATE OR ABORT `PMemberInfo` SET `si_cd` = ?,`camp_nm` = ?,`um_id` = ?,`um_nm` = ?,`um_nic_nm` = ?,`um_zipcd` = ?,`um_addr1` = ?,`um_addr2` = ?,`um_cel` = ?,`um_email` = ?,`um_flag` = ?,`delivery_zipcd` = ?,`delivery_addr` = ?,`profile_img` = ?,`introduction` = ?,`division` = ?,`um_birth` = ?,`um_gender` = ?,`prt_nm` = ?,`prt_tel` = ?,`like_cnt` = ?,`push_detail` = ?,`limit_video` = ?,`id` = ? WHERE `id` = ?";
      }
    };
  }

  /**
   * Inserts or replaces one entity and returns the rowid SQLite reports for the new row, which
   * with a REPLACE is a newly inserted row.
   */
  @Override
  public long save(final PMemberInfo obj) {
    // Every DAO method makes this check first, before it opens a transaction or a cursor.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPMemberInfo.insertAndReturnId(obj);
      // Marks the transaction to commit. If the insert throws, this line is skipped and
      // endTransaction in finally rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure so the transaction begun above is always closed.
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces the whole list in one transaction. The returned array has one rowid per
   * element in list order; an empty list gives an empty array.
   */
  @Override
  public long[] saveAll(final List<PMemberInfo> objs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfPMemberInfo.insertAndReturnIdsArray(objs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one entity with OR FAIL and returns its rowid. On a conflict the exception propagates
   * after the transaction is rolled back.
   */
  @Override
  public long insert(final PMemberInfo obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPMemberInfo_1.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All or nothing: if any element conflicts, the exception skips setTransactionSuccessful and the
   * rows already inserted from this list are rolled back too.
   */
  @Override
  public long[] insertAll(final List<PMemberInfo> objs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfPMemberInfo_1.insertAndReturnIdsArray(objs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row with obj's id inside a transaction. The count of affected rows from handle is
   * not returned to the caller.
   */
  @Override
  public void delete(final PMemberInfo obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPMemberInfo.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the row with obj's id using all of obj's fields. As with delete, the affected-row
   * count is dropped and no match means no change.
   */
  @Override
  public void update(final PMemberInfo obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPMemberInfo.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs a caller-built query and maps every result row to an entity. No rows gives an empty list,
   * not null.
   */
  @Override
  protected List<PMemberInfo> doFindQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied first (false) and no cancellation signal is passed (null), so rows
    // are read straight from the live cursor.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is sized from getCount so it holds all rows without growing.
      final List<PMemberInfo> _result = new ArrayList<PMemberInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // The converter finds columns by name, so the query may select any subset of the table's
        // columns.
        final PMemberInfo _item = __entityCursorConverter_marsNomadComM0DatabaseParallaxMemberPMemberInfo(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally so the cursor is released even if mapping a row throws.
      _cursor.close();
    }
  }

  /**
   * Maps only the first row of the result and ignores any further rows. It returns null when the
   * query yields no row.
   */
  @Override
  protected PMemberInfo doFind(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      if(_cursor.moveToFirst()) {
        return __entityCursorConverter_marsNomadComM0DatabaseParallaxMemberPMemberInfo(_cursor);
      } else {
        return null;
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Runs the query through the cursor API and returns the integer in the first column of the first
   * row, or 0 when the cursor has no row.
   */
  @Override
  protected int doDeleteAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      // moveToFirst is false for an empty result, which is why the fallback below is 0 rather than
      // a read that would fail.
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

  /**
   * Same flow as doDeleteAll: reads column 0 of the first row as an int and falls back to 0 when
   * there is no row.
   */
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

  /**
   * Returns an empty list because every mapped field is a String or a number that the cursor and
   * statement methods handle directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Builds one entity from the cursor's current row. Column indexes are looked up by name on every
   * call, and a name the query did not select gives -1. For example, for SELECT um_id, um_nm FROM
   * PMemberInfo only those two setters run, and every other field keeps whatever new PMemberInfo()
   * gave it.
   */
  private PMemberInfo __entityCursorConverter_marsNomadComM0DatabaseParallaxMemberPMemberInfo(
      final Cursor cursor) {
    final int _cursorIndexOfSiCd = CursorUtil.getColumnIndex(cursor, "si_cd");
    final int _cursorIndexOfCampNm = CursorUtil.getColumnIndex(cursor, "camp_nm");
    final int _cursorIndexOfUmId = CursorUtil.getColumnIndex(cursor, "um_id");
    final int _cursorIndexOfUmNm = CursorUtil.getColumnIndex(cursor, "um_nm");
    final int _cursorIndexOfUmNicNm = CursorUtil.getColumnIndex(cursor, "um_nic_nm");
    final int _cursorIndexOfUmZipcd = CursorUtil.getColumnIndex(cursor, "um_zipcd");
    final int _cursorIndexOfUmAddr1 = CursorUtil.getColumnIndex(cursor, "um_addr1");
    final int _cursorIndexOfUmAddr2 = CursorUtil.getColumnIndex(cursor, "um_addr2");
    final int _cursorIndexOfUmCel = CursorUtil.getColumnIndex(cursor, "um_cel");
    final int _cursorIndexOfUmEmail = CursorUtil.getColumnIndex(cursor, "um_email");
    final int _cursorIndexOfUmFlag = CursorUtil.getColumnIndex(cursor, "um_flag");
    final int _cursorIndexOfDeliveryZipcd = CursorUtil.getColumnIndex(cursor, "delivery_zipcd");
    final int _cursorIndexOfDeliveryAddr = CursorUtil.getColumnIndex(cursor, "delivery_addr");
    final int _cursorIndexOfProfileImg = CursorUtil.getColumnIndex(cursor, "profile_img");
    final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndex(cursor, "introduction");
    final int _cursorIndexOfDivision = CursorUtil.getColumnIndex(cursor, "division");
    final int _cursorIndexOfUmBirth = CursorUtil.getColumnIndex(cursor, "um_birth");
    final int _cursorIndexOfUmGender = CursorUtil.getColumnIndex(cursor, "um_gender");
    final int _cursorIndexOfPrtNm = CursorUtil.getColumnIndex(cursor, "prt_nm");
    final int _cursorIndexOfPrtTel = CursorUtil.getColumnIndex(cursor, "prt_tel");
    final int _cursorIndexOfLikeCnt = CursorUtil.getColumnIndex(cursor, "like_cnt");
    final int _cursorIndexOfPushDetail = CursorUtil.getColumnIndex(cursor, "push_detail");
    final int _cursorIndexOfLimitVideo = CursorUtil.getColumnIndex(cursor, "limit_video");
    final int _cursorIndexOfActId = CursorUtil.getColumnIndex(cursor, "id");
    // The entity is created before any column is read, so even a query that selects none of these
    // columns returns a non-null object.
    final PMemberInfo _entity;
    _entity = new PMemberInfo();
    // Each column follows the same pattern: skip if absent, store null if the cell is NULL,
    // otherwise read the String and pass it to the matching setter.
    if (_cursorIndexOfSiCd != -1) {
      final String _tmp;
      if (cursor.isNull(_cursorIndexOfSiCd)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfSiCd);
      }
      _entity.setSi_cd(_tmp);
    }
    if (_cursorIndexOfCampNm != -1) {
      final String _tmp_1;
      if (cursor.isNull(_cursorIndexOfCampNm)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getString(_cursorIndexOfCampNm);
      }
      _entity.setCamp_nm(_tmp_1);
    }
    if (_cursorIndexOfUmId != -1) {
      final String _tmp_2;
      if (cursor.isNull(_cursorIndexOfUmId)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getString(_cursorIndexOfUmId);
      }
      _entity.setUm_id(_tmp_2);
    }
    if (_cursorIndexOfUmNm != -1) {
      final String _tmp_3;
      if (cursor.isNull(_cursorIndexOfUmNm)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = cursor.getString(_cursorIndexOfUmNm);
      }
      _entity.setUm_nm(_tmp_3);
    }
    if (_cursorIndexOfUmNicNm != -1) {
      final String _tmp_4;
      if (cursor.isNull(_cursorIndexOfUmNicNm)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = cursor.getString(_cursorIndexOfUmNicNm);
      }
      _entity.setUm_nic_nm(_tmp_4);
    }
    if (_cursorIndexOfUmZipcd != -1) {
      final String _tmp_5;
      if (cursor.isNull(_cursorIndexOfUmZipcd)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = cursor.getString(_cursorIndexOfUmZipcd);
      }
      _entity.setUm_zipcd(_tmp_5);
    }
    if (_cursorIndexOfUmAddr1 != -1) {
      final String _tmp_6;
      if (cursor.isNull(_cursorIndexOfUmAddr1)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = cursor.getString(_cursorIndexOfUmAddr1);
      }
      _entity.setUm_addr1(_tmp_6);
    }
    if (_cursorIndexOfUmAddr2 != -1) {
      final String _tmp_7;
      if (cursor.isNull(_cursorIndexOfUmAddr2)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = cursor.getString(_cursorIndexOfUmAddr2);
      }
      _entity.setUm_addr2(_tmp_7);
    }
    if (_cursorIndexOfUmCel != -1) {
      final String _tmp_8;
      if (cursor.isNull(_cursorIndexOfUmCel)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = cursor.getString(_cursorIndexOfUmCel);
      }
      _entity.setUm_cel(_tmp_8);
    }
    if (_cursorIndexOfUmEmail != -1) {
      final String _tmp_9;
      if (cursor.isNull(_cursorIndexOfUmEmail)) {
        _tmp_9 = null;
      } else {
        _tmp_9 = cursor.getString(_cursorIndexOfUmEmail);
      }
      _entity.setUm_email(_tmp_9);
    }
    if (_cursorIndexOfUmFlag != -1) {
      final String _tmp_10;
      if (cursor.isNull(_cursorIndexOfUmFlag)) {
        _tmp_10 = null;
      } else {
        _tmp_10 = cursor.getString(_cursorIndexOfUmFlag);
      }
      _entity.setUm_flag(_tmp_10);
    }
    if (_cursorIndexOfDeliveryZipcd != -1) {
      final String _tmp_11;
      if (cursor.isNull(_cursorIndexOfDeliveryZipcd)) {
        _tmp_11 = null;
      } else {
        _tmp_11 = cursor.getString(_cursorIndexOfDeliveryZipcd);
      }
      _entity.setDelivery_zipcd(_tmp_11);
    }
    if (_cursorIndexOfDeliveryAddr != -1) {
      final String _tmp_12;
      if (cursor.isNull(_cursorIndexOfDeliveryAddr)) {
        _tmp_12 = null;
      } else {
        _tmp_12 = cursor.getString(_cursorIndexOfDeliveryAddr);
      }
      _entity.setDelivery_addr(_tmp_12);
    }
    if (_cursorIndexOfProfileImg != -1) {
      final String _tmp_13;
      if (cursor.isNull(_cursorIndexOfProfileImg)) {
        _tmp_13 = null;
      } else {
        _tmp_13 = cursor.getString(_cursorIndexOfProfileImg);
      }
      _entity.setProfile_img(_tmp_13);
    }
    if (_cursorIndexOfIntroduction != -1) {
      final String _tmp_14;
      if (cursor.isNull(_cursorIndexOfIntroduction)) {
        _tmp_14 = null;
      } else {
        _tmp_14 = cursor.getString(_cursorIndexOfIntroduction);
      }
      _entity.setIntroduction(_tmp_14);
    }
    if (_cursorIndexOfDivision != -1) {
      final String _tmp_15;
      if (cursor.isNull(_cursorIndexOfDivision)) {
        _tmp_15 = null;
      } else {
        _tmp_15 = cursor.getString(_cursorIndexOfDivision);
      }
      _entity.setDivision(_tmp_15);
    }
    if (_cursorIndexOfUmBirth != -1) {
      final String _tmp_16;
      if (cursor.isNull(_cursorIndexOfUmBirth)) {
        _tmp_16 = null;
      } else {
        _tmp_16 = cursor.getString(_cursorIndexOfUmBirth);
      }
      _entity.setUm_birth(_tmp_16);
    }
    if (_cursorIndexOfUmGender != -1) {
      final String _tmp_17;
      if (cursor.isNull(_cursorIndexOfUmGender)) {
        _tmp_17 = null;
      } else {
        _tmp_17 = cursor.getString(_cursorIndexOfUmGender);
      }
      _entity.setUm_gender(_tmp_17);
    }
    if (_cursorIndexOfPrtNm != -1) {
      final String _tmp_18;
      if (cursor.isNull(_cursorIndexOfPrtNm)) {
        _tmp_18 = null;
      } else {
        _tmp_18 = cursor.getString(_cursorIndexOfPrtNm);
      }
      _entity.setPrt_nm(_tmp_18);
    }
    if (_cursorIndexOfPrtTel != -1) {
      final String _tmp_19;
      if (cursor.isNull(_cursorIndexOfPrtTel)) {
        _tmp_19 = null;
      } else {
        _tmp_19 = cursor.getString(_cursorIndexOfPrtTel);
      }
      _entity.setPrt_tel(_tmp_19);
    }
    // like_cnt is read straight with getInt and has no isNull branch, unlike the String columns.
    if (_cursorIndexOfLikeCnt != -1) {
      final int _tmp_20;
      _tmp_20 = cursor.getInt(_cursorIndexOfLikeCnt);
      _entity.setLike_cnt(_tmp_20);
    }
    if (_cursorIndexOfPushDetail != -1) {
      final String _tmp_21;
      if (cursor.isNull(_cursorIndexOfPushDetail)) {
        _tmp_21 = null;
      } else {
        _tmp_21 = cursor.getString(_cursorIndexOfPushDetail);
      }
      _entity.setPush_detail(_tmp_21);
    }
    if (_cursorIndexOfLimitVideo != -1) {
      final String _tmp_22;
      if (cursor.isNull(_cursorIndexOfLimitVideo)) {
        _tmp_22 = null;
      } else {
        _tmp_22 = cursor.getString(_cursorIndexOfLimitVideo);
      }
      _entity.setLimit_video(_tmp_22);
    }
    // The id column index is held in _cursorIndexOfActId. The value is read with getInt, although
    // the adapters bind id with bindLong.
    if (_cursorIndexOfActId != -1) {
      final int _tmp_23;
      _tmp_23 = cursor.getInt(_cursorIndexOfActId);
      _entity.setId(_tmp_23);
    }
    // The returned entity carries the id read from the row, so passing it to update or delete
    // targets that same row.
    return _entity;
  }
}
