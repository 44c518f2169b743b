package com.meldalio.oneapp;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.work.Configuration;
import androidx.work.WorkManager;

/**
 * Sets WorkManager up as the app starts (what WorkManager's own initializer provider does), with
 * the Application's settings: its workers are made by the component's worker factory.
 */
public class WorkManagerStarter extends ContentProvider {

    @Override
    public boolean onCreate() {
        WorkManager.initialize(getContext(), ((Configuration.Provider) getContext().getApplicationContext()).getWorkManagerConfiguration());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
