/*
 * Sends a password change for one id, with pass, cPass and uuid, through MainRepository and
 * reports the result through LiveData. apiResponse gets a code-200 body, errorMessage gets failure
 * text, and loading is set to false on each outcome. updatePassword runs the request on IO in a
 * scope built from parentJob and exceptionHandler. It then switches to the main thread to log the
 * response and pick the outcome.
 */
package com.tallavan.nhpdss.wr.viewmodels

import android.content.Context
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tallavan.nhpdss.wr.repositories.MainRepository
import com.tallavan.nhpdss.wr.responses.update_password.UpdatePassResponse

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdatePassVM constructor(
    private val context: Context,
    private val mainRepository: MainRepository
) : ViewModel() {

    val TAG = this.javaClass.simpleName

    var job: Job? = null
    /**
     * As a SupervisorJob parent, a failed request does not cancel parentJob, so later
     * updatePassword calls still launch until onCleared.
     */
    private val parentJob = SupervisorJob()
    val errorMessage = MutableLiveData<String>()
    val loading: MutableLiveData<Boolean>
    val apiResponse: MutableLiveData<UpdatePassResponse>

    /**
     * Handles exceptions the launched coroutine does not catch; if localizedMessage is null, the
     * text becomes "Exception handled: null".
     */
    val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }

    init {
        loading = MutableLiveData()
        apiResponse = MutableLiveData()
    }

    fun updatePassword(id: Int, pass: String, cPass: String, uuid: String) {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler + parentJob).launch {
            val response = mainRepository.updatePassword(id, pass, cPass, uuid)
            // Setting loading.value and showing the Toast need the main thread, so the response is
            // handled on Main.
            withContext(Dispatchers.Main) {
                Log.e(TAG, "login code: ${response.code()}");
                Log.e(TAG, "login message: ${response.message()}");
                Log.e(TAG, "login isSuccessful: ${response.isSuccessful}");
                // Only code 200 publishes the body. A non-2xx response clears loading and
                // sets errorMessage.
                if (response.isSuccessful) {
                    // A 2xx code other than 200, such as 204, does not publish the body; it shows
                    // a toast with the code and message and sets errorMessage.
                    if (response.code() == 200) {
                        apiResponse.postValue(response.body())
                        loading.value = false
                    } else {
                        loading.value = false
                        Toast.makeText(
                            context,
                            "Error Code : ${response.code()}\nmsg: ${response.message()}",
                            Toast.LENGTH_SHORT).show()
                        onError("Error : ${response.message()} ")
                    }
                } else {
                    loading.value = false
                    onError("Error : ${response.message()} ")
                }
            }
        }
    }

    /**
     * postValue lets exceptionHandler call this from an IO thread; observers receive the error on
     * a later main-thread pass.
     */
    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }

    /**
     * Cancels every updatePassword request through parentJob.
     */
    override fun onCleared() {
        super.onCleared()
        job?.cancel()
        parentJob.cancel()
    }

}
