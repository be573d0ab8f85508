/*
 * Asks the repository to remove a UUID for an email, authorised by a token, and reports the result
 * through loading, errorMessage and apiResponse. The request runs on the IO dispatcher, then moves
 * to the main thread to log the response, including its request URL, and update the LiveData. A
 * status of exactly 200 posts the body. Any other status sets errorMessage through onError, with a
 * toast as well for 2xx codes other than 200. Thrown exceptions go to the handler, which also
 * calls onError.
 */
package com.tallavan.nhpdss.wr.viewmodels

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tallavan.nhpdss.wr.repositories.MainRepository
import com.tallavan.nhpdss.wr.responses.uuid_clear.UuidResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class UuidVM(
    private val context: Context,
    private val mainRepository: MainRepository
) : ViewModel() {
    val TAG: String = this.javaClass.simpleName
    var job: Job? = null
    /**
     * Every scope that removeUUID builds shares this job, so cancelling it stops all requests at
     * once; being a SupervisorJob, it lets one failed request leave the others running.
     */
    private val parentJob = SupervisorJob()
    val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            onError("Exception handled: ${exception.localizedMessage}")
        }
    }
    val loading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    val apiResponse = MutableLiveData<UuidResponse>()

    fun removeUUID(token: String, email: String) {
        // Each call replaces job; every request runs under parentJob, so onCleared cancels all of
        // them.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler + parentJob).launch {
           val response = mainRepository.removeUUID(token, email)
            Log.e(TAG, "getProfile response: $response" )
            // Setting loading.value and showing a Toast both need the main thread.
            withContext(Dispatchers.Main) {

                Log.e(TAG, " code: ${response.code()}")
                Log.e(TAG, " message: ${response.message()}")
                Log.e(TAG, " raw: ${response.raw()}")
                Log.e(TAG, " url: ${response.raw().request.url}")
                Log.e(TAG, " headers: ${response.headers()}")
                Log.e(TAG, " isSuccessful: ${response.isSuccessful}")
                Log.e(TAG, " body: ${response.body()}")
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        apiResponse.postValue(response.body())
                        loading.value = false
                    }
                    else {
                        loading.value = false
                        Toast.makeText(
                            context,
                            "Error Code : " + response.code() + "\n" + "msg: " + response.message(),
                            Toast.LENGTH_SHORT
                        ).show()
                        onError("Error : ${response.message()} ")
                    }
                }
                else{
                    // Non-2xx responses clear loading and set errorMessage.
                    loading.value = false
                    onError("Error : ${response.message()} ")
                }
            }

        }
    }

    /**
     * postValue lets this be called from the handler on an IO thread as well as from the
     * main-thread block.
     */
    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }
    override fun onCleared() {
        super.onCleared()
        job?.cancel()
        // After this, any later removeUUID call launches a coroutine that starts already
        // cancelled, because its parent job is cancelled.
        parentJob.cancel()
    }
}
