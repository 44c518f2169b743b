/*
 * Builds the e-bill notification form card. The constructor injects dependencies and inflates the
 * card. setItems stores the type-to-item map and hands each entry, paired with this view, to
 * EntryRenderer, and addEntryView labels an item, wires its checked listener and appends it to
 * mItemContainer. Checked changes reach onItemCheckedChanged, which reports to the presenter and
 * unchecks conflicting items according to the selection's logic. optionItems is shared state: it
 * stays null until setItems runs, and getFields, getData and onItemCheckedChanged all read it. The
 * presenter must be set before any method that forwards to it.
 */
package com.meldalio.oneapp.billing.components.activateebill.components.notificationformcard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.billing.components.activateebill.components.notificationformcard.elements.NotificationOptionItem;
import com.meldalio.oneapp.billing.data.entity.ebill.EbillNotificationOption;
import com.meldalio.oneapp.billing.data.entity.ebill.EbillNotificationSelection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.ActivateEbillView;
import app.core.ActivateEbillView.OnEbillEnabledStateChangeListener;
import app.core.BillingBuilder;
import app.core.BillingNavigator;
import app.core.BillingViewInjector;
import app.core.CheckboxController;
import app.DoNotNotifySelectedPredicate;
import app.core.EbillNotificationContract.NotificationPresenter;
import app.core.EbillNotificationContract.NotificationView;
import app.core.EntryRenderer;
import app.core.EntryValueSelector;
import app.core.ErrorContract;
import app.core.FlowableMap;
import io.reactivex.functions.Function;
import javax.inject.Inject;
import app.core.ItemResetConsumer;
import app.core.ItemValueMapper;
import app.core.LanguageService;
import app.core.LifecycleEvent;
import io.reactivex.Observable;
import app.core.ObservableFilter;
import app.core.ObservableToList;
import io.reactivex.internal.functions.ObjectHelper;
import app.core.OptionItemChangeListener;
import app.OtherItemPredicate;
import app.OtherItemResetConsumer;
import app.core.BillingScreenResourceIds.Ids;
import app.core.BillingScreenResourceIds.Layouts;
import app.core.BillingScreenResourceIds.Strings;
import app.core.ServiceLocator;
import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Serves as notification view, error target and e-bill activation view at once; errors arriving
 * through ErrorContract are routed to the presenter.
 */
public class NotificationFormCardView extends FrameLayout implements NotificationView, ErrorContract, ActivateEbillView {

    /**
     * Its logic decides the mode: OR gives single choice (one default item is checked, others are
     * unchecked when one is checked, and getFields returns nothing), and any other value gives
     * multiple choice.
     */
    protected EbillNotificationSelection selection;

    /**
     * Null until setItems runs; its iteration order decides which item becomes the OR-mode default
     * and the order in which entries reach EntryRenderer.
     */
    protected Map<EbillNotificationOption.Type, NotificationOptionItem> optionItems;

    /**
     * Only stored and handed out through getFormEnabler; this class does not call it itself.
     */
    protected OnEbillEnabledStateChangeListener activateEbillBtnEnabledStateChangeListener;

    @BindView(Ids.ITEM_CONTAINER)
    LinearLayout mItemContainer;

    /**
     * Filled by the first inject call in the constructor and then cast to BillingBuilder for the
     * second one, so the order of those two calls matters.
     */
    @Inject
    public BillingNavigator mBillingBuilder;

    @Inject
    public LanguageService mLanguageService;

    protected NotificationPresenter presenter;

    /**
     * Injection runs before inflation, and ButterKnife.bind must follow inflate so that
     * mItemContainer is found in the inflated layout; items arrive later through setItems.
     */
    public NotificationFormCardView(final Context context, final EbillNotificationSelection selection) {
        super(context);

        ((BillingViewInjector) ServiceLocator.getComponent()).inject(this);
        ((BillingBuilder) mBillingBuilder).inject(this);

        LayoutInflater.from(getContext()).inflate(Layouts.NOTIFICATION_FORM_CARD, this, true);
        ButterKnife.bind(this);

        this.selection = selection;
    }

    @Override
    public void setPresenter(final NotificationPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Only forwards to the presenter, so setPresenter must have been called first or this throws
     * NullPointerException.
     */
    @Override
    public void bindToLifecycle(final Observable<LifecycleEvent> useCaseIteratorObservable) {
        presenter.bindToLifecycle(useCaseIteratorObservable);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public final Map<EbillNotificationOption.Type, NotificationOptionItem> getItems() {
        return this.optionItems;
    }

    @Override
    @SuppressLint("CheckResult")
    public void setItems(final Map<EbillNotificationOption.Type, NotificationOptionItem> items) {
        // Stored before rendering and before the default selection, because onItemCheckedChanged,
        // getFields and getData all read optionItems.
        this.optionItems = items;

        // Entries are emitted synchronously in map order; no error handler is given, so a failure
        // while rendering is reported through RxJavaPlugins as an OnErrorNotImplementedException.
        Observable.fromIterable(items.entrySet())
                .subscribe(new EntryRenderer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());

        // In OR mode at least one item must be checked. For example, with items in map order
        // EMAIL, SMS, PUSH_NOTIFICATION and none checked, the loop below checks EMAIL and
        // explicitly unchecks SMS and PUSH_NOTIFICATION; if any item was already checked nothing
        // changes, and an empty map leaves everything as is.
        if (selection.getLogic() == EbillNotificationSelection.Logic.OR) {
            boolean hasSelected = false;
            if (optionItems != null && !optionItems.values().isEmpty()) {
                for (final NotificationOptionItem item : optionItems.values()) {
                    if (item.isSelected()) {
                        hasSelected = true;
                        break;
                    }
                }
            }

            if (!hasSelected) {
                boolean shouldBeSelected = true;
                // shouldBeSelected is true only for the first value visited, so only that item is
                // set to checked.
                for (final NotificationOptionItem item : optionItems.values()) {
                    item.setSelected(shouldBeSelected);
                    shouldBeSelected = false;
                }
            }
        }
    }

    @Override
    public final List<CheckboxController> getFields() {
        // OR mode contributes no checkbox fields and returns a fresh empty list; otherwise each
        // item's value from ItemValueMapper is collected in map order.
        if (selection.getLogic() == EbillNotificationSelection.Logic.OR) {
            return new ArrayList<>();
        } else {
            // Collects the checkable input of every option item into a list.
            final Observable source = Observable.fromIterable(optionItems.values());
            final ItemValueMapper mapper = ItemValueMapper.INSTANCE;
            ObjectHelper.requireNonNull(mapper, "mapper is null");
            final Observable mapped = new FlowableMap<>(source, mapper);
            final Observable pre = RxJavaPlugins.onAssembly(mapped);

            ObjectHelper.verifyPositive(16, "capacityHint");
            final Single list = new ObservableToList<>(pre);

            final Single result = RxJavaPlugins.onAssembly(list);

            // The source is an in-memory iterable with no scheduler involved, so blockingGet
            // completes on the calling thread.
            return (List<CheckboxController>) result.blockingGet();
        }
    }

    @Override
    public final EbillNotificationSelection getSelection() {
        return this.selection;
    }

    @Override
    public final OnEbillEnabledStateChangeListener getFormEnabler() {
        return this.activateEbillBtnEnabledStateChangeListener;
    }

    @Override
    public void setOnActivateEbillBtnEnabledStateChangeListener(final OnEbillEnabledStateChangeListener formEnabler) {
        this.activateEbillBtnEnabledStateChangeListener = formEnabler;
    }

    /**
     * Errors are not displayed by this view; they go to the presenter's handleError.
     */
    @Override
    public final void showError(final Throwable cause) {
        presenter.handleError(cause);
    }

    @Override
    @SuppressLint("CheckResult")
    public final Object getData() {
        // Guards the presenter call, since before setItems no items have been rendered or
        // reported.
        if (optionItems == null) {
            throw new IllegalStateException("You have to call setItems before you call getValues!");
        }
        // Returns whatever the presenter yields; this view does not read the items itself.
        return presenter.getSelectedInputs();
    }

    // Adds an option item to the card, sets its labels and listens to its checked state.
    public static void addEntryView(final NotificationFormCardView view, final Map.Entry entry) {
        final EbillNotificationOption.Type type = (EbillNotificationOption.Type) entry.getKey();
        final NotificationOptionItem item = (NotificationOptionItem) entry.getValue();
        // An item that arrives already checked is reported here, because its checked listener is
        // only attached on the next line and would not see that earlier state.
        if (item.isSelected()) {
            view.presenter.onOptionSelected(type, item.getAdditionalInput());
        }
        item.setCheckedListener(new OptionItemChangeListener(view, type, item));
        // The null check must precede the switches below, because switching on a null enum throws
        // NullPointerException; it runs after the presenter call and listener setup above.
        if (type == null) {
            throw new IllegalArgumentException("type parameter cannot be null!");
        }

        // Each supported type maps to one label string and any other constant throws, so a new
        // type needs a case in all three switches.
        final int labelRes;
        switch (type) {
            case EMAIL:
                labelRes = Strings.NOTIFICATION_EMAIL;
                break;
            case PUSH_NOTIFICATION:
                labelRes = Strings.NOTIFICATION_PUSH;
                break;
            case SMS:
                labelRes = Strings.NOTIFICATION_SMS;
                break;
            case DO_NOT_NOTIFY:
                labelRes = Strings.NOTIFICATION_DO_NOT_NOTIFY;
                break;
            default:
                throw new IllegalArgumentException("Not supported parameter value: " + type);
        }
        item.setInputLabel(view.mLanguageService.getString(labelRes, new Object[0]));

        // Only EMAIL and SMS get an additional input label and hint; PUSH_NOTIFICATION and
        // DO_NOT_NOTIFY get empty text.
        final CharSequence additionalLabel;
        switch (type) {
            case EMAIL:
                additionalLabel = view.mLanguageService.getString(Strings.NOTIFICATION_EMAIL_LABEL, new Object[0]);
                break;
            case PUSH_NOTIFICATION:
            case DO_NOT_NOTIFY:
                additionalLabel = "";
                break;
            case SMS:
                additionalLabel = view.mLanguageService.getString(Strings.NOTIFICATION_SMS_LABEL, new Object[0]);
                break;
            default:
                throw new IllegalArgumentException("Not supported parameter value: " + type);
        }
        item.setAdditionalInputLabel(additionalLabel);

        CharSequence additionalHint = "";
        switch (type) {
            case EMAIL:
                additionalHint = view.mLanguageService.getString(Strings.NOTIFICATION_EMAIL_HINT, new Object[0]);
                break;
            case PUSH_NOTIFICATION:
            case DO_NOT_NOTIFY:
                break;
            case SMS:
                additionalHint = view.mLanguageService.getString(Strings.NOTIFICATION_SMS_HINT, new Object[0]);
                break;
            default:
                throw new IllegalArgumentException("Not supported parameter value: " + type);
        }
        item.setAdditionalInputHint(additionalHint);

        // The divider flag was fixed when the item was built; items are appended in the order
        // addEntryView is called, full width and wrapping their height.
        item.mDivider.setVisibility(item.hideDivider ? View.GONE : View.VISIBLE);
        view.mItemContainer.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    // Reports the checked state to the presenter and deselects items that exclude the checked one.
    public static void onItemCheckedChanged(final NotificationFormCardView view, final EbillNotificationOption.Type type,
            final NotificationOptionItem item, final boolean checked) {
        // Checking reports the type together with the additional input, which is null when that
        // input is disabled; unchecking reports only the input, without the type.
        if (checked) {
            view.presenter.onOptionSelected(type, item.getAdditionalInput());
            // In multiple-choice mode, checking any type other than DO_NOT_NOTIFY passes the items
            // of entries accepted by DoNotNotifySelectedPredicate to ItemResetConsumer and leaves
            // the rest alone.
            if (view.selection.getLogic() != EbillNotificationSelection.Logic.OR
                    && !type.equals(EbillNotificationOption.Type.DO_NOT_NOTIFY)) {
                final Observable entries = Observable.fromIterable(view.optionItems.entrySet());
                final DoNotNotifySelectedPredicate predicate = DoNotNotifySelectedPredicate.INSTANCE;
                ObjectHelper.requireNonNull(predicate, "predicate is null");
                final Observable filtered = new ObservableFilter<>(entries, predicate);
                final Observable filteredEntries = RxJavaPlugins.onAssembly(filtered);
                final EntryValueSelector selector = EntryValueSelector.INSTANCE;
                ObjectHelper.requireNonNull(selector, "mapper is null");
                final Observable values = new FlowableMap<>(filteredEntries, selector);
                (RxJavaPlugins.onAssembly(values))
                        .subscribe(ItemResetConsumer.INSTANCE, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                return;
            }
            // Reached in OR mode for any type, and in multiple-choice mode when DO_NOT_NOTIFY
            // itself is checked: every item accepted by OtherItemPredicate for this item goes to
            // OtherItemResetConsumer.
            final Observable items = Observable.fromIterable(view.optionItems.values());
            final OtherItemPredicate otherItemPredicate = new OtherItemPredicate(item);
            ObjectHelper.requireNonNull(otherItemPredicate, "predicate is null");
            final Observable otherItems = new ObservableFilter<>(items, otherItemPredicate);
            (RxJavaPlugins.onAssembly(otherItems))
                    .subscribe(OtherItemResetConsumer.INSTANCE, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            return;
        }
        view.presenter.onOptionDeselected(item.getAdditionalInput());
    }

    /**
     * Same effect as deselectOption: both only call setSelected(false), which requires install to
     * have run on the item.
     */
    public static void deselectItem(final NotificationOptionItem item) {
        item.setSelected(false);
    }

    /**
     * True only for the DO_NOT_NOTIFY entry while its item is checked; the key is compared with
     * equals, so a null key throws NullPointerException.
     */
    public static boolean isDoNotNotifySelected(final Map.Entry entry) {
        return ((EbillNotificationOption.Type) entry.getKey()).equals(EbillNotificationOption.Type.DO_NOT_NOTIFY)
                && ((NotificationOptionItem) entry.getValue()).isSelected();
    }

    public static void deselectOption(final NotificationOptionItem item) {
        item.setSelected(false);
    }

    /**
     * Compares by reference, so only the very same item instance counts as not other.
     */
    public static boolean isOtherItem(final NotificationOptionItem item, final NotificationOptionItem other) {
        return other != item;
    }

}
