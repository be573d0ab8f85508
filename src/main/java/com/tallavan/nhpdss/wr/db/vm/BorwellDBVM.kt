/*
 * Exposes borewell data to the UI through a ViewModel that builds its own repository from the
 * app's TallavanDB. Writes are launched as coroutines on Dispatchers.IO inside viewModelScope and
 * return at once, while reads return the repository's LiveData for callers to observe. The two
 * list fields are fixed when the ViewModel is created, and every other query reaches the
 * repository again on each call.
 */
package com.tallavan.nhpdss.wr.db.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.tallavan.nhpdss.wr.db.TallavanDB
import com.tallavan.nhpdss.wr.db.dao.BorwellDao
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.db.repo.BorwellDBRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BorwellDBVM(application: Application) :
    AndroidViewModel(application) {


    /**
     * This is declared above the init block so it is already set when init builds the repository,
     * because property initializers and init blocks run from top to bottom.
     */
    private val borwellDao = TallavanDB.getDatabase(application).borwellDao()

    private val repository: BorwellDBRepo

    val getAllBorewells: LiveData<List<BorwellTable>>

    val getAllBorewellsDesc: LiveData<List<BorwellTable>>


    init {
        repository = BorwellDBRepo(borwellDao)
        getAllBorewells = repository.getAllBorewells
        getAllBorewellsDesc = repository.getAllBorewellsDesc

    }

    /**
     * This is fire-and-forget: the caller gets no result or completion signal, and the work is
     * cancelled if the ViewModel is cleared first. Each write runs in its own coroutine on a
     * thread pool, so two calls made back to back, such as deleteAllBorewells then
     * insertBorewells, are not guaranteed to run in that order.
     */
    fun insertBorewell(borwell: BorwellTable){
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertBorewell(borwell)
        }
    }

    fun insertBorewells(borwells: List<BorwellTable>){
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertBorewells(borwells)
        }
    }

    fun updateBorewell(borwell: BorwellTable){
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateBorewell(borwell)
        }
    }

    fun deleteBorewell(borwell: BorwellTable){
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteBorewell(borwell)
        }
    }

    fun deleteBorewells(borwells: List<BorwellTable>){
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteBorewells(borwells)
        }
    }

    fun deleteAllBorewells(){
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteAllBorewells()
        }
    }

    fun getLatestBorwell(): LiveData<BorwellTable>{
        return repository.getLatestBorwell()
    }

    /**
     * Kotlin would name this getter getLatestBorwell, which clashes with the function above, so
     * JvmName renames it. Each read calls the repository again rather than caching the result.
     */
    val latestBorwell: LiveData<BorwellTable>
        @JvmName("latestBorwell") get() = getLatestBorwell()

    /**
     * Both filters go straight to the repository, which decides which rows match source and
     * againUpdated.
     */
    fun deleteAllServerBorewells(source: String,againUpdated: Int){
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteAllServerBorewells(source,againUpdated)
        }
    }

    fun getBorwellByID(id: Int):LiveData<BorwellTable>{
       return repository.getBorwellByID(id)

    }

    fun getBorwellByBorwellID(id: Int):LiveData<BorwellTable>{
       return repository.getBorwellByBorwellID(id)

    }

    fun getAllBorewellsBySaved(saved: String):LiveData<List<BorwellTable>> {
        return repository.getAllBorewellsBySaved(saved)
    }

    fun getBorewellsBySavedAndEmail(email: String,source: String):LiveData<List<BorwellTable>> {
        return repository.getBorewellsBySavedAndEmail(email,source)
    }

    fun getBorewellsByEmail(email: String):LiveData<List<BorwellTable>> {
        return repository.getBorewellsByEmail(email)
    }

    fun getBorewellsByOldNew(oldNew: String,source: String):LiveData<List<BorwellTable>> {
        return repository.getBorewellsByOldNew(oldNew,source)
    }

    fun getAllBorewellsBySavedOnly(saved: String,isSaved: Boolean):LiveData<List<BorwellTable>> {
        return repository.getAllBorewellsBySavedOnly(saved,isSaved)
    }

    fun getAllBorewellsByUrRu_ResInd_Source(urbanRural: String,resiIndl: String,source: String):LiveData<List<BorwellTable>> {
        return repository.getAllBorewellsByUrRu_ResInd_Source(urbanRural,resiIndl,source)
    }

    fun getAllBorewellsByOldNew(oldNew: String):LiveData<List<BorwellTable>> {
        return repository.getAllBorewellsByOldNew(oldNew)
    }
    fun getAllBorewellsByType(wellType: String):LiveData<List<BorwellTable>> {
        return repository.getAllBorewellsByType(wellType)
    }
}
