/*
 * Exposes lithology rows from the database to the UI and hands every call to LithoDBRepo, which
 * wraps the DAO from TallavanDB. Writes run in viewModelScope on Dispatchers.IO, so they return at
 * once and are cancelled when the ViewModel is cleared. Queries return the repository's LiveData
 * directly.
 */
package com.tallavan.nhpdss.wr.db.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.tallavan.nhpdss.wr.db.TallavanDB
import com.tallavan.nhpdss.wr.db.models.LithoTable
import com.tallavan.nhpdss.wr.db.repo.LithoDBRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LithoDBVM(application: Application) : AndroidViewModel(application) {
    private val dao = TallavanDB.getDatabase(application).lithoDao()
    private val repository: LithoDBRepo
    /**
     * Read once in init, so every observer of this ViewModel shares the same LiveData.
     */
    val getAllLithos:LiveData<List<LithoTable>>
    init {
        // The repository must be assigned before the next line reads getAllLithos from it.
        repository = LithoDBRepo(dao)
       getAllLithos =repository.getAllLithos
    }
    /**
     * The write is not awaited, so callers get no result or error here. Changes show up through
     * the observed LiveData.
     */
    fun insertLitho(lithos: List<LithoTable>){
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertLitho(lithos)
        }
    }
    fun updateLitho(litho: LithoTable){
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateLitho(litho)
        }
    }
    fun deleteLitho(litho: LithoTable){
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteLitho(litho)
        }
    }
    fun deleteLitho(lithos: List<LithoTable>){
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteLitho(lithos)
        }
    }
    fun deleteAllLithos(){
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteAllLithos()
        }
    }
    /**
     * Each call returns a new LiveData from the repository, so observe it rather than calling this
     * again for every update.
     */
    fun searchLitho(searchQuery: String):LiveData<List<LithoTable>>{
        return repository.searchLitho(searchQuery)
    }
    fun getLithoByBorwellId(borwellId:Int):LiveData<List<LithoTable>>{
        return repository.getLithoByBorwellId(borwellId)
    }
    fun getLithoByIdAndLocalBorewell(borwellId:Int):LiveData<List<LithoTable>>{
        return repository.getLithoByIdAndLocalBorewell(borwellId)
    }
    fun getLithoById(gpID:Int): LiveData<LithoTable>
    {
        return repository.getLithoById(gpID)
    }
   fun getAllLithoBySaved(saved:String): LiveData<List<LithoTable>>
   {
   return repository.getAllLithoBySaved(saved)
   }

    /**
     * Yields a single row, not a list.
     */
    fun getAllLithoBySavedAndBorwellId(saved:String,borwellId:Int): LiveData<LithoTable>
    {
        return repository.getAllLithoBySavedAndBorwellId(saved,borwellId)
    }
/**
 * This overload also filters on saved, unlike the one-argument getLithoByBorwellId.
 */
fun getLithoByBorwellId(saved:String,borwellId:Int): LiveData<List<LithoTable>>
    {
        return repository.getLithoByBorwellId(saved,borwellId)
    }
fun getLithoByBorwellIdNoMedia(saved:String,borwellId:Int): LiveData<List<LithoTable>>
    {
        return repository.getLithoByBorwellIdNoMedia(saved,borwellId)
    }
}
