/*
 * Defines the concrete Room database behind NsDataBase. It tells Room how to create, drop, check
 * and empty fifteen SQLite tables, and it hands out fifteen cached DAO objects. Room calls
 * createOpenHelper to get the SQLite helper. That helper's callback builds the schema on a fresh
 * file, checks the schema after an upgrade, and on every open stores the handle and starts the
 * invalidation tracker. createInvalidationTracker watches the same fifteen table names so that DAO
 * queries learn when data changes. The table names must therefore stay identical across
 * createAllTables, dropAllTables, onValidateSchema, the tracker list and clearAllTables.
 */
package mars.nomad.com.m0_database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mars.nomad.com.m0_database.Linno.Device.DeviceDao;
import mars.nomad.com.m0_database.Linno.Device.DeviceDao_Impl;
import mars.nomad.com.m0_database.Linno.Group.GroupDao;
import mars.nomad.com.m0_database.Linno.Group.GroupDao_Impl;
import mars.nomad.com.m0_database.Linno.Push.PushDao;
import mars.nomad.com.m0_database.Linno.Push.PushDao_Impl;
import mars.nomad.com.m0_database.Linno.Zone.ZoneDao;
import mars.nomad.com.m0_database.Linno.Zone.ZoneDao_Impl;
import mars.nomad.com.m0_database.Parallax.Community.CommunityFilterDao;
import mars.nomad.com.m0_database.Parallax.Community.CommunityFilterDao_Impl;
import mars.nomad.com.m0_database.Parallax.CommunityLike.CommunityLikeDao;
import mars.nomad.com.m0_database.Parallax.CommunityLike.CommunityLikeDao_Impl;
import mars.nomad.com.m0_database.Parallax.Gallery.PMyGalleryDao;
import mars.nomad.com.m0_database.Parallax.Gallery.PMyGalleryDao_Impl;
import mars.nomad.com.m0_database.Parallax.Join.JoinDao;
import mars.nomad.com.m0_database.Parallax.Join.JoinDao_Impl;
import mars.nomad.com.m0_database.Parallax.LoginUser.LoginUserDao;
import mars.nomad.com.m0_database.Parallax.LoginUser.LoginUserDao_Impl;
import mars.nomad.com.m0_database.Parallax.Member.PMemberInforDao;
import mars.nomad.com.m0_database.Parallax.Member.PMemberInforDao_Impl;
import mars.nomad.com.m0_database.Parallax.MovieBookmark.MovieBookmarkDao;
import mars.nomad.com.m0_database.Parallax.MovieBookmark.MovieBookmarkDao_Impl;
import mars.nomad.com.m0_database.Parallax.Network.NsNetworkSettingkDao;
import mars.nomad.com.m0_database.Parallax.Network.NsNetworkSettingkDao_Impl;
import mars.nomad.com.m0_database.Parallax.Notice.NoticeDao;
import mars.nomad.com.m0_database.Parallax.Notice.NoticeDao_Impl;
import mars.nomad.com.m0_database.Parallax.StudyRate.StudyRateDao;
import mars.nomad.com.m0_database.Parallax.StudyRate.StudyRateDao_Impl;
import mars.nomad.com.m0_database.Parallax.Tutorial.TutorialFinishedDao;
import mars.nomad.com.m0_database.Parallax.Tutorial.TutorialFinishedDao_Impl;

/**
 * Final subclass of NsDataBase that fills in the abstract hooks Room needs to open, check, observe
 * and clear the database. Unchecked and deprecation warnings are suppressed for the whole class
 * rather than member by member.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NsDataBase_Impl extends NsDataBase {
  // Starts null and is filled on the first call to getLoginUserDao. It is volatile so that a
  // thread taking the unlocked fast path in the getter sees a fully constructed object, not a
  // half-built one.
  private volatile LoginUserDao _loginUserDao;

  // Filled lazily by getJoinDao with the same volatile, double-checked pattern, and kept for the
  // life of this database object.
  private volatile JoinDao _joinDao;

  // Backs getMemberInfoDao. The getter's name differs from this field's, but this is the only
  // place that instance is cached.
  private volatile PMemberInforDao _pMemberInforDao;

  // Backs getMovieBookMarkDao. It stays null until that getter first runs.
  private volatile MovieBookmarkDao _movieBookmarkDao;

  // Backs getNsNetworkSettingDao. It is volatile for the same lock-free fast-path read as the
  // other DAO fields.
  private volatile NsNetworkSettingkDao _nsNetworkSettingkDao;

  // Backs getCommunityFilterDao. It is written once under the database lock and then only read.
  private volatile CommunityFilterDao _communityFilterDao;

  // Backs getCommunityLikeDao. It is created on first use, not when the database is built.
  private volatile CommunityLikeDao _communityLikeDao;

  // Backs getPMyGalleryDao. The instance is shared by every caller of that getter.
  private volatile PMyGalleryDao _pMyGalleryDao;

  // Backs getStudyRateDao. It follows the same lazy, locked initialisation as the fields above.
  private volatile StudyRateDao _studyRateDao;

  // Backs getTutorialFinishedDao. It is null until first requested.
  private volatile TutorialFinishedDao _tutorialFinishedDao;

  // Backs getZoneDao. It is written once under the lock on this object.
  private volatile ZoneDao _zoneDao;

  // Backs getGroupDao. It is cached so that repeated calls return the same DAO.
  private volatile GroupDao _groupDao;

  // Backs getDeviceDao. It is volatile so that unlocked reads see the finished object.
  private volatile DeviceDao _deviceDao;

  // Backs getPushDao. It is created lazily on the first call.
  private volatile PushDao _pushDao;

  // Backs getNoticeDao, the last of the fifteen cached DAO fields.
  private volatile NoticeDao _noticeDao;

  // Room calls this while setting up the database. It wraps the schema delegate in a
  // RoomOpenHelper, which decides on each open whether to create, migrate or only check the file.
  // It then asks the configured factory for the real SQLite helper.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 66 passed to the delegate is the schema version that RoomOpenHelper compares with the
    // file's stored version. A lower stored version leads to migrations, and raising this number
    // needs a migration path or a destructive fallback in the configuration, otherwise opening an
    // older file fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(66) {
      // Runs only when the file has no schema yet, followed by onCreate. IF NOT EXISTS keeps a
      // statement from failing when its table is already there, for example room_master_table
      // after dropAllTables, which leaves that table in place.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column except id is nullable TEXT. id is an AUTOINCREMENT integer key, so SQLite
        // never hands out an id that belonged to a deleted row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LoginUser` (`si_cd` TEXT, `camp_nm` TEXT, `usr_seq` TEXT, `um_id` TEXT, `um_nm` TEXT, `um_nic_nm` TEXT, `age` TEXT, `reg_ymd` TEXT, `loginId` TEXT, `password` TEXT, `profile` TEXT, `membership` TEXT, `um_birth` TEXT, `um_gender` TEXT, `um_flag` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Has 21 columns, which is also the size of the ParallaxJoin map in onValidateSchema. A
        // column added here must be added there with the same type and nullability, or validation
        // after an upgrade will fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ParallaxJoin` (`um_id` TEXT, `um_pw` TEXT, `um_pw2` TEXT, `um_nm` TEXT, `um_birth` TEXT, `um_gender` TEXT, `um_cel` TEXT, `division` TEXT, `si_cd` TEXT, `um_zip` TEXT, `um_addr1` TEXT, `um_addr2` TEXT, `um_nic` TEXT, `um_email` TEXT, `um_flag` TEXT, `introduction` TEXT, `prt_agree` TEXT, `prt_nm` TEXT, `profile_img` TEXT, `camp_nm` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // zone_key and isSecurity are NOT NULL integers with no default, so SQLite rejects a row
        // that lacks either. The key is the separate id, so the schema does not stop two rows from
        // sharing a zone_key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Zone` (`zone_key` INTEGER NOT NULL, `user_id` TEXT, `zone_name` TEXT, `img` TEXT, `img_thumb` TEXT, `isSecurity` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // seq is a NOT NULL integer but is not the key; id is. There are no foreign keys, so the
        // database does not tie group rows to Zone or Device rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LinnoGroup` (`seq` INTEGER NOT NULL, `group_key` TEXT, `group_img` TEXT, `group_thumb` TEXT, `user_id` TEXT, `group_name` TEXT, `zone_key` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Keyed by the caller's device_seq without AUTOINCREMENT, so an insert that reuses a
        // stored device_seq hits the insert's conflict rule. All 30 other columns are nullable
        // TEXT, so ordering by sort_num or order_num compares text: '10' sorts before '9'.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Device` (`device_seq` INTEGER NOT NULL, `user_id` TEXT, `device_serial` TEXT, `device_img` TEXT, `device_thumb` TEXT, `device_type` TEXT, `device_name` TEXT, `zone_key` TEXT, `group_key` TEXT, `group_name` TEXT, `group_type` TEXT, `device_reg_date` TEXT, `cool_warm` TEXT, `brightness` TEXT, `red` TEXT, `green` TEXT, `blue` TEXT, `power_on_off` TEXT, `zero_ten` TEXT, `pir_off_time` TEXT, `security_on_off` TEXT, `sensor_on_off` TEXT, `ten_persent_to_hour` TEXT, `ten_persent_to_min` TEXT, `ten_persent_from_hour` TEXT, `ten_persent_from_min` TEXT, `sort_num` TEXT, `sun_cycle_enabled` TEXT, `sun_cycle_kelvin` TEXT, `version` TEXT, `order_num` TEXT, PRIMARY KEY(`device_seq`))");
        // Each push is its own row under an AUTOINCREMENT id. Nothing in the schema makes type,
        // key or message unique, so repeated messages are stored again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Push` (`type` TEXT, `message` TEXT, `position` TEXT, `badge` TEXT, `key` TEXT, `opt1` TEXT, `opt2` TEXT, `from_type` TEXT, `to_type` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // All data columns, including study_time and progress, are TEXT, so any arithmetic or
        // numeric ordering on them relies on SQLite's type conversion or on the caller.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StudyRate` (`reg_seq` TEXT, `chapter` TEXT, `start_ymd` TEXT, `study_time` TEXT, `mode` TEXT, `progress` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // like_cnt is the only non-key column declared NOT NULL, so every PMemberInfo row must
        // carry a count. The other 22 data columns may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PMemberInfo` (`si_cd` TEXT, `camp_nm` TEXT, `um_id` TEXT, `um_nm` TEXT, `um_nic_nm` TEXT, `um_zipcd` TEXT, `um_addr1` TEXT, `um_addr2` TEXT, `um_cel` TEXT, `um_email` TEXT, `um_flag` TEXT, `delivery_zipcd` TEXT, `delivery_addr` TEXT, `profile_img` TEXT, `introduction` TEXT, `division` TEXT, `um_birth` TEXT, `um_gender` TEXT, `prt_nm` TEXT, `prt_tel` TEXT, `like_cnt` INTEGER NOT NULL, `push_detail` TEXT, `limit_video` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // a_gallery_filter_enabled is a NOT NULL integer, while the remaining eight filter columns
        // are optional TEXT. The id key allows any number of filter rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CommunityFilter` (`a_gallery_filter_enabled` INTEGER NOT NULL, `a_gallery_flag` TEXT, `a_order` TEXT, `a_open_start` TEXT, `a_open_end` TEXT, `a_bk_cd` TEXT, `d_order` TEXT, `d_open_start` TEXT, `d_open_end` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The smallest table: two optional TEXT columns plus an AUTOINCREMENT id. Because likeSeq
        // is not a key, the same likeSeq can be stored twice.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CommunityLike` (`likeSeq` TEXT, `type` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Keyed by the caller-supplied art_seq, which must be non-null and unique. TEXT keys
        // compare byte by byte, so 'A1' and 'a1' are separate rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PMyGallery` (`art_seq` TEXT NOT NULL, `usr_seq` TEXT, `path` TEXT, `thumbPath` TEXT, `type` TEXT, PRIMARY KEY(`art_seq`))");
        // currentDuration is a NOT NULL integer. Since the key is id and not bookSeq, volumeSeq or
        // chapterSeq, several rows can hold the same book, volume and chapter.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MovieBookmark` (`bookSeq` TEXT, `volumeSeq` TEXT, `chapterSeq` TEXT, `currentDuration` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // content_url is the NOT NULL text key, so a notice with the same URL hits the insert's
        // conflict rule. currentTime and shownInLoading are NOT NULL integers with no default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Notice` (`subject` TEXT, `content_url` TEXT NOT NULL, `currentTime` INTEGER NOT NULL, `shownInLoading` INTEGER NOT NULL, PRIMARY KEY(`content_url`))");
        // Holds a NOT NULL NETWORK_STATE integer per row under an AUTOINCREMENT id. The schema
        // does not limit the table to one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NsNetworkSetting` (`NETWORK_STATE` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // One NOT NULL isFinished integer per row plus an AUTOINCREMENT id. The number of rows is
        // up to the DAO.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TutorialFinished` (`isFinished` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Bookkeeping table that RoomOpenHelper reads on each open to compare the stored identity
        // hash with the expected one. It appears in none of dropAllTables, clearAllTables or the
        // invalidation tracker's table list.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash, and INSERT OR REPLACE overwrites any earlier row with
        // that id. The string must equal the first hash passed to RoomOpenHelper where this
        // delegate is closed, or the next open reports an identity mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fdef850c8d2ca76bfddbfd0b8b42a879')");
      }

      // RoomOpenHelper uses this when it rebuilds the schema through a destructive migration, then
      // calls createAllTables. Every entity table must be listed here; one left out would survive
      // in its old layout, because CREATE TABLE IF NOT EXISTS would skip it.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `LoginUser`");
        _db.execSQL("DROP TABLE IF EXISTS `ParallaxJoin`");
        _db.execSQL("DROP TABLE IF EXISTS `Zone`");
        _db.execSQL("DROP TABLE IF EXISTS `LinnoGroup`");
        _db.execSQL("DROP TABLE IF EXISTS `Device`");
        _db.execSQL("DROP TABLE IF EXISTS `Push`");
        _db.execSQL("DROP TABLE IF EXISTS `StudyRate`");
        _db.execSQL("DROP TABLE IF EXISTS `PMemberInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `CommunityFilter`");
        _db.execSQL("DROP TABLE IF EXISTS `CommunityLike`");
        _db.execSQL("DROP TABLE IF EXISTS `PMyGallery`");
        _db.execSQL("DROP TABLE IF EXISTS `MovieBookmark`");
        _db.execSQL("DROP TABLE IF EXISTS `Notice`");
        _db.execSQL("DROP TABLE IF EXISTS `NsNetworkSetting`");
        _db.execSQL("DROP TABLE IF EXISTS `TutorialFinished`");
        // Callbacks hear about the destructive migration only after all fifteen drops, so they see
        // an empty schema. The list is checked for null because no callbacks may have been
        // registered.
        if (mCallbacks != null) {
          // The size is read once and callbacks run in the order they were registered.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a fresh file. It inserts no rows itself and only passes the
      // new database to each registered callback in order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every successful open, after any create or migrate step. It records the connection
      // and prepares change tracking before any callback runs.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored first so that RoomDatabase methods reached from the callbacks below find an open
        // database handle.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection before user callbacks run, so the
        // tracker is ready when they first touch the tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before the migration steps and drops any FTS content-sync triggers Room may have
      // installed, so migrations can change tables without those triggers firing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to restore after a migration. createAllTables declares no FTS tables, so there are
      // no sync triggers to recreate.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // RoomOpenHelper uses this to check the live schema, for example after migrations. For each
      // table, in the same order as createAllTables, it builds the expected TableInfo, reads the
      // actual one with TableInfo.read and compares them. It returns a failing result at the first
      // mismatch, so one attempt reports only one table.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 16 matches LoginUser's 16 columns. Each Column takes the name, SQL type,
        // not-null flag, primary-key position (0 means not in the key), default value, and where
        // the definition came from.
        final HashMap<String, TableInfo.Column> _columnsLoginUser = new HashMap<String, TableInfo.Column>(16);
        // false, 0 is the pattern for a nullable TEXT column that is not part of the key. It
        // mirrors `si_cd` TEXT in createAllTables.
        _columnsLoginUser.put("si_cd", new TableInfo.Column("si_cd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginUser.put("camp_nm", new TableInfo.Column("camp_nm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginUser.put("usr_seq", new TableInfo.Column("usr_seq", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginUser.put("um_id", new TableInfo.Column("um_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginUser.put("um_nm", new TableInfo.Column("um_nm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginUser.put("um_nic_nm", new TableInfo.Column("um_nic_nm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginUser.put("age", new TableInfo.Column("age", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginUser.put("reg_ymd", new TableInfo.Column("reg_ymd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginUser.put("loginId", new TableInfo.Column("loginId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginUser.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginUser.put("profile", new TableInfo.Column("profile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginUser.put("membership", new TableInfo.Column("membership", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginUser.put("um_birth", new TableInfo.Column("um_birth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginUser.put("um_gender", new TableInfo.Column("um_gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginUser.put("um_flag", new TableInfo.Column("um_flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // true, 1 means NOT NULL and first position in the primary key, which matches 'id INTEGER
        // PRIMARY KEY AUTOINCREMENT NOT NULL'.
        _columnsLoginUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets, because LoginUser declares no foreign keys and no indices in
        // createAllTables.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoginUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoginUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoginUser = new TableInfo("LoginUser", _columnsLoginUser, _foreignKeysLoginUser, _indicesLoginUser);
        // Reads the table as it exists in the file. If the table does not exist at all, the result
        // has no columns and the comparison below fails.
        final TableInfo _existingLoginUser = TableInfo.read(_db, "LoginUser");
        // Example: if an upgrade left LoginUser without `membership`, the live layout has 15
        // columns against the expected 16. equals returns false, and the message names LoginUser
        // and prints both layouts.
        if (! _infoLoginUser.equals(_existingLoginUser)) {
          return new RoomOpenHelper.ValidationResult(false, "LoginUser(mars.nomad.com.m0_database.Parallax.LoginUser.LoginUser).\n"
                  + " Expected:\n" + _infoLoginUser + "\n"
                  + " Found:\n" + _existingLoginUser);
        }
        // Capacity 21 for ParallaxJoin's 20 TEXT columns plus id. This table is checked only after
        // LoginUser has matched.
        final HashMap<String, TableInfo.Column> _columnsParallaxJoin = new HashMap<String, TableInfo.Column>(21);
        _columnsParallaxJoin.put("um_id", new TableInfo.Column("um_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParallaxJoin.put("um_pw", new TableInfo.Column("um_pw", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParallaxJoin.put("um_pw2", new TableInfo.Column("um_pw2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParallaxJoin.put("um_nm", new TableInfo.Column("um_nm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParallaxJoin.put("um_birth", new TableInfo.Column("um_birth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParallaxJoin.put("um_gender", new TableInfo.Column("um_gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParallaxJoin.put("um_cel", new TableInfo.Column("um_cel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParallaxJoin.put("division", new TableInfo.Column("division", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParallaxJoin.put("si_cd", new TableInfo.Column("si_cd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParallaxJoin.put("um_zip", new TableInfo.Column("um_zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParallaxJoin.put("um_addr1", new TableInfo.Column("um_addr1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParallaxJoin.put("um_addr2", new TableInfo.Column("um_addr2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParallaxJoin.put("um_nic", new TableInfo.Column("um_nic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParallaxJoin.put("um_email", new TableInfo.Column("um_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParallaxJoin.put("um_flag", new TableInfo.Column("um_flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParallaxJoin.put("introduction", new TableInfo.Column("introduction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParallaxJoin.put("prt_agree", new TableInfo.Column("prt_agree", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParallaxJoin.put("prt_nm", new TableInfo.Column("prt_nm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParallaxJoin.put("profile_img", new TableInfo.Column("profile_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParallaxJoin.put("camp_nm", new TableInfo.Column("camp_nm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The same key shape as LoginUser's id: NOT NULL and first in the primary key.
        _columnsParallaxJoin.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParallaxJoin = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParallaxJoin = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParallaxJoin = new TableInfo("ParallaxJoin", _columnsParallaxJoin, _foreignKeysParallaxJoin, _indicesParallaxJoin);
        final TableInfo _existingParallaxJoin = TableInfo.read(_db, "ParallaxJoin");
        // Any difference in name, type, nullability or key position of the 21 columns stops
        // validation here and returns the failing result.
        if (! _infoParallaxJoin.equals(_existingParallaxJoin)) {
          return new RoomOpenHelper.ValidationResult(false, "ParallaxJoin(mars.nomad.com.m0_database.Parallax.Join.ParallaxJoin).\n"
                  + " Expected:\n" + _infoParallaxJoin + "\n"
                  + " Found:\n" + _existingParallaxJoin);
        }
        // Seven Zone columns. Two of them, zone_key and isSecurity, are INTEGER with notNull true
        // and key position 0.
        final HashMap<String, TableInfo.Column> _columnsZone = new HashMap<String, TableInfo.Column>(7);
        // notNull true with key position 0 matches 'zone_key INTEGER NOT NULL'. A migration that
        // left this column nullable would fail the comparison.
        _columnsZone.put("zone_key", new TableInfo.Column("zone_key", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZone.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZone.put("zone_name", new TableInfo.Column("zone_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZone.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZone.put("img_thumb", new TableInfo.Column("img_thumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Same shape as zone_key. If isSecurity were stored as TEXT in the file, the type check
        // would fail.
        _columnsZone.put("isSecurity", new TableInfo.Column("isSecurity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZone.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZone = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZone = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZone = new TableInfo("Zone", _columnsZone, _foreignKeysZone, _indicesZone);
        final TableInfo _existingZone = TableInfo.read(_db, "Zone");
        if (! _infoZone.equals(_existingZone)) {
          return new RoomOpenHelper.ValidationResult(false, "Zone(mars.nomad.com.m0_database.Linno.Zone.Zone).\n"
                  + " Expected:\n" + _infoZone + "\n"
                  + " Found:\n" + _existingZone);
        }
        // Eight LinnoGroup columns. seq is INTEGER NOT NULL but key position 0, because id carries
        // the key.
        final HashMap<String, TableInfo.Column> _columnsLinnoGroup = new HashMap<String, TableInfo.Column>(8);
        _columnsLinnoGroup.put("seq", new TableInfo.Column("seq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinnoGroup.put("group_key", new TableInfo.Column("group_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinnoGroup.put("group_img", new TableInfo.Column("group_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinnoGroup.put("group_thumb", new TableInfo.Column("group_thumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinnoGroup.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinnoGroup.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // TEXT here, matching LinnoGroup's own CREATE statement. Each table's map is compared only
        // with that table.
        _columnsLinnoGroup.put("zone_key", new TableInfo.Column("zone_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinnoGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLinnoGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLinnoGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLinnoGroup = new TableInfo("LinnoGroup", _columnsLinnoGroup, _foreignKeysLinnoGroup, _indicesLinnoGroup);
        final TableInfo _existingLinnoGroup = TableInfo.read(_db, "LinnoGroup");
        if (! _infoLinnoGroup.equals(_existingLinnoGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "LinnoGroup(mars.nomad.com.m0_database.Linno.Group.LinnoGroup).\n"
                  + " Expected:\n" + _infoLinnoGroup + "\n"
                  + " Found:\n" + _existingLinnoGroup);
        }
        // Capacity 31 for Device's 31 columns, the largest map in this method.
        final HashMap<String, TableInfo.Column> _columnsDevice = new HashMap<String, TableInfo.Column>(31);
        // device_seq gets key position 1 instead of id, matching PRIMARY KEY(`device_seq`). Device
        // has no id column at all.
        _columnsDevice.put("device_seq", new TableInfo.Column("device_seq", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("device_serial", new TableInfo.Column("device_serial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("device_img", new TableInfo.Column("device_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("device_thumb", new TableInfo.Column("device_thumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("device_type", new TableInfo.Column("device_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("device_name", new TableInfo.Column("device_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("zone_key", new TableInfo.Column("zone_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("group_key", new TableInfo.Column("group_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("group_type", new TableInfo.Column("group_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("device_reg_date", new TableInfo.Column("device_reg_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("cool_warm", new TableInfo.Column("cool_warm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("brightness", new TableInfo.Column("brightness", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("red", new TableInfo.Column("red", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("green", new TableInfo.Column("green", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("blue", new TableInfo.Column("blue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("power_on_off", new TableInfo.Column("power_on_off", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("zero_ten", new TableInfo.Column("zero_ten", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("pir_off_time", new TableInfo.Column("pir_off_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("security_on_off", new TableInfo.Column("security_on_off", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("sensor_on_off", new TableInfo.Column("sensor_on_off", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("ten_persent_to_hour", new TableInfo.Column("ten_persent_to_hour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("ten_persent_to_min", new TableInfo.Column("ten_persent_to_min", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("ten_persent_from_hour", new TableInfo.Column("ten_persent_from_hour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("ten_persent_from_min", new TableInfo.Column("ten_persent_from_min", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("sort_num", new TableInfo.Column("sort_num", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("sun_cycle_enabled", new TableInfo.Column("sun_cycle_enabled", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("sun_cycle_kelvin", new TableInfo.Column("sun_cycle_kelvin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("order_num", new TableInfo.Column("order_num", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDevice = new TableInfo("Device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
        final TableInfo _existingDevice = TableInfo.read(_db, "Device");
        // Example: a file where Device still used an AUTOINCREMENT id key would have a different
        // key column, so validation stops here.
        if (! _infoDevice.equals(_existingDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "Device(mars.nomad.com.m0_database.Linno.Device.Device).\n"
                  + " Expected:\n" + _infoDevice + "\n"
                  + " Found:\n" + _existingDevice);
        }
        // Ten Push columns. Every column except id is nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsPush = new HashMap<String, TableInfo.Column>(10);
        _columnsPush.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("badge", new TableInfo.Column("badge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("opt1", new TableInfo.Column("opt1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("opt2", new TableInfo.Column("opt2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("from_type", new TableInfo.Column("from_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("to_type", new TableInfo.Column("to_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPush = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPush = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPush = new TableInfo("Push", _columnsPush, _foreignKeysPush, _indicesPush);
        final TableInfo _existingPush = TableInfo.read(_db, "Push");
        if (! _infoPush.equals(_existingPush)) {
          return new RoomOpenHelper.ValidationResult(false, "Push(mars.nomad.com.m0_database.Linno.Push.Push).\n"
                  + " Expected:\n" + _infoPush + "\n"
                  + " Found:\n" + _existingPush);
        }
        // Seven StudyRate columns. The six data columns are nullable TEXT and id is the key.
        final HashMap<String, TableInfo.Column> _columnsStudyRate = new HashMap<String, TableInfo.Column>(7);
        _columnsStudyRate.put("reg_seq", new TableInfo.Column("reg_seq", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyRate.put("chapter", new TableInfo.Column("chapter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyRate.put("start_ymd", new TableInfo.Column("start_ymd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyRate.put("study_time", new TableInfo.Column("study_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyRate.put("mode", new TableInfo.Column("mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyRate.put("progress", new TableInfo.Column("progress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyRate.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudyRate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStudyRate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStudyRate = new TableInfo("StudyRate", _columnsStudyRate, _foreignKeysStudyRate, _indicesStudyRate);
        final TableInfo _existingStudyRate = TableInfo.read(_db, "StudyRate");
        if (! _infoStudyRate.equals(_existingStudyRate)) {
          return new RoomOpenHelper.ValidationResult(false, "StudyRate(mars.nomad.com.m0_database.Parallax.StudyRate.StudyRate).\n"
                  + " Expected:\n" + _infoStudyRate + "\n"
                  + " Found:\n" + _existingStudyRate);
        }
        // Capacity 24: 22 nullable TEXT columns, the NOT NULL like_cnt integer and id.
        final HashMap<String, TableInfo.Column> _columnsPMemberInfo = new HashMap<String, TableInfo.Column>(24);
        _columnsPMemberInfo.put("si_cd", new TableInfo.Column("si_cd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPMemberInfo.put("camp_nm", new TableInfo.Column("camp_nm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPMemberInfo.put("um_id", new TableInfo.Column("um_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPMemberInfo.put("um_nm", new TableInfo.Column("um_nm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPMemberInfo.put("um_nic_nm", new TableInfo.Column("um_nic_nm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPMemberInfo.put("um_zipcd", new TableInfo.Column("um_zipcd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPMemberInfo.put("um_addr1", new TableInfo.Column("um_addr1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPMemberInfo.put("um_addr2", new TableInfo.Column("um_addr2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPMemberInfo.put("um_cel", new TableInfo.Column("um_cel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPMemberInfo.put("um_email", new TableInfo.Column("um_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPMemberInfo.put("um_flag", new TableInfo.Column("um_flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPMemberInfo.put("delivery_zipcd", new TableInfo.Column("delivery_zipcd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPMemberInfo.put("delivery_addr", new TableInfo.Column("delivery_addr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPMemberInfo.put("profile_img", new TableInfo.Column("profile_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPMemberInfo.put("introduction", new TableInfo.Column("introduction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPMemberInfo.put("division", new TableInfo.Column("division", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPMemberInfo.put("um_birth", new TableInfo.Column("um_birth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPMemberInfo.put("um_gender", new TableInfo.Column("um_gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPMemberInfo.put("prt_nm", new TableInfo.Column("prt_nm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPMemberInfo.put("prt_tel", new TableInfo.Column("prt_tel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The only NOT NULL data column in PMemberInfo. A migration that adds it must give
        // existing rows a value, or the ALTER cannot add a NOT NULL column without a default.
        _columnsPMemberInfo.put("like_cnt", new TableInfo.Column("like_cnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPMemberInfo.put("push_detail", new TableInfo.Column("push_detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPMemberInfo.put("limit_video", new TableInfo.Column("limit_video", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPMemberInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPMemberInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPMemberInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPMemberInfo = new TableInfo("PMemberInfo", _columnsPMemberInfo, _foreignKeysPMemberInfo, _indicesPMemberInfo);
        final TableInfo _existingPMemberInfo = TableInfo.read(_db, "PMemberInfo");
        if (! _infoPMemberInfo.equals(_existingPMemberInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "PMemberInfo(mars.nomad.com.m0_database.Parallax.Member.PMemberInfo).\n"
                  + " Expected:\n" + _infoPMemberInfo + "\n"
                  + " Found:\n" + _existingPMemberInfo);
        }
        // Ten CommunityFilter columns. Only a_gallery_filter_enabled and id are not-null.
        final HashMap<String, TableInfo.Column> _columnsCommunityFilter = new HashMap<String, TableInfo.Column>(10);
        // INTEGER with notNull true, matching 'INTEGER NOT NULL' in the CREATE statement.
        _columnsCommunityFilter.put("a_gallery_filter_enabled", new TableInfo.Column("a_gallery_filter_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityFilter.put("a_gallery_flag", new TableInfo.Column("a_gallery_flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityFilter.put("a_order", new TableInfo.Column("a_order", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityFilter.put("a_open_start", new TableInfo.Column("a_open_start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityFilter.put("a_open_end", new TableInfo.Column("a_open_end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityFilter.put("a_bk_cd", new TableInfo.Column("a_bk_cd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityFilter.put("d_order", new TableInfo.Column("d_order", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityFilter.put("d_open_start", new TableInfo.Column("d_open_start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityFilter.put("d_open_end", new TableInfo.Column("d_open_end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityFilter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommunityFilter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommunityFilter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommunityFilter = new TableInfo("CommunityFilter", _columnsCommunityFilter, _foreignKeysCommunityFilter, _indicesCommunityFilter);
        final TableInfo _existingCommunityFilter = TableInfo.read(_db, "CommunityFilter");
        if (! _infoCommunityFilter.equals(_existingCommunityFilter)) {
          return new RoomOpenHelper.ValidationResult(false, "CommunityFilter(mars.nomad.com.m0_database.Parallax.Community.CommunityFilter).\n"
                  + " Expected:\n" + _infoCommunityFilter + "\n"
                  + " Found:\n" + _existingCommunityFilter);
        }
        // Three CommunityLike columns, the smallest map besides the two-column tables further
        // down.
        final HashMap<String, TableInfo.Column> _columnsCommunityLike = new HashMap<String, TableInfo.Column>(3);
        _columnsCommunityLike.put("likeSeq", new TableInfo.Column("likeSeq", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityLike.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityLike.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommunityLike = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommunityLike = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommunityLike = new TableInfo("CommunityLike", _columnsCommunityLike, _foreignKeysCommunityLike, _indicesCommunityLike);
        final TableInfo _existingCommunityLike = TableInfo.read(_db, "CommunityLike");
        if (! _infoCommunityLike.equals(_existingCommunityLike)) {
          return new RoomOpenHelper.ValidationResult(false, "CommunityLike(mars.nomad.com.m0_database.Parallax.CommunityLike.CommunityLike).\n"
                  + " Expected:\n" + _infoCommunityLike + "\n"
                  + " Found:\n" + _existingCommunityLike);
        }
        // Five PMyGallery columns. The key is the TEXT column art_seq, not an id.
        final HashMap<String, TableInfo.Column> _columnsPMyGallery = new HashMap<String, TableInfo.Column>(5);
        // TEXT, notNull true, key position 1, which mirrors 'art_seq TEXT NOT NULL' with PRIMARY
        // KEY(`art_seq`).
        _columnsPMyGallery.put("art_seq", new TableInfo.Column("art_seq", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPMyGallery.put("usr_seq", new TableInfo.Column("usr_seq", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPMyGallery.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPMyGallery.put("thumbPath", new TableInfo.Column("thumbPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPMyGallery.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPMyGallery = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPMyGallery = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPMyGallery = new TableInfo("PMyGallery", _columnsPMyGallery, _foreignKeysPMyGallery, _indicesPMyGallery);
        final TableInfo _existingPMyGallery = TableInfo.read(_db, "PMyGallery");
        if (! _infoPMyGallery.equals(_existingPMyGallery)) {
          return new RoomOpenHelper.ValidationResult(false, "PMyGallery(mars.nomad.com.m0_database.Parallax.Gallery.PMyGallery).\n"
                  + " Expected:\n" + _infoPMyGallery + "\n"
                  + " Found:\n" + _existingPMyGallery);
        }
        // Five MovieBookmark columns. currentDuration is the NOT NULL integer besides id.
        final HashMap<String, TableInfo.Column> _columnsMovieBookmark = new HashMap<String, TableInfo.Column>(5);
        _columnsMovieBookmark.put("bookSeq", new TableInfo.Column("bookSeq", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovieBookmark.put("volumeSeq", new TableInfo.Column("volumeSeq", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovieBookmark.put("chapterSeq", new TableInfo.Column("chapterSeq", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovieBookmark.put("currentDuration", new TableInfo.Column("currentDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovieBookmark.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMovieBookmark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMovieBookmark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMovieBookmark = new TableInfo("MovieBookmark", _columnsMovieBookmark, _foreignKeysMovieBookmark, _indicesMovieBookmark);
        final TableInfo _existingMovieBookmark = TableInfo.read(_db, "MovieBookmark");
        if (! _infoMovieBookmark.equals(_existingMovieBookmark)) {
          return new RoomOpenHelper.ValidationResult(false, "MovieBookmark(mars.nomad.com.m0_database.Parallax.MovieBookmark.MovieBookmark).\n"
                  + " Expected:\n" + _infoMovieBookmark + "\n"
                  + " Found:\n" + _existingMovieBookmark);
        }
        // Four Notice columns. The key is content_url, and HashMap order does not affect the
        // comparison.
        final HashMap<String, TableInfo.Column> _columnsNotice = new HashMap<String, TableInfo.Column>(4);
        _columnsNotice.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // TEXT key at position 1 and not null, so a file whose Notice table had an integer key
        // would fail here.
        _columnsNotice.put("content_url", new TableInfo.Column("content_url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotice.put("currentTime", new TableInfo.Column("currentTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotice.put("shownInLoading", new TableInfo.Column("shownInLoading", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotice = new TableInfo("Notice", _columnsNotice, _foreignKeysNotice, _indicesNotice);
        final TableInfo _existingNotice = TableInfo.read(_db, "Notice");
        if (! _infoNotice.equals(_existingNotice)) {
          return new RoomOpenHelper.ValidationResult(false, "Notice(mars.nomad.com.m0_database.Parallax.Notice.Notice).\n"
                  + " Expected:\n" + _infoNotice + "\n"
                  + " Found:\n" + _existingNotice);
        }
        // Two columns: the NOT NULL NETWORK_STATE integer and the id key.
        final HashMap<String, TableInfo.Column> _columnsNsNetworkSetting = new HashMap<String, TableInfo.Column>(2);
        _columnsNsNetworkSetting.put("NETWORK_STATE", new TableInfo.Column("NETWORK_STATE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNsNetworkSetting.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNsNetworkSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNsNetworkSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNsNetworkSetting = new TableInfo("NsNetworkSetting", _columnsNsNetworkSetting, _foreignKeysNsNetworkSetting, _indicesNsNetworkSetting);
        final TableInfo _existingNsNetworkSetting = TableInfo.read(_db, "NsNetworkSetting");
        if (! _infoNsNetworkSetting.equals(_existingNsNetworkSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "NsNetworkSetting(mars.nomad.com.m0_database.Parallax.Network.NsNetworkSetting).\n"
                  + " Expected:\n" + _infoNsNetworkSetting + "\n"
                  + " Found:\n" + _existingNsNetworkSetting);
        }
        // Two columns: the NOT NULL isFinished integer and the id key. This is the last table
        // checked.
        final HashMap<String, TableInfo.Column> _columnsTutorialFinished = new HashMap<String, TableInfo.Column>(2);
        _columnsTutorialFinished.put("isFinished", new TableInfo.Column("isFinished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTutorialFinished.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTutorialFinished = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTutorialFinished = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTutorialFinished = new TableInfo("TutorialFinished", _columnsTutorialFinished, _foreignKeysTutorialFinished, _indicesTutorialFinished);
        final TableInfo _existingTutorialFinished = TableInfo.read(_db, "TutorialFinished");
        if (! _infoTutorialFinished.equals(_existingTutorialFinished)) {
          return new RoomOpenHelper.ValidationResult(false, "TutorialFinished(mars.nomad.com.m0_database.Parallax.Tutorial.TutorialFinished).\n"
                  + " Expected:\n" + _infoTutorialFinished + "\n"
                  + " Found:\n" + _existingTutorialFinished);
        }
        // Reached only when all fifteen tables match. The message is null because there is nothing
        // to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fdef850c8d2ca76bfddbfd0b8b42a879", "8519f45ea2c142210e4700234f4ded24");
    // The name comes from the Room configuration. With a null name the SQLite helper opens an
    // in-memory database that is lost when it closes.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration creates the helper that owns the file. Opening is lazy,
    // so none of the callback methods above run until a readable or writable database is first
    // requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose changes observers can react to. A table left out of this list would
  // never notify the queries that read it. The shadow-table and view maps are empty because the
  // schema has no FTS tables and no views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LoginUser","ParallaxJoin","Zone","LinnoGroup","Device","Push","StudyRate","PMemberInfo","CommunityFilter","CommunityLike","PMyGallery","MovieBookmark","Notice","NsNetworkSetting","TutorialFinished");
  }

  // Deletes every row from all fifteen entity tables in one transaction. The tables themselves and
  // room_master_table stay in place.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    // The writable handle is taken before the try, so if opening fails, the finally block below
    // never runs.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the RoomDatabase transaction methods rather than the raw handle, so the invalidation
      // tracker learns of the deletes when the transaction ends.
      super.beginTransaction();
      // DELETE without WHERE empties the table but keeps its AUTOINCREMENT counter. If the highest
      // id ever used was 7, the next LoginUser row gets 8, not 1.
      _db.execSQL("DELETE FROM `LoginUser`");
      _db.execSQL("DELETE FROM `ParallaxJoin`");
      _db.execSQL("DELETE FROM `Zone`");
      _db.execSQL("DELETE FROM `LinnoGroup`");
      _db.execSQL("DELETE FROM `Device`");
      _db.execSQL("DELETE FROM `Push`");
      _db.execSQL("DELETE FROM `StudyRate`");
      _db.execSQL("DELETE FROM `PMemberInfo`");
      _db.execSQL("DELETE FROM `CommunityFilter`");
      _db.execSQL("DELETE FROM `CommunityLike`");
      _db.execSQL("DELETE FROM `PMyGallery`");
      _db.execSQL("DELETE FROM `MovieBookmark`");
      _db.execSQL("DELETE FROM `Notice`");
      _db.execSQL("DELETE FROM `NsNetworkSetting`");
      _db.execSQL("DELETE FROM `TutorialFinished`");
      // Marked successful only after the last DELETE. If any statement throws, endTransaction
      // rolls back all of them, and the exception propagates after the finally block.
      super.setTransactionSuccessful();
    } finally {
      // If clearAllTables was called inside an outer transaction, this closes only the inner level
      // and nothing is committed yet.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open. Otherwise it rebuilds the file and returns the space freed by the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type-converter classes its implementation needs, as reported by
  // that implementation. Room checks the supplied converters against this map when the database is
  // set up.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LoginUserDao.class, LoginUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(JoinDao.class, JoinDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PMemberInforDao.class, PMemberInforDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MovieBookmarkDao.class, MovieBookmarkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NsNetworkSettingkDao.class, NsNetworkSettingkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommunityFilterDao.class, CommunityFilterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommunityLikeDao.class, CommunityLikeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PMyGalleryDao.class, PMyGalleryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StudyRateDao.class, StudyRateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TutorialFinishedDao.class, TutorialFinishedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ZoneDao.class, ZoneDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupDao.class, GroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceDao.class, DeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PushDao.class, PushDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NoticeDao.class, NoticeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are needed, so the set is empty and Room expects none to be supplied.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations are declared. The returned list is empty and fixed-size, so every version
  // change depends on what the DatabaseConfiguration provides.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Double-checked lazy creation. The unlocked read returns the cached DAO on the fast path. Only
  // early callers take the lock, and the second null check inside stops two threads that both saw
  // null from building two instances.
  @Override
  public LoginUserDao getLoginUserDao() {
    if (_loginUserDao != null) {
      return _loginUserDao;
    } else {
      // Locks on the database object itself, which every DAO getter below shares. Concurrent first
      // calls to different getters therefore wait on each other briefly.
      synchronized(this) {
        if(_loginUserDao == null) {
          // The DAO is bound to this database and kept for its lifetime. Nothing in this class
          // resets it, not even clearAllTables.
          _loginUserDao = new LoginUserDao_Impl(this);
        }
        return _loginUserDao;
      }
    }
  }

  // Same double-checked pattern as getLoginUserDao, caching one JoinDao_Impl in _joinDao.
  @Override
  public JoinDao getJoinDao() {
    if (_joinDao != null) {
      return _joinDao;
    } else {
      synchronized(this) {
        if(_joinDao == null) {
          _joinDao = new JoinDao_Impl(this);
        }
        return _joinDao;
      }
    }
  }

  // Despite the different getter name, it returns the single PMemberInforDao_Impl cached in
  // _pMemberInforDao, created under the shared lock.
  @Override
  public PMemberInforDao getMemberInfoDao() {
    if (_pMemberInforDao != null) {
      return _pMemberInforDao;
    } else {
      synchronized(this) {
        if(_pMemberInforDao == null) {
          _pMemberInforDao = new PMemberInforDao_Impl(this);
        }
        return _pMemberInforDao;
      }
    }
  }

  // Returns the cached MovieBookmarkDao, building it once under the lock on this database if no
  // other thread got there first.
  @Override
  public MovieBookmarkDao getMovieBookMarkDao() {
    if (_movieBookmarkDao != null) {
      return _movieBookmarkDao;
    } else {
      synchronized(this) {
        if(_movieBookmarkDao == null) {
          _movieBookmarkDao = new MovieBookmarkDao_Impl(this);
        }
        return _movieBookmarkDao;
      }
    }
  }

  // The getter name drops the extra letter found in the type's name. The instance is still cached
  // in _nsNetworkSettingkDao and built at most once.
  @Override
  public NsNetworkSettingkDao getNsNetworkSettingDao() {
    if (_nsNetworkSettingkDao != null) {
      return _nsNetworkSettingkDao;
    } else {
      synchronized(this) {
        if(_nsNetworkSettingkDao == null) {
          _nsNetworkSettingkDao = new NsNetworkSettingkDao_Impl(this);
        }
        return _nsNetworkSettingkDao;
      }
    }
  }

  // Lazily builds and caches the CommunityFilterDao. After the first call, later calls skip the
  // lock entirely.
  @Override
  public CommunityFilterDao getCommunityFilterDao() {
    if (_communityFilterDao != null) {
      return _communityFilterDao;
    } else {
      synchronized(this) {
        if(_communityFilterDao == null) {
          _communityFilterDao = new CommunityFilterDao_Impl(this);
        }
        return _communityFilterDao;
      }
    }
  }

  // Returns the one CommunityLikeDao_Impl for this database. The inner null check guards against a
  // race on first use.
  @Override
  public CommunityLikeDao getCommunityLikeDao() {
    if (_communityLikeDao != null) {
      return _communityLikeDao;
    } else {
      synchronized(this) {
        if(_communityLikeDao == null) {
          _communityLikeDao = new CommunityLikeDao_Impl(this);
        }
        return _communityLikeDao;
      }
    }
  }

  // Same lazy pattern. The PMyGalleryDao_Impl receives this database and reuses it for every
  // query.
  @Override
  public PMyGalleryDao getPMyGalleryDao() {
    if (_pMyGalleryDao != null) {
      return _pMyGalleryDao;
    } else {
      synchronized(this) {
        if(_pMyGalleryDao == null) {
          _pMyGalleryDao = new PMyGalleryDao_Impl(this);
        }
        return _pMyGalleryDao;
      }
    }
  }

  // Builds the StudyRateDao once. Any thread that finds the field already set returns it without
  // synchronising.
  @Override
  public StudyRateDao getStudyRateDao() {
    if (_studyRateDao != null) {
      return _studyRateDao;
    } else {
      synchronized(this) {
        if(_studyRateDao == null) {
          _studyRateDao = new StudyRateDao_Impl(this);
        }
        return _studyRateDao;
      }
    }
  }

  // Caches the TutorialFinishedDao under the shared lock. The volatile field makes the published
  // object visible to later unlocked reads.
  @Override
  public TutorialFinishedDao getTutorialFinishedDao() {
    if (_tutorialFinishedDao != null) {
      return _tutorialFinishedDao;
    } else {
      synchronized(this) {
        if(_tutorialFinishedDao == null) {
          _tutorialFinishedDao = new TutorialFinishedDao_Impl(this);
        }
        return _tutorialFinishedDao;
      }
    }
  }

  // Returns the shared ZoneDao and creates it on the first request.
  @Override
  public ZoneDao getZoneDao() {
    if (_zoneDao != null) {
      return _zoneDao;
    } else {
      synchronized(this) {
        if(_zoneDao == null) {
          _zoneDao = new ZoneDao_Impl(this);
        }
        return _zoneDao;
      }
    }
  }

  // Returns the shared GroupDao, built once under the lock on this database.
  @Override
  public GroupDao getGroupDao() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new GroupDao_Impl(this);
        }
        return _groupDao;
      }
    }
  }

  // Returns the shared DeviceDao. The inner null check prevents a second instance when two threads
  // arrive together.
  @Override
  public DeviceDao getDeviceDao() {
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      synchronized(this) {
        if(_deviceDao == null) {
          _deviceDao = new DeviceDao_Impl(this);
        }
        return _deviceDao;
      }
    }
  }

  // Returns the shared PushDao, created lazily like every other DAO here.
  @Override
  public PushDao getPushDao() {
    if (_pushDao != null) {
      return _pushDao;
    } else {
      synchronized(this) {
        if(_pushDao == null) {
          _pushDao = new PushDao_Impl(this);
        }
        return _pushDao;
      }
    }
  }

  // Last DAO getter: it builds the NoticeDao_Impl on first use and returns the cached one
  // afterwards.
  @Override
  public NoticeDao getNoticeDao() {
    if (_noticeDao != null) {
      return _noticeDao;
    } else {
      synchronized(this) {
        if(_noticeDao == null) {
          _noticeDao = new NoticeDao_Impl(this);
        }
        return _noticeDao;
      }
    }
  }
}
