/*
 * Stores district rows in distt_table using replacing inserts, key-based delete and update, and
 * LiveData reads ordered by DIST_CODE.
 */
package com.tallavan.nhpdss.wr.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tallavan.nhpdss.wr.db.models.DisttTable

@Dao
interface DisttDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDistrict(district: DisttTable)

    /**
     * This overload of insertDistrict takes a whole list in one call and replaces rows whose keys
     * already exist.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDistrict(districts: List<DisttTable>)

    @Delete
    suspend fun deleteDistrict(district: DisttTable)

    @Query("DELETE FROM distt_table")
    suspend fun deleteAllDistrict()

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateDistrict(district: DisttTable)

    // LiveData
    @Query("SELECT * FROM distt_table WHERE DIST_CODE LIKE :searchQuery")
    fun searchDistrict(searchQuery: String): LiveData<List<DisttTable>>

    @Query("SELECT * FROM distt_table ORDER BY DIST_CODE ASC")
    fun getAllDistricts(): LiveData<List<DisttTable>>

    /**
     * Emits null while no row has this DIST_CODE.
     */
    @Query("SELECT * FROM distt_table WHERE DIST_CODE = :disttID")
    fun getDisttByID(disttID: Int): LiveData<DisttTable>

    /**
     * Returns only the districts whose STATE_LGD equals stateID, in ascending code order.
     */
    @Query("SELECT * FROM distt_table WHERE STATE_LGD = :stateID  ORDER BY DIST_CODE ASC")
    fun getAllDisttByStateID(stateID: Int): LiveData<List<DisttTable>>
}
