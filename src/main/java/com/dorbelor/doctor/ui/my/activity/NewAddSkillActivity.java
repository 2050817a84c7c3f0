/*
 * Builds and posts a skill entry for the current user: the skill name comes from the selectSkill
 * text, the description from the applySkill input, and both go out as a JSON body together with a
 * status flag. Views are bound by ButterKnife from the activity_skill layout. saveData reads the
 * views at call time, rejects an empty name, and on success closes the screen with result code
 * 120.
 */
package com.dorbelor.doctor.ui.my.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.api.callback.JsonCallback;
import com.dorbelor.doctor.api.model.VdResponse;
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.dorbelor.doctor.utils.Utils;
import com.dorbelor.doctor.widget.ListViewForScrollView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;

import org.json.JSONObject;

public class NewAddSkillActivity extends BaseActivity {
    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.applySkill)
    EditText applySkill;
    @BindView(R.id.selectSkill)
    TextView selectSkill;
    @BindView(R.id.applySave)
    TextView applySave;
    @BindView(R.id.listviewDepart)
    ListViewForScrollView listviewDepart;
    @BindView(R.id.bottom)
    AutoLinearLayout bottom;


    private QMUIBottomSheet qmuiBottomSheet1;

    /**
     * Status sent with every save; only the value 2 also adds the id field to the request.
     */
    int status = 1;
    String name;
    String description = "";
    int id;

    @Override
    public void initView() {

    }


    /**
     * The map is filled before the name check, but an empty name returns early with a toast, so
     * nothing is sent; the description may be empty.
     */
    private void saveData() {
        name = selectSkill.getText().toString();
        description = applySkill.getText().toString();
        HashMap<String, Object> map = Utils.getHashMap();
        map.put("status", status);
        if (status == 2) {
            map.put("id", id);
        }
        if (TextUtils.isEmpty(name)) {
            showShortToast("请选择能力");
            return;
        }
        map.put("name", name);
        map.put("description", description);
        // The request is tagged with this activity so OkGo can find or cancel it by that tag.
        PostRequest<VdResponse<String>> postRequest = OkGo.<VdResponse<String>>post("https://203.0.113.10:8105/admin/usersInfo/otherskill").tag(this);
        postRequest.upJson(new JSONObject(map)).execute(new JsonCallback<VdResponse<String>>() {
            @Override
            public void onSuccess(Response<VdResponse<String>> response) {
                showShortToast("添加成功");
                // Result code 120 is what the calling screen receives to know a skill was added.
                setResult(120);
                finish();
            }

            @Override
            public void onError(Response<VdResponse<String>> response) {
                super.onError(response);
                showShortToast(response.getException().getMessage());
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_skill;
    }

    @Override
    public void initPresenter() {

    }
}
