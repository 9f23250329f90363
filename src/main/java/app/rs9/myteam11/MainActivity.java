/*
 * Shows one HTTPS page in a full-screen WebView behind a branded splash, and lifts the splash only
 * after two things have happened: the splash animation has ended and the page has signalled
 * readiness (through onPageFinished, progress of at least 85, or the 12-second timeout). The
 * WebView callbacks share the flags animDone, pageReady, failed and revealed, and maybeReveal
 * checks them all, while loadGeneration lets only the newest timeout act. Main-frame load errors
 * and certificate errors set failed and show a message with a retry button that runs the load
 * again. Non-web links, popups, downloads and file pickers are passed between the WebView and
 * other activities.
 */
package app.rs9.myteam11;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import java.net.URISyntaxException;

public class MainActivity extends ComponentActivity {

    private WebView web;
    private FrameLayout splash;
    private ImageView logo;
    private View accent;
    private TextView message;
    private TextView retry;
    private TextView age;

    private String pageUrl;
    /**
     * Set by the splash animation's end callback, and never cleared afterwards.
     */
    private boolean animDone;
    /**
     * Cleared by showFailure and reload, so a signal from a failed load cannot reveal the page.
     */
    private boolean pageReady;
    /**
     * Latched on the first reveal, so the fade-out runs at most once per activity.
     */
    private boolean revealed;
    private boolean failed;
    /**
     * Raised by each armTimeout, so that only the most recently armed timer can act.
     */
    private int loadGeneration;

    /**
     * Callback for the page's pending file chooser, answered once: with results, or with null on
     * cancel, on replacement by a newer request, or on destroy.
     */
    private ValueCallback<Uri[]> uploadCallback;

    private final ActivityResultLauncher<Intent> fileLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), r -> {
                // A result that arrives with no pending callback is dropped.
                if (uploadCallback == null) return;
                Uri[] results = null;
                // Any result code other than RESULT_OK passes null to the page.
                if (r.getResultCode() == Activity.RESULT_OK) {
                    results = WebChromeClient.FileChooserParams.parseResult(r.getResultCode(), r.getData());
                }
                uploadCallback.onReceiveValue(results);
                uploadCallback = null;
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content draws under the system bars, and the insets listener below pads root so it is
        // not covered.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_main);

        FrameLayout root = findViewById(R.id.root);
        ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
            Insets sb = insets.getInsets(WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.displayCutout());
            Insets nav = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
            // Bottom padding takes the larger of the navigation bar and the keyboard: nav 48px and
            // ime 800px give 800, so the keyboard pushes content up. Returning CONSUMED keeps
            // children from padding again.
            v.setPadding(sb.left, sb.top, sb.right, Math.max(nav.bottom, ime.bottom));
            return WindowInsetsCompat.CONSUMED;
        });

        web = findViewById(R.id.web);
        splash = findViewById(R.id.splash);
        logo = findViewById(R.id.logo);
        accent = findViewById(R.id.accent);
        message = findViewById(R.id.message);
        retry = findViewById(R.id.retry);
        age = findViewById(R.id.age);

        int splashBg = getColor(R.color.splash_bg);
        int splashAccent = getColor(R.color.splash_accent);
        boolean light = getResources().getBoolean(R.bool.light_status);
        boolean logoWide = getResources().getBoolean(R.bool.logo_wide);
        String motion = getString(R.string.splash_motion);

        WindowInsetsControllerCompat win = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        win.setAppearanceLightStatusBars(light);
        win.setAppearanceLightNavigationBars(light);

        // The age note uses 0xCC alpha (about 80%) and messages are opaque. Ink is dark on a light
        // theme and white otherwise.
        int ink = light ? 0xCC102033 : 0xCCFFFFFF;
        int inkStrong = light ? 0xFF102033 : 0xFFFFFFFF;
        age.setTextColor(ink);
        message.setTextColor(inkStrong);
        GradientDrawable btn = new GradientDrawable();
        btn.setCornerRadius(dp(20));
        btn.setColor(splashAccent);
        retry.setBackground(btn);
        retry.setTextColor(splashBg);
        retry.setOnClickListener(v -> reload());

        int sw = getResources().getDisplayMetrics().widthPixels;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) logo.getLayoutParams();
        // On a screen 1080px wide, a wide logo gets 756px and a narrow one gets 518px.
        lp.width = (int) (sw * (logoWide ? 0.70f : 0.48f));
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        logo.setLayoutParams(lp);

        age.setAlpha(0f);
        age.animate().alpha(0.8f).setStartDelay(180).setDuration(500).start();

        pageUrl = getString(R.string.cta_url);
        // When the URL is rejected, onCreate stops here, so the WebView is never configured or
        // loaded, the splash animation never starts and the back callback is not added.
        if (!startUrlAccepted()) {
            showFailure();
            return;
        }

        configureWeb(web);

        // Posting to the logo defers the animation until after the view is attached and the new
        // layout params apply. The end callback marks the animation done and tries to reveal.
        logo.post(() -> BrandMotion.play(splash, logo, accent, motion, splashAccent, () -> {
            animDone = true;
            maybeReveal();
        }));
        beginLoad();

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back walks the WebView history first and closes the activity only when there is
                // no history left.
                if (web != null && web.canGoBack()) web.goBack();
                else finish();
            }
        });
    }

    private void configureWeb(WebView view) {
        WebSettings s = view.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setMediaPlaybackRequiresUserGesture(false);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setSupportZoom(false);
        s.setBuiltInZoomControls(false);
        s.setDisplayZoomControls(false);
        s.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        s.setAllowFileAccess(false);
        s.setAllowContentAccess(true);
        // Multiple-window support must be on, or onCreateWindow below is never called.
        s.setSupportMultipleWindows(true);
        s.setJavaScriptCanOpenWindowsAutomatically(true);
        s.setUserAgentString(s.getUserAgentString().replace("; wv", ""));

        CookieManager cm = CookieManager.getInstance();
        cm.setAcceptCookie(true);
        // Third-party cookies are enabled for each WebView separately, so this applies only to the
        // view passed in.
        cm.setAcceptThirdPartyCookies(view, true);

        view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView v, WebResourceRequest request) {
                // Returning false keeps http and https in the WebView, and true cancels every
                // other scheme after the link is handed off.
                return openExternalIfNeeded(request.getUrl());
            }

            @Override
            public void onPageFinished(WebView v, String url) {
                // A finish for an about: page, or one that follows a failure, does not count as
                // ready, so the splash and the retry controls stay up.
                if (failed || url == null || url.startsWith("about:")) return;
                pageReady = true;
                hideError();
                // The banner script runs on each finished page, and also from onProgressChanged at
                // 40%, so it can act before the reveal.
                hideDownloadBanner(v);
                maybeReveal();
            }

            @Override
            public void onReceivedError(WebView v, WebResourceRequest req, WebResourceError err) {
                // Only main-frame errors fail the load, and errors on images or other subresources
                // are ignored.
                if (req.isForMainFrame()) showFailure();
            }

            @Override
            public void onReceivedSslError(WebView v, SslErrorHandler handler, SslError err) {
                // Each certificate error cancels the request and shows the failure, and no path
                // proceeds past it.
                handler.cancel();
                showFailure();
            }
        });

        view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView v, int newProgress) {
                if (newProgress >= 40 && !failed) hideDownloadBanner(v);
                // Progress of 85 counts as ready, so slow trailing resources do not hold the
                // splash until onPageFinished.
                if (newProgress >= 85 && !failed) {
                    pageReady = true;
                    maybeReveal();
                }
            }

            @Override
            public boolean onShowFileChooser(WebView v, ValueCallback<Uri[]> cb, FileChooserParams p) {
                // A new request first answers any pending callback with null, so no callback is
                // left unanswered.
                if (uploadCallback != null) uploadCallback.onReceiveValue(null);
                uploadCallback = cb;
                try {
                    fileLauncher.launch(p.createIntent());
                    return true;
                } catch (ActivityNotFoundException e) {
                    // When no activity can pick files, false tells the WebView that no chooser was
                    // shown, and the callback is dropped.
                    uploadCallback = null;
                    return false;
                }
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean dialog, boolean user, Message resultMsg) {
                // The popup WebView is never shown. Its first navigation is sent into the main web
                // view, or to the system like any other link, and cancelled, and the popup is then
                // destroyed, so window.open and target=_blank links open in place.
                WebView popup = new WebView(view.getContext());
                popup.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView v, WebResourceRequest req) {
                        // The link is loaded in the main web field, not in the popup v.
                        if (!openExternalIfNeeded(req.getUrl())) web.loadUrl(req.getUrl().toString());
                        // Destruction is posted, so the popup is not destroyed inside its own
                        // callback.
                        web.post(v::destroy);
                        return true;
                    }
                });
                ((WebView.WebViewTransport) resultMsg.obj).setWebView(popup);
                resultMsg.sendToTarget();
                return true;
            }
        });

        view.setDownloadListener((url, ua, cd, mime, len) -> {
            try {
                // Downloads open the URL in whatever activity handles it, and nothing happens when
                // no activity does.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException ignored) {}
        });
    }

    private boolean openExternalIfNeeded(Uri uri) {
        // A null URI or one without a scheme is reported as handled, so it is cancelled without
        // opening anything.
        if (uri == null) return true;
        String scheme = uri.getScheme();
        if (scheme == null) return true;
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) return false;
        try {
            Intent i;
            if ("intent".equalsIgnoreCase(scheme)) {
                // The intent: URL is parsed, limited to browsable activities, and stripped of any
                // explicit component and selector, so it can only resolve through ordinary
                // browsable matching.
                i = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME);
                i.addCategory(Intent.CATEGORY_BROWSABLE);
                i.setComponent(null);
                i.setSelector(null);
            } else {
                i = new Intent(Intent.ACTION_VIEW, uri);
            }
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } catch (ActivityNotFoundException | URISyntaxException ignored) {}
        return true;
    }

    // Hides the page's fixed app-download banner, keeps it hidden on DOM changes and swallows clicks on it.
    private void hideDownloadBanner(WebView v) {
        // The script picks divs whose class contains both fixed and top-0. A z-[50] div containing
        // "Download the APK" is collapsed and marked data-rs9-solid, so it stays collapsed even if
        // its text changes. A z-[49] div loses its top padding and its first child's top margin. A
        // MutationObserver and a 500 ms timer reapply this, and the timer stops after 41 runs
        // (about 20 s). The window guards keep repeated injections on the same page from adding a
        // second observer, timer or click handler.
        String js =
                "(function(){" +
                        "function cover(){var nodes=document.querySelectorAll('div');" +
                        "for(var i=0;i<nodes.length;i++){var el=nodes[i];var cls=(el.className||'').toString();" +
                        "if(cls.indexOf('fixed')<0||cls.indexOf('top-0')<0)continue;" +
                        "var marked=el.getAttribute('data-rs9-solid')==='1';" +
                        "if(cls.indexOf('z-[50]')>=0){if(!marked&&(el.innerText||'').indexOf('Download the APK')<0)continue;" +
                        "el.setAttribute('data-rs9-solid','1');" +
                        "el.style.setProperty('display','none','important');el.style.setProperty('height','0','important');el.style.setProperty('pointer-events','none','important');}" +
                        "if(cls.indexOf('z-[49]')>=0){el.style.setProperty('padding-top','0','important');" +
                        "var row=el.firstElementChild;if(row){row.style.setProperty('margin-top','0','important');}}" +
                        "}}" +
                        "window.__rs9CoverDl=cover;cover();" +
                        "if(!window.__rs9CoverObs){var root=document.documentElement;" +
                        "if(root){window.__rs9CoverObs=new MutationObserver(function(){cover();});window.__rs9CoverObs.observe(root,{childList:true,subtree:true});}" +
                        "if(!window.__rs9CoverTimer){var n=0;window.__rs9CoverTimer=setInterval(function(){cover();if(++n>40){clearInterval(window.__rs9CoverTimer);window.__rs9CoverTimer=0;}},500);}" +
                        "if(!window.__rs9CoverClick){window.__rs9CoverClick=1;document.addEventListener('click',function(ev){" +
                        "var node=ev.target;while(node){var c=(node.className||'').toString();if(c.indexOf('z-[50]')>=0||node.getAttribute&&node.getAttribute('data-rs9-solid')==='1'){ev.preventDefault();ev.stopPropagation();return;}node=node.parentElement;}" +
                        "},true);}}" +
                        "})();";
        v.evaluateJavascript(js, null);
    }

    private void beginLoad() {
        web.loadUrl(pageUrl);
        // The timeout is armed after every load, which also invalidates the timer of the previous
        // load.
        armTimeout();
    }

    /**
     * Clearing failed and pageReady before loading lets the next ready signal reveal the page. The
     * splash stays up, since revealed is still false. A start URL that onCreate rejected is never
     * loaded, so its failure stays shown.
     */
    private void reload() {
        if (!startUrlAccepted()) return;
        failed = false;
        pageReady = false;
        hideError();
        beginLoad();
    }

    private boolean startUrlAccepted() {
        return pageUrl != null && pageUrl.startsWith("https://");
    }

    // Reveals the page anyway if the current load hasn't signalled readiness within 12 seconds.
    private void armTimeout() {
        final int gen = ++loadGeneration;
        splash.postDelayed(() -> {
            // If a retry started load 2, the timer of load 1 holds gen 1, sees that it differs
            // from 2, and does nothing.
            if (gen != loadGeneration || revealed || failed || pageReady) return;
            pageReady = true;
            maybeReveal();
        }, 12_000);
    }

    private void showFailure() {
        failed = true;
        // Clearing pageReady stops an earlier ready signal from revealing the page once a retry
        // clears failed.
        pageReady = false;
        message.setVisibility(View.VISIBLE);
        retry.setVisibility(View.VISIBLE);
    }

    private void hideError() {
        message.setVisibility(View.GONE);
        retry.setVisibility(View.GONE);
    }

    private void maybeReveal() {
        // This is called from the animation end, page finish, progress and the timeout, so
        // whichever of the two required conditions arrives last triggers the reveal.
        if (revealed || !animDone || failed || !pageReady) return;
        revealed = true;
        // The WebView becomes visible before the splash fades, so the page shows through the fade.
        web.setVisibility(View.VISIBLE);
        splash.animate()
                .alpha(0f)
                .setDuration(320)
                .withEndAction(() -> splash.setVisibility(View.GONE))
                .start();
    }

    private int dp(float v) {
        // For example, 20dp at a density of 2.75 rounds to 55px.
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onPause() {
        if (web != null) web.onPause();
        // Flushing writes in-memory cookies to storage while the activity is paused, so the
        // session survives if the process is killed.
        CookieManager.getInstance().flush();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (web != null) web.onResume();
    }

    @Override
    protected void onDestroy() {
        // Any pending chooser is answered with null before the WebView is destroyed.
        if (uploadCallback != null) {
            uploadCallback.onReceiveValue(null);
            uploadCallback = null;
        }
        if (web != null) {
            web.destroy();
        }
        super.onDestroy();
    }
}
