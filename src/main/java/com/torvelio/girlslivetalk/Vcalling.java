/*
 * Plays the device's default ringtone as soon as the screen opens. The ap button stops it and
 * launches a camera app for a photo, and the thumbnail that comes back is shown in the cmimage
 * view. The cp button ends the whole process, and Back is ignored, so the screen is left only
 * through these buttons.
 */
package com.torvelio.girlslivetalk;

import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Vcalling extends AppCompatActivity {

    ImageView cm;
    Button ap;
    Button pc;
    private static final int Cr=99;
    private static final int REQUEST_IMAGE_CAPTURE = 99;
    TextView timer;
    Ringtone rd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vcalling);
        cm=findViewById(R.id.cmimage);
        ap=findViewById(R.id.ap);
        pc=findViewById(R.id.cp);
        timer=findViewById(R.id.sttimer);
        // getActualDefaultRingtoneUri reads the ringtone chosen in system settings for
        // TYPE_RINGTONE.
        rd=RingtoneManager.getRingtone(this,RingtoneManager.getActualDefaultRingtoneUri(getApplicationContext(),RingtoneManager.TYPE_RINGTONE));
        rd.play();
        ap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rd.stop();
                Intent lp=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The facing extra is only a hint; the capture app decides whether to use the
                // front lens.
                lp.putExtra("android.intent.extras.CAMERA_FACING",Camera.CameraInfo.CAMERA_FACING_FRONT);
                // The request code 99 lets onActivityResult pick out this capture's result.
                startActivityForResult(lp,REQUEST_IMAGE_CAPTURE);
            }
        });
        pc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // System.exit(0) ends the app process outright instead of finishing this activity,
                // so onDestroy does not run.
                System.exit(0);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data is null when the capture was cancelled
        if(requestCode==REQUEST_IMAGE_CAPTURE && data!=null && data.getExtras()!=null)
        {
           // With no output URI given, the camera app returns only a small thumbnail Bitmap under
           // the "data" extra.
           Bitmap thumbnail=(Bitmap)data.getExtras().get("data");
           cm.setImageBitmap(thumbnail);
        }
    }
    @Override
    protected void onDestroy() {
        // Stops a ringtone still playing when the screen goes unanswered, as on a rotation.
        rd.stop();
        super.onDestroy();
    }
    /**
     * Empty, so Back neither answers nor dismisses this screen.
     */
    @Override
    public void onBackPressed() {
    }
}
