/*
 * Shows one exam result, passed in as the serialized "scoreBean" extra. The score decides which of
 * two layouts is shown: a not-passed card with avatar, score and total, or a passed card with
 * Chinese and English congratulation text and the report date. Only the visible layout's text
 * views are filled.
 */
package com.dorbelor.doctor.ui.study.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.model.ScoreBean;
import com.dorbelor.doctor.utils.GlideUtils;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.dorbelor.doctor.utils.TimeUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ScoreDetailActivity extends BaseActivity {
    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.header)
    AutoLinearLayout header;
    @BindView(R.id.headerLogo)
    CircleImageView headerLogo;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.totalScore)
    TextView totalScore;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.viewPassNo)
    LinearLayout viewPassNo;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.nameEnlishName)
    TextView nameEnlishName;
    @BindView(R.id.titleEnglish)
    TextView titleEnglish;
    @BindView(R.id.dateTime)
    TextView dateTime;
    @BindView(R.id.viewPassYes)
    AutoRelativeLayout viewPassYes;
    ScoreBean scoreBean;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_score_detail;
    }

    @Override
    public void initView() {
        // There is no null check here, so the activity has to be started with this extra, as the
        // score list does.
        scoreBean= (ScoreBean) getIntent().getSerializableExtra("scoreBean");
        normalTitleBar.setBackVisibility(true);
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        normalTitleBar.setTitleText("考试成绩");
        // Only a score strictly below the pass mark counts as failing. With a pass mark of 60, a
        // score of 59 shows the not-passed card, and 60 shows the passed card.
        if(scoreBean.score<scoreBean.passScore){
            viewPassYes.setVisibility(View.GONE);
            viewPassNo.setVisibility(View.VISIBLE);
            GlideUtils.loadCircleImage(MyApplication.myApplication,scoreBean.headPic,headerLogo);
            name.setText(scoreBean.name);
            // Concatenating with an empty string turns the number into text before it is shown.
            score.setText(""+scoreBean.score);
            totalScore.setText(" / "+scoreBean.totalScore+" 分");
            desc.setText("\""+scoreBean.title+"\"");

        }else {
            viewPassNo.setVisibility(View.GONE);
            viewPassYes.setVisibility(View.VISIBLE);
            name2.setText("恭喜  "+scoreBean.name+"  先生/女士通过了");
            title2.setText("\""+scoreBean.title+"\"");
            nameEnlishName.setText("Congratulations to Mr/Ms.  "+scoreBean.englishName+"  by passing");
            titleEnglish.setText("\""+scoreBean.title+"\"");
            // The report date is formatted with TimeUtil's year-month-day pattern before it is
            // prefixed with "Date: ".
            dateTime.setText("Date: "+TimeUtil.formatData2(TimeUtil.dateFormatYMD,scoreBean.reportDate));
        }
    }
}
