package com.meldalio.oneapp.menuinterface.cms;

/** The menu area as the home screen receives it. */
public interface IMenuBuilder {
}
