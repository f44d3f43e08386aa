// Stands in for com.libzxing.activity.CaptureActivity (a QR-scanning screen, not served by Maven Central; a
// camera scanning engine, so a plain stand-in): there is no camera here, so the code the scanner would read
// is typed in; OK answers RESULT_OK with it as the device serial ("nbiot-sn"), Back cancels.
package com.libzxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText code = new EditText(this);
        code.setHint("QR code");
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            String text = code.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra("nbiot-sn", text));
            finish();
        });
        root.addView(code);
        root.addView(ok);
        setContentView(root);
    }
}
