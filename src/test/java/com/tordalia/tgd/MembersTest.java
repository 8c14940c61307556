package com.tordalia.tgd;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.tordalia.tgd.stubs.WebServices;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MembersTest {
    private static final String GATE = "Üye Özel Haberleri Görmek İçin Lütfen Giriş Yapınız!";

    @Test
    public void registrationChecksEachFieldInOrderThenSendsTheForm() throws Exception {
        Activity main = Start.launch();
        main.findViewById(R.id.btnKayit).performClick();
        UyeKayitActivity kayit = App.opened(main, UyeKayitActivity.class);
        Button gonder = kayit.findViewById(R.id.btnBizeUlasin);

        gonder.performClick();
        assertEquals("Email adresinizi giriniz.", ShadowToast.getTextOfLatestToast());
        App.type(kayit, R.id.txtBizeUlasinAd, "ali@uye.example");
        App.type(kayit, R.id.txtBizeUlasinEmail, "veli@uye.example");
        gonder.performClick();
        assertEquals("Email adresleri aynı değil.", ShadowToast.getTextOfLatestToast());
        App.type(kayit, R.id.txtBizeUlasinEmail, "ali@uye.example");
        App.type(kayit, R.id.txtBizeUlasinKonu, "gizli1");
        App.type(kayit, R.id.uyeKayitSifreTekrar, "gizli2");
        gonder.performClick();
        assertEquals("Şifreler aynı değil.", ShadowToast.getTextOfLatestToast());
        App.type(kayit, R.id.uyeKayitSifreTekrar, "gizli1");
        gonder.performClick();
        assertEquals("Adınızı giriniz.", ShadowToast.getTextOfLatestToast());

        int[] fields = {R.id.uyeKayitAdi, R.id.txtBizeUlasinMesaj, R.id.uyeCepTelefonu, R.id.uyeKayitDogGG, R.id.uyeKayitDogAA,
                R.id.uyeKayitDogYY, R.id.uyeKayitUnvan, R.id.uyeKayitKurum, R.id.uyeKayitSehriniz};
        String[] values = {"Ali", "Öztürk", "05550000000", "01", "02", "1980", "Doktor", "Şehir Hastanesi", "Eskişehir"};
        for (int i = 0; i < fields.length; i++) {
            App.type(kayit, fields[i], values[i]);
        }
        App.offline(true);
        gonder.performClick();
        App.waitUntil(() -> "Üye Kayıt Bilginiz Gönderilemedi.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(gonder.isEnabled());
        App.offline(false);
        gonder.performClick();
        App.waitUntil(() -> !gonder.isEnabled());
        assertEquals("Üye Kayıt Bilginiz Başarıyla Gönderilmiştir.", ShadowToast.getTextOfLatestToast());
        assertTrue(WebServices.start().requests.stream().noneMatch(line -> line.contains("gizli1")));
        JSONObject sent = WebServices.start().members.get("ali@uye.example");
        String[] keys = {"name", "lastname", "cep", "gg", "aa", "yyyy", "unvan", "kurum", "sehir"};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(values[i], sent.getString(keys[i]));
        }
        assertEquals("gizli1", sent.getString("pass"));
    }

    @Test
    public void loginStoresTheMemberAndReopensTheMainMenu() throws Exception {
        register("ayse@uye.example", "parola");
        Activity main = Start.launch();
        login(main, "ayse@uye.example", "", null);
        assertEquals("Şifrenizi giriniz.", ShadowToast.getTextOfLatestToast());
        login(main, "ayse@uye.example", "yanlis", "Email adresiniz veya şifreniz hatalı.");
        assertTrue(stored(main).isEmpty());

        GirisActivity giris = login(main, "ayse@uye.example", "parola", "Giriş başarılı.");
        assertTrue(giris.isFinishing());
        App.opened(giris, MainActivity.class);
        login(main, "ayse@uye.example", "parola", "Giriş başarılı.");
        assertEquals(1, stored(main).size());
        assertEquals("ayse@uye.example", stored(main).get(0).getEmail());
    }

    @Test
    public void membersOnlyCardsOpenOnlyAfterALogin() throws Exception {
        register("can@uye.example", "parola");
        Activity main = Start.launch();
        String[] cards = {"Arama", "Yeterlilik", "Üyelere Özel Haberler"};
        Class<?>[] screens = {OzelAramaActivity.class, YeterlilikActivity.class, OzelHaberActivity.class};
        for (String card : cards) {
            ShadowToast.reset();
            App.click((RecyclerView) main.findViewById(R.id.menuRV), card);
            assertEquals(GATE, ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main).getNextStartedActivity());
        }

        GirisActivity giris = login(main, "can@uye.example", "parola", "Giriş başarılı.");
        MainActivity reopened = App.opened(giris, MainActivity.class);
        for (int i = 0; i < cards.length; i++) {
            App.open(reopened, R.id.menuRV, cards[i], screens[i].asSubclass(Activity.class));
        }
    }

    /** Logs in through the main screen's button and waits for the toast awaited, where one is. */
    private static GirisActivity login(Activity main, String email, String pass, String awaited) throws Exception {
        ShadowToast.reset();
        main.findViewById(R.id.btnGiris).performClick();
        GirisActivity giris = App.opened(main, GirisActivity.class);
        App.type(giris, R.id.txtGirisEmail, email);
        App.type(giris, R.id.txtGirisSifre, pass);
        giris.findViewById(R.id.btnGirisYap).performClick();
        if (awaited != null) {
            App.waitUntil(() -> awaited.equals(ShadowToast.getTextOfLatestToast()));
        }
        return giris;
    }

    private static void register(String email, String pass) throws Exception {
        WebServices.start().members.put(email, new JSONObject().put("email", email).put("pass", pass));
    }

    private static List<UyeGiris> stored(Activity activity) {
        return new UyeGirisDao().tumFavoriler(new UyeGirisSQLHelper(activity));
    }
}
