/*
 * Defines three priority levels, with ordinals running from HIGH at 0 to LOW at 2.
 */
package com.tallavan.nhpdss.wr.db.models

enum class Priority { HIGH, MEDIUM, LOW }
