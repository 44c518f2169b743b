/*
 * Builds the service widget's RemoteViews: a blank default layout, a message layout filled in as
 * login, launch, retry or error, and pagination controls and click targets added to layouts built
 * elsewhere. Text comes from the language service, and click actions are PendingIntents built from
 * WidgetIntents. Each builder returns a new RemoteViews, so callers can bind per-widget actions
 * without touching other widgets.
 */
package app.core;

import android.app.PendingIntent;
import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

public final class ServiceWidgetViews extends BaseRouter implements AppWidgetContract.ViewFactory {
   protected final WidgetIntents eventIntents;
    protected final LanguageService stringProvider;

    public ServiceWidgetViews(Context context, WidgetIntents eventIntents2, LanguageService stringProvider2) {
        super(context);
        eventIntents = eventIntents2;
        stringProvider = stringProvider2;
    }

    @Override
    public final RemoteViews buildDefaultView(Context context) {
        return new RemoteViews(context.getPackageName(), WidgetResources.LayoutIds.defaultLayout);
    }

    @Override
    public final RemoteViews buildLoginView(Context context) {
        // Login and launch get their PendingIntents from the injected eventIntents with a fixed
        // tag string, unlike retry, which builds its own broadcast.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), WidgetResources.LayoutIds.messageLayout);
        remoteViews.setImageViewResource(WidgetResources.ViewIds.icon, WidgetResources.DrawableIds.loginIcon);
        remoteViews.setTextViewText(WidgetResources.ViewIds.message, stringProvider.getString(WidgetResources.StringIds.loginMessage, new Object[0]));
        remoteViews.setTextViewText(WidgetResources.ViewIds.actionButton, stringProvider.getString(WidgetResources.StringIds.loginButton, new Object[0]));
        remoteViews.setOnClickPendingIntent(WidgetResources.ViewIds.actionButton, eventIntents.createLoginPendingIntent(context, "login"));
        // 0 is View.VISIBLE. The message layout is shared by several builders, so each one sets
        // the button visibility itself.
        remoteViews.setViewVisibility(WidgetResources.ViewIds.actionButton, 0);
        return remoteViews;
    }

    @Override
    public final RemoteViews buildLaunchView(Context context) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), WidgetResources.LayoutIds.messageLayout);
        remoteViews.setImageViewResource(WidgetResources.ViewIds.icon, WidgetResources.DrawableIds.infoIcon);
        remoteViews.setTextViewText(WidgetResources.ViewIds.message, stringProvider.getString(WidgetResources.StringIds.launchMessage, new Object[0]));
        remoteViews.setTextViewText(WidgetResources.ViewIds.actionButton, stringProvider.getString(WidgetResources.StringIds.launchButton, new Object[0]));
        remoteViews.setOnClickPendingIntent(WidgetResources.ViewIds.actionButton, eventIntents.createLaunchPendingIntent(context, "launch"));
        remoteViews.setViewVisibility(WidgetResources.ViewIds.actionButton, 0);
        return remoteViews;
    }

    @Override
    public final RemoteViews buildRetryView(Context context) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), WidgetResources.LayoutIds.messageLayout);
        remoteViews.setImageViewResource(WidgetResources.ViewIds.icon, WidgetResources.DrawableIds.infoIcon);
        remoteViews.setTextViewText(WidgetResources.ViewIds.message, stringProvider.getString(WidgetResources.StringIds.retryMessage, new Object[0]));
        remoteViews.setTextViewText(WidgetResources.ViewIds.actionButton, stringProvider.getString(WidgetResources.StringIds.retryButton, new Object[0]));
        // The retry intent is built without a widget id and under fixed request code 1005, so it
        // is the same for every widget.
        remoteViews.setOnClickPendingIntent(WidgetResources.ViewIds.actionButton, PendingIntent.getBroadcast(context, 1005, WidgetIntents.createRetryProfileIntent(context), 0));
        remoteViews.setViewVisibility(WidgetResources.ViewIds.actionButton, 0);
        return remoteViews;
    }

    @Override
    public final RemoteViews buildErrorView(Context context) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), WidgetResources.LayoutIds.messageLayout);
        remoteViews.setImageViewResource(WidgetResources.ViewIds.icon, WidgetResources.DrawableIds.errorIcon);
        remoteViews.setTextViewText(WidgetResources.ViewIds.message, stringProvider.getString(WidgetResources.StringIds.errorMessage, new Object[0]));
        // 8 is View.GONE, so the error layout offers no action button.
        remoteViews.setViewVisibility(WidgetResources.ViewIds.actionButton, 8);
        return remoteViews;
    }

    // currentIndex is 1-based
    @Override
    public final void applyPagination(Context context, RemoteViews views, int widgetId, int currentIndex, int serviceCount) {

        // With currentIndex 1-based, 1 of 3 gives next only and 3 of 3 gives previous only. A
        // single service hides both arrows.
        boolean hasNext = serviceCount > 1 && currentIndex < serviceCount;
        boolean hasPrevious = serviceCount > 1 && currentIndex > 1;

        // Each arrow and its placeholder get opposite visibility, so exactly one of the pair is
        // shown.
        if (hasNext) {
            views.setViewVisibility(WidgetResources.ViewIds.nextButton, View.VISIBLE);
            views.setViewVisibility(WidgetResources.ViewIds.nextPlaceholder, View.GONE);
        } else {
            views.setViewVisibility(WidgetResources.ViewIds.nextButton, View.GONE);
            views.setViewVisibility(WidgetResources.ViewIds.nextPlaceholder, View.VISIBLE);
        }

        if (hasPrevious) {
            views.setViewVisibility(WidgetResources.ViewIds.previousButton, View.VISIBLE);
            views.setViewVisibility(WidgetResources.ViewIds.previousPlaceholder, View.GONE);
        } else {
            views.setViewVisibility(WidgetResources.ViewIds.previousButton, View.GONE);
            views.setViewVisibility(WidgetResources.ViewIds.previousPlaceholder, View.VISIBLE);
        }

        // Using the widget id as the request code keeps each widget's PendingIntent distinct.
        // Handlers are attached even to arrows that are hidden.
        views.setOnClickPendingIntent(WidgetResources.ViewIds.nextButton, PendingIntent.getBroadcast(context, widgetId, WidgetIntents.createShowNextIntent(context, widgetId), 0));
        views.setOnClickPendingIntent(WidgetResources.ViewIds.previousButton, PendingIntent.getBroadcast(context, widgetId, WidgetIntents.createShowPreviousIntent(context, widgetId), 0));
    }

    @Override
    public final void setPageIndicator(RemoteViews views, int index, int count) {
        // Produces text such as 3/5. Callers pass the 1-based position and the list size.
        views.setTextViewText(WidgetResources.ViewIds.pageIndicator, index + "/" + count);
    }

    @Override
    public final void bindPreviousClick(Context context, RemoteViews views, int widgetId) {
        // Click areas use the same widget-id request code as the arrows but different intents.
        views.setOnClickPendingIntent(WidgetResources.ViewIds.previousClickArea, PendingIntent.getBroadcast(context, widgetId, WidgetIntents.createPreviousClickIntent(context, widgetId), 0));
    }

    @Override
    public final void bindNextClick(Context context, RemoteViews views, int widgetId) {
        views.setOnClickPendingIntent(WidgetResources.ViewIds.nextClickArea, PendingIntent.getBroadcast(context, widgetId, WidgetIntents.createNextClickIntent(context, widgetId), 0));
    }

    @Override
    public final void bindServiceAction(Context context, RemoteViews views, int widgetId, boolean hasBusinessService, boolean hasPrivateService) {
        // Binds nothing unless a private service exists. With both kinds, the private button gets
        // a PRIVATE category intent; with only a private service, the business button gets
        // BUSINESS.
        if (!hasPrivateService) {
            return;
        }

        if (hasBusinessService) {
            views.setOnClickPendingIntent(WidgetResources.ViewIds.privateButton,
                    PendingIntent.getBroadcast(context, widgetId, WidgetIntents.createCategoryIntent(context, widgetId, ContactCategorySelection.ContactCategory.PRIVATE), 0));
        } else {
            views.setOnClickPendingIntent(WidgetResources.ViewIds.businessButton,
                    PendingIntent.getBroadcast(context, widgetId, WidgetIntents.createCategoryIntent(context, widgetId, ContactCategorySelection.ContactCategory.BUSINESS), 0));
        }
    }

}
