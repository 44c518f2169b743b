package app.core;

import android.content.Context;
import android.content.res.Resources;

import app.core.cp;

public final class StringResourceResolver {

    public final Resources resources;
    public final String packageName;

    public StringResourceResolver(Context context) {
        // A null context fails here with an explicit message rather than later at first use.
        if (context == null) {
            throw new NullPointerException("null reference");
        } else {
            this.resources = context.getResources();
            // The package name is taken from a known resource, so every lookup searches that
            // package.
            this.packageName = this.resources.getResourcePackageName(cp.u1c3.ˋ);
        }
    }

    /**
     *
     * @param stringName The name of a string resource.
     * @return The text of the located string resource, or <code>null</code> if no such resource can be found.
     */
    public final String getStringByName(String stringName) {

        final int id = resources.getIdentifier(stringName, "string", packageName);
        // getIdentifier returns 0 when no string has this name. That case maps to null, because
        // getString(0) would throw.
        return id == 0? null : resources.getString(id);
    }
}
