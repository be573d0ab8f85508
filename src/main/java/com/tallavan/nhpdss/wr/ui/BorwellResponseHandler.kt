/*
 * Turns a borewell list response into local database rows for the download screen. When the
 * response has borewell records, each one is mapped to a BorwellTable row and each lithology
 * record to a LithoTable row, and both are appended to lists owned by the DownloadScreen. Each
 * non-empty list is then passed to that screen's view model for insertion on its own background
 * thread, and a success alert is shown. An empty borewell list only hides the progress indicator
 * and shows a short toast. The screen's two lists are the only state shared between this handler
 * and the rest of the download flow.
 */
package com.tallavan.nhpdss.wr.ui

import android.util.Log
import android.widget.Toast
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.db.models.LithoTable
import com.tallavan.nhpdss.wr.responses.borwells.BorwellListResponse
import com.tallavan.nhpdss.wr.utils.Constants

/**
 * Implements the function type (BorwellListResponse?) -> Unit, so an instance can be passed
 * anywhere that callback shape is expected. Every effect goes through the DownloadScreen given to
 * the constructor: its progress UI, its two row lists, its view models and its alerts.
 */
class BorwellResponseHandler(private val downloadScreen: DownloadScreen): (BorwellListResponse?) -> Unit {
    /**
     * A null response is accepted by the signature but throws a NullPointerException at the !!
     * below, before any UI change. The branch depends only on borwellData. If it is empty, the
     * lithology records in the same response are never read or stored, even when some are present.
     */
    override fun invoke(borwells: BorwellListResponse?) {
        if (borwells!!.data.borwellData.isNotEmpty()){
            // Progress is hidden before any rows are built, so the mapping and the thread start-up
            // below run with no progress indicator on screen.
            downloadScreen.hideProgress()
            // Each loop pass builds one complete row from the record at index i and appends it. A
            // record with 10 entries adds exactly 10 rows to the screen's list.
            for (i in borwells.data.borwellData.indices) {
                // The arguments are positional and must stay in BorwellTable's constructor order.
                // Null or empty text becomes "". Numeric text is read as a decimal, and null or
                // empty gives 0 or 0.0: summerHours "6.5" gives 6.5 and summerDays "" gives 0.
                // Whole-number fields keep the integer part, so "6.5" days gives 6, and text that
                // is not a number gives 0 or 0.0. The CultiLand fields stay as text and default
                // to "0.0". The record id fills both id slots. Every row is tagged
                // Constants.FROM_SERVER.
                // isSaved becomes true only for "true" in any letter case.
                val borewell = BorwellTable(
                    borwells.data.borwellData[i].id,
                    borwells.data.borwellData[i].id,
                     "",
                    if (borwells.data.borwellData[i].applicationStatus.isNullOrEmpty()) "" else borwells.data.borwellData[i].applicationStatus,
                    if (borwells.data.borwellData[i].applicationStatus.isNullOrEmpty()) "" else borwells.data.borwellData[i].applicationStatus,
                    if (borwells.data.borwellData[i].createrEmail.isNullOrEmpty()) "" else borwells.data.borwellData[i].createrEmail,
                    if (borwells.data.borwellData[i].createrPhone.isNullOrEmpty()) "" else borwells.data.borwellData[i].createrPhone,
                    if (borwells.data.borwellData[i].urbanRural.isNullOrEmpty()) "" else borwells.data.borwellData[i].urbanRural,
                    if (borwells.data.borwellData[i].resiIndus.isNullOrEmpty()) "" else borwells.data.borwellData[i].resiIndus,
                    if (borwells.data.borwellData[i].createdAt.isNullOrEmpty()) "" else borwells.data.borwellData[i].createdAt,
                    if (borwells.data.borwellData[i].surveyAt.isNullOrEmpty()) "" else borwells.data.borwellData[i].surveyAt,
                    if (borwells.data.borwellData[i].locationType.isNullOrEmpty()) "" else borwells.data.borwellData[i].locationType,
                    if (borwells.data.borwellData[i].borewellLocationType.isNullOrEmpty()) "" else borwells.data.borwellData[i].borewellLocationType,
                    if (borwells.data.borwellData[i].borewellOwner.isNullOrEmpty()) "" else borwells.data.borwellData[i].borewellOwner,
                    if (borwells.data.borwellData[i].aadhar.isNullOrEmpty()) "" else borwells.data.borwellData[i].aadhar,
                    if (borwells.data.borwellData[i].address.isNullOrEmpty()) "" else borwells.data.borwellData[i].address,
                    if (borwells.data.borwellData[i].ownerType.isNullOrEmpty()) "" else borwells.data.borwellData[i].ownerType,
                    if (borwells.data.borwellData[i].district.isNullOrEmpty()) "" else borwells.data.borwellData[i].district,
                    if (borwells.data.borwellData[i].districtName.isNullOrEmpty()) "" else borwells.data.borwellData[i].districtName,
                    if (borwells.data.borwellData[i].taluka.isNullOrEmpty()) "" else borwells.data.borwellData[i].taluka,
                    if (borwells.data.borwellData[i].talukaName.isNullOrEmpty()) "" else borwells.data.borwellData[i].talukaName,
                    if (borwells.data.borwellData[i].gp.isNullOrEmpty()) "" else borwells.data.borwellData[i].gp,
                    if (borwells.data.borwellData[i].gpName.isNullOrEmpty()) "" else borwells.data.borwellData[i].gpName,
                    if (borwells.data.borwellData[i].village.isNullOrEmpty()) "" else borwells.data.borwellData[i].village,
                    if (borwells.data.borwellData[i].villageName.isNullOrEmpty()) "" else borwells.data.borwellData[i].villageName,
                    if (borwells.data.borwellData[i].pincode.isNullOrEmpty()) "" else borwells.data.borwellData[i].pincode,
                    if (borwells.data.borwellData[i].locationOfWell.isNullOrEmpty()) "" else borwells.data.borwellData[i].locationOfWell,
                    if (borwells.data.borwellData[i].sinkingYearOfWell.isNullOrEmpty()) "" else borwells.data.borwellData[i].sinkingYearOfWell,
                    if (borwells.data.borwellData[i].typeOfWell.isNullOrEmpty()) "" else borwells.data.borwellData[i].typeOfWell,
                    if (borwells.data.borwellData[i].measuringPoint.isNullOrEmpty()) "" else borwells.data.borwellData[i].measuringPoint,
                    if (borwells.data.borwellData[i].heightOfPulleyParapet.isNullOrEmpty()) "" else borwells.data.borwellData[i].heightOfPulleyParapet ,
                    if (borwells.data.borwellData[i].parapetHeight.isNullOrEmpty()) "" else borwells.data.borwellData[i].parapetHeight,
                    if (borwells.data.borwellData[i].diameter.isNullOrEmpty()) "" else borwells.data.borwellData[i].diameter,
                    if (borwells.data.borwellData[i].diameterValue.isNullOrEmpty()) "" else borwells.data.borwellData[i].diameterValue,
                    if (borwells.data.borwellData[i].depthBelowGround.isNullOrEmpty()) "" else borwells.data.borwellData[i].depthBelowGround,
                    if (borwells.data.borwellData[i].curbing.isNullOrEmpty()) "" else borwells.data.borwellData[i].curbing,
                    if (borwells.data.borwellData[i].curbingType.isNullOrEmpty()) "" else borwells.data.borwellData[i].curbingType,
                    if (borwells.data.borwellData[i].purpose.isNullOrEmpty()) "" else borwells.data.borwellData[i].purpose,
                    if (borwells.data.borwellData[i].otherWellPurpose.isNullOrEmpty()) "" else borwells.data.borwellData[i].otherWellPurpose,
                    if (borwells.data.borwellData[i].wellInUse.isNullOrEmpty()) "" else borwells.data.borwellData[i].wellInUse,
                    if (borwells.data.borwellData[i].defunct.isNullOrEmpty()) "" else borwells.data.borwellData[i].defunct,
                    if (borwells.data.borwellData[i].abstractionDevice.isNullOrEmpty()) "" else borwells.data.borwellData[i].abstractionDevice,
                    if (borwells.data.borwellData[i].pumpType.isNullOrEmpty()) "" else borwells.data.borwellData[i].pumpType,
                    if (borwells.data.borwellData[i].horsePower.isNullOrEmpty()) "" else borwells.data.borwellData[i].horsePower,
                    if (borwells.data.borwellData[i].totalExtendLand.isNullOrEmpty()) "" else borwells.data.borwellData[i].totalExtendLand,
                    if (borwells.data.borwellData[i].isIrrigationPurpose.isNullOrEmpty()) "" else borwells.data.borwellData[i].isIrrigationPurpose,
                    if (borwells.data.borwellData[i].cultivableLand.isNullOrEmpty()) "" else borwells.data.borwellData[i].cultivableLand,
                    if (borwells.data.borwellData[i].extendIrrigatedLand.isNullOrEmpty()) "" else borwells.data.borwellData[i].extendIrrigatedLand,
                    if (borwells.data.borwellData[i].season.isNullOrEmpty()) "" else borwells.data.borwellData[i].season,
                    if (borwells.data.borwellData[i].kharifCrop.isNullOrEmpty()) "" else borwells.data.borwellData[i].kharifCrop,
                    if (borwells.data.borwellData[i].rabiCrop.isNullOrEmpty()) "" else borwells.data.borwellData[i].rabiCrop,
                    if (borwells.data.borwellData[i].summerCrop.isNullOrEmpty()) "" else borwells.data.borwellData[i].summerCrop,
                    if (borwells.data.borwellData[i].perennialCrop.isNullOrEmpty()) "" else borwells.data.borwellData[i].perennialCrop,
                    if (borwells.data.borwellData[i].kharifOther.isNullOrEmpty()) "" else borwells.data.borwellData[i].kharifOther,
                    if (borwells.data.borwellData[i].rabiOther.isNullOrEmpty()) "" else borwells.data.borwellData[i].rabiOther,
                    if (borwells.data.borwellData[i].summerOther.isNullOrEmpty()) "" else borwells.data.borwellData[i].summerOther,
                    if (borwells.data.borwellData[i].perennialOther.isNullOrEmpty()) "" else borwells.data.borwellData[i].perennialOther,
                    if (borwells.data.borwellData[i].summerHours.isNullOrEmpty()) 0.0 else borwells.data.borwellData[i].summerHours!!.toDoubleOrNull() ?: 0.0,
                    if (borwells.data.borwellData[i].winterHours.isNullOrEmpty()) 0.0 else borwells.data.borwellData[i].winterHours!!.toDoubleOrNull() ?: 0.0,
                    if (borwells.data.borwellData[i].monsoonHours.isNullOrEmpty()) 0.0 else borwells.data.borwellData[i].monsoonHours!!.toDoubleOrNull() ?: 0.0,
                    if (borwells.data.borwellData[i].summerDays.isNullOrEmpty()) 0 else borwells.data.borwellData[i].summerDays!!.toDoubleOrNull()?.toInt() ?: 0,
                    if (borwells.data.borwellData[i].winterDays.isNullOrEmpty()) 0 else borwells.data.borwellData[i].winterDays!!.toDoubleOrNull()?.toInt() ?: 0,
                    if (borwells.data.borwellData[i].monsoonPumpingDay.isNullOrEmpty()) 0 else borwells.data.borwellData[i].monsoonPumpingDay!!.toDoubleOrNull()?.toInt() ?: 0,
                    if (borwells.data.borwellData[i].isDomesticPurpose.isNullOrEmpty()) "" else borwells.data.borwellData[i].isDomesticPurpose,
                    if (borwells.data.borwellData[i].totalDrinkingPerson.isNullOrEmpty()) 0 else borwells.data.borwellData[i].totalDrinkingPerson!!.toDoubleOrNull()?.toInt() ?: 0,
                    if (borwells.data.borwellData[i].totalDrinkingCattle.isNullOrEmpty()) 0 else borwells.data.borwellData[i].totalDrinkingCattle!!.toDoubleOrNull()?.toInt() ?: 0,
                    if (borwells.data.borwellData[i].distanceNearWell.isEmpty()) 0.0 else borwells.data.borwellData[i].distanceNearWell.toDoubleOrNull() ?: 0.0,
                    "",
                    "",
                    "",
                    if (borwells.data.borwellData[i].geom.isNullOrEmpty()) "" else borwells.data.borwellData[i].geom,
                    Constants.FROM_SERVER,
                    if (borwells.data.borwellData[i].updatedAt.isNullOrEmpty()) "" else borwells.data.borwellData[i].updatedAt,
                    if (borwells.data.borwellData[i].deletedAt.isNullOrEmpty()) "" else borwells.data.borwellData[i].deletedAt,
                    if (borwells.data.borwellData[i].borewellLatitude.isNullOrEmpty()) "" else borwells.data.borwellData[i].borewellLatitude,
                    if (borwells.data.borwellData[i].borewellLongitude.isNullOrEmpty()) "" else borwells.data.borwellData[i].borewellLongitude,
                    if (borwells.data.borwellData[i].userLatitude.isNullOrEmpty()) "" else borwells.data.borwellData[i].userLatitude,
                    if (borwells.data.borwellData[i].userLongitude.isNullOrEmpty()) "" else borwells.data.borwellData[i].userLongitude,
                    if (borwells.data.borwellData[i].oldNew.isNullOrEmpty()) "" else borwells.data.borwellData[i].oldNew,
                    if (borwells.data.borwellData[i].industryType.isNullOrEmpty()) "" else borwells.data.borwellData[i].industryType,
                    if (borwells.data.borwellData[i].personEngagedInIndustry.isNullOrEmpty()) 0 else borwells.data.borwellData[i].personEngagedInIndustry!!.toDoubleOrNull()?.toInt() ?: 0,
                    if (borwells.data.borwellData[i].waterReqForIndustry.isNullOrEmpty()) 0 else borwells.data.borwellData[i].waterReqForIndustry!!.toDoubleOrNull()?.toInt() ?: 0,
                    if (borwells.data.borwellData[i].isDrinkingPurpose.isNullOrEmpty()) "" else borwells.data.borwellData[i].isDrinkingPurpose,
                    if (borwells.data.borwellData[i].roofTopRainwater.isNullOrEmpty()) "" else borwells.data.borwellData[i].roofTopRainwater,
                    if (borwells.data.borwellData[i].dischargeKiloLtr.isNullOrEmpty()) 0 else borwells.data.borwellData[i].dischargeKiloLtr!!.toDoubleOrNull()?.toInt() ?: 0,
                    if (borwells.data.borwellData[i].currentWL.isNullOrEmpty()) 0.0 else borwells.data.borwellData[i].currentWL!!.toDoubleOrNull() ?: 0.0,
                    if (borwells.data.borwellData[i].kharifCultiLand.isNullOrEmpty()) "0.0" else borwells.data.borwellData[i].kharifCultiLand,
                    if (borwells.data.borwellData[i].rabiCultiLand.isNullOrEmpty()) "0.0" else borwells.data.borwellData[i].rabiCultiLand,
                    if (borwells.data.borwellData[i].summerCultiLand.isNullOrEmpty()) "0.0" else borwells.data.borwellData[i].summerCultiLand,
                    if (borwells.data.borwellData[i].kharifPerriCultiLand.isNullOrEmpty()) "0.0" else borwells.data.borwellData[i].kharifPerriCultiLand,
                    if (borwells.data.borwellData[i].rabiPerriCultiLand.isNullOrEmpty()) "0.0" else borwells.data.borwellData[i].rabiPerriCultiLand,
                    if (borwells.data.borwellData[i].summerPerriCultiLand.isNullOrEmpty()) "0.0" else borwells.data.borwellData[i].summerPerriCultiLand,
                    0,
                    borwells.data.borwellData[i].isSaved.toBoolean(),
                    true
                )
                // The list belongs to DownloadScreen and is only appended to here, never cleared.
                // After this call it holds whatever it held before plus one row for each record in
                // this response. That whole list is what gets inserted below.
                downloadScreen.borwellTableList.add(borewell)
            }
            // Inside this branch borwellData is non-empty and the loop has added at least one row.
            // Because of that, this check is true whenever it is reached.
            if (downloadScreen.borwellTableList.size > 0){
                // The insert runs on a new plain Thread, not on the thread that called invoke.
                // Nothing joins this thread. The method goes on to the lithology loop and the
                // success alert while the insert may still be running, and the thread reads the
                // same list object the screen keeps.
                Thread {
                    // The row count is logged at error level under the screen's TAG, and this
                    // happens inside the background thread.
                    Log.e(downloadScreen.TAG, "observerListener borwellTableList size : ${downloadScreen.borwellTableList.size}")
                    // A single call receives the whole list. How rows whose id already exists in
                    // the database are treated depends on insertBorewells, which is not shown
                    // here.
                    downloadScreen.mBorwellDBVM.insertBorewells(downloadScreen.borwellTableList)
                }.start()
            }

            // Lithology records are mapped only in this non-empty branch. They are iterated
            // directly rather than by index, and they are not matched against the borewell rows
            // built above; each keeps the survey id it came with.
            for (l in borwells.data.borwellLithologyData) {
                // As with BorwellTable, the arguments are positional and must follow LithoTable's
                // constructor order. The record id fills the first two slots. borwellSurveyId,
                // createdBy, depthFrom and depthTo are passed through unchanged, so any nulls they
                // carry reach the row as they are. Every other text field becomes "" when it is
                // null or empty. Each row is tagged Constants.FROM_SERVER and ends with true.
                val litho = LithoTable(
                    l.id,
                    l.id,
                    l.borwellSurveyId,
                    l.createdBy,
                    l.depthFrom,
                    l.depthTo,
                    if (l.formation.isNullOrEmpty()) "" else l.formation,
                    if (l.pAquifer.isNullOrEmpty()) "" else l.pAquifer,
                    if (l.mAquifer.isNullOrEmpty()) "" else l.mAquifer,
                    if (l.age.isNullOrEmpty()) "" else l.age,
                    if (l.recommended.isNullOrEmpty()) "" else l.recommended,
                    if (l.min.isNullOrEmpty()) "" else l.min,
                    if (l.max.isNullOrEmpty()) "" else l.max,
                    if (l.code.isNullOrEmpty()) "" else l.code,
                    if (l.colorCode.isNullOrEmpty()) "" else l.colorCode,
                    if (l.casing.isNullOrEmpty()) "" else l.casing,
                    if (l.yield.isNullOrEmpty()) "" else l.yield,
                    if (l.remarks.isNullOrEmpty()) "" else l.remarks,
                    if (l.photo.isNullOrEmpty()) "" else l.photo,
                    if (l.video.isNullOrEmpty()) "" else l.video,
                    if (l.createdAt.isNullOrEmpty()) "" else l.createdAt,
                    if (l.updatedAt.isNullOrEmpty()) "" else l.updatedAt,
                    Constants.FROM_SERVER,
                    true
                )
                // This list also belongs to the screen and is only appended to here. It grows by
                // one row for each lithology record in this response, on top of anything it
                // already held.
                downloadScreen.lithoTableList.add(litho)
            }

            // Unlike the borewell check, this one can be false: a response with borewells but no
            // lithology records starts no thread and never calls insertLitho. Rows left in the
            // list from an earlier call would still keep it above zero.
            if (downloadScreen.lithoTableList.size > 0){
                // This second thread is independent of the borewell thread started above. Nothing
                // orders the two inserts, so lithology rows may be written before, after or
                // alongside the borewell rows they refer to by survey id.
                Thread {
                    Log.e(downloadScreen.TAG, "observerListener lithoTableList size : ${downloadScreen.lithoTableList.size}")
                    // As with the borewell insert, the whole accumulated list is passed in one
                    // call.
                    downloadScreen.mLithoDBVM.insertLitho(downloadScreen.lithoTableList)
                }.start()
            }
            // The alert shows the server's own message. It is shown as soon as both threads have
            // been started, not after the inserts finish, so it does not confirm that the rows
            // were saved.
            downloadScreen.successAlert(borwells.message)
        }
        else{
            // The progress indicator is hidden on this path too, so both outcomes of the response
            // leave it hidden.
            downloadScreen.hideProgress()
            // The toast uses the screen as its Context and takes its text from a string resource,
            // so the wording can be localised. Nothing is added to either list and no database
            // call is made on this path.
            Toast.makeText(downloadScreen, downloadScreen.resources.getString(R.string.no_borewell_found), Toast.LENGTH_SHORT).show()
        }
    }
}
