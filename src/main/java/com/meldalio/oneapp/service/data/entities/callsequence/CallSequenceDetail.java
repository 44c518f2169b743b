package com.meldalio.oneapp.service.data.entities.callsequence;

/**
 * Response of ManageServicesApi.getCallSequenceDetail (and its variants).
 */
public class CallSequenceDetail {
}
