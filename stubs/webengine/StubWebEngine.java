package webengine;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebViewFactory;
import android.webkit.WebViewFactoryProvider;

import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;

/**
 * Stand-in for the installed WebView engine (WebViewFactory's provider), which Robolectric does
 * not have. It answers the one call of the app that reaches the engine,
 * WebChromeClient.FileChooserParams.parseResult: a RESULT_OK result gives the chosen URIs (each
 * item of the clip data, else the data), anything else null. Every other engine call answers null.
 */
public final class StubWebEngine {
    private StubWebEngine() {}

    public static void install() {
        Object statics = Proxy.newProxyInstance(StubWebEngine.class.getClassLoader(),
                new Class<?>[] {WebViewFactoryProvider.Statics.class},
                (proxy, method, args) -> method.getName().equals("parseFileChooserResult")
                        ? parseFileChooserResult((int) args[0], (Intent) args[1]) : null);
        Object provider = Proxy.newProxyInstance(StubWebEngine.class.getClassLoader(),
                new Class<?>[] {WebViewFactoryProvider.class},
                (proxy, method, args) -> method.getName().equals("getStatics") ? statics : null);
        ReflectionHelpers.setStaticField(WebViewFactory.class, "sProviderInstance", provider);
    }

    private static Uri[] parseFileChooserResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) return null;
        ClipData clip = data.getClipData();
        if (clip != null) {
            Uri[] uris = new Uri[clip.getItemCount()];
            for (int i = 0; i < uris.length; i++) uris[i] = clip.getItemAt(i).getUri();
            return uris;
        }
        return data.getData() == null ? null : new Uri[] {data.getData()};
    }
}
