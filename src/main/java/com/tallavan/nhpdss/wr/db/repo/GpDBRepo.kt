/*
 * Forwards GpTable queries and writes to GpDao unchanged, exposing reads as LiveData and writes as
 * suspend calls.
 */
package com.tallavan.nhpdss.wr.db.repo

import androidx.lifecycle.LiveData
import com.tallavan.nhpdss.wr.db.dao.GpDao
import com.tallavan.nhpdss.wr.db.models.GpTable

class GpDBRepo(private val dao: GpDao) {

    val getAllGps: LiveData<List<GpTable>> = dao.getAllGPs()

    suspend fun insertGP(gPTable: List<GpTable>) =
        dao.insertGP(gPTable)

    suspend fun updateGP(gPTable: GpTable) =
        dao.updateGP(gPTable)

    suspend fun deleteGP(gPTable: GpTable) =
        dao.deleteGP(gPTable)

    suspend fun deleteAllGPs() =
        dao.deleteAllGPs()

    fun searchGP(searchQuery: String):
            LiveData<List<GpTable>> = dao.searchGP(searchQuery)

    /**
     * The parameter is named blockID but is handed to the DAO's taluk lookup as is.
     */
    fun getGPsByTalukId(blockID: Int):LiveData<List<GpTable>> =
        dao.getGPsByTalukId(blockID)

    fun getGPById(gpID: Int):LiveData<GpTable> =
        dao.getGPById(gpID)

}
