/*
 * Three mutable strings; as a data class, equality compares all three.
 */
package com.tallavan.nhpdss.wr.responses.calendarModels

data class EventModel (var date:String, var meetings:String,var color:String)
