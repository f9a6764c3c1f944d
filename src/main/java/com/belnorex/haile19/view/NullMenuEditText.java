/*
 * Blocks clipboard menus on an EditText. Long clicks are turned off, and one callback that refuses
 * to create an action mode is set for both text selection and the insertion handle.
 */
package com.belnorex.haile19.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

/**
 * EditText without the text selection menu (cut/copy/paste) and without the long-press
 * context menu.
 */
public class NullMenuEditText extends EditText {

    public NullMenuEditText(Context context) {
        super(context);
        init();
    }

    public NullMenuEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NullMenuEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With long clicks off, a long press neither selects text nor opens the context menu.
        setLongClickable(false);
        ActionMode.Callback noMenu = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false cancels the action mode before it appears, so no cut, copy or
                // paste items are shown.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                // Nothing is handled here, since no menu is ever shown.
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        };
        // Returning false from onCreateActionMode keeps both menus from opening.
        setCustomSelectionActionModeCallback(noMenu);
        // The insertion callback covers the paste popup that appears when the cursor handle is
        // tapped.
        setCustomInsertionActionModeCallback(noMenu);
    }
}
