/*
 * Shows a read-only list of recruited members that arrives as a JSON string in the intent extra
 * "dataStr". initView sets up a title bar with a back button and parses the JSON into
 * RecruitedBean objects. It then attaches a CommonAdapter whose rows show each member's avatar and
 * name, plus the hospital name followed by a career name looked up in the shared
 * MyApplication.configListModel. The page and adapter fields are not touched by the code here.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.dorbelor.doctor.R;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.base.CommonAdapter;
import com.dorbelor.doctor.base.CommonHolder;
import com.dorbelor.doctor.model.ActionDetail;
import com.dorbelor.doctor.model.ConfigListModel;
import com.dorbelor.doctor.ui.main.adapter.CostomerlistAdapter;
import com.dorbelor.doctor.utils.GlideUtils;
import com.dorbelor.doctor.utils.GsonUtils;
import com.dorbelor.doctor.utils.NormalTitleBar;

import java.util.List;

public class CostomerListActivity extends BaseActivity {
    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.listViewShow)
    ListView listViewShow;
    int page = 1;
    CostomerlistAdapter baseQuickAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comstom;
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
        normalTitleBar.setTitleText("成员列表");
        normalTitleBar.setTitleVisibility(true);

        // DetailActivity fills this extra with the full recruited list serialized by
        // GsonUtils.listToJson.
        String dataStr = getIntent().getStringExtra("dataStr");

        // A missing or empty extra returns with only the title bar set up, so the list shows no
        // rows.
        if (TextUtils.isEmpty(dataStr)) {
            return;
        }

        List<ActionDetail.RecruitedBean> recruitedBeans = GsonUtils.jsonToList(dataStr, ActionDetail.RecruitedBean.class);
        // When the parsed list has no entries, no adapter is attached and the list stays blank.
        if (recruitedBeans.size() == 0) {
            return;
        }
        listViewShow.setAdapter(new CommonAdapter<ActionDetail.RecruitedBean>(this, recruitedBeans, R.layout.recycle_costom) {
            @Override
            public void convert(CommonHolder holder, ActionDetail.RecruitedBean recruitedBean, int position) {
                ImageView circleImageView = holder.getView(R.id.imageHeader);
                GlideUtils.loadCircleImage(MyApplication.myApplication, recruitedBean.headPic, circleImageView);
                holder.setText(R.id.name, recruitedBean.name);
                // The career id is resolved by scanning the shared config list. This needs
                // MyApplication.configListModel to be populated, and when several ids match, the
                // last match wins.
                String careerNameStr = "";
                for (ConfigListModel.CareerNameStateBean careerNameStateBean : MyApplication.configListModel.careerNameState) {
                    if (careerNameStateBean.id == recruitedBean.careerName) {
                        careerNameStr = careerNameStateBean.name;
                    }
                }
                // When no career id matches, careerNameStr stays empty and only the hospital name
                // shows. Otherwise the two are joined with no separator: hospital "A" and career
                // "B" display as "AB".
                holder.setText(R.id.desc, recruitedBean.hospitalName + careerNameStr);
            }
        });
    }

    @Override
    public void initPresenter() {

    }
}
