/*
 * Shows a popup that shares the image at filePath to WeChat, either into a chat or onto the
 * timeline. Each constructor creates the WeChat API handle, inflates the share layout as the popup
 * content and then wires the two rows in initComponet. filePath is public and is read only when a
 * row is tapped, so callers must set it before the user taps.
 */
package com.landalia.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.calrezo.ipc.R;
import com.landalia.utils.Utils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class SharePopWindow extends BasePopWindow {
	private Context mContext;
	private View conentView;
	private LinearLayout ll_wechat_fri, ll_wechat_pyq;
	/**
	 * One handle is created per popup and is used by both click handlers.
	 */
	private IWXAPI api;
	public String filePath;

	@SuppressWarnings("deprecation")
	public SharePopWindow(Context mContext) {
		super(mContext);
		this.mContext = mContext;
		api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		conentView = inflater.inflate(R.layout.dialog_share_popup, null);
		setContentView(conentView);
		initComponet();
	}

	@SuppressWarnings("deprecation")
	public SharePopWindow(Context mContext, int mode) {
		// This constructor does the same setup as the first one; mode only goes on to
		// BasePopWindow.
		super(mContext, mode);
		this.mContext = mContext;
		api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		conentView = inflater.inflate(R.layout.dialog_share_popup, null);
		setContentView(conentView);
		// initComponet has to run after the inflate, because it looks up the rows in conentView.
		initComponet();
	}

	public void initComponet() {
		ll_wechat_fri = (LinearLayout) conentView.findViewById(R.id.ll_wechat_fri);
		ll_wechat_pyq = (LinearLayout) conentView.findViewById(R.id.ll_wechat_pyq);

		ll_wechat_fri.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 初始化一个WXImageObject对象
				WXImageObject imgObj = new WXImageObject();
				// 设置文件路径
				imgObj.setImagePath(filePath);
				// 设置缩略图
				Bitmap bmp = BitmapFactory.decodeFile(filePath);
				// The thumbnail is always forced to 100 by 100, so a 1920 by 1080 picture comes
				// out squeezed rather than cropped.
				Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
				WXMediaMessage msg = new WXMediaMessage();
				msg.mediaObject = imgObj;
				msg.thumbData = Utils.bmpToByteArray(thumbBmp, true);

				// 构造一个Req
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				// 上文的WXMediaMessage对象
				req.message = msg;
				// SendMessageToWX.Req.WXSceneTimeline代表朋友圈，
				// SendMessageToWX.Req.WXSceneSession代表好友对话和收藏
				req.scene = SendMessageToWX.Req.WXSceneSession;
				// 向微信发送请求
				api.sendReq(req);
				// The full-size bitmap is recycled only after the scaled copy and its bytes have
				// been made from it and the request has been sent.
				bmp.recycle();
			}
		});

		ll_wechat_pyq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 初始化一个WXImageObject对象
				WXImageObject imgObj = new WXImageObject();
				// 设置文件路径
				imgObj.setImagePath(filePath);
				// 设置缩略图
				Bitmap bmp = BitmapFactory.decodeFile(filePath);
				Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
				WXMediaMessage msg = new WXMediaMessage();
				msg.mediaObject = imgObj;
				msg.thumbData = Utils.bmpToByteArray(thumbBmp, true);

				// 构造一个Req
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				// 上文的WXMediaMessage对象
				req.message = msg;
				// SendMessageToWX.Req.WXSceneTimeline代表朋友圈，
				// SendMessageToWX.Req.WXSceneSession代表好友对话和收藏
				req.scene = SendMessageToWX.Req.WXSceneTimeline;
				// 向微信发送请求
				api.sendReq(req);

				bmp.recycle();
			}
		});

	}
}
