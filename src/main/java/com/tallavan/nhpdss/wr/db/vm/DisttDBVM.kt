/*
 * Serves district records to the UI as LiveData and runs district writes off the main thread. At
 * construction the DAO is taken from TallavanDB and wrapped in a DisttDBRepo. Queries return the
 * repository's LiveData unchanged. Each insert, update or delete starts a coroutine on
 * Dispatchers.IO in viewModelScope, so the call returns at once and the work is cancelled if the
 * ViewModel is cleared.
 */
package com.tallavan.nhpdss.wr.db.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.tallavan.nhpdss.wr.db.TallavanDB
import com.tallavan.nhpdss.wr.db.dao.DisttDao
import com.tallavan.nhpdss.wr.db.models.DisttTable
import com.tallavan.nhpdss.wr.db.repo.DisttDBRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DisttDBVM(application: Application) : AndroidViewModel(application) {

    private val dao: DisttDao = TallavanDB.getDatabase(application).disttDao()
    private val repository: DisttDBRepo = DisttDBRepo(dao)

    @JvmField
    val getAllDistricts: LiveData<List<DisttTable>> = repository.getAllDistricts
    fun getGetAllDistricts() = getAllDistricts

    /**
     * The caller gets no result or completion signal. To see stored rows, observe one of the
     * LiveData queries.
     */
    fun insertDistrict(disttTable: DisttTable) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertDistrict(disttTable)
        }
    }
    fun insertDistrict(disttTables: List<DisttTable>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertDistrict(disttTables)
        }
    }

    fun updateDistrict(disttTable: DisttTable) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateDistrict(disttTable)
        }
    }

    fun deleteDistrict(disttTable: DisttTable) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteDistrict(disttTable)
        }
    }

    fun deleteAllDistrict() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteAllDistrict()
        }
    }

    fun searchDistrict(searchQuery: String): LiveData<List<DisttTable>> {
        return repository.searchDistrict(searchQuery)
    }

    fun getDisttByID(dittID: Int): LiveData<DisttTable> {
        return repository.getDisttByID(dittID)
    }

    /**
     * An alias of getDisttByID, so both names return the same repository query.
     */
    fun getDistrictById(dittID: Int) = getDisttByID(dittID)

    fun getAllDisttByStateID(stateID: Int): LiveData<List<DisttTable>> {
        return repository.getAllDisttByStateID(stateID)
    }



}
