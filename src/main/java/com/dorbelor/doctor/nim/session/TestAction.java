/*
 * Chat input action built from a title and an icon resource, whose click does nothing.
 */
package com.dorbelor.doctor.nim.session;

import com.netease.nim.uikit.business.session.actions.BaseAction;

public class TestAction extends BaseAction {
    /**
     * @param titleId 文字的resId
     * @param iconId  icon的resId
     */
    protected TestAction(int titleId, int iconId) {
        super(titleId, iconId);
    }

    @Override
    public void onClick() {

    }
}
