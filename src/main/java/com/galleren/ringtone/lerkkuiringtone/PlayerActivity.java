/*
 * Plays one ringtone streamed from a URL passed in the launching intent, with a spinning disc, two
 * bottom sheets of options and a storage and write-settings permission flow. onCreate reads the
 * extras, registers a download-complete receiver and wires every tappable view to a ClickHandler
 * identified by an integer code. It also starts asynchronous preparation, whose callbacks go to
 * PreparedHandler and CompletionHandler. Permission state lives in three public flags that
 * onResume recomputes each time the activity returns to the front, so a right granted in a system
 * screen is picked up there.
 */
package com.galleren.ringtone.lerkkuiringtone;

import receivers.DownloadReceiver;

import tasks.ActivityTask;

import results.PermissionResultCallback;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.os.BuildCompat;

import com.google.android.gms.internal.ads.Sl;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import listeners.PlayerListener;

import java.io.IOException;

import handlers.ClickHandler;
import handlers.CompletionHandler;
import handlers.DismissHandler;
import handlers.PreparedHandler;

import helpers.ContextHelper;

/**
 * Most state is kept in public fields, open to any object given this activity, such as the
 * handlers and callbacks built in onCreate.
 */
public class PlayerActivity extends ComponentActivity {

    public ImageView ringtoneButton;

    public BottomSheetDialog optionsSheet, actionSheet;
    /**
     * In this class the flags are only ever set to true; allPermissionsGranted becomes true only
     * once both of the others are.
     */
    public boolean storagePermissionGranted = false, writeSettingsGranted = false, allPermissionsGranted = false;
    public ImageView permissionIcon;
    /**
     * Replaced by a new dialog on each call to showLoadingDialog.
     */
    public Dialog loadingDialog;

    public Sl adManager;
    public String title;
    public String url;
    public String prefix;

    public MediaPlayer mediaPlayer;
    public static final int REQUEST_NONE = 0;
    public long elapsedTime;

    public String ringtoneNumber;

    /**
     * Built with this activity at construction; registered in onCreate and unregistered in
     * onDestroy, so those two calls must stay paired.
     */
    public final DownloadReceiver downloadReceiver = new DownloadReceiver(this);

    /**
     * Registered during field initialisation, before the activity is created, as the activity
     * result API requires; the key is made unique with the next local request code, and the grant
     * result goes to PermissionResultCallback.
     */
    public final ActivityResultLauncher permissionLauncher = activityResultRegistry.register("activity_rq#" + nextLocalRequestCode.getAndIncrement(), this, new ActivityResultContracts.RequestPermission(), new PermissionResultCallback( this));

    /**
     * Opens the system screen where the user can let this package modify system settings, only
     * when that right is missing; nothing comes back here, and onResume reads
     * Settings.System.canWrite again when the user returns.
     */
    public final void requestWriteSettings(){
        if (!Settings.System.canWrite(this)) {
            startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                    .setData(Uri.parse("package:" + getPackageName()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    // Release when the back button is clicked

    @Override
    public final void onBackPressed() {

        if(mediaPlayer != null){
            mediaPlayer.release();
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, since window features cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ringtone_player_view);
        Bundle b = getIntent().getExtras();
        // Each extra falls back to the string "1" when absent, but the bundle itself must exist,
        // so the activity expects to be started with extras.
        ringtoneNumber = b.getString("NO", "1");
        title = b.getString("TITLE", "1");
        url = b.getString("URL", "1");
        prefix = b.getString("PREFIX", "1");
        // RECEIVER_EXPORTED lets completion broadcasts sent by the system download service reach
        // this receiver.
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);

        // Constructed only for its side effects; the instance is not kept.
        new ContextHelper(getApplicationContext(), this);

        Log.d("JUMP", "NATIVE| CLASS LOADED.");
        // The load is started before the listener is assigned.
        adManager = new Sl(25, false);
        adManager.loadAd();
        adManager.adListener = new PlayerListener( this);

        TextView heading = findViewById(R.id.heading);
        // select single line for lengthy string
        heading.setText(title);
        heading.setSelected(true);

        ImageView backButton = findViewById(R.id.backButton);
        // Each ClickHandler gets this activity and an integer code; codes 0 through 7 are each
        // used exactly once across the views wired in this method.
        backButton.setOnClickListener(new ClickHandler( this, 1));

        // initialize mediaPlayer object
        mediaPlayer = new MediaPlayer();
        // The stream type has to be set before the player is prepared to take effect.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(new CompletionHandler( this));
        try {
            // If setDataSource throws, prepareAsync is never reached, so the player stays
            // unprepared and only the toast reports the failure.
            mediaPlayer.setDataSource(url);
            // The listener is attached before prepareAsync so the prepared callback cannot be
            // missed.
            mediaPlayer.setOnPreparedListener(new PreparedHandler( this));
            // prepare asynchronously so the view is not blocked
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.playback_failed, Toast.LENGTH_SHORT).show();
        }
        ringtoneButton = findViewById(R.id.ringtoneButton);
        ringtoneButton.setOnClickListener(new ClickHandler( this, 2));

        ImageView playButton = findViewById(R.id.play_button);
        playButton.setOnClickListener(new ClickHandler( this, 3));

        // Inflated with a null parent; setContentView places the view in the dialog's container,
        // which BottomSheetBehavior.from looks up (its return value is not kept).
        View bottomSheetView = getLayoutInflater().inflate(R.layout.pro_action_sheet, null);
        optionsSheet = new BottomSheetDialog(this);
        optionsSheet.setContentView(bottomSheetView);
        BottomSheetBehavior.from((View) bottomSheetView.getParent());

        TextView option1 = bottomSheetView.findViewById(R.id.popupButton1), option2 = bottomSheetView.findViewById(R.id.popupButton2);
        option1.setOnClickListener(new ClickHandler( this, 5));
        option2.setOnClickListener(new ClickHandler( this, 6));


        // Pivots at 0.5 of the view's own width and height, so the disc spins about its centre,
        // one full turn every 18000 ms at constant speed, repeated without end.
        RotateAnimation rotate = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(18000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setRepeatMode(Animation.RESTART);
        rotate.setInterpolator(new LinearInterpolator());
        ImageView disc = findViewById(R.id.disc);
        disc.setAnimation(rotate);

        View actionSheetView = getLayoutInflater().inflate(R.layout.player_action_sheet, null);
        actionSheet = new BottomSheetDialog(PlayerActivity.this);
        actionSheet.setContentView(actionSheetView);
        BottomSheetBehavior.from((View) actionSheetView.getParent());

        // The lookups are scoped to actionSheet, so popupButton2 resolves to this sheet's view
        // even though the first sheet uses the same id.
        option1 = actionSheet.findViewById(R.id.popup_action_sheet_button_1);
        option2 = actionSheet.findViewById(R.id.popupButton2);

        option1.setOnClickListener(new ClickHandler( this, 7));
        option2.setOnClickListener(new ClickHandler( this, 0));

        permissionIcon = findViewById(R.id.permission_icon);
        permissionIcon.setOnClickListener(new ClickHandler( this, 4));

        // Storage permission is requested only below Android 13 (TIRAMISU); on 13 and later, or
        // when it is already granted, the flow goes straight to the write-settings screen.
        Log.d("MIRA-PERMISSION", "Check");
        // check if permission is not given, request

        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // ask whether a rationale should be shown for the storage permission
            boolean showRationale = !BuildCompat.isAtLeastT()
                    && TextUtils.equals(
                    Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    ? false
                    : ActivityCompat.shouldShowRequestPermissionRationale(PlayerActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // The TextUtils.equals test compares two different permission names, so showRationale
            // comes from shouldShowRequestPermissionRationale; both branches launch the same
            // request and differ only in the log tag.
            if (showRationale) {
                Log.d("MIRA-PERMISSION", "Rationale");
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);

            } else {
                Log.d("MIRA-PERMISSION", "Request");
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        } else {
            Log.d("MIRA-PERMISSION", "Granted");
            requestWriteSettings();
        }
    }

    @Override
    public final void onDestroy() {
        unregisterReceiver(downloadReceiver);
        if(mediaPlayer != null){
            mediaPlayer.release();
        }super.onDestroy();
    }

    /**
     * Static and given the activity explicitly; shows a cancelable, title-less loading dialog,
     * then runs ActivityTask 2000 ms later through a Handler on the calling thread's looper, so it
     * must be called from a thread with a Looper, such as the UI thread.
     */
    public static void showLoadingDialog(PlayerActivity playerActivity) {
        playerActivity.loadingDialog = new Dialog(playerActivity);
        playerActivity.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        playerActivity.loadingDialog.setCancelable(true);
        playerActivity.loadingDialog.setContentView(R.layout.loading);
        // A transparent window background leaves only the loading layout visible, without the
        // default dialog frame.
        playerActivity.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        playerActivity.loadingDialog.setOnDismissListener(new DismissHandler());

        playerActivity.loadingDialog.show();
        new Handler().postDelayed(new ActivityTask(playerActivity), 2000);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // From Android 13 on, storage counts as granted without a check, matching the request
        // skipped in onCreate.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            storagePermissionGranted = true;
        }
        if (Settings.System.canWrite(this)){
            writeSettingsGranted = true;
        }
        // Full opacity on permissionIcon marks both rights as held; this class never lowers it
        // again.
        if(storagePermissionGranted && writeSettingsGranted){
            permissionIcon.setAlpha(1f);
            allPermissionsGranted = true;
        }
    }
}
