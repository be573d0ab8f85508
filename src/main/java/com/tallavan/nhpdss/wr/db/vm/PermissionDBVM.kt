/*
 * Exposes the app database's permission records to the UI layer as a ViewModel. On construction it
 * gets the permission DAO from TallavanDB, wraps it in a PermissionDBRepo and reads that
 * repository's all-permissions LiveData once. Write methods launch coroutines on Dispatchers.IO
 * within viewModelScope and return at once, so callers cannot wait for them to finish. Read
 * methods hand back the repository's LiveData unchanged.
 */
package com.tallavan.nhpdss.wr.db.vm

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.tallavan.nhpdss.wr.db.TallavanDB
import com.tallavan.nhpdss.wr.db.dao.PermissionDao
import com.tallavan.nhpdss.wr.db.models.PermissionTable
import com.tallavan.nhpdss.wr.db.repo.PermissionDBRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PermissionDBVM(application: Application) : AndroidViewModel(application) {

    private val permissionDao: PermissionDao = TallavanDB.getDatabase(application).permissionDao()
    private val repository : PermissionDBRepo = PermissionDBRepo(permissionDao)
    /**
     * Assigned once when the ViewModel is built, so every observer shares this one LiveData
     * instance.
     */
    val getAllPermissions : LiveData<List<PermissionTable>> = repository.getAllPermissions

    fun insertPermission(permission: PermissionTable) {
        // Launched on viewModelScope, so an insert still pending when the ViewModel is cleared is
        // cancelled.
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertPermission(permission)
            Log.e("BlockDBVM", " insertData: ${permission.name}")
        }
    }
    fun insertPermissions(permissions: List<PermissionTable>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertPermissions(permissions)
        }
    }
    fun updatePermission(permission: PermissionTable) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.updatePermission(permission)
        }
    }
    fun deletePermission(permission: PermissionTable) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deletePermission(permission)
        }
    }
    fun deleteAllPermissions() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteAllPermissions()
        }
    }
    fun searchPermission(searchQuery: String): LiveData<List<PermissionTable>> {
        return repository.searchPermission(searchQuery)
    }

    fun getPermissionById(id: Int):LiveData<PermissionTable>{
        return repository.getPermissionById(id)
    }
}
