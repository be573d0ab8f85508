/*
 * Turns a downloaded borewell list response into local database rows and tells the user how the
 * download went. BorwellListHandler is a function object, so DownloadScreen can pass it wherever a
 * (BorwellListResponse) -> Unit callback is expected. When the response has wells, each well
 * created by the logged-in user becomes a BorwellTable, and every lithology record becomes a
 * LithoTable. Both are appended to lists owned by DownloadScreen, and each list is then written to
 * its DB view model on a background thread. The handler reads and changes DownloadScreen state
 * directly: its progress indicator, its two table lists, its view models and its alert.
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
 * loginID is kept as a String and converted to an Int each time a well is compared, so it must
 * hold a plain integer. A non-numeric value makes toInt throw NumberFormatException partway
 * through the loop.
 */
internal class BorwellListHandler(
    private val downloadScreen: DownloadScreen,
    private val loginID: String
) : (BorwellListResponse) -> Unit {

    /**
     * Runs once per response. It has no return value; all of its work is done through side effects
     * on downloadScreen, either persistence plus a success alert or a "no borewell found" toast.
     */
    override fun invoke(borwells: BorwellListResponse) {
        // The whole branch depends on borwellData alone. If that list is empty, any lithology data
        // in the same response is neither stored nor looked at.
        if (borwells.data.borwellData.isNotEmpty()) {
            // The progress indicator is hidden on both branches, so the screen stops showing
            // progress whatever the outcome.
            downloadScreen.hideProgress()
            borwells.data.borwellData.forEach { latestBorwell ->
                // Only keep wells created by the logged-in user
                if (loginID.toInt() == latestBorwell.createdBy) {
                    // Nulls from the server are normalised so the table never receives null. Text
                    // fields fall back to "". Hour and distance fields are parsed as Double and
                    // default to 0.0. Day, person, cattle, industry and discharge counts are
                    // parsed as Double and then truncated to Int, so "12.7" becomes 12, and "abc"
                    // or "" becomes 0. The six cultivated-land fields stay strings but default to
                    // "0.0". The server id fills the first two columns and applicationStatus fills
                    // two columns. Constants.FROM_SERVER marks the row's origin. isSaved becomes
                    // true only for a case-insensitive "true".
                    val borewell = BorwellTable(
                        latestBorwell.id, latestBorwell.id,
                        "",
                        if (latestBorwell.applicationStatus.isNullOrEmpty()) "" else latestBorwell.applicationStatus,
                        if (latestBorwell.applicationStatus.isNullOrEmpty()) "" else latestBorwell.applicationStatus,
                        if (latestBorwell.createrEmail.isNullOrEmpty()) "" else latestBorwell.createrEmail,
                        if (latestBorwell.createrPhone.isNullOrEmpty()) "" else latestBorwell.createrPhone,
                        if (latestBorwell.urbanRural.isNullOrEmpty()) "" else latestBorwell.urbanRural,
                        if (latestBorwell.resiIndus.isNullOrEmpty()) "" else latestBorwell.resiIndus,
                        if (latestBorwell.createdAt.isNullOrEmpty()) "" else latestBorwell.createdAt,
                        if (latestBorwell.surveyAt.isNullOrEmpty()) "" else latestBorwell.surveyAt,
                        if (latestBorwell.locationType.isNullOrEmpty()) "" else latestBorwell.locationType,
                        if (latestBorwell.borewellLocationType.isNullOrEmpty()) "" else latestBorwell.borewellLocationType,
                        if (latestBorwell.borewellOwner.isNullOrEmpty()) "" else latestBorwell.borewellOwner,
                        if (latestBorwell.aadhar.isNullOrEmpty()) "" else latestBorwell.aadhar,
                        if (latestBorwell.address.isNullOrEmpty()) "" else latestBorwell.address,
                        if (latestBorwell.ownerType.isNullOrEmpty()) "" else latestBorwell.ownerType,
                        if (latestBorwell.district.isNullOrEmpty()) "" else latestBorwell.district,
                        if (latestBorwell.districtName.isNullOrEmpty()) "" else latestBorwell.districtName,
                        if (latestBorwell.taluka.isNullOrEmpty()) "" else latestBorwell.taluka,
                        if (latestBorwell.talukaName.isNullOrEmpty()) "" else latestBorwell.talukaName,
                        if (latestBorwell.gp.isNullOrEmpty()) "" else latestBorwell.gp,
                        if (latestBorwell.gpName.isNullOrEmpty()) "" else latestBorwell.gpName,
                        if (latestBorwell.village.isNullOrEmpty()) "" else latestBorwell.village,
                        if (latestBorwell.villageName.isNullOrEmpty()) "" else latestBorwell.villageName,
                        if (latestBorwell.pincode.isNullOrEmpty()) "" else latestBorwell.pincode,
                        if (latestBorwell.locationOfWell.isNullOrEmpty()) "" else latestBorwell.locationOfWell,
                        if (latestBorwell.sinkingYearOfWell.isNullOrEmpty()) "" else latestBorwell.sinkingYearOfWell,
                        if (latestBorwell.typeOfWell.isNullOrEmpty()) "" else latestBorwell.typeOfWell,
                        if (latestBorwell.measuringPoint.isNullOrEmpty()) "" else latestBorwell.measuringPoint,
                        if (latestBorwell.heightOfPulleyParapet.isNullOrEmpty()) "" else latestBorwell.heightOfPulleyParapet,
                        if (latestBorwell.parapetHeight.isNullOrEmpty()) "" else latestBorwell.parapetHeight,
                        if (latestBorwell.diameter.isNullOrEmpty()) "" else latestBorwell.diameter,
                        if (latestBorwell.diameterValue.isNullOrEmpty()) "" else latestBorwell.diameterValue,
                        if (latestBorwell.depthBelowGround.isNullOrEmpty()) "" else latestBorwell.depthBelowGround,
                        if (latestBorwell.curbing.isNullOrEmpty()) "" else latestBorwell.curbing,
                        if (latestBorwell.curbingType.isNullOrEmpty()) "" else latestBorwell.curbingType,
                        if (latestBorwell.purpose.isNullOrEmpty()) "" else latestBorwell.purpose,
                        if (latestBorwell.otherWellPurpose.isNullOrEmpty()) "" else latestBorwell.otherWellPurpose,
                        if (latestBorwell.wellInUse.isNullOrEmpty()) "" else latestBorwell.wellInUse,
                        if (latestBorwell.defunct.isNullOrEmpty()) "" else latestBorwell.defunct,
                        if (latestBorwell.abstractionDevice.isNullOrEmpty()) "" else latestBorwell.abstractionDevice,
                        if (latestBorwell.pumpType.isNullOrEmpty()) "" else latestBorwell.pumpType,
                        if (latestBorwell.horsePower.isNullOrEmpty()) "" else latestBorwell.horsePower,
                        if (latestBorwell.totalExtendLand.isNullOrEmpty()) "" else latestBorwell.totalExtendLand,
                        if (latestBorwell.isIrrigationPurpose.isNullOrEmpty()) "" else latestBorwell.isIrrigationPurpose,
                        if (latestBorwell.cultivableLand.isNullOrEmpty()) "" else latestBorwell.cultivableLand,
                        if (latestBorwell.extendIrrigatedLand.isNullOrEmpty()) "" else latestBorwell.extendIrrigatedLand,
                        if (latestBorwell.season.isNullOrEmpty()) "" else latestBorwell.season,
                        if (latestBorwell.kharifCrop.isNullOrEmpty()) "" else latestBorwell.kharifCrop,
                        if (latestBorwell.rabiCrop.isNullOrEmpty()) "" else latestBorwell.rabiCrop,
                        if (latestBorwell.summerCrop.isNullOrEmpty()) "" else latestBorwell.summerCrop,
                        if (latestBorwell.perennialCrop.isNullOrEmpty()) "" else latestBorwell.perennialCrop,
                        if (latestBorwell.kharifOther.isNullOrEmpty()) "" else latestBorwell.kharifOther,
                        if (latestBorwell.rabiOther.isNullOrEmpty()) "" else latestBorwell.rabiOther,
                        if (latestBorwell.summerOther.isNullOrEmpty()) "" else latestBorwell.summerOther,
                        if (latestBorwell.perennialOther.isNullOrEmpty()) "" else latestBorwell.perennialOther,
                        if (latestBorwell.summerHours.isNullOrEmpty()) 0.0 else latestBorwell.summerHours.toDoubleOrNull() ?: 0.0,
                        if (latestBorwell.winterHours.isNullOrEmpty()) 0.0 else latestBorwell.winterHours.toDoubleOrNull() ?: 0.0,
                        if (latestBorwell.monsoonHours.isNullOrEmpty()) 0.0 else latestBorwell.monsoonHours.toDoubleOrNull() ?: 0.0,
                        if (latestBorwell.summerDays.isNullOrEmpty()) 0 else latestBorwell.summerDays.toDoubleOrNull()?.toInt() ?: 0,
                        if (latestBorwell.winterDays.isNullOrEmpty()) 0 else latestBorwell.winterDays.toDoubleOrNull()?.toInt() ?: 0,
                        if (latestBorwell.monsoonPumpingDay.isNullOrEmpty()) 0 else latestBorwell.monsoonPumpingDay.toDoubleOrNull()?.toInt() ?: 0,
                        if (latestBorwell.isDomesticPurpose.isNullOrEmpty()) "" else latestBorwell.isDomesticPurpose,
                        if (latestBorwell.totalDrinkingPerson.isNullOrEmpty()) 0 else latestBorwell.totalDrinkingPerson.toDoubleOrNull()?.toInt() ?: 0,
                        if (latestBorwell.totalDrinkingCattle.isNullOrEmpty()) 0 else latestBorwell.totalDrinkingCattle.toDoubleOrNull()?.toInt() ?: 0,
                        if (latestBorwell.distanceNearWell.isEmpty()) 0.0 else latestBorwell.distanceNearWell.toDoubleOrNull() ?: 0.0,
                        "",
                        "",
                        "",
                        if (latestBorwell.geom.isNullOrEmpty()) "" else latestBorwell.geom,
                        Constants.FROM_SERVER,
                        if (latestBorwell.updatedAt.isNullOrEmpty()) "" else latestBorwell.updatedAt,
                        if (latestBorwell.deletedAt.isNullOrEmpty()) "" else latestBorwell.deletedAt,
                        if (latestBorwell.borewellLatitude.isNullOrEmpty()) "" else latestBorwell.borewellLatitude,
                        if (latestBorwell.borewellLongitude.isNullOrEmpty()) "" else latestBorwell.borewellLongitude,
                        if (latestBorwell.userLatitude.isNullOrEmpty()) "" else latestBorwell.userLatitude,
                        if (latestBorwell.userLongitude.isNullOrEmpty()) "" else latestBorwell.userLongitude,
                        if (latestBorwell.oldNew.isNullOrEmpty()) "" else latestBorwell.oldNew,
                        if (latestBorwell.industryType.isNullOrEmpty()) "" else latestBorwell.industryType,
                        if (latestBorwell.personEngagedInIndustry.isNullOrEmpty()) 0 else latestBorwell.personEngagedInIndustry.toDoubleOrNull()?.toInt() ?: 0,
                        if (latestBorwell.waterReqForIndustry.isNullOrEmpty()) 0 else latestBorwell.waterReqForIndustry.toDoubleOrNull()?.toInt() ?: 0,
                        if (latestBorwell.isDrinkingPurpose.isNullOrEmpty()) "" else latestBorwell.isDrinkingPurpose,
                        if (latestBorwell.roofTopRainwater.isNullOrEmpty()) "" else latestBorwell.roofTopRainwater,
                        if (latestBorwell.dischargeKiloLtr.isNullOrEmpty()) 0 else latestBorwell.dischargeKiloLtr.toDoubleOrNull()?.toInt() ?: 0,
                        if (latestBorwell.currentWL.isNullOrEmpty()) 0.0 else latestBorwell.currentWL.toDoubleOrNull() ?: 0.0,
                        if (latestBorwell.kharifCultiLand.isNullOrEmpty()) "0.0" else latestBorwell.kharifCultiLand,
                        if (latestBorwell.rabiCultiLand.isNullOrEmpty()) "0.0" else latestBorwell.rabiCultiLand,
                        if (latestBorwell.summerCultiLand.isNullOrEmpty()) "0.0" else latestBorwell.summerCultiLand,
                        if (latestBorwell.kharifPerriCultiLand.isNullOrEmpty()) "0.0" else latestBorwell.kharifPerriCultiLand,
                        if (latestBorwell.rabiPerriCultiLand.isNullOrEmpty()) "0.0" else latestBorwell.rabiPerriCultiLand,
                        if (latestBorwell.summerPerriCultiLand.isNullOrEmpty()) "0.0" else latestBorwell.summerPerriCultiLand,
                        0,
                        latestBorwell.isSaved.toBoolean(),
                        true
                    )
                    // Rows are appended to a list that DownloadScreen owns. Nothing here clears
                    // the list first, so anything already in it stays and is inserted again along
                    // with the new rows.
                    downloadScreen.borwellTableList.add(borewell)
                }
            }
            // The size check skips starting a thread when no well in the response matched the
            // logged-in user.
            if (downloadScreen.borwellTableList.size > 0) {
                // The insert runs on a new plain Thread, so the database write does not block the
                // thread that called invoke. The thread is started and not joined, so the code
                // below runs without waiting for the write to finish.
                Thread {
                    // Log.e is used here just to record the row count, at error level.
                    Log.e(downloadScreen.TAG, "observerListener borwellTableList size : ${downloadScreen.borwellTableList.size}")
                    // The whole shared list is handed over in one call. It is passed by reference,
                    // so any later change to borwellTableList before the insert reads it would
                    // also reach the insert.
                    downloadScreen.mBorwellDBVM.insertBorewells(downloadScreen.borwellTableList)
                }.start()
            }
            // Lithology records are not filtered by loginID, so every record in the response is
            // stored, including those for wells skipped above. The id fills the first two columns.
            // borwellSurveyId, createdBy and the depth range are copied unchanged. Every text
            // field falls back to "". The row is tagged Constants.FROM_SERVER and ends with a
            // fixed true.
            borwells.data.borwellLithologyData.forEach { latestLitho ->
                val litho = LithoTable(latestLitho.id, latestLitho.id, latestLitho.borwellSurveyId,
                    latestLitho.createdBy, latestLitho.depthFrom, latestLitho.depthTo,
                    if(latestLitho.formation.isNullOrEmpty()) "" else latestLitho.formation,
                    if(latestLitho.pAquifer.isNullOrEmpty() ) "" else latestLitho.pAquifer,
                    if(latestLitho.mAquifer.isNullOrEmpty()) "" else latestLitho.mAquifer,
                    if(latestLitho.age.isNullOrEmpty()) "" else latestLitho.age,
                    if(latestLitho.recommended.isNullOrEmpty()) "" else latestLitho.recommended,
                    if(latestLitho.min.isNullOrEmpty()) "" else latestLitho.min,
                    if(latestLitho.max.isNullOrEmpty()) "" else latestLitho.max,
                    if(latestLitho.code.isNullOrEmpty()) "" else latestLitho.code,
                    if(latestLitho.colorCode.isNullOrEmpty()) "" else latestLitho.colorCode,
                    if(latestLitho.casing.isNullOrEmpty()) "" else latestLitho.casing,
                    if(latestLitho.yield.isNullOrEmpty()) "" else latestLitho.yield,
                    if(latestLitho.remarks.isNullOrEmpty()) "" else latestLitho.remarks,
                    if(latestLitho.photo.isNullOrEmpty()) "" else latestLitho.photo,
                    if(latestLitho.video.isNullOrEmpty()) "" else latestLitho.video,
                    if(latestLitho.createdAt.isNullOrEmpty()) "" else latestLitho.createdAt,
                    if(latestLitho.updatedAt.isNullOrEmpty()) "" else latestLitho.updatedAt,
                    Constants.FROM_SERVER, true)
                // As with the wells, records accumulate in DownloadScreen's own lithoTableList,
                // and nothing here empties that list beforehand.
                downloadScreen.lithoTableList.add(litho)
            }
            // The size check avoids starting a thread when the response carried no lithology
            // records.
            if (downloadScreen.lithoTableList.size > 0) {
                // This is a separate thread from the borewell insert. The two writes can run in
                // either order or at the same time, and neither waits for the other.
                Thread {
                    // Logs the lithology row count at error level, matching the borewell log
                    // above.
                    Log.e(downloadScreen.TAG, "observerListener lithoTableList size : ${downloadScreen.lithoTableList.size}")
                    // The complete lithoTableList is passed in a single call, so the write covers
                    // both new records and any the list already held.
                    downloadScreen.mLithoDBVM.insertLitho(downloadScreen.lithoTableList)
                }.start()
            }
            // The success alert is shown as soon as both threads have been started, so it can
            // appear before either database write has finished. The text shown is the server's own
            // message field.
            downloadScreen.successAlert(borwells.message)
        } else {
            // This path is taken only when borwellData is empty. A response that has wells, none
            // of them created by the logged-in user, goes down the success path instead, with zero
            // rows inserted.
            downloadScreen.hideProgress()
            // downloadScreen serves as the Context for both the Toast and the resource lookup. The
            // message comes from the no_borewell_found string resource, not from the server
            // response.
            Toast.makeText(downloadScreen,
                downloadScreen.resources.getString(R.string.no_borewell_found), Toast.LENGTH_SHORT).show()
        }
    }

}
