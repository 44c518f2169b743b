package app.core;

/** The dashboard bill card's model: whether its refresh overlay is shown. */
public class BillCardModel {

    public boolean visible;
}
