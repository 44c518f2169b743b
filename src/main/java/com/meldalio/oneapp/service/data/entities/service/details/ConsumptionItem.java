/*
 * A consumption amount and its unit, formatted for display through the language service. Units
 * that ConsumptionUtils treats as special are formatted there. Otherwise the number is printed and
 * combined with a localized unit label chosen from the unit string.
 */
package com.meldalio.oneapp.service.data.entities.service.details;

import com.meldalio.oneapp.bannerinterface.IConsumptionValue;

import app.core.R;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.HashMap;

import app.core.ConsumptionUtils;
import app.core.LanguageService;

public class ConsumptionItem implements Serializable, IConsumptionValue {

    /**
     * Sentinel amount marking unlimited consumption.
     */
    public static final Float VALUE_UNLIMITED = -1.0f;

    private float value;
    private String unit;

    @Override
    public Float getValue() {
        return value;
    }

    @Override
    public String getUnit() {
        return unit;
    }

    public boolean isUnlimited() {
        // The primitive value is boxed to Float and compared exactly, so only -1.0f counts as
        // unlimited.
        return VALUE_UNLIMITED.equals(value);
    }

    public String getFormattedValue(LanguageService languageService) {
        if (ConsumptionUtils.isSpecialUnit(getUnit())) {
            return ConsumptionUtils.formatSpecialValue(getValue(), getUnit()).toString();
        } else {
            // Whole numbers print without decimals and fractions with one: 3.0 has ceil 3.0, not
            // greater, so it gives "3", while 2.5 has ceil 3.0 > 2.5 and gives "2.5".
            // String.format uses the default locale, so the decimal separator follows it.
            return languageService.getString(R.string.service__manage_service__consuption_item_format,
                    String.format((Math.ceil(getValue()) > getValue() ? "%.1f" : "%.0f"), getValue()), getUnitLabel(languageService)).toString();
        }
    }

    /**
     * Maps a known unit code to a label resource and a placeholder name, then passes the value
     * under that name so the label text can use it. An unknown unit is returned unchanged with no
     * lookup.
     */
    private String getUnitLabel(LanguageService languageService) {
        AbstractMap<String, Object> keyValues = new HashMap<>();
        int labelId;
        String keyName = "units";

        switch (getUnit()) {
            case "sec": labelId = R.string.core__consumption_units__seconds; keyName = "seconds"; break;
            case "min":   labelId = R.string.core__consumption_units__minutes; keyName = "minutes"; break;
            case "hour":  labelId = R.string.core__consumption_units__hours; keyName = "hours"; break;
            case "day":   labelId = R.string.core__consumption_units__days; keyName = "days"; break;
            case "week":  labelId = R.string.core__consumption_units__weeks; keyName = "weeks"; break;
            case "month": labelId = R.string.core__consumption_units__months; keyName = "months"; break;
            case "year":  labelId = R.string.core__consumption_units__years; keyName = "years"; break;
            case "movies": labelId = R.string.core__consumption_units__movies; keyName = "movies"; break;
            case "videos": labelId = R.string.core__consumption_units__videos; keyName = "videos"; break;
            // "units" keeps the default placeholder name, and "day left" below shares "days" with
            // "day".
            case "units": labelId = R.string.core__consumption_units__units; break;
            case "day left": labelId = R.string.core__consumption_units__days_left; keyName = "days"; break;
            default:      return getUnit();
        }

        keyValues.put(keyName, getValue());

        return languageService.getString(labelId, keyValues).toString();
    }
}
