/*
 * Shows four fixed guide pages, each a title with a looping Lottie animation read from a JSON
 * asset. The constructor fills the page list before it creates the adapter, because the adapter
 * count and the offscreen limit both read it. It then starts on page 0 and installs a transformer
 * that fades pages by their distance from the centre. Touches are consumed without reaching the
 * pager, so pages change through prevPage and nextPage. stopAutoScroll removes any pending post of
 * the scroll task.
 */
package com.garrilix.answer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.answer.R;
import com.garrilix.common.bean.ccy.IdiomGuideBannerBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class IdiomGuideBannerViewPager extends ViewPager {
    private List<IdiomGuideBannerBean> guideBanners;
    /**
     * When true, the adapter reports Integer.MAX_VALUE pages and a down touch stops the scroll
     * task. It starts false, so the page count is the list size.
     */
    private boolean loop = false;
    private AutoScrollTask autoScroller;

    public IdiomGuideBannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBanners();
        setAdapter(new GuideBannerAdapter());
        // The limit equals the page count, four, so once a page has been created the pager keeps
        // it instead of destroying it as the user moves away.
        setOffscreenPageLimit(guideBanners.size());
        setCurrentItem(0);
        autoScroller = new AutoScrollTask(this);
        autoScroller.run();
        // The true flag makes the pager draw pages in reverse order while the fade transformer
        // sets their alpha.
        setPageTransformer(true, new FadePageTransformer());
    }

    private void initBanners() {
        guideBanners = new ArrayList<>();
        guideBanners.add(new IdiomGuideBannerBean("\u70b9\u51fb\u4e0b\u65b9\u7684\u6587\u5b57\uff0c\u5c06\u9009\u5b9a\u7684\u5b57\u586b\u5165\u7ea2\u6846\u5185\uff0c\u518d\u6b21\u70b9\u51fb\u8be5\u5b57\uff0c\u53ef\u4ee5\u5c06\u8fd9\u4e2a\u5b57\u64a4\u56de", "idiomguide1.json"));
        guideBanners.add(new IdiomGuideBannerBean("\u70b9\u51fb\u7a7a\u767d\u7684\u5f85\u586b\u5b57\u5757\uff0c\n\u53ef\u5207\u6362\u9009\u4e2d\u7684\u5b57\u5757", "idiomguide2.json"));
        guideBanners.add(new IdiomGuideBannerBean("\u5b57\u5757\u7684\u989c\u8272\u53d8\u7eff\uff0c\u5219\u8868\u793a\u6210\u8bed\u6b63\u786e\uff0c\n\u6587\u5b57\u53d8\u7ea2\uff0c\u8868\u793a\u8be5\u6210\u8bed\u9519\u8bef", "idiomguide3.json"));
        guideBanners.add(new IdiomGuideBannerBean("\u6b63\u786e\u5b8c\u6210\u5168\u90e8\u6210\u8bed\uff0c\u5373\u53ef\u901a\u5173", "idiomguide4.json"));
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (loop) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                stopAutoScroll();
            }
        }
        // The event is consumed here and never passed to super. Neither the pager's swipe handling
        // nor the pages' children see touches.
        return true;
    }

    /**
     * Gives the number of guide pages, four once construction has finished.
     */
    public int getIdiomGuideSize() {
        if (guideBanners != null) {
            return guideBanners.size();
        } else {
            return 0;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoScroll();
        // The task is stopped before the field is cleared, so later stopAutoScroll calls do
        // nothing.
        autoScroller = null;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility != View.VISIBLE) {
            stopAutoScroll();
        }
    }

    public void prevPage() {
        if (guideBanners != null && guideBanners.size() > 0) {
            int realPosition = getCurrentItem();
            // ViewPager clamps the index, so on the first page this stays put, and nextPage
            // likewise stays on the last page.
            setCurrentItem(realPosition - 1, true);
        }
    }

    public void nextPage() {
        if (guideBanners != null && guideBanners.size() > 0) {
            int realPosition = getCurrentItem();
            setCurrentItem(realPosition + 1, true);
        }
    }

    public void stopAutoScroll() {
        if (autoScroller != null) {
            // Removes only pending posts of this task from the view's queue, and does nothing when
            // none is queued.
            removeCallbacks(autoScroller);
        }
    }

    private static class AutoScrollTask implements Runnable {
        private final WeakReference<IdiomGuideBannerViewPager> pagerRef;


        private AutoScrollTask(IdiomGuideBannerViewPager pager) {
            this.pagerRef = new WeakReference<>(pager);
        }

        @Override
        public void run() {
            IdiomGuideBannerViewPager pager = pagerRef.get();
        }

    }


    class GuideBannerAdapter extends PagerAdapter {


        @Override
        public int getCount() {
            if (guideBanners == null)
                return 0;
            return loop ? Integer.MAX_VALUE : guideBanners.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The inflated page view is itself the key returned by instantiateItem.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            // The position is used directly as a list index, which holds only while the count is
            // the list size, that is while loop is false.
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.indiomguide_layout, null);
            TextView textView = inflate.findViewById(R.id.indiomguide_title);
            textView.setText(guideBanners.get(position).getTitle());
            //加载lottie动画
            LottieAnimationView lottieAnimationView = inflate.findViewById(R.id.indiomguide_Lottie);
            // The name refers to a file in the app's assets; the animation plays in a loop for as
            // long as the page exists.
            lottieAnimationView.setAnimation(guideBanners.get(position).getJsonSrcFile());
            lottieAnimationView.loop(true);
            lottieAnimationView.playAnimation();
            container.addView(inflate);
            return inflate;
        }


    }

    private class FadePageTransformer implements ViewPager.PageTransformer {

        /**
         * Lowest alpha a neighbouring page reaches when it is one full page away from the centre.
         */
        private float minAlpha = 0.4f;

        public FadePageTransformer() {
        }

        @Override
        public void transformPage(@NonNull View view, float position) {
            // position: -1 表示左边页面，1 表示右边页面，0表示中间的页面
            if (position < -1) {//这个页面在视图即将消失的屏幕左侧
                ViewCompat.setAlpha(view, 0);//让改变页面不可见
            } else if (position <= 0) {
                // Alpha rises in a straight line from 0.4 at position -1 to 1 at 0. For example,
                // -0.5 gives 0.4 + 0.6 * 0.5 = 0.7.
                ViewCompat.setAlpha(view, minAlpha + (1 - minAlpha) * (position + 1));
            } else if (position <= 1) {
                // The mirror of the left side: position 0.25 gives 0.4 + 0.6 * 0.75 = 0.85.
                ViewCompat.setAlpha(view, minAlpha + (1 - minAlpha) * (1 - position));
            } else {//这个页面在屏幕右侧之外
                ViewCompat.setAlpha(view, 0);//让改变页面不可见
            }
        }
    }
}
