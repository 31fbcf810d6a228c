/*
 * Maps LoginUser objects to and from rows of the `LoginUser` table through Room's SQLite helpers,
 * implementing the abstract operations of LoginUserDao. The constructor builds four statement
 * adapters once, each pairing a fixed SQL string with a bind routine that copies LoginUser getters
 * into numbered placeholders. The write methods (save, saveAll, insert, insertAll, delete, update)
 * each wrap one adapter call in its own transaction. The read and count methods run a query
 * supplied by the caller and turn the cursor into objects through convertCursorToLoginUser, which
 * skips any column the query did not select.
 */
package mars.nomad.com.m0_database.Parallax.LoginUser;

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

public final class LoginUserDao_Impl extends LoginUserDao {
  /**
   * The single database handle shared by all four adapters and all query methods; every
   * transaction begin, commit mark and end goes through it.
   */
  private final RoomDatabase __db;

  /**
   * Upsert adapter used by save and saveAll: a row whose key conflicts with an existing one
   * replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<LoginUser> __insertionAdapterOfLoginUser;

  /**
   * Strict insert adapter used by insert and insertAll: the same columns and binding as the upsert
   * adapter, but a constraint conflict makes the statement fail.
   */
  private final EntityInsertionAdapter<LoginUser> __insertionAdapterOfLoginUser_1;

  /**
   * Delete adapter used by delete; it binds only the id, so the other fields of the passed object
   * play no part in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<LoginUser> __deletionAdapterOfLoginUser;

  /**
   * Update adapter used by update; it rewrites every column of the row whose id matches the
   * object's id.
   */
  private final EntityDeletionOrUpdateAdapter<LoginUser> __updateAdapterOfLoginUser;

  public LoginUserDao_Impl(RoomDatabase __db) {
    super();
    this.__db = __db;
    // Placeholders 1 to 15 take the string fields in the same order as the column list in the SQL,
    // and placeholder 16 takes the id, so the SQL column order and the bind indexes must be
    // changed together.
    this.__insertionAdapterOfLoginUser = new EntityInsertionAdapter<LoginUser>(__db) {
      @Override
      public String createQuery() {
        // Because of nullif(?, 0), an id of 0 reaches the table as NULL rather than 0: getId() of
        // 0 binds 0 and nullif(0, 0) yields NULL, while getId() of 7 stores 7.
        return "INSERT OR REPLACE INTO `LoginUser` (`si_cd`,`camp_nm`,`usr_seq`,`um_id`,`um_nm`,`um_nic_nm`,`age`,`reg_ymd`,`loginId`,`password`,`profile`,`membership`,`um_birth`,`um_gender`,`um_flag`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginUser value) {
        // Each nullable string is bound as SQL NULL when absent, so a null field is stored as NULL
        // rather than as text.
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
        if (value.getUsr_seq() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUsr_seq());
        }
        if (value.getUm_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUm_id());
        }
        if (value.getUm_nm() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUm_nm());
        }
        if (value.getUm_nic_nm() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUm_nic_nm());
        }
        if (value.getAge() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAge());
        }
        if (value.getReg_ymd() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReg_ymd());
        }
        if (value.getLoginId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLoginId());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPassword());
        }
        if (value.getProfile() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProfile());
        }
        if (value.getMembership() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMembership());
        }
        if (value.getUm_birth() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUm_birth());
        }
        if (value.getUm_gender() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUm_gender());
        }
        if (value.getUm_flag() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUm_flag());
        }
        // The id is always bound with bindLong, with no null check, unlike the string fields
        // above.
        stmt.bindLong(16, value.getId());
      }
    };
    // Identical to the upsert adapter except for the conflict clause, so any change to the column
    // list or binding must be made in both.
    this.__insertionAdapterOfLoginUser_1 = new EntityInsertionAdapter<LoginUser>(__db) {
      @Override
      public String createQuery() {
        // OR FAIL stops at the first conflicting row and raises an error; since the caller's
        // transaction is then never marked successful, ending it rolls back the rows already
        // written in that call.
        return "INSERT OR FAIL INTO `LoginUser` (`si_cd`,`camp_nm`,`usr_seq`,`um_id`,`um_nm`,`um_nic_nm`,`age`,`reg_ymd`,`loginId`,`password`,`profile`,`membership`,`um_birth`,`um_gender`,`um_flag`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginUser value) {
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
        if (value.getUsr_seq() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUsr_seq());
        }
        if (value.getUm_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUm_id());
        }
        if (value.getUm_nm() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUm_nm());
        }
        if (value.getUm_nic_nm() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUm_nic_nm());
        }
        if (value.getAge() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAge());
        }
        if (value.getReg_ymd() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReg_ymd());
        }
        if (value.getLoginId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLoginId());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPassword());
        }
        if (value.getProfile() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProfile());
        }
        if (value.getMembership() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMembership());
        }
        if (value.getUm_birth() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUm_birth());
        }
        if (value.getUm_gender() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUm_gender());
        }
        if (value.getUm_flag() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUm_flag());
        }
        stmt.bindLong(16, value.getId());
      }
    };
    // Deletion by primary key only: a LoginUser whose id matches no row deletes nothing and raises
    // no error.
    this.__deletionAdapterOfLoginUser = new EntityDeletionOrUpdateAdapter<LoginUser>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LoginUser` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginUser value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Binds the 15 string columns plus the id in the SET clause, then the id again for the WHERE
    // clause, giving 17 placeholders in all.
    this.__updateAdapterOfLoginUser = new EntityDeletionOrUpdateAdapter<LoginUser>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict cancel the statement's changes and raise an error;
        // an id matching no row updates nothing.
        return "UPDATE OR ABORT `LoginUser` SET `si_cd` = ?,`camp_nm` = ?,`usr_seq` = ?,`um_id` = ?,`um_nm` = ?,`um_nic_nm` = ?,`age` = ?,`reg_ymd` = ?,`loginId` = ?,`password` = ?,`profile` = ?,`membership` = ?,`um_birth` = ?,`um_gender` = ?,`um_flag` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginUser value) {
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
        if (value.getUsr_seq() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUsr_seq());
        }
        if (value.getUm_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUm_id());
        }
        if (value.getUm_nm() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUm_nm());
        }
        if (value.getUm_nic_nm() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUm_nic_nm());
        }
        if (value.getAge() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAge());
        }
        if (value.getReg_ymd() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReg_ymd());
        }
        if (value.getLoginId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLoginId());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPassword());
        }
        if (value.getProfile() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProfile());
        }
        if (value.getMembership() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMembership());
        }
        if (value.getUm_birth() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUm_birth());
        }
        if (value.getUm_gender() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUm_gender());
        }
        if (value.getUm_flag() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUm_flag());
        }
        // Writes the id back into the id column; since it equals the WHERE value bound next, the
        // row keeps its key.
        stmt.bindLong(16, value.getId());
        // The WHERE placeholder: the same id selects the row to rewrite, so update cannot move a
        // row to a new id.
        stmt.bindLong(17, value.getId());
      }
    };
  }

  /**
   * Upserts one user and returns the row id the insert produced, using the OR REPLACE adapter
   * inside a transaction of its own.
   */
  @Override
  public long save(final LoginUser item) {
    // Fails at once if the call is made inside a transaction owned by suspending code, since this
    // blocking call would not join it.
    __db.assertNotSuspendingTransaction();
    // The transaction is opened before the adapter runs, and the finally block ends it on every
    // path, so a thrown error never leaves it open.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLoginUser.insertAndReturnId(item);
      // Marks the work to be committed; it is reached only when the insert returned normally, so
      // an exception causes a rollback when endTransaction runs.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Upserts every user in the list inside one transaction and returns their row ids in list order;
   * an empty list yields an empty array.
   */
  @Override
  public long[] saveAll(final List<LoginUser> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfLoginUser.insertAndReturnIdsArray(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one user with the OR FAIL adapter, so a duplicate key raises an error instead of
   * replacing the row; returns the new row id.
   */
  @Override
  public long insert(final LoginUser item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLoginUser_1.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts every user in one transaction; a conflict on any item fails the call and rolls back
   * the items already written before it.
   */
  @Override
  public long[] insertAll(final List<LoginUser> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfLoginUser_1.insertAndReturnIdsArray(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose id equals item's id, in its own transaction; the count of deleted rows
   * returned by handle is discarded.
   */
  @Override
  public void delete(final LoginUser item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLoginUser.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the row matching item's id with all of item's fields; the number of rows changed is
   * discarded, so a missing row goes unnoticed.
   */
  @Override
  public void update(final LoginUser item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLoginUser.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the caller's query and converts every row it returns, in cursor order; a query with no
   * rows gives an empty list, not null.
   */
  @Override
  protected List<LoginUser> doFindQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The cursor is used directly rather than copied, and no cancellation signal is given; it must
    // be closed, which the finally block does.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is sized from the cursor's row count so adding the rows does not need to grow it.
      final List<LoginUser> _result = new ArrayList<LoginUser>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LoginUser _item;
        final Cursor _tmpCursor = _cursor;

        _item = convertCursorToLoginUser(_tmpCursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns only the first row of the caller's query as a LoginUser, or null when the query yields
   * no rows; any further rows are ignored.
   */
  @Override
  protected LoginUser doFind(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final LoginUser _result;
      if(_cursor.moveToFirst()) {
        final Cursor _tmpCursor = _cursor;

        _result = convertCursorToLoginUser(_tmpCursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns the integer in the first column of the first row of the caller's query, or 0 when it
   * yields no rows; the query text itself decides what that number means.
   */
  @Override
  protected int doDeleteAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Only column 0 is read, so the supplied query must put its count or result value first.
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
   * Works exactly like doDeleteAll: the first column of the first result row as an int, or 0 for
   * an empty result.
   */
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
   * Returns an empty list, since every column maps to a String or an int and no type converters
   * are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Builds a LoginUser from the cursor's current row; the caller must have positioned the cursor
   * on a valid row first.
   */
  private LoginUser convertCursorToLoginUser(final Cursor _cursor) {
    // Columns are looked up by name on every call, so a query may select the columns in any order
    // or leave some out; a column that is absent gives -1.
    final int _cursorIndexOfSiCd = CursorUtil.getColumnIndex(_cursor, "si_cd");
    final int _cursorIndexOfCampNm = CursorUtil.getColumnIndex(_cursor, "camp_nm");
    final int _cursorIndexOfUsrSeq = CursorUtil.getColumnIndex(_cursor, "usr_seq");
    final int _cursorIndexOfUmId = CursorUtil.getColumnIndex(_cursor, "um_id");
    final int _cursorIndexOfUmNm = CursorUtil.getColumnIndex(_cursor, "um_nm");
    final int _cursorIndexOfUmNicNm = CursorUtil.getColumnIndex(_cursor, "um_nic_nm");
    final int _cursorIndexOfAge = CursorUtil.getColumnIndex(_cursor, "age");
    final int _cursorIndexOfRegYmd = CursorUtil.getColumnIndex(_cursor, "reg_ymd");
    final int _cursorIndexOfLoginId = CursorUtil.getColumnIndex(_cursor, "loginId");
    final int _cursorIndexOfPassword = CursorUtil.getColumnIndex(_cursor, "password");
    final int _cursorIndexOfProfile = CursorUtil.getColumnIndex(_cursor, "profile");
    final int _cursorIndexOfMembership = CursorUtil.getColumnIndex(_cursor, "membership");
    final int _cursorIndexOfUmBirth = CursorUtil.getColumnIndex(_cursor, "um_birth");
    final int _cursorIndexOfUmGender = CursorUtil.getColumnIndex(_cursor, "um_gender");
    final int _cursorIndexOfUmFlag = CursorUtil.getColumnIndex(_cursor, "um_flag");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
    // Starts from a default-constructed object, so any field whose column is absent keeps whatever
    // value LoginUser gives it by default.
    final LoginUser _item = new LoginUser();
    // Each field is set only when its column is present; for example a query selecting just `id`
    // and `loginId` leaves the other fourteen setters uncalled.
    if (_cursorIndexOfSiCd != -1) {
      final String _tmpSi_cd;
      // A NULL cell maps to a null string rather than to whatever getString would yield.
      if (_cursor.isNull(_cursorIndexOfSiCd)) {
        _tmpSi_cd = null;
      } else {
        _tmpSi_cd = _cursor.getString(_cursorIndexOfSiCd);
      }
      _item.setSi_cd(_tmpSi_cd);
    }
    if (_cursorIndexOfCampNm != -1) {
      final String _tmpCamp_nm;
      if (_cursor.isNull(_cursorIndexOfCampNm)) {
        _tmpCamp_nm = null;
      } else {
        _tmpCamp_nm = _cursor.getString(_cursorIndexOfCampNm);
      }
      _item.setCamp_nm(_tmpCamp_nm);
    }
    if (_cursorIndexOfUsrSeq != -1) {
      final String _tmpUsr_seq;
      if (_cursor.isNull(_cursorIndexOfUsrSeq)) {
        _tmpUsr_seq = null;
      } else {
        _tmpUsr_seq = _cursor.getString(_cursorIndexOfUsrSeq);
      }
      _item.setUsr_seq(_tmpUsr_seq);
    }
    if (_cursorIndexOfUmId != -1) {
      final String _tmpUm_id;
      if (_cursor.isNull(_cursorIndexOfUmId)) {
        _tmpUm_id = null;
      } else {
        _tmpUm_id = _cursor.getString(_cursorIndexOfUmId);
      }
      _item.setUm_id(_tmpUm_id);
    }
    if (_cursorIndexOfUmNm != -1) {
      final String _tmpUm_nm;
      if (_cursor.isNull(_cursorIndexOfUmNm)) {
        _tmpUm_nm = null;
      } else {
        _tmpUm_nm = _cursor.getString(_cursorIndexOfUmNm);
      }
      _item.setUm_nm(_tmpUm_nm);
    }
    if (_cursorIndexOfUmNicNm != -1) {
      final String _tmpUm_nic_nm;
      if (_cursor.isNull(_cursorIndexOfUmNicNm)) {
        _tmpUm_nic_nm = null;
      } else {
        _tmpUm_nic_nm = _cursor.getString(_cursorIndexOfUmNicNm);
      }
      _item.setUm_nic_nm(_tmpUm_nic_nm);
    }
    if (_cursorIndexOfAge != -1) {
      final String _tmpAge;
      if (_cursor.isNull(_cursorIndexOfAge)) {
        _tmpAge = null;
      } else {
        _tmpAge = _cursor.getString(_cursorIndexOfAge);
      }
      _item.setAge(_tmpAge);
    }
    if (_cursorIndexOfRegYmd != -1) {
      final String _tmpReg_ymd;
      if (_cursor.isNull(_cursorIndexOfRegYmd)) {
        _tmpReg_ymd = null;
      } else {
        _tmpReg_ymd = _cursor.getString(_cursorIndexOfRegYmd);
      }
      _item.setReg_ymd(_tmpReg_ymd);
    }
    if (_cursorIndexOfLoginId != -1) {
      final String _tmpLoginId;
      if (_cursor.isNull(_cursorIndexOfLoginId)) {
        _tmpLoginId = null;
      } else {
        _tmpLoginId = _cursor.getString(_cursorIndexOfLoginId);
      }
      _item.setLoginId(_tmpLoginId);
    }
    if (_cursorIndexOfPassword != -1) {
      final String _tmpPassword;
      if (_cursor.isNull(_cursorIndexOfPassword)) {
        _tmpPassword = null;
      } else {
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
      }
      _item.setPassword(_tmpPassword);
    }
    if (_cursorIndexOfProfile != -1) {
      final String _tmpProfile;
      if (_cursor.isNull(_cursorIndexOfProfile)) {
        _tmpProfile = null;
      } else {
        _tmpProfile = _cursor.getString(_cursorIndexOfProfile);
      }
      _item.setProfile(_tmpProfile);
    }
    if (_cursorIndexOfMembership != -1) {
      final String _tmpMembership;
      if (_cursor.isNull(_cursorIndexOfMembership)) {
        _tmpMembership = null;
      } else {
        _tmpMembership = _cursor.getString(_cursorIndexOfMembership);
      }
      _item.setMembership(_tmpMembership);
    }
    if (_cursorIndexOfUmBirth != -1) {
      final String _tmpUm_birth;
      if (_cursor.isNull(_cursorIndexOfUmBirth)) {
        _tmpUm_birth = null;
      } else {
        _tmpUm_birth = _cursor.getString(_cursorIndexOfUmBirth);
      }
      _item.setUm_birth(_tmpUm_birth);
    }
    if (_cursorIndexOfUmGender != -1) {
      final String _tmpUm_gender;
      if (_cursor.isNull(_cursorIndexOfUmGender)) {
        _tmpUm_gender = null;
      } else {
        _tmpUm_gender = _cursor.getString(_cursorIndexOfUmGender);
      }
      _item.setUm_gender(_tmpUm_gender);
    }
    if (_cursorIndexOfUmFlag != -1) {
      final String _tmpUm_flag;
      if (_cursor.isNull(_cursorIndexOfUmFlag)) {
        _tmpUm_flag = null;
      } else {
        _tmpUm_flag = _cursor.getString(_cursorIndexOfUmFlag);
      }
      _item.setUm_flag(_tmpUm_flag);
    }
    // The id is the only numeric column and is read with getInt with no NULL check, unlike the
    // string columns above.
    if (_cursorIndexOfId != -1) {
      final int _tmpId;
      _tmpId = _cursor.getInt(_cursorIndexOfId);
      _item.setId(_tmpId);
    }
    // The returned object is a new instance on each call, so doFindQuery gets one separate
    // LoginUser per row.
    return _item;
  }
}
