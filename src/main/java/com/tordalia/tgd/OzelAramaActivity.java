/*
 * Searches news items. Tapping the search icon sends the typed text to a web endpoint through
 * IstekKuyrugu, parses the JSON array reply into OzelHaber items and shows them in a one-column
 * list through a new OzelHaberAdapter. An empty field shows a prompt instead of sending. Requests
 * are tagged with this activity, so each new search can cancel the pending one before it is
 * queued.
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

public class OzelAramaActivity extends AppCompatActivity {
    private TextView txtSearchBaslika;
    private Button btnBackAraa;
    private RecyclerView rvSearcha;
    private EditText etSearcha;
    private ImageView ibtnSearcha;
    /**
     * The same list object is cleared and refilled on every reply, so an adapter built on it by an
     * earlier search sees those changes as well.
     */
    private ArrayList<OzelHaber> ozelHaberArrayList=new ArrayList<>();
    private OzelHaberAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ozel_arama);
        txtSearchBaslika=findViewById(R.id.txtBaslikDetayBE);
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
        rvSearcha.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL));

        etSearcha=findViewById(R.id.etSearh);
        ibtnSearcha=findViewById(R.id.ibtnSearh);
        ibtnSearcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected; text made only of spaces still counts as input
                // and is sent.
                if (etSearcha.length()>0){
                    String Ara=etSearcha.getText().toString();
                    String enc="";
                    try{
                        // Encoding makes the term fit a query string: "a b&c" becomes "a+b%26c".
                        // String.valueOf on the charset yields its name, "UTF-8", which this
                        // overload expects.
                        enc= URLEncoder.encode(Ara, String.valueOf(StandardCharsets.UTF_8));
                    }catch (Exception e){}

                    String Url="http://app.example/wapis/apihaberara.aspx?ara=" + enc;
                    System.out.println(Url);
                    StringRequest stringRequest=new StringRequest(Request.Method.GET, Url, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONArray jsonArray = new JSONArray(response);
                                ozelHaberArrayList.clear();
                                System.out.println(jsonArray.toString());
                                for(int i=0; i<jsonArray.length(); i++){
                                    // Each element must be an object with "id" and "haberbaslik".
                                    // A missing key throws, the catch below handles it, and the
                                    // list is left cleared or partly filled with no new adapter
                                    // set.
                                    String id = jsonArray.getJSONObject(i).getString("id");
                                    String baslik = jsonArray.getJSONObject(i).getString("haberbaslik");

                                    // The id arrives as text and is parsed here; a non-numeric
                                    // value ends the loop the same way a missing key does.
                                    int myID=Integer.parseInt(id);
                                    OzelHaber ozelHaber = new OzelHaber(myID, baslik);
                                    ozelHaberArrayList.add(ozelHaber);
                                    System.out.println(id + " : " + baslik);
                                }

                                // The fresh adapter is set only after the loop, so results appear
                                // once the whole array has been read.
                                adapter=new OzelHaberAdapter(OzelAramaActivity.this,ozelHaberArrayList);
                                rvSearcha.setAdapter(adapter);

                            } catch (Throwable t) {
                                System.out.println(t.toString());
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Any network or server error shows the same toast from string
                            // resources, and whatever results are already on screen stay there.
                            Toast.makeText(getApplicationContext(), R.string.bilgi_alinamadi, Toast.LENGTH_LONG).show();
                        }
                    });
                    // Only the last search's answer is shown
                    IstekKuyrugu.al(OzelAramaActivity.this).cancelAll(OzelAramaActivity.this);
                    // Cancelling before this request is tagged and added keeps it out of the
                    // cancel, so only the earlier requests are dropped.
                    stringRequest.setTag(OzelAramaActivity.this);
                    IstekKuyrugu.al(OzelAramaActivity.this).add(stringRequest);
                }else{
                    Toast.makeText(OzelAramaActivity.this,"Kelime giriniz.",Toast.LENGTH_LONG).show();
                }
            }
        });


    }
}
