package com.meldalio.oneapp.service.data.entities.service;

import java.io.Serializable;

/** The onboarding that a service's notification leads to (e.g. the home router's): its title and text. */
public class ServiceOnboarding implements Serializable {

    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
