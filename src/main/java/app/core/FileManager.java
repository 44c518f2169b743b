package app.core;

import android.content.Context;

import java.io.File;

/**
 * The core's file store (the app's private files), handed to the core data store by the app
 * module.
 */
public class FileManager {

    private final File directory;

    public FileManager(Context context) {
        this.directory = context.getFilesDir();
    }

    public File getDirectory() {
        return directory;
    }
}
