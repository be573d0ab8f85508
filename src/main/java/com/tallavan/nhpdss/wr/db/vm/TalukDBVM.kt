/*
 * Gives the UI access to taluk records in the app database through a repository built on its
 * taluka DAO. Writes run on background coroutines and return at once, while reads hand back the
 * repository's LiveData for the caller to observe.
 */
package com.tallavan.nhpdss.wr.db.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.tallavan.nhpdss.wr.db.TallavanDB
import com.tallavan.nhpdss.wr.db.models.TalukTable
import com.tallavan.nhpdss.wr.db.repo.TalukDBRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TalukDBVM(application: Application): AndroidViewModel(application) {

    private val blockDao = TallavanDB.getDatabase(application).talukaDao()
    private val repository = TalukDBRepo(blockDao)

    /**
     * Captured once at construction, so every reader of this property gets the same LiveData
     * object.
     */
    val getAllBlocks:LiveData<List<TalukTable>> = repository.getAllTaluk

    fun insertTaluk(taluk: TalukTable){
        // Runs on the IO dispatcher in viewModelScope, so the caller gets no result or error back,
        // and the write is cancelled if the ViewModel is cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertTaluk(taluk)
        }
    }

    fun insertTaluk(taluks: List<TalukTable>){
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertTaluks(taluks)
        }
    }

    fun updateTaluk(taluk: TalukTable){
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateTaluk(taluk)
        }
    }

    fun deleteTaluk(taluk: TalukTable){
        viewModelScope.launch(Dispatchers.IO){
            repository.deleteTaluk(taluk)
        }
    }

    fun deleteAllTaluk(){
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteAllTaluk()
        }
    }

    fun searchTaluk(searchQuery: String): LiveData<List<TalukTable>> {
        return repository.searchTaluk(searchQuery)
    }

    fun getTaluksByDisttId(disttID:Int): LiveData<List<TalukTable>>{
        return repository.getTaluksByDisttId(disttID)
    }

    fun getTaluksById(blockID:Int):LiveData<TalukTable>{
        return repository.getTaluksById(blockID)
    }

    /**
     * Alias of getTaluksById; both return the same single-record lookup.
     */
    fun getTalukById(blockID: Int) = getTaluksById(blockID)

}
