/*
 * Fetches a borwell list for the given token and area parameters through MainRepository and
 * exposes the outcome as LiveData. downloadBorwells runs the request on the IO dispatcher, then
 * switches to Main to log the response and set apiResponse, loading and errorMessage. Exceptions
 * thrown while requesting go to exceptionHandler, which reports them through onError just as
 * failed HTTP responses are reported. onCleared cancels the launched work.
 */
package com.tallavan.nhpdss.wr.viewmodels

import android.content.Context
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tallavan.nhpdss.wr.repositories.MainRepository
import com.tallavan.nhpdss.wr.responses.borwells.BorwellListResponse

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

class BorwellListVM(
    private val context: Context,
    private val mainRepository: MainRepository
): ViewModel() {
    val TAG = javaClass.simpleName
    var job: Job? = null
    private val parentJob = SupervisorJob()
    val errorMessage = MutableLiveData<String>()
    /**
     * Any exception thrown in the launched coroutine lands here instead of crashing the app, and
     * becomes an error message.
     */
    val exceptionHandler =  CoroutineExceptionHandler { _,  throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }
    val apiResponse = MutableLiveData<BorwellListResponse>()
    fun downloadBorwells(token:String, distt:String, taluka:String, gp:String, village:String){
        // Runs in its own scope under parentJob, not the ViewModel's; a later call overwrites job
        // and leaves the earlier request running, and onCleared cancels parentJob, which cancels
        // every request.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler + parentJob).launch {
            // Suspends on the IO dispatcher until the repository returns; if it throws, the rest
            // of the block is skipped.
            val response: Response<BorwellListResponse> =
                mainRepository.downloadBorwells(token, distt, taluka, gp, village)
            withContext(Dispatchers.Main){
                Log.e(TAG," code: ${response.code()}")
                Log.e(TAG," message: ${response.message()}")
                Log.e(TAG," raw: ${response.raw()}")
                Log.e(TAG," headers: ${response.headers()}")
                Log.e(TAG," isSuccessful: ${response.isSuccessful}")
                Log.e(TAG," body: ${response.body().toString()}")
                // isSuccessful covers every 2xx code, so only exactly 200 posts the body; a 204,
                // for example, shows a toast and reports an error.
                if (response.isSuccessful){
                    when(response.code()){
                        200 -> {
                            // The body can be null on a 200, and it is posted as is.
                            apiResponse.postValue(response.body())
                            loading.value = false
                        }
                        else -> {
                            loading.value = false
                            Toast.makeText(context,"Error Code : ${response.code()}\nmsg: ${response.message()}",Toast.LENGTH_SHORT).show()
                            onError("Error : ${response.message()} ")
                        }
                    }
                }else{
                    loading.value = false
                    onError("Error : ${response.code()} ${response.message()} ")
                }
            }
        }
    }
    /**
     * postValue works from any thread, so the exception handler can call this as well as the
     * Main-thread code.
     */
    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }
    /**
     * Nothing in this class sets it to true; every outcome of downloadBorwells ends with it false.
     */
    val loading = MutableLiveData<Boolean>()
    override fun onCleared() {
        super.onCleared()
        job?.cancel()
        parentJob.cancel()
    }
}
