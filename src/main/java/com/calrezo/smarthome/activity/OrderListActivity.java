/*
 * Shows payment orders fetched from the server in a paged list and opens a detail screen for a
 * tapped order. onCreate builds the adapter over myPayOrders and then requests the first page of
 * 10. Each later page is requested by onLoadMore, using receivedCount as the offset.
 * GetOrderListCallback appends parsed orders to myPayOrders, advances receivedCount, and posts a
 * UI update that ends the load-more state and refreshes the adapter. myPayOrders is shared by the
 * adapter, the callback and onItemClick, so a list position indexes straight into it.
 */
package com.calrezo.smarthome.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.FamiliarRefreshRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.hwnbiot.http.Dialogback;
import com.calrezo.hwnbiot.http.HmHttpErrCode;
import com.calrezo.hwnbiot.http.HmHttpManage;
import com.calrezo.smarthome.R;
import com.calrezo.smarthome.modle.MyPayOrder;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.recyclerview.CustomLoadMoreView;
import com.lzy.okgo.model.Response;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderListActivity extends BaseActivity implements FamiliarRefreshRecyclerView.OnLoadMoreListener, FamiliarRecyclerView.OnItemClickListener {

    private FamiliarRefreshRecyclerView recyclerOrderList;
    /**
     * Backing list for the adapter. It is only ever appended to, so earlier pages stay in place as
     * later ones arrive.
     */
    private ArrayList<MyPayOrder> myPayOrders = new ArrayList<>();
    private FamiliarEasyAdapter<MyPayOrder> adapter;
    private CustomLoadMoreView customLoadMoreView;
    /**
     * Offset for the next page: the total number of entries the server returned across successful
     * pages. Entries that failed to parse into MyPayOrder are counted too, so skipped entries
     * still advance the offset. E.g. pages of 10 and 4 give 14, and the next request starts from
     * 14.
     */
    private int receivedCount = 0;

    /**
     * Joins title and subContent on two lines and shrinks only the subContent part to font_size_6.
     * The span starts at content.length() - subContent.length(), which is the start of subContent
     * whether or not a title was prepended. With title "ab" and subContent "xyz", content is
     * "ab\nxyz" (length 6) and the span covers 3 to 6. An empty title yields just subContent, with
     * the span over the whole text.
     */
    private SpannableString getContentSpannableString(final String title, final String subContent) {
        String content = subContent;
        if (!TextUtils.isEmpty(title)) {
            //如果title不为空 则在title后面加上 换行符
            content = title + "\n" + subContent;
        }
        SpannableString s = new SpannableString(content);
        //设置字体大小 (绝对值,单位:像素)
        s.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.font_size_6)), content.length() - subContent.length(), content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return s;
    }

    /**
     * Sends one page request. GetOrderListCallback handles the result and appends to myPayOrders
     * rather than replacing it.
     */
    private void getOrderList(final int offset, final int limit) {
        HmHttpManage.getInstance().getOrderList(offset, limit, new
                GetOrderListCallback(this));
    }

    /**
     * Holds the activity through a WeakReference so a pending request does not keep the screen
     * alive. If the activity has been collected, get() returns null, and the resulting
     * NullPointerException is caught and logged by the surrounding try blocks.
     */
    private static class GetOrderListCallback extends Dialogback<String> {
        private WeakReference<OrderListActivity> orderListActivity;

        public GetOrderListCallback(OrderListActivity a) {

            super(a);
            orderListActivity = new WeakReference<>(a);
        }

        /**
         * Ends the load-more spinner and redraws the list without changing any data. Earlier
         * orders stay visible and another load can be triggered. It is used both for HTTP errors
         * and for exceptions while handling a success response.
         */
        private void fail() {
            try {
                orderListActivity.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            orderListActivity.get().recyclerOrderList.loadMoreComplete();
                            if (null != orderListActivity.get().adapter) {
                                orderListActivity.get().adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {

                            BaseApplication.getLogger().e(e);
                        }
                    }
                });
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }

        @Override
        public void onError(Response<String> response) {

            try {
                fail();
                BaseApplication.getLogger().e("code:" + response.code());
                super.onError(response);
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }

        /**
         * Parses {code, data: {list: [...]}}. Only code 200 appends orders and advances
         * receivedCount. Any other code shows an error tip and leaves nums at 0, which marks the
         * list as having no more data.
         */
        @Override
        public void onSuccess(Response<String> response) {
            try {

                BaseApplication.getLogger().d("code:" + response.code() + "\tbody:" + response.body());
                JSONObject jsonObject = new JSONObject(response.body());
                int code = jsonObject.getInt("code");
                int nums = 0;
                if (200 == code) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    JSONArray jsonArray = data.getJSONArray("list");
                    nums = jsonArray.length();
                    for (int i = 0; i < nums; i++) {
                        // Each entry is converted on its own. A null result is dropped, but the
                        // entry still counts toward nums.
                        MyPayOrder myPayOrder = UsefullUtill.getModelFromJSONStr(jsonArray.getString(i), MyPayOrder.class);
                        if (null != myPayOrder) {
                            orderListActivity.get().myPayOrders.add(myPayOrder);
                        }
                    }
                    orderListActivity.get().receivedCount += nums;

                } else {
                    XlinkUtils.shortErrTips(HmHttpErrCode.errCodeToString(code));
                }
                // Copied into a final local so the Runnable can read it. A value of 0 means an
                // empty page or a non-200 code. A short but non-empty page (say 4 of 10) does not
                // set no-more-data; the next onLoadMore request returns 0 and sets it then.
                final int finalListSize = nums;
                orderListActivity.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            orderListActivity.get().customLoadMoreView.setNoMoreData(finalListSize == 0);

                            orderListActivity.get().recyclerOrderList.loadMoreComplete();
                            if (null != orderListActivity.get().adapter) {
                                orderListActivity.get().adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            BaseApplication.getLogger().e(e);
                        }
                    }
                });
            } catch (Exception e) {
                // Any exception here, including malformed JSON or a missing key, falls back to
                // fail() so the load-more state still ends.
                BaseApplication.getLogger().e(e);
                fail();
            }

        }
    }

    /**
     * Must run after recyclerOrderList is found in onCreate, since it attaches the adapter and the
     * load-more footer. Pull-to-refresh is off, so new data arrives only through load-more. This
     * activity is the listener for both load-more and item clicks.
     */
    private void initData() {
        adapter = new FamiliarEasyAdapter<MyPayOrder>(OrderListActivity.this, R.layout.item_order, myPayOrders) {

            @Override
            public void onBindViewHolder(FamiliarEasyAdapter.ViewHolder fViewHolder, final int position) {
                // A new holder is made on every bind and looks up the three row views again. It
                // carries no state between binds.
                OrderListActivity.ViewHolder viewHolder = new OrderListActivity.ViewHolder();
                viewHolder.init(fViewHolder);
                // Binds nothing when the position falls outside myPayOrders.
                if (myPayOrders.size() > position && position >= 0) {
                    final MyPayOrder myPayOrder = myPayOrders.get(position);
                    if (null != myPayOrder) {
                        viewHolder.txtConsumeAmount.setText(myPayOrder.getPayment());
                        String remindType = "";
                        // Picks the row icon and the title line from getPaymentContent. Any value
                        // other than 1, 2 or 3 clears the icon and leaves remindType empty, so the
                        // row shows only the time and status text, all in the small font.
                        switch (myPayOrder.getPaymentContent()) {
                            case 1:
                                viewHolder.imgConsumeType.setImageResource(R.drawable.icon_consume_check_sms);
                                remindType = getString(R.string.txt_sms_remind_buy);
                                break;
                            case 2:
                                viewHolder.imgConsumeType.setImageResource(R.drawable.icon_consume_check_phone);
                                remindType = getString(R.string.txt_phone_remind_buy);
                                break;
                            case 3:
                                viewHolder.imgConsumeType.setImageResource(R.drawable.icon_consume_check_email);
                                remindType = getString(R.string.txt_email_remind_buy);
                                break;
                            default:
                                viewHolder.imgConsumeType.setImageDrawable(null);
                                break;
                        }
                        // Picks which time to show and the status text from getStatus. Statuses 5
                        // and 7 share the refund text, and unknown statuses show the registration
                        // time alone.
                        switch (myPayOrder.getStatus()) {
                            case 1:
                                viewHolder.txtConsumeContent.setText(getContentSpannableString(remindType, myPayOrder.getRegistrationTime() + "\t"
                                        + getString(R.string.txt_order_wait_pay)));
                                break;
                            // Falls back through three times: paymentTime if non-empty, else
                            // payTime if non-empty, else registrationTime. Each step overwrites
                            // the text set before it. The early returns simply leave
                            // onBindViewHolder, since nothing follows the switch. E.g. an empty
                            // paymentTime and a non-empty payTime shows payTime with the paid
                            // text.
                            case 2:
                                viewHolder.txtConsumeContent.setText(getContentSpannableString(remindType, myPayOrder.getPaymentTime() + "\t"
                                        + getString(R.string.txt_order_payed)));
                                if (!TextUtils.isEmpty(myPayOrder.getPaymentTime())) {
                                    return;
                                }
                                viewHolder.txtConsumeContent.setText(getContentSpannableString(remindType, myPayOrder.getPayTime() + "\t"
                                        + getString(R.string.txt_order_payed)));
                                if (!TextUtils.isEmpty(myPayOrder.getPayTime())) {
                                    return;
                                }
                                viewHolder.txtConsumeContent.setText(getContentSpannableString(remindType, myPayOrder.getRegistrationTime() + "\t"
                                        + getString(R.string.txt_order_payed)));
                                break;
                            case 3:
                                viewHolder.txtConsumeContent.setText(getContentSpannableString(remindType, myPayOrder.getRegistrationTime() + "\t"
                                        + getString(R.string.txt_order_time_out)));
                                break;
                            case 5:
                            case 7:
                                viewHolder.txtConsumeContent.setText(getContentSpannableString(remindType, myPayOrder.getRegistrationTime() + "\t"
                                        + getString(R.string.txt_order_refund)));
                                break;
                            case 10:
                                viewHolder.txtConsumeContent.setText(getContentSpannableString(remindType, myPayOrder.getRegistrationTime() + "\t"
                                        + getString(R.string.txt_order_cancel)));
                                break;
                            default:
                                viewHolder.txtConsumeContent.setText(getContentSpannableString(remindType, myPayOrder.getRegistrationTime() + "\t"));
                                break;
                        }
                    }
                }
            }

        };
        customLoadMoreView = new CustomLoadMoreView(OrderListActivity.this);
        recyclerOrderList.setAdapter(adapter);
        recyclerOrderList.setLoadMoreView(customLoadMoreView);
        recyclerOrderList.setPullRefreshEnabled(false);
        recyclerOrderList.setLoadMoreEnabled(true);
        recyclerOrderList.setOnLoadMoreListener(this);
        recyclerOrderList.setOnItemClickListener(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_order_list);
        recyclerOrderList = findViewById(R.id.recycler_order_list);
        showHeadView(true);
        showReturnView(true);
        showTitleView(true);
        setTitle(getString(R.string.txt_order_check));
        // initData comes before the first request so the adapter and customLoadMoreView exist when
        // the callback posts its UI update. The first page starts at offset 0.
        initData();
        getOrderList(0,10);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Ignores positions outside myPayOrders. OrderDetailsActivity receives the order's payId and
     * the whole order serialized to JSON under "payment_json".
     */
    @Override
    public void onItemClick(FamiliarRecyclerView parent, View view, int position) {
        if (position >= 0 && position < myPayOrders.size()) {
            MyPayOrder myPayOrder = myPayOrders.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("payId",myPayOrder.getPayId());
            bundle.putString("payment_json", UsefullUtill.getJSONStr(myPayOrder));
            openActivity(OrderDetailsActivity.class,bundle);
        }
    }
    /**
     * Holds the three views of one item_order row for a single bind.
     */
    private static class ViewHolder {
        public ImageView imgConsumeType;
        public TextView txtConsumeContent;
        public TextView txtConsumeAmount;

        public void init(FamiliarEasyAdapter.ViewHolder fViewHolder) {
            imgConsumeType = (ImageView) fViewHolder.findView(R.id.img_consume_type);
            txtConsumeContent = (TextView) fViewHolder.findView(R.id.txt_consume_content);
            txtConsumeAmount = (TextView) fViewHolder.findView(R.id.txt_consume_amount);
        }

    }
    /**
     * FamiliarRefreshRecyclerView calls this when load-more is triggered at the footer.
     */
    @Override
    public void onLoadMore() {
        // The next page starts after the entries already received, in pages of 10.
        getOrderList(receivedCount,10);
    }
}
