/*
 * A dialog that spins a circular progress drawable in the theme colour. Whether back press cancels
 * it is fixed by the constructor flag, while a touch outside never closes it.
 */
package com.belnorex.haile19.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.belnorex.haile19.R;

public class CustomProgressDlg extends Dialog {
	Context context;
	ImageView progress_dialog;
	CircularProgressDrawable circularProgressDrawable;

	private boolean cancel;

	public CustomProgressDlg(Context context, int theme, boolean cancelable) {
		super(context, theme);
		this.context = context;
		this.cancel = cancelable;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_progress);
		this.setCanceledOnTouchOutside(false);
		setCancelable(cancel);
		progress_dialog = (ImageView) findViewById(R.id.progress_dialog);
		circularProgressDrawable = new CircularProgressDrawable(context.getResources().getColor(R.color.theme_n), 5.f);
		progress_dialog.setImageDrawable(circularProgressDrawable);
		// The animation starts as soon as the drawable is set, so it runs for as long as the
		// content is shown; the drawable and its view are rebuilt only when onCreate runs again.
		circularProgressDrawable.start();

	}

}
