package com.tallavan.nhpdss.wr.ui.fragments

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.gson.Gson
import com.tallavan.nhpdss.wr.db.models.LithoTable
import kotlin.jvm.internal.Ref

/**
 * The list inside the ref is shared with the caller, so appends here show up there.
 */
class UploadLithoListHandler(private val uploadLithoList: Ref.ObjectRef<MutableList<LithoTable>>, private val fragment: LithoLocalBwDataFragment) : Function1<List<LithoTable>, Unit> {
    override fun invoke(lithoList: List<LithoTable>) {

        // Appends the received records to the shared upload list on the main thread after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            // An empty result is ignored; otherwise records are appended and logged 200 ms later
            // on the main thread.
            if (lithoList.isNotEmpty()) {
                uploadLithoList.element.addAll(lithoList)
                Log.e(fragment.MyTAG, "getLithoByBorwellIdNoMedia : " + Gson().toJson(uploadLithoList.element))
            }
        }, 200)
    }

}
