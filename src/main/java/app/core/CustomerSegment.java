package app.core;

/**
 * The labels match the constant names, and with no toString override, toString yields the same
 * text.
 */
public enum CustomerSegment {
	@EnumLabel("B2B")
	B2B,

	@EnumLabel("B2C")
	B2C;
}
