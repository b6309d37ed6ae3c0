/*
 * Logs the given message at error level under the tag "----".
 */
package com.alnora.visionGuardianStar.tool;

import android.util.Log;

public class GetLog {
    public static void getLog(String log) {
        Log.e("----", log);
    }
}
