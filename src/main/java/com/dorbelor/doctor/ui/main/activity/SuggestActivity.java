/*
 * Lets a user file a problem and a suggestion for one joined action and one of its hospitals. On
 * start, getData fetches the user's actions and preselects the first one. The two bottom sheets in
 * selectName and selectHosital then change the chosen action id, list index and hospital, held in
 * vid, positon and vhid. save reads both text fields and refuses to post until vid, vhid and both
 * texts are set. It then posts them as JSON with the app token and closes the screen on success. A
 * hospital can only be chosen after an action, because its list is read from hospitalDepartModels
 * at positon.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.api.callback.JsonCallback;
import com.dorbelor.doctor.api.model.VdResponse;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.model.ActionHospitalDepartModel;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.dorbelor.doctor.utils.ToastUitl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class SuggestActivity extends BaseActivity {
    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.suggest_tv_choose)
    TextView suggestTvChoose;
    @BindView(R.id.suggest_tv_choose_hospital)
    TextView suggestTvChooseHospital;
    @BindView(R.id.suggest_et_question)
    EditText suggestEtQuestion;
    @BindView(R.id.suggest_et_suggest)
    EditText suggestEtSuggest;
    @BindView(R.id.suggest_tv_save)
    TextView suggestTvSave;

    /**
     * Texts of the two input fields, captured only when save runs.
     */
    private String problem;
    private String suggest;
    /**
     * vid is the chosen action id and vhid the chosen hospital id; 0 in either means nothing
     * chosen, which save rejects.
     */
    private int vid;
    private int vhid;
    QMUIBottomSheet qmuiBottomSheet;
    QMUIBottomSheet qmuiBottomSheet2;
    /**
     * Actions returned by getData, each carrying its own hospital list; null until that request
     * succeeds.
     */
    ArrayList<ActionHospitalDepartModel> hospitalDepartModels;
    /**
     * Index into hospitalDepartModels of the chosen action; -1 until getData or selectName sets
     * it, which selectHosital treats as no action chosen.
     */
    private int positon=-1;
    @Override
    public int getLayoutId() {
        return R.layout.activity_work_suggest;
    }

    @Override
    public void initView() {
        normalTitleBar.setBackVisibility(true);
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        normalTitleBar.setRightTitle("历史记录");
        normalTitleBar.setRightTitleVisibility(true);
        normalTitleBar.setOnRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(HistoryQuestionActivity.class);
            }
        });
        // Runs the action request once during view setup; until it returns, selectName finds no
        // list and shows a toast instead of a sheet.
        getData();
    }

    @Override
    public void initPresenter() {

    }

    /**
     * One handler for the three clickable views, dispatching on view id.
     */
    @OnClick({R.id.suggest_tv_save, R.id.suggest_tv_choose, R.id.suggest_tv_choose_hospital})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.suggest_tv_choose:
               selectName();
                break;
            case R.id.suggest_tv_choose_hospital:
                selectHosital();
                break;
            case R.id.suggest_tv_save:
                save();
                break;
        }
    }

    private void selectName() {
        if (hospitalDepartModels!=null&&hospitalDepartModels.size()>0) {
            QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this, true);
            builder.setTitle("选择行动");
            Iterator<ActionHospitalDepartModel> ite = hospitalDepartModels.iterator();
            while (ite.hasNext()) {
                ActionHospitalDepartModel entry = ite.next();
                builder.addItem(entry.vname);
            }
            // Items were added in the same order as hospitalDepartModels, so the clicked position
            // indexes straight into that list, and tag is the shown name.
            qmuiBottomSheet = builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                @Override
                public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                    suggestTvChoose.setText(tag);
                    // Picking a different action clears vhid and the hospital label, because the
                    // old hospital belongs to the old action's list; picking the same action keeps
                    // it. Example: vid 3 with vhid 7, then pick vid 5: vhid becomes 0 and save
                    // asks for a hospital again.
                    if (vid!=hospitalDepartModels.get(position).vid){
                            vid=hospitalDepartModels.get(position).vid;
                            vhid=0;
                            suggestTvChooseHospital.setText("");
                    }
                    // Stored so selectHosital knows which action's hospitals to list.
                    positon = position;
                    dialog.dismiss();
                }
            }).build();
            qmuiBottomSheet.show();
        }else {
            ToastUitl.showShort("您还未参加过行动！");
        }
    }

    private void selectHosital() {
        if (positon==-1){
            showShortToast("请先选择行动");
            return;
        }
        // An action whose hospital list is null or empty opens no sheet.
        if (hospitalDepartModels.get(positon).hospital != null && hospitalDepartModels.get(positon).hospital.size() > 0) {
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this, true);
        builder.setTitle("选择医院");
      for (ActionHospitalDepartModel.HospitalBean model:hospitalDepartModels.get(positon).hospital){
          builder.addItem(model.vhname);
      }
        qmuiBottomSheet2 = builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                suggestTvChooseHospital.setText(tag);
                // The outer positon picks the action and this sheet's position picks the hospital
                // inside it.
                vhid=hospitalDepartModels.get(SuggestActivity.this.positon).hospital.get(position).vhid;
                dialog.dismiss();
            }
        }).build();
        qmuiBottomSheet2.show();
        }
    }

    private void save() {
        problem=suggestEtQuestion.getText().toString();
        suggest=suggestEtSuggest.getText().toString();
        // Checks run in order action, hospital, question, suggestion; the first one missing shows
        // its toast and stops. TextUtils.isEmpty treats null and "" as missing, while text of only
        // spaces passes.
        if (vid==0){
            showShortToast("请选择行动");
            return;
        }
        if (vhid==0){
            showShortToast("请选择医院");
            return;
        }
        if (TextUtils.isEmpty(problem)){
            showShortToast("请输入发现的问题");
            return;
        }
        if (TextUtils.isEmpty(suggest)){
            showShortToast("请输入建议");
            return;
        }
        // A raw map because values mix String and int; JSONObject turns it into the body sent by
        // upJson.
        Map map = new HashMap();
        map.put("token", MyApplication.token);
        map.put("vid", vid);
        map.put("vhid", vhid);
        map.put("problem", problem);
        map.put("suggest", suggest);
        JSONObject jsonObject = new JSONObject(map);
        showLoading();
        OkGo.<VdResponse<String>>post("https://203.0.113.10:8105/admin/suggest/add")
                .tag(this)
                .upJson(jsonObject)
                .execute(new JsonCallback<VdResponse<String>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<String>> response) {
                        // On success the loading view is closed, a toast shown and the screen
                        // finished; errors go to the base class handler.
                        dissLoading();
                        showShortToast("保存成功");
                        finish();
                    }

                    @Override
                    public void onError(Response<VdResponse<String>> response) {
                        super.onError(response);
                        onHandleCommonError(response);
                    }
                });
    }

    /**
     * Fetches the actions the user has joined, sending the token as a query parameter.
     */
    private void getData(){
        OkGo.<VdResponse<ArrayList<ActionHospitalDepartModel>> >get("https://203.0.113.10:8105/admin/joinAction/volunteerList")
                .tag(this)
                .params("token", MyApplication.token)
                .execute(new JsonCallback<VdResponse<ArrayList<ActionHospitalDepartModel>> >() {
                    @Override
                    public void onSuccess(Response<VdResponse<ArrayList<ActionHospitalDepartModel>>> arrayListVdResponse) {
                        hospitalDepartModels=arrayListVdResponse.body().data;
                        // A non-empty list preselects item 0 the same way a pick in selectName
                        // does: vid from it, hospital cleared, positon 0. A null or empty list
                        // leaves vid 0 and positon -1.
                        if (hospitalDepartModels!=null&&hospitalDepartModels.size()>0){
                            suggestTvChoose.setText(hospitalDepartModels.get(0).vname);
                            vid=hospitalDepartModels.get(0).vid;
                            vhid=0;
                            suggestTvChooseHospital.setText("");
                            positon = 0;
                        }
                    }
                });
    }
}
