/*
 * Sends a phone number to MainRepository's forgot-password call and publishes the result through
 * LiveData. apiResponse gets a 200 body, errorMessage gets any other status or thrown exception,
 * and loading is set to false in every finished case. forgotPass launches on the IO dispatcher
 * with exceptionHandler attached, then moves to Main for logging and state updates.
 */
package com.tallavan.nhpdss.wr.viewmodels

import android.content.Context
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tallavan.nhpdss.wr.repositories.MainRepository
import com.tallavan.nhpdss.wr.responses.forgot.ForgotResponse

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ForgotPassVM(private val context: Context, private val mainRepository: MainRepository):ViewModel() {
    val TAG = this.javaClass.simpleName
    var job: Job? = null
    val errorMessage = MutableLiveData<String>()
    val apiResponse = MutableLiveData<ForgotResponse>()

    val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler{
        // Runs for exceptions from the repository call or the Main block, routing their message
        // through onError.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            onError("Exception handled: ${exception.localizedMessage}")
        }
    }

    val loading = MutableLiveData<Boolean>()

    fun forgotPass(phone:String) {
        // The previous job is replaced without being cancelled, so overlapping calls can each post
        // a result and onCleared cancels only the last one.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.forgotPass(phone)
            withContext(Dispatchers.Main) {
                Log.e(TAG, " code: ${response.code()}")
                Log.e(TAG, " message: ${response.message()}")
                Log.e(TAG, " raw: ${response.raw()}")
                Log.e(TAG, " headers: ${response.headers()}")
                Log.e(TAG, " isSuccessful: ${response.isSuccessful}")
                Log.e(TAG, " body: ${response.body().toString()}")
                if(response.isSuccessful) {

                    // Any 2xx other than 200, such as 204, takes the else branch: a toast with the
                    // code, then an errorMessage.
                    if (response.code() == 200) {
                        // For get response object set
                        apiResponse.postValue(response.body())
                        loading.value = false
                    } else{
                        loading.value = false
                        Toast.makeText(context, "Error Code : ${response.code()}\nmsg: ${response.message()}", Toast.LENGTH_SHORT)
                            .show()
                        onError("Error : ${response.message()} ")
                    }

                }
                else{
                    // Non-2xx responses clear loading and post an errorMessage.
                    loading.value = false
                    onError("Error : ${response.message()} ")
                }


            }
        }

    }



    /**
     * Uses postValue so it can be called from the handler's background thread; the value reaches
     * observers on the main thread.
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
