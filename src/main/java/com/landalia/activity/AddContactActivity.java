/*
 * Checks the typed camera id, password and name, then stores a new camera for the signed-in
 * account in the shared camera list. The id must be digits only, the password must not be empty,
 * and the id must not already be listed, and the checks run in that order. The name falls back to
 * the id. On success the screen broadcasts the add-success action, shows a toast and closes.
 */
package com.landalia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.calrezo.ipc.R;
import com.landalia.data.Contact;
import com.landalia.global.FList;
import com.landalia.global.NpcCommon;
import com.landalia.utils.T;
import com.p2p.core.P2PHandler;

/**
 * Adds a camera that is already on the network by its id and password (and a name); the add flow's
 * screens close on "com.calrezo.ADD_CONTACT_SUCCESS".
 */
public class AddContactActivity extends BaseActivity implements View.OnClickListener {
    private EditText inputId;
    private EditText inputName;
    private EditText inputPwd;

    @Override
    public int getActivityInfo_2() {
        return 92;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_ipc_add_contact);
        showHeadView(true);
        showReturnView(true);
        showTitleView(true);
        setTitle(getString(R.string.add_device_ipc));
        inputId = (EditText) findViewById(R.id.input_device_id);
        inputName = (EditText) findViewById(R.id.input_contact_name);
        inputPwd = (EditText) findViewById(R.id.input_contact_pwd);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String id = inputId.getText().toString().trim();
        String name = inputName.getText().toString().trim();
        String pwd = inputPwd.getText().toString().trim();
        // matches needs the whole trimmed text to be digits, so both "123a" and an empty field
        // fail here.
        if (!id.matches("\\d+")) {
            T.showShort(this, R.string.input_device_id);
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            T.showShort(this, R.string.input_device_pwd);
            return;
        }
        // A non-null answer from isContact means this id is already in the list, so nothing is
        // inserted.
        if (FList.getInstance().isContact(id) != null) {
            T.showShort(this, R.string.contact_already_exist);
            return;
        }
        Contact contact = new Contact();
        contact.contactId = id;
        // A name left empty after trimming becomes the id, so camera 123 added with no name is
        // shown as "123".
        contact.contactName = TextUtils.isEmpty(name) ? id : name;
        contact.activeUser = NpcCommon.mThreeNum;
        contact.userPassword = pwd;
        // The typed password stays in userPassword, and the form from EntryPassword goes in
        // contactPassword, which ApMonitorActivity passes when it calls the camera.
        contact.contactPassword = P2PHandler.getInstance().EntryPassword(pwd);
        FList.getInstance().insert(contact);
        sendBroadcast(new Intent("com.calrezo.ADD_CONTACT_SUCCESS"));
        T.showShort(this, R.string.add_success);
        finish();
    }
}
