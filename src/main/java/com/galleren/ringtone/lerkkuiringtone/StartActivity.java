/*
 * This is the main menu screen. It shows a background image, loads a banner ad, and opens a how-to
 * dialog every time the activity is created. One button opens GallerenActivity and a text link
 * opens PrivacyPolicyActivity. Pressing back shows an exit confirmation dialog instead of leaving:
 * Yes finishes the activity and No only dismisses the dialog.
 */
package com.galleren.ringtone.lerkkuiringtone;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.squareup.picasso.Picasso;

public class StartActivity extends AppCompatActivity {
   private AdView adView;

   /**
    * Back handling is replaced without calling super, so the activity closes only through the
    * dialog's Yes. Each back press builds a new dialog.
    */
   public void onBackPressed() {
      final Dialog exitDialog = new Dialog(this);
      exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      exitDialog.setCancelable(true);
      exitDialog.setContentView(R.layout.dialog_exit);
      // A transparent window background removes the default dialog background, so only the
      // layout's own drawing is visible.
      exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      exitDialog.show();
      exitDialog.findViewById(R.id.txtYes).setOnClickListener(new View.OnClickListener() {
         public final void onClick(View view) {
            StartActivity.this.finish();
         }
      });
      exitDialog.findViewById(R.id.txtNo).setOnClickListener(new View.OnClickListener() {
         public final void onClick(View view) {
            exitDialog.dismiss();
         }
      });
   }

   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.activity_start);
      ImageView background = this.findViewById(R.id.imgBackground);
      Picasso.get().load().into(background, null);
      this.findViewById(R.id.imgBtnGetInfo).setOnClickListener(new View.OnClickListener() {
         public final void onClick(View view) {
            Intent intent = new Intent(StartActivity.this.getApplicationContext(), GallerenActivity.class);
            StartActivity.this.startActivity(intent);
         }
      });
      this.findViewById(R.id.txtPrivacyPolicy).setOnClickListener(new View.OnClickListener() {
         public final void onClick(View view) {
            Intent intent = new Intent(StartActivity.this.getApplicationContext(), PrivacyPolicyActivity.class);
            StartActivity.this.startActivity(intent);
         }
      });
      this.adView = this.findViewById(R.id.adView);
      AdRequest adRequest = (new AdRequest.Builder()).build();
      this.adView.loadAd(adRequest);
      // The how-to dialog is shown on every onCreate, including recreation after a configuration
      // change, since nothing records that it was already seen.
      final Dialog howToDialog = new Dialog(this);
      howToDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      howToDialog.setCancelable(true);
      howToDialog.setContentView(R.layout.dialog_howto);
      howToDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      howToDialog.show();
      // Tapping anywhere on the dialog's root layout closes it. Because setCancelable(true) was
      // called above, the back key closes it as well.
      howToDialog.findViewById(R.id.llLayout).setOnClickListener(new View.OnClickListener() {
         public final void onClick(View view) {
            howToDialog.dismiss();
         }
      });
   }
}
