/*
 * Contact form screen with four text fields, a send button, a close button and a WebView that
 * shows fixed contact text. Send checks each field in order and shows a toast for the first empty
 * one. When all four are filled, it builds a URL-encoded form body, queues a Volley POST through
 * IstekKuyrugu.al and disables the button. Volley delivers the callbacks later on the main thread.
 * Both callbacks show a toast, and only the error callback enables the button again.
 */
package com.tordalia.tgd;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class BizeUlasinActivity extends AppCompatActivity {
    private WebView wvIletisim;
    private EditText txtBizeUlasinAd, txtBizeUlasinEmail, txtBizeUlasinKonu, txtBizeUlasinMesaj;
    private Button btnBizeUlasin,btnBizeUlasinCikis;
    /**
     * Set to "" before each send, so the userID form field is always sent empty.
     */
    private String UserId;

    // Encodes a value for a URL-encoded form field
    private static String kodla(String deger) {
        // Every Java platform must support UTF-8, so this catch is not reached in practice; if it
        // were, the raw value would go into the body unencoded. Example: "a b&c" becomes
        // "a+b%26c", so a & or = typed inside a value cannot split or add form fields.
        try {
            return URLEncoder.encode(deger, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return deger;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bize_ulasin);

        wvIletisim = findViewById(R.id.wvIletisim);
        txtBizeUlasinAd = findViewById(R.id.txtBizeUlasinAd);
        txtBizeUlasinEmail = findViewById(R.id.txtBizeUlasinEmail);
        txtBizeUlasinKonu = findViewById(R.id.txtBizeUlasinKonu);
        txtBizeUlasinMesaj = findViewById(R.id.txtBizeUlasinMesaj);

        btnBizeUlasinCikis = findViewById(R.id.btnBizeUlasinCikis);
        btnBizeUlasinCikis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        btnBizeUlasin = findViewById(R.id.btnBizeUlasin);
        btnBizeUlasin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                UserId = "";
                // The checks run in field order and stop at the first empty field, so at most one
                // toast shows per tap. Text made only of spaces counts as filled, because nothing
                // is trimmed.
                if (txtBizeUlasinAd.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "Adınızı giriniz.", Toast.LENGTH_LONG).show();
                } else if (txtBizeUlasinEmail.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(), "Emailinizi giriniz.", Toast.LENGTH_LONG).show();
                } else if (txtBizeUlasinKonu.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(), "Konu giriniz.", Toast.LENGTH_LONG).show();
                } else if (txtBizeUlasinMesaj.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(), "Mesajınızı giriniz.", Toast.LENGTH_LONG).show();
                } else {
                    String urlString = "http://mobil-api.example/wapis/apibizeulasin.aspx";
                    // The form goes in the POST body, not in the URL
                    final String govde = "email="+kodla(txtBizeUlasinEmail.getText().toString())+"&"+
                            "adi="+kodla(txtBizeUlasinAd.getText().toString())+"&"+
                            "konu="+kodla(txtBizeUlasinKonu.getText().toString())+"&"+
                            "mesaj="+kodla(txtBizeUlasinMesaj.getText().toString())+"&"+
                            "userID="+kodla(UserId)+"&"+
                            "andios=1";

                    // A POST StringRequest whose getBody is overridden below. getBodyContentType
                    // is not overridden, so Volley's default form-urlencoded content type with
                    // UTF-8 applies, which matches how the body is encoded.
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, urlString,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response)
                                {
                                    // Removes an outer array wrapper around a single object, so
                                    // [{"a":1}] becomes {"a":1}. replace acts on every occurrence,
                                    // so any "[{" or "}]" further inside the text is changed as
                                    // well.
                                    response = response.replace("[{", "{");
                                    response = response.replace("}]", "}");
                                    try {
                                        // The parsed object is discarded and any parse failure is
                                        // swallowed, so the success toast below shows for every
                                        // response Volley delivers, whatever its content.
                                        new JSONObject(response);
                                    } catch (Throwable t) {
                                    }
                                    Toast.makeText(getApplicationContext(), "Mesajınız başarı ile iletilmiştir.", Toast.LENGTH_LONG).show();
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Toast.makeText(getApplicationContext(), "Mesajınız iletilemedi.", Toast.LENGTH_LONG).show();
                            // This is the only place the button is enabled again, so after a
                            // successful send it stays disabled for as long as this screen is
                            // open.
                            btnBizeUlasin.setEnabled(true);
                        }
                    }) {
                        @Override
                        public byte[] getBody() {
                            // govde is built when send is tapped, so the body carries the field
                            // values from that moment, not any later edits.
                            return govde.getBytes(StandardCharsets.UTF_8);
                        }
                    };
                    RequestQueue requestQueue = IstekKuyrugu.al(BizeUlasinActivity.this);
                    requestQueue.add(stringRequest);

                    // The request runs asynchronously, so this line runs before either callback
                    // can fire.
                    btnBizeUlasin.setEnabled(false);
                }
            }
        });

        String htmlStr= "<!doctype html><html><head><meta http-equiv='Content-Type' content='text/html;charset=utf-8'><style>body { font-size: 12px;  }  </style></head><body>";
        htmlStr += "<h2>Örnek Dernek</h2>\n" +
                "                    <p>Örnek Mahallesi 100. Sokak. No:1 A Blok Daire: 1 Merkez Örnekşehir</p>\n" +
                "                    <p>\n" +
                "                        <span>T.</span> 0(000) 000 00 01<br>\n" +
                "                        <span>T.</span> 0(000) 000 00 02<br>\n" +
                "                        <span>F.</span> 0(000) 000 00 03<br>\n" +
                "                    </p>";
        htmlStr += "</body></html>";
        try {
            // If loading throws, the stack trace is printed and the screen carries on without the
            // contact text.
            wvIletisim.loadData(htmlStr, "text/html", "UTF-8");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
