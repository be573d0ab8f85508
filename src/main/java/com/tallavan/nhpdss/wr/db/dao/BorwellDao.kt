/*
 * Reads and writes borewell rows in borwell_table. Inserts replace any existing row that has the
 * same primary key. Every write is a suspend function except insertBorewell. Every read returns
 * LiveData, which Room runs off the main thread and runs again whenever borwell_table changes, so
 * observers see later inserts and deletes without querying again.
 */
package com.tallavan.nhpdss.wr.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tallavan.nhpdss.wr.db.models.BorwellTable

@Dao
interface BorwellDao {
    /**
     * This method is not suspend, so it blocks its caller; the database builder does not allow
     * main-thread queries, so it must be called from a background thread.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBorewell(borwell: BorwellTable)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBorewells(borewells: List<BorwellTable>)

    /**
     * Update matches rows by primary key and does nothing if no row has that key.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateBorewell(borwell: BorwellTable)

    @Delete
    suspend fun deleteBorewell(borwell: BorwellTable)

    @Delete
    suspend fun deleteBorewells(borwells: List<BorwellTable>)

    @Query("DELETE FROM borwell_table")
    suspend fun deleteAllBorewells()

    /**
     * Removes only the rows where both the saved flag equals source and serverSuccess equals
     * againUpdated; rows that match just one condition are kept.
     */
    @Query("DELETE FROM borwell_table WHERE borwellSavedFlag =:source AND serverSuccess = :againUpdated")
    suspend fun deleteAllServerBorewells(source: String, againUpdated: Int)

    @Query("SELECT * FROM borwell_table ORDER BY id ASC")
    fun getAllBorewells(): LiveData<List<BorwellTable>>

    /**
     * Room binds the Boolean as 1 or 0, so isSaved = true matches rows whose image sync flag is
     * stored as 1.
     */
    @Query("SELECT * FROM borwell_table WHERE borwellSavedFlag =:source AND borwellImgSynchFlag =:isSaved")
    fun getAllBorewellsBySavedOnly(source: String, isSaved: Boolean): LiveData<List<BorwellTable>>

    @Query("SELECT * FROM borwell_table WHERE borwellSavedFlag =:source ORDER BY id DESC")
    fun getAllBorewellsBySaved(source: String): LiveData<List<BorwellTable>>

    @Query("SELECT * FROM borwell_table ORDER BY Borewell_TalukaID DESC")
    fun getAllBorewellsDesc(): LiveData<List<BorwellTable>>

    /**
     * getAllBorewellsByOldNew below runs this same query.
     */
    @Query("SELECT * FROM borwell_table WHERE borwellType = :welltype ORDER BY id ASC")
    fun getAllBorewellsByType(welltype: String): LiveData<List<BorwellTable>>

    @Query("SELECT * FROM borwell_table WHERE resdenceType = :resiIndl AND areaType = :urbanRural AND borwellSavedFlag =:source ORDER BY id ASC")
    fun getAllBorewellsByUrRu_ResInd_Source(urbanRural: String, resiIndl: String, source: String): LiveData<List<BorwellTable>>

    @Query("SELECT * FROM borwell_table WHERE createrEmail LIKE :createrEmail AND borwellSavedFlag =:source ORDER BY id ASC")
    fun getBorewellsBySavedAndEmail(createrEmail: String, source: String): LiveData<List<BorwellTable>>

    @Query("SELECT * FROM borwell_table WHERE createrEmail LIKE :createrEmail ORDER BY id ASC")
    fun getBorewellsByEmail(createrEmail: String): LiveData<List<BorwellTable>>

    /**
     * Matches the local primary key id, unlike getBorwellByBorwellID, which matches Borewell_ID;
     * both emit null when no row matches.
     */
    @Query("SELECT * FROM borwell_table WHERE id = :borwellId")
    fun getBorwellByID(borwellId: Int): LiveData<BorwellTable>

    @Query("SELECT * FROM borwell_table WHERE Borewell_ID =:borwellId")
    fun getBorwellByBorwellID(borwellId: Int): LiveData<BorwellTable>

    @Query("SELECT * FROM borwell_table WHERE borwellType = :oldNew ORDER BY id ASC")
    fun getAllBorewellsByOldNew(oldNew: String): LiveData<List<BorwellTable>>

    @Query("SELECT * FROM borwell_table WHERE borwellType = :oldNew AND borwellSavedFlag =:source ORDER BY id ASC")
    fun getBorewellsByOldNew(oldNew: String, source: String): LiveData<List<BorwellTable>>


    /**
     * On an empty table max(id) is NULL, so no row matches and the LiveData emits null.
     */
    @Query("SELECT * FROM borwell_table WHERE id = (select max(id) from borwell_table)")
    fun getLatestBorwell(): LiveData<BorwellTable>
}
