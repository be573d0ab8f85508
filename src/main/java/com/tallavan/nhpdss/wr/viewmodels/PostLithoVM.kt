/*
 * Sends a borewell lithology update for a given id through MainRepository on a background
 * coroutine and exposes the result through LiveData. updateBorwellLithology follows the same
 * IO-then-Main flow as the borewell creation model: a 200 posts the body to apiResponse, and
 * exceptions reach onError through exceptionHandler. The two failure branches differ. A 2xx code
 * other than 200 clears loading, shows a toast and sets errorMessage. A non-2xx code only clears
 * loading and shows a toast, so errorMessage keeps its previous value.
 */
package com.tallavan.nhpdss.wr.viewmodels

import android.content.Context
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tallavan.nhpdss.wr.repositories.MainRepository
import com.tallavan.nhpdss.wr.responses.litho.PostLithoResponse

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.AbstractCoroutineContextElement

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PostLithoVM(
    private val context: Context,
    private val mainRepository: MainRepository
) : ViewModel() {

    /**
     * Only the latest launch is kept, so onCleared cancels at most one request.
     */
    var job: Job? = null
    val TAG = this::class.java.simpleName

    val errorMessage = MutableLiveData<String?>()
    val apiResponse = MutableLiveData<PostLithoResponse?>()

    /**
     * Can be invoked off the main thread, so onError relies on postValue.
     */
    val exceptionHandler: CoroutineExceptionHandler =
        object : CoroutineExceptionHandler,
            AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, throwable: Throwable) {
                onError("Exception handled: ${throwable.localizedMessage}")
            }
        }
    val loading = MutableLiveData<Boolean?>()


    fun updateBorwellLithology(token: String, id: Int, lithoData: String) {
        // The id and lithoData are passed unchanged to the repository.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.updateBorwellLithology(token, id, lithoData)
            withContext(Dispatchers.Main) {
                Log.e(TAG, " code: ${response.code()}")
                Log.e(TAG, " message: ${response.message()}")
                Log.e(TAG, " raw: ${response.raw()}")
                Log.e(TAG, " headers: ${response.headers()}")
                Log.e(TAG, " isSuccessful: ${response.isSuccessful}")
                Log.e(TAG, " body: ${response.body()}")
                if (response.isSuccessful) {
                    // A 2xx code such as 201 skips this branch and is reported through the toast
                    // and onError.
                    if (response.code() == 200) {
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
                    // Unlike the branch above, this path does not call onError, so observers of
                    // errorMessage are not notified of a non-2xx failure.
                    loading.value = false
                    Toast.makeText(
                        context,
                        "Error Code : ${response.code()}\nmsg: ${response.message()}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Called from the exception handler and the 2xx non-200 branch; postValue keeps it valid from
     * any thread.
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
