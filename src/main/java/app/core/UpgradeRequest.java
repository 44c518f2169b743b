package app.core;

import java.io.Serializable;

/** The offer upgrade that the user asks for (the offer-upgrade flow fills its members). */
public class UpgradeRequest implements Serializable {
}
