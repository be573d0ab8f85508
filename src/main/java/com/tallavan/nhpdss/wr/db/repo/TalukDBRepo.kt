/*
 * Wraps a TalukaDao so callers reach taluk rows through one object. Its suspend functions forward
 * writes to the DAO and must be called from a coroutine, while the query methods hand back the
 * DAO's LiveData unchanged.
 */
package com.tallavan.nhpdss.wr.db.repo

import androidx.lifecycle.LiveData
import com.tallavan.nhpdss.wr.db.dao.TalukaDao
import com.tallavan.nhpdss.wr.db.models.TalukTable

class TalukDBRepo(private val talukaDao: TalukaDao) {

    /**
     * Read once when the repo is built, so every reader shares this same LiveData instead of
     * starting a new query on each access.
     */
    val getAllTaluk = talukaDao.getAllTaluk()

    suspend fun insertTaluk(taluk: TalukTable){
        talukaDao.insertTaluk(taluk)
    }

    suspend fun insertTaluks(taluks: List<TalukTable>){
        talukaDao.insertTaluks(taluks)
    }

    suspend fun updateTaluk(taluk: TalukTable){
        talukaDao.updateTaluk(taluk)
    }

    suspend fun deleteTaluk(taluk: TalukTable){
        talukaDao.deleteTaluk(taluk)
    }

    suspend fun deleteAllTaluk(){
        talukaDao.deleteAllTaluk()
    }

    fun searchTaluk(searchQuery: String):LiveData<List<TalukTable>> {
        return talukaDao.searchTaluk(searchQuery)
    }
    fun getTaluksByDisttId(disttID: Int):LiveData<List<TalukTable>> {
        return talukaDao.getTaluksByDisttId(disttID)
    }
    fun getTaluksById(blockID: Int):LiveData<TalukTable> {
        return talukaDao.getTaluksById(blockID)
    }

}
