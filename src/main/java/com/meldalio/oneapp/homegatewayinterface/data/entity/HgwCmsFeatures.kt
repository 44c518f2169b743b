/*
 * Holds the gateway feature flags as one nullable list.
 */
package com.meldalio.oneapp.homegatewayinterface.data.entity

data class HgwCmsFeatures(var gatewayFeature: List<GatewayFeature>? = null)
