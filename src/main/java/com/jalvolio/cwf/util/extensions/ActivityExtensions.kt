/*
 * Extension helpers for an Activity: set the window brightness, run an action on the main thread
 * after a delay, and share the log file through a chooser as a content URI.
 */
package com.jalvolio.cwf.util.extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper

import androidx.core.content.FileProvider

import com.jalvolio.cwf.R
import com.jalvolio.cwf.util.LoggerHelper

fun Activity.setBrightness(value: Float) {
    val layoutParams = window.attributes
    // Expected in 0 to 1; a negative value hands brightness back to the system setting.
    layoutParams.screenBrightness = value
    // Assigning the attributes back is what makes the window apply the change.
    window.attributes = layoutParams
}

// Runs the action on the main thread after a 500 ms delay.
fun Activity.task(action: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({ action() }, 500)
}


fun Activity.shareFile() {
    // The authority must match a declared FileProvider, and the file must sit under its configured
    // paths, or this throws.
    val fileUri: Uri = FileProvider.getUriForFile(
        this,
        "com.fcl.mos",
        LoggerHelper.getLogFile(this),
    )
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "*/*"
        putExtra(Intent.EXTRA_STREAM, fileUri)
        // Plain assignment replaces any earlier flags, so the write grant must be added after it.
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }
    startActivity(Intent.createChooser(intent, getString(R.string.share_log_file)))
}
