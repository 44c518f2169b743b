/*
 * Static helpers that turn service data into display values. They cover icon and label resource
 * ids for product categories and consumption groups, numeric codes for consumption types, and an
 * outage banner model chosen from the outage's time window. They also convert, range-check and
 * format data amounts. Units are matched case-insensitively as "mb"/"mib" or "gb"/"gib", and one
 * gigabyte counts as 1000 megabytes.
 */
package app.core;

import com.meldalio.oneapp.service.data.entities.service.ServiceOutage;
import com.meldalio.oneapp.service.data.entities.service.details.Consumption;
import com.meldalio.oneapp.service.data.entities.service.details.ConsumptionGroup;
import com.meldalio.oneapp.serviceinterface.data.DataRange;
import com.meldalio.oneapp.serviceinterface.data.DataUnit;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractInstant;

public final class ServiceUtils {

    /**
     * Null and any category not listed fall back to the default icon. Several categories share an
     * icon; for example, ROUTER and ROUTER4G reuse the internet icon, and FIXED_PHONE reuses the
     * voice icon.
     */
    public static int getServiceTypeIcon(ProductCategory productCategory) {
        if (productCategory == null) {
            return R.drawable.ic_default;
        }
        switch (productCategory) {
            case FIXED_INTERNET:
                return R.drawable.ic_internet;
            case FIXED_VOICE:
                return R.drawable.ic_voice;
            case MOBILE_INTERNET:
                return R.drawable.ic_mobile;
            case MOBILE_POSTPAID:
                return R.drawable.ic_default;
            case MOBILE_PREPAID:
                return R.drawable.ic_default;
            case MOBILE_HYBRID:
                return R.drawable.ic_default;
            case TV:
                return R.drawable.ic_tv;
            case SUBSCRIPTION_SERVICE:
                return R.drawable.ic_default;
            case MOBILE_PHONE:
                return R.drawable.ic_default;
            case ROUTER:
                return R.drawable.ic_internet;
            case ROUTER4G:
                return R.drawable.ic_internet;
            case SMARTWATCH:
                return R.drawable.ic_watch;
            case FIXED_PHONE:
                return R.drawable.ic_voice;
            default:
                return R.drawable.ic_default;
        }
    }

    /**
     * Unlike the icon lookup, there is no fallback here. An unlisted type throws
     * IllegalArgumentException, and a null type throws NullPointerException from the enum switch.
     */
    public static int getConsumptionGroupLabel(ConsumptionGroup.Type type) {
        switch (type) {
            case DATA:
                return R.string.data;
            case EXTRA:
                return R.string.extra;
            case MESSAGES:
                return R.string.messages;
            case ROAMING:
                return R.string.roaming;
            case VOICE:
                return R.string.voice;
            case PREPAID:
                return R.string.prepaid;
            case UNITS:
                return R.string.units;
            default:
                throw new IllegalArgumentException("Not implemented type: " + type);
        }
    }

    /**
     * Codes 0, 1 and 2 follow the order NAME_ONLY, NAME_AND_VALUE, LINE. Any other type throws
     * IllegalArgumentException, and null throws NullPointerException.
     */
    public static int getConsumptionTypeCode(Consumption.Type type) {
        switch (type) {
            case NAME_ONLY:
                return 0;
            case NAME_AND_VALUE:
                return 1;
            case LINE:
                return 2;
            default:
                throw new IllegalArgumentException("Wrong type argument: " + type);
        }
    }

    /**
     * Returns null whenever no banner applies. That covers a missing outage or validity, a missing
     * start or current time, a future outage without an end, and an outage that has already ended.
     */
    public static ServiceOutage.ServiceOutageModel buildOutageModel(LanguageService languageService,
                                                                    DateFormatUtil dateFormatUtil,
                                                                    ServiceOutage outage) {
        if (outage == null) {
            return null;
        }
        ServiceOutage.Validity validFor = outage.getValidFor();
        if (validFor == null) {
            return null;
        }
        DateTime startDateTime = validFor.getStartDateTime();
        AbstractInstant currentDateTime = validFor.getCurrentDateTime();
        DateTime endDateTime = validFor.getEndDateTime();
        if (startDateTime == null || currentDateTime == null) {
            return null;
        }
        // Only a current time strictly before the start counts as future, so a current time equal
        // to the start is treated as started. A future banner needs both bounds in its message, so
        // a missing end gives null.
        if (currentDateTime.isBefore(startDateTime)) {
            if (endDateTime == null) {
                return null;
            }
            CharSequence startDate = dateFormatUtil.format(languageService.getString(R.string.outage_start), startDateTime);
            CharSequence endDate = dateFormatUtil.format(languageService.getString(R.string.outage_end), endDateTime);
            return new ServiceOutage.ServiceOutageModel(ServiceOutage.ServiceOutageType.FUTURE_OUTAGE,
                                                        languageService.getString(R.string.future_outage, startDate, endDate),
                                                        languageService.getString(R.string.outage_footer));
        } else if (endDateTime == null) {
            // Started with no end means an unplanned outage. If a substitute exists, its label is
            // shown, or its name when the label is null or empty.
            ServiceOutage.SubstituteProduct substituteProduct = outage.getSubstituteProduct();
            if (substituteProduct == null) {
                return new ServiceOutage.ServiceOutageModel(ServiceOutage.ServiceOutageType.UNPLANNED_OUTAGE,
                                                            languageService.getString(R.string.unplanned_outage),
                                                            languageService
                                                                    .getString(R.string.unplanned_outage_description));
            }
            String substituteName = substituteProduct.getLabel();
            if (substituteName == null || substituteName.isEmpty()) {
                substituteName = substituteProduct.getName();
            }
            return new ServiceOutage.ServiceOutageModel(ServiceOutage.ServiceOutageType.UNPLANNED_OUTAGE_WITH_SUBSTITUE,
                                                        languageService.getString(R.string.unplanned_outage_substitute,
                                                                                  substituteName),
                                                        languageService.getString(R.string.outage_footer));
        } else if (currentDateTime.isBefore(endDateTime)) {
            // Started, and the end is still ahead: a planned outage whose message shows only the
            // end date.
            CharSequence endDate = dateFormatUtil.format(languageService.getString(R.string.outage_end), endDateTime);
            return new ServiceOutage.ServiceOutageModel(ServiceOutage.ServiceOutageType.PLANNED_OUTAGE,
                                                        languageService.getString(R.string.planned_outage, endDate),
                                                        languageService.getString(R.string.outage_footer));
        } else {
            // A current time at or after the end means the outage is over, so there is no banner.
            return null;
        }
    }

    public static float toMegabytes(DataUnit dataUnit) {
        //1GB = 1000MB
        //so 100MB of 1GB would be 10%
        String unit = dataUnit.getUnit();
        boolean inGb = unit.equalsIgnoreCase("gb") || unit.equalsIgnoreCase("gib");
        return inGb
               ? dataUnit.getValue() * 1000
               : dataUnit.getValue();
    }

    /**
     * Formats whole numbers without decimals (0.0 -> 0)
     * and all other numbers with two decimals (0.2 -> 0.20).
     *
     * @param number to format
     * @return formatted number as string
     */
    public static String formatNumber(Float number) {
        // The fraction comes from truncation toward zero, so -1.5 gives -0.5. A null number throws
        // on unboxing.
        float decimal = number - number.intValue();
        // Only an exactly zero fraction prints as an integer. For example, 3.0 gives "3", while
        // 3.004 gives "3.00" using the default locale's decimal separator.
        if (Float.valueOf(decimal).compareTo(0.0F) == 0) {
            return Integer.toString(number.intValue());
        } else {
            return String.format(Locale.getDefault(), "%.2f", number);
        }
    }

    /**
     * Smallest value in the range, or 0 for a null range. An empty value list would yield
     * Integer.MAX_VALUE, so isAboveRangeMinimum checks emptiness before calling this.
     */
    private static int minValue(DataRange range) {
        if (range == null) {
            return 0;
        }
        int min = Integer.MAX_VALUE;
        for (int value : range.getValues()) {
            if (value < min) {
                min = value;
            }
        }
        return min;
    }

    /**
     * Checks whether the value of the given unit reaches the smallest value of the range.
     * Only ranges given in MB/MiB or GB/GiB are considered.
     *
     * @param range         range with the allowed values and their unit
     * @param configuration unit whose value is checked
     * @return true if the value is greater than or equal to the smallest value of the range
     */
    public static boolean isAboveRangeMinimum(DataRange range, DataUnit configuration) {
        // A missing configuration, range or value list gives false.
        if (configuration == null || range == null || range.getValues().isEmpty()) {
            return false;
        }
        String mbUnit = range.getUnit();
        boolean mb = mbUnit.equalsIgnoreCase("mb") || mbUnit.equalsIgnoreCase("mib");
        // Only the range's unit is checked; the configuration's own unit is never read, and its
        // raw value is compared with the range minimum. For example, a range of {500, 1000} in MB
        // with a value of 700 gives true.
        if (mb) {
            return configuration.getValue() >= minValue(range);
        } else {
            // GB ranges use the same comparison as MB ranges, and any other range unit returns
            // false whatever the value.
            String gbUnit = range.getUnit();
            boolean gb = gbUnit.equalsIgnoreCase("gb") || gbUnit.equalsIgnoreCase("gib");
            if (gb && configuration.getValue() >= minValue(range)) {
                return true;
            }
        }
        return false;
    }

    //Value + space + unit
    public static String formatDataUnit(DataUnit dataUnit) {
        // Null yields an empty string.
        if (dataUnit == null) {
            return "";
        }
        String unit = dataUnit.getUnit();
        // MB and GB spellings are normalised, and other units are simply upper-cased. For example,
        // 1.5 "gib" gives "1.50 GB" and 2 "kb" gives "2 KB"; a null unit string throws.
        boolean mb = unit.equalsIgnoreCase("mb") || unit.equalsIgnoreCase("mib");
        if (mb) {
            unit = "MB";
        } else {
            boolean gb = unit.equalsIgnoreCase("gb") || unit.equalsIgnoreCase("gib");
            if (gb) {
                unit = "GB";
            }
        }
        return formatNumber(dataUnit.getValue()) + " " + unit.toUpperCase();
    }
}
