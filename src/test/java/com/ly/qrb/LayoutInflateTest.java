/*
 * Checks that the app's own layouts inflate in Robolectric under the app theme. The test reads
 * every public field of R.layout by reflection and keeps only the names that have an XML file
 * under src/main/res/layout. It parses each kept layout first and collects any tag whose class
 * cannot be loaded; those layouts go into a sorted waiting list and are skipped. Every other
 * layout is inflated against a throwaway FrameLayout parent, and each failure is recorded with its
 * deepest cause. The test prints the counts and the waiting list, then fails if any inflation
 * failed or if none succeeded.
 */
package com.ly.qrb;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Inflates every layout of com.ly.qrb.R under the app theme. A layout whose view classes are all in
 * the build must inflate; a layout that names a view class the build does not hold yet is listed
 * on standard output with the missing classes, and is not inflated.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflateTest {

    /**
     * These are tried in order for a tag with no dot, and the first one that loads wins, so a bare
     * "WebView" resolves to android.webkit.WebView after the first two prefixes fail.
     */
    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};

    @Test
    public void everyLayoutWhoseViewsAreBuiltInflates() throws Exception {
        // The wrapper makes R.style.AppTheme the theme of the context that the inflater and the
        // parser use, so theme attributes in the layouts resolve against it.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        // A TreeMap, so the printed waiting list comes out sorted by layout name.
        Map<String, TreeSet<String>> waiting = new TreeMap<>();
        int inflated = 0;
        // R.layout also holds the layouts that libraries merge in, which is why each name is
        // checked against the project folder first.
        for (Field field : R.layout.class.getFields()) {
            if (!isAppLayout(field.getName())) {
                continue;
            }
            // The ids are static fields, so no instance is needed to read them.
            int id = field.getInt(null);
            TreeSet<String> missing = missingViewClasses(context, id);
            if (!missing.isEmpty()) {
                waiting.put(field.getName(), missing);
                continue;
            }
            try {
                // A non-null parent with attachToRoot false lets the root's layout attributes be
                // turned into layout params, while the parent itself is thrown away.
                inflater.inflate(id, new FrameLayout(context), false);
                inflated++;
            } catch (Throwable e) {
                Throwable cause = e;
                // Walks down to the innermost cause, and stops when a cause points to itself. For
                // an InflateException that wraps an InvocationTargetException that wraps the real
                // error, the real error is reported.
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                failures.add(field.getName() + ": " + e + " (cause: " + cause + ")");
            }
        }
        System.out.println("Layouts inflated: " + inflated + ", waiting for view classes: " + waiting.size());
        for (Map.Entry<String, TreeSet<String>> entry : waiting.entrySet()) {
            System.out.println("  waits: " + entry.getKey() + " needs " + entry.getValue());
        }
        // All failures are collected and reported in one message, one layout per line.
        assertTrue("layouts that do not inflate:\n" + String.join("\n", failures), failures.isEmpty());
        // Catches a run in which nothing was inflated, for example when the working directory is
        // not the module folder and isAppLayout is false for every name.
        assertTrue("no layout could be inflated", inflated > 0);
    }

    /** Only the app's layouts (src/main/res, read from the project folder), not those the libraries bring. */
    private static boolean isAppLayout(String name) {
        // The relative path resolves against the test JVM's working directory.
        return new java.io.File("src/main/res/layout/" + name + ".xml").exists();
    }

    /**
     * Returns the sorted names of tags whose classes do not load. An empty set means every tag
     * either resolved or was one of the skipped framework tags.
     */
    private static TreeSet<String> missingViewClasses(Context context, int id) throws Exception {
        TreeSet<String> missing = new TreeSet<>();
        XmlResourceParser parser = context.getResources().getLayout(id);
        try {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                // In the generic <view class="..."> form, the class name is in the attribute, not
                // in the tag.
                if (tag.equals("view")) {
                    tag = parser.getAttributeValue(null, "class");
                }
                // The inflater handles these tags itself rather than as view classes, so looking
                // them up as classes would wrongly mark them missing.
                if (tag.equals("include") || tag.equals("merge") || tag.equals("requestFocus")
                        || tag.equals("fragment") || tag.equals("blink")) {
                    continue;
                }
                if (!loads(tag)) {
                    missing.add(tag);
                }
            }
        } finally {
            // Releases the parser even if parsing throws.
            parser.close();
        }
        return missing;
    }

    /**
     * Passing false to Class.forName only checks that the class can be found and linked, without
     * running its static initializers. A LinkageError, such as a class whose dependency is absent,
     * counts as not loadable.
     */
    private static boolean loads(String tag) {
        ClassLoader loader = LayoutInflateTest.class.getClassLoader();
        List<String> names = new ArrayList<>();
        if (tag.contains(".")) {
            names.add(tag);
        } else {
            for (String prefix : PREFIXES) {
                names.add(prefix + tag);
            }
        }
        for (String name : names) {
            try {
                Class.forName(name, false, loader);
                return true;
            } catch (ClassNotFoundException | LinkageError e) {
                // try the next package
            }
        }
        return false;
    }
}
