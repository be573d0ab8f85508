/*
 * Turns a downloaded borewell list response into local database rows for the download screen. The
 * handler is itself a function from the response to Unit, so it can be passed wherever such a
 * callback is expected. invoke hides the screen's progress and maps the logged-in user's borewells
 * into BorwellTable rows and every lithology entry into LithoTable rows. It appends both kinds of
 * row to lists owned by the screen and passes each non-empty list to the matching view model on
 * its own new thread. It then shows the server's message through the screen's success alert, while
 * an empty borewell list only produces a short toast.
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
 * Holds the screen whose lists, view models and UI the handler works with, and the logged-in
 * user's id as text. DownloadScreen must be a Context, because it is passed to Toast.makeText.
 * loginId must hold a whole number: it is parsed with toInt for each borewell, so a non-numeric
 * value throws NumberFormatException on the first item.
 */
class BorwellListResponseHandler(
    private val screen: DownloadScreen,
    private val loginId: String
) : (BorwellListResponse) -> Unit {

      /**
       * Everything except the two database inserts runs on whichever thread calls invoke. The
       * method shows the success alert and returns without waiting for either insert to finish.
       */
      override fun invoke(borwellListRes: BorwellListResponse) {
        // The choice rests only on the borewell list. A response with zero borewells but some
        // lithology entries takes the else branch, and its lithology data is never read.
        when {
            borwellListRes.data.borwellData.size > 0 -> {
                // Progress is hidden first in both branches, so the indicator goes away even when
                // every borewell is filtered out.
                screen.hideProgress()

                // Accepted rows are appended to screen.borwellTableList, which this method never
                // clears. For example, with an empty list, loginId "12" and three items of which
                // two have createdBy 12, two rows are added, the list size becomes 2, and the
                // third item is skipped. Each row carries the server id in both of its first two
                // slots and an empty third slot.
                for (item in borwellListRes.data.borwellData) {
                    // only keep borewells created by the logged-in user
                    if (loginId.toInt() == item.createdBy) {
                        // Null or empty server text becomes "". Numeric fields become 0 or 0.0,
                        // and the six cultivated-land fields become the text "0.0". Non-empty
                        // numeric text is read as a decimal, and whole-number fields keep its
                        // integer part. Text that is not a number becomes 0 or 0.0. For example,
                        // summerHours "3.5" gives 3.5, summerDays "" gives 0 and summerDays "4.0"
                        // gives 4.
                        // applicationStatus fills two consecutive constructor slots.
                        // Constants.FROM_SERVER tags the row's origin. The final true and the
                        // parsed isSaved are passed as given. isSaved.toBoolean() is true only for
                        // "true", ignoring case, and false for anything else.
                        screen.borwellTableList.add(
                            BorwellTable(
                                item.id, item.id, "",
                                if (item.applicationStatus.isNullOrEmpty()) "" else item.applicationStatus,
                                if (item.applicationStatus.isNullOrEmpty()) "" else item.applicationStatus,
                                if (item.createrEmail.isNullOrEmpty()) "" else item.createrEmail,
                                if (item.createrPhone.isNullOrEmpty()) "" else item.createrPhone,
                                if (item.urbanRural.isNullOrEmpty()) "" else item.urbanRural,
                                if (item.resiIndus.isNullOrEmpty()) "" else item.resiIndus,
                                if (item.createdAt.isNullOrEmpty()) "" else item.createdAt,
                                if (item.surveyAt.isNullOrEmpty()) "" else item.surveyAt,
                                if (item.locationType.isNullOrEmpty()) "" else item.locationType,
                                if (item.borewellLocationType.isNullOrEmpty()) "" else item.borewellLocationType,
                                if (item.borewellOwner.isNullOrEmpty()) "" else item.borewellOwner,
                                if (item.aadhar.isNullOrEmpty()) "" else item.aadhar,
                                if (item.address.isNullOrEmpty()) "" else item.address,
                                if (item.ownerType.isNullOrEmpty()) "" else item.ownerType,
                                if (item.district.isNullOrEmpty()) "" else item.district,
                                if (item.districtName.isNullOrEmpty()) "" else item.districtName,
                                if (item.taluka.isNullOrEmpty()) "" else item.taluka,
                                if (item.talukaName.isNullOrEmpty()) "" else item.talukaName,
                                if (item.gp.isNullOrEmpty()) "" else item.gp,
                                if (item.gpName.isNullOrEmpty()) "" else item.gpName,
                                if (item.village.isNullOrEmpty()) "" else item.village,
                                if (item.villageName.isNullOrEmpty()) "" else item.villageName,
                                if (item.pincode.isNullOrEmpty()) "" else item.pincode,

                                if (item.locationOfWell.isNullOrEmpty()) "" else item.locationOfWell,
                                if (item.sinkingYearOfWell.isNullOrEmpty()) "" else item.sinkingYearOfWell,
                                if (item.typeOfWell.isNullOrEmpty()) "" else item.typeOfWell,
                                if (item.measuringPoint.isNullOrEmpty()) "" else item.measuringPoint,
                                if (item.heightOfPulleyParapet.isNullOrEmpty()) "" else item.heightOfPulleyParapet,
                                if (item.parapetHeight.isNullOrEmpty()) "" else item.parapetHeight,
                                if (item.diameter.isNullOrEmpty()) "" else item.diameter,
                                if (item.diameterValue.isNullOrEmpty()) "" else item.diameterValue,
                                if (item.depthBelowGround.isNullOrEmpty()) "" else item.depthBelowGround,
                                if (item.curbing.isNullOrEmpty()) "" else item.curbing,
                                if (item.curbingType.isNullOrEmpty()) "" else item.curbingType,
                                if (item.purpose.isNullOrEmpty()) "" else item.purpose,
                                if (item.otherWellPurpose.isNullOrEmpty()) "" else item.otherWellPurpose,
                                if (item.wellInUse.isNullOrEmpty()) "" else item.wellInUse,
                                if (item.defunct.isNullOrEmpty()) "" else item.defunct,


                                if (item.abstractionDevice.isNullOrEmpty()) "" else item.abstractionDevice,
                                if (item.pumpType.isNullOrEmpty()) "" else item.pumpType,
                                if (item.horsePower.isNullOrEmpty()) "" else item.horsePower,
                                if (item.totalExtendLand.isNullOrEmpty()) "" else item.totalExtendLand,

                                if (item.isIrrigationPurpose.isNullOrEmpty()) "" else item.isIrrigationPurpose,
                                if (item.cultivableLand.isNullOrEmpty()) "" else item.cultivableLand,
                                if (item.extendIrrigatedLand.isNullOrEmpty()) "" else item.extendIrrigatedLand,
                                if (item.season.isNullOrEmpty()) "" else item.season,
                                if (item.kharifCrop.isNullOrEmpty()) "" else item.kharifCrop,
                                if (item.rabiCrop.isNullOrEmpty()) "" else item.rabiCrop,
                                if (item.summerCrop.isNullOrEmpty()) "" else item.summerCrop,
                                if (item.perennialCrop.isNullOrEmpty()) "" else item.perennialCrop,

                                if (item.kharifOther.isNullOrEmpty()) "" else item.kharifOther,
                                if (item.rabiOther.isNullOrEmpty()) "" else item.rabiOther,
                                if (item.summerOther.isNullOrEmpty()) "" else item.summerOther,
                                if (item.perennialOther.isNullOrEmpty()) "" else item.perennialOther,
                                if (item.summerHours.isNullOrEmpty()) 0.0 else item.summerHours.toDoubleOrNull() ?: 0.0,
                                if (item.winterHours.isNullOrEmpty()) 0.0 else item.winterHours.toDoubleOrNull() ?: 0.0,
                                if (item.monsoonHours.isNullOrEmpty()) 0.0 else item.monsoonHours.toDoubleOrNull() ?: 0.0,
                                if (item.summerDays.isNullOrEmpty()) 0 else item.summerDays.toDoubleOrNull()?.toInt() ?: 0,
                                if (item.winterDays.isNullOrEmpty()) 0 else item.winterDays.toDoubleOrNull()?.toInt() ?: 0,
                                if (item.monsoonPumpingDay.isNullOrEmpty()) 0 else item.monsoonPumpingDay.toDoubleOrNull()?.toInt() ?: 0,

                                if (item.isDomesticPurpose.isNullOrEmpty()) "" else item.isDomesticPurpose,
                                if (item.totalDrinkingPerson.isNullOrEmpty()) 0 else item.totalDrinkingPerson.toDoubleOrNull()?.toInt() ?: 0,
                                if (item.totalDrinkingCattle.isNullOrEmpty()) 0 else item.totalDrinkingCattle.toDoubleOrNull()?.toInt() ?: 0,
                                if (item.distanceNearWell.isEmpty()) 0.0 else item.distanceNearWell.toDoubleOrNull() ?: 0.0,
                                "",
                                "",
                                "",
                                if (item.geom.isNullOrEmpty()) "" else item.geom,
                                Constants.FROM_SERVER,
                                if (item.updatedAt.isNullOrEmpty()) "" else item.updatedAt,
                                if (item.deletedAt.isNullOrEmpty()) "" else item.deletedAt,
                                if (item.borewellLatitude.isNullOrEmpty()) "" else item.borewellLatitude,
                                if (item.borewellLongitude.isNullOrEmpty()) "" else item.borewellLongitude,
                                if (item.userLatitude.isNullOrEmpty()) "" else item.userLatitude,
                                if (item.userLongitude.isNullOrEmpty()) "" else item.userLongitude,
                                if (item.oldNew.isNullOrEmpty()) "" else item.oldNew,
                                if (item.industryType.isNullOrEmpty()) "" else item.industryType,
                                if (item.personEngagedInIndustry.isNullOrEmpty()) 0 else item.personEngagedInIndustry.toDoubleOrNull()?.toInt() ?: 0,
                                if (item.waterReqForIndustry.isNullOrEmpty()) 0 else item.waterReqForIndustry.toDoubleOrNull()?.toInt() ?: 0,
                                if (item.isDrinkingPurpose.isNullOrEmpty()) "" else item.isDrinkingPurpose,
                                if (item.roofTopRainwater.isNullOrEmpty()) "" else item.roofTopRainwater,
                                if (item.dischargeKiloLtr.isNullOrEmpty()) 0 else item.dischargeKiloLtr.toDoubleOrNull()?.toInt() ?: 0,
                                if (item.currentWL.isNullOrEmpty()) 0.0 else item.currentWL.toDoubleOrNull() ?: 0.0,
                                if (item.kharifCultiLand.isNullOrEmpty()) "0.0" else item.kharifCultiLand,
                                if (item.rabiCultiLand.isNullOrEmpty()) "0.0" else item.rabiCultiLand,
                                if (item.summerCultiLand.isNullOrEmpty()) "0.0" else item.summerCultiLand,
                                if (item.kharifPerriCultiLand.isNullOrEmpty()) "0.0" else item.kharifPerriCultiLand,
                                if (item.rabiPerriCultiLand.isNullOrEmpty()) "0.0" else item.rabiPerriCultiLand,
                                if (item.summerPerriCultiLand.isNullOrEmpty()) "0.0" else item.summerPerriCultiLand,
                                0,
                                item.isSaved.toBoolean(),
                                true,
                            )
                        )
                    }
                }
                // The check reads the whole screen list, so it also passes when nothing matched in
                // this response but rows from earlier calls remain. With nothing in the list at
                // all, no thread is started and nothing is inserted.
                if (screen.borwellTableList.size > 0) {
                    // The insert runs on a plain new thread instead of the calling one. The thread
                    // is handed the screen's own list object, not a copy made here.
                    Thread {
                        // Logs the row count at error level under the screen's tag from inside the
                        // background thread, so it reflects the list's size when the thread runs.
                        Log.e(
                            screen.TAG,
                            "observerListener borwellTableList size : " + screen.borwellTableList.size
                        )
                        // Passes every row in the list, including any left from earlier calls, to
                        // the screen's borewell view model in one call.
                        screen.mBorwellDBVM.insertBorewells(screen.borwellTableList)
                    }.start()
                }

                // Lithology entries are not filtered by creator the way borewells are, so every
                // entry in the response becomes a row whatever its createdBy. Each row keeps its
                // own id in the first two slots and its borwellSurveyId and createdBy as given.
                // depthFrom and depthTo are passed straight through without the empty-text
                // handling used for the text fields.
                for (item in borwellListRes.data.borwellLithologyData) {
                    // Null or empty text fields become empty strings, and every row is tagged
                    // Constants.FROM_SERVER like the borewell rows. The last argument is always
                    // true.
                    screen.lithoTableList.add(
                        LithoTable(
                            item.id,
                            item.id,
                            item.borwellSurveyId,
                            item.createdBy,
                            item.depthFrom,
                            item.depthTo,
                            if (item.formation.isNullOrEmpty()) "" else item.formation,
                            if (item.pAquifer.isNullOrEmpty()) "" else item.pAquifer,
                            if (item.mAquifer.isNullOrEmpty()) "" else item.mAquifer,
                            if (item.age.isNullOrEmpty()) "" else item.age,
                            if (item.recommended.isNullOrEmpty()) "" else item.recommended,
                            if (item.min.isNullOrEmpty()) "" else item.min,
                            if (item.max.isNullOrEmpty()) "" else item.max,
                            if (item.code.isNullOrEmpty()) "" else item.code,
                            if (item.colorCode.isNullOrEmpty()) "" else item.colorCode,
                            if (item.casing.isNullOrEmpty()) "" else item.casing,
                            if (item.yield.isNullOrEmpty()) "" else item.yield,
                            if (item.remarks.isNullOrEmpty()) "" else item.remarks,
                            if (item.photo.isNullOrEmpty()) "" else item.photo,
                            if (item.video.isNullOrEmpty()) "" else item.video,
                            if (item.createdAt.isNullOrEmpty()) "" else item.createdAt,
                            if (item.updatedAt.isNullOrEmpty()) "" else item.updatedAt,
                            Constants.FROM_SERVER,
                            true
                        )
                    )
                }

                // Follows the same rule as the borewell list: the size includes rows left in the
                // screen's lithology list from before, and an empty list starts no thread.
                if (screen.lithoTableList.size > 0) {
                    // The lithology insert gets a thread of its own, and neither thread is joined,
                    // so the two inserts may finish in either order.
                    Thread {
                        // Logs the lithology row count at error level under the screen's tag,
                        // again from the background thread.
                        Log.e(
                            screen.TAG,
                            "observerListener lithoTableList size : " + screen.lithoTableList.size
                        )
                        // Passes the screen's whole lithology list to its lithology view model in
                        // one call.
                        screen.mLithoDBVM.insertLitho(screen.lithoTableList)
                    }.start()
                }

                // Shown as soon as both threads have started, using the server's message text,
                // even when no borewell passed the creator filter. It says nothing about whether
                // the inserts succeeded.
                screen.successAlert(borwellListRes.message)
            }
            else -> {
                // In the empty case nothing is added to either list and nothing is written.
                // Progress is hidden so the screen does not stay in a loading state.
                screen.hideProgress()
                // Uses the screen as the Toast's Context and reads the no_borewell_found string
                // from its resources, shown for the short duration.
                Toast.makeText(screen,screen.resources.getString(R.string.no_borewell_found), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
