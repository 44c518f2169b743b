/*
 * Maps each selectable theme to its label and description strings, its AppCompatDelegate
 * night-mode constant and a fixed analytics key.
 */
package app.core

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate

enum class ThemeMode(@StringRes val resStr: Int, @StringRes val description: Int, val themeId: Int, val analyticsKey: String) {
    /**
     * FOLLOW_SYSTEM leaves night mode to the system setting.
     */
    FOLLOW_SYSTEM(Res.theme_follow_system, Res.theme_follow_system_description, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, "Automatic"),
    DARK(Res.theme_dark, Res.theme_dark_description, AppCompatDelegate.MODE_NIGHT_YES, "Dark Mode"),
    LIGHT(Res.theme_light, Res.theme_light_description, AppCompatDelegate.MODE_NIGHT_NO, "Light Mode")
}
