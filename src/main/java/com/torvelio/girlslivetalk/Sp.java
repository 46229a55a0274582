/*
 * Splash screen that shows the sp layout, then after 2500 ms opens Pr and finishes itself.
 */
package com.torvelio.girlslivetalk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class Sp extends Activity  {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sp);
        // new Handler() binds to the main looper because onCreate runs there, so the Runnable runs
        // on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent debu=new Intent(Sp.this,Pr.class);
                startActivity(debu);
                finish();
            }
        }, 2500);
    }
    /**
     * Empty, so Back cannot cut the splash wait short.
     */
    @Override
    public void onBackPressed() {
    }



}
