/*
 * Holds GP rows in gp_table, loaded as whole lists with replacing inserts, and read back through
 * LiveData filtered by GP_ID or Block_ID.
 */
package com.tallavan.nhpdss.wr.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tallavan.nhpdss.wr.db.models.GpTable

@Dao
interface GpDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGP(gps: List<GpTable>)

    @Delete
    suspend fun deleteGP(gp: GpTable)

    @Query("DELETE FROM gp_table")
    suspend fun deleteAllGPs()

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateGP(gp: GpTable)

    // LiveData
    @Query("SELECT * FROM gp_table WHERE Name LIKE :searchQuery")
    fun searchGP(searchQuery: String): LiveData<List<GpTable>>

    @Query("SELECT * FROM gp_table ORDER BY Block_ID ASC")
    fun getAllGPs(): LiveData<List<GpTable>>

    /**
     * Emits null when no row has this GP_ID.
     */
    @Query("SELECT * FROM gp_table WHERE GP_ID = :gpID")
    fun getGPById(gpID: Int): LiveData<GpTable>

    /**
     * Filters on Block_ID and sorts alphabetically by Name, so the list for one block comes back
     * in name order.
     */
    @Query("SELECT * FROM gp_table WHERE Block_ID = :blockID ORDER BY Name ASC")
    fun getGPsByTalukId(blockID: Int): LiveData<List<GpTable>>
}
