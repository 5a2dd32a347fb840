/*
 * Drives AppActivity under Robolectric, where the billing stubs answer every purchase unpaid and
 * MM init refuses, and checks what the activity hands to the native callBackForBuy, which
 * ShadowAppActivity records as "tag,state" strings. Those calls arrive through posted tasks, so
 * each check idles the main looper first.
 */
package com.norvevik.fight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;

import com.cc.TiaoZhanDaTi.PayTool;
import com.cc.TiaoZhanDaTi.TryInvoke;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import mm.purchasesdk.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	private AppActivity activity;

	@Before
	public void start() {
		// calls is static and outlives each test, so it is emptied before the activity is built.
		ShadowAppActivity.calls.clear();
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	private List<String> callsAfterIdle() {
		// Runs the posted tasks, and the stub activity routes runOnGLThread work here too.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAppActivity.calls;
	}

	@Test
	public void startShowsMmInitResultAndSetsMusicVolume() {
		shadowOf(Looper.getMainLooper()).idle();
		// The toast carries the stub's reason for its refused init.
		assertEquals("初始化结果：" + Purchase.getReason(Purchase.APP_INFO_REFUSED), ShadowToast.getTextOfLatestToast());
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void orderUnpaidFailsEachItemAndOtherTagBillsNothing() {
		for (int tag = 0; tag <= 6; tag++) {
			ShadowAppActivity.calls.clear();
			AppActivity.order(tag);
			// The stub doBilling answers code 2, so each tag from 0 to 6 reports state 0 once.
			assertEquals(Arrays.asList(tag + ",0"), callsAfterIdle());
			assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
		}
		ShadowAppActivity.calls.clear();
		AppActivity.order(7);
		assertEquals(Arrays.asList(), callsAfterIdle());
	}

	@Test
	public void paidBundleGivesEachItemOfItsTable() {
		AppActivity.order(3);
		callsAfterIdle().clear();
		// A paid answer, code 1, for billing index "004" makes the bundle report tags 3, 1 and 0
		// as bought, in that order.
		PayTool.tCallBack.onResult(1, "004", null);
		assertEquals(Arrays.asList("3,1", "1,1", "0,1"), ShadowAppActivity.calls);
		assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void mmBillingResultsReachTheGame() throws Exception {
		Field field = AppActivity.class.getDeclaredField("mListener");
		field.setAccessible(true);
		// mListener is private and static, so it is read by reflection from the class.
		IAPListener listener = (IAPListener) field.get(null);
		AppActivity.curorder = 4;
		listener.onBillingFinish(102, null);
		listener.onBillingFinish(Purchase.APP_INFO_REFUSED, null);
		// Code 102 counts as paid and APP_INFO_REFUSED as failed, both for curorder 4.
		assertEquals(Arrays.asList("4,1", "4,0"), callsAfterIdle());
	}

	@Test
	public void heiheiBuysItemOne() {
		TryInvoke.tct = activity;
		TryInvoke.r1 = activity;
		TryInvoke.heihei();
		assertEquals(Arrays.asList("1,0"), callsAfterIdle());
	}

	@Test
	public void deleteFrameAsksToConfirmAndCancelCloses() {
		AppActivity.deleteFrame();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("提示", shadowOf(dialog).getTitle().toString());
		assertEquals("是否确认退出？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}
}
