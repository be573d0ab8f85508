package com.tallavan.nhpdss.wr.retrofit

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.tallavan.nhpdss.wr.repositories.MainRepository
import com.tallavan.nhpdss.wr.utils.MyApp
import com.tallavan.nhpdss.wr.viewmodels.RockTypeVM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.Store
import stubserver.StubServer

/** The well API client, at its fixed address, reaches the server replacement through the setting. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class RetrofitServiceTest {

    @Test
    fun rockTypesComeFromTheWellApi() {
        val store = StubServer.startForTests().store()
        val token = store.issueToken(store.addUser(Store.User()))
        val vm = RockTypeVM(RuntimeEnvironment.getApplication(), MainRepository(RetrofitService.getInstance()))

        vm.downloadRockList("Bearer $token")
        for (i in 0 until 200) {
            if (vm.apiResp.value != null) break
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val response = vm.apiResp.value
        assertNotNull(response)
        val basalt = response!!.data.first { it.code == "BS" }
        assertEquals("Basalt", basalt.principalAquifer)
        assertEquals("Deccan Traps Basalt", basalt.majorAquiferName)
    }
}
