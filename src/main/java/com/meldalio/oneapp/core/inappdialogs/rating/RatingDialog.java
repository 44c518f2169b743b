package com.meldalio.oneapp.core.inappdialogs.rating;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import com.meldalio.oneapp.core.inappdialogs.rating.entity.Action;
import com.meldalio.oneapp.core.inappdialogs.rating.entity.ActionType;

import java.util.HashMap;
import java.util.Map;

import app.core.AnalyticsTracker;
import app.core.AlertDisplay;
import app.core.InAppMessage;
import app.core.RatingDialogListener;
import app.core.ServiceLocator;
import io.reactivex.subjects.PublishSubject;

/**
 * The content of an in-app rating dialog: one button per score. A chosen score leads to the
 * feedback screen through the listener.
 */
public class RatingDialog extends LinearLayout {

    static final String TYPE_RATING = "rating";
    static final int MAX_SCORE = 5;

    public final Context mContext;
    public final AnalyticsTracker mAnalyticsUtil;
    private final RatingDialogListener listener;
    private InAppMessage inAppMessage;
    private String messageId;
    private boolean actionTaken;

    public RatingDialog(Context context, RatingDialogListener listener) {
        super(context);
        this.mContext = context;
        this.listener = listener;
        this.mAnalyticsUtil = ((AlertDisplay) ServiceLocator.getComponent()).analyticsTrackerLazy().get();
        setOrientation(HORIZONTAL);
    }

    /**
     * Builds the score buttons, then tells the subject whether the message is a rating and can be
     * shown (true) or not (false).
     */
    public void setData(InAppMessage message, String type, String messageId, PublishSubject<Boolean> subject) {
        this.inAppMessage = message;
        this.messageId = messageId;
        removeAllViews();
        for (int score = 1; score <= MAX_SCORE; score++) {
            final int selected = score;
            Button button = new Button(mContext);
            button.setText(String.valueOf(score));
            button.setOnClickListener(v -> onScoreSelected(selected));
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        subject.onNext(TYPE_RATING.equals(type));
    }

    private void onScoreSelected(int score) {
        actionTaken = true;
        listener.onRatingSubmitted(new Action(null, ActionType.FEEDBACK, null), score, null);
        listener.onDismissed();
    }

    public boolean isActionTaken() {
        return actionTaken;
    }

    public InAppMessage getInAppMessage() {
        return inAppMessage;
    }

    /**
     * The campaign id and whether the user acted on the dialog.
     */
    public Map<String, String> createAnalyticsParams(boolean actionTaken) {
        Map<String, String> params = new HashMap<>();
        params.put("campaign_id", messageId);
        params.put("action_taken", String.valueOf(actionTaken));
        return params;
    }
}
