/*
 * Forwards district reads and writes to DisttDao without changing arguments or results;
 * getAllDistricts is read once at construction and shared, while every write is a suspend call.
 */
package com.tallavan.nhpdss.wr.db.repo

import androidx.lifecycle.LiveData
import com.tallavan.nhpdss.wr.db.dao.DisttDao
import com.tallavan.nhpdss.wr.db.models.DisttTable

class DisttDBRepo (private val dao: DisttDao) {


    val getAllDistricts
        : LiveData<List<DisttTable>> = dao.getAllDistricts()

    /**
     * insertDistrict is overloaded: this form takes one row, the next a list, and Kotlin picks
     * between them by the argument's static type.
     */
    suspend fun insertDistrict(disttTable: DisttTable) =
        dao.insertDistrict(disttTable)
    suspend fun insertDistrict(disttTable: List<DisttTable>) =
        dao.insertDistrict(disttTable)

    suspend fun updateDistrict(disttTable: DisttTable) =
        dao.updateDistrict(disttTable)

    suspend fun deleteDistrict(disttTable: DisttTable) =
        dao.deleteDistrict(disttTable)

    suspend fun deleteAllDistrict() =
        dao.deleteAllDistrict()

    fun searchDistrict(searchQuery: String):
            LiveData<List<DisttTable>> = dao.searchDistrict(searchQuery)

    fun getAllDisttByStateID(stateID: Int):LiveData<List<DisttTable>> =
        dao.getAllDisttByStateID(stateID)

    fun getDisttByID(disttID: Int):LiveData<DisttTable> =
        dao.getDisttByID(disttID)

}
