/*
 * Declares the Room database that holds eight entity tables and hands out one shared instance of
 * it for the whole process. Callers go through getDatabase, which builds the database on the first
 * call and returns that same object on every later call. Each DAO accessor then gives query and
 * write access to one table. Any Priority field in these entities is stored and read back through
 * Converter.
 */
package com.tallavan.nhpdss.wr.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.tallavan.nhpdss.wr.db.dao.BorwellDao
import com.tallavan.nhpdss.wr.db.dao.DisttDao
import com.tallavan.nhpdss.wr.db.dao.GpDao
import com.tallavan.nhpdss.wr.db.dao.LithoDao
import com.tallavan.nhpdss.wr.db.dao.PermissionDao
import com.tallavan.nhpdss.wr.db.dao.RockTypeDao
import com.tallavan.nhpdss.wr.db.dao.TalukaDao
import com.tallavan.nhpdss.wr.db.dao.VillageDao
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.db.models.DisttTable
import com.tallavan.nhpdss.wr.db.models.GpTable
import com.tallavan.nhpdss.wr.db.models.LithoTable
import com.tallavan.nhpdss.wr.db.models.PermissionTable
import com.tallavan.nhpdss.wr.db.models.RockTypeTable
import com.tallavan.nhpdss.wr.db.models.TalukTable
import com.tallavan.nhpdss.wr.db.models.VillageTable

/**
 * Room creates one table for each listed entity, and version must be raised whenever any entity's
 * columns change so that Room can tell the on-disk schema is out of date.
 */
@Database(
    entities = [
        /*1*/BorwellTable::class,
        /*2*/LithoTable::class,
        /*3*/PermissionTable::class,
        /*4*/DisttTable::class,
        /*5*/TalukTable::class,
        /*6*/GpTable::class,
        /*7*/VillageTable::class,
        /*8*/RockTypeTable::class
    ],
    version = 33
)
@TypeConverters(Converter::class)
abstract class TallavanDB: RoomDatabase() {

    abstract fun borwellDao(): BorwellDao
    abstract fun lithoDao(): LithoDao
    abstract fun permissionDao(): PermissionDao
    abstract fun disttDao(): DisttDao
    abstract fun talukaDao(): TalukaDao
    abstract fun gpDao(): GpDao
    abstract fun villageDao(): VillageDao
    abstract fun rockTypeDao(): RockTypeDao

    companion object {
        /**
         * Volatile makes an instance that was assigned inside the lock visible to threads that
         * read INSTANCE on the unlocked fast path.
         */
        @Volatile
        private var INSTANCE: TallavanDB? = null

        /**
         * Double-checked locking: once an instance exists, the first read returns it without
         * taking the lock, and the companion object itself serves as the lock.
         */
        fun getDatabase(context: Context): TallavanDB {
            return INSTANCE ?: synchronized(this) {
                // Re-check inside the lock so only one instance is ever built
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }

        private fun buildDatabase(context: Context): TallavanDB {
            // Passing the application context keeps the long-lived singleton from holding on to
            // whatever Activity the caller passed in, and the name string picks which database
            // file on disk is opened.
            return Room.databaseBuilder(
                context.applicationContext,
                TallavanDB::class.java,
                "nhp_dss_db_8"
            ).build()
        }
    }
}
