/*
 * Feeds fetched rows into a list the caller shares through an ObjectRef. The append runs in a
 * posted task, so the caller sees the new rows only after that task runs, not when invoke returns.
 */
package com.britelix.tallavan.ui.fragments

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.gson.Gson
import com.tallavan.nhpdss.wr.db.models.LithoTable
import kotlin.jvm.internal.Ref

/**
 * Adds the fetched Litho rows to the upload list after a short delay on the main thread.
 */
internal class LithoUploadCallback(
    private val uploadLithoList: Ref.ObjectRef<MutableList<LithoTable>>,
    private val fragment: LithoGroupDataFragment,
    ) : (List<LithoTable>) -> Unit {

    override fun invoke(lithoList: List<LithoTable>) {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            // An empty result adds nothing and logs nothing.
            if(lithoList.isNotEmpty()) {
                uploadLithoList.element.addAll(lithoList)
                val text = "getLithoByBorwellIdNoMedia : ${Gson().toJson(uploadLithoList.element)}"
                Log.e(fragment.MyTAG, text)
            }
        }, 200)
    }
}
