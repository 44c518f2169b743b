/*
 * Two customer segments, serialized by Gson under their own constant names.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

public enum CustomerSegment {
	@SerializedName("B2B")
	B2B,

	@SerializedName("B2C")
	B2C;
}
