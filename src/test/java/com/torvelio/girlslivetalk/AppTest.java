/*
 * Robolectric tests that walk the app's screens in order: the launcher splash, the consent screen,
 * the home screen and the call screens. Each test builds its screen through a controller, clicks
 * views, and checks navigation by taking the next started activity or service from the shadow.
 * Delayed transitions are triggered by idling the main looper for a set time. The @Before method
 * runs before each test, so the ringtone the call screens play is always registered.
 */
package com.torvelio.girlslivetalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * The Robolectric application context, used both to set up the ringtone and to look up the
     * launch intent.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** The device's default ringtone, which Robolectric lacks, at an audible volume, for the two call screens. */
    @Before
    public void defaultRingtone() {
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        // The setting is a file URI that exists only as media info registered with the shadow
        // player below, not as a real file.
        Uri ringtone = Uri.parse("file:///system/media/audio/ringtones/ring.ogg");
        Settings.System.putString(context.getContentResolver(), Settings.System.RINGTONE, ringtone.toString());
        // MediaInfo takes a duration of 3000 ms and a preparation delay of 0, so a player given
        // this source prepares at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, ringtone),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    /**
     * Each call removes one intent from the shadow's queue, so consecutive checks see starts in
     * the order they happened. If nothing was started, next is null and the check fails with a
     * NullPointerException.
     */
    private static void assertOpened(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    @Test
    public void launcherShowsSplashThenConsent() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Sp.class.getName(), launch.getComponent().getClassName());
        Sp sp = Robolectric.buildActivity(Sp.class, launch).setup().get();
        // Nothing may start during setup; the test expects the splash to move on only after a
        // delay of at most 2500 ms.
        assertNull(shadowOf(sp).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertOpened(sp, Pr.class);
        assertTrue(sp.isFinishing());
    }

    @Test
    public void acceptOpensHome() {
        Pr pr = Robolectric.buildActivity(Pr.class).setup().get();
        pr.findViewById(R.id.accept).performClick();
        assertOpened(pr, MainActivity.class);
        assertTrue(pr.isFinishing());
    }

    @Test
    public void declineFinishesAndStartsNsrWhichStopsItself() {
        Pr pr = Robolectric.buildActivity(Pr.class).setup().get();
        pr.findViewById(R.id.decline).performClick();
        assertTrue(pr.isFinishing());
        Intent started = shadowOf(pr).getNextStartedService();
        assertEquals(Nsr.class.getName(), started.getComponent().getClassName());
        // create and then startCommand with flags 0 and startId 1 runs onStartCommand, which the
        // test expects to stop the service by itself.
        Nsr nsr = Robolectric.buildService(Nsr.class, started).create().startCommand(0, 1).get();
        assertTrue(shadowOf(nsr).isStoppedBySelf());
    }

    @Test
    public void homeOpensBothCalls() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.videocall).performClick();
        assertOpened(home, Starttalk.class);
        // The first check has already taken the Starttalk intent, so this one sees only the
        // Vcalling start.
        home.findViewById(R.id.call).performClick();
        assertOpened(home, Vcalling.class);
    }

    @Test
    public void videoCallSetUpNeedsATime() {
        Starttalk talk = Robolectric.buildActivity(Starttalk.class).setup().get();
        talk.findViewById(R.id.videocalltewo).performClick();
        // With no time chosen, the click shows only a toast and starts nothing.
        assertEquals("Please Select Time !", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(talk).getNextStartedActivity());

        // After ckone5 is clicked, the same button finishes the screen at once, but the next
        // screen starts only once the looper has been idled 5000 ms.
        talk.findViewById(R.id.ckone5).performClick();
        talk.findViewById(R.id.videocalltewo).performClick();
        assertTrue(talk.isFinishing());
        assertNull(shadowOf(talk).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertOpened(talk, Videocallingtwo.class);
    }

    @Test
    public void backOnVideoCallSetUpOpensHome() {
        Starttalk talk = Robolectric.buildActivity(Starttalk.class).setup().get();
        talk.onBackPressed();
        assertOpened(talk, MainActivity.class);
        assertTrue(talk.isFinishing());
    }

    @Test
    public void answeringVideoCallShowsCameraAndClipThenHome() {
        ActivityController<Videocallingtwo> screen = Robolectric.buildActivity(Videocallingtwo.class).setup();
        Videocallingtwo call = screen.get();
        View ap = call.findViewById(R.id.ap);
        ap.performClick();
        // Answering opens the front camera and previews into the activity's own surfaceHolder.
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(call.camera).isPreviewing());
        assertSame(call.surfaceHolder, shadowOf(call.camera).getPreviewDisplay());
        VideoView video = call.findViewById(R.id.videoviewn);
        // The clip URI is built from the package name and the raw resource id.
        assertEquals("android.resource://com.torvelio.girlslivetalk/" + R.raw.clip,
                shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());
        assertEquals(View.INVISIBLE, ap.getVisibility());

        // After 9000 ms of idling the screen opens home and finishes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9000));
        assertOpened(call, MainActivity.class);
        assertTrue(call.isFinishing());
        // The camera is kept in a local before destroy, so the release check runs on the same
        // instance the screen opened.
        Camera camera = call.camera;
        screen.destroy();
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void unansweredCallScreensStopRingingWhenDestroyed() {
        ActivityController<Vcalling> voice = Robolectric.buildActivity(Vcalling.class).setup();
        // A screen that is never answered keeps the ringtone player rd playing until it is
        // destroyed.
        assertTrue(voice.get().rd.isPlaying());
        voice.destroy();
        assertFalse(voice.get().rd.isPlaying());

        ActivityController<Videocallingtwo> video = Robolectric.buildActivity(Videocallingtwo.class).setup();
        assertTrue(video.get().rd.isPlaying());
        video.destroy();
        assertFalse(video.get().rd.isPlaying());
    }

    @Test
    public void voiceCallTakesAPhotoAndIgnoresACancel() {
        Vcalling call = Robolectric.buildActivity(Vcalling.class).setup().get();
        call.findViewById(R.id.ap).performClick();
        // Clicking ap starts an image capture for a result, and the test replies through that same
        // intent.
        Intent capture = shadowOf(call).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());

        ImageView image = call.findViewById(R.id.cmimage);
        Bitmap thumbnail = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // On RESULT_OK, the bitmap in the "data" extra is shown in cmimage as that same instance.
        shadowOf(call).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
        assertSame(thumbnail, ((BitmapDrawable) image.getDrawable()).getBitmap());

        // A cancel with null data must not throw and leaves the earlier photo in place.
        shadowOf(call).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertSame(thumbnail, ((BitmapDrawable) image.getDrawable()).getBitmap());
    }
}
