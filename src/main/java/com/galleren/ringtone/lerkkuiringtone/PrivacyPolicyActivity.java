/*
 * Shows the privacy policy page bundled in the app's assets inside a WebView that sits on top of a
 * background image.
 */
package com.galleren.ringtone.lerkkuiringtone;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

public class PrivacyPolicyActivity extends AppCompatActivity {
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.activity_privacy_policy);
      ImageView background = this.findViewById(R.id.imgLayoutBg);
      Picasso.get().load().into(background, null);
      WebView webView = this.findViewById(R.id.wvPrivacy);
      // A transparent WebView background lets the image view behind it show through the page.
      webView.setBackgroundColor(Color.TRANSPARENT);
      webView.loadUrl("file:///android_asset/privacy/policy.html");
   }
}
