/*
 * Keeps the application context derived from the given context; a null context leaves it null and
 * selects empty default settings.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder
{
    public final Context appContext;
    public SettingsConfig config;
    public SettingsDefaults defaultSettings;

    public ContextHolder(Context context)
    {
        appContext = context != null ? context.getApplicationContext() : null;

        if (context == null)
            defaultSettings = SettingsDefaults.EMPTY;
    }
}
