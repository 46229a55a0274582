/*
 * Shows a screen with accept and decline buttons and requests a StartAppAd interstitial when it
 * opens. Accept opens MainActivity and closes this screen; decline closes every activity in this
 * task, then starts the Nsr service.
 */
package com.torvelio.girlslivetalk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.startapp.android.publish.adsCommon.StartAppAd;

public class Pr extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pr);
        StartAppAd.showAd(this);
        Button accept=findViewById(R.id.accept);
        Button decline=findViewById(R.id.decline);
        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent talk=new Intent(Pr.this,MainActivity.class);
                startActivity(talk);
                finish();
            }
        });
        decline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity only asks the activities to finish, so this activity is still a
                // usable context for the startService call that follows.
                finishAffinity();
                startService(new Intent(Pr.this, Nsr.class));
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Back is handed to StartAppAd only; super.onBackPressed is not called, so this method
        // itself does not close the screen.
        StartAppAd.onBackPressed(this);
    }
}
