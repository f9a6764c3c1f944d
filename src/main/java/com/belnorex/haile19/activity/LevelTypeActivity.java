/*
 * Shows one level type passed in the intent: its name, headline, normal content, optional special
 * content, cover image, and a button whose look depends on whether the level is held. Tapping that
 * button when the level is not held opens a web page on raising the level, with the current user's
 * sex in the query. The model is read once in onCreate and used by both the display and the click
 * handler.
 */
package com.belnorex.haile19.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.model.level.LevelTypeModel;

public class LevelTypeActivity extends BaseActivity {
    @Bind(R.id.img_level_type_cover)
    ImageView coverImg;
    @Bind(R.id.tv_second_headline)
    TextView secondHeadline;
    @Bind(R.id.tv_nor_content)
    TextView norContent;
    @Bind(R.id.tv_color_content)
    TextView colorContent;
    @Bind(R.id.tv_toup_mylevel)
    TextView tv_toup_mylevel;
    @Bind(R.id.title_name)
    TextView title_name;


    LevelTypeModel levelType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_type);
        ButterKnife.bind(this);
        // The intent must carry a LevelTypeModel under this key, because showLevelInfo reads from
        // it with no null check.
        levelType = (LevelTypeModel) getIntent().getSerializableExtra("levelTypeModel");
        showLevelInfo();
        initUi();
    }

    private void initUi() {
    }

    private void showLevelInfo(){
        title_name.setText(levelType.getName());
        secondHeadline.setText(levelType.getSecondHeadName());
        norContent.setText(levelType.getNormalContent());
        // Only a hold value of 1 counts as held and gives the grey button; any other value shows
        // the blue upgrade prompt.
        if(levelType.getHold()==1){//是否已经获得该权限
            tv_toup_mylevel.setBackgroundColor(getResources().getColor(R.color.text_defaul_75));
            tv_toup_mylevel.setText("已获得");
        }else{
            tv_toup_mylevel.setBackgroundColor(getResources().getColor(R.color.blue_call));
            tv_toup_mylevel.setText("提升等级,获得权限");
        }
        // colorContent is made visible only when special content is present; otherwise it keeps
        // the visibility set in the layout.
        if(levelType.getSpecialContent()!=null){
            colorContent.setText(levelType.getSpecialContent());
            colorContent.setVisibility(View.VISIBLE);
        }
        // Glide loads the cover from the model's URL, centre-cropped into the image view.
        Glide.with(this).load(levelType.getImgUrl()).centerCrop().into(coverImg);
    }


    @OnClick({R.id.back,R.id.tv_toup_mylevel})
    public void Click(View view){
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_toup_mylevel:
                // This uses the same hold test as the display, so tapping the button for a held
                // level does nothing.
                if(levelType.getHold()!=1){
                    //跳转到提升等级方法说明页面
                    WebViewActivity.start(LevelTypeActivity.this,"http://static.levelhelp.example/h5_mc/doc.html?sex=" + AppGlobals.getCurrentUser().getSex(),"如何提升等级");
                }
                break;
        }
    }

}
