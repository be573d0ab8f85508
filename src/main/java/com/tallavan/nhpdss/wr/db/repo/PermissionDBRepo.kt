/*
 * Forwards permission rows between callers and PermissionDao unchanged; the full list is a
 * LiveData created once at construction, and all writes are suspend calls.
 */
package com.tallavan.nhpdss.wr.db.repo

import androidx.lifecycle.LiveData
import com.tallavan.nhpdss.wr.db.dao.PermissionDao
import com.tallavan.nhpdss.wr.db.models.PermissionTable

class PermissionDBRepo(private val permissionDao: PermissionDao) {


    val getAllPermissions
        : LiveData<List<PermissionTable>> = permissionDao.getAllPermissions()



    suspend fun insertPermission(permission: PermissionTable) =
        permissionDao.insertPermission(permission)

    /**
     * Calls the DAO's insertPermission with a list, so it depends on that DAO method being
     * overloaded for lists as well as single rows.
     */
    suspend fun insertPermissions(permissions: List<PermissionTable>) =
        permissionDao.insertPermission(permissions)

    suspend fun updatePermission(permission: PermissionTable) =
        permissionDao.updatePermission(permission)

    suspend fun deletePermission(permission: PermissionTable) =
        permissionDao.deletePermission(permission)

    suspend fun deleteAllPermissions() =
        permissionDao.deleteAllPermissions()

    fun searchPermission(searchQuery: String): LiveData<List<PermissionTable>> =
            permissionDao.searchPermission(searchQuery)

    fun getPermissionById(id: Int): LiveData<PermissionTable> =
            permissionDao.getPermissionById(id)

}
