/*
 * Turns a server response of borewell surveys into local BorwellTable and LithoTable rows and
 * hands them to the screen's database view models. The callback is a plain function object. The
 * caller invokes it with a BorwellListResponse, and it reads and writes state owned by the
 * DownloadScreen it was built with: its two row lists, its TAG, its view models and its progress
 * and alert methods. Borewell rows are built first, then lithology rows. Each batch goes to a
 * database insert on its own new thread, and the success alert is shown right after both threads
 * are started, without waiting for them.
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
 * Holds only the screen reference. Because it is a Function1, an instance can be passed wherever a
 * (BorwellListResponse) -> Unit lambda is expected and called like one.
 */
internal class BorwellListCallback(private val screen :DownloadScreen) :Function1<BorwellListResponse, Unit> {
    override fun invoke(borwells: BorwellListResponse) {
        // The branch depends on the borewell rows alone. With zero borewells, the lithology list
        // in the same response is never read and no insert runs. With one or more borewells, both
        // lists are processed.
        if (borwells.data.borwellData.size > 0){
            // Progress is hidden in both branches before any other UI is shown.
            screen.hideProgress()
            // Each server record yields exactly one row, so 4 records append 4 rows.
            for (b in  borwells.data.borwellData){

                // Missing or empty text fields are stored as "" and missing numbers as 0 or 0.0.
                // Non-empty numeric text is read as a decimal. "6.5" hours gives 6.5, "12" and
                // "12.0" days give 12, and non-numeric text gives 0 or 0.0. The cultivated-land
                // fields default to the text "0.0" rather than "". isSaved becomes true only for
                // "true" in any letter case. Every other value gives false. Constants.FROM_SERVER
                // marks where the row came from.
                var borewell = BorwellTable(b.id,b.id,"",
                    if (b.applicationStatus.isNullOrEmpty()) "" else b.applicationStatus,
                    if (b.applicationStatus.isNullOrEmpty()) "" else b.applicationStatus,
                    if (b.createrEmail.isNullOrEmpty()) "" else b.createrEmail,
                    if (b.createrPhone.isNullOrEmpty()) "" else b.createrPhone,
                    if (b.urbanRural.isNullOrEmpty()) "" else b.urbanRural,
                    if (b.resiIndus.isNullOrEmpty()) "" else b.resiIndus,
                    if (b.createdAt.isNullOrEmpty()) "" else b.createdAt,
                    if (b.surveyAt.isNullOrEmpty()) "" else b.surveyAt,
                    if (b.locationType.isNullOrEmpty()) "" else b.locationType,
                    if (b.borewellLocationType.isNullOrEmpty()) "" else b.borewellLocationType,
                    if (b.borewellOwner.isNullOrEmpty()) "" else b.borewellOwner,
                    if (b.aadhar.isNullOrEmpty()) "" else b.aadhar,
                    if (b.address.isNullOrEmpty()) "" else b.address,
                    if (b.ownerType.isNullOrEmpty()) "" else b.ownerType,
                    if (b.district.isNullOrEmpty()) "" else b.district,
                    if (b.districtName.isNullOrEmpty()) "" else b.districtName,
                    if (b.taluka.isNullOrEmpty()) "" else b.taluka,
                    if (b.talukaName.isNullOrEmpty()) "" else b.talukaName,
                    if (b.gp.isNullOrEmpty()) "" else b.gp,
                    if (b.gpName.isNullOrEmpty()) "" else b.gpName,
                    if (b.village.isNullOrEmpty()) "" else b.village,
                    if (b.villageName.isNullOrEmpty()) "" else b.villageName,
                    if (b.pincode.isNullOrEmpty()) "" else b.pincode,
                    if (b.locationOfWell.isNullOrEmpty()) "" else b.locationOfWell,
                    if (b.sinkingYearOfWell.isNullOrEmpty()) "" else b.sinkingYearOfWell,
                    if (b.typeOfWell.isNullOrEmpty()) "" else b.typeOfWell,
                    if (b.measuringPoint.isNullOrEmpty()) "" else b.measuringPoint,
                    if (b.heightOfPulleyParapet.isNullOrEmpty()) "" else b.heightOfPulleyParapet,
                    if (b.parapetHeight.isNullOrEmpty()) "" else b.parapetHeight,
                    if (b.diameter.isNullOrEmpty()) "" else b.diameter,
                    if (b.diameterValue.isNullOrEmpty()) "" else b.diameterValue,
                    if (b.depthBelowGround.isNullOrEmpty()) "" else b.depthBelowGround,
                    if (b.curbing.isNullOrEmpty()) "" else b.curbing,
                    if (b.curbingType.isNullOrEmpty()) "" else b.curbingType,
                    if (b.purpose.isNullOrEmpty()) "" else b.purpose,
                    if (b.otherWellPurpose.isNullOrEmpty()) "" else b.otherWellPurpose,
                    if (b.wellInUse.isNullOrEmpty()) "" else b.wellInUse,
                    if (b.defunct.isNullOrEmpty()) "" else b.defunct,
                    if (b.abstractionDevice.isNullOrEmpty()) "" else b.abstractionDevice,
                    if (b.pumpType.isNullOrEmpty()) "" else b.pumpType,
                    if (b.horsePower.isNullOrEmpty()) "" else b.horsePower,
                    if (b.totalExtendLand.isNullOrEmpty()) "" else b.totalExtendLand,
                    if (b.isIrrigationPurpose.isNullOrEmpty()) "" else b.isIrrigationPurpose,
                    if (b.cultivableLand.isNullOrEmpty()) "" else b.cultivableLand,
                    if (b.extendIrrigatedLand.isNullOrEmpty()) "" else b.extendIrrigatedLand,
                    if (b.season.isNullOrEmpty()) "" else b.season,
                    if (b.kharifCrop.isNullOrEmpty()) "" else b.kharifCrop,
                    if (b.rabiCrop.isNullOrEmpty()) "" else b.rabiCrop,
                    if (b.summerCrop.isNullOrEmpty()) "" else b.summerCrop,
                    if (b.perennialCrop.isNullOrEmpty()) "" else b.perennialCrop,
                    if (b.kharifOther.isNullOrEmpty()) "" else b.kharifOther,
                    if (b.rabiOther.isNullOrEmpty()) "" else b.rabiOther,
                    if (b.summerOther.isNullOrEmpty()) "" else b.summerOther,
                    if (b.perennialOther.isNullOrEmpty()) "" else b.perennialOther,
                    if (b.summerHours.isNullOrEmpty()) 0.0 else b.summerHours.toDoubleOrNull() ?: 0.0,
                    if (b.winterHours.isNullOrEmpty()) 0.0 else b.winterHours.toDoubleOrNull() ?: 0.0,
                    if (b.monsoonHours.isNullOrEmpty()) 0.0 else b.monsoonHours.toDoubleOrNull() ?: 0.0,
                    if (b.summerDays.isNullOrEmpty()) 0 else b.summerDays.toDoubleOrNull()?.toInt() ?: 0,
                    if (b.winterDays.isNullOrEmpty()) 0 else b.winterDays.toDoubleOrNull()?.toInt() ?: 0,
                    if (b.monsoonPumpingDay.isNullOrEmpty()) 0 else b.monsoonPumpingDay.toDoubleOrNull()?.toInt() ?: 0,
                    if (b.isDomesticPurpose.isNullOrEmpty()) "" else b.isDomesticPurpose,
                    if (b.totalDrinkingPerson.isNullOrEmpty()) 0 else b.totalDrinkingPerson.toDoubleOrNull()?.toInt() ?: 0,
                    if (b.totalDrinkingCattle.isNullOrEmpty()) 0 else b.totalDrinkingCattle.toDoubleOrNull()?.toInt() ?: 0,
                    if (b.distanceNearWell.isEmpty()) 0.0 else b.distanceNearWell.toDoubleOrNull() ?: 0.0,
                    "", "", "",
                    if (b.geom.isNullOrEmpty()) "" else b.geom,
                    Constants.FROM_SERVER,
                    if (b.updatedAt.isNullOrEmpty()) "" else b.updatedAt,
                    if (b.deletedAt.isNullOrEmpty()) "" else b.deletedAt,
                    if (b.borewellLatitude.isNullOrEmpty()) "" else b.borewellLatitude,
                    if (b.borewellLongitude.isNullOrEmpty()) "" else b.borewellLongitude,
                    if (b.userLatitude.isNullOrEmpty()) "" else b.userLatitude,
                    if (b.userLongitude.isNullOrEmpty()) "" else b.userLongitude,
                    if (b.oldNew.isNullOrEmpty()) "" else b.oldNew,
                    if (b.industryType.isNullOrEmpty()) "" else b.industryType,
                    if (b.personEngagedInIndustry.isNullOrEmpty()) 0 else b.personEngagedInIndustry.toDoubleOrNull()?.toInt() ?: 0,
                    if (b.waterReqForIndustry.isNullOrEmpty()) 0 else b.waterReqForIndustry.toDoubleOrNull()?.toInt() ?: 0,
                    if (b.isDrinkingPurpose.isNullOrEmpty()) "" else b.isDrinkingPurpose,
                    if (b.roofTopRainwater.isNullOrEmpty()) "" else b.roofTopRainwater,
                    if (b.dischargeKiloLtr.isNullOrEmpty()) 0 else b.dischargeKiloLtr.toDoubleOrNull()?.toInt() ?: 0,
                    if (b.currentWL.isNullOrEmpty()) 0.0 else b.currentWL.toDoubleOrNull() ?: 0.0,
                    if (b.kharifCultiLand.isNullOrEmpty()) "0.0" else b.kharifCultiLand,
                    if (b.rabiCultiLand.isNullOrEmpty()) "0.0" else b.rabiCultiLand,
                    if (b.summerCultiLand.isNullOrEmpty()) "0.0" else b.summerCultiLand,
                    if (b.kharifPerriCultiLand.isNullOrEmpty()) "0.0" else b.kharifPerriCultiLand,
                    if (b.rabiPerriCultiLand.isNullOrEmpty()) "0.0" else b.rabiPerriCultiLand,
                    if (b.summerPerriCultiLand.isNullOrEmpty()) "0.0" else b.summerPerriCultiLand,
                    0,b.isSaved.toBoolean(),true)


                // Rows are appended to the screen's own list, which this method never clears, so
                // any rows already in it are passed to the insert again together with the new
                // ones.
                screen.borwellTableList.add(borewell)

            }

            // At least one row was just appended in this branch, so this check always passes here.
            if (screen.borwellTableList.size > 0) {

                // The insert runs on a new thread that is never joined, so invoke returns without
                // waiting for the database write. Nothing here reports when or whether the write
                // finishes.
                Thread {
                    // This is logged at error level even though it only records the batch size.
                    Log.e(screen.TAG, "observerListener borwellTableList size : " + screen.borwellTableList.size)
                    // The screen's list object itself is handed to the view model, not a separate
                    // copy made here.
                    screen.mBorwellDBVM.insertBorewells(screen.borwellTableList)
                }.start()
            }

            // Lithology entries come from the same response data. Their count is independent of
            // the borewell count, and an empty list skips straight to the size check below.
            for (bl in  borwells.data.borwellLithologyData){
                // Nullable text fields become "", but borwellSurveyId, createdBy, depthFrom and
                // depthTo are passed through unchanged. As with the borewell rows, bl.id fills
                // both of the first two fields, and Constants.FROM_SERVER plus the trailing true
                // are set the same way for every row.
                var litho = LithoTable(
                    bl.id,
                    bl.id,
                    bl.borwellSurveyId,
                    bl.createdBy,
                    bl.depthFrom,
                    bl.depthTo,
                    if (bl.formation.isNullOrEmpty()) "" else bl.formation,
                    if (bl.pAquifer.isNullOrEmpty()) "" else bl.pAquifer,
                    if (bl.mAquifer.isNullOrEmpty()) "" else bl.mAquifer,
                    if (bl.age.isNullOrEmpty()) "" else bl.age,
                    if (bl.recommended.isNullOrEmpty()) "" else bl.recommended,
                    if (bl.min.isNullOrEmpty()) "" else bl.min,
                    if (bl.max.isNullOrEmpty()) "" else bl.max,
                    if (bl.code.isNullOrEmpty()) "" else bl.code,
                    if (bl.colorCode.isNullOrEmpty()) "" else bl.colorCode,
                    if (bl.casing.isNullOrEmpty()) "" else bl.casing,
                    if (bl.yield.isNullOrEmpty()) "" else bl.yield,
                    if (bl.remarks.isNullOrEmpty()) "" else bl.remarks,
                    if (bl.photo.isNullOrEmpty()) "" else bl.photo,
                    if (bl.video.isNullOrEmpty()) "" else bl.video,
                    if (bl.createdAt.isNullOrEmpty()) "" else bl.createdAt,
                    if (bl.updatedAt.isNullOrEmpty()) "" else bl.updatedAt,
                    Constants.FROM_SERVER,true)

                // This follows the same append-only rule as the borewell list, so earlier entries
                // stay and are inserted again.
                screen.lithoTableList.add(litho)

            }

            // Unlike the borewell check, this one can fail. If the response has 3 borewells but no
            // lithology entries and the list was empty beforehand, the size is 0 and no second
            // thread starts.
            if (screen.lithoTableList.size > 0) {
                // This is a second independent thread. Nothing orders it against the borewell
                // insert, so either write may finish first.
                Thread {
                    Log.e(screen.TAG, "observerListener lithoTableList size : " + screen.lithoTableList.size)
                    // The whole accumulated lithology list is handed to the view model in one
                    // call.
                    screen.mLithoDBVM.insertLitho(screen.lithoTableList)
                }.start()
            }

            // The server's message is shown as soon as the threads start, so it can appear before
            // either insert has finished.
            screen.successAlert(borwells.message)

        }else{
            // This is the empty-response path, reached when borwellData has size 0.
            screen.hideProgress()
            // The screen serves as the Context for both the string lookup and the Toast. Only this
            // short message is shown, and no rows or inserts are produced.
            Toast.makeText(screen, screen.resources.getString(R.string.no_borewell_found), Toast.LENGTH_SHORT).show()

        }

    }
}
