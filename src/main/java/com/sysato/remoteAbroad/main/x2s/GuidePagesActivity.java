/*
 * Shows thirteen full-screen guide pictures in a pager, using the Chinese picture set when the app
 * language starts with "zh", and moves on to the main X2S screen from the skip button. onCreate
 * must choose the picture array before it calls initEvents, because the adapter reads imgs both
 * for the page count and for each page's picture.
 */
package com.sysato.remoteAbroad.main.x2s;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityGuidePagesBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.main.X2sMainActivity;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;

/**
 * First use of an X2S: the guide images in a pager. Skip marks the guide as seen, so
 * DeviceHomeActivity opens X2sMainActivity directly from then on, and opens it now.
 */
public class GuidePagesActivity extends BaseActivity<ActivityGuidePagesBinding> {

    /**
     * Default picture set, which onCreate may swap for the whole "_china" array. Both arrays hold
     * 13 entries, so the page count is the same either way.
     */
    private int[] imgs = {R.drawable.p1, R.drawable.p2, R.drawable.p3, R.drawable.p4, R.drawable.p5, R.drawable.p6, R.drawable.p7,
            R.drawable.p8, R.drawable.p9, R.drawable.p10, R.drawable.p11, R.drawable.p12, R.drawable.p13};

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_pages;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Utils.getCurrentLanguage(this).startsWith("zh")) {
            imgs = new int[]{R.drawable.p1_china, R.drawable.p2_china, R.drawable.p3_china, R.drawable.p4_china, R.drawable.p5_china, R.drawable.p6_china, R.drawable.p7_china,
                    R.drawable.p8_china, R.drawable.p9_china, R.drawable.p10_china, R.drawable.p11_china, R.drawable.p12_china, R.drawable.p13_china};
        }
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgs.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imgView = new ImageView(GuidePagesActivity.this);
                // FIT_XY stretches each picture to fill the page and ignores its aspect ratio.
                imgView.setScaleType(ImageView.ScaleType.FIT_XY);
                imgView.setImageResource(imgs[position]);
                // The pager only keeps the returned object, so the view has to be added to
                // container here and removed again in destroyItem, or pages would show blank or
                // old pages would stay in the container.
                container.addView(imgView);
                return imgView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                // This test holds because instantiateItem returns the page view itself as its key.
                return view == o;
            }
        });
        binding.tvNext.setOnClickListener(v -> {
            // The flag is saved before the next screen starts. finish() removes the guide from the
            // back stack, so pressing back from the main screen does not come back here.
            PreferenceUtils.getInstance(this).setGuide(true);
            startActivity(X2sMainActivity.class);
            finish();
        });
    }
}
