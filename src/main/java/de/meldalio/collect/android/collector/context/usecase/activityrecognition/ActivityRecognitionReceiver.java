package de.meldalio.collect.android.collector.context.usecase.activityrecognition;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.ActivityRecognitionResult;

/** Receives the activity updates that RxActivityUpdateReceiver requested and hands them to the controller. */
public class ActivityRecognitionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ActivityRecognitionResult.hasResult(intent)) {
            ActivityRecognitionController.getInstance(context).onNextActivity(ActivityRecognitionResult.extractResult(intent));
        }
    }
}
