package com.velrator.cg.components.codegenerator.composite;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * CompositePreference
 *
 */
public class CompositePreference {

    /**
     * All values are stored as strings and parsed on every read, so a stored value that does not
     * parse makes the typed getters throw.
     */
    private Map<String, String> attributes;

    /**
     * CompositePreference Construct
     */
    public CompositePreference() {
        attributes = new HashMap<String, String>(0);
    }

    /**
     * getFloat method

     * @param key the key value
     * 
     * @return float value
     */
    public float getFloat(final String key) {
        // A missing key gives zero and is not stored, unlike the overload that takes a default.
        if (!this.attributes.containsKey(key)) {
            return 0;
        }
        return Float.parseFloat(this.attributes.get(key));
    }

    /**
     * getFloat method

     * @param key the key value
     * @param defaultValue the default value
     * 
     * @return float value
     */
    public float getFloat(final String key, final float defaultValue) {
        // A missing key stores the default, so later calls without a default see it too. For
        // example, getFloat("w", 1.5f) stores "1.5" and a later getFloat("w") returns 1.5.
        if (!this.attributes.containsKey(key)) {
            this.attributes.put(key, String.valueOf(defaultValue));
        }
        return Float.parseFloat(this.attributes.get(key));
    }

    /**
     * getDouble method

     * @param key the key value
     * 
     * @return double value
     */
    public double getDouble(final String key) {
        if (!this.attributes.containsKey(key)) {
            return 0;
        }
        return Double.parseDouble(this.attributes.get(key));
    }

    /**
     * getDouble method

     * @param key the key value
     * @param defaultValue the default value
     * 
     * @return double value
     */
    public double getDouble(final String key, final double defaultValue) {
        if (!this.attributes.containsKey(key)) {
            this.attributes.put(key, String.valueOf(defaultValue));
        }
        return Double.parseDouble(this.attributes.get(key));
    }

    /**
     * getInteger method
     * 
     * @param key the key value
     * 
     * @return int value
     */
    public int getInteger(final String key) {
        // A missing key gives 0; a present value that is not an integer throws
        // NumberFormatException.
        if (!this.attributes.containsKey(key)) {
            return 0;
        }
        return Integer.parseInt(this.attributes.get(key));
    }

    /**
     * getInteger method

     * @param key the key value
     * @param defaultValue the default value
     * 
     * @return int value
     */
    public int getInteger(final String key, final int defaultValue) {
        // The default is written into the map on first use, so this getter changes state.
        if (!this.attributes.containsKey(key)) {
            this.attributes.put(key, String.valueOf(defaultValue));
        }
        return Integer.parseInt(this.attributes.get(key));
    }

    /**
     * getLong method

     * @param key the key value
     * 
     * @return long value
     */
    public long getLong(final String key) {
        if (!this.attributes.containsKey(key)) {
            return 0;
        }
        return Long.parseLong(this.attributes.get(key));
    }

    /**
     * getLong method

     * @param key the key value
     * @param defaultValue the default value
     * 
     * @return long value
     */
    public long getLong(final String key, final long defaultValue) {
        if (!this.attributes.containsKey(key)) {
            this.attributes.put(key, String.valueOf(defaultValue));
        }
        return Long.parseLong(this.attributes.get(key));
    }

    /**
     * getString method

     * @param key the key value
     * 
     * @return String value
     */
    public String getString(final String key) {
        // A missing key gives the empty string, but a key stored with a null value gives null.
        if (!this.attributes.containsKey(key)) {
            return "";
        }
        return this.attributes.get(key);
    }

    /**
     * getString method

     * @param key the key value
     * @param defaultValue the default value
     * 
     * @return String value
     */
    public String getString(final String key, final String defaultValue) {
        if (!this.attributes.containsKey(key)) {
            // String.valueOf on a null default stores the text "null", not a null value.
            this.attributes.put(key, String.valueOf(defaultValue));
        }
        return this.attributes.get(key);
    }

    /**
     * getBoolean method

     * @param key the key value
     * 
     * @return boolean value
     */
    public boolean getBoolean(final String key) {
        // Boolean.parseBoolean never throws: any value other than a case-insensitive true reads as
        // false.
        if (!this.attributes.containsKey(key)) {
            return false;
        }
        return Boolean.parseBoolean(this.attributes.get(key));
    }

    /**
     * getBoolean method

     * @param key the key value
     * @param defaultValue the default value
     * 
     * @return boolean value
     */
    public boolean getBoolean(final String key, final boolean defaultValue) {
        if (!this.attributes.containsKey(key)) {
            this.attributes.put(key, String.valueOf(defaultValue));
        }
        return Boolean.parseBoolean(this.attributes.get(key));
    }

    /**
     * putFloat method

     * @param key the key value
     * @param value the float type value
     */
    public void putFloat(final String key, final float value) {
        this.attributes.put(key, String.valueOf(value));
    }

    /**
     * putDouble method

     * @param key the key value
     * @param value the double type value
     */
    public void putDouble(final String key, final double value) {
        this.attributes.put(key, String.valueOf(value));
    }

    /**
     * putInteger method

     * @param key the key value
     * @param value the integer type value
     */
    public void putInteger(final String key, final int value) {
        this.attributes.put(key, String.valueOf(value));
    }

    /**
     * putLong method

     * @param key the key value
     * @param value the long type value
     */
    public void putLong(final String key, final long value) {
        this.attributes.put(key, String.valueOf(value));
    }

    /**
     * putString method

     * @param key the key value
     * @param value the String type value
     */
    public void putString(final String key, final String value) {
        // A null value may be stored here; getString then returns null for a key that is present.
        this.attributes.put(key, value);
    }

    /**
     * putBoolean method

     * @param key the key value
     * @param value the boolean type value
     */
    public void putBoolean(final String key, final boolean value) {
        this.attributes.put(key, String.valueOf(value));
    }
}
