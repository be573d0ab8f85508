/*
 * Loads the taluk list for a token and locationType through MainRepository on an IO coroutine and
 * reports it as LiveData. A 200 body goes to apiResponse, failures go to errorMessage, and loading
 * is set false on each finished path. Uncaught exceptions reach exceptionHandler, which calls
 * onError. Every launch is a child of parentJob, so onCleared can stop them all.
 */
package com.tallavan.nhpdss.wr.viewmodels

import android.content.Context
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tallavan.nhpdss.wr.repositories.MainRepository
import com.tallavan.nhpdss.wr.responses.loc_taluk.TalukResponse

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TalukListVM (
    private val context: Context,
    private val mainRepository: MainRepository
) : ViewModel() {

    var job: Job? = null
    /**
     * This is the shared parent of every launch. As a SupervisorJob, one failed launch cancels
     * neither the others nor the parent.
     */
    private val parentJob = SupervisorJob()
    val TAG = this::class.java.simpleName
    val errorMessage = MutableLiveData<String>()
    val apiResponse = MutableLiveData<TalukResponse>()

    /**
     * Receives exceptions escaping a launch, such as a network failure thrown by getTalukaList,
     * and reports them through onError.
     */
    val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }

    /**
     * Never set true in this class, only reset to false.
     */
    val loading = MutableLiveData<Boolean>()

    fun getTalukaList(token: String, locationType: String) {
        // A new scope is made per call under parentJob, and job keeps only the latest launch;
        // onCleared cancels parentJob, which cancels every launch.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler + parentJob).launch() {
            val response = mainRepository.getTalukaList(token, locationType)
            // Switches to the main thread because Toast and loading.value need it.
            withContext(Dispatchers.Main) {

                Log.e(TAG, " code: " + response.code())
                Log.e(TAG, " message: " + response.message())
                Log.e(TAG, " raw: " + response.raw())
                Log.e(TAG, " headers: " + response.headers())
                Log.e(TAG, " isSuccessful: " + response.isSuccessful)
                Log.e(TAG, " body: " + response.body())

                if (response.isSuccessful) {

                    // 2xx codes other than 200 land in the else branch. With 204, the Toast reads
                    // "Error Code : 204" followed by the message, and errorMessage is posted.
                    if (response.code() == 200) {

                        // A null body is posted unchanged.
                        apiResponse.postValue(response.body())
                        loading.value = false

                    } else {

                        loading.value = false
                        Toast.makeText(
                            context,
                            "Error Code : ${response.code()}" + "\nmsg: " + response.message(),
                            Toast.LENGTH_SHORT
                        ).show()
                        onError("Error : ${response.message()} ")
                    }
                } else {

                    // Non-2xx codes clear loading and set errorMessage.
                    loading.value = false
                    onError("Error : ${response.message()} ")

                }
            }
        }
    }

    /**
     * postValue lets this work both from the exception handler on an IO thread and from
     * main-thread code.
     */
    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }

    /**
     * job is a child of parentJob, so cancelling parentJob also ends it. After this, any new
     * launch under the cancelled parentJob is cancelled at once.
     */
    override fun onCleared() {
        super.onCleared()
        job?.cancel()
        parentJob.cancel()
    }
}
