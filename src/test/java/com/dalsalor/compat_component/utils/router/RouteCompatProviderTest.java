/*
 * Checks that the provider GameNavigator hands out is a RouteCompatProviderImpl, that ARouter
 * returns that same object when asked by interface, and that calling it sets the home-guide flag.
 */
package com.dalsalor.compat_component.utils.router;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsalor.common_component.router.privider.RouteCompatProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import navigator.GameNavigator;

/**
 * The cross-module bridge /provider/compat: found by path and by its interface, one instance; the
 * guide-finished call reaches GameNavigator.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteCompatProviderTest {

    @BeforeClass
    public static void standIn() throws Exception {
        // Runs once for the class, before the first test.
        com.dalsalor.Jobs.standIn();
    }

    @Test
    public void bridgeResolvesAndEndsTheGuide() {
        RouteCompatProvider byPath = GameNavigator.INSTANCE.getInstance();
        assertTrue(byPath instanceof RouteCompatProviderImpl);
        // assertSame rather than assertEquals, so a second instance made by the interface lookup
        // fails the test.
        assertSame(byPath, ARouter.getInstance().navigation(RouteCompatProvider.class));
        // openMerchantGroup is the call under test here: afterwards GameNavigator must report the
        // home guide as finished.
        byPath.openMerchantGroup();
        assertTrue(GameNavigator.getHomeGuideFinished());
    }
}
