/*
 * Shows a call screen that rings with the default ringtone until the ap button is pressed.
 * Pressing it opens the front camera and shows its preview on the cmimage SurfaceView, plays the
 * bundled raw clip in the VideoView, and after 9000 ms replaces the screen with MainActivity. The
 * SurfaceHolder callbacks are empty, and the preview is attached from the click handler instead.
 * The cp button ends the process, and onDestroy stops the ringtone and releases the camera.
 */
package com.torvelio.girlslivetalk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.startapp.android.publish.adsCommon.StartAppAd;

public class Videocallingtwo extends Activity implements SurfaceHolder.Callback {
    ImageView cm;
    Button ap;
    Button pc;
    private static final int Cr = 99;
    private static final int REQUEST_IMAGE_CAPTURE = 99;
    TextView timer;
    VideoView vidl;

    SurfaceView surfaceView;

    SurfaceHolder surfaceHolder;
    TextView testView;

    /**
     * Null until ap opens it, and set back to null when the preview fails; onDestroy releases it
     * only when it is non-null.
     */
    Camera camera;

    Ringtone rd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videocallingtwo);
        StartAppAd.showAd(this);
        ap = findViewById(R.id.ap);
        pc = findViewById(R.id.cp);
        timer = findViewById(R.id.sttimer);
        vidl = findViewById(R.id.videoviewn);
        rd = RingtoneManager.getRingtone(this, RingtoneManager.getActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_RINGTONE));
        rd.play();
        surfaceView = findViewById(R.id.cmimage);
        surfaceHolder = surfaceView.getHolder();

        surfaceHolder.addCallback(this);
        // setType is ignored on newer platform levels, where surfaces set their own type; older
        // levels need push buffers for a camera preview.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        ap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rd.stop();

                try {
                    // Camera.open throws RuntimeException when the camera is busy, missing or not
                    // permitted; the click then ends with the ringtone stopped and nothing else
                    // started.
                    camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);

                } catch (RuntimeException e) {

                    return;

                }

                Camera.Parameters param;

                param = camera.getParameters();
                param.setPreviewFrameRate(20);
                param.setPreviewSize(176, 144);

                // setRotation sets the orientation of captured JPEG pictures, not of the live
                // preview.
                param.setRotation(90);
                try {
                    camera.setParameters(param);
                } catch (RuntimeException e) {
                    // A camera that refuses these parameters previews with its own.
                }

                try {
                    camera.setPreviewDisplay(surfaceHolder);
                    camera.startPreview();
                } catch (Exception e) {
                    // If the preview cannot be attached or started, the camera is released and
                    // neither the timer nor the video starts.
                    camera.release();
                    camera = null;
                    return;
                }
                // The timer is posted only after the preview has started, so the preview and the
                // clip run for 9000 ms before MainActivity replaces this screen.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent debu = new Intent(Videocallingtwo.this, MainActivity.class);
                        startActivity(debu);
                        // Finishing here leads to onDestroy, which releases the camera for
                        // MainActivity or any later screen.
                        finish();
                    }
                }, 9000);
                MediaController mm = new MediaController(Videocallingtwo.this);
                vidl.setMediaController(mm);
                // The URI joins the app's package name and the raw resource id, so the VideoView
                // reads the clip bundled with the app.
                Uri biv = Uri.parse("android.resource://com.torvelio.girlslivetalk/" + R.raw.clip);
                vidl.setVideoURI(biv);
                vidl.start();
                // Hiding ap keeps a second press from opening the camera again and posting another
                // timer while the first one runs.
                ap.setVisibility(View.INVISIBLE);
            }
        });


        pc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the app process outright instead of finishing this activity, so onDestroy
                // does not run.
                System.exit(0);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_IMAGE_CAPTURE) {
            Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
            cm.setImageBitmap(thumbnail);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops an unanswered ringtone and frees the camera for the next screen that opens it.
        rd.stop();
        if (camera != null) {
            camera.release();
        }
        super.onDestroy();
    }

    /**
     * Empty, so Back neither answers nor leaves the call screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * setPreviewDisplay in the click handler relies on the surface having been created by the time
     * ap is pressed.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }
}
