/*
 * Shows a full-screen splash and waits three seconds on a background thread, then opens
 * MainActivity and finishes itself.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quatanor.therapeftikaprotokollasyntagografisis.R;

@SuppressWarnings("unused")
public class SplashActivity extends BaseActivity {

  private static final String TAG = SplashActivity.class.getSimpleName();
  /**
   * Wait in milliseconds, passed to Thread.sleep.
   */
  private int SPLASH_DURATION = 3000;
  private Thread splashWait;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);

    // Hide the status bar
    View decorView = getWindow().getDecorView();
    int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
    decorView.setSystemUiVisibility(uiOptions);
    // Sleeping off the main thread keeps the splash responsive; startActivity and finish are then
    // called from this thread.
    splashWait = new Thread() {
      @Override
      public void run() {
        try {
          sleep(SPLASH_DURATION);
          goToNextScreen();
        } catch (InterruptedException e) {
        }
      }
    };
    splashWait.start();
  }

  @Override
  protected void onDestroy() {
    // Back before the wait ends destroys the splash: the interrupt keeps MainActivity from starting.
    splashWait.interrupt();
    super.onDestroy();
  }

  /**
   * Finishing removes the splash, so back from MainActivity does not return to it.
   */
  private void goToNextScreen() {
    Intent intent = new Intent(this, MainActivity.class);
    startActivity(intent);
    finish();
  }

}
