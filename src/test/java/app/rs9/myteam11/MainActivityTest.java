/*
 * Drives MainActivity under Robolectric, launched through Start.launch with the stub web engine.
 * It checks the splash, the WebView setup, the rules for revealing the page, error and retry
 * handling, link and popup routing, the file chooser, downloads, the banner script, back
 * navigation and lifecycle forwarding. Time moves only through idle, which runs the paused main
 * looper forward, so the activity's timers fire exactly when a test says. Web events are raised by
 * calling the WebViewClient and WebChromeClient that the activity installed, read back from the
 * shadow WebView.
 */
package app.rs9.myteam11;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept so that tests can drive pause, resume, stop and destroy after setUp.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private WebView web;

    @Before
    public void setUp() {
        controller = Start.launch();
        activity = controller.get();
        web = activity.findViewById(R.id.web);
    }

    // Start and splash.
    @Test
    public void launcherStartsSplashAndLoadsSite() {
        TextView retry = activity.findViewById(R.id.retry);
        assertEquals(View.VISIBLE, visibility(R.id.splash));
        assertEquals(View.INVISIBLE, web.getVisibility());
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals("https://localhost/", shadowOf(web).getLastLoadedUrl());
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // The logo is 48% of the screen width, truncated by the int cast. A 1,080 px wide screen
        // gives 518.
        assertEquals((int) (width * 0.48f), activity.findViewById(R.id.logo).getLayoutParams().width);
        assertEquals(activity.getColor(R.color.splash_bg), retry.getCurrentTextColor());
        assertEquals(0xFFFFFFFF, ((TextView) activity.findViewById(R.id.message)).getCurrentTextColor());
        // After 700 ms the age notice has faded to alpha 0.8.
        idle(700);
        assertEquals(0.8f, activity.findViewById(R.id.age).getAlpha(), 0.01f);
    }

    @Test
    public void rootTakesBarInsetsAndLargerOfNavigationAndKeyboard() {
        View root = activity.findViewById(R.id.root);
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 24, 0, 0))
                .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 48))
                .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, 300))
                .build();
        // Bottom padding takes the larger of the navigation bar (48) and the keyboard (300), so
        // 300. Top padding takes the status bar's 24.
        ViewCompat.dispatchApplyWindowInsets(root, insets);
        assertEquals(24, root.getPaddingTop());
        assertEquals(300, root.getPaddingBottom());
    }

    // Load and reveal.
    @Test
    public void webViewIsConfigured() {
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(web.getSettings().getDomStorageEnabled());
        // The user agent must not carry the "; wv" marker.
        assertFalse(web.getSettings().getUserAgentString().contains("; wv"));
        assertTrue(CookieManager.getInstance().acceptCookie());
    }

    @Test
    public void revealWaitsForAnimationAndProgress85() {
        // Progress 85 alone does not reveal the page. The reveal also waits for the 2,000 ms
        // splash animation, and the splash is gone 320 ms later.
        chrome().onProgressChanged(web, 85);
        assertEquals(View.INVISIBLE, web.getVisibility());
        idle(2_000);
        assertEquals(View.VISIBLE, web.getVisibility());
        idle(320);
        assertEquals(View.GONE, visibility(R.id.splash));
    }

    @Test
    public void revealOnFinishOfRealPage() {
        idle(2_000);
        chrome().onProgressChanged(web, 84);
        // A finish for about:blank does not count. Only the finish of the start URL reveals the
        // page, even below progress 85.
        client().onPageFinished(web, "about:blank");
        assertEquals(View.INVISIBLE, web.getVisibility());
        client().onPageFinished(web, "https://localhost/");
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    @Test
    public void revealOnTimeout() {
        // With no progress or finish events, the WebView is still hidden at 10,000 ms and is shown
        // by 12,000 ms.
        idle(10_000);
        assertEquals(View.INVISIBLE, web.getVisibility());
        idle(2_000);
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    // Failure and retry.
    @Test
    public void mainFrameErrorShowsRetryAndBlocksReveal() {
        // An error on a subresource (mainFrame false) is ignored. Only a main-frame error shows
        // the message and retry.
        client().onReceivedError(web, request("https://localhost/x.png", false), null);
        assertEquals(View.GONE, visibility(R.id.message));
        client().onReceivedError(web, request("https://localhost/", true), null);
        assertEquals(View.VISIBLE, visibility(R.id.message));
        assertEquals(View.VISIBLE, visibility(R.id.retry));
        // After a main-frame failure, full progress, a page finish and 12,000 ms of waiting still
        // leave the page hidden and the message shown.
        chrome().onProgressChanged(web, 100);
        client().onPageFinished(web, "https://localhost/");
        idle(12_000);
        assertEquals(View.INVISIBLE, web.getVisibility());
        assertEquals(View.VISIBLE, visibility(R.id.message));
    }

    @Test
    public void sslErrorCancelsAndShowsRetry() {
        // Shadow.newInstanceOf builds a handler without a real engine, so the shadow can record
        // the cancel call.
        SslErrorHandler handler = Shadow.newInstanceOf(SslErrorHandler.class);
        client().onReceivedSslError(web, handler, null);
        assertTrue(shadowOf(handler).wasCancelCalled());
        assertEquals(View.VISIBLE, visibility(R.id.retry));
    }

    @Test
    public void retryReloadsWithFreshTimeout() {
        // The error comes at 1,000 ms and retry at 6,000 ms. The page is hidden at 13,000 ms and
        // visible at 18,000 ms, which shows the timeout is counted from the retry, not from
        // launch.
        idle(1_000);
        client().onReceivedError(web, request("https://localhost/", true), null);
        idle(5_000);
        // Loading about:blank first means the last-loaded-URL check can only pass if retry loaded
        // the start URL again.
        web.loadUrl("about:blank");
        activity.findViewById(R.id.retry).performClick();
        assertEquals(View.GONE, visibility(R.id.message));
        assertEquals("https://localhost/", shadowOf(web).getLastLoadedUrl());
        idle(7_000);
        assertEquals(View.INVISIBLE, web.getVisibility());
        idle(5_000);
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    @Test
    public void nonHttpsStartUrlFailsAtOnce() {
        // HttpStart supplies an http start URL. The message shows at once and the WebView never
        // loads anything.
        HttpStart start = Robolectric.buildActivity(HttpStart.class).setup().get();
        assertEquals(View.VISIBLE, start.findViewById(R.id.message).getVisibility());
        assertNull(shadowOf((WebView) start.findViewById(R.id.web)).getLastLoadedUrl());
    }

    // Links.
    @Test
    public void linksStayInlineOrGoToTheSystem() {
        // http and https links stay in the WebView (false). "no-scheme" is swallowed with true,
        // and nothing is started.
        assertFalse(client().shouldOverrideUrlLoading(web, request("http://localhost/a", true)));
        assertFalse(client().shouldOverrideUrlLoading(web, request("https://localhost/b", true)));
        assertTrue(client().shouldOverrideUrlLoading(web, request("no-scheme", true)));
        assertNull(shadowOf(activity).getNextStartedActivity());

        assertTrue(client().shouldOverrideUrlLoading(web, request("mailto:a@localhost", true)));
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:a@localhost", mail.getDataString());
        assertTrue((mail.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // The intent: URI names a component and a selector. The started intent keeps only the data
        // built from scheme and host, gains the BROWSABLE category, and has both component and
        // selector cleared.
        String uri = "intent://localhost/#Intent;scheme=app;component=other/.Secret;"
                + "SEL;action=android.intent.action.MAIN;end";
        assertTrue(client().shouldOverrideUrlLoading(web, request(uri, true)));
        Intent parsed = shadowOf(activity).getNextStartedActivity();
        assertEquals("app://localhost/", parsed.getDataString());
        assertTrue(parsed.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertNull(parsed.getComponent());
        assertNull(parsed.getSelector());

        // checkActivities(true) makes startActivity throw when nothing resolves. tel: must still
        // return true, so the failure has to be handled without an exception escaping.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client().shouldOverrideUrlLoading(web, request("tel:123", true)));
    }

    // Popups.
    @Test
    public void popupLoadsInMainWebViewOrGoesToTheSystem() {
        // Each onCreateWindow hands a fresh WebView back through the transport. That WebView's
        // client loads https URLs in the main WebView and sends mailto to the system.
        for (String url : new String[] {"https://localhost/popup", "mailto:a@localhost"}) {
            WebView.WebViewTransport transport = web.new WebViewTransport();
            Message message = Message.obtain(new Handler(Looper.getMainLooper()));
            message.obj = transport;
            assertTrue(chrome().onCreateWindow(web, false, true, message));
            WebView popup = transport.getWebView();
            assertTrue(shadowOf(popup).getWebViewClient().shouldOverrideUrlLoading(popup, request(url, true)));
        }
        assertEquals("https://localhost/popup", shadowOf(web).getLastLoadedUrl());
        assertEquals("mailto:a@localhost", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    // File upload.
    @Test
    public void chooserDeliversChosenUrisOrNull() {
        List<Uri[]> got = new ArrayList<>();
        // The result goes through the stub engine's parseFileChooserResult. RESULT_OK with data
        // gives that one URI, and a cancel gives null.
        assertTrue(chrome().onShowFileChooser(web, got::add, chooserParams()));
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri file = Uri.parse("content://localhost/file");
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[] {file}, got.get(0));

        chrome().onShowFileChooser(web, got::add, chooserParams());
        chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertEquals(2, got.size());
        assertNull(got.get(1));
    }

    @Test
    public void pendingChooserIsAnsweredWithNull() {
        List<Uri[]> first = new ArrayList<>();
        List<Uri[]> second = new ArrayList<>();
        // Opening a second chooser answers the first callback with null. Destroying the activity
        // answers the still pending second one with null.
        chrome().onShowFileChooser(web, first::add, chooserParams());
        chrome().onShowFileChooser(web, second::add, chooserParams());
        assertEquals(1, first.size());
        assertNull(first.get(0));
        controller.pause().stop().destroy();
        assertEquals(1, second.size());
        assertNull(second.get(0));
    }

    @Test
    public void noChooserAppReturnsFalse() {
        // When no app can take the chooser intent, the method returns false and the callback is
        // never called, not even on destroy.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        List<Uri[]> got = new ArrayList<>();
        assertFalse(chrome().onShowFileChooser(web, got::add, chooserParams()));
        controller.pause().stop().destroy();
        assertTrue(got.isEmpty());
    }

    // Downloads.
    @Test
    public void downloadOpensUrl() {
        // A download opens its URL with ACTION_VIEW. After checkActivities(true), the second
        // download must not throw even though nothing resolves.
        shadowOf(web).getDownloadListener().onDownloadStart("https://localhost/f.apk", "", "", "", 1);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://localhost/f.apk", view.getDataString());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(web).getDownloadListener().onDownloadStart("https://localhost/g.apk", "", "", "", 1);
    }

    // Download-banner cover.
    @Test
    public void bannerScriptFromProgress40AndOnFinishButNotAfterFailure() {
        // The banner script, recognised by "__rs9CoverDl", is injected from progress 40 on. At 39
        // nothing has been evaluated.
        chrome().onProgressChanged(web, 39);
        assertNull(shadowOf(web).getLastEvaluatedJavascript());
        chrome().onProgressChanged(web, 40);
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("__rs9CoverDl"));

        // Calling setUp again launches a new activity and WebView, so no script has been evaluated
        // on this one yet.
        setUp();
        client().onReceivedError(web, request("https://localhost/", true), null);
        // After a main-frame failure, progress 60 injects nothing. After retry, the page finish
        // does inject the script.
        chrome().onProgressChanged(web, 60);
        assertNull(shadowOf(web).getLastEvaluatedJavascript());
        activity.findViewById(R.id.retry).performClick();
        client().onPageFinished(web, "https://localhost/");
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("__rs9CoverDl"));
    }

    // Back.
    @Test
    public void backStepsThroughHistoryThenFinishes() {
        // Back steps back while the WebView has history, and finishes the activity once it has
        // none.
        shadowOf(web).setCanGoBack(true);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(web).setCanGoBack(false);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    // Lifecycle.
    @Test
    public void lifecycleReachesWebView() {
        controller.pause();
        assertTrue(shadowOf(web).wasOnPauseCalled());
        controller.resume();
        assertTrue(shadowOf(web).wasOnResumeCalled());
        controller.pause().stop().destroy();
        assertTrue(shadowOf(web).wasDestroyCalled());
    }

    /** MainActivity with an http start URL in place of cta_url. */
    public static class HttpStart extends MainActivity {
        /**
         * Cached so that every call returns the same wrapper around the real resources.
         */
        private Resources resources;

        @Override
        public Resources getResources() {
            if (resources == null) {
                Resources real = super.getResources();
                // Only getString(int) is overridden. Every other lookup goes to the real assets,
                // display metrics and configuration.
                resources = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        return id == R.string.cta_url ? "http://localhost/" : super.getString(id);
                    }
                };
            }
            return resources;
        }
    }

    private WebViewClient client() {
        return shadowOf(web).getWebViewClient();
    }

    private WebChromeClient chrome() {
        return shadowOf(web).getWebChromeClient();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * Runs the main looper's tasks that fall due within the given time. It is package-visible so
     * that BrandMotionTest can share it.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * A dynamic proxy where getUrl returns the parsed URL and every other method returns the
     * mainFrame Boolean, which is what isForMainFrame reads.
     */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) ->
                        method.getName().equals("getUrl") ? Uri.parse(url) : mainFrame);
    }

    /**
     * createIntent supplies the intent the activity starts for the chooser: GET_CONTENT for any
     * type.
     */
    private static WebChromeClient.FileChooserParams chooserParams() {
        return new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[] {"*/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() {
                return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*");
            }
        };
    }
}
