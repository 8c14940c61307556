/*
 * Renders each eMenu as a card with its title and the "board" drawable; every tap opens
 * DetayActivity with an AnaMenu. That AnaMenu's menu_func is the entry's detail URL plus a query
 * built from the entry's menu_func. The branches are checked in order. A detail URL containing
 * "apiyeterlilik" gets "?yid=". A member-only entry needs a non-empty stored email. Any other
 * entry gets "?id=". emaili is a single field rewritten on every bind and read in the click
 * listener, so a tap sees the value from the most recent bind.
 */
package com.tordalia.tgd;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class eMenuDetayAdapter extends RecyclerView.Adapter<eMenuDetayAdapter.CardTasarimTutucu> {
    private Context mContext;
    private List<eMenu> anaMenuList;
    private UyeGirisSQLHelper vt;
    private Context context;
    private String emaili;

    public eMenuDetayAdapter(Context mContext, List<eMenu> anaMenuList) {
        this.mContext = mContext;
        this.anaMenuList = anaMenuList;
    }

    @Override
    public CardTasarimTutucu onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_card_tasarim, parent, false);
        return new CardTasarimTutucu(view);
    }

    @Override
    public void onBindViewHolder(CardTasarimTutucu holder, int position) {
        // Declared final so the click listener keeps the entry bound to this position.
        final eMenu anaMenu = anaMenuList.get(position);
        emaili = "";
        vt = new UyeGirisSQLHelper(mContext);
        // Reads the stored rows; the first row's email counts as the login used by the member-only
        // branch.
        ArrayList<UyeGiris> uyeler = new UyeGirisDao().tumFavoriler(vt);
        if (uyeler.isEmpty()) {
            emaili = "";
        } else {
            emaili = uyeler.get(0).getEmail();
        }

        holder.textViewMenuAd.setText(anaMenu.getMenu_ad());

        holder.imageViewMenuResim.setImageResource(
                mContext.getResources().getIdentifier("board", "drawable", mContext.getPackageName()));

        holder.menu_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked before the member flag, so a yeterlilik entry opens even when
                // menu_uyeozel is 1 and nobody is logged in. For example, the detail URL
                // ".../apiyeterlilikdetay.aspx" with menu_func "7" becomes
                // ".../apiyeterlilikdetay.aspx?yid=7".
                if (anaMenu.getMenu_api_detay().contains("apiyeterlilik")) {
                    AnaMenu menu = new AnaMenu();
                    menu.setMenu_id(1);
                    menu.setMenu_ad(anaMenu.getMenu_ad());
                    menu.setMenu_func(anaMenu.getMenu_api_detay() + "?yid=" + anaMenu.getMenu_func());
                    // The "detay" code is set in every branch before DetayActivity starts.
                    menu.setMenu_detay_code("detay");
                    Intent intent = new Intent(mContext, DetayActivity.class);
                    intent.putExtra("nesne", menu);
                    mContext.startActivity(intent);
                } else if (anaMenu.getMenu_uyeozel() == 1) {
                    // emaili is "" when no stored row existed at the last bind, so the tap only
                    // shows a long toast and opens nothing.
                    if (emaili.equals("")) {
                        Toast.makeText(mContext, "Üye Özel Haberleri Görmek İçin Lütfen Giriş Yapınız!", Toast.LENGTH_LONG).show();
                    } else {
                        AnaMenu menu = new AnaMenu();
                        menu.setMenu_id(1);
                        menu.setMenu_ad(anaMenu.getMenu_ad());
                        // Same URL shape as the public branch: detail URL "…/x.aspx" with
                        // menu_func "12" becomes "…/x.aspx?id=12".
                        menu.setMenu_func(anaMenu.getMenu_api_detay() + "?id=" + anaMenu.getMenu_func());
                        menu.setMenu_detay_code("detay");
                        Intent intent = new Intent(mContext, DetayActivity.class);
                        intent.putExtra("nesne", menu);
                        mContext.startActivity(intent);
                    }
                } else {
                    // Public entries open directly, with no login check.
                    AnaMenu menu = new AnaMenu();
                    menu.setMenu_id(1);
                    menu.setMenu_ad(anaMenu.getMenu_ad());
                    menu.setMenu_func(anaMenu.getMenu_api_detay() + "?id=" + anaMenu.getMenu_func());
                    menu.setMenu_detay_code("detay");
                    Intent intent = new Intent(mContext, DetayActivity.class);
                    intent.putExtra("nesne", menu);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the list the adapter was given, so items added to it appear only after
        // a notify call.
        return anaMenuList.size();
    }


    /**
     * Looks up the card, title and image views once for each inflated card so that binding can
     * reuse them.
     */
    public class CardTasarimTutucu extends RecyclerView.ViewHolder {

        private ImageView imageViewMenuResim;
        private TextView textViewMenuAd;
        private CardView menu_card;

        public CardTasarimTutucu(View itemView) {
            super(itemView);

            menu_card = itemView.findViewById(R.id.menu_card);
            textViewMenuAd = itemView.findViewById(R.id.menuTV);
            imageViewMenuResim = itemView.findViewById(R.id.menuIV);
        }
    }

}
