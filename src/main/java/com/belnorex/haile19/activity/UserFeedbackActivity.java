/*
 * Feedback screen: onclick either closes it or trims the typed text, rejects a blank entry with a
 * toast, and hands the rest to SuggestionTask. The task posts the user parameters plus the text
 * and shows loading while the request runs. On success it toasts the server tip or a default text
 * and closes the screen; on failure it toasts the tip, and when the server asks for login it logs
 * out.
 */
package com.belnorex.haile19.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.R;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.StringUtil;

/**
 * Sends a written suggestion to the server; the screen closes once it is accepted.
 */
public class UserFeedbackActivity extends BaseActivity {

    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.edit_feedback)
    EditText edit_feedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_feedback);
        // Binding must follow setContentView so the views exist; title_name is used on the very
        // next line.
        ButterKnife.bind(this);
        title_name.setText("意见反馈");
    }

    @OnClick({R.id.back, R.id.btn_submit})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_submit:
                // Trimming means text made only of spaces counts as blank.
                String content = edit_feedback.getText().toString().trim();
                if (StringUtil.isBlank(content)) {
                    showCustomToast("请输入反馈内容");
                    return;
                }
                new SuggestionTask(this).submit(content);
                break;
        }
    }

    /**
     * POSTs the text to the suggestion endpoint with the user parameters.
     */
    private static class SuggestionTask extends BaseTask {
        /**
         * Source of the loading, toast, finish and logout calls made for this request.
         */
        private final UserFeedbackActivity activity;

        SuggestionTask(UserFeedbackActivity activity) {
            this.activity = activity;
        }

        void submit(String content) {
            // The user parameters go in before the content, and both are set before the request
            // starts.
            putParam(ApiUrls.getUserParams());
            putParam("content", content);
            // Loading is shown before sending; doAfter is where it is dismissed.
            activity.showLoading(activity);
            request(OkHttpUtils.post());
        }

        @Override
        public String getUrl() {
            return ApiUrls.suggestionUrl;
        }

        @Override
        public Object getEntity() {
            return null;
        }

        @Override
        public void doSuccess(ViewResult result, String tips) {
            // Falls back to a fixed success text when the server sends no tip.
            activity.showCustomToast(StringUtil.isBlank(tips) ? "提交成功" : tips);
            // Closing only on success keeps the typed text on screen after a failure, so it can be
            // sent again.
            activity.finish();
        }

        @Override
        public void doFail(ViewResult result, String tips) {
            activity.showCustomToast(tips);
        }

        @Override
        public void doAfter() {
            activity.dismissLoading();
        }

        @Override
        public void doLogin() {
            // Answers the task's login case by logging the user out through the activity.
            activity.logout();
        }
    }
}
