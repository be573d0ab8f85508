/*
 * Fetches a district list through MainRepository and exposes the outcome as LiveData. apiResponse
 * receives the body of a 200 reply, errorMessage receives failures, and loading is cleared on
 * every finished request. Each getDisttList call cancels the previous launch and starts a new
 * coroutine on the IO dispatcher, then switches to Main to log the reply and update state. Thrown
 * exceptions skip that path and reach exceptionHandler, which reports them through onError.
 */
package com.tallavan.nhpdss.wr.viewmodels

import android.content.Context
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tallavan.nhpdss.wr.repositories.MainRepository
import com.tallavan.nhpdss.wr.responses.loc_district.DisttResponse

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DisttListVM(private val context: Context, private val mainRepository: MainRepository):ViewModel() {

    val TAG = this.javaClass.simpleName
    var job: Job? = null
    val errorMessage = MutableLiveData<String>()
    val apiResponse = MutableLiveData<DisttResponse>()

    /**
     * Catches anything thrown by the repository call or the Main block, since the launched scope
     * has no other handler, and turns it into an errorMessage.
     */
    val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler{
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            onError("Exception handled: ${exception.localizedMessage}")
        }
    }

    val loading = MutableLiveData<Boolean>()

    fun getDisttList(token:String, locationType:String) {
        // Cancelling first means only the latest token and locationType can publish a result.
        job?.cancel()
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.getDisttList(token,locationType)
            withContext(Dispatchers.Main) {
                Log.e(TAG, " code: ${response.code()}")
                Log.e(TAG, " message: ${response.message()}")
                Log.e(TAG, " raw: ${response.raw()}")
                Log.e(TAG, " headers: ${response.headers()}")
                Log.e(TAG, " isSuccessful: ${response.isSuccessful}")
                Log.e(TAG, " body: ${response.body().toString()}")
                if(response.isSuccessful) {

                    // isSuccessful is true for any 2xx, so a 201 or 204 lands in the else branch,
                    // shows a toast like "Error Code : 204" and posts an errorMessage.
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
                    // Non-2xx responses clear loading and set errorMessage. No toast is
                    // produced.
                    loading.value = false
                    onError("Error : ${response.message()} ")
                }


            }
        }

    }



    /**
     * postValue lets this run from the exception handler's thread as well as from Main.
     */
    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }



    override fun onCleared() {
        super.onCleared()
        // job holds the latest launch; earlier ones were cancelled when it replaced them.
        job?.cancel()
    }



}
