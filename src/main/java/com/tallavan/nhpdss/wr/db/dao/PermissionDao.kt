/*
 * Stores permission rows in permission_table with replacing inserts and key-based delete and
 * update. Reads return LiveData keyed or ordered on id.
 */
package com.tallavan.nhpdss.wr.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tallavan.nhpdss.wr.db.models.PermissionTable

@Dao
interface PermissionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPermission(permission: PermissionTable)

    /**
     * The list overload inserts every row in one call, replacing any row whose key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPermission(permissions: List<PermissionTable>)

    @Delete
    suspend fun deletePermission(permission: PermissionTable)

    @Query("DELETE FROM permission_table")
    suspend fun deleteAllPermissions()

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updatePermission(permission: PermissionTable)

    /**
     * Emits null if no row has this id; if several match, Room keeps the first one in descending
     * id order.
     */
    @Query("SELECT * FROM permission_table WHERE id = :id ORDER BY id DESC")
    fun getPermissionById(id: Int): LiveData<PermissionTable>

    // LiveData
    @Query("SELECT * FROM permission_table WHERE id LIKE :searchQuery")
    fun searchPermission(searchQuery: String): LiveData<List<PermissionTable>>

    /**
     * Newest ids come first because the list is sorted in descending order.
     */
    @Query("SELECT * FROM permission_table ORDER BY id DESC")
    fun getAllPermissions(): LiveData<List<PermissionTable>>
}
