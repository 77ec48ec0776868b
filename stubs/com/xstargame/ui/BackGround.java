package com.xstargame.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small replacement for the outside background view, which is not here: one plain solid view
 * behind the activity's content, added once.
 */
public class BackGround {

    private static BackGround instance;

    private final Activity activity;

    private View back;

    private BackGround(Activity activity) {
        this.activity = activity;
    }

    public static BackGround getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            instance = new BackGround(activity);
        }
        return instance;
    }

    public void showBack() {
        if (back == null) {
            back = new View(activity);
            back.setBackgroundColor(Color.rgb(0x26, 0x32, 0x38));
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(back, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        back.setVisibility(View.VISIBLE);
    }
}
