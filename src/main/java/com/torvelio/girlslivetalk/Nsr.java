package com.torvelio.girlslivetalk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started when the consent is declined. It stops itself at once, so nothing of the app keeps
 * running.
 */
public class Nsr extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf();
        return START_NOT_STICKY;
    }
}
