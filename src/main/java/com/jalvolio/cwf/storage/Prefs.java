/*
 * Wraps the private cwf_prefs SharedPreferences file. It reads the user id under user_id,
 * returning null when unset, and saves the card mask asynchronously through apply.
 */
package com.jalvolio.cwf.storage;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Prefs {

    private final SharedPreferences mPreferences;

    @Inject
    public Prefs(Context context) {
        mPreferences = context.getSharedPreferences("cwf_prefs", Context.MODE_PRIVATE);
    }

    public String getUserId() {
        return mPreferences.getString("user_id", null);
    }

    public void setCardMask(String cardMask) {
        mPreferences.edit().putString("card_mask", cardMask).apply();
    }
}
