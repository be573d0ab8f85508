package com.tallavan.nhpdss.wr.ui

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.tallavan.nhpdss.database.DBHelper
import com.tallavan.nhpdss.wr.db.TallavanDB
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.db.models.DisttTable
import com.tallavan.nhpdss.wr.db.models.GpTable
import com.tallavan.nhpdss.wr.db.models.LithoTable
import com.tallavan.nhpdss.wr.db.models.TalukTable
import com.tallavan.nhpdss.wr.db.models.VillageTable
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import com.tallavan.nhpdss.wr.utils.AreaType
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.SessionManager
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.AccountsRoutes
import stubserver.Json
import stubserver.Store
import stubserver.StubServer
import java.time.Duration

/** A signed-in user of the well API, the app's own Room database and the waits the well tests share. */
object WellTestSupport {

    val app: Application get() = RuntimeEnvironment.getApplication()

    /** A fresh server, one user signed in to the well API (session and login profile) and an empty database. */
    fun signIn(usertype: String = "office-user"): Store.User {
        val store = StubServer.startForTests().store()
        store.reset()
        val user = store.addUser(Store.User().apply { this.usertype = usertype; email = "asha@mail.example"; fname = "Asha"; username = "asha" })
        SessionManager(app).apply {
            setToken(store.issueToken(user))
            setUserId(user.id.toString())
            setSelectedLanguage("en")
        }
        com.tallavan.nhpdss.Util.Config.sysFolder.mkdirs()
        DBHelper(app).addONEUser(JSONObject(Json.write(AccountsRoutes.userInfo(store, user))), "0")
        closeDb()
        return user
    }

    val db: TallavanDB get() = TallavanDB.getDatabase(app)

    /** Closes the app's database after a test, so the next test (and its Application) opens its own. */
    fun closeDb() {
        val field = TallavanDB::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as TallavanDB?)?.close()
        field.set(null, null)
    }
    val store: Store get() = StubServer.startForTests().store()

    /** Runs the main looper (and its delayed posts) until cond holds; the network and Room run on their own threads. */
    fun waitFor(what: String, cond: () -> Boolean) {
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (cond()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what (last dialog: ${latestDialogText()})")
    }

    /** The value a Room query delivers (it runs on Room's thread, then posts to the main looper); null if none came. */
    fun <T> LiveData<T>.now(): T? {
        val observer = Observer<T> {}
        observeForever(observer)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (value != null) break
            Thread.sleep(10)
        }
        removeObserver(observer)
        return value
    }

    /** A complete well as the add forms save it, at seed district 521 / taluka 4201 / GP 70101 / village 556101. */
    fun well(source: String = Constants.FROM_LOCAL, oldNew: String = "NEW", againUpdated: Int = 0, owner: String = "Ramesh Jadhav") = BorwellTable(
        0, 0, "MOB-1", "Perennial", "Perennial", "asha@mail.example", "9800000001", AreaType.RURAL_AREA, AreaType.RESI_AREA,
        "2024-05-01", "2024-05-01", "Near temple", "Rural Residential", owner, "123412341234", "Main road", "Owner",
        "521", "Pune", "4201", "Haveli", "70101", "Wagholi", "556101", "Wagholi", "412207", "Near temple", "1998", "Bore well",
        "Ground level", "0.5", "0.5", "Circular", "0.15", "60", "2", "Cement", "Drinking", "", "Yes", "",
        "Electric pump", "Submersible", "1.5", "0", "No", "", "", "", "", "", "", "", "", "", "", "",
        6.0, 4.0, 2.0, 90, 60, 30, "No", 0, 0, 25.0, PHOTO, PHOTO, PHOTO, "", source, "", "",
        "18.58", "73.98", "18.58", "73.98", oldNew, "", 0, 0, "", "", 0, 12.5,
        "0.0", "0.0", "0.0", "0.0", "0.0", "0.0", againUpdated, true, false
    )

    /** Pune > Haveli > Wagholi GP > Wagholi village (the seed's ids) in the app's location tables, as the login's master download leaves them. */
    fun locations() = runBlocking {
        db.disttDao().insertDistrict(DisttTable(521, "Pune", 27, "", "DISTRICT", "", "521", 1, 1, "", "", false))
        db.talukaDao().insertTaluk(TalukTable(4201, "Haveli", 521, "", "TALUK", "", "4201", 1, 1, "", "", false))
        db.gpDao().insertGP(listOf(GpTable(70101, "Wagholi", 4201, "", "GP", "", "GP70101", 1, 1, "", "", false)))
        db.villageDao().insertVillage(listOf(VillageTable(556101, "Wagholi", 70101, "", "VILLAGE", "", "556101", 1, 1, "", "", false)))
    }

    /** A well the server holds, as an upload by user leaves it (the app's own JSON of the row), with one layer. */
    fun serverWell(createdBy: Int, owner: String, village: String = "556101"): Map<String, Any?> {
        @Suppress("UNCHECKED_CAST")
        val row = Json.parse(Gson().toJson(well(owner = owner).copy(village = village))) as MutableMap<String, Any?>
        row.remove("id")
        row["created_by"] = createdBy.toLong()
        val saved = store.insert("borwells", row)
        store.insert("borwell_lithos", Json.obj("borwell_survey_id", saved["id"], "borwellId", saved["id"], "created_by", createdBy.toLong(),
            "depthFrom", 0.0, "depthTo", 12.0, "formation", "Rock", "pAquifer", "Basalt", "code", "BS"))
        return saved
    }

    /** A 1x1 PNG, Base64, as the forms keep their photos. */
    const val PHOTO = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC"

    fun litho(borwellId: Int, source: String = Constants.FROM_LOCAL) = LithoTable(
        0, 1, borwellId, 0, 0.0, 10.0, "Rock", "Basalt", "Vesicular", "", "", "", "", "BS", "#000000", "Yes", "1", "",
        null, null, "", "", source, false
    )
}

/** The message of the dialog shown last (platform or AppCompat alert). */
fun latestDialogText(): String? =
    org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()

/** Taps row pos of the list in the dialog shown last (the location pickers). */
fun pickInLatestDialog(pos: Int) {
    val list = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<androidx.recyclerview.widget.RecyclerView>(com.tallavan.nhpdss.R.id.plans_list_recycler)!!
    list.rowView(pos, 0).performClick()
}

/** Lays the list out and returns the view with this id in the row at pos. */
fun androidx.recyclerview.widget.RecyclerView.rowView(pos: Int, id: Int): android.view.View {
    measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
        android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    val row = findViewHolderForAdapterPosition(pos)!!.itemView
    return if (id == 0) row else row.findViewById(id)!!
}
