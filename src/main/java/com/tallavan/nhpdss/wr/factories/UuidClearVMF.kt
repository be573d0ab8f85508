/*
 * Makes a UuidVM when a ViewModelProvider's store holds none; every instance shares the one
 * context and repository passed to this factory.
 */
package com.tallavan.nhpdss.wr.factories

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tallavan.nhpdss.wr.repositories.MainRepository
import com.tallavan.nhpdss.wr.viewmodels.UuidVM

/**
 * Builds UuidVM with the context and repository it needs.
 */
class UuidClearVMF(private val context: Context, private val repository: MainRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(UuidVM::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return UuidVM(context, repository) as T
        }
        // Only UuidVM and its supertypes pass the check above; every other class is rejected here.
        throw IllegalArgumentException("ViewModel Not Found")
    }
}
