/*
 * Pages through the image URLs passed in the intent under image_urls, opening at image_index, or
 * at 0 if that extra is absent. Each page is a plain ImageView that Glide fills when the pager
 * instantiates it. initPresenter has nothing to set up.
 */
package com.dorbelor.doctor.widget.imageview;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.base.BaseActivity;

import java.util.ArrayList;

public class ImagePagerActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_pager;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        final ArrayList<String> urls = getIntent().getStringArrayListExtra("image_urls");
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page keys are the ImageViews themselves, so a view matches its key only by
                // identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImagePagerActivity.this);
                Glide.with(ImagePagerActivity.this).load(urls.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the pages the pager drops keeps only the nearby ImageViews attached.
                // The object here is the view that instantiateItem returned.
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra("image_index", 0));
    }
}
