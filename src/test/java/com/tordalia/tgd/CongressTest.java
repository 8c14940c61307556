/*
 * Drives the congress screens from the main menu's congress card: the card menu, search, the
 * programme from days to sessions to people, and speakers. Each test checks the titles, row texts
 * and fields a screen shows, and that photos fetched by Picasso are set. Two tests count live
 * NetworkDispatcher threads before and after, so that searching or closing a session screen leaves
 * no extra request threads behind.
 */
package com.tordalia.tgd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CongressTest {

    @Test
    public void congressMenuShowsItsCardsAndOpensThePdfs() throws Exception {
        MainKongreActivity kongre = congress();
        List<String> titles = App.titles(kongre.findViewById(R.id.menuRV));
        // Fourteen cards, from Search first to Russian last; the loop below checks two of them.
        assertEquals(14, titles.size());
        assertEquals("Search", titles.get(0));
        assertEquals("Russian", titles.get(13));
        String[] cards = {"About Istanbul", "Russian"};
        String[] pdfs = {"https://congress2-site.example/img/istanbul.pdf", "https://congress2-site.example/images/rus.pdf"};
        for (int i = 0; i < cards.length; i++) {
            App.click((RecyclerView) kongre.findViewById(R.id.menuRV), cards[i]);
            Intent intent = shadowOf(kongre).getNextStartedActivity();
            // These cards start a VIEW intent on a PDF URL instead of an in-app screen.
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(pdfs[i], intent.getDataString());
        }
        kongre.findViewById(R.id.btnBackAra).performClick();
        assertTrue(kongre.isFinishing());
    }

    @Test
    public void congressSearchNeedsAWordAndShowsMatchingSessions() throws Exception {
        SearchActivity arama = App.open(congress(), R.id.menuRV, "Search", SearchActivity.class);
        arama.findViewById(R.id.ibtnSearh).performClick();
        assertEquals("Kelime giriniz.", ShadowToast.getTextOfLatestToast());
        App.type(arama, R.id.etSearh, "hepatitis");
        arama.findViewById(R.id.ibtnSearh).performClick();
        // Each search row yields three texts in order: group, title and a time-and-hall line.
        assertEquals(Arrays.asList(Arrays.asList("Liver Diseases", "Hepatitis B and C today", "Time: 10:30-12:00 - Hall: Hall B")),
                App.rows(arama.findViewById(R.id.rvSearch)));
        long threads = App.requestThreads();
        App.searchQuickly(arama, Arrays.asList("Endoscopy Live"), "hepatitis", "endoscopy");
        // Quick repeated searches must reuse the shared queue, so the count of request threads
        // stays the same.
        assertEquals(threads, App.requestThreads());
        SessionDetailActivity oturum = App.open(arama, R.id.rvSearch, "Endoscopy Live", SessionDetailActivity.class);
        assertEquals("Endoscopy Live", text(oturum, R.id.txtODTanim));
    }

    @Test
    public void programmeGoesFromDaysToSessionsToTheirPeople() throws Exception {
        ProgramActivity program = App.open(congress(), R.id.menuRV, "Scientific Programme", ProgramActivity.class);
        assertEquals(Arrays.asList("15 November 2027", "16 November 2027"), App.titles(program.findViewById(R.id.programRV)));
        SessionActivity gun = App.open(program, R.id.programRV, "15 November 2027", SessionActivity.class);
        assertEquals("15 November 2027", text(gun, R.id.txtSessionBaslik));
        assertEquals(Arrays.asList("Opening Session", "Liver Diseases"), App.titles(gun.findViewById(R.id.sessionRV)));

        SessionDetailActivity oturum = App.open(gun, R.id.sessionRV, "Opening Session", SessionDetailActivity.class);
        assertEquals("Welcome and keynote", text(oturum, R.id.txtODBaslik));
        assertEquals("Hall A", text(oturum, R.id.txtODSalon));
        assertEquals("15 November 2027", text(oturum, R.id.txtODTarih));
        assertEquals("09:00-10:00", text(oturum, R.id.txtODSaat));
        RecyclerView kisiler = oturum.findViewById(R.id.odetayRV);
        // The people list fills in after its requests answer, so the test waits until all three
        // rows are bound before reading them.
        App.waitUntil(() -> kisiler.getAdapter() != null && kisiler.getAdapter().getItemCount() == 3);
        List<List<String>> rows = App.rows(kisiler);
        // containsAll checks the three role and name pairs without fixing their order.
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList(Arrays.asList("Chair", "Ayşe Yılmaz"),
                Arrays.asList("Moderator", "Mehmet Demir"), Arrays.asList("Keynote: the gut in 2030", "John Smith"))));
        assertPhoto(Start.card(kisiler, 0).findViewById(R.id.konusmaciIV));

        KonusmaciDetayActivity konusmaci = App.open(oturum, R.id.odetayRV, "Keynote: the gut in 2030", KonusmaciDetayActivity.class);
        assertEquals("John Smith", text(konusmaci, R.id.txtKonusmaciDetayAd));
        assertEquals("London Clinic", text(konusmaci, R.id.txtKonusmaciDetayKurum));
        assertEquals(Arrays.asList("Opening Session", "Endoscopy Live"), App.titles(konusmaci.findViewById(R.id.konusmaciDRV)));
    }

    @Test
    public void sessionScreensStartNoRequestThreadsThatOutliveThem() throws Exception {
        ProgramActivity program = App.open(congress(), R.id.menuRV, "Scientific Programme", ProgramActivity.class);
        // Loading the day list first lets its requests finish, so the baseline thread count below
        // is taken once the programme screen has settled.
        App.titles(program.findViewById(R.id.programRV));
        long threads = App.requestThreads();
        SessionActivity gun = App.open(program, R.id.programRV, "15 November 2027", SessionActivity.class);
        App.click(gun.findViewById(R.id.sessionRV), "Opening Session");
        // The controller is kept so the session screen can be destroyed below.
        ActivityController<SessionDetailActivity> oturum = Robolectric.buildActivity(SessionDetailActivity.class,
                shadowOf(gun).getNextStartedActivity()).setup();
        RecyclerView kisiler = oturum.get().findViewById(R.id.odetayRV);
        App.waitUntil(() -> kisiler.getAdapter() != null && kisiler.getAdapter().getItemCount() == 3);
        oturum.destroy();
        // Once the session screen is destroyed, the request thread count must return to the
        // baseline; waitUntil fails after ten seconds if it does not.
        App.waitUntil(() -> App.requestThreads() == threads);
    }

    @Test
    public void speakersListOpensASpeakersPageWithTheirSessions() throws Exception {
        KonusmacilarActivity konusmacilar = App.open(congress(), R.id.menuRV, "Speakers", KonusmacilarActivity.class);
        RecyclerView liste = konusmacilar.findViewById(R.id.speakersRV);
        // Each speaker row gives the name and then the institution.
        assertEquals(Arrays.asList(Arrays.asList("Ayşe Yılmaz", "Ankara University"), Arrays.asList("Mehmet Demir", "Istanbul University"),
                Arrays.asList("John Smith", "London Clinic")), App.rows(liste));
        assertPhoto(Start.card(liste, 1).findViewById(R.id.speakerIV));

        KonusmaciDetayActivity konusmaci = App.open(konusmacilar, R.id.speakersRV, "Mehmet Demir", KonusmaciDetayActivity.class);
        assertEquals("Istanbul University", text(konusmaci, R.id.txtKonusmaciDetayKurum));
        assertPhoto(konusmaci.findViewById(R.id.ivkonusmaciDetayResim));
        // The biography comes back wrapped in a body tag, with inline markup kept.
        assertTrue(App.page(konusmaci, R.id.wvKonusmaci).contains("<body><p>Works on <i>hepatology</i>.</p></body>"));
        assertEquals(Arrays.asList("Opening Session", "Liver Diseases"), App.titles(konusmaci.findViewById(R.id.konusmaciDRV)));
        SessionDetailActivity oturum = App.open(konusmaci, R.id.konusmaciDRV, "Liver Diseases", SessionDetailActivity.class);
        assertEquals("Hepatitis B and C today", text(oturum, R.id.txtODBaslik));
        konusmaci.findViewById(R.id.btnBackKonDet).performClick();
        assertTrue(konusmaci.isFinishing());
    }

    /**
     * Each call launches the app afresh and opens the congress menu from its main-menu card.
     */
    private static MainKongreActivity congress() throws Exception {
        return App.open(Start.launch(), R.id.menuRV, "World Of Congress Gastroenterology", MainKongreActivity.class);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until Picasso has set the photo fetched from the stand-in. */
    private static void assertPhoto(View view) throws Exception {
        // The cast requires an ImageView; any other view fails with ClassCastException before any
        // waiting.
        ImageView image = (ImageView) view;
        App.waitUntil(() -> image.getDrawable() instanceof BitmapDrawable);
    }
}
