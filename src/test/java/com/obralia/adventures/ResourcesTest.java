/*
 * Checks under Robolectric that the app's manifest and resources resolve: the label, banner, icon
 * and theme on the application info, entries from two R classes, window flags from applying styles
 * to a theme, and attribute values read through a styleable.
 */
package com.obralia.adventures;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test public void launcherReadsManifest() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals("Adventures", info.loadLabel(app.getPackageManager()).toString());
        // Wrapping the three ids in arrays compares them in one assertion.
        assertArrayEquals(new int[] {R.drawable.app_banner, R.drawable.app_icon, R.style.UnityThemeSelector},
                new int[] {info.banner, info.icon, info.theme});
    }

    @Test public void bothRClassesResolve() {
        assertEquals("Accept", app.getString(com.dralatec.DralatecApp.R.string.s4));
        assertEquals(8487000, app.getResources().getInteger(R.integer.google_play_services_version));
    }

    @Test public void themesApplyToWindow() {
        assertTrue(windowFlag(R.style.Theme_IAPTheme, android.R.attr.windowIsTranslucent));
        assertTrue(windowFlag(R.style.UnityThemeSelector, android.R.attr.windowFullscreen));
    }

    /**
     * Uses a new theme on each call so styles never carry over between checks; the attribute read
     * falls back to false when the style leaves it unset.
     */
    private boolean windowFlag(int style, int attr) {
        Resources.Theme theme = app.getResources().newTheme();
        theme.applyStyle(style, true);
        return theme.obtainStyledAttributes(new int[] {attr}).getBoolean(0, false);
    }

    @Test public void adViewReadsAdsAttrs() {
        TypedArray a = app.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.adUnitId, "unit").build(), R.styleable.AdsAttrs);
        assertEquals("unit", a.getString(R.styleable.AdsAttrs_adUnitId));
        // Only adUnitId was added to the attribute set, so adSize reads as null.
        assertNull(a.getString(R.styleable.AdsAttrs_adSize));
        assertEquals("adUnitId", app.getResources().getResourceEntryName(R.attr.adUnitId));
    }
}
