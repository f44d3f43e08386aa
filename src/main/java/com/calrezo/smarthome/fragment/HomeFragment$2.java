package com.calrezo.smarthome.fragment;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.utils.SmartHomeUtils;

import org.apache.http.Header;

class HomeFragment$2 extends HttpManage.ResultCallback<String> {
    final HomeFragment homeFragment;

    HomeFragment$2(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    public void onError(Header[] headers, HttpManage.Error error) {
        BaseApplication.getLogger().e("error:" + SmartHomeUtils.showHttpCode(error.getCode()));
    }

    public void onSuccess(int code, String response) {
        BaseApplication.getLogger().i("response:" + response);
    }
}
