package scratch;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class ScratchBindTest {
    @Test
    public void inflate() {
        Application app = ApplicationProvider.getApplicationContext();
        LayoutInflater inf = LayoutInflater.from(new ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar));
        int[] ids = {com.dalsalor.user_component.R.layout.fragment_user_game, com.dalsalor.user_component.R.layout.activity_pay_account_bind,
            com.dalsalor.user_component.R.layout.activity_user_active_center, com.dalsalor.user_component.R.layout.fragment_user_game_followed,
            com.dalsalor.user_component.R.layout.fragment_active_center_platform,
            com.dalsalor.home_component.R.layout.fragment_home, com.dalsalor.home_component.R.layout.fragment_classify,
            com.dalsalor.home_component.R.layout.fragment_revenue_center};
        for (int id : ids) {
            ViewDataBinding b = DataBindingUtil.inflate(inf, id, null, false);
            System.out.println("BIND " + app.getResources().getResourceEntryName(id) + " -> " + (b == null ? null : b.getClass().getName()));
            assertTrue(b != null);
        }
    }
}
