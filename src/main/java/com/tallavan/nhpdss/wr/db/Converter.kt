/*
 * Room stores each Priority as its enum constant name, and toPriority throws
 * IllegalArgumentException for any string that is not one of those names.
 */
package com.tallavan.nhpdss.wr.db

import androidx.room.TypeConverter
import com.tallavan.nhpdss.wr.db.models.Priority

class Converter {

    @TypeConverter
    fun fromPriority(priority: Priority): String {

        return priority.name
    }

    @TypeConverter
    fun toPriority(priority: String): Priority {

        return Priority.valueOf(priority)
    }
}
