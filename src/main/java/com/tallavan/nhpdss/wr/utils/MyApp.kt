/*
 * Application class that publishes itself through the companion instance and owns one
 * LocationModel, created and initialized at startup.
 */
package com.tallavan.nhpdss.wr.utils

import android.content.res.Configuration
import androidx.multidex.MultiDexApplication
import com.tallavan.nhpdss.wr.utils.location.LocationModel

open class MyApp : MultiDexApplication() {

    private var locationModel: LocationModel? = null

    override fun onCreate() {
        super.onCreate()
        // The instance is set before the location model is built, so it is already assigned when
        // that constructor runs.
        instance = this
        locationModel = LocationModel(this, null)
        locationModel?.initialize()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    fun getLocationModel(): LocationModel? {
        return locationModel
    }

    companion object {
        /**
         * Reading instance before onCreate has run throws, because the lateinit property is still
         * unset.
         */
        lateinit var instance : MyApp
            private set
    }

}
