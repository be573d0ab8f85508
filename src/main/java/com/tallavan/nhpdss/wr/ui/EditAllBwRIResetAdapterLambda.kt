package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.util.Log

import com.tallavan.nhpdss.wr.db.models.DisttTable

import kotlin.Unit
import kotlin.jvm.functions.Function1

internal class EditAllBwRIResetAdapterLambda(
                val owner: Any,
                val editAllBwRI: EditAllBwRI,
                val dialog: Dialog,
            ) : Function1<DisttTable, Unit> {
                override fun invoke(model: DisttTable) {
                    Log.e(owner.javaClass.simpleName, "selected selectedStateName  " + model.name)
                    Log.e(owner.javaClass.simpleName, "selected selectedStateID  " + model.id)
                    editAllBwRI.selectedDisttID = model.id.toString()
                    editAllBwRI.selectedDisttName = model.name
                    dialog.dismiss()
                    // The flag is reset after the dialog is dismissed so the picker can be opened
                    // again.
                    editAllBwRI.dialogShownOnce = false
                    editAllBwRI.binding.tvDistt.text = model.name
                    // A new district invalidates any earlier taluka, so the label, ID and name are
                    // cleared.
                    editAllBwRI.binding.tvTaluka.text = editAllBwRI.resources.getString(com.tallavan.nhpdss.R.string.select_taluka)
                    editAllBwRI.selectedTalukID = ""
                    editAllBwRI.selectedTalukName = ""
                }
            }
