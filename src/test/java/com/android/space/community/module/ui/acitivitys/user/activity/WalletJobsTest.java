/*
 * Drives the wallet screens through `AccountSteps` helpers against BackendServer. `WXPay` and
 * `Alipay` are switched between paid and unpaid with their static `setPaid`. Where a test only
 * needs a balance, it makes the money on the server directly (order, `markPaid`, verify) and pulls
 * it into the cached profile with `refreshProfile` before a screen reads it. The screen-driven
 * top-up instead waits for the order id the screen creates. Balances are checked both in screen
 * text and in the server's `money` and `assets` fields. `@After` resets the shared pay flags and
 * sticky events.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import static com.android.space.community.module.ui.acitivitys.user.activity.AccountSteps.next;
import static com.android.space.community.module.ui.acitivitys.user.activity.AccountSteps.post;
import static com.android.space.community.module.ui.acitivitys.user.activity.AccountSteps.screen;
import static com.android.space.community.module.ui.acitivitys.user.activity.AccountSteps.tap;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import backend.BackendServer;
import com.android.space.community.R;
import com.android.space.community.TestSupport;
import com.android.space.community.module.entity.user.UserInfoEntity;
import com.android.space.community.module.ui.mainactivity.MainActivity;
import com.android.space.community.util.UserManager;
import com.tsy.sdk.pay.alipay.Alipay;
import com.tsy.sdk.pay.weixin.WXPay;
import java.util.Objects;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Wallet: balances, top-up, result, conversion, XAD in/out, ledgers, rules. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * `setPaid` flags and sticky `EventBus` events are static and outlive a test, so both are
     * reset after each one.
     */
    @After
    public void unpaidAgain() {
        WXPay.setPaid(false);
        Alipay.setPaid(false);
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * The account's own invite code, read from the server profile, for `AccountSteps.invited`.
     */
    private static String mycode(String token) throws Exception {
        return post("/user/getuserinfo", "token", token).getString("mycode");
    }

    /**
     * The profile `UserManager` holds. Conversion and transfer update it, so tests read balances
     * there without asking the server.
     */
    private static UserInfoEntity.DataBean cached(Activity activity) {
        return UserManager.getInstance().getUserInfo(activity);
    }

    @Test
    public void accountTabOpensTheWalletOnPointsOrXad() throws Exception {
        String token = TestSupport.signIn(TestSupport.newPhone());
        // Being invited gives this account XAD: the ledger test shows a +20 reward row.
        AccountSteps.invited(mycode(token), "小明");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(3).select();
        TestSupport.settle();
        // Drops the starts made while the tab loaded, so `next` returns what the taps open.
        shadowOf(main).clearNextStartedActivities();

        tap(main.findViewById(R.id.account_xad));
        IntegralPurseActivity xad = next(main, IntegralPurseActivity.class);
        // The XAD entry opens the purse on page 1. Points read 0, and XAD matches the server's
        // `assets`.
        assertEquals(1, ((ViewPager) xad.findViewById(R.id.viewpager)).getCurrentItem());
        assertThat(screen(xad), containsString("我的积分|0|"));
        assertThat(screen(xad), containsString("我的XAD|" + post("/user/getuserinfo", "token", token).getString("assets") + "|"));
        tap(main.findViewById(R.id.user_ll_wallet));
        IntegralPurseActivity wallet = next(main, IntegralPurseActivity.class);
        // The wallet row opens the same purse on page 0, the points page.
        assertEquals(0, ((ViewPager) wallet.findViewById(R.id.viewpager)).getCurrentItem());

        // 兑换 checks the balance the page shows, also after a top-up returns.
        android.view.View points = wallet.getSupportFragmentManager().getFragments().get(0).getView();
        // Conversion checks the points the page shows, and they are 0 here.
        tap(points.findViewById(R.id.tv_purse_convert));
        assertEquals("积分不足,请先充值", ShadowToast.getTextOfLatestToast());
        tap(points.findViewById(R.id.tv_purse_refill));
        Intent refill = shadowOf(wallet).getNextStartedActivity();
        // The top-up is paid on the server instead of through the started screen. A price of 3000
        // shows as 30 points below, so the price is in hundredths.
        String order = post("/order/pay", "token", token, "price", "3000").getString("orderid");
        BackendServer.markPaid(order);
        post("/order/verifywechat", "token", token, "order_no", order);
        AccountSteps.refreshProfile();
        // The OK result makes the page reload from the refreshed cache, so it shows 30 and
        // conversion now opens `ExchangeActivity`.
        shadowOf(wallet).receiveResult(refill, Activity.RESULT_OK, null);
        assertEquals("30", ((TextView) points.findViewById(R.id.tv_purse_num)).getText().toString());
        tap(points.findViewById(R.id.tv_purse_convert));
        assertEquals(ExchangeActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    /** Waits for the order the screen asked for, then has the provider mark it paid. */
    private static void paidOnceOrdered(String before) throws InterruptedException {
        // The screen creates its order off the main thread, so this polls every 5 ms, for up to 10
        // seconds, until the last order id differs from the one before the tap.
        long end = System.currentTimeMillis() + 10000;
        while (Objects.equals(before, BackendServer.lastOrderId()) && System.currentTimeMillis() < end) Thread.sleep(5);
        BackendServer.markPaid(BackendServer.lastOrderId());
        // Lets the screen's verify request see the now-paid order.
        TestSupport.settle();
    }

    @Test
    public void weChatTopUpEndsUnpaidAndIsCreditedOnlyForAPaidVerifiedOrder() throws Exception {
        String token = TestSupport.signIn(TestSupport.newPhone());
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        tap(recharge.findViewById(R.id.btn_refill));
        // An empty amount is refused before any payment is tried.
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());

        ((EditText) recharge.findViewById(R.id.refill_rule)).setText("10");
        tap(recharge.findViewById(R.id.btn_refill));
        TestSupport.settle();
        // With `WXPay` unpaid, the screen answers with this toast and nothing is credited.
        assertEquals("未安装微信或微信版本过低", ShadowToast.getTextOfLatestToast());

        // The pay call now reports paid, but the server never marked the order. Verification
        // fails, nothing opens, and `money` stays 0.
        WXPay.setPaid(true);
        tap(recharge.findViewById(R.id.btn_refill));
        TestSupport.settle();
        assertNull("the server has no payment for it", shadowOf(recharge).getNextStartedActivity());
        assertEquals("0", post("/user/getuserinfo", "token", token).getString("money"));

        String before = BackendServer.lastOrderId();
        // `press` rather than `tap`, so `paidOnceOrdered` can mark the order while the screen
        // waits to verify it. An amount of 10 then shows as `money` "10".
        AccountSteps.press(recharge.findViewById(R.id.btn_refill));
        paidOnceOrdered(before);
        next(recharge, PaySuccessActivity.class);
        assertTrue(recharge.isFinishing());
        assertEquals("10", post("/user/getuserinfo", "token", token).getString("money"));
    }

    @Test
    public void alipayTopUpEndsCancelledUnlessPaid() {
        TestSupport.signIn(TestSupport.newPhone());
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // Selects Alipay instead of WeChat for the top-up.
        tap(recharge.findViewById(R.id.lin_pay_zfb));
        ((EditText) recharge.findViewById(R.id.refill_rule)).setText("5");
        tap(recharge.findViewById(R.id.btn_refill));
        TestSupport.settle();
        // Unpaid Alipay ends as cancelled, with no result screen.
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(recharge).getNextStartedActivity());

        Alipay.setPaid(true);
        tap(recharge.findViewById(R.id.btn_refill));
        TestSupport.settle();
        next(recharge, PaySuccessActivity.class);
        assertTrue(recharge.isFinishing());
    }

    @Test
    public void paymentResultSaysSuccessOrFailure() {
        // With no extras the result screen reports success; `isSuccess` false turns it to failure.
        assertThat(screen(Robolectric.buildActivity(PaySuccessActivity.class).setup().get()), containsString("支付成功"));
        Intent failed = new Intent().putExtra("isSuccess", false);
        assertThat(screen(Robolectric.buildActivity(PaySuccessActivity.class, failed).setup().get()), containsString("支付失败"));
    }

    @Test
    public void pointsConvertIntoXadInTensAfterTheConfirmDialog() throws Exception {
        ExchangeActivity gate = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        // Signed out, the exchange button sends to login.
        tap(gate.findViewById(R.id.exchage_but));
        assertEquals(LoginActivity.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());

        String token = TestSupport.signIn(TestSupport.newPhone());
        // A price of 1000 gives 10 points once paid, verified and refreshed.
        String order = post("/order/pay", "token", token, "price", "1000").getString("orderid");
        BackendServer.markPaid(order);
        post("/order/verifywechat", "token", token, "order_no", order);
        AccountSteps.refreshProfile();
        ExchangeActivity exchange = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        tap(exchange.findViewById(R.id.exchage_but));
        assertEquals("请输入兑换的XAD数量", ShadowToast.getTextOfLatestToast());
        ((EditText) exchange.findViewById(R.id.exchage_edit)).setText("25");
        tap(exchange.findViewById(R.id.exchage_but));
        // 25 is refused, because amounts must be multiples of 10.
        assertEquals("兑换数量须为10的整数倍", ShadowToast.getTextOfLatestToast());

        RecyclerView presets = exchange.findViewById(R.id.exchage_recycler);
        // Tapping the preset at position 1 fills the amount. The dialog prices it at 10.0 points,
        // and afterwards points fall from 10 to 0 while XAD reads 100.
        tap(presets.findViewHolderForAdapterPosition(1).itemView);
        tap(exchange.findViewById(R.id.exchage_but));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("本次兑换需要消耗10.0积分", ((TextView) confirm.findViewById(R.id.title)).getText().toString());
        tap(confirm.findViewById(R.id.tv_ok));
        TestSupport.settle();
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // OK tells the caller to reload its balances.
        assertEquals(Activity.RESULT_OK, shadowOf(exchange).getResultCode());
        assertEquals("0", cached(exchange).getMoney());
        assertEquals("100", cached(exchange).getAssets());
    }

    @Test
    public void receiveXadAndTheUnreachedScreensOpen() { // TransactionRecordActivity, OrderSettlementActivity
        XADINActivity in = Robolectric.buildActivity(XADINActivity.class).setup().get();
        // The receive screen shows a QR image. The other two screens are only checked to open and
        // show their titles.
        assertNotNull(((ImageView) in.findViewById(R.id.iv_QR_code)).getDrawable());
        assertThat(screen(in), containsString("XAD转入"));
        assertThat(screen(Robolectric.buildActivity(TransactionRecordActivity.class).setup().get()), containsString("交易记录"));
        OrderSettlementActivity order = Robolectric.buildActivity(OrderSettlementActivity.class).setup().get();
        assertThat(screen(order), containsString("订单结算"));
        tap(order.findViewById(R.id.iv_back_finish));
        assertTrue(order.isFinishing());
    }

    @Test
    public void xadTransferPassesEveryCheckBeforeItIsSent() throws Exception {
        BackendServer.start();
        // `addUser` returns the receiver's token, used at the end to read its balance.
        String other = TestSupport.newPhone(), otherToken = BackendServer.addUser(other, "abc123", "收款人");
        String phone = TestSupport.newPhone(), token = TestSupport.signIn(phone);
        AccountSteps.invited(mycode(token), "小红");
        // Refreshing puts the invite reward into the cached profile, which the transfer screen
        // checks amounts against.
        AccountSteps.refreshProfile();
        XADOUTActivity out = Robolectric.buildActivity(XADOUTActivity.class).setup().get();
        EditText to = out.findViewById(R.id.edit_receive_account), count = out.findViewById(R.id.edit_send_count);
        // Rows are receiver, amount, expected toast, in the order the screen checks them. 30
        // exceeds the 20 held, while 0 and a lone dot fail as malformed amounts.
        String[][] refused = {{"", "", "请输入接收账户"}, {"1380000", "", "请填写正确的手机号"}, {phone, "", "不能转入相同账户"},
                {other, "", "请填写转出XAD数量"}, {other, "30", "XAD数量不足"}, {other, "0", "请输入正确的转出数量"}, {other, ".", "请输入正确的转出数量"}};
        for (String[] c : refused) {
            to.setText(c[0]);
            count.setText(c[1]);
            tap(out.findViewById(R.id.btn_commit));
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        ((EditText) out.findViewById(R.id.edit_remarks)).setText("谢谢");
        // The remark counter shows characters typed out of a 200 maximum.
        assertEquals("2/200", ((TextView) out.findViewById(R.id.report_tv_number)).getText().toString());

        // Sending 5 of 20 leaves 15 in the cache and credits the receiver 5 on the server.
        count.setText("5");
        tap(out.findViewById(R.id.btn_commit));
        TestSupport.settle();
        assertEquals("转出成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(out).getResultCode());
        assertEquals("15", cached(out).getAssets());
        assertEquals("5", post("/user/getuserinfo", "token", otherToken).getString("assets"));
    }

    @Test
    public void ledgersListTheRowsOfTheirKind() throws Exception {
        String token = TestSupport.signIn(TestSupport.newPhone());
        AccountSteps.invited(mycode(token), "小刚");
        // The `flag` extra is a string here: "1" for the XAD ledger, "0" for points.
        PurseDetailsActivity xad = Robolectric.buildActivity(PurseDetailsActivity.class, new Intent().putExtra("flag", "1")).setup().get();
        PurseDetailsActivity points = Robolectric.buildActivity(PurseDetailsActivity.class, new Intent().putExtra("flag", "0")).setup().get();
        TestSupport.settle();
        assertThat(screen(xad), containsString("XAD明细|"));
        // The invite reward appears as a +20 XAD row. The points ledger has no rows.
        assertThat(screen(xad), containsString("邀请好友奖励|"));
        assertThat(screen(xad), containsString("|+20|"));
        assertThat(screen(points), containsString("积分明细|"));
        assertThat(screen(points), containsString("暂无记录"));
    }

    @Test
    public void rewardRulesAskForSignInThenShowEachRule() {
        XADRewardRuleActivity gate = Robolectric.buildActivity(XADRewardRuleActivity.class).setup().get();
        // Signed out, the rules screen sends to login as soon as it is created, without any tap.
        assertEquals(LoginActivity.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());

        TestSupport.signIn(TestSupport.newPhone());
        XADRewardRuleActivity rules = Robolectric.buildActivity(XADRewardRuleActivity.class).setup().get();
        TestSupport.settle();
        // Once loaded, the rules are joined one per line.
        assertThat(screen(rules), containsString("每日登录奖励10XAD\n阅读资讯奖励1XAD"));
    }
}
