package com.meldalio.oneapp.service.data.entities.service;

/**
 * Response of ManageServicesApi.getTopupHistory (and its variants).
 */
public class TopupHistoryResponse {
}
