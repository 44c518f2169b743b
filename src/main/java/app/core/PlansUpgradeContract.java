package app.core;

/**
 * Presenter contract for the plans upgrade view. It adds no members to MvpPresenter.
 */
public interface PlansUpgradeContract extends MvpPresenter {
}
