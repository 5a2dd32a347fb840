/*
 * Calls PayTool.init with tct, starts purchase index 1 for r1, then calls the billing exit; tct
 * and r1 must be set first.
 */
package com.cc.TiaoZhanDaTi;

import android.content.Context;

import com.norvevik.fight.AppActivity;

public class TryInvoke {

	public static Context tct;
	public static AppActivity r1;
	public static String h1;
	public static String h2;
	
	public static void heihei(){
		PayTool.init(tct);
		PayTool.startPay(1, r1);
		PayTool.exit();
	}
	
}
