/*
 * This is a splash screen that goes fullscreen, then waits a fixed delay after each resume before
 * asking for the interstitial. The handler and runnable are shared by onResume, onStop and the ad
 * callbacks. onResume schedules the request, while onStop and both hand-off callbacks remove it,
 * so a screen that has left the foreground never fires a late request.
 */
package com.galleren.ringtone.lerkkuiringtone;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

/**
 * Fades in the icon, then asks interstitialAd for an ad after a delay. Callbacks onAdFailedToLoad
 * and onAdClosed both open StartActivity and finish this screen.
 */
public class SplashActivity extends AppCompatActivity {
   /**
    * Both this field and the runnable are created at the end of onCreate. onResume, onStop and the
    * ad callbacks all rely on them being set by then.
    */
   Handler handler;
   Runnable adRequestRunnable;
   InterstitialAd interstitialAd;

   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // no title bar, fullscreen
      this.requestWindowFeature(Window.FEATURE_NO_TITLE);
      this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      // setContentView comes after requestWindowFeature, because the framework requires window
      // features to be requested before content is added.
      this.setContentView(R.layout.activity_splash);
      ImageView background = this.findViewById(R.id.imgBackground);
      Picasso.get().load().into(background, null);
      YoYo.with(Techniques.FadeIn).duration(1650L).repeat(0).playOn(this.findViewById(R.id.imgIcon));
      // The ad unit ID is looked up by resource name at runtime. If no string named admob_inter
      // exists, getIdentifier returns 0 and getString throws Resources.NotFoundException.
      String adUnitId = this.getResources().getString(this.getResources().getIdentifier("admob_inter", "string", this.getPackageName()));
      this.interstitialAd = new InterstitialAd(this);
      this.interstitialAd.setAdUnitId(adUnitId);
      this.interstitialAd.setAdListener(new AdListener() {
         public final void onAdLoaded() {
            // The ad is shown as soon as it arrives, so the move to StartActivity waits for
            // onAdClosed.
            SplashActivity.this.interstitialAd.show();
         }

         public final void onAdFailedToLoad(int errorCode) {
            SplashActivity.this.startActivity(new Intent(SplashActivity.this.getApplicationContext(), StartActivity.class));
            // Removing the pending runnable stops a queued request from loading an ad after this
            // screen has finished.
            SplashActivity.this.handler.removeCallbacks(SplashActivity.this.adRequestRunnable);
            SplashActivity.this.finish();
         }

         public final void onAdOpened() {
         }

         public final void onAdClosed() {
            SplashActivity.this.startActivity(new Intent(SplashActivity.this.getApplicationContext(), StartActivity.class));
            SplashActivity.this.handler.removeCallbacks(SplashActivity.this.adRequestRunnable);
            SplashActivity.this.finish();
         }

         public final void onAdClicked() {
         }
      });
      this.handler = new Handler();
      this.adRequestRunnable = new Runnable() {
         public final void run() {
            // A fresh request is built on every run, because onResume posts this runnable again
            // each time the activity returns to the foreground.
            SplashActivity.this.interstitialAd.loadAd((new AdRequest.Builder()).build());
         }
      };
   }

   public void onResume() {
      super.onResume();
      // The delay restarts on every resume. For example, if the app is stopped at 2000 ms, the
      // next resume waits the full 3216 ms again.
      this.handler.postDelayed(this.adRequestRunnable, 3216L);
   }

   public void onStop() {
      super.onStop();
      // Cancelling here means a screen stopped before the delay runs out makes no ad request until
      // it is resumed.
      this.handler.removeCallbacks(this.adRequestRunnable);
   }
}
