package jp.obvinix.android.easysearch;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.Locale;

import popup.ButtonListener;
import popup.NegativeListener;
import popup.NeutralListener;
import popup.WebViewClientImpl;

import dialog.DialogHelper;

public class MainActivity extends BaseActivity {
  /**
   * Static and set in onCreate; the Enter key handler and the touch handler both use it, so
   * neither may run before onCreate.
   */
  public static InputMethodManager inputMethodManager;
  /**
   * Set on finger down and cleared on up, or after the first move has hidden the keyboard, so each
   * gesture hides it at most once.
   */
  public static boolean touchActive;
  public WebView webView;
  public RelativeLayout rootLayout = null;
  public AdView adView;
  public FrameLayout adContainer;
  public DialogHelper dialogHelper;
  public SearchKeyListener keyListener = new SearchKeyListener();

  public NavClickListener clickListener = new NavClickListener();

  private class SearchKeyListener implements View.OnKeyListener {

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
      // Only the Enter key's down event starts a search; every other key, and Enter's up event,
      // returns false so the EditText handles it as usual.
      if ((event.getAction() != KeyEvent.ACTION_DOWN) || (keyCode != KeyEvent.KEYCODE_ENTER)) {
        return false;
      }
      inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
      search();
      return true;
    }

  }

  private class NavClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {

      switch (v.getId()) {
        // Back and forward act only when the WebView's history allows it; otherwise the tap does
        // nothing.
        case R.id.btnRew:
          if (webView.canGoBack()) {
            webView.goBack();
          }
          break;
        case R.id.btnFF:
          if (webView.canGoForward()) {
            webView.goForward();
          }
          break;
        case R.id.btnMic:
          try {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.talk));
            // Request code 0 is the one onActivityResult matches to take the spoken text.
            startActivityForResult(intent, 0);
          } catch (ActivityNotFoundException e) {
            // Shown when no speech recognizer app is installed.
            Toast.makeText(getApplicationContext(), "ActivityNotFoundException", Toast.LENGTH_LONG).show();
          }
          break;
        case R.id.btnGo:
          search();
          break;
      }

    }
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {

    switch (item.getItemId()) {
      case R.id.about:
        String appName = getString(R.string.app_name);
        try {
          String packageName = getPackageName();
          // The version name comes from the installed package info; if the package is not found,
          // the stack trace is printed and no dialog appears.
          dialogHelper.showAboutDialog(this, appName,
            "Ver : " + getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA).versionName);
        } catch (PackageManager.NameNotFoundException e) {
          e.printStackTrace();
        }
        break;
      case R.id.policies:
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://blog.example/p/policies-easy-search.html")));
        break;
    }

    // Both handled items and unknown items still fall through to the superclass result.
    return super.onOptionsItemSelected(item);

  }

  /**
   * Builds a search URL from the default locale and the box's text and loads it in the main
   * WebView. For a US English locale, the country and language give gl=US and hl=en. The query is
   * URI-encoded, so "a b" is sent as a%20b.
   */
  public final void search() {
    Locale sysLoc = Locale.getDefault();
    String language = sysLoc.getLanguage();
    StringBuilder url = new StringBuilder();
    url.append("https://www.google.com/search");
    url.append("?gl=");
    url.append(sysLoc.getCountry());
    url.append("&hl=");
    url.append(language);
    url.append("&gws_rd=cr&pws=0&q=");
    EditText edtSearch = findViewById(R.id.edtSearch);
    url.append(Uri.encode(edtSearch.getText()
      .toString()));
    webView.loadUrl(url.toString());
  }

  @Override
  public final boolean dispatchTouchEvent(MotionEvent event) {

    int action = event.getAction();

    switch (action) {
      case MotionEvent.ACTION_DOWN:
        touchActive = true;
        break;
      case MotionEvent.ACTION_UP:
        touchActive = false;
        break;
      case MotionEvent.ACTION_MOVE:
        if (touchActive) {
          Log.d("DispatchTouchEvent", "call");
          // Hides the keyboard and moves focus to the root layout, so the search box loses focus
          // on the first drag movement.
          inputMethodManager.hideSoftInputFromWindow(rootLayout.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
          rootLayout.requestFocus();
          touchActive = false;
        }
        break;
    }
    // Always passed on, so child views still receive every touch.
    return super.dispatchTouchEvent(event);
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only results for the mic request are used. The top match is appended to the existing text
    // after a space and trimmed, so an empty box plus "weather" becomes "weather".
    if ((requestCode == 0) && (resultCode == RESULT_OK)) {
      EditText edtSearch = findViewById(R.id.edtSearch);
      ArrayList<String> textMatchList = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
      edtSearch.setText((edtSearch.getText() + " " + textMatchList.get(0)).trim());
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public final void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    dialogHelper = new DialogHelper();

    // Keeps the screen on while this activity is visible.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    setTitle(getString(R.string.title));
    // The completion callback is empty; the banner below is loaded without waiting for it.
    MobileAds.initialize(this, new OnInitializationCompleteListener() {
      @Override
      public final void onInitializationComplete(InitializationStatus initializationStatus) {
      }
    });
    adContainer = findViewById(R.id.ad_view_container);
    // Posted so it runs after layout, when the container has a measured width.
    adContainer.post(new Runnable() {
      @Override
      public final void run() {
        adView = new AdView(MainActivity.this);
        adView.setAdUnitId(getString(R.string.admob_unit_id));
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // Anchored adaptive banner as wide as the container, in dp
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // If the container is still 0 px wide, the screen width is used instead.
        if (adWidthPixels == 0f) {
          adWidthPixels = outMetrics.widthPixels;
        }
        // Converts pixels to dp: 1080 px at density 2.75 gives 392.7, truncated to 392.
        int adWidth = (int) (adWidthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(MainActivity.this, adWidth);
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
      }
    });
    rootLayout = findViewById(R.id.activity_main);
    EditText edtSearch = findViewById(R.id.edtSearch);
    edtSearch.setOnKeyListener(keyListener);
    Button btnRew = findViewById(R.id.btnRew);
    btnRew.setOnClickListener(clickListener);
    Button btnFF = findViewById(R.id.btnFF);
    btnFF.setOnClickListener(clickListener);
    ImageButton btnMic = findViewById(R.id.btnMic);
    btnMic.setOnClickListener(clickListener);
    ImageButton btnGo = findViewById(R.id.btnGo);
    btnGo.setOnClickListener(clickListener);
    inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    webView = findViewById(R.id.webView);
    webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
    // A saved bundle restores the back and forward history written by onSaveInstanceState; a fresh
    // start clears the cache and history instead.
    if (savedInstanceState != null) {
      webView.restoreState(savedInstanceState);
    } else {
      webView.clearCache(true);
      webView.clearHistory();
    }
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && URLUtil.isValidUrl(url)) {
          Uri target = Uri.parse(url);
          if (!"www.google.com".equals(target.getHost())) {
            if ("m.youtube.com".equals(target.getHost())) {
              // A YouTube link without "v=" is consumed and nothing opens.
              if (url.indexOf("v=") != -1) {
                // Takes what follows the first "v=" up to any later one, so "watch?v=abc&t=5"
                // gives "abc&t=5".
                String[] param = url.split("v=");
                Intent video = new Intent(Intent.ACTION_VIEW);
                video.setData(Uri.parse("vnd.youtube:" + param[1]));
                // The YouTube app scheme is tried first; if no app handles it, the same id opens
                // as a web watch URL.
                try {
                  startActivity(video);
                } catch (ActivityNotFoundException e) {
                  video.setData(Uri.parse("https://www.youtube.com/watch?v=" + param[1]));
                  startActivity(video);
                }
              }
            } else {
              // Any other host opens in a dialog holding its own JavaScript-enabled WebView with a
              // separate client.
              WebView subView = new WebView(MainActivity.this);
              subView.getSettings()
                .setJavaScriptEnabled(true);
              subView.loadUrl(url);
              subView.setWebViewClient(new WebViewClientImpl());
              AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
              builder.setView(subView);
              builder.setTitle(R.string.title_sub);
              builder.setNegativeButton(R.string.rew, null);
              builder.setNeutralButton(R.string.close, null);
              builder.setPositiveButton(R.string.ff, null);
              AlertDialog dialog = builder.show();
              Window window = dialog.getWindow();
              // Clearing these flags lets the soft keyboard appear for input fields in the
              // embedded page.
              window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
              // Listeners are attached after show because the dialog's buttons only exist once it
              // is shown. Replacing them also stops back and forward from closing the dialog.
              dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setOnClickListener(new NegativeListener(subView));
              dialog.getButton(DialogInterface.BUTTON_NEUTRAL)
                .setOnClickListener(new NeutralListener(dialog, subView));
              dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(new ButtonListener(subView));
            }
            view.stopLoading();
            return true;
          }
        }
        return false;
      }
    });
    webView.getSettings()
      .setJavaScriptEnabled(true);
    webView.setWebChromeClient(new WebChromeClient() {
      @Override
      public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Toast.makeText(MainActivity.this.getApplicationContext(), message, Toast.LENGTH_LONG)
          .show();

        // Page alerts are shown as a toast and confirmed at once, so the page's script continues
        // without a blocking dialog.
        result.confirm();
        return true;
      }
    });
  }

  @Override
  public final void onRestoreInstanceState(Bundle savedInstanceState) {

    super.onRestoreInstanceState(savedInstanceState);

  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_main, menu);

    return true;
  }

  @Override
  public final void onDestroy() {

    // The ad is destroyed before the superclass call. The WebView is detached from both clients
    // before it is destroyed and the field is cleared.
    if (adView != null) {
      adView.destroy();
    }
    super.onDestroy();
    webView.stopLoading();
    webView.setWebChromeClient(null);
    webView.setWebViewClient(null);
    webView.destroy();
    webView = null;
    System.gc();

  }

  @Override
  public final void onPause() {
    // The ad pauses before the superclass call and resumes after it, the reverse order of each
    // other.
    if (adView != null) {
      adView.pause();
    }
    super.onPause();
    webView.onPause();
  }

  @Override
  public final void onResume() {
    super.onResume();
    if (adView != null) {
      adView.resume();
    }
    webView.onResume();
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {

    super.onSaveInstanceState(outState);
    // Stores the WebView's back and forward list in the same bundle that onCreate reads back.
    webView.saveState(outState);

  }

}
