/*
 * Fetches a profile for a token and exposes the result through LiveData. getProfile runs the
 * repository call on an IO coroutine, then switches to the main thread to log the response and
 * either post the body to apiResponse or send a message to onError. onError fills errorMessage and
 * clears loading. Exceptions thrown by the call reach onError through exceptionHandler, and
 * onCleared cancels the stored job.
 */
package com.tallavan.nhpdss.wr.viewmodels

import android.content.Context
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tallavan.nhpdss.wr.repositories.MainRepository
import com.tallavan.nhpdss.wr.responses.profile.ProfileResponse

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfileVM(
    val context: Context,
    private val mainRepository: MainRepository
) : ViewModel() {

    //for logging
    val TAG: String = this::class.java.simpleName

    //for error
    val errorMessage = MutableLiveData<String>()
    @JvmField
    val apiResponse = MutableLiveData<ProfileResponse>()
    fun getApiResponse() = apiResponse
    //for error
    val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }

    //for coroutines
    var job: Job? = null

    //for progress
    val loading = MutableLiveData<Boolean>()

    fun getProfile(token: String) {
        // Each call replaces job without cancelling the earlier one, so onCleared can only cancel
        // the most recent launch.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.getProfile(token)
            withContext(Dispatchers.Main) {
                Log.e(TAG, " code: " + response.code())
                Log.e(TAG, " message: " + response.message())
                Log.e(TAG, " raw: " + response.raw())
                Log.e(TAG, " headers: " + response.headers())
                Log.e(TAG, " isSuccessful: " + response.isSuccessful)
                Log.e(TAG, " body: " + response.body())
                // isSuccessful is true for any 2xx code, but only 200 posts the body; a 204, for
                // example, gets a toast and an error message instead.
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        apiResponse.postValue(response.body())
                        loading.value = false
                    } else {
                        loading.value = false
                        Toast.makeText(
                            context,
                            "Error Code : ${response.code()}" + "\n" + "msg: ${response.message()}",
                            Toast.LENGTH_SHORT
                        ).show()
                        onError("Error : ${response.message()} ")
                    }
                } else {
                    // A non-2xx response stops the progress and posts an error message.
                    loading.value = false
                    onError("Error : ${response.message()} ")
                }
            }
        }

    }

    /**
     * postValue rather than setValue, because exceptionHandler calls this from an IO thread.
     */
    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
