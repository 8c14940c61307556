/*
 * Collects a membership registration form, checks it on the device and posts it as JSON to a
 * register endpoint. The send button's listener walks the fields in screen order and stops at the
 * first empty or mismatched one with a toast. Only when all checks pass does it show a progress
 * dialog, build the body and add a POST request to the queue from IstekKuyrugu.al. The response
 * listeners close the dialog and report the outcome, and a success disables the send button. The
 * exit button only finishes the activity.
 */
package com.tordalia.tgd;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class UyeKayitActivity extends AppCompatActivity {

    private EditText uyeKayitEmail;
    private EditText uyeKayitEmailtekrar;
    private EditText uyeKayitSifre;
    private EditText uyeKayitSifreTekrar;
    private EditText uyeKayitAdi;
    private EditText uyeKayitSoyadi;
    private EditText uyeCepTelefonu;
    private EditText uyeKayitDogGG;
    private EditText uyeKayitDogAA;
    private EditText uyeKayitDogYY;
    private EditText uyeKayitUnvan;
    private EditText uyeKayitKurum;
    private EditText uyeKayitSehriniz;
    private Button btnUyeKayitOl;
    private Button btnUyeKayitCikis;
    private String UserID;
    private String token;
    private String success;
    private ProgressDialog progress;
    private String sonuc;

    private String metin;

    private String emaili;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uye_kayit);

        // Several view ids don't match the fields they fill: the email comes from txtBizeUlasinAd,
        // the repeated email from txtBizeUlasinEmail, the password from txtBizeUlasinKonu and the
        // surname from txtBizeUlasinMesaj. Layout edits must keep these ids.
        uyeKayitEmail = findViewById(R.id.txtBizeUlasinAd);
        uyeKayitEmailtekrar = findViewById(R.id.txtBizeUlasinEmail);
        uyeKayitSifre = findViewById(R.id.txtBizeUlasinKonu);
        uyeKayitSifreTekrar = findViewById(R.id.uyeKayitSifreTekrar);
        uyeKayitAdi = findViewById(R.id.uyeKayitAdi);
        uyeKayitSoyadi = findViewById(R.id.txtBizeUlasinMesaj);
        uyeCepTelefonu = findViewById(R.id.uyeCepTelefonu);
        uyeKayitDogGG = findViewById(R.id.uyeKayitDogGG);
        uyeKayitDogAA = findViewById(R.id.uyeKayitDogAA);
        uyeKayitDogYY = findViewById(R.id.uyeKayitDogYY);
        uyeKayitUnvan = findViewById(R.id.uyeKayitUnvan);
        uyeKayitKurum = findViewById(R.id.uyeKayitKurum);
        uyeKayitSehriniz = findViewById(R.id.uyeKayitSehriniz);

        UserID = "";

        btnUyeKayitOl = findViewById(R.id.btnBizeUlasin);
        btnUyeKayitOl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if(uyeKayitEmail.getText().toString().equals("") ){
                    Toast.makeText(getApplicationContext(), "Email adresinizi giriniz.", Toast.LENGTH_LONG).show();
                }
                else if(uyeKayitEmailtekrar.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(), "Email adresinizi tekrar giriniz.", Toast.LENGTH_LONG).show();
                }else if(!uyeKayitEmail.getText().toString().equals(uyeKayitEmailtekrar.getText().toString())){
                    Toast.makeText(getApplicationContext(), "Email adresleri aynı değil.", Toast.LENGTH_LONG).show();
                }else if(uyeKayitSifre.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(), "Şifrenizi giriniz.", Toast.LENGTH_LONG).show();
                }else if(uyeKayitSifreTekrar.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(), "Şifrenizi tekrar giriniz.", Toast.LENGTH_LONG).show();
                }else if(!uyeKayitSifre.getText().toString().equals(uyeKayitSifreTekrar.getText().toString())){
                    Toast.makeText(getApplicationContext(), "Şifreler aynı değil.", Toast.LENGTH_LONG).show();
                }else if(uyeKayitAdi.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(), "Adınızı giriniz.", Toast.LENGTH_LONG).show();
                }else if(uyeKayitSoyadi.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(), "Soyadınızı giriniz.", Toast.LENGTH_LONG).show();
                }else if(uyeCepTelefonu.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(), "Cep telefonunuzu giriniz.", Toast.LENGTH_LONG).show();
                }else if(uyeKayitDogGG.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(), "Doğum gününüzü giriniz.", Toast.LENGTH_LONG).show();
                }else if(uyeKayitDogAA.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(), "Doğum ayınızı giriniz.", Toast.LENGTH_LONG).show();
                }else if(uyeKayitDogYY.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(), "Doğum yılınızı giriniz.", Toast.LENGTH_LONG).show();
                }else if(uyeKayitUnvan.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(), "Ünvanınızı giriniz.", Toast.LENGTH_LONG).show();
                }else if(uyeKayitKurum.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(), "Çalıştığınız kurumu giriniz.", Toast.LENGTH_LONG).show();
                }else if(uyeKayitSehriniz.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(), "Şehrinizi giriniz.", Toast.LENGTH_LONG).show();
                }else
                {

                    // Shown before the request is built; it is dismissed in the success listener,
                    // in the error listener and in the catch below.
                    progress = ProgressDialog.show(UyeKayitActivity.this, "",
                            "Lütfen Bekleyiniz", true);

                    // The form goes in the JSON body, not in the URL
                    String url = "http://members.example/api/public/register";
                    try {
                        // The queue comes from IstekKuyrugu.al with this activity as context, not
                        // from a queue this class creates or stops.
                        RequestQueue requestQueue = IstekKuyrugu.al(UyeKayitActivity.this);
                        // Keys are the names the endpoint receives. The repeat fields are sent
                        // even though they were already checked against the originals, and the
                        // birth date goes as three separate strings: gg, aa and yyyy.
                        JSONObject postData = new JSONObject();
                        postData.put("email", uyeKayitEmail.getText().toString());
                        postData.put("email_repeat", uyeKayitEmailtekrar.getText().toString());
                        postData.put("pass", uyeKayitSifre.getText().toString());
                        postData.put("pass_repeat", uyeKayitSifreTekrar.getText().toString());
                        postData.put("name", uyeKayitAdi.getText().toString());
                        postData.put("lastname", uyeKayitSoyadi.getText().toString());
                        postData.put("cep", uyeCepTelefonu.getText().toString());
                        postData.put("gg", uyeKayitDogGG.getText().toString());
                        postData.put("aa", uyeKayitDogAA.getText().toString());
                        postData.put("yyyy", uyeKayitDogYY.getText().toString());
                        postData.put("unvan", uyeKayitUnvan.getText().toString());
                        postData.put("kurum", uyeKayitKurum.getText().toString());
                        postData.put("sehir", uyeKayitSehriniz.getText().toString());
                        // JsonObjectRequest expects a JSON object back; a reply that doesn't parse
                        // as one reaches the error listener instead.
                        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.POST,
                                url,
                                postData,
                                new Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        try{
                                            Log.d("response",response.toString());
                                            // Any JSON object reply counts as success; its content
                                            // is only logged, not checked.
                                            Toast.makeText(getApplicationContext(), "Üye Kayıt Bilginiz Başarıyla Gönderilmiştir.", Toast.LENGTH_LONG).show();
                                            // Disabling the button stops this screen from sending
                                            // the same registration again after a success.
                                            btnUyeKayitOl.setEnabled(false);
                                            progress.dismiss();
                                        }catch (Exception e){
                                            // If anything in the success path throws, the error is
                                            // logged and the same success toast is still shown.
                                            Log.d("error", e.toString());
                                            Toast.makeText(getApplicationContext(), "Üye Kayıt Bilginiz Başarıyla Gönderilmiştir.", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Network errors, error status codes and unparsable replies all
                                // land here.
                                progress.dismiss();
                                Toast.makeText(getApplicationContext(), "Üye Kayıt Bilginiz Gönderilemedi.", Toast.LENGTH_LONG).show();

                            }
                        });
                        // The request runs asynchronously; the click handler returns right after
                        // queuing it.
                        requestQueue.add(objectRequest);




                    }catch (Throwable t) {
                        // A failing JSONObject.put or queue lookup ends up here, and the dialog
                        // closes without any message to the user.
                        progress.dismiss();

                    }



                }
            }
        });

        btnUyeKayitCikis = findViewById(R.id.btnBizeUlasinCikis);
        btnUyeKayitCikis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the form; a request already queued is not cancelled here.
                finish();
            }
        });
    }
}
