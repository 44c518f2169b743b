package com.meldalio.oneapp.core.data.entity;

import android.os.Bundle;

import java.io.Serializable;

/**
 * A fragment by class name and arguments, from which the bottom sheet creates it.
 */
public class FragmentInfo implements Serializable {

    private final String className;
    private final transient Bundle arguments;

    public FragmentInfo(String className, Bundle arguments) {
        this.className = className;
        this.arguments = arguments;
    }

    public String getClassName() {
        return className;
    }

    public Bundle getArguments() {
        return arguments;
    }
}
