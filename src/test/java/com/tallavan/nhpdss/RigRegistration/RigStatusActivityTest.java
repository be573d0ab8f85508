/*
 * A Robolectric test that seeds one rig at form status "3", opens the dashboard, follows its
 * button to the status screen, and selects the rig in the spinner. It then checks which of the
 * seven stage images show the tick drawable and which show the cross. The spinner is loaded
 * asynchronously, so the test waits on the looper before selecting and again before reading the
 * images.
 */
package com.tallavan.nhpdss.RigRegistration;

import static com.tallavan.nhpdss.RigRegistration.RigTests.alertText;
import static com.tallavan.nhpdss.RigRegistration.RigTests.await;
import static com.tallavan.nhpdss.RigRegistration.RigTests.awaitRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.Spinner;

import com.tallavan.nhpdss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 4: the status screen shows which stages the chosen rig has passed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RigStatusActivityTest {

    @Test
    public void chosenRigShowsItsStages() throws Exception {
        RigTests.signIn();
        RigTests.addRig("MH12AB1234", "3", "first", "{}");
        RigDashBoardActivity dash = Robolectric.buildActivity(RigDashBoardActivity.class).setup().get();
        awaitRequest("/rig/getUserRigs", 1);
        // This button starts RigStatusActivity, which the intent check below confirms.
        dash.findViewById(R.id.btnSendManager).performClick();
        Intent next = shadowOf(dash).getNextStartedActivity();
        assertEquals(RigStatusActivity.class.getName(), next.getComponent().getClassName());

        RigStatusActivity status = Robolectric.buildActivity(RigStatusActivity.class, next).setup().get();
        // Waits until the spinner has loaded and laid out an item, because selecting earlier would
        // have nothing to select.
        await(() -> ((Spinner) status.findViewById(R.id.spnRigno)).getSelectedView() != null);
        // No alert means the rig list loaded without error.
        assertNull(alertText());
        ((Spinner) status.findViewById(R.id.spnRigno)).setSelection(1);
        // After position 1 is selected, the test waits until the fourth stage image has a
        // background, which shows the stages were drawn.
        await(() -> status.findViewById(R.id.imgecheckuncheck4).getBackground() != null);
        // "3", pending agreement approval: submitted, approved by the engineer, agreement uploaded
        int[] images = {R.id.imgecheckuncheck1, R.id.imgecheckuncheck2, R.id.imgecheckuncheck3, R.id.imgecheckuncheck4,
                R.id.imgecheckuncheck5, R.id.imgecheckuncheck6, R.id.imgecheckuncheck7};
        // For status "3", only stage 2 among the first four keeps the cross, and stages 5 to 7 are
        // not reached.
        int[] expected = {R.drawable.correct2, R.drawable.wrong, R.drawable.correct2, R.drawable.correct2,
                R.drawable.wrong, R.drawable.wrong, R.drawable.wrong};
        for (int i = 0; i < images.length; i++) {
            // getCreatedFromResId gives the drawable resource the background came from, and the
            // message names the stage that differs.
            assertEquals("stage " + (i + 1), expected[i],
                    shadowOf(status.findViewById(images[i]).getBackground()).getCreatedFromResId());
        }
    }
}
