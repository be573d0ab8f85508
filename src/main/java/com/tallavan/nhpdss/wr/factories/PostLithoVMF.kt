/*
 * Makes a PostLithoVM only when a ViewModelProvider's store holds none for the key, handing each
 * one the same context and repository.
 */
package com.tallavan.nhpdss.wr.factories

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tallavan.nhpdss.wr.repositories.MainRepository
import com.tallavan.nhpdss.wr.viewmodels.PostLithoVM

/**
 * Builds PostLithoVM with the context and repository it needs.
 */
class PostLithoVMF(private val context: Context, private val repository: MainRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PostLithoVM::class.java)) {
            // The cast cannot fail because the check above proved that PostLithoVM is assignable
            // to modelClass.
            @Suppress("UNCHECKED_CAST")
            return PostLithoVM(context, repository) as T
        }
        throw IllegalArgumentException("ViewModel Not Found")
    }
}
