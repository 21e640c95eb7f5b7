/*
 * Sign-in screen: the mode extra sets the account field's hint and keyboard to e-mail text or
 * phone digits, and the button passes account and password to LoginBusiness.signIn.
 */
package com.sysato.remoteAbroad.main.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.sysato.remote.R;
import com.sysato.remoteAbroad.util.Utils;

/**
 * Signs in with an e-mail address (extra mode true) or a phone number (mode false) and a password.
 */
public class OALoginActivity extends AppCompatActivity {
    private EditText etAccount;
    private EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_login);
        etAccount = findViewById(R.id.et_account);
        etPassword = findViewById(R.id.et_password);
        // A missing mode extra counts as true, which is the e-mail form.
        if (getIntent().getBooleanExtra("mode", true)) {
            etAccount.setHint(R.string.login_email);
            etAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else {
            etAccount.setHint(R.string.login_phone);
            etAccount.setInputType(InputType.TYPE_CLASS_PHONE);
        }
        findViewById(R.id.btn_sign_in).setOnClickListener(v -> signIn());
    }

    private void signIn() {
        // Only the account is trimmed; the password is taken as typed, spaces included.
        String account = etAccount.getText().toString().trim();
        String password = etPassword.getText().toString();
        // If either field is empty, a message is shown and the screen stays open.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            Utils.show(getString(R.string.input_empty));
            return;
        }
        LoginBusiness.signIn(account, password);
        // The screen closes right after the call; no sign-in result is awaited here.
        finish();
    }
}
