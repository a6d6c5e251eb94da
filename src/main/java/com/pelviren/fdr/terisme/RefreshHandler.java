/*
 * Runs the game loop: each message calls the view's logic, redraws it, and schedules the next
 * message 100 ms later. Pausing only stops rescheduling, so resume must be followed by start to
 * restart the loop.
 */
package com.pelviren.fdr.terisme;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler{
    private TerisView terisView;
    private static final long DELAY_MILLIS = 100; //通知的频率(界面更新快慢)
    private boolean isPause;

    public RefreshHandler(TerisView terisView) {
        this.terisView = terisView;
        this.isPause = false;
    }

    @Override
    public void handleMessage(Message msg){
        terisView.logic();
        terisView.invalidate();

        this.sleep(DELAY_MILLIS);
    }
    //定时刷新
    public void sleep(long delayMillis){
        if (isPause) {
            return;
        }

        // Dropping any queued tick first keeps only one pending, so calling start while running
        // never doubles the rate.
        this.removeMessages(0);
        this.sendMessageDelayed(obtainMessage(0), delayMillis);//发送一次消息
    }

    public void start(){
        this.sleep(DELAY_MILLIS);  //开始发消息
    }

    public void pause(){
        isPause = true;
    }

    public void resume(){
        isPause = false;
    }
}
