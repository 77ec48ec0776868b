package com.telsara.boot;

/**
 * The callback that the game's native code calls with a string.
 */
public interface JniBridge {

    void onJniCall(String s);
}
