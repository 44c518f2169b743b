/*
 * Six privilege levels, each read by Gson from its camel-case name such as superAdmin.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

public enum ServicePrivilege {
	@SerializedName("superAdmin")
	SUPER_ADMIN,
	@SerializedName("admin")
	ADMIN,
	@SerializedName("powerUser")
	POWER_USER,
	@SerializedName("user")
	USER,
	@SerializedName("readOnly")
	READ_ONLY,
	@SerializedName("owner")
	OWNER
}
