/*
 * Shows one speaker's details: name, institution, photo, a biography rendered as HTML in a
 * WebView, and a list of that speaker's sessions. onCreate reads the Konusmacilar passed under
 * "nesne" and fills the static views from it. It then sends a GET request keyed by the speaker's
 * konid. The response listener turns each JSON element into an Oturumlar, collects them, and only
 * then attaches an OturumlarAdaptor to the list. A parse failure and a network error both show the
 * bilgi_alinamadi toast.
 */
package com.tordalia.tgd;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;

public class KonusmaciDetayActivity extends AppCompatActivity {
    private TextView txtkonusmaciDetayTitle;

    private TextView txtKonusmaciDetayAda;
    private TextView txtKonusmaciDetayKuruma;
    private ImageView ivKonusmaciDetayResima;
    private WebView wvKonusmacia;
    private Button btnBackKonDeta;

    private String dilid = "1";
    private Konusmacilar gelenkonusmaci;

    private ArrayList<Oturumlar> konusmaciOturumlariListe = new ArrayList<>();
    private RecyclerView konusmaciDRVa;
    private OturumlarAdaptor adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konusmaci_detay);

        btnBackKonDeta = findViewById(R.id.btnBackKonDet);
        btnBackKonDeta.setText("<");
        btnBackKonDeta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The activity has to be started with a Konusmacilar under "nesne", as KonusmaciAdapter
        // does; otherwise the cast yields null and the next line throws.
        gelenkonusmaci = (Konusmacilar) getIntent().getSerializableExtra("nesne");
        // Replaces the default "1" with the language id carried by the speaker, which
        // KonusmacilarActivity set when building it.
        dilid = gelenkonusmaci.getDilid();

        txtKonusmaciDetayAda=findViewById(R.id.txtKonusmaciDetayAd);
        txtKonusmaciDetayAda.setText(gelenkonusmaci.getKonusmaci());

        txtKonusmaciDetayKuruma = findViewById(R.id.txtKonusmaciDetayKurum);
        txtKonusmaciDetayKuruma.setText(gelenkonusmaci.getKurulus());

        ivKonusmaciDetayResima = findViewById(R.id.ivkonusmaciDetayResim);

        String url = "http://congress-api.example/speakers/" + gelenkonusmaci.getResimUrl();
        Picasso.get().load(url).into(ivKonusmaciDetayResima);

        wvKonusmacia = findViewById(R.id.wvKonusmaci);
        // Unescape the HTML entities sent by the service before rendering
        String metin = gelenkonusmaci.getKisa_ozgecmis();
        // Order matters. &amp; is replaced last, so an input of &amp;lt; ends as the literal text
        // &lt; and not as <. &amp;nbsp; is turned into a plain space before the general &amp; rule
        // could leave &nbsp; behind. &quot; becomes a single quote.
        metin = metin.replace("&lt;", "<");
        metin = metin.replace("&gt;", ">");
        metin = metin.replace("&quot;", "'");
        metin = metin.replace("&amp;nbsp;", " ");
        metin = metin.replace("&amp;", "&");
        String text;
        // Wraps the fragment in a full UTF-8 document with an 18px body font, so every biography
        // gets the same base size whatever markup it carries.
        text = "<!doctype html><html><head><meta http-equiv='Content-Type' content='text/html;charset=utf-8'><style>body { font-size: 18px;  }  </style></head><body>";
        text += metin;
        text += "</body></html>";
        try {
            // With a null base URL, relative links or image paths in the biography have no page
            // address to resolve against.
            wvKonusmacia.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        konusmaciDRVa = findViewById(R.id.konusmaciDRV);
        konusmaciDRVa.setHasFixedSize(true);
        konusmaciDRVa.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

        // Sessions are filtered by speaker, so konid 12 gives a URL ending in
        // apikonusmacioturumlari.aspx?kid=12.
        String urla = "http://congress-api.example/wapis/apikonusmacioturumlari.aspx?kid=" + gelenkonusmaci.getKonid();
        System.out.println(urla);
        StringRequest istek = new StringRequest(StringRequest.Method.GET, urla, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    System.out.println(jsonArray.toString());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Every element needs all seven keys. A missing key or a non-numeric otid
                        // throws, which skips the adapter and shows the toast, so rows parsed
                        // before it are never shown.
                        String otid = jsonArray.getJSONObject(i).getString("otid");
                        String tanim = jsonArray.getJSONObject(i).getString("tanim");
                        String saat_araligi = jsonArray.getJSONObject(i).getString("saat_araligi");
                        String salon_tanimi = jsonArray.getJSONObject(i).getString("salon_tanimi");
                        String baslik = jsonArray.getJSONObject(i).getString("baslik");
                        String did = jsonArray.getJSONObject(i).getString("dilid");
                        String gun_tanimi = jsonArray.getJSONObject(i).getString("gun_tanimi");

                        int iotid = Integer.parseInt(otid);
                        Oturumlar oturumlar = new Oturumlar(iotid, tanim, saat_araligi, salon_tanimi, baslik, did, gun_tanimi);
                        konusmaciOturumlariListe.add(oturumlar);
                    }
                    // The adapter is created after the loop, so it starts with the complete list
                    // and needs no change notification.
                    adapter = new OturumlarAdaptor(KonusmaciDetayActivity.this, konusmaciOturumlariListe);
                    konusmaciDRVa.setAdapter(adapter);  //Adaptör

                } catch (Throwable t) {
                    System.out.println(t.toString());
                    Toast.makeText(getApplicationContext(), R.string.bilgi_alinamadi, Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), R.string.bilgi_alinamadi, Toast.LENGTH_LONG).show();
            }
        });
        IstekKuyrugu.al(KonusmaciDetayActivity.this).add(istek);

    }



}
