/*
 * Maps bridge event names to Event handlers in a static HashMap, filled once when the lazily
 * created singleton is built. createEvent looks a name up and never returns null, falling back to
 * UndefineEvent for unknown names. Each registered handler is one shared instance, reused for
 * every call with that name.
 */
package com.dalsalor.common.jssdk;

import android.support.annotation.NonNull;

import java.util.HashMap;

public class EventManager {

    private static final HashMap<String, Event> EVENTS = new HashMap<>();

    /**
     * Registers every built-in name; a later addEvent with an existing name replaces the handler
     * stored here.
     */
    private EventManager() {
        addEvent("loginInfo", new LoginInfoEvent())//:获取登录信息并跳转登录页面
        .addEvent("launcher", new LauncherEvent())//:跳转到指定Activity
        .addEvent("share", new ShareEvent())//调用H5分享
        .addEvent("friends", new FriendsEvent())//显示底部tab
        .addEvent("user", new UserEvent())
        .addEvent("coupon", new CouponEvent())//跳转到优惠券页面
        .addEvent("charge", new ChargeEvent())//跳转到充值页面
        .addEvent("gameDetail", new GameDetailEvent())//跳转到游戏详情页
        .addEvent("welafare", new WelafareEvent())
        .addEvent("topic", new TopicEvent())
        .addEvent("account", new AccountEvent())//跳转到购买账号页面
        .addEvent("buy_coupon", new BuyCouponEvent())//购买优惠券
        .addEvent("verified", new VerifiedEvent())
        .addEvent("vip_web", new VipWebEvent())
        .addEvent("jump_web", new JumpWebEvent())
        .addEvent("limit_time", new LimitEvent())//跳转到限时页面
        .addEvent("contact_customer_service", new ContactCustomerServiceEvent())//联系客服
        .addEvent("jm",new JMEvent())// 返回jm
        .addEvent("isSimulator", new VerifyDevEvent())
        .addEvent("isShowIntegralDetail", new ShowIncomeCenterEvent()) //收益中心事件
        .addEvent("wechatAuth",new WeChatAuthEvent())
        ;
    }

    public static EventManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Returns this so registrations can be chained, as in the constructor.
     */
    public EventManager addEvent(@NonNull String name, @NonNull Event event) {
        EVENTS.put(name, event);
        return this;
    }

    public Event createEvent(@NonNull String name) {
        Event event = EVENTS.get(name);
        // A new UndefineEvent is created on each miss; it is not stored in the map.
        if (event == null) return new UndefineEvent();
        else return event;
    }

    /**
     * Holder defers construction until getInstance is first called, and class initialization makes
     * it happen exactly once.
     */
    private static class Holder {
        private static final EventManager INSTANCE = new EventManager();
    }
}
