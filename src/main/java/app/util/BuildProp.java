/*
 * Loads the build.prop file from the system root directory into a Properties object, once per
 * instance, and answers lookups from it. getInstance reads the file again on each call. The
 * constructor throws IOException when the file cannot be opened or read.
 */
package app.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class BuildProp {
    public final Properties properties;

    public BuildProp() throws IOException {
        properties = new Properties();
        File buildProp = new File(Environment.getRootDirectory(), "build.prop");
        FileInputStream in = new FileInputStream(buildProp);
        try {
            properties.load(in);
        } finally {
            // Closing in finally releases the file even when load throws on malformed input.
            in.close();
        }
    }

    public static BuildProp getInstance() throws IOException {
        return new BuildProp();
    }

    public boolean hasKey(Object key) {
        return properties.containsKey(key);
    }

    public boolean hasValue(Object value) {
        return properties.containsValue(value);
    }

    /**
     * The key set, value collection and entry set returned by these accessors are live views of
     * properties, so changes made through them change this object.
     */
    public Set<Object> getKeys() {
        return properties.keySet();
    }

    public Enumeration<Object> getKeyEnumeration() {
        return properties.keys();
    }

    public int size() {
        return properties.size();
    }

    public Collection<Object> getValues() {
        return properties.values();
    }

    public Set<Map.Entry<Object, Object>> getEntries() {
        return properties.entrySet();
    }

    public boolean isEmpty() {
        return properties.isEmpty();
    }

    public String getProperty(String name) {
        return properties.getProperty(name);
    }

    public String getPropertyOrDefault(String name, String defaultValus) {
        return properties.getProperty(name, defaultValus);
    }
}
