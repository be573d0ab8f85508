/*
 * Builds the SQLite open helper behind TallavanDB and hands out the DAO objects that query it.
 * createOpenHelper wraps a RoomOpenHelper delegate whose hooks build the tables on a new file,
 * drop them on a destructive migration, check the tables on disk against expected column sets, and
 * record the connection once it is open. createInvalidationTracker gives the tracker the table
 * names so observers hear about writes, and clearAllTables empties every table in one transaction.
 * The delegate shares mDatabase and mCallbacks with the base class, and onOpen must start the
 * tracker before user callbacks run.
 */
package com.tallavan.nhpdss.wr.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.tallavan.nhpdss.wr.db.dao.BorwellDao;
import com.tallavan.nhpdss.wr.db.dao.BorwellDao_Impl;
import com.tallavan.nhpdss.wr.db.dao.DisttDao;
import com.tallavan.nhpdss.wr.db.dao.DisttDao_Impl;
import com.tallavan.nhpdss.wr.db.dao.GpDao;
import com.tallavan.nhpdss.wr.db.dao.GpDao_Impl;
import com.tallavan.nhpdss.wr.db.dao.LithoDao;
import com.tallavan.nhpdss.wr.db.dao.LithoDao_Impl;
import com.tallavan.nhpdss.wr.db.dao.PermissionDao;
import com.tallavan.nhpdss.wr.db.dao.PermissionDao_Impl;
import com.tallavan.nhpdss.wr.db.dao.RockTypeDao;
import com.tallavan.nhpdss.wr.db.dao.RockTypeDao_Impl;
import com.tallavan.nhpdss.wr.db.dao.TalukaDao;
import com.tallavan.nhpdss.wr.db.dao.TalukaDao_Impl;
import com.tallavan.nhpdss.wr.db.dao.VillageDao;
import com.tallavan.nhpdss.wr.db.dao.VillageDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of TallavanDB. It holds eight tables at schema version 8 and creates one
 * instance of each DAO on first use. The DDL in createAllTables, the expected TableInfo in
 * onValidateSchema and the table list in createInvalidationTracker all describe the same schema,
 * so a column or table changed in one of them must be changed in all three.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TallavanDB_Impl extends TallavanDB {
  // Holds the BorwellDao once built; stays null until the first borwellDao() call. It is volatile
  // so a value written inside the synchronized block is visible to threads taking the
  // unsynchronized fast path.
  private volatile BorwellDao _borwellDao;

  // Cached DisttDao, filled lazily by disttDao(); volatile for the same fast-path visibility as
  // _borwellDao.
  private volatile DisttDao _disttDao;

  // Cached TalukaDao, filled lazily by talukaDao(); volatile so readers outside the lock see a
  // fully built object.
  private volatile TalukaDao _talukaDao;

  // Cached GpDao, filled lazily by gpDao(); null until the first call.
  private volatile GpDao _gpDao;

  // Cached VillageDao, filled lazily by villageDao(); volatile for lock-free reads after creation.
  private volatile VillageDao _villageDao;

  // Cached PermissionDao, filled lazily by permissionDao().
  private volatile PermissionDao _permissionDao;

  // Cached LithoDao, filled lazily by lithoDao().
  private volatile LithoDao _lithoDao;

  // Cached RockTypeDao, filled lazily by rockTypeDao().
  private volatile RockTypeDao _rockTypeDao;

  // Called by the base class during initialization. It returns a helper whose callback is the
  // RoomOpenHelper below, so every create, upgrade and open of the file is routed through the
  // delegate hooks defined here.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 8 given to the Delegate is the schema version, which RoomOpenHelper compares with the
    // file's stored version to choose between creating, migrating or simply opening. The two
    // trailing strings are hashes RoomOpenHelper checks against the value stored in
    // room_master_table. The first must equal the hash written at the end of createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
      // Runs when the file has no schema yet, and again right after dropAllTables during a
      // destructive migration. Every statement uses IF NOT EXISTS, so running it against tables
      // that already exist changes nothing and raises no error.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // id is an AUTOINCREMENT rowid alias, so SQLite never hands out a used id again even after
        // deletes. Every other column is NOT NULL with no default, so an insert that leaves any of
        // them null fails with a constraint error. Counts such as summerDays are INTEGER, the
        // hours, distanceNearWell and currentWL are REAL, and most measurements and coordinates
        // are stored as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `borwell_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `borwellId` INTEGER NOT NULL, `mob_unique_id` TEXT NOT NULL, `applicationStatus` TEXT NOT NULL, `well_status` TEXT NOT NULL, `createrEmail` TEXT NOT NULL, `createrPhone` TEXT NOT NULL, `urbanRural` TEXT NOT NULL, `resiIndus` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `surveyAt` TEXT NOT NULL, `locationType` TEXT NOT NULL, `borewellLocationType` TEXT NOT NULL, `borewellOwner` TEXT NOT NULL, `aadhar` TEXT NOT NULL, `address` TEXT NOT NULL, `ownerType` TEXT NOT NULL, `district` TEXT NOT NULL, `districtName` TEXT NOT NULL, `taluka` TEXT NOT NULL, `talukaName` TEXT NOT NULL, `gp` TEXT NOT NULL, `gpName` TEXT NOT NULL, `village` TEXT NOT NULL, `villageName` TEXT NOT NULL, `pincode` TEXT NOT NULL, `locationOfWell` TEXT NOT NULL, `sinkingYearOfWell` TEXT NOT NULL, `TypeOfWell` TEXT NOT NULL, `measuringPoint` TEXT NOT NULL, `heightOfPulleyParapet` TEXT NOT NULL, `parapetHeight` TEXT NOT NULL, `diameter` TEXT NOT NULL, `diameterValue` TEXT NOT NULL, `depthBelowGround` TEXT NOT NULL, `curbing` TEXT NOT NULL, `curbingType` TEXT NOT NULL, `purpose` TEXT NOT NULL, `OtherWellPurpose` TEXT NOT NULL, `wellInUse` TEXT NOT NULL, `defunct` TEXT NOT NULL, `abstractionDevice` TEXT NOT NULL, `pumpType` TEXT NOT NULL, `horsePower` TEXT NOT NULL, `totalExtendLand` TEXT NOT NULL, `isIrrigationPurpose` TEXT NOT NULL, `cultivableLand` TEXT NOT NULL, `extendIrrigatedLand` TEXT NOT NULL, `season` TEXT NOT NULL, `kharifCrop` TEXT NOT NULL, `rabiCrop` TEXT NOT NULL, `summerCrop` TEXT NOT NULL, `perennialCrop` TEXT NOT NULL, `kharifOther` TEXT NOT NULL, `rabiOther` TEXT NOT NULL, `summerOther` TEXT NOT NULL, `perennialOther` TEXT NOT NULL, `summerHours` REAL NOT NULL, `winterHours` REAL NOT NULL, `monsoonHours` REAL NOT NULL, `summerDays` INTEGER NOT NULL, `winterDays` INTEGER NOT NULL, `monsoonPumpingDay` INTEGER NOT NULL, `isDomesticPurpose` TEXT NOT NULL, `totalDrinkingPerson` INTEGER NOT NULL, `totalDrinkingCattle` INTEGER NOT NULL, `distanceNearWell` REAL NOT NULL, `wellPhoto` TEXT NOT NULL, `signPhoto` TEXT NOT NULL, `aadharPhoto` TEXT NOT NULL, `geom` TEXT NOT NULL, `source` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT NOT NULL, `borewellLatitude` TEXT NOT NULL, `borewellLongitude` TEXT NOT NULL, `userLatitude` TEXT NOT NULL, `userLongitude` TEXT NOT NULL, `oldNew` TEXT NOT NULL, `industryType` TEXT NOT NULL, `personEngagedInIndustry` INTEGER NOT NULL, `waterReqForIndustry` INTEGER NOT NULL, `isDrinkingPurpose` TEXT NOT NULL, `roofTopRainwater` TEXT NOT NULL, `dischargeKiloLtr` INTEGER NOT NULL, `currentWL` REAL NOT NULL, `kharifCultiLand` TEXT NOT NULL, `rabiCultiLand` TEXT NOT NULL, `summerCultiLand` TEXT NOT NULL, `kharifPerriCultiLand` TEXT NOT NULL, `rabiPerriCultiLand` TEXT NOT NULL, `summerPerriCultiLand` TEXT NOT NULL, `againUpdated` INTEGER NOT NULL, `isSaved` INTEGER NOT NULL, `isSync` INTEGER NOT NULL)");
        // The twelve columns here have the same shape as the taluk, gp and village tables, apart
        // from the INTEGER after name (stateId in this one). No foreign key is declared, so SQLite
        // accepts any number in that column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `distt_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `stateId` INTEGER NOT NULL, `externalId` TEXT NOT NULL, `locationType` TEXT NOT NULL, `pin` TEXT NOT NULL, `code` TEXT NOT NULL, `sequenceId` INTEGER NOT NULL, `createdBy` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `isSync` INTEGER NOT NULL)");
        // Differs from distt_table only by disttId. Nothing in this DDL ties its value to a row of
        // any other table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `taluk_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `disttId` INTEGER NOT NULL, `externalId` TEXT NOT NULL, `locationType` TEXT NOT NULL, `pin` TEXT NOT NULL, `code` TEXT NOT NULL, `sequenceId` INTEGER NOT NULL, `createdBy` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `isSync` INTEGER NOT NULL)");
        // talukId is a plain INTEGER with no index, so a query filtering on it reads every row of
        // gp_table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gp_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `talukId` INTEGER NOT NULL, `externalId` TEXT NOT NULL, `locationType` TEXT NOT NULL, `pin` TEXT NOT NULL, `code` TEXT NOT NULL, `sequenceId` INTEGER NOT NULL, `createdBy` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `isSync` INTEGER NOT NULL)");
        // gpId is likewise unindexed and unconstrained. A query selecting the rows for one gpId
        // scans the whole table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `village_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `gpId` INTEGER NOT NULL, `externalId` TEXT NOT NULL, `locationType` TEXT NOT NULL, `pin` TEXT NOT NULL, `code` TEXT NOT NULL, `sequenceId` INTEGER NOT NULL, `createdBy` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `isSync` INTEGER NOT NULL)");
        // The AUTOINCREMENT id is separate from permissionId. No UNIQUE constraint covers
        // permissionId or the (permissionId, roleId) pair, so inserting the same pair twice stores
        // two rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `permission_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `permissionId` INTEGER NOT NULL, `roleId` INTEGER NOT NULL, `name` TEXT NOT NULL, `guardName` TEXT NOT NULL, `code` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `isSync` INTEGER NOT NULL)");
        // photo and video are the only nullable columns in the whole schema. depthFrom and depthTo
        // are REAL. borwellId carries no foreign key, so SQLite neither checks it nor removes
        // these rows when other tables change.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `litho_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lithoId` INTEGER NOT NULL, `borwellId` INTEGER NOT NULL, `createdBy` INTEGER NOT NULL, `depthFrom` REAL NOT NULL, `depthTo` REAL NOT NULL, `formation` TEXT NOT NULL, `pAquifer` TEXT NOT NULL, `mAquifer` TEXT NOT NULL, `age` TEXT NOT NULL, `recommended` TEXT NOT NULL, `min` TEXT NOT NULL, `max` TEXT NOT NULL, `code` TEXT NOT NULL, `colorCode` TEXT NOT NULL, `casing` TEXT NOT NULL, `yield` TEXT NOT NULL, `remarks` TEXT NOT NULL, `photo` TEXT, `video` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `source` TEXT NOT NULL, `isSync` INTEGER NOT NULL)");
        // The three percentage columns have TEXT affinity, so SQL comparisons on them follow text
        // order unless cast. For example, '10' sorts before '9'.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rock_type_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pAquifer` TEXT NOT NULL, `code` TEXT NOT NULL, `colorCode` TEXT NOT NULL, `mAquiferName` TEXT NOT NULL, `age` TEXT NOT NULL, `recommendedPercentage` TEXT NOT NULL, `minimumPercentage` TEXT NOT NULL, `maximumPercentage` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `source` TEXT NOT NULL, `isSync` INTEGER NOT NULL)");
        // Creates the one-row table that holds the schema identity hash, in the same pass as the
        // entity tables, so a fresh file has its hash from the start.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the row at that fixed id instead of adding a second one, so
        // rerunning createAllTables still leaves a single identity row. If this hash matched
        // neither hash given to RoomOpenHelper, the next open would fail its identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3ffdbce28131a98bc0ad5dbf288a3113')");
      }

      // Used when RoomOpenHelper takes the destructive route for a version change: it drops the
      // eight entity tables, then notifies every registered callback. room_master_table is not
      // dropped; createAllTables rewrites its row afterwards.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // IF EXISTS lets the drop succeed even when the file never contained this table.
        _db.execSQL("DROP TABLE IF EXISTS `borwell_table`");
        _db.execSQL("DROP TABLE IF EXISTS `distt_table`");
        _db.execSQL("DROP TABLE IF EXISTS `taluk_table`");
        _db.execSQL("DROP TABLE IF EXISTS `gp_table`");
        _db.execSQL("DROP TABLE IF EXISTS `village_table`");
        _db.execSQL("DROP TABLE IF EXISTS `permission_table`");
        _db.execSQL("DROP TABLE IF EXISTS `litho_table`");
        _db.execSQL("DROP TABLE IF EXISTS `rock_type_table`");
        // mCallbacks is null when no callbacks were added on the builder. Checking first avoids a
        // NullPointerException in that case.
        if (mCallbacks != null) {
          // The size is read once, and callbacks are invoked in the order they were registered.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file and only forwards to callbacks, which can
      // therefore insert seed rows into tables that already exist.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration step has finished and the identity hash
      // has been checked.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // Stores the live connection in the base class field before anything else uses it. The
        // tracker is then set up on this same connection.
        mDatabase = _db;
        // Creates the tracker's bookkeeping on this connection. Observers of the tables listed in
        // createInvalidationTracker get no change notices until this has run.
        internalInitInvalidationTracker(_db);
        // User onOpen callbacks come last, so they see a connection whose invalidation tracking is
        // already in place.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before any migration step runs.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        // Drops Room's FTS sync triggers ahead of migration. This schema declares no FTS tables
        // (the shadow-table map below is empty), so nothing is found to drop.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Runs after the migrations and after onValidateSchema. With no FTS tables there are no
      // triggers to restore, so the body is empty.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      // Rebuilds the expected shape of each table and compares it with what SQLite reports,
      // returning at the first mismatch, so a failure names a single table. RoomOpenHelper then
      // throws an IllegalStateException carrying the message. It is called after migrations, and
      // after createAllTables when the file already held some schema.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase _db) {
        // The initial capacity of 95 equals the number of columns put below, from id through
        // isSync. It is only a sizing hint, so a wrong count costs a resize and never an error.
        final HashMap<String, TableInfo.Column> _columnsBorwellTable = new HashMap<String, TableInfo.Column>(95);
        // The Column arguments are name, declared type, notNull, primary-key position, default
        // value and origin flag. id uses position 1 as the table's only key column and every other
        // column uses 0, which must match what SQLite reports or equals fails.
        _columnsBorwellTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("borwellId", new TableInfo.Column("borwellId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("mob_unique_id", new TableInfo.Column("mob_unique_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("applicationStatus", new TableInfo.Column("applicationStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("well_status", new TableInfo.Column("well_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("createrEmail", new TableInfo.Column("createrEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("createrPhone", new TableInfo.Column("createrPhone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("urbanRural", new TableInfo.Column("urbanRural", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("resiIndus", new TableInfo.Column("resiIndus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("surveyAt", new TableInfo.Column("surveyAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("locationType", new TableInfo.Column("locationType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("borewellLocationType", new TableInfo.Column("borewellLocationType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("borewellOwner", new TableInfo.Column("borewellOwner", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("aadhar", new TableInfo.Column("aadhar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("ownerType", new TableInfo.Column("ownerType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("district", new TableInfo.Column("district", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("districtName", new TableInfo.Column("districtName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("taluka", new TableInfo.Column("taluka", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("talukaName", new TableInfo.Column("talukaName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("gp", new TableInfo.Column("gp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("gpName", new TableInfo.Column("gpName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("village", new TableInfo.Column("village", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("villageName", new TableInfo.Column("villageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("pincode", new TableInfo.Column("pincode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("locationOfWell", new TableInfo.Column("locationOfWell", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("sinkingYearOfWell", new TableInfo.Column("sinkingYearOfWell", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Map keys are case-sensitive and must be spelled exactly as in the DDL, including the
        // leading capital in TypeOfWell and OtherWellPurpose.
        _columnsBorwellTable.put("TypeOfWell", new TableInfo.Column("TypeOfWell", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("measuringPoint", new TableInfo.Column("measuringPoint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("heightOfPulleyParapet", new TableInfo.Column("heightOfPulleyParapet", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("parapetHeight", new TableInfo.Column("parapetHeight", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("diameter", new TableInfo.Column("diameter", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("diameterValue", new TableInfo.Column("diameterValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("depthBelowGround", new TableInfo.Column("depthBelowGround", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("curbing", new TableInfo.Column("curbing", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("curbingType", new TableInfo.Column("curbingType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("purpose", new TableInfo.Column("purpose", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("OtherWellPurpose", new TableInfo.Column("OtherWellPurpose", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("wellInUse", new TableInfo.Column("wellInUse", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("defunct", new TableInfo.Column("defunct", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("abstractionDevice", new TableInfo.Column("abstractionDevice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("pumpType", new TableInfo.Column("pumpType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("horsePower", new TableInfo.Column("horsePower", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("totalExtendLand", new TableInfo.Column("totalExtendLand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("isIrrigationPurpose", new TableInfo.Column("isIrrigationPurpose", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("cultivableLand", new TableInfo.Column("cultivableLand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("extendIrrigatedLand", new TableInfo.Column("extendIrrigatedLand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("season", new TableInfo.Column("season", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("kharifCrop", new TableInfo.Column("kharifCrop", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("rabiCrop", new TableInfo.Column("rabiCrop", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("summerCrop", new TableInfo.Column("summerCrop", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("perennialCrop", new TableInfo.Column("perennialCrop", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("kharifOther", new TableInfo.Column("kharifOther", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("rabiOther", new TableInfo.Column("rabiOther", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("summerOther", new TableInfo.Column("summerOther", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("perennialOther", new TableInfo.Column("perennialOther", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The hours columns are REAL while the day counts just below are INTEGER. A declared type
        // here that disagrees with the table on disk, say TEXT found for summerHours, fails the
        // check.
        _columnsBorwellTable.put("summerHours", new TableInfo.Column("summerHours", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("winterHours", new TableInfo.Column("winterHours", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("monsoonHours", new TableInfo.Column("monsoonHours", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("summerDays", new TableInfo.Column("summerDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("winterDays", new TableInfo.Column("winterDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("monsoonPumpingDay", new TableInfo.Column("monsoonPumpingDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("isDomesticPurpose", new TableInfo.Column("isDomesticPurpose", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("totalDrinkingPerson", new TableInfo.Column("totalDrinkingPerson", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("totalDrinkingCattle", new TableInfo.Column("totalDrinkingCattle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // distanceNearWell is expected as REAL and NOT NULL, matching the DDL.
        _columnsBorwellTable.put("distanceNearWell", new TableInfo.Column("distanceNearWell", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("wellPhoto", new TableInfo.Column("wellPhoto", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("signPhoto", new TableInfo.Column("signPhoto", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("aadharPhoto", new TableInfo.Column("aadharPhoto", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("geom", new TableInfo.Column("geom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("deletedAt", new TableInfo.Column("deletedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("borewellLatitude", new TableInfo.Column("borewellLatitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("borewellLongitude", new TableInfo.Column("borewellLongitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("userLatitude", new TableInfo.Column("userLatitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("userLongitude", new TableInfo.Column("userLongitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("oldNew", new TableInfo.Column("oldNew", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("industryType", new TableInfo.Column("industryType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("personEngagedInIndustry", new TableInfo.Column("personEngagedInIndustry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("waterReqForIndustry", new TableInfo.Column("waterReqForIndustry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("isDrinkingPurpose", new TableInfo.Column("isDrinkingPurpose", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("roofTopRainwater", new TableInfo.Column("roofTopRainwater", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // dischargeKiloLtr is INTEGER here and in the DDL; the two must change together.
        _columnsBorwellTable.put("dischargeKiloLtr", new TableInfo.Column("dischargeKiloLtr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("currentWL", new TableInfo.Column("currentWL", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("kharifCultiLand", new TableInfo.Column("kharifCultiLand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("rabiCultiLand", new TableInfo.Column("rabiCultiLand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("summerCultiLand", new TableInfo.Column("summerCultiLand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("kharifPerriCultiLand", new TableInfo.Column("kharifPerriCultiLand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("rabiPerriCultiLand", new TableInfo.Column("rabiPerriCultiLand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("summerPerriCultiLand", new TableInfo.Column("summerPerriCultiLand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // againUpdated, isSaved and isSync close the column set as INTEGER NOT NULL, in the same
        // order as the CREATE statement.
        _columnsBorwellTable.put("againUpdated", new TableInfo.Column("againUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("isSaved", new TableInfo.Column("isSaved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorwellTable.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty set, so no foreign keys are expected. A foreign key found on the disk table would
        // make equals fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBorwellTable = new HashSet<TableInfo.ForeignKey>(0);
        // Empty index set. An index created on this table elsewhere would be returned by
        // TableInfo.read and make the comparison fail.
        final HashSet<TableInfo.Index> _indicesBorwellTable = new HashSet<TableInfo.Index>(0);
        // The expected TableInfo bundles name, columns, foreign keys and indices, and
        // TableInfo.equals compares all of them.
        final TableInfo _infoBorwellTable = new TableInfo("borwell_table", _columnsBorwellTable, _foreignKeysBorwellTable, _indicesBorwellTable);
        // Reads the actual table from SQLite's metadata. A missing table yields no columns, which
        // never equals the 95 expected here.
        final TableInfo _existingBorwellTable = TableInfo.read(_db, "borwell_table");
        // A single differing attribute on a single column is enough to take this branch and stop
        // checking the remaining tables.
        if (!_infoBorwellTable.equals(_existingBorwellTable)) {
          // The message names the table and its entity class, then prints the expected and found
          // descriptions, so the differing column can be read from the exception text.
          return new RoomOpenHelper.ValidationResult(false, "borwell_table(com.tallavan.nhpdss.wr.db.models.BorwellTable).\n"
                  + " Expected:\n" + _infoBorwellTable + "\n"
                  + " Found:\n" + _existingBorwellTable);
        }
        // distt_table is checked the same way: 12 columns, with id as the only key column.
        final HashMap<String, TableInfo.Column> _columnsDisttTable = new HashMap<String, TableInfo.Column>(12);
        _columnsDisttTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisttTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisttTable.put("stateId", new TableInfo.Column("stateId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisttTable.put("externalId", new TableInfo.Column("externalId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisttTable.put("locationType", new TableInfo.Column("locationType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisttTable.put("pin", new TableInfo.Column("pin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisttTable.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisttTable.put("sequenceId", new TableInfo.Column("sequenceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisttTable.put("createdBy", new TableInfo.Column("createdBy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisttTable.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisttTable.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisttTable.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDisttTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDisttTable = new HashSet<TableInfo.Index>(0);
        // An expected table with no foreign keys and no indices, matching the DDL for distt_table.
        final TableInfo _infoDisttTable = new TableInfo("distt_table", _columnsDisttTable, _foreignKeysDisttTable, _indicesDisttTable);
        final TableInfo _existingDisttTable = TableInfo.read(_db, "distt_table");
        // A mismatch here is reported even though borwell_table has already passed.
        if (!_infoDisttTable.equals(_existingDisttTable)) {
          return new RoomOpenHelper.ValidationResult(false, "distt_table(com.tallavan.nhpdss.wr.db.models.DisttTable).\n"
                  + " Expected:\n" + _infoDisttTable + "\n"
                  + " Found:\n" + _existingDisttTable);
        }
        // taluk_table differs from distt_table only by disttId taking the place of stateId.
        final HashMap<String, TableInfo.Column> _columnsTalukTable = new HashMap<String, TableInfo.Column>(12);
        _columnsTalukTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalukTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalukTable.put("disttId", new TableInfo.Column("disttId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalukTable.put("externalId", new TableInfo.Column("externalId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalukTable.put("locationType", new TableInfo.Column("locationType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalukTable.put("pin", new TableInfo.Column("pin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalukTable.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalukTable.put("sequenceId", new TableInfo.Column("sequenceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalukTable.put("createdBy", new TableInfo.Column("createdBy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalukTable.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalukTable.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalukTable.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTalukTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTalukTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTalukTable = new TableInfo("taluk_table", _columnsTalukTable, _foreignKeysTalukTable, _indicesTalukTable);
        final TableInfo _existingTalukTable = TableInfo.read(_db, "taluk_table");
        // Returns before gp_table and later tables are checked.
        if (!_infoTalukTable.equals(_existingTalukTable)) {
          return new RoomOpenHelper.ValidationResult(false, "taluk_table(com.tallavan.nhpdss.wr.db.models.TalukTable).\n"
                  + " Expected:\n" + _infoTalukTable + "\n"
                  + " Found:\n" + _existingTalukTable);
        }
        // gp_table is checked with talukId as its third column.
        final HashMap<String, TableInfo.Column> _columnsGpTable = new HashMap<String, TableInfo.Column>(12);
        _columnsGpTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpTable.put("talukId", new TableInfo.Column("talukId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpTable.put("externalId", new TableInfo.Column("externalId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpTable.put("locationType", new TableInfo.Column("locationType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpTable.put("pin", new TableInfo.Column("pin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpTable.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpTable.put("sequenceId", new TableInfo.Column("sequenceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpTable.put("createdBy", new TableInfo.Column("createdBy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpTable.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpTable.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpTable.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGpTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGpTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGpTable = new TableInfo("gp_table", _columnsGpTable, _foreignKeysGpTable, _indicesGpTable);
        final TableInfo _existingGpTable = TableInfo.read(_db, "gp_table");
        if (!_infoGpTable.equals(_existingGpTable)) {
          return new RoomOpenHelper.ValidationResult(false, "gp_table(com.tallavan.nhpdss.wr.db.models.GpTable).\n"
                  + " Expected:\n" + _infoGpTable + "\n"
                  + " Found:\n" + _existingGpTable);
        }
        // village_table is checked with gpId as its third column.
        final HashMap<String, TableInfo.Column> _columnsVillageTable = new HashMap<String, TableInfo.Column>(12);
        _columnsVillageTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageTable.put("gpId", new TableInfo.Column("gpId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageTable.put("externalId", new TableInfo.Column("externalId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageTable.put("locationType", new TableInfo.Column("locationType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageTable.put("pin", new TableInfo.Column("pin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageTable.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageTable.put("sequenceId", new TableInfo.Column("sequenceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageTable.put("createdBy", new TableInfo.Column("createdBy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageTable.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageTable.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageTable.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVillageTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVillageTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVillageTable = new TableInfo("village_table", _columnsVillageTable, _foreignKeysVillageTable, _indicesVillageTable);
        final TableInfo _existingVillageTable = TableInfo.read(_db, "village_table");
        if (!_infoVillageTable.equals(_existingVillageTable)) {
          return new RoomOpenHelper.ValidationResult(false, "village_table(com.tallavan.nhpdss.wr.db.models.VillageTable).\n"
                  + " Expected:\n" + _infoVillageTable + "\n"
                  + " Found:\n" + _existingVillageTable);
        }
        // Capacity 9 matches the nine permission_table columns listed next.
        final HashMap<String, TableInfo.Column> _columnsPermissionTable = new HashMap<String, TableInfo.Column>(9);
        _columnsPermissionTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermissionTable.put("permissionId", new TableInfo.Column("permissionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermissionTable.put("roleId", new TableInfo.Column("roleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermissionTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermissionTable.put("guardName", new TableInfo.Column("guardName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermissionTable.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermissionTable.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermissionTable.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermissionTable.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPermissionTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPermissionTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPermissionTable = new TableInfo("permission_table", _columnsPermissionTable, _foreignKeysPermissionTable, _indicesPermissionTable);
        final TableInfo _existingPermissionTable = TableInfo.read(_db, "permission_table");
        // A mismatch stops validation before litho_table and rock_type_table are read.
        if (!_infoPermissionTable.equals(_existingPermissionTable)) {
          return new RoomOpenHelper.ValidationResult(false, "permission_table(com.tallavan.nhpdss.wr.db.models.PermissionTable).\n"
                  + " Expected:\n" + _infoPermissionTable + "\n"
                  + " Found:\n" + _existingPermissionTable);
        }
        // Capacity 24 matches the litho_table columns, including the two nullable ones.
        final HashMap<String, TableInfo.Column> _columnsLithoTable = new HashMap<String, TableInfo.Column>(24);
        _columnsLithoTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLithoTable.put("lithoId", new TableInfo.Column("lithoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLithoTable.put("borwellId", new TableInfo.Column("borwellId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLithoTable.put("createdBy", new TableInfo.Column("createdBy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // depthFrom and depthTo are expected as REAL; a TEXT declaration on either side would fail
        // the check.
        _columnsLithoTable.put("depthFrom", new TableInfo.Column("depthFrom", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLithoTable.put("depthTo", new TableInfo.Column("depthTo", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLithoTable.put("formation", new TableInfo.Column("formation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLithoTable.put("pAquifer", new TableInfo.Column("pAquifer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLithoTable.put("mAquifer", new TableInfo.Column("mAquifer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLithoTable.put("age", new TableInfo.Column("age", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLithoTable.put("recommended", new TableInfo.Column("recommended", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLithoTable.put("min", new TableInfo.Column("min", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLithoTable.put("max", new TableInfo.Column("max", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLithoTable.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLithoTable.put("colorCode", new TableInfo.Column("colorCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLithoTable.put("casing", new TableInfo.Column("casing", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLithoTable.put("yield", new TableInfo.Column("yield", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLithoTable.put("remarks", new TableInfo.Column("remarks", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // photo and video pass notNull false, matching the DDL where these two lack NOT NULL.
        // Changing only one side, such as adding NOT NULL to the DDL, makes validation fail.
        _columnsLithoTable.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLithoTable.put("video", new TableInfo.Column("video", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLithoTable.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLithoTable.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLithoTable.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLithoTable.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLithoTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLithoTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLithoTable = new TableInfo("litho_table", _columnsLithoTable, _foreignKeysLithoTable, _indicesLithoTable);
        final TableInfo _existingLithoTable = TableInfo.read(_db, "litho_table");
        if (!_infoLithoTable.equals(_existingLithoTable)) {
          return new RoomOpenHelper.ValidationResult(false, "litho_table(com.tallavan.nhpdss.wr.db.models.LithoTable).\n"
                  + " Expected:\n" + _infoLithoTable + "\n"
                  + " Found:\n" + _existingLithoTable);
        }
        // Capacity 13 matches the rock_type_table columns below.
        final HashMap<String, TableInfo.Column> _columnsRockTypeTable = new HashMap<String, TableInfo.Column>(13);
        _columnsRockTypeTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRockTypeTable.put("pAquifer", new TableInfo.Column("pAquifer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRockTypeTable.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRockTypeTable.put("colorCode", new TableInfo.Column("colorCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRockTypeTable.put("mAquiferName", new TableInfo.Column("mAquiferName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRockTypeTable.put("age", new TableInfo.Column("age", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRockTypeTable.put("recommendedPercentage", new TableInfo.Column("recommendedPercentage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRockTypeTable.put("minimumPercentage", new TableInfo.Column("minimumPercentage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRockTypeTable.put("maximumPercentage", new TableInfo.Column("maximumPercentage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRockTypeTable.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRockTypeTable.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRockTypeTable.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRockTypeTable.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRockTypeTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRockTypeTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRockTypeTable = new TableInfo("rock_type_table", _columnsRockTypeTable, _foreignKeysRockTypeTable, _indicesRockTypeTable);
        final TableInfo _existingRockTypeTable = TableInfo.read(_db, "rock_type_table");
        // rock_type_table is the last table checked, so passing here means every table matched.
        if (!_infoRockTypeTable.equals(_existingRockTypeTable)) {
          return new RoomOpenHelper.ValidationResult(false, "rock_type_table(com.tallavan.nhpdss.wr.db.models.RockTypeTable).\n"
                  + " Expected:\n" + _infoRockTypeTable + "\n"
                  + " Found:\n" + _existingRockTypeTable);
        }
        // Reached only when all eight tables matched. The message is null because there is nothing
        // to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3ffdbce28131a98bc0ad5dbf288a3113", "720e706d7cd634c5da4cf3e3c3934241");
    // Passes config.name through unchanged, and a null name gives an in-memory database. Setting
    // the RoomOpenHelper as the callback routes create, upgrade and open events to the delegate
    // above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, so the concrete SQLite implementation is
    // chosen outside this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Called by the base class while it is being set up, before any DAO can observe tables.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no FTS tables exist, so no shadow content table needs mapping to a parent.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema has no database views, so no view maps to the tables it reads.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches exactly these eight names. A write to a table missing from this list
    // would never notify observers of queries that read it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "borwell_table","distt_table","taluk_table","gp_table","village_table","permission_table","litho_table","rock_type_table");
  }

  // Deletes every row from all eight tables but keeps the tables and room_master_table intact. It
  // must be called off the main thread.
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    // Gets the writable connection, which can first trigger creation or migration if the database
    // was not opened yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight deletes share one transaction. If any of them throws, endTransaction in the
      // finally block rolls them all back and the tables keep their rows.
      super.beginTransaction();
      // DELETE without WHERE leaves the AUTOINCREMENT counters in sqlite_sequence untouched. If
      // ids up to 50 had been used, the next insert after clearing gets 51, not 1.
      _db.execSQL("DELETE FROM `borwell_table`");
      _db.execSQL("DELETE FROM `distt_table`");
      _db.execSQL("DELETE FROM `taluk_table`");
      _db.execSQL("DELETE FROM `gp_table`");
      _db.execSQL("DELETE FROM `village_table`");
      _db.execSQL("DELETE FROM `permission_table`");
      _db.execSQL("DELETE FROM `litho_table`");
      // No foreign keys are declared, so the order of these deletes does not matter.
      _db.execSQL("DELETE FROM `rock_type_table`");
      // Marks success only after the last delete, so an exception in any earlier delete skips it.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction. It commits only if setTransactionSuccessful was reached and
      // rolls back otherwise.
      super.endTransaction();
      // A full WAL checkpoint writes the log back into the main file before VACUUM runs. The
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If the caller had an outer transaction open, endTransaction only closed the nested level.
      // SQLite refuses VACUUM inside a transaction, so the step is skipped in that case.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the space freed by the deleted rows is returned.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs. The base class uses
  // this map to check the converters given on the builder.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Built fresh on each call, with one entry for each of the eight DAOs, keyed by interface
    // rather than implementation class.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The list comes from the implementation's static method, so converter needs stay defined next
    // to the queries that use them.
    _typeConvertersMap.put(BorwellDao.class, BorwellDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DisttDao.class, DisttDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TalukaDao.class, TalukaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GpDao.class, GpDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VillageDao.class, VillageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PermissionDao.class, PermissionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LithoDao.class, LithoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RockTypeDao.class, RockTypeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Empty set, so no auto-migration spec has to be supplied when building the database.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Contributes no auto-migrations. Reaching version 8 from an older file depends on migrations
  // added on the builder or on a destructive fallback.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Arrays.asList() with no arguments yields an empty, fixed-size list.
    return Arrays.asList();
  }

  // Uses double-checked lazy creation: after the first call, the volatile read alone returns the
  // cached instance without locking.
  @Override
  public BorwellDao borwellDao() {
    if (_borwellDao != null) {
      return _borwellDao;
    } else {
      // All eight getters lock this same instance, so the first call to one getter can briefly
      // block a first call to another.
      synchronized(this) {
        // Re-checks inside the lock because another thread may have built the DAO between the
        // first check and acquiring the lock. Without it, two instances could be created and one
        // returned to each caller.
        if(_borwellDao == null) {
          // The DAO is built around this database instance, so its queries go through this open
          // helper and invalidation tracker.
          _borwellDao = new BorwellDao_Impl(this);
        }
        return _borwellDao;
      }
    }
  }

  // Same double-checked creation as borwellDao, caching a DisttDao_Impl in _disttDao.
  @Override
  public DisttDao disttDao() {
    if (_disttDao != null) {
      return _disttDao;
    } else {
      synchronized(this) {
        if(_disttDao == null) {
          _disttDao = new DisttDao_Impl(this);
        }
        return _disttDao;
      }
    }
  }

  // Same lazy pattern, returning one TalukaDao_Impl for the life of this database object.
  @Override
  public TalukaDao talukaDao() {
    if (_talukaDao != null) {
      return _talukaDao;
    } else {
      synchronized(this) {
        if(_talukaDao == null) {
          _talukaDao = new TalukaDao_Impl(this);
        }
        return _talukaDao;
      }
    }
  }

  // Same lazy pattern for GpDao, guarded by the shared lock on this.
  @Override
  public GpDao gpDao() {
    if (_gpDao != null) {
      return _gpDao;
    } else {
      synchronized(this) {
        if(_gpDao == null) {
          _gpDao = new GpDao_Impl(this);
        }
        return _gpDao;
      }
    }
  }

  // Same lazy pattern for VillageDao; the re-check inside the lock prevents a second instance.
  @Override
  public VillageDao villageDao() {
    if (_villageDao != null) {
      return _villageDao;
    } else {
      synchronized(this) {
        if(_villageDao == null) {
          _villageDao = new VillageDao_Impl(this);
        }
        return _villageDao;
      }
    }
  }

  // Same lazy pattern for PermissionDao.
  @Override
  public PermissionDao permissionDao() {
    if (_permissionDao != null) {
      return _permissionDao;
    } else {
      synchronized(this) {
        if(_permissionDao == null) {
          _permissionDao = new PermissionDao_Impl(this);
        }
        return _permissionDao;
      }
    }
  }

  // Same lazy pattern for LithoDao.
  @Override
  public LithoDao lithoDao() {
    if (_lithoDao != null) {
      return _lithoDao;
    } else {
      synchronized(this) {
        if(_lithoDao == null) {
          _lithoDao = new LithoDao_Impl(this);
        }
        return _lithoDao;
      }
    }
  }

  // Same lazy pattern for RockTypeDao, the last of the eight cached DAOs.
  @Override
  public RockTypeDao rockTypeDao() {
    if (_rockTypeDao != null) {
      return _rockTypeDao;
    } else {
      synchronized(this) {
        if(_rockTypeDao == null) {
          _rockTypeDao = new RockTypeDao_Impl(this);
        }
        return _rockTypeDao;
      }
    }
  }
}
