/*
 * Shows a password-entry dialog and hands the entered text to a ComputeCallBack when the confirm
 * button is pressed. showDialog cancels any earlier dialog, inflates a fresh layout, puts a new
 * PassWordView into its container, then sizes, wires and shows it. When onTouchOutSide is false
 * the dialog stands in for the host activity: confirm, cancel and a back press all finish that
 * activity too.
 */
package com.belnorex.haile19.dialog.password;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.util.LogUtil;
import com.belnorex.haile19.util.ScreenUtil;

public class PasswordDialog {

	public interface ComputeCallBack {
		void onComputeEnd(String inputContent);
	}

	ComputeCallBack computeCallBack;
	BaseActivity activity;
	TxDialog dialog;
	/**是否可以触摸外部退出*/
	boolean onTouchOutSide;

	PassWordView passWordView = null;
	private LinearLayout addView;
	private Button btn_cancel;
	private Button btn_sure;

	/** 屏幕宽度 */
	private int size;

	public PasswordDialog(BaseActivity context, boolean onTouchOutSide,
			ComputeCallBack callback) {
		this.activity = context;
		this.computeCallBack = callback;
		this.onTouchOutSide = onTouchOutSide;
		// Screen width is read once here; showDialog makes the dialog 80% of it wide, e.g. 1080 px
		// gives 864 px.
		size = ScreenUtil.getScreenWidth(activity);
	}

	public void showDialog() {
		// Dropping any earlier dialog keeps only one open when showDialog is called repeatedly,
		// and each call builds a new PassWordView.
		if (dialog != null) {
			dialog.cancel();
			dialog = null;
		}
		LinearLayout contentView = (LinearLayout) activity
				.getLayoutInflater().inflate(R.layout.dialog_room_pass_word,
						null);
		// Must run before initData, which adds into addView, and before the button listeners are
		// set below.
		initView(contentView);
		initData();
		
		dialog = new TxDialog(activity, R.style.DialogStyle);
		dialog.setDialogSize((int)(size * 0.8), ScreenUtil.getScreenWidth(activity));
		dialog.setMyContentView(contentView);

		btn_sure.setOnClickListener(buttonOKOnclick);
		btn_cancel.setOnClickListener(buttonNoOnclick);

		// 设置是否点击对话框外边可以取消对话框
		dialog.setCanceledOnTouchOutside(onTouchOutSide);

		// A back press can only close the dialog when outside touches cannot, so the host activity
		// is closed along with it.
		if (!onTouchOutSide) {
			// 监听物理按键事件
			dialog.setOnKeyListener(canGoBack);
		}
		dialog.show();
	}

	private void initView(LinearLayout contentView) {
		addView = (LinearLayout) contentView.findViewById(R.id.addView);
		btn_cancel = (Button) contentView.findViewById(R.id.btn_cancel);
		btn_sure = (Button) contentView.findViewById(R.id.btn_sure);
	}

	private void initData() {
		passWordView = new PassWordView(activity, 4);
		addView.addView(passWordView);
	}

	private DialogInterface.OnKeyListener canGoBack = new DialogInterface.OnKeyListener() {

		@Override
		public boolean onKey(DialogInterface dialog1, int keyCode,
				KeyEvent event) {
			// Only the first event of a held key acts; returning false leaves the event
			// unconsumed.
			if (keyCode == KeyEvent.KEYCODE_BACK
					&& event.getRepeatCount() == 0) {
				dismiss();
				activity.finish();
			}

			return false;
		}
	};

	// dialog的取消按钮
	private View.OnClickListener buttonNoOnclick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Null after an earlier button press, so repeated taps do nothing further.
			if (dialog != null) {
				dialog.cancel();
				dialog = null;
			}

			if (!onTouchOutSide) {
				activity.finish();
			}
		}
	};

	// dialog的确定按钮
	private View.OnClickListener buttonOKOnclick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			LogUtil.d("用户已输入密码");

			// The password is read before the dialog is cancelled.
			if (computeCallBack != null) {
				computeCallBack.onComputeEnd(passWordView.getPassWord());
			}

			if (dialog != null) {
				dialog.cancel();
				dialog = null;
			}

			if (!onTouchOutSide) {
				activity.finish();
			}

		}
	};

	/**
	 * Unlike the button handlers, this keeps the dialog reference, so the next showDialog cancels
	 * it again.
	 */
	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
