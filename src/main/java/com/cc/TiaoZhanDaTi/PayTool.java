/*
 * Wraps the billing library for the game. init stores the Context, initialises the library, syncs
 * the music volume and creates the shared callbacks, so it must run before startPay or exit.
 * startPay records the product index and the activity in static fields. The later asynchronous
 * result reads them back through payDoneDoSth or payFailDoSth to report to the activity. All state
 * is static, so only one purchase is tracked at a time, and a second startPay before the first
 * result overwrites tIndex and tGamect.
 */
package com.cc.TiaoZhanDaTi;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.norvevik.fight.AppActivity;

public class PayTool {
	
	public static Context tct;
	
	public static PayCallBack tCallBack = null;
	
	public static ExitCallBack tExitCallBack = null;
	
	public static int tIndex;
	
	public static AppActivity tGamect;
	
 
	/**
	 * 游戏初始化
	 */
	public static void init(Context mct) { 
		tct = mct;
		// The Context is cast to Activity here, so init needs an Activity, not an application
		// Context.
		GameInterface.initializeApp((Activity)tct);
		setBGM();
		tCallBack = new PayCallBack();
		tExitCallBack = new ExitCallBack() ;
	}	
	
	/**
	 * 游戏内设置背景音乐的开关
	 */
	public static void setBGM() {
	    // Volume follows the library's music flag: when it is enabled the music stream is set to
	    // its maximum, otherwise it is muted. Flag 0 means no volume UI is shown.
	    AudioManager mAudioManager = (AudioManager) tct.getSystemService(Context.AUDIO_SERVICE);
	    if(GameInterface.isMusicEnabled()){
	    	mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
	    }else{
	    	mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
	    }
	}
	
	public static void startPay(int index,AppActivity mGamect) {
		tIndex = index;
		tGamect = mGamect;

		//执行购买 
		switch (index) {
			case 0:
				GameInterface.doBilling(tct, true, true, "001", null,tCallBack);				
				break;
			case 1:
				GameInterface.doBilling(tct, true, true, "002", null,tCallBack);				
				break;
			case 2:
				GameInterface.doBilling(tct, true, true, "003", null,tCallBack);				
				break;
			case 3:
				GameInterface.doBilling(tct, true, true, "004", null,tCallBack);				
				break;
			case 4:
				GameInterface.doBilling(tct, true, true, "005", null,tCallBack);				
				break;
			case 5:
				GameInterface.doBilling(tct, true, true, "006", null,tCallBack);				
				break;
			case 6:
				GameInterface.doBilling(tct, true, true, "007", null,tCallBack);				
				break;
			default:
				break;
		}
	}
	 

	/**
	 * 计费成功后要做的事情
	 */
	public static void payDoneDoSth() {
		showPayState(true);
			
		//根据订单号进行加钱操作
		switch (tIndex) {
			case 0:
				tGamect.callBack(0, 1);
			break;
			case 1:
				tGamect.callBack(1, 1);
			break;
			case 2:
				tGamect.callBack(2, 1);
				tGamect.callBack(0, 1);
			break;
			case 3:
				tGamect.callBack(3, 1);
				tGamect.callBack(1, 1);
				tGamect.callBack(0, 1);
			break;
			case 4:
				tGamect.callBack(5, 1);
				tGamect.callBack(1, 1);
			break;
			case 5:
				tGamect.callBack(6, 1);
				tGamect.callBack(3, 1);
			break;
			case 6:
				tGamect.callBack(6, 1);
				tGamect.callBack(5, 1);
			break;
			default:
				break;
		}
	}
	
	/**
	 * 计费失败后要做的事情
	 */
	public static void payFailDoSth() {
		showPayState(false);
		// Failure reports the purchased index itself as the tag with state 0, whereas success may
		// report other tags.
		tGamect.callBack(tIndex, 0);
	}
	
	/**
	 * 只用于辅助查看支付结果
	 */
	public static void showPayState(boolean isSuccessed){
		if(isSuccessed){
			Toast.makeText(tct, "购买成功", Toast.LENGTH_LONG).show();
		}else{
			Toast.makeText(tct, "购买失败", Toast.LENGTH_LONG).show();
		}		
	}


	/**
	 * 游戏退出
	 */
	public static void exit() { 
		// Passes the ExitCallBack created in init, whose handlers do nothing, so the library's
		// exit flow alone does not end the app.
		GameInterface.exit(tct, tExitCallBack);		 
	}	
}
