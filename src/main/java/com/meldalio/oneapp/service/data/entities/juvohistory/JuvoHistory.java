package com.meldalio.oneapp.service.data.entities.juvohistory;

/**
 * Response of ManageServicesApi.getJuvoHistory (and its variants).
 */
public class JuvoHistory {
}
