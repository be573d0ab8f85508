/*
 * Holds rock types in rocktype_table, loaded as lists with replacing inserts and read as LiveData
 * filtered on local, showwAqufier or id, always newest id first.
 */
package com.tallavan.nhpdss.wr.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tallavan.nhpdss.wr.db.models.RockTypeTable

@Dao
interface RockTypeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRockType(rockTypes: List<RockTypeTable>)

    @Delete
    suspend fun deleteRockType(rockType: RockTypeTable)

    @Query("DELETE FROM rocktype_table")
    suspend fun deleteAllRockTypes()

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateRockType(rockType: RockTypeTable)

    // LiveData
    @Query("SELECT * FROM rocktype_table WHERE local LIKE :searchQuery")
    fun searchRockType(searchQuery: String): LiveData<List<RockTypeTable>>

    @Query("SELECT * FROM rocktype_table ORDER BY id DESC")
    fun getAllRockTypes(): LiveData<List<RockTypeTable>>

    /**
     * Matches local exactly, unlike the search above, which uses LIKE on the same column.
     */
    @Query("SELECT * FROM rocktype_table WHERE local = :saved ORDER BY id DESC")
    fun getAllRockTypeBySaved(saved: String): LiveData<List<RockTypeTable>>

    /**
     * Returns the rock types whose showwAqufier equals the given aquifer name.
     */
    @Query("SELECT * FROM rocktype_table WHERE showwAqufier = :mAquiferName ORDER BY id DESC")
    fun getRockTypeByM_Aqufier(mAquiferName: String): LiveData<List<RockTypeTable>>

    /**
     * Despite the parameter name, gpID is matched against id; emits null when there is no match.
     */
    @Query("SELECT * FROM rocktype_table WHERE id = :gpID")
    fun getRockTypeById(gpID: Int): LiveData<RockTypeTable>
}
