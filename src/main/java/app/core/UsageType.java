/*
 * Three usage kinds; implementing Serializable repeats what every enum already does.
 */
package app.core;

import java.io.Serializable;

public enum UsageType implements Serializable {
	CONSUMPTION,
	ADDON,
	SELF_SETTING;
}
