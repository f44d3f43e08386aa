/*
 * Collects three values for a new lock user and hands them back to the calling screen. The user ID
 * is typed into a text field. The unlock type is picked from a three-option wheel dialog. The
 * nickname comes from a tag list, or from a text dialog when the "Other" tag is chosen. The
 * picker's choice reaches the screen through a Handler message that sets the lock-type text. The
 * confirm button reads all three values back from their views, requires each to be non-empty, and
 * returns them as RESULT_OK extras.
 */
package com.calrezo.onoff;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.onoff.adpter.StringTagAdapter;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.dialog.MDDialog;
import com.calrezo.widget.edittext.ClearEditText;
import com.calrezo.widget.flexbox.interfaces.OnFlexboxSubscribeListener;
import com.calrezo.widget.flexbox.widget.TagFlowLayout;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：选择用户身份
 */
public class ChoiceUserIdentityActivity extends GwBaseActivity {
    /**
     * Message code that the picker callback posts; the handler reacts to no other code.
     */
    private static final int MESSAGE_UP_DATA = 1000;
    private ClearEditText etname;
    private TagFlowLayout flowlayout;
    private TextView txtlocktype;
    private TextView txtlocktypetips;
    private OptionsPickerView optionsPickerView;
    /**
     * Backing list for the unlock-type wheel. It is rebuilt each time the picker opens, and the
     * picker's first-level index points into it.
     */
    private ArrayList<String> cardItem = new ArrayList<>();
    /**
     * Last unlock type picked. The picker callback writes it and the handler reads it; it stays
     * empty until the first pick.
     */
    private String typeOP = "";
    private TextView txtnikename;
    /**
     * Relationship labels shown as tags. The "Other" entry is matched by its string in onSubscribe
     * to decide whether to ask for a custom nickname.
     */
    private List<String> sourceData;
    private StringTagAdapter adapter;
    private TextView titletvRight;
    private ImageView titlebarredpoint;
    private ImageView titlebarmore;
    private TextView subtitlebartitle;
    private MaterialSpinner titlebartitlespinner;
    private TextView titlebartitle;
    private FrameLayout titlebar;
    private ImageView titlebarreturn;
    private ImageView titlebarshare;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_UP_DATA) {
                // The confirm step reads this view's text, not typeOP, so a pick counts only once
                // this message has been handled.
                txtlocktype.setText(typeOP);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onoff_activity_choice_user_identity);
        UsefullUtill.headerViewHeightAdjust(this, findViewById(R.id.header_view));
        StatusBarUtil.setColor(this, BaseApplication.getMyApplication().getResources().getColor(R.color.main_bg), 50);
        XlinkUtils.StatusBarLightMode(this);
        // Must follow setContentView, because initView looks up views from that layout.
        initView();
    }

    private void initView() {
        flowlayout = (TagFlowLayout) findViewById(R.id.flow_layout);
        txtlocktype = (TextView) findViewById(R.id.txt_lock_type);
        txtlocktypetips = (TextView) findViewById(R.id.txt_lock_type_tips);
        etname = (ClearEditText) findViewById(R.id.et_name);
        txtnikename = (TextView) findViewById(R.id.txt_nike_name);
        titletvRight = (TextView) findViewById(R.id.title_tv_Right);
        titlebarredpoint = (ImageView) findViewById(R.id.title_bar_redpoint);
        titlebarmore = (ImageView) findViewById(R.id.title_bar_more);
        subtitlebartitle = (TextView) findViewById(R.id.sub_title_bar_title);
        titlebartitlespinner = (MaterialSpinner) findViewById(R.id.title_bar_title_spinner);
        titlebartitle = (TextView) findViewById(R.id.title_bar_title);
        titlebarreturn = (ImageView) findViewById(R.id.title_bar_return);
        // The lock-type label and its tip both open the same picker, through the shared case in
        // onClickListener.
        txtlocktype.setOnClickListener(this);
        txtlocktypetips.setOnClickListener(this);
        titlebarreturn.setOnClickListener(this);
        titlebartitle.setText(R.string.onoff_Add_user_list);
        titletvRight.setOnClickListener(this);
        titletvRight.setVisibility(View.VISIBLE);
        titletvRight.setText(getResources().getString(R.string.ok_button));
        flowlayout.setMode(1);
        sourceData = new ArrayList<>();

        // The order here is the order the tags are shown in; the last entry, "Other", is the one
        // compared against in onSubscribe.
        sourceData.add(getString(R.string.onoff_Own));
        sourceData.add(getString(R.string.onoff_Wife));
        sourceData.add(getString(R.string.onoff_husband));
        sourceData.add(getString(R.string.onoff_grandpa));
        sourceData.add(getString(R.string.onoff_grandma));
        sourceData.add(getString(R.string.onoff_Dad));
        sourceData.add(getString(R.string.onoff_Mom));
        sourceData.add(getString(R.string.onoff_Son));
        sourceData.add(getString(R.string.onoff_daughter));
        sourceData.add(getString(R.string.onoff_Grandson));
        sourceData.add(getString(R.string.onoff_granddaughter));
        sourceData.add(getString(R.string.onoff_Other));
        adapter = new StringTagAdapter(this, sourceData);
        // Called with the current tag selection, of which only the first element is used.
        adapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> datas) {
                BaseApplication.getLogger().e("已选择" + datas.size() + "个");
                // Example: if the first selected tag is "Dad", the nickname view shows that label
                // directly. If it is "Other", a dialog opens and the nickname is whatever is typed
                // there.
                if (datas.get(0).equals(getString(R.string.onoff_Other))) {
                    showChangeNameDialog(getString(R.string.onoff_nickname), getString(R.string.onoff_Please_input_user_name), getString(R.string.onoff_Daring), new MDDialog.OnMultiClickListener() {
                        @Override
                        public void onClick(View clickView, View contentViewView) {
                            String nikeName = ((ClearEditText) contentViewView.findViewById(R.id.edit0)).getText().toString();
                            // Copied untrimmed; trimming and the empty check happen only on
                            // confirm.
                            txtnikename.setText(nikeName);
                        }
                    });
                } else {
                    txtnikename.setText(datas.get(0));
                }
            }
        });
        flowlayout.setAdapter(adapter);
    }

    private void showChioceDLDialog() {
        // Cleared first so that repeated openings do not append the three options again and grow
        // the wheel to six, nine, and so on.
        cardItem.clear();
        cardItem.add(getResources().getString(R.string.onoff_Fingerprint_unlocking));
        cardItem.add(getString(R.string.onoff_Access_lock));
        cardItem.add(getString(R.string.onoff_Password_unlock));

        //带有布局的 OptionPickerView
        optionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = cardItem.get(options1);
                BaseApplication.getLogger().d("tx:" + tx);
                typeOP = tx;
                // The label updates when the handler runs the message, after this callback has
                // returned, not inline.
                handler.sendEmptyMessage(MESSAGE_UP_DATA);
            }
        })
                .setLayoutRes(R.layout.dialog_choise_picker, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        TextView tvOk = (TextView) v.findViewById(R.id.tv_ok);
                        TextView tvDeleteTips = (TextView) v.findViewById(R.id.tv_finish);
                        tvDeleteTips.setText(getString(R.string.onoff_User_unlock_type));
                        tvOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                long currentTime = System.currentTimeMillis();
                                BaseApplication.getLogger().e("currentTime:" + currentTime);
                                // returnData reports the wheel's current position to the select
                                // listener above. It is called before dismiss so the choice is
                                // delivered while the picker is still open.
                                optionsPickerView.returnData();
                                BaseApplication.getLogger().e("currentTime:" + System.currentTimeMillis());
                                optionsPickerView.dismiss();
                                BaseApplication.getLogger().e("currentTime:" + System.currentTimeMillis());
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                optionsPickerView.dismiss();
                            }
                        });
                    }
                })
                .setTextColorCenter(getResources().getColor(R.color.text_17ad4))
                .setContentTextSize(18)
                .isDialog(true)
                .setCyclic(false, false, false)
                .build();
        // Passing one list gives a one-level wheel, which matches the single index read in
        // onOptionsSelect.
        optionsPickerView.setPicker(cardItem);
        optionsPickerView.show();
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.title_bar_return:
                finish();
                break;
            case R.id.txt_lock_type:
            case R.id.txt_lock_type_tips:
                showChioceDLDialog();
                break;
            case R.id.title_tv_Right:
                // The checks run in order: user ID, then lock type, then nickname. The first empty
                // value shows its own error and returns, leaving no result set.
                String userId = etname.getText().toString().trim();
                if (SmartHomeUtils.isEmptyString(userId)) {
                    XlinkUtils.shortErrTips(getString(R.string.onoff_User_id_cannot_be_empty));
                    return;
                }

                // The lock type is read from the label the handler filled. Until a pick has been
                // processed it is empty and blocks confirmation.
                String userLockType = txtlocktype.getText().toString().trim();
                if (SmartHomeUtils.isEmptyString(userLockType)) {
                    XlinkUtils.shortErrTips(getString(R.string.onoff_The_user_lock_type_cannot_be_empty));
                    return;
                }
                String userNikeName = txtnikename.getText().toString().trim();
                if (SmartHomeUtils.isEmptyString(userNikeName)) {
                    XlinkUtils.shortErrTips(getString(R.string.onoff_The_user_nickname_cannot_be_empty));
                    return;
                }
                // The caller reads the result under the keys "lockType", "nikeName" and "userId",
                // so those strings must stay in step with the receiving side.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("lockType", userLockType);
                bundle.putString("nikeName", userNikeName);
                bundle.putString("userId", userId);
                intent.putExtras(bundle);
                // RESULT_OK is set only here, after all three checks pass. Leaving through
                // title_bar_return finishes without setting any result.
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void deviceData(String data) {

    }
}
