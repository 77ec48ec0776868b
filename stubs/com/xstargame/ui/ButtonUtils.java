package com.xstargame.ui;

import android.view.View;
import android.widget.Button;

/**
 * Small replacement for the outside button helper, which is not here: shows or hides a button;
 * a null button is left alone.
 */
public class ButtonUtils {

    public static void showButton(Button button, boolean show) {
        if (button != null) {
            button.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
