/*
 * Shows one news item's detail as HTML in a WebView. It reads the AnaMenu passed under "nesne" and
 * uses menu_ad as the title. It fetches menu_func as a URL and reads the "detay" field from the
 * reply. That text is unescaped from HTML entities, wrapped in a minimal HTML page with a 12px
 * body font, and loaded into the WebView. Both network errors and parse errors show the same
 * toast.
 */
package com.tordalia.tgd;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

public class OzelHaberDetayActivity extends AppCompatActivity {
    private ImageButton faceButton, ytButton, twButton;
    private Button btnBack;
    private TextView textBaslik;
    private WebView wvDetail;
    private String metin;
    private AnaMenu gelenmenu;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ozel_haber_detay);
            // The extra must be present. Its getMenu_ad is called two lines later with no null
            // check.
            gelenmenu = (AnaMenu) getIntent().getSerializableExtra("nesne");
            textBaslik=findViewById(R.id.txtBaslikDetailh);
            textBaslik.setText(gelenmenu.getMenu_ad());
            btnBack=findViewById(R.id.btnBackh);
            btnBack.setText("<");
            btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

                wvDetail=findViewById(R.id.icerikWebViewh);
                // JavaScript is turned on so scripts inside the loaded detail HTML can run.
                // Built-in zoom controls allow pinch zoom.
                wvDetail.getSettings().setJavaScriptEnabled(true);
                wvDetail.getSettings().setBuiltInZoomControls(true);
                // Starts as the title and is replaced by the "detay" text once the response is
                // parsed.
                metin=gelenmenu.getMenu_ad();


                final String url=gelenmenu.getMenu_func();
                System.out.println("url "+url);
                StringRequest istek = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println(response);
                        // Strips the array brackets so a one-element reply like [{"detay":"x"}]
                        // becomes {"detay":"x"}, which JSONObject can parse.
                        String x=response.replace("[{","{").replace("}]","}");
                        try
                        {

                            JSONObject jsonObject = new JSONObject(x);

                            // getString throws when "detay" is missing. That lands in the
                            // Throwable catch and shows the toast.
                            metin=jsonObject.getString("detay");
                            metin=metin.replace("&lt;","<");
                            metin=metin.replace("&gt;",">");
                            metin=metin.replace("&quot;","'");
                            // "&amp;nbsp;" must be handled before the plain "&amp;" rule.
                            // Otherwise it would first become "&nbsp;" and never turn into a
                            // space; in this order, "a&amp;nbsp;b" yields "a b".
                            metin=metin.replace("&amp;nbsp;"," ");
                            metin=metin.replace("&amp;","&");
                            System.out.println("metin  "+metin);
                            // The meta tag declares UTF-8 to match the encoding argument passed to
                            // loadDataWithBaseURL. The style block sets the base font size for the
                            // inserted text.
                            String htmls = "<!doctype html><html><head><meta http-equiv='Content-Type' " + "content='text/html;charset=utf-8'>" +
                                    "<style>" +
                                    "body { " +
                                    "font-size: 12px; " +
                                    " " +
                                    " } " +

                                    " " +
                                    "</style>" +
                                    "</head>" + "<body>" + metin + "</body></html>";

                            try {
                                    // With a null base URL, the WebView loads the page under
                                    // "about:blank", so relative links in the detail text have no
                                    // site to resolve against.
                                    wvDetail.loadDataWithBaseURL(null, htmls, "text/html", "UTF-8", null);

                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }


                        }
                        catch (Throwable e)
                        {
                            Toast.makeText(getApplicationContext(), R.string.bilgi_alinamadi, Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), R.string.bilgi_alinamadi, Toast.LENGTH_LONG).show();
                    }
                });
                IstekKuyrugu.al(this).add(istek);


    }


}
