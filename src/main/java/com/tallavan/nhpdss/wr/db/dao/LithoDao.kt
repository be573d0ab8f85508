/*
 * Keeps lithology layers in litho_table, each linked to a borewell through Borwell_Id. Reads
 * narrow the rows by that borewell, by the Lithoimgsavedflag string, or by both, and return
 * LiveData that Room refreshes whenever the table changes.
 */
package com.tallavan.nhpdss.wr.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tallavan.nhpdss.wr.db.models.LithoTable

@Dao
interface LithoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLitho(litho: List<LithoTable>)

    /**
     * The list overload deletes every listed row by primary key in one call.
     */
    @Delete
    suspend fun deleteLitho(litho: List<LithoTable>)

    @Delete
    suspend fun deleteLitho(litho: LithoTable)

    @Query("DELETE FROM litho_table")
    suspend fun deleteAllLithos()

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateLitho(litho: LithoTable)

    // LiveData
    @Query("SELECT * FROM litho_table WHERE Lit_ID LIKE :searchQuery")
    fun searchLitho(searchQuery: String): LiveData<List<LithoTable>>

    @Query("SELECT * FROM litho_table ORDER BY Lit_ID ASC")
    fun getAllLithos(): LiveData<List<LithoTable>>

    /**
     * Compares saved as text against Lithoimgsavedflag, so the caller must pass exactly the stored
     * string.
     */
    @Query("SELECT * FROM litho_table WHERE Lithoimgsavedflag =:saved ORDER BY Lit_ID ASC")
    fun getAllLithoBySaved(saved: String): LiveData<List<LithoTable>>

    /**
     * Returns a single LithoTable, so when several rows match, Room emits only the first, which is
     * the lowest Lit_ID; it emits null when none match.
     */
    @Query("SELECT * FROM litho_table WHERE Lithoimgsavedflag =:saved AND Borwell_Id = :borwellId ORDER BY Lit_ID ASC")
    fun getAllLithoBySavedAndBorwellId(saved: String, borwellId: Int): LiveData<LithoTable>

    /**
     * Despite the parameter name, gpID is matched against Lit_ID.
     */
    @Query("SELECT * FROM litho_table WHERE Lit_ID = :gpID")
    fun getLithoById(gpID: Int): LiveData<LithoTable>

    @Query("SELECT * FROM litho_table WHERE Borwell_Id = :borwellId ORDER BY Lit_ID DESC")
    fun getLithoByBorwellId(borwellId: Int): LiveData<List<LithoTable>>

    /**
     * The saved-flag overload of getLithoByBorwellId, returning the newest Lit_ID first.
     */
    @Query("SELECT * FROM litho_table WHERE Lithoimgsavedflag = :saved AND Borwell_Id = :borwellId ORDER BY Lit_ID DESC")
    fun getLithoByBorwellId(saved: String, borwellId: Int): LiveData<List<LithoTable>>

    /**
     * Orders by layerNo instead of Lit_ID, so the deepest-numbered layer comes first.
     */
    @Query("SELECT * FROM litho_table WHERE Lithoimgsavedflag = :saved AND Borwell_Id = :borwellId ORDER BY layerNo DESC")
    fun getLithoByBorwellIdNoMedia(saved: String, borwellId: Int): LiveData<List<LithoTable>>

    /**
     * Has no ORDER BY, so SQLite returns the rows in no guaranteed order.
     */
    @Query("SELECT * FROM litho_table WHERE Borwell_Id = :borwellId")
    fun getLithoByIdAndLocalBorewell(borwellId: Int): LiveData<List<LithoTable>>
}
