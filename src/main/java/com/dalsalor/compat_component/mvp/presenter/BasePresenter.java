/*
 * Supplies shared presenter plumbing: it holds the model and view, adds common client parameters
 * to request maps, builds JSON and multipart request bodies, signs parameter maps, and tracks
 * RxJava subscriptions. Each parameter builder writes into the caller's map in place, overwriting
 * any key of the same name, and works out the guest id from SD card storage, then the cache, then
 * a new UUID. The constructors call onStart(), which adds observers to the view's lifecycle and
 * registers with EventBus. onDestroy() undoes this: it unregisters, clears tasks, destroys the
 * model and nulls the fields.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.Manifest;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;

import com.dalsalor.compat_component.app.utils.SignUtils;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StringUtil;
import com.google.gson.Gson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.Preconditions;

import java.io.File;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

/**
 * Presenter 基类, 负责公共请求参数、RxJava 任务管理和生命周期注册
 */
public class BasePresenter<M extends IModel, V extends IView> implements LifecycleObserver, IPresenter {

    /**
     * model and view are null between onDestroy() and any later use, and view is also null after the
     * no-argument constructor, so code that reads them may find null.
     */
    public M mModel;
    public V mRootView;
    /**
     * Stays null until addDisposable() creates it, and is set back to null by onDestroy().
     */
    protected CompositeDisposable compositeDisposable;
    protected final String className;

    /**
     * Serializes the parameter map for JSON bodies and for the debug log.
     */
    protected Gson gson = new Gson();

    {
        // getClass() gives the runtime subclass, so a subclass named LoginPresenter gets
        // "LoginPresenter". The initializer runs before any constructor body, so the name is
        // already set when onStart() runs.
        className = getClass().getSimpleName();
    }

    /**
     * No view is set here, so onStart() only registers EventBus; no lifecycle observer
     * is added.
     */
    public BasePresenter() {
        // isEventBusEnabled() is called here during construction, so a subclass override runs
        // before that subclass's own fields are initialized.
        onStart();
    }

    public BasePresenter(M model, V rootView) {
        // Both checks throw before any field is assigned, and the message names the interface that
        // is missing.
        Preconditions.checkNotNull(model, "%s cannot be null", IModel.class.getName());
        Preconditions.checkNotNull(rootView, "%s cannot be null", IView.class.getName());
        this.mModel = model;
        this.mRootView = rootView;
        // Called only after both fields are set, so onStart() can find the view's lifecycle.
        onStart();
    }

    /**
     * Adds the fullest parameter set of the builders, then serializes the mutated map into a JSON
     * request body.
     */
    public RequestBody buildJsonBody(Map<String, Object> map) {
        long timestamp = currentTimeSeconds();

        map.put("os", 1);
        map.put("timestamp", timestamp);
        map.put("versionCode", AppParamsUtils.getVersionCode());
        map.put("versionName", AppParamsUtils.getVersionName());


        // If the SD card id is empty, the cached id is tried and copied to the SD card. If both
        // are empty, a new UUID is saved to the cache only, so the next call finds the cached
        // value and copies it to the SD card then.
        String guestId = AppParamsUtils.getSdcardUUID();
        if (TextUtils.isEmpty(guestId)) {
            //从SP缓存中取
            guestId = AppParamsUtils.getCacheUUID();
            if (TextUtils.isEmpty(guestId)) {
                //都获取不到随机生成,并保存
                guestId = UUID.randomUUID().toString();
                AppParamsUtils.setCacheUUID(guestId);
            } else {
                //SP中获取到了就保存到SD卡
                AppParamsUtils.setSdcardUUID(guestId);
            }
        }
        map.put("guestId", guestId);
        // Added only when non-empty, so the key may be absent from the body.
        String appPacketJson = AppParamsUtils.getSpreadJson(AppParamsUtils.getApplication());
        if (!StringUtil.isEmpty(appPacketJson)) {
            map.put("packageParam", appPacketJson);
        }

        // Added unconditionally, unlike the channel and invite fields, which are checked for
        // emptiness first.
        map.put("sharePackageCode", AppParamsUtils.getInvitePackageckChannel(AppParamsUtils.getApplication()));

        String imei;
        // The IMEI is read only when READ_PHONE_STATE is granted; otherwise an empty string is
        // sent, so the "imei" key is always present.
        if (ContextCompat.checkSelfPermission(AppParamsUtils.getApplication(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            imei = AppParamsUtils.getIMEI(AppParamsUtils.getApplication());
        } else {
            imei = "";
        }
        map.put("imei", imei);
        if (!StringUtil.isEmpty(AppParamsUtils.getSpreadChannel(AppParamsUtils.getApplication()))) {
            map.put("spreadChannel", AppParamsUtils.getSpreadChannel(AppParamsUtils.getApplication()));
        }
        // "userId" is always sent: the logged-in user id, or the sub-user id for guests.
        // "appUserId" is sent only when logged in.
        if (AppParamsUtils.isLogin()) {
            map.put("userId", AppParamsUtils.getUserid());
            map.put("appUserId", AppParamsUtils.getAppUserId());
        } else {
            map.put("userId", AppParamsUtils.getSubUserId());
        }

        if (!StringUtil.isEmpty(AppParamsUtils.getFamilyCode(AppParamsUtils.getApplication()))) {
            map.put("inviteCode", AppParamsUtils.getFamilyCode(AppParamsUtils.getApplication()));
        }
        LogUtils.d("", "Buff PostBody:" + gson.toJson(map));
        // The map is serialized twice, once for the log and once for the body. Default Gson omits
        // entries whose value is null.
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson.toJson(map));
    }
    /**
     * Sends a smaller set than buildJsonBody(): no userId, packageParam, sharePackageCode or
     * inviteCode, and appUserId only when logged in.
     */
    public RequestBody buildSimpleJsonBody(Map<String, Object> map) {
        long timestamp = currentTimeSeconds();
        map.put("os", 1);
        map.put("timestamp", timestamp);
        map.put("versionCode", AppParamsUtils.getVersionCode());
        map.put("versionName", AppParamsUtils.getVersionName());
        String guestId = AppParamsUtils.getSdcardUUID();
        if (TextUtils.isEmpty(guestId)) {
            //从SP缓存中取
            guestId = AppParamsUtils.getCacheUUID();
            if (TextUtils.isEmpty(guestId)) {
                //都获取不到随机生成,并保存
                guestId = UUID.randomUUID().toString();
                AppParamsUtils.setCacheUUID(guestId);
            } else {
                //SP中获取到了就保存到SD卡
                AppParamsUtils.setSdcardUUID(guestId);
            }
        }
        map.put("guestId", guestId);

        String imei;
        if (ContextCompat.checkSelfPermission(AppParamsUtils.getApplication(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            imei = AppParamsUtils.getIMEI(AppParamsUtils.getApplication());
        } else {
            imei = "";
        }
        map.put("imei", imei);
        if (AppParamsUtils.isLogin()) {
            map.put("appUserId", AppParamsUtils.getAppUserId());
        }
        if (!StringUtil.isEmpty(AppParamsUtils.getSpreadChannel(AppParamsUtils.getApplication()))) {
            map.put("spreadChannel", AppParamsUtils.getSpreadChannel(AppParamsUtils.getApplication()));
        }
        LogUtils.d("", "Buff PostBody:" + gson.toJson(map));
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson.toJson(map));
    }
    /**
     * Adds the same keys as buildSimpleJsonBody(), but returns the caller's own map instead of a
     * body, for use as query or form parameters.
     */
    public static Map<String, Object> addBaseParams(Map<String, Object> map) {
        long timestamp = currentTimeSeconds();
        map.put("os", 1);
        map.put("timestamp", timestamp);
        map.put("versionCode", AppParamsUtils.getVersionCode());
        map.put("versionName", AppParamsUtils.getVersionName());
        String guestId = AppParamsUtils.getSdcardUUID();
        if (TextUtils.isEmpty(guestId)) {
            //从SP缓存中取
            guestId = AppParamsUtils.getCacheUUID();
            if (TextUtils.isEmpty(guestId)) {
                //都获取不到随机生成,并保存
                guestId = UUID.randomUUID().toString();
                AppParamsUtils.setCacheUUID(guestId);
            } else {
                //SP中获取到了就保存到SD卡
                AppParamsUtils.setSdcardUUID(guestId);
            }
        }
        map.put("guestId", guestId);
        String imei;
        if (ContextCompat.checkSelfPermission(AppParamsUtils.getApplication(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            imei = AppParamsUtils.getIMEI(AppParamsUtils.getApplication());
        } else {
            imei = "";
        }
        map.put("imei", imei);
        if (AppParamsUtils.isLogin()) {
            map.put("appUserId", AppParamsUtils.getAppUserId());
        }
        if (!StringUtil.isEmpty(AppParamsUtils.getSpreadChannel(AppParamsUtils.getApplication()))) {
            map.put("spreadChannel", AppParamsUtils.getSpreadChannel(AppParamsUtils.getApplication()));
        }
        // Logs the map's toString() form rather than JSON.
        LogUtils.d("", "Buff GetMap:" + map);
        return map;
    }
    /**
     * Adds the same keys as buildJsonBody() except packageParam and sharePackageCode, and returns
     * the caller's map.
     */
    public static Map<String, Object> addGetParams(Map<String, Object> map) {
        long timestamp = currentTimeSeconds();

        map.put("os", 1);
        map.put("timestamp", timestamp);
        map.put("versionName", AppParamsUtils.getVersionName());
        map.put("versionCode", AppParamsUtils.getVersionCode());

        String guestId = AppParamsUtils.getSdcardUUID();
        if (TextUtils.isEmpty(guestId)) {
            //从SP缓存中取
            guestId = AppParamsUtils.getCacheUUID();
            if (TextUtils.isEmpty(guestId)) {
                //都获取不到随机生成,并保存
                guestId = UUID.randomUUID().toString();
                AppParamsUtils.setCacheUUID(guestId);
            } else {
                //SP中获取到了就保存到SD卡
                AppParamsUtils.setSdcardUUID(guestId);
            }
        }
        map.put("guestId", guestId);

        String imei;
        if (ContextCompat.checkSelfPermission(AppParamsUtils.getApplication(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            imei = AppParamsUtils.getIMEI(AppParamsUtils.getApplication());
        } else {
            imei = "";
        }
        map.put("imei", imei);

        if (AppParamsUtils.isLogin()) {
            map.put("userId", AppParamsUtils.getUserid());
            map.put("appUserId", AppParamsUtils.getAppUserId());
        } else {
            map.put("userId", AppParamsUtils.getSubUserId());
        }
        if (!StringUtil.isEmpty(AppParamsUtils.getSpreadChannel(AppParamsUtils.getApplication()))) {
            map.put("spreadChannel", AppParamsUtils.getSpreadChannel(AppParamsUtils.getApplication()));
        }

        if (!StringUtil.isEmpty(AppParamsUtils.getFamilyCode(AppParamsUtils.getApplication()))) {
            map.put("inviteCode", AppParamsUtils.getFamilyCode(AppParamsUtils.getApplication()));
        }

        LogUtils.d("", "Buff GetMap:" + map);
        return map;
    }

    public static long currentTimeSeconds() {
        // Integer division truncates, so 12345999 ms becomes 12345 s.
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * Each path becomes a "files" part whose filename is the full path string. If the list is
     * empty and type is 0, there are no parts, and OkHttp's build() rejects a multipart body with
     * no parts.
     */
    public RequestBody buildMultipartBody(List<String> pathlist, int type) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        for (int i = 0; i < pathlist.size(); i++) {
            // The file is not read here; its contents are streamed when the body is written.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(pathlist.get(i)));
            builder.addFormDataPart("files", pathlist.get(i), requestBody);
        }
        // A type of 0 means no "type" part is sent; any other value is sent as its decimal string.
        if (type != 0) {
            builder.addFormDataPart("type", "" + type);
        }
        return builder.build();
    }

    /**
     * 将自身和 Model 注册为 View 的 {@link Lifecycle} 观察者, 并按需注册 EventBus
     */
    @Override
    public void onStart() {
        // The model is observed only when the view is a LifecycleOwner and the model is itself a
        // LifecycleObserver.
        if (mRootView != null && mRootView instanceof LifecycleOwner) {
            ((LifecycleOwner) mRootView).getLifecycle().addObserver(this);
            if (mModel instanceof LifecycleObserver)
                ((LifecycleOwner) mRootView).getLifecycle().addObserver((LifecycleObserver) mModel);
        }

        // Registration happens in every constructor, so each presenter instance is registered once
        // unless a subclass returns false from isEventBusEnabled().
        if (isEventBusEnabled())
            EventBus.getDefault().register(this);
    }


    /**
     * 注销 EventBus, 清除 RxJava 任务并释放 Model 和 View
     */
    @Override
    public void onDestroy() {
        // Unregisters under the same condition that onStart() used to register.
        if (isEventBusEnabled())
            EventBus.getDefault().unregister(this);

        // Tasks are cleared while the container still exists; the fields are nulled afterwards, so
        // later reads of the model or view find null.
        clearDisposables();
        // The model gets its own teardown call before the reference is dropped.
        if (mModel != null)
            mModel.onDestroy();
        this.mModel = null;
        this.mRootView = null;
        this.compositeDisposable = null;
    }

    /**
     * The view's lifecycle calls this on ON_DESTROY. It only removes the observer and does not
     * call onDestroy(), which must still be called separately.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        /**
         *  注销对 Destroy 事件的观察
         */
        owner.getLifecycle().removeObserver(this);
    }

    /**
     * 将 {@link Disposable} 添加到 {@link CompositeDisposable} 中, 统一管理
     * 可在 {@link #onDestroy()} 中使用 {@link #clearDisposables()} 停掉所有正在执行的 RxJava 任务
     */
    public void addDisposable(Disposable disposable) {
        // Created lazily, so it stays null until the first task is added and again after onDestroy().
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * 在 {@link #onDestroy()} 中被调用, 清除 {@link #compositeDisposable} 中的所有任务
     */
    public void clearDisposables() {
        if (compositeDisposable != null) {
            // CompositeDisposable.clear() disposes every held task but leaves the container
            // usable, unlike dispose().
            compositeDisposable.clear();
        }
    }

    /**
     * Builds the signing string by sorting the entries by key, joining them as key=value&, and
     * appending the secret. For example, {b=2, a=1} with sign "k" gives "a=1&b=2&k", which is
     * passed to SignUtils.sign with UTF-8. A null or empty map throws.
     */
    public static String buildSign(Map<String, Object> params, String sign) {

        if (params == null || params.isEmpty()) {
            throw new RuntimeException("params can't be empty");
        }
        // Keys use natural String order, which is case-sensitive, so "Z" sorts before "a". A null
        // key throws from compareTo().
        Map<String, Object> sortParams = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return compareKeys(o1, o2);
            }

            public int compareKeys(String key1, String key2) {
                return key1.compareTo(key2);
            }
        });
        sortParams.putAll(params);

        Iterator<Map.Entry<String, Object>> iterator;
        Map.Entry<String, Object> entry;
        StringBuilder builder = new StringBuilder();
        for (iterator = sortParams.entrySet().iterator(); iterator.hasNext(); ) {
            entry = iterator.next();
            // The trailing "&" is kept before the secret. A null value is appended as the text
            // "null" through string concatenation.
            builder.append(entry.getKey() + "=" + entry.getValue() + "&");
        }
        return SignUtils.sign(builder.toString().concat(sign), "UTF-8");
    }

    /**
     * Checked both when registering and when unregistering, so an override must return the same
     * value for the whole life of the presenter.
     */
    public boolean isEventBusEnabled() {
        return true;
    }

}
