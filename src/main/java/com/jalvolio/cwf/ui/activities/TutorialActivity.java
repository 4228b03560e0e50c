/*
 * Activity with no members, opened by the payment screen's openTutorialActivity.
 */
package com.jalvolio.cwf.ui.activities;

import android.app.Activity;

public class TutorialActivity extends Activity {
}
