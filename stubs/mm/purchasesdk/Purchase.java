// Stand-in for the MM billing SDK: no app key is valid here, so init always refuses.
package mm.purchasesdk;

import android.content.Context;

public class Purchase {
	public static final int APP_INFO_REFUSED = -1;

	private static final Purchase instance = new Purchase();

	public static Purchase getInstance() {
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(APP_INFO_REFUSED);
	}

	public static String getReason(int code) {
		return code == APP_INFO_REFUSED ? "应用信息无效" : "失败，状态码 " + code;
	}
}
