/*
 * Screen for a WeChat account. Tapping the account row shows a centered confirmation dialog, and
 * the save button checks that a real name was typed. initData fetches the UMShareAPI instance, and
 * onActivityResult passes every result on to it. The dialog and its view holder are built on the
 * first tap and reused afterwards.
 */
package com.ly.qrb.view.activity.wallet;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ly.qrb.R;
import com.ly.qrb.view.activity.BaseActivity;
import com.ly.qrb.view.dialog.viewholder.CancelWChatAuthorViewHolder;
import com.umeng.socialize.UMShareAPI;

import app.dialog.CenteredDialog;
import app.util.ToastUtils;
import wallet.listeners.BindWChatClickListener;

public class BindWChatActivity extends BaseActivity
{
	@BindView(R.id.tv_wchat_account)
	public TextView		tvWchatAccount;
	@BindView(R.id.et_realname)
	public EditText		etRealname;
	@BindView(R.id.btn_save)
	public Button			btnSave;
	/**
	 * Content view of the dialog, inflated once in showUnbindDialog.
	 */
	public View					dialogView;
	public CenteredDialog		authDialog;
	public UMShareAPI			shareApi;
	public CancelWChatAuthorViewHolder authViewHolder;
	
	
	@Override
	public String getTitleText()
	{
		return "微信账号";
	}
	@OnClick(R.id.tv_wchat_account)
	public void authorWChat()
	{
		showUnbindDialog();
	}
	@Override
	public void onActivityResult(int requestCode , int resultCode , Intent data)
	{
		super.onActivityResult(requestCode , resultCode , data);
		// Every result is forwarded to the share SDK; shareApi stays null until initData has run.
		shareApi.onActivityResult(requestCode , resultCode , data);
	}
	
	@Override
	public int getLayoutId()
	{
		return R.layout.activity_bind_wchat;
	}
	
	@Override
	public void initView()
	{
		
	}
	@Override
	public void initData()
	{
		shareApi = UMShareAPI.get(BindWChatActivity.this);
		
	}
	private void showUnbindDialog()
	{
		// Built only on the first tap; later taps reuse the same dialog, view and holder.
		if (null == authDialog){
			dialogView = View.inflate(this , R.layout.layout_cancel_wchat_author , null);
			authViewHolder = new CancelWChatAuthorViewHolder(dialogView);
			authDialog = new CenteredDialog(this , dialogView , R.style.custom_dialog , 0.8f);
		}
		// Title, message and buttons are set again on every show, so each tap installs a new
		// BindWChatClickListener; the cancel button gets an empty label and no listener.
		authViewHolder.setTitle("未绑定手机号！").setMessage("").setSureButton("确定" , new BindWChatClickListener(this)).setCancelButton("" , null);
		authDialog.show();
	}
	
	@OnClick(R.id.btn_save)
	public void saveWChatAccount()
	{
		// Because of trim, a name made only of spaces counts as empty and shows the toast.
		String realname = etRealname.getText().toString().trim();
		if (TextUtils.isEmpty(realname)){
			ToastUtils.showLongText(BindWChatActivity.this , "请输入您的真实姓名用于提现验证");
		}
	}
}
