package com.tordalia.tgd;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScholarshipsTest {

    @Test
    public void scholarshipsListOpensEntriesAndItsLinkOpensAWebPage() throws Exception {
        BurslarveArastirmaActivity burslar = App.open(Start.launch(), R.id.menuRV, "Burslar ve Araştırma Desteği", BurslarveArastirmaActivity.class);
        assertEquals("Burslar ve Araştırma Desteği", ((TextView) burslar.findViewById(R.id.txtBaslikDetayBE)).getText().toString());
        assertEquals(Arrays.asList("Burslar", "Araştırma Destekleri", "Başvuru Koşulları"), App.titles(burslar.findViewById(R.id.menuRV)));

        BursEgitimDetayActivity liste = App.open(burslar, R.id.menuRV, "Burslar", BursEgitimDetayActivity.class);
        assertEquals(Arrays.asList("Yurt Dışı Eğitim Bursu", "Burs Sonuçları"), App.titles(liste.findViewById(R.id.menuRV)));
        DetayActivity sayfa = App.open(liste, R.id.menuRV, "Burs Sonuçları", DetayActivity.class);
        assertTrue(App.page(sayfa, R.id.wvDetay).contains("<p>Sonuçlar ilan edildi.</p>"));
        liste.findViewById(R.id.btnBackDetayBE).performClick();
        assertTrue(liste.isFinishing());

        assertLinkOpens(burslar, "Başvuru Koşulları", "http://app.example/basvurukosullari.aspx");
        burslar.findViewById(R.id.btnBackDetayBE).performClick();
        assertTrue(burslar.isFinishing());
    }

    @Test
    public void membersOnlyEntriesAskForALoginUntilAMemberIsStored() throws Exception {
        Activity main = Start.launch();
        BurslarveArastirmaActivity burslar = App.open(main, R.id.menuRV, "Burslar ve Araştırma Desteği", BurslarveArastirmaActivity.class);
        BursEgitimDetayActivity liste = App.open(burslar, R.id.menuRV, "Araştırma Destekleri", BursEgitimDetayActivity.class);
        App.click((RecyclerView) liste.findViewById(R.id.menuRV), "Proje Destek Programı");
        assertEquals("Üye Özel Haberleri Görmek İçin Lütfen Giriş Yapınız!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(liste).getNextStartedActivity());

        new UyeGirisDao().uyeekle(new UyeGirisSQLHelper(RuntimeEnvironment.getApplication()), "uye@uye.example", "1");
        DetayActivity sayfa = App.open(liste, R.id.menuRV, "Proje Destek Programı", DetayActivity.class);
        assertTrue(App.page(sayfa, R.id.wvDetay).contains("<p>Çok merkezli projelere destek.</p>"));
    }

    @Test
    public void educationListOpensEntriesAndItsLinkOpensAWebPage() throws Exception {
        EgitimKongrelerActivity egitim = App.open(Start.launch(), R.id.menuRV, "Eğitim ve Kongreler", EgitimKongrelerActivity.class);
        assertEquals(Arrays.asList("Eğitim Programları", "Kongre Takvimi"), App.titles(egitim.findViewById(R.id.menuRV)));
        BursEgitimDetayActivity liste = App.open(egitim, R.id.menuRV, "Eğitim Programları", BursEgitimDetayActivity.class);
        assertEquals(Arrays.asList("Endoskopi Kursu", "Hepatoloji Okulu"), App.titles(liste.findViewById(R.id.menuRV)));
        DetayActivity sayfa = App.open(liste, R.id.menuRV, "Hepatoloji Okulu", DetayActivity.class);
        assertTrue(App.page(sayfa, R.id.wvDetay).contains("<p>Karaciğer hastalıkları okulu.</p>"));
        assertLinkOpens(egitim, "Kongre Takvimi", "http://app.example/kongretakvimi.aspx");
    }

    private static void assertLinkOpens(Activity list, String card, String url) throws Exception {
        DislinkActivity link = App.open(list, R.id.menuRV, card, DislinkActivity.class);
        assertEquals(card, ((TextView) link.findViewById(R.id.txtBaslikDislink)).getText().toString());
        assertEquals(url, shadowOf(link.<WebView>findViewById(R.id.wvDislink)).getLastLoadedUrl());
    }
}
