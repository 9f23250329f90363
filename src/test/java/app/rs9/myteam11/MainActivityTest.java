package app.rs9.myteam11;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherStartsSplashAndLoadsSite() {
        MainActivity activity = Start.launch().get();
        WebView web = activity.findViewById(R.id.web);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.splash).getVisibility());
        assertEquals(View.INVISIBLE, web.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.retry).getVisibility());
        assertEquals("https://localhost/", shadowOf(web).getLastLoadedUrl());
    }
}
