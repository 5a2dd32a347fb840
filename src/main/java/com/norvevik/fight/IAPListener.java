/*
 * Receives purchase SDK events for AppActivity. Billing results are reduced to success or failure
 * and sent to the game through callBack on the GL thread. They are tagged with
 * AppActivity.curorder, not with any id from the result. Init results go to IAPHandler as message
 * 10000, while query and unsubscribe results are only printed. Every finished billing, query or
 * unsubscribe closes the activity's progress dialog.
 */
package com.norvevik.fight;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener{
	private AppActivity context;
	private IAPHandler iapHandler;
	private final String TAG = "IAPListener";
	public IAPListener(Context context, IAPHandler iapHandler){
		// The cast requires the Context to be an AppActivity, which is then used for
		// runOnGLThread, callBack and dismissProgressDialog.
		this.context = (AppActivity)context;
		this.iapHandler = iapHandler;
	}
	
	public void onAfterApply() {
		
	}

	public void onAfterDownload() {
		
	}

	public void onBeforeApply() {
		
	}

	public void onBeforeDownload() {
		
	}

	public void onBillingFinish(int code, HashMap arg1) {
		Log.d(TAG, "billing finish, status code = " + code);
		String result = "订购结果：订购成功";
		// Codes 102, 104 and 1001 are the only ones treated as success. Any other code reports
		// state 0 and replaces the message with the SDK's reason text.
		if (code == 102 || code == 104
				|| code == 1001) {
			// The extra fields only extend the printed message, and each is appended only when
			// present and not blank. For example, LeftDay "3" adds ",剩余时间 ： 3".
			if (arg1 != null) {
				String LeftDay = (String) arg1
						.get("LeftDay");
				if (LeftDay != null && LeftDay.trim().length() != 0) {
					result += ",剩余时间 ： " + LeftDay;
				}
				String OrderID = (String) arg1
						.get("OrderId");
				if (OrderID != null && OrderID.trim().length() != 0) {
					result += ",OrderID ： " + OrderID;
				}
				String Paycode = (String) arg1
						.get("Paycode");
				if (Paycode != null && Paycode.trim().length() != 0) {
					result += ",Paycode:" + Paycode;
				}
				String TradeID = (String) arg1
						.get("TradeID");
				if (TradeID != null && TradeID.trim().length() != 0) {
					result += ",tradeID:" + TradeID;
				}
				String ordertype = (String) arg1
						.get("OrderType");
				if (ordertype != null && ordertype.trim().length() != 0) {
					result += ",ORDERTYPE:" + ordertype;
				}
			}
			// The game is notified on the GL thread rather than on this listener's thread, and the
			// tag is read when the Runnable runs.
			context.runOnGLThread(new Runnable() {
				public void run() {
					context.callBack(AppActivity.curorder, 1);
				}
				
			});
		} else {
			result = "订购结果：" + Purchase.getReason(code);
			context.runOnGLThread(new Runnable() {
				public void run() {
					context.callBack(AppActivity.curorder, 0);
				}
				
			});
		}
		// Dismissed after both success and failure.
		context.dismissProgressDialog();
		System.out.println(result);
	}

	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);
		// The message carries only the reason text in obj, and what 10000 triggers depends on
		// IAPHandler.
		Message message = iapHandler.obtainMessage(10000);
		String result = "初始化结果：" + Purchase.getReason(code);
		message.obj = result;
		message.sendToTarget();
	}

	public void onQueryFinish(int code, HashMap arg1) {
		Log.d(TAG, "license finish, status code = " + code);
		String result = "查询成功,该商品已购买";
		// Only code 101 keeps the purchased message and appends LeftDay, OrderId and Paycode when
		// present and not blank. Other codes print the SDK reason, and nothing is sent to the
		// game.
		if (code == 101) {
			String LeftDay = (String) arg1.get("LeftDay");
			if (LeftDay != null && LeftDay.trim().length() != 0)
				result += ",剩余时间 ： " + LeftDay;
			String OrderID = (String) arg1.get("OrderId");
			if (OrderID != null && OrderID.trim().length() != 0)
				result += ",OrderID ： " + OrderID;
			String Paycode = (String) arg1.get("Paycode");
			if (Paycode != null && Paycode.trim().length() != 0)
				result += ",Paycode:" + Paycode;
		} else {
			result = "查询结果："+ Purchase.getReason(code);
		}
		System.out.println(result);
		context.dismissProgressDialog();
		
	}

	public void onUnsubscribeFinish(int code) {
		String result =  "退订结果：" +Purchase.getReason(code);
		System.out.println(result);
		context.dismissProgressDialog();
	}
}
