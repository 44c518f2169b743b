package app.core;

/** One permission's answer. */
public class Permission {
    public final String name;
    public final boolean granted;

    /** Whether the system would explain the permission before asking again (not asked "never again"). */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted) {
        this(name, granted, false);
    }

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    public String getPermission() {
        return name;
    }

    public boolean isGranted() {
        return granted;
    }
}
