package app.core;

/**
 * There is no toString override, so toString and name return the constant name, not the EnumLabel
 * text.
 */
public enum UserRole2 {
	@EnumLabel("superAdmin")
	SUPER_ADMIN,
	@EnumLabel("admin")
	ADMIN,
	@EnumLabel("powerUser")
	POWER_USER,
	@EnumLabel("user")
	USER,
	@EnumLabel("readOnly")
	READ_ONLY,
	@EnumLabel("owner")
	OWNER
}
