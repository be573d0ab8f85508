/*
 * Fetches the rock type list through MainRepository on an IO coroutine and reports the outcome as
 * LiveData. A 200 body goes to apiResp, failures go to errorMessage, and loading is reset to false
 * on every finished path. Thrown exceptions reach exceptionHandler, which calls onError. The
 * response is handled on the main thread before Toast and loading.value run, and onCleared cancels
 * the shared scope.
 */
package com.tallavan.nhpdss.wr.viewmodels

import android.content.Context
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tallavan.nhpdss.wr.repositories.MainRepository
import com.tallavan.nhpdss.wr.responses.litho_rock.RockTypeListResponse

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RockTypeVM (
    private val context: Context,
    private val mainRepository: MainRepository
) : ViewModel() {

    /**
     * Holds only the most recent launch, so earlier downloads keep running untracked.
     */
    var job: Job? = null
    val TAG = this::class.java.simpleName
    val errorMessage = MutableLiveData<String>()

    val apiResp = MutableLiveData<RockTypeListResponse>()

    /**
     * Receives exceptions that escape a launch in scope, such as a failed network call in the
     * repository, and turns them into errorMessage with loading false.
     */
    val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }

    /**
     * Only ever set to false in this class, so any true value comes from outside.
     */
    val loading = MutableLiveData<Boolean>()

    /**
     * SupervisorJob lets one failed download end without cancelling the others in the same scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + exceptionHandler + SupervisorJob())

    fun downloadRockList(token: String) {
        // Every call launches in the shared scope, so onCleared cancels all downloads.
        job = scope.launch() {

            val response = mainRepository.downloadRockList(token)

            Log.e(TAG, "downloadRockList response: " + response)

            // Toast and loading.value (setValue) must run on the main thread, so the response is
            // handled here after the IO call.
            withContext(Dispatchers.Main) {

                Log.e(TAG, " code: " + response.code())
                Log.e(TAG, " message: " + response.message())
                Log.e(TAG, " raw: " + response.raw())
                Log.e(TAG, " url: " + response.raw().request.url)
                Log.e(TAG, " headers: " + response.headers())
                Log.e(TAG, " isSuccessful: " + response.isSuccessful)
                Log.e(TAG, " body: " + response.body())

                if (response.isSuccessful) {

                    // A 2xx code other than 200 takes the else branch. With 204, for example, the
                    // Toast shows "Error Code : 204" plus the message, and errorMessage is set
                    // even though the request succeeded.
                    if (response.code() == 200) {

                        // A null body is posted unchanged.
                        apiResp.postValue(response.body())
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

                    // Non-2xx responses clear loading and set errorMessage; no Toast
                    // appears.
                    loading.value = false
                    onError("Error : ${response.message()} ")

                }
            }
        }

    }

    /**
     * postValue lets this run both from the exception handler on an IO thread and from the
     * main-thread branches.
     */
    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }

    /**
     * Cancelling scope stops every running download at its next suspension point.
     */
    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }
}
