/*
 * Holds a nullable id and name as a serializable data class with value equality.
 */
package com.meldalio.oneapp.core.data.entity

import java.io.Serializable

data class CampaignPlanDetail(val id: String?, val name: String?) : Serializable
