/*
 * A Robolectric test that seeds a rig the department approved (form status "2"), opens its
 * agreement upload from the dashboard row, and uploads a file. It first checks that uploading with
 * no file selected only shows an alert. It then writes a small PDF into the cache directory,
 * selects it through the browse button, and expects the server to receive its file name, move the
 * rig to status "3", and return the user to the dashboard.
 */
package com.tallavan.nhpdss.RigRegistration;

import static com.tallavan.nhpdss.RigRegistration.RigTests.alertText;
import static com.tallavan.nhpdss.RigRegistration.RigTests.awaitRequest;
import static com.tallavan.nhpdss.RigRegistration.RigTests.lastBody;
import static com.tallavan.nhpdss.RigRegistration.RigTests.press;
import static com.tallavan.nhpdss.RigRegistration.RigTests.rig;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.tallavan.nhpdss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/** Job 3: the dashboard row of a rig the department approved opens the agreement upload. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploadAgreementTest {

    @Test
    public void approvedRigUploadsItsSignedAgreement() throws Exception {
        RigTests.signIn();
        // Status "2" with action "second" is the approved state that gives the row its agreement
        // action.
        RigTests.addRig("MH12AB1234", "2", "second", "{}");
        RigDashBoardActivity dash = Robolectric.buildActivity(RigDashBoardActivity.class).setup().get();
        awaitRequest("/rig/getUserRigs", 1);
        // The rig's row is the first child of the table, and its fourth cell holds the control
        // that is clicked next.
        TableRow row = (TableRow) ((TableLayout) dash.findViewById(R.id.tableLayout)).getChildAt(0);
        ((LinearLayout) row.getChildAt(3)).getChildAt(0).performClick();
        Intent next = shadowOf(dash).getNextStartedActivity();
        assertEquals(uploadAgreement.class.getName(), next.getComponent().getClassName());

        uploadAgreement up = Robolectric.buildActivity(uploadAgreement.class, next).setup().get();
        up.findViewById(R.id.button_browse_upload_agreement).performClick();
        // Uploading before a file is selected only shows this alert and makes no request.
        assertEquals("Please select the agreement first", alertText());

        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "agreement.pdf");
        // The file content starts with a PDF header and is written under the app's cache
        // directory.
        Files.write(pdf.toPath(), "%PDF-1.4 signed".getBytes());
        // RegisterRigTest.pick is given the browse button's id and the file to select.
        RegisterRigTest.pick(up, R.id.button_browse_agreement, pdf);
        up.findViewById(R.id.button_browse_upload_agreement).performClick();
        awaitRequest("/rig/uploadAgreement", 1);
        assertEquals("Agreement uploaded successfully", alertText());
        // The body carries the selected file's own name.
        assertEquals("agreement.pdf", lastBody("/rig/uploadAgreement").getString("filename"));
        // The upload moves the server's row from "2" to "3", the status the status-screen test
        // treats as agreement uploaded.
        assertEquals("3", rig("MH12AB1234").get("form_status"));
        press(RigTests.alert());
        // Pressing the success alert returns the user to the dashboard.
        assertEquals(RigDashBoardActivity.class.getName(), shadowOf(up).getNextStartedActivity().getComponent().getClassName());
    }
}
