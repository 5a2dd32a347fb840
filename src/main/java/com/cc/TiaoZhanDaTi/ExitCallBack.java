/*
 * Receives the billing library's exit-confirmation callbacks, and both handlers do nothing.
 */
package com.cc.TiaoZhanDaTi;

import cn.cmgame.billing.api.GameInterface;

/**
 * 退出确认回调
 */
public class ExitCallBack implements GameInterface.GameExitCallback{

	@Override
	public void onCancelExit() { 
		//用户取消退出时调用
	}

	@Override
	public void onConfirmExit() { 
		//用户确定退出时调用
	} 

}
