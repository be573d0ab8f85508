/*
 * Gson maps one JSON object onto this immutable record by matching each property to the exact key
 * in its SerializedName annotation. That lets the mixed snake_case and camelCase keys sit beside
 * Kotlin camelCase property names. The class holds only data; equality, hashing, toString and copy
 * come from the data class over every listed property.
 */
package com.tallavan.nhpdss.wr.responses.upload_media

import com.google.gson.annotations.SerializedName

/**
 * Only id and borwell_survey_id are Int, and only depthFrom and depthTo are Double. Every other
 * property is String, so numeric-looking values such as yield_lps, min or max stay text and must
 * be parsed by whoever reads them. Gson builds the object without calling this constructor, so a
 * missing key leaves its field null or zero despite the non-null types.
 */
data class DataItem(
    @SerializedName("rock_formation_depth_to")
    val rockFormationDepthTo: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("formation")
    val formation: String,
    @SerializedName("video")
    val video: String,
    @SerializedName("source")
    val source: String,
    @SerializedName("rock_name")
    val rockName: String,
    @SerializedName("casing_type")
    val casingType: String,
    @SerializedName("rock_formation_depth_from")
    val rockFormationDepthFrom: String,
    @SerializedName("pAquifer")
    val pAquifer: String,
    @SerializedName("casing")
    val casing: String,
    @SerializedName("min")
    val min: String,
    @SerializedName("depthFrom")
    val depthFrom: Double,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("yield")
    val yield: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("first_water_stuck_zone")
    val firstWaterStuckZone: String,
    @SerializedName("borwellId")
    val borwellId: String,
    @SerializedName("max")
    val max: String,
    @SerializedName("litho_for")
    val lithoFor: String,
    @SerializedName("mAquifer")
    val mAquifer: String,
    @SerializedName("photo")
    val photo: String,
    @SerializedName("created_by")
    val createdBy: String,
    @SerializedName("deleted_at")
    val deletedAt: String,
    @SerializedName("recommended")
    val recommended: String,
    @SerializedName("second_water_stuck_zone")
    val secondWaterStuckZone: String,
    @SerializedName("borwell_survey_id")
    val borwellSurveyId: Int,
    @SerializedName("photograph")
    val photograph: String,
    @SerializedName("depthTo")
    val depthTo: Double,
    @SerializedName("lithoId")
    val lithoId: String,
    @SerializedName("age")
    val age: String,
    @SerializedName("remarks")
    val remarks: String,
    @SerializedName("yield_lps")
    val yieldLps: String
)
