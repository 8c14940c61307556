package com.tordalia.tgd;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensTheMainMenuWithItsCardsAndSlideshow() throws Exception {
        Activity main = Start.launch();
        assertTrue(main instanceof MainActivity);
        RecyclerView menu = main.findViewById(R.id.menuRV);
        List<String> titles = App.titles(menu);
        assertEquals(24, titles.size());
        assertEquals("Arama", titles.get(0));
        assertEquals("World Of Congress Gastroenterology", titles.get(14));
        assertEquals("Anket", titles.get(23));
        for (int i = 0; i < titles.size(); i++) {
            assertNotNull(titles.get(i), ((ImageView) Start.card(menu, i).findViewById(R.id.menuIV)).getDrawable());
        }
        WebView slides = main.findViewById(R.id.webView1);
        assertEquals("http://app.example/slideshow/slide.aspx?dilid=1", shadowOf(slides).getLastLoadedUrl());
    }

    @Test
    public void socialButtonsOpenTheirPages() throws Exception {
        Activity main = Start.launch();
        int[] buttons = {R.id.faceButton, R.id.twitBtn, R.id.youtubeBtn};
        String[] pages = {"https://www.facebook.com/ExampleAssociation", "https://twitter.com/ExampleAssociation",
                "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"};
        for (int i = 0; i < buttons.length; i++) {
            View button = main.findViewById(buttons[i]);
            button.performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(pages[i], intent.getDataString());
        }
    }
}
