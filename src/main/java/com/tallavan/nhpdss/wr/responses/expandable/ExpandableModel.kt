/*
 * Pairs one LithoTable with a list of them and a mutable expand flag that starts false.
 */
package com.tallavan.nhpdss.wr.responses.expandable

import com.tallavan.nhpdss.wr.db.models.LithoTable

class ExpandableModel(val nestedList: List<LithoTable>, val litho: LithoTable) {
    var isExpandable = false
}
