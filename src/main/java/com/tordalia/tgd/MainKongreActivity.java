/*
 * Shows a second menu screen with English titles. A back button closes it, a WebView loads a fixed
 * slideshow page and a one-column RecyclerView lists 14 fixed rows through the same AnaMenuAdapter
 * as the start screen. As there, the layout is inflated first and the row list is fully built
 * inside onCreate before it is given to the adapter.
 */
package com.tordalia.tgd;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import java.util.ArrayList;

public class MainKongreActivity extends AppCompatActivity {
    private WebView wv;
    private Button btnBackAraa;
    private RecyclerView menuRV;
    private ArrayList<AnaMenu> anaMenuArrayList=new ArrayList<>();
    private AnaMenuAdapter adapter;
    private String dilid="1";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_kongre);
        btnBackAraa=findViewById(R.id.btnBackAra);
        // The label is set in code, overriding whatever text the layout gives this button.
        btnBackAraa.setText("<");
        btnBackAraa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() removes this activity, so the user returns to whichever screen started
                // it.
                finish();
            }
        });
        wv=findViewById(R.id.webView1);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setAppCacheEnabled(true);
        // Unlike the start screen, this slideshow URL takes no dilid parameter. Here dilid is used
        // only by the Search and Scientific Programme rows below.
        wv.loadUrl("http://congress2.example/slideshow/slide.aspx");
        menuRV=findViewById(R.id.menuRV);
        menuRV.setHasFixedSize(true);
        menuRV.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL));
        anaMenuArrayList=new ArrayList<>();
        // Rows use the same six-argument shape as the start screen's menu. Fifth value "3" goes
        // with an endpoint URL and a last key string. The "10" and "13" rows carry direct PDF
        // addresses, and the Speakers row carries the word "speakers" in place of a URL.
        AnaMenu anaMenu=new AnaMenu(0,"Search","search",dilid,"100","");
        AnaMenu anaMenu1=new AnaMenu(1,"Welcome Letter","contact","http://congress2.example/wapis/apidavetmektubu.aspx","3","davetmektubu");
        AnaMenu anaMenu2=new AnaMenu(2,"Scientific Programme","employee",dilid,"2","");
        AnaMenu anaMenu3=new AnaMenu(3,"Speakers","board","speakers","51","");
        AnaMenu anaMenu4=new AnaMenu(4,"Committees","teamwork","http://congress2.example/wapis/apikurullar.aspx","3","kurullar");
        AnaMenu anaMenu5=new AnaMenu(5,"General Information","informa","http://congress2.example/wapis/apigenelbilgiler.aspx","3","genelbilgi");
        AnaMenu anaMenu6=new AnaMenu(6,"Congress Information","enterprise","http://congress2.example/wapis/apiaboutcongress.aspx","3","kongrehakkinda");
        AnaMenu anaMenu7=new AnaMenu(7,"Official Airline","board","http://congress2.example/wapis/apisponsorlar.aspx","3","destekleyenkurulus");
        AnaMenu anaMenu8=new AnaMenu(8,"Registration","resume","http://congress2.example/wapis/apiinternationalspeakers.aspx","3","uluslararasikonusmaci");
        AnaMenu anaMenu9=new AnaMenu(9,"Accomodation","teamwork","http://congress2.example/wapis/apikonaklama.aspx","3","konaklama");
        AnaMenu anaMenu10=new AnaMenu(10,"About Istanbul","route2","https://congress2-site.example/img/istanbul.pdf","10","iletisim");
        AnaMenu anaMenu11=new AnaMenu(11,"Contact","suanda","http://congress2.example/wapis/apiiletisim.aspx","3","iletisim");
        AnaMenu anaMenu12=new AnaMenu(12,"Route","place","http://congress2.example/wapis/apikonum.aspx","3","konum");
        AnaMenu anaMenu13=new AnaMenu(13,"Russian","present","https://congress2-site.example/images/rus.pdf","13","destekleyenkurulus");

        // The list order here is the order handed to the adapter, so moving an add call moves that
        // row on the list.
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
        adapter=new AnaMenuAdapter(this,anaMenuArrayList);
        menuRV.setAdapter(adapter);

    }
}
