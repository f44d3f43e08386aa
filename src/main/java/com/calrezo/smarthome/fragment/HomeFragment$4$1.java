package com.calrezo.smarthome.fragment;

import com.calrezo.baselibrary.manage.NotifyControlSettingManage;

class HomeFragment$4$1 implements Runnable {
   final HomeFragment$4 outer;

   HomeFragment$4$1(HomeFragment$4 outer) {
      this.outer = outer;
   }

   public void run() {
      NotifyControlSettingManage.getInstance().sycnNotityControlSetting();
   }
}
