/*
 * Implements the JoinDao persistence operations for ParallaxJoin rows on a Room database. The
 * constructor prepares four statement adapters over the shared RoomDatabase: an INSERT OR REPLACE
 * insert, an INSERT OR FAIL insert, a delete by id and an update by id. Each write method wraps
 * one adapter call in its own transaction, marks it successful only after the call returns, and
 * ends it in a finally block, so a thrown exception rolls the write back. The query methods run a
 * caller-built SupportSQLiteQuery. They either turn cursor rows into ParallaxJoin objects through
 * one shared row mapper, or read a single integer from the first column.
 */
package mars.nomad.com.m0_database.Parallax.Join;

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
public final class JoinDao_Impl extends JoinDao {
  // Database that every adapter is bound to, and that all transactions and queries in this class
  // go through.
  private final RoomDatabase __db;

  // Insert adapter used by save and saveAll; when the new row conflicts with an existing one, the
  // existing row is replaced.
  private final EntityInsertionAdapter<ParallaxJoin> __insertionAdapterOfParallaxJoin;

  // Insert adapter used by insert and insertAll; a conflict makes the statement fail with an
  // exception instead of replacing anything.
  private final EntityInsertionAdapter<ParallaxJoin> __insertionAdapterOfParallaxJoin_1;

  // Delete adapter that matches rows on the id column only.
  private final EntityDeletionOrUpdateAdapter<ParallaxJoin> __deletionAdapterOfParallaxJoin;

  // Update adapter that rewrites every column of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<ParallaxJoin> __updateAdapterOfParallaxJoin;

  // Builds all four adapters once per instance; each keeps its SQL text and binds an entity's
  // values into it on every call.
  public JoinDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfParallaxJoin = new EntityInsertionAdapter<ParallaxJoin>(__db) {
      @Override
      public String createQuery() {
        // The 21 placeholders follow the column list in order, and bind must fill them at the same
        // positions. nullif turns an id of 0 into NULL, so an entity whose id is 0 is inserted
        // without an explicit key value. Any other id, say 7, is written as 7 and, if it conflicts
        // with an existing row, replaces that row.
        return "INSERT OR REPLACE INTO `ParallaxJoin` (`um_id`,`um_pw`,`um_pw2`,`um_nm`,`um_birth`,`um_gender`,`um_cel`,`division`,`si_cd`,`um_zip`,`um_addr1`,`um_addr2`,`um_nic`,`um_email`,`um_flag`,`introduction`,`prt_agree`,`prt_nm`,`profile_img`,`camp_nm`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParallaxJoin value) {
        // Each string getter is checked once per placeholder; a null value is bound with bindNull
        // because bindString does not take null, so a null field is stored as SQL NULL.
        if (value.getUm_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUm_id());
        }
        if (value.getUm_pw() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUm_pw());
        }
        if (value.getUm_pw2() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUm_pw2());
        }
        if (value.getUm_nm() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUm_nm());
        }
        if (value.getUm_birth() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUm_birth());
        }
        if (value.getUm_gender() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUm_gender());
        }
        if (value.getUm_cel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUm_cel());
        }
        if (value.getDivision() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDivision());
        }
        if (value.getSi_cd() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSi_cd());
        }
        if (value.getUm_zip() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUm_zip());
        }
        if (value.getUm_addr1() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUm_addr1());
        }
        if (value.getUm_addr2() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUm_addr2());
        }
        if (value.getUm_nic() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUm_nic());
        }
        if (value.getUm_email() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUm_email());
        }
        if (value.getUm_flag() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUm_flag());
        }
        if (value.getIntroduction() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getIntroduction());
        }
        if (value.getPrt_agree() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPrt_agree());
        }
        if (value.getPrt_nm() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPrt_nm());
        }
        if (value.getProfile_img() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getProfile_img());
        }
        if (value.getCamp_nm() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCamp_nm());
        }
        // The id is bound last, at position 21, which is the nullif argument in the SQL, so an id
        // of 0 here reaches the INSERT as NULL.
        stmt.bindLong(21, value.getId());
      }
    };
    this.__insertionAdapterOfParallaxJoin_1 = new EntityInsertionAdapter<ParallaxJoin>(__db) {
      @Override
      public String createQuery() {
        // Same columns and placeholder order as the replacing insert, but OR FAIL makes a
        // constraint conflict throw instead of replacing; with id 0 the nullif still sends NULL
        // for the key.
        return "INSERT OR FAIL INTO `ParallaxJoin` (`um_id`,`um_pw`,`um_pw2`,`um_nm`,`um_birth`,`um_gender`,`um_cel`,`division`,`si_cd`,`um_zip`,`um_addr1`,`um_addr2`,`um_nic`,`um_email`,`um_flag`,`introduction`,`prt_agree`,`prt_nm`,`profile_img`,`camp_nm`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParallaxJoin value) {
        // Binding mirrors the replacing adapter position by position, so any change to the column
        // order must be made in both createQuery strings and both bind methods.
        if (value.getUm_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUm_id());
        }
        if (value.getUm_pw() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUm_pw());
        }
        if (value.getUm_pw2() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUm_pw2());
        }
        if (value.getUm_nm() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUm_nm());
        }
        if (value.getUm_birth() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUm_birth());
        }
        if (value.getUm_gender() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUm_gender());
        }
        if (value.getUm_cel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUm_cel());
        }
        if (value.getDivision() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDivision());
        }
        if (value.getSi_cd() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSi_cd());
        }
        if (value.getUm_zip() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUm_zip());
        }
        if (value.getUm_addr1() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUm_addr1());
        }
        if (value.getUm_addr2() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUm_addr2());
        }
        if (value.getUm_nic() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUm_nic());
        }
        if (value.getUm_email() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUm_email());
        }
        if (value.getUm_flag() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUm_flag());
        }
        if (value.getIntroduction() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getIntroduction());
        }
        if (value.getPrt_agree() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPrt_agree());
        }
        if (value.getPrt_nm() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPrt_nm());
        }
        if (value.getProfile_img() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getProfile_img());
        }
        if (value.getCamp_nm() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCamp_nm());
        }
        stmt.bindLong(21, value.getId());
      }
    };
    this.__deletionAdapterOfParallaxJoin = new EntityDeletionOrUpdateAdapter<ParallaxJoin>(__db) {
      @Override
      public String createQuery() {
        // Only the id decides which row is removed; the entity's other fields are not compared, so
        // a stale copy with the right id still deletes the row.
        return "DELETE FROM `ParallaxJoin` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParallaxJoin value) {
        // The single placeholder takes the entity's id as a long.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfParallaxJoin = new EntityDeletionOrUpdateAdapter<ParallaxJoin>(__db) {
      @Override
      public String createQuery() {
        // All 21 columns are set, including id, and the WHERE clause matches on the same id. OR
        // ABORT makes a constraint violation throw and undoes this statement. If no row has that
        // id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `ParallaxJoin` SET `um_id` = ?,`um_pw` = ?,`um_pw2` = ?,`um_nm` = ?,`um_birth` = ?,`um_gender` = ?,`um_cel` = ?,`division` = ?,`si_cd` = ?,`um_zip` = ?,`um_addr1` = ?,`um_addr2` = ?,`um_nic` = ?,`um_email` = ?,`um_flag` = ?,`introduction` = ?,`prt_agree` = ?,`prt_nm` = ?,`profile_img` = ?,`camp_nm` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParallaxJoin value) {
        // Positions 1 to 20 bind the columns in the order of the SET list, with null strings sent
        // as SQL NULL as in the insert adapters.
        if (value.getUm_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUm_id());
        }
        if (value.getUm_pw() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUm_pw());
        }
        if (value.getUm_pw2() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUm_pw2());
        }
        if (value.getUm_nm() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUm_nm());
        }
        if (value.getUm_birth() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUm_birth());
        }
        if (value.getUm_gender() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUm_gender());
        }
        if (value.getUm_cel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUm_cel());
        }
        if (value.getDivision() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDivision());
        }
        if (value.getSi_cd() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSi_cd());
        }
        if (value.getUm_zip() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUm_zip());
        }
        if (value.getUm_addr1() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUm_addr1());
        }
        if (value.getUm_addr2() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUm_addr2());
        }
        if (value.getUm_nic() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUm_nic());
        }
        if (value.getUm_email() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUm_email());
        }
        if (value.getUm_flag() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUm_flag());
        }
        if (value.getIntroduction() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getIntroduction());
        }
        if (value.getPrt_agree() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPrt_agree());
        }
        if (value.getPrt_nm() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPrt_nm());
        }
        if (value.getProfile_img() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getProfile_img());
        }
        if (value.getCamp_nm() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCamp_nm());
        }
        // Position 21 is the new id value and position 22 is the WHERE key; both take getId, so
        // the row keeps its id and update cannot move an entity to another key.
        stmt.bindLong(21, value.getId());
        stmt.bindLong(22, value.getId());
      }
    };
  }

  @Override
  public long save(final ParallaxJoin item) {
    // Room throws here if the thread is inside a suspending (coroutine) transaction, where a
    // blocking transaction must not be started.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite reports for the row just inserted, or for the row that
      // replaced an old one.
      long _result = __insertionAdapterOfParallaxJoin.insertAndReturnId(item);
      // Only reached when the insert did not throw; without this call, endTransaction rolls the
      // work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ends the transaction on every path, committing only if it was marked successful above.
      __db.endTransaction();
    }
  }

  @Override
  public long[] saveAll(final List<ParallaxJoin> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written inside one transaction, so an exception on any element rolls all
      // of them back. The returned array holds one row id per element, in list order, and an empty
      // list gives an empty array.
      long[] _result = __insertionAdapterOfParallaxJoin.insertAndReturnIdsArray(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final ParallaxJoin item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the OR FAIL adapter, so inserting an entity that conflicts with an existing row
      // throws and the transaction is rolled back instead of replacing the row.
      long _result = __insertionAdapterOfParallaxJoin_1.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<ParallaxJoin> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As in saveAll, the whole list shares one transaction, but the first conflicting element
      // throws and no element of the list is kept.
      long[] _result = __insertionAdapterOfParallaxJoin_1.insertAndReturnIdsArray(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ParallaxJoin item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's id and runs the DELETE; the count of removed rows it yields is
      // not passed back to the caller.
      __deletionAdapterOfParallaxJoin.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ParallaxJoin item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE for this one entity; an id that matches no row leaves the table unchanged,
      // without an error.
      __updateAdapterOfParallaxJoin.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<ParallaxJoin> doFindQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The false argument asks DBUtil not to copy the cursor, and null means no cancellation
    // signal; the cursor is read directly and must be closed below.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is presized to the row count, so adding each row does not reallocate it.
      final List<ParallaxJoin> _result = new ArrayList<ParallaxJoin>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ParallaxJoin _item;
        _item = __cursorToParallaxJoin(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally releases the cursor even when mapping a row throws.
      _cursor.close();
    }
  }

  @Override
  protected ParallaxJoin doFind(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // As in doFindQuery, the cursor is not copied and is closed in finally, including when no row
    // matches.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final ParallaxJoin _result;
      if(_cursor.moveToFirst()) {
        _result = __cursorToParallaxJoin(_cursor);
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

  // The empty list tells Room that this DAO needs no type converters, since every column is bound
  // and read as a string or an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the cursor's current row to a new ParallaxJoin. Column positions are looked up by name,
  // so the query may select columns in any order, or only some of them.
  private ParallaxJoin __cursorToParallaxJoin(final Cursor _cursor) {
    // getColumnIndex gives -1 for a column the query did not select; the checks below then skip
    // that setter, so the field keeps whatever value a new ParallaxJoin starts with.
    final int _cursorIndexOfUmId = CursorUtil.getColumnIndex(_cursor, "um_id");
    final int _cursorIndexOfUmPw = CursorUtil.getColumnIndex(_cursor, "um_pw");
    final int _cursorIndexOfUmPw2 = CursorUtil.getColumnIndex(_cursor, "um_pw2");
    final int _cursorIndexOfUmNm = CursorUtil.getColumnIndex(_cursor, "um_nm");
    final int _cursorIndexOfUmBirth = CursorUtil.getColumnIndex(_cursor, "um_birth");
    final int _cursorIndexOfUmGender = CursorUtil.getColumnIndex(_cursor, "um_gender");
    final int _cursorIndexOfUmCel = CursorUtil.getColumnIndex(_cursor, "um_cel");
    final int _cursorIndexOfDivision = CursorUtil.getColumnIndex(_cursor, "division");
    final int _cursorIndexOfSiCd = CursorUtil.getColumnIndex(_cursor, "si_cd");
    final int _cursorIndexOfUmZip = CursorUtil.getColumnIndex(_cursor, "um_zip");
    final int _cursorIndexOfUmAddr1 = CursorUtil.getColumnIndex(_cursor, "um_addr1");
    final int _cursorIndexOfUmAddr2 = CursorUtil.getColumnIndex(_cursor, "um_addr2");
    final int _cursorIndexOfUmNic = CursorUtil.getColumnIndex(_cursor, "um_nic");
    final int _cursorIndexOfUmEmail = CursorUtil.getColumnIndex(_cursor, "um_email");
    final int _cursorIndexOfUmFlag = CursorUtil.getColumnIndex(_cursor, "um_flag");
    final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndex(_cursor, "introduction");
    final int _cursorIndexOfPrtAgree = CursorUtil.getColumnIndex(_cursor, "prt_agree");
    final int _cursorIndexOfPrtNm = CursorUtil.getColumnIndex(_cursor, "prt_nm");
    final int _cursorIndexOfProfileImg = CursorUtil.getColumnIndex(_cursor, "profile_img");
    final int _cursorIndexOfCampNm = CursorUtil.getColumnIndex(_cursor, "camp_nm");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
    final ParallaxJoin _item = new ParallaxJoin();
    if(_cursorIndexOfUmId != -1) {
      final String _tmpUm_id;
      // A SQL NULL is passed on as a Java null; any other value is read as a string.
      if (_cursor.isNull(_cursorIndexOfUmId)) {
        _tmpUm_id = null;
      } else {
        _tmpUm_id = _cursor.getString(_cursorIndexOfUmId);
      }
      _item.setUm_id(_tmpUm_id);
    }
    if(_cursorIndexOfUmPw != -1) {
      final String _tmpUm_pw;
      if (_cursor.isNull(_cursorIndexOfUmPw)) {
        _tmpUm_pw = null;
      } else {
        _tmpUm_pw = _cursor.getString(_cursorIndexOfUmPw);
      }
      _item.setUm_pw(_tmpUm_pw);
    }
    if(_cursorIndexOfUmPw2 != -1) {
      final String _tmpUm_pw2;
      if (_cursor.isNull(_cursorIndexOfUmPw2)) {
        _tmpUm_pw2 = null;
      } else {
        _tmpUm_pw2 = _cursor.getString(_cursorIndexOfUmPw2);
      }
      _item.setUm_pw2(_tmpUm_pw2);
    }
    if(_cursorIndexOfUmNm != -1) {
      final String _tmpUm_nm;
      if (_cursor.isNull(_cursorIndexOfUmNm)) {
        _tmpUm_nm = null;
      } else {
        _tmpUm_nm = _cursor.getString(_cursorIndexOfUmNm);
      }
      _item.setUm_nm(_tmpUm_nm);
    }
    if(_cursorIndexOfUmBirth != -1) {
      final String _tmpUm_birth;
      if (_cursor.isNull(_cursorIndexOfUmBirth)) {
        _tmpUm_birth = null;
      } else {
        _tmpUm_birth = _cursor.getString(_cursorIndexOfUmBirth);
      }
      _item.setUm_birth(_tmpUm_birth);
    }
    if(_cursorIndexOfUmGender != -1) {
      final String _tmpUm_gender;
      if (_cursor.isNull(_cursorIndexOfUmGender)) {
        _tmpUm_gender = null;
      } else {
        _tmpUm_gender = _cursor.getString(_cursorIndexOfUmGender);
      }
      _item.setUm_gender(_tmpUm_gender);
    }
    if(_cursorIndexOfUmCel != -1) {
      final String _tmpUm_cel;
      if (_cursor.isNull(_cursorIndexOfUmCel)) {
        _tmpUm_cel = null;
      } else {
        _tmpUm_cel = _cursor.getString(_cursorIndexOfUmCel);
      }
      _item.setUm_cel(_tmpUm_cel);
    }
    if(_cursorIndexOfDivision != -1) {
      final String _tmpDivision;
      if (_cursor.isNull(_cursorIndexOfDivision)) {
        _tmpDivision = null;
      } else {
        _tmpDivision = _cursor.getString(_cursorIndexOfDivision);
      }
      _item.setDivision(_tmpDivision);
    }
    if(_cursorIndexOfSiCd != -1) {
      final String _tmpSi_cd;
      if (_cursor.isNull(_cursorIndexOfSiCd)) {
        _tmpSi_cd = null;
      } else {
        _tmpSi_cd = _cursor.getString(_cursorIndexOfSiCd);
      }
      _item.setSi_cd(_tmpSi_cd);
    }
    if(_cursorIndexOfUmZip != -1) {
      final String _tmpUm_zip;
      if (_cursor.isNull(_cursorIndexOfUmZip)) {
        _tmpUm_zip = null;
      } else {
        _tmpUm_zip = _cursor.getString(_cursorIndexOfUmZip);
      }
      _item.setUm_zip(_tmpUm_zip);
    }
    if(_cursorIndexOfUmAddr1 != -1) {
      final String _tmpUm_addr1;
      if (_cursor.isNull(_cursorIndexOfUmAddr1)) {
        _tmpUm_addr1 = null;
      } else {
        _tmpUm_addr1 = _cursor.getString(_cursorIndexOfUmAddr1);
      }
      _item.setUm_addr1(_tmpUm_addr1);
    }
    if(_cursorIndexOfUmAddr2 != -1) {
      final String _tmpUm_addr2;
      if (_cursor.isNull(_cursorIndexOfUmAddr2)) {
        _tmpUm_addr2 = null;
      } else {
        _tmpUm_addr2 = _cursor.getString(_cursorIndexOfUmAddr2);
      }
      _item.setUm_addr2(_tmpUm_addr2);
    }
    if(_cursorIndexOfUmNic != -1) {
      final String _tmpUm_nic;
      if (_cursor.isNull(_cursorIndexOfUmNic)) {
        _tmpUm_nic = null;
      } else {
        _tmpUm_nic = _cursor.getString(_cursorIndexOfUmNic);
      }
      _item.setUm_nic(_tmpUm_nic);
    }
    if(_cursorIndexOfUmEmail != -1) {
      final String _tmpUm_email;
      if (_cursor.isNull(_cursorIndexOfUmEmail)) {
        _tmpUm_email = null;
      } else {
        _tmpUm_email = _cursor.getString(_cursorIndexOfUmEmail);
      }
      _item.setUm_email(_tmpUm_email);
    }
    if(_cursorIndexOfUmFlag != -1) {
      final String _tmpUm_flag;
      if (_cursor.isNull(_cursorIndexOfUmFlag)) {
        _tmpUm_flag = null;
      } else {
        _tmpUm_flag = _cursor.getString(_cursorIndexOfUmFlag);
      }
      _item.setUm_flag(_tmpUm_flag);
    }
    if(_cursorIndexOfIntroduction != -1) {
      final String _tmpIntroduction;
      if (_cursor.isNull(_cursorIndexOfIntroduction)) {
        _tmpIntroduction = null;
      } else {
        _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
      }
      _item.setIntroduction(_tmpIntroduction);
    }
    if(_cursorIndexOfPrtAgree != -1) {
      final String _tmpPrt_agree;
      if (_cursor.isNull(_cursorIndexOfPrtAgree)) {
        _tmpPrt_agree = null;
      } else {
        _tmpPrt_agree = _cursor.getString(_cursorIndexOfPrtAgree);
      }
      _item.setPrt_agree(_tmpPrt_agree);
    }
    if(_cursorIndexOfPrtNm != -1) {
      final String _tmpPrt_nm;
      if (_cursor.isNull(_cursorIndexOfPrtNm)) {
        _tmpPrt_nm = null;
      } else {
        _tmpPrt_nm = _cursor.getString(_cursorIndexOfPrtNm);
      }
      _item.setPrt_nm(_tmpPrt_nm);
    }
    if(_cursorIndexOfProfileImg != -1) {
      final String _tmpProfile_img;
      if (_cursor.isNull(_cursorIndexOfProfileImg)) {
        _tmpProfile_img = null;
      } else {
        _tmpProfile_img = _cursor.getString(_cursorIndexOfProfileImg);
      }
      _item.setProfile_img(_tmpProfile_img);
    }
    if(_cursorIndexOfCampNm != -1) {
      final String _tmpCamp_nm;
      if (_cursor.isNull(_cursorIndexOfCampNm)) {
        _tmpCamp_nm = null;
      } else {
        _tmpCamp_nm = _cursor.getString(_cursorIndexOfCampNm);
      }
      _item.setCamp_nm(_tmpCamp_nm);
    }
    if(_cursorIndexOfId != -1) {
      // The id is read with getInt, with no NULL branch like the string columns have.
      _item.setId(_cursor.getInt(_cursorIndexOfId));
    }
    // Each call builds a fresh object and does not move the cursor; the caller advances it between
    // rows.
    return _item;
  }
}
