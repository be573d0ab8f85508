/*
 * Makes a PostBorwellVM when a ViewModelProvider finds none in its store; every instance it builds
 * shares the context and repository held by this factory.
 */
package com.tallavan.nhpdss.wr.factories

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tallavan.nhpdss.wr.repositories.MainRepository
import com.tallavan.nhpdss.wr.viewmodels.PostBorwellVM

/**
 * Builds PostBorwellVM with the context and repository it needs.
 */
class PostBorwellVMF(private val context: Context, private val repository: MainRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Requests for PostBorwellVM or any supertype, such as ViewModel, pass here; anything else
        // reaches the throw.
        if (modelClass.isAssignableFrom(PostBorwellVM::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PostBorwellVM(context, repository) as T
        }
        throw IllegalArgumentException("ViewModel Not Found")
    }
}
