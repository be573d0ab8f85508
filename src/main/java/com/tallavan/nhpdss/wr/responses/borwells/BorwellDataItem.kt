/*
 * Holds one borewell survey record decoded from JSON by Gson, with each @SerializedName string
 * naming the JSON key that fills that property. Because of those annotations, Kotlin property
 * names can be renamed freely, but changing an annotation string stops that key from being read.
 * Almost every value is kept as the raw String the JSON carries, including coordinates, depths,
 * hours and land areas, so any numeric conversion is left to whatever code reads these fields.
 * Only id, createdBy and borwellSurveyId are typed as Int.
 */
package com.tallavan.nhpdss.wr.responses.borwells

import com.google.gson.annotations.SerializedName

/**
 * Gson matches keys exactly as written, so pairs such as "created_at" and "createdAt",
 * "updated_at" and "updatedAt", and "deleted_at" and "deletedAt" are separate JSON keys filling
 * separate properties. The same holds for odd key spellings such as "OtherWellPurpose",
 * "TypeOfWell" and "mansoon_pumping" (read into monsoonPumpingDay). This class has no no-argument
 * constructor and no default values, so Gson builds it without running the constructor. A key that
 * is absent or null then leaves its String property null and its Int property 0, even though the
 * declared types are non-null. The generated equals, hashCode and copy cover every property listed
 * here.
 */
data class BorwellDataItem(

	@SerializedName("ownerType")
	val ownerType: String,

	@SerializedName("reason")
	val reason: String,

	@SerializedName("horsePower")
	val horsePower: String,

	@SerializedName("borewellLatitude")
	val borewellLatitude: String,

	@SerializedName("roofTopRainwater")
	val roofTopRainwater: String,

	@SerializedName("gpName")
	val gpName: String,

	@SerializedName("locationType")
	val locationType: String,

	@SerializedName("abstractionDevice")
	val abstractionDevice: String,

	@SerializedName("source")
	val source: String,

	@SerializedName("geom")
	val geom: String,

	@SerializedName("createrEmail")
	val createrEmail: String,

	@SerializedName("createdAt")
	val createdAt: String,

	@SerializedName("applicationStatus")
	val applicationStatus: String,

	@SerializedName("diameter")
	val diameter: String,

	@SerializedName("diameterValue")
	val diameterValue: String,

	@SerializedName("totalDrinkingCattle")
	val totalDrinkingCattle: String,

	@SerializedName("isSaved")
	val isSaved: String,

	@SerializedName("season")
	val season: String,

	@SerializedName("id")
	val id: Int,

	@SerializedName("sinkingYearOfWell")
	val sinkingYearOfWell: String,

	@SerializedName("updatedAt")
	val updatedAt: String,

	@SerializedName("urbanRural")
	val urbanRural: String,

	@SerializedName("pincode")
	val pincode: String,

	@SerializedName("curbing")
	val curbing: String,

	@SerializedName("created_by")
	val createdBy: Int,

	@SerializedName("deleted_at")
	 val deleted_At: String,

	@SerializedName("winterHours")
	val winterHours: String,

	@SerializedName("monsoonHours")
	val monsoonHours: String,

	@SerializedName("userLatitude")
	val userLatitude: String,

	@SerializedName("borwell_survey_id")
	val borwellSurveyId: Int,

	@SerializedName("deletedAt")
	val deletedAt: String,

	@SerializedName("summerCrop")
	val summerCrop: String,

	@SerializedName("totalDrinkingPerson")
	val totalDrinkingPerson: String,

	@SerializedName("perennialCrop")
	val perennialCrop: String,

	@SerializedName("kharifOther")
	val kharifOther: String,

	@SerializedName("rabiOther")
	val rabiOther: String,

	@SerializedName("summerOther")
	val summerOther: String,

	@SerializedName("perennialOther")
	val perennialOther: String,

	@SerializedName("district")
	val district: String,

	@SerializedName("surveyAt")
	val surveyAt: String,

	@SerializedName("heightOfPulleyParapet")
	val heightOfPulleyParapet: String,

	@SerializedName("parapetHeight")
	val parapetHeight: String,

	@SerializedName("wellInUse")
	val wellInUse: String,

	@SerializedName("rabiCrop")
	val rabiCrop: String,

	@SerializedName("purpose")
	val purpose: String,

	@SerializedName("OtherWellPurpose")
	val otherWellPurpose: String,

	@SerializedName("talukaName")
	val talukaName: String,

	@SerializedName("created_at")
	val created_At: String,

	@SerializedName("villageName")
	val villageName: String,

	@SerializedName("mob_unique_id")
	val mobUniqueId: String,

	@SerializedName("pumpType")
	val pumpType: String,

	@SerializedName("isSync")
	val isSync: String,

	@SerializedName("extendIrrigatedLand")
	val extendIrrigatedLand: String,

	@SerializedName("totalExtendLand")
	val totalExtendLand: String,

	@SerializedName("borewellLongitude")
	val borewellLongitude: String,

	@SerializedName("defunct")
	val defunct: String,

	@SerializedName("industryType")
	val industryType: String,

	@SerializedName("updated_at")
	val updated_At: String,

	@SerializedName("resiIndus")
	val resiIndus: String,

	@SerializedName("isDomesticPurpose")
	val isDomesticPurpose: String,

	@SerializedName("dischargeKiloLtr")
	val dischargeKiloLtr: String,

	@SerializedName("currentWL")
	val currentWL: String,

	@SerializedName("kharifCultiLand")
	val kharifCultiLand: String,

	@SerializedName("rabiCultiLand")
	val rabiCultiLand: String,

	@SerializedName("summerCultiLand")
	val summerCultiLand: String,

	@SerializedName("perennialCultiLand")
	val perennialCultiLand: String,

	@SerializedName("kharifPerriCultiLand")
	val kharifPerriCultiLand: String,

	@SerializedName("rabiPerriCultiLand")
	val rabiPerriCultiLand: String,

	@SerializedName("summerPerriCultiLand")
	val summerPerriCultiLand: String,

	@SerializedName("aadhar")
	val aadhar: String,

	@SerializedName("kharifCrop")
	val kharifCrop: String,

	@SerializedName("personEngagedInIndustry")
	val personEngagedInIndustry: String,

	@SerializedName("cultivableLand")
	val cultivableLand: String,

	@SerializedName("village")
	val village: String,

	@SerializedName("TypeOfWell")
	val typeOfWell: String,

	@SerializedName("isIrrigationPurpose")
	val isIrrigationPurpose: String,

	@SerializedName("borewellOwner")
	val borewellOwner: String,

	@SerializedName("depthBelowGround")
	val depthBelowGround: String,

	@SerializedName("address")
	val address: String,

	@SerializedName("locationOfWell")
	val locationOfWell: String,

	@SerializedName("waterReqForIndustry")
	val waterReqForIndustry: String,

	@SerializedName("districtName")
	val districtName: String,

	@SerializedName("userLongitude")
	val userLongitude: String,

	@SerializedName("borewellLocationType")
	val borewellLocationType: String,

	@SerializedName("well_status")
	val wellStatus: String,

	@SerializedName("createrPhone")
	val createrPhone: String,

	@SerializedName("measuringPoint")
	val measuringPoint: String,

	@SerializedName("gp")
	val gp: String,

	@SerializedName("distanceNearWell")
	val distanceNearWell: String,

	@SerializedName("oldNew")
	val oldNew: String,

	@SerializedName("isDrinkingPurpose")
	val isDrinkingPurpose: String,

	@SerializedName("taluka")
	val taluka: String,

	@SerializedName("summerHours")
	val summerHours: String,

	@SerializedName("summerDays")
	val summerDays: String,

	@SerializedName("winterDays")
	val winterDays: String,

	@SerializedName("curbingType")
	val curbingType: String,

	@SerializedName("mansoon_pumping")
	val monsoonPumpingDay: String
)
