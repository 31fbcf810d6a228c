/*
 * Stores Device rows in a Room table named Device and reads them back as Device objects. The
 * constructor builds four statement adapters, each pairing one SQL text with a bind routine that
 * maps Device getters onto numbered placeholders. The public save, saveAll, insert, insertAll,
 * delete and update methods each run one adapter inside their own transaction. The protected query
 * methods take a SupportSQLiteQuery built elsewhere and run it through DBUtil.query with no
 * transaction. They turn the cursor into a list, a single Device or an integer, and the list and
 * single-row paths share one private row converter. The only state is the database handle and the
 * four adapters, all fixed at construction.
 */
package mars.nomad.com.m0_database.Linno.Device;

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
 * Concrete DeviceDao backed by a RoomDatabase. Every write method wraps its adapter call in
 * beginTransaction, setTransactionSuccessful and endTransaction. An exception from the adapter
 * therefore skips the success mark, and the endTransaction in finally rolls the work back instead
 * of committing it.
 */
public final class DeviceDao_Impl extends DeviceDao {
  /**
   * Handle that supplies every statement and cursor in this class. It is also what the
   * blocking-call check runs against before each operation.
   */
  private final RoomDatabase __db;

  /**
   * Adapter whose SQL is INSERT OR REPLACE. It is used by save and saveAll, so a row whose key
   * clashes with a stored row replaces that row instead of raising an error.
   */
  private final EntityInsertionAdapter<Device> __insertionAdapterOfDevice;

  /**
   * Adapter whose SQL is INSERT OR FAIL, with the same column binding as the replace adapter. It
   * is used by insert and insertAll, so a key clash raises an error instead of overwriting the
   * stored row.
   */
  private final EntityInsertionAdapter<Device> __insertionAdapterOfDevice_1;

  /**
   * Adapter that deletes by device_seq alone; the other fields of the passed Device play no part.
   */
  private final EntityDeletionOrUpdateAdapter<Device> __deletionAdapterOfDevice;

  /**
   * Adapter that rewrites every column of the row whose device_seq matches the passed Device.
   */
  private final EntityDeletionOrUpdateAdapter<Device> __updateAdapterOfDevice;

  public DeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The order of the column list and the bind indexes must match one to one: index 1 is
    // device_seq and index 31 is order_num. Reordering one side without the other would write
    // values into the wrong columns.
    this.__insertionAdapterOfDevice = new EntityInsertionAdapter<Device>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, SQLite resolves a uniqueness conflict by removing the old row and
        // inserting this one. Any field that is null in the new Device is therefore stored as
        // NULL, even if the old row held a value.
        return "INSERT OR REPLACE INTO `Device` (`device_seq`,`user_id`,`device_serial`,`device_img`,`device_thumb`,`device_type`,`device_name`,`zone_key`,`group_key`,`group_name`,`group_type`,`device_reg_date`,`cool_warm`,`brightness`,`red`,`green`,`blue`,`power_on_off`,`zero_ten`,`pir_off_time`,`security_on_off`,`sensor_on_off`,`ten_persent_to_hour`,`ten_persent_to_min`,`ten_persent_from_hour`,`ten_persent_from_min`,`sort_num`,`sun_cycle_enabled`,`sun_cycle_kelvin`,`version`,`order_num`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Device value) {
        // device_seq is bound with bindLong and no null test because the getter yields a
        // primitive. Every later column is a String that may be null and gets a two-way branch.
        stmt.bindLong(1, value.getDevice_seq());
        // A null String is written with bindNull instead of going to bindString, so the column
        // holds SQL NULL. The converter below maps that back to a null field. The same pattern
        // repeats for indexes 2 through 31.
        if (value.getUser_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUser_id());
        }
        if (value.getDevice_serial() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDevice_serial());
        }
        if (value.getDevice_img() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDevice_img());
        }
        if (value.getDevice_thumb() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDevice_thumb());
        }
        if (value.getDevice_type() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDevice_type());
        }
        if (value.getDevice_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDevice_name());
        }
        if (value.getZone_key() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getZone_key());
        }
        if (value.getGroup_key() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGroup_key());
        }
        if (value.getGroup_name() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGroup_name());
        }
        if (value.getGroup_type() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGroup_type());
        }
        // The registration date is bound as plain text; no date conversion happens here, which
        // fits the empty converter list further down.
        if (value.getDevice_reg_date() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDevice_reg_date());
        }
        if (value.getCool_warm() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCool_warm());
        }
        // Brightness and the red, green and blue values are bound as strings like every other
        // column after the first. The code itself does no numeric parsing or range check.
        if (value.getBrightness() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBrightness());
        }
        if (value.getRed() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRed());
        }
        if (value.getGreen() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getGreen());
        }
        if (value.getBlue() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBlue());
        }
        if (value.getPower_on_off() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPower_on_off());
        }
        if (value.getZero_ten() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getZero_ten());
        }
        if (value.getPir_off_time() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPir_off_time());
        }
        if (value.getSecurity_on_off() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSecurity_on_off());
        }
        if (value.getSensor_on_off() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSensor_on_off());
        }
        if (value.getTen_persent_to_hour() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTen_persent_to_hour());
        }
        if (value.getTen_persent_to_min() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTen_persent_to_min());
        }
        if (value.getTen_persent_from_hour() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTen_persent_from_hour());
        }
        if (value.getTen_persent_from_min() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getTen_persent_from_min());
        }
        if (value.getSort_num() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSort_num());
        }
        if (value.getSun_cycle_enabled() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSun_cycle_enabled());
        }
        if (value.getSun_cycle_kelvin() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSun_cycle_kelvin());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getVersion());
        }
        // Index 31 is the last of the 31 placeholders. Adding a Device column means extending the
        // column list, the placeholder count, this bind sequence and the cursor converter
        // together.
        if (value.getOrder_num() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getOrder_num());
        }
      }
    };
    // Copy of the first adapter's binding; only the conflict clause in the SQL differs.
    this.__insertionAdapterOfDevice_1 = new EntityInsertionAdapter<Device>(__db) {
      @Override
      public String createQuery() {
        // OR FAIL stops at the conflicting row and raises an error. Inside insertAll the error
        // escapes insertAndReturnIdsArray before setTransactionSuccessful, so endTransaction also
        // discards rows of the batch already written.
        return "INSERT OR FAIL INTO `Device` (`device_seq`,`user_id`,`device_serial`,`device_img`,`device_thumb`,`device_type`,`device_name`,`zone_key`,`group_key`,`group_name`,`group_type`,`device_reg_date`,`cool_warm`,`brightness`,`red`,`green`,`blue`,`power_on_off`,`zero_ten`,`pir_off_time`,`security_on_off`,`sensor_on_off`,`ten_persent_to_hour`,`ten_persent_to_min`,`ten_persent_from_hour`,`ten_persent_from_min`,`sort_num`,`sun_cycle_enabled`,`sun_cycle_kelvin`,`version`,`order_num`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Device value) {
        // Same mapping as the replace adapter: index 1 takes the primitive key, and indexes 2 to
        // 31 take nullable strings.
        stmt.bindLong(1, value.getDevice_seq());
        if (value.getUser_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUser_id());
        }
        if (value.getDevice_serial() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDevice_serial());
        }
        if (value.getDevice_img() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDevice_img());
        }
        if (value.getDevice_thumb() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDevice_thumb());
        }
        if (value.getDevice_type() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDevice_type());
        }
        if (value.getDevice_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDevice_name());
        }
        if (value.getZone_key() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getZone_key());
        }
        if (value.getGroup_key() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGroup_key());
        }
        if (value.getGroup_name() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGroup_name());
        }
        if (value.getGroup_type() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGroup_type());
        }
        if (value.getDevice_reg_date() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDevice_reg_date());
        }
        if (value.getCool_warm() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCool_warm());
        }
        if (value.getBrightness() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBrightness());
        }
        if (value.getRed() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRed());
        }
        if (value.getGreen() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getGreen());
        }
        if (value.getBlue() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBlue());
        }
        if (value.getPower_on_off() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPower_on_off());
        }
        if (value.getZero_ten() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getZero_ten());
        }
        if (value.getPir_off_time() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPir_off_time());
        }
        if (value.getSecurity_on_off() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSecurity_on_off());
        }
        if (value.getSensor_on_off() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSensor_on_off());
        }
        if (value.getTen_persent_to_hour() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTen_persent_to_hour());
        }
        if (value.getTen_persent_to_min() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTen_persent_to_min());
        }
        if (value.getTen_persent_from_hour() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTen_persent_from_hour());
        }
        if (value.getTen_persent_from_min() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getTen_persent_from_min());
        }
        if (value.getSort_num() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSort_num());
        }
        if (value.getSun_cycle_enabled() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSun_cycle_enabled());
        }
        if (value.getSun_cycle_kelvin() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSun_cycle_kelvin());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getVersion());
        }
        if (value.getOrder_num() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getOrder_num());
        }
      }
    };
    // The delete adapter needs only the key column, so its bind step is a single call.
    this.__deletionAdapterOfDevice = new EntityDeletionOrUpdateAdapter<Device>(__db) {
      @Override
      public String createQuery() {
        // Only device_seq selects the row. If no stored row has that value, the statement deletes
        // nothing and raises no error.
        return "DELETE FROM `Device` WHERE `device_seq` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Device value) {
        // The one placeholder is filled from the entity's device_seq.
        stmt.bindLong(1, value.getDevice_seq());
      }
    };
    // The update adapter sets all 31 columns and then binds a 32nd placeholder for the WHERE
    // clause.
    this.__updateAdapterOfDevice = new EntityDeletionOrUpdateAdapter<Device>(__db) {
      @Override
      public String createQuery() {
        // The SET list includes device_seq itself, and it is bound to the same value as the WHERE
        // key, so the key is written back unchanged. OR ABORT undoes this statement on a
        // constraint error and raises the error.
        return "UPDATE OR ABORT `Device` SET `device_seq` = ?,`user_id` = ?,`device_serial` = ?,`device_img` = ?,`device_thumb` = ?,`device_type` = ?,`device_name` = ?,`zone_key` = ?,`group_key` = ?,`group_name` = ?,`group_type` = ?,`device_reg_date` = ?,`cool_warm` = ?,`brightness` = ?,`red` = ?,`green` = ?,`blue` = ?,`power_on_off` = ?,`zero_ten` = ?,`pir_off_time` = ?,`security_on_off` = ?,`sensor_on_off` = ?,`ten_persent_to_hour` = ?,`ten_persent_to_min` = ?,`ten_persent_from_hour` = ?,`ten_persent_from_min` = ?,`sort_num` = ?,`sun_cycle_enabled` = ?,`sun_cycle_kelvin` = ?,`version` = ?,`order_num` = ? WHERE `device_seq` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Device value) {
        // Indexes 1 to 31 fill the SET list in the same column order as the insert adapters.
        stmt.bindLong(1, value.getDevice_seq());
        if (value.getUser_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUser_id());
        }
        if (value.getDevice_serial() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDevice_serial());
        }
        if (value.getDevice_img() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDevice_img());
        }
        if (value.getDevice_thumb() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDevice_thumb());
        }
        if (value.getDevice_type() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDevice_type());
        }
        if (value.getDevice_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDevice_name());
        }
        if (value.getZone_key() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getZone_key());
        }
        if (value.getGroup_key() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGroup_key());
        }
        if (value.getGroup_name() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGroup_name());
        }
        if (value.getGroup_type() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGroup_type());
        }
        if (value.getDevice_reg_date() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDevice_reg_date());
        }
        if (value.getCool_warm() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCool_warm());
        }
        if (value.getBrightness() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBrightness());
        }
        if (value.getRed() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRed());
        }
        if (value.getGreen() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getGreen());
        }
        if (value.getBlue() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBlue());
        }
        if (value.getPower_on_off() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPower_on_off());
        }
        if (value.getZero_ten() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getZero_ten());
        }
        if (value.getPir_off_time() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPir_off_time());
        }
        if (value.getSecurity_on_off() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSecurity_on_off());
        }
        if (value.getSensor_on_off() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSensor_on_off());
        }
        if (value.getTen_persent_to_hour() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTen_persent_to_hour());
        }
        if (value.getTen_persent_to_min() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTen_persent_to_min());
        }
        if (value.getTen_persent_from_hour() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTen_persent_from_hour());
        }
        if (value.getTen_persent_from_min() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getTen_persent_from_min());
        }
        if (value.getSort_num() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSort_num());
        }
        if (value.getSun_cycle_enabled() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSun_cycle_enabled());
        }
        if (value.getSun_cycle_kelvin() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSun_cycle_kelvin());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getVersion());
        }
        if (value.getOrder_num() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getOrder_num());
        }
        // Index 32 feeds the WHERE clause from the same getter as index 1. An update therefore
        // only touches the row already keyed by this Device's device_seq and cannot move it to
        // another key.
        stmt.bindLong(32, value.getDevice_seq());
      }
    };
  }

  @Override
  public long save(final Device item) {
    // Fails at once if this blocking call runs inside a suspending Room transaction on the same
    // database, instead of starting a nested blocking transaction there.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId runs the INSERT OR REPLACE and returns the row id of the row it just
      // inserted.
      final long _result = __insertionAdapterOfDevice.insertAndReturnId(item);
      // Success is marked before the return so that the finally block commits. If the insert
      // throws, this line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] saveAll(final List<Device> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per list element, in list order. An empty list yields an empty array
      // and commits an empty transaction.
      final long[] _result = __insertionAdapterOfDevice.insertAndReturnIdsArray(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final Device item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // On success, the returned value is the row id of the new row.
      final long _result = __insertionAdapterOfDevice_1.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<Device> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // For a list of three new devices, the result is an array of three row ids in list order.
      final long[] _result = __insertionAdapterOfDevice_1.insertAndReturnIdsArray(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Device item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE with the key bound from item.
      __deletionAdapterOfDevice.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Device item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all 32 placeholders and executes the UPDATE OR ABORT.
      __updateAdapterOfDevice.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<Device> doFindQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // DBUtil.query runs outside any transaction. The false argument asks it not to copy the
    // cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getCount sizes the list to the row count before iterating.
      final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once. Zero rows
      // yields an empty list, never null.
      while(_cursor.moveToNext()) {
        final Device _item;
        // Each row is converted by column name, so the query may select any subset of Device
        // columns.
        _item = __entityCursorConverter_marsNomadComM0DatabaseLinnoDeviceDevice(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed in finally, so it is released even when the query or a conversion
      // throws.
      _cursor.close();
    }
  }

  @Override
  protected Device doFind(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Device _result;
      // moveToFirst is false for an empty result, which makes this method return null, so callers
      // must check for it.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_marsNomadComM0DatabaseLinnoDeviceDevice(_cursor);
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
      // An empty result takes the else branch and yields 0, the same value as a first column that
      // really holds 0.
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
      // Reading column 0 assumes the query puts a numeric value first; other columns in the row
      // are not read.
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
   * Reports the type converter classes this DAO depends on. The list is empty because every mapped
   * field is read and written as an int or a String without conversion.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Builds one Device from the cursor's current row and leaves the cursor position unchanged.
   * Columns are found by name, not fixed position, so a query may select columns in any order or
   * leave some out.
   */
  private Device __entityCursorConverter_marsNomadComM0DatabaseLinnoDeviceDevice(
      final Cursor cursor) {
    // getColumnIndex gives -1 for a column the query did not select. That sentinel is tested
    // before each setter below. The 31 lookups run again for every row that doFindQuery converts.
    final int _cursorIndexOfDeviceSeq = CursorUtil.getColumnIndex(cursor, "device_seq");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(cursor, "user_id");
    final int _cursorIndexOfDeviceSerial = CursorUtil.getColumnIndex(cursor, "device_serial");
    final int _cursorIndexOfDeviceImg = CursorUtil.getColumnIndex(cursor, "device_img");
    final int _cursorIndexOfDeviceThumb = CursorUtil.getColumnIndex(cursor, "device_thumb");
    final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndex(cursor, "device_type");
    final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndex(cursor, "device_name");
    final int _cursorIndexOfZoneKey = CursorUtil.getColumnIndex(cursor, "zone_key");
    final int _cursorIndexOfGroupKey = CursorUtil.getColumnIndex(cursor, "group_key");
    final int _cursorIndexOfGroupName = CursorUtil.getColumnIndex(cursor, "group_name");
    final int _cursorIndexOfGroupType = CursorUtil.getColumnIndex(cursor, "group_type");
    final int _cursorIndexOfDeviceRegDate = CursorUtil.getColumnIndex(cursor, "device_reg_date");
    final int _cursorIndexOfCoolWarm = CursorUtil.getColumnIndex(cursor, "cool_warm");
    final int _cursorIndexOfBrightness = CursorUtil.getColumnIndex(cursor, "brightness");
    final int _cursorIndexOfRed = CursorUtil.getColumnIndex(cursor, "red");
    final int _cursorIndexOfGreen = CursorUtil.getColumnIndex(cursor, "green");
    final int _cursorIndexOfBlue = CursorUtil.getColumnIndex(cursor, "blue");
    final int _cursorIndexOfPowerOnOff = CursorUtil.getColumnIndex(cursor, "power_on_off");
    final int _cursorIndexOfZeroTen = CursorUtil.getColumnIndex(cursor, "zero_ten");
    final int _cursorIndexOfPirOffTime = CursorUtil.getColumnIndex(cursor, "pir_off_time");
    final int _cursorIndexOfSecurityOnOff = CursorUtil.getColumnIndex(cursor, "security_on_off");
    final int _cursorIndexOfSensorOnOff = CursorUtil.getColumnIndex(cursor, "sensor_on_off");
    final int _cursorIndexOfTenPersentToHour = CursorUtil.getColumnIndex(cursor, "ten_persent_to_hour");
    final int _cursorIndexOfTenPersentToMin = CursorUtil.getColumnIndex(cursor, "ten_persent_to_min");
    final int _cursorIndexOfTenPersentFromHour = CursorUtil.getColumnIndex(cursor, "ten_persent_from_hour");
    final int _cursorIndexOfTenPersentFromMin = CursorUtil.getColumnIndex(cursor, "ten_persent_from_min");
    final int _cursorIndexOfSortNum = CursorUtil.getColumnIndex(cursor, "sort_num");
    final int _cursorIndexOfSunCycleEnabled = CursorUtil.getColumnIndex(cursor, "sun_cycle_enabled");
    final int _cursorIndexOfSunCycleKelvin = CursorUtil.getColumnIndex(cursor, "sun_cycle_kelvin");
    final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(cursor, "version");
    final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndex(cursor, "order_num");
    // The Device is made with its no-argument constructor and filled through setters. Any field
    // whose column is absent keeps the value that constructor gave it.
    final Device _item = new Device();
    // A missing device_seq column skips the setter instead of failing the whole row.
    if (_cursorIndexOfDeviceSeq != -1) {
      final int _tmpDevice_seq;
      // The key is read with getInt into a primitive int, so there is no null branch for this
      // column.
      _tmpDevice_seq = cursor.getInt(_cursorIndexOfDeviceSeq);
      _item.setDevice_seq(_tmpDevice_seq);
    }
    if (_cursorIndexOfUserId != -1) {
      final String _tmpUser_id;
      // SQL NULL becomes a null field, mirroring bindNull on the write side, so a null value
      // survives a save followed by a reload.
      if (cursor.isNull(_cursorIndexOfUserId)) {
        _tmpUser_id = null;
      } else {
        _tmpUser_id = cursor.getString(_cursorIndexOfUserId);
      }
      _item.setUser_id(_tmpUser_id);
    }
    if (_cursorIndexOfDeviceSerial != -1) {
      final String _tmpDevice_serial;
      if (cursor.isNull(_cursorIndexOfDeviceSerial)) {
        _tmpDevice_serial = null;
      } else {
        _tmpDevice_serial = cursor.getString(_cursorIndexOfDeviceSerial);
      }
      _item.setDevice_serial(_tmpDevice_serial);
    }
    if (_cursorIndexOfDeviceImg != -1) {
      final String _tmpDevice_img;
      if (cursor.isNull(_cursorIndexOfDeviceImg)) {
        _tmpDevice_img = null;
      } else {
        _tmpDevice_img = cursor.getString(_cursorIndexOfDeviceImg);
      }
      _item.setDevice_img(_tmpDevice_img);
    }
    if (_cursorIndexOfDeviceThumb != -1) {
      final String _tmpDevice_thumb;
      if (cursor.isNull(_cursorIndexOfDeviceThumb)) {
        _tmpDevice_thumb = null;
      } else {
        _tmpDevice_thumb = cursor.getString(_cursorIndexOfDeviceThumb);
      }
      _item.setDevice_thumb(_tmpDevice_thumb);
    }
    if (_cursorIndexOfDeviceType != -1) {
      final String _tmpDevice_type;
      if (cursor.isNull(_cursorIndexOfDeviceType)) {
        _tmpDevice_type = null;
      } else {
        _tmpDevice_type = cursor.getString(_cursorIndexOfDeviceType);
      }
      _item.setDevice_type(_tmpDevice_type);
    }
    if (_cursorIndexOfDeviceName != -1) {
      final String _tmpDevice_name;
      if (cursor.isNull(_cursorIndexOfDeviceName)) {
        _tmpDevice_name = null;
      } else {
        _tmpDevice_name = cursor.getString(_cursorIndexOfDeviceName);
      }
      _item.setDevice_name(_tmpDevice_name);
    }
    if (_cursorIndexOfZoneKey != -1) {
      final String _tmpZone_key;
      if (cursor.isNull(_cursorIndexOfZoneKey)) {
        _tmpZone_key = null;
      } else {
        _tmpZone_key = cursor.getString(_cursorIndexOfZoneKey);
      }
      _item.setZone_key(_tmpZone_key);
    }
    if (_cursorIndexOfGroupKey != -1) {
      final String _tmpGroup_key;
      if (cursor.isNull(_cursorIndexOfGroupKey)) {
        _tmpGroup_key = null;
      } else {
        _tmpGroup_key = cursor.getString(_cursorIndexOfGroupKey);
      }
      _item.setGroup_key(_tmpGroup_key);
    }
    if (_cursorIndexOfGroupName != -1) {
      final String _tmpGroup_name;
      if (cursor.isNull(_cursorIndexOfGroupName)) {
        _tmpGroup_name = null;
      } else {
        _tmpGroup_name = cursor.getString(_cursorIndexOfGroupName);
      }
      _item.setGroup_name(_tmpGroup_name);
    }
    if (_cursorIndexOfGroupType != -1) {
      final String _tmpGroup_type;
      if (cursor.isNull(_cursorIndexOfGroupType)) {
        _tmpGroup_type = null;
      } else {
        _tmpGroup_type = cursor.getString(_cursorIndexOfGroupType);
      }
      _item.setGroup_type(_tmpGroup_type);
    }
    if (_cursorIndexOfDeviceRegDate != -1) {
      final String _tmpDevice_reg_date;
      if (cursor.isNull(_cursorIndexOfDeviceRegDate)) {
        _tmpDevice_reg_date = null;
      } else {
        // The date comes back as the same text that was bound, with no parsing.
        _tmpDevice_reg_date = cursor.getString(_cursorIndexOfDeviceRegDate);
      }
      _item.setDevice_reg_date(_tmpDevice_reg_date);
    }
    if (_cursorIndexOfCoolWarm != -1) {
      final String _tmpCool_warm;
      if (cursor.isNull(_cursorIndexOfCoolWarm)) {
        _tmpCool_warm = null;
      } else {
        _tmpCool_warm = cursor.getString(_cursorIndexOfCoolWarm);
      }
      _item.setCool_warm(_tmpCool_warm);
    }
    if (_cursorIndexOfBrightness != -1) {
      final String _tmpBrightness;
      if (cursor.isNull(_cursorIndexOfBrightness)) {
        _tmpBrightness = null;
      } else {
        _tmpBrightness = cursor.getString(_cursorIndexOfBrightness);
      }
      _item.setBrightness(_tmpBrightness);
    }
    if (_cursorIndexOfRed != -1) {
      final String _tmpRed;
      if (cursor.isNull(_cursorIndexOfRed)) {
        _tmpRed = null;
      } else {
        _tmpRed = cursor.getString(_cursorIndexOfRed);
      }
      _item.setRed(_tmpRed);
    }
    if (_cursorIndexOfGreen != -1) {
      final String _tmpGreen;
      if (cursor.isNull(_cursorIndexOfGreen)) {
        _tmpGreen = null;
      } else {
        _tmpGreen = cursor.getString(_cursorIndexOfGreen);
      }
      _item.setGreen(_tmpGreen);
    }
    if (_cursorIndexOfBlue != -1) {
      final String _tmpBlue;
      if (cursor.isNull(_cursorIndexOfBlue)) {
        _tmpBlue = null;
      } else {
        _tmpBlue = cursor.getString(_cursorIndexOfBlue);
      }
      _item.setBlue(_tmpBlue);
    }
    if (_cursorIndexOfPowerOnOff != -1) {
      final String _tmpPower_on_off;
      if (cursor.isNull(_cursorIndexOfPowerOnOff)) {
        _tmpPower_on_off = null;
      } else {
        _tmpPower_on_off = cursor.getString(_cursorIndexOfPowerOnOff);
      }
      _item.setPower_on_off(_tmpPower_on_off);
    }
    if (_cursorIndexOfZeroTen != -1) {
      final String _tmpZero_ten;
      if (cursor.isNull(_cursorIndexOfZeroTen)) {
        _tmpZero_ten = null;
      } else {
        _tmpZero_ten = cursor.getString(_cursorIndexOfZeroTen);
      }
      _item.setZero_ten(_tmpZero_ten);
    }
    if (_cursorIndexOfPirOffTime != -1) {
      final String _tmpPir_off_time;
      if (cursor.isNull(_cursorIndexOfPirOffTime)) {
        _tmpPir_off_time = null;
      } else {
        _tmpPir_off_time = cursor.getString(_cursorIndexOfPirOffTime);
      }
      _item.setPir_off_time(_tmpPir_off_time);
    }
    if (_cursorIndexOfSecurityOnOff != -1) {
      final String _tmpSecurity_on_off;
      if (cursor.isNull(_cursorIndexOfSecurityOnOff)) {
        _tmpSecurity_on_off = null;
      } else {
        _tmpSecurity_on_off = cursor.getString(_cursorIndexOfSecurityOnOff);
      }
      _item.setSecurity_on_off(_tmpSecurity_on_off);
    }
    if (_cursorIndexOfSensorOnOff != -1) {
      final String _tmpSensor_on_off;
      if (cursor.isNull(_cursorIndexOfSensorOnOff)) {
        _tmpSensor_on_off = null;
      } else {
        _tmpSensor_on_off = cursor.getString(_cursorIndexOfSensorOnOff);
      }
      _item.setSensor_on_off(_tmpSensor_on_off);
    }
    if (_cursorIndexOfTenPersentToHour != -1) {
      final String _tmpTen_persent_to_hour;
      if (cursor.isNull(_cursorIndexOfTenPersentToHour)) {
        _tmpTen_persent_to_hour = null;
      } else {
        _tmpTen_persent_to_hour = cursor.getString(_cursorIndexOfTenPersentToHour);
      }
      _item.setTen_persent_to_hour(_tmpTen_persent_to_hour);
    }
    if (_cursorIndexOfTenPersentToMin != -1) {
      final String _tmpTen_persent_to_min;
      if (cursor.isNull(_cursorIndexOfTenPersentToMin)) {
        _tmpTen_persent_to_min = null;
      } else {
        _tmpTen_persent_to_min = cursor.getString(_cursorIndexOfTenPersentToMin);
      }
      _item.setTen_persent_to_min(_tmpTen_persent_to_min);
    }
    if (_cursorIndexOfTenPersentFromHour != -1) {
      final String _tmpTen_persent_from_hour;
      if (cursor.isNull(_cursorIndexOfTenPersentFromHour)) {
        _tmpTen_persent_from_hour = null;
      } else {
        _tmpTen_persent_from_hour = cursor.getString(_cursorIndexOfTenPersentFromHour);
      }
      _item.setTen_persent_from_hour(_tmpTen_persent_from_hour);
    }
    if (_cursorIndexOfTenPersentFromMin != -1) {
      final String _tmpTen_persent_from_min;
      if (cursor.isNull(_cursorIndexOfTenPersentFromMin)) {
        _tmpTen_persent_from_min = null;
      } else {
        _tmpTen_persent_from_min = cursor.getString(_cursorIndexOfTenPersentFromMin);
      }
      _item.setTen_persent_from_min(_tmpTen_persent_from_min);
    }
    // sort_num and order_num are text columns here, so any ordering done in SQL on them compares
    // strings unless the query casts them.
    if (_cursorIndexOfSortNum != -1) {
      final String _tmpSort_num;
      if (cursor.isNull(_cursorIndexOfSortNum)) {
        _tmpSort_num = null;
      } else {
        _tmpSort_num = cursor.getString(_cursorIndexOfSortNum);
      }
      _item.setSort_num(_tmpSort_num);
    }
    if (_cursorIndexOfSunCycleEnabled != -1) {
      final String _tmpSun_cycle_enabled;
      if (cursor.isNull(_cursorIndexOfSunCycleEnabled)) {
        _tmpSun_cycle_enabled = null;
      } else {
        _tmpSun_cycle_enabled = cursor.getString(_cursorIndexOfSunCycleEnabled);
      }
      _item.setSun_cycle_enabled(_tmpSun_cycle_enabled);
    }
    if (_cursorIndexOfSunCycleKelvin != -1) {
      final String _tmpSun_cycle_kelvin;
      if (cursor.isNull(_cursorIndexOfSunCycleKelvin)) {
        _tmpSun_cycle_kelvin = null;
      } else {
        _tmpSun_cycle_kelvin = cursor.getString(_cursorIndexOfSunCycleKelvin);
      }
      _item.setSun_cycle_kelvin(_tmpSun_cycle_kelvin);
    }
    // version is read as text like the other string fields; no numeric interpretation happens in
    // this converter.
    if (_cursorIndexOfVersion != -1) {
      final String _tmpVersion;
      if (cursor.isNull(_cursorIndexOfVersion)) {
        _tmpVersion = null;
      } else {
        _tmpVersion = cursor.getString(_cursorIndexOfVersion);
      }
      _item.setVersion(_tmpVersion);
    }
    // order_num is the last of the 31 mapped columns and mirrors bind index 31.
    if (_cursorIndexOfOrderNum != -1) {
      final String _tmpOrder_num;
      if (cursor.isNull(_cursorIndexOfOrderNum)) {
        _tmpOrder_num = null;
      } else {
        _tmpOrder_num = cursor.getString(_cursorIndexOfOrderNum);
      }
      _item.setOrder_num(_tmpOrder_num);
    }
    // Even a row that has none of the Device columns yields a non-null Device, filled only with
    // constructor defaults.
    return _item;
  }
}
