/*
 * Maps each product category, named as in Gson-serialized data, to a drawable icon resource and an
 * analytics category, with every constant overriding both abstract methods. toString returns the
 * serialized name rather than the constant name by reading the constant's SerializedName
 * annotation through reflection, so TV prints as fixedTV and ROUTER4G as router4g.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;

public enum ProductCategory {

	@SerializedName("mobilePrepaid")
	MOBILE_PREPAID {
		@Override
		public int getIconResId() {
			// This icon is shared by mobile prepaid, postpaid, hybrid, ICT cloud, subscription
			// service and mobile phone.
			return ProductTypeResourceIds.DrawableRes.drawableRes2131231600;
		}

		@Override
		public AnalyticsCategory mapToAnalyticsCategory() {
			return AnalyticsCategory.mobilePrepaid;
		}
	},
	@SerializedName("mobilePostpaid")
	MOBILE_POSTPAID {
		@Override
		public int getIconResId() {
			return ProductTypeResourceIds.DrawableRes.drawableRes2131231600;
		}

		@Override
		public AnalyticsCategory mapToAnalyticsCategory() {
			return AnalyticsCategory.mobilePostpaid;
		}
	},
	@SerializedName("mobileHybrid")
	MOBILE_HYBRID {
		@Override
		public int getIconResId() {
			return ProductTypeResourceIds.DrawableRes.drawableRes2131231600;
		}

		@Override
		public AnalyticsCategory mapToAnalyticsCategory() {
			return AnalyticsCategory.mobileHybrid;
		}
	},
	@SerializedName("mobileInternet")
	MOBILE_INTERNET {
		@Override
		public int getIconResId() {
			return ProductTypeResourceIds.DrawableRes.drawableRes2131231601;
		}

		@Override
		public AnalyticsCategory mapToAnalyticsCategory() {
			return AnalyticsCategory.mobileInternet;
		}
	},
	@SerializedName("fixedInternet")
	FIXED_INTERNET {
		@Override
		public int getIconResId() {
			return ProductTypeResourceIds.DrawableRes.drawableRes2131231609;
		}

		@Override
		public AnalyticsCategory mapToAnalyticsCategory() {
			return AnalyticsCategory.fixedInternet;
		}
	},
	@SerializedName("fixedVoice")
	FIXED_VOICE {
		@Override
		public int getIconResId() {
			return ProductTypeResourceIds.DrawableRes.drawableRes2131231598;
		}

		@Override
		public AnalyticsCategory mapToAnalyticsCategory() {
			return AnalyticsCategory.fixedVoice;
		}
	},
	/**
	 * The constant is TV but its serialized and toString name is fixedTV.
	 */
	@SerializedName("fixedTV")
	TV {
		@Override
		public int getIconResId() {
			return ProductTypeResourceIds.DrawableRes.drawableRes2131231612;
		}

		@Override
		public AnalyticsCategory mapToAnalyticsCategory() {
			return AnalyticsCategory.fixedTV;
		}
	},
	@SerializedName("bundle")
	BUNDLE {
		@Override
		public int getIconResId() {
			return ProductTypeResourceIds.DrawableRes.drawableRes2131231490;
		}

		@Override
		public AnalyticsCategory mapToAnalyticsCategory() {
			return AnalyticsCategory.bundle;
		}
	},
	@SerializedName("ictCloudServices")
	ICT_CLOUD {
		@Override
		public int getIconResId() {
			return ProductTypeResourceIds.DrawableRes.drawableRes2131231600;
		}

		@Override
		public AnalyticsCategory mapToAnalyticsCategory() {
			// ICT cloud reports under the B2B ICT analytics category, not a same-named one.
			return AnalyticsCategory.b2bICT;
		}
	},
	@SerializedName("subscriptionService")
	SUBSCRIPTION_SERVICE {
		@Override
		public int getIconResId() {
			return ProductTypeResourceIds.DrawableRes.drawableRes2131231600;
		}

		@Override
		public AnalyticsCategory mapToAnalyticsCategory() {
			return AnalyticsCategory.subscriptionService;
		}
	},

	@SerializedName("mobilePhone")
	MOBILE_PHONE {
		@Override
		public int getIconResId() {
			return ProductTypeResourceIds.DrawableRes.drawableRes2131231600;
		}

		@Override
		public AnalyticsCategory mapToAnalyticsCategory() {
			// Mobile phone reports under the prepaid analytics category, so analytics cannot tell
			// the two apart.
			return AnalyticsCategory.mobilePrepaid;
		}
	},

	@SerializedName("fixedPhone")
	FIXED_PHONE {
		@Override
		public int getIconResId() {
			// Fixed phone shares its icon with fixed voice.
			return ProductTypeResourceIds.DrawableRes.drawableRes2131231598;
		}

		@Override
		public AnalyticsCategory mapToAnalyticsCategory() {
			return AnalyticsCategory.fixedPhone;
		}
	},

	@SerializedName("router")
	ROUTER {
		@Override
		public int getIconResId() {
			return ProductTypeResourceIds.DrawableRes.drawableRes2131231609;
		}

		@Override
		public AnalyticsCategory mapToAnalyticsCategory() {
			return AnalyticsCategory.router;
		}
	},

	@SerializedName("router4g")
	ROUTER4G {
		@Override
		public int getIconResId() {
			// Router and 4G router share one icon but keep separate analytics categories.
			return ProductTypeResourceIds.DrawableRes.drawableRes2131231609;
		}

		@Override
		public AnalyticsCategory mapToAnalyticsCategory() {
			return AnalyticsCategory.router4g;
		}
	},

	@SerializedName("smartwatch")
	SMARTWATCH {
		@Override
		public int getIconResId() {
			return ProductTypeResourceIds.DrawableRes.drawableRes2131231611;
		}

		@Override
		public AnalyticsCategory mapToAnalyticsCategory() {
			return AnalyticsCategory.smartwatch;
		}
	};

	/**
	 * Declared abstract so every constant must supply both; a new constant without them fails to
	 * compile.
	 */
	public abstract int getIconResId();
	public abstract AnalyticsCategory mapToAnalyticsCategory();

	@Override
	public String toString() {
		try {
			// Each constant here has a body, so getClass() is an anonymous subclass; getField
			// still finds the public static constant field because it also searches superclasses.
			Field field = getClass().getField(name());
			SerializedName enumLabel = field.getAnnotation(SerializedName.class);
			// Every constant here carries the annotation, so null is only reachable for a constant
			// added without one.
			if (enumLabel == null) return null;
			return enumLabel.value();
		} catch (NoSuchFieldException e) {
			// Falls back to Enum's toString, the constant name such as ROUTER4G, if the field
			// lookup fails.
			return super.toString();
		}
	}
}
