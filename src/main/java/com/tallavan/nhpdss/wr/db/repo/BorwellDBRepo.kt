package com.tallavan.nhpdss.wr.db.repo

import androidx.lifecycle.LiveData
import com.tallavan.nhpdss.wr.db.dao.BorwellDao
import com.tallavan.nhpdss.wr.db.models.BorwellTable

/**
 * Thin wrapper over BorwellDao. Every method forwards its arguments unchanged and adds no caching
 * or threading of its own.
 */
class BorwellDBRepo(private val buildingDao: BorwellDao) {


    /**
     * Both lists are fetched once when the repo is built, so every reader shares the same LiveData
     * instance.
     */
    val getAllBorewells
            : LiveData<List<BorwellTable>> = buildingDao.getAllBorewells()
    val getAllBorewellsDesc
            : LiveData<List<BorwellTable>> = buildingDao.getAllBorewellsDesc()



    /**
     * Unlike the other writes, this is not suspend, so the DAO call runs on whichever thread
     * invokes it.
     */
    fun insertBorewell(toDoData: BorwellTable) =
        buildingDao.insertBorewell(toDoData)

    suspend fun insertBorewells(toDoData: List<BorwellTable>) =
        buildingDao.insertBorewells(toDoData)

    suspend fun updateBorewell(toDoData: BorwellTable) =
        buildingDao.updateBorewell(toDoData)

    suspend fun deleteBorewell(toDoData: BorwellTable) =
        buildingDao.deleteBorewell(toDoData)

    suspend fun deleteBorewells(toDoData: List<BorwellTable>) =
        buildingDao.deleteBorewells(toDoData)

    suspend fun deleteAllBorewells() =
        buildingDao.deleteAllBorewells()


    fun getLatestBorwell(): LiveData<BorwellTable> =
        buildingDao.getLatestBorwell()

    /**
     * Deletes the rows that match both source and againUpdated, as the DAO query defines them.
     */
    suspend fun deleteAllServerBorewells(source: String, againUpdated: Int) =
        buildingDao.deleteAllServerBorewells(source, againUpdated)

    fun getBorwellByID(id: Int): LiveData<BorwellTable> =
        buildingDao.getBorwellByID(id)

    /**
     * Looks up by a different key than getBorwellByID, although both take an Int.
     */
    fun getBorwellByBorwellID(id: Int): LiveData<BorwellTable> =
        buildingDao.getBorwellByBorwellID(id)


    fun getAllBorewellsBySaved(saved : String): LiveData<List<BorwellTable>> =
        buildingDao.getAllBorewellsBySaved(saved)

    fun getBorewellsBySavedAndEmail(email : String, saved : String): LiveData<List<BorwellTable>> =
        buildingDao.getBorewellsBySavedAndEmail(email, saved)

    fun getBorewellsByEmail(email: String): LiveData<List<BorwellTable>> =
        buildingDao.getBorewellsByEmail(email)

    fun getBorewellsByOldNew(oldNew: String, source: String): LiveData<List<BorwellTable>> =
        buildingDao.getBorewellsByOldNew(oldNew, source)

    fun getAllBorewellsBySavedOnly(saved: String, isSaved: Boolean): LiveData<List<BorwellTable>> =
        buildingDao.getAllBorewellsBySavedOnly(saved, isSaved)

    fun getAllBorewellsByUrRu_ResInd_Source(
        urbanRural: String,
        resiIndl: String,
        source: String
    ): LiveData<List<BorwellTable>> =
            buildingDao.getAllBorewellsByUrRu_ResInd_Source(urbanRural, resiIndl, source)

    fun getAllBorewellsByOldNew(oldNew: String): LiveData<List<BorwellTable>> =
        buildingDao.getAllBorewellsByOldNew(oldNew)

    fun getAllBorewellsByType(wellType: String): LiveData<List<BorwellTable>> =
        buildingDao.getAllBorewellsByType(wellType)



}
