package com.dalsalor.home_component;

import static com.dalsalor.Looping.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.game_component.R;
import com.dalsalor.game_component.ui.activities.game_search.GameSearchActivity;
import com.dalsalor.stub.ApiStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Game search (B4): the preview shows the hot words; a typed keyword shows a page of matching games. */
@RunWith(RobolectricTestRunner.class)
public class GameSearchJobsTest {

    @BeforeClass
    public static void standIn() throws Exception {
        ApiStandIn.start();
    }

    @Test
    public void previewThenResults() {
        GameSearchActivity search = Robolectric.buildActivity(GameSearchActivity.class).setup().get();
        settle();
        assertEquals("王者征途", ((EditText) search.findViewById(R.id.et_search)).getHint().toString());
        ViewGroup hot = search.findViewById(R.id.label_search_hot);
        assertEquals(3, hot.getChildCount());

        ((EditText) search.findViewById(R.id.et_search)).setText("王者");
        search.findViewById(R.id.tv_search).performClick();
        settle();
        RecyclerView results = search.findViewById(R.id.rv_search_result);
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 1920);
        assertTrue(results.getAdapter().getItemCount() > 0);
    }
}
