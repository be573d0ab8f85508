package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.util.Log
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.DisttTable
import com.tallavan.nhpdss.wr.db.models.GpTable
import com.tallavan.nhpdss.wr.db.models.TalukTable
import com.tallavan.nhpdss.wr.db.models.VillageTable
import com.tallavan.nhpdss.wr.ui.adapters.DisttListAdapter
import com.tallavan.nhpdss.wr.ui.adapters.GpListAdapter
import com.tallavan.nhpdss.wr.ui.adapters.TalukaListAdapter
import com.tallavan.nhpdss.wr.ui.adapters.VillageListAdapter
import com.tallavan.nhpdss.wr.utils.Utill
import java.util.Locale

class EditAllBwUR {
    // Opens the camera or the signature dialog once every permission is granted
    private inner class PermissionsListener33Above(private val type: Int) :
        MultiplePermissionsListener {
        /**
         * The two checks are independent: a report with every permission granted has none
         * permanently denied, so at most one branch acts. A plain denial, with none permanent,
         * does nothing.
         */
        override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
            if (multiplePermissionsReport.areAllPermissionsGranted()) {
                Utill.showLog("permissions", "Granted")
                if (type == REQUEST_IMAGE_WELL) {
                    dispatchTakePictureIntent(REQUEST_IMAGE_WELL)
                } else if (type == REQUEST_IMAGE_AADHAR) {
                    dispatchTakePictureIntent(REQUEST_IMAGE_AADHAR)
                } else {
                    openSignatureDialog()
                }
            }
            if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                Utill.showLog(
                    "permissions",
                    "Denied---> " + multiplePermissionsReport.deniedPermissionResponses
                )
                // The settings dialog is the only route left once a permission is permanently
                // denied, since the system will not prompt again.
                showSettingsDialogAll(multiplePermissionsReport.deniedPermissionResponses)
            }
        }

        override fun onPermissionRationaleShouldBeShown(
            list: List<PermissionRequest>,
            permissionToken: PermissionToken
        ) {
            // Dexter holds the request until the token is continued or cancelled. Continuing shows
            // the system prompt again without any custom rationale.
            permissionToken.continuePermissionRequest()
        }
    }

    /**
     * Live filter for the district picker. Picking an item writes the district selection and
     * clears the taluka below it.
     */
    internal inner class DisttSearchWatcher(
        private val data: List<DisttTable>,
        private val plansListRecycler: RecyclerView,
        private val dialog: Dialog
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Filtering starts at two characters. With zero or one character, the list keeps
            // whatever it last showed.
            if (s.toString().length > 1) {
                if (data.size > 0) {
                    filterStateList(s.toString())
                } else {
                    Toast.makeText(
                        this@EditAllBwUR,
                        resources.getString(R.string.no_distt_downloaded),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }

        override fun afterTextChanged(s: Editable) {}
        /**
         * Matching is case-insensitive and by substring on name, then on code. For example, typing
         * "AB" matches a name "xaby" or a code "1ab2".
         */
        private fun filterStateList(text: String) {
            val filteredList: ArrayList<DisttTable> = ArrayList()
            if (data.size > 0) {
                for (item in data) {
                    // Locale.ROOT keeps the lowercasing independent of the device language. The
                    // else-if adds an item matching on both name and code only once.
                    if (item.name.lowercase(Locale.ROOT)
                            .contains(text.lowercase(Locale.ROOT))
                    ) {
                        filteredList.add(item)
                    } else if (item.code.lowercase(Locale.ROOT)
                            .contains(text.lowercase(Locale.ROOT))) {
                        filteredList.add(item)
                    }
                }
                // An empty result is still pushed, so a query with no match shows an empty list
                // rather than the previous hits.
                resetAdapter(filteredList)
            }
        }

        /**
         * Builds a fresh layout manager and adapter on every keystroke. The click handler must be
         * attached to this new adapter, because the old one is discarded.
         */
        fun resetAdapter(filteredList: ArrayList<DisttTable>) {
            plansListRecycler.setHasFixedSize(true)
            val mLayoutManager: RecyclerView.LayoutManager =
                LinearLayoutManager(this@EditAllBwUR)
            plansListRecycler.setLayoutManager(mLayoutManager)
            val mAdapter = DisttListAdapter(filteredList)
            plansListRecycler.setAdapter(mAdapter)
            mAdapter.setOnItemClick(fun(model: DisttTable) {
                Log.e(this.javaClass.simpleName, "selected selectedStateName  " + model.name)
                Log.e(this.javaClass.simpleName, "selected selectedStateID  " + model.id)
                // IDs are kept as strings, and an empty string means nothing is selected at that
                // level.
                selectedDisttID = model.id.toString()
                selectedDisttName = model.name
                dialog.dismiss()
                // Cleared together with the dismiss, so the selection dialog state matches the
                // closed dialog.
                dialogShownOnce = false
                binding.tvDistt.setText(model.name)
                // Choosing a district resets the taluka label and IDs, so no taluka from an
                // earlier district stays selected.
                binding.tvTaluka.setText(resources.getString(R.string.select_taluka))
                selectedTalukID = ""
                selectedTalukName = ""
            })
        }
    }

    /**
     * Same filtering and threshold as the district watcher, over talukas. A pick clears the gram
     * panchayat selection.
     */
    internal inner class TalukaSearchWatcher(
        private val data: List<TalukTable>,
        private val plansListRecycler: RecyclerView,
        private val dialog: Dialog
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.toString().length > 1) {
                if (data.size > 0) {
                    filterStateList(s.toString())
                } else {
                    Toast.makeText(
                        this@EditAllBwUR,
                        resources.getString(R.string.no_distt_downloaded),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }

        override fun afterTextChanged(s: Editable) {}
        private fun filterStateList(text: String) {
            val filteredList: ArrayList<TalukTable> = ArrayList()
            if (data.size > 0) {
                for (item in data) {
                    if (item.name.lowercase(Locale.ROOT)
                            .contains(text.lowercase(Locale.ROOT))
                    ) {
                        filteredList.add(item)
                    } else if (item.code.lowercase(Locale.ROOT)
                            .contains(text.lowercase(Locale.ROOT))) {
                        filteredList.add(item)
                    }
                }
                resetAdapter(filteredList)
            }
        }

        fun resetAdapter(filteredList: ArrayList<TalukTable>) {
            plansListRecycler.setHasFixedSize(true)
            val mLayoutManager: RecyclerView.LayoutManager =
                LinearLayoutManager(this@EditAllBwUR)
            plansListRecycler.setLayoutManager(mLayoutManager)
            val mAdapter = TalukaListAdapter(filteredList)
            plansListRecycler.setAdapter(mAdapter)
            mAdapter.setOnItemClick(fun(model: TalukTable) {
                Log.e(TAG, "selected selectedTalukName  " + model.name)
                Log.e(TAG, "selected selectedTalukID  " + model.id)
                selectedTalukID = model.id.toString()
                selectedTalukName = model.name
                dialog.dismiss()
                dialogShownOnce = false
                // Choosing a taluka resets the GP label and IDs, so no GP from an earlier taluka
                // stays selected.
                binding.tvTaluka.setText(model.name)
                binding.tvGp.setText(resources.getString(R.string.select_gp))
                selectedGpID = ""
                selectedGpName = ""
            })
        }
    }

    /**
     * Same filtering and threshold as the district watcher, over GPs. A pick clears the village
     * selection.
     */
    internal inner class GpSearchWatcher(
        private val data: List<GpTable>,
        private val plansListRecycler: RecyclerView,
        private val dialog: Dialog
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.toString().length > 1) {
                if (data.size > 0) {
                    filterStateList(s.toString())
                } else {
                    Toast.makeText(
                        this@EditAllBwUR,
                        resources.getString(R.string.no_gp_downloaded),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }

        override fun afterTextChanged(s: Editable) {}
        private fun filterStateList(text: String) {
            val filteredList: ArrayList<GpTable> = ArrayList()
            if (data.size > 0) {
                for (item in data) {
                    if (item.name.lowercase(Locale.ROOT)
                            .contains(text.lowercase(Locale.ROOT))
                    ) {
                        filteredList.add(item)
                    } else if (item.code.lowercase(Locale.ROOT)
                            .contains(text.lowercase(Locale.ROOT))) {
                        filteredList.add(item)
                    }
                }
                resetAdapter(filteredList)
            }
        }

        fun resetAdapter(filteredList: ArrayList<GpTable>) {
            plansListRecycler.setHasFixedSize(true)
            val mLayoutManager: RecyclerView.LayoutManager =
                LinearLayoutManager(this@EditAllBwUR)
            plansListRecycler.setLayoutManager(mLayoutManager)
            val mAdapter = GpListAdapter(filteredList)
            plansListRecycler.setAdapter(mAdapter)
            mAdapter.setOnItemClick(fun(model: GpTable) {
                Log.e(TAG, "selected selectedGpName  " + model.name)
                Log.e(TAG, "selected selectedGpID  " + model.id)
                selectedGpID = model.id.toString()
                selectedGpName = model.name
                dialog.dismiss()
                dialogShownOnce = false
                binding.tvGp.setText(model.name)
                // Choosing a GP resets the village label and IDs, so no village from an earlier GP
                // stays selected.
                binding.tvVillage.setText(resources.getString(R.string.select_village))
                selectedVillageID = ""
                selectedVillageName = ""
            })
        }
    }

    /**
     * Last level of the chain. A village pick sets only the village selection and clears nothing
     * below it.
     */
    internal inner class VillageSearchWatcher(
        private val data: List<VillageTable>,
        private val plansListRecycler: RecyclerView,
        private val dialog: Dialog
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.toString().length > 1) {
                if (data.size > 0) {
                    filterStateList(s.toString())
                } else {
                    Toast.makeText(
                        this@EditAllBwUR,
                        resources.getString(R.string.no_gp_downloaded),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }

        override fun afterTextChanged(s: Editable) {}
        private fun filterStateList(text: String) {
            val filteredList: ArrayList<VillageTable> = ArrayList<VillageTable>()
            if (data.size > 0) {
                for (item in data) {
                    if (item.name.lowercase(Locale.ROOT)
                            .contains(text.lowercase(Locale.ROOT))
                    ) {
                        filteredList.add(item)
                    } else if (item.code.lowercase(Locale.ROOT)
                            .contains(text.lowercase(Locale.ROOT))) {
                        filteredList.add(item)
                    }
                }
                resetAdapter(filteredList)
            }
        }

        fun resetAdapter(filteredList: ArrayList<VillageTable>) {
            plansListRecycler.setHasFixedSize(true)
            val mLayoutManager: RecyclerView.LayoutManager =
                LinearLayoutManager(this@EditAllBwUR)
            plansListRecycler.setLayoutManager(mLayoutManager)
            val mAdapter = VillageListAdapter(filteredList)
            plansListRecycler.setAdapter(mAdapter)
            // Written as an anonymous function object rather than a lambda, but it takes the same
            // single VillageTable argument as the other pickers' handlers.
            mAdapter.setOnItemClick(object : (VillageTable) -> Unit{
                override fun invoke(model: VillageTable) {
                    Log.e(TAG, "selected selectedVillageName  " + model.name)
                    Log.e(TAG, "selected selectedVillageID  " + model.id)
                    selectedVillageID = model.id.toString()
                    selectedVillageName = model.name
                    dialog.dismiss()
                    dialogShownOnce = false
                    binding.tvVillage.setText(model.name)
                }
            })
        }
    }
}
