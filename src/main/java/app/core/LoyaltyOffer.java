/*
 * Serializable read contract for an offer whose price and recurring charge are optional, checked
 * via hasPrice and hasRecurringChargePeriod.
 */
package app.core;

import com.meldalio.oneapp.core.data.entity.Price;
import com.meldalio.oneapp.serviceinterface.data.LoyaltyProduct;

import java.io.Serializable;
import java.util.List;

public interface LoyaltyOffer extends Serializable {

	String getId();

	String getName();

	String getDescription();

	String getShortDescription();

	List<LoyaltyProduct> getLoyaltyProduct();

	/**
	 * Formatting depends on the supplied language service.
	 */
	CharSequence getPointsFormat(LanguageService languageService);

	Price getPrice();

	String getOfferGroup();

	/**
	 * Takes a caller-supplied fallback period.
	 */
	ChargePeriod getRecurringChargePeriod(ChargePeriod defaultValue);

	boolean hasRecurringChargePeriod();

	boolean hasPrice();

	Integer getRecurringChargeDuration();

	boolean isLoyaltyOffer();
}
