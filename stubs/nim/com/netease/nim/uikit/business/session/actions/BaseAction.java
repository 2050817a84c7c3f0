// Stand-in for the NetEase NIM UIKit, whose IM service can't be had here: a one-to-one session screen over the in-memory messages.
package com.netease.nim.uikit.business.session.actions;

public abstract class BaseAction {

    protected BaseAction(int titleId, int iconId) {
    }

    public abstract void onClick();
}
