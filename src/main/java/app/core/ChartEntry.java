package app.core;

/**
 * One point of a bar chart: the value, the month label it stands under, and its currency.
 */
public interface ChartEntry {

    double getYValues();

    String getXValuesMonth();

    String getCurrency();
}
