/*
 * Forwards village reads and writes to a VillageDao. The suspend writes need a coroutine caller,
 * and the lookups by search text, gp id or village id return the DAO's LiveData as is.
 */
package com.tallavan.nhpdss.wr.db.repo

import androidx.lifecycle.LiveData
import com.tallavan.nhpdss.wr.db.dao.VillageDao
import com.tallavan.nhpdss.wr.db.models.VillageTable

class VillageDBRepo(private val dao: VillageDao) {

    val getAllVillages = dao.getAllVillages()

    /**
     * Inserts the whole list in one DAO call; this repo has no single-row insert.
     */
    suspend fun insertVillage(model: List<VillageTable>){
        dao.insertVillage(model)
    }
    suspend fun updateVillage(model: VillageTable){
        dao.updateVillage(model)
    }

    suspend fun deleteVillage(model: VillageTable){
        dao.deleteVillage(model)
    }

    suspend fun deleteAllVillages(){
        dao.deleteAllVillages()
    }

    fun searchVillage(searchQuery: String):LiveData<List<VillageTable>> {
        return dao.searchVillage(searchQuery)
    }
    fun getVillagesByGpID(gpID: Int):LiveData<List<VillageTable>> {
        return dao.getVillagesByGpID(gpID)
    }
    fun getVillagesByID(villageID: Int):LiveData<VillageTable> {
        return dao.getVillagesByID(villageID)
    }
}
