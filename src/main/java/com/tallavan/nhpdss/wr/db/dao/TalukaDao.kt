/*
 * Stores taluk rows in taluk_table and serves LiveData lookups by BLOCK_LCODE or by the parent
 * district through DIST_LGD.
 */
package com.tallavan.nhpdss.wr.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tallavan.nhpdss.wr.db.models.TalukTable

@Dao
interface TalukaDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTaluk(taluk: TalukTable)

    /**
     * Takes a whole list in one call, replacing rows whose keys already exist.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTaluks(taluks: List<TalukTable>)

    @Delete
    suspend fun deleteTaluk(taluk: TalukTable)

    @Query("DELETE FROM taluk_table")
    suspend fun deleteAllTaluk()

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateTaluk(taluk: TalukTable)

    // LiveData
    @Query("SELECT * FROM taluk_table WHERE BLOCK_LCODE LIKE :searchQuery")
    fun searchTaluk(searchQuery: String): LiveData<List<TalukTable>>

    /**
     * Sorted in descending BLOCK_LCODE order, so the highest code comes first.
     */
    @Query("SELECT * FROM taluk_table ORDER BY BLOCK_LCODE DESC")
    fun getAllTaluk(): LiveData<List<TalukTable>>

    /**
     * Returns one taluk; if several rows share this code, Room emits the first, and it emits null
     * if none match.
     */
    @Query("SELECT * FROM taluk_table WHERE BLOCK_LCODE = :blockID ORDER BY BLOCK_LCODE DESC")
    fun getTaluksById(blockID: Int): LiveData<TalukTable>

    /**
     * Lists the taluks of one district alphabetically by Name.
     */
    @Query("SELECT * FROM taluk_table WHERE DIST_LGD = :disttID ORDER BY Name ASC")
    fun getTaluksByDisttId(disttID: Int): LiveData<List<TalukTable>>
}
