/*
 * Shows and saves one referee record. handleData fills the edit texts from a UserInfo.RefereeBean
 * and remembers its id and career-title code. Tapping careerNamev opens a cached bottom sheet
 * built from MyApplication.configListModel.careerNameState, which sets both the shown title and
 * its code. Tapping work_tv_edit runs upData, which posts the fields as JSON to an add endpoint
 * when no referee was loaded, or to an update endpoint with the id otherwise. After a successful
 * add, it refreshes the host SelfSettingActivity.
 */
package com.dorbelor.doctor.ui.my.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.api.callback.JsonCallback;
import com.dorbelor.doctor.api.model.VdResponse;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.base.BaseFragment;
import com.dorbelor.doctor.model.ConfigListModel;
import com.dorbelor.doctor.model.UserInfo;
import com.dorbelor.doctor.ui.dialog.QMUIBottomSheet;
import com.dorbelor.doctor.ui.my.activity.SelfSettingActivity;
import com.dorbelor.doctor.utils.Utils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;

import org.json.JSONObject;

//推荐人
public class SelfSkillInfoFragment extends BaseFragment {
    /**
     * These view fields are injected when ButterKnife binds the fragment's view, and they are null
     * before that. Both handleData and upData read or write them, so they must run only after
     * binding.
     */
    @BindView(R.id.namev)
    EditText namev;
    @BindView(R.id.contactWayv)
    EditText contactWayv;
    @BindView(R.id.work_tv_edit)
    TextView workTvEdit;
    @BindView(R.id.bottom)
    AutoLinearLayout bottom;
    @BindView(R.id.mailv)
    EditText mailv;
    @BindView(R.id.careerNamev)
    TextView careerNamev;
    @BindView(R.id.workUnitv)
    EditText workUnitv;
    /**
     * name, workUnit, contactWay and mail are just snapshots of the edit texts, taken in upData.
     */
    private String name;
    private String workUnit;
    private String contactWay;
    private String mail;
    /**
     * A value of 0 means no referee has been shown, so upData adds a new one. Each non-null bean
     * passed to handleData raises the value, and any value above 0 selects update.
     */
    private int isadd = 0;
    /**
     * careerName holds the code of the chosen title, not its display text. It starts empty, so
     * saving before a title is picked sends "".
     */
    private String careerName = "";
    /**
     * The loaded referee's id. It is sent only on the update path.
     */
    private int id;

    /**
     * Nothing is fetched here; the data comes in only through handleData.
     */
    @Override
    protected void loadData() {
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        closeStateView();
    }

    /**
     * A null bean is ignored and leaves isadd unchanged, so a later save still adds. Otherwise the
     * display text careerNameStr is shown, while the code careerName is what gets stored.
     */
    public void handleData(UserInfo.RefereeBean refereeBean) {
        if (refereeBean == null) {
            return;
        }
        isadd++;
        namev.setText(refereeBean.name);
        contactWayv.setText(refereeBean.contactWay);
        careerNamev.setText(refereeBean.careerNameStr);
        workUnitv.setText(refereeBean.workUnit);
        mailv.setText(refereeBean.mail);
        careerName = refereeBean.careerName;
        id = refereeBean.id;
    }

    /**
     * Both annotated ids land in this one method, which branches on the view id.
     */
    @OnClick({R.id.careerNamev,R.id.work_tv_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.careerNamev:
                // The sheet is built on the first tap and kept in qmuiBottomSheet3. Later taps
                // just show the same sheet with the same items.
                if (qmuiBottomSheet3 == null) {
                    QMUIBottomSheet.BottomListSheetBuilder listSheetBuilder = new QMUIBottomSheet.BottomListSheetBuilder(getContext(), true);
                    listSheetBuilder.setTitle("选择职称");
                    // If the config or its careerNameState list is null, the sheet is built with
                    // no items.
                    if (MyApplication.configListModel != null) {
                        if (MyApplication.configListModel.careerNameState != null) {
                            for (ConfigListModel.CareerNameStateBean careerNameStateBean : MyApplication.configListModel.careerNameState) {
                                listSheetBuilder.addItem(careerNameStateBean.name);
                            }
                        }
                    }
                    qmuiBottomSheet3 = listSheetBuilder
                            .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                                @Override
                                public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                    // position indexes careerNameState in the same order the items
                                    // were added. For example, tapping the third item stores
                                    // careerNameState.get(2).id converted to a String, and shows
                                    // that entry's name.
                                    careerName = MyApplication.configListModel.careerNameState.get(position).id + "";
                                    careerNamev.setText(MyApplication.configListModel.careerNameState.get(position).name);
                                    dialog.dismiss();
                                }
                            })
                            .build();
                    qmuiBottomSheet3.show();
                } else {
                    qmuiBottomSheet3.show();
                }
                break;
            case R.id.work_tv_edit:
                upData();
                break;
        }
    }

    /**
     * Reads the four edit texts and adds them, together with careerName, to the map from
     * Utils.getHashMap. The map is then sent as the JSON body.
     */
    private void upData() {
        name = namev.getText().toString();
        workUnit = workUnitv.getText().toString();
        contactWay = contactWayv.getText().toString();
        mail = mailv.getText().toString();

        HashMap<String, Object> hashMap = Utils.getHashMap();
        hashMap.put("name", name);
        hashMap.put("careerName", careerName);
        hashMap.put("workUnit", workUnit);
        hashMap.put("contactWay", contactWay);
        hashMap.put("mail", mail);
        // Example: after handleData received a bean, isadd is 1, so this branch is skipped and the
        // update request below is sent with the id.
        if (isadd == 0) {
            showLoading();
            // tag(this) labels the request with this fragment, so OkGo can cancel it by that tag.
            OkGo.<VdResponse<String>>post("https://203.0.113.1:8105/referee/add")
                    .tag(this)
                    .upJson(new JSONObject(hashMap))
                    .execute(new JsonCallback<VdResponse<String>>() {
                        @Override
                        public void onSuccess(Response<VdResponse<String>> response) {
                            dissLoading();
                            // The getData call casts getActivity(), so this success path needs the
                            // fragment to be hosted by SelfSettingActivity.
                            showShortToast("保存成功");
                            ((SelfSettingActivity) getActivity()).getData();
                        }

                        @Override
                        public void onError(Response<VdResponse<String>> response) {
                            // Error handling goes to the base callback first and then to the
                            // shared onHandleCommonError from BaseFragment.
                            super.onError(response);
                            onHandleCommonError(response);
                        }
                    });
            // The return keeps the add path from running on into the update request below.
            return;
        }
        // Only the update request carries the id. The map already holds the same five fields as
        // the add request.
        hashMap.put("id", id);
        showLoading();
        OkGo.<VdResponse<String>>post("https://203.0.113.1:8105/referee/update")
                .tag(this)
                .upJson(new JSONObject(hashMap))
                .execute(new JsonCallback<VdResponse<String>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<String>> response) {
                        dissLoading();
                        showShortToast("修改成功");
                    }

                    @Override
                    public void onError(Response<VdResponse<String>> response) {
                        super.onError(response);
                        onHandleCommonError(response);
                    }
                });
    }

    /**
     * The cached career-title sheet. It stays null until careerNamev is tapped for the first time.
     */
    QMUIBottomSheet qmuiBottomSheet3;

    @Override
    protected int getLayoutResource() {
        // The layout inflated for this fragment, where all the ids used by the @BindView fields
        // must be found.
        return R.layout.fragment_selfskillinfo;
    }

}
