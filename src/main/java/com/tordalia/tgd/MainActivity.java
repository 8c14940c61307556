/*
 * Builds the start screen. It starts push notifications and wires the sign-in and sign-up buttons
 * to their activities. It points three social buttons at web pages, loads a slideshow page into a
 * WebView and fills a one-column RecyclerView with a fixed list of menu rows. Everything happens
 * once in onCreate, in order: the layout must be set before any findViewById call, and the row
 * list must be complete before it is handed to the adapter. The dilid value is appended to several
 * URLs, so it already holds its value when those strings are built.
 */
package com.tordalia.tgd;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;

import com.onesignal.OneSignal;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    private Button btnGiris,btnKayit;
    private ImageButton faceButton,twButton,ytButton;
    private WebView wv;
    private RecyclerView menuRV;
    /**
     * The list is replaced with a fresh one in onCreate before any row is added, so this initial
     * list is never the one the adapter receives.
     */
    private ArrayList<AnaMenu> anaMenuArrayList=new ArrayList<>();
    private AnaMenuAdapter adapter;
    /**
     * Fixed at "1" and concatenated into query strings: the slideshow request ends in "?dilid=1"
     * and the menu URLs that use it end in "?did=1". As a field initialiser it is set before
     * onCreate reads it.
     */
    private String dilid="1";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The push SDK is initialised before its other calls. Notifications that arrive while the
        // app is open are shown as system notifications, and the device is unsubscribed when the
        // user turns notifications off.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
        // Registers a fixed email address with the push service asynchronously; the callbacks do
        // nothing, so onCreate carries on the same way whether registration succeeds or fails.
        OneSignal.setEmail("user@mail.example", "...", new OneSignal.EmailUpdateHandler() {
            @Override
            public void onSuccess() {

            }
            @Override
            public void onFailure(OneSignal.EmailUpdateError error) {

            }
        });

        btnGiris=findViewById(R.id.btnGiris);
        // Each of these buttons opens its screen as a new activity on top of this one, so pressing
        // back returns here.
        btnGiris.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,GirisActivity.class);
                startActivity(intent);
            }
        });
        btnKayit=findViewById(R.id.btnKayit);
        btnKayit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,UyeKayitActivity.class);
                startActivity(intent);
            }
        });
        //Sosyal Medya
        faceButton=findViewById(R.id.faceButton);
        // The social buttons send an ACTION_VIEW intent carrying a web address, letting the system
        // choose whichever installed app handles that link, such as a browser.
        faceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExampleAssociation"));
                startActivity(intent);
            }
        });
        twButton=findViewById(R.id.twitBtn);
        twButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/ExampleAssociation"));
                startActivity(intent);
            }
        });
        ytButton=findViewById(R.id.youtubeBtn);
        ytButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"));
                startActivity(intent);
            }
        });

        // Built once from dilid; with dilid "1" the requested page is the slideshow for dilid=1.
        String slideURL="http://app.example/slideshow/slide.aspx?dilid="+dilid;
        wv=findViewById(R.id.webView1);
        // JavaScript is switched on before loadUrl so the page's scripts run on the first load;
        // the app cache setting lets the WebView reuse cached resources between visits.
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setAppCacheEnabled(true);
        wv.loadUrl(slideURL);
        menuRV=findViewById(R.id.menuRV);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a full
        // relayout when items change.
        menuRV.setHasFixedSize(true);
        // A single span in the vertical direction makes the staggered grid behave as a one-column
        // scrolling list.
        menuRV.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL));
        anaMenuArrayList=new ArrayList<>();
        // Every row takes six constructor arguments defined by AnaMenu. The fourth is a full URL
        // on most rows but dilid or a plain word on others, and the fifth is a short numeric
        // string; this file only supplies these values.
        AnaMenu anaMenu=new AnaMenu(0,"Arama","search",dilid,"0","");
        AnaMenu anaMenu1=new AnaMenu(1,"Bize Ulaşın","compass","http://congress1.example/wapis/apidavetmektubu.aspx?did="+dilid,"91","");
        AnaMenu anaMenu2=new AnaMenu(1,"Hastalara Özel","conversation","http://congress1.example/wapis/apidavetmektubu.aspx?did="+dilid,"92","");
        AnaMenu anaMenu3=new AnaMenu(2,"Burslar ve Araştırma Desteği","help",dilid,"93","");
        AnaMenu anaMenu4=new AnaMenu(3,"Eğitim ve Kongreler","conversation","http://congress1.example/wapis/apiinternationalspeakers.aspx?did="+dilid,"94","");
        // From here most rows point at an endpoint with no dilid appended, pairing the fifth value
        // "3" with a distinct last string, while the rows above build their URLs with dilid.
        AnaMenu anaMenu5=new AnaMenu(4,"Yönetim Kurulu","employee","http://app.example/wapis/apiinternationalspeakers.aspx","3","uluslararasikonusmaci");
        AnaMenu anaMenu6=new AnaMenu(41,"Eski Yönetim Kurulları","employee","http://app.example/wapis/apiaboutcongress.aspx","3","kongrehakkinda");
        AnaMenu anaMenu7=new AnaMenu(5,"Misyon - Vizyon","resume","http://app.example/wapis/apidocuments.aspx","3","dokumanlar");
        AnaMenu anaMenu8=new AnaMenu(6,"Kuruluş","resume","http://app.example/wapis/apidavetmektubu.aspx","3","davetmektubu");
        AnaMenu anaMenu9=new AnaMenu(7,"Tüzük","compass","http://app.example/wapis/apikurullar.aspx","3","kurullar");
        AnaMenu anaMenu10=new AnaMenu(8,"TGD Yeterlilik Kurulu Yönergesi","board","http://app.example/wapis/apigenelbilgiler.aspx","3","genelbilgi");
        AnaMenu anaMenu11=new AnaMenu(9,"Çalışma Grupları Yönergesi","board","http://app.example/wapis/apiturlar.aspx","3","turlar");
        AnaMenu anaMenu12=new AnaMenu(10,"Araştırma Proje Yönergesi","board","http://app.example/wapis/apisss.aspx","3","sss");
        AnaMenu anaMenu13=new AnaMenu(11,"Şubeler","teamwork","http://app.example/wapis/apikonaklama.aspx","3","konaklama");
        // This row and the "ozelhaber" row carry a plain word instead of a URL, with fifth values
        // "5" and "7" respectively.
        AnaMenu anaMenu14=new AnaMenu(12,"World Of Congress Gastroenterology","logowg","kongre","5","");
        AnaMenu anaMenu15=new AnaMenu(13,"GAST(R)E","internet","http://app.example/wapis/apisponsorlar.aspx","3","destekleyenkurulus");
        AnaMenu anaMenu16=new AnaMenu(14,"TJG","file","http://app.example/wapis/apioduller.aspx","3","oduller");
        AnaMenu anaMenu17=new AnaMenu(15,"Yeterlilik","board","http://app.example/wapis/apiyeterlilikbaslik.aspx","6","");
        AnaMenu anaMenu18=new AnaMenu(16,"Çalışma Grupları","conversation","http://app.example/wapis/apikonum.aspx","3","konum");
        AnaMenu anaMenu19=new AnaMenu(17,"Yol Arkadaşları","help","http://app.example/wapis/apiiletisim.aspx","3","iletisim");
        // The first argument repeats: four rows from here to the end share 18, so that value does
        // not single out one row in this list.
        AnaMenu anaMenu20=new AnaMenu(18,"Onam Formları","compass","http://app.example/wapis/apivideos.aspx","3","videolar");
        AnaMenu anaMenu21=new AnaMenu(18,"Üyelere Özel Haberler","present","ozelhaber","7","");
        AnaMenu anaMenu22=new AnaMenu(18,"TGD Takvim","calendar","http://app.example/takvimgoster.aspx","8","");
        AnaMenu anaMenu23=new AnaMenu(18,"Anket","polling","http://app.example/anketgoster.aspx","8","");

        // Rows are added in declaration order, and that is the order of the list handed to the
        // adapter. A new row has to be both declared and added at the matching position.
        anaMenuArrayList.add(anaMenu);
        anaMenuArrayList.add(anaMenu1);
        anaMenuArrayList.add(anaMenu2);
        anaMenuArrayList.add(anaMenu3);
        anaMenuArrayList.add(anaMenu4);
        anaMenuArrayList.add(anaMenu5);
        anaMenuArrayList.add(anaMenu6);
        anaMenuArrayList.add(anaMenu7);
        anaMenuArrayList.add(anaMenu8);
        anaMenuArrayList.add(anaMenu9);
        anaMenuArrayList.add(anaMenu10);
        anaMenuArrayList.add(anaMenu11);
        anaMenuArrayList.add(anaMenu12);
        anaMenuArrayList.add(anaMenu13);
        anaMenuArrayList.add(anaMenu14);
        anaMenuArrayList.add(anaMenu15);
        anaMenuArrayList.add(anaMenu16);
        anaMenuArrayList.add(anaMenu17);
        anaMenuArrayList.add(anaMenu18);
        anaMenuArrayList.add(anaMenu19);
        anaMenuArrayList.add(anaMenu20);
        anaMenuArrayList.add(anaMenu21);
        anaMenuArrayList.add(anaMenu22);
        anaMenuArrayList.add(anaMenu23);
        // The adapter receives this activity as its context and the finished list of 24 rows.
        adapter=new AnaMenuAdapter(this,anaMenuArrayList);
        menuRV.setAdapter(adapter);



    }



}
