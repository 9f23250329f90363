/*
 * Tests BrandMotion.play on the splash views of a launched MainActivity. The main looper is moved
 * forward by hand through MainActivityTest.idle. Each test plays a style with a callback that
 * counts ends, then checks when that callback fires and what alpha the logo is left with.
 */
package app.rs9.myteam11;

import static app.rs9.myteam11.MainActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrandMotionTest {

    private View splash;
    private ImageView logo;
    private View accent;
    /**
     * Counts calls to the end callback. It is reset before each play so that one style's count
     * does not carry into the next.
     */
    private int ends;

    @Before
    public void setUp() {
        MainActivity activity = Start.launch().get();
        splash = activity.findViewById(R.id.splash);
        logo = activity.findViewById(R.id.logo);
        accent = activity.findViewById(R.id.accent);
    }

    @Test
    public void everyStyleEndsAfterItsTimeWithLogoShown() {
        String[] styles = {"glow", "sweep", "pulse", "pill", "wipe", "slash", "heat", "rise", "stamp", "play", "line"};
        long[] times = {2_000, 2_100, 2_100, 2_000, 2_000, 1_900, 2_000, 1_900, 1_800, 1_900, 1_900};
        for (int i = 0; i < styles.length; i++) {
            ends = 0;
            BrandMotion.play(splash, logo, accent, styles[i], 0xFFF5B700, () -> ends++);
            // Moving to one millisecond before the expected time must leave the callback unfired,
            // and the next millisecond must fire it exactly once. For "sweep", 2,099 ms gives 0
            // and 2,100 ms gives 1.
            idle(times[i] - 1);
            assertEquals(styles[i], 0, ends);
            idle(1);
            assertEquals(styles[i], 1, ends);
            assertEquals(styles[i], 1f, logo.getAlpha(), 0.001f);
        }
    }

    @Test
    public void nullOrUnknownStylePlaysGlow() {
        for (String style : new String[] {null, "unknown"}) {
            ends = 0;
            BrandMotion.play(splash, logo, accent, style, 0xFFF5B700, () -> ends++);
            // Glow is recognised right after play by the accent's background being an oval
            // GradientDrawable.
            assertEquals(GradientDrawable.OVAL, ((GradientDrawable) accent.getBackground()).getShape());
            idle(1_999);
            assertEquals(0, ends);
            idle(1);
            assertEquals(1, ends);
        }
    }

    @Test
    public void unmeasuredViewsEndAtOnce() {
        // A zero width plus a layout pass (idle(0)) leaves the logo with no measured size. Play
        // must then end as soon as pending tasks run, with no timed advance, and the logo stays at
        // alpha 0.
        logo.getLayoutParams().width = 0;
        logo.requestLayout();
        idle(0);
        BrandMotion.play(splash, logo, accent, "glow", 0xFFF5B700, () -> ends++);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ends);
        assertEquals(0f, logo.getAlpha(), 0f);
    }
}
