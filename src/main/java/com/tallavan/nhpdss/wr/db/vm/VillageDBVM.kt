/*
 * Gives the UI access to village records in the app database through a repository built on its
 * village DAO. Inserts take a whole list, writes run on background coroutines and return at once,
 * and lookups by search text, gpID or village ID return the repository's LiveData.
 */
package com.tallavan.nhpdss.wr.db.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.tallavan.nhpdss.wr.db.TallavanDB
import com.tallavan.nhpdss.wr.db.models.VillageTable
import com.tallavan.nhpdss.wr.db.repo.VillageDBRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VillageDBVM(application: Application): AndroidViewModel(application) {

    private val dao = TallavanDB.getDatabase(application).villageDao()
    private val repository = VillageDBRepo(dao)

    /**
     * Fixed at construction, so every reader of this property observes the same LiveData.
     */
    val getAllVillages:LiveData<List<VillageTable>> = repository.getAllVillages

    fun insertVillage(villages: List<VillageTable>) {
        // Launched on the IO dispatcher and not awaited, so this method returns before the list is
        // stored, and clearing the ViewModel cancels any unfinished insert.
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertVillage(villages)
        }
    }

    fun updateVillage(village: VillageTable) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateVillage(village)
        }
    }

    fun deleteVillage(village: VillageTable) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteVillage(village)
        }
    }

    fun deleteAllVillages() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteAllVillages()
        }
    }

    fun searchVillage(searchQuery: String): LiveData<List<VillageTable>> {
        return repository.searchVillage(searchQuery)
    }

    fun getVillagesByGpID(gpID: Int): LiveData<List<VillageTable>> {
        return repository.getVillagesByGpID(gpID)
    }

    /**
     * Holds a single record, unlike the list-returning lookups above.
     */
    fun getVillagesByID(villageID: Int): LiveData<VillageTable>{
        return repository.getVillagesByID(villageID)
    }

}
