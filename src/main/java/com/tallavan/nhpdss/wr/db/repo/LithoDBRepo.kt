/*
 * Forwards LithoTable operations to LithoDao one to one, with each read returned as LiveData and
 * each write as a suspend call. Rows are mostly looked up by a borewell id, optionally narrowed by
 * a saved value.
 */
package com.tallavan.nhpdss.wr.db.repo

import androidx.lifecycle.LiveData
import com.tallavan.nhpdss.wr.db.dao.LithoDao
import com.tallavan.nhpdss.wr.db.models.LithoTable

class LithoDBRepo(private val dao: LithoDao) {

    val getAllLithos: LiveData<List<LithoTable>> = dao.getAllLithos()

    suspend fun insertLitho(lithos: List<LithoTable>) =
        dao.insertLitho(lithos)

    suspend fun updateLitho(litho: LithoTable) =
        dao.updateLitho(litho)

    suspend fun deleteLitho(litho: LithoTable) =
        dao.deleteLitho(litho)

    /**
     * Overload of deleteLitho taking a list; the single-row form is just above.
     */
    suspend fun deleteLitho(lithos: List<LithoTable>) =
        dao.deleteLitho(lithos)

    suspend fun deleteAllLithos() =
        dao.deleteAllLithos()

    fun searchLitho(searchQuery: String):
            LiveData<List<LithoTable>> = dao.searchLitho(searchQuery)

    fun getLithoByBorwellId(borwellId: Int):LiveData<List<LithoTable>> =
        dao.getLithoByBorwellId(borwellId)

    fun getLithoByIdAndLocalBorewell(borwellId: Int):LiveData<List<LithoTable>> =
        dao.getLithoByIdAndLocalBorewell(borwellId)

    fun getLithoById(gpID: Int):LiveData<LithoTable> =
        dao.getLithoById(gpID)



    fun getAllLithoBySaved(saved: String):LiveData<List<LithoTable>> =
        dao.getAllLithoBySaved(saved)

    /**
     * Despite the name this yields LiveData of a single LithoTable, not a list.
     */
    fun getAllLithoBySavedAndBorwellId(saved: String, borwellId: Int):LiveData<LithoTable> =
        dao.getAllLithoBySavedAndBorwellId(saved, borwellId)

    /**
     * Overloads getLithoByBorwellId with an extra saved filter; a call with only an Int resolves
     * to the one-argument form.
     */
    fun getLithoByBorwellId(saved: String, borwellId: Int):LiveData<List<LithoTable>> =
        dao.getLithoByBorwellId(saved, borwellId)

    fun getLithoByBorwellIdNoMedia(saved: String, borwellId: Int):LiveData<List<LithoTable>> =
        dao.getLithoByBorwellIdNoMedia(saved, borwellId)



}
