/*
 * Home screen: onCreate inflates activity_main and gives each of its two buttons a click listener
 * that starts another activity, Starttalk for videocall and Vcalling for call. No state is kept,
 * so each click just starts a new screen.
 */
package com.torvelio.girlslivetalk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Home screen. One button opens Starttalk (the video call), the other Vcalling (the call).
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls, or they return null and setting
        // the listeners throws.
        setContentView(R.layout.activity_main);
        Button videocall=findViewById(R.id.videocall);
        Button call=findViewById(R.id.call);
        videocall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this,Starttalk.class));
            }
        });
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this,Vcalling.class));
            }
        });
    }
}
