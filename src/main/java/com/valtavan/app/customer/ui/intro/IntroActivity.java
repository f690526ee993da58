/*
 * Shows three intro images in a swipeable pager and then leads into the home screen. onCreate
 * inflates the layout, binds the views through ButterKnife and only then calls setUp, because
 * setUp reads pager and btn_start. setUp attaches IntroPagerAdapter and a page listener that shows
 * btn_start on the last page only. onStartClick opens HomeActivity, closes this screen and sets
 * the "first_run" preference to false.
 */
package com.valtavan.app.customer.ui.intro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.base.BaseActivity;
import com.valtavan.app.customer.ui.home.HomeActivity;

public class IntroActivity extends BaseActivity {

    @BindView(R.id.btn_start)
    Button btn_start;

    @BindView(R.id.pager)
    ViewPager pager;

    /**
     * Drawable ids for the pages, in display order. Their count sets both the adapter's page count
     * and which index is the last page, so adding an entry needs no other change.
     */
    private int[] imageResIds = {R.drawable.intro1, R.drawable.intro2, R.drawable.intro3};

    public static Intent createIntent(Context context) {
        return new Intent(context, IntroActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        // Binding fills pager and btn_start, so it must come before setUp. The returned unbinder
        // is handed to the base class through setUnbinder.
        setUnbinder(ButterKnife.bind(this));
        setUp();
    }

    @OnClick
    void onStartClick() {
        // finish only marks the activity for closing, so the preference update below still runs
        // after it.
        startActivity(HomeActivity.newIntent(this));
        IntroActivity.this.finish();
        // 通过SharedPreferences判断程序是否是第一次使用
        if (PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("first_run", true)) {
            // The default of true means a missing key counts as a first run. apply saves in the
            // background, and the write happens only when the stored value is still true.
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("first_run", false).apply();
        }
    }

    @Override
    protected void setUp() {
        IntroPagerAdapter adapter = new IntroPagerAdapter();
        // With three images the limit is 2, so every page stays alive and none is destroyed and
        // reloaded while swiping.
        pager.setOffscreenPageLimit(imageResIds.length - 1);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // The start button is shown only on the last page
                if (position == imageResIds.length - 1) {
                    // The early returns skip a change when the button already has the wanted
                    // visibility. With three pages, selecting index 2 shows the button and
                    // selecting index 0 or 1 hides it.
                    if (btn_start.getVisibility() == View.VISIBLE) return;
                    btn_start.setVisibility(View.VISIBLE);
                } else {
                    if (btn_start.getVisibility() == View.GONE) return;
                    btn_start.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds one page per entry in imageResIds, each an inflated item_intro view whose image Glide
     * loads. The page view itself serves as the key object that the pager tracks.
     */
    class IntroPagerAdapter extends PagerAdapter {

        private LayoutInflater inflater;

        public IntroPagerAdapter() {
            inflater = LayoutInflater.from(IntroActivity.this);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The view is inflated with attachToRoot set to false so that it can be added to the
            // container explicitly below.
            View v = inflater.inflate(R.layout.item_intro, container, false);
            final ImageView imageView = (ImageView) v.findViewById(R.id.image);
            Glide.with(IntroActivity.this).load(imageResIds[position]).into(imageView);
            // A PagerAdapter must add its page to the container itself. destroyItem later removes
            // the same view, which it receives back as the key object.
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // This identity check works because instantiateItem returns the page view itself as
            // the key.
            return view == object;
        }

        @Override
        public int getCount() {
            return imageResIds.length;
        }

    }

}
