/*
 * Activity with no members, opened by the payment screen's openWashActivity.
 */
package com.jalvolio.cwf.ui.activities;

import android.app.Activity;

public class WashActivity extends Activity {
}
