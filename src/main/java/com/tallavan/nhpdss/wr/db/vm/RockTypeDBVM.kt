/*
 * Gives the UI layer access to rock type records through the same pattern. The DAO comes from
 * TallavanDB and is wrapped in a RockTypeDBRepo, and the full-list LiveData is taken from that
 * repository once at construction. Inserts, updates and deletes run as fire-and-forget coroutines
 * on Dispatchers.IO in viewModelScope. Lookups by search text, M_Aqufier name, id or saved value
 * return the repository's LiveData directly.
 */
package com.tallavan.nhpdss.wr.db.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.tallavan.nhpdss.wr.db.TallavanDB
import com.tallavan.nhpdss.wr.db.dao.RockTypeDao
import com.tallavan.nhpdss.wr.db.models.RockTypeTable
import com.tallavan.nhpdss.wr.db.repo.RockTypeDBRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RockTypeDBVM(application: Application) : AndroidViewModel(application) {

    private val dao: RockTypeDao = TallavanDB.getDatabase(application).rockTypeDao()
    private val repository = RockTypeDBRepo(dao)
    val getAllRockTypes: LiveData<List<RockTypeTable>> = repository.getAllRockTypes

    /**
     * Takes a whole list despite the singular name and passes it to the repository in one call.
     */
    fun insertRockType(rockTypes: List<RockTypeTable>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertRockType(rockTypes)
        }
    }
    fun updateRockType(rockType: RockTypeTable) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateRockType(rockType)
        }
    }
    fun deleteRockType(rockType: RockTypeTable) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteRockType(rockType)
        }
    }
    fun deleteAllRockTypes() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteAllRockTypes()
        }
    }
    fun searchRockType(searchQuery: String): LiveData<List<RockTypeTable>> {
        return repository.searchRockType(searchQuery)
    }
    fun getRockTypeByM_Aqufier(mAquiferName: String): LiveData<List<RockTypeTable>> {
        return repository.getRockTypeByM_Aqufier(mAquiferName)
    }
    fun getRockTypeById(gpID: Int):LiveData<RockTypeTable>{
        return repository.getRockTypeById(gpID)
    }

    /**
     * The saved value is passed through as a String unchanged, and this ViewModel does no
     * filtering of its own.
     */
    fun getAllRockTypeBySaved(saved: String): LiveData<List<RockTypeTable>> {
        return repository.getAllRockTypeBySaved(saved)
    }


}
