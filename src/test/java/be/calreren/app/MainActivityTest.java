/*
 * Robolectric test that launches MainActivity, recreates it as on a restart, and checks that the
 * rebuilt activity's bridge WebView last loaded the local app URL.
 */
package be.calreren.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void launchLoadsTheWebAppAgainAfterRestart() {
    PackageInfo webView = new PackageInfo();
    webView.packageName = "com.google.android.webview";
    webView.versionName = "120";
    // Registered before the activity is built so a WebView package is reported during setup.
    ShadowWebView.setCurrentWebViewPackage(webView);
    // get returns the instance recreated after setup, so the assertion checks the reloaded
    // activity.
    MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
    assertEquals("https://localhost", shadowOf(app.getBridge().getWebView()).getLastLoadedUrl());
  }
}
