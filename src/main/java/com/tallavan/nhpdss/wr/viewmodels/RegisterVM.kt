/*
 * Sends a ten-field registration to the repository and reports the outcome through LiveData.
 * register cancels any running job, launches the call on an IO coroutine, then on the main thread
 * logs the response and either posts a 200 body to apiResponse or shows a toast and passes a
 * message to onError. onError fills errorMessage and clears loading. Exceptions thrown by the call
 * reach onError through exceptionHandler, and onCleared cancels the last job.
 */
package com.tallavan.nhpdss.wr.viewmodels

import android.content.Context
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tallavan.nhpdss.wr.repositories.MainRepository
import com.tallavan.nhpdss.wr.responses.signup.SignupResponse

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RegisterVM(
    val context: Context,
    private val mainRepository: MainRepository
) : ViewModel() {

    //for logging
    val TAG: String = this::class.java.simpleName

    //for error
    val errorMessage = MutableLiveData<String>()
    /**
     * Set only for an HTTP 200, and asynchronously, since postValue queues the update for the main
     * thread.
     */
    val apiResponse = MutableLiveData<SignupResponse>()
    //for error
    val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }

    //for coroutines
    var job: Job? = null

    //for progress
    val loading = MutableLiveData<Boolean>()

    fun register(
        name: String,
        email: String,
        phone: String,
        desig: String,
        deptt: String,
        distt: String,
        taluk: String,
        gp: String,
        village: String,
        uuid: String
    ) {
        // Own scope, not the ViewModel's; a new call cancels the previous job and onCleared
        // cancels the latest.
        job?.cancel()
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            // Arguments go to the repository in their declared order; their mapping to request
            // fields is defined there.
            val response = mainRepository.register(
                name,email,phone,desig,deptt,distt,taluk,gp, village, uuid
            )
            withContext(Dispatchers.Main) {
                Log.e(TAG, "login code: " + response.code())
                Log.e(TAG, "login message: " + response.message())
                Log.e(TAG, "login raw: " + response.raw())
                Log.e(TAG, "login headers: " + response.headers())
                Log.e(TAG, "login isSuccessful: " + response.isSuccessful)
                Log.e(TAG, "login body: " + response.body())
                // Every outcome other than 200 shows the same toast with code and message: a 201
                // reaches the inner else, a 400 the outer one, and both then call onError.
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
                    Toast.makeText(
                        context,
                        "Error Code : ${response.code()}" + "\n" + "msg: ${response.message()}",
                        Toast.LENGTH_SHORT
                    ).show()
                    onError("Error : ${response.message()} ")
                }
            }
        }

    }

    /**
     * postValue lets this run on the IO thread when exceptionHandler fires. After a non-200
     * response, loading is set false twice: once directly and once through this post.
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
