/*
 * Serializable so it can be stored as bytes; latitude and longitude are primitives and default to
 * 0.
 */
package com.platform.tuhuahua.bean;

import java.io.Serializable;

/**
 * The last location the app saw, as AppPreferences stores it.
 */
public class LocationLocalInfo implements Serializable {
    public double latitude;
    public double longitude;
    public String address;
}
