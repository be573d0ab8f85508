/*
 * Uploads a photo and a video for an id through the repository and publishes the outcome as
 * LiveData for a screen to observe. Each upload runs on the IO dispatcher inside a scope this
 * ViewModel owns. It then switches to the main thread to log the HTTP response, update loading,
 * and either post the body or show a toast. Exceptions thrown by the repository call skip that
 * path and go to the handler, which reports them through onError.
 */
package com.tallavan.nhpdss.wr.viewmodels

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tallavan.nhpdss.wr.repositories.MainRepository
import com.tallavan.nhpdss.wr.responses.upload_media.UploadMediaResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class UploadMediaVM(
    private val context: Context,
    private val mainRepository: MainRepository
) : ViewModel(){

    val TAG: String = this.javaClass.simpleName

    var job: Job? = null
    /**
     * Catches anything left uncaught in a launched upload, such as a network failure in the
     * repository call, and turns its message into errorMessage.
     */
    val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            onError("Exception handled: ${exception.localizedMessage}")
        }
    }
    /**
     * SupervisorJob keeps one failed upload from cancelling the scope, so later calls to
     * uploadMedia still start.
     */
    private val uploadScope = CoroutineScope(SupervisorJob() + Dispatchers.IO + exceptionHandler)
    val loading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    val apiResponse = MutableLiveData<UploadMediaResponse>()

    fun uploadMedia(token: String, id: Int, photo: String, video: String) {
        // Each call replaces job; onCleared cancels every upload through uploadScope, which is
        // owned by this ViewModel rather than taken from viewModelScope.
        job = uploadScope.launch {


            var response = mainRepository.uploadMedia(token, id, photo, video)

            // Showing a Toast and setting loading.value both need the main thread, which the IO
            // dispatcher is not.
            withContext(Dispatchers.Main) {


                Log.e(TAG, " code: ${response.code()}")
                Log.e(TAG, " message: ${response.message()}")
                Log.e(TAG, " raw: ${response.raw()}")
                Log.e(TAG, " headers: ${response.headers()}")
                Log.e(TAG, " isSuccessful: ${response.isSuccessful}")
                Log.e(TAG, " body: ${response.body()}")

                if (response.isSuccessful) {
                    // Only status 200 publishes a body; any other 2xx code, such as 204, falls to
                    // the toast and errorMessage branch.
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
                    loading.value = false
                    Toast.makeText(
                        context,
                        "Error Code : " + response.code() + "\n" + "msg: " + response.message(),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Uses postValue because the exception handler can call this from an IO thread.
     */
    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }
    override fun onCleared() {
        super.onCleared()
        job?.cancel()
        uploadScope.cancel()
    }

}
