package com.meldalio.oneapp.service.data.entities.callsequence;

/**
 * Response of ManageServicesApi.updateCallSequence (and its variants).
 */
public class CallSequence {
}
