/*
 * This activity composes a post made of text, images and a location, then publishes it. initView
 * sets up a four-column image grid that ends in an empty LocalMedia cell. mediaList and the
 * adapter's items are removed together by position, so the two must stay aligned. Publishing is a
 * re-entrant chain: publishDynamic uploads one image at a time, and onUploadFinished calls it
 * again until every image is marked uploaded. The model is then serialised to JSON and submitted.
 * The location can be edited through a dialog whose confirm and cancel listeners receive this
 * activity.
 */
package com.belnorex.haile19.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yalantis.ucrop.entity.LocalMedia;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.adapter.base.DynamicEditPhotoAdapter;
import com.belnorex.haile19.model.dynamic.DynamicModel;
import com.belnorex.haile19.task.DynamicEditTask;
import com.belnorex.haile19.task.ImageUploadRequest;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;
import com.belnorex.haile19.view.RecyclerViewForScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 发布动态
 *
 */
public class DynamicEditActivity extends BaseActivity {

    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.more)
    TextView more;
    @Bind(R.id.et_post_content)
    EditText etPostContent;
    @Bind(R.id.gv_show_images_list)
    RecyclerViewForScrollView gvShowImagesList;

    @Bind(R.id.tv_locaition)
    TextView tvLocaition;

    @Bind(R.id.tv_dynamic_text_length)
    TextView tvDynamicTextLength;

    /**
     * This adapter holds the chosen images and, when there is room, a trailing blank item.
     */
    DynamicEditPhotoAdapter imageAdapter;

    //处理过后的图片集合,带有完整信息,包括压缩后的路径
    List<LocalMedia> mediaList = new ArrayList<>();

    //选择图片的callback
    private com.luck.picture.lib.model.PictureConfig.OnSelectResultCallback pickListener = new DynamicEditMediaCallback(this);


    /**
     * The activity is started with a plain intent and carries no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, DynamicEditActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_edit);
        // Binding must come before initView, because initView reads the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleName.setText("发动态");
        more.setVisibility(View.VISIBLE);
        more.setText("发布");

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gvShowImagesList.setLayoutManager(gridLayoutManager);
        imageAdapter = new DynamicEditPhotoAdapter(gvShowImagesList, this);


        gvShowImagesList.setAdapter(imageAdapter);

        // This blank LocalMedia has no compress path, which is how removeImage tells it apart from
        // a real image.
        imageAdapter.addLastItem(new LocalMedia());
        // The location starts out as the current user's city.
        tvLocaition.setText(AppGlobals.getCurrentUser().getCity());
        etPostContent.addTextChangedListener(new PostTextWatcher(this));

    }

    @OnClick({R.id.back, R.id.more, R.id.layout_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.more:
                // The button is disabled while uploads and the submit run, so a second tap cannot
                // start a parallel chain; restorePublishButton enables it again.
                more.setText("发布中...");
                more.setEnabled(false);
                showLoading(this);
                publishDynamic();
                break;
            case R.id.layout_location:
                showLocationDialog();
                break;
        }
    }

    /**
     * Removes the same position from the adapter and from mediaList. If six or fewer items remain
     * and the last one is a real image, a blank slot is added back. For example, six images with
     * no slot lose one and leave five, the last of which has a path, so a slot is added. Three
     * images plus a slot lose one and leave three items ending in the slot, so nothing is added.
     */
    public void removeImage(int position) {
        imageAdapter.removeItem(position);
        imageAdapter.notifyDataSetChanged();
        mediaList.remove(position);
        // 最后一格已是图片时,补回添加图片的空位
        if (imageAdapter.getItemCount() <= 6) {
            if (!StringUtil.isBlank(((LocalMedia) imageAdapter.getItem(imageAdapter.getItemCount() - 1)).getCompressPath())) {
                imageAdapter.addLastItem(new LocalMedia());
            }
        }
    }

    public void pickImages(int selectedPosition) {
        showPictureDialog("选择图片", 0, selectedPosition, 0, pickListener);
    }

    /**
     * 发布动态,先上传图片,再提交动态
     */
    public void publishDynamic() {
        // A post needs at least one image or some text; otherwise the loading indicator and the
        // button are reset so the user can try again.
        if (mediaList.size() <= 0 && StringUtil.isBlank(etPostContent.getText().toString())) {
            showCustomToast("动态不可以图片和文字都没有哦!");
            dismissLoading();
            restorePublishButton();
            return;
        }

        // Only the first image not yet uploaded is sent, and then the method returns. With three
        // images the method runs four times: three uploads and then one submit.
        if (mediaList.size() > 0) {
            for (int i = 0; i < mediaList.size(); i++) {
                if (!mediaList.get(i).isHasUpload()) {
                    uploadImage(i);
                    return;
                }
            }
        }
        // This point is reached only when mediaList is empty or every entry has hasUpload set.
        DynamicModel dynamicModel = new DynamicModel();
        dynamicModel.setUserId(AppGlobals.getCurrentUser().getUserId());
        dynamicModel.setText(etPostContent.getText().toString());
        dynamicModel.setLocation(tvLocaition.getText().toString());
        dynamicModel.setType((byte) 0);
        if (mediaList.size() > 0) {
            List<String> imgList = new ArrayList<>();
            for (LocalMedia media : mediaList) {
                // By now compressPath holds the URL returned by the upload rather than a local
                // file path.
                imgList.add(media.getCompressPath());
            }
            dynamicModel.setImageList(imgList);
        }
        new DynamicEditTask(this).submitDynamic(JsonUtil.Object2Json(dynamicModel));
    }

    public void restorePublishButton() {
        more.setText("发布");
        more.setEnabled(true);
    }


    private void uploadImage(int index) {
        new ImageUploadRequest(this).upload(mediaList.get(index).getCompressPath(), index);
    }

    /**
     * index is the one passed to upload, so it marks that same entry. Setting hasUpload stops a
     * later pass from sending this image again.
     */
    public void onUploadFinished(String fileUrl, int index) {
        mediaList.get(index).setHasUpload(true);
        mediaList.get(index).setCompressPath(fileUrl);
        publishDynamic();
    }

    //定位相关

    EditText locationEdit;
    /**
     * A new dialog replaces this field each time showLocationDialog runs.
     */
    Dialog locationDialog = null;

    public void showLocationDialog() {
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_edit, null);
        locationEdit = (EditText) v.findViewById(R.id.edit_usernick);
        Button btnCancel = (Button) v.findViewById(R.id.btn_nick_neg);
        Button btnConfirm = (Button) v.findViewById(R.id.btn_nick_pos);

        // The dialog opens with the location currently shown.
        locationEdit.setText(tvLocaition.getText().toString());

        btnCancel.setOnClickListener(new DynamicEditCancelClickListener(this));
        btnConfirm.setOnClickListener(new DynamicEditLocationConfirmListener(this));
        locationDialog = new Dialog(this, R.style.DialogStyle);
        locationDialog.setContentView(v);
        locationDialog.show();
        // The keyboard task runs 200 ms after the dialog is shown, on the Timer's background
        // thread.
        new Timer().schedule(new DynamicEditShowKeyboardTask(this), 200);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
