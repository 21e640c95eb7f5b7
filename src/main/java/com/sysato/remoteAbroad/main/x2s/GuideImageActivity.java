/*
 * Shows a full-screen swipeable guide of 13 images, using the Chinese set when the app language
 * starts with "zh". Both leaving paths store the guide-seen flag in preferences and finish: the
 * close button, and a tap on the last page. A touch listener on the ViewPager tells a tap from a
 * swipe by comparing the x positions of finger-down and finger-up.
 */
package com.sysato.remoteAbroad.main.x2s;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityGuideImageBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;

public class GuideImageActivity extends BaseActivity<ActivityGuideImageBinding> {

    private PreferenceUtils preference;
    /**
     * The Chinese array that may replace this one also has 13 entries, so the last page index
     * stays 12.
     */
    private int[] imgs = {R.drawable.p1, R.drawable.p2, R.drawable.p3, R.drawable.p4, R.drawable.p5, R.drawable.p6, R.drawable.p7,
            R.drawable.p8, R.drawable.p9, R.drawable.p10, R.drawable.p11, R.drawable.p12, R.drawable.p13};

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_image;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The swap happens before initEvents, so the adapter reads the chosen array.
        if (Utils.getCurrentLanguage(this).startsWith("zh")) {
            imgs = new int[]{R.drawable.p1_china, R.drawable.p2_china, R.drawable.p3_china, R.drawable.p4_china, R.drawable.p5_china, R.drawable.p6_china, R.drawable.p7_china,
                    R.drawable.p8_china, R.drawable.p9_china, R.drawable.p10_china, R.drawable.p11_china, R.drawable.p12_china, R.drawable.p13_china};
        }
        preference=PreferenceUtils.getInstance(this);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.viewPager.setAdapter(new MyViewPager());

        binding.ivClose.setOnClickListener(v -> {
            preference.setGuide(true);
            finish();
        });

        // A tap is a down and an up at exactly the same x. Only such a tap on the last page (flag
        // is reset to the last index on each down) saves the flag and finishes.
        binding.viewPager.setOnTouchListener(new View.OnTouchListener() {
            float downX;
            float upX;
           int flag=0;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        flag = imgs.length - 1;
                        downX = event.getX();//触摸到屏幕时的座标
                        break;
                    case MotionEvent.ACTION_UP:
                        //手指从屏幕抬起时的座标
                        upX = event.getX();
                        if (upX == downX) {
                            if (binding.viewPager.getCurrentItem() == flag) { //判断当前 Viewpager 第几页
                                preference.setGuide(true);
                                finish();
                            }
                        }
                        break;
                }
                // Returning false lets the ViewPager still process every event, so swiping keeps
                // working.
                return false;
            }
        });
    }

    /**
     * Creates one stretched ImageView per page. destroyItem removes it again, and the view itself
     * serves as the page key, which is why isViewFromObject compares identity.
     */
    private class MyViewPager extends PagerAdapter {
        @Override
        public int getCount() {
            return imgs.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            //实例化产品视图
            ImageView imgView = new ImageView(GuideImageActivity.this);
            imgView.setScaleType(ImageView.ScaleType.FIT_XY);
            imgView.setImageResource(imgs[position]);
            container.addView(imgView);
            return imgView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //移除视图
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }
}
