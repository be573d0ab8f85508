/*
 * Wraps BorwellDao so callers reach borewell rows through one object: every member forwards its
 * arguments unchanged to the DAO method of the same name and returns its result. Reads come back
 * as LiveData that callers observe, and most writes are suspend functions that need a coroutine;
 * insertBorewell is the one write that is not.
 */
package com.tallavan.nhpdss.wr.db.repo

import androidx.lifecycle.LiveData
import com.tallavan.nhpdss.wr.db.dao.BorwellDao
import com.tallavan.nhpdss.wr.db.models.BorwellTable

class BorwellDBRepo(private val borwellDao: BorwellDao) {


    /**
     * Built once when the repository is constructed, so every reader shares the same LiveData
     * instance rather than starting a new query on each access.
     */
    val getAllBorewells
            : LiveData<List<BorwellTable>> = borwellDao.getAllBorewells()
    val getAllBorewellsDesc
            : LiveData<List<BorwellTable>> = borwellDao.getAllBorewellsDesc()



    /**
     * Unlike the other writes this is not suspend, so the DAO call runs on whichever thread calls
     * it.
     */
    fun insertBorewell(borwell: BorwellTable) =
        borwellDao.insertBorewell(borwell)

    suspend fun insertBorewells(borwells: List<BorwellTable>) =
        borwellDao.insertBorewells(borwells)

    suspend fun updateBorewell(borwell: BorwellTable) =
        borwellDao.updateBorewell(borwell)

    suspend fun deleteBorewell(borwell: BorwellTable) =
        borwellDao.deleteBorewell(borwell)

    suspend fun deleteBorewells(borwells: List<BorwellTable>) =
        borwellDao.deleteBorewells(borwells)

    suspend fun deleteAllBorewells() =
        borwellDao.deleteAllBorewells()


    fun getLatestBorwell(): LiveData<BorwellTable> =
        borwellDao.getLatestBorwell()

    /**
     * Both filters are passed straight through; which rows match source and againUpdated is
     * decided only by the DAO query.
     */
    suspend fun deleteAllServerBorewells(source: String, againUpdated: Int) =
        borwellDao.deleteAllServerBorewells(source, againUpdated)

    /**
     * getBorwellByID and getBorwellByBorwellID both take an Int but call different DAO queries, so
     * choose by which id the caller actually holds.
     */
    fun getBorwellByID(id: Int): LiveData<BorwellTable> =
        borwellDao.getBorwellByID(id)

    fun getBorwellByBorwellID(id: Int): LiveData<BorwellTable> =
        borwellDao.getBorwellByBorwellID(id)


    fun getAllBorewellsBySaved(saved : String): LiveData<List<BorwellTable>> =
        borwellDao.getAllBorewellsBySaved(saved)

    fun getBorewellsBySavedAndEmail(email : String, saved : String): LiveData<List<BorwellTable>> =
        borwellDao.getBorewellsBySavedAndEmail(email, saved)

    fun getBorewellsByEmail(email: String): LiveData<List<BorwellTable>> =
        borwellDao.getBorewellsByEmail(email)

    fun getBorewellsByOldNew(oldNew: String, source: String): LiveData<List<BorwellTable>> =
        borwellDao.getBorewellsByOldNew(oldNew, source)

    fun getAllBorewellsBySavedOnly(saved: String, isSaved: Boolean): LiveData<List<BorwellTable>> =
        borwellDao.getAllBorewellsBySavedOnly(saved, isSaved)

    fun getAllBorewellsByUrRu_ResInd_Source(
        urbanRural: String,
        resiIndl: String,
        source: String
    ): LiveData<List<BorwellTable>> =
            borwellDao.getAllBorewellsByUrRu_ResInd_Source(urbanRural, resiIndl, source)

    fun getAllBorewellsByOldNew(oldNew: String): LiveData<List<BorwellTable>> =
        borwellDao.getAllBorewellsByOldNew(oldNew)

    fun getAllBorewellsByType(wellType: String): LiveData<List<BorwellTable>> =
        borwellDao.getAllBorewellsByType(wellType)



}
