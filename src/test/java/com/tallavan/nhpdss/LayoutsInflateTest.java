package com.tallavan.nhpdss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Inflates every layout through its binding class: each class in the databinding package is
 * called as inflate(LayoutInflater) with the inflater of an activity on the app theme, so a layout
 * that lacks a bound id, holds the wrong view type or doesn't inflate fails here. A layout that
 * holds a {@code <fragment>} whose class is not on the class path is skipped (and named on stdout).
 * The plain Application keeps this test apart from the app's start-up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsInflateTest {

    private static final String PKG = "com.tallavan.nhpdss.databinding";

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : bindingClasses()) {
            Class<?> cls = Class.forName(PKG + "." + name);
            String layout = layoutName(name);
            int id = activity.getResources().getIdentifier(layout, "layout", activity.getPackageName());
            if (id == 0) {
                failures.add(name + ": no layout " + layout);
                continue;
            }
            int fragments = fragmentTags(activity, id);
            if (fragments < 0) {
                System.out.println("LayoutsInflateTest: skipped " + layout + " (its <fragment> class is missing)");
                continue;
            }
            Method inflate = cls.getMethod("inflate", LayoutInflater.class);
            try {
                // A <fragment> joins its activity's FragmentManager under its id, so each such
                // layout gets an activity of its own.
                LayoutInflater host = fragments == 0 ? inflater
                        : Robolectric.buildActivity(AppCompatActivity.class).setup().get().getLayoutInflater();
                Object binding = inflate.invoke(null, host);
                Object root = cls.getMethod("getRoot").invoke(binding);
                assertTrue(name, root != null);
                inflated++;
            } catch (java.lang.reflect.InvocationTargetException e) {
                Throwable cause = e.getCause();
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + e.getCause().getMessage() + " <- " + cause);
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        assertTrue("only " + inflated + " bindings inflated", inflated >= 100);
    }

    /** The R.layout name whose pieces, split on '_' and capitalised, give the binding's name (_add_bw_ri -> AddBwRi). */
    private static String layoutName(String bindingName) throws Exception {
        String base = bindingName.substring(0, bindingName.length() - "Binding".length());
        for (java.lang.reflect.Field f : R.layout.class.getFields()) {
            StringBuilder camel = new StringBuilder();
            for (String piece : f.getName().split("_")) {
                if (!piece.isEmpty()) {
                    camel.append(Character.toUpperCase(piece.charAt(0))).append(piece.substring(1));
                }
            }
            if (camel.toString().equals(base)) {
                return f.getName();
            }
        }
        return base;
    }

    /** The number of {@code <fragment>} tags in the layout, or -1 when one names a missing class. */
    private static int fragmentTags(AppCompatActivity activity, int layoutId) throws Exception {
        int count = 0;
        try (XmlResourceParser parser = activity.getResources().getLayout(layoutId)) {
            for (int ev = parser.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = parser.next()) {
                if (ev == XmlPullParser.START_TAG && "fragment".equals(parser.getName())) {
                    String cls = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
                    try {
                        Class.forName(cls);
                    } catch (ClassNotFoundException e) {
                        return -1;
                    }
                    count++;
                }
            }
        }
        return count;
    }

    private static List<String> bindingClasses() throws Exception {
        List<String> names = new ArrayList<>();
        URL dir = LayoutsInflateTest.class.getClassLoader().getResource(PKG.replace('.', '/'));
        for (File f : new File(dir.toURI()).listFiles()) {
            String n = f.getName();
            if (n.endsWith("Binding.class")) {
                names.add(n.substring(0, n.length() - ".class".length()));
            }
        }
        names.sort(null);
        return names;
    }
}
