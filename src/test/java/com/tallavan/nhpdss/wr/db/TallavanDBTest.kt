/*
 * Robolectric tests of TallavanDB's DAOs on an in-memory Room database. They cover wells and their
 * lithology layers filtered by source, location tables listed under their parent, and rock types
 * looked up by major aquifer. Room runs queries and transactions on the calling thread here. The
 * now extension turns each LiveData result into a plain value by observing it and idling the main
 * looper. open builds a new database before each test, and close releases it afterwards.
 */
package com.tallavan.nhpdss.wr.db

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.db.models.GpTable
import com.tallavan.nhpdss.wr.db.models.LithoTable
import com.tallavan.nhpdss.wr.db.models.RockTypeTable
import com.tallavan.nhpdss.wr.db.models.TalukTable
import com.tallavan.nhpdss.wr.db.models.VillageTable
import com.tallavan.nhpdss.wr.utils.Constants
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The DAO queries the well, lithology and location jobs rest on, on a real Room database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TallavanDBTest {

    /**
     * Built in open and closed in close around every test.
     */
    private lateinit var db: TallavanDB

    /**
     * A BorwellTable with every constructor argument blank, zero or false. Tests derive the rows
     * they need with copy, changing only the fields a query filters on.
     */
    private val well = BorwellTable(
        0, 0, "", "", "", "", "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "", 0.0, 0.0, 0.0, 0, 0, 0, "",
        0, 0, 0.0, "", "", "", "", "", "", "", "", "", "", "", "", "",
        0, 0, "", "", 0, 0.0, "", "", "", "", "", "", 0, false, false
    )

    /**
     * A layer row for one well, with depths from layer*10 to layer*10+10, so layer 2 spans 20.0 to
     * 30.0. The source argument decides which source-filtered queries return it.
     */
    private fun litho(borwellId: Int, layer: Int, source: String) = LithoTable(
        0, layer, borwellId, 1, layer * 10.0, layer * 10.0 + 10, "Rock", "Basalt", "Vesicular", "", "", "", "",
        "B1", "#000000", "", "", "", null, null, "", "", source, false
    )

    /** Starts the query, lets Room deliver on the main looper and returns what it delivered. */
    private fun <T> LiveData<T>.now(): T {
        // A no-op observer is enough, because Room's LiveData runs its query only while something
        // observes it.
        val observer = Observer<T> {}
        observeForever(observer)
        // Idling the main looper delivers the value Room posted before the observer is removed.
        shadowOf(Looper.getMainLooper()).idle()
        removeObserver(observer)
        // The unchecked cast also lets a null through when no row matches, which the deletion
        // checks rely on.
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    @Before
    fun open() {
        // Both executors run each task inline, so every insert and query finishes before the next
        // statement.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TallavanDB::class.java)
            .allowMainThreadQueries().setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.build()
    }

    @After
    fun close() = db.close()

    @Test
    fun aLocalWellWithItsLithologyIsReadBySourceAndServerCopiesAreDeletedBySource() = runBlocking {
        val wells = db.borwellDao()
        wells.insertBorewell(well.copy(source = Constants.FROM_LOCAL, urbanRural = "Urban", resiIndus = "Residential", oldNew = "NEW"))
        wells.insertBorewells(listOf(
            well.copy(borwellId = 501, source = Constants.FROM_SERVER, oldNew = "OLD"),
            well.copy(borwellId = 502, source = Constants.FROM_SERVER, oldNew = "OLD", againUpdated = 1)))

        val local = wells.getAllBorewellsBySaved(Constants.FROM_LOCAL).now().single()
        assertEquals(local, wells.getBorwellByID(local.id).now())
        // Expected to be 502, the highest borwellId and the last server well inserted.
        assertEquals(502, wells.getLatestBorwell().now().borwellId)
        assertEquals(1, wells.getAllBorewellsByUrRu_ResInd_Source("Urban", "Residential", Constants.FROM_LOCAL).now().size)
        assertEquals(2, wells.getAllBorewellsByOldNew("OLD").now().size)

        val lithos = db.lithoDao()
        lithos.insertLitho(listOf(litho(local.id, 1, Constants.FROM_LOCAL_BW), litho(local.id, 2, Constants.FROM_LOCAL_BW),
            litho(501, 1, Constants.FROM_SERVER)))
        // Expects lithoId 2 then 1: the well's local layers come back in descending order, and the
        // server layer of well 501 is excluded.
        assertEquals(listOf(2, 1), lithos.getLithoByBorwellIdNoMedia(Constants.FROM_LOCAL_BW, local.id).now().map { it.lithoId })
        assertEquals(2, lithos.getAllLithoBySaved(Constants.FROM_LOCAL_BW).now().size)
        assertEquals(2, lithos.getLithoByIdAndLocalBorewell(local.id).now().size)

        // Only server wells matching the second argument are removed. 501 kept the template's
        // againUpdated of 0 and is deleted. 502 was marked 1 and stays, and the local well is
        // untouched.
        wells.deleteAllServerBorewells(Constants.FROM_SERVER, 0)
        assertNull(wells.getBorwellByBorwellID(501).now())
        assertEquals(502, wells.getBorwellByBorwellID(502).now().borwellId)
        assertEquals(local, wells.getAllBorewellsBySaved(Constants.FROM_LOCAL).now().single())
    }

    @Test
    fun locationsAreListedUnderTheirParentByName() = runBlocking {
        db.talukaDao().insertTaluks(listOf(TalukTable(20, "Mulshi", 10, "", "TALUK", "", "", 1, 1, "", "", false),
            TalukTable(21, "Haveli", 10, "", "TALUK", "", "", 2, 1, "", "", false),
            TalukTable(22, "Nashik", 11, "", "TALUK", "", "", 3, 1, "", "", false)))
        db.gpDao().insertGP(listOf(GpTable(30, "Wagholi", 21, "", "GP", "", "", 1, 1, "", "", false),
            GpTable(31, "Kesnand", 21, "", "GP", "", "", 2, 1, "", "", false)))
        db.villageDao().insertVillage(listOf(VillageTable(40, "Wagholi", 30, "", "VILLAGE", "", "", 1, 1, "", "", false)))

        // Only taluks whose parent is 10 are listed, sorted by name, so Haveli comes before Mulshi
        // and Nashik under 11 is left out.
        assertEquals(listOf("Haveli", "Mulshi"), db.talukaDao().getTaluksByDisttId(10).now().map { it.name })
        assertEquals(listOf("Kesnand", "Wagholi"), db.gpDao().getGPsByTalukId(21).now().map { it.name })
        assertEquals(listOf(40), db.villageDao().getVillagesByGpID(30).now().map { it.id })
        assertEquals("Haveli", db.talukaDao().getTaluksById(21).now().name)
    }

    @Test
    fun rockTypesAreFoundByTheirMajorAquifer() = runBlocking {
        db.rockTypeDao().insertRockType(listOf(
            RockTypeTable(1, "Basalt", "B1", "#111111", "Vesicular", "", "", "", "", "", "", Constants.FROM_SERVER, false),
            RockTypeTable(2, "Basalt", "B2", "#222222", "Massive", "", "", "", "", "", "", Constants.FROM_SERVER, false)))
        // Both rows are Basalt, but only the one whose major aquifer is Massive matches, giving
        // code B2.
        assertEquals(listOf("B2"), db.rockTypeDao().getRockTypeByM_Aqufier("Massive").now().map { it.code })
        assertEquals(2, db.rockTypeDao().getAllRockTypes().now().size)
    }
}
