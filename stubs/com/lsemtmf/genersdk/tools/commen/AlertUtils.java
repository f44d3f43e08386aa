// Stands in for com.lsemtmf.genersdk.tools.commen.AlertUtils (from a camera vendor's SDK, not served by Maven
// Central): shows a plain alert with a title, a message and an OK button.
package com.lsemtmf.genersdk.tools.commen;

import android.app.AlertDialog;
import android.content.Context;

public class AlertUtils {
    public static void SimpleAlert(Context context, String title, String message) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
