package com.meldalio.oneapp.hgwcore.data;

/**
 * Request body of ManageServicesApi. (and its variants).
 */
public class WifiServiceStateRequest {
}
