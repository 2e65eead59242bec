/*
 * Runs a started service that draws a draggable white icon above other apps and opens
 * OnGoingActivity when the icon is tapped. onStartCommand gets the window manager. showFloatIcon
 * then inflates the view, and moveView adds it near the left edge at 60% of screen height and
 * attaches the drag handler. The window manager and the view are static, so they outlive any one
 * service instance, and onDestroy removes the view from the window.
 */
package com.dorbebex.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.dorbebex.OnGoingActivity;
import com.dorbebex.R;

public class FloatingWindow extends Service {

    private Context mContext;
    /**
     * Static so that later starts and onDestroy reach the same window manager and overlay that an
     * earlier start set up.
     */
    public static WindowManager wm;
    public static View overlayView;
    /**
     * Shared with the drag listener, which changes x and y in place and pushes them back through
     * updateViewLayout.
     */
    WindowManager.LayoutParams mWindowsParams;


    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mContext = this;
        System.out.println("Hi FloatingWindow created");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        System.out.println("Hi FloatingWindow started");
        // Order matters: showFloatIcon inflates overlayView, and moveView then adds that view to the window
        // manager. A start while the overlay shows keeps that one overlay.
        if (overlayView == null || overlayView.getParent() == null) {
            showFloatIcon();
            moveView();
        }

        // Keeps the base Service restart policy.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {

        System.out.println("Hi floatingWindow destroy called");
        // overlayView stays null if the service was never started, so there is nothing to remove.
        if (overlayView != null)
            wm.removeView(overlayView);

        super.onDestroy();
    }

    private void moveView() {

        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int sHeight = dm.heightPixels;
        int sWidth = dm.widthPixels;

        // On Android O and later, TYPE_APPLICATION_OVERLAY is the window type allowed to draw over
        // other apps; earlier releases use TYPE_PHONE. FLAG_NOT_TOUCH_MODAL lets touches outside
        // the icon reach the windows behind it.
        mWindowsParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                PixelFormat.TRANSLUCENT);
        mWindowsParams.gravity = Gravity.TOP | Gravity.LEFT;
        // Top-left gravity makes x and y offsets from the screen's top-left corner. Multiplying
        // before dividing keeps integer precision: a 1080x1920 screen puts the icon at x=54,
        // y=1152.
        mWindowsParams.x = sWidth * 5 / 100;
        mWindowsParams.y = sHeight * 60 / 100;
        wm.addView(overlayView, mWindowsParams);

        overlayView.setOnTouchListener(new View.OnTouchListener() {

            // Window position and raw touch point saved at ACTION_DOWN; each move adds the
            // finger's travel since then to the saved position.
            private int initialX;
            private int initialY;
            private float initialTouchX;
            private float initialTouchY;
            // Set when the listener is attached, so the 300 ms window counts from overlay
            // creation, not from each touch.
            long startTime = System.currentTimeMillis();

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Ignore touches right after the overlay was created
                if ((System.currentTimeMillis() - startTime) > 300) {

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            initialX = mWindowsParams.x;
                            initialY = mWindowsParams.y;
                            // Raw coordinates are relative to the screen, so they stay stable
                            // while the window moves under the finger.
                            initialTouchX = event.getRawX();
                            initialTouchY = event.getRawY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // For example, a down at raw (200,1200) with the window at (54,1152),
                            // then a move to (260,1150), puts the window at (114,1102).
                            mWindowsParams.x = initialX + (int) (event.getRawX() - initialTouchX);
                            mWindowsParams.y = initialY + (int) (event.getRawY() - initialTouchY);
                            wm.updateViewLayout(overlayView, mWindowsParams);
                            break;
                    }
                }

                // Returning false leaves the event to the view's own handling, which lets the
                // click listener still fire on release.
                return false;
            }
        });
    }


    private void showFloatIcon() {

        // Inflated with no parent, so the window layout params set in moveView size and place it.
        overlayView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.overlay_layout, null);
        overlayView.setBackgroundColor(mContext.getResources().getColor(R.color.white));


        overlayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("Hi showFloatIcon onclick called ");
                Intent dialogIntent = new Intent(FloatingWindow.this, OnGoingActivity.class);
                // Needed because the activity is started from a service, which has no task of its
                // own.
                dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dialogIntent);
            }
        });

    }

}
