/*
 * Tests MoreManager's button on FakerActivity's content view, where showing twice still leaves one
 * button. It must be 60 dp square with a 60 dp bottom margin at the bottom end, and hideMore must
 * remove it. After an activity is destroyed, the instance from getInstance must add the button to
 * the new activity's screen.
 */
package com.telsara.boot;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreManagerTest {

    @Test
    public void showMoreTwiceLeavesOneButtonAndHideRemovesIt() {
        FakerActivity activity = Robolectric.setupActivity(FakerActivity.class);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Showing twice checks that a second showMore adds no second button.
        MoreManager more = MoreManager.getInstance(activity);
        more.showMore();
        more.showMore();
        assertEquals(1, content.getChildCount());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getChildAt(0).getLayoutParams();
        // Sizes are compared through Utils.dp2px, so the test holds at any screen density.
        int sixtyDp = Utils.dp2px(activity, 60);
        assertEquals(sixtyDp, params.width);
        assertEquals(sixtyDp, params.height);
        assertEquals(sixtyDp, params.bottomMargin);
        assertEquals(Gravity.BOTTOM | Gravity.END, params.gravity);
        more.hideMore();
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void showMoreAfterTheActivityIsRecreatedUsesTheNewScreen() {
        // The first activity is set up and then destroyed before showMore, so the shared instance
        // must not keep adding to its old screen.
        MoreManager.getInstance(Robolectric.buildActivity(FakerActivity.class).setup().destroy().get()).showMore();
        FakerActivity activity = Robolectric.setupActivity(FakerActivity.class);
        MoreManager.getInstance(activity).showMore();
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }
}
