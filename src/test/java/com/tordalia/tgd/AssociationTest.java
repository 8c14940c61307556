/*
 * Walks the association's screens from the launched main menu, using the shared App helpers and
 * the WebServices records of requests and messages. Each test opens its screens by clicking cards
 * and checks titles, WebView data, toasts and back buttons. Member screens are reached only after
 * asMember stores a logged-in member. The contact test also switches the proxy off and on to reach
 * both the failure and success paths.
 */
package com.tordalia.tgd;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.tordalia.tgd.stubs.WebServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AssociationTest {

    @Test
    public void contactChecksItsFieldsAndSendsTheMessageAsTyped() throws Exception {
        List<Map<String, String>> messages = WebServices.start().messages;
        int before = messages.size();
        BizeUlasinActivity bize = App.open(Start.launch(), R.id.menuRV, "Bize Ulaşın", BizeUlasinActivity.class);
        assertTrue(App.page(bize, R.id.wvIletisim).contains("Örnek Dernek"));
        Button gonder = bize.findViewById(R.id.btnBizeUlasin);
        App.type(bize, R.id.txtBizeUlasinAd, "Ayşe Çelik");
        App.type(bize, R.id.txtBizeUlasinEmail, "ayse@uye.example");
        App.type(bize, R.id.txtBizeUlasinKonu, "Randevu & bilgi");
        // Three fields are filled and the message is left empty, so the toast names the message
        // field.
        gonder.performClick();
        assertEquals("Mesajınızı giriniz.", ShadowToast.getTextOfLatestToast());

        App.type(bize, R.id.txtBizeUlasinMesaj, "Görüşmek isterim = 1?");
        App.offline(true);
        // With the proxy aimed at a closed port, sending fails and the button must stay enabled so
        // the user can retry.
        gonder.performClick();
        App.waitUntil(() -> "Mesajınız iletilemedi.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(gonder.isEnabled());
        App.offline(false);
        gonder.performClick();
        App.waitUntil(() -> "Mesajınız başarı ile iletilmiştir.".equals(ShadowToast.getTextOfLatestToast()));
        // After one successful send the button is disabled.
        assertFalse(gonder.isEnabled());
        App.waitUntil(() -> messages.size() > before);
        // The short sleep lets a possible second delivery arrive, so the equality below shows that
        // exactly one message was received.
        Thread.sleep(100);
        assertEquals(before + 1, messages.size());
        Map<String, String> sent = messages.get(before);
        assertEquals("Ayşe Çelik", sent.get("adi"));
        assertEquals("ayse@uye.example", sent.get("email"));
        assertEquals("Randevu & bilgi", sent.get("konu"));
        // The values come back exactly as typed, including &, =, ? and Turkish letters.
        assertEquals("Görüşmek isterim = 1?", sent.get("mesaj"));
        // No recorded request line holds the address with its @ percent-encoded.
        assertTrue(WebServices.start().requests.stream().noneMatch(line -> line.contains("ayse%40uye.example")));
        bize.findViewById(R.id.btnBizeUlasinCikis).performClick();
        assertTrue(bize.isFinishing());
    }

    @Test
    public void forPatientsListsTheServicesRowsAndOpensTheirPages() throws Exception {
        HastalaraOzelActivity liste = App.open(Start.launch(), R.id.menuRV, "Hastalara Özel", HastalaraOzelActivity.class);
        assertEquals(Arrays.asList("Reflü hastalığında beslenme", "Kolonoskopiye hazırlık"), App.titles(liste.findViewById(R.id.rvHastaOzel)));
        OzelHaberDetayActivity detay = App.open(liste, R.id.rvHastaOzel, "Kolonoskopiye hazırlık", OzelHaberDetayActivity.class);
        assertEquals("Kolonoskopiye hazırlık", ((TextView) detay.findViewById(R.id.txtBaslikDetailh)).getText().toString());
        // The page data must hold the body exactly as wrapped, with the paragraph unescaped.
        assertTrue(App.page(detay, R.id.icerikWebViewh).contains("<body><p>İşlemden bir gün önce sıvı gıdalar alın.</p></body>"));
        detay.findViewById(R.id.btnBackh).performClick();
        assertTrue(detay.isFinishing());
    }

    @Test
    public void contentPagesOfBothMenusShowTheirUnescapedHtml() throws Exception {
        Activity main = Start.launch();
        DetayActivity sayfa = App.open(main, R.id.menuRV, "Misyon - Vizyon", DetayActivity.class);
        assertEquals("Misyon - Vizyon", ((TextView) sayfa.findViewById(R.id.txtBaslikDetay)).getText().toString());
        // The &amp; that survives here comes from DetayActivity's single-pass unescaping of the
        // service text.
        assertTrue(App.page(sayfa, R.id.wvDetay).contains("<h3>Misyon - Vizyon</h3><p>Gastroenteroloji alanında eğitim &amp; araştırmayı"));
        sayfa.findViewById(R.id.btnBackDetay).performClick();
        assertTrue(sayfa.isFinishing());

        // The same DetayActivity is also reached from the congress menu, through a different
        // AnaMenu.
        MainKongreActivity kongre = App.open(main, R.id.menuRV, "World Of Congress Gastroenterology", MainKongreActivity.class);
        DetayActivity mektup = App.open(kongre, R.id.menuRV, "Welcome Letter", DetayActivity.class);
        assertTrue(App.page(mektup, R.id.wvDetay).contains("<h3>Welcome Letter</h3><p>Dear colleagues, welcome to Istanbul.</p>"));
    }

    @Test
    public void calendarCardOpensItsWebPageInTheApp() throws Exception {
        DislinkActivity takvim = App.open(Start.launch(), R.id.menuRV, "TGD Takvim", DislinkActivity.class);
        assertEquals("TGD Takvim", ((TextView) takvim.findViewById(R.id.txtBaslikDislink)).getText().toString());
        // DislinkActivity loads the card's URL itself rather than fetching data.
        assertEquals("http://app.example/takvimgoster.aspx", shadowOf(takvim.<WebView>findViewById(R.id.wvDislink)).getLastLoadedUrl());
        takvim.findViewById(R.id.btnBackDislink).performClick();
        assertTrue(takvim.isFinishing());
    }

    @Test
    public void membersNewsListsHeadlinesAndOpensTheNews() throws Exception {
        OzelHaberActivity haberler = App.open(asMember(), R.id.menuRV, "Üyelere Özel Haberler", OzelHaberActivity.class);
        assertEquals(Arrays.asList("Yeterlilik sınavı tarihi açıklandı", "Endoskopi kursu başvuruları", "Aidat ödemeleri"),
                App.titles(haberler.findViewById(R.id.rvSearch)));
        OzelHaberDetayActivity haber = App.open(haberler, R.id.rvSearch, "Aidat ödemeleri", OzelHaberDetayActivity.class);
        assertTrue(App.page(haber, R.id.icerikWebViewh).contains("<p>Aidatlar banka hesabına yatırılabilir.</p>"));
    }

    @Test
    public void membersNewsSearchNeedsAWordAndShowsOnlyTheLastSearchsHeadlines() throws Exception {
        // A search with an empty word must only show a toast; after a word, the list holds only
        // matching headlines.
        OzelAramaActivity arama = App.open(asMember(), R.id.menuRV, "Arama", OzelAramaActivity.class);
        arama.findViewById(R.id.ibtnSearh).performClick();
        assertEquals("Kelime giriniz.", ShadowToast.getTextOfLatestToast());
        App.type(arama, R.id.etSearh, "aidat");
        arama.findViewById(R.id.ibtnSearh).performClick();
        assertEquals(Arrays.asList("Aidat ödemeleri"), App.titles(arama.findViewById(R.id.rvSearch)));
        // Two searches are sent back to back; whatever order the answers arrive in, only the last
        // word's headline may remain.
        App.searchQuickly(arama, Arrays.asList("Yeterlilik sınavı tarihi açıklandı"), "kursu", "SINAV");
        OzelHaberDetayActivity haber = App.open(arama, R.id.rvSearch, "Yeterlilik sınavı tarihi açıklandı", OzelHaberDetayActivity.class);
        assertTrue(App.page(haber, R.id.icerikWebViewh).contains("<p>Sınav mart ayında yapılacak.</p>"));
    }

    @Test
    public void competenceBoardOpensAHeadingsPageByItsYid() throws Exception {
        YeterlilikActivity yeterlilik = App.open(asMember(), R.id.menuRV, "Yeterlilik", YeterlilikActivity.class);
        assertEquals(Arrays.asList("Sınav Takvimi", "Başvuru Belgeleri"), App.titles(yeterlilik.findViewById(R.id.menuRV)));
        DetayActivity sayfa = App.open(yeterlilik, R.id.menuRV, "Başvuru Belgeleri", DetayActivity.class);
        assertTrue(App.page(sayfa, R.id.wvDetay).contains("<p>Uzmanlık belgesi ve nüfus cüzdanı örneği.</p>"));
    }

    /** The main screen with a member stored as the login stores one. */
    private static Activity asMember() throws Exception {
        // The member row is written before Start.launch, so it is already in the database when the
        // main screen is created.
        new UyeGirisDao().uyeekle(new UyeGirisSQLHelper(RuntimeEnvironment.getApplication()), "uye@uye.example", "1");
        return Start.launch();
    }
}
