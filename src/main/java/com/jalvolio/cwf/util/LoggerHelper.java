/*
 * Path of app.log in the app's private files directory; the method does not create the file.
 */
package com.jalvolio.cwf.util;

import android.content.Context;

import java.io.File;

public class LoggerHelper {

    public static File getLogFile(Context context) {
        return new File(context.getFilesDir(), "app.log");
    }
}
