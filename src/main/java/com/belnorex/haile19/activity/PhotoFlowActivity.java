/*
 * Shows the photo list and start index passed in the intent in a ViewPager through
 * PhotoPagerAdapter, with a current/total counter kept in step with paging. photos and position
 * are shared with the close and delete listeners. deletePhoto edits the list in place, hands it
 * back to the adapter and moves to a valid page.
 */
package com.belnorex.haile19.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.belnorex.haile19.R;
import com.belnorex.haile19.adapter.PhotoPagerAdapter;
import com.belnorex.haile19.model.UserPhotoDo;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over a list of photos, opened at a given index; with canDelete a delete
 * button removes the photo shown.
 */
public class PhotoFlowActivity extends BaseActivity {

    List<UserPhotoDo> photos;
    /**
     * Index of the photo on screen.
     */
    int position;

    private ViewPager viewPager;
    private TextView indexText;
    private PhotoPagerAdapter adapter;

    public static void start(Context context, ArrayList<UserPhotoDo> photos, int position, boolean canDelete) {
        Intent intent = new Intent(context, PhotoFlowActivity.class);
        // The list travels as a Serializable extra, so every UserPhotoDo in it must serialize.
        intent.putExtra("photos", photos);
        intent.putExtra("position", position);
        intent.putExtra("canDelete", canDelete);
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_flow);
        photos = (List<UserPhotoDo>) getIntent().getSerializableExtra("photos");
        // A missing extra becomes an empty list, so size and remove never see null.
        if (photos == null) {
            photos = new ArrayList<>();
        }
        position = getIntent().getIntExtra("position", 0);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        indexText = (TextView) findViewById(R.id.text_index);
        findViewById(R.id.btn_close).setOnClickListener(new PhotoFlowCloseListener(this));
        View deleteButton = findViewById(R.id.btn_delete);
        deleteButton.setVisibility(getIntent().getBooleanExtra("canDelete", false) ? View.VISIBLE : View.GONE);
        // The listener is set even when the button is GONE, but a gone view receives no clicks.
        deleteButton.setOnClickListener(new PhotoFlowDeleteListener(this));

        adapter = new PhotoPagerAdapter(photos, this);
        viewPager.setAdapter(adapter);
        // Keeps position and the counter in step with swipes.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                position = index;
                showIndex();
            }
        });
        viewPager.setCurrentItem(position);
        // Called directly because no page-selected event fires when the start index is already the
        // current item, as with 0.
        showIndex();
    }

    private void showIndex() {
        // Shows a one-based index: position 0 of 3 photos gives "1/3".
        indexText.setText((position + 1) + "/" + photos.size());
    }

    /**
     * Drops the deleted photo from the pager; the screen closes when none is left.
     */
    public void deletePhoto(int index) {
        // Indexes out of range are ignored.
        if (index < 0 || index >= photos.size()) {
            return;
        }
        photos.remove(index);
        if (photos.isEmpty()) {
            finish();
            return;
        }
        adapter.setPhotos(photos);
        // Clamps to the new last index. Removing index 2 of 3 leaves 2 photos, so position becomes
        // min(2, 1) = 1 and the counter shows "2/2".
        position = Math.min(index, photos.size() - 1);
        viewPager.setCurrentItem(position);
        showIndex();
    }
}
