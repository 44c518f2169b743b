package com.meldalio.oneapp.service.data.entities;

/**
 * Response of ManageServicesApi.getCouponDetails (and its variants).
 */
public class Coupon {
}
