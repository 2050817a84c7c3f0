// Stand-in for the NetEase NIM UIKit, whose IM service can't be had here: a one-to-one session screen over the in-memory messages.
package com.netease.nim.uikit.api;

public class UIKitOptions {
    public int messageLeftBackground = android.R.drawable.editbox_background;
    public int messageRightBackground = android.R.drawable.editbox_dropdown_light_frame;
}
