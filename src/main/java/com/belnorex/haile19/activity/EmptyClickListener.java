/*
 * Cancel-button callback for the admin-removal dialog; it stores its parent listener but performs
 * no action.
 */
package com.belnorex.haile19.activity;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
	final AdminRemoveClickListener parent;

	EmptyClickListener(AdminRemoveClickListener adminRemoveClickListener) {
		parent = adminRemoveClickListener;
	}

	@Override
	public void onClick(View view) {
		// Cancel: nothing to do
	}
}
