/*
 * Lets the user pick one threshold for a sub-device, either a temperature or humidity upper or
 * lower bound or, for device type 26, one air-quality exceed status, and returns it to the caller
 * as a JSON ConListBean or CheckListBean. onCreate binds the views and posts MSG_INIT_DATA. The
 * handler reads the launching intent's extras, prefills the four Integer fields and
 * selectedAirStatus from the passed JSON, and looks up the sub-device. The pickers and status rows
 * then rewrite these shared fields, and each choice clears the others. The confirm button in
 * onClick turns the fields into a bean, sets it as the result with RESULT_OK and finishes.
 */
package com.calrezo.smarthome.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.SSBean;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.CheckListBean;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.ConListBean;
import com.calrezo.smarthome.R;
import com.calrezo.utils.UsefullUtill;

import java.util.ArrayList;

public class LinkTempHumConditionActivity extends BaseActivity implements View.OnClickListener{
    /**
     * The handler only acts on this message, and onCreate is the only place that sends it.
     */
    private static final int MSG_INIT_DATA = 10000;
    /**
     * Read from the "mode" extra. On submit, "check" yields a CheckListBean under "checkListBean",
     * and any other value, including null, yields a ConListBean under "conListBean". Prefill only
     * happens for "condition" and "check".
     */
    private String mode;
    /**
     * Holds the localized label of the chosen air status, or empty when none is chosen. Submit
     * compares it with the same three string resources to decide which of CC, P1 or P2 to write,
     * so it must only be set from getString of those resources.
     */
    private String selectedAirStatus = "";

    /**
     * Resolved in the handler from the device and zigbee MAC extras. While it stays null, the
     * confirm button only shows a sync error toast.
     */
    private SubDevice subDevice;
    private XlinkDevice device;
    private TextView txtTitleRight;
    
    private View tempCheckLow;
    private TextView tTempLow;
    /**
     * The four Integer fields are the thresholds being edited, and null means not set, which is
     * shown as R.string.devicecommon_not_settings. Upper values are submitted with CD 3 and lower
     * ones with CD 4.
     */
    private Integer t_cklow;
    private View tempCheckUp;
    private TextView tTempUp;
    private Integer t_ckup;
    private View humCheckLow;
    private TextView tHumLow;
    private Integer h_cklow;
    private View humCheckUp;
    private TextView tHumUp;
    private Integer h_ckup;

	/**
	 * Shown only when the sub-device's type is 26. Its three status rows act as a single-choice
	 * group, and the chosen row is marked by a right-hand drawable.
	 */
	private View containerAirStatus;
    private TextView txtAirStatusHCHOExceed; // 甲醛超标
	private TextView txtAirStatusPM25Exceed; // PM25超标
	private TextView txtAirStatusPM10Exceed; // PM10超标
    

    /**
     * Created without a Looper argument, so it runs on the thread that builds the activity.
     * onCreate posts to it only after every view is bound, which matters because the handler
     * writes to those views directly.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == MSG_INIT_DATA){
                //用于修改界面状态
            	Bundle bundle = getIntent().getExtras();
            	// With no extras, nothing is prefilled, no device is looked up and no error toast
            	// appears, so all fields stay null.
            	if(bundle != null) {
            		mode = bundle.getString("mode");
//            		是否存在状态
            		BaseApplication.getLogger().e("mode:" + mode);
            		// CD 3 in the passed bean fills the upper fields and CD 4 fills the lower
            		// ones. An empty TP or HY string leaves its field null; for example, SS.TP
            		// "30" with CD 3 gives t_ckup 30.
            		if(mode != null && mode.equals("condition")) {
            			ConListBean conBean = UsefullUtill.getModelFromJSONStr(bundle.getString("conlist"), ConListBean.class);
            			if(conBean != null && conBean.getSS() != null) {
            				if(conBean.getCD() == 3) {
            					t_ckup = TextUtils.isEmpty(conBean.getSS().getTP()) ? null : UsefullUtill.stringToInt(conBean.getSS().getTP());
            					h_ckup = TextUtils.isEmpty(conBean.getSS().getHY()) ? null : UsefullUtill.stringToInt(conBean.getSS().getHY());
            				} else if(conBean.getCD() == 4) {
            					t_cklow = TextUtils.isEmpty(conBean.getSS().getTP()) ? null : UsefullUtill.stringToInt(conBean.getSS().getTP());
            					h_cklow = TextUtils.isEmpty(conBean.getSS().getHY()) ? null : UsefullUtill.stringToInt(conBean.getSS().getHY());
            				}
            			}
            		} else if(mode != null && mode.equals("check")) {
            			// Uses the same CD-to-field mapping as the condition branch, but reads the
            			// "checklist" JSON extra.
            			CheckListBean checkBean = UsefullUtill.getModelFromJSONStr(bundle.getString("checklist"), CheckListBean.class);
            			if(checkBean != null && checkBean.getSS() != null) {
            				if(checkBean.getCD() == 3) {
            					t_ckup = TextUtils.isEmpty(checkBean.getSS().getTP()) ? null : UsefullUtill.stringToInt(checkBean.getSS().getTP());
            					h_ckup = TextUtils.isEmpty(checkBean.getSS().getHY()) ? null : UsefullUtill.stringToInt(checkBean.getSS().getHY());
            				} else if(checkBean.getCD() == 4) {
            					t_cklow = TextUtils.isEmpty(checkBean.getSS().getTP()) ? null : UsefullUtill.stringToInt(checkBean.getSS().getTP());
            					h_cklow = TextUtils.isEmpty(checkBean.getSS().getHY()) ? null : UsefullUtill.stringToInt(checkBean.getSS().getHY());
            				}
            			}
            		}
            		// Refreshes all four labels from the prefilled values, appending the cCompany
            		// or hCompany string to each number.
            		tTempUp.setText(t_ckup == null ? getString(R.string.devicecommon_not_settings) : (t_ckup.toString() + getString(R.string.cCompany)));
            		tTempLow.setText(t_cklow == null ? getString(R.string.devicecommon_not_settings) : (t_cklow.toString() + getString(R.string.cCompany)));
            		tHumUp.setText(h_ckup == null ? getString(R.string.devicecommon_not_settings) : (h_ckup.toString() + getString(R.string.hCompany)));
            		tHumLow.setText(h_cklow == null ? getString(R.string.devicecommon_not_settings) : (h_cklow.toString() + getString(R.string.hCompany)));
            		// Device lookups only happen when the caller sets isdevice. The sub-device
            		// additionally needs is-sub and both MACs to be non-empty.
            		boolean isdevice = bundle.getBoolean("isdevice",false);
            		if(isdevice){
            			String dmac = bundle.getString("device-mac","");
            			if (!TextUtils.isEmpty(dmac)) {
            				device = DeviceManage.getInstance().getDevice(dmac);
            			}
            			//先判断是否为子设备，在获取子设备，再获取设备
            			//一定要求不为空的时候才操作，否则会出现错乱
            			boolean isSub = bundle.getBoolean("is-sub",false);
            			if(isSub){
            				String smac = bundle.getString("zigbee-mac","");
            				if (!TextUtils.isEmpty(dmac) && !TextUtils.isEmpty(smac)) {
            					subDevice = SubDeviceManage.getInstance().getDevice(dmac, smac);
            				}
            			}
            		}
            		// Without a resolved sub-device, the title keeps its default and a sync error
            		// toast is shown, and submit refuses as well.
            		if(subDevice != null){
            			setTitle(subDevice.getDeviceName());
                        if(subDevice.getDeviceType() == 26) {
                        	containerAirStatus.setVisibility(View.VISIBLE);
                        	
                        	// The JSON is parsed again here to restore the air status, and only CD
                        	// 3 beans are checked. Integer.MAX_VALUE in CC, P1 or P2 counts as
                        	// unset. The first of CC, P1 and P2 that is set wins, and its row gets
                        	// the selected icon.
                        	if(mode != null && mode.equals("condition")) {
                        		ConListBean conBean = UsefullUtill.getModelFromJSONStr(bundle.getString("conlist"), ConListBean.class);
                        		if(conBean != null && conBean.getSS() != null) {
                        			if(conBean.getCD() == 3) {
                        				if(conBean.getSS().getCC() != Integer.MAX_VALUE) {
                        					selectedAirStatus = getString(R.string.txt_status_air_HCHO_exceed);
                        					txtAirStatusHCHOExceed.setCompoundDrawablesWithIntrinsicBounds(R.drawable.alarm_chco, 0, R.drawable.icon_device_exec_sel, 0);
                        				} else if(conBean.getSS().getP1() != Integer.MAX_VALUE) {
                        					selectedAirStatus = getString(R.string.txt_status_air_PM10_exceed);
                        					txtAirStatusPM10Exceed.setCompoundDrawablesWithIntrinsicBounds(R.drawable.alarm_pm10, 0, R.drawable.icon_device_exec_sel, 0);
                        				} else if(conBean.getSS().getP2() != Integer.MAX_VALUE) {
                        					selectedAirStatus = getString(R.string.txt_status_air_PM25_exceed);
                        					txtAirStatusPM25Exceed.setCompoundDrawablesWithIntrinsicBounds(R.drawable.alarm_pm25, 0, R.drawable.icon_device_exec_sel, 0);
                        				}
                        			}
                        		}
                        	} else if(mode != null && mode.equals("check")) {
                        		CheckListBean checkBean = UsefullUtill.getModelFromJSONStr(bundle.getString("checklist"), CheckListBean.class);
                        		if(checkBean != null && checkBean.getSS() != null) {
                        			if(checkBean.getCD() == 3) {
                        				if(checkBean.getSS().getCC() != Integer.MAX_VALUE) {
                        					selectedAirStatus = getString(R.string.txt_status_air_HCHO_exceed);
                        					txtAirStatusHCHOExceed.setCompoundDrawablesWithIntrinsicBounds(R.drawable.alarm_chco, 0, R.drawable.icon_device_exec_sel, 0);
                        				} else if(checkBean.getSS().getP1() != Integer.MAX_VALUE) {
                        					selectedAirStatus = getString(R.string.txt_status_air_PM10_exceed);
                        					txtAirStatusPM10Exceed.setCompoundDrawablesWithIntrinsicBounds(R.drawable.alarm_pm10, 0, R.drawable.icon_device_exec_sel, 0);
                        				} else if(checkBean.getSS().getP2() != Integer.MAX_VALUE) {
                        					selectedAirStatus = getString(R.string.txt_status_air_PM25_exceed);
                        					txtAirStatusPM25Exceed.setCompoundDrawablesWithIntrinsicBounds(R.drawable.alarm_pm25, 0, R.drawable.icon_device_exec_sel, 0);
                        				}
                        			}
                        		}
                        	}
                        }
            		}else{
                        Toast.makeText(LinkTempHumConditionActivity.this,R.string.sync_data_error, Toast.LENGTH_SHORT).show();
            		}
            	}
            }
        }
    };

    /**
     * Reused for whichever picker was opened last, since each showT or showH call builds a new
     * one.
     */
    private OptionsPickerView pvOptions;

    /**
     * @description 设置湿度范围
     * @param isUp 是否是湿度上限
     * @param up  上限
     * @param low 下限
     * @param title 标题
     */
    private void showH(final boolean isUp,int up,int low, String title) {
        // The items are the strings "1" to "99", so a value's index is value - 1; for example, 60
        // sits at index 59.
        final ArrayList<String> options2Items_01=new ArrayList<>();

        for (int i = 1; i < 100; i++) {
            options2Items_01.add(""+i);
        }

        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String hum = options2Items_01.get(options1);

                // Any new pick discards every other threshold and the air status, so after a user
                // edit at most one threshold is set. The air rows also lose their selected icon
                // here.
                t_cklow = null;
                t_ckup = null;
                h_cklow = null;
                h_ckup = null;
                selectedAirStatus = "";
        		txtAirStatusHCHOExceed.setCompoundDrawablesWithIntrinsicBounds(R.drawable.alarm_chco, 0, 0, 0);
        		txtAirStatusPM10Exceed.setCompoundDrawablesWithIntrinsicBounds(R.drawable.alarm_pm10, 0, 0, 0);
        		txtAirStatusPM25Exceed.setCompoundDrawablesWithIntrinsicBounds(R.drawable.alarm_pm25, 0, 0, 0);
                
                if(isUp) {
                	h_ckup = Integer.parseInt(hum);
                } else {
                	h_cklow = Integer.parseInt(hum);
                }
                tTempUp.setText(t_ckup == null ? getString(R.string.devicecommon_not_settings) : (t_ckup.toString() + getString(R.string.cCompany)));
        		tTempLow.setText(t_cklow == null ? getString(R.string.devicecommon_not_settings) : (t_cklow.toString() + getString(R.string.cCompany)));
        		tHumUp.setText(h_ckup == null ? getString(R.string.devicecommon_not_settings) : (h_ckup.toString() + getString(R.string.hCompany)));
        		tHumLow.setText(h_cklow == null ? getString(R.string.devicecommon_not_settings) : (h_cklow.toString() + getString(R.string.hCompany)));

            }
        })
                .setLabels(getString(R.string.hCompany), getString(R.string.hCompany), getString(R.string.hCompany))
                .setTitleText(title)
                .setCyclic(true, true, true)
                .build();

        pvOptions.setPicker(options2Items_01);
        if(isUp) {
        	// Preselects the current value for the side being edited. The default 99 from onClick
        	// gives index 98, and the default 1 gives index 0.
        	pvOptions.setSelectOptions(up - 1);
        } else {
        	pvOptions.setSelectOptions(low - 1);
        }
        pvOptions.show();
    }

    /*选择温度的picker*/
    private void showT(final boolean isUp,int up,int low, String title) {

        /**
         * @description  选择上面上限和下限
         *               
         */
        
        final ArrayList<String> options2Items_01=new ArrayList<>();
        //与选择器取一样的数据
        for (int i = -40; i < 66; i++) {
            // Builds the strings "-40" through "65", 106 entries in all, so a value v sits at
            // index v + 40.
            options2Items_01.add("" + i);

        }
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String temp = options2Items_01.get(options1);

                // As in showH, a pick clears all four thresholds and the air status before the new
                // value is stored.
                t_cklow = null;
                t_ckup = null;
                h_cklow = null;
                h_ckup = null;
                selectedAirStatus = "";
        		txtAirStatusHCHOExceed.setCompoundDrawablesWithIntrinsicBounds(R.drawable.alarm_chco, 0, 0, 0);
        		txtAirStatusPM10Exceed.setCompoundDrawablesWithIntrinsicBounds(R.drawable.alarm_pm10, 0, 0, 0);
        		txtAirStatusPM25Exceed.setCompoundDrawablesWithIntrinsicBounds(R.drawable.alarm_pm25, 0, 0, 0);

                if(isUp) {
                	t_ckup = Integer.parseInt(temp);
                } else {
                	t_cklow = Integer.parseInt(temp);
                }
                tTempUp.setText(t_ckup == null ? getString(R.string.devicecommon_not_settings) : (t_ckup.toString() + getString(R.string.cCompany)));
        		tTempLow.setText(t_cklow == null ? getString(R.string.devicecommon_not_settings) : (t_cklow.toString() + getString(R.string.cCompany)));
        		tHumUp.setText(h_ckup == null ? getString(R.string.devicecommon_not_settings) : (h_ckup.toString() + getString(R.string.hCompany)));
        		tHumLow.setText(h_cklow == null ? getString(R.string.devicecommon_not_settings) : (h_cklow.toString() + getString(R.string.hCompany)));

            }
        })

                .setTitleText(title)
                .setCyclic(true, true, true)
                .setLabels(getString(R.string.cCompany), getString(R.string.cCompany), getString(R.string.cCompany))
                .build();

        pvOptions.setPicker(options2Items_01);
        if(isUp) {
        	// Maps the value back to its index: the default upper 65 gives 105, the default lower
        	// -40 gives 0, and 25 gives 65.
        	pvOptions.setSelectOptions(up + 40);
        } else {
        	pvOptions.setSelectOptions(low + 40);
        }
        pvOptions.show();

    }

    @Override
    public void onClick(View v) {
        // Returns early, after logging, whenever UsefullUtill.judgeClick, keyed on this layout id,
        // reports the click as too fast.
        if(!UsefullUtill.judgeClick(R.layout.activity_link_temp_hum_condition,100)){
            BaseApplication.getLogger().d("点击过快！");
            return;
        }
        switch (v.getId()) {
        case R.id.title_tv_Right:
        	BaseApplication.getLogger().d("点击提交！");
        	// Submit needs a resolved sub-device. It also needs at least one threshold, or an air
        	// status for type 26; otherwise a toast asks for a setting and the screen stays open.
        	if(subDevice != null) {
        		//没有选择，不作处理
        		if(t_cklow == null && t_ckup == null && h_cklow == null && h_ckup == null && (subDevice.getDeviceType() != 26 || TextUtils.isEmpty(selectedAirStatus))) {
        			Toast.makeText(LinkTempHumConditionActivity.this, R.string.toast_do_not_set_operation, Toast.LENGTH_SHORT).show();
        		} else {
        			// Both branches create a new bean and give it the sub-device index, type 0 and
        			// a fresh SSBean before filling it.
        			if(mode != null && mode.equals("check")) {
        				//取临时布防的集合
    			        CheckListBean checkBean = new CheckListBean();
    			        checkBean.setDeviceId(subDevice.getIndex());
    			        checkBean.setType(0);
    			        checkBean.setSS(new SSBean());
    			        //要配置临时集合
    			        //设置临时下限
    			        if(t_cklow != null) {
    			        	// Each non-null threshold writes TP or HY and sets CD, and later
    			        	// blocks overwrite CD. A prefill with both upper temperature and
    			        	// humidity therefore yields CD 3 with both TP and HY.
    			        	checkBean.getSS().setTP(t_cklow.toString());
        			        checkBean.setCD(4);
    			        }
    			        //设置临时上限
    			        if(t_ckup != null) {
    			        	checkBean.getSS().setTP(t_ckup.toString());
        			        checkBean.setCD(3);
    			        }
    			        //设置条件下限
    			        if(h_cklow != null) {
    			        	checkBean.getSS().setHY(h_cklow.toString());
        			        checkBean.setCD(4);
    			        }
    			        //设置条件上限
    			        if(h_ckup != null) {
    			        	checkBean.getSS().setHY(h_ckup.toString());
        			        checkBean.setCD(3);
    			        }

    					// An air status forces CD 3 and writes one fixed value into CC, P1 or P2.
    					// Which field gets it depends on comparing the stored label with the same
    					// string resources.
    					if(subDevice.getDeviceType() == 26 && !TextUtils.isEmpty(selectedAirStatus)) {
    						checkBean.setCD(3);
    						if(selectedAirStatus.equals(getString(R.string.txt_status_air_HCHO_exceed))) {
        						//设置条件上限
    							checkBean.getSS().setCC(100);
        					} else if(selectedAirStatus.equals(getString(R.string.txt_status_air_PM10_exceed))) {
        						//设置条件上限
    							checkBean.getSS().setP1(150);
        					} else if(selectedAirStatus.equals(getString(R.string.txt_status_air_PM25_exceed))) {
        						//设置条件上限
    							checkBean.getSS().setP2(75);
        					}
    					}
    			        BaseApplication.getLogger().e("jsonStr:" + UsefullUtill.getJSONStr(checkBean));
    			        Intent intent = new Intent();
    			        // The caller receives the bean as JSON, then RESULT_OK and finish close
    			        // the screen.
    			        intent.putExtra("checkListBean", UsefullUtill.getJSONStr(checkBean));
    			        setResult(Activity.RESULT_OK,intent);
    			        finish();
        			} else {
        				//设置临时集合
        				ConListBean list = new ConListBean();
        				// Built the same way as in check mode, except the index is set through
        				// setDeviceid.
        				list.setDeviceid(subDevice.getIndex());
        				list.setType(0);
        				list.setSS(new SSBean());
        				
        				//要配置临时集合
        				//设置临时下限
        				if(t_cklow != null) {
        					list.getSS().setTP(t_cklow.toString());
        					list.setCD(4);
        				}
        				//设置临时上限
        				if(t_ckup != null) {
        					list.getSS().setTP(t_ckup.toString());
        					list.setCD(3);
        				}
        				//设置条件下限
        				if(h_cklow != null) {
        					list.getSS().setHY(h_cklow.toString());
        					list.setCD(4);
        				}
        				//设置条件上限
        				if(h_ckup != null) {
        					list.getSS().setHY(h_ckup.toString());
        					list.setCD(3);
        				}

        				// Handles the air status the same way as the check branch, forcing CD 3.
        				if(subDevice.getDeviceType() == 26 && !TextUtils.isEmpty(selectedAirStatus)) {
        					list.setCD(3);
        					if(selectedAirStatus.equals(getString(R.string.txt_status_air_HCHO_exceed))) {
        						//设置条件上限
        						list.getSS().setCC(100);
        					} else if(selectedAirStatus.equals(getString(R.string.txt_status_air_PM10_exceed))) {
        						//设置条PM10件上限
        						list.getSS().setP1(150);
        					} else if(selectedAirStatus.equals(getString(R.string.txt_status_air_PM25_exceed))) {
        						//设置PM25条件上限
        						list.getSS().setP2(75);
        					}
        				}
        				BaseApplication.getLogger().e("jsonStr:" + UsefullUtill.getJSONStr(list));
        				Intent intent = new Intent();
        				intent.putExtra("conListBean", UsefullUtill.getJSONStr(list));
        				setResult(Activity.RESULT_OK,intent);

        				finish();
        			}
        		}
        	} else {
        		Toast.makeText(LinkTempHumConditionActivity.this, R.string.sync_data_error, Toast.LENGTH_SHORT).show();
        	}
            
            break;
        case R.id.ll_temp_check_low:
            //选择下限
        	int t_up = t_ckup == null ? 65 : t_ckup;
        	int t_low = t_cklow == null ? -40 : t_cklow;
            showT(false, t_up, t_low, getString(R.string.Choice) + getString(R.string.title_temp) + "↓");
            break;
        case R.id.ll_temp_check_up:
            //选择上限
        	t_up = t_ckup == null ? 65 : t_ckup;
        	t_low = t_cklow == null ? -40 : t_cklow;
            showT(true, t_up, t_low, getString(R.string.Choice) + getString(R.string.title_temp) + "↑");
            break;
        case R.id.ll_hum_check_low:
            //选择下限
        	int h_up = h_ckup == null ? 99 : h_ckup;
        	int h_low = h_cklow == null ? 1 : h_cklow;
            showH(false, h_up, h_low, getString(R.string.Choice) + getString(R.string.title_hum) + "↓");
            break;
        case R.id.ll_hum_check_up:
            //选择上限
        	h_up = h_ckup == null ? 99 : h_ckup;
        	h_low = h_cklow == null ? 1 : h_cklow;
            showH(true, h_up, h_low, getString(R.string.Choice) + getString(R.string.title_hum) + "↑");
            break;
        case R.id.txt_air_status_HCHO_exceed:
        	//“超标”状态只提交超标值
        	t_cklow = null;
            t_ckup = null;
            h_cklow = null;
            h_ckup = null;
            tTempUp.setText(t_ckup == null ? getString(R.string.devicecommon_not_settings) : (t_ckup.toString() + getString(R.string.cCompany)));
    		tTempLow.setText(t_cklow == null ? getString(R.string.devicecommon_not_settings) : (t_cklow.toString() + getString(R.string.cCompany)));
    		tHumUp.setText(h_ckup == null ? getString(R.string.devicecommon_not_settings) : (h_ckup.toString() + getString(R.string.hCompany)));
    		tHumLow.setText(h_cklow == null ? getString(R.string.devicecommon_not_settings) : (h_cklow.toString() + getString(R.string.hCompany)));
        	
    		selectedAirStatus = getString(R.string.txt_status_air_HCHO_exceed);
    		txtAirStatusHCHOExceed.setCompoundDrawablesWithIntrinsicBounds(R.drawable.alarm_chco, 0, R.drawable.icon_device_exec_sel, 0);
    		txtAirStatusPM10Exceed.setCompoundDrawablesWithIntrinsicBounds(R.drawable.alarm_pm10, 0, 0, 0);
    		txtAirStatusPM25Exceed.setCompoundDrawablesWithIntrinsicBounds(R.drawable.alarm_pm25, 0, 0, 0);
        	
            break;
        case R.id.txt_air_status_PM25_exceed:
        	//“超标”状态只提交超标值
        	t_cklow = null;
            t_ckup = null;
            h_cklow = null;
            h_ckup = null;
            tTempUp.setText(t_ckup == null ? getString(R.string.devicecommon_not_settings) : (t_ckup.toString() + getString(R.string.cCompany)));
    		tTempLow.setText(t_cklow == null ? getString(R.string.devicecommon_not_settings) : (t_cklow.toString() + getString(R.string.cCompany)));
    		tHumUp.setText(h_ckup == null ? getString(R.string.devicecommon_not_settings) : (h_ckup.toString() + getString(R.string.hCompany)));
    		tHumLow.setText(h_cklow == null ? getString(R.string.devicecommon_not_settings) : (h_cklow.toString() + getString(R.string.hCompany)));
        	
    		selectedAirStatus = getString(R.string.txt_status_air_PM25_exceed);
    		txtAirStatusHCHOExceed.setCompoundDrawablesWithIntrinsicBounds(R.drawable.alarm_chco, 0, 0, 0);
    		txtAirStatusPM10Exceed.setCompoundDrawablesWithIntrinsicBounds(R.drawable.alarm_pm10, 0, 0, 0);
    		txtAirStatusPM25Exceed.setCompoundDrawablesWithIntrinsicBounds(R.drawable.alarm_pm25, 0, R.drawable.icon_device_exec_sel, 0);
        	
            break;
        case R.id.txt_air_status_PM10_exceed:
        	//“超标”状态只提交超标值
        	t_cklow = null;
            t_ckup = null;
            h_cklow = null;
            h_ckup = null;
            tTempUp.setText(t_ckup == null ? getString(R.string.devicecommon_not_settings) : (t_ckup.toString() + getString(R.string.cCompany)));
    		tTempLow.setText(t_cklow == null ? getString(R.string.devicecommon_not_settings) : (t_cklow.toString() + getString(R.string.cCompany)));
    		tHumUp.setText(h_ckup == null ? getString(R.string.devicecommon_not_settings) : (h_ckup.toString() + getString(R.string.hCompany)));
    		tHumLow.setText(h_cklow == null ? getString(R.string.devicecommon_not_settings) : (h_cklow.toString() + getString(R.string.hCompany)));
        	
    		selectedAirStatus = getString(R.string.txt_status_air_PM10_exceed);
    		txtAirStatusHCHOExceed.setCompoundDrawablesWithIntrinsicBounds(R.drawable.alarm_chco, 0, 0, 0);
    		txtAirStatusPM10Exceed.setCompoundDrawablesWithIntrinsicBounds(R.drawable.alarm_pm10, 0, R.drawable.icon_device_exec_sel, 0);
    		txtAirStatusPM25Exceed.setCompoundDrawablesWithIntrinsicBounds(R.drawable.alarm_pm25, 0, 0, 0);
        	
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentLayout comes from BaseActivity. Every view looked up below must exist before
        // MSG_INIT_DATA is handled.
        setContentLayout(R.layout.activity_link_temp_hum_condition);
        
        txtTitleRight = (TextView) findViewById(R.id.title_tv_Right);
        
        tempCheckLow = findViewById(R.id.ll_temp_check_low);
        tTempLow = (TextView) findViewById(R.id.txt_temp_check_low);
        tempCheckUp = findViewById(R.id.ll_temp_check_up);
        tTempUp = (TextView) findViewById(R.id.txt_temp_check_up);
        humCheckLow = findViewById(R.id.ll_hum_check_low);
        tHumLow = (TextView) findViewById(R.id.txt_hum_check_low);
        humCheckUp = findViewById(R.id.ll_hum_check_up);
        tHumUp = (TextView) findViewById(R.id.txt_hum_check_up);
        
        containerAirStatus = findViewById(R.id.container_air_status);
        txtAirStatusHCHOExceed = ((TextView)findViewById(R.id.txt_air_status_HCHO_exceed));
        txtAirStatusPM25Exceed = ((TextView)findViewById(R.id.txt_air_status_PM25_exceed));
        txtAirStatusPM10Exceed = ((TextView)findViewById(R.id.txt_air_status_PM10_exceed));
        
        
        // A single listener, onClick, serves the confirm text and all seven rows, and it
        // dispatches on the view id.
        txtTitleRight.setOnClickListener(this);
        tempCheckLow.setOnClickListener(this);
        tempCheckUp.setOnClickListener(this);
        humCheckLow.setOnClickListener(this);
        humCheckUp.setOnClickListener(this);
        
        txtAirStatusHCHOExceed.setOnClickListener(this);
        txtAirStatusPM25Exceed.setOnClickListener(this);
        txtAirStatusPM10Exceed.setOnClickListener(this);

        txtTitleRight.setVisibility(View.VISIBLE);
        txtTitleRight.setText(R.string.confirm);
        txtTitleRight.setTextColor(getResources().getColor(R.color.btn_regist_color));
        showHeadView(true);
        showReturnView(true);
        showTitleView(true);
        // This is the default title until the handler replaces it with the sub-device name.
        setTitle(this.getString(R.string.device_name_plug));
        setReturnImage(R.drawable.personal_back);
        // Prefill is deferred through the handler to a later turn of the message loop instead of
        // running inline in onCreate.
        mHandler.sendEmptyMessage(MSG_INIT_DATA);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
