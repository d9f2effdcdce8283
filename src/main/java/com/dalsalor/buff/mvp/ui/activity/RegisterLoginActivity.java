/*
 * Runs a two-stage phone sign-in screen. The user types an 11-digit mobile number, the presenter
 * picks SMS or captcha verification, and once a code is requested the view switches to a
 * code-entry widget; completing that widget calls either plain code login or the openId login. The
 * presenter callbacks onLoginSuccess, onVerifyLoginSuccess and onRegisterSuccess branch on the
 * server code: 0 saves user data, posts EventBus events chosen by loginType and finishes with
 * RESULT_OK, and 2 either registers with a stored family code or opens FamilyCodeActivity.
 * switchStep shares the CountDownTimer and view visibilities with the SMS and voice-code paths.
 * While openId is set, a confirm dialog guards leaving the screen, and user actions and dialogs
 * are also sent as analytics events.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.config.AppUrls;
import com.dalsalor.buff.di.component.AppComponent2;
import com.dalsalor.buff.di.module.RegisterLoginModule;
import com.dalsalor.buff.app.utils.ConfirmCallback;
import com.dalsalor.buff.app.utils.DialogUtils;
import com.dalsalor.buff.app.utils.ToastMessages;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.AppUserHolder;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.utils.LoginRouteUtils;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.buff.app.utils.WindowAlphaUtils;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.RegisterLoginContract;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.UserInfoResult;
import com.dalsalor.buff.mvp.presenter.RegisterLoginPresenter;
import com.dalsalor.buff.mvp.ui.dialog.CheckDialog;
import com.dalsalor.buff.mvp.ui.view.PhoneCode;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.SoftKeyBoardListener;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.v.DebugInfoDialog;
import com.google.gson.GsonBuilder;
import com.growingio.android.sdk.collection.GrowingIO;
import com.jess.arms.di.component.AppComponent;
import com.qq.gdt.action.GDTAction;
import com.xiaomi.mipush.sdk.h;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * @Description 注册登录
 */
public class RegisterLoginActivity extends BuffBaseActivity<RegisterLoginPresenter> implements RegisterLoginContract.RegisterLoginView {

	@BindView(R.id.tv_title)
	TextView tv_title;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.bt_summit)
	Button bt_summit;
	@BindView(R.id.et_phone)
	EditText et_phone;
	@BindView(R.id.tv_voice)
	View tv_voice;
	@BindView(R.id.tv_voice2)
	View tv_voice2;
	@BindView(R.id.rl_phone)
	LinearLayout rl_phone;
	@BindView(R.id.pc_1)
	PhoneCode pc_1;
	@BindView(R.id.tv_reget_code)
	View tv_reget_code;
	@BindView(R.id.tv_code_time)
	TextView tv_code_time;
	@BindView(R.id.titleLayout)
	TitleLayout titleLayout;
	@BindView(R.id.tv_policy)
	TextView tv_policy;
	@BindView(R.id.tv_service)
	TextView tv_service;
	/**
	 * Set in initData from whether openId is empty; switchStep(0) writes them back into the two
	 * header views each time the phone step is shown.
	 */
	String titleText;
	String subtitleText;
	/**
	 * Both stay empty until the code widget completes. They are captured there so that register2
	 * and the FamilyCodeActivity extras can reuse them after the login callback returns code 2.
	 */
	String phone = "";
	String checkCode = "";
	/**
	 * Read from the "type" extra and defaults to 0. Values 1 to 6 choose which login_result_typeN
	 * event is posted, and 5 also selects the wechat page-view event. In onVerifyLoginSuccess and
	 * onRegisterSuccess, a negative value is reported through reportResult and then made positive.
	 * For example, -3 reports and then posts login_result_type3.
	 */
	int loginType = 0;
	/**
	 * Set by onVerifyTypeSelected. Only 1 (send SMS) and 2 (captcha dialog) trigger an action; any
	 * other value does nothing.
	 */
	private int verifyType;
	/**
	 * Taken from the "openId" extra, so it can be null. When it is non-empty the screen runs the
	 * openId flow: different titles, event names with a wechat suffix, a confirm dialog on back,
	 * and loginWithWechat instead of loginWithCode.
	 */
	String openId = "";
	/**
	 * Counts down 60 seconds in 1-second ticks on the code step. switchStep(0) replaces it, and
	 * onDestroy cancels it.
	 */
	CountDownTimer countDownTimer;
	/**
	 * Defaults to true. It is read only in onRegisterSuccess and onActivityResult; the other two
	 * login callbacks show their toast regardless.
	 */
	boolean toastLoginSuccess;
	ActivityNavigator loginHelper;
    /**
     * Created on the first showVoiceCodeDialog call and reused afterwards with new content.
     */
    PopupWindow popupWindow;

	int clickCount = 0;

	/**
	 * Builds the dependency component with a RegisterLoginModule bound to this activity as the
	 * view, then injects into this instance.
	 */
	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		AppComponent2.builder()
				.appComponent(appComponent)
				.registerLoginModule(new RegisterLoginModule(this))
				.build()
				.inject(this);
	}

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return R.layout.activity_register_login;
	}

	/**
	 * Reads the launch extras, records the page view, wires the title-bar back action, picks the
	 * header texts from openId, then shows the phone step and starts tracking keyboard visibility.
	 */
	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		ScreenTools.setCustomDensity(this, getApplication());
		Eyes.setStatusBarLightMode(this, Color.WHITE);
		loginHelper = new ActivityNavigator(this, this);
        toastLoginSuccess = getIntent().getBooleanExtra("isToastLoginSuccess", true);
        loginType = getIntent().getIntExtra("type", 0);
		openId = getIntent().getStringExtra("openId");
		JSONObject pageProperties = new JSONObject();
		TrackingUtils.addCommonParams(this, pageProperties);
		// The wechat page-view event is used when openId is present or when loginType is 5.
		// Otherwise the plain event is sent.
		if (TextUtils.isEmpty(openId) && loginType != 5){
			GrowingIO.getInstance().track("register_login_page_views", pageProperties);
			LogUtils.d("GrowIO", "注册登录页-浏览数");
		}else {
			GrowingIO.getInstance().track("register_login_page_views_wechat", pageProperties);
			LogUtils.d("GrowIO", "注册登录页-浏览数");
		}
        //去掉shadow
        titleLayout.hideLine();
        // Title-bar back button. It mirrors the hardware back handling in onKeyDown.
        titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickRight1() {

            }

            @Override
            public void onClickRight2() {

            }

            @Override
            public void onClickBack() {
                // In the openId flow, leaving requires confirmation. Confirm posts login_finish,
                // sets RESULT_CANCELED, tracks status 1, closes the keyboard and finishes. Cancel
                // only tracks status 2 and keeps the screen open.
                if (!StringUtil.isEmpty(openId)){
                    DialogUtils.showConfirmDialog(RegisterLoginActivity.this, "您是否要放弃关联手机号",
                            titleLayout,new ConfirmCallback(){

                                @Override
                                public void onConfirm() {
                                    EventBus.getDefault().post("", "login_finish");
                                    setResult(RESULT_CANCELED);

									JSONObject properties = new JSONObject();
									TrackingUtils.addCommonParams(RegisterLoginActivity.this, properties);
									try {
										properties.put("cancel_authorize_pop_click_status", 1);
										GrowingIO.getInstance().track("code_login_cancel_authorize_pop_clicks", properties);
										LogUtils.d("GrowIO", "验证码登录页放弃关联弹窗点击数");
									} catch (JSONException e) {
										e.printStackTrace();
									}

                                    // toggleSoftInput flips the keyboard state, so it is called
                                    // only while keyboardShown says the keyboard is up. Calling it
                                    // when hidden would open the keyboard instead.
                                    if (keyboardShown){
                                        KeyboardUtils.toggleSoftInput(RegisterLoginActivity.this);
                                    }

                                    RegisterLoginActivity.this.finish();
                                }

                                @Override
                                public void onCancel() {
									JSONObject properties = new JSONObject();
									TrackingUtils.addCommonParams(RegisterLoginActivity.this, properties);
									try {
										properties.put("cancel_authorize_pop_click_status", 2);
										GrowingIO.getInstance().track("code_login_cancel_authorize_pop_clicks", properties);
										LogUtils.d("GrowIO", "验证码登录页放弃关联弹窗点击数");
									} catch (JSONException e) {
										e.printStackTrace();
									}
                                }
                            }, "放弃关联手机号，将无法享受积分成长、专属折扣、客服服务等用户特权",
                            "放弃", "我再想想");

					// The show event is tracked once the dialog is requested, independent of which
					// button is pressed later.
					JSONObject showProperties = new JSONObject();
					TrackingUtils.addCommonParams(RegisterLoginActivity.this, showProperties);
					GrowingIO.getInstance().track("code_login_cancel_authorize_pop_shows", showProperties);
					LogUtils.d("GrowIO", "验证码登录页放弃关联弹窗浏览数");
                } else {
                    EventBus.getDefault().post("", "login_finish");
                    setResult(RESULT_CANCELED);
                    if (keyboardShown){
                        KeyboardUtils.toggleSoftInput(RegisterLoginActivity.this);
                    }
                    RegisterLoginActivity.this.finish();
                }

            }
        });
		countDownTimer = new CountDownTimer(60000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				tv_code_time.setText(millisUntilFinished / 1000 + "秒后重新获取验证码");
			}

			@Override
			public void onFinish() {
				tv_reget_code.setVisibility(View.VISIBLE);
				tv_code_time.setVisibility(View.GONE);
			}
		};
		if (StringUtil.isEmpty(openId)) {
			titleText = "欢迎来到BUFF手游";
			subtitleText = "无需注册，马上登录";
		} else {
			titleText = "使用其它手机号绑定";
			subtitleText = "为了您的账号安全，请关联手机号";
		}
		// Starts on the phone-entry step with the header texts chosen just above.
		switchStep(0);
        setupPhoneInput();
        // The listener keeps keyboardShown current for the back handlers.
        SoftKeyBoardListener.initListener(this, keyboardListener);

		tv_title.setOnClickListener(v -> {
			clickCount++;
			// clickCount is never reset, so every tap from the 11th onward opens DebugInfoDialog.
			if (clickCount > 10) {
				DebugInfoDialog.go(this);
			}
        });
	}

    /**
     * Back with openId set shows the same confirm dialog and returns true, so the key is consumed
     * and the activity stays until the user confirms. Without openId, back posts login_finish and
     * RESULT_CANCELED and finishes, then still falls through to super.
     */
    @Override	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!StringUtil.isEmpty(openId)){
				DialogUtils.showConfirmDialog(RegisterLoginActivity.this, "您是否要放弃关联手机号",
						titleLayout,new ConfirmCallback(){

							@Override
							public void onConfirm() {
								EventBus.getDefault().post("", "login_finish");
								setResult(RESULT_CANCELED);

								JSONObject properties = new JSONObject();
								TrackingUtils.addCommonParams(RegisterLoginActivity.this, properties);
								try {
									properties.put("cancel_authorize_pop_click_status", 1);
									GrowingIO.getInstance().track("code_login_cancel_authorize_pop_clicks", properties);
									LogUtils.d("GrowIO", "验证码登录页放弃关联弹窗点击数");
								} catch (JSONException e) {
									e.printStackTrace();
								}

                                RegisterLoginActivity.this.finish();
                            }

							@Override
							public void onCancel() {
								JSONObject properties = new JSONObject();
								TrackingUtils.addCommonParams(RegisterLoginActivity.this, properties);
								try {
									properties.put("cancel_authorize_pop_click_status", 2);
									GrowingIO.getInstance().track("code_login_cancel_authorize_pop_clicks", properties);
									LogUtils.d("GrowIO", "验证码登录页放弃关联弹窗点击数");
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}, "放弃关联手机号，将无法享受积分成长、专属折扣、客服服务等用户特权",
						"放弃", "我再想想");

				JSONObject showProperties = new JSONObject();
				TrackingUtils.addCommonParams(this, showProperties);
				GrowingIO.getInstance().track("code_login_cancel_authorize_pop_shows", showProperties);
				LogUtils.d("GrowIO", "验证码登录页放弃关联弹窗浏览数");

				return true;
			}else {
                EventBus.getDefault().post("", "login_finish");
                setResult(RESULT_CANCELED);
                finish();
            }
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Sends the untrimmed field text. The submit button only enables after the text watcher sees a
	 * valid 11-character mobile number.
	 */
	void sendVerifyCode() {
		presenter.fetchLoginType(et_phone.getText().toString());
	}

	/**
	 * Besides the toast, this reveals the second voice-code link and sets voiceCodeSent, so
	 * switchStep(0) keeps that link visible when the user returns to the phone step. A null
	 * message is shown as "null" because of the string concatenation.
	 */
	@Override
	public void showVoiceCodeHint(String message) {
		ToastUtils.show(RegisterLoginActivity.this,""+message);
		tv_voice2.setVisibility(View.VISIBLE);
        voiceCodeSent = true;
	}

	@Override
	public void onVerifyTypeSelected(int verifyType) {
		this.verifyType = verifyType;
		if (this.verifyType == 1) {
			presenter.sendSmsCode(et_phone.getText().toString());
		} else if (this.verifyType == 2) {
			// The captcha result fields are passed on unchanged together with the current phone
			// text.
			CheckDialog.show(this, 2, (ticket, randstr, sig, code) -> verifyCaptcha(ticket, randstr, sig, code));
		}
	}

	private void verifyCaptcha(String ticket, String randstr, String sig, String message) {
		presenter.verifyCaptcha(et_phone.getText().toString(), ticket, randstr, sig, message);
    }

	/**
	 * bt_summit and tv_reget_code share one path: both track a click event and request a code. The
	 * two voice links validate the number before showing the confirm popup.
	 */
	@OnClick({R.id.tv_reget_code, R.id.bt_summit, R.id.tv_voice, R.id.tv_voice2, R.id.tv_service, R.id.tv_policy})
	public void onClick(View view) {
		switch (view.getId()) {
			default:
				break;


			case R.id.tv_policy:
				Intent intent1 = new Intent(RegisterLoginActivity.this, WebQueActivity.class);
				intent1.putExtra("title","隐私政策");
				intent1.putExtra("url", AppUrls.PRIVACY_POLICY_URL);
				startActivity(intent1);
				break;

			case R.id.tv_service:
				Intent intent = new Intent(RegisterLoginActivity.this, WebQueActivity.class);
				intent.putExtra("title","服务协议");
				intent.putExtra("url", AppUrls.SERVICE_AGREEMENT_URL);
				startActivity(intent);
				break;

			case R.id.bt_summit:
			case R.id.tv_reget_code:

				JSONObject codeProperties = new JSONObject();
				TrackingUtils.addCommonParams(this, codeProperties);
                // Event names get a wechat suffix in the openId flow. The event also differs for a
                // re-request versus a first request.
                if (StringUtil.isEmpty(openId)){
					GrowingIO.getInstance().track(view.getId() == R.id.tv_reget_code ? "login_reget_code_clicks" : "login_get_code_clicks", codeProperties);
					LogUtils.d("GrowIO", "验证码登录页-" + (view.getId() == R.id.tv_reget_code ? "重新获取验证码" : "验证码获取") + "按钮-点击数");
                }else {
					GrowingIO.getInstance().track(view.getId() == R.id.tv_reget_code ? "login_reget_code_clicks_wechat" : "login_get_code_clicks_wechat", codeProperties);
					LogUtils.d("GrowIO", "验证码登录页-" + (view.getId() == R.id.tv_reget_code ? "重新获取验证码" : "验证码获取") + "按钮-点击数");
                }

				sendVerifyCode();
				break;
			case R.id.iv_del:
				et_phone.setText("");
				break;
			case R.id.tv_voice:
			case R.id.tv_voice2:
				// The number is trimmed here. It must be non-empty, pass the validator and be
				// exactly 11 characters; otherwise a toast is shown, the field is focused, and no
				// dialog or tracking happens.
				String phoneStr = et_phone.getText().toString().trim();
				if (TextUtils.isEmpty(phoneStr)) {
					ToastUtils.show(RegisterLoginActivity.this,ToastMessages.PHONE_EMPTY);
					et_phone.requestFocus();
                    return;
				} else if (!AppUserHolder.getInstance().validator.isMobile(phoneStr) || phoneStr.length() != 11) {
					ToastUtils.show(RegisterLoginActivity.this,ToastMessages.PHONE_INVALID);
					et_phone.requestFocus();
					return;
				}

                // Runs after the user confirms the voice call. Only tv_voice2, which is shown on
                // the phone step, moves to step 3, the code entry without a countdown; tv_voice is
                // already on the code step.
                showVoiceCodeDialog(view1 -> {
                    //语音验证码
                    if (view.getId() == R.id.tv_voice2) {
                        switchStep(3);
                    }
                });

				JSONObject voiceProperties = new JSONObject();
				TrackingUtils.addCommonParams(this, voiceProperties);
				GrowingIO.getInstance().track(StringUtil.isEmpty(openId) ? "login_get_voice_code_clicks" : "login_get_voice_code_clicks_wehcat", voiceProperties);
				LogUtils.d("GrowIO", "验证码登录页-语音验证码按钮-点击数");


				break;
		}
    }

	/**
	 * 设置上输入框样式
	 */
	private void setupPhoneInput() {
		// Focuses the phone field with the keyboard forced visible, then ties the submit button's
		// state to the typed text and sends the finished code to the matching login call.
		setupEditTextFocus(et_phone);
		et_phone.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				// The button is enabled with dark text only for a non-empty value that passes the
				// validator and has 11 characters. For example, a 10-digit "1381234567" leaves it
				// disabled with white text.
				if (!"".equals(s.toString())) {
					if (AppUserHolder.getInstance().validator.isMobile(s.toString())
							&& s.toString().length() == 11) {
						bt_summit.setEnabled(true);
						bt_summit.setTextColor(getResources().getColor(R.color.txt_black1));
					} else {
						bt_summit.setEnabled(false);
						bt_summit.setTextColor(getResources().getColor(R.color.white));
					}

				} else {
					bt_summit.setEnabled(false);
					bt_summit.setTextColor(getResources().getColor(R.color.white));
				}


			}

			@Override
			public void afterTextChanged(Editable arg0) {
			}
		});
		// When all code digits are entered, the phone and code are stored for later registration.
		// openId then decides between plain code login and the openId login.
		pc_1.setOnInputListener(new PhoneCode.OnInputListener() {
			@Override
			public void onComplete(String code) {
				phone = et_phone.getText().toString();
				checkCode = code;
				if (StringUtil.isEmpty(openId)) {
					presenter.loginWithCode(et_phone.getText().toString(), code, RegisterLoginActivity.this);
				} else {
					presenter.loginWithWechat(et_phone.getText().toString(), code, RegisterLoginActivity.this, openId);
				}
			}

			@Override
			public void onInput() {

			}
		});
    }

	/**
	 * 设置输入框焦点
	 */
	@TargetApi(Build.VERSION_CODES.CUPCAKE)
	private void setupEditTextFocus(View v) {
		// Focuses the view and sets the window to always show the soft keyboard.
		// restoreSoftInputMode switches this back to hidden when the voice popup opens.
		v.setFocusable(true);
		v.setFocusableInTouchMode(true);
		v.requestFocus();
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}

    /**
     * 始终隐藏软键盘
     */
    private void restoreSoftInputMode() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

	/**
	 * Updated only by the listener below, and read by the title-bar back handler.
	 */
	boolean keyboardShown = false;
	private SoftKeyBoardListener.OnSoftKeyBoardChangeListener keyboardListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
		@Override
		public void keyBoardShow(int height) {
			keyboardShown = true;
		}

		@Override
		public void keyBoardHide(int height) {
			keyboardShown = false;
		}
	};

	/**
	 * Cancelling the timer stops further onTick calls from writing to views of a destroyed
	 * activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtils.i(tag, "onDestroy");
		if (countDownTimer != null)
			countDownTimer.cancel();
	}

	/**
	 * Handles the code-login result. Code 0 completes login, code 2 leads to registration, and
	 * anything else shows the server message and clears the code widget for another attempt.
	 */
	@Override
	public void onLoginSuccess(UserInfoResult dataBean) {
		if(dataBean.getCode() == 0){

            // The first reportLoginResult argument is 0 in this success branch, 2 in the
            // family-code branch and 3 on failure.
            LoginRouteUtils.reportLoginResult(RegisterLoginActivity.this, 0, 2, false);

			ToastUtils.show(RegisterLoginActivity.this,"登录成功");
			saveUserData(dataBean);
            EventBus.getDefault().post(dataBean.getData(), "login_result_data");
			// Only values 1 to 6 post a typed event. For 0 or any other value, only
			// login_result_data is posted.
			if (loginType == 1) {
				EventBus.getDefault().post("", "login_result_type1");
			} else if (loginType == 2) {
				EventBus.getDefault().post("", "login_result_type2");
			} else if (loginType == 3) {
				EventBus.getDefault().post("", "login_result_type3");
			} else if (loginType == 4) {
				EventBus.getDefault().post("", "login_result_type4");
			} else if (loginType == 5) {
				EventBus.getDefault().post("", "login_result_type5");
			} else if (loginType == 6) {
				EventBus.getDefault().post("", "login_result_type6");
			}
            GDTAction.logAction("LOGIN");
			setResult(RESULT_OK);
			finish();
		}else if (dataBean.getCode() == 2){
            // With a stored non-empty family code, registration is requested directly using the
            // captured phone and code. Otherwise FamilyCodeActivity receives them as extras.
            String intentFamilyCode = AppParamsUtils.getFamilyCode(RegisterLoginActivity.this);
            if (!"".equals(intentFamilyCode)){
                presenter.register2(openId, RegisterLoginActivity.this, phone, checkCode, AppParamsUtils.getUserid(), intentFamilyCode );
            }else {

                LoginRouteUtils.reportLoginResult(RegisterLoginActivity.this, 2, 2, false);

                Intent intent = new Intent(RegisterLoginActivity.this, FamilyCodeActivity.class);
                intent.putExtra("phone", phone );
                intent.putExtra("checkCode", checkCode );
                intent.putExtra("openid", openId );
                intent.putExtra("backType", loginType );
                // launchActivity in this class only logs; startActivityForResult is the call that
                // opens the screen.
                launchActivity(intent);
                startActivityForResult(intent,0);
                finish();
            }
        } else{
			// Any code other than 0 or 2 shows the server message and clears the entered digits.
			ToastUtils.show(RegisterLoginActivity.this,dataBean.getMessage());
			pc_1.clear();

			LoginRouteUtils.reportLoginResult(RegisterLoginActivity.this, 3, 2, false);
        }

	}

	/**
	 * Handles the verified-login result. It follows the same code 0 and code 2 structure as
	 * onLoginSuccess, adds a dedicated dialog for code 1029 and a vip_pop_show event on success,
	 * and reports a negative loginType through reportResult before making it positive.
	 */
	@Override
	public void onVerifyLoginSuccess(UserInfoResult dataBean) {
        if(dataBean.getCode() == 0){
            // Because loginType is made positive here before the type events below, a launch with
            // -4 reports through reportResult and then posts login_result_type4.
            if (loginType<0){
                LoginRouteUtils.reportResult(RegisterLoginActivity.this, 0, 2);

                loginType = Math.abs(loginType);
            }else {

                LoginRouteUtils.reportLoginResult(RegisterLoginActivity.this, 0, 2, true);
            }
			ToastUtils.show(RegisterLoginActivity.this,"登录成功");
            saveUserData(dataBean);
            EventBus.getDefault().post(dataBean.getData(), "login_result_data");
            if (loginType == 1) {
                EventBus.getDefault().post("", "login_result_type1");
            } else if (loginType == 2) {
                EventBus.getDefault().post("", "login_result_type2");
            } else if (loginType == 3) {
                EventBus.getDefault().post("", "login_result_type3");
            } else if (loginType == 4) {
                EventBus.getDefault().post("", "login_result_type4");
            } else if (loginType == 5) {
                EventBus.getDefault().post("", "login_result_type5");
            } else if (loginType == 6) {
                EventBus.getDefault().post("", "login_result_type6");
            }
            GDTAction.logAction("LOGIN");
            EventBus.getDefault().post("", "vip_pop_show");
            setResult(Activity.RESULT_OK);
            finish();
        }else if (dataBean.getCode() == 2){
            String intentFamilyCode = AppParamsUtils.getFamilyCode(RegisterLoginActivity.this);
            if (!"".equals(intentFamilyCode)){
                presenter.register2(openId, RegisterLoginActivity.this, phone, checkCode, AppParamsUtils.getUserid(), intentFamilyCode );
            }else {
                // This path passes the same values as a Bundle plus type 3 and uses startActivity,
                // so no result comes back here.
                Bundle bundle1 = new Bundle();
                bundle1.putString("phone", phone );
                bundle1.putString("checkCode", checkCode );
                bundle1.putString("openid", openId );
                bundle1.putInt("backType", loginType );
                bundle1.putInt("type", 3 );
                Intent intent = new Intent(RegisterLoginActivity.this, FamilyCodeActivity.class);
                intent.putExtras(bundle1);
                startActivity(intent);
                finish();
                // Reporting happens after finish() has been requested; the negative-to-positive
                // conversion still follows the same pattern.
                if (loginType<0){
                    LoginRouteUtils.reportResult(RegisterLoginActivity.this, 2, 2);

                    loginType = Math.abs(loginType);
                }else {

                    LoginRouteUtils.reportLoginResult(RegisterLoginActivity.this, 2, 2, true);
                }
            }
		}else if (dataBean.getCode() == 1029) {
			// 当前手机号已授权其他微信账号
			JSONObject properties = new JSONObject();
			TrackingUtils.addCommonParams(this, properties);
			GrowingIO.getInstance().track("code_login_authorize_oher_wechat_pop_shows", properties);
			LogUtils.d("GrowIO", "验证码登录页-已授权其它微信弹窗-浏览数");
			// The dialog has a single "确定" button and no-op callbacks. Unlike the generic failure
			// branch, the entered code is not cleared.
			DialogUtils.showConfirmDialog(this,"当前手机已授权其他微信账号，请解除授权后再操作", titleLayout, new ConfirmCallback(){

				@Override
				public void onConfirm() {

				}

				@Override
				public void onCancel() {

				}
			}, "", "确定", "");
			if (loginType<0){
				LoginRouteUtils.reportResult(RegisterLoginActivity.this, 3, 2);

				loginType = Math.abs(loginType);
			}else {

				LoginRouteUtils.reportLoginResult(RegisterLoginActivity.this, 3, 2, true);
			}
		} else{
            if (loginType<0){
                LoginRouteUtils.reportResult(RegisterLoginActivity.this, 3, 2);

                loginType = Math.abs(loginType);
            }else {

                LoginRouteUtils.reportLoginResult(RegisterLoginActivity.this, 3, 2, true);
            }
			ToastUtils.show(RegisterLoginActivity.this,dataBean.getMessage());
			pc_1.clear();
        }
	}

	/**
	 * Marks the user as logged in and stores the response data as JSON. serializeNulls keeps null
	 * fields as explicit nulls. After that, if AppParamsUtils reports a login, the analytics user
	 * id is set from the stored ids, for example "12_34", and the push token is uploaded.
	 */
	private void saveUserData(UserInfoResult dataBean) {
        PreferencesUtils.putBoolean(RegisterLoginActivity.this, "logined", true );
        String userData = new GsonBuilder().serializeNulls().create().toJson(dataBean.getData());
        LogUtils.d("", "userData saved");
        PreferencesUtils.putString(RegisterLoginActivity.this, "login_data", userData );

		if (AppParamsUtils.isLogin()) {
			GrowingIO.getInstance().setUserId(AppParamsUtils.getUserid() + "_" + AppParamsUtils.getUserData().getId());
			GrowingIO.getInstance().setPeopleVariable("buff_vip_level", AppParamsUtils.getUserData().getLevelName());

			h.b(this, "alias_appuserid_" + AppParamsUtils.getAppUserId(), null);

			presenter.uploadPushToken();
		}
	}

	/**
	 * Handles the registration result. Status 1 is reported on success and 2 on failure, with the
	 * last flag true only when openId is set. On success, vip_pop_show is posted before the typed
	 * login event.
	 */
	@Override
	public void onRegisterSuccess(UserInfoResult dataBean) {
        if(dataBean.getCode() == 0){
            if (loginType<0){
				LoginRouteUtils.reportResult(RegisterLoginActivity.this, 1, 2);

				loginType = Math.abs(loginType);
            }else {

				LoginRouteUtils.reportLoginResult(RegisterLoginActivity.this, 1, 2, !StringUtil.isEmpty(openId));
            }
            // The success toast appears only when the caller did not turn it off with
            // isToastLoginSuccess=false.
            if (toastLoginSuccess)
				ToastUtils.show(this, ToastMessages.LOGIN_SUCCESS);

			saveUserData(dataBean);
            EventBus.getDefault().post(dataBean.getData(), "login_result_data");
            EventBus.getDefault().post("", "vip_pop_show");
            if (loginType == 1) {
                EventBus.getDefault().post("", "login_result_type1");
            } else if (loginType == 2) {
                EventBus.getDefault().post("", "login_result_type2");
            } else if (loginType == 3) {
                EventBus.getDefault().post("", "login_result_type3");
            } else if (loginType == 4) {
                EventBus.getDefault().post("", "login_result_type4");
            } else if (loginType == 5) {
                EventBus.getDefault().post("", "login_result_type5");
            } else if (loginType == 6) {
                EventBus.getDefault().post("", "login_result_type6");
            }
			setResult(Activity.RESULT_OK);
			finish();
		}else{
            if (loginType<0){
                LoginRouteUtils.reportResult(RegisterLoginActivity.this, 2, 2);

                loginType = Math.abs(loginType);
            }else {

                LoginRouteUtils.reportLoginResult(RegisterLoginActivity.this, 2, 2, !StringUtil.isEmpty(openId));
            }
			ToastUtils.show(this, dataBean.getMessage());
        }
	}

	/**
	 * The response content is ignored; any call moves to the code step and starts the 60-second
	 * countdown.
	 */
	@Override
	public void onCodeRequested(BaseResult baseResult) {
		switchStep(2);
	}

	/**
	 * Step 0 shows phone entry. Any other step shows code entry. Step 3, the voice path, keeps the
	 * current subtitle and hides the countdown without starting it, while other non-zero steps put
	 * the phone number in the subtitle and start the timer.
	 */
	public void switchStep(int step) {
		if (step == 0) {
			tv_voice.setVisibility(View.INVISIBLE);
            if (voiceCodeSent) {
                tv_voice2.setVisibility(View.VISIBLE);
            }
			title.setText(titleText);
			tv_title.setText(subtitleText);
			rl_phone.setVisibility(View.VISIBLE);
			bt_summit.setVisibility(View.VISIBLE);
			pc_1.setVisibility(View.GONE);
			tv_code_time.setVisibility(View.GONE);
			// Cancels any running countdown so it stops updating the views, then builds a fresh
			// 60-second timer for the next code step.
			if (countDownTimer != null) {
				countDownTimer.cancel();
				countDownTimer = null;
			}
			countDownTimer = new CountDownTimer(60000, 1000) {
				@Override
				public void onTick(long millisUntilFinished) {
					// Integer division drops the fraction: 59,999 ms left shows as 59 seconds.
					tv_code_time.setText(millisUntilFinished / 1000 + "秒后重新获取验证码");
				}

				@Override
				public void onFinish() {
					// When the countdown ends, the re-get link replaces the countdown text.
					tv_code_time.setVisibility(View.GONE);
					tv_reget_code.setVisibility(View.VISIBLE);
				}
			};
		} else {
			tv_voice.setVisibility(View.VISIBLE);
			tv_voice2.setVisibility(View.INVISIBLE);
			title.setText("输入验证码");
			if (step != 3) {
				tv_title.setText("验证码已发送至" + et_phone.getText().toString());
			}
			rl_phone.setVisibility(View.GONE);
			bt_summit.setVisibility(View.GONE);
			pc_1.setVisibility(View.VISIBLE);
			tv_code_time.setVisibility(View.VISIBLE);
			// The re-get link stays invisible until the countdown's onFinish reveals it.
			tv_reget_code.setVisibility(View.INVISIBLE);
			if (step != 3) {
				countDownTimer.start();
			} else {
				tv_code_time.setVisibility(View.GONE);
			}

			// Moves input focus to the code widget so the user can type the digits right away.
			pc_1.requestInputFocus();
		}
    }

    /**
     * Code 0 shows the fixed voice-code toast; any other code shows the server message.
     */
    @Override
    public void onVoiceCodeSent(BaseResult baseResult) {
        if (baseResult.getCode() == 0){
			ToastUtils.show(this, ToastMessages.VOICE_CODE_SENT);
        }else {
            ToastUtils.show(this,baseResult.getMessage());
        }
    }

	/**
	 * Only logs; the message itself is not displayed.
	 */
	@Override
	public void showMessage(@NonNull String message) {
		LogUtils.i(tag, "showMessage");
	}

	/**
	 * Only logs and does not start the intent.
	 */
	public void launchActivity(@NonNull Intent intent) {
		LogUtils.i(tag, "launchActivity");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A resultCode of 0 equals RESULT_CANCELED. Returning screens signal through the isFinish
		// extra: true completes login from the stored user data, false returns to the phone
		// screen. Null data changes nothing. The success toast shows only when isFinish is true.
		if(resultCode == 0){
			if( data != null ){
				boolean isFinish =  data.getBooleanExtra("isFinish", false);
				if (isFinish){
					if (toastLoginSuccess)
						ToastUtils.show(this, ToastMessages.LOGIN_SUCCESS);
					// Posts the user data already stored through AppParamsUtils, since this path
					// has no fresh server response.
					EventBus.getDefault().post(AppParamsUtils.getUserData(), "login_result_data");
					EventBus.getDefault().post("", "vip_pop_show");
					setResult(Activity.RESULT_OK);
					finish();
				}else {
					switchStep(0);
				}
			}
		}

	}

	/**
	 * Set by showVoiceCodeHint and not cleared anywhere in this class. switchStep(0) reads it to
	 * restore the second voice link.
	 */
	boolean voiceCodeSent = false;

	/**
	 * Logs the message and also shows it as a toast, unlike showMessage.
	 */
	@Override
	public void showErrorMessage(String message) {
		LogUtils.i(tag, "showErrorMessage : " + message);
		ToastUtils.show(this, message);
	}

    /**
     * Inflates new content on every call. The popup is created once, 80% of the window width (864
     * px on a 1080 px screen), wrap-content height and focusable, and later calls only swap its
     * content. Confirm dismisses the popup, asks the presenter to send a voice code for the
     * trimmed number, then runs the given listener; cancel only dismisses.
     */
    public void showVoiceCodeDialog(View.OnClickListener onDismissListener) {
        final View selectView = LayoutInflater.from(this).inflate(R.layout.pop_voice_code_confirm, null);
        // This local tv_title is the popup's title view and hides the activity field with the same
        // name.
        TextView tv_title = (TextView) selectView.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) selectView.findViewById(R.id.tv_content);
        TextView tv_cancel = (TextView) selectView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) selectView.findViewById(R.id.tv_confirm);

        tv_title.setText("语音验证码");
        tv_content.setText("我们将会以电话形式告知您验证码，您可能会接到0571等开头的来电，请放心接听");

        tv_confirm.setText("接听");
        tv_cancel.setText("取消");
        tv_confirm.setOnClickListener(ev -> {
            popupWindow.dismiss();

			presenter.sendVerifyCode(et_phone.getText().toString().trim());

            if (onDismissListener != null) onDismissListener.onClick(ev);
        });

        tv_cancel.setOnClickListener(view -> popupWindow.dismiss());

        // Dims the activity to half opacity while the popup is up. The dismiss listener set at the
        // end restores full opacity.
        WindowAlphaUtils.setBackgroundAlpha(this, .5f);
        if (popupWindow != null) {
            popupWindow.setContentView(selectView);
            popupWindow.showAtLocation(titleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(this, -40));
		} else {

            popupWindow = new PopupWindow(selectView, (int) (ScreenTools.getWindowsWidth(this) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setAnimationStyle(R.style.Animation);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            popupWindow.showAtLocation(titleLayout, android.view.Gravity.CENTER, 0, ScreenTools.dip2px(this, -40));
        }
        // Switches the window to keep the soft keyboard hidden while the popup is shown.
        restoreSoftInputMode();
        // Set after showing, and replaced on each call, so every dismissal restores the background
        // opacity.
        popupWindow.setOnDismissListener(() -> WindowAlphaUtils.setBackgroundAlpha(RegisterLoginActivity.this, 1.0f));
    }

}
