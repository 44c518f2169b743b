package com.meldalio.oneapp.service.data.entities.callsequence;

/**
 * Request body of ManageServicesApi.updateCallSequence (and its variants).
 */
public class State {
}
