/*
 * Shows an advert dialog for one AdvertsModel in a mode fixed at construction. showDialog inflates
 * the layout, binds the views through initView, attaches the click listeners and shows a TxDialog
 * whose width is 80% of the screen width. Tapping the image or the download text starts a download
 * of the advert and closes the dialog. The logout button closes the dialog, calls
 * AdvertUtil.dstoryInstance in EXIT mode only, and then finishes the activity. All listeners share
 * the dialog field and null it after cancelling.
 */
package com.belnorex.haile19.dialog;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.dialog.password.TxDialog;
import com.belnorex.haile19.download.DownloadService;
import com.belnorex.haile19.model.AdvertsModel;
import com.belnorex.haile19.util.AdvertUtil;
import com.belnorex.haile19.util.ScreenUtil;
import com.belnorex.haile19.util.StringUtil;
import com.belnorex.haile19.util.glide.GlideImageUtil;

public class AdvertExitDialog {

    /**
     * With BACK the download text is hidden; any other value shows it, and only EXIT makes logout
     * call AdvertUtil.dstoryInstance.
     */
    public static final int BACK = 0;
    public static final int EXIT = 1;

    BaseActivity activity;
    AdvertsModel appAdvertDo;

    private TextView btn_logout;
    private TextView tv_downLoad;
    private ImageView iv_advert;

    /**
     * Screen width is read once at construction and later scaled to size the dialog.
     */
    private int size;

    public AdvertExitDialog(BaseActivity activity, AdvertsModel appAdvertDo, int type) {
        this.appAdvertDo = appAdvertDo;
        this.activity = activity;
        this.type = type;
        this.size = ScreenUtil.getScreenWidth(activity);
    }

    int type;

    TxDialog dialog;

    /**
     * Cancels any earlier dialog first so that repeated calls do not stack windows. initView must
     * run before the listeners are attached because it assigns the view fields they are set on.
     */
    public void showDialog() {
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
        CardView mMainView = (CardView) activity.getLayoutInflater().inflate(R.layout.dialog_advert_exit, null);
        initView(mMainView);
        btn_logout.setOnClickListener(logoutOnClick);
        tv_downLoad.setOnClickListener(downOnClick);
        iv_advert.setOnClickListener(downOnClick);

        dialog = new TxDialog(activity, R.style.tx_dialog);
        // For a 1080 px wide screen the width is (int)(1080 * 0.8) = 864; the second argument is
        // the full screen width.
        dialog.setDialogSize((int) (size * 0.8), ScreenUtil.getScreenWidth(activity));
        dialog.setMyContentView(mMainView);
        dialog.show();
    }

    /**
     * Starts the download only while the activity is still alive, but closes the dialog in every
     * case.
     */
    private View.OnClickListener downOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (activity != null && !activity.isFinishing()) {
                DownloadService.startDownload(appAdvertDo, activity);
            }
            if (dialog != null) {
                dialog.cancel();
                dialog = null;
            }
        }
    };

    private View.OnClickListener mainViewOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (dialog != null) {
            }
        }
    };

    private View.OnClickListener logoutOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (dialog != null) {
                dialog.cancel();
                dialog = null;
            }
            // Only EXIT mode calls dstoryInstance; in both modes the activity is then finished.
            if (type == EXIT) {
                AdvertUtil.dstoryInstance();
            }
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    };

    private void initView(CardView mMainView) {
        btn_logout = (TextView) mMainView.findViewById(R.id.btn_logout);
        tv_downLoad = (TextView) mMainView.findViewById(R.id.tv_downLoad);
        iv_advert = (ImageView) mMainView.findViewById(R.id.iv_advert);
        if (type == BACK) {
            tv_downLoad.setVisibility(View.GONE);
        } else {
            tv_downLoad.setVisibility(View.VISIBLE);
            // The text is replaced only when the app name is non-blank; otherwise the layout's own
            // text remains.
            if (!StringUtil.isBlank(appAdvertDo.getAppName())) {
                tv_downLoad.setText("退出并体验【" + appAdvertDo.getAppName() + "】");
            }
        }
        // Loads the image only for a non-blank URL and passes photo_default along with it.
        if (StringUtil.isNotBlank(appAdvertDo.getImageUrl())) {
            GlideImageUtil.setPhotoFast(activity, null, appAdvertDo.getImageUrl(), iv_advert, R.drawable.photo_default);
        }
    }

    /**
     * Unlike the click handlers, this leaves the field set; a later showDialog cancels it anyway.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
