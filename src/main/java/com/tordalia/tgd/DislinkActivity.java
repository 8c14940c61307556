/*
 * Opens the web page at the passed AnaMenu's getMenu_func URL inside the app, under that menu's
 * title, with a back button that closes the screen.
 */
package com.tordalia.tgd;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

public class DislinkActivity extends AppCompatActivity {
    private Button btnBack;
    private TextView textBaslik;
    private WebView wvDislink;
    private AnaMenu gelenmenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dislink);
        // Requires an AnaMenu extra under "nesne", as the other detail screens do.
        gelenmenu = (AnaMenu) getIntent().getSerializableExtra("nesne");

        textBaslik = findViewById(R.id.txtBaslikDislink);
        textBaslik.setText(gelenmenu.getMenu_ad());
        btnBack = findViewById(R.id.btnBackDislink);
        btnBack.setText("<");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        wvDislink = findViewById(R.id.wvDislink);
        wvDislink.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links followed on the page load in this WebView and are not
        // handed to an outside browser.
        wvDislink.setWebViewClient(new WebViewClient());
        wvDislink.loadUrl(gelenmenu.getMenu_func());
    }
}
