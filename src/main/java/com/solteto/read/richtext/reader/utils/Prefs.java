package com.solteto.read.richtext.reader.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings. premium is 1 for a user who owns the in-app purchase, else 0; only
 * Check_Purchase writes it.
 */
public class Prefs {
    private final SharedPreferences preferences;

    public Prefs(Context context) {
        preferences = context.getSharedPreferences("rtf_reader_prefs", Context.MODE_PRIVATE);
    }

    public int getPremium() {
        return preferences.getInt("premium", 0);
    }

    public void setPremium(int premium) {
        preferences.edit().putInt("premium", premium).apply();
    }
}
