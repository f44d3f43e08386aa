package com.calrezo.smarthome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calrezo.smarthome.R;

/**
 * Gives an account its phone number and password, with a code sent to the phone, as
 * ResetPhoneActivity changes them; its link leads back to giving the account an e-mail instead.
 */
public class InitPhoneActivity extends ResetPhoneActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.txt_use_phone_init));
        TextView txtUseEmail = findViewById(R.id.txt_use_email_get_back_password);
        txtUseEmail.setText(R.string.txt_use_email_init);
        txtUseEmail.setVisibility(View.VISIBLE);
        txtUseEmail.setOnClickListener(v -> {
            startActivity(new Intent(this, InitEmailActivity.class));
            finish();
        });
    }
}
