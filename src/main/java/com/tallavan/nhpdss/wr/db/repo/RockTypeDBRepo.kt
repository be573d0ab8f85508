/*
 * Forwards RockTypeTable reads and writes to RockTypeDao with no added logic; reads are LiveData,
 * writes are suspend calls, and getAllRockTypes is fetched once when the repository is built.
 */
package com.tallavan.nhpdss.wr.db.repo

import androidx.lifecycle.LiveData
import com.tallavan.nhpdss.wr.db.dao.RockTypeDao
import com.tallavan.nhpdss.wr.db.models.RockTypeTable

class RockTypeDBRepo(private val dao: RockTypeDao) {

    val getAllRockTypes: LiveData<List<RockTypeTable>> = dao.getAllRockTypes()

    suspend fun insertRockType(rockTypes: List<RockTypeTable>) =
        dao.insertRockType(rockTypes)

    suspend fun updateRockType(rockType: RockTypeTable) =
        dao.updateRockType(rockType)

    suspend fun deleteRockType(rockType: RockTypeTable) =
        dao.deleteRockType(rockType)

    suspend fun deleteAllRockTypes() =
        dao.deleteAllRockTypes()

    fun searchRockType(searchQuery: String):
            LiveData<List<RockTypeTable>> = dao.searchRockType(searchQuery)

    /**
     * The aquifer name string is passed to the DAO untouched, so matching rules such as case or
     * partial match are set by the DAO query.
     */
    fun getRockTypeByM_Aqufier(mAquiferName: String):LiveData<List<RockTypeTable>> =
        dao.getRockTypeByM_Aqufier(mAquiferName)

    fun getRockTypeById(gpID: Int):LiveData<RockTypeTable> =
        dao.getRockTypeById(gpID)


    fun getAllRockTypeBySaved(saved: String):LiveData<List<RockTypeTable>> =
        dao.getAllRockTypeBySaved(saved)

}
