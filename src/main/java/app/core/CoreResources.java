package app.core;

/**
 * Resources of the core that other classes read by these names: the recurring periods' texts and
 * the profile image's corner radius.
 */
public final class CoreResources {

    private CoreResources() {
    }

    public static final class StringIds {
        public static final int recurringDaily = R.string.core__recurring_period__daily;
        public static final int recurringWeekly = R.string.core__recurring_period__weekly;
        public static final int recurringBiweekly = R.string.core__recurring_period__biweekly;
        public static final int recurringMonthly = R.string.core__recurring_period__monthly;
        public static final int recurringBimonthly = R.string.core__recurring_period__bimonthly;
        public static final int recurringQuarterly = R.string.core__recurring_period__quarterly;
    }

    public static final class DimenIds {
        public static final int PROFILE_IMAGE_RADIUS = R.dimen.core__profile_image_radius;
    }
}
