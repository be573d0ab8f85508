package com.tallavan.nhpdss.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.tallavan.nhpdss.activity.PasswordValidator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogicTest {

    @Test
    public void aPhotoSurvivesItsTextForm() {
        Logic logic = new Logic();
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF2266AA);

        String text = logic.BitmapToString(photo);
        Bitmap back = logic.StringToBitmap(text);

        assertNotNull(back);
        assertEquals(40, back.getWidth());
        assertEquals(30, back.getHeight());
    }

    @Test
    public void passwordRule() {
        assertTrue(PasswordValidator.isValidPassword("Rig@2024x"));
        assertFalse(PasswordValidator.isValidPassword("rig@2024x"));   // no capital
        assertFalse(PasswordValidator.isValidPassword("RIG@2024X"));   // no small letter
        assertFalse(PasswordValidator.isValidPassword("Rigs2024x"));   // no special character
        assertFalse(PasswordValidator.isValidPassword("Rig@abcd"));    // no digit
        assertFalse(PasswordValidator.isValidPassword("R@2a"));        // too short
        assertFalse(PasswordValidator.isValidPassword("Rig@ 2024x"));  // space
    }
}
