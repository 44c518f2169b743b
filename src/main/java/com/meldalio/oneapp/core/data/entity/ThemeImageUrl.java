package com.meldalio.oneapp.core.data.entity;

import java.io.Serializable;

/** An image in the light and the dark theme. */
public class ThemeImageUrl implements Serializable {

    private String light;
    private String dark;

    public String getLight() {
        return light;
    }

    public String getDark() {
        return dark;
    }
}
