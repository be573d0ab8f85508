/*
 * login() runs the call on IO in a new scope and switches to Main to handle the response. Only a
 * successful 200 posts the body to apiResponse. Any other code shows a Toast and sets
 * errorMessage, and a thrown exception goes through exceptionHandler to onError. loading is only
 * ever set to false here, and job keeps the latest launch so onCleared can cancel it.
 */
package com.tallavan.nhpdss.wr.viewmodels

import android.content.Context
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tallavan.nhpdss.wr.repositories.MainRepository
import com.tallavan.nhpdss.wr.responses.login.LoginResponse

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Sends the login call through MainRepository and publishes the body, as the other list VMs do.
 */
class LoginVM(
    private val context: Context,
    private val mainRepository: MainRepository
) : ViewModel() {

    val TAG: String = this::class.java.simpleName
    val errorMessage = MutableLiveData<String>()
    val apiResponse = MutableLiveData<LoginResponse>()
    val loading = MutableLiveData<Boolean>()
    var job: Job? = null

    /**
     * The handler can run on the IO thread where the failure happened, which is why onError uses
     * postValue rather than value.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }

    fun login(email: String, pass: String, uuid: String) {
        // Each call makes a new scope and job keeps only the latest launch, so onCleared cancels
        // only that one.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.login(email, pass, uuid)
            withContext(Dispatchers.Main) {
                Log.e(TAG, " code: ${response.code()}")
                // Both checks are needed: a 204 counts as successful but is not 200, so it takes
                // the error branch.
                if (response.isSuccessful && response.code() == 200) {
                    apiResponse.postValue(response.body())
                    loading.value = false
                } else {
                    loading.value = false
                    Toast.makeText(context, "Error Code : ${response.code()}\nmsg: ${response.message()}", Toast.LENGTH_SHORT).show()
                    onError("Error : ${response.message()} ")
                }
            }
        }
    }

    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
