/*
 * Only the premium flag is stored, as a boolean in a private preferences file named settings.
 * apply writes it asynchronously, and a user never marked reads as not premium.
 */
package com.quarolio.changedns.utils

import android.content.Context

/**
 * Keeps the user's settings in SharedPreferences, so they last across starts.
 */
object SettingManager {

    private const val PREFERENCES_NAME = "settings"
    private const val KEY_PREMIUM_USER = "premium_user"

    private fun preferences(context: Context) =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun setPremiumUser(context: Context, isPremium: Boolean) {
        preferences(context).edit().putBoolean(KEY_PREMIUM_USER, isPremium).apply()
    }

    fun isPremiumUser(context: Context): Boolean =
        preferences(context).getBoolean(KEY_PREMIUM_USER, false)
}
