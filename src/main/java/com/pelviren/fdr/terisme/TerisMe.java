/*
 * Hosts the game screen: it ties the view to a refresh loop, turns swipes on the activity into
 * moves, and links the loop to the lifecycle. A drag of at least 50 pixels on either axis is
 * classed by its larger axis as left, right, turn (up) or drop (down). onResume restarts the loop,
 * onPause stops its rescheduling, and onDestroy ends the game on the view.
 */
package com.pelviren.fdr.terisme;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.pelviren.fdr.R;

public class TerisMe extends Activity {
    private ImageView img_back;
    private TerisView terisView;
    public RefreshHandler refreshHandler;
    private float downX;
    private float downY;
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main);

        terisView = findViewById(R.id.terisme);
        img_back = findViewById(R.id.img_back);
        refreshHandler = new RefreshHandler(terisView);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TerisMe.this.finish();
            }
        });

    }
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float upX = event.getX();
                float upY = event.getY();
                float offsetX = upX - downX;
                float offsetY = upY - downY;
                // Drags shorter than 50 pixels on both axes count as taps and do nothing; for
                // example, an offset of (30, -40) is ignored.
                if (Math.abs(offsetX) < 50 && Math.abs(offsetY) < 50) {

                } else {
                    move(getOrientation(offsetX, offsetY));
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    private void move(char d) {
        switch (d) {
            case 'l':
                terisView.moveLeft();
                break;
            case 'r':
                terisView.moveRight();
                break;
            case 't':
                terisView.turn();
                break;
            case 'd':
                // A downward swipe only sets a flag on the view rather than moving the piece here.
                terisView.isMoveDown = true;
                break;
        }
    }

    /**
     * 获得滑动方向
     */
    private char getOrientation(float x, float y) {
        // The larger absolute offset picks the axis: (120, -60) gives 'r', and (20, -90) gives 't'
        // for an upward swipe. A tie goes to the vertical axis.
        return (Math.abs(x) > Math.abs(y)) ? x > 0 ? 'r' : 'l' : y > 0 ? 'd' : 't';
    }

    protected void onPause() {
        super.onPause();

        if (refreshHandler != null) {
            refreshHandler.pause();
            Log.v("teris", "pause");
        }
    }

    public void onResume() {
        super.onResume();

        if (refreshHandler != null) {
            refreshHandler.resume();
            refreshHandler.start();
            Log.v("teris", "resume");
        }
    }

    protected void onDestroy() {
        terisView.toOver();
        super.onDestroy();
    }
}
