/*
 * Sends a borewell creation request through MainRepository on a background coroutine and publishes
 * the outcome through LiveData. createBorwell runs the call on Dispatchers.IO with
 * exceptionHandler attached, then switches to the main thread to log the response and branch on
 * it. An HTTP 200 posts the body to apiResponse. Any other code clears loading, shows a toast and
 * passes a message through onError into errorMessage. Exceptions thrown by the call also reach
 * onError through the handler, and onCleared cancels the stored job.
 */
package com.tallavan.nhpdss.wr.viewmodels

import android.content.Context
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tallavan.nhpdss.wr.repositories.MainRepository
import com.tallavan.nhpdss.wr.responses.borwells.PostBorwellResponse

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.AbstractCoroutineContextElement

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PostBorwellVM(
    private val context: Context,
    private val mainRepository: MainRepository
) : ViewModel() {

    /**
     * Holds only the most recent launch; a second createBorwell call overwrites it, so onCleared
     * cancels just that one.
     */
    var job: Job? = null
    val TAG = this::class.java.simpleName

    val errorMessage = MutableLiveData<String?>()
    val apiResponse = MutableLiveData<PostBorwellResponse?>()

    /**
     * handleException can run on the IO thread, which is why onError uses postValue instead of
     * assigning value.
     */
    val exceptionHandler: CoroutineExceptionHandler =
        object : CoroutineExceptionHandler,
            AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, throwable: Throwable) {
                onError("Exception handled: ${throwable.localizedMessage}")
            }
        }
    /**
     * The code shown only ever writes false here, whether after a 200, an error code or an
     * exception.
     */
    val loading = MutableLiveData<Boolean?>()


    fun createBorwell(token: String, data: String) {
        // A new scope is built on each call and is not tied to the ViewModel lifecycle, so
        // cancelling it depends on the job reference.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.createBorwell(token, data)
            // Toast and direct LiveData.value assignment both need the main thread, so all result
            // handling happens inside this block.
            withContext(Dispatchers.Main) {
                Log.e(TAG, " code: ${response.code()}")
                Log.e(TAG, " message: ${response.message()}")
                Log.e(TAG, " raw: ${response.raw()}")
                Log.e(TAG, " raw: ${response.raw().request}")
                Log.e(TAG, " headers: ${response.headers()}")
                Log.e(TAG, " isSuccessful: ${response.isSuccessful}")
                Log.e(TAG, " body: ${response.body()}")
                if (response.isSuccessful) {
                    // isSuccessful covers 200 to 299, so a 201 or 204 still lands in the else
                    // branch and is shown as an error.
                    if (response.code() == 200) {
                        // postValue is delivered later on the main loop while loading.value is set
                        // at once, so observers can see loading false before apiResponse changes.
                        apiResponse.postValue(response.body())
                        loading.value = false
                    }
                    else {
                        loading.value = false
                        Toast.makeText(
                            context,
                            "Error Code : ${response.code()}\nmsg: ${response.message()}",
                            Toast.LENGTH_SHORT
                        ).show()
                        onError("Error : ${response.message()} ")
                    }
                }
                else {
                    // Non-2xx responses clear loading, show a toast and set errorMessage.
                    loading.value = false
                    Toast.makeText(
                        context,
                        "Error Code : ${response.code()}\nmsg: ${response.message()}",
                        Toast.LENGTH_SHORT
                    ).show()
                    onError("Error : ${response.message()} ")
                }
            }
        }
    }

    /**
     * postValue lets this be called from both the exception handler's thread and the main thread.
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
