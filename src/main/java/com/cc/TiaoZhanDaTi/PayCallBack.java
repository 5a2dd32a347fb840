/*
 * Forwards billing results to PayTool. Result code 1 runs the success path, and code 2 or any
 * other code runs the failure path.
 */
package com.cc.TiaoZhanDaTi;

import cn.cmgame.billing.api.GameInterface;

/**
 * 计费点调用实例
 */ 
public class PayCallBack implements GameInterface.IPayCallback{ 

	public void onResult(int resultCode, String billingIndex, Object obj) {
		switch (resultCode) {
			case 1: //计费成功 
				PayTool.payDoneDoSth();
				break; 
			case 2: //计费失败  
				PayTool.payFailDoSth();
				break;
			default:
				PayTool.payFailDoSth();
				break;
		 
		}
	}
}
