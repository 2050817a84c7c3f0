package com.dorbelor.doctor.ui.main;

import com.dorbelor.doctor.JobTestBase;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.ui.main.activity.MainActivity;
import com.dorbelor.doctor.ui.main.activity.SpaseActivity;
import com.dorbelor.doctor.ui.my.activity.LoginActivity;
import com.dorbelor.doctor.utils.SPUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 1: the splash fetches the config and opens the login screen without a saved token, the main screen with one. */
public class SplashTest extends JobTestBase {

    @Test
    public void withoutTokenOpensLoginAfterFetchingConfig() {
        SpaseActivity splash = open(SpaseActivity.class);
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        waitFor(() -> MyApplication.configListModel != null);
        assertTrue(MyApplication.configListModel.fastdfsPath.startsWith(server.url()));
        assertTrue(SPUtils.getSharedStringData(context(), "appconfig").contains("fastdfsPath"));
    }

    @Test
    public void withTokenOpensMain() {
        SPUtils.setSharedStringData(context(), "token", "u1");
        SpaseActivity splash = open(SpaseActivity.class);
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
