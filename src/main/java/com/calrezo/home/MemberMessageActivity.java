/*
 * A chat screen between the signed-in user and one family member, whose id arrives as the
 * "user_id" intent extra. History is fetched ten at a time through MemberMessageManage, and offset
 * counts the messages already held so each request asks for older ones. Older pages arrive in
 * MyCallback and are put at the front of the list. Sent messages are appended by
 * SendMemberMessageCallback after the server accepts them, and incoming ones are appended when a
 * broadcast is relayed through mHandler. Each change ends in refreshData, which sorts by creation
 * time and rebinds the list; the emoji popup and keyboard are managed around the input box.
 */
package com.calrezo.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.FamiliarRecyclerViewOnScrollListener;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.Constant;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.HomeManage;
import com.calrezo.baselibrary.manage.MemberMessageManage;
import com.calrezo.baselibrary.mode.MemberMessage;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.utils.Time;
import com.calrezo.utils.UsefullUtill;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiPopup;
import com.vanniktech.emoji.listeners.OnEmojiPopupDismissListener;
import com.vanniktech.emoji.listeners.OnEmojiPopupShownListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;

public class MemberMessageActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * Gap in milliseconds (300,000) between two neighbouring messages above which the later one
     * gets its own timestamp header.
     */
    private static final long FIVE_MIN = 1000 * 60 * 5;

    /**
     * The long literal makes every derived constant long arithmetic: ONE_YEAR is 86,400,000 × 365
     * = 31,536,000,000, which would overflow an int.
     */
    private static final long ONE_DAY = 1000L * 60 * 60 * 24;

    private static final long ONE_WEEK = ONE_DAY * 7;

    private static final long ONE_YEAR = ONE_DAY * 365;

    /**
     * The what code for messages that the broadcast receiver hands to mHandler.
     */
    private static final int MSG_NEW_MESSAGE_COME = 10000;

    private EmojiEditText editMessage;
    private ImageView imgBack;
    private TextView txtTittle;
    private FamiliarRecyclerView recyclerMemberMessage;
    private FamiliarEasyAdapter<MemberMessage> mAdapter;
    private ViewGroup mainContainer;

    /**
     * Id of the member being chatted with; it is 0 when the intent carries no "user_id". Its
     * string form keys the member name, icon, read state and paging calls.
     */
    private int useId;
    private List<MemberMessage> memberMessages = new ArrayList<>();

    /**
     * Number of messages held in memberMessages. It grows by each fetched page, each sent message
     * and each received one, and it is passed as the paging offset for the next older page.
     */
    private int offset;

    private MemberMessageManage.Callback callback;

    /**
     * Created as a field, so it is bound to the looper of the thread that builds the activity. All
     * list refreshes are posted here so they run on that thread.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == MSG_NEW_MESSAGE_COME){
                if(msg.getData() != null){
                    // The received text comes from the broadcast's "content" extra, or "" when
                    // that extra is absent.
                    String message = msg.getData().getString("content","");
                    MemberMessage memberMessage = new MemberMessage();
                    memberMessage.setContent(message);
                    // An incoming message is recorded as sent from the member (from = useId) to
                    // the current user.
                    memberMessage.setTo(BaseApplication.getMyApplication().getUserInfo().getId());
                    memberMessage.setUser_id(BaseApplication.getMyApplication().getUserInfo().getId());
                    memberMessage.setFrom(useId);
                    memberMessage.setCreate_date(Time.getUTCDate());

                    // Keeps offset equal to the number of held messages, so the next older-page
                    // request starts after everything already shown.
                    offset++;

                    memberMessages.add(memberMessage);

                    // The refresh is posted as a separate step on the same handler, then the list
                    // jumps to its last, newest item.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            refreshData();
                            if(memberMessages.size() >0){
                                recyclerMemberMessage.scrollToPosition(memberMessages.size() - 1);
                            }
                        }
                    });
                    // The chat is open, so the member's messages are marked read as soon as a new
                    // one is shown.
                    MemberMessageManage.getInstance().setMemberMessagesRead(useId +"");
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.home_activity_member_message);

        showHeadView(true);

        // MyCallback holds the activity weakly, and the same instance serves both the first load
        // and every later page load.
        callback = new MyCallback(this);

        imgSend = findViewById(R.id.img_send);
        editMessage = findViewById(R.id.edit_message);
        imgBack = findViewById(R.id.title_bar_return);
        txtTittle = findViewById(R.id.title_bar_title);
        recyclerMemberMessage = findViewById(R.id.recycler_member_messages);
        imgExpression = findViewById(R.id.img_expression);

        titleBar = findViewById(R.id.title_bar);
        mainContainer = findViewById(R.id.main_container);

        imgSend.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        imgExpression.setOnClickListener(this);

        imgSend.setOnTouchListener(this);
        imgExpression.setOnTouchListener(this);

        // The watcher caps the input at 200 bytes and restores the previous text when an edit goes
        // over.
        editMessage.addTextChangedListener(new MyTextWatcher(this));

        useId = getIntent().getIntExtra("user_id", 0);

        txtTittle.setText(HomeManage.getInstance().getMemberName(useId+""));

        // First page: offset is still 0 here and the page size is 10. The result arrives in
        // MyCallback, which appends nothing and only dismisses the progress indicator when the
        // page is empty.
        MemberMessageManage.getInstance().getMemberMessages(useId+"",offset, 10, callback);

        MemberMessageManage.getInstance().setMemberMessagesRead(useId+"");

        recyclerMemberMessage.addOnScrollListener(new FamiliarRecyclerViewOnScrollListener(recyclerMemberMessage.getLayoutManager()
        ) {
            @Override
            public void onScrolledToBottom() {
            }

            // Reaching the top asks for the next 10 older messages from the current offset. A
            // progress indicator is shown, and MyCallback dismisses it whether the page is empty
            // or not.
            @Override
            public void onScrolledToTop() {
                showHUDProgress();
                MemberMessageManage.getInstance().getMemberMessages(useId+"",offset, 10, callback);
            }
        });

        setUpEmojiPopup();
    }

    /**
     * Pads a number to two digits for the date string passed to getWeek, e.g. 3 becomes "03" while
     * 12 stays "12".
     */
    private String numFormat(int number){
        String result = "";
        if(number >= 10){
            result = number+"";
        }else{
            result = "0"+number;
        }
        return result;
    }

    /**
     * Sorts ascending by creation time, so the oldest message comes first. Prepended pages and
     * appended messages can both be out of place before this sort, and Collections.sort is stable,
     * so messages with equal times keep their order. The first call creates the adapter over this
     * same list instance and scrolls to the end. Later calls only notify, because the adapter
     * already sees the mutated list.
     */
    private void refreshData(){

        Collections.sort(memberMessages, new Comparator<MemberMessage>(){
            public int compare(MemberMessage arg0, MemberMessage arg1) {
                return arg0.getCreate_date().getTime() == arg1.getCreate_date().getTime() ? 0 : (arg0.getCreate_date().getTime() > arg1.getCreate_date().getTime() ? 1:-1);
            }
        });

        if(mAdapter == null){
            mAdapter = new FamiliarEasyAdapter<MemberMessage>(this, R.layout.home_item_member_message,memberMessages) {
                @Override
                public void onBindViewHolder(ViewHolder viewHolder, int position) {

                    // Tapping any message row goes to onClick's member_message_item branch, which
                    // closes the emoji popup and the keyboard.
                    viewHolder.findView(R.id.member_message_item).setOnClickListener(MemberMessageActivity.this);
                    TextView createDate = (TextView) viewHolder.findView(R.id.txt_create_time);
                    View viewLeft = viewHolder.findView(R.id.view_left);
                    View viewRight = viewHolder.findView(R.id.view_right);

                    // Both bubbles start hidden because recycled rows may still show the side used
                    // by their previous message.
                    viewLeft.setVisibility(View.GONE);
                    viewRight.setVisibility(View.GONE);

                    ImageView customerService = (ImageView) viewHolder.findView(R.id.img_customer_service);
                    TextView feedBackService = (TextView) viewHolder.findView(R.id.txt_feedback_customer_service);
                    ImageView customer = (ImageView) viewHolder.findView(R.id.img_customer);
                    TextView feedbackCustomer = (TextView) viewHolder.findView(R.id.txt_feedback_customer);

                    boolean isShowFlag = false;
                    MemberMessage messageItem = memberMessages.get(position);

                    // Only the first row gets a header, plus any row more than five minutes after
                    // the one before it. For messages at 10:00, 10:03 and 10:09, headers appear on
                    // the first and third rows only, since the gaps are 3 and 6 minutes.
                    if(position == 0){
                        isShowFlag = true;
                    }else if(position >0 ){
                        if(memberMessages.size() > 1){
                            MemberMessage previous = memberMessages.get(position-1);
                            if(messageItem.getCreate_date().getTime() - previous.getCreate_date().getTime()
                                    > FIVE_MIN){
                                isShowFlag = true;
                            }else{
                                isShowFlag = false;
                            }
                        }
                    }

                    // The header format depends on the message's age against the current UTC time.
                    // Under a day it is "HH:mm:ss"; between a day and a week it is the weekday
                    // plus time; between a week and a year it is "MM-dd HH:mm:ss"; older messages
                    // use getGMTTimeStr's default format. The comparisons are strict, so an age of
                    // exactly ONE_DAY, ONE_WEEK or ONE_YEAR falls to the last branch.
                    if(isShowFlag){
                        createDate.setText(Time.getGMTTimeStr(messageItem.getCreate_date().getTime()));
                        Date date = Time.getUTCDate();
                        if(date.getTime() - messageItem.getCreate_date().getTime() < ONE_DAY){
                            String time = Time.getGMTTimeStr(messageItem.getCreate_date().getTime(), "HH:mm:ss");
                            createDate.setText(time);
                        }else if(date.getTime() - messageItem.getCreate_date().getTime() > ONE_DAY
                                && date.getTime() - messageItem.getCreate_date().getTime() < ONE_WEEK){
                            // The date is converted with dateToZhDate and rebuilt as year-MM-dd,
                            // with month and day padded by numFormat, because that is the string
                            // getWeek takes. Calendar months are zero-based, hence the +1.
                            Date zhDate = Time.dateToZhDate(messageItem.getCreate_date());
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(zhDate);
                            String week = SmartHomeUtils.getWeek(BaseApplication.getMyApplication(),
                                    calendar.get(Calendar.YEAR) + "-"
                                            +numFormat(calendar.get(Calendar.MONTH) +1) +"-"+numFormat(calendar.get(Calendar.DAY_OF_MONTH)));
                            week += " " + Time.getGMTTimeStr(messageItem.getCreate_date().getTime(), "HH:mm:ss");
                            createDate.setText(week);
                        }else if(date.getTime() - messageItem.getCreate_date().getTime() > ONE_WEEK
                                && date.getTime() - messageItem.getCreate_date().getTime() < ONE_YEAR){
                            String showTimeStr = Time.getGMTTimeStr(messageItem.getCreate_date().getTime(), "MM-dd HH:mm:ss");
                            createDate.setText(showTimeStr);
                        }else{
                            createDate.setText(Time.getGMTTimeStr(messageItem.getCreate_date().getTime()));
                        }
                        createDate.setVisibility(View.VISIBLE);
                    }else{
                        createDate.setVisibility(View.GONE);
                    }

                    // Messages whose sender is the current user go in the right bubble with the
                    // user's avatar; all others go left with the member's icon. The head
                    // placeholder is tinted first, and loadImage replaces it only when an avatar
                    // URL is present.
                    if(messageItem.getFrom() == BaseApplication.getMyApplication().getUserInfo().getId()){
                        viewRight.setVisibility(View.VISIBLE);
                        feedbackCustomer.setText(messageItem.getContent());
                        feedbackCustomer.setVisibility(View.VISIBLE);
                        customer.setImageResource(R.drawable.main_right_image_head);
                        customer.setColorFilter(getResources().getColor(R.color.btn_regist_color));
                        if(!TextUtils.isEmpty(BaseApplication.getMyApplication().getUserInfo().getAvatar())) {
                            String icon = BaseApplication.getMyApplication().getUserInfo().getAvatar();
                            SmartHomeUtils.loadImage(BaseApplication.getMyApplication(),
                                    customer, icon, R.drawable.main_right_image_head, true,true);
                        }
                    }else{
                        viewLeft.setVisibility(View.VISIBLE);
                        feedBackService.setText(messageItem.getContent());
                        feedBackService.setVisibility(View.VISIBLE);
                        customerService.setImageResource(R.drawable.main_right_image_head);
                        customerService.setColorFilter(getResources().getColor(R.color.btn_regist_color));
                        if(!TextUtils.isEmpty(HomeManage.getInstance().getMemberIconUrl(useId+""))) {
                            String icon = HomeManage.getInstance().getMemberIconUrl(useId+"");
                            SmartHomeUtils.loadImage(BaseApplication.getMyApplication(),
                                    customerService, icon, R.drawable.main_right_image_head, true,true);
                        }
                    }
                }
            };
            recyclerMemberMessage.setAdapter(mAdapter);
            if(memberMessages.size() >0){
                recyclerMemberMessage.scrollToPosition(memberMessages.size() - 1);
            }
        }else{
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are throttled through judgeClick, keyed on this layout id with a 100 ms window. A
        // click inside the window is logged and ignored.
        if(!UsefullUtill.judgeClick(R.layout.home_activity_member_message, 100L)){
            BaseApplication.getLogger().e("点击过快！");
            return ;
        }
        // Empty input is refused with a tip. Otherwise the text is sent and the box is cleared at
        // once, but the message enters the list only when SendMemberMessageCallback.onSuccess
        // runs.
        if(v.getId() == imgSend.getId()){
            String message = editMessage.getText().toString();
            if(TextUtils.isEmpty(message)){
                XlinkUtils.shortErrTips(BaseApplication.getMyApplication().obtainString(R.string.err_could_not_send_empty_message));
                return ;
            }
            sendMemberMessage(message);
            editMessage.setText("");
        }else if(v.getId() == imgBack.getId()){
            finish();
        }else if(v.getId() == imgExpression.getId()){
            emojiPopup.toggle();
        }else if(v.getId() == R.id.member_message_item){
            if (emojiPopup != null) {
                if(emojiPopup.isShowing()) {
                    emojiPopup.dismiss();
                }
            }
            // The popup is closed first, then the keyboard is shown and immediately hidden, so the
            // keyboard always ends up hidden.
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editMessage, InputMethodManager.SHOW_FORCED);
            imm.hideSoftInputFromWindow(editMessage.getWindowToken(), 0);
        }
    }


    private ImageView imgSend,imgExpression;
    /**
     * Text as it stood before the latest edit, captured in beforeTextChanged so that an edit over
     * the byte limit can be reverted.
     */
    private String beforeChange;

    private EmojiPopup emojiPopup;
    private View titleBar;

    /**
     * The popup is attached to the main container and types into editMessage. Its listeners switch
     * the expression button's icon to the soft-keyboard image while the popup is open and back
     * again when it closes, so the icon shows what a tap will switch to.
     */
    private void setUpEmojiPopup() {
        emojiPopup = EmojiPopup.Builder.fromRootView(mainContainer).setOnEmojiPopupShownListener(
                new OnEmojiPopupShownListener() {
            @Override
            public void onEmojiPopupShown() {
                imgExpression.setImageResource(R.drawable.img_softkey);
            }
        }).setOnEmojiPopupDismissListener(
                new OnEmojiPopupDismissListener() {
            @Override
            public void onEmojiPopupDismiss() {
                imgExpression.setImageResource(R.drawable.icon_expression);
            }
        }).build(editMessage);
    }

    @Override
    protected void onStop() {
        // The popup is closed when the activity stops, so it does not stay attached to a screen
        // that is no longer visible.
        if (emojiPopup != null) {
            if(emojiPopup.isShowing()) {
                emojiPopup.dismiss();
            }
        }
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // When the emoji popup is open, the first back press only closes it, and the next press
        // leaves the screen.
        if (emojiPopup != null) {
            if(emojiPopup.isShowing()) {
                emojiPopup.dismiss();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Each callback reaches the activity through a WeakReference. If the activity is gone, get()
     * yields null, and the resulting exception is caught and logged.
     */
    private static class MyTextWatcher implements TextWatcher{

        private WeakReference<MemberMessageActivity> memberMessageActivity;

        public MyTextWatcher(MemberMessageActivity memberMessageActivity) {
            this.memberMessageActivity = new WeakReference<MemberMessageActivity>(memberMessageActivity);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            try {
                memberMessageActivity.get().beforeChange = memberMessageActivity.get().editMessage.getText().toString();
            }catch (Exception e){
                BaseApplication.getLogger().e(e);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                String message  = memberMessageActivity.get().editMessage.getText().toString();
                BaseApplication.getLogger().e("message:" + message);
                // The limit counts bytes in the platform default charset, not characters. In UTF-8
                // a CJK character takes 3 bytes, so about 66 of them fit. Restoring beforeChange
                // runs the watcher again, and the restored text then passes the check.
                if(message.getBytes().length > 200){
                    XlinkUtils.shortErrTips(BaseApplication.getMyApplication().obtainString(R.string.err_message_too_large));
                    //处理过长文字
                    memberMessageActivity.get().editMessage.setText(memberMessageActivity.get().beforeChange);
                }
            }catch (Exception e){
                BaseApplication.getLogger().e(e);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Receives a page of older messages. A null or empty page only dismisses the progress
     * indicator, so offset is unchanged and the next scroll to the top asks for the same range
     * again.
     */
    private static class MyCallback implements MemberMessageManage.Callback{

        private WeakReference<MemberMessageActivity> memberMessageActivity;

        public MyCallback(MemberMessageActivity memberMessageActivity) {
            this.memberMessageActivity = new WeakReference<MemberMessageActivity>(memberMessageActivity);
        }

        @Override
        public void callback(final List<MemberMessage> messages) {
            try{
                BaseApplication.getLogger().e("size:" + (messages == null ? 0 : messages.size()));
                if(messages == null || messages.size() <=0){
                    memberMessageActivity.get().mHandler.post(new Runnable()
                    {
                        @Override
                        public void run() {
                            try {
                                memberMessageActivity.get().dismissHUMProgress();
                            }catch (Exception e){
                                BaseApplication.getLogger().e(e);
                            }
                        }
                    });
                    return ;
                }
                // offset and the list are updated on the callback's own thread before the post.
                // Only the sort, rebind and progress dismissal run on the handler.
                memberMessageActivity.get().offset += messages.size();
                // Older messages are inserted at the front; refreshData then re-sorts the whole
                // list by time.
                memberMessageActivity.get().memberMessages.addAll(0,messages);
                memberMessageActivity.get().mHandler.post(new Runnable()
                {
                    @Override
                    public void run() {
                        try {
                            memberMessageActivity.get().refreshData();
                            memberMessageActivity.get().dismissHUMProgress();
                        }catch (Exception e){
                            BaseApplication.getLogger().e(e);
                        }
                    }
                });
            }catch (Exception e){
                BaseApplication.getLogger().e(e);
            }
        }
    }

    /**
     * Keeps the sent text, because onSuccess logs the response body but builds the displayed
     * message from this stored text.
     */
    private static class SendMemberMessageCallback extends HttpManage.ResultCallback<String> {

        private WeakReference<MemberMessageActivity> memberMessageActivity;
        private String message;

        public SendMemberMessageCallback(MemberMessageActivity memberMessageActivity,String message) {
            this.memberMessageActivity = new WeakReference<MemberMessageActivity>(memberMessageActivity);
            this.message = message;
        }

        @Override
        public void onError(Header[] headers, HttpManage.Error error) {
            try{
                // A null error is only logged. Otherwise the code is turned into readable text by
                // showHttpCode, logged, and shown as a tip.
                if (error == null){
                    BaseApplication.getLogger().e("send message fail!");
                }else {
                    BaseApplication.getLogger().e("code:" + error.getCode() + "\terrString:"
                            +SmartHomeUtils.showHttpCode(error.getCode()));
                    XlinkUtils.shortErrTips(SmartHomeUtils.showHttpCode(error.getCode()));
                }
            }catch (Exception e){
                BaseApplication.getLogger().e(e);
            }
        }

        @Override
        public void onSuccess(int code, String message) {
            try{
                BaseApplication.getLogger().i("code" + code + "\tresponse:" + message);
                MemberMessage memberMessage = new MemberMessage();
                memberMessage.setContent(this.message);
                // A sent message is recorded as from the current user to the member, saved
                // locally, counted in offset, and appended.
                memberMessage.setTo(this.memberMessageActivity.get().useId);
                memberMessage.setUser_id(BaseApplication.getMyApplication().getUserInfo().getId());
                memberMessage.setFrom(BaseApplication.getMyApplication().getUserInfo().getId());
                memberMessage.setCreate_date(Time.getUTCDate());

                MemberMessageManage.getInstance().saveMemberMessage(memberMessage);

                memberMessageActivity.get().offset ++;

                memberMessageActivity.get().memberMessages.add(memberMessage);

                memberMessageActivity.get().mHandler.post(new Runnable()
                {
                    @Override
                    public void run() {
                        try {
                            memberMessageActivity.get().refreshData();
                            if(memberMessageActivity.get().memberMessages.size() >0){
                                memberMessageActivity.get().recyclerMemberMessage.scrollToPosition(memberMessageActivity.get().memberMessages.size() - 1);
                            }
                        }catch (Exception e){
                            BaseApplication.getLogger().e(e);
                        }
                    }
                });
            }catch (Exception e){
                BaseApplication.getLogger().e(e);
            }
        }
    }

    /**
     * Guards against registering the receiver twice when onResume runs again. The receiver stays
     * registered through pause and stop until onDestroy.
     */
    private boolean registed;

    @Override
    protected void onResume() {
        super.onResume();

        if(!registed ){
            registed = true;
            IntentFilter intentFilter = new IntentFilter();
            // The action is MEMBER_MESSAGE_COME followed by the member id, so only broadcasts for
            // this conversation are received.
            intentFilter.addAction(Constant.MEMBER_MESSAGE_COME + useId);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From Android 13 an export flag is required when registering;
                // RECEIVER_NOT_EXPORTED keeps other apps from delivering to this receiver.
                registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(receiver, intentFilter);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if(registed){
            registed = false ;
            // Unregistering only when registed is set means a destroy without a prior onResume
            // does not call unregisterReceiver.
            unregisterReceiver(receiver);
        }
        // Passing null removes every pending post and relayed message, so no refresh runs after
        // the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 发送消息
     */
    private void sendMemberMessage(String message){
        // The member id is sent as a string. The callback keeps the text so it can be shown once
        // the server accepts it.
        HttpManage.getInstance().sendMemberMessage(BaseApplication.getMyApplication(),
                useId+"", message, new SendMemberMessageCallback(this,message));
    }

    /**
     * The broadcast's extras become the Message data, and mHandler's MSG_NEW_MESSAGE_COME branch
     * reads "content" from them.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if(intent != null){
                Message message = new Message();
                message.what = MSG_NEW_MESSAGE_COME;
                message.setData(intent.getExtras());
                mHandler.sendMessage(message);
            }
        }
    };

    /**
     * Dims the send and expression buttons to half opacity while pressed and restores them on
     * release or cancel. Returning false lets the click still reach onClick.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(0.5f);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                v.setAlpha(1f);
                break;
            default:
                break;
        }

        return false;
    }
}
