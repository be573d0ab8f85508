/*
 * Serves GP records to the UI as LiveData and moves GP writes to a background thread. At
 * construction the GP DAO is taken from TallavanDB and wrapped in a GpDBRepo. Query methods pass
 * the repository's LiveData through unchanged. Writes launch on Dispatchers.IO inside
 * viewModelScope, so they return before the change is stored.
 */
package com.tallavan.nhpdss.wr.db.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.tallavan.nhpdss.wr.db.TallavanDB
import com.tallavan.nhpdss.wr.db.dao.GpDao
import com.tallavan.nhpdss.wr.db.models.GpTable
import com.tallavan.nhpdss.wr.db.repo.GpDBRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GpDBVM(application: Application) : AndroidViewModel(application) {

    private val dao: GpDao = TallavanDB.getDatabase(application).gpDao()
    private val repository: GpDBRepo = GpDBRepo(dao)

    /**
     * Taken from the repository once, when the ViewModel is built, and shared by every observer.
     */
    val getAllGps: LiveData<List<GpTable>> = repository.getAllGps

    /**
     * Only a list insert exists here, so a single GP is inserted as a one-element list.
     */
    fun insertGP(gPTables: List<GpTable>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertGP(gPTables)
        }
    }

    fun updateGP(gPTable: GpTable) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateGP(gPTable)
        }
    }

    fun deleteGP(gPTable: GpTable) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteGP(gPTable)
        }
    }

    /**
     * Runs in the background like the other writes, so a query read straight after the call may
     * still show the old rows.
     */
    fun deleteAllGPs() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteAllGPs()
        }
    }

    fun searchGP(searchQuery: String): LiveData<List<GpTable>> {
        return repository.searchGP(searchQuery)
    }

    fun getGPsByTalukId(blockID: Int): LiveData<List<GpTable>> {
        return repository.getGPsByTalukId(blockID)
    }

    fun getGPById(gpID: Int): LiveData<GpTable> {
        return repository.getGPById(gpID)
    }

}
