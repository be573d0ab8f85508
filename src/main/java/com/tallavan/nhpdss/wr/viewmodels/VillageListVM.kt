/*
 * Fetches a village list through MainRepository on a background coroutine and exposes the body,
 * error text and loading flag as LiveData for observers. getVillageList launches each request
 * under one shared SupervisorJob, then switches to the main thread to log the response and route
 * it. A 200 body goes to apiResponse; any other status or thrown exception goes through onError.
 * onCleared cancels the last job and the shared parent, stopping any request still running.
 */
package com.tallavan.nhpdss.wr.viewmodels

import android.content.Context
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tallavan.nhpdss.wr.repositories.MainRepository
import com.tallavan.nhpdss.wr.responses.loc_village.VillageResponse

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VillageListVM(
    private val context: Context,
    private val mainRepository: MainRepository
) : ViewModel() {

    val TAG: String = this::class.java.simpleName
    private val errorMessage = MutableLiveData<String>()
    val apiResponse = MutableLiveData<VillageResponse>()
    /**
     * If the throwable has no localized message, the posted text ends in the word null.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }
    private val loading = MutableLiveData<Boolean>()
    /**
     * Holds only the most recent launch; earlier requests are reachable only through parentJob.
     */
    var job: Job?=null
    /**
     * A SupervisorJob keeps one failed request from cancelling the parent, so later calls can
     * still launch under it.
     */
    private val parentJob = SupervisorJob()

    fun getErrorMessage(): MutableLiveData<String> = errorMessage
    fun getLoading(): MutableLiveData<Boolean> = loading

    fun getVillageList(token: String,locationType : String){
        // Runs on IO so the repository call stays off the main thread. Any exception thrown
        // reaches exceptionHandler and ends in onError. Every call runs under parentJob, so
        // onCleared cancels all of them.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler + parentJob).launch {
            val response = mainRepository.getVillageList(token,locationType)
            withContext(Dispatchers.Main){
                Log.e(TAG, " code: ${response.code()}")
                Log.e(TAG, " message: ${response.message()}")
                Log.e(TAG, " raw: ${response.raw()}")
                Log.e(TAG, " headers: ${response.headers()}")
                Log.e(TAG, " isSuccessful: ${response.isSuccessful}")
                Log.e(TAG, " body: ${response.body().toString()}")
                if (response.isSuccessful){
                   // isSuccessful covers 200 to 299, so a 204 reaches the else branch, which shows
                   // a toast and posts an error.
                   if (response.code()==200)
                   {
                       apiResponse.postValue(response.body())
                       loading.value = false
                   } else {
                       loading.value = false
                       Toast.makeText(context, "Error Code : ${response.code()}\nmsg: ${response.message()}", Toast.LENGTH_SHORT).show()
                       onError("Error : ${response.message()} ")
                   }
                } else {
                    // Non-2xx responses clear loading and post an error message.
                    loading.value = false
                    onError("Error : ${response.message()} ")
                }
            }
        }
    }

    /**
     * Uses postValue so it works from exceptionHandler on an IO thread as well as from the main
     * thread.
     */
    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
        parentJob.cancel()
    }
}
