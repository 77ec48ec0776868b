/*
 * Adds a more-games button to the bottom-right of an activity's content view and removes it again,
 * keeping one manager for the current activity. getInstance creates a new manager whenever the
 * activity changes. showMore inflates the button once, detaches it from any old parent and adds it
 * again; hideMore removes it.
 */
package com.telsara.boot;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jyqzxly.mig.R;

import java.lang.ref.WeakReference;

public class MoreManager {

    /**
     * Inflated lazily on the first showMore and reused by later show and hide calls.
     */
    private LinearLayout mGoMore;

    private static MoreManager mInstance;

    /**
     * Weak, so the static instance does not by itself keep the activity alive.
     */
    private WeakReference<Activity> mActivity;

    private FrameLayout mDecorView;

    public boolean mShowMore;

    private MoreManager(Activity activity) {

        mActivity = new WeakReference<>(activity);

        mDecorView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    /**
     * Later calls with the same activity return the same instance; another activity, such as a
     * recreated one, gets a new instance, so the button goes on the current screen.
     */
    public static synchronized MoreManager getInstance(Activity activity) {

        // Compares by identity; a collected activity yields null, which also differs and so also
        // leads to a new instance.
        if (mInstance == null || mInstance.mActivity.get() != activity) {
            mInstance = new MoreManager(activity);
        }

        return mInstance;
    }

    // 显示更多游戏按钮
    public void showMore() {
        Log.e("XYZ", "showMore");
        if (mDecorView == null) {
            return;
        }

        if (this.mGoMore == null) {
            createMore();
        }

        // addView rejects a view that already has a parent, so the button is detached first;
        // repeated showMore calls just move it back into place.
        if (this.mGoMore.getParent() != null) {
            ((ViewGroup) this.mGoMore.getParent()).removeView(this.mGoMore);
        }

        // 60 dp square, placed at the bottom end side and raised 60 dp above the bottom edge.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(Utils.dp2px(mActivity.get(), 60.0F), Utils.dp2px(mActivity.get(), 60.0F));
        layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
        layoutParams.bottomMargin = Utils.dp2px(mActivity.get(), 60.0F);
        mDecorView.addView(mGoMore, layoutParams);
    }

    // 隐藏更多游戏按钮
    public void hideMore() {
        Log.e("XYZ", "hideMore");
        if (mDecorView == null) {
            // Looks the content view up again in case it was null when the manager was built.
            mDecorView = this.mActivity.get().getWindow().getDecorView().findViewById(android.R.id.content);
        }

        if (mDecorView == null) {
            return;
        }

        if (mGoMore == null) {
            return;
        }

        mDecorView.removeView(mGoMore);
    }

    // 创建更多游戏按钮的事件监听
    private void createMore() {
        this.mGoMore = (LinearLayout) LayoutInflater.from(mActivity.get()).inflate(R.layout.layout_more, null);

        this.mGoMore.setOnClickListener(view -> {

        });
    }
}
