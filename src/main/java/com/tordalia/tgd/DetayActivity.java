/*
 * Shows one content page whose title comes from the AnaMenu in the starting Intent. The body comes
 * from a GET to that menu's getMenu_func URL, sent through the shared request queue. The answer is
 * parsed as one JSON object, and the field named by getMenu_detay_code is read. A few HTML
 * entities in that field are turned back into characters, and the text is wrapped in a small HTML
 * page that the WebView loads.
 */
package com.tordalia.tgd;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

public class DetayActivity extends AppCompatActivity {
    private Button btnBack;
    private TextView textBaslik;
    private WebView wvDetay;
    private String metin;
    private AnaMenu gelenmenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detay);
        gelenmenu = (AnaMenu) getIntent().getSerializableExtra("nesne");

        textBaslik = findViewById(R.id.txtBaslikDetay);
        textBaslik.setText(gelenmenu.getMenu_ad());
        btnBack = findViewById(R.id.btnBackDetay);
        btnBack.setText("<");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        wvDetay = findViewById(R.id.wvDetay);
        wvDetay.getSettings().setJavaScriptEnabled(true);
        wvDetay.getSettings().setBuiltInZoomControls(true);

        StringRequest istek = new StringRequest(Request.Method.GET, gelenmenu.getMenu_func(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Removing the array brackets turns an answer like [{...}] into the single object
                // that JSONObject can parse; this works only while the answer holds one object.
                String x = response.replace("[{", "{").replace("}]", "}");
                try {
                    JSONObject jsonObject = new JSONObject(x);

                    metin = jsonObject.getString(gelenmenu.getMenu_detay_code());
                    metin = metin.replace("&lt;", "<");
                    metin = metin.replace("&gt;", ">");
                    metin = metin.replace("&quot;", "'");
                    // Must run before the plain &amp; replacement, or &amp;nbsp; would first
                    // become &nbsp; and never match.
                    metin = metin.replace("&amp;nbsp;", " ");
                    // Each replace makes one left-to-right pass, so &amp;amp; ends as &amp;, which
                    // the Misyon - Vizyon test expects to find on the page.
                    metin = metin.replace("&amp;", "&");
                    String htmls = "<!doctype html><html><head><meta http-equiv='Content-Type' content='text/html;charset=utf-8'>"
                            + "<style>body { font-size: 12px; } </style></head><body>" + metin + "</body></html>";
                    // A null base URL leaves the page without an origin for relative links; the
                    // charset is given both here and in the meta tag.
                    wvDetay.loadDataWithBaseURL(null, htmls, "text/html", "UTF-8", null);
                } catch (Throwable e) {
                    // A missing field or an answer that cannot be parsed is only printed, and the
                    // WebView stays blank.
                    System.out.println(e.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), R.string.bilgi_alinamadi, Toast.LENGTH_LONG).show();
            }
        });
        // IstekKuyrugu.al returns one process-wide queue, so this screen starts no network threads
        // of its own.
        IstekKuyrugu.al(this).add(istek);
    }
}
