/*
 * Starts EShopActivity through Robolectric with a url extra and inspects the fragment in its
 * container. The fragment's view must be a WebView whose last requested url is exactly that extra,
 * and the progress bar must be gone.
 */
package com.meldalio.oneapp.eshop.components.webshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.core.R;

/**
 * The web shop shows the page of the url that it is started with, and hides its progress then.
 */
@RunWith(RobolectricTestRunner.class)
public class EShopActivityTest {

    @Test
    public void showsTheShopPageOfItsUrl() {
        // A loopback address on port 9; the test only reads which url the shadowed WebView was
        // asked to load.
        String url = "http://127.0.0.1:9/shop/devices";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EShopActivity.class).putExtra("url", url);
        EShopActivity screen = Robolectric.buildActivity(EShopActivity.class, intent).setup().get();
        // Runs the main looper's pending tasks, so fragment transactions and posted work after
        // setup are done before the checks.
        ShadowLooper.idleMainLooper();

        Fragment page = screen.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(page.getView() instanceof WebView);
        // The shadow records the url passed to the WebView, so this compares the request, not a
        // rendered page.
        assertEquals(url, shadowOf((WebView) page.getView()).getLastLoadedUrl());
        assertEquals(View.GONE, screen.findViewById(R.id.progress_bar).getVisibility());
    }
}
