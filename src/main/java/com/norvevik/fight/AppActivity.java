/*
 * Hosts the Cocos2d-x game and connects it to two billing paths. onCreate stores the instance in
 * actInstance, creates the main-thread handler, registers an IAPListener with the purchase SDK and
 * initialises PayTool. The static order and deleteFrame post work to that handler, so billing and
 * dialogs run on the UI thread. Results go back to native code through callBack. onCreate must run
 * before order or deleteFrame, since both use handler and actInstance.
 */
package com.norvevik.fight;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.cc.TiaoZhanDaTi.PayTool;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity {
	/**
	 * Tag of the latest order, read later by the posted Runnable and by IAPListener, so a newer
	 * order placed before the first finishes changes the tag they use.
	 */
	public static int curorder=0;
	public static Purchase purchase;
	public static AppActivity actInstance;
	private static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";

	private static IAPListener mListener = null;
	private ProgressDialog mProgressDialog;
	private Context context;
	public static Handler handler = null;

	@Override 
	public Cocos2dxGLSurfaceView onCreateView() {
    	Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
    	// create stencil buffer
    	glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

    	return glSurfaceView;
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        actInstance=this;
		context = this;
		// 退出消息：显示确认对话框，并调用计费SDK的退出
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					AlertDialog.Builder builder = new AlertDialog.Builder(AppActivity.this);
					builder.setTitle("提示");
					builder.setMessage("是否确认退出？");
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Confirming ends the whole process with status 0.
							System.exit(0);
						}
					});
					builder.setNegativeButton("取消", null);
					builder.show();
					// Runs as soon as show() returns, without waiting for the user's choice, so
					// the billing exit flow starts alongside the dialog.
					PayTool.exit();
					break;
				default:
					break;
				}

			}
		};
		
		IAPHandler iapHandler = new IAPHandler(this);
		mListener = new IAPListener(this, iapHandler);
		
		purchase = Purchase.getInstance();
        // setAppInfo must precede init. An exception from either call also skips PayTool.init,
        // since all three share one try block, and it is only printed.
        try {
        	purchase.setAppInfo(APPID, APPKEY);
        	purchase.init(context, mListener);
        	PayTool.init(context);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
		
		private void showProgressDialog(String message) {
			// The dialog is created once and reused, and the isShowing check keeps a repeated call
			// from showing it twice.
			if (mProgressDialog == null) {
				mProgressDialog = new ProgressDialog(this);
				mProgressDialog.setIndeterminate(true);
				mProgressDialog.setMessage("请稍候.....");
			} 
			if (!mProgressDialog.isShowing()) {
				mProgressDialog.show();
			}
		}

		public void dismissProgressDialog() {
			// Does nothing if no dialog was ever created.
			if (mProgressDialog != null) {
				mProgressDialog.dismiss();
			}
		}
		
		public static void deleteFrame() {
			// Message code 1 is the only one handleMessage acts on; it opens the exit confirmation
			// dialog.
			Message msg = Message.obtain();
			msg.what = 1;
			handler.sendMessage(msg);
		}
		/**
		 * Implemented in native code. callBack is the Java entry that PayTool and IAPListener use,
		 * with state 1 for success and 0 for failure.
		 */
		private static native void callBackForBuy(int tag,int state);
		public void callBack(int tag,int state)
		{
			AppActivity.callBackForBuy(tag, state);
		}
    
		public static void order(int tag)
		{
			// curorder is set before posting, and each Runnable reads curorder when it runs rather
			// than capturing tag. If order is called again before the post runs, both runs use the
			// later tag. Tags 0 to 6 all post the same Runnable, and any other tag only updates
			// curorder.
			curorder=tag;
			switch(tag)
			{
			case 0:
				handler.post(new Runnable(){
					@Override
					public void run(){
		    			PayTool.startPay(AppActivity.curorder,AppActivity.actInstance);

		    			Log.i("MyLog", String.valueOf(AppActivity.curorder));
					}
				});
				break;

			case 1:
				handler.post(new Runnable(){
					@Override
					public void run(){
		    			PayTool.startPay(AppActivity.curorder,AppActivity.actInstance);

		    			Log.i("MyLog", String.valueOf(AppActivity.curorder));
					}
				});
				break;

			case 2:
				handler.post(new Runnable(){
					@Override
					public void run(){
		    			PayTool.startPay(AppActivity.curorder,AppActivity.actInstance);

		    			Log.i("MyLog", String.valueOf(AppActivity.curorder));
					}
				});
				break;

			case 3:
				handler.post(new Runnable(){
					@Override
					public void run(){
		    			PayTool.startPay(AppActivity.curorder,AppActivity.actInstance);

		    			Log.i("MyLog", String.valueOf(AppActivity.curorder));
					}
				});
				break;

			case 4:
				handler.post(new Runnable(){
					@Override
					public void run(){
		    			PayTool.startPay(AppActivity.curorder,AppActivity.actInstance);

		    			Log.i("MyLog", String.valueOf(AppActivity.curorder));
					}
				});
				break;

			case 5:
				handler.post(new Runnable(){
					@Override
					public void run(){
		    			PayTool.startPay(AppActivity.curorder,AppActivity.actInstance);

		    			Log.i("MyLog", String.valueOf(AppActivity.curorder));
					}
				});
				break;

			case 6:
				handler.post(new Runnable(){
					@Override
					public void run(){
		    			PayTool.startPay(AppActivity.curorder,AppActivity.actInstance);

		    			Log.i("MyLog", String.valueOf(AppActivity.curorder));
					}
				});
				break;

			}
		}
}
