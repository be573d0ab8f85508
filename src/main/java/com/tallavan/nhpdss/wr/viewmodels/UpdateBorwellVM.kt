/*
 * Sends a Borwell update for one id through MainRepository and reports the result through LiveData
 * that a screen observes. apiResponse gets a code-200 body, errorMessage gets failure text, and
 * loading is set to false on each outcome. updateBorwell runs the request on IO in a scope built
 * from scopeJob and exceptionHandler. It then switches to the main thread to log the response and
 * pick the outcome, while thrown exceptions reach onError through the handler.
 */
package com.tallavan.nhpdss.wr.viewmodels

import android.content.Context
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tallavan.nhpdss.wr.repositories.MainRepository
import com.tallavan.nhpdss.wr.responses.borwells.PostBorwellResponse

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdateBorwellVM constructor(
    private val context: Context,
    private val mainRepository: MainRepository
) : ViewModel() {

    val TAG = this.javaClass.simpleName

    var job: Job? = null
    /**
     * As a SupervisorJob parent, one failed request does not cancel this job, so later
     * updateBorwell calls can still launch until onCleared.
     */
    private val scopeJob = SupervisorJob()
    val errorMessage = MutableLiveData<String>()
    val loading: MutableLiveData<Boolean>
    val apiResponse: MutableLiveData<PostBorwellResponse>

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

    fun updateBorwell(token: String, id: Int, data: String) {
        // Each call replaces job; onCleared cancels every request through scopeJob. Exceptions go to
        // exceptionHandler, not the app's crash handler.
        job = CoroutineScope(Dispatchers.IO + scopeJob + exceptionHandler).launch {
            val response = mainRepository.updateBorwell(token, id, data)
            // Setting loading.value and showing a Toast need the main thread, so the response is
            // handled on Main while the repository call above stays on IO.
            withContext(Dispatchers.Main) {
                Log.e(TAG," code: ${response.code()}")
                Log.e(TAG," message: ${response.message()}")
                Log.e(TAG," raw: ${response.raw()}")
                Log.e(TAG," headers: ${response.headers()}")
                Log.e(TAG," isSuccessful: ${response.isSuccessful}")
                Log.e(TAG," body: ${response.body()}")
                // Only code 200 publishes the body. Another 2xx code shows a toast and sets
                // errorMessage. A non-2xx response clears loading and sets errorMessage.
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        // postValue queues the body for a later main-thread pass, so observers see
                        // loading turn false before apiResponse arrives.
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

    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling scopeJob also makes any later launch in this scope start already cancelled.
        job?.cancel()
        scopeJob.cancel()
    }

}
