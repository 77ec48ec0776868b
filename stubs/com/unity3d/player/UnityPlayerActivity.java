package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for the Unity engine's activity, which is not here: a plain Activity, so that the
 * game's activity can run without the engine.
 */
public class UnityPlayerActivity extends Activity {
}
