/*
 * Lets the user type feedback and send it to the server. initView attaches a FeedbackTextWatcher
 * to the input box and a FeedbackClickListener to the submit button. submitFeedback trims the
 * text, rejects empty input with a toast, shows the loading dialog and posts the token and content
 * through the API client. The response reaches FeedbackSubscriber on the main thread.
 */
package com.ly.qrb.view.activity.wallet;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ly.qrb.R;
import com.ly.qrb.view.activity.BaseActivity;

import app.network.ApiClient;
import app.callback.ThrottledClickListener;
import app.util.ParamUtils;
import wallet.listeners.FeedbackClickListener;
import wallet.listeners.FeedbackSubscriber;
import wallet.listeners.FeedbackTextWatcher;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 问题反馈
 */
public class ProblemFeedbackActivity extends BaseActivity {

  @BindView(R.id.et_problem_feedback)
  public EditText etProblemFeedback;// 反馈内容输入框
  @BindView(R.id.tv_feedback_number)
  public TextView tvFeedbackNumber; // 字数提示
  @BindView(R.id.btn_submit)
  public Button btnSubmit;// 反馈内容提交按钮

  public TextWatcher textWatcher = new FeedbackTextWatcher(this);
  public ThrottledClickListener submitListener = new FeedbackClickListener(this);

  @Override
  public int getLayoutId() {
    return R.layout.activity_problem;
  }

  @Override
  public void initView() {
    etProblemFeedback.addTextChangedListener(textWatcher);
    btnSubmit.setOnClickListener(submitListener);
  }

  @Override
  public void initData() {
  }

  @Override
  public String getTitleText() {
    return "问题反馈";
  }

  public void submitFeedback() {
    // Trimming means whitespace-only input such as "   " counts as empty, so it shows the toast
    // and sends no request.
    final String content = etProblemFeedback.getText().toString().trim();
    if (TextUtils.isEmpty(content)) {
      showToast("请输入反馈内容");
      return;
    }

    // The dialog opens only after the empty check passes, so a rejected submission never shows it.
    showLoadingDialog();
    Map<String, String> params = new HashMap<>();
    params.put("token", app.getToken());
    params.put("content", content);
    ApiClient.getInstance(activity).api.addFeedback(ParamUtils.buildQueryString(params))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new FeedbackSubscriber(this));
  }
}
