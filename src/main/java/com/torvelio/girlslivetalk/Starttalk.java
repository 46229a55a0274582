/*
 * Lets the user pick one of two delays in a radio group and then opens Videocallingtwo after that
 * delay. The button handler reads the group's checked id and compares it with the two radio
 * buttons, which give 5000 ms or 11000 ms; anything else shows a toast. The group listener
 * requests an ad on every selection change. Back returns to MainActivity.
 */
package com.torvelio.girlslivetalk;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.android.publish.adsCommon.StartAppAd;

public class Starttalk extends AppCompatActivity{

    /**
     * Assigned after the click listener is set, which works because a click can only arrive after
     * onCreate returns.
     */
    RadioGroup rd;
    RadioButton ck,ckk;
    Button g2;
    Button og;
    Boolean sh=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.startalk);
        StartAppAd.showAd(this);

        g2=findViewById(R.id.videocalltewo);

        ck=findViewById(R.id.ckone5);
        ckk=findViewById(R.id.ckone11);
        g2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCheckedRadioButtonId returns -1 when nothing is checked, which matches
                // neither button and falls through to the toast.
                int selected=rd.getCheckedRadioButtonId();
                sh=true;

                // The ck option waits 5000 ms and ckk waits 11000 ms before Videocallingtwo opens.
                // The wait is posted to the main thread, so the click returns at once.
                if(selected==ck.getId()) {
                    // finish only marks the activity as finishing, so the delayed startActivity
                    // below still runs from this context.
                    finish();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent og4=new Intent(Starttalk.this,Videocallingtwo.class);
                            startActivity(og4);
                        }
                    }, 5000);

                }
                else if(selected==ckk.getId()){
                    finish();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent og4=new Intent(Starttalk.this,Videocallingtwo.class);
                            startActivity(og4);
                        }
                    }, 11000);
                }
                else {
                    Toast.makeText(Starttalk.this, "Please Select Time !", Toast.LENGTH_SHORT).show();
                }

            }
        });
        rd=findViewById(R.id.cb);
        // Clearing runs before the listener is attached, so it starts the screen with no time
        // chosen without firing an ad request.
        rd.clearCheck();
        rd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An interstitial is requested on each change of selection, not only the first.
                StartAppAd.showAd(Starttalk.this);
                if(sh==false)
                {
                    sh=true;
                }
            }
        });
      }




    @Override
    public void onBackPressed() {
        // finish is called first, yet startActivity still runs from this context, so Back replaces
        // this screen with MainActivity.
        StartAppAd.onBackPressed(this);
        finish();

        Intent lm=new Intent(Starttalk.this,MainActivity.class);
        startActivity(lm);
    }
}
