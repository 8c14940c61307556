/*
 * Lets the user search conference sessions by keyword in the language given by the incoming
 * AnaMenu. onCreate reads that language id and wires the back button, the list and the search
 * button. Each non-empty search URL-encodes the typed text into a GET request. It cancels any
 * earlier request tagged with this activity before queuing the new one. The success listener
 * replaces the list contents with parsed Oturumlar items and attaches a fresh OturumlarAdaptor. An
 * empty field shows a prompt whose language depends on the language id.
 */
package com.tordalia.tgd;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;

public class SearchActivity extends AppCompatActivity {
    private Button btnBackAraa;
    private TextView txtSearchBaslika;
    private RecyclerView rvSearcha;
    private ImageView ibtnSearcha;
    private EditText etSearcha;
    private ArrayList<Oturumlar> oturumlarArrayList=new ArrayList<>();
    private OturumlarAdaptor adapter;
    private AnaMenu gelenmenu;
    /**
     * Defaults to "1" but is overwritten in onCreate from the incoming AnaMenu. It feeds both the
     * query's "did" parameter and the choice of the empty-input prompt.
     */
    private String dilid="1";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Requires the "nesne" extra. Its getMenu_func is read on the next line.
        gelenmenu = (AnaMenu) getIntent().getSerializableExtra("nesne");
        // Here menu_func carries a language id rather than a URL. The value "2" selects the
        // English prompt below.
        dilid=gelenmenu.getMenu_func();
        btnBackAraa=findViewById(R.id.btnBackAra);
        btnBackAraa.setText("<");
        btnBackAraa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rvSearcha=findViewById(R.id.rvSearch);
        rvSearcha.setHasFixedSize(true);
        rvSearcha.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

        etSearcha=findViewById(R.id.etSearh);
        ibtnSearcha=findViewById(R.id.ibtnSearh);
        ibtnSearcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // length() counts characters of the current text, so a field holding only spaces
                // still triggers a search.
                if(etSearcha.length()>0)
                {
                    String data = etSearcha.getText().toString();
                    String  encodedString = "";
                    try
                    {
                        // String.valueOf of the UTF_8 charset yields "UTF-8". For example, "a b&c"
                        // encodes to "a+b%26c", so the ampersand cannot split the query string. If
                        // encoding throws, encodedString keeps its "" value.
                        encodedString = URLEncoder.encode(data, String.valueOf(StandardCharsets.UTF_8));

                    }
                    catch (Exception e)
                    {

                    }


                   // With dilid "1" and "a+b%26c", the URL becomes
                   // ".../apisearch.aspx?did=1&arama=a+b%26c".
                   String url="http://congress.example/wapis/apisearch.aspx?did="+dilid+"&arama="+encodedString;
                    System.out.println(url);

                    StringRequest istek = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response)
                        {
                            try
                            {
                                JSONArray jsonArray = new JSONArray(response);
                                // Clearing first means each search shows only its own results
                                // instead of adding to earlier ones. It happens only after the
                                // reply parses as an array.
                                oturumlarArrayList.clear();
                                String otid, tanim,saat_araligi,salon_tanimi,baslik,dili,gun_tanimi;
                                for(int i=0; i<jsonArray.length(); i++)
                                {
                                    otid=jsonArray.getJSONObject(i).getString("otid");
                                    tanim=jsonArray.getJSONObject(i).getString("tanim");
                                    saat_araligi=jsonArray.getJSONObject(i).getString("saat_araligi");
                                    salon_tanimi=jsonArray.getJSONObject(i).getString("salon_tanimi");
                                    baslik=jsonArray.getJSONObject(i).getString("baslik");
                                    // The key "dilid" goes into the local dili, so the field dilid
                                    // that drives later searches is left unchanged.
                                    dili=jsonArray.getJSONObject(i).getString("dilid");
                                    gun_tanimi=jsonArray.getJSONObject(i).getString("gun_tanimi");


                                    // parseInt throws on a non-numeric "otid". Items parsed before
                                    // that stay in the list, but no adapter is set for this reply.
                                    Oturumlar oturumlar=new Oturumlar(Integer.parseInt(otid),tanim,saat_araligi,salon_tanimi,baslik,dili,gun_tanimi);
                                    oturumlarArrayList.add(oturumlar);

                                }
                                // A new adapter is attached on each successful search, even when
                                // the list is empty.
                                adapter = new OturumlarAdaptor(SearchActivity.this,oturumlarArrayList);
                                rvSearcha.setAdapter(adapter);

                            }
                            catch (Throwable e)
                            {
                                System.out.println(e.toString());
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Toast.makeText(getApplicationContext(), R.string.bilgi_alinamadi, Toast.LENGTH_LONG).show();
                        }
                    });
                    // Only the last search's answer is shown
                    IstekKuyrugu.al(SearchActivity.this).cancelAll(SearchActivity.this);
                    // The tag is set after cancelAll, so the request being sent is not cancelled
                    // by it. Cancelling by this tag on the next search finds this request.
                    istek.setTag(SearchActivity.this);
                    IstekKuyrugu.al(SearchActivity.this).add(istek);
                }
                else
                {
                    String mesaj="";
                    // Only "2" gives the English prompt. Any other id, including the default "1",
                    // gives the Turkish one.
                    if(dilid.equals("2"))
                    {
                        mesaj="enter search";
                    }
                    else
                    {
                        mesaj="Kelime giriniz.";
                    }
                    Toast.makeText(SearchActivity.this, mesaj, Toast.LENGTH_LONG).show();
                }

            }
        });
    }
}
