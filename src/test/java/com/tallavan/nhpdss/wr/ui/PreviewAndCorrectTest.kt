package com.tallavan.nhpdss.wr.ui

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.ui.WellFormTestSupport.app
import com.tallavan.nhpdss.wr.ui.WellFormTestSupport.idle
import com.tallavan.nhpdss.wr.ui.WellFormTestSupport.latestAlertText
import com.tallavan.nhpdss.wr.ui.WellFormTestSupport.rows
import com.tallavan.nhpdss.wr.ui.WellFormTestSupport.waitFor
import com.tallavan.nhpdss.wr.utils.AreaType
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.PathUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.util.Base64

/** Previewing a new well and correcting it: BorwellPreview, Update, the edit form, the row saved back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreviewAndCorrectTest {

    @After
    fun close() = WellFormTestSupport.closeDb()

    private val photo: String = ByteArrayOutputStream().let {
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        Base64.getEncoder().encodeToString(it.toByteArray())
    }

    /** A rural residential well as AddBwRR saves it. */
    private fun savedWell() = BorwellTable(
        0, 0, "17-7000-0", "Perennial", "Perennial", "asha@example.org", "9000000001", AreaType.RURAL_AREA, AreaType.RESI_AREA,
        "2024-01-05", "2024-01-05", "Near the temple", "Rural Residential", "Ramesh Pawr", "123412341234", "Wagholi, Pune", "Owner",
        "7", "Pune", "70", "Haveli", "700", "Wagholi", "7000", "Wagholi", "412207", "Near the temple", "1998", "Bore well",
        "Ground level", "", "", "", "150", "60", "6", "Brick", "Drinking", "", "Yes", "", "Electric pump", "Submersible", "5",
        "0", "No", "", "", "", "", "", "", "", "", "", "", "", 8.0, 6.0, 4.0, 90, 90, 120, "No", 0, 0, 200.0,
        photo, photo, photo, "", Constants.FROM_LOCAL, "", "", "18.52", "73.85", "18.52", "73.85", "NEW", "", 0, 0, "", "", 0,
        12.0, "0.0", "0.0", "0.0", "0.0", "0.0", "0.0", 0, true, false
    )

    @Test
    fun aPreviewedWellIsCorrectedInPlace() {
        WellFormTestSupport.seedLocations()
        Thread { WellFormTestSupport.db().borwellDao().insertBorewell(savedWell()) }.apply { start(); join() }
        val id = rows()[0].id

        val preview = Robolectric.buildActivity(BorwellPreview::class.java,
            Intent(app, BorwellPreview::class.java).putExtra(Constants.SELECTED_BORWELL_ID, id)).setup().get()
        waitFor("the preview") { preview.mBinding.tvOwner.text == "Ramesh Pawr" }
        preview.mBinding.btnUpdate.performClick()
        waitFor("the edit screen") { shadowOf(preview).peekNextStartedActivity() != null }
        val edit = shadowOf(preview).nextStartedActivity
        assertEquals(EditAllBwRR::class.java.name, edit.component!!.className)

        val form = Robolectric.buildActivity(EditAllBwRR::class.java, edit).setup().get()
        waitFor("the well in the form") { form.binding.etName.text.toString() == "Ramesh Pawr" }
        idle(300)
        form.binding.etName.setText("Ramesh Pawar")
        form.binding.btnSubmit.performClick()
        idle(200)
        waitFor("the corrected well") { rows().single().borewellOwner == "Ramesh Pawar" }
        val well = rows().single()
        assertEquals(id, well.id)
        assertEquals("Pune", well.districtName)
        assertEquals(Constants.FROM_LOCAL, well.source)
        assertEquals(form.getString(R.string.borwell_created), latestAlertText())
    }
}
