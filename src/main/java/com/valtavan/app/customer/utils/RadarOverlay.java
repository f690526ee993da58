/*
 * Draws radar-style expanding rings on an AMap map as ground overlays. Callers configure it with
 * the chained setters, then call start(). start() builds one ring image from the background
 * drawable and posts up to four staggered wave starters on Handlers. Each starter adds an overlay
 * at the center and runs an endlessly repeating animator that grows the overlay from 0 to
 * maxRadius. stop() drops pending starters, cancels the animators and removes the overlays. The
 * image and animators are built only in start(), so setter changes show up on the next start.
 */
package com.valtavan.app.customer.utils;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.animation.LinearInterpolator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.valtavan.app.customer.R;

public class RadarOverlay {
    private AMap map;
    private LatLng center;
    private LatLng initialCenter;
    /**
     * Passed to GroundOverlayOptions.transparency for every wave.
     */
    private float transparency=0.5f;
    /**
     * This is the largest size a wave reaches. setMaxRadius never stores less than 200.
     */
    private volatile double maxRadius=2000;
    /**
     * This is how many of the four wave slots start() and stop() use; the setter keeps it between
     * 1 and 4.
     */
    private int waveCount=1;
    /**
     * This is the gap in milliseconds between the starts of consecutive waves.
     */
    private long delay=4000;
    private boolean running=false;

    private int fillColor=Color.TRANSPARENT;
    private int strokeColor=Color.BLACK;
    private int strokeWidth=10;
    /**
     * This is how long, in milliseconds, one wave takes to grow from 0 to maxRadius before it
     * restarts.
     */
    private long duration=12000;

    /**
     * All four arrays have four slots, and wave i uses index i in each of them.
     */
    private ValueAnimator[] animators;
    private Handler[] handlers;
    private GradientDrawable background;
    private GroundOverlay[] overlays;

    private BitmapDescriptor overlayImage;

    public RadarOverlay(AMap map, LatLng center, Context context) {
        this.map = map;
        this.center = center;
        this.initialCenter = center;
        // The drawable resource must be a GradientDrawable, or this cast throws.
        this.background=(GradientDrawable) ContextCompat.getDrawable(context, R.drawable.background);
        this.animators=new ValueAnimator[4];
        this.handlers=new Handler[4];
        this.overlays=new GroundOverlay[4];
    }



    private void buildImage() {
        background.setColor(fillColor);
        // The stroke width is converted with DisplayUtils.dpToPx before it is applied.
        background.setStroke(DisplayUtils.dpToPx(strokeWidth),strokeColor);
        overlayImage=DisplayUtils.toBitmapDescriptor(background);
    }

    private  void startWave(final int index){
        // The range is fixed when the animator is created, so a later setMaxRadius changes only
        // the threshold check below, not how far a running wave grows.
        ValueAnimator animator=ValueAnimator.ofInt(0, (int) maxRadius);
        // INFINITE with RESTART makes each wave jump back to 0 and grow again until stop() cancels
        // it.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(duration);
        animator.setEvaluator(new IntEvaluator());
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value= (int) animation.getAnimatedValue();

                // The animated value is passed as the overlay dimension on every frame.
                overlays[index].setDimensions(value);      //setRadius
                // 波纹扩散到接近最大半径时，若中心已移动则跟随新中心
                if(maxRadius-value<=10){
                    // The comparison is by reference, so the overlay moves only when center holds
                    // a different LatLng object from the one given to the constructor.
                    if(center!=initialCenter){
                        overlays[index].setPosition(center);
                    }
                }
            }
        });
        animator.start();
        animators[index]=animator;
    }

    private final Runnable waveStarter0=new Runnable() {
        @Override
        public void run() {
            // center, maxRadius and overlayImage are read when the runnable runs, not when it was
            // posted.
            GroundOverlayOptions options = new GroundOverlayOptions()
                    .position(center,(int)maxRadius) //圆心，半径
                    .transparency(transparency)          //透明度
                    .image(overlayImage); // 设置图片

            // The overlay is stored before startWave because the update listener reads
            // overlays[index] on every frame.
            overlays[0]=map.addGroundOverlay(options);
            startWave(0);
        }
    };

    private final Runnable waveStarter1=new Runnable() {
        @Override
        public void run() {
            GroundOverlayOptions options = new GroundOverlayOptions()
                    .position(center,(int)maxRadius)
                    .transparency(transparency)
                    .image(overlayImage); // 设置图片

            overlays[1]=map.addGroundOverlay(options);
            startWave(1);
        }
    };

    private final Runnable waveStarter2=new Runnable() {
        @Override
        public void run() {
            GroundOverlayOptions options = new GroundOverlayOptions()
                    .position(center,(int)maxRadius)
                    .transparency(transparency)
                    .image(overlayImage); // 设置图片

            overlays[2]=map.addGroundOverlay(options);
            startWave(2);
        }
    };

    private final Runnable waveStarter3=new Runnable() {
        @Override
        public void run() {
            GroundOverlayOptions options = new GroundOverlayOptions()
                    .position(center,(int)maxRadius)
                    .transparency(transparency)
                    .image(overlayImage); // 设置图片

            overlays[3]=map.addGroundOverlay(options);
            startWave(3);
        }
    };


    public RadarOverlay setMaxRadius(double maxRadius) {
        // Values below 200 are raised to 200, so 50 becomes 200.
        if(maxRadius<200){
            maxRadius=200;
        }
        this.maxRadius = maxRadius;
        return this;
    }

    public RadarOverlay setWaveCount(int waveCount) {
        // Any count outside 1..4 becomes 4, so both 0 and 7 give 4. stop() loops over the same
        // first waveCount slots that start() filled.
        if(waveCount>4||waveCount<1){
            waveCount=4;
        }
        this.waveCount = waveCount;
        return this;
    }

    public RadarOverlay setDelay(long delay) {
        this.delay = delay;
        return this;
    }

    public boolean isRunning() {
        return running;
    }

    public RadarOverlay setFillColor(int fillColor){
        this.fillColor=fillColor;
        return this;
    }

    public RadarOverlay setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * 停止扫描
     */
    public void stop() {
        if (this.running) {
            try{
                for (int i = 0; i< waveCount; i++) {
                    // A wave whose delayed start has not run yet has no animator or overlay: only
                    // its pending start is dropped.
                    if (animators[i] == null) {
                        // Passing null removes every pending callback and message on that wave's
                        // handler.
                        handlers[i].removeCallbacksAndMessages(null);
                        continue;
                    }
                    if(i==0){
                        handlers[i].removeCallbacks(waveStarter0);
                        animators[i].cancel();
                        // Removing the overlay takes the ring off the map; the animator was
                        // cancelled first, so no further frame touches the overlay.
                        overlays[i].remove();            //清除地图上的覆盖物
                    }
                    if(i==1){
                        handlers[i].removeCallbacks(waveStarter1);
                        animators[i].cancel();
                        overlays[i].remove();            //清除地图上的覆盖物
                    }
                    if(i==2){
                        handlers[i].removeCallbacks(waveStarter2);
                        animators[i].cancel();
                        overlays[i].remove();            //清除地图上的覆盖物
                    }
                    if(i==3){
                        handlers[i].removeCallbacks(waveStarter3);
                        animators[i].cancel();
                        overlays[i].remove();            //清除地图上的覆盖物
                    }
                }
            }catch(Exception e){

            }
        }
        // Clearing running lets a later start() run again.
        this.running=false;
    }

    public RadarOverlay setStrokeWidth(int strokeWidth){
        this.strokeWidth=strokeWidth;
        return this;
    }


    public void start() {
        // The flag stops a second start() from posting duplicate waves.
        if(!this.running){
            // The ring image is rebuilt from the current fill color and stroke on every start.
            this.buildImage();
            for (int i = 0; i< waveCount; i++) {
                if(i==0){
                    // new Handler() binds to the calling thread's Looper, so start() must run on a
                    // thread that has one; the starters then run on that thread.
                    handlers[i] = new Handler();
                    // Wave i starts after delay*i ms. With delay 4000 and four waves, they start
                    // at 0, 4000, 8000 and 12000 ms, spacing them evenly across the default 12000
                    // ms cycle.
                    handlers[i].postDelayed(waveStarter0,  delay * i);  //使用stop()方法时需要
                }
                if(i==1){
                    handlers[i] = new Handler();
                    handlers[i].postDelayed(waveStarter1,  delay * i);  //使用stop()方法时需要
                }
                if(i==2){
                    handlers[i] = new Handler();
                    handlers[i].postDelayed(waveStarter2,  delay * i);  //使用stop()方法时需要
                }
                if(i==3){
                    handlers[i] = new Handler();
                    handlers[i].postDelayed(waveStarter3,  delay * i);  //使用stop()方法时需要
                }
            }
        }
        // Set even if already running, so repeated calls leave it true.
        this.running=true;
    }
}
