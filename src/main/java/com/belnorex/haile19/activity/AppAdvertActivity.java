/*
 * Fills a list with the message adverts from AdvertUtil and reports them through sendAdExport once
 * the adapter is in place. The back view closes the screen.
 */
package com.belnorex.haile19.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnorex.haile19.R;
import com.belnorex.haile19.adapter.AdvertAdapter;
import com.belnorex.haile19.model.AdvertsModel;
import com.belnorex.haile19.util.AdvertUtil;

import java.util.List;

/**
 * Lists the message-tab adverts (the header on the message tab opens it) and reports them as shown.
 */
public class AppAdvertActivity extends BaseActivity {

    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.lv_advert)
    ListView lv_advert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_advert);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        // Called earlier, title_name would still be null on the next line.
        ButterKnife.bind(this);
        title_name.setText("精彩应用");
        List<AdvertsModel> adverts = AdvertUtil.getInstance().getMessageAD();
        // With a null or empty list, the ListView gets no adapter and no export report is sent.
        if (adverts != null && adverts.size() > 0) {
            lv_advert.setAdapter(new AdvertAdapter(this, adverts));
            // Sent from onCreate, so a report goes out every time this activity is created.
            AdvertUtil.getInstance().sendAdExport(this, adverts);
        }
    }

    @OnClick(R.id.back)
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
