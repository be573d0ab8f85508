/*
 * Each ViewModel request runs inside scope.async and is awaited before the next one starts, so the
 * calls never overlap. Every request sends the same "Bearer" header built from token.
 */
package com.tallavan.nhpdss.wr.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Downloads the profile, the location lists and the rock types one after another.
internal suspend fun LocationFetch.loadServerLocations(scope: CoroutineScope) {
    // If a request throws, await rethrows it here and the remaining downloads are skipped.
    scope.async {
        profileVM.getProfile("Bearer $token")
    }.await()
    scope.async {
        disttListVM.getDisttList("Bearer $token", "DISTRICT")
    }.await()
    scope.async {
        talukListVM.getTalukaList("Bearer $token", "TALUK")
    }.await()
    scope.async {
        gpListVM.getGPList("Bearer $token", "GP")
    }.await()
    scope.async {
        villageListVM.getVillageList("Bearer $token", "VILLAGE")
    }.await()

    scope.async {
        rockTypeListVM.downloadRockList("Bearer $token")
    }.await()

}
