/*
 * Drives MainActivity through its search box, history buttons, voice input, menu, WebView
 * callbacks, touch handling and recreation, asserting on what Robolectric's shadows record: loaded
 * URLs, started intents, toasts and dialogs. The ad classes here only keep what they are given, so
 * the banner checks read their fields.
 */
package jp.obvinix.android.easysearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public final class MainActivityTest {
  public ActivityController<MainActivity> controller;
  public MainActivity activity;
  public EditText edtSearch;

  @Before
  public final void start() {
    // setup runs create, start, post-create, resume and visible, so the layout and WebView exist
    // before each test.
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    activity = controller.get();
    edtSearch = activity.findViewById(R.id.edtSearch);
  }

  public final ShadowWebView web() {
    return shadowOf(activity.webView);
  }

  @Test
  public final void startsWithTitleWebViewAndBanner() {
    assertEquals(activity.getString(R.string.title), activity.getTitle());
    assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
    assertTrue(web().wasClearHistoryCalled());
    // Queued main-looper work runs before the banner is looked for in its container.
    shadowOf(Looper.getMainLooper()).idle();
    FrameLayout container = activity.findViewById(R.id.ad_view_container);
    assertEquals(activity.adView, container.getChildAt(0));
    assertEquals(activity.getString(R.string.admob_unit_id), activity.adView.adUnitId);
    // The stub returns the width it is asked for, so a positive value shows a real width was
    // passed.
    assertTrue(activity.adView.adSize.width > 0);
  }

  @Test
  public final void searchesFromEnterAndGo() {
    Locale locale = Locale.getDefault();
    try {
      Locale.setDefault(Locale.US);
      // Neither Enter key-up nor Space key-down on the empty box loads a page.
      edtSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
      edtSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SPACE));
      assertNull(web().getLastLoadedUrl());
      edtSearch.setText("a b");
      edtSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
      // Worked: Locale.US gives gl=US and hl=en, and a b becomes q=a%20b, the space encoded as %20
      // rather than +.
      assertEquals("https://www.google.com/search?gl=US&hl=en&gws_rd=cr&pws=0&q=a%20b", web().getLastLoadedUrl());
      Locale.setDefault(Locale.JAPAN);
      edtSearch.setText("x&y");
      activity.findViewById(R.id.btnGo).performClick();
      // Switching to Locale.JAPAN between searches gives gl=JP and hl=ja, and x&y becomes x%26y so
      // & cannot split the query.
      assertEquals("https://www.google.com/search?gl=JP&hl=ja&gws_rd=cr&pws=0&q=x%26y", web().getLastLoadedUrl());
    } finally {
      // The default locale is JVM-wide, so it is restored even if an assertion fails.
      Locale.setDefault(locale);
    }
  }

  @Test
  public final void rewAndFfWalkHistory() {
    // Two pushed entries leave the WebView on b with a behind it.
    web().pushEntryToHistory("https://a.example/");
    web().pushEntryToHistory("https://b.example/");
    activity.findViewById(R.id.btnRew).performClick();
    assertEquals("https://a.example/", activity.webView.getUrl());
    activity.findViewById(R.id.btnFF).performClick();
    assertEquals("https://b.example/", activity.webView.getUrl());
  }

  /**
   * Clicks the mic, checks the intent and prompt, then answers with word first and a candidate the
   * activity must ignore.
   */
  public final void speak(String word) {
    activity.findViewById(R.id.btnMic).performClick();
    Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
    assertEquals(activity.getString(R.string.talk), asked.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
    Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
      new ArrayList<String>(Arrays.asList(word, "other")));
    // receiveResult delivers the answer to the activity's onActivityResult as the recognizer
    // would.
    shadowOf(activity).receiveResult(asked, MainActivity.RESULT_OK, result);
  }

  @Test
  public final void micAppendsRecognisedText() {
    speak("weather");
    assertEquals("weather", edtSearch.getText().toString());
    speak("today");
    // A second result is appended after a space instead of replacing the text.
    assertEquals("weather today", edtSearch.getText().toString());
  }

  @Test
  public final void micWithoutRecogniserShowsToast() {
    // checkActivities makes startActivity throw ActivityNotFoundException when nothing resolves
    // the intent, as with no recognizer installed.
    shadowOf(activity.getApplication()).checkActivities(true);
    activity.findViewById(R.id.btnMic).performClick();
    assertEquals("ActivityNotFoundException", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public final void policiesOpensPage() {
    shadowOf(activity).clickMenuItem(R.id.policies);
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals("https://blog.example/p/policies-easy-search.html", intent.getDataString());
  }

  @Test
  public final void jsAlertShowsToast() {
    boolean[] confirmed = {false};
    // The receiver runs when the result completes, so confirmed shows the alert was not left
    // pending.
    JsResult result = new JsResult(r -> confirmed[0] = true);
    // True means the activity handled the alert itself, so the WebView shows no dialog of its own.
    assertTrue(web().getWebChromeClient().onJsAlert(activity.webView, "https://a.example/", "hello", result));
    assertEquals("hello", ShadowToast.getTextOfLatestToast());
    assertTrue(confirmed[0]);
  }

  public final void touch(int action) {
    activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
  }

  @Test
  public final void firstDragHidesKeyboard() {
    edtSearch.requestFocus();
    MainActivity.inputMethodManager.showSoftInput(edtSearch, 0);
    touch(MotionEvent.ACTION_DOWN);
    // Down then the first move hides the keyboard and hands focus to rootLayout.
    touch(MotionEvent.ACTION_MOVE);
    assertFalse(shadowOf(MainActivity.inputMethodManager).isSoftInputVisible());
    assertTrue(activity.rootLayout.isFocused());
    MainActivity.inputMethodManager.showSoftInput(edtSearch, 0);
    // A later move in the same gesture leaves the shown keyboard alone.
    touch(MotionEvent.ACTION_MOVE);
    assertTrue(shadowOf(MainActivity.inputMethodManager).isSoftInputVisible());
  }

  @Test
  public final void historySurvivesRecreation() {
    web().pushEntryToHistory("https://a.example/");
    web().pushEntryToHistory("https://b.example/");
    // recreate rebuilds the activity from saved state, so activity is reassigned and the new
    // WebView must keep its page and back stack.
    activity = controller.recreate().get();
    assertEquals("https://b.example/", activity.webView.getUrl());
    assertTrue(activity.webView.canGoBack());
  }

  public final boolean click(String url) {
    return web().getWebViewClient().shouldOverrideUrlLoading(activity.webView, url);
  }

  @Test
  public final void outsideLinkOpensPopupWithButtons() {
    // An outside link is handled by opening a popup titled title_sub whose own WebView loads it.
    assertTrue(click("https://a.example/"));
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(activity.getString(R.string.title_sub), shadowOf(dialog).getTitle());
    WebView sub = (WebView) shadowOf(dialog).getView();
    assertEquals("https://a.example/", shadowOf(sub).getLastLoadedUrl());
    assertTrue(shadowOf(sub).getWebViewClient().shouldOverrideUrlLoading(sub, "https://b.example/"));
    assertEquals("https://b.example/", shadowOf(sub).getLastLoadedUrl());
    shadowOf(sub).pushEntryToHistory("https://a.example/");
    shadowOf(sub).pushEntryToHistory("https://b.example/");
    // Negative goes back and positive goes forward in the popup's history, and neither closes it.
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    assertEquals("https://a.example/", sub.getUrl());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    assertEquals("https://b.example/", sub.getUrl());
    assertTrue(dialog.isShowing());
    // Neutral dismisses directly, so no looper idle is needed before isShowing turns false.
    dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
    assertFalse(dialog.isShowing());
  }

  @Test
  public final void googleLinkStaysInMainView() {
    // A Google search link stays in the main WebView: no popup and no started activity.
    assertFalse(click("https://www.google.com/search?q=a"));
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public final void youtubeLinkOpensVideo() {
    assertTrue(click("https://m.youtube.com/watch?v=abc"));
    // Worked: watch?v=abc is first tried as vnd.youtube:abc.
    assertEquals("vnd.youtube:abc", shadowOf(activity).getNextStartedActivity().getDataString());
    Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=abc"));
    ResolveInfo info = new ResolveInfo();
    info.activityInfo = new ActivityInfo();
    shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, info);
    shadowOf(activity.getApplication()).checkActivities(true);
    click("https://m.youtube.com/watch?v=abc");
    assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
  }

  @Test
  public final void aboutShowsVersion() {
    shadowOf(activity).clickMenuItem(R.id.about);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle());
    assertEquals("Ver : 1.0", shadowOf(dialog).getMessage());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The OK button dismisses through a posted message, so the looper is idled first.
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(dialog.isShowing());
  }
}
