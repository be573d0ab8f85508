/*
 * Holds village rows in village_table, loaded as lists with replacing inserts and read through
 * LiveData sorted by Name or looked up by LGD codes.
 */
package com.tallavan.nhpdss.wr.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tallavan.nhpdss.wr.db.models.VillageTable

@Dao
interface VillageDao {
    /**
     * Rows whose primary key already exists are replaced instead of failing the whole insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVillage(villages: List<VillageTable>)

    @Delete
    suspend fun deleteVillage(village: VillageTable)

    @Query("DELETE FROM village_table")
    suspend fun deleteAllVillages()

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateVillage(village: VillageTable)

    // LiveData
    @Query("SELECT * FROM village_table WHERE Name LIKE :searchQuery")
    fun searchVillage(searchQuery: String): LiveData<List<VillageTable>>

    @Query("SELECT * FROM village_table ORDER BY Name ASC")
    fun getAllVillages(): LiveData<List<VillageTable>>

    /**
     * Matches Village_LGD and emits null when no village has that code.
     */
    @Query("SELECT * FROM village_table WHERE Village_LGD = :villageID")
    fun getVillagesByID(villageID: Int): LiveData<VillageTable>

    /**
     * Lists the villages of one GP, matched through GP_LGD, in alphabetical order.
     */
    @Query("SELECT * FROM village_table WHERE GP_LGD = :gpID ORDER BY Name ASC")
    fun getVillagesByGpID(gpID: Int): LiveData<List<VillageTable>>
}
