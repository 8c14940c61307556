/*
 * Shows main-menu entries as cards and turns a tap into navigation chosen by the entry's
 * menu_func_code. On each bind it reads tumFavoriler through UyeGirisDao and a new
 * UyeGirisSQLHelper to find out whether an email is stored, fills the card's title and icon, and
 * sets a click listener. The listener compares the code against fixed strings. Most codes start a
 * particular activity with the AnaMenu as the "nesne" extra, codes 10 and 13 pass menu_func to
 * whatever app handles ACTION_VIEW, and codes 0, 6 and 7 also need a non-empty email. A code that
 * matches none of them makes the tap do nothing.
 */
package com.tordalia.tgd;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

public class AnaMenuAdapter extends RecyclerView.Adapter<AnaMenuAdapter.CardTasarimTutucu>{
    private Context context;
    private Context mContext;
    private List<AnaMenu> anaMenuList;
    /**
     * A single field shared by every card, not kept per position. Each bind overwrites it, and
     * listeners read it when tapped, so every card sees the value from the most recent bind.
     */
    private String emaili;
    /**
     * Replaced by a new helper on every bind.
     */
    private UyeGirisSQLHelper vt;

    public AnaMenuAdapter(Context mContext, List<AnaMenu> anaMenuList) {
        this.mContext = mContext;
        this.anaMenuList = anaMenuList;
    }

    @Override
    public CardTasarimTutucu onCreateViewHolder(ViewGroup parent, int viewType) {
        View tasarim = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_card_tasarim,parent,false);
        return new CardTasarimTutucu(tasarim);
    }

    @Override
    public void onBindViewHolder(CardTasarimTutucu holder, int position) {
        final AnaMenu anaMenu = anaMenuList.get(position);

        // Reset before the lookup, so an empty result leaves "", and then codes 0, 6 and 7 show a
        // toast instead of opening a screen.
        emaili ="";

        final UyeGirisDao dao = new UyeGirisDao();
        vt = new UyeGirisSQLHelper(mContext);
        // The query runs again for every card as it binds, and binding happens on the main thread.
        ArrayList<UyeGiris> favoriler = dao.tumFavoriler(vt);
        if (favoriler.isEmpty())
        {
            emaili ="";
        }else{
            // Only the first returned row is used, and any further rows are ignored.
            UyeGiris f =  favoriler.get(0);
            emaili = f.getEmail();
        }
        holder.textViewMenuAd.setText(anaMenu.getMenu_ad());


        // getIdentifier looks up a drawable in this package by the name stored in menu_icon and
        // returns 0 when no drawable has that name.
        holder.imageViewMenuResim.setImageResource(mContext.getResources().getIdentifier(anaMenu.getMenu_icon(),"drawable",mContext.getPackageName()));

        holder.menu_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These are separate if statements, not else-if, but each compares against a
                // different literal, so at most one branch runs per tap. Putting the literal first
                // means a null code simply matches nothing.
                if("0".equals(anaMenu.getMenu_func_code()))
                {
                    // emaili is read when the tap happens, so it holds the value left by the
                    // latest bind, not the value from this card's own bind.
                    if (emaili.equals(""))
                    {
                        Toast.makeText(mContext,"Üye Özel Haberleri Görmek İçin Lütfen Giriş Yapınız!",Toast.LENGTH_LONG).show();
                    }
                    else {
                        Intent f = new Intent(mContext,OzelAramaActivity.class);
                        f.putExtra("nesne",anaMenu);
                        mContext.startActivity(f);
                    }
                }
                if("91".equals(anaMenu.getMenu_func_code()))
                {
                    Intent f = new Intent(mContext,BizeUlasinActivity.class);
                    f.putExtra("nesne",anaMenu);
                    mContext.startActivity(f);
                }
                if("92".equals(anaMenu.getMenu_func_code()))
                {
                    Intent f = new Intent(mContext,HastalaraOzelActivity.class);
                    f.putExtra("nesne",anaMenu);
                    mContext.startActivity(f);
                }
                if("93".equals(anaMenu.getMenu_func_code()))
                {
                    Intent f = new Intent(mContext,BurslarveArastirmaActivity.class);
                    f.putExtra("nesne",anaMenu);
                    mContext.startActivity(f);
                }
                if("94".equals(anaMenu.getMenu_func_code()))
                {
                    Intent f = new Intent(mContext,EgitimKongrelerActivity.class);
                    f.putExtra("nesne",anaMenu);
                    mContext.startActivity(f);
                }
                if("3".equals(anaMenu.getMenu_func_code()))
                {
                    Intent f = new Intent(mContext,DetayActivity.class);
                    f.putExtra("nesne",anaMenu);
                    mContext.startActivity(f);
                }
                if("6".equals(anaMenu.getMenu_func_code()))
                {
                    if (emaili.equals(""))
                    {
                        Toast.makeText(mContext,"Üye Özel Haberleri Görmek İçin Lütfen Giriş Yapınız!",Toast.LENGTH_LONG).show();
                    }
                    else {
                        Intent f = new Intent(mContext,YeterlilikActivity.class);
                        f.putExtra("nesne",anaMenu);
                        mContext.startActivity(f);
                    }
                }

                if("7".equals(anaMenu.getMenu_func_code()))
                {
                    if (emaili.equals(""))
                    {
                        Toast.makeText(mContext,"Üye Özel Haberleri Görmek İçin Lütfen Giriş Yapınız!",Toast.LENGTH_LONG).show();
                    }
                    else {
                        Intent f = new Intent(mContext,OzelHaberActivity.class);
                        f.putExtra("nesne",anaMenu);
                        mContext.startActivity(f);
                    }
                }

                if("8".equals(anaMenu.getMenu_func_code()))
                {
                    Intent f = new Intent(mContext,DislinkActivity.class);
                    f.putExtra("nesne",anaMenu);
                    mContext.startActivity(f);
                }
                if("5".equals(anaMenu.getMenu_func_code()))
                {
                    Intent f = new Intent(mContext,MainKongreActivity.class);
                    f.putExtra("nesne",anaMenu);
                    mContext.startActivity(f);
                }
                if("10".equals(anaMenu.getMenu_func_code()))
                {
                    // menu_func must be a full URI here. ACTION_VIEW lets the system pick an app
                    // to open it, and no AnaMenu extra is passed. If no app can handle it,
                    // startActivity throws ActivityNotFoundException.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(anaMenu.getMenu_func()));
                    mContext.startActivity(browserIntent);
                }
                // Code 13 behaves exactly like code 10.
                if("13".equals(anaMenu.getMenu_func_code()))
                {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(anaMenu.getMenu_func()));
                    mContext.startActivity(browserIntent);
                }
                if("2".equals(anaMenu.getMenu_func_code()))
                {
                    Intent f = new Intent(mContext,ProgramActivity.class);
                    f.putExtra("nesne",anaMenu);
                    mContext.startActivity(f);
                }
                if("51".equals(anaMenu.getMenu_func_code()))
                {
                    Intent f = new Intent(mContext,KonusmacilarActivity.class);
                    f.putExtra("nesne",anaMenu);
                    mContext.startActivity(f);
                }
                if("100".equals(anaMenu.getMenu_func_code()))
                {
                    Intent f = new Intent(mContext,SearchActivity.class);
                    f.putExtra("nesne",anaMenu);
                    mContext.startActivity(f);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return anaMenuList.size();
    }

    /**
     * Caches the card, title and icon views once per inflated layout, so binding a recycled card
     * needs no further findViewById lookups.
     */
    public class CardTasarimTutucu extends RecyclerView.ViewHolder{
        private CardView menu_card;
        private TextView textViewMenuAd;
        private ImageView imageViewMenuResim;

        public CardTasarimTutucu(View itemView) {
            super(itemView);
            menu_card = itemView.findViewById(R.id.menu_card);
            textViewMenuAd = itemView.findViewById(R.id.menuTV);
            imageViewMenuResim = itemView.findViewById(R.id.menuIV);
        }
    }

}
